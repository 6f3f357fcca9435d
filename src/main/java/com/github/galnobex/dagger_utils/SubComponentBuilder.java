package com.github.galnobex.dagger_utils;

/**
 * 子component的Builder必须实现的方法
 */

public interface SubComponentBuilder<Module, Component> {

    /*************** component对应的module中特有的方法*******************/
    SubComponentBuilder<Module, Component> setModule(Module module);

    /**
     * Call only after setModule has supplied the module the component needs.
     */
    Component build();

    /**
     * The same component as build(), for callers that hold the builder untyped.
     */
    Object createComponent();
}
