package com.github.galnobex.basic.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the loading overlays: a frame that shows and hides itself.
 */
public abstract class DRLoadingView extends FrameLayout {

    public DRLoadingView(Context context) {
        super(context);
    }

    public DRLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DRLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Subclasses decide how showing and hiding happen; this base keeps no visible state.
     */
    public abstract void show();

    public abstract void hide();
}
