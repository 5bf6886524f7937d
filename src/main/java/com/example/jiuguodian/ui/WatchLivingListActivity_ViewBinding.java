/*
 * Finds WatchLivingListActivity's back icon, title, list and refresh layout, stores each in its
 * field, and sends back-icon clicks to onViewClicked. unbind nulls the four fields and removes
 * that listener, throwing if it is called again.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

/**
 * 观看直播列表
 */
public class WatchLivingListActivity_ViewBinding implements Unbinder {
  private WatchLivingListActivity target;

  /**
   * Kept only for unbind, since the back icon is the one view here that gets a listener.
   */
  private View view7f090258;

  public WatchLivingListActivity_ViewBinding(WatchLivingListActivity target) {
    // Uses the window's decor view as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public WatchLivingListActivity_ViewBinding(final WatchLivingListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.recyclerLiving = Utils.findRequiredViewAsType(source, R.id.recycler_living, "field 'recyclerLiving'", RecyclerView.class);
    // Must be a SwipeRefreshLayout, because the activity attaches its refresh listener to this
    // field.
    target.swipeLiving = Utils.findRequiredViewAsType(source, R.id.swipe_living, "field 'swipeLiving'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WatchLivingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind hits the guard above.
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.recyclerLiving = null;
    target.swipeLiving = null;

    view7f090258.setOnClickListener(null);
    view7f090258 = null;
  }
}
