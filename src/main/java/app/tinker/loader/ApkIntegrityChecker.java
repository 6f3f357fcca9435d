/*
 * Checks the installed APK against a table of expected CRCs and digests for individual entries,
 * shipped as an asset. verify builds an instance on the app's source path and runs checkEntries.
 * checkEntries loads the expected table, decrypting it with the AES key when one is present. It
 * then reads the META-INF/MANIFEST.MF digests and the archive CRCs for the same names. Each name
 * found in both lookups must match its expected CRC and one of its two expected digests, or an
 * Error is thrown. Every reader opens its own ZipFile on apkPath, so that path is the only shared
 * state.
 */
package app.tinker.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Base64;

import com.obrevo.mobile.annotation.JXCStub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApkIntegrityChecker {

    /*
     * base64 encoded AES key
     */
    @JXCStub
    private static String bak() {
        // decodeKey calls this twice, once for the null test and once to decode, so both calls
        // must return the same value.
        return "aGVsbG8gd29ybGQgbXkzMg==";
    }

    /*
     * Base64 AES key decode
     */
    @JXCStub
    private static byte[] decodeKey() {
        // A null key makes loadExpectedDigests skip decryption and parse the asset bytes directly
        // as JSON.
        if (bak() != null) {
            return Base64.decode(bak(), android.util.Base64.NO_WRAP);
        }
        return null;
    }

    /**
     * Taken from ApplicationInfo.sourceDir once in the constructor; every zip reader below reopens
     * the archive from this path.
     */
    private String apkPath;

    /**
     * Private, so verify is the only way an instance is created.
     */
    private ApkIntegrityChecker(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        apkPath = info.sourceDir;
    }

    /**
     * Read MANIFEST.MF,  digests
     *
     * @param toFind file name to find
     * @return map from name to digest in the MANIFEST
     * @throws IOException
     */
    @JXCStub
    private Map<String, String> readManifestDigests(Set<String> toFind) throws IOException {
        // Walks the manifest text split on CRLF, pairing each "Name: x" line with the line right
        // after it as its digest line. Only names in toFind are kept. For "Name: lib/a.so"
        // followed by "SHA-256-Digest: abc=", the map gets lib/a.so to abc=. Both lines are split
        // on ":" and only the second part is used, so a name holding a colon is cut at that colon.
        ZipFile zip = new ZipFile(apkPath);
        Map<String, String> digests = new HashMap<>();
        String content = new String(readZipEntry("META-INF/MANIFEST.MF", zip));
        String[] lines = content.split("\r\n");
        // The first four lines are taken as the main-section header and never examined, so a Name
        // line inside them is not seen.
        int i = 4; //skip head
        String name, digest;
        while (i < lines.length) {
            String line = lines[i];
            if (line.length() == 0) {
                i++;
                continue;
            }
            if (line.startsWith("Name: ")) {
                String[] parts = line.split(":");
                if (parts.length < 2) {
                    i++;
                    continue;
                }
                name = parts[1].trim(); //name from the Name: xxx line
                // The digest is read before the toFind filter so that names not wanted still
                // advance past their paired line in one step.
                digest = lines[i + 1];
                if (!toFind.contains(name)) {
                    i += 2; //skip name and digest lines
                    continue;
                }
                parts = digest.split(":"); //digest line
                if (parts.length < 2) {
                    i += 2;
                    continue;
                }
                digest = parts[1].trim();  //get digest value
                digests.put(name, digest);
                i += 2;  //name line and digest line
            } else {
                i++;
            }
        }
        return digests;
    }

    /**
     * Public entry point; runs the whole check on the calling thread.
     */
    @JXCStub
    public static void verify(Context context) {
        ApkIntegrityChecker c = new ApkIntegrityChecker(context);
        c.checkEntries();
    }


    /**
     * Reads the named entry fully into memory in 256-byte chunks. An IOException is printed, not
     * thrown, and whatever bytes were copied before it are returned, so a failed read yields a
     * short or empty array.
     */
    @JXCStub
    private byte[] readZipEntry(String name, ZipFile zip) {
        byte[] buf = new byte[256];
        InputStream is = null;
        ZipEntry entry = zip.getEntry(name);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            is = zip.getInputStream(entry);
            while (true) {
                int n = is.read(buf);
                if (n <= 0) {
                    break;
                }
                bos.write(buf, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bos.toByteArray();
    }

    /**
     * @param toFind file name set to find crc
     * @return crc map from name to crc
     * @throws IOException
     */
    @JXCStub
    private Map<String, Long> readEntryCrcs(Set<String> toFind) throws IOException {
        // Looks up each wanted name in the archive and records its stored CRC. A name absent from
        // the archive makes getEntry return null, so getName throws NullPointerException, which
        // checkEntries catches and prints.
        ZipFile zip = new ZipFile(apkPath);
        Map<String, Long> files = new HashMap<>();
        for (String fn : toFind) {
            ZipEntry zipEntry = zip.getEntry(fn);
            files.put(zipEntry.getName(), zipEntry.getCrc());
        }
        return files;
    }

    /**
     * Expected values for one archive entry, filled from one object of the asset JSON.
     */
    static class ChecksumEntry {
        long crc;
        String sha1;
        String sha256;
    }

    /**
     * Reads assets/csn-resp.data, decrypts it with AES/ECB/PKCS5Padding when a key is present, and
     * parses it as a JSON object keyed by entry name. Each value has the shape
     * {"crc":n,"sha1":"...","sha256":"..."}. A JSONException is printed and the entries parsed
     * before it are returned. Cipher failures propagate to checkEntries.
     */
    @JXCStub
    private Map<String, ChecksumEntry> loadExpectedDigests() throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        ZipFile zip = new ZipFile(apkPath);
        Map<String, ChecksumEntry> expected = new HashMap<>();
        byte[] raw = readZipEntry("assets/csn-resp.data", zip);
        if (decodeKey() != null) {
            SecretKeySpec spec = new SecretKeySpec(decodeKey(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, spec);
            raw = cipher.doFinal(raw);
        }
        try {
            JSONObject json = new JSONObject(new String(raw));
            Iterator<String> it = json.keys();
            ChecksumEntry entry = null;
            String key;
            JSONObject val;
            while (it.hasNext()) {
                key = it.next();
                val = json.getJSONObject(key);
                entry = new ChecksumEntry();
                entry.crc = val.getLong("crc");
                entry.sha1 = val.getString("sha1");
                entry.sha256 = val.getString("sha256");
                expected.put(key, entry);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return expected;
    }

    /**
     * The expected table drives the run: its key set is the filter for both the manifest and the
     * CRC lookups. A name missing from either lookup is skipped, not treated as a mismatch. The
     * thrown Error is not an Exception, so it escapes the catch below and propagates out of
     * verify. Any other failure is only printed.
     */
    @JXCStub
    private void checkEntries() {
        try {
            Map<String, ChecksumEntry> expected = this.loadExpectedDigests();
            Set<String> toFind = expected.keySet();
            Map<String, String> manifestDigests = this.readManifestDigests(toFind);
            Map<String, Long> entryCrcs = this.readEntryCrcs(toFind);
            TinkerLogger.info("verfify");
            String fn, manifestDigest;
            Long crc;
            ChecksumEntry entry;
            for (String key : expected.keySet()) {
                entry = expected.get(key);
                fn = key;
                crc = entryCrcs.get(fn);
                if (crc == null) {
                    continue;
                }
                manifestDigest = manifestDigests.get(fn);
                if (manifestDigest == null) {
                    continue;
                }
                TinkerLogger.info("here " + fn);
                // The Long is unboxed here, so the comparison is by value.
                if (entry.crc != crc) {
                    TinkerLogger.info("fn=%s,crc1=%d,crc2=%d", fn, entry.crc, crc);
                    throw new Error("Something is wrongs");
                }
                // Either expected digest is accepted because readManifestDigests keeps whichever
                // digest line follows the Name line, SHA-1 or SHA-256.
                if (!entry.sha1.equals(manifestDigest) && !entry.sha256.equals(manifestDigest)) {
                    TinkerLogger.info("fn=%s,sha=%s,sha1=%s,sha256=%s", fn, manifestDigest, entry.sha1, entry.sha256);
                    throw new Error("Something is wrongs");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
