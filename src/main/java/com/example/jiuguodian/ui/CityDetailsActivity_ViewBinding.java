/*
 * Connects CityDetailsActivity's four view fields to views found by id under a root view and sends
 * back-button clicks to onViewClicked. unbind nulls the fields and the listener and throws if
 * called twice.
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
import com.vondear.rxui.view.sidebar.WaveSideBarView;

public class CityDetailsActivity_ViewBinding implements Unbinder {
  private CityDetailsActivity target;

  private View viewIvBack;

  public CityDetailsActivity_ViewBinding(CityDetailsActivity target) {
    // Uses the activity's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CityDetailsActivity_ViewBinding(final CityDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The back view is kept separately so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops clicks that follow too closely on a handled one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sideView = Utils.findRequiredViewAsType(source, R.id.side_view, "field 'sideView'", WaveSideBarView.class);
  }

  @Override
  public void unbind() {
    CityDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.recyclerView = null;
    target.sideView = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
