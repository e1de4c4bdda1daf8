/*
 * A focusable popup, 185 dp wide and as high as its content, that shows a WebPopupMenu built for a
 * WebView and passes the selection listener on to that menu view.
 */
package com.dorrevik.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.dorrevik.data.to.FloatMenuItemTO;
import com.dorrevik.util.Util;

import java.util.List;

public final class FloatMenuWindow extends PopupWindow {

    private List<FloatMenuItemTO> menuItems;
    private WebPopupMenu menuView;
    private MenuListener listener;
    public static final int MENU_WIDTH_DP = 185;

    public FloatMenuWindow(Context context, WebView targetView, List<FloatMenuItemTO> menuItems) {
        super(context);

        this.menuView = new WebPopupMenu(context, targetView);
        // The item list is only stored here; this class does not pass it to the menu view.
        this.menuItems = menuItems;

        this.setContentView(menuView);

        this.setFocusable(true);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Util.dip2px turns the 185 dp into pixels for the current density, about 370 px at
        // density 2.
        this.setWidth(Util.dip2px(context, MENU_WIDTH_DP));

        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private MenuListener getListener() {
        return listener;
    }

    public final void setListener(MenuListener listener) {
        this.listener = listener;
        // The same listener is kept here and also handed to the menu view.
        this.menuView.setCallback(listener);
    }

    public static interface MenuListener {
        public void onItemSelected();
    }

}
