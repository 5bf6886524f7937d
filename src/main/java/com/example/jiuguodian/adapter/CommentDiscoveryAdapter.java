/*
 * Binds one comment per row: the name, the text, the like count, the avatar loaded through Glide,
 * and an age text made by CommentMainAdapter1.getTimeFormatText from the parsed createTime. The
 * like picture is chosen again on every bind. A change to the like state therefore shows only
 * after the bean is updated and the row is refreshed.
 */
package com.example.jiuguodian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.DiscoveryVideoCommentBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 探店视频评论框: one comment per row with its like mark and count; ll_zan goes to the item-child
 * click listener.
 */
public class CommentDiscoveryAdapter extends BaseQuickAdapter<DiscoveryVideoCommentBean.DataSetBean.ListBean, BaseViewHolder> {

    public CommentDiscoveryAdapter(int layoutResId, List<DiscoveryVideoCommentBean.DataSetBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoveryVideoCommentBean.DataSetBean.ListBean item) {
        helper.setText(R.id.nick_name, item.getNickName());
        helper.setText(R.id.comment_text, item.getText());
        helper.setText(R.id.comment_count, item.getLikes() + "");
        ImageView imageView = helper.getView(R.id.commnet_icon);
        // Stays null when createTime does not match yyyy-MM-dd HH:mm:ss, for example a value with
        // no seconds part. The parse error is only printed, and getTimeFormatText then receives
        // null.
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getCreateTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.time, CommentMainAdapter1.getTimeFormatText(date));
        Glide.with(mContext).load(item.getHeadPortrait()).dontAnimate().into(imageView);
        helper.addOnClickListener(R.id.ll_zan);

        //点赞的状态 0未喜欢 1已喜欢
        ImageView zanImg = helper.getView(R.id.zan_img);
        // Any isLike other than 1 shows the empty heart.
        zanImg.setBackgroundResource(item.getIsLike() == 1 ? R.mipmap.iv_xin : R.mipmap.iv_unxin);
    }
}
