/*
 * Observable state of one picture in the post grid: file path and URI, upload status, uploaded URL
 * and, for the add placeholder, the remaining slot count. Setting status notifies pending, failed
 * and statusText together, so bound views refresh all three at once.
 */
package com.github.galnobex.core.aftersale

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.net.Uri

class PostPicDto(
    val filePath: String,
    val fileUri: Uri
) : BaseObservable() {

    /**
     * Set only through computeRemaining, with no clamping: used 1 and total 3 give 2, and used 4
     * and total 3 give -1.
     */
    var remaining: Int = 0
        private set

    var uploadedUrl: String? = null

    @get:Bindable
    val isPending: Boolean
        get() {
            return status == 0
        }

    @get:Bindable
    val isFailed: Boolean
        get() {
            // True only for status 3, the value the status comment lists as fail.
            return status == 3
        }

    /**
     * Every status except 3 shows the loading string, including pending (0) and succeeded (2).
     */
    @get:Bindable
    val statusText: Int
        get() = if (status == 3) R.string.as_string_upload_failed
        else R.string.as_string_upload_loading

    /**
     * 0 pending
     * 1 occurred status
     * 2 succeed
     * 3 fail
     */
    var status: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.pending)
            notifyPropertyChanged(BR.failed)
            notifyPropertyChanged(BR.statusText)
        }

    /**
     * Assigns status after the primary constructor, so the setter's notifications fire.
     */
    constructor(status: Int, fileUrl: String, fileUri: Uri) : this(fileUrl, fileUri) {
        this.status = status
    }

    /**
     * Placeholder form, built with an empty path and Uri.EMPTY, which only tracks the remaining
     * count.
     */
    constructor(used: Int, total: Int) : this("", Uri.EMPTY) {
        computeRemaining(used, total)
    }

    fun computeRemaining(used: Int, total: Int) {
        remaining = total - used
    }
}
