/*
 * Loads the secondary dex files of an APK into an existing ClassLoader on runtimes without
 * built-in multidex. install returns early when the VM reports multidex support. Otherwise, once
 * per APK path, it extracts classes2.dex, classes3.dex and so on into single-entry zips under the
 * app's files directory. It then appends them to the loader through reflection, using one of three
 * platform-specific installers. Extraction is skipped for any dex whose CRC matches the one stored
 * in SharedPreferences from an earlier run. The reflective helpers search the class hierarchy and
 * force access before reading or growing private arrays.
 */
package app.tinker.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.obrevo.mobile.annotation.JDXSTRP;
import com.obrevo.mobile.annotation.JXCStub;

import dalvik.system.DexFile;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

@JDXSTRP
public final class MultiDexInstaller {

    /**
     * Computed once at class load from java.vm.version. For example, "2.1.0" gives major 2 and
     * minor 1, which counts as capable, while "1.6.0" does not.
     */
    private static final boolean VM_HAS_MULTIDEX = isVmMultidexCapable(System.getProperty("java.vm.version"));
    /**
     * install only warns, and still proceeds, on SDK levels above this.
     */
    private static final int MULTIDEX_NATIVE_MAX_SDK = 20;
    /**
     * classes.dex is the platform's own primary dex, so extraction starts at classes2.dex.
     */
    private static final int FIRST_DEX_INDEX = 2;
    private static final String SECONDARY_DEX_DIR = "dx_secondary-dexes";
    /* The set of installed APKs for which all dex files have been loaded. */
    private static final Set<String> installedApks = new HashSet<>();
    private static final String PREFS_NAME = "dx_multidex.version";
    /**
     * Stored keys take the form "crc_2", "crc_3" and so on, one per dex index.
     */
    private static final String CRC_KEY_PREFIX = "crc";
    private static final int VERSION_ONE = 1;
    /**
     * The numeric value of Context.MODE_MULTI_PROCESS, so several processes see the same stored
     * CRCs.
     */
    private static final int PREFS_MODE_MULTI_PROCESS = 4;//Context#MODE_MULTI_PROCESS
    static final String logTag = "DDXX_MultiDex";
    /**
     * Looked up reflectively so applyEditor can use Editor.apply where it exists and fall back to
     * commit where it does not.
     */
    private static Method applyMethod;

    static {
        try {
            applyMethod = SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException e) {
            applyMethod = null;
        }
    }

    private MultiDexInstaller() {
    }

    @JXCStub
    private static long getStoredCrc(SharedPreferences prefs, int index) {
        // Returns -1 for an index with no stored CRC.
        return prefs.getLong(String.format("%s_%d", CRC_KEY_PREFIX, index), -1);
    }

    @JXCStub
    private static SharedPreferences getPrefs(Context context) {
        // SDK levels below 11 get mode 0 instead of the multi-process flag.
        final int mode = Build.VERSION.SDK_INT < 11 ? 0 : PREFS_MODE_MULTI_PROCESS;
        return context.getSharedPreferences(PREFS_NAME, mode);
    }

