/*
 * Draws a source bitmap into a new width×height ARGB bitmap with rounded corners, scaled to cover
 * the target and centered, as a center crop does. A shader paints the scaled source only inside a
 * rounded rectangle, so the area outside the corners stays transparent.
 */
package com.dorrevik.widget.vollyextend;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * 按目标尺寸居中裁剪并画成圆角图片.
 */
public final class BitmapClipper {

    /** 生成 width x height 的圆角图片，源图按覆盖方式缩放居中；tag 仅为调用方标识 */
    public static Bitmap clip(int tag, Bitmap source, int width, int height, int radius, boolean recycleSource) {
        if (source == null || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        int srcWidth = source.getWidth();
        int srcHeight = source.getHeight();
        // 取较大的缩放比，使源图完全覆盖目标区域
        float scale = Math.max((float) width / srcWidth, (float) height / srcHeight);
        // These offsets center the scaled image. A 100×50 source drawn into 60×60 scales by
        // max(0.6, 1.2) = 1.2 to 120×60, so dx is −30 and dy is 0, cropping 30 px from each side.
        float dx = (width - srcWidth * scale) / 2f;
        float dy = (height - srcHeight * scale) / 2f;

        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);

        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);

        // When recycleSource is true, the caller must not draw the source again.
        if (recycleSource && source != output) {
            source.recycle();
        }
        return output;
    }
}
