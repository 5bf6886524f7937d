/*
 * Looks up the back icon, title and QR image views of PickCodeActivity and routes back-icon taps
 * to onViewClicked. unbind clears the three fields and the listener, and it can succeed only once.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class PickCodeActivity_ViewBinding implements Unbinder {
  private PickCodeActivity target;

  /**
   * Holds the back icon so its listener can be removed in unbind.
   */
  private View view2131296856;

  @UiThread
  public PickCodeActivity_ViewBinding(PickCodeActivity target) {
    // Binding against the decor view needs the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickCodeActivity_ViewBinding(final PickCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296856 = view;
    // The anonymous listener captures the activity through target, which is why unbind must detach
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // Throws at bind time if the layout lacks code_img or if that view is not an ImageView.
    target.codeImg = Utils.findRequiredViewAsType(source, R.id.code_img, "field 'codeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickCodeActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.codeImg = null;

    view2131296856.setOnClickListener(null);
    view2131296856 = null;
  }
}
