/*
 * Gson-mapped upload response; fileName returns the first "filename" entry, or an empty string
 * otherwise.
 */
package com.github.galnobex.basicpic

import com.google.gson.annotations.SerializedName

class IconResponseEntity{

    @SerializedName("filename")
    private var fileNames:List<String>? = null

    val fileName :String
    get() = fileNames?.let {
      if (it.isEmpty()) "" else it[0]
    } ?: ""
}
