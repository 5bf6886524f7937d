/*
 * Shows one shared post with its banner, text, linked products and comments. initData requests
 * details for the "goodShareId" extra and builds a comment list whose header comes from
 * initHeaderFirst. That header holds a banner pager with picture and video tabs, the post text and
 * a product list. The presenter's reply arrives in getFindTalkDetailsResult, which on code "200"
 * fills the banner via showBeanner, then the title, time and product rows. Those steps write to
 * header views, so they rely on initHeaderFirst having built the header by the time the reply is
 * handled.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.DiscoveryDetailsCommentAdapter;
import com.example.jiuguodian.adapter.GoodsDetailBannerAdapager;
import com.example.jiuguodian.bean.DiscoveryVideoCommentBean;
import com.example.jiuguodian.bean.FindTalkDetailsBean;
import com.example.jiuguodian.bean.TalkShopListAdapter;
import com.example.jiuguodian.persenter.PFindDetailsA;
import com.example.jiuguodian.utils.view.LoopViewPager;

import java.util.ArrayList;
import java.util.List;

public class FindDetailsActivity extends XActivity<PFindDetailsA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.finder_img)
    ImageView finderImg;
    @BindView(R.id.finder_name)
    TextView finderName;
    @BindView(R.id.finder_zhu)
    TextView finderZhu;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    @BindView(R.id.comment_text)
    EditText commentText;
    @BindView(R.id.comment_submit)
    TextView commentSubmit;

    /**
     * Starts empty and is handed to DiscoveryDetailsCommentAdapter as its rows.
     */
    private List<DiscoveryVideoCommentBean.DataSetBean.ListBean> stringList = new ArrayList<>();


    private View viewNull;
    private ImageView bannerVideoText, bannerPictureText;
    private TextView bannerText;
    private LoopViewPager banner;
    private GoodsDetailBannerAdapager goodsDetailBannerAdapager;

    /**
     * Receives every resource URL in showBeanner, then is reordered so entries ending in "m3u8"
     * come first, followed by the rest.
     */
    private List<String> homePageList = new ArrayList<>();
    private TextView talkText, talkTime;
    private RecyclerView headRecycle;
    /**
     * Initial, empty rows of talkShopListAdapter; later rows arrive through replaceData in
     * getFindTalkDetailsResult.
     */
    private List<FindTalkDetailsBean.ShareSkuListBean> shareSkuListBeans = new ArrayList<>();
    private TalkShopListAdapter talkShopListAdapter;
    private View headerView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_find_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        // The details request is sent before the list and header are set up; its answer is handled
        // in getFindTalkDetailsResult.
        String id = getIntent().getStringExtra("goodShareId");
        getP().getFindFetails(id);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        DiscoveryDetailsCommentAdapter discoveryAdapter = new DiscoveryDetailsCommentAdapter(R.layout.item_dialog_comment_list, stringList);
        listRecyclerView.setAdapter(discoveryAdapter);
        initHeaderFirst();
        // Comes after initHeaderFirst because headerView is null until that method inflates it.
        discoveryAdapter.addHeaderView(headerView);

    }

    private void initHeaderFirst() {
        headerView = View.inflate(context, R.layout.header_find_details, null);
        banner = headerView.findViewById(R.id.banner);
        bannerText = headerView.findViewById(R.id.banner_text);
        bannerVideoText = headerView.findViewById(R.id.banner_video_text);
        viewNull = headerView.findViewById(R.id.view_null);
        bannerPictureText = headerView.findViewById(R.id.banner_picture_text);
        talkText = headerView.findViewById(R.id.talk_text);
        talkTime = headerView.findViewById(R.id.talk_time);
        // The lookup is scoped to headerView, so this finds the header's own list_recyclerView,
        // not the activity's listRecyclerView that shares the id.
        headRecycle = headerView.findViewById(R.id.list_recyclerView);

        // The two tab views live in the inflated header, outside @OnClick's reach, so they are
        // routed to onViewClicked here.
        bannerPictureText.setOnClickListener(this::onViewClicked);
        bannerVideoText.setOnClickListener(this::onViewClicked);

        headRecycle.setLayoutManager(new LinearLayoutManager(context));
        talkShopListAdapter = new TalkShopListAdapter(R.layout.item_finished_shop_list, shareSkuListBeans);
        headRecycle.setAdapter(talkShopListAdapter);
        talkShopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads spuId from the adapter's current rows, which after a result are the
                // shareSkuList from replaceData, and opens ShopDetailsActivity with it as "spuId".
                String spuId = talkShopListAdapter.getData().get(position).getSpuId();
                Router.newIntent(context).putString("spuId", spuId).to(ShopDetailsActivity.class).launch();
            }
        });

    }


    @Override
    public PFindDetailsA newP() {
        return new PFindDetailsA();
    }


    @OnClick({R.id.iv_back, R.id.finder_zhu, R.id.comment_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;

            // The picture tab maps to page 1 and the video tab to page 0, matching onPageSelected,
            // which treats page 0 as the video page and sets the same tab states again.
            case R.id.banner_picture_text:
                /**图片的点击事件*/
                bannerVideoText.setActivated(false);
                bannerPictureText.setActivated(true);
                banner.setCurrentItem(1);//Viewpage跳转
                break;

            case R.id.banner_video_text:
                /**视频的点击事件*/
                bannerVideoText.setActivated(true);

                bannerPictureText.setActivated(false);
                banner.setCurrentItem(0);//Viewpage跳转
                break;
        }
    }

    public void getFindTalkDetailsResult(FindTalkDetailsBean findTalkDetailsBean) {
        // Only code "200" updates the screen; any other code leaves the header unchanged and shows
        // nothing.
        if ("200".equals(findTalkDetailsBean.getCode())) {
            showBeanner(findTalkDetailsBean);
            FindTalkDetailsBean.GoodShareBean good = findTalkDetailsBean.getGoodShare();
            // The share's title fills both finderName in the activity layout and talkText in the
            // header.
            finderName.setText(good.getTitle());
            talkText.setText(good.getTitle());
            talkTime.setText(good.getCreateTime());
            List<FindTalkDetailsBean.ShareSkuListBean> shareSkuList = findTalkDetailsBean.getShareSkuList();
            // replaceData swaps the product rows, and the row click listener reads spuId from this
            // same data.
            talkShopListAdapter.replaceData(shareSkuList);
        }
    }

    private void showBeanner(FindTalkDetailsBean homePageBean) {
        List<String> resourcesList = homePageBean.getResourcesList();


        final ArrayList<String> videoList = new ArrayList<>();
        // Every URL is appended to homePageList without clearing it first, so each call adds to
        // whatever the list already holds.
        for (int i = 0; i < resourcesList.size(); i++) {
            homePageList.add(resourcesList.get(i));
        }
        // This bundle, holding "a" set to false, is sent as the "isvideo" extra when a banner page
        // is tapped.
        final Bundle bundle = new Bundle();
        bundle.putBoolean("a", false);
        // Starts with the video tab and view_null hidden and the picture tab marked active.
        bannerVideoText.setVisibility(View.GONE);
        viewNull.setVisibility(View.GONE);
        bannerPictureText.setActivated(true);
        // Each entry not ending in "m3u8" is moved to videoList, and i-- re-checks the slot the
        // next entry shifts into. For example, [a.jpg, b.m3u8, c.jpg] leaves homePageList as
        // [b.m3u8] and videoList as [a.jpg, c.jpg]; after addAll, homePageList becomes [b.m3u8,
        // a.jpg, c.jpg].
        for (int i = 0; i < homePageList.size(); i++) {
            String s = homePageList.get(i);
            if (!s.endsWith("m3u8")) {
                videoList.add(homePageList.remove(i));
                i--;
            }
        }
        homePageList.addAll(videoList);
        // The pager adapter gets only videoList, the entries that do not end in "m3u8"; the
        // reordered homePageList is not passed on.
        goodsDetailBannerAdapager = new GoodsDetailBannerAdapager(context, videoList);
        banner.setAdapter(goodsDetailBannerAdapager);
        goodsDetailBannerAdapager.setImageViewOncli(new GoodsDetailBannerAdapager.setImageViewOncli() {
            @Override
            public void setOnDian(int position) {
                // A tap on a banner page opens ShowWebImageActivity with videoList and the tapped
                // position, so both sides index the same list.
                Router.newIntent(context)
                        .putBundle("isvideo", bundle)
                        .putStringArrayList("homePageList", videoList)
                        .putInt("position", position)
                        .to(ShowWebImageActivity.class)
                        .launch();

            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Logs the scroll offset at error level on every scroll callback.
                Log.e("positionOffset", positionOffset + "");
            }

            @Override
            public void onPageSelected(int position) {


                // The counter uses videoList size minus one, so with three banner pages, page 2
                // reads "2/2".
                bannerText.setText(position + "/" + (videoList.size() - 1));

                // Page 0 hides the counter and marks the video tab active; every other page shows
                // the counter and marks the picture tab.
                if (position == 0) {
                    bannerText.setVisibility(View.GONE);
                    bannerVideoText.setActivated(true);
                    bannerPictureText.setActivated(false);
                } else {
                    bannerText.setVisibility(View.VISIBLE);
                    bannerVideoText.setActivated(false);
                    bannerPictureText.setActivated(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

}
