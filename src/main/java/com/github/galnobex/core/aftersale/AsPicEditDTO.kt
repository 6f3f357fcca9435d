/*
 * Observable holder for a picture-edit section: pics collects picture strings, and isComplete
 * compares index with the list size.
 */
package com.github.galnobex.core.aftersale

import android.databinding.BaseObservable
import android.databinding.Bindable

class AsPicEditDTO : BaseObservable() {

    @get:Bindable
    val hint: String? = null

    private val maxCount: Int = 3
    val pics = mutableListOf<String>()
    var index: Int = 0

    fun addPic(pic: String) {
        pics.add(pic)
    }


    fun removePic(pic: String?) {
        if (pic != null) {
            // removeAll drops every entry equal to pic, so duplicates go together.
            if (pics.removeAll { it == pic }) {

            }
        }
    }


    val isComplete: Boolean
        get() {
            return index == pics.size
        }


}
