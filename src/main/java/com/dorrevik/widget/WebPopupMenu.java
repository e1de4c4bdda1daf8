/*
 * Builds a 180 dp wide list menu for a WebView in one of two modes. If the database returns menu
 * items of type 1, each row shows one of them and a click loads its URL into the WebView. If that
 * list is empty, rows come from fixed entries chosen by the current page URL. Refresh is always
 * first. Open-in-browser is added unless the URL contains the SDK or payment host, and view-in-app
 * is added when it contains the domain. The adapter and the click handler both make the same
 * empty-list test, so a clicked position indexes the list its row was drawn from. After either
 * kind of click, the registered callback is notified.
 */
package com.dorrevik.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dorrevik.data.to.FloatMenuItemTO;
import com.dorrevik.data.to.PopupWindowMenuTo;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.util.ImageUtil;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.StatLogger;
import com.dorrevik.util.UrlHandler;
import com.dorrevik.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WebPopupMenu extends FrameLayout {
	public static final int POPUP_WIDTH = 180;
	/**
	 * All three are matched with String.contains on the whole URL, not as a parsed host.
	 * "sdk.portal.example" therefore also matches domain.
	 */
	private final String ngsdkHost = "sdk.portal.example";
	private final String paysHost = "pay.portal.example";
	private final String domain = "portal.example";
	Context context;
	WebView webView;
	private View menuView;
	private int[] iconResIds;
	private ListView listView;
	private View contentView;
	/**
	 * Stored as each fixed entry's menu type and switched on in the click handler.
	 */
	private final int ACTION_REFRESH = 0;
	private final int ACTION_OPEN_BROWSER = 1;
	private final int ACTION_VIEW_IN_APP = 2;
	List<PopupWindowMenuTo> popupMenus = new ArrayList<PopupWindowMenuTo>();
	List<FloatMenuItemTO> floatMenuItems = new ArrayList<FloatMenuItemTO>();
	/**
	 * Static, so it is shared by every instance, and the last load replaces it; findItemUrl reads
	 * it.
	 */
	private static List<FloatMenuItemTO> menuItems;
	private FloatMenuWindow.MenuListener callback;

	public WebPopupMenu(Context context, WebView wv) {
		super(context, null);

		
		webView = wv;
		this.context = context;

		iconResIds = new int[] { ResourceIds.drawable.grid_first_icon, ResourceIds.drawable.grid_second_icon,
				ResourceIds.drawable.grid_third_icon, ResourceIds.drawable.menu_refresh, ResourceIds.drawable.grid_fifth_icon };
		
		PopupWindowMenuTo pwm1 = new PopupWindowMenuTo();
		pwm1.setMenuType(ACTION_REFRESH);
		pwm1.setMenuTitle("刷新");
		pwm1.setMenuIconId(ResourceIds.drawable.menu_refresh);
		
		PopupWindowMenuTo pwm2 = new PopupWindowMenuTo();
		pwm2.setMenuType(ACTION_OPEN_BROWSER);
		pwm2.setMenuTitle("在浏览器中打开");
		pwm2.setMenuIconId(ResourceIds.drawable.menu_browser);
		
		PopupWindowMenuTo pwm3 = new PopupWindowMenuTo();
		pwm3.setMenuType(ACTION_VIEW_IN_APP);
		pwm3.setMenuTitle("示例APP中查看");
		pwm3.setMenuIconId(ResourceIds.drawable.menu_app);
		
		// Refresh is always added first, so in fixed mode position 0 is refresh.
		popupMenus.add(pwm1);
		
		String baseUrl = this.webView.getUrl();
		
		// the SDK and payment pages are not offered for opening in a browser
		if(baseUrl != null && !baseUrl.contains(ngsdkHost) && !baseUrl.contains(paysHost)){
			popupMenus.add(pwm2);
		}
		if(baseUrl != null && baseUrl.contains(domain)){
			popupMenus.add(pwm3);
		}
		
		menuView = LayoutInflater.from(this.context).inflate(
				ResourceIds.layout.web_popup_menu, null, false);
		
		
		int itemWidth = Util.dip2px(this.context, POPUP_WIDTH);
		addView(menuView, new FrameLayout.LayoutParams(itemWidth,LayoutParams.WRAP_CONTENT));
		
		// The argument 1 selects which stored items are loaded.
		menuItems = DatabaseUtil.getInstance(this.context).getFloatMenuItems(1);
		// floatMenuItems becomes the same list object as the static menuItems. Whether it is empty
		// decides the mode for both the adapter and the clicks.
		floatMenuItems = menuItems;
		
		listView = (ListView) menuView.findViewById(ResourceIds.id.popup_menu_list);
		
		listView.setAdapter(new MenuItemAdapter());
		
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Re-checked on every click, so the mode follows the current contents of the list.
				if(floatMenuItems.size() == 0){
					int type = popupMenus.get(position).getMenuType();
					switch(type){
					case ACTION_REFRESH:	
						
						webView.reload();
						StatLogger.onEvent(context, "F006");
						break;
					case ACTION_OPEN_BROWSER:
						String url = webView.getUrl();
						Uri uri = Uri.parse(url);   
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						// Needed because context is only a Context; starting an activity from
						// outside an Activity requires a new task.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) ;
						context.startActivity(intent);
						StatLogger.onEvent(context, "F007");
						break;
					case ACTION_VIEW_IN_APP:
						String baseUrl = webView.getUrl();
						UrlHandler.openInApp(getContext(), baseUrl);
						StatLogger.onEvent(context, "F008");
						break;
					default:
					}
				}else{
					String baseUrl = floatMenuItems.get(position).getUrl();	
					webView.loadUrl(baseUrl);
				}
				// Runs after every click in either mode, including an unmatched type.
				if (callback != null) {
					callback.onItemSelected();
				}
			}
		});
	}
	
	/**
	 * Reloads the static menuItems and installs a new adapter and a copy of the constructor's
	 * click handler. floatMenuItems is not reassigned here, so rows and clicks keep reading the
	 * list the constructor stored.
	 */
	private void rebuildMenu(){
		menuItems = DatabaseUtil.getInstance(this.context).getFloatMenuItems(1);
		
		listView = (ListView) menuView.findViewById(ResourceIds.id.popup_menu_list);
		
		listView.setAdapter(new MenuItemAdapter());
		
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if(floatMenuItems.size() == 0){
					
					int type = popupMenus.get(position).getMenuType();
					switch(type){
					case ACTION_REFRESH:	
						
						webView.reload();
						StatLogger.onEvent(context, "F006");
						break;
					case ACTION_OPEN_BROWSER:
						String url = webView.getUrl();
						Uri uri = Uri.parse(url);   
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) ;
						context.startActivity(intent);
						StatLogger.onEvent(context, "F007");
						break;
					case ACTION_VIEW_IN_APP:
						String baseUrl = webView.getUrl();
						UrlHandler.openInApp(getContext(), baseUrl);
						StatLogger.onEvent(context, "F008");
						break;
					default:
					}
				}else{
					String baseUrl = floatMenuItems.get(position).getUrl();	
					webView.loadUrl(baseUrl);
				}
				if (callback != null) {
					callback.onItemSelected();
				}
			}
		});
	}
	
	
	private void resetIcons(){
		iconResIds = new int[] { ResourceIds.drawable.grid_first_icon, ResourceIds.drawable.grid_second_icon,
				ResourceIds.drawable.grid_third_icon, ResourceIds.drawable.menu_refresh, ResourceIds.drawable.grid_fifth_icon };
	}

	/**
	 * Appends the three fixed entries to popupMenus without clearing it, using the same URL rules
	 * as the constructor.
	 */
	private void buildPopupMenus(){
		
		
		PopupWindowMenuTo pwm1 = new PopupWindowMenuTo();
		pwm1.setMenuType(ACTION_REFRESH);
		pwm1.setMenuTitle("刷新");
		pwm1.setMenuIconId(ResourceIds.drawable.menu_refresh);
		
		PopupWindowMenuTo pwm2 = new PopupWindowMenuTo();
		pwm2.setMenuType(ACTION_OPEN_BROWSER);
		pwm2.setMenuTitle("在浏览器中打开");
		pwm2.setMenuIconId(ResourceIds.drawable.menu_browser);
		
		PopupWindowMenuTo pwm3 = new PopupWindowMenuTo();
		pwm3.setMenuType(ACTION_VIEW_IN_APP);
		pwm3.setMenuTitle("示例APP中查看");
		pwm3.setMenuIconId(ResourceIds.drawable.menu_app);
		
		popupMenus.add(pwm1);
		
		String baseUrl = this.webView.getUrl();
		if(!baseUrl.contains(ngsdkHost) && !baseUrl.contains(paysHost)){
			popupMenus.add(pwm2);
		}
		if(baseUrl.contains(domain)){
			popupMenus.add(pwm3);
		}
	}
	
	
	
	/**
	 * Shows one cell per id in iconResIds and reuses convertView when one is given.
	 */
	class IconAdapter extends BaseAdapter {

		public int getCount() {
			return iconResIds.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						ResourceIds.layout.popup_icon_item, null);
			}
			ImageView iconView = (ImageView) convertView
					.findViewById(ResourceIds.id.popup_icon);
			iconView.setImageResource(iconResIds[position]);
			
			String baseUrl = webView.getUrl();
			
			// Position 4 is the fifth icon; on SDK or payment pages its cell is set GONE.
			if((baseUrl.contains(ngsdkHost) ||baseUrl.contains(paysHost) )&& position == 4){
				convertView.setVisibility(View.GONE);
			}
			return convertView;
		}
	}
	
	class MenuItemAdapter extends BaseAdapter {

		/**
		 * In fixed mode the count comes from popupMenus, minus one on SDK or payment pages;
		 * otherwise it is the size of the database list.
		 */
		public int getCount() {
			if(floatMenuItems.size() == 0){
				int i = popupMenus.size();
				String baseUrl = webView.getUrl();
				// one entry fewer on the SDK and payment pages
				if(baseUrl != null && (baseUrl.contains(ngsdkHost) || baseUrl.contains(paysHost))){
					i -=1;
				}
				return i;
			}else{
				return floatMenuItems.size();
			}
		}

		/**
		 * Returns null; the click handler indexes the lists by position directly.
		 */
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a fresh row on every call instead of reusing convertView.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View itemView = LayoutInflater.from(context).inflate(
					ResourceIds.layout.popup_menu_item, null);
			NetworkImageView iconView = (NetworkImageView) itemView
					.findViewById(ResourceIds.id.menu_item_icon);
			TextView titleView = (TextView) itemView.findViewById(ResourceIds.id.menu_item_title);
			if(floatMenuItems.size() == 0){
				PopupWindowMenuTo menuItem = popupMenus.get(position);
				iconView.setImageResource(menuItem.getMenuIconId());
				titleView.setText(menuItem.getMenuTitle());
				
			}else if(position < floatMenuItems.size()){
					// The icon is fetched from its URL, with menu_icon_default as the fallback
					// resource.
					ImageUtil.loadImage(context, iconView, floatMenuItems.get(position).getIconUrl(),  ResourceIds.drawable.menu_icon_default, true);
					titleView.setText(floatMenuItems.get(position).getTitle());
			}
			return itemView;
		}
	}

	/**
	 * Scans the static menuItems in order and returns the URL of the first item whose id matches,
	 * or null if none does.
	 */
	private static String findItemUrl(int id) {
		String url = null;
		Iterator<FloatMenuItemTO> iterator = menuItems.iterator();
		while (iterator.hasNext()) {
			FloatMenuItemTO item = iterator.next();
			if (item.getId() != id)
				continue;
			url = item.getUrl();
			break;
		}
		return url;
	}
	
	/**
	 * Holds a single listener, so a later call replaces the earlier one; null turns notification
	 * off.
	 */
	public void setCallback(FloatMenuWindow.MenuListener callback) {
		this.callback = callback;
	}
}
