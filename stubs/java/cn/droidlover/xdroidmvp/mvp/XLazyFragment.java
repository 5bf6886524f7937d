/*
 * Stand-in for XDroidMvp's mvp.XLazyFragment (not served here): an XFragment whose initData() runs only
 * when the page is first seen: on resume while it is the visible page, or when a ViewPager makes it
 * visible (setUserVisibleHint(true)) after its view exists. After that, onStartLazy/onResumeLazy and
 * onPauseLazy/onStopLazy follow the fragment's start/resume and pause/stop while it is the visible page,
 * and its visibility changes; onDestoryLazy runs when the view goes (a new view is initialised again).
 */
package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;

public abstract class XLazyFragment<P extends XPresent> extends XFragment<P> {
    private Bundle savedState;
    private boolean lazyInit;
    private boolean started;
    private boolean resumed;
    private boolean lazyStarted;
    private boolean lazyResumed;

    @Override
    void onViewBound(Bundle savedInstanceState) {
        savedState = savedInstanceState;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateLazy();
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        updateLazy();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateLazy();
    }

    @Override
    public void onPause() {
        resumed = false;
        updateLazy();
        super.onPause();
    }

    @Override
    public void onStop() {
        started = false;
        updateLazy();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (lazyInit) {
            lazyInit = false;
            onDestoryLazy();
        }
        super.onDestroyView();
    }

    private void updateLazy() {
        boolean shown = getView() != null && getUserVisibleHint();
        if (!lazyInit && shown && resumed) {
            lazyInit = true;
            initData(savedState);
        }
        if (!lazyInit) {
            return;
        }
        if (shown && started && !lazyStarted) {
            lazyStarted = true;
            onStartLazy();
        }
        if (shown && resumed && !lazyResumed) {
            lazyResumed = true;
            onResumeLazy();
        }
        if (!(shown && resumed) && lazyResumed) {
            lazyResumed = false;
            onPauseLazy();
        }
        if (!(shown && started) && lazyStarted) {
            lazyStarted = false;
            onStopLazy();
        }
    }

    protected void onStartLazy() {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onStopLazy() {
    }

    protected void onDestoryLazy() {
    }
}
