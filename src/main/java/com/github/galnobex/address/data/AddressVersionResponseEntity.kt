/*
 * Holds the address-data version reply parsed by Gson. Both accessors return non-null values,
 * falling back to the empty() helper when a field is absent.
 */
package com.github.galnobex.address.data

import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.utils.kt.empty
import com.google.gson.annotations.SerializedName

data class AddressVersionResponseEntity(
    @SerializedName("version")
    private val versionName: String?,
    @SerializedName("versionInteger")
    private val version: Int?,
    @SerializedName("detail")
    private val detail: String?
): BaseEntity() {
    fun versionName(): String = versionName ?: versionName.empty()
    fun version(): Int = version ?: version.empty()
}
