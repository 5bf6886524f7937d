/*
 * Links MyUnVoucherFragment's listRecyclerView field to the matching view in the fragment's
 * layout, and clears it on unbind.
 */
package com.example.jiuguodian.fragment.voucher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class MyUnVoucherFragment_ViewBinding implements Unbinder {
  private MyUnVoucherFragment target;

  public MyUnVoucherFragment_ViewBinding(MyUnVoucherFragment target, View source) {
    this.target = target;

    // Throws if R.id.list_recyclerView is missing or is not a RecyclerView.
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyUnVoucherFragment target = this.target;
    // Clearing target makes a repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRecyclerView = null;
  }
}
