/*
 * Empty annotation type with no elements; without @Retention it keeps the default CLASS retention.
 */
package com.github.galnobex.basicpic;

public @interface ECompressRatio {
}
