/*
 * Binds ShopIntroduceActivity's three annotated views from a root view and routes back-icon taps
 * to onViewClicked; unbind clears those fields and the listener once.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class ShopIntroduceActivity_ViewBinding implements Unbinder {
    private ShopIntroduceActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View iVback;

    public ShopIntroduceActivity_ViewBinding(ShopIntroduceActivity target) {
        // Uses the window's decor view as the root, so this must be called after the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public ShopIntroduceActivity_ViewBinding(ShopIntroduceActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the view is missing; the description string names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        iVback = view;
        // The debouncing listener ignores rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
        target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopIntroduceActivity target = this.target;
        // A second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivBack = null;
        target.listRecyclerView = null;
        target.tvTittle = null;
        iVback.setOnClickListener(null);
        iVback = null;

    }
}
