/*
 * Empty annotation type with no members; it restricts nothing and serves only as a marker.
 */
package com.github.galnobex.protocol.account;

public @interface EOrderPayModel {
}
