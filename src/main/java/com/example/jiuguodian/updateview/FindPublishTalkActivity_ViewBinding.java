/*
 * Connects FindPublishTalkActivity's annotated fields to views found by id under a root view, and
 * sends clicks on the back, add-product, save-draft and publish views to onViewClicked. The
 * constructor binds the views and attaches the listeners, and unbind clears the fields and removes
 * those listeners.
 */
package com.example.jiuguodian.updateview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class FindPublishTalkActivity_ViewBinding implements Unbinder {
    private FindPublishTalkActivity target;

    /**
     * Keeps the four clickable views so unbind can remove their listeners after the target's
     * fields are cleared.
     */
    private View ivBackView;
    private View addShopLinkView;
    private View llSaveDraftView;
    private View publishTalkView;

    /**
     * Uses the window's decor view as the root, so every id is looked up in the whole activity
     * layout.
     */
    public FindPublishTalkActivity_ViewBinding(FindPublishTalkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FindPublishTalkActivity_ViewBinding(final FindPublishTalkActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // naming both the field and the click method.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener filters out rapid repeated clicks before forwarding the clicked
        // view, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // findRequiredViewAsType finds the view and casts it to the expected class in one step.
        target.uploadRecycler = Utils.findRequiredViewAsType(source, R.id.upload_recycler, "field 'uploadRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.add_shopLink, "field 'addShopLink' and method 'onViewClicked'");
        target.addShopLink = Utils.castView(view, R.id.add_shopLink, "field 'addShopLink'", LinearLayout.class);
        addShopLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.shopRecycler = Utils.findRequiredViewAsType(source, R.id.shop_recycler, "field 'shopRecycler'", RecyclerView.class);
        target.talkTitle = Utils.findRequiredViewAsType(source, R.id.talk_title, "field 'talkTitle'", EditText.class);
        target.talkText = Utils.findRequiredViewAsType(source, R.id.talk_text, "field 'talkText'", EditText.class);
        target.tvAddredd = Utils.findRequiredViewAsType(source, R.id.tv_addredd, "field 'tvAddredd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_save_draft, "field 'llSaveDraft' and method 'onViewClicked'");
        target.llSaveDraft = Utils.castView(view, R.id.ll_save_draft, "field 'llSaveDraft'", LinearLayout.class);
        llSaveDraftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_talk, "field 'publishTalk' and method 'onViewClicked'");
        target.publishTalk = Utils.castView(view, R.id.publish_talk, "field 'publishTalk'", TextView.class);
        publishTalkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.uploadVideoRecycler = Utils.findRequiredViewAsType(source, R.id.upload_video_recycler, "field 'uploadVideoRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FindPublishTalkActivity target = this.target;
        // Clearing target makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.uploadRecycler = null;
        target.addShopLink = null;
        target.shopRecycler = null;
        target.talkTitle = null;
        target.talkText = null;
        target.tvAddredd = null;
        target.llSaveDraft = null;
        target.publishTalk = null;
        target.uploadVideoRecycler = null;

        // Removing the listeners stops the views from calling into the activity after unbinding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        addShopLinkView.setOnClickListener(null);
        addShopLinkView = null;
        llSaveDraftView.setOnClickListener(null);
        llSaveDraftView = null;
        publishTalkView.setOnClickListener(null);
        publishTalkView = null;
    }
}
