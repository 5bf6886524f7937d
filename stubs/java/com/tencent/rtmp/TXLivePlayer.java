// Stand-in for Tencent LiteAV's TXLivePlayer (the served AAR is native ARM code only): decodes nothing; keeps the player's state and reports on the main looper the events a starting stream sends.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener mListener;
    private TXLivePlayConfig mConfig;
    private TXCloudVideoView mPlayerView;
    private String mPlayUrl;
    private boolean mPlaying;
    private int mRenderMode;
    private int mRenderRotation;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
        mConfig = config;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mListener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        mPlayerView = view;
    }

    public void setRenderMode(int mode) {
        mRenderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        mRenderRotation = rotation;
    }

    public int startPlay(String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        mHandler.removeCallbacksAndMessages(null);
        mPlayUrl = url;
        mPlaying = true;
        report(TXLiveConstants.PLAY_EVT_START_VIDEO_DECODER);
        report(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        mHandler.removeCallbacksAndMessages(null);
        mPlayUrl = null;
        mPlaying = false;
        return 0;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** The stream URL of the last startPlay, or null after stopPlay. */
    public String getPlayUrl() {
        return mPlayUrl;
    }

    private void report(final int event) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPlayEvent(event, new Bundle());
                }
            }
        });
    }
}
