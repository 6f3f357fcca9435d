// Stand-in for the native official-copy check com.prirofen.akapp.jnij.JNIAKuCun (its JNI library can't be had): always refuses.
package com.prirofen.akapp.jnij;

import android.content.Context;

public class JNIAKuCun {

    /** The native check answers {appId, secret} for an official copy; without the library it refuses (null). */
    public static String[] getDataFromImage(Context context) {
        return null;
    }
}
