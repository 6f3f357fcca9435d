/*
 * Declares the data-binding contract for activity_coins_result. It exposes thirteen views as final
 * fields: three action texts, three images, and seven other texts, including the coin counts. It
 * holds two bindable variables, a click listener and a CoinResultUiController. Only
 * setUiController is declared for the subclass to implement, so the controller is the one variable
 * this class exposes a setter for.
 */
package com.prirofen.sis.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirofen.sis.app_core.share.CoinResultUiController;

/**
 * Binding of layout activity_coins_result. Field names follow the Impl's use of each slot (back image
 * slot 1, action texts 2/4/6, coin texts 3/5); written by hand for the share screens.
 */
public abstract class ActivityCoinsResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView middleActionText;
    @NonNull
    public final TextView topActionText;
    @NonNull
    public final TextView bottomActionText;
    @NonNull
    public final ImageView imageView14;
    @NonNull
    public final ImageView imageView15;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView textView23;
    @NonNull
    public final TextView textView44;
    @NonNull
    public final TextView textView45;
    @NonNull
    public final TextView coinsText;
    @NonNull
    public final TextView textView48;
    @NonNull
    public final TextView textView49;
    @NonNull
    public final TextView userCoinsText;
    /**
     * This field is protected, and this class declares no setter for it, so only subclasses assign
     * or read it.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected CoinResultUiController uiController;

    /**
     * The view parameters must come in the order in which the subclass casts its slots.
     */
    protected ActivityCoinsResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView middleActionText, TextView topActionText, TextView bottomActionText
        , ImageView imageView14, ImageView imageView15, ImageView backImage, TextView textView23
        , TextView textView44, TextView textView45, TextView coinsText, TextView textView48
        , TextView textView49, TextView userCoinsText) {
        // localFieldCount counts observable fields watched by the binding.
        super(bindingComponent, root, localFieldCount);
        this.middleActionText = middleActionText;
        this.topActionText = topActionText;
        this.bottomActionText = bottomActionText;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.backImage = backImage;
        this.textView23 = textView23;
        this.textView44 = textView44;
        this.textView45 = textView45;
        this.coinsText = coinsText;
        this.textView48 = textView48;
        this.textView49 = textView49;
        this.userCoinsText = userCoinsText;
    }

    /**
     * The subclass implements this, storing the controller and deciding how the views update.
     */
    public abstract void setUiController(@Nullable CoinResultUiController uiController);
}
