/*
 * Stand-in for XDroidMvp's net.NetError (not served here): the failure an ApiSubscriber hands to onFail,
 * with a readable message and the original cause.
 */
package cn.droidlover.xdroidmvp.net;

public class NetError extends Exception {

    public NetError(String message, Throwable cause) {
        super(message, cause);
    }
}
