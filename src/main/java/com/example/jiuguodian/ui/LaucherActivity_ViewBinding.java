/*
 * Binds LaucherActivity's ad image and countdown view for ButterKnife, looking both up by id in a
 * source view with no click handlers. unbind clears both fields and may run only once.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;
import com.sfyc.ctpv.CountTimeProgressView;

public class LaucherActivity_ViewBinding implements Unbinder {
  private LaucherActivity target;

  @UiThread
  public LaucherActivity_ViewBinding(LaucherActivity target) {
    // Binds against the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaucherActivity_ViewBinding(LaucherActivity target, View source) {
    this.target = target;

    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.countTimeProgressView = Utils.findRequiredViewAsType(source, R.id.countTimeProgressView, "field 'countTimeProgressView'", CountTimeProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaucherActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.countTimeProgressView = null;
  }
}
