/*
 * Shows a message followed by a fixed suffix string in one TextView, with each part colored by its
 * own span.
 */
package com.dorrevik.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrevik.util.ResourceIds;

@SuppressLint("ViewConstructor")
public final class ColoredMessageView extends LinearLayout {

	private ColoredMessageView(Context context, String message) {
		super(context);
		View viewContainer = LayoutInflater.from(context).inflate(ResourceIds.LayoutRes.colored_message, null);
		TextView tv = (TextView)viewContainer.findViewById(ResourceIds.IdRes.colored_message_text);
	    ForegroundColorSpan span1 = new ForegroundColorSpan(context.getResources().getColor(ResourceIds.ColorRes.message_highlight));
	    ForegroundColorSpan span2 = new ForegroundColorSpan(context.getResources().getColor(ResourceIds.ColorRes.message_suffix));
		String msgSubStr = context.getString(ResourceIds.StringRes.message_suffix);
	    // The suffix comes from a string resource; start is 0 because msg begins with message, and
	    // end is the first place the suffix text appears.
	    String msg = message + msgSubStr;
	    int start = msg.indexOf(message);
	    int end = msg.indexOf(msgSubStr);
	    SpannableStringBuilder style=new SpannableStringBuilder(msg);
        // For a 5-character message and a 4-character suffix, the highlight span covers 0 to 5 and
        // the suffix span 5 to 9; SPAN_EXCLUSIVE_INCLUSIVE extends a span to text inserted at its
        // end but not at its start.
        style.setSpan(span1,start,start + message.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(span2,end,end + msgSubStr.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (!TextUtils.isEmpty(msg)) {
	    	tv.setText(style);
	    	tv.setVisibility(View.VISIBLE);
	    } else {
	    	tv.setVisibility(View.GONE);
	    }
		this.addView(viewContainer);
	}
}
