// Stand-in for RxUI's RxDialogChooseImage (not served here): a dialog offering camera, album and cancel; subclasses supply the views.
package com.vondear.rxui.view.dialog;

import android.app.Activity;
import android.widget.TextView;

public abstract class RxDialogChooseImage extends RxDialog {
    public enum LayoutType {
        TITLE, NO_TITLE
    }

    public RxDialogChooseImage(Activity activity) {
        super(activity);
    }

    public abstract TextView getFromCameraView();

    public abstract TextView getFromFileView();

    public abstract TextView getCancelView();
}
