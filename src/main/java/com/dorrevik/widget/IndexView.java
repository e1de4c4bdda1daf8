/*
 * A horizontal row of page indicator dots in which the selected dot shows one drawable and the
 * others a normal one. Changing the count or either drawable rebuilds all dot views and selects
 * the first. setCurrentIndex moves the selection by swapping the image resources of two dots.
 */
package com.dorrevik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrevik.util.ResourceIds;

public class IndexView extends LinearLayout {
    /**
     * Dot height in pixels; both constructors replace it with the 10 dp value, and it is public so
     * callers can change it before the next rebuild.
     */
    public int dotSize = 10;
    private int dotCount = 0;
    private ImageView[] dots;
    private int currentIndex = 0;
    private int selectedResId;
    private int normalResId;
    private final int defaultPadding = 5;
    private int dotPadding = 5;


    private IndexView(Context context, int initialCount, int selectedResId, int normalResId) {
        super(context);
        this.dotCount = initialCount;
        this.selectedResId = selectedResId;
        this.normalResId = normalResId;

        this.dotSize = dpToPixels(context);
        rebuildDots();
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.dotCount = 0;
        this.selectedResId = ResourceIds.DrawableRes.indexSelected;
        this.normalResId = ResourceIds.DrawableRes.indexNormal;

        this.dotSize = dpToPixels(context);

        rebuildDots();
    }

    public final void setCurrentIndex(int index) {
        if (dots == null) return;

        // Out-of-range indexes are ignored, and the current selection stays.
        if (index >= 0 && index < dots.length) {
            dots[currentIndex].setImageResource(normalResId);
            currentIndex = index;
            dots[currentIndex].setImageResource(selectedResId);
        }
    }

    private int getCurrentIndex() {
        return currentIndex;
    }

    private int getSelectedResId() {
        return selectedResId;
    }

    private void setSelectedResId(int selectedResId) {
        this.selectedResId = selectedResId;
        rebuildDots();
    }

    private int getNormalResId() {
        return normalResId;
    }

    private void setNormalResId(int normalResId) {
        this.normalResId = normalResId;
        rebuildDots();
    }

    private int getDotCount() {
        return dotCount;
    }

    public final void setDotCount(int dotCount) {
        this.dotCount = dotCount;
        rebuildDots();
    }

    private void rebuildDots() {
        // A count of zero or one leaves the row empty.
        if (dotCount <= 1) {
            this.removeAllViews();
            return;
        }

        // 5 dp of horizontal padding rounded to the nearest pixel: at density 1.5 this is 7.5 +
        // 0.5 = 8.
        dotPadding = (int) (defaultPadding * getContext().getResources().getDisplayMetrics().density + 0.5f);
        removeAllViews();
        dots = new ImageView[dotCount];

        for (int i = 0; i < dotCount; ++i) {
            ImageView dotImage = new ImageView(getContext());
            // Each dot is dotSize high and dotSize plus both paddings wide, e.g. at density 1.5 it
            // is 15 + 2 * 8 = 31 px.
            dotImage.setLayoutParams(new LayoutParams(dotSize + 2 * dotPadding, dotSize));
            dotImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            dotImage.setImageResource(normalResId);
            dotImage.setPadding(dotPadding, 0, dotPadding, 0);


            addView(dotImage);
            dots[i] = dotImage;
        }

        // select first dot
        currentIndex = 0;
        // currentIndex is reset first, so setCurrentIndex restores the normal image on dot 0
        // instead of an index from an older, possibly longer array.
        setCurrentIndex(0);
    }

    private static int dpToPixels(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // 10 dp in pixels with rounding, using the default display's density; density 3.0 gives
        // 30.
        return (int) (displayMetrics.density * 10F + 0.5F);
    }
}
