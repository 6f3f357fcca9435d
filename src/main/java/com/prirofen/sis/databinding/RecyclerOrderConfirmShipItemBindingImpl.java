/*
 * Binds one SkuOrderItemDTO and a click listener to an order line. It sets the picture, brand,
 * description, spec, three price texts and quantity text, the enabled state of the minus and plus
 * controls, and whether the count row shows. Setters and observed property changes only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits in one
 * locked step, then for each bit group calls only the affected getters and updates only the
 * affected views. setData registers the item in observed slot 0, so onFieldChange can map its
 * property notifications to the matching bits.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.prirofen.lib.ui.adapter.ImageBinder;
import com.prirofen.sis.BR;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.order.SkuOrderItemDTO;

/**
 * Slots: 0 root, 1 idTxOriginPrice, 2 btnProductDiv, 3 btnProductPlus, 4 idImProductPic,
 * 5 idTxBrandName, 6 idTxProductDesc, 7 idTxSpec, 8 idTxPrice, 9 idTxVipPrice, 10 idTxQuantity,
 * 11 the count row (tag binding_11).
 * Flag bits: 0x1 data object, 0x2 listener, 0x4 data.quantityText, 0x8 data.canDecrease,
 * 0x10 data.canIncrease, 0x20 full invalidate.
 */
