/*
 * Pages through the picture URLs for ViewPager. instantiateItem builds a centre-cropped ImageView
 * for each page, loads the URL with Glide and adds the view to the container; destroyItem removes
 * it again. The view itself is the page's key, which isViewFromObject compares by identity. A tap
 * calls setOnDian with the page index when a listener is set.
 */
package com.example.jiuguodian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 商品详情 轮播图: one picture per page; a tap reports the page through setImageViewOncli.
 */
public class GoodsDetailBannerAdapager extends PagerAdapter {

    private Context context;
    /**
     * Read on every getCount call; changing its size needs notifyDataSetChanged, or ViewPager
     * throws on the count mismatch.
     */
    private List<String> list;
    private setImageViewOncli imageViewOncli;

    public GoodsDetailBannerAdapager(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setImageViewOncli(setImageViewOncli imageViewOncli) {
        this.imageViewOncli = imageViewOncli;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(list.get(position)).dontAnimate().into(imageView);
        // The lambda keeps this page's position, which stays correct because each page gets its
        // own new ImageView.
        imageView.setOnClickListener(v -> {
            if (imageViewOncli != null) {
                imageViewOncli.setOnDian(position);
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface setImageViewOncli {
        void setOnDian(int position);
    }
}
