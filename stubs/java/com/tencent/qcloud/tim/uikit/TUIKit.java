// Stand-in for Tencent IM's TUIKit (a sign-in service, not served here): no IM server; login accepts any given user id and signature.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {
    /** The IM SDK's code for an invalid parameter. */
    private static final int ERR_INVALID_PARAMETERS = 6017;

    private static Context sAppContext;

    /** Keeps the application context the kit's toasts are shown with. */
    public static void init(Context context) {
        sAppContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    /** Answers on the main looper: onSuccess when both are given, onError otherwise. */
    public static void login(final String userId, final String userSig, final IUIKitCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
                    callBack.onError("TUIKit", ERR_INVALID_PARAMETERS, "userId or userSig is empty");
                } else {
                    callBack.onSuccess(null);
                }
            }
        });
    }
}
