/*
 * Typed access to the pop_comment_like layout: tvLike and tvComment are the two TextViews found in
 * it, fixed at construction. Both inflate overloads and bind hand off to DataBindingUtil, which
 * builds the concrete binding for this layout and returns it as this type.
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
 * Binding of layout pop_comment_like.
 */
public abstract class PopCommentLikeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvLike;
    @NonNull
    public final android.widget.TextView tvComment;

    /**
     * The subclass supplies the views it found; localFieldCount goes to the base class as the
     * number of observed-object slots.
     */
    protected PopCommentLikeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView tvLike
        , android.widget.TextView tvComment
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvLike = tvLike;
        this.tvComment = tvComment;
    }

    @NonNull
    public static PopCommentLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.pop_comment_like, root, attachToRoot);
    }

    @NonNull
    public static PopCommentLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false the tree comes back detached, and the caller
        // adds getRoot() to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.pop_comment_like, null, false);
    }

    public static PopCommentLikeBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
