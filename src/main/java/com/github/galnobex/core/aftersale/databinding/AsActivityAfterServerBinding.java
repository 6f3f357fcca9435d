/*
 * Holds the after-sale screen's title text, tab layout, paging pull-to-refresh container and
 * recycler view as final fields set by the constructor, plus one bindable String title. setTitle
 * is left to the subclass, which stores the value and writes it to titleText on the next rebind;
 * getTitle returns the stored field.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.github.galnobex.basic.fix_container.PTRLMRecyclerContainer;

/**
 * Binding of layout as_activity_after_server.
 */
public abstract class AsActivityAfterServerBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TabLayout idTabLayout;
  @NonNull
  public final PTRLMRecyclerContainer contentContainer;
  @NonNull
  public final RecyclerView idRecyclerView;
  /**
   * Read by getTitle and by the subclass's rebind; null until setTitle is called.
   */
  @Bindable
  protected String mTitle;

  protected AsActivityAfterServerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , TextView titleText
      , TabLayout idTabLayout
      , PTRLMRecyclerContainer contentContainer
      , RecyclerView idRecyclerView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.idTabLayout = idTabLayout;
    this.contentContainer = contentContainer;
    this.idRecyclerView = idRecyclerView;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
