/*
 * Zips every direct child of the walked directory that is a non-zip file modified within the
 * inclusive startTime to endTime range into the given file, then returns that same file. The
 * selection rule matches TriggerLoggerUpload2.
 */
package com.github.galnobex.utils.kt

import android.util.Log

import io.reactivex.functions.Function

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import kotlin.io.FileTreeWalk

internal class TriggerLoggerUpload4(private val fileTree: FileTreeWalk, private val startTime: Long,
                                    private val endTime: Long) : Function<File, File> {
    @Throws(IOException::class)
    override fun apply(file: File): File {
        Log.i("__Logger__", "==> start Zip File:" + file.name + " time:" + file.lastModified() + " ")
        val buffer = ByteArray(1024)
        // Opening the output stream truncates the target's existing content. use closes the zip
        // stream, which finishes the archive before the file is returned.
        ZipOutputStream(BufferedOutputStream(FileOutputStream(file))).use { zos ->
            val zipList = fileTree.maxDepth(1).filter {
                (it.isFile && it.extension != "zip" && startTime <= it.lastModified() && endTime >= it.lastModified())
            }
            for (zip in zipList) {
                Log.i("__Logger__", "==> It s in zip processor:" + zip.name + " time:" + zip.lastModified())
                val fi = java.io.FileInputStream(zip)
                fi.use { ins ->
                    BufferedInputStream(ins).use { origin ->
                        val entry = ZipEntry(zip.name)
                        zos.putNextEntry(entry)

                        while (true) {
                            // The 1024-byte buffer is reused across files, and read returns -1 at
                            // the end of each one.
                            var count = origin.read(buffer)
                            if (count == -1) {
                                break
                            }
                            zos.write(buffer, 0, count)
                        }
                    }
                }
            }
        }
        return file
    }

}
