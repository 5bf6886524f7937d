/*
 * Bottom-anchored list dialog built from dialog_bottom_living_shop, with a pull-to-refresh
 * wrapper, a list and a title view exposed through getters so callers load the data and handle
 * refresh. Its height is fixed, and touching outside it dismisses it.
 */
package com.example.jiuguodian.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.jiuguodian.R;
import com.vondear.rxtool.RxImageTool;

public class BottomShopListDialog extends Dialog {

    private Context mContext;

    private RecyclerView team_xlv;

    private SwipeRefreshLayout swipe;
    private TextView tvTittle;


    public SwipeRefreshLayout getSwipe() {
        return swipe;
    }

    public void setSwipe(SwipeRefreshLayout swipe) {
        this.swipe = swipe;
    }

    public TextView getTvTittle() {
        return tvTittle;
    }

    public void setTvTittle(TextView tvTittle) {
        this.tvTittle = tvTittle;
    }

    public RecyclerView getTeam_xlv() {
        return team_xlv;
    }

    public void setTeam_xlv(RecyclerView team_xlv) {
        this.team_xlv = team_xlv;
    }

    public BottomShopListDialog(Context context) {
        // Uses the DialogStyle style when no theme is given.
        this(context, R.style.DialogStyle);
    }

    public BottomShopListDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        setDialogContentView();
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * @des dialog布局xml
     */
    private void setDialogContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_living_shop, null);
        this.setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The height is a fixed 300 dp converted to pixels, so the list scrolls inside it; at a
        // density of 2.0 this is 600 px.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, RxImageTool.dp2px(300));

        team_xlv = $(view, R.id.team_xlv);
        // The refresh layout is found by the id swiper_refrsh as it is spelled in the layout; a
        // missing id leaves the field null.
        swipe = $(view, R.id.swiper_refrsh);
        tvTittle = $(view, R.id.tv_tittle);

    }

    /**
     * Returns null for a null parent; the unchecked cast means a wrong target type fails only when
     * the result is assigned.
     */
    protected <T extends View> T $(View parent, int viewId) {
        return (T) (parent == null ? null : parent.findViewById(viewId));
    }
}
