/*
 * Shows the shopping cart as a list of store rows and turns taps inside each row into select,
 * delete or checkout actions. On each resume, when Constant.shoppingCart is true, the presenter is
 * asked for the cart, and its answer comes back through getShoppingCarListResult, which swaps the
 * adapter's data. Delete sends the tapped store's checked items to the presenter, and
 * getShopCarDeleteResult fetches the cart again when it succeeds. Checkout gathers the checked
 * item ids and opens the order screen with them.
 */
package com.example.jiuguodian.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.ShoppingCarAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.PublishTalkBean;
import com.example.jiuguodian.bean.ShoppingCarListBean;
import com.example.jiuguodian.persenter.PIMMessageF;
import com.example.jiuguodian.ui.OrderJieSuanCarActivity;
import com.example.jiuguodian.utils.Logger;
import com.vondear.rxtool.view.RxToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：购物车</p>
 */
public class ShoppingCartFragment extends XFragment<PIMMessageF> {

    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;

    /**
     * Starting data handed to the adapter in initData; later loads go through replaceData on the
     * adapter instead.
     */
    private List<ShoppingCarListBean.CommodityListBean> commodityListBeans = new ArrayList<>();
    private ShoppingCarAdapter shoppingCarAdapter;
    /**
     * The select the latest store_select tap gave its row; each tap turns the tapped row's own
     * select over.
     */
    private boolean isCheck = false;
    /**
     * Ids for the latest checkout tap, cleared at the start of each such tap so earlier picks
     * don't carry over; it is an ArrayList, which lets the cast to Serializable at launch succeed.
     */
    private List<PublishTalkBean.ListBean> stringList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("购物车：开始请求数据");
        // The cart is fetched only while this flag is set; otherwise the list keeps what it last
        // showed.
        if (Constant.shoppingCart){
            getP().getShoppingCarList();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        shoppingCarAdapter = new ShoppingCarAdapter(R.layout.item_shopping_cart, commodityListBeans);
        listRecyclerView.setAdapter(shoppingCarAdapter);

        // One listener serves every row: position is the tapped row's index in the adapter's data,
        // and each branch reads the store row at that index.
        shoppingCarAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.store_select://切换店铺选中状态
                        if (shoppingCarAdapter.getData().get(position).isSelect()) {
                            shoppingCarAdapter.getData().get(position).setSelect(false);
                            isCheck = false;
                        }else {
                            shoppingCarAdapter.getData().get(position).setSelect(true);
                            isCheck = true;
                        }
                        // Redraws all rows so the changed select state shows on screen.
                        shoppingCarAdapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_delete_but://删除
                        List<ShoppingCarListBean.CommodityListBean.SkuListBean> skuList = shoppingCarAdapter.getData().get(position).getSkuList();
                        List<ShoppingCarListBean.CommodityListBean.SkuListBean> listBeans = new ArrayList<>();
                        // Only checked items are kept: a store with three items, two of them
                        // checked, sends two to the presenter.
                        for (int i = 0; i < skuList.size(); i++) {
                            if (skuList.get(i).isCheck()){
                                listBeans.add(skuList.get(i));
                            }
                        }
                        // With nothing checked no request is sent, only a warning.
                        if (listBeans.size() == 0) {
                            RxToast.warning("请选择需要删除的商品");
                            return;
                        }
                        getP().getShopCartDeleteData(listBeans);
                        break;
                    case R.id.ll_jiesuan_but://去结算
                        stringList.clear();
                        List<ShoppingCarListBean.CommodityListBean.SkuListBean> skuList1 = shoppingCarAdapter.getData().get(position).getSkuList();
                        for (int i = 0; i < skuList1.size(); i++) {
                            if (skuList1.get(i).isCheck()){
                                stringList.add(new PublishTalkBean.ListBean(skuList1.get(i).getId(),""));
                            }
                        }
                        if (stringList.size() == 0) {
                            RxToast.warning("请选择需要购买的商品");
                            return;
                        }
                        Router.newIntent(context)
                                .putSerializable("shopList", (Serializable) stringList)
                                .to(OrderJieSuanCarActivity.class)
                                .launch();
                        break;
                }
            }
        });

        //空布局
        View empty = View.inflate(context, R.layout.empty_layout, null);
        // The adapter shows this in place of rows whenever its data is empty, such as before the
        // first load or when a load returns no stores.
        shoppingCarAdapter.setEmptyView(empty);
    }

    /**
     * This layout must hold a RecyclerView with id list_recyclerView, because the field binding
     * requires it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_immessage;
    }

    @Override
    public PIMMessageF newP() {
        return new PIMMessageF();
    }

    /**
     * Any code other than 200 leaves the shown list as it was.
     */
    public void getShoppingCarListResult(ShoppingCarListBean bean) {
        if ("200".equals(bean.getCode())){
            List<ShoppingCarListBean.CommodityListBean> commodityList = bean.getCommodityList();
            shoppingCarAdapter.replaceData(commodityList);
        }
    }

    public void getShopCarDeleteResult(AppSuccessBean bean ) {
        String code = bean.getCode() ;
        String desc = bean.getMessage() ;

        // On 200 the cart is fetched again so the deleted items drop out, and the server's message
        // is shown; any other code only shows that message as a warning.
        if ("200".equals(code)){
            getP().getShoppingCarList();
            RxToast.success(desc);
        }else {
            RxToast.warning(desc);
        }
    }
}
