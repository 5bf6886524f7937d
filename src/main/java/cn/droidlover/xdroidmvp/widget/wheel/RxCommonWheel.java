/*
 * Shows a dialog with one wheel picker listing the given strings, starting at the first entry. The
 * constructor stores the context and list, then calls build. build inflates the layout, passes it
 * through ScreenAdapterTools, sets the wheel's look and adapter, and finds the confirm and cancel
 * text views. Callers get these views through the getters to add their own click handling and read
 * the wheel's selection.
 */
package cn.droidlover.xdroidmvp.widget.wheel;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.R;

import com.vondear.rxui.view.dialog.RxDialog;
import com.vondear.rxui.view.dialog.wheel.OnWheelChangedListener;
import com.vondear.rxui.view.dialog.wheel.WheelView;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.List;

public class RxCommonWheel extends RxDialog {

    private List<String> list = new ArrayList<>();
    private CheckBox mCheckBoxDay;
    private WheelView mYearView;
    private TextView mTvSure;
    private TextView mTvCancle;
    private LinearLayout llType;

    /**
     * mContext must be set before build runs, because build inflates the layout from it. The list
     * goes straight to the adapter, so the wheel shows the entries in list order.
     */
    public RxCommonWheel(Context mContext, List<String> list){
        super(mContext);
        this.mContext=mContext;
        this.list = list;
        build();
    }


    private void build() {
        final View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_common_wheel, null);
        ScreenAdapterTools.getInstance().loadView(mView);
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
            }
        };


        // 年
        mYearView = mView.findViewById(com.vondear.rxui.R.id.wheelView_year);
        mYearView.setBackgroundResource(com.vondear.rxui.R.drawable.transparent_bg);
        mYearView.setWheelBackground(com.vondear.rxui.R.drawable.transparent_bg);
        mYearView.setWheelForeground(com.vondear.rxui.R.drawable.wheel_val_holo);
        // The three shadow colors share one RGB value and differ only in alpha, fading from opaque
        // to fully transparent.
        mYearView.setShadowColor(0xFFDADCDB, 0x88DADCDB, 0x00DADCDB);
        mYearView.setViewAdapter(new CommonWheelAdapter(mContext, list));
        // Index 0 selects the first string of the list passed to the constructor.
        mYearView.setCurrentItem(0);
        mYearView.addChangingListener(listener);
        mTvSure = mView.findViewById(com.vondear.rxui.R.id.tv_sure);
        mTvCancle = mView.findViewById(com.vondear.rxui.R.id.tv_cancel);
        llType = mView.findViewById(com.vondear.rxui.R.id.ll_month_type);

        // Gravity is set on the window's layout params before the content is attached, which
        // centers the dialog on screen.
        getLayoutParams().gravity= Gravity.CENTER;
        setContentView(mView);
    }

    private void updateDays(WheelView year, WheelView month, WheelView day) {

    }

    public CheckBox getCheckBoxDay() {
        return mCheckBoxDay;
    }

    /**
     * Returns the wheel configured in build. Its selected index is the position in the list given
     * to the constructor.
     */
    public WheelView getYearView() {
        return mYearView;
    }





    /**
     * build attaches no listeners to the confirm and cancel views, so callers must set their own.
     */
    public TextView getSureView() {
        return mTvSure;
    }

    public TextView getCancleView() {
        return mTvCancle;
    }



}
