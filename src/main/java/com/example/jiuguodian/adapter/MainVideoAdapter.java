/*
 * Binds each video list entry to a row by loading its cover into two image views and its logo
 * cropped to a circle. It then switches the follow, live and group-buy badges on or off from
 * string or int flags on the item. Clicks on six child views are registered, so the hosting list's
 * child-click listener receives them with the row position.
 */
package com.example.jiuguodian.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.MainVideoBean;
import com.example.jiuguodian.utils.Logger;
import com.tencent.rtmp.TXVodPlayer;

import java.util.List;
import java.util.Map;

public class MainVideoAdapter extends BaseQuickAdapter<MainVideoBean.BbiFileListBean.ListBean, BaseViewHolder> {
    /**
     * Holds the follow badge of whichever row was bound most recently; every convert call
     * overwrites it.
     */
    private ImageView tvAttaction;
    private String name;
    private TXVodPlayer mVodPlayer;

    public MainVideoAdapter(int layoutResId, List<MainVideoBean.BbiFileListBean.ListBean> data, String name) {
        super(layoutResId, data);
        this.name = name;
    }

    @Override
    public void closeLoadAnimation() {
        super.closeLoadAnimation();
    }

    @Override
    protected void convert(BaseViewHolder helper, MainVideoBean.BbiFileListBean.ListBean item) {
        ImageView good = helper.getView(R.id.iv_frame_first);
        ImageView frameFirst = helper.getView(R.id.frame_first);
        // The same cover URL feeds both views, and dontAnimate makes a recycled row switch images
        // without a crossfade.
        Glide.with(mContext).load(item.getCoverUrl()).dontAnimate().into(good);
        Glide.with(mContext).load(item.getCoverUrl()).dontAnimate().into(frameFirst);
        ImageView tvLogo = helper.getView(R.id.go_introduce);
        Logger.d("实体店 logo = %s", item.getLogo());
        Glide.with(mContext).load(item.getLogo()).dontAnimate().apply(new RequestOptions().circleCrop()).into(tvLogo);

        tvAttaction = helper.getView(R.id.is_attention);
        // Only 0 and 1 are handled, so any other value leaves the badge as the recycled row last
        // had it.
        if (item.getIsCollect() == 0) {
            //未关注
            tvAttaction.setVisibility(View.VISIBLE);
        } else if (item.getIsCollect() == 1) {
            //已关注
            tvAttaction.setVisibility(View.GONE);
        }

        for (Map.Entry<Integer, Integer> a : Constant.saveMap.entrySet()) {
            // Every entry of the shared Constant.saveMap is written to the debug log on each bind,
            // so large maps add logging cost per row.
            Logger.d("城市推荐城市：a.getKey() = %s ,a.getValue() = %s", a.getKey(), a.getValue());
            if (a.getValue().equals(item.getLogo())) {

            }
        }

        ImageView isLiving = helper.getView(R.id.go_living);
        String isLive = item.getIsLive();
        // Comparing from the literal side means a null isLive matches neither branch instead of
        // throwing, and the badge keeps its recycled visibility.
        if ("0".equals(isLive)) {
            //未开播
            isLiving.setVisibility(View.GONE);
        } else if ("1".equals(isLive)) {
            //开播
            isLiving.setVisibility(View.VISIBLE);
        }


        ImageView bgTuan = helper.getView(R.id.bg_tuan);
        String spuType = item.getSpuType();
        // The same rule holds here: only "1" and "2" change the group-buy badge, and null or other
        // values leave it untouched.
        if ("1".equals(spuType)) {
            //普通商品
            bgTuan.setVisibility(View.GONE);
        } else if ("2".equals(spuType)) {
            //拼团
            bgTuan.setVisibility(View.VISIBLE);
        }


        // Registering these ids sends their taps to the adapter's child-click listener, where the
        // host tells them apart by view id.
        helper.addOnClickListener(R.id.go_introduce);
        helper.addOnClickListener(R.id.goods_introduce);
        helper.addOnClickListener(R.id.main_comment);
        helper.addOnClickListener(R.id.main_share);
        helper.addOnClickListener(R.id.is_attention);
        helper.addOnClickListener(R.id.go_living);
    }

}
