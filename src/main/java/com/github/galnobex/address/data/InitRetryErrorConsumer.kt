/*
 * Error consumer that accepts an ErrorDTO and takes no action on it.
 */
package com.github.galnobex.address.data

import com.github.galnobex.basic.base.exception.ErrorDTO
import io.reactivex.functions.Consumer

class InitRetryErrorConsumer : Consumer<ErrorDTO> {
    override fun accept(t: ErrorDTO) {

    }
}
