/*
 * Wraps an ErrorDTO consumer and forwards each error to it unchanged, with no logging or
 * transformation.
 */
package com.github.galnobex.basicpic

import com.github.galnobex.basic.base.exception.ErrorDTO
import io.reactivex.functions.Consumer

private class RequestPicUploadByBytesError
(
	private val next:Consumer<ErrorDTO>
) : Consumer<ErrorDTO> {
	override fun accept(dto: ErrorDTO) {
		forwardError(dto)
	}

	private fun forwardError(dto: ErrorDTO) {
		next.accept(dto)
	}
}
