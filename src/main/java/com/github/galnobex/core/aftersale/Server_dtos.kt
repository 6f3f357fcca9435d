/*
 * Maps status codes to a short label and a longer label; unknown codes give "" or a fallback text.
 */
package com.github.galnobex.core.aftersale

import com.github.galnobex.core.aftersale.enums.EASApprovalStatus

fun statusText(@EASApprovalStatus i: Int) =
  when (i) {
    -1 -> "审核不通过"
    0 -> "待审核"
    1 -> "待退货收件"
    8 -> "待审核"
    2 -> "退款处理中"
    4 -> "已退款"
    9 -> "审核不通过"
    5 -> "已取消"
    7 -> "待退货"
    10, 11, 12 -> "退款处理中"
    else -> ""
  }

fun statusTextWithReason(@EASApprovalStatus status: Int, isNoReasonReject: Boolean) : String{
  return when (status) {
    -1 -> "审核不通过"
    0, 8 -> "申请已提交，待审核"
    1 -> "等待仓库收货"
    2, 10 -> "退款处理中"
    4 -> "退款成功"
    5 -> "用户取消"
    // For status 7, the text depends on whether the review reason is 0.
    7 -> if (isNoReasonReject) "审核不通过" else "审核通过，符合质量问题"
    9 -> "审核不通过"
    else -> "请更新版本"
  }
}
