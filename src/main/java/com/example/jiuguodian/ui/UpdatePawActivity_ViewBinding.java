/*
 * Wires the password-change screen's views into UpdatePawActivity. Clicks on the back icon and on
 * the confirm button both go to its onViewClicked, which gets the clicked view so it can tell the
 * two apart. Building the binding looks up every view at once. unbind later nulls the activity's
 * fields and detaches both listeners, and it may be called only once.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

/**
 * 修改密码界面
 */
public class UpdatePawActivity_ViewBinding implements Unbinder {
  private UpdatePawActivity target;

  /**
   * Kept only so unbind can remove the back icon's click listener; view7f0900db does the same for
   * the confirm button.
   */
  private View view7f090258;

  private View view7f0900db;

  public UpdatePawActivity_ViewBinding(UpdatePawActivity target) {
    // Binds against the window's decor view, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePawActivity_ViewBinding(final UpdatePawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090258 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.edNewPaw = Utils.findRequiredViewAsType(source, R.id.ed_new_paw, "field 'edNewPaw'", EditText.class);
    target.edNewPawed = Utils.findRequiredViewAsType(source, R.id.ed_new_pawed, "field 'edNewPawed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_sure, "field 'butSure' and method 'onViewClicked'");
    target.butSure = Utils.castView(view, R.id.but_sure, "field 'butSure'", TextView.class);
    view7f0900db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edNewRePawed = Utils.findRequiredViewAsType(source, R.id.ed_new_re_pawed, "field 'edNewRePawed'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdatePawActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.edNewPaw = null;
    target.edNewPawed = null;
    target.butSure = null;
    target.edNewRePawed = null;

    view7f090258.setOnClickListener(null);
    view7f090258 = null;
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
  }
}
