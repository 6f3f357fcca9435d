/*
 * Wraps the after-sale list response and returns an empty list when the list field is null.
 */
package com.github.galnobex.core.aftersale

import com.github.galnobex.net.domain.base.BaseEntity

/**
 * 售后列表
 */
class AfterSaleListResponseEntity(private val list: List<AfterSaleListItemEntity>?) : BaseEntity() {

    fun list() = list ?: emptyList()

}
