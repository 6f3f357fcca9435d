/*
 * Empty marker annotation with no members or retention policy, not applied in these files.
 */
package com.github.galnobex.protocol.order;

public @interface EPayType {
}
