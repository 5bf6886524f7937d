/*
 * Shows the products of an order-settlement cart, one row per item with its image, names, prices,
 * weight, attribute and number, plus a two-column grid of express options under it. Each row
 * builds a fresh ExpressOrderCarAdapter over the bean's own option list, so the check flags live
 * in the beans and survive rebinding. When an option is clicked, the flags of the old and new
 * option are swapped, both cells are redrawn, and the host hears the outer row position and the
 * clicked option index through SetExpressClickListener.
 */
package com.example.jiuguodian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.OrderShopCarBean;

import java.util.List;

/**
 * Binds one order-settlement cart item per row, each with its own grid of express options. The
 * checked option of a row is read from its options' check flags.
 */
public class OrderJieSuanCarAdapter extends BaseQuickAdapter<OrderShopCarBean.CartCommodityListBean, BaseViewHolder> {
    /**
     * Receives express choices; it is only assigned through setSetExpressClickListener.
     */
    private SetExpressClickListener setExpressClickListener;

    public OrderJieSuanCarAdapter(int layoutResId,  List<OrderShopCarBean.CartCommodityListBean> data) {
        super(layoutResId, data);
    }

    /*
    * 点击快递接口
    * */
    public interface SetExpressClickListener{
        /**
         * parentPosition is the outer row's layout position at click time and childPosition the
         * index of the option that was just checked.
         */
        void  setClick(int parentPosition, int childPosition);
    }
    @Override
    protected void convert(BaseViewHolder holder, OrderShopCarBean.CartCommodityListBean bean) {
        ImageView shopImg=holder.getView(R.id.shop_image);
        TextView shopName=holder.getView(R.id.shop_name);
        TextView shopPrice=holder.getView(R.id.shop_price);
        TextView shopChinaPrice=holder.getView(R.id.shop_chinaMoney);
        TextView shopWeight=holder.getView(R.id.shop_weight);
        TextView shopCount=holder.getView(R.id.shop_type);
        TextView shopNo=holder.getView(R.id.shop_no);
        Glide.with(mContext).load(bean.getMasterResourcesUrl()).dontAnimate().into(shopImg);
        shopName.setText(bean.getSpuName());
        shopPrice.setText("￥ "+bean.getSkuPrice()+bean.getCurrency());
        shopChinaPrice.setText("(约"+bean.getCnyPrice()+"元)");
        shopWeight.setText(bean.getSpuWeight()+bean.getSpuMetering());
        shopCount.setText(bean.getAttribute());
        shopNo.setText(bean.getSkuNo());

        LinearLayout llExpressType=holder.getView(R.id.ll_express_type);
        List<OrderShopCarBean.CartCommodityListBean.ExpressDeliveryList> list3=bean.getExpressDeliveryList();
        // The two checks together leave the option area visible only when the item is not hidden
        // and has at least one option: a hidden item with three options is GONE, and a shown item
        // with none is GONE too.
        if(list3.size()==0){
            llExpressType.setVisibility(View.GONE);
        }else {
            llExpressType.setVisibility(View.VISIBLE);

        }
        if(bean.isHide()){
            llExpressType.setVisibility(View.GONE);

        }else if(list3.size()!=0){
            llExpressType.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView=holder.getView(R.id.express_recycler);
        // A new two-column layout manager and child adapter are made on every bind, so a recycled
        // row never keeps the options of the item it showed before.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        // The child adapter gets list3 itself rather than a copy, so setCheck in the click handler
        // writes straight into the cart bean.
        ExpressOrderCarAdapter expressOrderAdapter=new ExpressOrderCarAdapter(R.layout.item_order_config,list3);
        recyclerView.setAdapter(expressOrderAdapter);
        expressOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                // Read when the click happens, not when the row was bound, so the position passed
                // on matches the row's current place.
                int position=holder.getLayoutPosition();
                // The row's checked option is the one whose flag is set, else index 0. Clicking it
                // does nothing and skips the callback; another option takes the check from it.
                int checkedPosition=0;
                // If several flags are set, the last one wins: flags false, true, true give
                // checkedPosition 2.
                for(int i=0;i<list3.size();i++){
                    if(list3.get(i).isCheck()){
                        checkedPosition=i;
                    }
                }
                if(position1==checkedPosition){
                    return;
                }
                list3.get(position1).setCheck(true);
                list3.get(checkedPosition).setCheck(false);
                // Both cells are redrawn, one to show the new check and one to clear the old.
                adapter.notifyItemChanged(position1);
                adapter.notifyItemChanged(checkedPosition);
                // Called without a null check, so the listener must be set before any click that
                // gets past the early return.
                setExpressClickListener.setClick(position,position1);
            }
        });
    }
    public void setSetExpressClickListener(SetExpressClickListener setExpressClickListener) {
        this.setExpressClickListener = setExpressClickListener;
    }
}
