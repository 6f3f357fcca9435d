/*
 * Resolves directories under the external storage root, creating them when missing, and makes
 * fresh files inside them. createFile goes through ensureStorageDir, so the directory is attempted
 * before the file is created.
 */
package com.github.galnobex.basicpic

import android.os.Environment
import android.text.TextUtils
import android.util.Log

import java.io.File

// Builds a path below external storage and creates the directory if it is missing
fun ensureStorageDir(fileDir: String?): String {
    val basePath = Environment.getExternalStorageDirectory().toString()
    // A null or empty fileDir means the storage root itself; "pics" and "/pics" both become root +
    // "/pics".
    val subDir = if (fileDir == null || TextUtils.isEmpty(fileDir)) ""
    else if (fileDir.startsWith("/")) fileDir else "/${fileDir}"
    var path = "$basePath$subDir"

    val dirFile = File(path)
    if (!dirFile.exists()) {
        // If mkdirs fails, nothing is thrown and the path is still returned.
        val create = dirFile.mkdirs()
        if (create) {
            Log.d("File_Utils", "dir [$fileDir] create success")
        }
    }
    return path
}

fun createFile(dir: String, fileName: String): File {
    val destFile = File(ensureStorageDir(dir), fileName)
    // An existing file is deleted first so createNewFile yields an empty file; if deletion fails,
    // the old file is returned as is.
    if (destFile.exists() && destFile.delete()) {
        Log.d("File_Utils", "file [${fileName}] del succsess")
    }
    val success = destFile.createNewFile()
    if (success) {
        Log.d("File_Utils", "file  [${fileName}] create success")
    }
    return destFile
}
