/*
 * Finds the active patch directory by reading tinker/patch.info under the app data directory.
 * Blank and # lines are skipped, and the first line whose key is new yields a patch- folder named
 * from the first 8 characters of its value. A missing file, a missing key or any read error gives
 * an empty string.
 */
package app.tinker.loader;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class PatchConfigReader {
    // logging is disabled
    private static void log(String s) {
    }

    public static String getPatchDirectory(Context context) {
        // The parent of the files directory is the app's own data directory.
        String directory = context.getFilesDir().getParent();
        File config = new File(directory + "/tinker/patch.info");
        try {
            log("tinker config:" + config.toString());
            if (config.exists()) {
                log("tinker config exist");
                FileReader fileReader = new FileReader(config);
                BufferedReader bufferedReader = new BufferedReader(fileReader);
                String now = directory + "/tinker/";

                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    line = line.trim();
                    if (line.isEmpty() || line.charAt(0) == '#') {
                        continue;
                    }

                    String[] keyAndValue = line.split("=");
                    if (keyAndValue[0].equals("new")) {
                        // For new=0123456789abcdef the tag is 01234567; a value under 8
                        // characters, or a new line without =, throws, and the catch turns that
                        // into an empty result.
                        String tag = keyAndValue[1].substring(0, 8);
                        return String.format("%s/patch-%s", now, tag);
                    }
                }

                return "";
            }
        } catch (Exception e) {
            log(e.toString());
        }
        return "";
    }
}
