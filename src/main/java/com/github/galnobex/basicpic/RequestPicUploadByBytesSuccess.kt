/*
 * Adapts a String consumer to IconResponseEntity results by forwarding only each entity's
 * fileName.
 */
package com.github.galnobex.basicpic

import io.reactivex.functions.Consumer

private class RequestPicUploadByBytesSuccess
(
	private val next:Consumer<String>
) : Consumer<IconResponseEntity> {
	override fun accept(entity: IconResponseEntity) {
		forwardResponse(entity)
	}

	private fun forwardResponse(entity: IconResponseEntity) {
		next.accept(entity.fileName)
	}
}
