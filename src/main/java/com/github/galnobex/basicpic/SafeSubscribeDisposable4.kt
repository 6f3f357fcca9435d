/*
 * Receives a subscription's Disposable and only logs a fixed message under the repository's
 * loggerTAG. The disposable is neither stored nor disposed.
 */
package com.github.galnobex.basicpic

import com.github.galnobex.utils.kt.d
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SafeSubscribeDisposable4 (
	private val repository:PicRepositoryImpl
) : Consumer<Disposable> {
	override fun accept(disposable: Disposable) {
		logDisposable(disposable)
	}

	private fun logDisposable(disposable: Disposable) {
		d(repository.loggerTAG, "Disposable Call")
	}
}
