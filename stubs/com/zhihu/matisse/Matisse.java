// Stands for the Matisse image picker (com.zhihu.matisse, not served): picks through Android's own picker.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    final Activity activity;
    final Fragment fragment;
    /** Application context kept to resolve picked Uris in obtainResult/obtainPathResult. */
    static Context appContext;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = (activity != null ? activity : fragment.getActivity()).getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(null, fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /**
     * The mediaTypeExclusive flag is ignored here, while Matisse stores it so its own picker can
     * keep images and videos apart.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes);
    }

    void startForResult(Intent intent, int requestCode) {
        if (activity != null) activity.startActivityForResult(intent, requestCode);
        else fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The picked Uris (several through ClipData, one through getData), at most maxSelectable, filtered. Like
     * Matisse's own screen, it tells the user when more were picked than allowed or a filter refused one.
     */
    public static List<Uri> obtainResult(Intent data) {
        return picked(data, true);
    }

    private static List<Uri> picked(Intent data, boolean tell) {
        List<Uri> uris = new ArrayList<>();
        // A null Intent gives an empty list here, whereas Matisse's obtainResult reads its result
        // extra straight from the Intent and so throws.
        if (data == null) return uris;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<Uri> result = new ArrayList<>();
        String message = null;
        for (Uri uri : uris) {
            IncapableCause cause = cause(uri);
            if (cause != null) {
                message = cause.message;
            } else if (result.size() < SelectionCreator.maxSelectable) {
                result.add(uri);
            } else {
                message = "您最多只能选择 " + SelectionCreator.maxSelectable + " 个文件";
            }
        }
        if (tell && message != null && appContext != null) {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /** Local file paths of obtainResult's Uris; content that has no file is copied to the cache dir. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : picked(data, false)) paths.add(pathOf(uri));
        return paths;
    }

    private static IncapableCause cause(Uri uri) {
        if (appContext == null) return null;
        ContentResolver resolver = appContext.getContentResolver();
        Item item = new Item(uri, resolver.getType(uri), sizeOf(uri));
        for (Filter filter : SelectionCreator.filters) {
            IncapableCause cause = filter.filter(appContext, item);
            if (cause != null) return cause;
        }
        return null;
    }

    private static long sizeOf(Uri uri) {
        if ("file".equals(uri.getScheme())) return new File(uri.getPath()).length();
        try (Cursor c = appContext.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.SIZE}, null, null, null)) {
            if (c != null && c.moveToFirst() && !c.isNull(0)) return c.getLong(0);
        } catch (RuntimeException ignored) {
        }
        return 0;
    }

    private static String pathOf(Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor c = appContext.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && !c.isNull(0)) return c.getString(0);
        } catch (RuntimeException ignored) {
        }
        File copy = new File(appContext.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()));
        try (InputStream in = appContext.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            return uri.toString();
        }
        return copy.getAbsolutePath();
    }
}
