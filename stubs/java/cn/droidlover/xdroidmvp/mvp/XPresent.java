/*
 * Stand-in for XDroidMvp's mvp.XPresent (not served here): a presenter holds its view (an activity or a
 * fragment) between attachV and detachV; getV() is null once the view is detached.
 */
package cn.droidlover.xdroidmvp.mvp;

public class XPresent<V> {
    private V v;

    public void attachV(V view) {
        v = view;
    }

    public void detachV() {
        v = null;
    }

    public V getV() {
        return v;
    }
}
