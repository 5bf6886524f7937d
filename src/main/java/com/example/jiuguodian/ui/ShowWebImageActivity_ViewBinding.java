/*
 * Hand-written ButterKnife binding for ShowWebImageActivity. It finds four required views under a
 * root view and stores them in the activity's fields. Clicks on the back image go to onViewClicked
 * through a debouncing listener. unbind nulls those fields and removes the listener, and it may be
 * called only once.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;
import com.example.jiuguodian.utils.view.HackyViewPager;

public class ShowWebImageActivity_ViewBinding implements Unbinder {
  private ShowWebImageActivity target;

  /**
   * Keeps the clickable view so unbind can detach its listener after the activity's field has been
   * cleared.
   */
  private View view7f090259;

  public ShowWebImageActivity_ViewBinding(ShowWebImageActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ShowWebImageActivity_ViewBinding(final ShowWebImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout.
    target.showImages_vp = Utils.findRequiredViewAsType(source, R.id.showImages, "field 'showImages_vp'", HackyViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_show_images, "field 'iv_back_show_images' and method 'onViewClicked'");
    target.iv_back_show_images = Utils.castView(view, R.id.iv_back_show_images, "field 'iv_back_show_images'", ImageView.class);
    view7f090259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.images_sum = Utils.findRequiredViewAsType(source, R.id.images_sum, "field 'images_sum'", TextView.class);
    target.images_which = Utils.findRequiredViewAsType(source, R.id.images_which, "field 'images_which'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowWebImageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImages_vp = null;
    target.iv_back_show_images = null;
    target.images_sum = null;
    target.images_which = null;

    view7f090259.setOnClickListener(null);
    view7f090259 = null;
  }
}
