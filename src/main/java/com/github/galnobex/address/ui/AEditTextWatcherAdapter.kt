/*
 * Base TextWatcher with empty before-change and on-change callbacks, so subclasses only implement
 * afterTextChanged.
 */
package com.github.galnobex.address.ui

import android.text.TextWatcher

abstract class AEditTextWatcherAdapter : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

}
