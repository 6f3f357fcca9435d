/*
 * Maps Android layout resource ids and view tags to the binding classes of this order module's 35
 * layouts, for the data binding library. A layout id is first turned into a small local code
 * through layoutCodes. That code picks a switch case, and the root view's tag must then equal the
 * matching "layout/<name>_0" string before the case constructs its binding. getLayoutId runs the
 * reverse path, from such a tag string back to the layout id, through InnerLayoutIdLookup, while
 * convertBrIdToString turns an integer binding id into its property name through InnerBrLookup.
 * collectDependencies supplies mappers from six other packages, built anew on each call.
 */
package com.github.galnobex.core.order;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.github.galnobex.core.order.databinding.OcActivityOrderConfirmBindingImpl;
import com.github.galnobex.core.order.databinding.OcActivityOrderDetailBindingImpl;
import com.github.galnobex.core.order.databinding.OcActivityOrderListBindingImpl;
import com.github.galnobex.core.order.databinding.OcActivityOrderPayBindingImpl;
import com.github.galnobex.core.order.databinding.OcActivityOrderPayConfirmBindingImpl;
import com.github.galnobex.core.order.databinding.OcActivityPayResultBindingImpl;
import com.github.galnobex.core.order.databinding.OcDialogOrderCancelBindingImpl;
import com.github.galnobex.core.order.databinding.OcFragmentOrderTabBindingImpl;
import com.github.galnobex.core.order.databinding.OcLayoutImageFlowItemBindingImpl;
import com.github.galnobex.core.order.databinding.OcLayoutOrderItemBottomBindingImpl;
import com.github.galnobex.core.order.databinding.OcLayoutOrderPayMethodBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemBrandTitleBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemConfirmOrderGoldInfoBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemConfirmOrderInfoBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemConfirmOrderPayInfoBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemEmptListBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemEmptyShadowBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderAmountMessageInfoBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderDetailAmountInfoBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderDetailBasicInfoBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderDetailHeaderBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderDetailHeaderLogisticInfoBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderDetailShipBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderDetailSisFixOrdersBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderDetailSisSingleOrderBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderDetailV2HeaderBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderDetailV2OfflineAmountBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderDetailV2OfflineHeaderBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderItemBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderMoreBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderV2ItemBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderV2ListItemBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderV2ProductItemBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderV2ProductMoreItemBindingImpl;
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderV2ProductSingleItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three places list the same 35 layouts: layoutCodes, the switch in getDataBinder and
 * InnerLayoutIdLookup. A layout added to only one or two of them either makes getDataBinder return
 * null or cannot be found by tag in getLayoutId, so all three must change together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the local codes 1 to 35 declared below.
   * SparseIntArray.get returns 0 for an absent key, which is why no local code uses 0 and
   * getDataBinder treats 0 as a layout outside this module.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(35);

  /**
   * Local codes run from 1 to 35 in the order of the layout names. Each is used once as a
   * layoutCodes value and once as a switch label in getDataBinder, and each only needs to be
   * distinct and positive, since 0 means absent.
   */
  private static final int LAYOUT_OCACTIVITYORDERCONFIRM = 1;

  private static final int LAYOUT_OCACTIVITYORDERDETAIL = 2;

  private static final int LAYOUT_OCACTIVITYORDERLIST = 3;

  private static final int LAYOUT_OCACTIVITYORDERPAY = 4;

  private static final int LAYOUT_OCACTIVITYORDERPAYCONFIRM = 5;

  private static final int LAYOUT_OCACTIVITYPAYRESULT = 6;

  private static final int LAYOUT_OCDIALOGORDERCANCEL = 7;

  private static final int LAYOUT_OCFRAGMENTORDERTAB = 8;

  private static final int LAYOUT_OCLAYOUTIMAGEFLOWITEM = 9;

  private static final int LAYOUT_OCLAYOUTORDERITEMBOTTOM = 10;

  private static final int LAYOUT_OCLAYOUTORDERPAYMETHOD = 11;

  private static final int LAYOUT_OCRECYCLERITEMBRANDTITLE = 12;

  private static final int LAYOUT_OCRECYCLERITEMCONFIRMORDERGOLDINFO = 13;

  private static final int LAYOUT_OCRECYCLERITEMCONFIRMORDERINFO = 14;

  private static final int LAYOUT_OCRECYCLERITEMCONFIRMORDERPAYINFO = 15;

  private static final int LAYOUT_OCRECYCLERITEMEMPTLIST = 16;

  private static final int LAYOUT_OCRECYCLERITEMEMPTYSHADOW = 17;

  private static final int LAYOUT_OCRECYCLERITEMORDERAMOUNTMESSAGEINFO = 18;

  private static final int LAYOUT_OCRECYCLERITEMORDERDETAILAMOUNTINFO = 19;

  private static final int LAYOUT_OCRECYCLERITEMORDERDETAILBASICINFO = 20;

  private static final int LAYOUT_OCRECYCLERITEMORDERDETAILHEADER = 21;

  private static final int LAYOUT_OCRECYCLERITEMORDERDETAILHEADERLOGISTICINFO = 22;

  private static final int LAYOUT_OCRECYCLERITEMORDERDETAILSHIP = 23;

  private static final int LAYOUT_OCRECYCLERITEMORDERDETAILSISFIXORDERS = 24;

  private static final int LAYOUT_OCRECYCLERITEMORDERDETAILSISSINGLEORDER = 25;

  private static final int LAYOUT_OCRECYCLERITEMORDERDETAILV2HEADER = 26;

  private static final int LAYOUT_OCRECYCLERITEMORDERDETAILV2OFFLINEAMOUNT = 27;

  private static final int LAYOUT_OCRECYCLERITEMORDERDETAILV2OFFLINEHEADER = 28;

  private static final int LAYOUT_OCRECYCLERITEMORDERITEM = 29;

  private static final int LAYOUT_OCRECYCLERITEMORDERMORE = 30;

  private static final int LAYOUT_OCRECYCLERITEMORDERV2ITEM = 31;

  private static final int LAYOUT_OCRECYCLERITEMORDERV2LISTITEM = 32;

  private static final int LAYOUT_OCRECYCLERITEMORDERV2PRODUCTITEM = 33;

  private static final int LAYOUT_OCRECYCLERITEMORDERV2PRODUCTMOREITEM = 34;

  /**
   * Highest code, equal to the 35 passed as the initial capacity of layoutCodes; another layout
   * would take 36.
   */
  private static final int LAYOUT_OCRECYCLERITEMORDERV2PRODUCTSINGLEITEM = 35;

  static {
    // Runs once when the class is initialised, so the table is full before any getDataBinder call.
    // Each put pairs one layout resource id with its own local code, and each resource id appears
    // only once, so no entry overwrites another.
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_activity_order_confirm, LAYOUT_OCACTIVITYORDERCONFIRM);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_activity_order_detail, LAYOUT_OCACTIVITYORDERDETAIL);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_activity_order_list, LAYOUT_OCACTIVITYORDERLIST);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_activity_order_pay, LAYOUT_OCACTIVITYORDERPAY);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_activity_order_pay_confirm, LAYOUT_OCACTIVITYORDERPAYCONFIRM);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_activity_pay_result, LAYOUT_OCACTIVITYPAYRESULT);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_dialog_order_cancel, LAYOUT_OCDIALOGORDERCANCEL);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_fragment_order_tab, LAYOUT_OCFRAGMENTORDERTAB);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_layout_image_flow_item, LAYOUT_OCLAYOUTIMAGEFLOWITEM);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_layout_order_item_bottom, LAYOUT_OCLAYOUTORDERITEMBOTTOM);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_layout_order_pay_method, LAYOUT_OCLAYOUTORDERPAYMETHOD);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_brand_title, LAYOUT_OCRECYCLERITEMBRANDTITLE);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_confirm_order_gold_info, LAYOUT_OCRECYCLERITEMCONFIRMORDERGOLDINFO);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_confirm_order_info, LAYOUT_OCRECYCLERITEMCONFIRMORDERINFO);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_confirm_order_pay_info, LAYOUT_OCRECYCLERITEMCONFIRMORDERPAYINFO);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_empt_list, LAYOUT_OCRECYCLERITEMEMPTLIST);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_empty_shadow, LAYOUT_OCRECYCLERITEMEMPTYSHADOW);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_order_amount_message_info, LAYOUT_OCRECYCLERITEMORDERAMOUNTMESSAGEINFO);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_order_detail_amount_info, LAYOUT_OCRECYCLERITEMORDERDETAILAMOUNTINFO);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_order_detail_basic_info, LAYOUT_OCRECYCLERITEMORDERDETAILBASICINFO);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_order_detail_header, LAYOUT_OCRECYCLERITEMORDERDETAILHEADER);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_order_detail_header_logistic_info, LAYOUT_OCRECYCLERITEMORDERDETAILHEADERLOGISTICINFO);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_order_detail_ship, LAYOUT_OCRECYCLERITEMORDERDETAILSHIP);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_order_detail_sis_fix_orders, LAYOUT_OCRECYCLERITEMORDERDETAILSISFIXORDERS);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_order_detail_sis_single_order, LAYOUT_OCRECYCLERITEMORDERDETAILSISSINGLEORDER);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_order_detail_v2_header, LAYOUT_OCRECYCLERITEMORDERDETAILV2HEADER);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_order_detail_v2_offline_amount, LAYOUT_OCRECYCLERITEMORDERDETAILV2OFFLINEAMOUNT);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_order_detail_v2_offline_header, LAYOUT_OCRECYCLERITEMORDERDETAILV2OFFLINEHEADER);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_order_item, LAYOUT_OCRECYCLERITEMORDERITEM);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_order_more, LAYOUT_OCRECYCLERITEMORDERMORE);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_order_v2_item, LAYOUT_OCRECYCLERITEMORDERV2ITEM);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_order_v2_list_item, LAYOUT_OCRECYCLERITEMORDERV2LISTITEM);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_order_v2_product_item, LAYOUT_OCRECYCLERITEMORDERV2PRODUCTITEM);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_order_v2_product_more_item, LAYOUT_OCRECYCLERITEMORDERV2PRODUCTMOREITEM);
    layoutCodes.put(com.github.galnobex.core.order.R.layout.oc_recycler_item_order_v2_product_single_item, LAYOUT_OCRECYCLERITEMORDERV2PRODUCTSINGLEITEM);
  }

  /**
   * Builds the binding for a single inflated root view. The layout id picks a case, the view's tag
   * confirms the view came from that layout, and the case constructs the matching binding class
   * from the given component and view. Returns null for layout ids missing from layoutCodes, and
   * throws for listed layouts whose view has no tag or the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from layoutCodes, for example a layout from another package, comes back as 0;
    // that skips the whole block and reaches the null return.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed here, so views of other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A null tag is rejected with an exception rather than a null result, keeping a null return
      // to mean only that the layout id is not in layoutCodes.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with a literal "layout/<name>_0" string and
      // construct the binding, otherwise throw IllegalArgumentException naming the layout and the
      // received tag. equals is called on the literal, so a tag that is not a String, such as an
      // Integer, never matches and ends in the exception.
      switch(localizedLayoutId) {
        // Worked trace: for R.layout.oc_activity_order_confirm, layoutCodes gives 1 and this case
        // runs; a tag of "layout/oc_activity_order_confirm_0" then yields an
        // OcActivityOrderConfirmBindingImpl.
        case  LAYOUT_OCACTIVITYORDERCONFIRM: {
          if ("layout/oc_activity_order_confirm_0".equals(tag)) {
            return new OcActivityOrderConfirmBindingImpl(component, view);
          }
          // Reached when a tag is present but different, for instance
          // "layout/oc_activity_order_confirm_1" or another layout's tag. The message carries the
          // received tag so the mismatch can be seen.
          throw new IllegalArgumentException("The tag for oc_activity_order_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_OCACTIVITYORDERDETAIL: {
          if ("layout/oc_activity_order_detail_0".equals(tag)) {
            return new OcActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_OCACTIVITYORDERLIST: {
          if ("layout/oc_activity_order_list_0".equals(tag)) {
            return new OcActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_activity_order_list is invalid. Received: " + tag);
        }
        // Code 4 needs exactly "layout/oc_activity_order_pay_0". The pay-confirm layout, code 5,
        // has its own tag, so a pay-confirm view passed with the pay layout id is rejected here
        // instead of producing the wrong binding.
        case  LAYOUT_OCACTIVITYORDERPAY: {
          if ("layout/oc_activity_order_pay_0".equals(tag)) {
            return new OcActivityOrderPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_activity_order_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_OCACTIVITYORDERPAYCONFIRM: {
          if ("layout/oc_activity_order_pay_confirm_0".equals(tag)) {
            return new OcActivityOrderPayConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_activity_order_pay_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_OCACTIVITYPAYRESULT: {
          if ("layout/oc_activity_pay_result_0".equals(tag)) {
            return new OcActivityPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_activity_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_OCDIALOGORDERCANCEL: {
          if ("layout/oc_dialog_order_cancel_0".equals(tag)) {
            return new OcDialogOrderCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_dialog_order_cancel is invalid. Received: " + tag);
        }
        // Fragment and dialog layouts go through the same tag check as the activity layouts above;
        // nothing here depends on what kind of host inflated the view.
        case  LAYOUT_OCFRAGMENTORDERTAB: {
          if ("layout/oc_fragment_order_tab_0".equals(tag)) {
            return new OcFragmentOrderTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_fragment_order_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_OCLAYOUTIMAGEFLOWITEM: {
          if ("layout/oc_layout_image_flow_item_0".equals(tag)) {
            return new OcLayoutImageFlowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_layout_image_flow_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OCLAYOUTORDERITEMBOTTOM: {
          if ("layout/oc_layout_order_item_bottom_0".equals(tag)) {
            return new OcLayoutOrderItemBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_layout_order_item_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_OCLAYOUTORDERPAYMETHOD: {
          if ("layout/oc_layout_order_pay_method_0".equals(tag)) {
            return new OcLayoutOrderPayMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_layout_order_pay_method is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRECYCLERITEMBRANDTITLE: {
          if ("layout/oc_recycler_item_brand_title_0".equals(tag)) {
            return new OcRecyclerItemBrandTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_brand_title is invalid. Received: " + tag);
        }
        // The tag comparison is whole-string: a tag for oc_recycler_item_confirm_order_info, code
        // 14, does not satisfy this case even though the two names share a prefix.
        case  LAYOUT_OCRECYCLERITEMCONFIRMORDERGOLDINFO: {
          if ("layout/oc_recycler_item_confirm_order_gold_info_0".equals(tag)) {
            return new OcRecyclerItemConfirmOrderGoldInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_confirm_order_gold_info is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRECYCLERITEMCONFIRMORDERINFO: {
          if ("layout/oc_recycler_item_confirm_order_info_0".equals(tag)) {
            return new OcRecyclerItemConfirmOrderInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_confirm_order_info is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRECYCLERITEMCONFIRMORDERPAYINFO: {
          if ("layout/oc_recycler_item_confirm_order_pay_info_0".equals(tag)) {
            return new OcRecyclerItemConfirmOrderPayInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_confirm_order_pay_info is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRECYCLERITEMEMPTLIST: {
          if ("layout/oc_recycler_item_empt_list_0".equals(tag)) {
            return new OcRecyclerItemEmptListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_empt_list is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRECYCLERITEMEMPTYSHADOW: {
          if ("layout/oc_recycler_item_empty_shadow_0".equals(tag)) {
            return new OcRecyclerItemEmptyShadowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_empty_shadow is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRECYCLERITEMORDERAMOUNTMESSAGEINFO: {
          if ("layout/oc_recycler_item_order_amount_message_info_0".equals(tag)) {
            return new OcRecyclerItemOrderAmountMessageInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_order_amount_message_info is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRECYCLERITEMORDERDETAILAMOUNTINFO: {
          if ("layout/oc_recycler_item_order_detail_amount_info_0".equals(tag)) {
            return new OcRecyclerItemOrderDetailAmountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_order_detail_amount_info is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRECYCLERITEMORDERDETAILBASICINFO: {
          if ("layout/oc_recycler_item_order_detail_basic_info_0".equals(tag)) {
            return new OcRecyclerItemOrderDetailBasicInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_order_detail_basic_info is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRECYCLERITEMORDERDETAILHEADER: {
          if ("layout/oc_recycler_item_order_detail_header_0".equals(tag)) {
            return new OcRecyclerItemOrderDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_order_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRECYCLERITEMORDERDETAILHEADERLOGISTICINFO: {
          if ("layout/oc_recycler_item_order_detail_header_logistic_info_0".equals(tag)) {
            return new OcRecyclerItemOrderDetailHeaderLogisticInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_order_detail_header_logistic_info is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRECYCLERITEMORDERDETAILSHIP: {
          if ("layout/oc_recycler_item_order_detail_ship_0".equals(tag)) {
            return new OcRecyclerItemOrderDetailShipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_order_detail_ship is invalid. Received: " + tag);
        }
        // The resource name, the tag literal and the binding class must agree for each layout;
        // renaming one without the others sends a correctly tagged view into the exception branch.
        case  LAYOUT_OCRECYCLERITEMORDERDETAILSISFIXORDERS: {
          if ("layout/oc_recycler_item_order_detail_sis_fix_orders_0".equals(tag)) {
            return new OcRecyclerItemOrderDetailSisFixOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_order_detail_sis_fix_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRECYCLERITEMORDERDETAILSISSINGLEORDER: {
          if ("layout/oc_recycler_item_order_detail_sis_single_order_0".equals(tag)) {
            return new OcRecyclerItemOrderDetailSisSingleOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_order_detail_sis_single_order is invalid. Received: " + tag);
        }
        // Each v2 detail layout from code 26 onward has its own tag and binding class, so a view
        // tagged as the older header, code 21, is rejected by this case.
        case  LAYOUT_OCRECYCLERITEMORDERDETAILV2HEADER: {
          if ("layout/oc_recycler_item_order_detail_v2_header_0".equals(tag)) {
            return new OcRecyclerItemOrderDetailV2HeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_order_detail_v2_header is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRECYCLERITEMORDERDETAILV2OFFLINEAMOUNT: {
          if ("layout/oc_recycler_item_order_detail_v2_offline_amount_0".equals(tag)) {
            return new OcRecyclerItemOrderDetailV2OfflineAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_order_detail_v2_offline_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRECYCLERITEMORDERDETAILV2OFFLINEHEADER: {
          if ("layout/oc_recycler_item_order_detail_v2_offline_header_0".equals(tag)) {
            return new OcRecyclerItemOrderDetailV2OfflineHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_order_detail_v2_offline_header is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRECYCLERITEMORDERITEM: {
          if ("layout/oc_recycler_item_order_item_0".equals(tag)) {
            return new OcRecyclerItemOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRECYCLERITEMORDERMORE: {
          if ("layout/oc_recycler_item_order_more_0".equals(tag)) {
            return new OcRecyclerItemOrderMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_order_more is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRECYCLERITEMORDERV2ITEM: {
          if ("layout/oc_recycler_item_order_v2_item_0".equals(tag)) {
            return new OcRecyclerItemOrderV2ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_order_v2_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRECYCLERITEMORDERV2LISTITEM: {
          if ("layout/oc_recycler_item_order_v2_list_item_0".equals(tag)) {
            return new OcRecyclerItemOrderV2ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_order_v2_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRECYCLERITEMORDERV2PRODUCTITEM: {
          if ("layout/oc_recycler_item_order_v2_product_item_0".equals(tag)) {
            return new OcRecyclerItemOrderV2ProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_order_v2_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRECYCLERITEMORDERV2PRODUCTMOREITEM: {
          if ("layout/oc_recycler_item_order_v2_product_more_item_0".equals(tag)) {
            return new OcRecyclerItemOrderV2ProductMoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_order_v2_product_more_item is invalid. Received: " + tag);
        }
        // Last case, code 35. A code present in layoutCodes with no case here would fall out of
        // the switch and reach the null return.
        case  LAYOUT_OCRECYCLERITEMORDERV2PRODUCTSINGLEITEM: {
          if ("layout/oc_recycler_item_order_v2_product_single_item_0".equals(tag)) {
            return new OcRecyclerItemOrderV2ProductSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_recycler_item_order_v2_product_single_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids not in layoutCodes, and also for any local code that has no case in the
    // switch.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. It checks the first view's tag, but
   * its switch has no cases, so the method returns null whenever it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from
    // throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; a 0 result skips straight to the null return.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a listed layout whose first view has no tag throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every local code falls through to the null return below.
      switch(localizedLayoutId) {
      }
    }
    // Reached for every non-empty array that does not throw, whether or not the layout id is in
    // layoutCodes.
    return null;
  }

  /**
   * Reverse lookup from a root tag string such as "layout/oc_activity_order_pay_0" to the resource
   * id R.layout.oc_activity_order_pay. Returns 0 when the tag is null or unknown, the same 0 that
   * layoutCodes yields for an unknown id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that class is not initialised
    // just for it.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initialiser and fills
    // the map once; later calls reuse the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the value is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id into its name; for example, 5 gives "listener" and 0 gives "_all".
   * SparseArray.get returns null for an id not in the table, and that null is passed back
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like getLayoutId with its table, this first access initialises InnerBrLookup and fills its
    // table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding one new instance of each of six DataBinderMapperImpl classes from
   * other packages. Nothing is cached, so each call creates fresh mapper objects, and this mapper
   * never calls them itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 equals the six adds below, so the list does not need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // All six classes share this class's simple name and live in different packages, which is why
    // each is written fully qualified; the caller receives them in the order added.
    result.add(new com.prirofen.lib.ui.DataBinderMapperImpl());
    // This entry comes from the data binding library's own base adapters package rather than from
    // one of this program's packages.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.galnobex.basic.DataBinderMapperImpl());
    result.add(new com.github.galnobex.protocol.aftersale.DataBinderMapperImpl());
    result.add(new com.github.galnobex.protocol.order.DataBinderMapperImpl());
    result.add(new com.github.galnobex.protocol.product.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table used by convertBrIdToString. As a nested class, its static block runs on first
   * access to sKeys, not when DataBinderMapperImpl itself is initialised.
   */
  private static class InnerBrLookup {
    /**
     * Indexed by binding property id, with property names as values; ids 0 through 26 are filled
     * with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Id 0 maps to "_all", so convertBrIdToString(0) returns that name rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "isLoadingShown");
      sKeys.put(3, "message");
      sKeys.put(4, "empty");
      sKeys.put(5, "listener");
      sKeys.put(6, "title");
      sKeys.put(7, "amountEnable");
      sKeys.put(8, "counter");
      sKeys.put(9, "pic");
      sKeys.put(10, "defaultRes");
      sKeys.put(11, "amountSel");
      sKeys.put(12, "availableBalance");
      sKeys.put(13, "countDownStr");
      sKeys.put(14, "countStr");
      sKeys.put(15, "totalAmount");
      sKeys.put(16, "userOfferCount");
      sKeys.put(17, "orderDetailShow");
      sKeys.put(18, "goldMessageStr");
      sKeys.put(19, "coinsPriceStr");
      sKeys.put(20, "background");
      sKeys.put(21, "goldSelect");
      sKeys.put(22, "aLiSel");
      sKeys.put(23, "isOffline");
      sKeys.put(24, "countDown");
      sKeys.put(25, "payEnabled");
      // Highest filled id is 26, so convertBrIdToString(27) and any larger or negative id return
      // null.
      sKeys.put(26, "wxSel");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId, initialised lazily on first access to sKeys
   * in the same way as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same "layout/<name>_0" strings that getDataBinder compares against, and values
     * are the R.layout ids that layoutCodes is keyed on. A tag found here therefore maps back to
     * an id that getDataBinder accepts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each key ends in _0 and names the layout it maps to. A key that differs by one character
      // from the literal in the matching getDataBinder case would make getLayoutId and
      // getDataBinder disagree about that layout.
      sKeys.put("layout/oc_activity_order_confirm_0", com.github.galnobex.core.order.R.layout.oc_activity_order_confirm);
      sKeys.put("layout/oc_activity_order_detail_0", com.github.galnobex.core.order.R.layout.oc_activity_order_detail);
      sKeys.put("layout/oc_activity_order_list_0", com.github.galnobex.core.order.R.layout.oc_activity_order_list);
      sKeys.put("layout/oc_activity_order_pay_0", com.github.galnobex.core.order.R.layout.oc_activity_order_pay);
      sKeys.put("layout/oc_activity_order_pay_confirm_0", com.github.galnobex.core.order.R.layout.oc_activity_order_pay_confirm);
      sKeys.put("layout/oc_activity_pay_result_0", com.github.galnobex.core.order.R.layout.oc_activity_pay_result);
      sKeys.put("layout/oc_dialog_order_cancel_0", com.github.galnobex.core.order.R.layout.oc_dialog_order_cancel);
      sKeys.put("layout/oc_fragment_order_tab_0", com.github.galnobex.core.order.R.layout.oc_fragment_order_tab);
      sKeys.put("layout/oc_layout_image_flow_item_0", com.github.galnobex.core.order.R.layout.oc_layout_image_flow_item);
      sKeys.put("layout/oc_layout_order_item_bottom_0", com.github.galnobex.core.order.R.layout.oc_layout_order_item_bottom);
      sKeys.put("layout/oc_layout_order_pay_method_0", com.github.galnobex.core.order.R.layout.oc_layout_order_pay_method);
      sKeys.put("layout/oc_recycler_item_brand_title_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_brand_title);
      sKeys.put("layout/oc_recycler_item_confirm_order_gold_info_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_confirm_order_gold_info);
      sKeys.put("layout/oc_recycler_item_confirm_order_info_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_confirm_order_info);
      sKeys.put("layout/oc_recycler_item_confirm_order_pay_info_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_confirm_order_pay_info);
      sKeys.put("layout/oc_recycler_item_empt_list_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_empt_list);
      sKeys.put("layout/oc_recycler_item_empty_shadow_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_empty_shadow);
      sKeys.put("layout/oc_recycler_item_order_amount_message_info_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_order_amount_message_info);
      sKeys.put("layout/oc_recycler_item_order_detail_amount_info_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_order_detail_amount_info);
      sKeys.put("layout/oc_recycler_item_order_detail_basic_info_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_order_detail_basic_info);
      sKeys.put("layout/oc_recycler_item_order_detail_header_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_order_detail_header);
      sKeys.put("layout/oc_recycler_item_order_detail_header_logistic_info_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_order_detail_header_logistic_info);
      sKeys.put("layout/oc_recycler_item_order_detail_ship_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_order_detail_ship);
      sKeys.put("layout/oc_recycler_item_order_detail_sis_fix_orders_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_order_detail_sis_fix_orders);
      sKeys.put("layout/oc_recycler_item_order_detail_sis_single_order_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_order_detail_sis_single_order);
      sKeys.put("layout/oc_recycler_item_order_detail_v2_header_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_order_detail_v2_header);
      sKeys.put("layout/oc_recycler_item_order_detail_v2_offline_amount_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_order_detail_v2_offline_amount);
      sKeys.put("layout/oc_recycler_item_order_detail_v2_offline_header_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_order_detail_v2_offline_header);
      sKeys.put("layout/oc_recycler_item_order_item_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_order_item);
      sKeys.put("layout/oc_recycler_item_order_more_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_order_more);
      sKeys.put("layout/oc_recycler_item_order_v2_item_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_order_v2_item);
      sKeys.put("layout/oc_recycler_item_order_v2_list_item_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_order_v2_list_item);
      sKeys.put("layout/oc_recycler_item_order_v2_product_item_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_order_v2_product_item);
      sKeys.put("layout/oc_recycler_item_order_v2_product_more_item_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_order_v2_product_more_item);
      // Last of the 35 entries, equal to the initial capacity given to this map.
      sKeys.put("layout/oc_recycler_item_order_v2_product_single_item_0", com.github.galnobex.core.order.R.layout.oc_recycler_item_order_v2_product_single_item);
    }
  }
}
