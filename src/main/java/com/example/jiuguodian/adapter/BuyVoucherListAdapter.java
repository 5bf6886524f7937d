/*
 * Binds one voucher bean per row: the buy flag picks the check picture, and the face value, price
 * and qty become text. The check mark is registered as a child click for an outside item-child
 * listener, while − and + call GoodSelect directly. The adapter never writes qty or the buy flag,
 * so whoever handles these taps must change the bean and refresh the row.
 */
package com.example.jiuguodian.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.BuyVoucherListBean;

import java.util.List;

/**
 * 代金券购买 列表: check mark, face value, price and a − / + count. The check mark goes to the
 * item-child click listener; − and + go to GoodSelect with the current count and the row.
 */
public class BuyVoucherListAdapter extends BaseQuickAdapter<BuyVoucherListBean.CouponListBean, BaseViewHolder> {

    /**
     * Optional; while it is null, taps on − and + do nothing.
     */
    private GoodSelect goodSelect;

    public BuyVoucherListAdapter(int layoutResId, List<BuyVoucherListBean.CouponListBean> data) {
        super(layoutResId, data);
    }

    public void setGoodSelect(GoodSelect goodSelect) {
        this.goodSelect = goodSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyVoucherListBean.CouponListBean item) {
        ImageView voucherSelect = helper.getView(R.id.voucher_select);
        voucherSelect.setImageResource(item.isBuy() ? R.drawable.shop_select_bg : R.drawable.shop_unselect_bg);
        helper.setText(R.id.voucher_price, item.getCouponPrice() + "元代金券");
        helper.setText(R.id.voucher_pay_price, "￥" + item.getPaymentPrice());
        // The empty string turns the int count into text, since setText with a bare int would be
        // read as a string resource id.
        helper.setText(R.id.voucher_number, "" + item.getQty());
        helper.addOnClickListener(R.id.voucher_select);

        helper.getView(R.id.voucher_add).setOnClickListener(v -> {
            if (goodSelect != null) {
                // The position is read when the tap happens, not when the row was bound, so it
                // still points to the right bean after rows above were added or removed.
                int position = helper.getLayoutPosition();
                goodSelect.onShopCartAdd(getData().get(position).getQty(), position);
            }
        });
        helper.getView(R.id.voucher_sub).setOnClickListener(v -> {
            if (goodSelect != null) {
                int position = helper.getLayoutPosition();
                goodSelect.onShopCartSub(getData().get(position).getQty(), position);
            }
        });
    }

    public interface GoodSelect {
        void onShopCartAdd(int number, int position);

        void onShopCartSub(int number, int position);
    }
}
