/*
 * Binds FindDetailsActivity's views from a source view, filling seven fields by id. The back
 * image, finderZhu and commentSubmit each get a debounced listener that passes the clicked view to
 * onViewClicked, which picks its branch by id. unbind nulls target first, clears all seven fields,
 * then detaches and drops the three held views. Because target is nulled first, a second unbind
 * call throws.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class FindDetailsActivity_ViewBinding implements Unbinder {
  private FindDetailsActivity target;

  /**
   * Each of these three View fields holds one clickable view, so unbind can remove its listener
   * after the matching target field is nulled.
   */
  private View view7f090258;

  private View view7f0901bd;

  private View view7f090116;

  public FindDetailsActivity_ViewBinding(FindDetailsActivity target) {
    // Searches from the decor view, so the content layout must already contain every required id.
    this(target, target.getWindow().getDecorView());
  }

  public FindDetailsActivity_ViewBinding(final FindDetailsActivity target, View source) {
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
    target.finderImg = Utils.findRequiredViewAsType(source, R.id.finder_img, "field 'finderImg'", ImageView.class);
    target.finderName = Utils.findRequiredViewAsType(source, R.id.finder_name, "field 'finderName'", TextView.class);
    // finderZhu is bound the same way as the back image because it also needs a click listener.
    view = Utils.findRequiredView(source, R.id.finder_zhu, "field 'finderZhu' and method 'onViewClicked'");
    target.finderZhu = Utils.castView(view, R.id.finder_zhu, "field 'finderZhu'", TextView.class);
    view7f0901bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // FindDetailsActivity's inflated header reuses this id; the activity reaches that header list
    // through headerView.findViewById, not through this field.
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'commentText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comment_submit, "field 'commentSubmit' and method 'onViewClicked'");
    target.commentSubmit = Utils.castView(view, R.id.comment_submit, "field 'commentSubmit'", TextView.class);
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.finderImg = null;
    target.finderName = null;
    target.finderZhu = null;
    target.listRecyclerView = null;
    target.commentText = null;
    target.commentSubmit = null;

    // The held views still reference the clicked views here, which is why they, rather than the
    // nulled fields, are used to detach the listeners.
    view7f090258.setOnClickListener(null);
    view7f090258 = null;
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
  }
}
