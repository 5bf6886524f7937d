/*
 * Wraps the pager layout manager so that, when a child view leaves the window, the listener learns
 * both its adapter position and the direction of the last vertical scroll.
 */
package com.example.jiuguodian.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.pagerlib.recycler.OnPagerListener;
import com.yc.pagerlib.recycler.PagerLayoutManager;

public class MyPagerLayoutManager extends PagerLayoutManager {
    private OnPagerListener mOnViewPagerListener;
    @Override
    public void setOnViewPagerListener(OnPagerListener listener) {
        mOnViewPagerListener = listener;
    }


    public MyPagerLayoutManager(Context context, int orientation) {
        super(context, orientation);
    }
    private int mDrift;

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        Logger.d("MyPagerLayoutManager = %s", dy);
        // mDrift records the last scroll delta, so its sign gives the direction. mDrift starts at 0.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public void onChildViewDetachedFromWindow(View view) {
        // Zero or positive drift, including before any scroll, reports true; for example dy = 30
        // gives onPageRelease(true, position) and dy = -12 gives false. Only vertical scrolls
        // update mDrift.
        if (mDrift >= 0) {
            if (null != mOnViewPagerListener) {
                mOnViewPagerListener.onPageRelease(true, getPosition(view));
            }
        } else {
            if (null != mOnViewPagerListener) {
                mOnViewPagerListener.onPageRelease(false, getPosition(view));
            }
        }
    }
}
