/*
 * Holds the reason and sub-reason a user picks for an after-sale request, along with the order
 * they concern. Each setter fires change events for the bindable values that read it, so bound
 * views refresh whenever a choice is replaced or set back to null.
 */
package com.github.galnobex.core.aftersale

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.github.galnobex.protocol.aftersale.SISAfterSaleRequestDTO

class AfterSaleReasonEditDTO(val orderInfo: SISAfterSaleRequestDTO) : BaseObservable() {

    /**
     * 用户选择的原因
     */
    var reason: DialogCheckBoxItemDTO? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.reasonName)
        }

    /**
     * 用户选择的子原因
     */
    var subReason: DialogCheckBoxItemDTO? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.subReasonName)
            notifyPropertyChanged(BR.idReasonReminder)
            notifyPropertyChanged(BR.selectionComplete)
        }

    /**
     * 获取原因文本
     */
    @get:Bindable
    public val reasonName: String
        get() = reason?.reasonName ?: "请选择"

    /**
     * 获取子原因文本
     */
    @get:Bindable
    public val subReasonName: String
        get() = subReason?.reasonName ?: "请选择"

    @get:Bindable
    public val idReasonReminder: Int
        get() {
            // A sub-reason whose reasonType is 0 selects reminder v4; any other type, or no
            // sub-reason yet, selects v3.
            return if (subReason?.reasonType == 0) {
                R.string.as_lab_sale_friendly_reminder_v4
            } else {
                R.string.as_lab_sale_friendly_reminder_v3
            }
        }

    /**
     * 服务原因和子原因是否选择
     */
    fun isSelectionComplete(): Boolean {
        // Both choices must be non-null, so picking only one leaves this false.
        return subReason != null && reason != null
    }

}
