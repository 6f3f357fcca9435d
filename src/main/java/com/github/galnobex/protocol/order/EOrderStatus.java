/*
 * Empty marker annotation; IOrderProtocol applies it to the order status int argument of
 * openOrderStatus.
 */
package com.github.galnobex.protocol.order;

public @interface EOrderStatus {
}
