/*
 * Uploads a picture as a multipart request and saves downloaded response bodies to files.
 * uploadPic builds a form part named "file" and sends it through the service created by
 * ApiConnectionSingleImpl, then flatMaps each response through observableErrorMapper.
 * DownloadPicFunction lets a stream of ResponseBody be flatMapped into saveResponse, which writes
 * the bytes and emits the resulting File.
 */
package com.github.galnobex.basicpic

import android.os.Environment
import android.text.TextUtils

import com.github.galnobex.net.retrofit.ABaseController
import com.github.galnobex.net.retrofit.ApiConnectionSingleImpl
import com.github.galnobex.net.retrofit.observableErrorMapper
import com.github.galnobex.utils.kt.RDLogger
import com.github.galnobex.utils.kt.d

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

class IconController() : ABaseController(), RDLogger {

    fun uploadPic(picFile: File): Observable<IconResponseEntity> {
        d(loggerTAG, "upload File file path ${picFile.absoluteFile} ${picFile} ")
        val body = RequestBody.create(MediaType.parse("multipart/form-data"), picFile)
        // The part's filename is the file's full absolute path, not just its name.
        val body2 = MultipartBody.Part.createFormData("file", picFile.absolutePath, body)
        return ApiConnectionSingleImpl.getInstance().createService(IIconService.getBasicUrl(), IIconService::class.java)
            .uploadFile(body2).flatMap { observableErrorMapper(it) }
    }

    private fun saveResponse(body: ResponseBody?, storagePath: String?): Observable<File> {
        return body?.let {
            // A length of -1 (unknown) emits a NullPointerException error; a zero-length body
            // passes and writes an empty file.
            if (it.contentLength() >= 0) {

                var filePath = storagePath
                // A null or empty storagePath falls back to DCIM/pic_<currentTimeMillis>.jpg.
                if (TextUtils.isEmpty(filePath)) {
                    val sdPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    filePath = "${sdPath.absolutePath}/pic_${System.currentTimeMillis()}.jpg"
                }

                val file = File(filePath)
                // bytes() reads the whole body into memory before writing, overwriting any
                // existing file.
                val bytes = it.bytes()
                file.writeBytes(bytes)
                Observable.just(file)
            } else Observable.error(NullPointerException())
        } ?: Observable.error<File>(NullPointerException())
    }

    /**
     * Being nested lets this function call the private saveResponse of the controller it holds.
     */
    internal class DownloadPicFunction(
        private val controller: IconController,
        private val savePath: String?
    ) : Function<ResponseBody, Observable<File>> {

        @Throws(Exception::class)
        override fun apply(body: ResponseBody): Observable<File> {
            return saveBody(body)
        }

        fun saveBody(body: ResponseBody): Observable<File> {
            return controller.saveResponse(body, savePath)
        }
    }


}
