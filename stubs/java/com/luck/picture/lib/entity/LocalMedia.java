// Stand-in for PictureSelector 2.x's LocalMedia (not served here): one picture or video, picked or given by the app.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final String pictureType;

    /** duration and chooseModel are not kept: nothing reads them back. */
    public LocalMedia(String path, long duration, int chooseModel, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    /** Nothing is compressed here, so this is the file itself. */
    public String getCompressPath() {
        return path;
    }

    /** A MIME type such as "image/jpeg" or "video/mp4", or whatever the app passed in. */
    public String getPictureType() {
        return pictureType;
    }
}
