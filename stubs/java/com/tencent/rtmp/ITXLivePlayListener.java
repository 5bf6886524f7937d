// Stand-in for Tencent LiteAV's ITXLivePlayListener (the served AAR is native ARM code only): events of a TXLivePlayer.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
