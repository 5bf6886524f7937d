/*
 * Shows a dialog as a system-level overlay window that can appear outside the app's own
 * activities. The constructor builds the inherited dialog, sets its window type by API level, and
 * makes it non-cancelable at 75% width. showSystemDialog returns true only when it actually shows
 * the dialog. When overlay permission is missing, it sends the user to the settings screen and
 * returns false.
 */
package com.example.jiuguodian.im.help;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import com.tencent.qcloud.tim.uikit.component.dialog.TUIKitDialog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class TRTCDialog extends TUIKitDialog {

    private Context mContext;
    public TRTCDialog(Context context) {
        super(context);
        mContext = context;

        this.builder();

        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();

        // API 26+ requires TYPE_APPLICATION_OVERLAY for app overlays; TYPE_SYSTEM_ALERT is the
        // pre-O equivalent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wl.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wl.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        dialog.getWindow().setAttributes(wl);
        setCancelable(false);
        setCancelOutside(false);
        setDialogWidth(0.75f);
    }

    public boolean showSystemDialog() {
        // Overlay permission became a runtime check in API 23; below that only the visibility
        // check applies.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(mContext)) {
                ToastUtil.toastLongMessage("请打开设置“允许显示在其他应用的上层”选项");
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                // Needed because mContext may be a non-Activity context, and starting an activity
                // from one requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                return false;
            } else {
                // Returns false rather than calling show again when the dialog is already visible.
                if (!dialog.isShowing()) {
                    super.show();
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            if (!dialog.isShowing()) {
                super.show();
                return true;
            } else {
                return false;
            }
        }
    }
}
