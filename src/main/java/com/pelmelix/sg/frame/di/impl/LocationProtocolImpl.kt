/*
 * ILocationProtocol implementation with no location source: getLocation builds a fresh,
 * default-constructed LocationDTO on each call.
 */
package com.pelmelix.sg.frame.di.impl

import android.content.Context
import com.github.galnobex.location.protocol.ILocationProtocol
import com.github.galnobex.location.protocol.LocationDTO
import javax.inject.Inject

class LocationProtocolImpl @Inject constructor() : ILocationProtocol {

    /**
     * Adds nothing beyond the interface's default onAttach.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
    }

    override fun getLocation(): LocationDTO {
        return LocationDTO()
    }

}
