package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.PostPicDto;

/**
 * Binding of layout as_recycler_item_pic_post.
 */
public abstract class AsRecyclerItemPicPostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView picView;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final TextView idBtnDeletePic;
  @NonNull
  public final TextView idAddPic;
  /**
   * The subclass registers this as observed field 0, so property changes on the DTO rebind the row
   * without a new setData.
   */
  @Bindable
  protected PostPicDto mData;
  /**
   * One listener serves the add tile, the delete button and the picture. It receives the clicked
   * view, which is the only way to tell them apart.
   */
  @Bindable
  protected OnClickListener mClickListener;

  protected AsRecyclerItemPicPostBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , ImageView picView
      , TextView statusText
      , TextView idBtnDeletePic
      , TextView idAddPic
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picView = picView;
    this.statusText = statusText;
    this.idBtnDeletePic = idBtnDeletePic;
    this.idAddPic = idAddPic;
  }

  public abstract void setData(@Nullable PostPicDto data);

  @Nullable
  public PostPicDto getData() {
    return mData;
  }

  /**
   * Null clears the listener on all three views at the next rebind.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }
}
