/*
 * Attaches AddMoreActivity's title bar, two text inputs and add button to its fields by view id.
 * It also routes button clicks to the activity's onViewClicked. unbind reverses this by nulling
 * the fields and removing the click listener. It may run only once per binding.
 */
package com.example.jiuguodian.im.menu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;

public class AddMoreActivity_ViewBinding implements Unbinder {
  private AddMoreActivity target;

  /**
   * Keeps the button view so unbind can detach its listener after the target's field is cleared.
   */
  private View view2131296549;

  public AddMoreActivity_ViewBinding(AddMoreActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddMoreActivity_ViewBinding(final AddMoreActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, if the id is absent or the
    // view has the wrong type.
    target.addFriendTitlebar = Utils.findRequiredViewAsType(source, R.id.add_friend_titlebar, "field 'addFriendTitlebar'", TitleBarLayout.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", EditText.class);
    target.addWording = Utils.findRequiredViewAsType(source, R.id.add_wording, "field 'addWording'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", Button.class);
    view2131296549 = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMoreActivity target = this.target;
    // A second unbind fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addFriendTitlebar = null;
    target.userId = null;
    target.addWording = null;
    target.btAdd = null;

    // Detaching the listener drops its captured reference to the activity.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
  }
}
