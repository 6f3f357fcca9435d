/*
 * Gates an RxJava chain: the input string passes through unchanged only if a matching log file
 * exists. Otherwise the Observable fails with a NullPointerException naming the time range.
 */
package com.github.galnobex.utils.kt

import io.reactivex.Observable
import io.reactivex.functions.Function

import kotlin.io.FileTreeWalk

internal class TriggerLoggerUpload2(private val fileTree: FileTreeWalk, private val startTime: Long,
                                    private val endTime: Long) : Function<String, Observable<String>> {
    @Throws(Exception::class)
    override fun apply(s: String): Observable<String> {
        // Only direct children count, and both time bounds are inclusive. find stops at the first
        // match.
        val file = fileTree.maxDepth(1).find {
            it.isFile && it.extension != "zip" && startTime <= it.lastModified() && endTime >= it.lastModified()
        }
        return if (file != null) {
            Observable.just(s)
        } else
            Observable.error(NullPointerException(
                    "日志文件列表中没有符合时间戳[" + startTime + "," + endTime + "]的日志文件"))
    }
}
