/*
 * Adds no members to RxRecyclerBindingFragment; the MayBer consumers below call into this type.
 */
package com.github.galnobex.basic.base

abstract class RxMayBerBindingFragment : RxRecyclerBindingFragment()
