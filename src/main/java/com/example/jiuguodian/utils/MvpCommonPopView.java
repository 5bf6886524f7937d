package com.example.jiuguodian.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of the app's popups (MapPop, WalletPop, AgreementPop): a full-width PopupWindow whose
 * subclass sets the content view, shown in the middle or at the bottom of a window.
 */
public class MvpCommonPopView extends PopupWindow {

    public MvpCommonPopView(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setView(context);
    }

    /**
     * Called from the constructor, before the subclass's own fields are assigned; a subclass may
     * build its content here. The base has no content of its own.
     */
    protected void setView(Context context) {
    }

    /**
     * A focusable popup takes the key events, so back closes it; otherwise back goes to the
     * window below.
     */
    public void setOnBackKeyDismiss(boolean dismiss) {
        setFocusable(dismiss);
    }

    /**
     * When false, a touch outside the content is swallowed instead of closing the popup.
     */
    public void setTouchOutsideDismiss(boolean dismiss) {
        setOutsideTouchable(dismiss);
        setTouchInterceptor(dismiss ? null : (View.OnTouchListener) (v, event) ->
                event.getAction() == MotionEvent.ACTION_OUTSIDE
                        || (event.getAction() == MotionEvent.ACTION_DOWN
                        && (event.getX() < 0 || event.getX() >= v.getWidth() || event.getY() < 0 || event.getY() >= v.getHeight())));
    }

    public void showCenter(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void showBOTTOM(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
