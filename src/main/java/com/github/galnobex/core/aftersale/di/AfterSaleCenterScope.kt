/*
 * Declares a javax.inject scope annotation that is kept at runtime for injection frameworks.
 */
package com.github.galnobex.core.aftersale.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AfterSaleCenterScope
