/*
 * Abstract binding base for a layout with a commit text, a confirm button, an EasySideBar, a
 * RecyclerView and the included default tool bar. It exposes these as final fields and holds the
 * bindable ContactUIController and click listener for the subclass to apply.
 */
package com.prirofen.sis.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prirofen.lib.ui.databinding.UiLayoutDefaultToolBarBinding;
import com.prirofen.sis.app_core.share.ContactUIController;
import com.prirofen.sis.app_core.user.view.EasySideBar;

public abstract class ActivityContactBinding extends ViewDataBinding {
    @NonNull
    public final TextView commitText;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final EasySideBar sideBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final UiLayoutDefaultToolBarBinding toolBar;
    @Bindable
    protected ContactUIController uiController;
    @Bindable
    protected View.OnClickListener clickListener;

    protected ActivityContactBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                     TextView commitText, TextView confirmButton, EasySideBar sideBar,
                                     RecyclerView recyclerView, UiLayoutDefaultToolBarBinding toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commitText = commitText;
        this.confirmButton = confirmButton;
        this.sideBar = sideBar;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
        // Registering the toolbar as a contained binding sends its rebind requests through this
        // binding.
        setContainedBinding(this.toolBar);
    }

    /**
     * The implementation watches the controller as observable field 0, so commitCount and
     * commitEnabled changes update the views.
     */
    public abstract void setUiController(@Nullable ContactUIController uiController);
}
