/*
 * Image view that tints itself on touch down and clears the tint on release or cancel.
 */
package com.prirofen.sis.app_core.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ImageView that darkens while pressed, as touch feedback on advertisement pictures.
 */
public class ColorFilterImageView extends AppCompatImageView {

    public ColorFilterImageView(Context context) {
        super(context);
    }

    public ColorFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Alpha 60 of 255 is about 24% black. SRC_ATOP tints only the image's opaque
                // pixels and leaves transparent areas clear.
                setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                clearColorFilter();
                break;
            default:
                break;
        }
        // Returning the parent's result keeps normal click handling; the tint is only a side
        // effect.
        return super.onTouchEvent(event);
    }
}
