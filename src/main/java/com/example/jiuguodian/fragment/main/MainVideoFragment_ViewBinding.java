package com.example.jiuguodian.fragment.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

/**
 * Sets MainVideoFragment's videoRecycler and swipeRefresh fields from the views with ids
 * videoRecycler and swipe_refresh in the given root, and nulls both in unbind. Each lookup throws
 * when its view is missing or is of the wrong type.
 */
public class MainVideoFragment_ViewBinding implements Unbinder {
  private MainVideoFragment target;

  public MainVideoFragment_ViewBinding(MainVideoFragment target, View source) {
    this.target = target;

    target.videoRecycler = Utils.findRequiredViewAsType(source, R.id.videoRecycler, "field 'videoRecycler'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainVideoFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoRecycler = null;
    target.swipeRefresh = null;
  }
}
