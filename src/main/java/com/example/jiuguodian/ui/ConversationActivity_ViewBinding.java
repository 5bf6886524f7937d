/*
 * Connects ConversationActivity's fields to views found under a source view, which defaults to the
 * activity's decor view. ivBack, tvTittle and conversationList are looked up by id and cast to
 * their field types. The back image also gets a debounced click listener that forwards to
 * onViewClicked. unbind undoes all of this once, clearing the fields and the listener.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  /**
   * Holds the back image after binding so that unbind can still detach its listener once target's
   * fields are nulled.
   */
  private View view7f090258;

  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // The decor view is the search root, so the activity's layout must already be set when this
    // runs, or findRequiredView fails for the missing ids.
    this(target, target.getWindow().getDecorView());
  }

  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.conversationList = Utils.findRequiredViewAsType(source, R.id.conversation_list, "field 'conversationList'", ConversationListLayout.class);
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call hit the exception just
    // above.
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.conversationList = null;

    view7f090258.setOnClickListener(null);
    view7f090258 = null;
  }
}
