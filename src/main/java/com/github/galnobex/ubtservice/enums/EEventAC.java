/*
 * Annotation with no elements, applied to bindEvent's eventType string parameter.
 */
package com.github.galnobex.ubtservice.enums;

public @interface EEventAC {
}
