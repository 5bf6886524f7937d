// Stand-in for PictureSelector 2.x's PictureMimeType (not served here): the media kinds the picker lists.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /**
     * 1 for a picture, 2 for a video, 3 for audio, 0 for anything else. Besides a MIME type such as
     * "image/jpeg" the app also stores the kind itself ("1", "2") for media from its server.
     */
    public static int pictureToVideo(String pictureType) {
        if (pictureType == null) return 0;
        if (pictureType.startsWith("image")) return 1;
        if (pictureType.startsWith("video")) return 2;
        if (pictureType.startsWith("audio")) return 3;
        try {
            return Integer.parseInt(pictureType.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
