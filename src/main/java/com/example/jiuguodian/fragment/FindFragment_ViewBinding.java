/*
 * Wires the views of a FindFragment layout into that fragment and undoes the wiring later. The
 * constructor fills five fields with required, type-checked views from the source view. It
 * attaches debounced click listeners to the go_living, go_find_details and find_publish views,
 * each forwarding to target.onViewClicked. It also keeps those three views locally so that unbind,
 * which may run only once, can detach their listeners after nulling the fragment's fields.
 */
package com.example.jiuguodian.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; once it is null, any further unbind call throws.
   */
  private FindFragment target;

  private View goLivingView;

  private View goFindDetailsView;

  private View findPublishView;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when this id is missing or, in
    // castView, when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.go_living, "field 'goLiving' and method 'onViewClicked'");
    target.goLiving = Utils.castView(view, R.id.go_living, "field 'goLiving'", TextView.class);
    goLivingView = view;
    // All three listeners call the same onViewClicked, which must tell the views apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_find_details, "field 'goFindDetails' and method 'onViewClicked'");
    target.goFindDetails = Utils.castView(view, R.id.go_find_details, "field 'goFindDetails'", TextView.class);
    goFindDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // videoRecycler and swipeRefresh are bound as fields only and get no listener here.
    target.videoRecycler = Utils.findRequiredViewAsType(source, R.id.videoRecycler, "field 'videoRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.find_publish, "field 'findPublish' and method 'onViewClicked'");
    target.findPublish = Utils.castView(view, R.id.find_publish, "field 'findPublish'", ImageView.class);
    findPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // Reading and clearing this.target first makes unbind fail fast when repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goLiving = null;
    target.goFindDetails = null;
    target.videoRecycler = null;
    target.findPublish = null;
    target.swipeRefresh = null;

    // Clearing listeners before nulling the view references leaves no view holding a listener that
    // still points at the fragment.
    goLivingView.setOnClickListener(null);
    goLivingView = null;
    goFindDetailsView.setOnClickListener(null);
    goFindDetailsView = null;
    findPublishView.setOnClickListener(null);
    findPublishView = null;
  }
}
