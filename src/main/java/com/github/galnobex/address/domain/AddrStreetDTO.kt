/*
 * Holds one street's display name together with its code.
 */
package com.github.galnobex.address.domain

data class AddrStreetDTO(val name: String, val code: String)
