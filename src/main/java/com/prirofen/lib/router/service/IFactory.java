/*
 * Contract for building an instance of a requested class; implementations may throw any exception.
 */
package com.prirofen.lib.router.service;

import android.support.annotation.NonNull;

public interface IFactory {
    @NonNull
    <T> T createInstance(@NonNull Class<T> clazz) throws Exception;
}
