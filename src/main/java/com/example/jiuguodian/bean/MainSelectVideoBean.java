package com.example.jiuguodian.bean;

/**
 * Bus event posted when the main tab changes: isVideo is the selected tab.
 */
public class MainSelectVideoBean {

    private int isVideo;

    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }
}
