/*
 * A Volley NetworkImageView subclass that shows every bitmap with rounded corners. The corner
 * radius comes from a dimension resource read in the constructor. Network bitmaps are cached under
 * the image URL and resource bitmaps under the resource id as a string, both in the shared
 * BitmapCache, so later calls for the same key reuse the rounded bitmap without rounding again.
 */
package com.dorrevik.widget.vollyextend;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;
import com.dorrevik.util.ResourceIds;

/**
 * 
 * 圆角的NetworkImageView
 * 
 * 
 */
public class RoundNetworkImageView extends NetworkImageView {

	private int cornerStyle;
	private int cornerRadius;//圆角大小
	private int borderWidth;

	@SuppressWarnings("unused")
	private Bitmap placeholderBitmap;
	private RoundNetworkImageView(Context context) {
		super(context);
	}

	public RoundNetworkImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// getDimension returns pixels as a float and the cast truncates them, so 8.6px becomes a
		// radius of 8.
		cornerRadius = (int) getResources().getDimension(ResourceIds.dimen.corner_radius);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		// 如果背景图片为空,直接返回
		if (bm == null) {
			// A null bitmap is ignored, so the view keeps whatever image it already shows.
			return;
		}
		// When the cache already holds an entry for the current URL, that entry is shown and the
		// passed bitmap is not used.
		Bitmap rounded = BitmapCache.get(getImageURL());
		if (rounded == null) {
			rounded = BitmapRounder.toRoundCorner(bm, cornerRadius);
			BitmapCache.put(getImageURL(), rounded);
		}
		super.setImageBitmap(rounded);
	}

	@Override
	public void setImageResource(int resId) {
		// 如果背景图片为空,直接返回
		if (resId <= 0) {
			return;
		}

		// The key is the id in decimal, so resource id 42 is cached under "42".
		Bitmap bitmap = BitmapCache.get(resId + "");
		if (bitmap == null) {
			Resources res = getResources();
			Bitmap bm = BitmapFactory.decodeResource(res, resId);
			// If decoding fails, bitmap stays null and super.setImageBitmap(null) below clears the
			// view.
			if (bm != null) {
				bitmap = BitmapRounder.toRoundCorner(bm, cornerRadius);
			}
		}

		if (bitmap != null) {
			// A bitmap taken from the cache is stored again under the same key.
			BitmapCache.put(resId + "", bitmap);
		}

		super.setImageBitmap(bitmap);
	}
}
