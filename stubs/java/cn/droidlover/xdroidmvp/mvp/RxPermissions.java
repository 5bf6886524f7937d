/*
 * Stand-in for RxPermissions (not served here), reached through XActivity/XFragment.getRxPermissions():
 * request(...) answers true at once when every permission is already granted, else asks Android and
 * answers from the screen's onRequestPermissionsResult (true only when all were granted).
 */
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final int FIRST_REQUEST_CODE = 0x4200;
    private final Activity activity;
    private final Fragment fragment;
    private final SparseArray<ObservableEmitter<Boolean>> pending = new SparseArray<>();
    private int nextRequestCode = FIRST_REQUEST_CODE;

    RxPermissions(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            Context context = fragment != null ? fragment.requireContext() : activity;
            boolean granted = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            // Codes stay within the 16 bits FragmentActivity accepts.
            int requestCode = nextRequestCode;
            nextRequestCode = nextRequestCode == 0xffff ? FIRST_REQUEST_CODE : nextRequestCode + 1;
            pending.put(requestCode, emitter);
            if (fragment != null) {
                fragment.requestPermissions(permissions, requestCode);
            } else {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        });
    }

    void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        ObservableEmitter<Boolean> emitter = pending.get(requestCode);
        if (emitter == null) {
            return;
        }
        pending.remove(requestCode);
        // An interrupted request comes back with no results and counts as refused.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        emitter.onNext(granted);
        emitter.onComplete();
    }
}
