/*
 * Picks visibility, labels and submit or reapply eligibility for two action buttons from the
 * numeric type and the inherited cancelable state. It also reads customer contact details from the
 * router's "APP_COMPAT" service.
 */
package com.github.galnobex.core.aftersale

import com.github.galnobex.appcompatservice.ISISAppCompatService
import com.github.galnobex.router_service.RouterManager

class ASResultUiV2Controller(title: String, type: Int, flag: Boolean) : ServerRequestUiController(title, type, flag) {

    /**
     * In Kotlin && binds tighter than ||, so type 7 always shows this action; any other type needs
     * isCancelable() and must not be 4 or 5.
     */
    override fun isFirstActionVisible(): Boolean =
        type == 7 || isCancelable() && type != 4 && type != 5

    override fun isSecondActionVisible(): Boolean = type == 7 || type == 9 || type == 4

    override fun firstActionText(): String {
        // Example: type 9 that is not cancelable fails the first test, and canSubmit() is true, so
        // the label is 提交申请. Type 4 always skips the first branch.
        return if (isCancelable() && type != 4) "重新申请" else if (canSubmit()) "提交申请" else "退寄回运费联系客服" + customerPhone
    }

    override fun secondActionText(): String {
        return if (isCancelable() && type != 4) "人工客服" else "取消申请"
    }

    override fun canSubmit(): Boolean = type == 9 || (type == 7 && !isCancelable())

    override fun canReapply(): Boolean = type == 7 && isCancelable()

    /**
     * The customer-service WeChat id that the "APP_COMPAT" service hands out as its SIS key.
     */
    fun customerServiceWechat(): String =
        RouterManager.getInstance().getService("APP_COMPAT", ISISAppCompatService::class.java).sisKey

    /**
     * Looked up from the service on every read; the value is not kept.
     */
    val customerPhone: String
        get() {
            val data = RouterManager.getInstance().getService("APP_COMPAT", ISISAppCompatService::class.java)
            return data.customerPhone
        }
}
