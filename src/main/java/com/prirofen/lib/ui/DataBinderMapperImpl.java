/*
 * Maps layouts and binding tags to binding classes for this module's data binding. getDataBinder
 * turns a global layout id into a local constant, checks the root view's tag and builds
 * UiLayoutDefaultToolBarBindingImpl. getLayoutId goes the other way, from tag to layout id, and
 * convertBrIdToString turns variable ids into names. collectDependencies lists the mappers of two
 * library modules that are consulted as well.
 */
package com.prirofen.lib.ui;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.prirofen.lib.ui.databinding.UiLayoutDefaultToolBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_UILAYOUTDEFAULTTOOLBAR = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_layout_default_tool_bar, LAYOUT_UILAYOUTDEFAULTTOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key. The local ids therefore start at 1, and the
    // > 0 test returns null for layouts from other modules.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_UILAYOUTDEFAULTTOOLBAR: {
          // Only this exact tag is accepted. Any other non-null tag throws instead of falling
          // through to null.
          if ("layout/ui_layout_default_tool_bar_0".equals(tag)) {
            return new UiLayoutDefaultToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_default_tool_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No layout in this module is bound from several root views, so the switch has no cases and
    // every call returns null once the tag check passes.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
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
    // A null or unknown tag gives 0, the same "not found" value that SparseIntArray uses for
    // layout ids.
    Integer tmpVal = InnerLayoutIdLookup.idMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 6.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.galnobex.basic.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "isLoadingShown");
      sKeys.put(3, "message");
      sKeys.put(4, "empty");
      sKeys.put(5, "listener");
      sKeys.put(6, "title");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> idMap = new HashMap<String, Integer>(1);

    static {
      idMap.put("layout/ui_layout_default_tool_bar_0", R.layout.ui_layout_default_tool_bar);
    }
  }
}
