/*
 * Binds each main comment into a row with nickname, text, like count, avatar, a relative time
 * label and a heart icon showing whether the viewer liked it. The creation time string is parsed
 * with the pattern "yyyy-MM-dd HH:mm:ss" and passed to getTimeFormatText, which turns the gap to
 * the current clock into a coarse "N units ago" label. Taps on ll_zan are registered as child
 * clicks, so the owning screen receives them, with the row position, through the adapter's
 * child-click listener.
 */
package com.example.jiuguodian.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.MainCommentBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommentMainAdapter1 extends BaseQuickAdapter<MainCommentBean.DataSetBean.ListBean, BaseViewHolder> {
    public CommentMainAdapter1(int layoutResId, @Nullable List<MainCommentBean.DataSetBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainCommentBean.DataSetBean.ListBean item) {

        helper.setText(R.id.nick_name, item.getNickName());
        helper.setText(R.id.comment_text, item.getText());
        // Concatenating with an empty string turns the like count into text for setText.
        helper.setText(R.id.comment_count, item.getLikes()+"");
        ImageView imageView = helper.getView(R.id.commnet_icon);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;

        try {
            // A string that doesn't match the pattern throws ParseException, which is only
            // printed, so date stays null and the time label gets null from getTimeFormatText.
            date = simpleDateFormat.parse(item.getCreateTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.time, getTimeFormatText(date));
        // dontAnimate skips Glide's fade, so a reused row swaps avatars at once.
        Glide.with(mContext).load(item.getHeadPortrait()).dontAnimate().into(imageView);
        helper.addOnClickListener(R.id.ll_zan);

        //点赞的状态 0未喜欢 1已喜欢
        ImageView iv_img= helper.getView(R.id.zan_img);

        // Only 0 and 1 are handled; any other value leaves the background the reused row already
        // had.
        if(item.getIsLike() == 0){
            iv_img.setBackgroundResource(R.mipmap.iv_unxin);
        }else if(item.getIsLike() == 1){
            iv_img.setBackgroundResource(R.mipmap.iv_xin);
        }

    }

    /**
     * Picks the first unit, from largest down, that the age strictly exceeds and divides by it,
     * truncating; e.g. an age of 5,400,000 ms (90 minutes) is not over a day but is over an hour,
     * so 5,400,000 / 3,600,000 = 1 gives "1小时前". A month counts as 31 days and a year as 12 such
     * months, 372 days. Ages of one minute or less, including future dates whose difference is
     * negative, return "刚刚"; a null date returns null.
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
