/*
 * Binds one product row (image, name, description and price) from an OrderFixContentItemDTO.
 * setItem records bit 0x1 and requests a rebind, and invalidateAll sets 0x2. When either bit is
 * set, executeBindings copies and clears the bits and derives the texts plus a placeholder chosen
 * by the item's gift flag. It then loads the image and sets the three texts. No observable fields
 * are registered, so onFieldChange always reports no change.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.github.galnobex.core.order.BR;
import com.github.galnobex.core.order.R;
import com.github.galnobex.core.order.domain.OrderFixContentItemDTO;

public class OcRecyclerItemOrderV2ProductItemBindingImpl extends OcRecyclerItemOrderV2ProductItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // dirty bits: 0x1 item, 0x2 full rebind
  private long mDirtyFlags = -1L;

  public OcRecyclerItemOrderV2ProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five bound views are collected: the root layout, the image and three text views, which are
    // passed to the base class by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private OcRecyclerItemOrderV2ProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // With a local field count of 0 the item is not observed, so a change inside it needs another
    // setItem call to show.
    super(bindingComponent, root, 0
        , (android.support.constraint.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Guards the image load in executeBindings, which goes through the component's ImageBinder.
    this.ensureBindingComponentIsNotNull(com.prirofen.lib.ui.adapter.ImageBinder.class);
    this.rootLayout.setTag(null);
    this.productImage.setTag(null);
    this.nameView.setTag(null);
    this.descriptionView.setTag(null);
    this.priceView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 lies in the 0x3 mask, so the next pass rebinds all four views.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean retVal = true;
    // The item is bound under the data variable id, and any other id returns false.
    if (BR.data == variableId) {
      setItem((com.github.galnobex.core.order.domain.OrderFixContentItemDTO) variable);
    }
    else {
      retVal = false;
    }
    return retVal;
  }

  public void setItem(@Nullable com.github.galnobex.core.order.domain.OrderFixContentItemDTO Item) {
    this.item = Item;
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
    OrderFixContentItemDTO item = this.item;
    // This value is nonzero for an item change or a full rebind, and the derivation below runs
    // only then.
    long itemFlags = dirtyFlags & 0x3L;
    Drawable placeholder;
    String description;
    String priceText;
    String imageUrl;
    String name;
    if (itemFlags != 0L) {
      boolean offline;
      String price;
      if (item != null) {
        // The placeholder choice below depends on this getGift value.
        offline = item.getGift();
        name = item.getProductName();
        description = item.getSizeInfoText();
        price = item.getUnitPrice();
        imageUrl = item.getProductPicUrl();
      }
      else {
        imageUrl = null;
        offline = false;
        name = null;
        description = null;
        price = null;
      }
      if (itemFlags != 0L) {
        if (offline) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
      // offline products get their own placeholder image
      int placeholderRes;
      if (offline) {
        placeholderRes = R.drawable.oc_icon_offline_product_pic;
      }
      else {
        placeholderRes = R.drawable.rs_default_pic;
      }
      // Example: getGift true yields oc_icon_offline_product_pic, while false or a null item
      // yields rs_default_pic.
      placeholder = getDrawableFromResource(this.productImage, placeholderRes);
      // The price is formatted into the same amount string resource that the order rows use.
      priceText = this.priceView.getResources().getString(R.string.oc_str_account_amount, price);
    }
    else {
      // These are defaults only: with both bits clear, the view block below is skipped.
      name = null;
      imageUrl = null;
      placeholder = null;
      priceText = null;
      description = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        mBindingComponent.getImageBinder().loadImage(this.productImage, imageUrl, 0, placeholder, 0, (Drawable) null, false);
        TextViewBindingAdapter.setText(this.nameView, name);
        TextViewBindingAdapter.setText(this.descriptionView, description);
        TextViewBindingAdapter.setText(this.priceView, priceText);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
