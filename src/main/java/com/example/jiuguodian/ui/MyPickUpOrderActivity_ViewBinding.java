/*
 * Connects MyPickUpOrderActivity's view fields to its layout and sends back-button clicks to
 * onViewClicked; unbind undoes all of this. The one-argument constructor searches the window's
 * decor view. Each lookup throws if the id is missing or the view has the wrong type.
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

public class MyPickUpOrderActivity_ViewBinding implements Unbinder {
  private MyPickUpOrderActivity target;

  /**
   * Keeps the back-button view so unbind can remove its click listener after the activity's fields
   * are cleared.
   */
  private View view7f090258;

  public MyPickUpOrderActivity_ViewBinding(MyPickUpOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPickUpOrderActivity_ViewBinding(final MyPickUpOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090258 = view;
    // The debouncing listener ignores a tap that comes while an earlier tap is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPickUpOrderActivity target = this.target;
    // Bindings can be cleared only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.listRecyclerView = null;

    view7f090258.setOnClickListener(null);
    view7f090258 = null;
  }
}
