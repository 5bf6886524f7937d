package com.example.jiuguodian.updateview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid for a RecyclerView inside a ScrollView. The RecyclerView wraps its content, so under the
 * ScrollView it is measured with all its rows laid out; the grid itself does not scroll and
 * leaves vertical scrolling to the ScrollView.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
