/*
 * Stand-in for XDroidMvp's net.XApi (not served here): builds one Retrofit client per base URL (OkHttp,
 * Gson converter, RxJava2 call adapter) and gives the two transformers every request goes through:
 * getApiTransformer() turns failures into NetError, getScheduler() runs the call on io and answers on the
 * main thread.
 */
package cn.droidlover.xdroidmvp.net;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class XApi {
    private static final Map<String, Retrofit> retrofits = new HashMap<>();
    private static OkHttpClient client;

    /**
     * The service interface S on the server at baseUrl (which ends with "/").
     */
    public static synchronized <S> S get(String baseUrl, Class<S> service) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            if (client == null) {
                client = new OkHttpClient();
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(service);
    }

    public static <T> FlowableTransformer<T, T> getApiTransformer() {
        return upstream -> upstream.onErrorResumeNext((Throwable e) -> Flowable.<T>error(toNetError(e)));
    }

    public static <T> FlowableTransformer<T, T> getScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    static NetError toNetError(Throwable e) {
        if (e instanceof NetError) {
            return (NetError) e;
        }
        if (e instanceof HttpException) {
            return new NetError("HTTP " + ((HttpException) e).code() + " " + ((HttpException) e).message(), e);
        }
        if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            return new NetError("Unreadable answer: " + e.getMessage(), e);
        }
        if (e instanceof IOException) {
            return new NetError("Network error: " + e.getMessage(), e);
        }
        return new NetError(String.valueOf(e.getMessage()), e);
    }
}
