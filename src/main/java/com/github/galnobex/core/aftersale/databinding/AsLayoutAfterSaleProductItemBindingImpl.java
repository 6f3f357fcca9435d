/*
 * Fills a read-only product row from an AfterSaleProductItemDTO: title, section string, size with
 * count, unit price and image, plus an optional root background. Each setter stores its value,
 * sets the single dirty bit and schedules a rebind. Neither value is observed, so changes inside
 * the DTO appear only after another setter call or invalidateAll. The image goes through the
 * binding component's image binder, so a row built without a component loads no image.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.AfterSaleProductItemDTO;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;

public class AsLayoutAfterSaleProductItemBindingImpl extends AsLayoutAfterSaleProductItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_iv_product, 1);
        // The text container takes slot 2 but is not exposed; the four texts inside it use slots 3
        // to 6.
        sViewsWithIds.put(R.id.as_layout_product_texts, 2);
        sViewsWithIds.put(R.id.id_tv_product_title, 3);
        sViewsWithIds.put(R.id.id_tv_product_section, 4);
        sViewsWithIds.put(R.id.id_tv_product_size_info, 5);
        sViewsWithIds.put(R.id.id_tv_product_price, 6);
    }

    public AsLayoutAfterSaleProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AsLayoutAfterSaleProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the data variable is handled here; the background can be set only through its typed
        // setter.
        if (BR.data == variableId) {
            setProduct((AfterSaleProductItemDTO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setProduct(@Nullable AfterSaleProductItemDTO product) {
        this.mProduct = product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setBackground(@Nullable Drawable background) {
        this.mBackground = background;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        AfterSaleProductItemDTO product = mProduct;
        Drawable background = mBackground;
        // A null background leaves whatever the root already has.
        if (background != null) {
            getRoot().setBackground(background);
        }
        // A null product leaves all four texts and the image as they were.
        if (product != null) {
            titleText.setText(product.getTitle());
            sectionText.setText(product.sectionNumberStr());
            // For example, size info "M" with count 2 gives "M x2".
            sizeText.setText(product.getSizeInfo() + " x" + product.getProductCount());
            // For example, a unit price of 59.9 gives "¥59.9"; the value is joined as it is, with
            // no formatting or rounding.
            priceText.setText("¥" + product.getUnitPrice());
        // Image loading needs a component that supplies getImageBinder; without one, the image
        // view keeps whatever it already showed.
        if (mBindingComponent != null) {
            mBindingComponent.getImageBinder().loadImage(productImage, product.getImage(), 0, null, 0, null, false);
        }
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
