package com.github.galnobex.basic.base.dialog

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View

/**
 * Fades the view's background by using the animated value as the alpha of a black color.
 */
internal class AlphaAnimatorUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values within 0..255, because the cast fails on float
        // animators.
        val anim_value = animation.animatedValue as Int
        // Only alpha changes, so the background goes from transparent to opaque black as the value
        // rises.
        val red = Color.argb(anim_value, 0, 0, 0)
        view.setBackgroundColor(red)
    }
}
