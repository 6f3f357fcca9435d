package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The binder mapper of the data-binding adapters library, as the 3.x compiler generates it (the
 * served 1.3.1 library has none): the library has no layouts, only the "_all" BR id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // This library has no layouts. Null here, and 0 from getLayoutId, make the merging mapper try
    // the next one.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only local id 0 resolves, to "_all". Null for any other id passes it on to the next mapper.
    return localId == 0 ? "_all" : null;
  }
}
