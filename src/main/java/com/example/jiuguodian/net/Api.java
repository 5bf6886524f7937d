/*
 * Builds the RequestService lazily and then reuses it. The server address is read from resources
 * only on the first call, so later changes to it are not seen by the cached service.
 */
package com.example.jiuguodian.net;

import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.MyApplication;
import com.example.jiuguodian.R;

/**
 * The app's server. Its address is the setting R.string.server_url.
 */
public class Api {
    private static RequestService requestService;

    public static synchronized RequestService getRequestService() {
        if (requestService == null) {
            requestService = XApi.get(MyApplication.getContext().getString(R.string.server_url), RequestService.class);
        }
        return requestService;
    }
}
