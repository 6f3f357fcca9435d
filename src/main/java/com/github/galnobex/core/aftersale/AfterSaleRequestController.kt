/*
 * Collects what a user enters to return one product: a reason, a sub-reason, a remark and the
 * images uploaded so far. addPic, removePic and the reason setters fire change events so the bound
 * submit state, reason text and colour refresh. buildSaleRequest turns these inputs into a
 * SaleRequestDTO and needs a reason to be set first.
 */
package com.github.galnobex.core.aftersale

import android.databinding.BaseObservable
import android.databinding.Bindable

class AfterSaleRequestController(val product: AfterSaleProductItemDTO) : BaseObservable() {

    /**
     * 需要上传的图片数量
     */
    var picCount: Int = 0

    val productCount: Int
        get() = product.productCount

    /**
     * 是否已经上传完所有图片
     */
    fun isPicCountMatched(): Boolean {
        // True only when the number of added images equals picCount; for example, picCount 3 with
        // two images added gives false.
        return picCount == pics.size
    }

    /**
     * 已经上传成功的图片
     */
    private val pics = mutableListOf<String>()

    /**
     * 新增一个已经上传成功的图片
     */
    fun addPic(pic: String) {
        pics.add(pic)
        notifyPropertyChanged(BR.submittable)
    }

    /**
     * 移除一个已经上传的图片
     */
    fun removePic(pic: String?) {
        pic?.apply {
            // Removes every equal entry, and no event fires if nothing matched; a null argument is
            // ignored.
            if (!pics.removeAll { it == pic }) return
            notifyPropertyChanged(BR.submittable)
        }
    }

    /**
     * 退货原因
     */
    var reason: DialogCheckBoxItemDTO? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.reasonText)
            notifyPropertyChanged(BR.reasonColor)
            notifyPropertyChanged(BR.submittable)
        }

    /**
     * 子原因
     */
    var subReason: DialogCheckBoxItemDTO? = null
    set(value) {
        field = value
        notifyPropertyChanged(BR.subReasonName)
        notifyPropertyChanged(BR.idReasonReminder)
        notifyPropertyChanged(BR.submittable)
    }

    /**
     * 文本描述
     */
    var remark: String? = null

    @get:Bindable
    public val reasonText: String
        get() = reason?.reasonName ?: "请选择"

    @get:Bindable
    public val reasonColor: Int
        get() {
            return if (reason != null) {
                com.prirofen.lib.ui.R.color.ui_color_242629
            } else {
                R.color.as_color_b8bdc4
            }
        }

    @get:Bindable
    public val isSubmittable: Boolean
        get() {
            // Needs a reason and at least one uploaded image; subReason and remark play no part.
            return reason != null && pics.isNotEmpty()
        }

    @get:Bindable
    public val actionTitle: String
        get() {
            return "退货退款"
        }

    /**
     * 根据输入内容空构造可用数据
     */
    fun buildSaleRequest(): SaleRequestDTO {
        // Fails with an exception if reason is null, so call this only once isSubmittable holds.
        return SaleRequestDTO(
            productCount,
            4,
            reason!!.reasonType,
            pics,
            remark,
            product.productId
        )
    }

    companion object {
    }
}
