/*
 * Stand-in for SwipeBackLayout's SwipeBackActivityHelper (not served here): the swipe-to-go-back gesture
 * is not rebuilt; the helper only hands out the layout that keeps the screen's gesture setting.
 */
package me.imid.swipebacklayout.lib.app;

public class SwipeBackActivityHelper {
    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout();

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
