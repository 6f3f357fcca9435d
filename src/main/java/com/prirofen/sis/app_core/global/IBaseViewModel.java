/*
 * Declares an empty generic interface that adds no methods.
 */
package com.prirofen.sis.app_core.global;

public interface IBaseViewModel<T> {
}
