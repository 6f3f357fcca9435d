/*
 * Data binding mapper for this module that binds no layouts of its own. Its layout and tag tables
 * are empty, so both getDataBinder methods return null and getLayoutId returns 0. It maps binding
 * ids 0 to 4 to their names and lists three dependency mappers for the library to consult.
 */
package com.github.galnobex.protocol.aftersale;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing is ever put into this array, so get returns 0 for every layout id and the tag checks
   * below never throw.
   */
  private static final SparseIntArray tagLayoutIds = new SparseIntArray(0);

  private static class InnerBrLookup {
    /**
     * Capacity is 6, but only ids 0 to 4 are put; any other id makes convertBrIdToString return
     * null.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(6);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "data");
      brNames.put(2, "isLoadingShown");
      brNames.put(3, "message");
      brNames.put(4, "empty");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if(tagLayoutIds.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns before view[0] is read.
    if(view == null || view.length == 0) {
      return null;
    }
    if(tagLayoutIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the empty layoutIds map both give 0.
    if(tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.layoutIds.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.brNames.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list keeps the order of the adds: the base adapters mapper, then basic, then product.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.galnobex.basic.DataBinderMapperImpl());
    result.add(new com.github.galnobex.protocol.product.DataBinderMapperImpl());
    return result;
  }
}
