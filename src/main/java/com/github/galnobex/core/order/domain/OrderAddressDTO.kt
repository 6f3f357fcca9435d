/*
 * Holds a delivery address: contact name, mobile and address text are fixed at construction, and
 * region, street and detail can be changed. summary joins the name with the mobile number as
 * formatted by StringUtils.
 */
package com.github.galnobex.core.order.domain

import com.github.galnobex.utils.StringUtils

class OrderAddressDTO(
    val owner: String, val ownerMobile: String,
    val addressInfo: String
) {

    var region = ""
    var street = ""
    var detailAddress = ""
    var zipCode = ""
        private set

    val summary: String
        get() {
            return "$owner ${StringUtils.formatMobile(ownerMobile)}"
        }

    fun hasRegion(): Boolean {
        return region.isNotEmpty()
    }

    fun getPlaceholder(): String {
        return ""
    }

}
