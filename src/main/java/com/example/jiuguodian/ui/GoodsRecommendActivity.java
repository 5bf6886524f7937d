/*
 * Category picker made of two linked lists: the left list holds top-level categories, and the
 * right list shows the details of the checked one. initData sends the category request and wires
 * both adapters. getShopRecommendResult fills the left list, checks row 0 and requests its
 * details, and getShopRecommendDetailsResult then fills the right list. Tapping another left row
 * moves the check, tracked by oldPosition, and requests that row's details. The back icon closes
 * the screen, and the store text opens RecommendStoreActivity.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.RecommendLeftAdapter;
import com.example.jiuguodian.adapter.RecommendRightAdapter;
import com.example.jiuguodian.bean.GoodsTypeBean;
import com.example.jiuguodian.bean.GoodsTypeDetailsBean;
import com.example.jiuguodian.persenter.PGoodsRecommendA;
import com.example.jiuguodian.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class GoodsRecommendActivity extends XActivity<PGoodsRecommendA> {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.recommend_product)
    TextView recommendProduct;
    @BindView(R.id.recommend_store)
    TextView recommendStore;
    @BindView(R.id.recommend_left_recycler)
    RecyclerView recommendLeftRecycler;
    @BindView(R.id.recommend_right_recycler)
    RecyclerView recommendRightRecycler;

    private RecommendLeftAdapter recommendLeftAdapter;
    private RecommendRightAdapter recommendRightAdapter;
    /**
     * Starts empty as the left adapter's initial data; the real categories arrive later through
     * replaceData.
     */
    private List<GoodsTypeBean.OneCategoryListBean> goodsTypeBeans = new ArrayList<>();
    /**
     * Index of the checked left row; only the left click handler moves it.
     */
    private int oldPosition = 0;
    private List<GoodsTypeDetailsBean.CategoryListBeanX> stringList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_recommend;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Swipe-back is turned off, so a sideways drag does not close the picker.
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        tvTittle.setText("分类选择");

        // Sends the category request; the answer comes back through getShopRecommendResult.
        getP().getShopRecommendList();

        //左边列表
        recommendLeftRecycler.setLayoutManager(new LinearLayoutManager(context));
        recommendLeftAdapter = new RecommendLeftAdapter(R.layout.item_left_city, goodsTypeBeans);
        recommendLeftRecycler.setAdapter(recommendLeftAdapter);
        recommendLeftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Re-tapping the already checked row does nothing, so its details are not fetched
            // twice.
            if (position == oldPosition) {
                return;
            }
            GoodsTypeBean.OneCategoryListBean newBean = recommendLeftAdapter.getData().get(position);
            GoodsTypeBean.OneCategoryListBean oldBean = recommendLeftAdapter.getData().get(oldPosition);
            newBean.setCheck(true);
            oldBean.setCheck(false);
            // Both rows are refreshed, the new one to show its check and the old one to clear it.
            // For example, moving from row 0 to row 2 notifies rows 2 and 0, then sets oldPosition
            // to 2.
            recommendLeftAdapter.notifyItemChanged(position);
            recommendLeftAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;

            // The right list changes only once getShopRecommendDetailsResult runs with the answer.
            getP().getShopRecommendDetails(newBean.getId());

        });


        // 右边列表
        recommendRightRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter also receives the activity itself alongside the layout and the shared list.
        recommendRightAdapter = new RecommendRightAdapter(R.layout.item_recommend_right, stringList, this);
        recommendRightRecycler.setAdapter(recommendRightAdapter);
        // 右边列表点击事件
        recommendRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

            }
        });
    }

    @Override
    public PGoodsRecommendA newP() {
        return new PGoodsRecommendA();
    }

    @OnClick({R.id.iv_back, R.id.recommend_product, R.id.recommend_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Router.pop closes this activity and returns to the previous screen.
                Router.pop(context);
                break;
            case R.id.recommend_store:
                // Opens RecommendStoreActivity without any extras.
                Router.newIntent(context).to(RecommendStoreActivity.class).launch();
                break;
        }
    }


    public void getShopRecommendResult(GoodsTypeBean result) {
        // Any code other than the string "200" leaves the left list as it was.
        if ("200".equals(result.getCode())) {
            List<GoodsTypeBean.OneCategoryListBean> oneCategoryList = result.getOneCategoryList();
            recommendLeftAdapter.replaceData(oneCategoryList);

            // An empty list leaves nothing checked. Checking
            // row 0 matches the initial oldPosition of 0.
            if (!oneCategoryList.isEmpty()) {
                oneCategoryList.get(0).setCheck(true);
                // Row 0's details are requested right away, so the right list fills without a tap.
                getP().getShopRecommendDetails(
                        oneCategoryList.get(0).getId()
                );
            }

        }
    }

    public void getShopRecommendDetailsResult(GoodsTypeDetailsBean result) {
        if ("200".equals(result.getCode())) {
            List<GoodsTypeDetailsBean.CategoryListBeanX> categoryList = result.getCategoryList();
            Logger.d("分类选择 获取到数据 = %s ", categoryList.size());
            // replaceData swaps out the whole right list for the new categories.
            recommendRightAdapter.replaceData(categoryList);
            recommendRightAdapter.notifyDataSetChanged();
        }
    }
}
