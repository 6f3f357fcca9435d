/*
 * Prices one product line on the order-confirm screen as a data-binding observable. count and
 * isSelected are the inputs, and the bindable texts, payment parameters and payable amount are
 * recomputed from them on every read. Usable points are capped by both pointsPerUnit × count and
 * availablePoints, and pointsRate × 100 points make one unit of currency.
 */
package com.github.galnobex.core.order.domain

import android.databinding.BaseObservable
import android.databinding.Bindable

import com.github.galnobex.core.order.BR
import com.github.galnobex.utils.kt.roundTo2DecimalDouble

import kotlin.math.min

class OrderConfirmUnitProductDTO(
    private val unitPrice: Double, private val unitDiscount: Double,
    private val pointsPerUnit: Int, private val availablePoints: Int,
    private val pointsRate: Int, private val discounted: Boolean,
    private val pointsLocked: Boolean
) : BaseObservable() {

    /**
     * A new count invalidates every bindable text that depends on it. The payable amount is not
     * bindable, so callers must read it again.
     */
    var count: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.totalText)
            notifyPropertyChanged(BR.discountText)
            notifyPropertyChanged(BR.pointsDeductionText)
            notifyPropertyChanged(BR.pointsHint)
        }

    @get:Bindable
    var isSelected: Boolean = false
        set(value) {
            field = value
            // Selection affects only the deduction text; pointsHint shows the possible deduction
            // either way.
            notifyPropertyChanged(BR.pointsDeductionText)
        }

    private var remark = ""

    val payMethod: OrderPayMethodDTO = OrderPayMethodDTO()

    val isDiscounted: Boolean
        get() = discounted

    private val maxUsablePoints: Int
        get() = pointsPerUnit * count

    private val usablePointsText: String
        get() = min(maxUsablePoints, availablePoints).toString()

    private val totalAmount: Double
        get() = (unitPrice * count).roundTo2DecimalDouble()

    private val pointsDeduction: Double
        get() {
            // Example: pointsPerUnit 50, count 3, availablePoints 120 and pointsRate 1 give
            // min(150, 120) = 120 points, so the deduction is 120 / 100 = 1.2.
            return min(maxUsablePoints, availablePoints).toDouble() / (pointsRate * 100)
        }

    fun canUsePoints(): Boolean {
        // More than pointsRate × 100 points are needed; with rate 1, exactly 100 points is not
        // enough.
        return !pointsLocked && availablePoints > pointsRate * 1 * 100
    }

    @Bindable
    fun getTotalText(): String {
        return totalAmount.toString()
    }

    @Bindable
    fun getDiscountText(): String {
        return (unitDiscount * count).toString()
    }

    @Bindable
    fun getPointsDeductionText(): String {
        return if (isSelected) (pointsDeduction.toString()) else "0"
    }

    @Bindable
    fun getPointsHint(): String {
        return if (availablePoints <= 0)
            ""
        else ("共" + availablePoints + "金币，" +
                "可用" + usablePointsText + "金币，" +
                "减免¥$pointsDeduction")
    }

    fun toPaymentParams(): Map<String, Any> {
        return mapOf(
            "payType" to payMethod.payType,
            "usedPoints" to (if (isSelected) min(maxUsablePoints, availablePoints) else 0)
        )
    }

    /** 应付金额 */
    fun getPayableAmount(): Double {
        // Example: unitPrice 10, count 3, unitDiscount 1, discounted and selected with a 1.2
        // deduction gives 30 − 3 − 1.2 = 25.8, rounded to two decimals.
        return (unitPrice * count - when (discounted) {
            true -> unitDiscount * count
            false -> 0.0
        } - when (isSelected) {
            true -> pointsDeduction
            false -> 0.0
        }).roundTo2DecimalDouble()
    }
}