    @JXCStub
    private static List<File> extractSecondaryDexes(String sourceDir, File outputDir, Context context) throws IOException {
        // Walks classesN.dex from index 2 upward and stops at the first missing index, so a gap
        // ends the scan. The output path of every found dex is added to the list even when
        // unchanged; only dexes whose CRC differs from the stored one are rewritten. For source
        // "base.apk" at index 2, the output is "base.apk_classes2.dex.zip".
        int index = FIRST_DEX_INDEX;
        final ZipFile apk = new ZipFile(sourceDir);
        List<File> files;
        String classesDex;
        ZipEntry dexEntry;
        File outPath;
        long newCrc;
        long oldCrc;
        String sdName;
        ZipOutputStream zos;
        InputStream is;
        byte[] buffer;
        int length;

        files = new ArrayList<>();
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        final SharedPreferences prefs = getPrefs(context);
        while (true) {
            classesDex = String.format("classes%d.dex", index);
            dexEntry = apk.getEntry(classesDex);
            if (dexEntry == null) {
                break;
            }
            newCrc = dexEntry.getCrc();
            oldCrc = getStoredCrc(prefs, index);
            Log.i(logTag, "OLD_CRC:" + Long.toHexString(oldCrc));
            Log.i(logTag, "NEW_CRC:" + Long.toHexString(newCrc));
            sdName = String.format("%s_%s.zip", new File(sourceDir).getName(), classesDex);
            outPath = new File(outputDir, sdName);
            files.add(outPath);
            if (newCrc != oldCrc) {
                is = apk.getInputStream(dexEntry);
                String dexName = String.format("%s_%s.dex", new File(sourceDir).getName(), classesDex);
                File dex = new File(dexName);
                if (dex.exists()) {
                    dex.delete();
                }
                // Writing to a temp file in the same directory and renaming afterwards means
                // outPath only ever receives a fully written zip.
                final File extractedFile = File.createTempFile("classes", ".zip", outputDir);
                Log.i(logTag, "Extracting " + extractedFile.getPath());
                try {
                    zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(extractedFile)));
                    try {
                        // The dex is stored under the entry name classes.dex, the name the
                        // platform's dex loaders read from inside a zip.
                        ZipEntry classesDexEntry = new ZipEntry("classes.dex");
                        classesDexEntry.setTime(dexEntry.getTime());
                        zos.putNextEntry(classesDexEntry);

                        buffer = new byte[1024];


                        while (true) {
                            length = is.read(buffer);
                            if (length == -1) {
                                break;
                            }
                            zos.write(buffer, 0, length);
                        }


                        zos.closeEntry();
                    } finally {
                        zos.close();
                    }

                    if (!extractedFile.renameTo(outPath)) {
                        throw new IOException("Failed to rename \"" + extractedFile.getAbsolutePath() + "\" to \"" + outPath + "\"");
                    }
                    // The CRC is recorded only after the rename succeeds, so a failed extraction
                    // is retried on the next run.
                    storeCrc(prefs, newCrc, index);
                } finally {
                    is.close();
                    // After a successful rename the temp path no longer exists and this delete
                    // does nothing; after a failure it removes the leftover.
                    extractedFile.delete();
                }
            }
            ++index;
        }
        apk.close();
        return files;
    }

    @JXCStub
    public static void install(Context context, ClassLoader classLoader, String file) {
        // The APK path is added to installedApks before extraction, so a failed install is not
        // retried for that path in the same process. Any failure is logged and rethrown as a
        // RuntimeException carrying the original message.
        Log.i(logTag, "install");
        String msg;
        if (VM_HAS_MULTIDEX) {
            msg = "VM has multidex support, MultiDex support library is disabled.";
        } else if (Build.VERSION.SDK_INT < 4) { //Android 1.6
            throw new RuntimeException("Multi dex installation failed. SDK "
                    + Build.VERSION.SDK_INT
                    + " is unsupported. Min SDK version is 4.");
        } else {
            try {
                synchronized (installedApks) {
                    if (installedApks.contains(file)) {
                        return;
                    }
                    installedApks.add(file);
                    if (Build.VERSION.SDK_INT > MULTIDEX_NATIVE_MAX_SDK) {
                        Log.w(logTag, "MultiDex is not guaranteed to work in SDK version "
                                + Build.VERSION.SDK_INT
                                + ": SDK version higher than "
                                + MULTIDEX_NATIVE_MAX_SDK
                                + " should be backed by "
                                + "runtime with built-in multidex capabilty but it's not the "
                                + "case here: java.vm.version=\""
                                + System.getProperty("java.vm.version")
                                + "\"");
                    }

                    File dexDir = new File(context.getFilesDir(), SECONDARY_DEX_DIR);
                    List<File> files = extractSecondaryDexes(file, dexDir, context);
                    Log.i(logTag, String.format("load found %d secondary dex files", files.size()));
                    installSecondaryDexes(classLoader, dexDir, files);
                    msg = "install done";
                }
            } catch (Exception e) {
                Log.e(logTag, "Multidex installation failure", e);
                throw new RuntimeException("Multi dex installation failed (" + e.getMessage() + ").");
            }
        }
        Log.i(logTag, msg);
    }

    @JXCStub
    private static void applyEditor(SharedPreferences.Editor editor) {
        // Reflection failures while calling apply fall through to the synchronous commit, so the
        // CRC is saved either way.
        if (applyMethod != null) {
            try {
                applyMethod.invoke(editor);
                return;
            } catch (InvocationTargetException unused) {
                // fall through
            } catch (IllegalAccessException unused) {
                // fall through
            }
        }
        editor.commit();
    }

    @JXCStub
    private static void storeCrc(SharedPreferences prefs, long crc, int index) {
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(String.format("%s_%d", CRC_KEY_PREFIX, index), crc);
        applyEditor(edit);
    }

    @JXCStub
    private static void installSecondaryDexes(ClassLoader loader, File dexDir, List<File> files) throws IOException, IllegalArgumentException, IllegalAccessException, NoSuchFieldException, InvocationTargetException, NoSuchMethodException {
        // An empty list skips reflection entirely. Otherwise SDK 19 and above, 14 to 18, and below
        // 14 each use a different loader layout.
        if (!files.isEmpty()) {
            if (Build.VERSION.SDK_INT >= 19) {
                KitKatInstaller.installWithSuppressed(loader, files, dexDir);
            } else if (Build.VERSION.SDK_INT >= 14) {
                IceCreamSandwichInstaller.installElements(loader, files, dexDir);
            } else {
                PreIceCreamInstaller.installViaPathField(loader, files);
            }

        }
    }

    @JXCStub
    private static boolean isVmMultidexCapable(String versionString) {
        boolean isMultidexCapable = false;
        if (versionString != null) {
            Matcher matcher = Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?")
                    .matcher(versionString);
            if (matcher.matches()) {
                try {
                    int major = Integer.parseInt(matcher.group(1));
                    int minor = Integer.parseInt(matcher.group(2));
                    isMultidexCapable = major > 2
                            || major == 2
                            && minor >= VERSION_ONE;
                } catch (NumberFormatException e) {
                    // Ignore it, isMultidexCapable is false
                }
            }
        }
        Log.i(logTag, "VM with version " + versionString
                + (isMultidexCapable ?
                " has multidex support" :
                " does not have multidex support"));
        return isMultidexCapable;
    }

    @JXCStub
    private static Field findField(Object instance, String name) throws NoSuchFieldException {
        // Searches the instance's class first, then each superclass, and returns the first
        // declared field with that name after making it accessible.
        for (Class<?> clazz = instance.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(name);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                return field;
            } catch (NoSuchFieldException e) {
                // ignore and search next
            }
        }
        throw new NoSuchFieldException("Field " + name + " not found in " + instance.getClass());
    }

    @JXCStub
    private static Method findMethod(Object instance, String name, Class<?>... parameterTypes) throws NoSuchMethodException {
        // Same upward search as findField, but the parameter types must match the declared method
        // exactly.
        for (Class<?> clazz = instance.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Method method = clazz.getDeclaredMethod(name, parameterTypes);

                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }

                return method;
            } catch (NoSuchMethodException e) {
                // ignore and search next
            }
        }

        throw new NoSuchMethodException("Method "
                + name
                + " with parameters "
                + Arrays.asList(parameterTypes)
                + " not found in " + instance.getClass());
    }

    @JXCStub
    private static void expandFieldArray(Object instance, String fieldName, Object[] extraElements) throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException {
        // Builds a new array of the field's own component type, with the original elements first
        // and the extras after. The appended dexes are therefore searched after the ones already
        // loaded. For example, 3 existing plus 2 extra gives a length of 5.
        Field jlrField = findField(instance, fieldName);
        Object[] original = (Object[]) jlrField.get(instance);
        Object[] combined = (Object[]) Array.newInstance(
                original.getClass().getComponentType(), original.length + extraElements.length);
        System.arraycopy(original, 0, combined, 0, original.length);
        System.arraycopy(extraElements, 0, combined, original.length, extraElements.length);
        jlrField.set(instance, combined);
    }


    /**
     * Installer for platform versions 4 to 13.
     * iceCreamSandwich is 14
     */
    @JDXSTRP
    static final class PreIceCreamInstaller {

        private PreIceCreamInstaller() {
        }

        /**
         * Appends the dex zip files to the class loader's colon separated path field
         * and to its mPaths, mFiles, mZips and mDexs arrays.
         *
         * @param classLoader class loader whose path fields are extended
         * @param files       list of dex zip files to be added
         * @throws IllegalArgumentException
         * @throws IllegalAccessException
         * @throws NoSuchFieldException
         */
        @JXCStub
        private static void installViaPathField(ClassLoader classLoader, List<File> files) throws IOException, IllegalArgumentException, IllegalAccessException, NoSuchFieldException {
            // Grows five parallel structures in step: the colon-separated path string and the
            // mPaths, mFiles, mZips and mDexs arrays. Each new file takes the same index in every
            // one.
            Field pathField;
            int extraSize = files.size();
            StringBuilder path;
            String[] extraPaths;
            File[] extraFiles;
            ZipFile[] extraZips;
            DexFile[] extraDexs;
            int extraIndex;
            ListIterator<File> iterator;
            File file;
            String name;

            pathField = findField(classLoader, "path");
            path = new StringBuilder((String) pathField.get(classLoader));
            extraPaths = new String[extraSize];
            extraFiles = new File[extraSize];
            extraZips = new ZipFile[extraSize];
            extraDexs = new DexFile[extraSize];
            for (iterator = files.listIterator(); iterator.hasNext(); ) {
                file = iterator.next();
                name = file.getAbsolutePath();
                path.append(':').append(name);
                // Right after next(), previousIndex() is the index of the element just returned,
                // starting at 0.
                extraIndex = iterator.previousIndex();
                extraPaths[extraIndex] = name;
                extraFiles[extraIndex] = file;
                extraZips[extraIndex] = new ZipFile(file);
                // The optimized dex is written beside the zip, at its absolute path plus ".dex".
                extraDexs[extraIndex] = DexFile.loadDex(name, name + ".dex", 0);
            }
            pathField.set(classLoader, path.toString());
            expandFieldArray(classLoader, "mPaths", extraPaths);
            expandFieldArray(classLoader, "mFiles", extraFiles);
            expandFieldArray(classLoader, "mZips", extraZips);
            expandFieldArray(classLoader, "mDexs", extraDexs);
        }
    }

    /**
     * Installer for platform versions 14, 15, 16, 17 and 18.
     */
    @JDXSTRP
    static final class IceCreamSandwichInstaller {

        private IceCreamSandwichInstaller() {
        }

        /**
         * Invokes {@code makeDexElements} on the given DexPathList.
         */
        @JXCStub
        private static Object[] makeElements(Object dexPathList, ArrayList<File> files, File optimizedDirectory) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Uses the two-argument makeDexElements(ArrayList, File) form found on these platform
            // levels.
            Method makeDexElements = findMethod(dexPathList, "makeDexElements", ArrayList.class, File.class);
            return (Object[]) makeDexElements.invoke(dexPathList, files, optimizedDirectory);
        }

        @JXCStub
        private static void installElements(ClassLoader loader, List<File> files, File dexOptDir) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
            Object dexPathList;
            Object[] extraElements;
            Field pathListField;

            // Reads the loader's pathList object, builds elements for the new files, and appends
            // them to its dexElements array.
            pathListField = findField(loader, "pathList");
            dexPathList = pathListField.get(loader);
            extraElements = makeElements(dexPathList, new ArrayList<File>(files), dexOptDir);
            expandFieldArray(dexPathList, "dexElements", extraElements);
        }
    }

    /**
     * Installer for platform versions 19 and above.
     */
    @JDXSTRP
    static final class KitKatInstaller {

        private KitKatInstaller() {
        }

        /**
         * Invokes {@code makeDexElements} on the given DexPathList, collecting suppressed exceptions.
         */
        @JXCStub
        private static Object[] makeElementsWithErrors(Object dexPathList, ArrayList<File> files, File optimizedDirectory, ArrayList<IOException> suppressedExceptions) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Uses the three-argument makeDexElements form, which collects per-file IOExceptions
            // into the given list instead of throwing.
            Method makeDexElements = findMethod(dexPathList, "makeDexElements", ArrayList.class, File.class, ArrayList.class);
            return (Object[]) makeDexElements.invoke(dexPathList, files, optimizedDirectory, suppressedExceptions);
        }

        @JXCStub
        private static void installWithSuppressed(ClassLoader loader, List<File> files, File dexOptDir) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
            Object dexPathList;
            ArrayList<IOException> suppressedExceptions;
            Object[] extraElements;
            Field suppsField;
            IOException[] suppressedArray;
            IOException[] combined;

            // The elements are appended first; any exceptions collected while building them are
            // then logged and merged into the list's dexElementsSuppressedExceptions.
            Field pathListField = findField(loader, "pathList");
            dexPathList = pathListField.get(loader);
            suppressedExceptions = new ArrayList<IOException>();
            extraElements = makeElementsWithErrors(dexPathList,
                    new ArrayList<File>(files),
                    dexOptDir,
                    suppressedExceptions);

            expandFieldArray(dexPathList, "dexElements", extraElements);
            if (suppressedExceptions.size() > 0) {
                for (IOException e : suppressedExceptions) {
                    Log.w(logTag, "Exception in makeDexElement", e);
                }
                suppsField = findField(dexPathList, "dexElementsSuppressedExceptions");
                suppressedArray = (IOException[]) suppsField.get(dexPathList);
                if (suppressedArray == null) {
                    // With no previous array, the new exceptions become the whole array.
                    combined = suppressedExceptions.toArray(
                            new IOException[suppressedExceptions.size()]);
                } else {
                    // progress (1): Create a new array
                    combined = new IOException[suppressedExceptions.size() + suppressedArray.length];
                    // The new exceptions fill the front of the array, and the previous ones are
                    // copied in after them.
                    suppressedExceptions.toArray(combined);
                    // progress (2): And add its previous contents
                    System.arraycopy(suppressedArray, 0, combined, suppressedExceptions.size(), suppressedArray.length);
                }
                suppsField.set(dexPathList, combined);
            }
        }
    }
}
