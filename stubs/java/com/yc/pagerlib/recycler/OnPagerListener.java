// Stand-in for YCScrollPagerLib's OnPagerListener (not served here): the page events of a PagerLayoutManager.
package com.yc.pagerlib.recycler;

public interface OnPagerListener {
    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
