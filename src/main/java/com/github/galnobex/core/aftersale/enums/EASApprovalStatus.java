/*
 * Annotation type with no elements and default CLASS retention, declaring nothing.
 */
package com.github.galnobex.core.aftersale.enums;

public @interface EASApprovalStatus {
}
