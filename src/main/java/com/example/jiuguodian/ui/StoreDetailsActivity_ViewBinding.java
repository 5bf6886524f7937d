/*
 * Hand-written ButterKnife binding for StoreDetailsActivity. It stores five required views in the
 * activity's fields. Three of them (back arrow, address and search) also get debouncing click
 * listeners that all call the same onViewClicked. Each of those three views is also kept in its
 * own field here, so unbind can remove its listener. unbind clears every bound field and listener
 * and throws if called twice.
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

public class StoreDetailsActivity_ViewBinding implements Unbinder {
  private StoreDetailsActivity target;

  /**
   * Holds the back arrow view.
   */
  private View view7f090258;

  /**
   * Holds the address view.
   */
  private View view7f090478;

  /**
   * Holds the search view.
   */
  private View view7f0904b2;

  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target) {
    // Binds against the window's decor view, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public StoreDetailsActivity_ViewBinding(final StoreDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, because the view backs both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound without a listener.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view7f090478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0904b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreDetailsActivity target = this.target;
    // target doubles as the "still bound" flag: it is non-null from construction until the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.listRecyclerView = null;
    target.tvAddress = null;
    target.tvSearch = null;

    // Listeners are removed after the fields are cleared, using the references kept in this
    // object.
    view7f090258.setOnClickListener(null);
    view7f090258 = null;
    view7f090478.setOnClickListener(null);
    view7f090478 = null;
    view7f0904b2.setOnClickListener(null);
    view7f0904b2 = null;
  }
}
