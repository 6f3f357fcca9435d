/*
 * Maps data-binding variable ids to their names and layout tags to layout ids for this
 * application, but resolves no binding of its own. Both getDataBinder overloads check the layout
 * against the tag table, which is empty, and then return null. getLayoutId reads an empty tag map,
 * so it yields 0, while convertBrIdToString reads the 91-entry name table. collectDependencies
 * returns the mappers of the library and feature modules in a fixed order. Each lookup table lives
 * in a nested holder class, so it is built the first time it is read.
 */
package com.pelmelix.sg;

public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
    /**
     * Holds a tag-string marker for each layout id, but it is created with capacity 0 and never
     * filled. SparseIntArray.get returns 0 for an absent key, so the > 0 checks below pass over
     * every layout id.
     */
    private static final android.util.SparseIntArray viewTagIds = new android.util.SparseIntArray(0);

    @Override
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
        // A positive entry would mean the layout needs a tagged root view. A view without a tag is
        // then rejected with a RuntimeException rather than bound.
        if(viewTagIds.get(layoutId) > 0) {
            if(view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Null tells the caller that this mapper has no binding for layoutId.
        return null;
    }

    @Override
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
        // Null or empty input has no root view to inspect, so the method returns null before
        // views[0] is read, since that read would otherwise throw.
        if(views == null || views.length == 0) {
            return null;
        }
        // Only values > 0 have a tag string
        if(viewTagIds.get(layoutId) > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag goes straight to 0, the same value that an unknown tag gets.
        if (tag == null) {
            return 0;
        }
        // HashMap.get gives null for an absent tag, and the ternary turns that into 0 instead of
        // unboxing null, which would throw NullPointerException. With the empty map, any tag
        // returns 0.
        Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids outside the table. Ids 0 to 90 give a name (1 gives
        // "data"), while 91 or a negative id gives null. The first call runs InnerBrLookup's
        // static block, which fills the table once.
        return InnerBrLookup.brNames.get(localId);
    }

    @Override
    public java.util.List<android.databinding.DataBinderMapper> collectDependencies() {
        // There are eleven slots, one per dependent module. Adding a module means raising this
        // array length, or the new assignment throws ArrayIndexOutOfBoundsException; the list
        // capacity below is only a size hint.
        android.databinding.DataBinderMapper[] inner =  new android.databinding.DataBinderMapper[11];
        inner[0] = new com.prirofen.lib.ui.DataBinderMapperImpl();

        inner[1] = new com.prirofen.sis.DataBinderMapperImpl();

        inner[2] = new com.android.databinding.library.baseAdapters.DataBinderMapperImpl();

        inner[3] = new com.github.galnobex.address.DataBinderMapperImpl();

        inner[4] = new com.github.galnobex.basic.DataBinderMapperImpl();

        inner[5] = new com.github.galnobex.core.aftersale.DataBinderMapperImpl();

        inner[6] = new com.github.galnobex.core.order.DataBinderMapperImpl();

        inner[7] = new com.github.galnobex.protocol.aftersale.DataBinderMapperImpl();

        inner[8] = new com.github.galnobex.protocol.order.DataBinderMapperImpl();

        inner[9] = new com.github.galnobex.protocol.product.DataBinderMapperImpl();

        inner[10] = new com.github.galnobex.uc.DataBinderMapperImpl();


        java.util.ArrayList<android.databinding.DataBinderMapper> mappers = new java.util.ArrayList<android.databinding.DataBinderMapper>(11);
        // Copies the slots in index order and skips any null, so an unfilled slot cannot put null
        // into the returned list.
        for (android.databinding.DataBinderMapper dataBinderMapper : inner) {
            if (dataBinderMapper != null) {
                mappers.add(dataBinderMapper);
            }
        }
        return mappers;
    }

    /**
     * This is a holder class: the JVM runs its static block on first access to brNames, so the 91
     * puts happen lazily and only once, under class-initialisation locking.
     */
    private static class InnerBrLookup {
        /**
         * An initial capacity of 92 holds the 91 ids 0 to 90 without a resize.
         */
        static final android.util.SparseArray<String> brNames = new android.util.SparseArray<String>(92);
        static {
            brNames.put(0, "_all");
            brNames.put(1, "data");
            brNames.put(2, "amountEnable");
            brNames.put(3, "listener");
            brNames.put(4, "counter");
            brNames.put(5, "pic");
            brNames.put(6, "defaultRes");
            brNames.put(7, "title");
            brNames.put(8, "amountSel");
            brNames.put(9, "availableBalance");
            brNames.put(10, "countDownStr");
            brNames.put(11, "countStr");
            brNames.put(12, "totalAmount");
            brNames.put(13, "userOfferCount");
            brNames.put(14, "orderDetailShow");
            brNames.put(15, "goldMessageStr");
            brNames.put(16, "coinsPriceStr");
            brNames.put(17, "background");
            brNames.put(18, "goldSelect");
            brNames.put(19, "aLiSel");
            brNames.put(20, "isOffline");
            brNames.put(21, "countDown");
            brNames.put(22, "payEnabled");
            brNames.put(23, "wxSel");
            brNames.put(24, "streetEnable");
            brNames.put(25, "detailsAddr");
            brNames.put(26, "streetStr");
            brNames.put(27, "saveEnable");
            brNames.put(28, "userNo");
            brNames.put(29, "mobile");
            brNames.put(30, "userName");
            brNames.put(31, "sel_open");
            brNames.put(32, "selOpen");
            brNames.put(33, "provinceStr");
            brNames.put(34, "streetColor");
            brNames.put(35, "divEnable");
            brNames.put(36, "userAvatar");
            brNames.put(37, "maxCount");
            brNames.put(38, "isSendOnly");
            brNames.put(39, "userGoldCoins");
            brNames.put(40, "userMobile");
            brNames.put(41, "userNickName");
            brNames.put(42, "selected");
            brNames.put(43, "userBirthday");
            brNames.put(44, "currentCountStr");
            brNames.put(45, "userSex");
            brNames.put(46, "cacheSize");
            brNames.put(47, "selGoldNumStr");
            brNames.put(48, "inviteMessage");
            brNames.put(49, "count");
            brNames.put(50, "giftGold");
            brNames.put(51, "plusEnable");
            brNames.put(52, "version");
            brNames.put(53, "isCollectionShow");
            brNames.put(54, "confirmEnable");
            brNames.put(55, "commitEnable");
            brNames.put(56, "name");
            brNames.put(57, "negativeBtnStr");
            brNames.put(58, "negativeBtnEnable");
            brNames.put(59, "reasonMessage");
            brNames.put(60, "canCountDown");
            brNames.put(61, "saleRemark");
            brNames.put(62, "positiveBtnEnable");
            brNames.put(63, "saleReasonColor");
            brNames.put(64, "messageShow");
            brNames.put(65, "defaultStatus");
            brNames.put(66, "reasonStr");
            brNames.put(67, "requestEnable");
            brNames.put(68, "price");
            brNames.put(69, "sel");
            brNames.put(70, "totalPriceStr");
            brNames.put(71, "commitShow");
            brNames.put(72, "expressCompanyStr");
            brNames.put(73, "saleReasonStr");
            brNames.put(74, "positiveBtnStr");
            brNames.put(75, "typeStr");
            brNames.put(76, "saleTypeStr");
            brNames.put(77, "success");
            brNames.put(78, "saleTypeColor");
            brNames.put(79, "expressNumberStr");
            brNames.put(80, "canCountUp");
            brNames.put(81, "errorStr");
            brNames.put(82, "isLoadingShown");
            brNames.put(83, "message");
            brNames.put(84, "empty");
            brNames.put(85, "logoName");
            brNames.put(86, "verificationEnable");
            brNames.put(87, "loginEnable");
            brNames.put(88, "btnStr");
            brNames.put(89, "verifiedCode");
            brNames.put(90, "logo");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Maps tags to layout ids, but it is created with capacity 0 and has no entries, so
         * getLayoutId returns 0 for every non-null tag.
         */
        static final java.util.HashMap<String, Integer> layoutIds = new java.util.HashMap<String, Integer>(0);
    }
}
