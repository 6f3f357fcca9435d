/*
 * Adds no members to RxRecyclerBindingFragment; fragment consumers take this type.
 */
package com.github.galnobex.basic.base

abstract class RxSingleBindingFragment : RxRecyclerBindingFragment() {}
