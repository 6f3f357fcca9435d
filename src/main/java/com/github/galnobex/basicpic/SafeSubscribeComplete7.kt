/*
 * A completion action that does nothing except log a fixed message under the repository's
 * loggerTAG.
 */
package com.github.galnobex.basicpic

import com.github.galnobex.utils.kt.d
import io.reactivex.functions.Action

class SafeSubscribeComplete7 (
	private val repository:PicRepositoryImpl
) : Action {
	override fun run() {
		d(repository.loggerTAG, "Complete Call")
	}
}
