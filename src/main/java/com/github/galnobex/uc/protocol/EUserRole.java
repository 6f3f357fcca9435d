/*
 * Annotation with no elements, kept only in source and discarded at compile.
 */
package com.github.galnobex.uc.protocol;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EUserRole {
}
