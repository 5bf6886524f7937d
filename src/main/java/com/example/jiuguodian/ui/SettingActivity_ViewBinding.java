/*
 * Connects SettingActivity's annotated fields and its onViewClicked handler to the views of the
 * inflated layout, and undoes that in unbind. The constructor looks up each id under a root view
 * and casts it to the field's type. For the seven clickable ids it also installs a debouncing
 * listener that forwards the click to onViewClicked; the title TextView gets no listener. It keeps
 * its own reference to each clickable view so that unbind can detach the listeners after clearing
 * the activity's fields. unbind works once; a second call throws.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These are kept apart from the activity's fields because unbind nulls those fields first and
   * still needs these views to remove their listeners.
   */
  private View ivBackView;

  private View llMyAddressView;

  private View llMyPayPawView;

  private View llProblemFeedbackView;

  private View llAboutUsView;

  private View llMerchantJoinView;

  private View exitAccountView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * before this constructor runs.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message built from the description string when the id is
    // absent, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView, so a layout whose id points at another
    // view type fails here, at bind time.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks that arrive before the previous click's handling is
    // re-enabled. A fast double tap therefore calls onViewClicked once and opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is bound without a click listener, so no view reference is saved for it.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_address, "field 'llMyAddress' and method 'onViewClicked'");
    target.llMyAddress = Utils.castView(view, R.id.ll_my_address, "field 'llMyAddress'", LinearLayout.class);
    llMyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_payPaw, "field 'llMyPayPaw' and method 'onViewClicked'");
    target.llMyPayPaw = Utils.castView(view, R.id.ll_my_payPaw, "field 'llMyPayPaw'", LinearLayout.class);
    llMyPayPawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_problem_feedback, "field 'llProblemFeedback' and method 'onViewClicked'");
    target.llProblemFeedback = Utils.castView(view, R.id.ll_problem_feedback, "field 'llProblemFeedback'", LinearLayout.class);
    llProblemFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchant_join, "field 'llMerchantJoin' and method 'onViewClicked'");
    target.llMerchantJoin = Utils.castView(view, R.id.ll_merchant_join, "field 'llMerchantJoin'", LinearLayout.class);
    llMerchantJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_account, "field 'exitAccount' and method 'onViewClicked'");
    target.exitAccount = Utils.castView(view, R.id.exit_account, "field 'exitAccount'", TextView.class);
    exitAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target on the first call makes unbind one-shot. A second call throws instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any SettingActivity code that reads these fields gets null.
    target.ivBack = null;
    target.tvTittle = null;
    target.llMyAddress = null;
    target.llMyPayPaw = null;
    target.llProblemFeedback = null;
    target.llAboutUs = null;
    target.llMerchantJoin = null;
    target.exitAccount = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity
    // through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llMyAddressView.setOnClickListener(null);
    llMyAddressView = null;
    llMyPayPawView.setOnClickListener(null);
    llMyPayPawView = null;
    llProblemFeedbackView.setOnClickListener(null);
    llProblemFeedbackView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    llMerchantJoinView.setOnClickListener(null);
    llMerchantJoinView = null;
    exitAccountView.setOnClickListener(null);
    exitAccountView = null;
  }
}
