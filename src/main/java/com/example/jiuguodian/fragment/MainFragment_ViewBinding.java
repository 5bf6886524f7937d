/*
 * Connects the six view fields of MainFragment to its inflated layout and sends taps on the
 * search, category and region views to its onViewClicked. Each lookup throws if the id is missing
 * or the view has the wrong type. unbind is allowed once; it nulls the fragment's fields and
 * removes the three listeners so the fragment stops referencing the layout.
 */
package com.example.jiuguodian.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;
import com.flyco.tablayout.CommonTabLayout;
import com.yc.pagerlib.pager.VerticalViewPager;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null here makes a repeated unbind throw IllegalStateException.
   */
  private MainFragment target;

  private View mainSearchView;

  private View mainClassifyView;

  private View llLocationView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // tvLocationNation and ivLocationNation are bound only as fields and get no click listener
    // here.
    target.tvLocationNation = Utils.findRequiredViewAsType(source, R.id.tv_location_nation, "field 'tvLocationNation'", TextView.class);
    target.ivLocationNation = Utils.findRequiredViewAsType(source, R.id.iv_location_nation, "field 'ivLocationNation'", ImageView.class);
    target.tlText = Utils.findRequiredViewAsType(source, R.id.tl_text, "field 'tlText'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.main_search, "field 'mainSearch' and method 'onViewClicked'");
    target.mainSearch = Utils.castView(view, R.id.main_search, "field 'mainSearch'", ImageView.class);
    mainSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_classify, "field 'mainClassify' and method 'onViewClicked'");
    target.mainClassify = Utils.castView(view, R.id.main_classify, "field 'mainClassify'", ImageView.class);
    mainClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpMainPage = Utils.findRequiredViewAsType(source, R.id.vp_main_page, "field 'vpMainPage'", VerticalViewPager.class);
    // ll_location has no matching field on the fragment, only a click handler, so this view is
    // kept solely in llLocationView for unbind to detach.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
    llLocationView = view;
    // Debounced like the other two, so rapid repeat taps on the region row are filtered before
    // they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocationNation = null;
    target.ivLocationNation = null;
    target.tlText = null;
    target.mainSearch = null;
    target.mainClassify = null;
    target.vpMainPage = null;

    // Detaching the listeners before dropping the view references removes each anonymous
    // listener's hold on the fragment.
    mainSearchView.setOnClickListener(null);
    mainSearchView = null;
    mainClassifyView.setOnClickListener(null);
    mainClassifyView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
  }
}
