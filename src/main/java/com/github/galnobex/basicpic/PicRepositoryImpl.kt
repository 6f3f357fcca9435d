/*
 * Compresses a picture file on an IO thread and then uploads the result, handing outcomes back on
 * the Android main thread through consumers the caller supplies. requestPicUpload calls
 * compressPic first and starts the upload through IconController only from inside its success
 * consumer, so an upload never begins before a file arrives. compressPic checks the file and
 * decides whether to compress. compressInBackground decodes with a sample size from
 * computeSampleSize, re-encodes at quality 70 through compressStreamToFile, and writes to a
 * timestamped file from createOutputFile. Throwables from both stages' subscriptions pass through
 * ErrorDelegateController's errorTransform before they reach the caller's onError.
 */
package com.github.galnobex.basicpic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.utils.kt.RDLogger
import com.github.galnobex.utils.kt.d
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject

class PicRepositoryImpl @Inject constructor() : IPicRepository, RDLogger {

    override fun requestPicUpload(
        context: Context,
        filePath: String,
        picName: String?,
        onNext: Consumer<String>,
        onError: Consumer<ErrorDTO>,
        onDispose: Consumer<Disposable>
    ) {
        // The anonymous consumer receives either the compressed file or the untouched source file.
        // Compression failures go straight to the caller's onError, passed as the last argument.
        compressPic(context, filePath, picName, object : Consumer<File> {
            override fun accept(file: File?) {
                uploadCompressedFile(file)
            }

            private fun uploadCompressedFile(file: File?) {

                // A null file is reported through onError, and no upload is started.
                if (file == null) {
                    onError.accept(
                        ErrorDTO(
                            "图片压缩异常"
                        )
                    )
                    return
                }

                d(loggerTAG, "Lu Ban 压缩成功 ${file.absoluteFile}")

                // The upload subscribes on the IO scheduler and delivers its callbacks on the main
                // thread. onDispose receives the subscription's Disposable, so the caller can
                // cancel the upload.
                IconController().uploadPic(
                    file
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<IconResponseEntity> { response: IconResponseEntity ->
                        d(loggerTAG,"Next Call " + response)
                        // Only the response's fileName is passed on to the caller, not the whole
                        // entity.
                        onNext.accept(response.fileName)
                    },ErrorDelegateController.getInstance().getDelegate()
                        .errorTransform(Consumer<ErrorDTO> { dto: ErrorDTO ->
                            d(loggerTAG,"onError Call")
                            // errorTransform adapts this ErrorDTO consumer so it can serve as the
                            // subscription's error handler for the upload.
                            onError.accept(dto)
                        }), io.reactivex.functions.Action {
                        d(loggerTAG,"Complete Call ${file.absoluteFile}")
                    }, onDispose)
            }

        }, onError)
    }


    override fun downloadPic(
        context: Context, filePath: String, onNext: Consumer<String>,
        onError: Consumer<ErrorDTO>, onDispose: Consumer<Disposable>
    ) {
        // Runs the same compress-and-upload path with a null picName, so onNext receives the
        // uploaded fileName.
        requestPicUpload(context, filePath, null, onNext, onError, onDispose)
    }


    override fun compressPic(
        context: Context,
        filePath: String,
        picName: String?,
        onNext: Consumer<File>,
        onError: Consumer<ErrorDTO>
    ){
        // Uses 400 as the default maxKb for the sample-size calculation.
        compressPic(context, filePath, picName,400, onNext, onError)
    }

    override fun compressPic(
        context: Context, filePath: String, picName: String?, maxSize: Int,
        onNext: Consumer<File>,
        onError: Consumer<ErrorDTO>
    )  {
        d(loggerTAG,"===> 压缩开始 file:[$filePath] --- ${File(filePath).length()} ")
        val file = File(filePath)
        // A missing or zero-length file goes to onError without any background work.
        if (file.exists() && file.length()>0) {
            val max: Int = maxSize
            // A limit from 0 to 10240 triggers compression. Any other value, such as 20000 or -1,
            // hands the original file to onNext synchronously on the calling thread.
            if (max in 0..10 * 1024) {
                compressInBackground(file,max, onNext, onError)
            } else {
                onNext.accept(file)
            }
        } else {
            onError.accept(ErrorDTO("选取的文件可能已经被删除"))
        }


    }

