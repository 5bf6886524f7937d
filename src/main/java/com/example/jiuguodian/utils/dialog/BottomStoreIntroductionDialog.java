/*
 * Shows a product-details screen as a dialog pinned to the bottom of the window, full width and
 * 500dp tall, and closes when the user touches outside it. The constructor inflates the layout and
 * looks up every view it holds once, so the getters return live views that callers fill in and
 * attach listeners to. The setters only replace the stored reference; they never put a new view
 * into the inflated layout. All lookups go through `$`, which returns null when given a null
 * parent.
 */
package com.example.jiuguodian.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jiuguodian.R;
import com.example.jiuguodian.utils.Logger;
import com.example.jiuguodian.utils.YTUtils;
import com.vondear.rxtool.RxImageTool;

public class BottomStoreIntroductionDialog extends Dialog {
    private WebView webViewLayout;
    private ImageView banner;
    private TextView detailsName;
    private TextView detailsWeight;
    private TextView detailsNo;
    private TextView detailsBirthPlace;
    private TextView detailsFaPlace;
    private TextView detailsStoreName;
    private TextView detailsStorePlace;
    private LinearLayout llStoreBt;
    private LinearLayout llShopKefu;
    private LinearLayout llComment;
    private TextView tvJoinShopping;
    private ImageView ll_address;
    private TextView detailsKa;
    private TextView detailsYingTime;
    private TextView detailsShuiPrice;
    private Context mContext;
    private LinearLayout llMoreShop;

    private LinearLayout llShop;

    private LinearLayout llGroupShop;

    private LinearLayout llOneShop;

    private TextView tvGroup;

    private TextView tvBuy;
    private TextView groupTime;

    public LinearLayout getLlMoreShop() {
        return llMoreShop;
    }

    public void setLlMoreShop(LinearLayout llMoreShop) {
        this.llMoreShop = llMoreShop;
    }

    public ImageView getBanner() {
        return banner;
    }

    public void setBanner(ImageView banner) {
        this.banner = banner;
    }

    public TextView getDetailsName() {
        return detailsName;
    }

    public void setDetailsName(TextView detailsName) {
        this.detailsName = detailsName;
    }

    public TextView getDetailsWeight() {
        return detailsWeight;
    }

    public void setDetailsWeight(TextView detailsWeight) {
        this.detailsWeight = detailsWeight;
    }

    public TextView getDetailsNo() {
        return detailsNo;
    }

    public void setDetailsNo(TextView detailsNo) {
        this.detailsNo = detailsNo;
    }

    public TextView getDetailsBirthPlace() {
        return detailsBirthPlace;
    }

    public void setDetailsBirthPlace(TextView detailsBirthPlace) {
        this.detailsBirthPlace = detailsBirthPlace;
    }

    public TextView getDetailsFaPlace() {
        return detailsFaPlace;
    }

    public void setDetailsFaPlace(TextView detailsFaPlace) {
        this.detailsFaPlace = detailsFaPlace;
    }

    public TextView getDetailsStoreName() {
        return detailsStoreName;
    }

    public void setDetailsStoreName(TextView detailsStoreName) {
        this.detailsStoreName = detailsStoreName;
    }

    public TextView getDetailsStorePlace() {
        return detailsStorePlace;
    }

    public void setDetailsStorePlace(TextView detailsStorePlace) {
        this.detailsStorePlace = detailsStorePlace;
    }


    public LinearLayout getLlStoreBt() {
        return llStoreBt;
    }

    public void setLlStoreBt(LinearLayout llStoreBt) {
        this.llStoreBt = llStoreBt;
    }

    public LinearLayout getLlShopKefu() {
        return llShopKefu;
    }

    public void setLlShopKefu(LinearLayout llShopKefu) {
        this.llShopKefu = llShopKefu;
    }

    public LinearLayout getLlComment() {
        return llComment;
    }

    public void setLlComment(LinearLayout llComment) {
        this.llComment = llComment;
    }

    public TextView getTvJoinShopping() {
        return tvJoinShopping;
    }

    public void setTvJoinShopping(TextView tvJoinShopping) {
        this.tvJoinShopping = tvJoinShopping;
    }

    public ImageView getLl_address() {
        return ll_address;
    }

    public void setLl_address(ImageView ll_address) {
        this.ll_address = ll_address;
    }

    public TextView getDetailsKa() {
        return detailsKa;
    }

    public void setDetailsKa(TextView detailsKa) {
        this.detailsKa = detailsKa;
    }

    public TextView getDetailsYingTime() {
        return detailsYingTime;
    }

    /**
     * Returns the context passed to the constructor, which was used to inflate the layout.
     */
    public Context getmContext() {
        return mContext;
    }

    public LinearLayout getLlShop() {
        return llShop;
    }

    public void setLlShop(LinearLayout llShop) {
        this.llShop = llShop;
    }

    public LinearLayout getLlGroupShop() {
        return llGroupShop;
    }

    public void setLlGroupShop(LinearLayout llGroupShop) {
        this.llGroupShop = llGroupShop;
    }

    public LinearLayout getLlOneShop() {
        return llOneShop;
    }

