/*
 * Compares the hashCode of each signing certificate Android reports for this package against two
 * constant hashes, and ends the process when none match. The check is skipped when the release
 * hash is zero or appears in the isKnownHash list.
 */
package app.tinker.loader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.obrevo.mobile.annotation.JXCStub;

import java.util.Arrays;

public class SignatureCheck {

    /**
     * Returns a fixed constant accepted by the comparison below.
     */
    private static int debugSignatureHash(){
        return 29979611; //dev
    }
    private static int releaseSignatureHash(){
        return -298604851; //release
    }
    @JXCStub
    public static void checkSignatures(Context context) {

        PackageInfo pi = null;
        try {
            @SuppressLint("PackageManagerGetSignatures")
            final PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException error) {
           error.printStackTrace();
        }
        Signature[] sigs = pi.signatures;
        int dbg = debugSignatureHash();
        int pkg = releaseSignatureHash();
        // An early return here means the signature loop and the exit below never run.
        if (pkg == 0
                || isKnownHash(pkg)) {
            return;
        }
        boolean isOk = false;
        // One matching signature is enough; each mismatch before it is logged with both expected
        // hashes and the actual one.
        for (int i = 0; i < sigs.length; i++) {
            int hash = sigs[i].hashCode();
            if (hash == dbg || hash == pkg) {
                isOk = true;
                break;
            }
            TinkerLogger.info(String.format("sign check failed dbg:%d pkg:%d actual:%d", dbg, pkg, hash));
        }
        if (!isOk) {
            TinkerLogger.info("all sign check failed");
            // Ends the process with status -1 when no signature matched.
            System.exit(-1);
        }
    }

    /**
     * Whether the hash is one of the collected release signature hashes.
     */
    @JXCStub
    private static boolean isKnownHash(int hash){
        // Boxed Integers are used so the List.contains call compares the autoboxed int by value.
        Integer[] t = {-646455706};
        return Arrays.asList(t).contains(hash);
    }
}
