/*
 * Binds an order list row from an OrderItemDTO, a click listener and an observable CountDownDTO.
 * The row includes a nested product RecyclerView that receives only the click listener. Setters
 * and countdown property events set dirty bits and request a rebind. executeBindings copies and
 * clears the bits, and when the item bit or the full-rebind bit is set it derives text, colors,
 * drawables and visibilities from the item. It then applies view groups by mask: 0x22 for
 * listeners, 0x24 for item fields and 0x31 for the countdown text.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import com.prirofen.lib.ui.tools.HtmlUtils;
import com.github.galnobex.core.order.BR;
import com.github.galnobex.core.order.R;
import com.github.galnobex.core.order.domain.OrderItemDTO;
import com.github.galnobex.core.order.ui.CountDownDTO;

public class OcRecyclerItemOrderV2ListItemBindingImpl extends OcRecyclerItemOrderV2ListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // dirty bits: 0x1 countDown, 0x2 clickListener, 0x4 orderItem, 0x10 countDown text, 0x20 full rebind
  private long mDirtyFlags = -1L;

  public OcRecyclerItemOrderV2ListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten bound views are collected, and the indices below map them onto the base class fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private OcRecyclerItemOrderV2ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives slot 0 to the CountDownDTO that setCountDown registers.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.support.constraint.ConstraintLayout) bindings[0]
        , (android.support.v7.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    // Throws early when no DataBindingComponent was supplied, because the logo is loaded through
    // its ImageBinder.
    this.ensureBindingComponentIsNotNull(com.prirofen.lib.ui.adapter.ImageBinder.class);
    this.secondaryButton.setTag(null);
    this.primaryButton.setTag(null);
    this.rootLayout.setTag(null);
    this.productList.setTag(null);
    this.nameView.setTag(null);
    this.countDownView.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    this.logoImage.setTag(null);
    this.totalAmountView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is included in the 0x22, 0x24 and 0x31 masks, so this one bit forces every view group
      // to rebind.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true while any setter or countdown event has queued a bit that executeBindings has
      // not yet consumed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean retVal = true;
    if (BR.countDown == variableId) {
      setCountDown((com.github.galnobex.core.order.ui.CountDownDTO) variable);
    }
    else if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.data == variableId) {
      setOrderItem((com.github.galnobex.core.order.domain.OrderItemDTO) variable);
    }
    else if (BR.drawable == variableId) {
      setDrawable((android.graphics.drawable.Drawable) variable);
    }
    else {
      retVal = false;
    }
    return retVal;
  }

  @Override
  public void setCountDown(@Nullable com.github.galnobex.core.order.ui.CountDownDTO CountDown) {
    // Points the slot-0 listener at the new countdown so its property events reach
    // onChangeCountDown; passing null leaves nothing observed.
    updateRegistration(0, CountDown);
    this.countDown = CountDown;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.countDown);
    super.requestRebind();
  }

  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  public void setOrderItem(@Nullable com.github.galnobex.core.order.domain.OrderItemDTO OrderItem) {
    this.orderItem = OrderItem;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  public void setDrawable(@Nullable android.graphics.drawable.Drawable Drawable) {
    this.drawable = Drawable;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is registered, so only countdown events can set bits here.
    switch (localFieldId) {
      case 0 :
        return onChangeCountDown((com.github.galnobex.core.order.ui.CountDownDTO) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCountDown(com.github.galnobex.core.order.ui.CountDownDTO CountDown, int fieldId) {
    // BR._all marks the whole countdown as changed by setting bit 0x1.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // A text-only tick sets 0x10, which falls only inside the 0x31 mask, so only countDownView's
    // text is rewritten.
    if (fieldId == BR.countDownText) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the bits in one locked step lets a concurrent setter queue a new pass
      // instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CountDownDTO countDown = this.countDown;
    View.OnClickListener clickListener = this.clickListener;
    OrderItemDTO orderItem = this.orderItem;
    // The text stays null unless a countdown bit or a full rebind is pending and a countdown
    // object is set.
    String countDownText = (dirtyFlags & 0x31L) != 0L && countDown != null ? countDown.getCountDownText() : null;
    // This item-or-full value alone gates the derivation of every item field below.
    long orderItemFlags = dirtyFlags & 0x24L;
    int secondaryActionVisibility = 0;
    int actionTextColor;
    Spanned totalAmountText;
    int logoVisibility;
    int countDownVisibility;
    String title;
    String actionText;
    String logoUrl;
    String name;
    String subtitle;
    int actionVisibility;
    Drawable actionBackground;
    String secondaryActionText;
    if (orderItemFlags != 0L) {
      boolean logoHidden;
      String paidAmount;
      boolean secondaryActionShown;
      boolean countDownShown;
      boolean actionShown;
      int productCount;
      String totalPrice;
      String freight;
      int actionBackgroundRes;
      int actionTextColorRes;
      if (orderItem != null) {
        // An offline order hides the logo view, but the logo URL is still passed to the loader.
        logoHidden = orderItem.isOfflineOrder();
        title = orderItem.getOrderTime();
        paidAmount = orderItem.getPaymentCountText();
        actionText = orderItem.getConfirmText();
        actionBackgroundRes = orderItem.getButtonBackground();
        logoUrl = orderItem.getEventUrl();
        name = orderItem.getEventName();
        secondaryActionShown = orderItem.getHasActionButton();
        countDownShown = orderItem.isUnpaidInTime();
        actionShown = orderItem.getCanOperate();
        secondaryActionText = orderItem.getActionLabel();
        productCount = orderItem.getProductCount();
        subtitle = orderItem.getStatusText();
        totalPrice = orderItem.getProductsAmountText();
        // The text color comes from a resource id that the item supplies, and id 0 is treated as
        // no color.
        actionTextColorRes = orderItem.getButtonTextColor();
        freight = orderItem.getFreightFeeText();
      }
      else {
        // Resource ids 0 are not passed to ContextCompat.getDrawable and getColor below when the
        // item is null.
        actionBackgroundRes = 0;
        actionTextColorRes = 0;
        freight = null;
        logoHidden = false;
        title = null;
        paidAmount = null;
        actionText = null;
        logoUrl = null;
        name = null;
        secondaryActionShown = false;
        countDownShown = false;
        actionShown = false;
        secondaryActionText = null;
        productCount = 0;
        subtitle = null;
        totalPrice = null;
      }
      if (orderItemFlags != 0L) {
        if (logoHidden) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlags & 0x24L) != 0L) {
        if (secondaryActionShown) {
          dirtyFlags |= 0x800L;
        }
        else {
          dirtyFlags |= 0x400L;
        }
      }
      if ((dirtyFlags & 0x24L) != 0L) {
        if (countDownShown) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }
      if ((dirtyFlags & 0x24L) != 0L) {
        if (actionShown) {
          dirtyFlags |= 0x2000L;
        }
        else {
          dirtyFlags |= 0x1000L;
        }
      }
      // Example: isOfflineOrder true gives GONE, while false or a null item gives VISIBLE.
      logoVisibility = logoHidden ? View.GONE : View.VISIBLE;
      // Resource id 0 gives a null background, and no resource lookup is made.
      actionBackground = actionBackgroundRes != 0 ? ContextCompat.getDrawable(getRoot().getContext(), actionBackgroundRes) : null;
      secondaryActionVisibility = secondaryActionShown ? View.VISIBLE : View.GONE;
      countDownVisibility = countDownShown ? View.VISIBLE : View.GONE;
      actionVisibility = actionShown ? View.VISIBLE : View.GONE;
      // With id 0 the color int is 0, which setTextColor receives as fully transparent.
      actionTextColor = actionTextColorRes != 0 ? ContextCompat.getColor(getRoot().getContext(), actionTextColorRes) : 0;
      // The format arguments go in this order: product count, product total, freight, then paid
      // amount, and the result is parsed as HTML.
      totalAmountText = HtmlUtils.fromHtml(this.totalAmountView.getResources()
          .getString(R.string.oc_str_order_item_amount_total, Integer.valueOf(productCount), totalPrice, freight, paidAmount));
    }
    else {
      // These values exist only for definite assignment; in this branch the 0x24 block that uses
      // them is skipped.
      secondaryActionText = null;
      actionBackground = null;
      actionText = null;
      actionTextColor = 0;
      actionVisibility = 0;
      name = null;
      countDownVisibility = 0;
      subtitle = null;
      logoUrl = null;
      title = null;
      logoVisibility = 0;
      totalAmountText = null;
    }
    // The same listener goes to both buttons and to the product list, so it has to branch on the
    // clicked view.
    if ((dirtyFlags & 0x22L) != 0) {
        this.secondaryButton.setOnClickListener(clickListener);
        this.primaryButton.setOnClickListener(clickListener);
        this.productList.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        TextViewBindingAdapter.setText(this.secondaryButton, secondaryActionText);
        this.secondaryButton.setVisibility(secondaryActionVisibility);
        ViewBindingAdapter.setBackground(this.primaryButton, actionBackground);
        TextViewBindingAdapter.setText(this.primaryButton, actionText);
        this.primaryButton.setTextColor(actionTextColor);
        this.primaryButton.setVisibility(actionVisibility);
        TextViewBindingAdapter.setText(this.nameView, name);
        this.countDownView.setVisibility(countDownVisibility);
        TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        TextViewBindingAdapter.setText(this.titleView, title);
        // Visibility is set before the image load, so a hidden logo still has its image requested.
        this.logoImage.setVisibility(logoVisibility);
        // Loads with the logo placeholder and passes true as the final loader argument.
        mBindingComponent.getImageBinder().loadImage(this.logoImage, logoUrl, 0,
            getDrawableFromResource(this.logoImage, R.drawable.rs_default_logo), 0, (Drawable) null, true);
        TextViewBindingAdapter.setText(this.totalAmountView, totalAmountText);
    }
    // The countdown text refreshes only on countdown events and full rebinds.
    if ((dirtyFlags & 0x31L) != 0) {
        TextViewBindingAdapter.setText(this.countDownView, countDownText);
    }
  }
}
