/*
 * Stand-in for XDroidMvp's util.ViewUtil (not served here): one loading dialog (a spinning ProgressBar)
 * at a time, shown over an activity and closed by dismissLoading().
 */
package cn.droidlover.xdroidmvp.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

public class ViewUtil {
    private static Dialog loading;

    public static void showLoading(Context context, boolean cancelable) {
        dismissLoading();
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        loading = new Dialog(context);
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loading.setContentView(new ProgressBar(context));
        loading.setCancelable(cancelable);
        loading.setCanceledOnTouchOutside(false);
        loading.show();
    }

    public static void dismissLoading() {
        if (loading == null) {
            return;
        }
        Activity owner = loading.getOwnerActivity();
        // A dialog whose activity is already gone has left the window with it.
        if (loading.isShowing() && (owner == null || !owner.isDestroyed())) {
            loading.dismiss();
        }
        loading = null;
    }
}
