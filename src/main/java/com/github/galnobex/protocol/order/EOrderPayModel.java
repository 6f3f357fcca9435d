/*
 * Empty marker annotation with no members; it constrains no values by itself.
 */
package com.github.galnobex.protocol.order;

public @interface EOrderPayModel {
}
