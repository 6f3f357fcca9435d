package com.prirofen.sis.app_core.order

/**
 * Outcome of PayUtils.pay: paid, failed (code and message) or cancelled.
 */
interface PayListener {
    fun onSuccess(orderNo: String)

    /**
     * code is -1 when no numeric code is available, and message may be null.
     */
    fun onFailure(code: Int, message: String?)

    fun onCancel()
}
