/*
 * Holds one region's fields as nullable values and exposes each one through an accessor of the
 * same name. When the field is null, the accessor falls back to defaultValue. Province2DEntity and
 * Province3DEntity extend this class to add their child lists.
 */
package com.github.galnobex.address.data

import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.utils.kt.defaultValue

open class ProvinceItemEntity(
    private val id: String?, private val name: String?, private val levelType: Int?,
    private val parentId: String?, private val mergerName: String?,
    private val cityCode: String?, private val zipCode: String?
) : BaseEntity() {

    fun id() = id ?: defaultValue(id)
    fun name() = name ?: defaultValue(name)
    fun levelType() = levelType ?: defaultValue(levelType)
    fun parentId() = parentId ?: defaultValue(parentId)
    fun mergerName() = mergerName ?: defaultValue(mergerName)
    fun cityCode() = cityCode ?: defaultValue(cityCode)
    fun zipCode() = zipCode ?: defaultValue(zipCode)
}
