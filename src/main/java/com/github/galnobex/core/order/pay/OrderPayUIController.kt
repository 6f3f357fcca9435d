/*
 * Data-binding state for the cashier screen of one order, holding the selected pay channel,
 * balance text and sufficiency, and a countdown to the order's end time. refreshAmount drives the
 * initial state: it sets sufficiency first, then picks the channel from it, then the balance text,
 * each setter notifying bound views. countdown is a tick property whose only job is to make views
 * re-read countDownText. Money values are integers in cents, and the channel constants are also
 * used by PayNetController as payType.
 */
package com.github.galnobex.core.order.pay

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.github.galnobex.core.order.BR
import com.github.galnobex.core.order.domain.OrderResponseDTO
import com.github.galnobex.utils.DateUtils
import com.github.galnobex.utils.kt.RDLogger
import com.github.galnobex.utils.kt.d
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrderPayUIController(
    val data: OrderResponseDTO
) : BaseObservable(), RDLogger {

    /**
     * Formats only the minutes and seconds fields of the remaining time, so 125,000 ms shows
     * 02分05秒.
     */
    private val format = SimpleDateFormat("mm分ss秒", Locale.getDefault())

    /**
     * Changing the channel notifies the selection and balance-enabled bindings so radio buttons
     * and the balance option refresh together.
     */
    var payMode: Int = PAY_MODE_WX
        set(value) {
            field = value
            notifyPropertyChanged(BR.secondMethodSelected)
            notifyPropertyChanged(BR.thirdMethodSelected)
            notifyPropertyChanged(BR.balanceSelected)
            notifyPropertyChanged(BR.balanceEnabled)
        }

    @get:Bindable
    var amountText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.availableBalance)
        }

    @get:Bindable
    var isSufficient: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.balanceEnabled)
        }

    /**
     * 初始化余额显现界面UI
     */
    fun refreshAmount(amount: Int) {
        // Order matters here: payMode is derived from isSufficient. With totalAmount 1500 and
        // amount 2000 this selects PAY_MODE_COMMON_ACTO and shows "20"; with amount 1000 it falls
        // back to WeChat.
        isSufficient = data.totalAmount <= amount
        payMode = if (isSufficient) PAY_MODE_COMMON_ACTO else PAY_MODE_WX
        // An amount of -1 shows no balance text; otherwise cents are divided by 100 and truncated,
        // so 2099 shows "20".
        amountText = if (amount == -1) "" else (amount / 100).toString()
    }

    var balance: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.availableBalance)
            notifyPropertyChanged(BR.balanceEnabled)
        }

    /**
     * Bumped once a second by the cashier so bound views re-read countDownText.
     */
    var countdown: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.countDownText)
        }

    /**
     * 需要支付的金额
     */
    val totalAmountText: String
        get() = (data.totalAmount / 100).toString() + "." + (data.totalAmount % 100).toString().padStart(2, '0')

    /**
     * Each isPayMode flag is true only when payMode equals the matching channel constant.
     */
    @get:Bindable
    val isPayMode1: Boolean
        get() = payMode == PAY_MODE_ALI

    @get:Bindable
    val isPayMode2: Boolean
        get() = payMode == PAY_MODE_WX

    @get:Bindable
    val isPayMode4: Boolean
        get() = payMode == PAY_MODE_COMMON_ACTO


    @get:Bindable
    val countDownText: String
        get() {
            // orderEndTime is taken as seconds and scaled to milliseconds before subtracting the
            // current time.
            val countDownTime = data.orderEndTime * 1000 - System.currentTimeMillis()
            d(loggerTAG, "count Down $countDownTime" + " endTime[" + com.github.galnobex.utils.DateUtils.formatSeconds(data.orderEndTime) + " now[" + "endTime[" + com.github.galnobex.utils.DateUtils.formatMillis(System.currentTimeMillis())+"]]")
            // A negative remainder shows the timeout text; zero or more is formatted as minutes
            // and seconds.
            return if (countDownTime < 0) "已超时" else format.format(Date(countDownTime))
        }

    /**
     * Channel codes: 1 is Alipay, 2 is WeChat, 4 is the balance-based common account mode.
     */
    companion object {
        const val PAY_MODE_WX = 2
        const val PAY_MODE_ALI = 1
        const val PAY_MODE_COMMON_ACTO = 4
    }

}