    public void setLlOneShop(LinearLayout llOneShop) {
        this.llOneShop = llOneShop;
    }

    public TextView getTvGroup() {
        return tvGroup;
    }

    public void setTvGroup(TextView tvGroup) {
        this.tvGroup = tvGroup;
    }

    /**
     * Replacing the context does not re-inflate or resize anything, because that work already ran
     * in the constructor.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public void setDetailsYingTime(TextView detailsYingTime) {
        this.detailsYingTime = detailsYingTime;
    }

    public TextView getDetailsShuiPrice() {
        return detailsShuiPrice;
    }

    public void setDetailsShuiPrice(TextView detailsShuiPrice) {
        this.detailsShuiPrice = detailsShuiPrice;
    }

    public WebView getWebViewLayout() {
        return webViewLayout;
    }

    public void setWebViewLayout(WebView webViewLayout) {
        this.webViewLayout = webViewLayout;
    }

    public TextView getTvBuy() {
        return tvBuy;
    }

    public void setTvBuy(TextView tvBuy) {
        this.tvBuy = tvBuy;
    }

    public TextView getGroupTime() {
        return groupTime;
    }

    public void setGroupTime(TextView groupTime) {
        this.groupTime = groupTime;
    }

    /**
     * Uses the bottomPayDialog style, so both constructors run the same setup and differ only in
     * theme.
     */
    public BottomStoreIntroductionDialog(Context context) {
        this(context, R.style.bottomPayDialog);
    }


    /**
     * mContext must be assigned before setDialogContentView runs, because the layout is inflated
     * from it; swapping these two lines would inflate from a null context.
     */
    public BottomStoreIntroductionDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        setDialogContentView();
        setCanceledOnTouchOutside(true);
    }

    //窗口形态的初始化。
    private void setDialogContentView() {
        // Inflating with a null root drops the root element's own layout params, so the window
        // size is set explicitly below instead.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.activity_shop_details2, null);
        setContentView(contentView);

        // The window is configured after setContentView, so gravity and size apply to the window
        // that holds the inflated content.
        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        int screenWidth = YTUtils.getScreenWidth(mContext);
        // Width is MATCH_PARENT and height is a fixed 500dp turned into pixels, for example 1500
        // px at a density of 3.0, whatever the content height.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, RxImageTool.dp2px(500));
        Logger.d("发现 弹窗 screenWidth = %s, WindowManager.LayoutParams.MATCH_PARENT = %s", screenWidth,WindowManager.LayoutParams.MATCH_PARENT );


        // The header's back icon and title are searched only inside the include container, so
        // their ids need to be unique only within that header.
        LinearLayout include = $(contentView, R.id.include);
        ImageView ivBack = $(include, R.id.iv_back);
        TextView tvTitle = $(include, R.id.tv_tittle);

        banner = $(contentView, R.id.banner);
        detailsName = $(contentView, R.id.details_name);
        detailsWeight = $(contentView, R.id.details_weight);
        detailsNo = $(contentView, R.id.details_no);
        detailsBirthPlace = $(contentView, R.id.details_birth_place);
        detailsFaPlace = $(contentView, R.id.details_fa_place);
        detailsStoreName = $(contentView, R.id.details_store_name);
        detailsStorePlace = $(contentView, R.id.details_store_place);
        ll_address = $(contentView, R.id.ll_address);
        detailsKa = $(contentView, R.id.details_ka);
        detailsYingTime = $(contentView, R.id.details_ying_time);
        detailsShuiPrice = $(contentView, R.id.details_shui_price);
        llMoreShop = $(contentView, R.id.ll_moreShop);
        webViewLayout = $(contentView, R.id.web_view_layout);


        // The bottom-bar buttons are looked up under botton_include, while llOneShop, tvGroup and
        // groupTime below are searched from the root content view.
        LinearLayout botton_include = $(contentView, R.id.botton_include);
        llShop = $(botton_include, R.id.ll_shop);
        llGroupShop = $(botton_include, R.id.ll_group_shop);
        tvBuy = $(botton_include, R.id.tv_buy);
        llStoreBt = $(botton_include, R.id.ll_store_bt);
        llShopKefu = $(botton_include, R.id.ll_shop_kefu);
        llComment = $(botton_include, R.id.ll_comment);
        tvJoinShopping = $(botton_include, R.id.tv_join_shopping);
        llOneShop = $(contentView, R.id.ll_oneShop);
        tvGroup = $(contentView, R.id.tv_group);
        groupTime = $(contentView, R.id.group_time);

        // The header views are not kept as fields, so this hidden back icon and fixed title cannot
        // be changed later through the dialog's getters.
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("商品介绍");
    }

    /**
     * 获得父控件中的某个控件
     *
     * @param view 父控件
     * @param id   获得的控件的res的ID
     * @param <T>  泛型
     */
    protected <T extends View> T $(View view, int id) {
        // A null parent gives null instead of throwing, so a missing container leaves the fields
        // looked up under it null.
        if (null == view) {
            return null;
        }
        // findViewById searches this view and its descendants, and the result is cast to T without
        // a check, so a view of the wrong type fails where the result is assigned.
        T resultView = view.findViewById(id);
        return resultView;
    }
}
