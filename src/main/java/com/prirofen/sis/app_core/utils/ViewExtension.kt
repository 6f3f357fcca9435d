/*
 * View and context helpers: typed click listeners, short ToastCompat toasts, and height changes
 * applied through the view's layout params.
 */
package com.prirofen.sis.app_core.utils

import android.content.Context
import android.view.View
import android.widget.Toast
import com.prirofen.lib.ui.view.ToastCompat

@Suppress("UNCHECKED_CAST")
fun <T : View> T.click(block: (T) -> Unit) {
    this.setOnClickListener { block(it as T) }
}

fun <T : View> T.clickSingle(block: (T) -> Unit) {
    this.setOnClickListener { block(this) }
}

fun Context.showToast(msg: String) {
    ToastCompat.makeText(this, msg, Toast.LENGTH_SHORT)
            .show()
}

fun View.setViewHeight(height: Int) {
    val layoutParams = this.layoutParams
    layoutParams.height = height
    // Assigning layoutParams back makes the view lay itself out again; changing height alone does
    // not request that.
    this.layoutParams = layoutParams
}
