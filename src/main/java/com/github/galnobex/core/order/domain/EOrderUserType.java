package com.github.galnobex.core.order.domain;

/**
 * Empty marker annotation; it defines no values, only a tag.
 */
public @interface EOrderUserType {
}
