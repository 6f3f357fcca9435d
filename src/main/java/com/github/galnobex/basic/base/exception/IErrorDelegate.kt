/*
 * Contract for turning an ErrorDTO consumer into a consumer of raw Throwables.
 */
package com.github.galnobex.basic.base.exception

import io.reactivex.functions.Consumer

interface IErrorDelegate {

    fun errorTransform(func: Consumer<ErrorDTO>): Consumer<Throwable>
}
