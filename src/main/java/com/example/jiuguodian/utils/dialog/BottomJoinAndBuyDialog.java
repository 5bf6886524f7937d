/*
 * Bottom-anchored product-options dialog built from dialog_join_and_buy_bottom, holding an image,
 * price, stock and type text, a list of option types, a quantity picker and a confirm view. All of
 * them are looked up once in the constructor and handed out through getters, so the caller fills
 * in the data and handles the confirm click. The window is a fixed height, and touching outside it
 * dismisses it.
 */
package com.example.jiuguodian.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.widget.NumberPickerView;

import com.example.jiuguodian.R;
import com.vondear.rxtool.RxImageTool;

public class BottomJoinAndBuyDialog extends Dialog {

    private Context mContext;

    public RecyclerView getSpuTypeRecycler() {
        return spuTypeRecycler;
    }

    public void setSpuTypeRecycler(RecyclerView spuTypeRecycler) {
        this.spuTypeRecycler = spuTypeRecycler;
    }

    public ImageView getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(ImageView goodsImg) {
        this.goodsImg = goodsImg;
    }

    public TextView getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(TextView goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public TextView getGoodsRepertory() {
        return goodsRepertory;
    }

    public void setGoodsRepertory(TextView goodsRepertory) {
        this.goodsRepertory = goodsRepertory;
    }

    public TextView getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(TextView goodsType) {
        this.goodsType = goodsType;
    }

    public NumberPickerView getGoodsBuyNumber() {
        return goodsBuyNumber;
    }

    public void setGoodsBuyNumber(NumberPickerView goodsBuyNumber) {
        // Replacing the picker here does not change the layout; it only changes what the getter
        // returns.
        this.goodsBuyNumber = goodsBuyNumber;
    }

    public TextView getGoodsSure() {
        return goodsSure;
    }

    public void setGoodsSure(TextView goodsSure) {
        this.goodsSure = goodsSure;
    }

    private RecyclerView spuTypeRecycler;

    private ImageView goodsImg;
    private TextView goodsMoney;
    private TextView goodsRepertory;
    private TextView goodsType;
    private NumberPickerView goodsBuyNumber;
    private TextView goodsSure;

    public BottomJoinAndBuyDialog(Context context) {
        // Uses the bottomPayDialog style when no theme is given.
        this(context, R.style.bottomPayDialog);
    }

    public BottomJoinAndBuyDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        setDialogContentView();
        // Runs after the layout is set, so the views are ready before the caller gets the dialog.
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * @des dialog布局xml
     */
    private void setDialogContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_join_and_buy_bottom, null);
        this.setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The height is a fixed 500 dp converted to pixels, whatever the content; at a density of
        // 3.0 this is 1500 px.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, RxImageTool.dp2px(500));

        // Each lookup depends on the id existing in dialog_join_and_buy_bottom; a missing id
        // leaves that field null, and the caller's use of its getter would then fail.
        goodsImg = $(view, R.id.goods_image);
        goodsMoney = $(view, R.id.goods_money);
        goodsRepertory = $(view, R.id.goods_repertory);
        goodsType = $(view, R.id.goods_type);
        spuTypeRecycler = $(view, R.id.type_recycler);
        goodsBuyNumber = $(view, R.id.goods_buy_number);
        goodsSure = $(view, R.id.goods_sure);

    }


    /**
     * Returns null for a null parent; the unchecked cast means a wrong target type fails only when
     * the result is assigned.
     */
    protected <T extends View> T $(View parent, int viewId) {
        return (T) (parent == null ? null : parent.findViewById(viewId));
    }
}
