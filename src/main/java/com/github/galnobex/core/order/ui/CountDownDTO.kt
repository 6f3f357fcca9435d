/*
 * Supplies the bindable countdown text for an unpaid order. Each change to count tells data
 * binding to re-read getCountDownText, which works out the time left from the end time and the
 * current clock.
 */
package com.github.galnobex.core.order.ui

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.github.galnobex.core.order.BR
import com.github.galnobex.utils.DateUtils
import com.github.galnobex.utils.kt.RDLogger
import com.github.galnobex.utils.kt.d
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @Description :待支付时间显示类
 */
class CountDownDTO(private val endTime: Long) : BaseObservable(), RDLogger {

    /**
     * The value itself is never read; incrementing it only makes data binding refresh
     * countDownText.
     */
    var count: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.countDownText)
        }

    @Bindable
    fun getCountDownText(): String {
        // endTime is in seconds
        val countShow = endTime * 1000 - System.currentTimeMillis()
        d(loggerTAG, "count Down Show $countShow endTime[${DateUtils.formatSeconds(endTime)} now[endTime[${DateUtils.formatMillis(System.currentTimeMillis())}]]")
        if (countShow < 0) {
            return "已超时"
        }
        // Formats the remaining milliseconds as minutes and seconds, so 125000 ms left gives
        // 02:05.
        return timeFormat.format(Date(countShow))
    }

    /**
     * Although declared after the method, it is set at construction, before binding can call
     * getCountDownText.
     */
    private val timeFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
}
