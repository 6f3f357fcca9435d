/*
 * Holds the three views of the pull-to-refresh header (arrow image, hint text and progress bar) as
 * public final fields, each set once by the constructor from views its subclass has already
 * located. The binding has no bindable variables, so it exposes views only.
 */
package com.github.galnobex.basic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Binding of layout view_pull_to_refresh_header.
 */
public abstract class ViewPullToRefreshHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final ProgressBar progressBar;

    protected ViewPullToRefreshHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView arrowView
        , TextView hintView
        , ProgressBar progressBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.arrowView = arrowView;
        this.hintView = hintView;
        this.progressBar = progressBar;
    }
}
