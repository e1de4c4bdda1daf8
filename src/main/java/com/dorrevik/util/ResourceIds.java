package com.dorrevik.util;

import com.dorrevik.R;

/**
 * SDK使用的资源id，取自 aapt 生成的 com.dorrevik.R.
 */
public final class ResourceIds {

    /**
     * Every field is copied from R when the class loads, so it follows the ids aapt generated.
     * Renaming a resource means renaming its R reference here too.
     */
    public static final class id {
        public static final int btn_left_back = R.id.btn_left_back;
        public static final int btn_right_menu = R.id.btn_right_menu;
        public static final int checkbox_agree = R.id.checkbox_agree;
        public static final int drop_target_icon = R.id.drop_target_icon;
        public static final int drop_target_label = R.id.drop_target_label;
        public static final int layout_title_bar = R.id.layout_title_bar;
        public static final int menu_item_icon = R.id.menu_item_icon;
        public static final int menu_item_title = R.id.menu_item_title;
        public static final int pb_loading = R.id.pb_loading;
        public static final int popup_icon = R.id.popup_icon;
        public static final int popup_menu_list = R.id.popup_menu_list;
        public static final int sdk_container = R.id.sdk_container;
        public static final int tv_title = R.id.tv_title;
        public static final int wv_offer = R.id.wv_offer;
    }

    /**
     * View ids, as in id above, used by the message and hint layouts.
     */
    public static final class IdRes {
        public static final int colored_message_text = R.id.colored_message_text;
        public static final int hint_close = R.id.hint_close;
        public static final int hint_container = R.id.hint_container;
        public static final int hint_text = R.id.hint_text;
        public static final int message_action = R.id.message_action;
        public static final int message_content = R.id.message_content;
        public static final int message_icon = R.id.message_icon;
        public static final int message_title = R.id.message_title;
    }

    /**
     * Lower-case classes reuse R's own class names; CamelCase classes hold more ids of the same
     * resource type.
     */
    public static final class layout {
        public static final int dj_webview_layout_details = R.layout.dj_webview_layout_details;
        public static final int drop_target = R.layout.drop_target;
        public static final int popup_icon_item = R.layout.popup_icon_item;
        public static final int popup_menu_item = R.layout.popup_menu_item;
        public static final int web_popup_menu = R.layout.web_popup_menu;
    }

    public static final class LayoutRes {
        public static final int center_message = R.layout.center_message;
        public static final int colored_message = R.layout.colored_message;
        public static final int hint_popup_left = R.layout.hint_popup_left;
        public static final int hint_popup_right = R.layout.hint_popup_right;
    }

    public static final class drawable {
        public static final int drop_target_active = R.drawable.drop_target_active;
        public static final int drop_target_normal = R.drawable.drop_target_normal;
        public static final int grid_fifth_icon = R.drawable.grid_fifth_icon;
        public static final int grid_first_icon = R.drawable.grid_first_icon;
        public static final int grid_second_icon = R.drawable.grid_second_icon;
        public static final int grid_third_icon = R.drawable.grid_third_icon;
        public static final int menu_app = R.drawable.menu_app;
        public static final int menu_browser = R.drawable.menu_browser;
        public static final int menu_icon_default = R.drawable.menu_icon_default;
        public static final int menu_refresh = R.drawable.menu_refresh;
    }

    /**
     * Some field names differ from their resource names. For example, indexNormal reads
     * R.drawable.index_normal and slipThumb reads R.drawable.slip_thumb.
     */
    public static final class DrawableRes {
        public static final int hint_bg_left = R.drawable.hint_bg_left;
        public static final int hint_bg_right = R.drawable.hint_bg_right;
        public static final int indexNormal = R.drawable.index_normal;
        public static final int indexSelected = R.drawable.index_selected;
        public static final int message_icon_buy = R.drawable.message_icon_buy;
        public static final int message_icon_default = R.drawable.message_icon_default;
        public static final int message_icon_pay = R.drawable.message_icon_pay;
        public static final int slipBackground = R.drawable.slip_background;
        public static final int slipMask = R.drawable.slip_mask;
        public static final int slipThumb = R.drawable.slip_thumb;
    }

    public static final class color {
        public static final int drop_label_active = R.color.drop_label_active;
        public static final int drop_label_normal = R.color.drop_label_normal;
    }

    public static final class ColorRes {
        public static final int message_highlight = R.color.message_highlight;
        public static final int message_suffix = R.color.message_suffix;
    }

    public static final class dimen {
        public static final int corner_radius = R.dimen.corner_radius;
    }

    /**
     * clipBgRadius reads R.dimen.clip_bg_radius. The value is a resource id, not a pixel size, and
     * must be resolved through Resources.
     */
    public static final class DimenRes {
        public static final int clipBgRadius = R.dimen.clip_bg_radius;
        public static final int message_width = R.dimen.message_width;
    }

    public static final class string {
        public static final int btn_submit_order = R.string.btn_submit_order;
    }

    /**
     * loadingText reads R.string.loading_text.
     */
    public static final class StringRes {
        public static final int loadingText = R.string.loading_text;
        public static final int message_suffix = R.string.message_suffix;
        public static final int messages_title = R.string.messages_title;
    }

    public static final class style {
        public static final int dj_dialog_fullscreen = R.style.dj_dialog_fullscreen;
    }

    /**
     * Passed as an int extra by WebFragment.open when starting SdkActivity.
     */
    public static final class StyleRes {
        public static final int sdk_theme = R.style.sdk_theme;
    }

    /**
     * Holds the id of an integer resource, not the integer itself.
     */
    public static final class integer {
        public static final int screen_split = R.integer.screen_split;
    }
}
