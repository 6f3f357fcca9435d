/*
 * Concrete binding for the comment layout, with the default tool bar included in slot 1. The
 * constructor maps 7 slots, passes the typed views to ActivityCommentBinding and starts a full
 * pass. setTitle sets bit 0x2, and executeBindings passes the title to the toolbar's setData and
 * then runs the toolbar's own pending bindings. Bit 0x1 records a change reported by the toolbar
 * and 0x4 the full pass.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirofen.lib.ui.databinding.UiLayoutDefaultToolBarBinding;
import com.prirofen.sis.BR;
import com.prirofen.sis.R;
import com.github.galnobex.basic.fix_container.PTRLMRecyclerContainer;

public class ActivityCommentBindingImpl extends ActivityCommentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // Include table for the root (slot 0). The tool-bar layout sits at slot 1, so mapBindings puts
    // its binding object there instead of a plain view.
    includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    includedLayouts.setIncludes(0, 
        new String[] {"ui_layout_default_tool_bar"},
        new int[] {1},
        new int[] {R.layout.ui_layout_default_tool_bar});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.id_rl_comment, 2);
    viewsWithIds.put(R.id.id_txt_comment_send, 3);
    viewsWithIds.put(R.id.id_et_comment_send, 4);
    viewsWithIds.put(R.id.id_ptr_comment, 5);
    viewsWithIds.put(R.id.id_rv_comment, 6);
  }

  @NonNull

  private final ConstraintLayout rootLayout;

  public ActivityCommentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
  }

  private ActivityCommentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 matches the single case (0, the toolbar) handled in onFieldChange.
    super(bindingComponent, root, 1
        , (UiLayoutDefaultToolBarBinding) bindings[1]
        , (EditText) bindings[4]
        , (PTRLMRecyclerContainer) bindings[5]
        , (RelativeLayout) bindings[2]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Resets to the full-pass bit and also invalidates the toolbar, so both bindings are
        // rebuilt together.
        mDirtyFlags = 0x4L;
    }
    toolBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work still pending in the toolbar counts as pending for this binding too.
    if (toolBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The title is accepted under the BR.uiController id, the same id notified in setTitle. Any
    // other id returns false.
    if (BR.uiController == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.uiController);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolBarChanged((UiLayoutDefaultToolBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onToolBarChanged(UiLayoutDefaultToolBarBinding toolBar, int fieldId) {
    // Only a BR._all notification from the toolbar sets 0x1. Other field ids are ignored and
    // return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
    java.lang.String Title = this.title;
    // 0x6 means the title was set (0x2) or a full pass is running (0x4). Bit 0x1 on its own does
    // not resend the title.
    if ((dirtyFlags & 0x6L) != 0) {

      this.toolBar.setData(Title);
    }
    // Runs after setData, so the toolbar's pending work, including the new title, runs in this
    // same pass.
    executeBindingsOn(toolBar);
  }
  // bit set of bindings that still have to be executed
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
