/*
 * Profile page for one member, whose id arrives as the intent extra "memberId". initData starts
 * the presenter's request and looks up the views by id. getPersonalCenterResult then fills in the
 * avatar, nickname, counts and follow label, plus a three-column grid of the member's shared
 * resources. Both ways out, the back icon and a tap on a grid item, finish the activity with
 * result code 8, and a grid tap also returns its "videoUrl".
 */
package com.example.jiuguodian.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.HomepageAdapter;
import com.example.jiuguodian.bean.PersonalCenterBean;
import com.example.jiuguodian.persenter.PHomepage;
import com.example.jiuguodian.utils.Logger;

public class HomepageActivity extends XActivity<PHomepage> implements View.OnClickListener {

    /**
     * These views are found by id in initData rather than bound by annotation.
     */
    private ImageView ivBack;
    private ImageView ivBackground;
    private ImageView ivHeadPortrait;
    private TextView tvNickName;
    private TextView tvGansCount;
    private TextView tvsFans;
    private TextView tvoodShareResourcesCount;
    private RecyclerView rvHome;

    @Override
    public PHomepage newP() {
        return new PHomepage();
    }


    private static void setOnClickGoodShare() {


    }


    @Override
    public void initData(Bundle savedInstanceState) {

        // A missing extra gives null, and that null is passed to the presenter as it is.
        String memberId = getIntent().getStringExtra("memberId");
        //请求数据
        getP().getPersonalCenter(memberId);

        ivBack = findViewById(R.id.imageView5);
        ivBackground = findViewById(R.id.imageView3);
        ivHeadPortrait = findViewById(R.id.imageView6);
        tvNickName = findViewById(R.id.textView14);
        tvGansCount = findViewById(R.id.textView8);
        tvsFans = findViewById(R.id.textView11);
        tvoodShareResourcesCount = findViewById(R.id.textView15);
        rvHome = findViewById(R.id.home_rv);


        // The background starts out with the same drawable as the back icon.
        ivBackground.setImageDrawable(ivBack.getDrawable());
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView5:
                Intent resume = new Intent();
                // Uses the same result code 8 as the grid-item path, but this intent carries
                // "resume" instead of "videoUrl".
                setResult(8, resume);
                resume.putExtra("resume", "resume");
                Router.pop(context);
                break;
            default:
                break;

        }
    }


    public void getPersonalCenterResult(PersonalCenterBean result) {

        String code = result.getCode();
        Logger.d("RYQ_LOG 发现 店铺介绍 -> 跳转123456 code = %s", code);
        // Only code "200" fills the page; any other code changes nothing.
        if ("200".equals(code)) {
            PersonalCenterBean.Members members = result.getMembers();
            Logger.d("RYQ_LOG 发现 店铺介绍 -> 跳转 nickName = %s", members.getNickName());
            // Avatars are cropped to a circle, and a failed load shows the error drawable instead.
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                    .error(R.drawable.ic_error_outline_white_48dp);  // 图片加载失败显示

            Glide.with(this)
                    .load(members.getHeadPortrait())
                    .apply(options)  // 头像部分的裁切方式
                    .into(ivHeadPortrait);  // 设置成功显示的ImageView

            // The four text views are filled only when all of them were found in the layout.
            if (tvNickName != null && tvGansCount != null && tvsFans != null && tvoodShareResourcesCount != null) {
                tvNickName.setText(members.getNickName());
                tvGansCount.setText(members.getFansCount());

                // A fans value of null or "1" shows 关注; anything else, such as "0", shows 取关.
                if (members.getFans() == null || members.getFans().equals("1")) {
                    tvsFans.setText("关注");
                } else {
                    tvsFans.setText("取关");
                }

                // For example, a count of 5 shows as "5作品".
                tvoodShareResourcesCount.setText(result.getGoodShareResourcesCount() + "作品");
            }



            // The grid shows three items per row.
            rvHome.setLayoutManager(new GridLayoutManager(this, 3));
            HomepageAdapter adapter = new HomepageAdapter();
            adapter.submitList(result.getGoodShareResourcesList());

            rvHome.setAdapter(adapter);


            // The first item's id is only logged, and an empty list skips the logging.
            if (!result.getGoodShareResourcesList().isEmpty()) {
                Logger.d("RYQ_LOG 发现 店铺介绍 -> 跳转 goodShareId = %s", ((PersonalCenterBean.GoodShareResourcesBean) result.getGoodShareResourcesList().get(0)).getGoodShareId());
            }

            // Tapping an item hands its video URL back to the caller with result code 8 and closes
            // this page.
            adapter.setIOnClickGoodShareListener(videoUrl -> {
                Intent intent = new Intent();
                intent.putExtra("videoUrl", videoUrl);
                setResult(8, intent);
                Router.pop(context);
            });
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_home_page;
    }
}
