/*
 * Empty marker annotation with no members or retention policy in the order package.
 */
package com.github.galnobex.protocol.order;

public @interface EAfterServerStatus {
}
