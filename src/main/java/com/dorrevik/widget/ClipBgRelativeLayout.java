/*
 * A RelativeLayout whose background is a rounded-corner crop of a source bitmap, fitted to the
 * view's aspect ratio and to the screen width. The source is set with setSourceBitmap, and the
 * background is rebuilt only in onSizeChanged. A bitmap set after the last size change is
 * therefore not applied until the size changes again. recycleBitmaps frees both the source and the
 * clipped bitmap, and the owner calls it.
 */
package com.dorrevik.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;
import com.dorrevik.widget.vollyextend.BitmapClipper;

public class ClipBgRelativeLayout extends RelativeLayout {

    private Bitmap sourceBitmap;

    /**
     * Last clipped bitmap used as the background; it is recycled before being replaced, unless it
     * is the source bitmap itself.
     */
    private Bitmap drawedBitmap;

    private int borderRadius = 0;

    private int screenWidth = 0;

    private int screenHeight = 0;


    private ClipBgRelativeLayout(Context context) {
        super(context);
        initSize();
    }

    public ClipBgRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSize();
    }

    public ClipBgRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSize();
    }

    public ClipBgRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initSize();
    }

    private void initSize() {
        Resources resources = getResources();
        // The corner radius comes from a dimension resource and is truncated to whole pixels.
        float radius = resources.getDimension(ResourceIds.DimenRes.clipBgRadius);
        borderRadius = (int) radius;

        screenWidth = Util.getScreenWidth(getContext());
        screenHeight = Util.getScreenHeight(getContext());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sourceBitmap == null || w == 0 || h == 0)
            return;

        if (w != oldw || h != oldh) {

            if (drawedBitmap != null && !drawedBitmap.isRecycled() && drawedBitmap != sourceBitmap)
                drawedBitmap.recycle();

            int width = sourceBitmap.getWidth();


            // The height keeps the view's aspect ratio at the source width: a 1080-wide source in
            // a 540 by 300 view gives 1080 * 300 / 540 = 600.
            int height = sourceBitmap.getWidth() * h / w;


            // When the result is wider than the screen, both sides are scaled down: with a 720
            // screen, 1080 by 600 becomes 720 by 400, still 1.8 to 1 like the view.
            if (width > screenWidth) {
                height = screenWidth * height / width;
                width = screenWidth;
            }

            drawedBitmap =
                    BitmapClipper.clip(347120, sourceBitmap, width, height,
                            this.borderRadius, false);

            BitmapDrawable background = new BitmapDrawable(getResources(), drawedBitmap);
            // setBackground exists only from Jelly Bean on; older versions use
            // setBackgroundDrawable.
            if (Util.hasJellyBean()) {
                setBackground(background);
            } else {
                setBackgroundDrawable(background);
            }
        }
    }

    public final void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }

    /**
     * Repeats the rebuild done in onSizeChanged for the same arguments.
     */
    private void updateBackground(int w, int h, int oldw, int oldh) {
        if (sourceBitmap == null || w == 0 || h == 0)
            return;

        if (w != oldw || h != oldh) {

            if (drawedBitmap != null && !drawedBitmap.isRecycled() && drawedBitmap != sourceBitmap)
                drawedBitmap.recycle();

            int width = sourceBitmap.getWidth();


            int height = sourceBitmap.getWidth() * h / w;

            if (width > screenWidth) {
                height = screenWidth * height / width;
                width = screenWidth;
            }

            drawedBitmap =
                    BitmapClipper.clip(347120, sourceBitmap, width, height,
                            this.borderRadius, false);

            BitmapDrawable background = new BitmapDrawable(getResources(), drawedBitmap);
            if (Util.hasJellyBean()) {
                setBackground(background);
            } else {
                setBackgroundDrawable(background);
            }
        }
    }

    /**
     * Recycles without clearing the fields; the isRecycled checks let repeated calls pass without
     * error.
     */
    public final void recycleBitmaps() {
        if (sourceBitmap != null && !sourceBitmap.isRecycled())
            sourceBitmap.recycle();

        if (drawedBitmap != null && !drawedBitmap.isRecycled())
            drawedBitmap.recycle();
    }
}
