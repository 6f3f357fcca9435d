/*
 * Holds the customer-service WeChat id and telephone, each nullable, and returns an empty string
 * for any missing value.
 */
package com.prirofen.sis.app_core.global

import com.github.galnobex.net.domain.base.BaseEntity

/**
 * Customer-service contacts: WeChat id and telephone.
 */
class CustomerResponseEntity(
    private val weChat: String?,
    private val telephone: String?
) : BaseEntity() {
    fun weChat(): String = weChat ?: ""
    fun telephone(): String = telephone ?: ""
}
