// Stand-in for YCScrollPagerLib's PagerLayoutManager (not served here): a LinearLayoutManager that snaps one item per page and reports page events.
package com.yc.pagerlib.recycler;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnPagerListener onPagerListener;
    private int drift;
    private int selectedPosition;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnPagerListener listener) {
        onPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(this);
        snapHelper.attachToRecyclerView(null);
    }

    /** The first page to appear completes the set-up. */
    @Override
    public void onChildViewAttachedToWindow(View view) {
        if (getChildCount() == 1) {
            selectedPosition = getPosition(view);
            if (onPagerListener != null) {
                onPagerListener.onInitComplete();
            }
        }
    }

    /** A page leaving the screen; isNext is true when the last scroll went forwards. */
    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (onPagerListener != null) {
            onPagerListener.onPageRelease(drift >= 0, getPosition(view));
        }
    }

    /** When the scroll comes to rest on another page, reports it and whether it is the last one. */
    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View snapView = snapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        if (position != selectedPosition) {
            selectedPosition = position;
            if (onPagerListener != null) {
                onPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
