package com.github.galnobex.ubtservice.spm

import android.view.View
import io.reactivex.functions.Action

/**
 * Tracks the click of a view once its click handler has run.
 */
class ClickEndAction(private val view: View?) : Action {
    /**
     * It is meant to run as an Rx Action, and a null view is passed on to trackAction as is.
     */
    override fun run() {
        trackAction(view, true)
    }
}
