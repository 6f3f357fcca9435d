/*
 * Annotation type with no elements, kept with default class retention.
 */
package com.github.galnobex.ubtservice.enums;

public @interface EThirdPlatformUBT {
}
