/*
 * Stand-in for SwipeBackLayout's SwipeBackLayout (not served here): keeps whether the screen allows the
 * swipe-back gesture; no gesture is rebuilt.
 */
package me.imid.swipebacklayout.lib.app;

public class SwipeBackLayout {
    private boolean enableGesture = true;

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }
}
