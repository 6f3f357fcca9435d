/*
 * Binds one string to the empty default-address item's TextView. setName sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears both bits under the lock and writes the
 * name when either bit is set. Nothing is observed, so onFieldChange always declines.
 */
package com.github.galnobex.address.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.github.galnobex.address.BR;

public class AdRecyclerItemAddressDefaultEmptyBindingImpl extends AdRecyclerItemAddressDefaultEmptyBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public AdRecyclerItemAddressDefaultEmptyBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root layout and 1 is the TextView; there are no includes and no id
    // lookups.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private AdRecyclerItemAddressDefaultEmptyBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero observable slots, since the name is a plain String that raises no change events.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.textView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 falls within mask 0x3, so a full pass rewrites the text.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
    // The layout's variable named data carries the name. Other ids return false.
    if (BR.data == variableId) {
      setName((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Not declared on the abstract type. It is reached through setVariable or this class.
   */
  public void setName(@Nullable String Name) {
    this.mName = Name;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String Name = mName;


    // Example: after setName alone, the flags are 0x1. 0x1 & 0x3 is nonzero, so the text is
    // rewritten even when the name is null.
    long longStatus3 = (dirtyFlags & 0x3L) ;

    if (longStatus3 != 0) {
        TextViewBindingAdapter.setText(this.textView, Name);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to handle.
    return false;
  }

}
