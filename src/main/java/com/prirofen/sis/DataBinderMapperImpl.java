/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for the
 * 58 layouts listed here. It also answers two reverse questions: which layout id belongs to a tag
 * string, and which name belongs to a binding-property id. A lookup first maps the resource id to
 * a dense index in layoutIndexes. getDataBinder then picks one of two group methods by that index,
 * and inside it checks the root view's tag against the expected "layout/<name>_0" string before
 * constructing the binding. InnerLayoutIdLookup holds the same 58 layouts keyed by tag, so the
 * index table, the case labels and the tag map must stay in step when a layout is added or
 * removed.
 */
package com.prirofen.sis;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.prirofen.sis.databinding.ActivityAboutUsBindingImpl;
import com.prirofen.sis.databinding.ActivityBrandBindingImpl;
import com.prirofen.sis.databinding.ActivityCartDetailBindingImpl;
import com.prirofen.sis.databinding.ActivityCoinsResultBindingImpl;
import com.prirofen.sis.databinding.ActivityCommentBindingImpl;
import com.prirofen.sis.databinding.ActivityContactBindingImpl;
import com.prirofen.sis.databinding.ActivityInviteShowBindingImpl;
import com.prirofen.sis.databinding.ActivityOpenPermissionBindingImpl;
import com.prirofen.sis.databinding.ActivityOrderConfirmBindingImpl;
import com.prirofen.sis.databinding.ActivityRxMainBindingImpl;
import com.prirofen.sis.databinding.ActivitySearchBindingImpl;
import com.prirofen.sis.databinding.ActivitySettingsBindingImpl;
import com.prirofen.sis.databinding.ActivityShareBindingImpl;
import com.prirofen.sis.databinding.ActivityStartBindingImpl;
import com.prirofen.sis.databinding.ActivityStorecodeBindingImpl;
import com.prirofen.sis.databinding.ActivityUserInfoBindingImpl;
import com.prirofen.sis.databinding.ActivityWebviewBindingImpl;
import com.prirofen.sis.databinding.BrandHeadBindingImpl;
import com.prirofen.sis.databinding.CommentEmptyBindingImpl;
import com.prirofen.sis.databinding.CommentItemBindingImpl;
import com.prirofen.sis.databinding.DialogAffirmBindingImpl;
import com.prirofen.sis.databinding.DialogBuyBindingImpl;
import com.prirofen.sis.databinding.DialogContactsShareBindingImpl;
import com.prirofen.sis.databinding.DialogDateWheelBindingImpl;
import com.prirofen.sis.databinding.DialogInformBindingImpl;
import com.prirofen.sis.databinding.DialogInviteMessageBindingImpl;
import com.prirofen.sis.databinding.DialogNickNameChangeBindingImpl;
import com.prirofen.sis.databinding.DialogSearchClearBindingImpl;
import com.prirofen.sis.databinding.DialogSignInBindingImpl;
import com.prirofen.sis.databinding.DialogTipOperateBindingImpl;
import com.prirofen.sis.databinding.DialogUpgradeLayoutBindingImpl;
import com.prirofen.sis.databinding.DialogUserSexSelBindingImpl;
import com.prirofen.sis.databinding.FragmentMainpageBindingImpl;
import com.prirofen.sis.databinding.FragmentMainpageItemBindingImpl;
import com.prirofen.sis.databinding.FragmentUserPageBindingImpl;
import com.prirofen.sis.databinding.LayoutIncludeMainTabHostContentBindingImpl;
import com.prirofen.sis.databinding.LayoutIncludeUserOperationsBindingImpl;
import com.prirofen.sis.databinding.LayoutInviteShowMemberDetailBindingImpl;
import com.prirofen.sis.databinding.LayoutOpenPermissionBindingImpl;
import com.prirofen.sis.databinding.LayoutSkuFlowItemBindingImpl;
import com.prirofen.sis.databinding.LayoutTabIndicatorBindingImpl;
import com.prirofen.sis.databinding.LayoutUserGlobleMainFragmentBindingImpl;
import com.prirofen.sis.databinding.MainFragmentRvItemAdvertiseBindingImpl;
import com.prirofen.sis.databinding.MainFragmentRvItemInterestBindingImpl;
import com.prirofen.sis.databinding.MainFragmentRvItemProductBindingImpl;
import com.prirofen.sis.databinding.PopCommentLikeBindingImpl;
import com.prirofen.sis.databinding.PopHomeScanBindingImpl;
import com.prirofen.sis.databinding.RecyclerItemBarrageInfoBindingImpl;
import com.prirofen.sis.databinding.RecyclerItemContactsTopBannerBindingImpl;
import com.prirofen.sis.databinding.RecyclerItemDefaultEmptyViewBindingImpl;
import com.prirofen.sis.databinding.RecyclerItemProductSkuSelBindingImpl;
import com.prirofen.sis.databinding.RecyclerItemProductSkuSizeTableBindingImpl;
import com.prirofen.sis.databinding.RecyclerItemShotStrViewBindingImpl;
import com.prirofen.sis.databinding.RecyclerItemUserContactViewBindingImpl;
import com.prirofen.sis.databinding.RecyclerItemUserOrderBindingImpl;
import com.prirofen.sis.databinding.RecyclerOrderConfirmShipItemBindingImpl;
import com.prirofen.sis.databinding.RecyclerOrderConfirmShipTopItemBindingImpl;
import com.prirofen.sis.databinding.TabLayoutTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One mapper among several. Its answers cover only the layouts in its own tables, and a null or 0
 * result means the layout, tag or id is not one of them. Every table is static and filled once by
 * a static initializer, and no method changes a table afterwards, so instances carry no state of
 * their own. The six other mappers are only returned by collectDependencies and are not consulted
 * by any method here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps each R.layout id to a dense index from 1 to 58. Index 0 is never used, because a
     * missing key reads back as 0 and is taken to mean "not a layout of this module". This is why
     * the numbering must start at 1.
     */
    private static final SparseIntArray layoutIndexes = new SparseIntArray(57);

    static {
        // Numbering starts at 1. Each index must equal the case label that builds the same layout
        // in createFirstGroupBinding or createSecondGroupBinding. If one entry is renumbered
        // without its case, the view is checked against another layout's tag and ends in the
        // IllegalArgumentException.
        layoutIndexes.put(com.prirofen.sis.R.layout.activity_about_us, 1);
        layoutIndexes.put(com.prirofen.sis.R.layout.activity_brand, 2);
        layoutIndexes.put(com.prirofen.sis.R.layout.activity_cart_detail, 3);
        layoutIndexes.put(com.prirofen.sis.R.layout.activity_coins_result, 4);
        layoutIndexes.put(com.prirofen.sis.R.layout.activity_comment, 5);
        layoutIndexes.put(com.prirofen.sis.R.layout.activity_contact, 6);
        layoutIndexes.put(com.prirofen.sis.R.layout.activity_invite_show, 7);
        layoutIndexes.put(com.prirofen.sis.R.layout.activity_open_permission, 8);
        layoutIndexes.put(com.prirofen.sis.R.layout.activity_order_confirm, 9);
        // Example: index 10 gives (10 - 1) / 50 = 0 in getDataBinder, so activity_rx_main is built
        // by case 10 of createFirstGroupBinding.
        layoutIndexes.put(com.prirofen.sis.R.layout.activity_rx_main, 10);
        layoutIndexes.put(com.prirofen.sis.R.layout.activity_search, 11);
        layoutIndexes.put(com.prirofen.sis.R.layout.activity_settings, 12);
        layoutIndexes.put(com.prirofen.sis.R.layout.activity_share, 13);
        layoutIndexes.put(com.prirofen.sis.R.layout.activity_start, 14);
        layoutIndexes.put(com.prirofen.sis.R.layout.activity_storecode, 15);
        layoutIndexes.put(com.prirofen.sis.R.layout.activity_user_info, 16);
        layoutIndexes.put(com.prirofen.sis.R.layout.activity_webview, 17);
        layoutIndexes.put(com.prirofen.sis.R.layout.brand_head, 18);
        layoutIndexes.put(com.prirofen.sis.R.layout.comment_empty, 19);
        layoutIndexes.put(com.prirofen.sis.R.layout.comment_item, 20);
        layoutIndexes.put(com.prirofen.sis.R.layout.dialog_affirm, 21);
        layoutIndexes.put(com.prirofen.sis.R.layout.dialog_contacts_share, 22);
        layoutIndexes.put(com.prirofen.sis.R.layout.dialog_date_wheel, 23);
        layoutIndexes.put(com.prirofen.sis.R.layout.dialog_inform, 24);
        layoutIndexes.put(com.prirofen.sis.R.layout.dialog_invite_message, 25);
        layoutIndexes.put(com.prirofen.sis.R.layout.dialog_nick_name_change, 26);
        layoutIndexes.put(com.prirofen.sis.R.layout.dialog_search_clear, 27);
        layoutIndexes.put(com.prirofen.sis.R.layout.dialog_sign_in, 28);
        layoutIndexes.put(com.prirofen.sis.R.layout.dialog_upgrade_layout, 29);
        layoutIndexes.put(com.prirofen.sis.R.layout.dialog_user_sex_sel, 30);
        // Example: index 31 gives (31 - 1) / 50 = 0, so fragment_mainpage is handled in the first
        // group by case 31, whose tag literal is "layout/fragment_mainpage_0".
        layoutIndexes.put(com.prirofen.sis.R.layout.fragment_mainpage, 31);
        layoutIndexes.put(com.prirofen.sis.R.layout.fragment_mainpage_item, 32);
        layoutIndexes.put(com.prirofen.sis.R.layout.fragment_user_page, 33);
        layoutIndexes.put(com.prirofen.sis.R.layout.layout_include_main_tab_host_content, 34);
        layoutIndexes.put(com.prirofen.sis.R.layout.layout_include_user_operations, 35);
        layoutIndexes.put(com.prirofen.sis.R.layout.layout_invite_show_member_detail, 36);
        layoutIndexes.put(com.prirofen.sis.R.layout.layout_open_permission, 37);
        layoutIndexes.put(com.prirofen.sis.R.layout.layout_sku_flow_item, 38);
        layoutIndexes.put(com.prirofen.sis.R.layout.layout_tab_indicator, 39);
        layoutIndexes.put(com.prirofen.sis.R.layout.layout_user_globle_main_fragment, 40);
        layoutIndexes.put(com.prirofen.sis.R.layout.main_fragment_rv_item_advertise, 41);
        layoutIndexes.put(com.prirofen.sis.R.layout.main_fragment_rv_item_interest, 42);
        layoutIndexes.put(com.prirofen.sis.R.layout.main_fragment_rv_item_product, 43);
        layoutIndexes.put(com.prirofen.sis.R.layout.pop_comment_like, 44);
        layoutIndexes.put(com.prirofen.sis.R.layout.pop_home_scan, 45);
        layoutIndexes.put(com.prirofen.sis.R.layout.recycler_item_barrage_info, 46);
        layoutIndexes.put(com.prirofen.sis.R.layout.recycler_item_contacts_top_banner, 47);
        layoutIndexes.put(com.prirofen.sis.R.layout.recycler_item_default_empty_view, 48);
        layoutIndexes.put(com.prirofen.sis.R.layout.recycler_item_product_sku_sel, 49);
        // Index 50 is the last one the first group handles: (50 - 1) / 50 = 0. The next entry, 51,
        // gives 50 / 50 = 1 and goes to the second group.
        layoutIndexes.put(com.prirofen.sis.R.layout.recycler_item_product_sku_size_table, 50);
        // Index 51 starts the second group. Any index from 51 to 100 lands there, so 42 more
        // layouts fit before a third group and a third case in getDataBinder are needed.
        layoutIndexes.put(com.prirofen.sis.R.layout.recycler_item_shot_str_view, 51);
        layoutIndexes.put(com.prirofen.sis.R.layout.recycler_item_user_contact_view, 52);
        layoutIndexes.put(com.prirofen.sis.R.layout.recycler_item_user_order, 53);
        layoutIndexes.put(com.prirofen.sis.R.layout.recycler_order_confirm_ship_item, 54);
        layoutIndexes.put(com.prirofen.sis.R.layout.recycler_order_confirm_ship_top_item, 55);
        layoutIndexes.put(com.prirofen.sis.R.layout.tab_layout_text, 56);
        // dialog_tip_operate and dialog_buy sit after tab_layout_text rather than in alphabetical
        // order. SparseIntArray keeps its keys sorted itself, so only the pairing of each id with
        // its index and case label matters, not the order of these put calls.
        layoutIndexes.put(com.prirofen.sis.R.layout.dialog_tip_operate, 57);
        // With 58 as the highest index, (58 - 1) / 50 = 1, so the two cases in getDataBinder cover
        // every entry in this table.
        layoutIndexes.put(com.prirofen.sis.R.layout.dialog_buy, 58);
    }

    /**
     * Looks up the dense index for layoutId. If it is positive, a non-null root tag is required,
     * and the index is divided into a group before delegating. The group method then returns the
     * binding, or throws when the tag does not match. Example: for R.layout.dialog_buy the index
     * is 58 and (58 - 1) / 50 = 1, so createSecondGroupBinding builds DialogBuyBindingImpl if the
     * tag equals "layout/dialog_buy_0".
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id from another module reads back as 0, which skips every tag check below and falls
        // through to the null return.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            // getTag is called only after the index check, so views of layouts this mapper does
            // not know are never inspected.
            final Object tag = view.getTag();
            if(tag == null) {
                // A null tag is rejected only for known layouts. An untagged view of an unknown
                // layout still gets null without any exception.
                throw new RuntimeException("view must have a tag");
            }
            // bindings are created in groups of 50 layouts per method
            switch((localizedLayoutId - 1) / 50) {
                // Indexes 1 to 50 divide to 0 here.
                case 0: {
                    // The tag already read above is passed down, so the group method compares the
                    // same object that passed the null check.
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                }
                // Indexes 51 to 58 divide to 1. There is no case for 2 or above, so an index above
                // 100 added to the table without a new case here would end at the null return.
                case 1: {
                    return createSecondGroupBinding(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for ids missing from layoutIndexes, and for any index whose group value has no
        // case above.
        return null;
    }

    /**
     * Builds the binding for indexes 1 to 50. Each case accepts the view only when its tag equals
     * "layout/" plus the layout name plus "_0". equals is called on the literal, so a tag that is
     * not a String simply fails the comparison. The IllegalArgumentException then carries both the
     * layout name and the tag actually received.
     */
    private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag){
        switch(localizedLayoutId) {
            // Example: a root tagged "layout/activity_about_us_0" yields
            // ActivityAboutUsBindingImpl. The same request with a view tagged
            // "layout/activity_brand_0" throws, naming activity_about_us and printing the received
            // tag.
            case  1: {
                if ("layout/activity_about_us_0".equals(tag)) {
                    return new ActivityAboutUsBindingImpl(component, view);
                }
                // Throwing here, rather than returning null, makes a mismatch between the
                // requested layout id and the view passed in fail at once instead of producing a
                // binding over a different view tree.
                throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
            }
            case  2: {
                if ("layout/activity_brand_0".equals(tag)) {
                    return new ActivityBrandBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_brand is invalid. Received: " + tag);
            }
            case  3: {
                if ("layout/activity_cart_detail_0".equals(tag)) {
                    return new ActivityCartDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cart_detail is invalid. Received: " + tag);
            }
            case  4: {
                if ("layout/activity_coins_result_0".equals(tag)) {
                    return new ActivityCoinsResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_coins_result is invalid. Received: " + tag);
            }
            case  5: {
                if ("layout/activity_comment_0".equals(tag)) {
                    return new ActivityCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
            }
            case  6: {
                if ("layout/activity_contact_0".equals(tag)) {
                    return new ActivityContactBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
            }
            case  7: {
                if ("layout/activity_invite_show_0".equals(tag)) {
                    return new ActivityInviteShowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_invite_show is invalid. Received: " + tag);
            }
            case  8: {
                if ("layout/activity_open_permission_0".equals(tag)) {
                    return new ActivityOpenPermissionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_open_permission is invalid. Received: " + tag);
            }
            case  9: {
                if ("layout/activity_order_confirm_0".equals(tag)) {
                    return new ActivityOrderConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_confirm is invalid. Received: " + tag);
            }
            case  10: {
                if ("layout/activity_rx_main_0".equals(tag)) {
                    return new ActivityRxMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_rx_main is invalid. Received: " + tag);
            }
            case  11: {
                if ("layout/activity_search_0".equals(tag)) {
                    return new ActivitySearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            }
            case  12: {
                if ("layout/activity_settings_0".equals(tag)) {
                    return new ActivitySettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            }
            case  13: {
                if ("layout/activity_share_0".equals(tag)) {
                    return new ActivityShareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
            }
            case  14: {
                if ("layout/activity_start_0".equals(tag)) {
                    return new ActivityStartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
            }
            case  15: {
                if ("layout/activity_storecode_0".equals(tag)) {
                    return new ActivityStorecodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_storecode is invalid. Received: " + tag);
            }
            case  16: {
                if ("layout/activity_user_info_0".equals(tag)) {
                    return new ActivityUserInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
            }
            case  17: {
                if ("layout/activity_webview_0".equals(tag)) {
                    return new ActivityWebviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
            }
            case  18: {
                if ("layout/brand_head_0".equals(tag)) {
                    return new BrandHeadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for brand_head is invalid. Received: " + tag);
            }
            case  19: {
                if ("layout/comment_empty_0".equals(tag)) {
                    return new CommentEmptyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for comment_empty is invalid. Received: " + tag);
            }
            case  20: {
                if ("layout/comment_item_0".equals(tag)) {
                    return new CommentItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for comment_item is invalid. Received: " + tag);
            }
            case  21: {
                if ("layout/dialog_affirm_0".equals(tag)) {
                    return new DialogAffirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_affirm is invalid. Received: " + tag);
            }
            case  22: {
                if ("layout/dialog_contacts_share_0".equals(tag)) {
                    return new DialogContactsShareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_contacts_share is invalid. Received: " + tag);
            }
            case  23: {
                if ("layout/dialog_date_wheel_0".equals(tag)) {
                    return new DialogDateWheelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_date_wheel is invalid. Received: " + tag);
            }
            case  24: {
                if ("layout/dialog_inform_0".equals(tag)) {
                    return new DialogInformBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_inform is invalid. Received: " + tag);
            }
            case  25: {
                if ("layout/dialog_invite_message_0".equals(tag)) {
                    return new DialogInviteMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_invite_message is invalid. Received: " + tag);
            }
            case  26: {
                if ("layout/dialog_nick_name_change_0".equals(tag)) {
                    return new DialogNickNameChangeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_nick_name_change is invalid. Received: " + tag);
            }
            case  27: {
                if ("layout/dialog_search_clear_0".equals(tag)) {
                    return new DialogSearchClearBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_search_clear is invalid. Received: " + tag);
            }
            case  28: {
                if ("layout/dialog_sign_in_0".equals(tag)) {
                    return new DialogSignInBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_sign_in is invalid. Received: " + tag);
            }
            case  29: {
                if ("layout/dialog_upgrade_layout_0".equals(tag)) {
                    return new DialogUpgradeLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_upgrade_layout is invalid. Received: " + tag);
            }
            case  30: {
                if ("layout/dialog_user_sex_sel_0".equals(tag)) {
                    return new DialogUserSexSelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_user_sex_sel is invalid. Received: " + tag);
            }
            case  31: {
                if ("layout/fragment_mainpage_0".equals(tag)) {
                    return new FragmentMainpageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mainpage is invalid. Received: " + tag);
            }
            case  32: {
                if ("layout/fragment_mainpage_item_0".equals(tag)) {
                    return new FragmentMainpageItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mainpage_item is invalid. Received: " + tag);
            }
            case  33: {
                if ("layout/fragment_user_page_0".equals(tag)) {
                    return new FragmentUserPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_page is invalid. Received: " + tag);
            }
            // A layout used through include follows the same rule: the view passed in must be that
            // layout's own root, carrying "layout/layout_include_main_tab_host_content_0".
            case  34: {
                if ("layout/layout_include_main_tab_host_content_0".equals(tag)) {
                    return new LayoutIncludeMainTabHostContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_include_main_tab_host_content is invalid. Received: " + tag);
            }
            case  35: {
                if ("layout/layout_include_user_operations_0".equals(tag)) {
                    return new LayoutIncludeUserOperationsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_include_user_operations is invalid. Received: " + tag);
            }
            case  36: {
                if ("layout/layout_invite_show_member_detail_0".equals(tag)) {
                    return new LayoutInviteShowMemberDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_invite_show_member_detail is invalid. Received: " + tag);
            }
            case  37: {
                if ("layout/layout_open_permission_0".equals(tag)) {
                    return new LayoutOpenPermissionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_open_permission is invalid. Received: " + tag);
            }
            case  38: {
                if ("layout/layout_sku_flow_item_0".equals(tag)) {
                    return new LayoutSkuFlowItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_sku_flow_item is invalid. Received: " + tag);
            }
            case  39: {
                if ("layout/layout_tab_indicator_0".equals(tag)) {
                    return new LayoutTabIndicatorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_tab_indicator is invalid. Received: " + tag);
            }
            case  40: {
                if ("layout/layout_user_globle_main_fragment_0".equals(tag)) {
                    return new LayoutUserGlobleMainFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_user_globle_main_fragment is invalid. Received: " + tag);
            }
            case  41: {
                if ("layout/main_fragment_rv_item_advertise_0".equals(tag)) {
                    return new MainFragmentRvItemAdvertiseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for main_fragment_rv_item_advertise is invalid. Received: " + tag);
            }
            case  42: {
                if ("layout/main_fragment_rv_item_interest_0".equals(tag)) {
                    return new MainFragmentRvItemInterestBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for main_fragment_rv_item_interest is invalid. Received: " + tag);
            }
            case  43: {
                if ("layout/main_fragment_rv_item_product_0".equals(tag)) {
                    return new MainFragmentRvItemProductBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for main_fragment_rv_item_product is invalid. Received: " + tag);
            }
            case  44: {
                if ("layout/pop_comment_like_0".equals(tag)) {
                    return new PopCommentLikeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for pop_comment_like is invalid. Received: " + tag);
            }
            case  45: {
                if ("layout/pop_home_scan_0".equals(tag)) {
                    return new PopHomeScanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for pop_home_scan is invalid. Received: " + tag);
            }
            // Each recycler item view is checked on its own. An item root whose tag names a
            // different layout than the requested id throws here rather than being bound.
            case  46: {
                if ("layout/recycler_item_barrage_info_0".equals(tag)) {
                    return new RecyclerItemBarrageInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_barrage_info is invalid. Received: " + tag);
            }
            case  47: {
                if ("layout/recycler_item_contacts_top_banner_0".equals(tag)) {
                    return new RecyclerItemContactsTopBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_contacts_top_banner is invalid. Received: " + tag);
            }
            case  48: {
                if ("layout/recycler_item_default_empty_view_0".equals(tag)) {
                    return new RecyclerItemDefaultEmptyViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_default_empty_view is invalid. Received: " + tag);
            }
            case  49: {
                if ("layout/recycler_item_product_sku_sel_0".equals(tag)) {
                    return new RecyclerItemProductSkuSelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_product_sku_sel is invalid. Received: " + tag);
            }
            // Last case of this group: 50 is the largest index for which (index - 1) / 50 is 0.
            case  50: {
                if ("layout/recycler_item_product_sku_size_table_0".equals(tag)) {
                    return new RecyclerItemProductSkuSizeTableBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_product_sku_size_table is invalid. Received: " + tag);
            }
        }
        // Reachable only if getDataBinder passes an index from 1 to 50 with no case label here,
        // which the current tables do not produce. getDataBinder then returns this null.
        return null;
    }

    /**
     * Handles indexes 51 to 58 and follows the same tag rule as the first group.
     */
    private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag){
        switch(localizedLayoutId) {
            // The root must carry exactly "layout/recycler_item_shot_str_view_0". Any prefix,
            // suffix or case difference fails String.equals and throws.
            case  51: {
                if ("layout/recycler_item_shot_str_view_0".equals(tag)) {
                    return new RecyclerItemShotStrViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_shot_str_view is invalid. Received: " + tag);
            }
            case  52: {
                if ("layout/recycler_item_user_contact_view_0".equals(tag)) {
                    return new RecyclerItemUserContactViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_user_contact_view is invalid. Received: " + tag);
            }
            case  53: {
                if ("layout/recycler_item_user_order_0".equals(tag)) {
                    return new RecyclerItemUserOrderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_user_order is invalid. Received: " + tag);
            }
            case  54: {
                if ("layout/recycler_order_confirm_ship_item_0".equals(tag)) {
                    return new RecyclerOrderConfirmShipItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_order_confirm_ship_item is invalid. Received: " + tag);
            }
            case  55: {
                if ("layout/recycler_order_confirm_ship_top_item_0".equals(tag)) {
                    return new RecyclerOrderConfirmShipTopItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_order_confirm_ship_top_item is invalid. Received: " + tag);
            }
            case  56: {
                if ("layout/tab_layout_text_0".equals(tag)) {
                    return new TabLayoutTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for tab_layout_text is invalid. Received: " + tag);
            }
            // Case 57 matches the index given to dialog_tip_operate at the end of the static
            // table, not its alphabetical position among the dialog layouts.
            case  57: {
                if ("layout/dialog_tip_operate_0".equals(tag)) {
                    return new DialogTipOperateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_tip_operate is invalid. Received: " + tag);
            }
            // Highest index in use. A new layout would take 59 and need a case here, an entry in
            // layoutIndexes and a tag in InnerLayoutIdLookup.
            case  58: {
                if ("layout/dialog_buy_0".equals(tag)) {
                    return new DialogBuyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_buy is invalid. Received: " + tag);
            }
        }
        // Same null fallback as the first group. With indexes 51 to 58 all covered by cases, the
        // current tables never reach it.
        return null;
    }

    /**
     * Multi-root variant. A null or empty array returns null before any lookup. For a known layout
     * it only checks that the first view carries a tag, then returns null as well, because no case
     * here builds a binding from several views. The only difference from the unknown-layout path
     * is the RuntimeException on a null tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is examined; no later element of the array is ever read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path through this method that does not throw ends here with null.
        return null;
    }

    /**
     * Maps a root tag string back to its R.layout id. A null tag returns 0 before the map is
     * touched, and a tag absent from the map also returns 0, so 0 means "not one of these
     * layouts". Example: "layout/dialog_buy_0" gives R.layout.dialog_buy, and getDataBinder turns
     * that id into index 58.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup runs its static initializer, so the 58-entry map
        // is built only when a tag lookup is first made.
        Integer tmpVal = InnerLayoutIdLookup.layoutIdsByTag.get(tag);
        // The null test comes before auto-unboxing, since unboxing a missing value directly would
        // throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the six other mappers in a new list on every call, each as a new instance. The
     * initial capacity of 6 matches the six add calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new com.prirofen.lib.ui.DataBinderMapperImpl());
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.github.galnobex.basic.DataBinderMapperImpl());
        result.add(new com.github.galnobex.protocol.aftersale.DataBinderMapperImpl());
        result.add(new com.github.galnobex.protocol.order.DataBinderMapperImpl());
        result.add(new com.github.galnobex.protocol.product.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns the name for a binding-property id, or null for any id outside 0 to 30, since
     * SparseArray.get yields null for a missing key. Example: 3 returns "data" and 30 returns
     * "name". The first call runs InnerBrLookup's static initializer.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Negative ids or ids from 31 upward miss the array and come back as null, with no
        // exception.
        String tmpVal = InnerBrLookup.brNames.get(localId);
        return tmpVal;
    }

    /**
     * Holder class. Its table is filled when brNames is first accessed, not when the outer class
     * initializes.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> brNames = new SparseArray<String>(32);
        static {
            // Id 0 maps to "_all", and ids 1 to 30 each map to one property name, giving 31
            // entries in total.
            brNames.put(0, "_all");
            brNames.put(1, "listener");
            brNames.put(2, "title");
            brNames.put(3, "data");
            brNames.put(4, "isLoadingShown");
            brNames.put(5, "message");
            brNames.put(6, "empty");
            brNames.put(7, "divEnable");
            brNames.put(8, "userAvatar");
            brNames.put(9, "maxCount");
            brNames.put(10, "isSendOnly");
            brNames.put(11, "userGoldCoins");
            brNames.put(12, "userMobile");
            brNames.put(13, "userNickName");
            brNames.put(14, "selected");
            brNames.put(15, "userBirthday");
            brNames.put(16, "currentCountStr");
            brNames.put(17, "userSex");
            brNames.put(18, "cacheSize");
            brNames.put(19, "selGoldNumStr");
            brNames.put(20, "inviteMessage");
            brNames.put(21, "count");
            brNames.put(22, "giftGold");
            brNames.put(23, "plusEnable");
            brNames.put(24, "version");
            brNames.put(25, "isCollectionShow");
            brNames.put(26, "countStr");
            brNames.put(27, "confirmEnable");
            brNames.put(28, "totalAmount");
            brNames.put(29, "commitEnable");
            // Id 30 is the highest entry, so convertBrIdToString returns null for every id from 31
            // upward.
            brNames.put(30, "name");
        }
    }

    /**
     * Reverse of layoutIndexes: the keys are the exact tag strings the group methods compare
     * against, and the values are R.layout ids. Changing a tag here without changing the matching
     * case literal, or the reverse, makes getLayoutId and getDataBinder disagree about the same
     * layout.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(57);
        static {
            // Each key has the form "layout/<name>_0" and must match the literal in the
            // corresponding case of the group methods character for character.
            layoutIdsByTag.put("layout/activity_about_us_0", com.prirofen.sis.R.layout.activity_about_us);
            layoutIdsByTag.put("layout/activity_brand_0", com.prirofen.sis.R.layout.activity_brand);
            layoutIdsByTag.put("layout/activity_cart_detail_0", com.prirofen.sis.R.layout.activity_cart_detail);
            layoutIdsByTag.put("layout/activity_coins_result_0", com.prirofen.sis.R.layout.activity_coins_result);
            layoutIdsByTag.put("layout/activity_comment_0", com.prirofen.sis.R.layout.activity_comment);
            layoutIdsByTag.put("layout/activity_contact_0", com.prirofen.sis.R.layout.activity_contact);
            layoutIdsByTag.put("layout/activity_invite_show_0", com.prirofen.sis.R.layout.activity_invite_show);
            layoutIdsByTag.put("layout/activity_open_permission_0", com.prirofen.sis.R.layout.activity_open_permission);
            layoutIdsByTag.put("layout/activity_order_confirm_0", com.prirofen.sis.R.layout.activity_order_confirm);
            layoutIdsByTag.put("layout/activity_rx_main_0", com.prirofen.sis.R.layout.activity_rx_main);
            layoutIdsByTag.put("layout/activity_search_0", com.prirofen.sis.R.layout.activity_search);
            layoutIdsByTag.put("layout/activity_settings_0", com.prirofen.sis.R.layout.activity_settings);
            layoutIdsByTag.put("layout/activity_share_0", com.prirofen.sis.R.layout.activity_share);
            layoutIdsByTag.put("layout/activity_start_0", com.prirofen.sis.R.layout.activity_start);
            layoutIdsByTag.put("layout/activity_storecode_0", com.prirofen.sis.R.layout.activity_storecode);
            layoutIdsByTag.put("layout/activity_user_info_0", com.prirofen.sis.R.layout.activity_user_info);
            layoutIdsByTag.put("layout/activity_webview_0", com.prirofen.sis.R.layout.activity_webview);
            layoutIdsByTag.put("layout/brand_head_0", com.prirofen.sis.R.layout.brand_head);
            layoutIdsByTag.put("layout/comment_empty_0", com.prirofen.sis.R.layout.comment_empty);
            layoutIdsByTag.put("layout/comment_item_0", com.prirofen.sis.R.layout.comment_item);
            layoutIdsByTag.put("layout/dialog_affirm_0", com.prirofen.sis.R.layout.dialog_affirm);
            layoutIdsByTag.put("layout/dialog_contacts_share_0", com.prirofen.sis.R.layout.dialog_contacts_share);
            layoutIdsByTag.put("layout/dialog_date_wheel_0", com.prirofen.sis.R.layout.dialog_date_wheel);
            layoutIdsByTag.put("layout/dialog_inform_0", com.prirofen.sis.R.layout.dialog_inform);
            layoutIdsByTag.put("layout/dialog_invite_message_0", com.prirofen.sis.R.layout.dialog_invite_message);
            layoutIdsByTag.put("layout/dialog_nick_name_change_0", com.prirofen.sis.R.layout.dialog_nick_name_change);
            layoutIdsByTag.put("layout/dialog_search_clear_0", com.prirofen.sis.R.layout.dialog_search_clear);
            layoutIdsByTag.put("layout/dialog_sign_in_0", com.prirofen.sis.R.layout.dialog_sign_in);
            layoutIdsByTag.put("layout/dialog_upgrade_layout_0", com.prirofen.sis.R.layout.dialog_upgrade_layout);
            layoutIdsByTag.put("layout/dialog_user_sex_sel_0", com.prirofen.sis.R.layout.dialog_user_sex_sel);
            layoutIdsByTag.put("layout/fragment_mainpage_0", com.prirofen.sis.R.layout.fragment_mainpage);
            layoutIdsByTag.put("layout/fragment_mainpage_item_0", com.prirofen.sis.R.layout.fragment_mainpage_item);
            layoutIdsByTag.put("layout/fragment_user_page_0", com.prirofen.sis.R.layout.fragment_user_page);
            layoutIdsByTag.put("layout/layout_include_main_tab_host_content_0", com.prirofen.sis.R.layout.layout_include_main_tab_host_content);
            layoutIdsByTag.put("layout/layout_include_user_operations_0", com.prirofen.sis.R.layout.layout_include_user_operations);
            layoutIdsByTag.put("layout/layout_invite_show_member_detail_0", com.prirofen.sis.R.layout.layout_invite_show_member_detail);
            layoutIdsByTag.put("layout/layout_open_permission_0", com.prirofen.sis.R.layout.layout_open_permission);
            layoutIdsByTag.put("layout/layout_sku_flow_item_0", com.prirofen.sis.R.layout.layout_sku_flow_item);
            layoutIdsByTag.put("layout/layout_tab_indicator_0", com.prirofen.sis.R.layout.layout_tab_indicator);
            layoutIdsByTag.put("layout/layout_user_globle_main_fragment_0", com.prirofen.sis.R.layout.layout_user_globle_main_fragment);
            layoutIdsByTag.put("layout/main_fragment_rv_item_advertise_0", com.prirofen.sis.R.layout.main_fragment_rv_item_advertise);
            layoutIdsByTag.put("layout/main_fragment_rv_item_interest_0", com.prirofen.sis.R.layout.main_fragment_rv_item_interest);
            layoutIdsByTag.put("layout/main_fragment_rv_item_product_0", com.prirofen.sis.R.layout.main_fragment_rv_item_product);
            layoutIdsByTag.put("layout/pop_comment_like_0", com.prirofen.sis.R.layout.pop_comment_like);
            layoutIdsByTag.put("layout/pop_home_scan_0", com.prirofen.sis.R.layout.pop_home_scan);
            layoutIdsByTag.put("layout/recycler_item_barrage_info_0", com.prirofen.sis.R.layout.recycler_item_barrage_info);
            layoutIdsByTag.put("layout/recycler_item_contacts_top_banner_0", com.prirofen.sis.R.layout.recycler_item_contacts_top_banner);
            layoutIdsByTag.put("layout/recycler_item_default_empty_view_0", com.prirofen.sis.R.layout.recycler_item_default_empty_view);
            layoutIdsByTag.put("layout/recycler_item_product_sku_sel_0", com.prirofen.sis.R.layout.recycler_item_product_sku_sel);
            layoutIdsByTag.put("layout/recycler_item_product_sku_size_table_0", com.prirofen.sis.R.layout.recycler_item_product_sku_size_table);
            layoutIdsByTag.put("layout/recycler_item_shot_str_view_0", com.prirofen.sis.R.layout.recycler_item_shot_str_view);
            layoutIdsByTag.put("layout/recycler_item_user_contact_view_0", com.prirofen.sis.R.layout.recycler_item_user_contact_view);
            layoutIdsByTag.put("layout/recycler_item_user_order_0", com.prirofen.sis.R.layout.recycler_item_user_order);
            layoutIdsByTag.put("layout/recycler_order_confirm_ship_item_0", com.prirofen.sis.R.layout.recycler_order_confirm_ship_item);
            layoutIdsByTag.put("layout/recycler_order_confirm_ship_top_item_0", com.prirofen.sis.R.layout.recycler_order_confirm_ship_top_item);
            layoutIdsByTag.put("layout/tab_layout_text_0", com.prirofen.sis.R.layout.tab_layout_text);
            // The last two entries follow the same order as indexes 57 and 58 in layoutIndexes.
            // Insertion order in a HashMap has no effect on lookup.
            layoutIdsByTag.put("layout/dialog_tip_operate_0", com.prirofen.sis.R.layout.dialog_tip_operate);
            layoutIdsByTag.put("layout/dialog_buy_0", com.prirofen.sis.R.layout.dialog_buy);
        }
    }
}
