/*
 * Holds one after-sale order record whose fields are filled from the JSON names given in
 * @SerializedName. Its getters swap nulls for defaults so views never see null. Price and freight
 * come in fen and pass through fenToYuan. The status and the review reason decide whether the
 * express-edit section or the express-info section shows.
 */
package com.github.galnobex.core.aftersale

import com.github.galnobex.core.aftersale.enums.EASApprovalStatus
import com.github.galnobex.net.domain.base.BaseEntity
import com.google.gson.annotations.SerializedName

class AfterSaleResultEntity(
  @SerializedName("asOrderId")
  private val asOrderId: String?,
  @EASApprovalStatus
  private val status: Int?,
  @SerializedName("createdTime")
  val createTime: String?,
  @SerializedName("productImage")
  private val productPic: String?,
  @SerializedName("merName")
  private val productDesc: String?,
  @SerializedName("merStyleNo")
  private val productSize: String?,
  @SerializedName("price")
  private val productPrice: Double?,
  private val asType: Int?,
  private val asReason: Int?,
  @SerializedName("reviewReason")
  val auditReason:Int?,
  @SerializedName("asOrderImages")
  val orderImages:List<String>?,
  @SerializedName("applyRemark")
  val applyRemark:String?,
  private val expressCompany: String?,
  private val expressNumber: String?,
  @SerializedName("freightCharge")
  private val expressFreight: Double?
) : BaseEntity() {

  fun orderId() = asOrderId ?: ""

  fun status() = status ?: 0

  /**
   * A review reason of 0 counts here, but a null reason gives false.
   */
  fun isNoReasonReject() = auditReason == 0

  /**
   * && binds tighter than ||, so this is true for status 9 with any reason, or for status 7 when
   * the reason isn't 0.
   */
  fun isExpressEditShow() = status() == 7 && !isNoReasonReject() || status() == 9

  /**
   * False whenever the edit section shows or the reason is 0, and true only with a non-empty
   * express number.
   */
  fun isExpressInfoShow() = !isExpressEditShow() && !(status == 0 || isNoReasonReject()) && !expressNumber.isNullOrEmpty()

  private fun productPics(): List<String> {
    return productPic?.split(",") ?: emptyList()
  }

  /**
   * The pictures string is comma-separated, so "a,b" gives "a"; an empty string splits to [""] and
   * gives "".
   */
  fun productMainPic() = if (productPics().isEmpty()) "" else productPics()[0]

  fun productDesc() = productDesc ?: ""

  fun productSize() = productSize ?: ""

  /**
   * For example, 1999.0 fen becomes 19.99 and prints as "19.99".
   */
  fun productPrice() = productPrice.fenToYuan().toString()

  fun orderImages() = orderImages?:emptyList()

  fun productPriceDouble() = productPrice.fenToYuan()

  fun asType() = asType ?: 4

  fun asReason() = asReason ?: 6

  fun expressCompany() = expressCompany ?: ""

  fun expressNumber() = expressNumber ?: ""

  /**
   * A null freight gives 0.0 followed by the suffix.
   */
  fun expressFreight() = expressFreight.fenToYuan().toString() + "元"

}
