/*
 * Shows a popup listing up to three map options plus a cancel row, each map row visible only if
 * its constructor flag is true. The constructor stores the flags, setView builds the content from
 * the shared layout, and each tap is forwarded to the IPopClickListener given to setmListener.
 */
package com.example.jiuguodian.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.jiuguodian.R;

public class MapPop extends MvpCommonPopView {
    private Context mContext;
    private IPopClickListener mListener;
    private boolean openGaoDeMap, openBaiduMap, openTencent;

    public void setmListener(IPopClickListener mListener) {
        this.mListener = mListener;
    }
    /**
     * The three flags are assigned only here, so the choice of visible rows is fixed for the life
     * of the popup.
     */
    public MapPop(Context context, boolean openGaoDeMap, boolean openBaiduMap, boolean openTencent) {
        super(context);
        this.openGaoDeMap = openGaoDeMap;
        this.openBaiduMap = openBaiduMap;
        this.openTencent = openTencent;
        Logger.d("RYQ_LOG 地图：openGaoDeMap = %s , openBaiduMap = %s , openTencent =%s",
                openGaoDeMap,openBaiduMap,openTencent);
    }

    @Override
    protected void setView(Context context) {
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_map_pop, null);
        TextView tvGaoDe = view.findViewById(R.id.tv_gaoDe);
        TextView tvBaiDu = view.findViewById(R.id.tv_baiDu);
        TextView tvTengXun = view.findViewById(R.id.tv_tengXun);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // Visibility is applied in a posted runnable, so the flags are read when it runs from the
        // view's message queue, not while initView is executing. For example, openGaoDeMap false
        // with the other two true leaves the other two map rows and the cancel row showing.
        view.post(() -> {
            Logger.d("RYQ_LOG 地图MapPop：openGaoDeMap = %s",openGaoDeMap);
            if (openGaoDeMap) {
                tvGaoDe.setVisibility(View.VISIBLE);
            } else {
               tvGaoDe.setVisibility(View.GONE);
            }
            Logger.d("RYQ_LOG 地图MapPop：openBaiduMap = %s",openBaiduMap);
            if (openBaiduMap) {
               tvBaiDu.setVisibility(View.VISIBLE);
            } else {
               tvBaiDu.setVisibility(View.GONE);
            }
            Logger.d("RYQ_LOG 地图MapPop：openTencent = %s",openTencent);
            if (openTencent) {
               tvTengXun.setVisibility(View.VISIBLE);
            } else {
               tvTengXun.setVisibility(View.GONE);
            }
        });
        getAnimationStyle();
        setContentView(view);
        setOnBackKeyDismiss(true);
        setTouchOutsideDismiss(true);
        // These listeners call mListener without a null check, so setmListener must be called
        // before any row is tapped.
        tvGaoDe.setOnClickListener(v -> mListener.onGaoDe());
        tvBaiDu.setOnClickListener(v -> mListener.onBaiDu());
        tvTengXun.setOnClickListener(v -> mListener.onTengXun());
        tvCancel.setOnClickListener(v -> mListener.onCancel());
    }

    /**
     * Callback for the four rows; each tap runs exactly one of these methods.
     */
    public interface IPopClickListener {
         void onGaoDe();
         void onBaiDu();
         void onTengXun();
         void onCancel();
    }
}
