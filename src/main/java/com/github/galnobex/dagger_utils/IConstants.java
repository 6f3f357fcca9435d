/*
 * Empty interface; as written it declares no constants or methods.
 */
package com.github.galnobex.dagger_utils;

public interface IConstants {
}
