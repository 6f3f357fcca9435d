/*
 * Dagger qualifier, kept at runtime, for telling apart bindings that share the same type.
 */
package com.github.galnobex.dagger_utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface CodeType {
}
