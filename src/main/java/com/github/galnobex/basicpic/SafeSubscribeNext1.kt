/*
 * Consumes an upload response only to log its string form under the repository's loggerTAG.
 */
package com.github.galnobex.basicpic

import com.github.galnobex.utils.kt.d
import io.reactivex.functions.Consumer

class SafeSubscribeNext1 (
	private val repository:PicRepositoryImpl
) : Consumer<IconResponseEntity> {
	override fun accept(response: IconResponseEntity) {
		d(repository.loggerTAG, "Next Call ${response}")
	}
}
