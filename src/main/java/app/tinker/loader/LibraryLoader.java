/*
 * Loads native libraries, trying copies under the patch directory that PatchConfigReader resolves
 * and falling back to System.loadLibrary when none loads. loadWithTinker is the entry point: with
 * the flag off it loads directly, otherwise tryLoadPatchLibraries walks a fixed ABI list and stops
 * at the first file System.load accepts. When the normal load fails, loadLibrary logs the resolved
 * path and its MD5 from fileMd5 before rethrowing. The CPU-ABI and houdini checks are separate
 * helpers that detect an x86 runtime.
 */
package app.tinker.loader;

import android.content.Context;
import android.util.Log;

import dalvik.system.BaseDexClassLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 负责加载so库，如果patch了so库，则优先加载patch的，没有patch则只加载原有的库
 */
public class LibraryLoader {

    /**
     * 判断当前是否是X86环境
     * 1.运行架构是x86 cpu架构
     * 2.进程中已加载libhoudini.so
     *
     * @return 满足任一条件时为true
     */
    public static boolean isX86Environment() {
        // contains also matches x86_64. A failed lookup returns armeabi-v7a, so the maps scan then
        // decides.
        if (getCpuAbi().contains("x86")) {
            return true;
        }

        if (hasHoudiniLibrary()) {
            return true;
        }

        return false;
    }

    public static String getCpuAbi() {
        try {
            // SystemProperties is reached by reflection; any failure, such as a missing class or
            // method, lands in the catch and yields the armeabi-v7a default.
            Class systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getDeclaredMethod("get", String.class);
            String cpuAbi = (String) get.invoke(systemProperties, "ro.product.cpu.abi");
            TinkerLogger.info("running on [%s] runtime", cpuAbi);
            return cpuAbi;
        } catch (Exception e) {
            TinkerLogger.warn("get cpu abi error, try to load armeabi-v7a so!");
            return "armeabi-v7a";
        }
    }

    public static boolean hasHoudiniLibrary() {
        try {
            // Each line of /proc/self/maps names something mapped into this process, so a matching
            // line means libhoudini.so is loaded.
            BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/self/maps"));
            String s;
            while ((s = bufferedReader.readLine()) != null) {
                if (s.contains("libhoudini.so")) {
                    // houdini.so is for x86 device
                    return true;
                }
            }
        } catch (Exception e) {
            TinkerLogger.warn("find libhoudini.so error, try to load armeabi-v7a so!");
        }

        return false;
    }

    public static String fileMd5(File file) {
        try {
            // Reads in 1 KB chunks; any error returns an empty string instead of a hash.
            byte[] buf = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("MD5");
            FileInputStream fileInputStream = new FileInputStream(file);
            int len;
            while ((len = fileInputStream.read(buf)) != -1) {
                digest.update(buf, 0, len);
            }

            fileInputStream.close();
            //获取到MD5码
            BigInteger bigInt = new BigInteger(1, digest.digest());
            return bigInt.toString(16);

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void loadWithTinker(Context context, String libName, boolean tinkerLoadLibrary) {
        ClassLoader loader = LibraryLoader.class.getClassLoader();
        log("ClassLoader:" + loader.toString());
        if (!tinkerLoadLibrary) {
            log("direct load " + libName);
            loadLibrary(libName);
        } else {
            // False means no patch library folder exists or no ABI copy loaded, so the packaged
            // library is used instead.
            if (!tryLoadPatchLibraries(context, libName)) {
                log("no tinker update, do normal load " + libName);
                loadLibrary(libName);
            }
        }
    }

    public static void loadLibrary(String libName) {
        try {
            System.loadLibrary(libName);
        } catch (Throwable e) {
            e.printStackTrace();
            // findLibrary resolves the packaged library path only to log its MD5 for diagnosis.
            BaseDexClassLoader loader = (BaseDexClassLoader) LibraryLoader.class.getClassLoader();
            String libPath = loader.findLibrary(libName);
            if (libPath != null) {
                String s = LibraryLoader.fileMd5(new File(libPath));
                log("libPath %s md5 %s", libPath, s);
            } else {
                log(String.format("%s is not found", libName));
            }

            // Rethrows so the caller still sees the original failure after the diagnostics.
            throw e;
        }
    }

    /**
     * s is a format string applied to pas; the result is logged at info level under the SDLog tag.
     */
    public static void log(String s, Object... pas) {
        Log.i("SDLog", String.format(s, pas));
    }

    private static boolean tryLoadPatchLibraries(Context context, String libName) {
        String patchDirectory = PatchConfigReader.getPatchDirectory(context);
        // Patched libraries sit in per-ABI subfolders under lib/lib of the patch directory.
        String patchLibraryDirectory = patchDirectory + "/lib/lib/";
        if (!new File(patchLibraryDirectory).exists()) {
            return false;
        }

        log(patchLibraryDirectory);

        // Order sets priority: armeabi-v7a is tried first. A throwing load, such as an ABI
        // mismatch, moves on to the next entry.
        String[] abis = new String[]{"armeabi-v7a", "armeabi", "x86", "arm64-v8a", "x86_64"};
        for (int i = 0; i < abis.length; i++) {
            // For libName foo and ABI x86 this gives the lib/lib path, then x86/libfoo.so; the
            // directory already ends in a slash, so the path holds a double slash, which the file
            // system accepts.
            String targetSoPath = String.format("%s/%s/lib%s.so", patchLibraryDirectory, abis[i], libName);

            log("so try " + targetSoPath);

            if (new File(targetSoPath).exists()) {
                try {
                    System.load(targetSoPath);
                    log("load " + targetSoPath + " ok");
                    return true;
                } catch (Throwable e) {
                    log("load " + targetSoPath + " not ok");
                }
            }

        }

        return false;
    }
}
