/*
 * Exposes three views of the order tab fragment layout, a tab layout, a refresh container and a
 * recycler view, as final fields filled once by the constructor. There are no bindable variables,
 * so callers wire these views directly.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Orders tab: status tabs over a pull-to-refresh, load-more order list.
 */
public abstract class OcFragmentOrderTabBinding extends ViewDataBinding {
  @NonNull
  public final com.prirofen.lib.ui.tab.TabLayout idTabLayout;

  @NonNull
  public final com.github.galnobex.basic.fix_container.PTRLMRecyclerContainer refreshContainer;

  @NonNull
  public final android.support.v7.widget.RecyclerView idRecyclerView;

  /**
   * The subclass passes these views from its mapBindings array at indexes 1 to 3, in this
   * parameter order.
   */
  protected OcFragmentOrderTabBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.prirofen.lib.ui.tab.TabLayout idTabLayout, com.github.galnobex.basic.fix_container.PTRLMRecyclerContainer refreshContainer, android.support.v7.widget.RecyclerView idRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idTabLayout = idTabLayout;
    this.refreshContainer = refreshContainer;
    this.idRecyclerView = idRecyclerView;
  }
}
