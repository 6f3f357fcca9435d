package com.github.galnobex.uc.data

import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.utils.kt.empty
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
     * Never returns null: a missing token in the response falls back to token.empty().
     */
    fun token(): String = token ?: token.empty()

    fun userId(): String = userId ?: userId.empty()
}
