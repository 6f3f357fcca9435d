/*
 * Binds an AddressEditController and a click listener to the address form's views. Those views are
 * etName, etMobile, pickerText, actionText, etAddressDetail, etIdCard, toggleText and the
 * cbSetDefault switch. Setters and the controller's observed-property callbacks each set one bit
 * in dirtyFlags. executeBindings takes and clears the bits under the lock and calls only the
 * controller getters whose bits are set. It resolves the street colour resource and the toggle
 * visibility, then writes each affected view. Bits: 0x1 controller, 0x2 click listener, 0x4
 * userName, 0x8 mobile, 0x10 fullRegion, 0x20 hasAreaCode, 0x40 streetText, 0x80 streetTextColor,
 * 0x100 detailAddress, 0x200 userNo, 0x400 everything.
 */
package com.github.galnobex.address.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.github.galnobex.address.BR;
import com.github.galnobex.address.R;
import com.github.galnobex.address.ui.AddressEditController;

public class AdLayoutEditTextWithTitleBindingImpl extends AdLayoutEditTextWithTitleBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Of the 21 slots, 0 is the root and 1 to 8 hold the views this class writes. Slots 9 to 20
    // are TextViews and Views found through these ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ad_edittext2, 9);
    sViewsWithIds.put(R.id.ad_textview, 10);
    sViewsWithIds.put(R.id.ad_textview3, 11);
    sViewsWithIds.put(R.id.ad_textview2, 12);
    sViewsWithIds.put(R.id.ad_textview4, 13);
    sViewsWithIds.put(R.id.ad_textview5, 14);
    sViewsWithIds.put(R.id.ad_view2, 15);
    sViewsWithIds.put(R.id.ad_view5, 16);
    sViewsWithIds.put(R.id.ad_view, 17);
    sViewsWithIds.put(R.id.ad_view6, 18);
    sViewsWithIds.put(R.id.ad_view4, 19);
    sViewsWithIds.put(R.id.ad_view3, 20);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Every bit is set until the constructor's invalidateAll replaces it with 0x400.
   */
  private long dirtyFlags = -1L;

  public AdLayoutEditTextWithTitleBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private AdLayoutEditTextWithTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, slot 0, which holds the controller.
    super(bindingComponent, root, 1
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[12]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[8]
        , (View) bindings[17]
        , (View) bindings[15]
        , (View) bindings[20]
        , (View) bindings[19]
        , (View) bindings[16]
        , (View) bindings[18]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (EditText) bindings[5]
        , (EditText) bindings[2]
        , (EditText) bindings[1]
        , (EditText) bindings[6]
        , (Switch) bindings[7]
        );
    // Clears the tags that mapBindings used to locate the eight views written in executeBindings.
    this.toggleText.setTag(null);
    this.pickerText.setTag(null);
    this.actionText.setTag(null);
    this.etAddressDetail.setTag(null);
    this.etMobile.setTag(null);
    this.etName.setTag(null);
    this.etIdCard.setTag(null);
    this.cbSetDefault.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x400 is in every mask below, so a full pass rereads all getters and rewrites every
        // view, listeners included.
        dirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // There are no included layouts, so only this binding's own bits count.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The variable named data carries the AddressEditController. Unknown ids return false.
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (BR.data == variableId) {
      setController((AddressEditController) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // 0x2 appears only in mask 0x402, so a listener change leaves all text and state untouched.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setController(@Nullable AddressEditController Controller) {
    // Observes the controller in slot 0, dropping any earlier registration, so its property
    // notifications arrive in onChangeController.
    updateRegistration(0, Controller);
    this.mController = Controller;
    synchronized(this) {
      // 0x1 is in every controller mask, so a new controller rereads every getter.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeController((AddressEditController) object, fieldId);
    }
    return false;
  }
  private boolean onChangeController(AddressEditController Controller, int fieldId) {
    // Each observed property maps to one bit. Any other field id returns false and leaves the
    // flags unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.userName) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.mobile) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.fullRegion) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.hasAreaCode) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == BR.streetText) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == BR.streetTextColor) {
      synchronized(this) {
        // Example: a streetTextColor change sets 0x80. Only mask 0x481 contains it, so only
        // getStreetTextColor is read and only actionText's colour is rewritten.
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == BR.detailAddress) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == BR.userNo) {
      synchronized(this) {
        dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // These are the values used when the controller is null: strings null, booleans false, colour
    // 0.
    int controllerToggleTextVisibility = 0;
    int controllerActionTextColor = 0;
    java.lang.String controllerActionText = null;
    java.lang.String controllerSubhinttext = null;
    boolean controllerToggleButtonChecked = false;
    java.lang.String controllerValue = null;
    boolean controllerActionEnabled = false;
    java.lang.String controllerHinttext = null;
    java.lang.String controllerErrorText = null;
    java.lang.String controllerPickerText = null;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener ClickListener = mClickListener;
    com.github.galnobex.address.ui.AddressEditController Controller = mController;


    // 0x7fd is every bit except the click listener, so a listener-only change skips all controller
    // reads.
    long longStatusPowerms = (dirtyFlags & 0x7fdL) ;

    if (longStatusPowerms != 0) {

        // Each read has its own mask: the property bit, plus the controller bit and the all bit.
        if ((dirtyFlags & 0x405L) != 0 && Controller != null) {
            // read controller.getUserName()
            controllerSubhinttext = Controller.getUserName();
        }
        if ((dirtyFlags & 0x501L) != 0 && Controller != null) {
            // read controller.getDetailAddress()
            controllerValue = Controller.getDetailAddress();
        }
        if ((dirtyFlags & 0x441L) != 0 && Controller != null) {
            // read controller.getStreetText()
            controllerActionText = Controller.getStreetText();
        }
        if ((dirtyFlags & 0x409L) != 0 && Controller != null) {
            // read controller.getMobile()
            controllerHinttext = Controller.getMobile();
        }
        // With a null controller the colour resource stays 0 and is not passed to
        // ContextCompat.getColor.
        if ((dirtyFlags & 0x481L) != 0) {
            int controllerActionTextColorRes = 0;
            if (Controller != null) {
                // read controller.getStreetTextColor()
                controllerActionTextColorRes = Controller.getStreetTextColor();
            }

            // resolve the color resource against the root view's context
            if (controllerActionTextColorRes != 0) {
                controllerActionTextColor = ContextCompat.getColor(getRoot().getContext(), controllerActionTextColorRes);
            }
        }

        // The toggle mask 0x401 has no property bit of its own, so isNewAddress and isDefault are
        // reread only for a new controller or a full pass.
        longStatusPowerms = (dirtyFlags & 0x401L) ;
        if (longStatusPowerms != 0) {
            // Example: if isNewAddress is true, toggleText and etIdCard become View.GONE. If it is
            // false, or the controller is null, they are View.VISIBLE and the switch is unchecked.
            boolean controllerToggleHidden = false;
            if (Controller != null) {
                // read controller.isNewAddress()
                controllerToggleHidden = Controller.isNewAddress();
                // read controller.isDefault()
                controllerToggleButtonChecked = Controller.isDefault();
            }
            if(longStatusPowerms != 0) {
                if(controllerToggleHidden) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read controller.isNewAddress() ? View.GONE : View.VISIBLE
                controllerToggleTextVisibility = (controllerToggleHidden) ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x421L) != 0 && Controller != null) {
            // read controller.getHasAreaCode()
            controllerActionEnabled = Controller.getHasAreaCode();
        }
        if ((dirtyFlags & 0x601L) != 0 && Controller != null) {
            // read controller.getUserNo()
            controllerErrorText = Controller.getUserNo();
        }
        if ((dirtyFlags & 0x411L) != 0 && Controller != null) {
            // read controller.getFullRegion()
            controllerPickerText = Controller.getFullRegion();
        }
    }
    // Each write runs only when its bits were taken this pass, so views whose properties did not
    // change keep their contents.
    if ((dirtyFlags & 0x401L) != 0) {
        this.toggleText.setVisibility(controllerToggleTextVisibility);
        // The id-card field shares the toggle visibility with its label.
        this.etIdCard.setVisibility(controllerToggleTextVisibility);
        // The library adapter skips the call when the switch already has that state.
        CompoundButtonBindingAdapter.setChecked(this.cbSetDefault, controllerToggleButtonChecked);
    }
    if ((dirtyFlags & 0x402L) != 0) {
        // Both texts get the same listener instance.
        this.pickerText.setOnClickListener(ClickListener);
        this.actionText.setOnClickListener(ClickListener);
    }
    if ((dirtyFlags & 0x411L) != 0) {
        // The library adapter leaves the text alone when it already matches, so the cursor of a
        // field being edited is not reset.
        TextViewBindingAdapter.setText(this.pickerText, controllerPickerText);
    }
    if ((dirtyFlags & 0x421L) != 0) {
        // actionText is enabled only while getHasAreaCode is true; a null controller disables it.
        this.actionText.setEnabled(controllerActionEnabled);
    }
    if ((dirtyFlags & 0x441L) != 0) {
        TextViewBindingAdapter.setText(this.actionText, controllerActionText);
    }
    if ((dirtyFlags & 0x481L) != 0) {
        // With a null controller, the colour written here is 0.
        this.actionText.setTextColor(controllerActionTextColor);
    }
    if ((dirtyFlags & 0x501L) != 0) {
        TextViewBindingAdapter.setText(this.etAddressDetail, controllerValue);
    }
    // etMobile shows getMobile, etName shows getUserName and etIdCard shows getUserNo, each behind
    // its own mask.
    if ((dirtyFlags & 0x409L) != 0) {
        TextViewBindingAdapter.setText(this.etMobile, controllerHinttext);
    }
    if ((dirtyFlags & 0x405L) != 0) {
        TextViewBindingAdapter.setText(this.etName, controllerSubhinttext);
    }
    if ((dirtyFlags & 0x601L) != 0) {
        TextViewBindingAdapter.setText(this.etIdCard, controllerErrorText);
    }
  }
}
