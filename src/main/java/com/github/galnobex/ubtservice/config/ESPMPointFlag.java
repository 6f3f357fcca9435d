/*
 * Annotation type with no elements; without @Retention it gets class retention.
 */
package com.github.galnobex.ubtservice.config;

public @interface ESPMPointFlag {
}
