/*
 * Adds no members to RxRecyclerBindingFragment; the Observable consumers below call into this
 * type.
 */
package com.github.galnobex.basic.base

abstract class RxObservableBindingFragment : RxRecyclerBindingFragment()
