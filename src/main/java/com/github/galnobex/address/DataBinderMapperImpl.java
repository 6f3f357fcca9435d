/*
 * Maps this module's layout resources to their generated data-binding classes. A layout id is
 * first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag,
 * which must read "layout/<name>_0", then picks and builds the matching BindingImpl. getLayoutId
 * runs the reverse path, from tag to layout id. convertBrIdToString turns binding-variable ids
 * into names, and collectDependencies lists the mappers of three other libraries. The View[]
 * overload validates its input but builds no binding for any layout.
 */
package com.github.galnobex.address;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.github.galnobex.address.databinding.AdActivityAddressEditBindingImpl;
import com.github.galnobex.address.databinding.AdActivityAddressManagerBindingImpl;
import com.github.galnobex.address.databinding.AdLayoutEditTextWithTitleBindingImpl;
import com.github.galnobex.address.databinding.AdRecyclerItemAddressDefaultEmptyBindingImpl;
import com.github.galnobex.address.databinding.AdRecyclerItemAddressItemBindingImpl;
import com.github.galnobex.address.databinding.AdRecyclerItemDialogStreetNameBindingImpl;
import com.github.galnobex.address.databinding.AdRecyclerItemShippingAddressBindingImpl;
import com.github.galnobex.address.databinding.AdRecyclerItemShippingEmptyAddressBindingImpl;
import com.github.galnobex.address.databinding.AdSisRecyclerItemShippingAddressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is left to
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ADACTIVITYADDRESSEDIT = 1;

  private static final int LAYOUT_ADACTIVITYADDRESSMANAGER = 2;

  private static final int LAYOUT_ADLAYOUTEDITTEXTWITHTITLE = 3;

  private static final int LAYOUT_ADRECYCLERITEMADDRESSDEFAULTEMPTY = 4;

  private static final int LAYOUT_ADRECYCLERITEMADDRESSITEM = 5;

  private static final int LAYOUT_ADRECYCLERITEMDIALOGSTREETNAME = 6;

  private static final int LAYOUT_ADRECYCLERITEMSHIPPINGADDRESS = 7;

  private static final int LAYOUT_ADRECYCLERITEMSHIPPINGEMPTYADDRESS = 8;

  private static final int LAYOUT_ADSISRECYCLERITEMSHIPPINGADDRESS = 9;

  /**
   * Nine entries, one per layout. Adding a layout needs a constant above, an entry here, a case in
   * getDataBinder and a tag entry in InnerLayoutIdLookup, all kept in step.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_activity_address_edit, LAYOUT_ADACTIVITYADDRESSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_activity_address_manager, LAYOUT_ADACTIVITYADDRESSMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_layout_edit_text_with_title, LAYOUT_ADLAYOUTEDITTEXTWITHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_recycler_item_address_default_empty, LAYOUT_ADRECYCLERITEMADDRESSDEFAULTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_recycler_item_address_item, LAYOUT_ADRECYCLERITEMADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_recycler_item_dialog_street_name, LAYOUT_ADRECYCLERITEMDIALOGSTREETNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_recycler_item_shipping_address, LAYOUT_ADRECYCLERITEMSHIPPINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_recycler_item_shipping_empty_address, LAYOUT_ADRECYCLERITEMSHIPPINGEMPTYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_sis_recycler_item_shipping_address, LAYOUT_ADSISRECYCLERITEMSHIPPINGADDRESS);
  }

  /**
   * Returns a binding or throws for each of the nine known layouts, and returns null for any other
   * layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For example, R.layout.ad_activity_address_edit gives 1. An id from another module gives 0,
    // fails the > 0 test below and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws, rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADACTIVITYADDRESSEDIT: {
          // The tag must match exactly. A tag written for a different layout reaches the throw
          // below, and the message names the tag that was received.
          if ("layout/ad_activity_address_edit_0".equals(tag)) {
            return new AdActivityAddressEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_activity_address_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ADACTIVITYADDRESSMANAGER: {
          if ("layout/ad_activity_address_manager_0".equals(tag)) {
            return new AdActivityAddressManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_activity_address_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ADLAYOUTEDITTEXTWITHTITLE: {
          if ("layout/ad_layout_edit_text_with_title_0".equals(tag)) {
            return new AdLayoutEditTextWithTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_layout_edit_text_with_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ADRECYCLERITEMADDRESSDEFAULTEMPTY: {
          if ("layout/ad_recycler_item_address_default_empty_0".equals(tag)) {
            return new AdRecyclerItemAddressDefaultEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_recycler_item_address_default_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ADRECYCLERITEMADDRESSITEM: {
          if ("layout/ad_recycler_item_address_item_0".equals(tag)) {
            return new AdRecyclerItemAddressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_recycler_item_address_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADRECYCLERITEMDIALOGSTREETNAME: {
          if ("layout/ad_recycler_item_dialog_street_name_0".equals(tag)) {
            return new AdRecyclerItemDialogStreetNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_recycler_item_dialog_street_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ADRECYCLERITEMSHIPPINGADDRESS: {
          if ("layout/ad_recycler_item_shipping_address_0".equals(tag)) {
            return new AdRecyclerItemShippingAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_recycler_item_shipping_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ADRECYCLERITEMSHIPPINGEMPTYADDRESS: {
          if ("layout/ad_recycler_item_shipping_empty_address_0".equals(tag)) {
            return new AdRecyclerItemShippingEmptyAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_recycler_item_shipping_empty_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSISRECYCLERITEMSHIPPINGADDRESS: {
          if ("layout/ad_sis_recycler_item_shipping_address_0".equals(tag)) {
            return new AdSisRecyclerItemShippingAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_sis_recycler_item_shipping_address is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the lookup, because every case in the switch above
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The switch below has no cases, so a known layout
      // with a tag still ends in null.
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
    // Both a null tag and an unknown tag give 0. For example,
    // "layout/ad_layout_edit_text_with_title_0" gives R.layout.ad_layout_edit_text_with_title.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 17, because only those keys are stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds new instances of the three dependency mappers on every call; nothing is cached.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.prirofen.lib.ui.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.galnobex.basic.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variables by id. The nested class is initialized only on first
   * access to sKeys. "sel_open" and "selOpen" are kept as two separate ids, 14 and 15.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "isLoadingShown");
      sKeys.put(3, "message");
      sKeys.put(4, "empty");
      sKeys.put(5, "listener");
      sKeys.put(6, "title");
      sKeys.put(7, "streetEnable");
      sKeys.put(8, "detailsAddr");
      sKeys.put(9, "streetStr");
      sKeys.put(10, "saveEnable");
      sKeys.put(11, "userNo");
      sKeys.put(12, "mobile");
      sKeys.put(13, "userName");
      sKeys.put(14, "sel_open");
      sKeys.put(15, "selOpen");
      sKeys.put(16, "provinceStr");
      sKeys.put(17, "streetColor");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder. These strings must stay identical to the ones
   * compared there, or getLayoutId and getDataBinder will disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/ad_activity_address_edit_0", R.layout.ad_activity_address_edit);
      sKeys.put("layout/ad_activity_address_manager_0", R.layout.ad_activity_address_manager);
      sKeys.put("layout/ad_layout_edit_text_with_title_0", R.layout.ad_layout_edit_text_with_title);
      sKeys.put("layout/ad_recycler_item_address_default_empty_0", R.layout.ad_recycler_item_address_default_empty);
      sKeys.put("layout/ad_recycler_item_address_item_0", R.layout.ad_recycler_item_address_item);
      sKeys.put("layout/ad_recycler_item_dialog_street_name_0", R.layout.ad_recycler_item_dialog_street_name);
      sKeys.put("layout/ad_recycler_item_shipping_address_0", R.layout.ad_recycler_item_shipping_address);
      sKeys.put("layout/ad_recycler_item_shipping_empty_address_0", R.layout.ad_recycler_item_shipping_empty_address);
      sKeys.put("layout/ad_sis_recycler_item_shipping_address_0", R.layout.ad_sis_recycler_item_shipping_address);
    }
  }
}
