/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.github.galnobex.ubt.util;

public interface UBTSPKey {
}
