/*
 * Shifts the whole drawing of a button that has a left compound drawable, so that the drawable,
 * the drawable padding and the text sit in the middle of the button's width. A button without a
 * left drawable draws as usual.
 */
package com.github.galnobex.basic.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Button that draws its left drawable and text together in the middle of the button.
 */
public class DrawableCenterButton extends AppCompatButton {

    public DrawableCenterButton(Context context) {
        super(context);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            float contentWidth = getPaint().measureText(getText().toString())
                    + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            canvas.save();
            // For example, with width 300, text 100, icon 24 and drawable padding 8, the content
            // is 132 wide. (300 - 132) / 2 = 84, and subtracting a left padding of 16 gives a
            // shift of 68, so the icon, drawn at the left padding, starts at 84.
            canvas.translate((getWidth() - contentWidth) / 2 - getPaddingLeft(), 0);
            super.onDraw(canvas);
            // Restoring drops the translation, so later drawing on the same canvas is not shifted.
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
