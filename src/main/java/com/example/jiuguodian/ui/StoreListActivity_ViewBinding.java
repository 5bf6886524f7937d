/*
 * Hand-written ButterKnife binding for StoreListActivity. It binds the back image, search field
 * and list into the activity's fields. Only the back image gets a debouncing click listener that
 * calls onViewClicked. unbind nulls all three fields, detaches that listener, and throws if the
 * bindings were already cleared.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class StoreListActivity_ViewBinding implements Unbinder {
  private StoreListActivity target;

  /**
   * Keeps the back image so its listener can be removed in unbind.
   */
  private View view7f090406;

  public StoreListActivity_ViewBinding(StoreListActivity target) {
    // Uses the decor view as root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.store_back, "field 'storeBack' and method 'onViewClicked'");
    target.storeBack = Utils.castView(view, R.id.store_back, "field 'storeBack'", ImageView.class);
    view7f090406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreListActivity target = this.target;
    // Guards against a second unbind, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeBack = null;
    target.etSearch = null;
    target.listRecyclerView = null;

    view7f090406.setOnClickListener(null);
    view7f090406 = null;
  }
}