    @Throws(Exception::class)
    private fun compressInBackground(
        src: File,
        maxKb: Int,
        onNext: Consumer<File>,
        onError: Consumer<ErrorDTO>
    ) {
        // Existence is checked again here. A missing file produces a synchronous onError, and
        // nothing is subscribed.
        if (!src.exists()) {
            onError.accept(ErrorDTO("文件路径有误"))
            return
        }
        // subscribeOn moves the just() emission, and therefore the flatMap body, onto the IO
        // scheduler. Results are observed on the main thread.
        Observable.just(src)
            .flatMap(object : Function<File, Observable<File>> {
                override fun apply(file: File): Observable<File> {
                    // 原始文件大小（KB），至少取 1
                    val originSize = (file.length() / 1024).toInt().coerceAtLeast(1)
                    d(loggerTAG,"===> Original Picture Size is $originSize KB")
                    var outputFile: File? = null
                    val fileInputStream = FileInputStream(file)
                    // If createOutputFile returns null, the elvis operator returns an empty
                    // Observable. The stream then completes without calling onNext or onError.
                    try {outputFile = compressStreamToFile(
                        fileInputStream, outFile=createOutputFile()?:return Observable.empty(),
                        targetSize = originSize,
                        maxResizeSize = maxKb,
                        png = false
                    )
                    }catch (e:OutOfMemoryError){
                        // Running out of memory while decoding is reported as an error.
                        return Observable.error(e)
                    } finally {
                        // The input stream is closed in every case: after success, after the early
                        // empty return, and after an OutOfMemoryError.
                        try {
                            fileInputStream.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    // A null result from a failed decode completes empty, and the completion
                    // action does nothing.
                    return if (outputFile != null) {
                        Observable.just(outputFile)
                    } else {
                        Observable.empty()
                    }
                }
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<File> {
                d(loggerTAG,"===> 压缩成功 ${it.absoluteFile} ${it.length()}")
                // The caller's onNext receives the compressed file here, on the main thread.
                onNext.accept(it)
            }, ErrorDelegateController.getInstance().getDelegate()
                .errorTransform(onError), Functions.EMPTY_ACTION, Functions.emptyConsumer())
    }

    /**
     * Decodes the whole stream once with the computed sample size and re-encodes it as JPEG or PNG
     * at quality 70 into memory. It then writes those bytes to outFile and returns null if
     * decoding yields no bitmap. For example, a 1000 KB source with maxResizeSize 400 decodes at
     * inSampleSize 2.
     */
    @Throws(IOException::class)
    fun compressStreamToFile(
        input: InputStream,
        outFile: File, targetSize: Int, maxResizeSize: Int, png: Boolean
    ): File? {
        val options = BitmapFactory.Options()
        // The sample size is targetSize / maxResizeSize in integer division, so a source smaller
        // than the limit gives 0.
        options.inSampleSize = computeSampleSize(targetSize, maxResizeSize)
        // This is a full decode rather than a bounds-only pass, so a Bitmap is actually returned.
        options.inJustDecodeBounds = false
        val bitmap: Bitmap? = BitmapFactory.decodeStream(input, null, options)
        if (bitmap != null) {
            val out = ByteArrayOutputStream()
            // 质量压缩，质量参数为 70，压缩后的数据存放到 out 中
            bitmap.compress(
                if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 70,
                out
            )
            // The bitmap is recycled before the write, because only the encoded bytes are needed
            // from this point on.
            bitmap.recycle()

            // use closes the file stream even if write throws. An IOException propagates out of
            // the flatMap and reaches onError.
            FileOutputStream(outFile).use { outputStream ->
                outputStream.write(out.toByteArray())
                out.close()
                return outFile
            }

        }
        return null
    }

    /**
     * 计算图片的缩放比
     * @param origin 原始图片的大小
     * @param target 期望图片的大小
     * @return origin / target
     */
    private fun computeSampleSize(origin: Int, target: Int): Int {
        // Integer division: origin 1000 over target 400 gives 2, origin 100 over target 400 gives
        // 0.
        val sampleSize = origin / target.coerceAtLeast(1)
        d(loggerTAG,"===> Compress压缩比进行计算，具体压缩的SiampleSize 为 $sampleSize")
        return sampleSize
    }


    /**
     * 创建输出文件
     */
    @Throws(IOException::class)
    private fun createOutputFile(): File? {
        // The file name is the current time in milliseconds with a .jpg extension, created under
        // the /compress path passed to createFile. A null from createFile is returned as is.
        return createFile("/compress", "${System.currentTimeMillis()}.jpg")

    }
}
