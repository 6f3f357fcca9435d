/*
 * Gson model of a SKU-list response: list() returns its "skus" array, or an empty list when the
 * array is missing.
 */
package com.prirofen.sis.app_core.cart

import com.prirofen.sis.app_core.home.entity.ProductSkuEntity
import com.github.galnobex.net.domain.base.BaseEntity
import com.google.gson.annotations.SerializedName

class ProductSkuResponseEntity(
    @SerializedName("skus")
    private val list: List<ProductSkuEntity>?
) : BaseEntity() {

    fun list() : List<ProductSkuEntity> {
        return list ?: listOf()
    }
}
