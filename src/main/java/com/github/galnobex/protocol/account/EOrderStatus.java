/*
 * Empty marker annotation with no members, declared here alongside the other account markers.
 */
package com.github.galnobex.protocol.account;

public @interface EOrderStatus {
}
