/*
 * Binds a title string and a click listener to the address manager screen. setTitle and
 * setClickListener set bits in dirtyFlags and request a rebind. executeBindings takes and clears
 * the bits under the lock, sets the button's listener and passes the title to the included
 * toolbar. It then runs the toolbar's own bindings. Bits: 0x1 toolbar, 0x2 click listener, 0x4
 * title, 0x8 everything.
 */
package com.github.galnobex.address.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.prirofen.lib.ui.databinding.UiLayoutDefaultToolBarBinding;
import com.github.galnobex.address.BR;
import com.github.galnobex.address.R;
import com.github.galnobex.basic.fix_container.PTRLMRecyclerContainer;

public class AdActivityAddressManagerBindingImpl extends AdActivityAddressManagerBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The slots are 0 root, 1 button and 2 included toolbar; 3 and 4 are found by id.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(
        0,
        new String[] {"ui_layout_default_tool_bar"},
        new int[] {2},
        new int[] {R.layout.ui_layout_default_tool_bar});
    sViewsWithIds = new SparseIntArray();
    // The container and RecyclerView are located through these ids, and the constructor does not
    // reset their tags.
    sViewsWithIds.put(R.id.id_ptr_content, 3);
    sViewsWithIds.put(R.id.id_recycler_view, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public AdActivityAddressManagerBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AdActivityAddressManagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, which onFieldChange uses for the toolbar.
    super(bindingComponent, root, 1
        , (Button) bindings[1]
        , (PTRLMRecyclerContainer) bindings[3]
        , (RecyclerView) bindings[4]
        , (UiLayoutDefaultToolBarBinding) bindings[2]
        );
    this.button.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 matches both masks in executeBindings, so a full pass resets the listener and the
        // title.
        dirtyFlags = 0x8L;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // The included toolbar's own pending changes also count.
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for ids this layout does not declare.
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Not declared on the abstract type. Callers reach it through setVariable or this class.
   */
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      // Example: 0x4 matches 0xc but not 0xa, so only the toolbar title is updated.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((UiLayoutDefaultToolBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(UiLayoutDefaultToolBarBinding Toolbar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener ClickListener = mClickListener;
    java.lang.String Title = mTitle;


    // 0xc is title or all; 0xa is click listener or all.
    long longStatus3072 = (dirtyFlags & 0xcL) ;
    long longStatus2560 = (dirtyFlags & 0xaL) ;

    if (longStatus2560 != 0) {
        this.button.setOnClickListener(ClickListener);
    }
    if (longStatus3072 != 0) {
        // A null title is passed to the toolbar unchanged.
        this.toolbarLayout.setData(Title);
    }
    // Runs after setData, so the toolbar shows the new title in this same pass.
    executeBindingsOn(toolbarLayout);
  }
}
