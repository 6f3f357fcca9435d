/*
 * Error consumer whose accept body is empty, so any ErrorDTO passed in is ignored.
 */
package com.github.galnobex.address.data

import com.github.galnobex.basic.base.exception.ErrorDTO
import io.reactivex.functions.Consumer

class ProvinceRetryErrorConsumer : Consumer<ErrorDTO> {
    override fun accept(t: ErrorDTO) {

    }
}
