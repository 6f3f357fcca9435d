/*
 * RxJava map step that saves the incoming Bitmap into the save directory of the dialog's context
 * and emits the path BitmapUtils returns.
 */
package com.prirofen.sis.app_core.weixin

import android.graphics.Bitmap
import com.prirofen.sis.app_core.utils.DigestUtils
import com.prirofen.sis.app_core.utils.FileUtils
import com.github.galnobex.utils.BitmapUtils
import io.reactivex.functions.Function

internal class SaveImageBitmapFunction(val dialog: ShareDialog, val fileKey: String) : Function<Bitmap, String> {

    override fun apply(t: Bitmap): String {
        return saveBitmap(t)
    }


    fun saveBitmap(bitmap: Bitmap): String {
        // Equal fileKeys always give the same filename.
        val filename = "${DigestUtils.md5Digest(fileKey)}.jpg"
        return BitmapUtils.saveBitmap(bitmap, filename, FileUtils.getSaveDir(dialog.context!!))
    }
}
