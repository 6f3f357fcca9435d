package com.github.galnobex.location.protocol

/**
 * Location result whose fields all default to null, so any may be absent.
 */
class LocationDTO(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val address: String? = null,
    val city: String? = null,
    val district: String? = null
)
