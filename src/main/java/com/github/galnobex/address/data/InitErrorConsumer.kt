/*
 * Receives the mapped version-check error and ignores it, leaving cacheProvince unchanged.
 */
package com.github.galnobex.address.data

import com.github.galnobex.basic.base.exception.ErrorDTO
import io.reactivex.functions.Consumer

class InitErrorConsumer : Consumer<ErrorDTO> {
    override fun accept(t: ErrorDTO) {

    }

}
