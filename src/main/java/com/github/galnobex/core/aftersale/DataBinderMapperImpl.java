/*
 * Maps this module's layout resources, view tags and binding property ids to the generated binding
 * classes and names that data binding needs at runtime. Static tables are filled once, when each
 * class is first used: one maps a layout resource id to a small local number, one maps a root-view
 * tag string back to a layout resource id, and one maps property ids to names. getDataBinder uses
 * the local number to pick a case and then checks the root view's tag before building a binding.
 * Ids this module does not know give null or 0, and collectDependencies returns the mappers of the
 * other modules this one relies on.
 */
package com.github.galnobex.core.aftersale;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.github.galnobex.core.aftersale.databinding.AsActivityAfterServerBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsActivityRequestAfterSaleBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsActivitySaleTypeRequestBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsActivityServerResultBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsDialogContinueAffirmBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsLayoutAfterSaleProductItemBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsLayoutAfterSaleVariableProductItemBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsLayoutSaleReasonBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsRecyclerItemAfterSaleBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsRecyclerItemAsReasonEditBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsRecyclerItemAsReasonShowBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsRecyclerItemAsRefundPriceBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsRecyclerItemAsResultPicEditBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsRecyclerItemAsResultPicShowBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsRecyclerItemAsResultPicWithReasonEditBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsRecyclerItemAsResultReasonBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsRecyclerItemAsResultReturnEditBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsRecyclerItemAsResultReturnInfoBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsRecyclerItemAsResultReturnRemarkBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsRecyclerItemAsResultTitleBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsRecyclerItemAsSelfReasonEditBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsRecyclerItemDefaultEmptyBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsRecyclerItemPicPostBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsRecyclerItemSaleReasonBindingImpl;
import com.github.galnobex.core.aftersale.databinding.AsRecyclerItemSaleTypeSelectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method answers only for this module's own layouts and property ids; anything else comes
 * back as null or 0 rather than an exception, except for a view whose tag is missing or wrong.
 */
