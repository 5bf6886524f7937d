/*
 * Stand-in for XDroidMvp's widget.wheel.CommonWheelAdapter (not served here): shows a list of strings as
 * the rows of RxCommonWheel's WheelView.
 */
package cn.droidlover.xdroidmvp.widget.wheel;

import android.content.Context;

import com.vondear.rxui.view.dialog.wheel.AbstractWheelTextAdapter;

import java.util.List;

public class CommonWheelAdapter extends AbstractWheelTextAdapter {
    private final List<String> list;

    public CommonWheelAdapter(Context context, List<String> list) {
        super(context);
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        return list.get(index);
    }
}
