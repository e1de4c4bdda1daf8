/*
 * Routes taps on links in a TextView: URL links open in the given WebFragment, or through
 * Util.openWebView when there is none, and other clickable spans run their own onClick.
 */
package com.dorrevik.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dorrevik.fragment.WebFragment;
import com.dorrevik.util.Util;

/**
 * 使TextView内的文字链接可以接受点击事件
 * 
 */
public final class LinkTouchMethod extends LinkMovementMethod {

	public WebFragment fragment = null;
	
	public LinkTouchMethod(WebFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        // DOWN on a link is consumed without acting so that the matching UP is delivered; only UP
        // triggers the link.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
        	  int x = (int) event.getX();
              int y = (int) event.getY();
              // Converts the touch point to layout coordinates and then to a character offset,
              // e.g. x 120 with 20 px left padding and no scroll becomes 100.
              x -= widget.getTotalPaddingLeft();
              y -= widget.getTotalPaddingTop();
              x += widget.getScrollX();
              y += widget.getScrollY();
              Layout layout = widget.getLayout();
              int line = layout.getLineForVertical(y);
              int off = layout.getOffsetForHorizontal(line, x);
              // URLSpan is checked first because it is also a ClickableSpan, and this way its link
              // is taken over instead of running its own onClick.
              URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
              if (link.length != 0) {
            	  if (action == MotionEvent.ACTION_UP) {
            		  URLSpan url = link[0];
                      if (fragment != null){
                    	  fragment.loadUrl("", url.getURL(), "");	
                      }else{
                    	  Util.openWebView(widget.getContext(), url.getURL(), "");
                      }
            	  }
          		  return true;
              }
              
              ClickableSpan[] clickables = buffer.getSpans(off, off, ClickableSpan.class);
              if (clickables.length != 0){
            	  if (action == MotionEvent.ACTION_UP) {
            		  clickables[0].onClick(widget);  
            	  }
            	  return true;
              }
              // With no span under the touch, the selection is cleared and false is returned, so
              // the event is not consumed.
              Selection.removeSelection(buffer);
        }
        return false;
    }
}
