/*
 * Binds a discovery detail comment the same way as the main comment list, but without like data:
 * the like count view and the heart icon are hidden on every bind. The creation time is parsed
 * with the pattern "yyyy-MM-dd HH:mm:ss" and shown as a relative label from this class's own
 * getTimeFormatText. Glide loads the avatar, and ll_zan is still registered as a child click
 * target for the host's listener.
 */
package com.example.jiuguodian.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.DiscoveryVideoCommentBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

// 发现详情的评论适配器
public class DiscoveryDetailsCommentAdapter extends BaseQuickAdapter<DiscoveryVideoCommentBean.DataSetBean.ListBean, BaseViewHolder> {
    public DiscoveryDetailsCommentAdapter(int layoutResId, @Nullable List<DiscoveryVideoCommentBean.DataSetBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoveryVideoCommentBean.DataSetBean.ListBean item) {
        helper.setText(R.id.nick_name, item.getNickName());
        helper.setText(R.id.comment_text, item.getText());
        // GONE rather than INVISIBLE, so the count takes no space in the row.
        helper.getView(R.id.comment_count).setVisibility(View.GONE);

        ImageView imageView = helper.getView(R.id.commnet_icon);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // On a ParseException the trace is printed and date stays null, which leaves the time
            // label null.
            date = simpleDateFormat.parse(item.getCreateTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.time, getTimeFormatText(date));
        Glide.with(mContext).load(item.getHeadPortrait()).dontAnimate().into(imageView);
        helper.addOnClickListener(R.id.ll_zan);


        //点赞的状态
        ImageView iv_img= helper.getView(R.id.zan_img);
        // Hidden on every bind, so a reused row never shows a heart.
        iv_img.setVisibility(View.GONE);
    }

    /**
     * Same thresholds as the main comment list: the first unit the age strictly exceeds wins, with
     * truncating division. An age of 77 hours (277,200,000 ms) is over a day but not over 31 days,
     * so 277,200,000 / 86,400,000 = 3 gives "3天前". Because the tests are strict, an age of exactly
     * 24 hours is not over a day and reads "24小时前".
     */
    public static String getTimeFormatText(Date date) {
        long minute = 60 * 1000;// 1分钟
        long hour = 60 * minute;// 1小时
        long day = 24 * hour;// 1天
        long month = 31 * day;// 月
        long year = 12 * month;// 年

        if (date == null) {
            return null;
        }
        long diff = new Date().getTime() - date.getTime();
        long r = 0;
        if (diff > year) {
            r = (diff / year);
            return r + "年前";
        }
        if (diff > month) {
            r = (diff / month);
            return r + "个月前";
        }
        if (diff > day) {
            r = (diff / day);
            return r + "天前";
        }
        if (diff > hour) {
            r = (diff / hour);
            return r + "小时前";
        }
        if (diff > minute) {
            r = (diff / minute);
            return r + "分钟前";
        }
        return "刚刚";
    }
}
