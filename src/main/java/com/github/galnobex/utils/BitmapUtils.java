/*
 * Static helpers that move bitmaps between files, the network and byte arrays. saveBitmap first
 * makes sure the output directory exists through ensureDirectory, then writes a PNG.
 * downloadBitmap pulls the whole response into memory through copyStream before decoding it.
 * Failures are printed and returned as null instead of being thrown.
 */
package com.github.galnobex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Faeb3033a;

public class BitmapUtils {
    public BitmapUtils() {
        if (this == null) {
            Faeb3033a.access$0();
        }
        Exist.started();
    }

    /**
     * Returns the absolute path of the written file, or null if opening or writing fails; an
     * existing file with the same name is overwritten. PNG is lossless, so Android ignores the
     * quality value 100.
     */
    public static String saveBitmap(Bitmap bitmap, String filename, String outDir) {
        if (0 != 0) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The directory result is not checked here; if the directory is missing, the
        // FileOutputStream constructor throws FileNotFoundException and the method returns null.
        String dir = ensureDirectory(outDir);
        File file = new File(dir, filename);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e2) {
            e2.printStackTrace();
            return null;
        }
    }

    /**
     * Creates any missing parent directories and logs whether mkdirs worked, but returns the input
     * path unchanged either way, so a caller only sees a failure when it tries to write.
     */
    private static String ensureDirectory(String dir) {
        if (0 != 0) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        File outDir = new File(dir);
        if (!outDir.exists()) {
            boolean mkdir = outDir.mkdirs();
            Log.d("BitmapUtils", "file is " + mkdir);
            return dir;
        }
        return dir;
    }

    /**
     * Returns null when the URL is malformed or reading fails (MalformedURLException is an
     * IOException), and also when BitmapFactory cannot decode the bytes.
     */
    public static Bitmap downloadBitmap(String imageUrl) {
        if (0 != 0) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new URL(imageUrl).openStream(), 1024);
            ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            BufferedOutputStream out = new BufferedOutputStream(dataStream, 1024);
            copyStream(in, out);
            // Flushing moves the last buffered bytes into dataStream; without it, up to 1024
            // trailing bytes could be missing from the array.
            out.flush();
            byte[] data = dataStream.toByteArray();
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1 at end of stream; neither stream is closed
     * here.
     */
    private static void copyStream(InputStream is, OutputStream os) throws IOException {
        if (0 != 0) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        byte[] bytes = new byte[1024];
        while (true) {
            int read = is.read(bytes);
            if (read == -1) {
                return;
            }
            os.write(bytes, 0, read);
        }
    }

    // Crops the bitmap to a square from its top-left corner and encodes it as JPEG.
    public static byte[] bitmapToByteArray(Bitmap bitmap, boolean needRecycle) {
        if (0 != 0) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        int width;
        int width2;
        // The side of the square is the shorter dimension: both 300x500 and 500x300 give 300, and
        // the region (0,0)-(300,300) is copied.
        if (bitmap.getHeight() > bitmap.getWidth()) {
            width = bitmap.getWidth();
            width2 = bitmap.getWidth();
        } else {
            width = bitmap.getHeight();
            width2 = bitmap.getHeight();
        }
        Bitmap croppedBitmap = Bitmap.createBitmap(width, width2, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(croppedBitmap);
        Rect srcRect = new Rect(0, 0, width, width2);
        canvas.drawBitmap(bitmap, srcRect, new Rect(0, 0, width, width2), null);
        // The source is recycled only after drawBitmap has copied its pixels; when needRecycle is
        // true, the caller must not use it afterwards.
        if (needRecycle) {
            bitmap.recycle();
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        croppedBitmap.recycle();
        byte[] bytes = stream.toByteArray();
        try {
            stream.close();
        } catch (Exception e) {
            Log.d("xiaoming", "bmpToByteArray:" + e.getMessage());
        }
        return bytes;
    }
}
