/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package com.github.galnobex.dagger_utils;

public interface HasSubComponentBuilders {
}
