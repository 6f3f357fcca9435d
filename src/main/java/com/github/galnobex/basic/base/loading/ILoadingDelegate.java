/*
 * Empty interface declaring no methods, so it serves only as a type.
 */
package com.github.galnobex.basic.base.loading;

public interface ILoadingDelegate {
}
