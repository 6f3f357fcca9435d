/*
 * Turns the pay UI controller and click listener into the cashier views and hands them down to two
 * included bindings. The setters and the controller's notifications set separate dirty bits, and
 * executeBindings updates only the views whose bits are set, then runs the included bindings'
 * pending work in the same pass. invalidateAll and hasPendingBindings also cover the included
 * bindings, so the screen counts as settled only when all three are clean.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirofen.lib.ui.databinding.UiLayoutDefaultToolBarBinding;
import com.github.galnobex.core.order.BR;
import com.github.galnobex.core.order.R;
import com.github.galnobex.core.order.pay.OrderPayUIController;

/**
 * Cashier screen: the tool bar and the pay-method block are included layouts; the controller goes
 * on to the pay-method block as its data, and the click listener to both it and the pay button.
 */
public class OcActivityOrderPayBindingImpl extends OcActivityOrderPayBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Root slot 0 includes the tool bar at bindings index 1 and the pay-method block at index 2;
    // the 6-entry array also holds the tagged amount and summary views at 3 and 4 and the pay
    // button at 5.
    sIncludes.setIncludes(0, new String[] {"ui_layout_default_tool_bar", "oc_layout_order_pay_method"},
        new int[] {1, 2}, new int[] {R.layout.ui_layout_default_tool_bar, R.layout.oc_layout_order_pay_method});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.at_button, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;
  // dirty bits: 0x1 uiController, 0x2 clickListener, 0x4 controller countDownText, 0x8 full rebind
  private long mDirtyFlags = -1L;

  public OcActivityOrderPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private OcActivityOrderPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot: slot 0 watches the observable uiController.
    super(bindingComponent, root, 1
        , (Button) bindings[5]
        , (UiLayoutDefaultToolBarBinding) bindings[1]
        , (OcLayoutOrderPayMethodBinding) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tags that mapBindings used to find these views.
    this.mboundView0.setTag(null);
    this.amountView.setTag(null);
    this.summaryView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 alone makes every block of executeBindings run, because each of its masks includes
      // 0x8.
      mDirtyFlags = 0x8L;
    }
    toolBar.invalidateAll();
    payMethodLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Still pending while either included binding has work, even if this binding is clean.
    return toolBar.hasPendingBindings() || payMethodLayout.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.uiController == variableId) {
      setUiController((OrderPayUIController) variable);
    }
    else if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUiController(@Nullable OrderPayUIController uiController) {
    updateRegistration(0, uiController);
    this.mUiController = uiController;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.uiController);
    super.requestRebind();
  }

  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.countDownText)) {
      synchronized(this) {
        // Example: a whole-object change (_all) sets 0x5 and refreshes both controller-driven
        // blocks; a countDownText change sets only 0x4, so the next rebind rewrites just the
        // summary text.
        mDirtyFlags |= fieldId == BR._all ? 0x5L : 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OrderPayUIController uiController = mUiController;
    View.OnClickListener clickListener = mClickListener;
    if ((dirtyFlags & 0x9L) != 0) {
      this.payMethodLayout.setController(uiController);
      // A null controller clears the amount; otherwise the total text gets a ¥ prefix.
      TextViewBindingAdapter.setText(this.amountView, uiController == null ? null : "¥" + uiController.getTotalAmountText());
      // The tool bar title is a fixed string, reapplied together with the controller block.
      toolBar.setData("收银台");
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Runs on 0x1, 0x4 or 0x8, so the countdown updates on its own without touching the amount
      // or the pay-method block.
      TextViewBindingAdapter.setText(this.summaryView, uiController == null ? null : uiController.getCountDownText());
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.payButton.setOnClickListener(clickListener);
      this.payMethodLayout.setClickListener(clickListener);
    }
    // The included bindings run after their variables were set above, so they show the new values
    // in this same pass.
    executeBindingsOn(toolBar);
    executeBindingsOn(payMethodLayout);
  }
}
