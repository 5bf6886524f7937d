/*
 * Full-screen image browser fed by a list of URLs in the intent. Entries ending in "m3u8" are
 * dropped. The rest go to a pager, with a "current / total" label above it. A boolean inside the
 * "isvideo" bundle changes how the incoming "position" is read. For video sources it is taken as
 * already one-based over the list, and otherwise as a zero-based index. Either way the shown
 * number stays one more than the pager item, and the page listener keeps that true after each
 * swipe.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.ShowImagesViewPagerAdapter;
import com.example.jiuguodian.persenter.PShowWebImageA;
import com.example.jiuguodian.utils.view.HackyViewPager;

import java.util.ArrayList;

public class ShowWebImageActivity extends XActivity<PShowWebImageA> {

    @BindView(R.id.showImages)
    HackyViewPager showImages_vp;
    @BindView(R.id.iv_back_show_images)
    ImageView iv_back_show_images;
    @BindView(R.id.images_sum)
    TextView images_sum;
    @BindView(R.id.images_which)
    TextView images_which;
    /**
     * Only the filtered URLs, in their original order, so a pager index points at this list and
     * not at the intent's list.
     */
    private ArrayList<String> showImages = new ArrayList<>();
    private int postion;
    private ShowImagesViewPagerAdapter showImagesViewPagerAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);//禁止左划返回
        Bundle isvideo = getIntent().getBundleExtra("isvideo");
        // The caller must put a bundle under "isvideo" with key "a". The list under "homePageList"
        // must also be present, since both are dereferenced without a null check.
        boolean isVideo = isvideo.getBoolean("a");
        postion = getIntent().getIntExtra("position", -1);

        ArrayList<String> listImages = getIntent().getStringArrayListExtra("homePageList");
        filtrationNoImage(listImages);
        images_sum.setText(showImages.size() + "");//对图片总数进行赋值
        // Worked example: isVideo with position 3 shows "3" and opens item 2; not video with
        // position 0 shows "1" and opens item 0.
        if (isVideo) {
            images_which.setText(postion + "");
        } else {
            images_which.setText(postion + 1 + "");
        }
        showImagesViewPagerAdapter = new ShowImagesViewPagerAdapter(showImages, context);
        showImages_vp.setAdapter(showImagesViewPagerAdapter);
        if (isVideo) {
            showImages_vp.setCurrentItem(postion-1);
        } else {
            showImages_vp.setCurrentItem(postion);
        }
        showImages_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The callback index is zero-based, so adding 1 keeps the label consistent with
                // the numbering set above.
                images_which.setText(i + 1 + "");

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    // Drops m3u8 (video stream) entries, keeping only images
    private void filtrationNoImage(ArrayList<String> listImages) {
        for (int i = 0; i < listImages.size(); i++){
            String path = listImages.get(i);
            // The match is case-sensitive and anchored at the end, so "a.M3U8" or "a.m3u8?x=1"
            // would be kept as an image.
            if (!path.endsWith("m3u8")){
                showImages.add(path);
            }
        }
    }

    @Override
    public PShowWebImageA newP() {
        return new PShowWebImageA();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_show_images;
    }


    @OnClick(R.id.iv_back_show_images)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back_show_images) {
            Router.pop(context);
        }
    }

}
