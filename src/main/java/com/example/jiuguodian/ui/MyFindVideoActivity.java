package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.MyFindListBean;
import com.example.jiuguodian.persenter.PMyFindVideo;

import java.util.List;

/**
 * Video of one of the member's own posts: loads the member's post list and shows the post at the
 * "position" extra that MyFindListActivity2 passes on a tap.
 */
public class MyFindVideoActivity extends XActivity<PMyFindVideo> {

    private JzvdStd findJz;
    private TextView findContent;
    private int position;

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);//禁止左划返回
        position = getIntent().getIntExtra("position", 0);
        TextView tvTittle = findViewById(R.id.tv_tittle);
        tvTittle.setText("我的发现");
        findViewById(R.id.iv_back).setOnClickListener(v -> Router.pop(context));
        findJz = findViewById(R.id.find_jz);
        findContent = findViewById(R.id.find_content);
        getP().getMyFindList();
    }

    @Override
    public PMyFindVideo newP() {
        return new PMyFindVideo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_find_video;
    }

    public void getMyFindResult(MyFindListBean myFindListBean) {
        List<MyFindListBean.GoodShareListBean> goodShareList = myFindListBean.getGoodShareList();
        // A list that changed since the tap may no longer hold the position; nothing is shown then.
        if ("200".equals(myFindListBean.getCode()) && position < goodShareList.size()) {
            MyFindListBean.GoodShareListBean goodShare = goodShareList.get(position);
            findJz.setUp(goodShare.getVideoUrl(), "");
            Glide.with(this).load(goodShare.getResourcesUrl()).into(findJz.posterImageView);
            findContent.setText(goodShare.getContent());
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves full screen first when the player is in it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
