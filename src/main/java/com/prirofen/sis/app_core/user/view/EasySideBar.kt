package com.prirofen.sis.app_core.user.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Contact index bar: draws the letters A to Z and "#" top to bottom, each in an equal slice of the
 * height.
 */
class EasySideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 27 entries: A–Z, then "#".
     */
    private val indexes = ('A'..'Z').map { it.toString() } + "#"

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#898B8F")
        textAlign = Paint.Align.CENTER
        // 12sp is converted with scaledDensity, so the letters follow the user's font size
        // setting.
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For example, a height of 540 gives 20 px per letter.
        val itemHeight = height.toFloat() / indexes.size
        val x = width / 2f
        indexes.forEachIndexed { i, text ->
            canvas.drawText(text, x, itemHeight * i + (itemHeight + paint.textSize) / 2, paint)
        }
    }
}
