// Stand-in for RxUI's OnWheelChangedListener (not served here): told when a WheelView's current item changes.
package com.vondear.rxui.view.dialog.wheel;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
