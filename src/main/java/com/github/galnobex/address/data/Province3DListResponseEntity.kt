/*
 * Gson-mapped response carrying a version number and a list of province entities, where each
 * accessor substitutes a fallback when the JSON omitted the field.
 */
package com.github.galnobex.address.data

import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.utils.kt.empty
import com.google.gson.annotations.SerializedName

data class Province3DListResponseEntity(
    @SerializedName("intversion") private val version: Int?,

    @SerializedName("childrens") private val list: List<Province3DEntity>?

) : BaseEntity() {
    fun version(): Int = version ?: version.empty()

    fun list(): List<Province3DEntity> = list ?: emptyList()
}
