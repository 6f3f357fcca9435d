/*
 * Base for startup code that runs the APK entry check and then the signature check on one new
 * background thread, so neither blocks the caller.
 */
package app.tinker.loader;

import android.content.Context;

public abstract class IntegrityInitializer {

    protected void startChecks(final Context context) {
        Thread t = new Thread() {
            @Override
            public void run() {
                // If verify throws its Error, run ends here and the signature check on the next
                // line does not run.
                ApkIntegrityChecker.verify(context);
                SignatureCheck.checkSignatures(context);
            }
        };
        t.start();
    }
}
