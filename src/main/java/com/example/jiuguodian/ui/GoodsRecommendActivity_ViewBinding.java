/*
 * Binds GoodsRecommendActivity's views for ButterKnife. The constructor finds six views by id in a
 * source view and writes them into the activity's fields. It sends clicks on the back icon, the
 * product text and the store text to the activity's single onViewClicked. unbind clears those
 * fields and detaches the three listeners, and it may be called only once.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class GoodsRecommendActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is what makes a repeated unbind throw.
   */
  private GoodsRecommendActivity target;

  /**
   * Each of these three view fields remembers a view that got a click listener, so that unbind can
   * remove it.
   */
  private View view7f090258;

  private View view7f090381;

  private View view7f090383;

  @UiThread
  public GoodsRecommendActivity_ViewBinding(GoodsRecommendActivity target) {
    // Binds against the decor view, so this works only after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsRecommendActivity_ViewBinding(final GoodsRecommendActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090258 = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onViewClicked, so
    // quick repeated taps are filtered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recommend_product, "field 'recommendProduct' and method 'onViewClicked'");
    target.recommendProduct = Utils.castView(view, R.id.recommend_product, "field 'recommendProduct'", TextView.class);
    view7f090381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_store, "field 'recommendStore' and method 'onViewClicked'");
    target.recommendStore = Utils.castView(view, R.id.recommend_store, "field 'recommendStore'", TextView.class);
    view7f090383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recommendLeftRecycler = Utils.findRequiredViewAsType(source, R.id.recommend_left_recycler, "field 'recommendLeftRecycler'", RecyclerView.class);
    target.recommendRightRecycler = Utils.findRequiredViewAsType(source, R.id.recommend_right_recycler, "field 'recommendRightRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRecommendActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.recommendProduct = null;
    target.recommendStore = null;
    target.recommendLeftRecycler = null;
    target.recommendRightRecycler = null;

    // The listeners are removed so the views stop holding callbacks into the released activity.
    view7f090258.setOnClickListener(null);
    view7f090258 = null;
    view7f090381.setOnClickListener(null);
    view7f090381 = null;
    view7f090383.setOnClickListener(null);
    view7f090383 = null;
  }
}
