/*
 * Gives TextWatcher no-op defaults for all three callbacks, so a subclass overrides only the
 * callback it needs, such as afterTextChanged.
 */
package com.github.galnobex.core.aftersale.ui

import android.text.Editable
import android.text.TextWatcher

abstract class ATextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // default empty implementation
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // default empty implementation
    }

    override fun afterTextChanged(editable: Editable?) {
        // default empty implementation
    }
}
