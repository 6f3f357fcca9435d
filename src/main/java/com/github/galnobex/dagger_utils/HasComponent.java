/*
 * Lets an implementer hand out its app-level component, typed by C.
 */
package com.github.galnobex.dagger_utils;

public interface HasComponent<C> {
    C getAppComponent();
}
