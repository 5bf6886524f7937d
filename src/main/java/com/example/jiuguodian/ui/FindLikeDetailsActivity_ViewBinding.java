/*
 * Binds FindLikeDetailsActivity's back image and list from a source view. A debounced click
 * listener on the back image calls the no-argument onViewClicked. unbind clears both fields and
 * the listener once and throws IllegalStateException on any repeat call.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class FindLikeDetailsActivity_ViewBinding implements Unbinder {
  private FindLikeDetailsActivity target;

  /**
   * Keeps the back image so unbind can remove its listener after ivBack is nulled.
   */
  private View view7f090258;

  public FindLikeDetailsActivity_ViewBinding(FindLikeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindLikeDetailsActivity_ViewBinding(final FindLikeDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not forwarded because the target's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FindLikeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.listRecyclerView = null;

    view7f090258.setOnClickListener(null);
    view7f090258 = null;
  }
}
