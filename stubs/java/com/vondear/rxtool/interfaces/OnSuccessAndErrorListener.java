// Stand-in for RxTool's OnSuccessAndErrorListener (not served here): the outcome of a payment call.
package com.vondear.rxtool.interfaces;

public interface OnSuccessAndErrorListener {
    void onSuccess(String s);

    void onError(String s);
}
