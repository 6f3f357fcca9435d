/*
 * Observable pay-method holder for data binding. Setting payType notifies both aliPay and wxPay,
 * so bound views re-read both flags. A value of 4 makes both false.
 */
package com.github.galnobex.core.order.domain

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.github.galnobex.core.order.BR

class OrderPayMethodDTO : BaseObservable() {
    /**
     * 1.支付宝 2. 微信 4.余额
     */
    var payType = 1
        set(value) {
            field = value
            notifyPropertyChanged(BR.aliPay)
            notifyPropertyChanged(BR.wxPay)
        }

    @Bindable
    fun isAliPay(): Boolean {
        return payType == 1
    }

    @Bindable
    fun isWxPay(): Boolean {
        return payType == 2
    }
}
