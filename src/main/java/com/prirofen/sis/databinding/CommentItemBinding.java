/*
 * Typed handle for the comment_item layout, holding the seven views with ids as public final
 * fields. The constructor sets them once; the concrete subclass calls it with views pulled from
 * the inflated tree. The static inflate and bind methods route through DataBindingUtil, whose
 * generic result is cast to this type at the call site.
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
 * Binding of layout comment_item.
 */
public abstract class CommentItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutComment;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvPraise;
    @NonNull
    public final android.widget.TextView tvReport;

    /**
     * localFieldCount is the number of observable objects the binding may register; the subclass
     * passes 0 because this layout observes nothing.
     */
    protected CommentItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout layoutComment
        , android.widget.ImageView ivAvatar
        , android.widget.TextView tvNickname
        , android.widget.TextView tvContent
        , android.widget.TextView tvTime
        , android.widget.TextView tvPraise
        , android.widget.TextView tvReport
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutComment = layoutComment;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvPraise = tvPraise;
        this.tvReport = tvReport;
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.comment_item, root, attachToRoot);
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.comment_item, null, false);
    }

    /**
     * For a view already inflated from comment_item without data binding. DataBindingUtil returns
     * the binding already attached to the view if there is one, and otherwise creates one.
     */
    public static CommentItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
