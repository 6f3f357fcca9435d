/*
 * Wraps a click block in an OnSingleClickListener, which calls it with the clicked view and skips
 * the call when that view is null.
 */
package com.prirofen.lib.ui.tools

import android.view.View

inline fun View.onClick(noinline block: (View) -> Unit) {
    setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(view: View?) {
            view?.let {
                block.invoke(it)
            }
        }
    })
}

inline fun onClick(vararg views: View, noinline block: (View) -> Unit) {
    val listener = object : OnSingleClickListener() {
        override fun onSingleClick(view: View?) {
            view?.let {
                block.invoke(it)
            }
        }
    }
    // All the given views share one listener instance, and the block is told which view was
    // clicked.
    views.forEach { it.setOnClickListener(listener) }
}
