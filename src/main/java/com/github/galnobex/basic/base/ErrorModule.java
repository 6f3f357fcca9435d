/*
 * A Dagger module with no bindings of its own.
 */
package com.github.galnobex.basic.base;

import dagger.Module;

@Module
public class ErrorModule {
}
