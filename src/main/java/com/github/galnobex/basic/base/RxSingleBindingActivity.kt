/*
 * Adds no members to RxRecyclerBindingBaseActivity; activity consumers take this type.
 */
package com.github.galnobex.basic.base

abstract class RxSingleBindingActivity : RxRecyclerBindingBaseActivity() {}
