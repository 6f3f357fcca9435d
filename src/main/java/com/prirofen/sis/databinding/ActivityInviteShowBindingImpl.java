/*
 * Binds the invite layout. Besides the click listener, it fills two texts from UserManager values
 * formatted into string resources and sets the toolbar title, all only on the full pass. Dirty
 * bits: 0x1 toolbar change, 0x2 listener, 0x4 full pass from invalidateAll. executeBindings takes
 * a snapshot of the bits under the lock, computes the texts, attaches the listener to four texts
 * and then runs the nested toolbar binding.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirofen.lib.ui.databinding.UiLayoutDefaultToolBarBinding;
import com.prirofen.lib.ui.tools.HtmlUtils;
import com.prirofen.sis.BR;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.share.ShareBarrageView;
import com.prirofen.sis.app_core.utils.UserManager;

public class ActivityInviteShowBindingImpl extends ActivityInviteShowBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // 16 slots: 0 the root, 1 to 6 the tagged views, 7 the included toolbar and 8 to 15 the
    // id-only views listed below.
    includedLayouts = new ViewDataBinding.IncludedLayouts(16);
    includedLayouts.setIncludes(0, 
        new String[] {"ui_layout_default_tool_bar"},
        new int[] {7},
        new int[] {R.layout.ui_layout_default_tool_bar});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.view3, 8);
    viewsWithIds.put(R.id.imageView9, 9);
    viewsWithIds.put(R.id.id_invite_detail, 10);
    viewsWithIds.put(R.id.imageView12, 11);
    viewsWithIds.put(R.id.textView46, 12);
    viewsWithIds.put(R.id.id_recycler_view, 13);
    viewsWithIds.put(R.id.id_barrage_content, 14);
    viewsWithIds.put(R.id.id_share_barrage, 15);
  }

  @NonNull

  private final ConstraintLayout rootLayout;

  public ActivityInviteShowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds));
  }

  private ActivityInviteShowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 matches the single case in onFieldChange, where slot 0 is the
    // toolbar.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[14]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (View) bindings[10]
        , (RecyclerView) bindings[13]
        , (ShareBarrageView) bindings[15]
        , (ImageView) bindings[11]
        , (ImageView) bindings[9]
        , (UiLayoutDefaultToolBarBinding) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[12]
        , (View) bindings[8]
        );
    // Clears tags on the six views used by binding expressions (slots 1 to 6) and on the root.
    this.shareButton.setTag(null);
    this.inviteCodeText.setTag(null);
    this.inviteLinkText.setTag(null);
    this.inviteRuleText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.inviteDetailText.setTag(null);
    this.memberUpdateText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (toolBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the click listener is a variable here. Any other id returns false.
    if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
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
    android.view.View.OnClickListener clickListener = this.clickListener;
    java.lang.String stringRValueStringRStringContactStringSharePicTopTitle = null;
    android.text.Spanned stringRValueStringRStringContactStringMemberUpdateOffer = null;
    int javaLangIntegerUserManagerSharedInstanceGetMaxRetryCount = 0;
    int javaLangIntegerUserManagerSharedInstanceGetPageSize = 0;

    // These values are read only on the full pass, so later UserManager changes show up only after
    // invalidateAll runs again.
    if ((dirtyFlags & 0x4L) != 0) {

      javaLangIntegerUserManagerSharedInstanceGetMaxRetryCount = UserManager.getMaxRetryCount();
      javaLangIntegerUserManagerSharedInstanceGetPageSize = UserManager.getPageSize();


      // The detail text is set as a plain formatted string. The member text goes through
      // HtmlUtils.fromHtml and becomes a Spanned.
      stringRValueStringRStringContactStringSharePicTopTitle = inviteDetailText.getResources().getString(R.string.html_share_pic_top_title, javaLangIntegerUserManagerSharedInstanceGetMaxRetryCount);
      stringRValueStringRStringContactStringMemberUpdateOffer = HtmlUtils.fromHtml(memberUpdateText.getResources().getString(R.string.html_text_member_update_offer, javaLangIntegerUserManagerSharedInstanceGetPageSize));
    }
    // 0x6 means the listener was set (0x2) or a full pass is running (0x4). Bit 0x1 from the
    // toolbar never reattaches listeners.
    if ((dirtyFlags & 0x6L) != 0) {

      this.shareButton.setOnClickListener(clickListener);
      this.inviteCodeText.setOnClickListener(clickListener);
      this.inviteLinkText.setOnClickListener(clickListener);
      this.inviteRuleText.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      this.toolBar.setData(getRoot().getResources().getString(R.string.lab_txt_invite));
      android.databinding.adapters.TextViewBindingAdapter.setText(this.inviteDetailText, stringRValueStringRStringContactStringSharePicTopTitle);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.memberUpdateText, stringRValueStringRStringContactStringMemberUpdateOffer);
    }
    // The toolbar runs after setData, so the title set above applies in this pass.
    executeBindingsOn(toolBar);
  }
  // bit set of bindings that still have to be executed
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
