/*
 * Binds a find-feed video card: title, cover, the poster's avatar in a round and a square view,
 * and a follow button driven by the collect flag. Taps on the introduce icon skip the adapter's
 * child-click mechanism and go straight to a FindCallback with the item's goodShareId; the host
 * sets that callback through setIFindCallback. The two avatar views, share and follow are
 * registered as child clicks for the host's child-click listener.
 */
package com.example.jiuguodian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.FindVideoListBean;
import com.example.jiuguodian.utils.Logger;

import java.util.List;

// 集成 BaseQuickAdapter
public class FindVideoAdapter extends BaseQuickAdapter<FindVideoListBean.DataSetBean.ListBean, BaseViewHolder> {

    /**
     * Optional; while it is null, taps on the introduce icon do nothing.
     */
    private FindCallback IFindCallback;
    /**
     * Holds the introduce view of whichever row was bound last; each bind overwrites it.
     */
    private ImageView findIntroduce;

    public void setIFindCallback(FindCallback IFindCallback) {
        this.IFindCallback = IFindCallback;
    }

    public FindVideoAdapter(int layoutResId, @Nullable List<FindVideoListBean.DataSetBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindVideoListBean.DataSetBean.ListBean item) {


        findIntroduce = helper.getView(R.id.find_introduce);
        // A new listener replaces the old one on every bind, so the captured item always matches
        // the row now shown.
        findIntroduce.setOnClickListener(v -> {
            // The field is read at tap time, so a callback set after binding is still reached.
            FindCallback callback = IFindCallback;
            if (callback != null){
                callback.onFindIntroduce(item.getGoodShareId());
            }

        });

        TextView title = helper.getView(R.id.tv_title);
        title.setText(item.getTitle());
        Logger.d("发现 适配器 spuId = %s",item.getMemberId());
        Logger.d("发现列表设置文字：%s",item.getMemberId());
        //取 头像 封面
        ImageView ivFrameFirst = helper.getView(R.id.iv_frame_first);
        Glide.with(mContext).load(item.getCoverUrl()).dontAnimate().into(ivFrameFirst);
        ImageView findDetails = helper.getView(R.id. find_details);
        ImageView findDetails2 = helper.getView(R.id. find_details2);
        Logger.d("头像 2 = %s",item.getHeadPortrait()) ;

        // Same avatar twice: circle-cropped in find_details, uncropped in find_details2.
        Glide.with(mContext).load(item.getHeadPortrait()).dontAnimate().apply(new RequestOptions().circleCrop()).into(findDetails);
        Glide.with(mContext).load(item.getHeadPortrait()).dontAnimate().into(findDetails2);

        ImageView findAttention = helper.getView(R.id.find_attention);
        // 0 shows the follow button and 1 hides it; other values keep the reused row's state.
        if (item.getIsCollect() == 0){
            findAttention.setVisibility(View.VISIBLE);
        }else if (item.getIsCollect() == 1){
            findAttention.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.find_details);
        helper.addOnClickListener(R.id.find_details2);
        helper.addOnClickListener(R.id.find_share);
        helper.addOnClickListener(R.id.find_attention);


    }

    /**
     * Receives the goodShareId of the row whose introduce icon was tapped.
     */
    public interface FindCallback{
        void onFindIntroduce(String GoodShareId);
    }
}
