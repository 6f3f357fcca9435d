/*
 * Declares the settings screen binding. It holds seven item rows, an avatar image, a divider and a
 * nested tool bar, plus two bindable variables, a SettingsUIController and a click listener. The
 * constructor stores each view reference and registers the tool bar binding as contained.
 * setController is left for a concrete subclass to implement.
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

import com.prirofen.lib.ui.databinding.UiLayoutDefaultToolBarBinding;
import com.prirofen.sis.app_core.settings.SettingsUIController;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
    @Bindable
    protected SettingsUIController settingsController;
    /**
     * It is bindable, but no setter is declared here, so a subclass decides how it is assigned.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    @NonNull
    public final TextView firstItemText;
    @NonNull
    public final TextView secondItemText;
    @NonNull
    public final TextView thirdItemText;
    @NonNull
    public final TextView fourthItemText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final UiLayoutDefaultToolBarBinding toolBarBinding;
    @NonNull
    public final TextView fifthItemText;
    @NonNull
    public final TextView sixthItemText;
    @NonNull
    public final TextView seventhItemText;
    /**
     * It is typed as a plain View, so only generic view calls are available without a cast.
     */
    @NonNull
    public final View dividerView;

    protected ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView firstItemText
        , TextView secondItemText
        , TextView thirdItemText
        , TextView fourthItemText
        , ImageView avatarImage
        , UiLayoutDefaultToolBarBinding toolBarBinding
        , TextView fifthItemText
        , TextView sixthItemText
        , TextView seventhItemText
        , View dividerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstItemText = firstItemText;
        this.secondItemText = secondItemText;
        this.thirdItemText = thirdItemText;
        this.fourthItemText = fourthItemText;
        this.avatarImage = avatarImage;
        this.toolBarBinding = toolBarBinding;
        // It is registered as contained right after assignment, so the tool bar binding is linked
        // to this one as a child.
        setContainedBinding(toolBarBinding);
        this.fifthItemText = fifthItemText;
        this.sixthItemText = sixthItemText;
        this.seventhItemText = seventhItemText;
        this.dividerView = dividerView;
    }

    public abstract void setController(@Nullable SettingsUIController controller);

}
