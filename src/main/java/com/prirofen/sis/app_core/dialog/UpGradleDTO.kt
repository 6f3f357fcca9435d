/*
 * Holds the server's upgrade answer as Gson fills it from the JSON keys named in SerializedName.
 * Its accessors stand in defaults for missing values.
 */
package com.prirofen.sis.app_core.dialog

import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.utils.kt.empty
import com.google.gson.annotations.SerializedName

data class UpGradleDTO(
        @SerializedName("description") private val message: String?,
        private val title: String,
        val version: String?,
        @SerializedName("updateUrl") private val apkUrl: String?,
        @SerializedName("needForceUpdate")
        var forceUpdate: Boolean?,
        @SerializedName("needUpdate") private val isNeedUpdate: Boolean?,
        val timestamp: Long
) : BaseEntity() {

    /**
     * The title comes from version and ignores the title field; a missing version gives the
     * fallback label.
     */
    fun title(): String {
        return "升级到 ${version ?: "未知版本"}"
    }

    fun message(): String {
        return message ?: message.empty()
    }

    fun apkUrl(): String {
        return apkUrl ?: apkUrl.empty()
    }

    fun forceUpdate(): Boolean {
        return forceUpdate ?: false
    }

    /**
     * A missing flag reads as false, so an absent field means no update is needed.
     */
    fun isNeedUpdate(): Boolean {
        return isNeedUpdate ?: false
    }
}
