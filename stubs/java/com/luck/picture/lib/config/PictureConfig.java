// Stand-in for PictureSelector 2.x's PictureConfig (not served here): the selection modes and the usual request code.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int MULTIPLE = 1;
    public static final int SINGLE = 2;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
