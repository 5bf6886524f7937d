/*
 * Puts each comment string into comment_text of its own row; the rows carry no author, time or tap
 * target.
 */
package com.example.jiuguodian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;

import java.util.List;

/**
 * 店铺详情 评论: one comment text per row.
 */
public class ShopDetailsCommentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShopDetailsCommentAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.comment_text, item);
    }
}
