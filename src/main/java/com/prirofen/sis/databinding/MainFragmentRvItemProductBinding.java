/*
 * Abstract binding for the product row of the main fragment's list, exposing eighteen views that
 * cover brand, remark, tags, an image list, prices, stock, counts, share and favorite buttons, and
 * a comment preview. It declares no bindable variable, so code fills these views directly. The
 * static inflate and bind methods pass the layout id or an existing view to DataBindingUtil. The
 * constructor only stores the references it is handed.
 */
package com.prirofen.sis.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirofen.sis.R;

/**
 * Binding of layout main_fragment_rv_item_product.
 */
public abstract class MainFragmentRvItemProductBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBrandLogo;
    @NonNull
    public final android.widget.TextView tvBrandName;
    @NonNull
    public final android.widget.TextView tvProductRemark;
    /**
     * Typed FlowGroupView, so that class's own methods are reachable without a cast.
     */
    @NonNull
    public final com.prirofen.sis.app_core.view.FlowGroupView tagLayout;
    /**
     * A RecyclerView inside the row. It shows nothing until the caller gives it an adapter and a
     * layout manager, and nothing here sets either one.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView rvProductImages;
    @NonNull
    public final android.widget.TextView tvSalePrice;
    @NonNull
    public final android.widget.TextView tvTagPrice;
    @NonNull
    public final android.widget.TextView tvVipPrice;
    @NonNull
    public final android.widget.TextView tvStock;
    @NonNull
    public final android.widget.TextView tvLike;
    @NonNull
    public final android.widget.TextView tvCommentCount;
    @NonNull
    public final android.widget.TextView btnShare;
    @NonNull
    public final android.widget.TextView btnFavorite;
    @NonNull
    public final android.widget.TextView commentTitle;
    @NonNull
    public final android.widget.TextView tvCommentSummary;
    @NonNull
    public final android.widget.TextView tvCommentNickname;
    /**
     * Typed as a plain View, so only View methods such as setVisibility apply to it.
     */
    @NonNull
    public final android.view.View commentSeparator;
    @NonNull
    public final android.widget.TextView tvCommentContent;

    /**
     * Takes eighteen view arguments in field order. Most of them share the TextView type, so a
     * misordered call compiles and binds the wrong views.
     */
    protected MainFragmentRvItemProductBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivBrandLogo
        , android.widget.TextView tvBrandName
        , android.widget.TextView tvProductRemark
        , com.prirofen.sis.app_core.view.FlowGroupView tagLayout
        , android.support.v7.widget.RecyclerView rvProductImages
        , android.widget.TextView tvSalePrice
        , android.widget.TextView tvTagPrice
        , android.widget.TextView tvVipPrice
        , android.widget.TextView tvStock
        , android.widget.TextView tvLike
        , android.widget.TextView tvCommentCount
        , android.widget.TextView btnShare
        , android.widget.TextView btnFavorite
        , android.widget.TextView commentTitle
        , android.widget.TextView tvCommentSummary
        , android.widget.TextView tvCommentNickname
        , android.view.View commentSeparator
        , android.widget.TextView tvCommentContent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBrandLogo = ivBrandLogo;
        this.tvBrandName = tvBrandName;
        this.tvProductRemark = tvProductRemark;
        this.tagLayout = tagLayout;
        this.rvProductImages = rvProductImages;
        this.tvSalePrice = tvSalePrice;
        this.tvTagPrice = tvTagPrice;
        this.tvVipPrice = tvVipPrice;
        this.tvStock = tvStock;
        this.tvLike = tvLike;
        this.tvCommentCount = tvCommentCount;
        this.btnShare = btnShare;
        this.btnFavorite = btnFavorite;
        this.commentTitle = commentTitle;
        this.tvCommentSummary = tvCommentSummary;
        this.tvCommentNickname = tvCommentNickname;
        this.commentSeparator = commentSeparator;
        this.tvCommentContent = tvCommentContent;
    }

    /**
     * Inflates main_fragment_rv_item_product. Pass attachToRoot as false when another component,
     * such as a RecyclerView adapter, adds the view to its parent.
     */
    @NonNull
    public static MainFragmentRvItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.main_fragment_rv_item_product, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against any parent.
     */
    @NonNull
    public static MainFragmentRvItemProductBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.main_fragment_rv_item_product, null, false);
    }

    public static MainFragmentRvItemProductBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
