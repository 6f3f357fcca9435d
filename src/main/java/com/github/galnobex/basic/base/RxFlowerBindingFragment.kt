/*
 * Adds no members to RxRecyclerBindingFragment; the Flower consumers below call into this type.
 */
package com.github.galnobex.basic.base

abstract class RxFlowerBindingFragment : RxRecyclerBindingFragment()
