/*
 * Binds StartC2CChatActivity's title bar and contact list to its fields by view id; there are no
 * click handlers. unbind nulls both fields and may run only once per binding.
 */
package com.example.jiuguodian.im.menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;

public class StartC2CChatActivity_ViewBinding implements Unbinder {
  private StartC2CChatActivity target;

  public StartC2CChatActivity_ViewBinding(StartC2CChatActivity target) {
    // The default lookup root is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StartC2CChatActivity_ViewBinding(StartC2CChatActivity target, View source) {
    this.target = target;

    target.startC2cChatTitle = Utils.findRequiredViewAsType(source, R.id.start_c2c_chat_title, "field 'startC2cChatTitle'", TitleBarLayout.class);
    target.contactListView = Utils.findRequiredViewAsType(source, R.id.contact_list_view, "field 'contactListView'", ContactListView.class);
  }

  @Override
  public void unbind() {
    StartC2CChatActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startC2cChatTitle = null;
    target.contactListView = null;
  }
}
