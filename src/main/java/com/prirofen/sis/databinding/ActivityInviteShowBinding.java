/*
 * Abstract binding base for an invite layout. It keeps final references to the text, image,
 * divider, list, frame and ShareBarrageView children, plus the included tool-bar binding. It also
 * holds the bindable click listener that the subclass attaches to the clickable texts.
 */
package com.prirofen.sis.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirofen.lib.ui.databinding.UiLayoutDefaultToolBarBinding;
import com.prirofen.sis.app_core.share.ShareBarrageView;

public abstract class ActivityInviteShowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView inviteCodeText;

  @NonNull
  public final TextView inviteLinkText;

  @NonNull
  public final TextView inviteRuleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShareBarrageView barrageView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView inviteDetailText;

  @NonNull
  public final TextView memberUpdateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View bottomDivider;

  @Bindable
  protected android.view.View.OnClickListener clickListener;

  @NonNull
  public final UiLayoutDefaultToolBarBinding toolBar;

  /**
   * The arguments are matched by position, and the order differs from the field order: toolBar
   * follows bannerImage. The subclass passes slots in this order, for example slot 2 to
   * inviteDetailText and slot 1 to memberUpdateText.
   */
  protected ActivityInviteShowBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, FrameLayout contentFrame, TextView shareButton, TextView inviteCodeText,
      TextView inviteLinkText, TextView inviteRuleText, View topDivider, RecyclerView recyclerView,
      ShareBarrageView barrageView, ImageView avatarImage, ImageView bannerImage,
      UiLayoutDefaultToolBarBinding toolBar, TextView inviteDetailText, TextView memberUpdateText,
      TextView titleText, View bottomDivider) {
    super(bindingComponent, root, localFieldCount);
    this.contentFrame = contentFrame;
    this.shareButton = shareButton;
    this.inviteCodeText = inviteCodeText;
    this.inviteLinkText = inviteLinkText;
    this.inviteRuleText = inviteRuleText;
    this.topDivider = topDivider;
    this.recyclerView = recyclerView;
    this.barrageView = barrageView;
    this.avatarImage = avatarImage;
    this.bannerImage = bannerImage;
    this.toolBar = toolBar;
    // Registering the toolbar as a contained binding sends its rebind requests through this
    // binding.
    setContainedBinding(this.toolBar);
    this.inviteDetailText = inviteDetailText;
    this.memberUpdateText = memberUpdateText;
    this.titleText = titleText;
    this.bottomDivider = bottomDivider;
  }

  /**
   * The implementation stores the listener and sets a dirty bit. The next pass attaches it to the
   * share, code, link and rule texts.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
