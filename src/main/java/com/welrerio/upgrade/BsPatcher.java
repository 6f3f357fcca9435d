package com.welrerio.upgrade;

/**
 * Merges a bsdiff patch into the installed apk to build the new apk; the work is done by the
 * app's native library "bspatch".
 */
public class BsPatcher {
    static {
        // Runs on the class's first use. If the library can't be loaded this throws
        // UnsatisfiedLinkError, and bsPatch can't be called.
        System.loadLibrary("bspatch");
    }

    /**
     * @return 0 when the new apk was written to output
     */
    public static native int bsPatch(String oldApk, String patch, String output);
}
