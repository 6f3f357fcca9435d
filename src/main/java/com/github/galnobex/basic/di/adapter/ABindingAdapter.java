package com.github.galnobex.basic.di.adapter;

/**
 * Base of the binding-adapter objects a DataBindingComponent hands out.
 */
public abstract class ABindingAdapter {
}
