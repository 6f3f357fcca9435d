/*
 * Source-retention annotation: it is dropped at compile time and absent at runtime.
 */
package com.github.galnobex.dagger_utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ESubType {
}