public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  /**
   * Local numbers run from 1 to 25 with no gaps or repeats; 0 is never used, because
   * SparseIntArray.get returns 0 for an absent key and getDataBinder treats 0 as "not one of
   * ours".
   */
  private static final int LAYOUT_ASACTIVITYAFTERSERVER = 1;

  private static final int LAYOUT_ASACTIVITYREQUESTAFTERSALE = 2;

  private static final int LAYOUT_ASACTIVITYSALETYPEREQUEST = 3;

  private static final int LAYOUT_ASACTIVITYSERVERRESULT = 4;

  private static final int LAYOUT_ASDIALOGCONTINUEAFFIRM = 5;

  private static final int LAYOUT_ASLAYOUTAFTERSALEPRODUCTITEM = 6;

  private static final int LAYOUT_ASLAYOUTAFTERSALEVARIABLEPRODUCTITEM = 7;

  private static final int LAYOUT_ASLAYOUTSALEREASON = 8;

  private static final int LAYOUT_ASRECYCLERITEMAFTERSALE = 9;

  private static final int LAYOUT_ASRECYCLERITEMASREASONEDIT = 10;

  private static final int LAYOUT_ASRECYCLERITEMASREASONSHOW = 11;

  private static final int LAYOUT_ASRECYCLERITEMASREFUNDPRICE = 12;

  private static final int LAYOUT_ASRECYCLERITEMASRESULTPICEDIT = 13;

  private static final int LAYOUT_ASRECYCLERITEMASRESULTPICSHOW = 14;

  private static final int LAYOUT_ASRECYCLERITEMASRESULTPICWITHREASONEDIT = 15;

  private static final int LAYOUT_ASRECYCLERITEMASRESULTREASON = 16;

  private static final int LAYOUT_ASRECYCLERITEMASRESULTRETURNEDIT = 17;

  private static final int LAYOUT_ASRECYCLERITEMASRESULTRETURNINFO = 18;

  private static final int LAYOUT_ASRECYCLERITEMASRESULTRETURNREMARK = 19;

  private static final int LAYOUT_ASRECYCLERITEMASRESULTTITLE = 20;

  private static final int LAYOUT_ASRECYCLERITEMDEFAULTEMPTY = 21;

  private static final int LAYOUT_ASRECYCLERITEMPICPOST = 22;

  private static final int LAYOUT_ASRECYCLERITEMSALEREASON = 23;

  private static final int LAYOUT_ASRECYCLERITEMSALETYPESELECT = 24;

  /**
   * This number is out of alphabetical order with its neighbours but is still unique, and only
   * uniqueness matters to the switch and the lookup table.
   */
  private static final int LAYOUT_ASRECYCLERITEMASSELFREASONEDIT = 25;

  /**
   * The capacity of 25 matches the number of layouts registered below. It is only a sizing hint,
   * so adding a layout without raising it still works.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each R.layout id is stored as a key with its local number as the value, so a layout id can
    // be turned into a switch case in one lookup without comparing resource ids directly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_activity_after_server, LAYOUT_ASACTIVITYAFTERSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_activity_request_after_sale, LAYOUT_ASACTIVITYREQUESTAFTERSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_activity_sale_type_request, LAYOUT_ASACTIVITYSALETYPEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_activity_server_result, LAYOUT_ASACTIVITYSERVERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_dialog_continue_affirm, LAYOUT_ASDIALOGCONTINUEAFFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_layout_after_sale_product_item, LAYOUT_ASLAYOUTAFTERSALEPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_layout_after_sale_variable_product_item, LAYOUT_ASLAYOUTAFTERSALEVARIABLEPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_layout_sale_reason, LAYOUT_ASLAYOUTSALEREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_recycler_item_after_sale, LAYOUT_ASRECYCLERITEMAFTERSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_recycler_item_as_reason_edit, LAYOUT_ASRECYCLERITEMASREASONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_recycler_item_as_reason_show, LAYOUT_ASRECYCLERITEMASREASONSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_recycler_item_as_refund_price, LAYOUT_ASRECYCLERITEMASREFUNDPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_recycler_item_as_result_pic_edit, LAYOUT_ASRECYCLERITEMASRESULTPICEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_recycler_item_as_result_pic_show, LAYOUT_ASRECYCLERITEMASRESULTPICSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_recycler_item_as_result_pic_with_reason_edit, LAYOUT_ASRECYCLERITEMASRESULTPICWITHREASONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_recycler_item_as_result_reason, LAYOUT_ASRECYCLERITEMASRESULTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_recycler_item_as_result_return_edit, LAYOUT_ASRECYCLERITEMASRESULTRETURNEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_recycler_item_as_result_return_info, LAYOUT_ASRECYCLERITEMASRESULTRETURNINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_recycler_item_as_result_return_remark, LAYOUT_ASRECYCLERITEMASRESULTRETURNREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_recycler_item_as_result_title, LAYOUT_ASRECYCLERITEMASRESULTTITLE);
    // Its place among the puts does not affect lookups; only the key and value pair matters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_recycler_item_as_self_reason_edit, LAYOUT_ASRECYCLERITEMASSELFREASONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_recycler_item_default_empty, LAYOUT_ASRECYCLERITEMDEFAULTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_recycler_item_pic_post, LAYOUT_ASRECYCLERITEMPICPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_recycler_item_sale_reason, LAYOUT_ASRECYCLERITEMSALEREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_recycler_item_sale_type_select, LAYOUT_ASRECYCLERITEMSALETYPESELECT);
  }

  /**
   * Builds the binding for a single root view by first turning the resource id into a local number
   * and then checking that the view's tag names the same layout. For example, a view inflated from
   * as_dialog_continue_affirm with tag "layout/as_dialog_continue_affirm_0" looks up as 5, reaches
   * that case, and gets a new AsDialogContinueAffirmBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId from another module is not a key here, so the lookup yields 0 and the method
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be ours, so views of other modules are never
      // required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked against its expected name, so this
      // is treated as an error instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the exact string for its own layout; the string is also a
      // key in InnerLayoutIdLookup, so getLayoutId and this method agree on the same tags.
      switch(localizedLayoutId) {
        case LAYOUT_ASACTIVITYAFTERSERVER: {
          // equals is called on the literal, so a non-String tag simply fails the test and reaches
          // the throw below.
          if ("layout/as_activity_after_server_0".equals(tag)) {
            return new AsActivityAfterServerBindingImpl(component, view);
          }
          // The resource id says one layout while the tag says another, or names some other form
          // of it; the message includes the tag received so the mismatch can be found.
          throw new IllegalArgumentException("The tag for as_activity_after_server is invalid. Received: " + tag);
        }
        case LAYOUT_ASACTIVITYREQUESTAFTERSALE: {
          if ("layout/as_activity_request_after_sale_0".equals(tag)) {
            return new AsActivityRequestAfterSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_activity_request_after_sale is invalid. Received: " + tag);
        }
        case LAYOUT_ASACTIVITYSALETYPEREQUEST: {
          if ("layout/as_activity_sale_type_request_0".equals(tag)) {
            return new AsActivitySaleTypeRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_activity_sale_type_request is invalid. Received: " + tag);
        }
        case LAYOUT_ASACTIVITYSERVERRESULT: {
          if ("layout/as_activity_server_result_0".equals(tag)) {
            return new AsActivityServerResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_activity_server_result is invalid. Received: " + tag);
        }
        case LAYOUT_ASDIALOGCONTINUEAFFIRM: {
          if ("layout/as_dialog_continue_affirm_0".equals(tag)) {
            return new AsDialogContinueAffirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_dialog_continue_affirm is invalid. Received: " + tag);
        }
        case LAYOUT_ASLAYOUTAFTERSALEPRODUCTITEM: {
          if ("layout/as_layout_after_sale_product_item_0".equals(tag)) {
            return new AsLayoutAfterSaleProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_layout_after_sale_product_item is invalid. Received: " + tag);
        }
        case LAYOUT_ASLAYOUTAFTERSALEVARIABLEPRODUCTITEM: {
          if ("layout/as_layout_after_sale_variable_product_item_0".equals(tag)) {
            return new AsLayoutAfterSaleVariableProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_layout_after_sale_variable_product_item is invalid. Received: " + tag);
        }
        case LAYOUT_ASLAYOUTSALEREASON: {
          if ("layout/as_layout_sale_reason_0".equals(tag)) {
            return new AsLayoutSaleReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_layout_sale_reason is invalid. Received: " + tag);
        }
        case LAYOUT_ASRECYCLERITEMAFTERSALE: {
          if ("layout/as_recycler_item_after_sale_0".equals(tag)) {
            return new AsRecyclerItemAfterSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_recycler_item_after_sale is invalid. Received: " + tag);
        }
        case LAYOUT_ASRECYCLERITEMASREASONEDIT: {
          if ("layout/as_recycler_item_as_reason_edit_0".equals(tag)) {
            return new AsRecyclerItemAsReasonEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_recycler_item_as_reason_edit is invalid. Received: " + tag);
        }
        case LAYOUT_ASRECYCLERITEMASREASONSHOW: {
          if ("layout/as_recycler_item_as_reason_show_0".equals(tag)) {
            return new AsRecyclerItemAsReasonShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_recycler_item_as_reason_show is invalid. Received: " + tag);
        }
        case LAYOUT_ASRECYCLERITEMASREFUNDPRICE: {
          if ("layout/as_recycler_item_as_refund_price_0".equals(tag)) {
            return new AsRecyclerItemAsRefundPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_recycler_item_as_refund_price is invalid. Received: " + tag);
        }
        case LAYOUT_ASRECYCLERITEMASRESULTPICEDIT: {
          if ("layout/as_recycler_item_as_result_pic_edit_0".equals(tag)) {
            return new AsRecyclerItemAsResultPicEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_recycler_item_as_result_pic_edit is invalid. Received: " + tag);
        }
        case LAYOUT_ASRECYCLERITEMASRESULTPICSHOW: {
          if ("layout/as_recycler_item_as_result_pic_show_0".equals(tag)) {
            return new AsRecyclerItemAsResultPicShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_recycler_item_as_result_pic_show is invalid. Received: " + tag);
        }
        case LAYOUT_ASRECYCLERITEMASRESULTPICWITHREASONEDIT: {
          if ("layout/as_recycler_item_as_result_pic_with_reason_edit_0".equals(tag)) {
            return new AsRecyclerItemAsResultPicWithReasonEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_recycler_item_as_result_pic_with_reason_edit is invalid. Received: " + tag);
        }
        case LAYOUT_ASRECYCLERITEMASRESULTREASON: {
          if ("layout/as_recycler_item_as_result_reason_0".equals(tag)) {
            return new AsRecyclerItemAsResultReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_recycler_item_as_result_reason is invalid. Received: " + tag);
        }
        case LAYOUT_ASRECYCLERITEMASRESULTRETURNEDIT: {
          if ("layout/as_recycler_item_as_result_return_edit_0".equals(tag)) {
            return new AsRecyclerItemAsResultReturnEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_recycler_item_as_result_return_edit is invalid. Received: " + tag);
        }
        case LAYOUT_ASRECYCLERITEMASRESULTRETURNINFO: {
          if ("layout/as_recycler_item_as_result_return_info_0".equals(tag)) {
            return new AsRecyclerItemAsResultReturnInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_recycler_item_as_result_return_info is invalid. Received: " + tag);
        }
        case LAYOUT_ASRECYCLERITEMASRESULTRETURNREMARK: {
          if ("layout/as_recycler_item_as_result_return_remark_0".equals(tag)) {
            return new AsRecyclerItemAsResultReturnRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_recycler_item_as_result_return_remark is invalid. Received: " + tag);
        }
        case LAYOUT_ASRECYCLERITEMASRESULTTITLE: {
          if ("layout/as_recycler_item_as_result_title_0".equals(tag)) {
            return new AsRecyclerItemAsResultTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_recycler_item_as_result_title is invalid. Received: " + tag);
        }
        case LAYOUT_ASRECYCLERITEMASSELFREASONEDIT: {
          if ("layout/as_recycler_item_as_self_reason_edit_0".equals(tag)) {
            return new AsRecyclerItemAsSelfReasonEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_recycler_item_as_self_reason_edit is invalid. Received: " + tag);
        }
        case LAYOUT_ASRECYCLERITEMDEFAULTEMPTY: {
          if ("layout/as_recycler_item_default_empty_0".equals(tag)) {
            return new AsRecyclerItemDefaultEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_recycler_item_default_empty is invalid. Received: " + tag);
        }
        case LAYOUT_ASRECYCLERITEMPICPOST: {
          if ("layout/as_recycler_item_pic_post_0".equals(tag)) {
            return new AsRecyclerItemPicPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_recycler_item_pic_post is invalid. Received: " + tag);
        }
        case LAYOUT_ASRECYCLERITEMSALEREASON: {
          if ("layout/as_recycler_item_sale_reason_0".equals(tag)) {
            return new AsRecyclerItemSaleReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_recycler_item_sale_reason is invalid. Received: " + tag);
        }
        case LAYOUT_ASRECYCLERITEMSALETYPESELECT: {
          if ("layout/as_recycler_item_sale_type_select_0".equals(tag)) {
            return new AsRecyclerItemSaleTypeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for as_recycler_item_sale_type_select is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the lookup gave 0; a known local number always returns or throws inside its
    // case.
    return null;
  }

  /**
   * Variant for a layout whose content is several root views. A null or empty array returns null
   * at once, and views[0] is the only element read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view variant; an id from another module yields 0 and goes straight
    // to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, the first view must still carry a tag, and a missing one throws just
      // as in the single-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this module is matched here, so even a known id with a tagged first view
    // returns null.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: given a root tag such as
   * "layout/as_recycler_item_pic_post_0", it returns R.layout.as_recycler_item_pic_post.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers need test for only one
    // result.
    if (tag == null) {
      return 0;
    }
    // Reading the nested class's field here triggers its static block the first time, so the map
    // is filled before the first lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it exists, so an unknown tag returns 0 instead of throwing
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a property id from this module's BR class into its name; SparseArray.get returns null
   * for an id with no entry, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout map, the first read here loads InnerBrLookup and runs its static block.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call, holding one new mapper for each of the six modules this one
   * depends on, so their layouts and property ids can be looked up through them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 equals the number of add calls below, so the list does not grow
    // while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Each entry is built with its own no-argument constructor; this method keeps no reference to
    // the list or to the mappers after returning.
    result.add(new com.prirofen.lib.ui.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.galnobex.basic.DataBinderMapperImpl());
    result.add(new com.github.galnobex.protocol.aftersale.DataBinderMapperImpl());
    result.add(new com.github.galnobex.protocol.order.DataBinderMapperImpl());
    result.add(new com.github.galnobex.protocol.product.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keyed by this module's BR constants, so each id reports its own property name.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 24 equals the number of puts in the static block. If two BR constants shared
     * a value, the later put would replace the earlier name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // _all is stored like any other property, so convertBrIdToString can name it as well.
      sKeys.put(BR._all, "_all");
      // Each key is read from BR, and the name stored with it is the same text as that constant's
      // name, so a lookup returns a property name and never a number.
      sKeys.put(BR.data, "data");
      sKeys.put(BR.clickListener, "clickListener");
      sKeys.put(BR.actionTitle, "actionTitle");
      sKeys.put(BR.canIncrease, "canIncrease");
      sKeys.put(BR.checked, "checked");
      sKeys.put(BR.count, "count");
      sKeys.put(BR.expressCompany, "expressCompany");
      sKeys.put(BR.expressNumber, "expressNumber");
      sKeys.put(BR.failed, "failed");
      sKeys.put(BR.idReasonReminder, "idReasonReminder");
      sKeys.put(BR.pending, "pending");
      sKeys.put(BR.price, "price");
      sKeys.put(BR.reasonColor, "reasonColor");
      sKeys.put(BR.reasonName, "reasonName");
      sKeys.put(BR.reasonSelected, "reasonSelected");
      sKeys.put(BR.reasonText, "reasonText");
      sKeys.put(BR.selectionComplete, "selectionComplete");
      sKeys.put(BR.statusText, "statusText");
      sKeys.put(BR.subReasonName, "subReasonName");
      sKeys.put(BR.submittable, "submittable");
      sKeys.put(BR.subtotal, "subtotal");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.typeSelected, "typeSelected");
    }
  }

  /**
   * Loaded only on the first call to getLayoutId, so the string map is not built for callers that
   * never convert a tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * It holds 25 entries, one per layout, matching INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Keys are the exact tag strings that getDataBinder compares against, each ending in "_0"; a
      // tag spelled any other way is not found and gives 0.
      sKeys.put("layout/as_activity_after_server_0", R.layout.as_activity_after_server);
      sKeys.put("layout/as_activity_request_after_sale_0", R.layout.as_activity_request_after_sale);
      sKeys.put("layout/as_activity_sale_type_request_0", R.layout.as_activity_sale_type_request);
      sKeys.put("layout/as_activity_server_result_0", R.layout.as_activity_server_result);
      sKeys.put("layout/as_dialog_continue_affirm_0", R.layout.as_dialog_continue_affirm);
      sKeys.put("layout/as_layout_after_sale_product_item_0", R.layout.as_layout_after_sale_product_item);
      sKeys.put("layout/as_layout_after_sale_variable_product_item_0", R.layout.as_layout_after_sale_variable_product_item);
      sKeys.put("layout/as_layout_sale_reason_0", R.layout.as_layout_sale_reason);
      sKeys.put("layout/as_recycler_item_after_sale_0", R.layout.as_recycler_item_after_sale);
      sKeys.put("layout/as_recycler_item_as_reason_edit_0", R.layout.as_recycler_item_as_reason_edit);
      sKeys.put("layout/as_recycler_item_as_reason_show_0", R.layout.as_recycler_item_as_reason_show);
      sKeys.put("layout/as_recycler_item_as_refund_price_0", R.layout.as_recycler_item_as_refund_price);
      sKeys.put("layout/as_recycler_item_as_result_pic_edit_0", R.layout.as_recycler_item_as_result_pic_edit);
      sKeys.put("layout/as_recycler_item_as_result_pic_show_0", R.layout.as_recycler_item_as_result_pic_show);
      sKeys.put("layout/as_recycler_item_as_result_pic_with_reason_edit_0", R.layout.as_recycler_item_as_result_pic_with_reason_edit);
      sKeys.put("layout/as_recycler_item_as_result_reason_0", R.layout.as_recycler_item_as_result_reason);
      sKeys.put("layout/as_recycler_item_as_result_return_edit_0", R.layout.as_recycler_item_as_result_return_edit);
      sKeys.put("layout/as_recycler_item_as_result_return_info_0", R.layout.as_recycler_item_as_result_return_info);
      sKeys.put("layout/as_recycler_item_as_result_return_remark_0", R.layout.as_recycler_item_as_result_return_remark);
      sKeys.put("layout/as_recycler_item_as_result_title_0", R.layout.as_recycler_item_as_result_title);
      sKeys.put("layout/as_recycler_item_as_self_reason_edit_0", R.layout.as_recycler_item_as_self_reason_edit);
      sKeys.put("layout/as_recycler_item_default_empty_0", R.layout.as_recycler_item_default_empty);
      sKeys.put("layout/as_recycler_item_pic_post_0", R.layout.as_recycler_item_pic_post);
      sKeys.put("layout/as_recycler_item_sale_reason_0", R.layout.as_recycler_item_sale_reason);
      // This is the last of the 25 pairs; each layout registered in INTERNAL_LAYOUT_ID_LOOKUP has
      // exactly one tag here, so converting a tag to a layout id and back returns to the same
      // local number.
      sKeys.put("layout/as_recycler_item_sale_type_select_0", R.layout.as_recycler_item_sale_type_select);
    }
  }
}
