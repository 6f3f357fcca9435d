package com.pelmelix.sg.shadows;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Implementation;

import java.io.File;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part of ARouter's start: on a device it lists the route classes in the app's dex files; here
 * there is no dex, so it lists them from the class folder the app runs from.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        // Dots become slashes to find the package's folder on the class path. If there is no such
        // folder, the result is an empty set.
        URL folder = ShadowClassUtils.class.getClassLoader().getResource(packageName.replace('.', '/'));
        File[] files = folder == null ? null : new File(folder.toURI()).listFiles();
        if (files != null) {
            for (File file : files) {
                // Only .class files directly in the folder are listed; subfolders are not
                // searched.
                if (file.getName().endsWith(".class")) {
                    // The ".class" suffix is 6 characters, so "Foo.class" becomes packageName +
                    // ".Foo".
                    names.add(packageName + "." + file.getName().substring(0, file.getName().length() - 6));
                }
            }
        }
        return names;
    }
}
