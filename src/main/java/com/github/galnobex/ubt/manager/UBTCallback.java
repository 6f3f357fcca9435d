/*
 * Generic single-method callback that receives one value of type T.
 */
package com.github.galnobex.ubt.manager;

public interface UBTCallback<T> {
    void callback(T t);
}
