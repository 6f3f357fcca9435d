/*
 * A text view for a scrolling comment strip whose animator moves translationX from the screen's
 * right edge to past its left edge over ten seconds. The owner calls bind to give the view a
 * position and a callback, sets the text with setMessage, then calls startAnim. When the animation
 * ends, the view resets its vertical offset and reports its position to the callback.
 */
package com.prirofen.sis.app_core.share

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.prirofen.sis.R
import com.github.galnobex.utils.DisplayUtils
import io.reactivex.functions.Consumer

class BarrageItemView(context: Context) : TextView(context), IBarrageItem {

    override fun setMessage(message: String) {
        text = message
    }

    override fun startAnim(transX: Int, transY: Int) {
        // startAnim does nothing if the animator is not built yet or is already running, so calls
        // made during a pass are ignored.
        if (!::scrollerAnim.isInitialized) return
        if (!scrollerAnim.isRunning) {
            // The animator has explicit start and end values, so this translationX is replaced by
            // the screen-width start value once it starts.
            translationX = transX.toFloat()
            translationY = transY.toFloat()
            bringToFront()
            scrollerAnim.start()
        }
    }

    private var index = 0
    private var callback: Consumer<Int>? = null

    fun bind(pos: Int, callback: Consumer<Int>) {
        this.index = pos
        this.callback = callback
    }

    private lateinit var scrollerAnim: ObjectAnimator

    init {
        initAnim(context)
    }

    private fun initAnim(context: Context) {
        val drawable = ContextCompat.getDrawable(context, R.drawable.shape_barrage_item_bg)
        background = drawable
        setTextColor(ContextCompat.getColor(context, R.color.ui_color_black))

        // scrolls from the right edge of the screen to fully off the left edge
        val width = DisplayUtils.getScreenWidth(context)
        scrollerAnim = ObjectAnimator.ofFloat(this, "translationX", width.toFloat(), -width.toFloat())
        scrollerAnim.apply {
            startDelay = 0
            interpolator = object : LinearInterpolator() {

            }
            duration = 10000
            // Auto-cancel stops other running animators on this view's translationX when this one
            // starts.
            setAutoCancel(true)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Only translationY is reset here; translationX stays at the off-screen end
                    // value until the next start.
                    translationY = 0f
                    callback?.accept(index)
                }
            })
        }
    }
}
