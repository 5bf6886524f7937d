// Stand-in for RxUI's AbstractWheelTextAdapter (not served here): the rows a WheelView shows, as texts.
package com.vondear.rxui.view.dialog.wheel;

import android.content.Context;

public abstract class AbstractWheelTextAdapter {
    protected Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);
}
