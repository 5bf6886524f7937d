/*
 * Binds WatchLivingActivity's back icon, title, video view and shop strip. Clicks on the icon and
 * on the strip both go to the single onViewClicked, which switches on the view id. unbind nulls
 * those four fields and detaches both listeners, and calling it twice throws.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 观看直播
 */
public class WatchLivingActivity_ViewBinding implements Unbinder {
  private WatchLivingActivity target;

  private View view7f090258;

  /**
   * The shop strip's view, kept only so unbind can remove its click listener.
   */
  private View view7f0902eb;

  public WatchLivingActivity_ViewBinding(WatchLivingActivity target) {
    // Uses the window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public WatchLivingActivity_ViewBinding(final WatchLivingActivity target, View source) {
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
    // Cast to the player's own video view class, which the activity passes to setPlayerView.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    // A missing ll_shop_list id fails here, when binding, and not at the first tap.
    view = Utils.findRequiredView(source, R.id.ll_shop_list, "field 'llShopList' and method 'onViewClicked'");
    target.llShopList = Utils.castView(view, R.id.ll_shop_list, "field 'llShopList'", LinearLayout.class);
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WatchLivingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind hits the guard above.
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.videoView = null;
    target.llShopList = null;

    view7f090258.setOnClickListener(null);
    view7f090258 = null;
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
  }
}
