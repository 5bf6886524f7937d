/*
 * Binds each followed entry by loading its logo as the row image and setting its name. It then
 * registers the cancel button, image and name as child clicks so the host can handle them.
 */
package com.example.jiuguodian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.MyAttentionListBean;

import java.util.List;

public class MyAttentionAdapter extends BaseQuickAdapter<MyAttentionListBean.CollectListBean, BaseViewHolder> {

    public MyAttentionAdapter(int layoutResId, List<MyAttentionListBean.CollectListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAttentionListBean.CollectListBean item) {
        ImageView imgBg = helper.getView(R.id.img_bg);
        Glide.with(mContext).load(item.getLogo()).dontAnimate().into(imgBg);
        helper.setText(R.id.tv_name, item.getName());

        // Separate ids let the host tell a cancel tap from a tap that opens the entry, using the
        // view id passed to the child-click listener.
        helper.addOnClickListener(R.id.cancel_attention);
        helper.addOnClickListener(R.id.img_bg);
        helper.addOnClickListener(R.id.tv_name);
    }
}
