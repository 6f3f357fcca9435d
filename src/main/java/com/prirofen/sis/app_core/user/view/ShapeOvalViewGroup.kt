/*
 * Clips the drawing of its children to an oval, which is rebuilt whenever the view's size changes.
 */
package com.prirofen.sis.app_core.user.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * FrameLayout whose children are drawn clipped to the oval that fills its bounds.
 */
class ShapeOvalViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val clipPath = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        // The oval spans the full bounds, so a square view gives a circle and a 200 by 100 view
        // gives a flat ellipse.
        clipPath.addOval(RectF(0f, 0f, w.toFloat(), h.toFloat()), Path.Direction.CW)
    }

    /**
     * Clipping here affects only the children. The group's own background is drawn before
     * dispatchDraw, so it stays rectangular.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val count = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        // Restoring to the saved count removes the clip, so any drawing after the children is not
        // cut to the oval.
        canvas.restoreToCount(count)
    }
}
