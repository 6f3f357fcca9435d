/*
 * Empty annotation type with no members or retention policy, usable only as a marker.
 */
package com.github.galnobex.protocol.account;

public @interface EAfterServerStatus {
}
