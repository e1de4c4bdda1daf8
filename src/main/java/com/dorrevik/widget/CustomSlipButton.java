/*
 * A two-state slider drawn as a thumb bitmap over a sliding window of a background bitmap, with
 * the view sized to the thumb. onTouch follows a drag that starts on the thumb. The finger
 * position sets the state while moving and on release, and horizontal fling speed sets it for any
 * other action. updateSliderPosition turns the state and drag position into the left edge of the
 * background window that onDraw copies. Listener callbacks fire on each state change during touch
 * and on every setChecked call, once setOnToggleListener has been called.
 */
package com.dorrevik.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.dorrevik.util.ResourceIds;

public class CustomSlipButton extends View implements View.OnTouchListener {
    /**
     * Never changed in this class, so the thumb is drawn at the view's top-left.
     */
    private Matrix matrix = new Matrix();

    private Paint paint = new Paint();

    /**
     * Source window into the background bitmap; its left edge moves with the state and the drag.
     */
    private Rect sliderRect;

    /**
     * Thumb-sized destination rectangle into which the background window is scaled.
     */
    private Rect thumbRect;

    private Bitmap thumbBitmap;

    private Bitmap backgroundBitmap;

    private Bitmap maskBitmap;

    private int onPosition = 0;

    private int offPosition = 0;

    private Rect onRect;

    private Rect offRect;

    private int thumbWidth = 0;


    private boolean dragging = false;

    private boolean checked = false;

    private boolean hasListener = false;

    private SlipListener listener;

    private float thumbX;

    private float downX;

    private float lastX;

    private VelocityTracker velocityTracker;


    private static final int VELOCITY_THRESHOLD = 100;


