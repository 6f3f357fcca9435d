/*
 * Declares picture operations that report results through RxJava Consumer callbacks: upload,
 * compression to a File, and download. Failures arrive as ErrorDTO. Upload and download also hand
 * over their Disposable so the caller can cancel them.
 */
package com.github.galnobex.basicpic

import android.content.Context

import com.github.galnobex.basic.base.exception.ErrorDTO

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.File

interface IPicRepository {
    /**
     * Compresses the picture, uploads it and hands the uploaded file name to onNext.
     */
    fun requestPicUpload(context: Context, filePath: String, picName: String?, onNext: Consumer<String>, onError: Consumer<ErrorDTO>, onDispose: Consumer<Disposable>)

    fun compressPic(context: Context, filePath: String, picName: String?, onNext: Consumer<File>, onError: Consumer<ErrorDTO>)

    /**
     * Overload that takes an extra maxSize bound for the compressed result.
     */
    fun compressPic(context: Context, filePath: String, picName: String?, maxSize: Int, onNext: Consumer<File>, onError: Consumer<ErrorDTO>)

    /**
     * onSuccess receives a String rather than a File.
     */
    fun downloadPic(context: Context, fileUrl: String, onSuccess: Consumer<String>, onError: Consumer<ErrorDTO>, onSubscribe: Consumer<Disposable>)
}
