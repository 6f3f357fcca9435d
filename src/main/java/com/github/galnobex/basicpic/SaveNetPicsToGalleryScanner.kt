/*
 * Asks the media scanner to index each received file by broadcasting a scan intent that carries
 * the file's URI. It then passes the same file to the next consumer, so callers receive it only
 * after the broadcast is sent.
 */
package com.github.galnobex.basicpic

import android.content.Context
import android.content.Intent
import android.net.Uri
import io.reactivex.functions.Consumer
import java.io.File

private class SaveNetPicsToGalleryScanner (
	private val context:Context,
	private val next:Consumer<File>
) : Consumer<File> {
	override fun accept(file: File) {
		scanFileToGallery(file)
	}

	private fun scanFileToGallery(file: File) {
		//扫描图片
		val mediaScanIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
		mediaScanIntent.data = Uri.fromFile(file)
		context.sendBroadcast(mediaScanIntent)
		next.accept(file)
	}
}
