package com.example.jiuguodian.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.AppraiseDetailsBean;

import java.util.List;

/**
 * 评价: one goods of the order per row. The stars and the text typed go straight into the bean, so
 * the screen submits the adapter's data as it stands.
 */
public class AppraiseAdapter extends BaseQuickAdapter<AppraiseDetailsBean.OrderSkuListBean, BaseViewHolder> {

    public AppraiseAdapter(int layoutResId, List<AppraiseDetailsBean.OrderSkuListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppraiseDetailsBean.OrderSkuListBean item) {
        ImageView shopImg = helper.getView(R.id.shop_img);
        Glide.with(mContext).load(item.getMasterResourcesUrl()).dontAnimate().into(shopImg);
        helper.setText(R.id.shop_name, item.getSpuName());

        RatingBar ratingBar = helper.getView(R.id.appraise_bar);
        // Listeners are cleared before the recycled row shows this bean, so they never write into
        // the bean of the row shown before.
        ratingBar.setOnRatingBarChangeListener(null);
        String barNumber = item.getAppraiseBarNumber();
        ratingBar.setRating(barNumber == null ? 0 : Float.parseFloat(barNumber));
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> item.setAppraiseBarNumber(String.valueOf((int) rating)));

        EditText appraiseText = helper.getView(R.id.appraise_text);
        if (appraiseText.getTag() instanceof TextWatcher) {
            appraiseText.removeTextChangedListener((TextWatcher) appraiseText.getTag());
        }
        appraiseText.setText(item.getAppraiseText());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setAppraiseText(s.toString());
            }
        };
        appraiseText.addTextChangedListener(watcher);
        appraiseText.setTag(watcher);
    }
}
