/*
 * Connects AppraiseActivity's fields to views under a root view. The back icon and the comment
 * button are both sent to the one onViewClicked method, which tells them apart by view id. unbind
 * sets the fields to null and removes both click listeners. Every lookup is required, so a layout
 * missing any of these ids fails when the binding is built.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class AppraiseActivity_ViewBinding implements Unbinder {
  private AppraiseActivity target;

  /**
   * Back-icon view, kept so unbind can remove its listener.
   */
  private View view7f090258;

  /**
   * Comment-button view, kept so unbind can remove its listener.
   */
  private View view7f0900c5;

  public AppraiseActivity_ViewBinding(AppraiseActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AppraiseActivity_ViewBinding(final AppraiseActivity target, View source) {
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
    target.appraiseRecycler = Utils.findRequiredViewAsType(source, R.id.appraise_recycler, "field 'appraiseRecycler'", RecyclerView.class);
    // The comment button is found as a plain view, given its click listener, and cast to TextView
    // for the btComment field.
    view = Utils.findRequiredView(source, R.id.bt_comment, "field 'btComment' and method 'onViewClicked'");
    target.btComment = Utils.castView(view, R.id.bt_comment, "field 'btComment'", TextView.class);
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppraiseActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.appraiseRecycler = null;
    target.btComment = null;

    // Both listeners are cleared, so neither view keeps a reference to the activity through
    // onViewClicked.
    view7f090258.setOnClickListener(null);
    view7f090258 = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
  }
}
