/*
 * Holds a single boolean visibility flag, false until setVisibility is called.
 */
package com.example.jiuguodian.bean;

public class TabBean {
    private boolean Visibility;

    public boolean isVisibility() {
        return Visibility;
    }

    public void setVisibility(boolean visibility) {
        Visibility = visibility;
    }
}
