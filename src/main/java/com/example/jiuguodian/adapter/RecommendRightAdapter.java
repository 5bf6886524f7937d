/*
 * Binds the right column of the recommend screen. Each row shows a second-level category name and
 * a three-column grid of its third-level categories. A tap on a third-level cell stores that
 * category's id in Constant.SHOP_CLASSIFY_THREE_ID and opens ShopVideoActivity through Router,
 * passing the category name, a fixed title, empty shop and SPU ids, and the videoSex preference.
 */
package com.example.jiuguodian.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.GoodsTypeDetailsBean;
import com.example.jiuguodian.ui.ShopVideoActivity;
import com.example.jiuguodian.utils.Logger;

import java.util.List;

/**
 * 推荐购 右侧 二级adapter
 */
public class RecommendRightAdapter extends BaseQuickAdapter<GoodsTypeDetailsBean.CategoryListBeanX, BaseViewHolder> {

    /**
     * The Activity given to Router to start ShopVideoActivity.
     */
    private Activity activity;

    public RecommendRightAdapter(int layoutResId, List<GoodsTypeDetailsBean.CategoryListBeanX> data,Activity activity) {
        super(layoutResId, data);
        this.activity=activity;
    }


    @Override
    protected void convert(BaseViewHolder holder, GoodsTypeDetailsBean.CategoryListBeanX bean) {
        holder.setText(R.id.er_goods_type,bean.getCategoryName());
        RecyclerView erJiRecyclerView=holder.getView(R.id.er_goods_recycler);
        // A new three-column layout manager and child adapter are built on each bind, so recycled
        // rows show only the current bean's third-level list.
        erJiRecyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        RecommendRightErJiAdapter rightErJiAdapter=new RecommendRightErJiAdapter(R.layout.item_recommend_right_erji,bean.getCategoryList());
        erJiRecyclerView.setAdapter(rightErJiAdapter);
        rightErJiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.d(" ");
                // The id goes into a static field, so each tap overwrites the value left by the
                // last one before the next screen is opened.
                Constant.SHOP_CLASSIFY_THREE_ID= ((GoodsTypeDetailsBean.CategoryListBeanX.CategoryListBean)rightErJiAdapter.getData().get(position)).getId();
                Logger.d("分类选择 点击三级条目 %s", position);
                // videoSex is read from SharedPref with the default "0", so a user who never set
                // it gets "0" in the intent.
                Router.newIntent(activity)
                        .putString("storeName", ((GoodsTypeDetailsBean.CategoryListBeanX.CategoryListBean)rightErJiAdapter.getData().get(position)).getCategoryName())
                        .putString("name", "分类选择")
                        .putString("shopId", "")
                        .putString("spuId", "")
                        .putString("videoSex", SharedPref.getInstance().getString("videoSex","0"))
                        .to(ShopVideoActivity.class)
                                .launch();
                // Reads the preference again only to log it; the intent already holds its own
                // copy.
                Logger.d("分类选择 取videoSex = %s",SharedPref.getInstance().getString("videoSex","0"));
            }
        });
    }
}
