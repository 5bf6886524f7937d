// Stand-in for YCScrollPagerLib's VerticalViewPager (not served here): a ViewPager whose pages lie one above the other and turn with vertical swipes.
package com.yc.pagerlib.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Cancels the horizontal slide and moves each page by its offset vertically instead.
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
            }
        });
    }

    /** Hands the pager a copy of the event with x and y exchanged, so a vertical swipe reads as a horizontal one. */
    private MotionEvent swapXY(MotionEvent event) {
        MotionEvent swapped = MotionEvent.obtain(event);
        float width = getWidth(), height = getHeight();
        swapped.setLocation(event.getY() / height * width, event.getX() / width * height);
        return swapped;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        MotionEvent swapped = swapXY(event);
        boolean intercepted = super.onInterceptTouchEvent(swapped);
        swapped.recycle();
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MotionEvent swapped = swapXY(event);
        boolean handled = super.onTouchEvent(swapped);
        swapped.recycle();
        return handled;
    }
}
