/*
 * Sends an asynchronous GET to address on a new OkHttpClient; the response or failure arrives
 * through callback, off the calling thread.
 */
package com.example.jiuguodian.utils;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpUtil {
    public static void sendOKHttp(String address,Callback callback){
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(address).build();
        client.newCall(request).enqueue(callback);
    }
}
