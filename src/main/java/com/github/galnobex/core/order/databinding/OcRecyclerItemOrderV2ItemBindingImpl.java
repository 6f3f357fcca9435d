/*
 * Binds an order row's 13 views from an OrderItemDTO, a click listener and an observable
 * CountDownDTO. Setters record a dirty bit and request a rebind, and onFieldChange turns countdown
 * property events into bits as well. executeBindings takes and clears the bits under the lock and
 * derives every display value from the order item in one pass. It then updates only the view
 * groups whose masks match: 0x22 for listeners, 0x24 for order fields and 0x31 for the countdown
 * text. As a result, a ticking countdown refreshes one text view without recomputing the order
 * fields.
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

public class OcRecyclerItemOrderV2ItemBindingImpl extends OcRecyclerItemOrderV2ItemBinding {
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

  public OcRecyclerItemOrderV2ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and collects 13 bound views; the array indices below pick each
    // view in the order the base constructor expects.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private OcRecyclerItemOrderV2ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves registration slot 0 for the CountDownDTO that setCountDown
    // observes.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.support.constraint.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    // Fails at construction when no DataBindingComponent was supplied, because executeBindings
    // calls getImageBinder on it for both images.
    this.ensureBindingComponentIsNotNull(com.prirofen.lib.ui.adapter.ImageBinder.class);
    this.secondaryButton.setTag(null);
    this.primaryButton.setTag(null);
    this.rootLayout.setTag(null);
    this.nameView.setTag(null);
    this.countDownView.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    this.logoImage.setTag(null);
    this.productImage.setTag(null);
    this.statusView.setTag(null);
    this.orderNumberView.setTag(null);
    this.amountView.setTag(null);
    this.totalAmountView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only 0x20 is enough, because that bit lies in every mask executeBindings tests
      // (0x22, 0x24 and 0x31), so every view group rebinds.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including one set by a countdown event, means the views are stale until
      // executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean retVal = true;
    // The order item arrives under the data variable id, and unknown ids return false.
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

  public void setCountDown(@Nullable com.github.galnobex.core.order.ui.CountDownDTO CountDown) {
    // Moves the slot-0 property listener from the previous CountDownDTO to this one, so its later
    // changes reach onFieldChange; a null argument leaves the slot unregistered.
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
    // Slot 0 is the only registered observable, so any other slot is reported as unhandled.
    switch (localFieldId) {
      case 0 :
        return onChangeCountDown((com.github.galnobex.core.order.ui.CountDownDTO) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCountDown(com.github.galnobex.core.order.ui.CountDownDTO CountDown, int fieldId) {
    // A whole-object change sets the countdown bit 0x1, which the 0x31 mask includes, so the
    // countdown text is read again.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // A countDownText change sets 0x10, which matches only the 0x31 mask, so the order fields and
    // listeners are left alone.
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
      // Because the bits are copied and cleared under the lock, a setter that runs during the bind
      // sets fresh bits and schedules another pass, and its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CountDownDTO countDown = this.countDown;
    View.OnClickListener clickListener = this.clickListener;
    OrderItemDTO orderItem = this.orderItem;
    // The text is read only when a countdown-related bit or the full-rebind bit is set; a null
    // countdown yields null text.
    String countDownText = (dirtyFlags & 0x31L) != 0L && countDown != null ? countDown.getCountDownText() : null;
    // This value is nonzero when the order item changed or a full rebind is pending, and every
    // field below is derived only in that case.
    long orderItemFlags = dirtyFlags & 0x24L;
    int secondaryActionVisibility = 0;
    String productImageUrl;
    int actionVisibility;
    int countDownVisibility;
    Drawable actionBackground;
    String amountText;
    Spanned totalAmountText;
    String orderNumber;
    String title;
    String actionText;
    String logoUrl;
    String name;
    String statusText;
    String secondaryActionText;
    String subtitle;
    if (orderItemFlags != 0L) {
      String paidAmount;
      String amount;
      boolean countDownShown;
      boolean secondaryActionShown;
      boolean actionShown;
      int productCount;
      String totalPrice;
      String freight;
      int actionBackgroundRes;
      if (orderItem != null) {
        orderNumber = orderItem.getOrderId();
        title = orderItem.getOrderTime();
        paidAmount = orderItem.getPaymentCountText();
        amount = orderItem.getPaymentCountText();
        actionText = orderItem.getConfirmText();
        actionBackgroundRes = orderItem.getButtonBackground();
        logoUrl = orderItem.getEventUrl();
        name = orderItem.getEventName();
        countDownShown = orderItem.isUnpaidInTime();
        secondaryActionShown = orderItem.getHasActionButton();
        statusText = orderItem.getStatusText();
        actionShown = orderItem.getCanOperate();
        secondaryActionText = orderItem.getActionLabel();
        productCount = orderItem.getProductCount();
        subtitle = orderItem.getStatusText();
        productImageUrl = orderItem.getFirstProductName();
        totalPrice = orderItem.getProductsAmountText();
        freight = orderItem.getFreightFeeText();
      }
      else {
        // With a null item the fields fall back to empty text and hidden views, and resource id 0
        // is not passed to ContextCompat below.
        actionBackgroundRes = 0;
        freight = null;
        orderNumber = null;
        paidAmount = null;
        amount = null;
        title = null;
        actionText = null;
        logoUrl = null;
        name = null;
        countDownShown = false;
        secondaryActionShown = false;
        statusText = null;
        actionShown = false;
        secondaryActionText = null;
        productCount = 0;
        subtitle = null;
        productImageUrl = null;
        totalPrice = null;
      }
      if (orderItemFlags != 0L) {
        if (countDownShown) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }
      if ((dirtyFlags & 0x24L) != 0L) {
        if (secondaryActionShown) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlags & 0x24L) != 0L) {
        if (actionShown) {
          dirtyFlags |= 0x800L;
        }
        else {
          dirtyFlags |= 0x400L;
        }
      }
      // The formatted amount uses the same payment-count text as paidAmount.
      amountText = this.amountView.getResources().getString(R.string.oc_str_account_amount, amount);
      // A resource id of 0 means no background: null goes to setBackground, and no resource is
      // loaded.
      actionBackground = actionBackgroundRes != 0 ? ContextCompat.getDrawable(getRoot().getContext(), actionBackgroundRes) : null;
      // The primary button stays GONE unless the item reports it can operate, so a null item keeps
      // it hidden.
      actionVisibility = View.GONE;
      countDownVisibility = countDownShown ? View.VISIBLE : View.GONE;
      secondaryActionVisibility = secondaryActionShown ? View.VISIBLE : View.GONE;
      if (actionShown) {
        actionVisibility = View.VISIBLE;
      }
      // The format string takes its arguments in this order: product count, product total,
      // freight, then paid amount. The result is parsed as HTML into a Spanned; for example, an
      // item with 2 products fills the first placeholder with 2.
      totalAmountText = HtmlUtils.fromHtml(this.totalAmountView.getResources()
          .getString(R.string.oc_str_order_item_amount_total, Integer.valueOf(productCount), totalPrice, freight, paidAmount));
    }
    else {
      // These defaults only satisfy definite assignment: whenever this branch runs, the 0x24 block
      // that reads them is skipped.
      secondaryActionText = null;
      actionBackground = null;
      actionText = null;
      name = null;
      subtitle = null;
      title = null;
      actionVisibility = 0;
      countDownVisibility = 0;
      logoUrl = null;
      productImageUrl = null;
      statusText = null;
      orderNumber = null;
      amountText = null;
      totalAmountText = null;
    }
    // Both buttons share one listener, so the listener has to tell them apart by the clicked view.
    if ((dirtyFlags & 0x22L) != 0) {
        this.secondaryButton.setOnClickListener(clickListener);
        this.primaryButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        TextViewBindingAdapter.setText(this.secondaryButton, secondaryActionText);
        this.secondaryButton.setVisibility(secondaryActionVisibility);
        ViewBindingAdapter.setBackground(this.primaryButton, actionBackground);
        TextViewBindingAdapter.setText(this.primaryButton, actionText);
        this.primaryButton.setVisibility(actionVisibility);
        TextViewBindingAdapter.setText(this.nameView, name);
        this.countDownView.setVisibility(countDownVisibility);
        TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        TextViewBindingAdapter.setText(this.titleView, title);
        // Both images load through the component's ImageBinder with a default placeholder
        // drawable, and a null URL is still handed to the loader.
        mBindingComponent.getImageBinder().loadImage(this.logoImage, logoUrl, 0,
            getDrawableFromResource(this.logoImage, R.drawable.rs_default_avatar_pic), 0, (Drawable) null, false);
        mBindingComponent.getImageBinder().loadImage(this.productImage, productImageUrl, 0,
            getDrawableFromResource(this.productImage, R.drawable.rs_default_pic), 0, (Drawable) null, false);
        TextViewBindingAdapter.setText(this.statusView, statusText);
        TextViewBindingAdapter.setText(this.orderNumberView, orderNumber);
        TextViewBindingAdapter.setText(this.amountView, amountText);
        TextViewBindingAdapter.setText(this.totalAmountView, totalAmountText);
    }
    // Runs for countdown changes and for full rebinds; countDownText is null here when no
    // countdown is set.
    if ((dirtyFlags & 0x31L) != 0) {
        TextViewBindingAdapter.setText(this.countDownView, countDownText);
    }
  }
}
