/*
 * A middle province node whose "childrens" JSON array holds leaf ProvinceItemEntity items; list()
 * returns an empty list when that array is absent or null.
 */
package com.github.galnobex.address.data

import com.google.gson.annotations.SerializedName

class Province2DEntity(
    id: String?, name: String?, levelType: Int?, parentId: String?,
    mergerName: String?, cityCode: String?, zipCode: String?,
    @SerializedName("childrens")
    private val list: List<ProvinceItemEntity>?
) : ProvinceItemEntity(id, name, levelType, parentId, mergerName, cityCode, zipCode) {
    fun list() = list ?: emptyList()
}
