/*
 * Shows the cart as one row per store, each with an inner list of that store's goods that is built
 * anew on every bind. The store's select flag and the goods' check flags are kept in step in both
 * directions. convert pushes a changed store flag down to all of the store's goods, and a tap on a
 * goods line recomputes the store flag from its goods. Both adapters work on the bean lists
 * themselves, so delete and checkout read their choices from the beans.
 */
package com.example.jiuguodian.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.ShoppingCarListBean;

import java.util.List;

/**
 * 购物车: one store per row with its goods. A tap on a goods line checks or unchecks it; the store
 * mark, delete and checkout go to the item-child click listener.
 */
public class ShoppingCarAdapter extends BaseQuickAdapter<ShoppingCarListBean.CommodityListBean, BaseViewHolder> {

    public ShoppingCarAdapter(int layoutResId, List<ShoppingCarListBean.CommodityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarListBean.CommodityListBean item) {
        // The same list object goes to the inner adapter, so a check set on a goods bean here is
        // what that goods row shows.
        List<ShoppingCarListBean.CommodityListBean.SkuListBean> skuList = item.getSkuList();
        // select only stays apart from "all goods checked" after the store mark was tapped: the
        // store's choice then goes to each of its goods.
        if (item.isSelect() != isAllCheck(skuList)) {
            // Example: a store has two checked goods and its mark is tapped to false; isAllCheck
            // gives true, the flags differ, and both goods become unchecked.
            for (ShoppingCarListBean.CommodityListBean.SkuListBean sku : skuList) {
                sku.setCheck(item.isSelect());
            }
        }
        ImageView storeSelect = helper.getView(R.id.store_select);
        storeSelect.setImageResource(item.isSelect() ? R.drawable.shop_select_bg : R.drawable.shop_unselect_bg);
        helper.setText(R.id.store_name, item.getStoreName());

        RecyclerView shopRecycler = helper.getView(R.id.shop_recycler);
        // A new layout manager and adapter on every bind, because the recycled row may have shown
        // another store and must not keep that store's goods.
        shopRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        SkuAdapter skuAdapter = new SkuAdapter(R.layout.item_shopping_cart_sku, skuList);
        shopRecycler.setAdapter(skuAdapter);
        skuAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShoppingCarListBean.CommodityListBean.SkuListBean sku = skuList.get(position);
            sku.setCheck(!sku.isCheck());
            // The store flag follows its goods: unchecking any one clears it, and checking the
            // last unchecked one sets it. The store mark is repainted here because the outer row
            // is not refreshed.
            item.setSelect(isAllCheck(skuList));
            storeSelect.setImageResource(item.isSelect() ? R.drawable.shop_select_bg : R.drawable.shop_unselect_bg);
            // Only the tapped line is redrawn; no other line's check changed.
            adapter.notifyItemChanged(position);
        });

        helper.addOnClickListener(R.id.store_select);
        helper.addOnClickListener(R.id.ll_delete_but);
        helper.addOnClickListener(R.id.ll_jiesuan_but);
    }

    /**
     * Returns true for an empty list, since no goods in it is unchecked.
     */
    private static boolean isAllCheck(List<ShoppingCarListBean.CommodityListBean.SkuListBean> skuList) {
        for (ShoppingCarListBean.CommodityListBean.SkuListBean sku : skuList) {
            if (!sku.isCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 购物车 一个店铺的商品: check mark, picture, name and spec, price and count.
     */
    private static class SkuAdapter extends BaseQuickAdapter<ShoppingCarListBean.CommodityListBean.SkuListBean, BaseViewHolder> {

        SkuAdapter(int layoutResId, List<ShoppingCarListBean.CommodityListBean.SkuListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShoppingCarListBean.CommodityListBean.SkuListBean item) {
            ImageView shopCheck = helper.getView(R.id.shop_check);
            shopCheck.setImageResource(item.isCheck() ? R.drawable.shop_select_bg : R.drawable.shop_unselect_bg);
            ImageView shopImg = helper.getView(R.id.shop_img);
            Glide.with(mContext).load(item.getMasterResourcesUrl()).dontAnimate().into(shopImg);
            helper.setText(R.id.shop_name, item.getSpuName());
            helper.setText(R.id.shop_type, item.getAttribute());
            helper.setText(R.id.shop_price, item.getSkuPrice() + item.getCurrency());
            helper.setText(R.id.shop_count, "×" + item.getBuyNumber());
        }
    }
}
