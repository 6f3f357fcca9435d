/*
 * The top node of the three-level tree: its "childrens" array holds Province2DEntity nodes, and
 * list() returns an empty list instead of null.
 */
package com.github.galnobex.address.data

import com.google.gson.annotations.SerializedName

class Province3DEntity(
    id: String?, name: String?, levelType: Int?, parentId: String?,
    mergerName: String?, cityCode: String?, zipCode: String?,
    @SerializedName("childrens")
    private val list: List<Province2DEntity>?
) : ProvinceItemEntity(id, name, levelType, parentId, mergerName, cityCode, zipCode) {
    fun list() = list ?: emptyList()
}
