/*
 * Dagger module that declares no bindings or provider methods.
 */
package com.pelmelix.sg.frame.di.sub;

@dagger.Module
public abstract class SubComponentBindingModule {

}
