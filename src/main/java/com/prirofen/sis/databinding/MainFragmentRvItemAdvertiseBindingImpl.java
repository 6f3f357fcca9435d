/*
 * Binds an advertisement card: a ConstraintLayout root holding two ColorFilterImageView images,
 * several text views, a button and another ConstraintLayout. setAdvertisement, or setVariable with
 * BR.item, stores a ProductAdvertisementEntity and raises bit 0x1. executeBindings then loads its
 * pic and url into the two images through the component's ImageBinder and shows its title as text.
 * The remaining views are only located by id and are not written here.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prirofen.lib.ui.adapter.ImageBinder;
import com.prirofen.sis.BR;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.home.entity.ProductAdvertisementEntity;
import com.prirofen.sis.app_core.view.ColorFilterImageView;

public class MainFragmentRvItemAdvertiseBindingImpl extends MainFragmentRvItemAdvertiseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-mapped views take slots 4 to 9. Slots 1 to 3, the two images and the alt text, are
        // found by binding tag.
        sViewsWithIds.put(R.id.id_txt_rv_item_advertise_announcement, 4);
        sViewsWithIds.put(R.id.id_txt_item_advertise, 5);
        sViewsWithIds.put(R.id.id_cl_item_advertise_gray, 6);
        sViewsWithIds.put(R.id.id_btn_item_advertise_share, 7);
        sViewsWithIds.put(R.id.id_txt_item_advertise_share_hint, 8);
        sViewsWithIds.put(R.id.textView14, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public MainFragmentRvItemAdvertiseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainFragmentRvItemAdvertiseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (ColorFilterImageView) bindings[1]
            , (ColorFilterImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[9]
            );
        // executeBindings loads both images through the component's ImageBinder, so construction
        // fails here if no component was given.
        this.ensureBindingComponentIsNotNull(ImageBinder.class);
        this.idImgItemAdvertiseBigImg.setTag(null);
        this.idImgItemAdvertiseQrcodeImg.setTag(null);
        this.idTxtRvItemAdvertiseImgAlt.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2, the bit for a full pass, which the
                // mask 0x3 in executeBindings includes.
                mDirtyFlags = 0x2L;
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
        if (BR.item == variableId) {
            // Any value that is not a ProductAdvertisementEntity, passed under BR.item, fails the
            // cast with ClassCastException.
            setAdvertisement((ProductAdvertisementEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdvertisement(@Nullable ProductAdvertisementEntity Advertisement) {
        // The entity is not registered for change events, so edits to it appear only after this
        // setter or invalidateAll runs again.
        this.mAdvertisement = Advertisement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String AdvertisementPic = null;
        String AdvertisementTitle = null;
        String AdvertisementUrl = null;
        ProductAdvertisementEntity Advertisement = mAdvertisement;
        // Mask 0x3 covers a new advertisement (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null advertisement, all three strings stay null and are still passed on. The
            // text is cleared and both images get null sources.
            if (Advertisement != null) {
                // read Advertisement.pic
                AdvertisementPic = Advertisement.getPic();
                // read Advertisement.title
                AdvertisementTitle = Advertisement.getTitle();
                // read Advertisement.url
                AdvertisementUrl = Advertisement.getUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getImageBinder().loadImage(this.idImgItemAdvertiseBigImg, AdvertisementPic, 0, (Drawable) null, 0, (Drawable) null, false);
            // The entity's url field, not its pic, is the source loaded into the QR image view.
            this.mBindingComponent.getImageBinder().loadImage(this.idImgItemAdvertiseQrcodeImg, AdvertisementUrl, 0, (Drawable) null, 0, (Drawable) null, false);
            TextViewBindingAdapter.setText(this.idTxtRvItemAdvertiseImgAlt, AdvertisementTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Advertisement
        flag 1 (0x2L): null
    flag mapping end*/
}
