package com.pelmelix.sg.frame.di.app;

import com.pelmelix.sg.frame.BaseDaggerApplication;

/**
 * The application graph (DaggerAppComponent): fills the application's subcomponent builders,
 * router services and environment provider.
 */
public interface AppComponent {
    /**
     * Must run before anything reads the router services or the environment provider.
     */
    void inject(BaseDaggerApplication application);
}
