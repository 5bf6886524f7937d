package com.example.jiuguodian.adapter;

import com.example.jiuguodian.bean.MainCommentBean;

import java.util.List;

/**
 * 视频评论框: the same comment rows as CommentMainAdapter1, under the name the video and find
 * screens use.
 */
public class CommentMainAdapter extends CommentMainAdapter1 {

    public CommentMainAdapter(int layoutResId, List<MainCommentBean.DataSetBean.ListBean> data) {
        super(layoutResId, data);
    }
}
