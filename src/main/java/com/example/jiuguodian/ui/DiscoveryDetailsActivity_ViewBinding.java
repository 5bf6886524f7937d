/*
 * Binds DiscoveryDetailsActivity's back image, title, list, comment field and submit button from a
 * source view. Both clickable views get debounced listeners that call the same onViewClicked
 * handler, so that handler must tell them apart by view id. unbind nulls every bound field,
 * detaches both listeners and clears target, so it can run only once per binding.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class DiscoveryDetailsActivity_ViewBinding implements Unbinder {
  private DiscoveryDetailsActivity target;

  /**
   * view7f090258 holds the back image and view7f090116 holds the submit button, so unbind can
   * remove their listeners after the fields are cleared.
   */
  private View view7f090258;

  private View view7f090116;

  public DiscoveryDetailsActivity_ViewBinding(DiscoveryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscoveryDetailsActivity_ViewBinding(final DiscoveryDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The back image is found and then cast in two steps because the same view both fills the
    // ivBack field and receives a click listener.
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
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'commentText'", EditText.class);
    // The submit button follows the same two-step pattern, and its listener also calls
    // onViewClicked with the clicked view.
    view = Utils.findRequiredView(source, R.id.comment_submit, "field 'commentSubmit' and method 'onViewClicked'");
    target.commentSubmit = Utils.castView(view, R.id.comment_submit, "field 'commentSubmit'", TextView.class);
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiscoveryDetailsActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.listRecyclerView = null;
    target.commentText = null;
    target.commentSubmit = null;

    // The listeners are detached through the held views because the target's matching fields were
    // already set to null above.
    view7f090258.setOnClickListener(null);
    view7f090258 = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
  }
}
