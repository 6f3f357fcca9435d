package com.prirofen.sis.app_core.dialog

/**
 * How a queued dialog reports back to its manager.
 */
interface IFlowerDialogCallBack {
    fun onShow()

    fun onNextShow()

    fun onDismiss()
}
