/*
 * Abstract binding base for a comment layout. It holds final references to the comment input, send
 * button, refresh container, list and layout, along with the included tool-bar binding. A subclass
 * applies the bindable title through setTitle.
 */
package com.prirofen.sis.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirofen.lib.ui.databinding.UiLayoutDefaultToolBarBinding;
import com.github.galnobex.basic.fix_container.PTRLMRecyclerContainer;

public abstract class ActivityCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final PTRLMRecyclerContainer refreshContainer;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sendButton;

  @Bindable
  protected String title;

  @NonNull
  public final UiLayoutDefaultToolBarBinding toolBar;

  protected ActivityCommentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, UiLayoutDefaultToolBarBinding toolBar, EditText commentEdit,
      PTRLMRecyclerContainer refreshContainer, RelativeLayout commentLayout,
      RecyclerView recyclerView, TextView sendButton) {
    super(bindingComponent, root, localFieldCount);
    this.toolBar = toolBar;
    // Registers the toolbar as a contained binding, so its rebind requests go through this binding
    // and both run in one pass.
    setContainedBinding(this.toolBar);
    this.commentEdit = commentEdit;
    this.refreshContainer = refreshContainer;
    this.commentLayout = commentLayout;
    this.recyclerView = recyclerView;
    this.sendButton = sendButton;
  }

  /**
   * The implementation stores the title, sets a dirty bit and passes the title to the toolbar on
   * the next pass.
   */
  public abstract void setTitle(@Nullable String title);
}
