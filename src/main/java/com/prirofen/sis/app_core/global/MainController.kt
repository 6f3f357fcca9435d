/*
 * An observable data-binding class that adds no members to BaseObservable.
 */
package com.prirofen.sis.app_core.global

import android.databinding.BaseObservable

class MainController : BaseObservable() {
}
