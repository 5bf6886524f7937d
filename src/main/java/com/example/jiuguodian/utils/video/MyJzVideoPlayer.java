package com.example.jiuguodian.utils.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * JiaoZi standard player that also reports its playback progress to an onProgressCallback (the
 * store page mirrors it in its own progress bar).
 */
public class MyJzVideoPlayer extends JzvdStd {

    private onProgressCallback mOnProgressCallback;

    public MyJzVideoPlayer(Context context) {
        super(context);
    }

    public MyJzVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgress(onProgressCallback callback) {
        this.mOnProgressCallback = callback;
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (mOnProgressCallback != null) {
            mOnProgressCallback.setOnProgress(progress, duration, position);
        }
    }

    public interface onProgressCallback {
        /**
         * @param currentProgress 0-100
         * @param duration        total time in ms
         * @param position        played time in ms
         */
        void setOnProgress(int currentProgress, long duration, long position);
    }
}
