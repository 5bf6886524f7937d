/*
 * A Butter Knife binder for ShopDetailsActivity. The constructor looks up each view by id under a
 * root view, casts it to the field's type and stores it on the activity. For each clickable view
 * it also keeps its own reference and installs a debouncing listener that forwards to the
 * activity. unbind reverses this: it clears the activity's fields, detaches every listener it
 * installed, then drops its own references. It works only once, because target is set to null as
 * the first step.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;
import com.example.jiuguodian.utils.view.LoopViewPager;

/**
 * Binds ShopDetailsActivity's views into its fields and sends clicks on back, the banner tabs,
 * the buy and cart buttons, customer service, comments, the store, the address and the ask-the-way
 * card to onViewClicked.
 */
public class ShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, where it also marks that the bindings are gone.
   */
  private ShopDetailsActivity target;

  /**
   * This and the other View fields below exist only so unbind can remove the click listeners, even
   * after the activity's own fields are cleared.
   */
  private View ivBackView;

  private View bannerVideoTextView;

  private View bannerPictureTextView;

  private View llAddressView;

  private View tvBuyView;

  private View tvJoinShoppingView;

  private View tvGroupBuyView;

  private View tvOneBuyView;

  private View llShopKefuView;

  private View llCommentView;

  private View llKaView;

  /**
   * ll_store_bt has no field on the activity, so this is the only reference to it.
   */
  private View llStoreBtView;

  /**
   * Uses the window's decor view as the root, so every view of the activity's layout can be found;
   * the content view must be set before this runs.
   */
  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes a lookup throw. Its description string names
   * the binding that failed, so construction stops at the first mismatch.
   */
  @UiThread
  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    // A scratch variable, reused for each clickable view before it is cast and stored.
    View view;
    // Finds and casts in one call; the string only appears in the exception message if the lookup
    // fails.
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.web_view_layout, "field 'webViewLayout'", WebView.class);
    // The description names both the field and the click method, because this view serves both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a second click that comes before the first has been handled,
    // so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same method with the clicked view, so onViewClicked has to
        // tell the sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // Bound as a plain View, so no cast is needed.
    target.viewNull = Utils.findRequiredView(source, R.id.view_null, "field 'viewNull'");
    // The two banner tab buttons are wired the same way as back and share the same handler.
    view = Utils.findRequiredView(source, R.id.banner_video_text, "field 'bannerVideoText' and method 'onViewClicked'");
    target.bannerVideoText = Utils.castView(view, R.id.banner_video_text, "field 'bannerVideoText'", ImageView.class);
    bannerVideoTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner_picture_text, "field 'bannerPictureText' and method 'onViewClicked'");
    target.bannerPictureText = Utils.castView(view, R.id.banner_picture_text, "field 'bannerPictureText'", ImageView.class);
    bannerPictureTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here down to details_ying_time these are display-only views; the activity fills them
    // and no listener is attached.
    target.bannerText = Utils.findRequiredViewAsType(source, R.id.banner_text, "field 'bannerText'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", LoopViewPager.class);
    target.detailsName = Utils.findRequiredViewAsType(source, R.id.details_name, "field 'detailsName'", TextView.class);
    target.detailsPrice = Utils.findRequiredViewAsType(source, R.id.details_price, "field 'detailsPrice'", TextView.class);
    target.detailsMoneyType = Utils.findRequiredViewAsType(source, R.id.details_money_type, "field 'detailsMoneyType'", TextView.class);
    target.detailsShuiPrice = Utils.findRequiredViewAsType(source, R.id.details_shui_price, "field 'detailsShuiPrice'", TextView.class);
    target.detailsWeight = Utils.findRequiredViewAsType(source, R.id.details_weight, "field 'detailsWeight'", TextView.class);
    target.detailsNo = Utils.findRequiredViewAsType(source, R.id.details_no, "field 'detailsNo'", TextView.class);
    target.detailsBirthPlace = Utils.findRequiredViewAsType(source, R.id.details_birth_place, "field 'detailsBirthPlace'", TextView.class);
    target.detailsStorePlace = Utils.findRequiredViewAsType(source, R.id.details_store_place, "field 'detailsStorePlace'", TextView.class);
    target.detailsFaPlace = Utils.findRequiredViewAsType(source, R.id.details_fa_place, "field 'detailsFaPlace'", TextView.class);
    target.detailsStoreName = Utils.findRequiredViewAsType(source, R.id.details_store_name, "field 'detailsStoreName'", TextView.class);
    target.detailsYingTime = Utils.findRequiredViewAsType(source, R.id.details_ying_time, "field 'detailsYingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if the layout has another type
    // at this id.
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", ImageView.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailsKa = Utils.findRequiredViewAsType(source, R.id.details_ka, "field 'detailsKa'", TextView.class);
    // viewV is kept as a plain View, like viewNull.
    target.viewV = Utils.findRequiredView(source, R.id.view_v, "field 'viewV'");
    // The buy, add-to-cart, group-buy and single-buy buttons each get their own listener, and all
    // of them reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_shopping, "field 'tvJoinShopping' and method 'onViewClicked'");
    target.tvJoinShopping = Utils.castView(view, R.id.tv_join_shopping, "field 'tvJoinShopping'", TextView.class);
    tvJoinShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These containers and price labels are display-only and are bound without listeners.
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    target.groupImg = Utils.findRequiredViewAsType(source, R.id.group_img, "field 'groupImg'", ImageView.class);
    target.shopPrice = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shopPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_group_buy, "field 'tvGroupBuy' and method 'onViewClicked'");
    target.tvGroupBuy = Utils.castView(view, R.id.tv_group_buy, "field 'tvGroupBuy'", TextView.class);
    tvGroupBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_buy, "field 'tvOneBuy' and method 'onViewClicked'");
    target.tvOneBuy = Utils.castView(view, R.id.tv_one_buy, "field 'tvOneBuy'", TextView.class);
    tvOneBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The group-buy block has its own price, counts and time labels, which the activity sets when
    // it shows that block.
    target.llGroupShop = Utils.findRequiredViewAsType(source, R.id.ll_group_shop, "field 'llGroupShop'", LinearLayout.class);
    target.groupShopPrice = Utils.findRequiredViewAsType(source, R.id.group_shopPrice, "field 'groupShopPrice'", TextView.class);
    target.groupAllNumber = Utils.findRequiredViewAsType(source, R.id.group_allNumber, "field 'groupAllNumber'", TextView.class);
    target.groupNumber = Utils.findRequiredViewAsType(source, R.id.group_number, "field 'groupNumber'", TextView.class);
    target.groupTime = Utils.findRequiredViewAsType(source, R.id.group_time, "field 'groupTime'", TextView.class);
    target.llMoreShop = Utils.findRequiredViewAsType(source, R.id.ll_moreShop, "field 'llMoreShop'", LinearLayout.class);
    target.llOneShop = Utils.findRequiredViewAsType(source, R.id.ll_oneShop, "field 'llOneShop'", LinearLayout.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    // This field is typed RelativeLayout, and the cast is checked against that type.
    target.tvXaingqing = Utils.findRequiredViewAsType(source, R.id.tv_xaingqing, "field 'tvXaingqing'", RelativeLayout.class);
    // The customer service, comment and ka rows are clickable and are bound together with their
    // fields.
    view = Utils.findRequiredView(source, R.id.ll_shop_kefu, "field 'llShopKefu' and method 'onViewClicked'");
    target.llShopKefu = Utils.castView(view, R.id.ll_shop_kefu, "field 'llShopKefu'", LinearLayout.class);
    llShopKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ka, "field 'llKa' and method 'onViewClicked'");
    target.llKa = Utils.castView(view, R.id.ll_ka, "field 'llKa'", LinearLayout.class);
    llKaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llStore is only a container; its click target is the separate ll_store_bt view bound next.
    target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    // The description names only the method, because this view is bound for its click and never
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_store_bt, "method 'onViewClicked'");
    llStoreBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a call that comes back in during unbind already sees the
    // bindings as gone.
    this.target = null;

    // After this point the activity's view fields are null, and any later use of them throws
    // NullPointerException.
    target.webViewLayout = null;
    target.ivBack = null;
    target.tvTittle = null;
    target.viewNull = null;
    target.bannerVideoText = null;
    target.bannerPictureText = null;
    target.bannerText = null;
    target.banner = null;
    target.detailsName = null;
    target.detailsPrice = null;
    target.detailsMoneyType = null;
    target.detailsShuiPrice = null;
    target.detailsWeight = null;
    target.detailsNo = null;
    target.detailsBirthPlace = null;
    target.detailsStorePlace = null;
    target.detailsFaPlace = null;
    target.detailsStoreName = null;
    target.detailsYingTime = null;
    target.llAddress = null;
    target.detailsKa = null;
    target.viewV = null;
    target.tvBuy = null;
    target.tvJoinShopping = null;
    target.llShop = null;
    target.groupImg = null;
    target.shopPrice = null;
    target.tvGroupBuy = null;
    target.tvOneBuy = null;
    target.llGroupShop = null;
    target.groupShopPrice = null;
    target.groupAllNumber = null;
    target.groupNumber = null;
    target.groupTime = null;
    target.llMoreShop = null;
    target.llOneShop = null;
    target.tvGroup = null;
    target.tvXaingqing = null;
    target.llShopKefu = null;
    target.llComment = null;
    target.llKa = null;
    target.llStore = null;

    // Each listener holds the activity, so detaching them stops the views from keeping it alive
    // after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    bannerVideoTextView.setOnClickListener(null);
    bannerVideoTextView = null;
    bannerPictureTextView.setOnClickListener(null);
    bannerPictureTextView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvJoinShoppingView.setOnClickListener(null);
    tvJoinShoppingView = null;
    tvGroupBuyView.setOnClickListener(null);
    tvGroupBuyView = null;
    tvOneBuyView.setOnClickListener(null);
    tvOneBuyView = null;
    llShopKefuView.setOnClickListener(null);
    llShopKefuView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llKaView.setOnClickListener(null);
    llKaView = null;
    // ll_store_bt is released like the others, even though the activity never had a field for it.
    llStoreBtView.setOnClickListener(null);
    llStoreBtView = null;
  }
}
