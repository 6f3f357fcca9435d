/*
 * Empty annotation type with no elements, applied without arguments.
 */
package com.github.galnobex.address_protocol;

public @interface EAddressSourceType {
}
