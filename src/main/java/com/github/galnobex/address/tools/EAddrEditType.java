/*
 * Declares an annotation with no elements, default retention and no target restriction.
 */
package com.github.galnobex.address.tools;

public @interface EAddrEditType {
}
