/*
 * Typed handle for the comment_empty layout: it exposes the one TextView with an id, and its
 * inflate and bind entry points go through DataBindingUtil, which picks the concrete binding class
 * for the layout resource.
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
 * Binding of layout comment_empty.
 */
public abstract class CommentEmptyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView emptyText;

    protected CommentEmptyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView emptyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
    }

    @NonNull
    public static CommentEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.comment_empty, root, attachToRoot);
    }

    @NonNull
    public static CommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is not attached and gets no layout params from a
        // container; use the three-argument form when a parent is known.
        return DataBindingUtil.inflate(inflater, R.layout.comment_empty, null, false);
    }

    public static CommentEmptyBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
