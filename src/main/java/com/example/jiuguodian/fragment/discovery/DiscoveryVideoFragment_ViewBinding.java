package com.example.jiuguodian.fragment.discovery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

/**
 * Sets DiscoveryVideoFragment's discoveryRecycler and swipeRecycler fields from the views with ids
 * discovery_Recycler and swipe_recycler in the given root, and nulls both fields in unbind. Each
 * lookup throws when its view is missing or is of the wrong type.
 */
public class DiscoveryVideoFragment_ViewBinding implements Unbinder {
  private DiscoveryVideoFragment target;

  public DiscoveryVideoFragment_ViewBinding(DiscoveryVideoFragment target, View source) {
    this.target = target;

    target.discoveryRecycler = Utils.findRequiredViewAsType(source, R.id.discovery_Recycler, "field 'discoveryRecycler'", RecyclerView.class);
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.swipe_recycler, "field 'swipeRecycler'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DiscoveryVideoFragment target = this.target;
    // unbind works once: the first call drops target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discoveryRecycler = null;
    target.swipeRecycler = null;
  }
}