public class RecyclerOrderConfirmShipItemBindingImpl extends RecyclerOrderConfirmShipItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the bindings indexes cast in the private constructor.
        sViewsWithIds.put(R.id.id_tx_origin_price, 1);
        sViewsWithIds.put(R.id.id_btn_product_div, 2);
        sViewsWithIds.put(R.id.id_btn_product_plus, 3);
        sViewsWithIds.put(R.id.id_im_product_pic, 4);
        sViewsWithIds.put(R.id.id_tx_brand_name, 5);
        sViewsWithIds.put(R.id.id_tx_product_desc, 6);
        sViewsWithIds.put(R.id.id_tx_spec, 7);
        sViewsWithIds.put(R.id.id_tx_price, 8);
        sViewsWithIds.put(R.id.id_tx_vip_price, 9);
        sViewsWithIds.put(R.id.id_tx_quantity, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public RecyclerOrderConfirmShipItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RecyclerOrderConfirmShipItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observed slot, index 0, which setData registers.
        // Arguments follow the base constructor's order, not slot order: bindings[1] is
        // idTxOriginPrice, bindings[2] is btnProductDiv and bindings[10] is idTxQuantity.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // The product picture loads through the component's ImageBinder.
        this.ensureBindingComponentIsNotNull(ImageBinder.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The count row has no id; its lookup tag is cleared once mapBindings has put it in slot
        // 11.
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit. Every mask tested in executeBindings includes
                // it, so one pass refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. Unknown ids return false and change nothing, and a value of the
        // wrong type fails at the cast.
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.data == variableId) {
            setData((SkuOrderItemDTO) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Bit 0x2 reaches only the listener assignment. The getter block is skipped because
            // mask 0x3d leaves out 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable SkuOrderItemDTO data) {
        // Field slot 0 is observed, so the count and the +/- states follow the item's changes.
        updateRegistration(0, data);
        // Bit 0x1 marks every data-driven view, since masks 0x21, 0x25, 0x29 and 0x31 all include
        // it.
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((SkuOrderItemDTO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(SkuOrderItemDTO Data, int fieldId) {
        // BR._all means the whole object changed, so it sets 0x1 as a new setData would. A true
        // result makes the binding schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.quantityText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.canDecrease) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.canIncrease) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Properties other than these four are reported as not handled and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once, so the whole pass works on one object.
        SkuOrderItemDTO data = mData;
        java.lang.String dataProductPic = null;
        java.lang.String dataBrandName = null;
        java.lang.String dataProductDesc = null;
        java.lang.String dataSpec = null;
        java.lang.String dataPriceText = null;
        java.lang.String dataMarketPriceText = null;
        // These defaults are what the views get when data is null: null item texts, a vip price of
        // 0.0, confirm mode off so the count row is GONE, and both controls disabled.
        double dataVipPrice = 0.0;
        boolean dataConfirmMode = false;
        int dataConfirmModeViewVISIBLEViewGONE = 0;
        java.lang.String priceText = null;
        java.lang.String marketPriceText = null;
        java.lang.String vipPriceText = null;
        java.lang.String dataQuantityText = null;
        boolean dataCanDecrease = false;
        boolean dataCanIncrease = false;

        // 0x3d is every bit except the listener bit 0x2, so a listener-only change calls no
        // getters.
        if ((dirtyFlags & 0x3dL) != 0) {

            // 0x21 means a new data object or a full invalidate. Either one re-reads all the
            // item's fixed fields and recomputes the three price texts.
            if ((dirtyFlags & 0x21L) != 0) {
                if (data != null) {
                    // read data.productPic
                    dataProductPic = data.getProductPic();
                    // read data.brandName
                    dataBrandName = data.getBrandName();
                    // read data.productDesc
                    dataProductDesc = data.getProductDesc();
                    // read data.spec
                    dataSpec = data.getSpec();
                    // read data.priceText
                    dataPriceText = data.getPriceText();
                    // read data.marketPriceText
                    dataMarketPriceText = data.getMarketPriceText();
                    // read data.vipPrice
                    dataVipPrice = data.getVipPrice();
                    // read data.confirmMode
                    dataConfirmMode = data.isConfirmMode();
                }
                // read @string/oc_str_fix_order_price(data.priceText)
                priceText = idTxPrice.getResources().getString(R.string.oc_str_fix_order_price, dataPriceText);
                // read @string/oc_str_fix_order_price(data.marketPriceText)
                marketPriceText = idTxOriginPrice.getResources().getString(R.string.oc_str_fix_order_price, dataMarketPriceText);
                // read @string/str_lab_vip_price + data.vipPrice
                vipPriceText = idTxVipPrice.getResources().getString(R.string.str_lab_vip_price) + dataVipPrice;
                // read data.confirmMode ? View.VISIBLE : View.GONE (the count is chosen on the confirm screen)
                dataConfirmModeViewVISIBLEViewGONE = (dataConfirmMode) ? View.VISIBLE : View.GONE;
            }
            // 0x25 is a full invalidate, a new data object or a quantityText change.
            if ((dirtyFlags & 0x25L) != 0) {
                if (data != null) {
                    // read data.quantityText
                    dataQuantityText = data.getQuantityText();
                }
            }
            // Masks 0x29 and 0x31 pair canDecrease and canIncrease with the full and new-data
            // bits. The same masks guard the enabled-state updates below, so a value is applied
            // only after it has been read.
            if ((dirtyFlags & 0x29L) != 0) {
                if (data != null) {
                    // read data.canDecrease
                    dataCanDecrease = data.canDecrease();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (data != null) {
                    // read data.canIncrease
                    dataCanIncrease = data.canIncrease();
                }
            }
        }
        // The image, texts and count-row visibility are applied under the same 0x21 mask they were
        // computed under. So a pass that skipped those reads never writes their defaults.
        if ((dirtyFlags & 0x21L) != 0) {
            // The picture goes through the component's ImageBinder, with rs_default_pic in both
            // drawable-resource positions; a null productPic is still passed to loadImage.
            this.mBindingComponent.getImageBinder().loadImage(this.idImProductPic, dataProductPic, R.drawable.rs_default_pic, (Drawable) null, R.drawable.rs_default_pic, (Drawable) null, false);
            TextViewBindingAdapter.setText(this.idTxBrandName, dataBrandName);
            TextViewBindingAdapter.setText(this.idTxProductDesc, dataProductDesc);
            TextViewBindingAdapter.setText(this.idTxSpec, dataSpec);
            TextViewBindingAdapter.setText(this.idTxPrice, priceText);
            TextViewBindingAdapter.setText(this.idTxOriginPrice, marketPriceText);
            // vipPriceText joins the label with Java's text for the double. A vip price of 12.5
            // shows the label followed by 12.5, and a null item shows 0.0.
            TextViewBindingAdapter.setText(this.idTxVipPrice, vipPriceText);
            this.mboundView11.setVisibility(dataConfirmModeViewVISIBLEViewGONE);
        }
        // 0x22 means a listener change or a full invalidate; both controls get the same listener.
        if ((dirtyFlags & 0x22L) != 0) {
            this.btnProductDiv.setOnClickListener(mListener);
            this.btnProductPlus.setOnClickListener(mListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Enabled follows canDecrease, so false, including a null item, disables the minus
            // control.
            this.btnProductDiv.setEnabled(dataCanDecrease);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.btnProductPlus.setEnabled(dataCanIncrease);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Applied under 0x25, so a change to quantityText alone updates only this view.
            TextViewBindingAdapter.setText(this.idTxQuantity, dataQuantityText);
        }
    }
}
