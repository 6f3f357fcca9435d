/*
 * Logistics company record returned by queryLogistics; each accessor returns the stored field, or
 * safeString of it when the field is null.
 */
package com.github.galnobex.core.aftersale

import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.utils.kt.safeString

class LogisticsCompanyEntity(
    private val companyNo: String?,
    private val companyName: String?
) : BaseEntity() {
    fun companyNo() = companyNo ?: safeString(this.companyNo)
    fun companyName() = companyName ?: safeString(this.companyName)
}
