// STAND-IN for the Dorrevik SDK's floating button (com.dorrevik.widget.FloatingButton), which would outgrow its
// callers: a plain view that keeps its window position, the new-message flag and the icons handed to it.
package com.dorrevik.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.WindowManager;
import android.widget.ImageView;

public class FloatingButton extends ImageView {
    static int loadedCount = 0;
    static int failedCount = 0;
    private static WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();

    private boolean hasNewMessage;
    private final SparseArray<Bitmap> icons = new SparseArray<Bitmap>();

    public FloatingButton(Context context) {
        super(context);
    }

    public static WindowManager.LayoutParams getWindowParams() {
        return windowParams;
    }

    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    public boolean hasNewMessage() {
        return hasNewMessage;
    }

    /** 图标加载完成：保存，第一个图标直接显示 */
    void onIconLoaded(int index, Bitmap bitmap, String imageUrl) {
        if (bitmap == null) {
            return;
        }
        icons.put(index, bitmap);
        if (index == 0) {
            setImageBitmap(bitmap);
        }
    }

    public Bitmap getIcon(int index) {
        return icons.get(index);
    }
}
