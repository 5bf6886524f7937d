/*
 * Stand-in for XDroidMvp's mvp.XActivity (not served here): the base of the app's screens. onCreate runs
 * beforeSetContent(), sets getLayoutId(), binds ButterKnife, then calls initData(). getP() makes the
 * presenter once with newP() and attaches this screen; onDestroy detaches it and unbinds the views.
 */
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.kit.ActivityCollector;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

public abstract class XActivity<P extends XPresent> extends AppCompatActivity implements IView<P> {
    protected Activity context;
    protected SwipeBackActivityHelper mHelper;
    private P p;
    private Unbinder unbinder;
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mHelper = new SwipeBackActivityHelper();
        ActivityCollector.addActivity(this);
        beforeSetContent();
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
    }

    /**
     * Runs before the layout is set, e.g. to request window features.
     */
    public void beforeSetContent() {
    }

    @SuppressWarnings("unchecked")
    public P getP() {
        if (p == null) {
            p = newP();
            if (p != null) {
                p.attachV(this);
            }
        }
        return p;
    }

    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (rxPermissions != null) {
            rxPermissions.onRequestPermissionsResult(requestCode, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        if (p != null) {
            p.detachV();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }
}
