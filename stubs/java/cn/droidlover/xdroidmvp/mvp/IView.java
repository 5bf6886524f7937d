/*
 * Stand-in for XDroidMvp's mvp.IView (not served here): the hooks every screen of XActivity, XFragment and
 * XLazyFragment implements. P is unbounded here so that a raw screen may return Object from newP().
 */
package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;

public interface IView<P> {

    int getLayoutId();

    void initData(Bundle savedInstanceState);

    P newP();
}
