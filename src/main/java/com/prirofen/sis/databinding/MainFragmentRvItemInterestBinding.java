/*
 * Abstract binding for the interest row of the main fragment's list; it holds view references only
 * and no bindable variable. Its views form three parallel sets, One, Two and Three, and each set
 * has a FrameLayout, an icon ImageView, a Num TextView and a Sku TextView. A name text, a
 * LinearLayout and two further views sit outside the sets. Since nothing here binds data, callers
 * fill the row by setting these views directly.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of layout main_fragment_rv_item_interest.
 */
public abstract class MainFragmentRvItemInterestBinding extends ViewDataBinding {
    /**
     * Container for set One. The fields are declared in the order One, Three, Two, so match them
     * by suffix rather than by position.
     */
    @NonNull
    public final FrameLayout flRvItemInterestOne;
    @NonNull
    public final FrameLayout flRvItemInterestThree;
    @NonNull
    public final FrameLayout flRvItemInterestTwo;
    /**
     * The icon of each set; pick the set by suffix, the same way as for the containers.
     */
    @NonNull
    public final ImageView imgRvItemInterestIconOne;
    @NonNull
    public final ImageView imgRvItemInterestIconThree;
    @NonNull
    public final ImageView imgRvItemInterestIconTwo;
    @NonNull
    public final LinearLayout llRvItemInterest;
    /**
     * The single name label for the whole row; it is not part of any set.
     */
    @NonNull
    public final TextView txtRvItemInterestName;
    @NonNull
    public final TextView txtRvItemInterestNumOne;
    @NonNull
    public final TextView txtRvItemInterestNumThree;
    @NonNull
    public final TextView txtRvItemInterestNumTwo;
    /**
     * Each Sku field pairs with the Num field of the same suffix.
     */
    @NonNull
    public final TextView txtRvItemInterestSkuOne;
    @NonNull
    public final TextView txtRvItemInterestSkuThree;
    @NonNull
    public final TextView txtRvItemInterestSkuTwo;
    @NonNull
    public final TextView textView17;
    /**
     * Typed as a plain View, so only View methods are available on it.
     */
    @NonNull
    public final View textView19;

    /**
     * The arguments arrive in the same One, Three, Two order as the fields. Many share a type, so
     * a misordered call still compiles and swaps views.
     */
    protected MainFragmentRvItemInterestBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout flRvItemInterestOne
        , FrameLayout flRvItemInterestThree
        , FrameLayout flRvItemInterestTwo
        , ImageView imgRvItemInterestIconOne
        , ImageView imgRvItemInterestIconThree
        , ImageView imgRvItemInterestIconTwo
        , LinearLayout llRvItemInterest
        , TextView txtRvItemInterestName
        , TextView txtRvItemInterestNumOne
        , TextView txtRvItemInterestNumThree
        , TextView txtRvItemInterestNumTwo
        , TextView txtRvItemInterestSkuOne
        , TextView txtRvItemInterestSkuThree
        , TextView txtRvItemInterestSkuTwo
        , TextView textView17
        , View textView19
    ) {
        // Passes localFieldCount on unchanged; this class declares no variables or observable
        // fields of its own.
        super(bindingComponent, root, localFieldCount);
        this.flRvItemInterestOne = flRvItemInterestOne;
        this.flRvItemInterestThree = flRvItemInterestThree;
        this.flRvItemInterestTwo = flRvItemInterestTwo;
        this.imgRvItemInterestIconOne = imgRvItemInterestIconOne;
        this.imgRvItemInterestIconThree = imgRvItemInterestIconThree;
        this.imgRvItemInterestIconTwo = imgRvItemInterestIconTwo;
        this.llRvItemInterest = llRvItemInterest;
        this.txtRvItemInterestName = txtRvItemInterestName;
        this.txtRvItemInterestNumOne = txtRvItemInterestNumOne;
        this.txtRvItemInterestNumThree = txtRvItemInterestNumThree;
        this.txtRvItemInterestNumTwo = txtRvItemInterestNumTwo;
        this.txtRvItemInterestSkuOne = txtRvItemInterestSkuOne;
        this.txtRvItemInterestSkuThree = txtRvItemInterestSkuThree;
        this.txtRvItemInterestSkuTwo = txtRvItemInterestSkuTwo;
        this.textView17 = textView17;
        this.textView19 = textView19;
    }
}
