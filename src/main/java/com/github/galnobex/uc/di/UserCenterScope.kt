/*
 * Declares a custom javax.inject scope annotation, kept at runtime for injection frameworks.
 */
package com.github.galnobex.uc.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UserCenterScope
