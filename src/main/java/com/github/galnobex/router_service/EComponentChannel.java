/*
 * Declares an empty annotation with no members and default retention.
 */
package com.github.galnobex.router_service;

public @interface EComponentChannel {
}