    private CustomSlipButton(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public CustomSlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int onResId = ResourceIds.DrawableRes.slipThumb;
        int bgResId = ResourceIds.DrawableRes.slipBackground;

        thumbBitmap = BitmapFactory.decodeResource(getResources(), onResId);
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), bgResId);
        maskBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds.DrawableRes.slipMask);
        thumbWidth = thumbBitmap.getWidth();

        // For a 120-pixel background and a 60-pixel mask, onPosition is 90 and offPosition is 30,
        // so onRect starts at 0 and offRect at 30: checked shows the background from x 0,
        // unchecked from x 30.
        onPosition = backgroundBitmap.getWidth() / 2 + maskBitmap.getWidth() / 2;
        offPosition = backgroundBitmap.getWidth() / 2 - maskBitmap.getWidth() / 2;

        onRect = new Rect(0, 0, onPosition, backgroundBitmap.getHeight());
        offRect = new Rect(offPosition, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
        sliderRect = new Rect(0, 0, thumbBitmap.getWidth(), backgroundBitmap.getHeight());
        thumbRect = new Rect(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());

        updateSliderPosition();
        // Runs before any listener can be set, so no callback fires for the initial state.
        setChecked(false);
        setOnTouchListener(this);
    }

    private void reattachTouchListener() {
        setOnTouchListener(this);
    }

    /**
     * Same setup as the attribute constructor, with caller-chosen thumb and background resources,
     * leaving the checked state as it is.
     */
    private void loadBitmaps(final int thumbResId, final int bgResId) {
        thumbBitmap = BitmapFactory.decodeResource(getResources(), thumbResId);
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), bgResId);
        maskBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds.DrawableRes.slipMask);
        thumbWidth = thumbBitmap.getWidth();

        onPosition = backgroundBitmap.getWidth() / 2 + maskBitmap.getWidth() / 2;
        offPosition = backgroundBitmap.getWidth() / 2 - maskBitmap.getWidth() / 2;

        onRect = new Rect(0, 0, onPosition, backgroundBitmap.getHeight());
        offRect = new Rect(offPosition, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
        sliderRect = new Rect(0, 0, thumbBitmap.getWidth(), backgroundBitmap.getHeight());
        thumbRect = new Rect(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());

        updateSliderPosition();
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
        // Notifies even when the state is unchanged.
        if (hasListener) {
            listener.onToggle(this.checked);
        }
        updateSliderPosition();
        invalidate();
    }

    private boolean isChecked() {
        return checked;
    }

    /**
     * Changes the state without a callback and without moving the slider; the window moves at the
     * next updateSliderPosition.
     */
    private void setCheckedNoNotify(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only the part of the background under sliderRect is drawn, scaled into the thumb-sized
        // rectangle.
        canvas.drawBitmap(backgroundBitmap, sliderRect, thumbRect, paint); // 绘制背景
        canvas.drawBitmap(thumbBitmap, matrix, paint); // 绘制滑块
    }


    /**
     * Measure specs are ignored; the view is exactly the size of the thumb bitmap.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(thumbBitmap.getWidth(), thumbBitmap.getHeight());
    }

    public boolean onTouch(View v, MotionEvent event) {

        // The tracker is created lazily and recycled at the end of each gesture below.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        boolean previousChecked = false;
        boolean released = false;
        switch (event.getAction()) {

            // A press outside the thumb bitmap's bounds returns false without starting a drag.
            case MotionEvent.ACTION_DOWN: if(!(event.getX() > thumbBitmap.getWidth()) && !(event.getY() > thumbBitmap.getHeight()))
            {
                dragging = true;
                downX = event.getX();
                lastX = downX;
                updateSliderPosition();
                invalidate();
                return true;
            }
            return false;

            // Every move derives the state again from the finger and notifies only when it flips.
            case MotionEvent.ACTION_MOVE: lastX = event.getX();
                boolean oldChecked = this.checked;
                updateCheckedFromX(event.getX());

                if (hasListener && oldChecked != this.checked) {
                    this.listener.onToggle(this.checked);
                }

                updateSliderPosition();
                invalidate();

                return true;
            case MotionEvent.ACTION_UP: {
                previousChecked = this.checked;
                updateCheckedFromX(event.getX());
                // released skips the fling rule below, so on release the finger position alone
                // decides.
                released = true;
            }
            break;
        }
        // any other action: decide the state by the horizontal fling velocity
        if(!released)
        {
            // Velocity is in pixels per 100 ms, so the threshold of 100 means 1000 pixels per
            // second; slower flings keep the current state.
            velocityTracker.computeCurrentVelocity(100);
            int velocity = (int)velocityTracker.getXVelocity();
            previousChecked = this.checked;
            if(velocity > VELOCITY_THRESHOLD)
                checked = true;
            else
            if(velocity < -VELOCITY_THRESHOLD)
                checked = false;
        }
        // Common end of a gesture: compare with the state before this event, notify on a change,
        // free the tracker and snap the slider.
        dragging = false;
        if(hasListener && previousChecked != this.checked)
            listener.onToggle(this.checked);
        if(velocityTracker != null)
        {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        updateSliderPosition();
        invalidate();
        return true;

    }

    private void updateCheckedFromX(float x) {
        // Half the thumb width splits the two states: with a 60-pixel thumb, x of 30 or more means
        // checked.
        if (x >= thumbWidth / 2) {
            this.checked = true;
        } else {
            this.checked = false;
        }
    }


    private void updateSliderPosition() {

        // While dragging, a finger past the thumb width pins the window at onRect.left; otherwise
        // the window sits at offPosition minus the finger x, e.g. 30 - 10 = 20.
        if (dragging) {
            if (lastX > thumbWidth) {
                thumbX = onRect.left;
            } else {
                thumbX = offPosition - lastX;
            }

        }

        // Outside a drag, or when the drag value falls outside 0 to thumbWidth (such as 30 - 40 =
        // -10), the window snaps to the position of the current state.
        if (!(dragging && thumbX >= 0 && thumbX <= thumbWidth)) {
            if (this.checked) {
                thumbX = onRect.left;
            } else {
                thumbX = offRect.left;
            }
        }

        int left = (int) thumbX;


        sliderRect.left = left;
        sliderRect.right = left + thumbWidth;
    }


    /**
     * Requires a non-null listener: hasListener is set regardless, and every callback site calls
     * the listener directly.
     */
    public final void setOnToggleListener(SlipListener listener) {
        this.listener = listener;
        this.hasListener = true;
    }

    /**
     * Interface definition for a callback to be invoked when the slip button
     * state changed. The parameter "enabled" in {@link #onToggle(boolean)} represents
     * the current on/off state of the slip button.
     */
    public interface SlipListener {

        /**
         * Called when the slipping state of slip button is changed. When the
         * parameter value of "enabled" is true, that means the slip button is in "on"
         * state. In other case slip button is in "off" state.
         *
         * @param enabled The current on/off state of the slip button.
         */
        void onToggle(boolean enabled);
    }
}
