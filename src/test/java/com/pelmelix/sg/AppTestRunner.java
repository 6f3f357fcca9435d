package com.pelmelix.sg;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import replacement.ReplacementServer;

/**
 * Robolectric, the app's host here, with the replacement server on the port config.properties names. The
 * server is loaded outside the sandboxes, so one instance serves every test and tests can look at its state.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // Called in the constructor so the server is up before any test's sandbox starts.
        server();
    }

    /** The server; the same instance inside and outside the sandboxes (its package is not instrumented). */
    public static ReplacementServer server() {
        try {
            // Checked exceptions become unchecked so tests and lambdas can call this directly.
            return ReplacementServer.shared(Integer.getInteger("server.port", ReplacementServer.PORT));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(org.junit.runners.model.FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("replacement")
                .build();
    }
}
