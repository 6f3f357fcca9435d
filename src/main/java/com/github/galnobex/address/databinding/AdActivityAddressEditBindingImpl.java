/*
 * Binds an AddressEditController and a click listener to the address edit screen's button, toolbar
 * and included edit-text layout. Setters and observed-field callbacks only set bits in dirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and reads
 * the controller's canSubmit and title as the bits require. It then pushes the values into the
 * button and the included bindings, and finally runs the included bindings. Bits: 0x1 title
 * layout, 0x2 controller, 0x4 toolbar, 0x8 click listener, 0x10 canSubmit, 0x20 everything.
 */
package com.github.galnobex.address.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.prirofen.lib.ui.databinding.UiLayoutDefaultToolBarBinding;
import com.github.galnobex.address.BR;
import com.github.galnobex.address.R;
import com.github.galnobex.address.ui.AddressEditController;

public class AdActivityAddressEditBindingImpl extends AdActivityAddressEditBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are five binding slots: 0 root, 1 scroll view, 2 button, 3 included toolbar, 4
    // included edit-text layout. The toolbar include sits under slot 0 and the edit-text include
    // under slot 1.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(
        0,
        new String[] {"ui_layout_default_tool_bar"},
        new int[] {3},
        new int[] {R.layout.ui_layout_default_tool_bar});
    sIncludes.setIncludes(
        1,
        new String[] {"ad_layout_edit_text_with_title"},
        new int[] {4},
        new int[] {R.layout.ad_layout_edit_text_with_title});
    // No slot is found by view id.
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so the binding counts as pending until its first pass; the
   * constructor's invalidateAll narrows this to 0x20.
   */
  private long dirtyFlags = -1L;

  public AdActivityAddressEditBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AdActivityAddressEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 reserves observable slots 0 to 2, the same indices that onFieldChange switches on.
    super(bindingComponent, root, 3
        , (Button) bindings[2]
        , (AdLayoutEditTextWithTitleBinding) bindings[4]
        , (NestedScrollView) bindings[1]
        , (UiLayoutDefaultToolBarBinding) bindings[3]
        );
    // Clears the tags that mapBindings used to locate these views.
    this.button.setTag(null);
    this.scrollView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    // Schedules a first full bind, so the views get values even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x20 alone satisfies all three masks in executeBindings (0x28,
        // 0x32, 0x22).
        dirtyFlags = 0x20L;
    }
    // Included bindings keep their own flags, so they must be invalidated separately.
    toolbarLayout.invalidateAll();
    editTextLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if this binding or either included binding still has unapplied changes.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    if (editTextLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for ids this layout does not declare. The variable named data carries the
    // AddressEditController.
    boolean variableSet = true;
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
      // Example: 0x8 matches only mask 0x28, so the next pass resets both click listeners but
      // leaves the enabled state and title alone.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setController(@Nullable AddressEditController Controller) {
    // Observes the new controller in slot 1, replacing any earlier one, so its property changes
    // reach onChangeController.
    updateRegistration(1, Controller);
    this.mController = Controller;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot ids match the registration indices. A true return marks the change as handled, so the
    // base class schedules a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleLayout((AdLayoutEditTextWithTitleBinding) object, fieldId);
      case 1 :
        return onChangeController((com.github.galnobex.address.ui.AddressEditController) object, fieldId);
      case 2 :
        return onChangeToolbar((UiLayoutDefaultToolBarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-object change counts. Its bit 0x1 keeps hasPendingBindings true until the next
   * pass clears it.
   */
  private boolean onChangeTitleLayout(AdLayoutEditTextWithTitleBinding TitleLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeController(com.github.galnobex.address.ui.AddressEditController Controller, int fieldId) {
    // A whole-object change marks the controller bit 0x2, which refreshes both the title and
    // canSubmit.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.canSubmit) {
      // Example: a canSubmit notification sets 0x10. That is inside 0x32 but outside 0x28 and
      // 0x22, so only button.setEnabled is applied.
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(UiLayoutDefaultToolBarBinding Toolbar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under one lock means a bit set while this pass runs survives for the
      // next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The fields are copied into locals so the whole pass works with one value of each.
    View.OnClickListener ClickListener = mClickListener;
    java.lang.String toolbarTitle = null;
    boolean controllerCanSubmit = false;
    com.github.galnobex.address.ui.AddressEditController Controller = mController;


    // 0x28 covers the click listener and all bits.
    long longStatus1536 = (dirtyFlags & 0x28L) ;
    // 0x32 covers the controller, canSubmit and all bits.
    long longStatus584 = (dirtyFlags & 0x32L) ;
    // 0x22 covers the controller and all bits; a canSubmit change alone does not reread the
    // title.
    long longStatus1088 = (dirtyFlags & 0x22L) ;

    if (longStatus584 != 0) {
                // With a null controller, canSubmit stays false, so the button is disabled.
                if (Controller != null) {
                    // read controller.getCanSubmit()
                    controllerCanSubmit = Controller.getCanSubmit();
                }


                if ((dirtyFlags & 0x22L) != 0) {
                // A null controller leaves the title null, and that null is still passed to the
                // toolbar.
                if (Controller != null) {
                    // read controller.getTitle()
                    toolbarTitle = Controller.getTitle();
                }
            }
    }
    if (longStatus584 != 0) {
        this.button.setEnabled(controllerCanSubmit);
    }
    if (longStatus1536 != 0) {
        this.button.setOnClickListener(ClickListener);
        this.editTextLayout.setClickListener(ClickListener);
    }
    if (longStatus1088 != 0) {
        // The included layout registers its own observer on this same controller, so later field
        // changes rebind it directly.
        this.editTextLayout.setController(Controller);
        this.toolbarLayout.setData(toolbarTitle);
    }
    // Runs after the values above are pushed, so the included layouts apply them in this same
    // pass.
    executeBindingsOn(toolbarLayout);
    executeBindingsOn(editTextLayout);
  }
}
