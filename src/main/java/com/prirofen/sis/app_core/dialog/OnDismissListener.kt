/*
 * A callback with no arguments that reports a dismissal.
 */
package com.prirofen.sis.app_core.dialog

interface OnDismissListener {

    fun onDismiss()
}
