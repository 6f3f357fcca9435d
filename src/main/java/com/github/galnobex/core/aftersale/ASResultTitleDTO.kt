/*
 * Maps an after-sale status code, together with the apply-failed flag, to a status title, a
 * description line and an icon resource.
 */
package com.github.galnobex.core.aftersale

class ASResultTitleDTO(private val applyId: String, private val status: Int, private val applyFailed: Boolean, private val time: Long) {

    fun getStatusTitle() : String = statusTextWithReason(status, applyFailed)

    fun getStatusDesc(): String  {
        when(status){
            0 -> return "未审核"
            -1 -> return "审核不通过"
            2, 10 ->{
                return ""}
            1 -> return "签收后会于24小时内处理，退货款"
            5 -> return ""
            4 -> return "货款将于3个工作日内原路退回，退货运费已退款至余额"
            7,
            8 -> return "签收后会于24小时内处理，退货款\n请尽快将货品寄回，并填写退货物流信息"
            9 -> return "商品不属于质量问题，退货仅退还货款\n请尽快将货品寄回，并填写退货物流信息"
        }
        // Codes not listed above, such as 3 or 6, fall through to a prompt asking the user to
        // update.
        return "请更新版本"
    }

    fun getIconRes(): Int = when (status) {
        1 -> R.drawable.as_icon_order_un_ship
        4 -> R.drawable.as_icon_apply_success
        // Only status 7 depends on applyFailed, switching between the failed and done icons.
        // Unlisted codes fall back to the un-applied icon.
        7 -> if(applyFailed) R.drawable.as_icon_apply_failed else R.drawable.as_icon_apply_done
        -1, 10 -> R.drawable.as_icon_apply_failed
        9 -> R.drawable.as_icon_apply_failed
        0, 2,
        8 -> R.drawable.as_icon_un_apply
        else -> R.drawable.as_icon_un_apply
    }
}
