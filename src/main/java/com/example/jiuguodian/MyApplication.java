package com.example.jiuguodian;

import android.app.Application;
import android.content.Context;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.vondear.rxtool.RxTool;

/**
 * The application: keeps its context for the code that has none at hand, and starts the tools that
 * need it (settings, toasts, the IM kit).
 */
public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        SharedPref.init(this);
        RxTool.init(this);
        TUIKit.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
