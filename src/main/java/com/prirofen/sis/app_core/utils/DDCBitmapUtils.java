/*
 * Static helpers that resize a bitmap to exact pixel dimensions and encode bitmaps to byte arrays.
 * They produce either lossless PNG, or a PNG that is re-encoded as JPEG to shrink it toward a size
 * limit in kilobytes.
 */
package com.prirofen.sis.app_core.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.github.galnobex.utils.kt.LoggerKt;

import java.io.ByteArrayOutputStream;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

/**
 * 对图片处理的函数合集
 */
public class DDCBitmapUtils {

    public DDCBitmapUtils() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
    }

    // 缩放到指定的宽高
    public static Bitmap scaleBitmap(Bitmap bitmap, double newWidth, double newHeight) {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        // Each axis scales by target over source, so a 200x100 bitmap with a 100x100 target gets
        // factors 0.5 and 1.0 and comes out 100x100. The aspect ratio is not kept.
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
    }


    public static byte[] compressToSize(Bitmap bitmap, int sizeLimit){
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first attempt is PNG, and if it already fits the PNG bytes are returned without any
        // JPEG encoding.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        LoggerKt.d("图片原大小:"+ baos.toByteArray().length);
        int quality = 100;
        int fugitiveInt = 0;
        // sizeLimit is in kilobytes, so 200 means 204800 bytes. Each pass re-encodes as JPEG one
        // quality step lower. When quality drops below 0 it restarts at 100, and the third restart
        // breaks the loop after at most 303 encodes. The last output is returned even if it is
        // still too large.
        while (baos.toByteArray().length > sizeLimit * 1024) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality--;
            //质量降到0以下时从100重新开始，最多三轮
            if (quality < 0){
                fugitiveInt++;
                quality = 100;
            }

            if (fugitiveInt > 2)
                break;
        }

        LoggerKt.d("图片原大小:"+baos.toByteArray().length);
        return baos.toByteArray();
    }

    public static byte[] bitmapToPngBytes(Bitmap bitmap){
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        return bos.toByteArray();
    }

}
