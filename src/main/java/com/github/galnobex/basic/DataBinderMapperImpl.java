/*
 * Maps this module's layout resources to their data binding classes for the Android data binding
 * runtime. layoutIdToIndex turns a layout id into a case number that getDataBinder switches on,
 * and the view's tag must then equal the expected layout tag before the binding is built.
 * getLayoutId performs the reverse lookup from tag to layout id, convertBrIdToString names binding
 * variable ids, and collectDependencies returns the base adapters mapper as its one dependency.
 */
package com.github.galnobex.basic;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.github.galnobex.basic.databinding.ViewDefaultActivityBindingImpl;
import com.github.galnobex.basic.databinding.ViewLoadMoreDefaultViewBindingImpl;
import com.github.galnobex.basic.databinding.ViewNetErrorBindingImpl;
import com.github.galnobex.basic.databinding.ViewPullToRefreshHeaderBindingImpl;
import com.github.galnobex.basic.databinding.ViewRequestErrorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for an absent key, so a layout id not
   * listed here yields 0 and falls through to null.
   */
  private static final SparseIntArray layoutIdToIndex = new SparseIntArray(5);

  static {
    layoutIdToIndex.put(R.layout.view_default_activity, 1);
    layoutIdToIndex.put(R.layout.view_load_more_default_view, 2);
    layoutIdToIndex.put(R.layout.view_net_error, 3);
    layoutIdToIndex.put(R.layout.view_pull_to_refresh_header, 4);
    layoutIdToIndex.put(R.layout.view_request_error, 5);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,int layoutId) {
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view without a tag can't be matched to a layout, so the call throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/view_default_activity_0".equals(tag)) {
            return new ViewDefaultActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_default_activity is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/view_load_more_default_view_0".equals(tag)) {
            return new ViewLoadMoreDefaultViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_load_more_default_view is invalid. Received: " + tag);
        }
        // Example: view_net_error maps to index 3, and only a tag equal to
        // "layout/view_net_error_0" builds a ViewNetErrorBindingImpl; any other tag throws.
        case  3: {
          if ("layout/view_net_error_0".equals(tag)) {
            return new ViewNetErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_net_error is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/view_pull_to_refresh_header_0".equals(tag)) {
            return new ViewPullToRefreshHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_pull_to_refresh_header is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/view_request_error_0".equals(tag)) {
            return new ViewRequestErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_request_error is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No index has a case here, so after the tag check every call returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0 just as a null tag does, the same value that layoutIdToIndex uses for
    // not found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0 to 4.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class is initialised only on first use of sKeys, so these tables load lazily,
   * not when the mapper is created.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "isLoadingShown");
      sKeys.put(3, "message");
      sKeys.put(4, "empty");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Mirrors layoutIdToIndex in the other direction, from tag string to layout resource id, for
     * the same five layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/view_default_activity_0", R.layout.view_default_activity);
      sKeys.put("layout/view_load_more_default_view_0", R.layout.view_load_more_default_view);
      sKeys.put("layout/view_net_error_0", R.layout.view_net_error);
      sKeys.put("layout/view_pull_to_refresh_header_0", R.layout.view_pull_to_refresh_header);
      sKeys.put("layout/view_request_error_0", R.layout.view_request_error);
    }
  }
}
