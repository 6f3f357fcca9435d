package com.pelmelix.sg.frame;

public class APPHelper {
    /**
     * For this process on API 28+, the platform's process name. Otherwise the first line of
     * /proc/<pid>/cmdline, trimmed, or null if the read fails. An empty line is returned as it is.
     */
    static String getProcessName(int pid) {
        if (android.os.Build.VERSION.SDK_INT >= 28 && pid == android.os.Process.myPid()) {
            return android.app.Application.getProcessName();
        }
        java.io.BufferedReader reader = null;
        try {
            reader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!android.text.TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            // Any failure, including a missing file, is logged here, and the method then falls
            // through to return null.
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (java.io.IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

}
