/*
 * Returns a component of caller-chosen type C for a name and module.
 */
package com.github.galnobex.dagger_utils;

public interface HasSubComponent {
    <M, C> C getSubComponent(String name, M module);
}
