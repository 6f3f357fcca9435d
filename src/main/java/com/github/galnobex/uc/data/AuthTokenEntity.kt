package com.github.galnobex.uc.data

import com.github.galnobex.net.domain.base.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 * Wire payload of a login response; the server names the user id field "id", which the
 * SerializedName maps onto userId.
 */
data class AuthTokenEntity(
    private val token: String?,
    @SerializedName("id") private val userId: String?
): BaseEntity() {

    /**
     * Never returns null: a missing token in the response falls back to "".
     */
    fun token(): String = token ?: ""

    fun userId(): String = userId ?: ""
}
