// Stand-in for Tencent LiteAV's TXVodPlayer (the served AAR is native ARM code only): decodes nothing; keeps the player's state, counts a nominal length on the main looper's clock and reports the events the app waits for there.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    /** Length in seconds given to every video, since nothing is decoded here. */
    private static final int NOMINAL_DURATION = 15;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener mListener;
    private TXCloudVideoView mPlayerView;
    private String mPlayUrl;
    private boolean mAutoPlay = true;
    private boolean mPlaying;
    /** True once the decoder start and first frame are reported for mPlayUrl. */
    private boolean mBegun;
    private boolean mMute;
    private int mRenderMode;
    private int mRenderRotation;
    /** Seconds played. */
    private int mPosition;

    /** One second of playback: status to the listener each second, the end event at the nominal length. */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mPosition++;
            if (mListener != null) {
                mListener.onNetStatus(TXVodPlayer.this, new Bundle());
            }
            if (mPosition < NOMINAL_DURATION) {
                mHandler.postDelayed(this, 1000);
            } else {
                mPlaying = false;
                report(TXLiveConstants.PLAY_EVT_PLAY_END);
            }
        }
    };

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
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

    public void setMute(boolean mute) {
        mMute = mute;
    }

    /** With auto play off, startPlay only loads the URL and resume() starts it. */
    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public int startPlay(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        mHandler.removeCallbacksAndMessages(null);
        mPlayUrl = url;
        mPosition = 0;
        mPlaying = false;
        mBegun = false;
        if (mAutoPlay) {
            resume();
        }
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        mHandler.removeCallbacksAndMessages(null);
        mPlayUrl = null;
        mPosition = 0;
        mPlaying = false;
        mBegun = false;
        return 0;
    }

    public void pause() {
        mPlaying = false;
        mHandler.removeCallbacks(mTick);
    }

    /** Starts or continues the loaded video; at its end it starts again from the beginning. */
    public void resume() {
        if (mPlayUrl == null || mPlaying) {
            return;
        }
        if (mPosition >= NOMINAL_DURATION) {
            mPosition = 0;
        }
        mPlaying = true;
        if (!mBegun) {
            mBegun = true;
            report(TXLiveConstants.PLAY_EVT_START_VIDEO_DECODER);
            report(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME);
        }
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, 1000);
    }

    public void seek(int seconds) {
        if (mPlayUrl != null) {
            mPosition = Math.max(0, Math.min(seconds, NOMINAL_DURATION));
        }
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** The URL loaded by the last startPlay, or null after stopPlay. */
    public String getPlayUrl() {
        return mPlayUrl;
    }

    public float getDuration() {
        return mPlayUrl == null ? 0 : NOMINAL_DURATION;
    }

    /** The whole video counts as loaded. */
    public float getPlayableDuration() {
        return getDuration();
    }

    public float getCurrentPlaybackTime() {
        return mPosition;
    }

    private void report(final int event) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPlayEvent(TXVodPlayer.this, event, new Bundle());
                }
            }
        });
    }
}
