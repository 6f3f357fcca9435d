/*
 * Abstract binding for one advertisement row of the main fragment's list. It exposes the row's
 * share button, its gray container, two ColorFilterImageView images and several text views. A
 * single bindable ProductAdvertisementEntity supplies the row's content, and because
 * setAdvertisement is abstract, writing that entity into the views is left to an implementation.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.prirofen.lib.ui.adapter.ImageBinder;
import com.prirofen.sis.app_core.home.entity.ProductAdvertisementEntity;
import com.prirofen.sis.app_core.view.ColorFilterImageView;
import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of layout main_fragment_rv_item_advertise.
 */
public abstract class MainFragmentRvItemAdvertiseBinding extends ViewDataBinding {
    @NonNull
    public final Button btnItemAdvertiseShare;
    /**
     * Held as a ConstraintLayout, so the whole gray block can be handled as one view.
     */
    @NonNull
    public final ConstraintLayout clItemAdvertiseGray;
    /**
     * Both images are typed ColorFilterImageView, so that class's methods are reachable without a
     * cast.
     */
    @NonNull
    public final ColorFilterImageView idImgItemAdvertiseBigImg;
    @NonNull
    public final ColorFilterImageView idImgItemAdvertiseQrcodeImg;
    @NonNull
    public final TextView txtItemAdvertise;
    @NonNull
    public final TextView txtItemAdvertiseShareHint;
    @NonNull
    public final TextView txtRvItemAdvertiseAnnouncement;
    @NonNull
    public final TextView idTxtRvItemAdvertiseImgAlt;
    @NonNull
    public final View textView14;
    /**
     * The entity this row shows. It is protected so an implementation can read it while binding;
     * there is no getter here.
     */
    @Bindable
    protected ProductAdvertisementEntity mAdvertisement;

    /**
     * Stores each view as given. The nine view arguments must follow the declared order, because
     * several share the TextView type and a swap would still compile.
     */
    protected MainFragmentRvItemAdvertiseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnItemAdvertiseShare
        , ConstraintLayout clItemAdvertiseGray
        , ColorFilterImageView idImgItemAdvertiseBigImg
        , ColorFilterImageView idImgItemAdvertiseQrcodeImg
        , TextView txtItemAdvertise
        , TextView txtItemAdvertiseShareHint
        , TextView txtRvItemAdvertiseAnnouncement
        , TextView idTxtRvItemAdvertiseImgAlt
        , View textView14
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnItemAdvertiseShare = btnItemAdvertiseShare;
        this.clItemAdvertiseGray = clItemAdvertiseGray;
        this.idImgItemAdvertiseBigImg = idImgItemAdvertiseBigImg;
        this.idImgItemAdvertiseQrcodeImg = idImgItemAdvertiseQrcodeImg;
        this.txtItemAdvertise = txtItemAdvertise;
        this.txtItemAdvertiseShareHint = txtItemAdvertiseShareHint;
        this.txtRvItemAdvertiseAnnouncement = txtRvItemAdvertiseAnnouncement;
        this.idTxtRvItemAdvertiseImgAlt = idTxtRvItemAdvertiseImgAlt;
        this.textView14 = textView14;
    }

    /**
     * Each call replaces the entity the row is bound to; the annotation allows null.
     */
    public abstract void setAdvertisement(@Nullable ProductAdvertisementEntity value);
}
