/*
 * Ignores the mapped error of a failed province load, so the cached list stays as it was.
 */
package com.github.galnobex.address.data

import com.github.galnobex.basic.base.exception.ErrorDTO
import io.reactivex.functions.Consumer

class ProvinceInitErrorConsumer : Consumer<ErrorDTO> {
    override fun accept(t: ErrorDTO) {

    }

}
