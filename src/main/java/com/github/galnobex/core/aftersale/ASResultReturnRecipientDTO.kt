/*
 * Read-only holder of a return recipient's address, name, mobile and remark. It can be copied from
 * an AfterSaleReceptionEntity, whose detail becomes the remark.
 */
package com.github.galnobex.core.aftersale

class ASResultReturnRecipientDTO(
    private val address: String, private val recipient: String,
    private val mobile: String, private val remark: String
) {
    constructor(entity : AfterSaleReceptionEntity) : this(entity.address(), entity.userName(), entity.mobile(), entity.detail())

    fun getAddress() = address
    fun getRecipient() = recipient
    fun getMobile() = mobile
    fun getRemark() = remark
}
