/*
 * Holds the views of a result-reason row: a refund type, a reason, an apply remark, three image
 * views numbered 0 to 2 and two more labelled fields. It also keeps one bindable
 * ASResultReasonAndType in mResultReasonAndType. Only a getter is declared here, and the field is
 * protected, so assigning it is up to subclasses.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.ASResultReasonAndType;

/**
 * Binding of layout as_recycler_item_as_result_reason.
 */
public abstract class AsRecyclerItemAsResultReasonBinding extends ViewDataBinding {
  @NonNull
  public final TextView refundTypeView;
  @NonNull
  public final View atTextview34;
  @NonNull
  public final TextView atTextview38;
  @NonNull
  public final TextView reasonView;
  /**
   * The picture slots are three separate fields, indexed 0 to 2, not a list of views.
   */
  @NonNull
  public final ImageView picView0;
  @NonNull
  public final ImageView picView1;
  @NonNull
  public final ImageView picView2;
  @NonNull
  public final TextView applyRemarkView;
  @Bindable
  protected ASResultReasonAndType mResultReasonAndType;

  /**
   * Each argument lands in the final field of the same name, so the caller's argument order must
   * follow this signature.
   */
  protected AsRecyclerItemAsResultReasonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , TextView refundTypeView
      , View atTextview34
      , TextView atTextview38
      , TextView reasonView
      , ImageView picView0
      , ImageView picView1
      , ImageView picView2
      , TextView applyRemarkView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refundTypeView = refundTypeView;
    this.atTextview34 = atTextview34;
    this.atTextview38 = atTextview38;
    this.reasonView = reasonView;
    this.picView0 = picView0;
    this.picView1 = picView1;
    this.picView2 = picView2;
    this.applyRemarkView = applyRemarkView;
  }

  /**
   * Returns mResultReasonAndType as a subclass left it, or null.
   */
  @Nullable
  public ASResultReasonAndType getResultReasonAndType() {
    return mResultReasonAndType;
  }
}
