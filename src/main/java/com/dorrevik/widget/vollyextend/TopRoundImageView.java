/*
 * Draws the image with only its top two corners rounded. The top radii come from the same
 * dimension resource and the bottom radii stay 0. onDraw takes the current BitmapDrawable's bitmap
 * and wraps it in a clamped BitmapShader scaled to cover the view. It then paints a RoundRectShape
 * at the view's size with that shader instead of calling ImageView's own drawing. Each public
 * constructor also turns on a hardware layer.
 */
package com.dorrevik.widget.vollyextend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;
import com.dorrevik.util.ResourceIds;

/**
 * 顶部圆角的图片控件
 * 
 * 
 */
public class TopRoundImageView extends NetworkImageView {
	private Bitmap bitmap;
	private float topLeftRadius = 0;
	private float topRightRadius = 0;
	private float bottomRightRadius = 0;
	private float bottomLeftRadius = 0;
	private BitmapShader bitmapShader;
	private final Paint paint = new Paint();
	private RoundRectShape roundRectShape;
	private int radiusPx;
	private TopRoundImageView(Context context) {
		super(context);
		setLayerType(LAYER_TYPE_HARDWARE, null);
	}

	public TopRoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayerType(LAYER_TYPE_HARDWARE, null);
		initShape();
	}

	public TopRoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setLayerType(LAYER_TYPE_HARDWARE, null);
		initShape();
	}

	private void initShape() {
		// 设置圆角
		radiusPx = (int) getResources().getDimension(ResourceIds.dimen.corner_radius);
		topLeftRadius = radiusPx;
		topRightRadius = radiusPx;
		// The array holds an x,y radius pair per corner, going clockwise from top-left; a radius
		// of 10 gives {10,10,10,10,0,0,0,0}.
		roundRectShape = new RoundRectShape(new float[] { topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
				bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius }, null, null);
	}
	
	/**
	 * onDraw only reads roundRectShape, so radii changed through the setters take effect only
	 * after this rebuilds the shape.
	 */
	private void updateShape() {
		// 设置圆角
		roundRectShape = new RoundRectShape(new float[] { topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
				bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius }, null, null);
	}
	@Override
	protected void onDraw(Canvas canvas) {
		if (this.getDrawable() != null) {
			// The cast requires a BitmapDrawable; any other drawable type throws
			// ClassCastException.
			bitmap = ((BitmapDrawable) this.getDrawable()).getBitmap();
			if(bitmap == null){
				return;
			}
			
			bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			// The larger ratio makes the bitmap cover both axes. For a 200x100 view and a 100x100
			// bitmap, max(2, 1) = 2, so the bitmap is drawn 200x200 from the top-left and its
			// lower half falls outside the view.
			float scale = Math.max(this.getWidth() * 1.0f / bitmap.getWidth(), this.getHeight() * 1.0f / bitmap.getHeight());

			Matrix matrix = new Matrix();
			matrix.setScale(scale, scale);
			bitmapShader.setLocalMatrix(matrix);
		}

		// With no drawable, the shader from the previous draw is reused; before any bitmap has
		// been drawn it is null and the shape is filled with the plain paint colour.
		paint.setAntiAlias(true);
		paint.setShader(bitmapShader);
		// Resized on every draw so the shape follows the current view size.
		roundRectShape.resize(this.getWidth() * 1.0f, this.getHeight() * 1.0f);
		roundRectShape.draw(canvas, paint);
	}

	private float getTopLeftRadius() {
		return topLeftRadius;
	}

	private void setTopLeftRadius(float topLeftRadius) {
		this.topLeftRadius = topLeftRadius;
	}

	private float getTopRightRadius() {
		return topRightRadius;
	}

	private void setTopRightRadius(float topRightRadius) {
		this.topRightRadius = topRightRadius;
	}

	private float getBottomRightRadius() {
		return bottomRightRadius;
	}

	private void setBottomRightRadius(float bottomRightRadius) {
		this.bottomRightRadius = bottomRightRadius;
	}

	private float getBottomLeftRadius() {
		return bottomLeftRadius;
	}

	private void setBottomLeftRadius(float bottomLeftRadius) {
		this.bottomLeftRadius = bottomLeftRadius;
	}
}
