/*
 * Logs a fixed message for each ErrorDTO under the repository's loggerTAG, without forwarding the
 * error or reading its contents.
 */
package com.github.galnobex.basicpic

import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.utils.kt.d
import io.reactivex.functions.Consumer

class SafeSubscribeError6 (
	private val repository:PicRepositoryImpl
) : Consumer<ErrorDTO> {
	override fun accept(dto: ErrorDTO) {
		dto.logError()
	}

	private fun ErrorDTO.logError() {
		d(repository.loggerTAG, "onError Call")
	}
}
