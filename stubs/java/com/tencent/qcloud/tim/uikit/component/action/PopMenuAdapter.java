// Stand-in for TUIKit's PopMenuAdapter (not served here): a ListView adapter showing each action's icon and name.
package com.tencent.qcloud.tim.uikit.component.action;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class PopMenuAdapter extends BaseAdapter {
    private List<PopMenuAction> mDataSource = new ArrayList<>();

    public void setDataSource(List<PopMenuAction> dataSource) {
        mDataSource = dataSource;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataSource.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = ScreenUtil.getPxByDp(12);
            row.setPadding(padding, padding, padding, padding);
            int iconSize = ScreenUtil.getPxByDp(24);
            row.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView name = new TextView(parent.getContext());
            name.setTextColor(Color.parseColor("#333333"));
            name.setPadding(padding, 0, 0, 0);
            row.addView(name);
        }
        PopMenuAction action = mDataSource.get(position);
        ((ImageView) row.getChildAt(0)).setImageResource(action.iconResId);
        ((TextView) row.getChildAt(1)).setText(action.getActionName());
        return row;
    }
}
