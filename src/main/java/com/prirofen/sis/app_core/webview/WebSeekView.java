/*
 * Draws a horizontal progress bar whose filled width is the stored fraction of the view's width.
 * The bar is redrawn whenever the fraction is set.
 */
package com.prirofen.sis.app_core.webview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 网页顶部的细进度条：setCurrentCount(0..1) 按比例填充宽度。
 */
public class WebSeekView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fraction of the width to fill, kept within 0 to 1.
     */
    private float currentCount;

    public WebSeekView(Context context) {
        this(context, null);
    }

    public WebSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFD00E36);
    }

    public void setCurrentCount(float currentCount) {
        // Clamps the input, so 1.4 becomes 1 and -0.2 becomes 0. invalidate then schedules onDraw.
        this.currentCount = Math.max(0f, Math.min(1f, currentCount));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a fraction of 0.5 on a 720-pixel-wide view, the rectangle covers x 0 to 360 at full
        // height.
        canvas.drawRect(0, 0, getWidth() * currentCount, getHeight(), paint);
    }
}
