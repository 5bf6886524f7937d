/*
 * Stand-in for XDroidMvp's net.ApiSubscriber (not served here): a Subscriber for requests whose failures
 * all reach onFail as a NetError.
 */
package cn.droidlover.xdroidmvp.net;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class ApiSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    public void onError(Throwable e) {
        onFail(e instanceof NetError ? (NetError) e : XApi.toNetError(e));
    }

    protected abstract void onFail(NetError error);

    @Override
    public void onComplete() {
    }
}
