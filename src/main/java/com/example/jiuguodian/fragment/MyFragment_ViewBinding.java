/*
 * Wires MyFragment to its layout in the constructor and undoes that wiring in unbind. Twenty-one
 * views are looked up and cast into the fragment's fields. Fifteen of them also get a debounced
 * click listener that forwards to the single onViewClicked, and these fifteen are kept in the
 * xxxView members so that unbind can detach their listeners. The constructor fails fast if an id
 * is missing or has the wrong view type, and unbind may run only once.
 */
package com.example.jiuguodian.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;
import com.gcssloop.widget.RCImageView;

/**
 * Binds MyFragment's views into its fields and sends clicks on the order tabs, the avatar, the
 * nickname, settings and the menu rows to onViewClicked.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set in the constructor and cleared in unbind, where null marks the
   * bindings as already released.
   */
  private MyFragment target;

  /**
   * Each xxxView field keeps a clickable view only so that unbind can remove its listener. The six
   * views without listeners get no such field.
   */
  private View flWaitPayView;

  private View flWaitFaView;

  private View flWaitShouView;

  private View flWaitCommentView;

  private View flAllView;

  private View userImgView;

  private View userNickView;

  private View btSettingView;

  private View llMyFindView;

  private View llMyVoucherView;

  private View llMakeMoneyView;

  private View llKefuView;

  private View llMyCodeView;

  private View llMyAttentionView;

  private View llWalletView;

  /**
   * source is the root that is searched. Every id must be present under it, because
   * findRequiredView throws, with the quoted description, when a view is missing.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_wait_pay, "field 'flWaitPay' and method 'onViewClicked'");
    // castView throws if the found view is not a FrameLayout and puts the description string in
    // the message, so the layout and the field types must stay in step.
    target.flWaitPay = Utils.castView(view, R.id.fl_wait_pay, "field 'flWaitPay'", FrameLayout.class);
    // Kept for unbind; castView returns the same object, only cast, so either reference would do.
    flWaitPayView = view;
    // ButterKnife's debouncing listener drops clicks on any debounced view until the main thread
    // runs the re-enable it posts. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by view id. Any clickable view added here needs a matching case there.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_wait_fa, "field 'flWaitFa' and method 'onViewClicked'");
    target.flWaitFa = Utils.castView(view, R.id.fl_wait_fa, "field 'flWaitFa'", FrameLayout.class);
    flWaitFaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_wait_shou, "field 'flWaitShou' and method 'onViewClicked'");
    target.flWaitShou = Utils.castView(view, R.id.fl_wait_shou, "field 'flWaitShou'", FrameLayout.class);
    flWaitShouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_wait_comment, "field 'flWaitComment' and method 'onViewClicked'");
    target.flWaitComment = Utils.castView(view, R.id.fl_wait_comment, "field 'flWaitComment'", FrameLayout.class);
    flWaitCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // myOrder is only bound, not made clickable, so it gets no listener and no xxxView field.
    target.myOrder = Utils.findRequiredViewAsType(source, R.id.my_order, "field 'myOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_all, "field 'flAll' and method 'onViewClicked'");
    target.flAll = Utils.castView(view, R.id.fl_all, "field 'flAll'", FrameLayout.class);
    flAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_img, "field 'userImg' and method 'onViewClicked'");
    target.userImg = Utils.castView(view, R.id.user_img, "field 'userImg'", RCImageView.class);
    userImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_nick, "field 'userNick' and method 'onViewClicked'");
    target.userNick = Utils.castView(view, R.id.user_nick, "field 'userNick'", TextView.class);
    userNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_setting, "field 'btSetting' and method 'onViewClicked'");
    target.btSetting = Utils.castView(view, R.id.bt_setting, "field 'btSetting'", ImageView.class);
    btSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_find, "field 'llMyFind' and method 'onViewClicked'");
    target.llMyFind = Utils.castView(view, R.id.ll_my_find, "field 'llMyFind'", LinearLayout.class);
    llMyFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_voucher, "field 'llMyVoucher' and method 'onViewClicked'");
    target.llMyVoucher = Utils.castView(view, R.id.ll_my_voucher, "field 'llMyVoucher'", LinearLayout.class);
    llMyVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_make_money, "field 'llMakeMoney' and method 'onViewClicked'");
    target.llMakeMoney = Utils.castView(view, R.id.ll_make_money, "field 'llMakeMoney'", LinearLayout.class);
    llMakeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onViewClicked'");
    target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    llKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four order-status TextViews are display-only. Like myOrder, they need no cleanup beyond
    // nulling the field.
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvFa = Utils.findRequiredViewAsType(source, R.id.tv_fa, "field 'tvFa'", TextView.class);
    target.tvShou = Utils.findRequiredViewAsType(source, R.id.tv_shou, "field 'tvShou'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // llMyCode, llMyAttention and llWallet follow the same find, cast, keep and listen sequence as
    // the earlier rows. The binding order has no effect on the result.
    view = Utils.findRequiredView(source, R.id.ll_my_code, "field 'llMyCode' and method 'onViewClicked'");
    target.llMyCode = Utils.castView(view, R.id.ll_my_code, "field 'llMyCode'", LinearLayout.class);
    llMyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_attention, "field 'llMyAttention' and method 'onViewClicked'");
    target.llMyAttention = Utils.castView(view, R.id.ll_my_attention, "field 'llMyAttention'", LinearLayout.class);
    llMyAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onViewClicked'");
    target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // agreementAndPolicy is bound without a listener here.
    target.agreementAndPolicy = Utils.findRequiredViewAsType(source, R.id.agreementAndPolicy, "field 'agreementAndPolicy'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws instead of running again, because target is already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the work below, so even an exception during cleanup leaves the
    // binding marked as released.
    this.target = null;

    // Nulling all twenty-one fields lets the fragment drop its references to the destroyed views.
    // Every field set in the constructor must also be listed here.
    target.flWaitPay = null;
    target.flWaitFa = null;
    target.flWaitShou = null;
    target.flWaitComment = null;
    target.myOrder = null;
    target.flAll = null;
    target.userImg = null;
    target.userNick = null;
    target.btSetting = null;
    target.llMyFind = null;
    target.llMyVoucher = null;
    target.llMakeMoney = null;
    target.llKefu = null;
    target.tvPay = null;
    target.tvFa = null;
    target.tvShou = null;
    target.tvComment = null;
    target.llMyCode = null;
    target.llMyAttention = null;
    target.llWallet = null;
    target.agreementAndPolicy = null;

    // Each listener is an anonymous class that holds the final target parameter. Removing it stops
    // the view from keeping the fragment reachable, and then the view reference itself is dropped.
    flWaitPayView.setOnClickListener(null);
    flWaitPayView = null;
    flWaitFaView.setOnClickListener(null);
    flWaitFaView = null;
    flWaitShouView.setOnClickListener(null);
    flWaitShouView = null;
    flWaitCommentView.setOnClickListener(null);
    flWaitCommentView = null;
    flAllView.setOnClickListener(null);
    flAllView = null;
    userImgView.setOnClickListener(null);
    userImgView = null;
    userNickView.setOnClickListener(null);
    userNickView = null;
    btSettingView.setOnClickListener(null);
    btSettingView = null;
    llMyFindView.setOnClickListener(null);
    llMyFindView = null;
    llMyVoucherView.setOnClickListener(null);
    llMyVoucherView = null;
    llMakeMoneyView.setOnClickListener(null);
    llMakeMoneyView = null;
    llKefuView.setOnClickListener(null);
    llKefuView = null;
    llMyCodeView.setOnClickListener(null);
    llMyCodeView = null;
    llMyAttentionView.setOnClickListener(null);
    llMyAttentionView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
  }
}
