/*
 * Adds no members; subclasses still implement RxRecyclerBindingBaseActivity's abstract methods.
 */
package com.github.galnobex.basic.base

abstract class RxMayBeBindingActivity : RxRecyclerBindingBaseActivity()
