/*
 * Pages through the picture URLs for ViewPager, one full-size ImageView per page. FIT_CENTER
 * scales the whole picture to fit, and the black background fills the space left around it. Each
 * page view is added in instantiateItem, removed in destroyItem, and used as its own key, which
 * isViewFromObject checks by identity. No taps are handled.
 */
package com.example.jiuguodian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 查看大图: one whole picture per page on black.
 */
public class ShowImagesViewPagerAdapter extends PagerAdapter {

    /**
     * Read on every getCount call; a change to this list needs notifyDataSetChanged before
     * ViewPager lays out again.
     */
    private ArrayList<String> images;
    private Context context;

    public ShowImagesViewPagerAdapter(ArrayList<String> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        Glide.with(context).load(images.get(position)).dontAnimate().into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
