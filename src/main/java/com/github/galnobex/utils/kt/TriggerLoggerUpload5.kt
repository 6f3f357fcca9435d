/*
 * Routes a file to fileCallBack when it exists and is a regular file, and otherwise to onError
 * with a FileNotFoundException. A null file throws at the !! check before either callback runs.
 */
package com.github.galnobex.utils.kt

import io.reactivex.functions.Consumer

import java.io.File
import java.io.FileNotFoundException

internal class TriggerLoggerUpload5(private val fileCallBack: Consumer<File>,
                                    private val onError: Consumer<Throwable>) : Consumer<File> {
    @Throws(Exception::class)
    override fun accept(file: File?) {
        if (file!!.exists() && file.isFile) {
            fileCallBack.accept(file)
        } else {
            onError.accept(FileNotFoundException("File:${file.name} can not found"))
        }
    }
}
