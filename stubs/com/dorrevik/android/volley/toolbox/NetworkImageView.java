// REPLACEMENT for the Dorrevik SDK's shaded Volley: its NetworkImageView, a com.android.volley.toolbox.NetworkImageView.
package com.dorrevik.android.volley.toolbox;

import android.content.Context;
import android.util.AttributeSet;

public class NetworkImageView extends com.android.volley.toolbox.NetworkImageView {

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** 图片地址 */
    public final String a() {
        return getImageURL();
    }
}
