package com.github.galnobex.basicpic

import android.content.Context

import com.github.galnobex.basic.base.exception.ErrorDTO

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

interface IPicRepository {
    /**
     * Results arrive only through the callbacks; onSubscribe receives the Disposable for
     * cancelling.
     */
    fun downloadPic(context: Context, fileUrl: String, onSuccess: Consumer<String>, onError: Consumer<ErrorDTO>, onSubscribe: Consumer<Disposable>)
}
