package com.pridetra.strike3;

public final class R {

    public static final class attr {
        public static final int orientation_dashed=0x7f010000;
    }
    public static final class color {
        /**  The actionbar bg color. 
         */
        public static final int dcn_actionbar_dark=0x7f080000;
        public static final int dcn_black=0x7f080001;
        public static final int dcn_color_login_box_gb=0x7f080002;
        public static final int dcn_common_navi_menu_text_selector=0x7f08002e;
        /**  Count down text color. 
         */
        public static final int dcn_count_down_text_color=0x7f08002f;
        /**  The download button text color. 
         */
        public static final int dcn_download_btn_text_color=0x7f080030;
        public static final int dcn_error_msg_color=0x7f080003;
        /**  Floating content background color. 
         */
        public static final int dcn_float_content_selector_bg=0x7f080004;
        public static final int dcn_gray_dark=0x7f080005;
        public static final int dcn_gray_dark_2=0x7f080006;
        public static final int dcn_gray_light=0x7f080007;
        public static final int dcn_green=0x7f080008;
        public static final int dcn_henp_chapter_sencond_level_content=0x7f080009;
        public static final int dcn_henp_chapter_sencond_level_title=0x7f08000a;
        public static final int dcn_hint=0x7f08000b;
        public static final int dcn_info_bg=0x7f08000c;
        public static final int dcn_light_black=0x7f08000d;
        public static final int dcn_light_gray=0x7f08000e;
        public static final int dcn_login_edit_hint=0x7f08000f;
        public static final int dcn_login_name_color=0x7f080010;
        public static final int dcn_login_split=0x7f080011;
        public static final int dcn_login_welcom_color=0x7f080012;
        public static final int dcn_message_chat_bag=0x7f080013;
        public static final int dcn_message_chat_button=0x7f080014;
        public static final int dcn_message_chat_listView_bg=0x7f080015;
        public static final int dcn_message_chat_textColor=0x7f080016;
        /**  Message content color. 
         */
        public static final int dcn_message_content_color=0x7f080017;
        public static final int dcn_message_read=0x7f080018;
        /**  The tab text color for message center 
         */
        public static final int dcn_message_tab_text_color=0x7f080031;
        public static final int dcn_message_text_content=0x7f080019;
        public static final int dcn_message_text_title=0x7f08001a;
        public static final int dcn_orange=0x7f08001b;
        public static final int dcn_orange_common=0x7f08001c;
        public static final int dcn_orange_v403=0x7f08001d;
        public static final int dcn_recharge_help_color=0x7f08001e;
        public static final int dcn_recharge_help_item_pressed=0x7f08001f;
        public static final int dcn_red=0x7f080020;
        public static final int dcn_select_account_blue=0x7f080021;
        /**  Select account radio txt selector 
         */
        public static final int dcn_select_account_radio_txt_selector=0x7f080032;
        public static final int dcn_system_checked=0x7f080022;
        /**  Title selected button color. 
         */
        public static final int dcn_title_button_choosed=0x7f080023;
        /**  Title unselected button color. 
         */
        public static final int dcn_title_button_unchoosed=0x7f080024;
        /**  Title background color. 
         */
        public static final int dcn_title_dark=0x7f080025;
        public static final int dcn_translucence=0x7f080026;
        public static final int dcn_transparent=0x7f080027;
        public static final int dcn_ucenter_bg=0x7f080028;
        public static final int dcn_ucenter_btn_text=0x7f080029;
        public static final int dcn_ucenter_navi_text_color_normal=0x7f08002a;
        public static final int dcn_ucenter_navi_text_color_pressed=0x7f08002b;
        public static final int dcn_ucenter_navi_text_selector=0x7f080033;
        public static final int dcn_upgrad_subtitle=0x7f08002c;
        /**  Web navi selector. 
         */
        public static final int dcn_web_navi_menu_text_selector=0x7f080034;
        public static final int dcn_white=0x7f08002d;
    }

    public static final class dimen {
        public static final int dcn_badge_number_text_size=0x7f060001;
        public static final int dcn_chat_margin=0x7f060002;
        public static final int dcn_dialog_common_btn_height=0x7f060003;
        public static final int dcn_dialog_common_btn_width=0x7f060004;
        public static final int dcn_dialog_common_height=0x7f060005;
        /**  Default dialog size, btn interval of all common layout dialog 
         */
        public static final int dcn_dialog_common_interval=0x7f060006;
        /**  Default dialog round of all common layout dialog 
         */
        public static final int dcn_dialog_common_round=0x7f060007;
        /**  Default dialog round of all common layout image dialog 
         */
        public static final int dcn_dialog_common_round_image=0x7f060008;
        public static final int dcn_dialog_common_width=0x7f060009;
        /**  Divider size 
         */
        public static final int dcn_divider_size=0x7f060000;
        /**  Edit text size. 
         */
        public static final int dcn_edit_text_size=0x7f06000a;
        public static final int dcn_float_hide_bottom_interval=0x7f06000b;
        /**  Floating menu interval1. 
         */
        public static final int dcn_float_interval1=0x7f06000c;
        /**  Floating menu interval2. 
         */
        public static final int dcn_float_interval2=0x7f06000d;
        /**  Floating menu interval3. 
         */
        public static final int dcn_float_interval3=0x7f06000e;
        /**  Floating menu interval4. 
         */
        public static final int dcn_float_interval4=0x7f06000f;
        /**  Floating menu width. 
         */
        public static final int dcn_float_menu_width=0x7f060010;
        /**  Footer bar height. 
         */
        public static final int dcn_footerbar_height=0x7f060011;
        /**  Fragment general height. 
         */
        public static final int dcn_fragmet_common_height=0x7f060012;
        /**  Fragment general width. 
         */
        public static final int dcn_fragmet_common_width=0x7f060013;
        /**  Header and footer left/right padding. 
         */
        public static final int dcn_header_footer_left_right_padding=0x7f060014;
        /**  Header and footer top/bottom padding. 
         */
        public static final int dcn_header_footer_top_bottom_padding=0x7f060015;
        /**  Indicator corner radius. 
         */
        public static final int dcn_indicator_corner_radius=0x7f060016;
        /**  Indicator internal padding. 
         */
        public static final int dcn_indicator_internal_padding=0x7f060017;
        /**  Indicator right padding. 
         */
        public static final int dcn_indicator_right_padding=0x7f060018;
        public static final int dcn_login_padding_left_right=0x7f060019;
        public static final int dcn_menu_icon=0x7f06001a;
        public static final int dcn_message_margin=0x7f06001b;
        public static final int dcn_message_toright=0x7f06001c;
        public static final int dcn_secound_dialog_common_width=0x7f06001d;
        /**  Title height. 
         */
        public static final int dcn_title_height=0x7f06001e;
        /**  Webview title height. 
         */
        public static final int dcn_webview_title_back_height=0x7f06001f;
        /**  Webview title width. 
         */
        public static final int dcn_webview_title_back_width=0x7f060020;
        /**  Webview title height. 
         */
        public static final int dcn_webview_title_setting_height=0x7f060021;
        /**  Webview title width. 
         */
        public static final int dcn_webview_title_setting_width=0x7f060022;
    }

    public static final class drawable {
        /**  Actionbar background. 
         */
        public static final int dcn_action_bar_bg=0x7f020000;
        public static final int dcn_action_bar_help=0x7f020001;
        public static final int dcn_action_btn_normal=0x7f020002;
        public static final int dcn_action_btn_pressed=0x7f020003;
        public static final int dcn_actionbar_back=0x7f020004;
        public static final int dcn_actionbar_bg_dark=0x7f020005;
        public static final int dcn_actionbar_menu_setting=0x7f020006;
        /**  Actionbar menu setting button normal. 
         */
        public static final int dcn_actionbar_menu_setting_n=0x7f020007;
        /**  Actionbar menu setting button pressed. 
         */
        public static final int dcn_actionbar_menu_setting_p=0x7f020008;
        public static final int dcn_actionbar_msg_count_bg=0x7f020009;
        public static final int dcn_animation_splash=0x7f02000a;
        public static final int dcn_ann_pre=0x7f02000b;
        public static final int dcn_announcement_title_icon=0x7f02000c;
        public static final int dcn_back_btn_selector=0x7f02000d;
        /**  Actionbar back. 
         */
        public static final int dcn_back_ic=0x7f02000e;
        /**  Actionbar back button normal state resource. 
         */
        public static final int dcn_back_ic_n=0x7f02000f;
        public static final int dcn_badge_number_bg=0x7f020010;
        public static final int dcn_bear_drag_bright=0x7f020011;
        public static final int dcn_bear_hide_left=0x7f020012;
        public static final int dcn_bear_hide_right=0x7f020013;
        public static final int dcn_bear_normal=0x7f020014;
        /**  Bear normal eye close image. 
         */
        public static final int dcn_bear_normal_close_eye=0x7f020015;
        public static final int dcn_bear_peep_left=0x7f020016;
        /**  Bear peep left eye close image. 
         */
        public static final int dcn_bear_peep_left_close_eye=0x7f020017;
        public static final int dcn_bear_peep_right=0x7f020018;
        /**  Bear peep right eye close image. 
         */
        public static final int dcn_bear_peep_right_close_eye=0x7f020019;
        public static final int dcn_bear_stare_left=0x7f02001a;
        public static final int dcn_bear_stare_right=0x7f02001b;
        public static final int dcn_bg_dialog=0x7f02001c;
        /**  The background of the btn disabled state. 
         */
        public static final int dcn_btn_disabled=0x7f02001d;
        /**  Backgroud for my chat words. 
         */
        public static final int dcn_chat_my_words=0x7f02001e;
        /**  Backgroud for other mate message chat words. 
         */
        public static final int dcn_chat_other_words=0x7f02001f;
        public static final int dcn_check_box=0x7f020020;
        public static final int dcn_check_box_checked=0x7f020021;
        public static final int dcn_check_box_normal=0x7f020022;
        public static final int dcn_check_normal=0x7f020023;
        public static final int dcn_check_press=0x7f020024;
        public static final int dcn_checkbox=0x7f020025;
        public static final int dcn_checkedtext=0x7f020026;
        public static final int dcn_checkedtext_n=0x7f020027;
        public static final int dcn_checkedtext_s=0x7f020028;
        public static final int dcn_close_btn_selector=0x7f020029;
        public static final int dcn_close_icon=0x7f02002a;
        public static final int dcn_close_icon_pressed=0x7f02002b;
        public static final int dcn_common_dialog_update=0x7f02002c;
        public static final int dcn_common_navi_menu_item_selector=0x7f02002d;
        public static final int dcn_default_ptr_flip=0x7f02002e;
        public static final int dcn_default_ptr_rotate=0x7f02002f;
        /**  Default url image 
         */
        public static final int dcn_default_url_image=0x7f020030;
        public static final int dcn_dialog_button_bg=0x7f020031;
        public static final int dcn_dialog_feedback_edit=0x7f020032;
        public static final int dcn_dialog_feedback_phone=0x7f020033;
        public static final int dcn_dialog_feedback_qq=0x7f020034;
        /**  Dialog hint close. 
         */
        public static final int dcn_dialog_hint_close=0x7f020035;
        /**  Dialog hint of idsafe. 
         */
        public static final int dcn_dialog_hint_idsafe=0x7f020036;
        /**  Dialog hint of third login. 
         */
        public static final int dcn_dialog_hint_third_login=0x7f020037;
        public static final int dcn_dialog_main_recover=0x7f020038;
        public static final int dcn_dialog_sign=0x7f020039;
        public static final int dcn_dialog_switch_line=0x7f02003a;
        public static final int dcn_dialog_textcolor=0x7f02003b;
        public static final int dcn_digua_ad=0x7f02003c;
        public static final int dcn_download_progress=0x7f02003d;
        public static final int dcn_edit_delete=0x7f02003e;
        /**  The edit delete. 
         */
        public static final int dcn_edit_delete_n=0x7f02003f;
        public static final int dcn_edit_delete_p=0x7f020040;
        public static final int dcn_edit_verify_btn_bg_n=0x7f020041;
        public static final int dcn_edit_verify_btn_bg_p=0x7f020042;
        public static final int dcn_edit_verify_btn_selector=0x7f020043;
        public static final int dcn_exit_activity=0x7f020044;
        public static final int dcn_exit_gift=0x7f020045;
        public static final int dcn_exit_logo=0x7f020046;
        public static final int dcn_exit_question=0x7f020047;
        public static final int dcn_float_account=0x7f020048;
        public static final int dcn_float_arrow=0x7f020049;
        public static final int dcn_float_bbs=0x7f02004a;
        public static final int dcn_float_bg_left=0x7f02004b;
        public static final int dcn_float_bg_left_down=0x7f02004c;
        public static final int dcn_float_bg_left_up=0x7f02004d;
        public static final int dcn_float_bg_normal=0x7f02004e;
        public static final int dcn_float_bg_right=0x7f02004f;
        public static final int dcn_float_bg_right_down=0x7f020050;
        public static final int dcn_float_bg_right_up=0x7f020051;
        public static final int dcn_float_bg_round=0x7f020052;
        public static final int dcn_float_custom_service=0x7f020053;
        public static final int dcn_float_dropmenu_bg=0x7f020054;
        public static final int dcn_float_gift=0x7f020055;
        public static final int dcn_float_guild_level_bg=0x7f020056;
        public static final int dcn_float_hide_normal=0x7f020057;
        public static final int dcn_float_hide_press=0x7f020058;
        public static final int dcn_float_join_groups=0x7f020059;
        public static final int dcn_float_kefu=0x7f02005a;
        public static final int dcn_float_kefu1=0x7f02005b;
        /**  Floating menu user level background.
         */
        public static final int dcn_float_level_bg=0x7f02005c;
        public static final int dcn_float_login_out=0x7f02005d;
        public static final int dcn_float_login_out_new=0x7f02005e;
        public static final int dcn_float_logo=0x7f02005f;
        public static final int dcn_float_menu_center_bg=0x7f020060;
        public static final int dcn_float_menu_horizontal_divider=0x7f020061;
        public static final int dcn_float_menu_vertical_divider=0x7f020062;
        public static final int dcn_float_more=0x7f020063;
        public static final int dcn_float_msg=0x7f020064;
        public static final int dcn_float_msg_bg_left=0x7f020065;
        public static final int dcn_float_msg_bg_right=0x7f020066;
        public static final int dcn_float_order=0x7f020067;
        public static final int dcn_float_person_center=0x7f020068;
        public static final int dcn_float_recharge=0x7f020069;
        public static final int dcn_float_sign_bg1=0x7f02006a;
        public static final int dcn_float_sign_bg2=0x7f02006b;
        public static final int dcn_float_strategy=0x7f02006c;
        public static final int dcn_float_task_bg=0x7f02006d;
        /**  The bg of guild tag.
         */
        public static final int dcn_float_user_guild_tag_level_bg=0x7f02006e;
        /**  The bg of user tag.
         */
        public static final int dcn_float_user_tag_level_bg=0x7f02006f;
        /**  Floating menu vip level bg.
         */
        public static final int dcn_float_vip_level_bg=0x7f020070;
        public static final int dcn_float_webview=0x7f020071;
        public static final int dcn_float_webview1=0x7f020072;
        public static final int dcn_floating_logout_bg=0x7f020073;
        public static final int dcn_floating_menu_default_icon=0x7f020074;
        public static final int dcn_floating_menu_gridview_left_row=0x7f020075;
        public static final int dcn_floating_menu_gridview_right_row=0x7f020076;
        public static final int dcn_floating_settings_checkbox_selector=0x7f020077;
        public static final int dcn_footerbar_bg_white=0x7f020078;
        public static final int dcn_footerbar_ic_goback=0x7f020079;
        public static final int dcn_footerbar_ic_goback_n=0x7f02007a;
        public static final int dcn_footerbar_ic_goback_p=0x7f02007b;
        public static final int dcn_footerbar_ic_goforward=0x7f02007c;
        public static final int dcn_footerbar_ic_goforward_n=0x7f02007d;
        public static final int dcn_footerbar_ic_goforward_p=0x7f02007e;
        public static final int dcn_footerbar_ic_home=0x7f02007f;
        public static final int dcn_footerbar_ic_home_n=0x7f020080;
        public static final int dcn_footerbar_ic_home_p=0x7f020081;
        public static final int dcn_footerbar_ic_refresh=0x7f020082;
        public static final int dcn_footerbar_ic_refresh_n=0x7f020083;
        public static final int dcn_footerbar_ic_refresh_p=0x7f020084;
        public static final int dcn_game_center_default=0x7f020085;
        public static final int dcn_gold=0x7f020086;
        public static final int dcn_green=0x7f020087;
        public static final int dcn_green_btn_selector=0x7f020088;
        public static final int dcn_ic_delete=0x7f020089;
        public static final int dcn_ic_message_acitivity=0x7f02008a;
        public static final int dcn_ic_message_announcement=0x7f02008b;
        public static final int dcn_ic_message_gift=0x7f02008c;
        public static final int dcn_ic_message_system=0x7f02008d;
        public static final int dcn_ic_message_trading=0x7f02008e;
        public static final int dcn_ic_message_vip=0x7f02008f;
        public static final int dcn_icon_default=0x7f020090;
        public static final int dcn_icon_progress=0x7f020091;
        public static final int dcn_icon_user=0x7f020092;
        public static final int dcn_id_number=0x7f020093;
        public static final int dcn_image_default_1=0x7f020094;
        public static final int dcn_image_default_2=0x7f020095;
        public static final int dcn_image_default_3=0x7f020096;
        public static final int dcn_img_chapter_down_normal=0x7f020097;
        public static final int dcn_img_chapter_up_normal=0x7f020098;
        public static final int dcn_img_help_first_level_divider=0x7f020099;
        public static final int dcn_indicator_arrow=0x7f02009a;
        public static final int dcn_indicator_bg_bottom=0x7f02009b;
        public static final int dcn_indicator_bg_top=0x7f02009c;
        public static final int dcn_line=0x7f02009d;
        public static final int dcn_login_account_delete=0x7f02009e;
        public static final int dcn_login_background=0x7f02009f;
        /**  The default Login background color. 
         */
        public static final int dcn_login_bg_default=0x7f0200a0;
        public static final int dcn_login_box_bg=0x7f0200a1;
        public static final int dcn_login_box_btn_bg=0x7f0200a2;
        public static final int dcn_login_box_btn_pressed=0x7f0200a3;
        public static final int dcn_login_box_logo=0x7f0200a4;
        public static final int dcn_login_box_password=0x7f0200a5;
        public static final int dcn_login_box_pressed=0x7f0200a6;
        public static final int dcn_login_box_sms=0x7f0200a7;
        public static final int dcn_login_box_tips_bg=0x7f0200a8;
        public static final int dcn_login_box_user_name=0x7f0200a9;
        public static final int dcn_login_button_lh=0x7f0200aa;
        public static final int dcn_login_button_lh_choosed=0x7f0200ab;
        public static final int dcn_login_by_email_selector=0x7f0200ac;
        public static final int dcn_login_by_name_selector=0x7f0200ad;
        public static final int dcn_login_by_phone_selector=0x7f0200ae;
        public static final int dcn_login_by_qq_selector=0x7f0200af;
        public static final int dcn_login_by_weibo_selector=0x7f0200b0;
        public static final int dcn_login_checkbox=0x7f0200b1;
        public static final int dcn_login_checkbox_choosed=0x7f0200b2;
        public static final int dcn_login_delete=0x7f0200b3;
        public static final int dcn_login_dropdown_selector=0x7f0200b4;
        public static final int dcn_login_ext_email=0x7f0200b5;
        public static final int dcn_login_ext_email_pressed=0x7f0200b6;
        public static final int dcn_login_ext_name=0x7f0200b7;
        public static final int dcn_login_ext_name_pressed=0x7f0200b8;
        public static final int dcn_login_ext_phone=0x7f0200b9;
        public static final int dcn_login_ext_phone_pressed=0x7f0200ba;
        public static final int dcn_login_ext_qq=0x7f0200bb;
        public static final int dcn_login_ext_qq_pressed=0x7f0200bc;
        public static final int dcn_login_ext_weibo=0x7f0200bd;
        public static final int dcn_login_ext_weibo_pressed=0x7f0200be;
        public static final int dcn_login_loading=0x7f0200bf;
        public static final int dcn_login_other_d_normal=0x7f0200c0;
        public static final int dcn_login_other_email_normal=0x7f0200c1;
        public static final int dcn_login_other_phone_normal=0x7f0200c2;
        public static final int dcn_login_other_qq_normal=0x7f0200c3;
        public static final int dcn_login_other_sina_normal=0x7f0200c4;
        public static final int dcn_login_password=0x7f0200c5;
        public static final int dcn_login_progress=0x7f0200c6;
        public static final int dcn_login_progress_icon=0x7f0200c7;
        public static final int dcn_login_right_arrow=0x7f0200c8;
        public static final int dcn_login_search_password=0x7f0200c9;
        public static final int dcn_login_tips_warning_icon=0x7f0200ca;
        public static final int dcn_login_user=0x7f0200cb;
        public static final int dcn_logo=0x7f0200cc;
        public static final int dcn_logo_gray=0x7f0200cd;
        public static final int dcn_logo_new=0x7f0200ce;
        public static final int dcn_logo_white=0x7f0200cf;
        public static final int dcn_message_activity=0x7f0200d0;
        public static final int dcn_message_announcement=0x7f0200d1;
        /**  The btn of message send 
         */
        public static final int dcn_message_button=0x7f0200d2;
        public static final int dcn_message_chat_text=0x7f0200d3;
        public static final int dcn_message_delete=0x7f0200d4;
        public static final int dcn_message_gift=0x7f0200d5;
        public static final int dcn_message_hot_activity=0x7f0200d6;
        public static final int dcn_message_no_data=0x7f0200d7;
        public static final int dcn_message_notice=0x7f0200d8;
        public static final int dcn_message_numbers=0x7f0200d9;
        public static final int dcn_message_popup_close=0x7f0200da;
        public static final int dcn_message_setting=0x7f0200db;
        public static final int dcn_message_system_message=0x7f0200dc;
        public static final int dcn_message_tab_left=0x7f0200dd;
        public static final int dcn_message_tab_left_normal=0x7f0200de;
        public static final int dcn_message_tab_left_pressed=0x7f0200df;
        public static final int dcn_message_tab_right=0x7f0200e0;
        public static final int dcn_message_tab_right_normal=0x7f0200e1;
        public static final int dcn_message_tab_right_pressed=0x7f0200e2;
        public static final int dcn_message_vip_info=0x7f0200e3;
        public static final int dcn_name=0x7f0200e4;
        public static final int dcn_nav_menu_msg=0x7f0200e5;
        public static final int dcn_nav_menu_msg_n=0x7f0200e6;
        public static final int dcn_nav_menu_msg_s=0x7f0200e7;
        public static final int dcn_orange_btn_n=0x7f0200e8;
        public static final int dcn_orange_btn_p=0x7f0200e9;
        /**  The orange btn for sure 
         */
        public static final int dcn_orange_btn_selector=0x7f0200ea;
        public static final int dcn_pay_sure=0x7f0200eb;
        public static final int dcn_pop_setting_gridview_selector=0x7f0200ec;
        public static final int dcn_pop_up_bg=0x7f0200ed;
        /**  Cancel button. 
         */
        public static final int dcn_pop_up_cancel_btn=0x7f0200ee;
        public static final int dcn_popup_closed_normal=0x7f0200ef;
        public static final int dcn_popup_closed_pressed=0x7f0200f0;
        public static final int dcn_popup_closed_selector=0x7f0200f1;
        public static final int dcn_popupwindow_account=0x7f0200f2;
        public static final int dcn_popupwindow_announcement=0x7f0200f3;
        public static final int dcn_popupwindow_brower=0x7f0200f4;
        public static final int dcn_popupwindow_forum=0x7f0200f5;
        /**  Gift icon in popupwindow. 
         */
        public static final int dcn_popupwindow_gift=0x7f0200f6;
        /**  Open in app icon. 
         */
        public static final int dcn_popupwindow_open_in_app=0x7f0200f7;
        /**  Order icon in popupwindow. 
         */
        public static final int dcn_popupwindow_order=0x7f0200f8;
        /**  Recharge icon in popupwindow. 
         */
        public static final int dcn_popupwindow_recharge=0x7f0200f9;
        /**  Refresh icon in popupwindow. 
         */
        public static final int dcn_popupwindow_refresh=0x7f0200fa;
        /**  Search icon in popupwindow. 
         */
        public static final int dcn_popupwindow_search=0x7f0200fb;
        /**  Customer service icon in popupwindow. 
         */
        public static final int dcn_popupwindow_service=0x7f0200fc;
        /**  Share icon in popupwindow. 
         */
        public static final int dcn_popupwindow_share=0x7f0200fd;
        public static final int dcn_popupwindow_strategy=0x7f0200fe;
        public static final int dcn_popwindow_down_progress_color=0x7f0200ff;
        public static final int dcn_popwindow_setting_triangle=0x7f020100;
        public static final int dcn_progress=0x7f020101;
        public static final int dcn_recharge_help_first_level_title_selector=0x7f020102;
        /**  The refresh verify icon. 
         */
        public static final int dcn_refresh_verify_icon=0x7f020103;
        /**  The edittext icon of email. 
         */
        public static final int dcn_register_edittext_email_icon=0x7f020104;
        /**  The edittext icon of name. 
         */
        public static final int dcn_register_edittext_name_icon=0x7f020105;
        /**  The edittext icon of phone. 
         */
        public static final int dcn_register_edittext_phone_icon=0x7f020106;
        public static final int dcn_regiter_ext_password=0x7f020107;
        public static final int dcn_safe_warning=0x7f020108;
        public static final int dcn_score=0x7f020109;
        public static final int dcn_sdk_loading01=0x7f02010a;
        public static final int dcn_sdk_loading02=0x7f02010b;
        public static final int dcn_sdk_loading03=0x7f02010c;
        public static final int dcn_sdk_loading04=0x7f02010d;
        public static final int dcn_sdk_loading05=0x7f02010e;
        public static final int dcn_sdk_splash=0x7f02010f;
        /**  The add babel btn of the selectAccount 
         */
        public static final int dcn_select_account_add_mark_btn=0x7f020110;
        /**  The add babel btn normal of the selectAccount 
         */
        public static final int dcn_select_account_add_mark_btn_normal=0x7f020163;
        /**  The add babel btn pressed of the selectAccount 
         */
        public static final int dcn_select_account_add_mark_btn_pressed=0x7f020164;
        public static final int dcn_select_account_arrow=0x7f020111;
        public static final int dcn_select_account_arrow_pressed=0x7f020112;
        public static final int dcn_select_account_edit_bg=0x7f020113;
        public static final int dcn_select_account_item_bg_blue=0x7f020114;
        public static final int dcn_select_account_item_bg_grey=0x7f020115;
        public static final int dcn_select_account_item_bg_red=0x7f020116;
        public static final int dcn_select_account_item_btn_red=0x7f020117;
        public static final int dcn_select_account_item_btn_red_pressed=0x7f020118;
        public static final int dcn_select_account_item_btn_selector=0x7f020119;
        public static final int dcn_select_account_item_delete=0x7f02011a;
        public static final int dcn_select_account_item_selector=0x7f02011b;
        public static final int dcn_select_account_radio=0x7f02011c;
        public static final int dcn_select_account_radio_selected=0x7f02011d;
        /**  Radios. 
         */
        public static final int dcn_select_account_radio_selector=0x7f02011e;
        public static final int dcn_select_account_selector=0x7f02011f;
        public static final int dcn_select_login_button_lh=0x7f020120;
        public static final int dcn_selector_btn_gray=0x7f020121;
        public static final int dcn_selector_check=0x7f020122;
        /**  Selector of the dialog btn. 
         */
        public static final int dcn_selector_dialog_btn=0x7f020123;
        /**  Selector of the floating content gridview cell background. 
         */
        public static final int dcn_selector_float_content_grid=0x7f020124;
        public static final int dcn_selector_login_btn=0x7f020125;
        public static final int dcn_server_error_hide_left=0x7f020126;
        public static final int dcn_server_error_hide_right=0x7f020127;
        public static final int dcn_server_error_noamal=0x7f020128;
        /**  Server ok 
         */
        public static final int dcn_server_ok_hide_left=0x7f020129;
        public static final int dcn_server_ok_hide_right=0x7f02012a;
        public static final int dcn_server_ok_noamal=0x7f02012b;
        public static final int dcn_shape_account_remark_confirm=0x7f02012c;
        public static final int dcn_shape_account_remark_edit=0x7f02012d;
        public static final int dcn_shape_black_bg=0x7f02012e;
        public static final int dcn_shape_btn_gray_normal=0x7f02012f;
        public static final int dcn_shape_btn_gray_press=0x7f020130;
        public static final int dcn_shape_circle=0x7f020131;
        /**  The selected circle shape drawable for indicator. 
         */
        public static final int dcn_shape_circle_index_select=0x7f020132;
        /**  The unselect circle shape drawable for indicator. 
         */
        public static final int dcn_shape_circle_index_unselect=0x7f020133;
        public static final int dcn_shape_default_url=0x7f020134;
        public static final int dcn_shape_dialog_bg=0x7f020135;
        public static final int dcn_shape_dialog_bottom_round_bg=0x7f020136;
        /**  Dialog button normal shape 
         */
        public static final int dcn_shape_dialog_btn_normal=0x7f020137;
        public static final int dcn_shape_dialog_btn_press=0x7f020138;
        /**  The float button style blue.
         */
        public static final int dcn_shape_float_btn_blue_normal=0x7f020139;
        /**  Floating btn disable 
         */
        public static final int dcn_shape_float_btn_disable=0x7f02013a;
        public static final int dcn_shape_float_btn_normal=0x7f02013b;
        /**  The float button style orange.
         */
        public static final int dcn_shape_float_btn_orange_normal=0x7f02013c;
        /**  The guild user tag.
         */
        public static final int dcn_shape_float_guild_bg=0x7f02013d;
        /**  The bg for float player's title.
         */
        public static final int dcn_shape_float_level_bg=0x7f02013e;
        /**  The bg for vip user title.
         */
        public static final int dcn_shape_float_level_vip_bg=0x7f02013f;
        public static final int dcn_shape_login_btn_normal=0x7f020140;
        public static final int dcn_shape_login_btn_press=0x7f020141;
        public static final int dcn_shape_login_score_bg_left=0x7f020142;
        public static final int dcn_shape_login_score_bg_right=0x7f020143;
        public static final int dcn_slip_button_bg=0x7f020144;
        public static final int dcn_slip_button_bubble=0x7f020145;
        public static final int dcn_slip_button_png=0x7f020146;
        public static final int dcn_slipswitch_off=0x7f020147;
        public static final int dcn_slipswitch_on=0x7f020148;
        public static final int dcn_switch_account_button_bg=0x7f020149;
        public static final int dcn_tips_closed_selector=0x7f02014a;
        public static final int dcn_toggle=0x7f02014b;
        public static final int dcn_toggle_off=0x7f02014c;
        public static final int dcn_toggle_on=0x7f02014d;
        public static final int dcn_transparent=0x7f02014e;
        public static final int dcn_ucenter_btn_selector=0x7f02014f;
        public static final int dcn_ucenter_payment_alert=0x7f020150;
        public static final int dcn_user_avatar_defalt=0x7f020151;
        /**  Delete button. 
         */
        public static final int dcn_verify_delete=0x7f020152;
        public static final int dcn_verify_delete_n=0x7f020153;
        public static final int dcn_verify_delete_p=0x7f020154;
        /**  Key button style. 
         */
        public static final int dcn_verify_key=0x7f020155;
        /**   Normal
         */
        public static final int dcn_verify_key_n=0x7f020156;
        /**   Hold down
         */
        public static final int dcn_verify_key_p=0x7f020157;
        public static final int dcn_web_title=0x7f020158;
        public static final int dcn_webview_actionbar_scale=0x7f020159;
        public static final int dcn_webview_back=0x7f02015a;
        public static final int dcn_webview_title_back=0x7f02015b;
        public static final int dcn_webview_title_scale_big=0x7f02015c;
        public static final int dcn_webview_title_scale_small=0x7f02015d;
        public static final int dcn_webview_title_setting=0x7f02015e;
        public static final int dcn_webview_title_setting_new=0x7f02015f;
        public static final int dcn_yuan=0x7f020160;
        public static final int float_account_bg=0x7f020161;
        public static final int icon=0x7f020162;
    }

    public static final class id {
        public static final int dcn_account_info_ll=0x7f09009a;
        public static final int dcn_account_list=0x7f090003;
        public static final int dcn_account_tab_viewgroup=0x7f09006e;
        public static final int dcn_account_time_game=0x7f090006;
        public static final int dcn_accounts=0x7f09013e;
        public static final int dcn_actionbar=0x7f090031;
        public static final int dcn_actionbar_btn_back_game=0x7f090032;
        public static final int dcn_actionbar_cx_scale=0x7f090035;
        public static final int dcn_actionbar_iv_setting=0x7f090036;
        public static final int dcn_actionbar_menu_group=0x7f090034;
        public static final int dcn_actionbar_rl=0x7f09003b;
        public static final int dcn_actionbar_tv_title=0x7f090033;
        public static final int dcn_ad=0x7f09005b;
        public static final int dcn_ad_niv=0x7f090015;
        public static final int dcn_ads_group=0x7f09000f;
        public static final int dcn_adv_fl_close=0x7f090013;
        public static final int dcn_adv_ib_close=0x7f090014;
        public static final int dcn_adv_vp=0x7f090010;
        public static final int dcn_annView=0x7f0900d0;
        public static final int dcn_announcement_bottom_ly=0x7f090020;
        public static final int dcn_announcement_close_iv=0x7f09001e;
        public static final int dcn_announcement_content_tv=0x7f09001f;
        public static final int dcn_announcement_count=0x7f090022;
        public static final int dcn_announcement_info_tx=0x7f090023;
        public static final int dcn_announcement_iv=0x7f09001c;
        public static final int dcn_announcement_tv=0x7f09001d;
        public static final int dcn_announcement_tv_publish_time=0x7f090021;
        public static final int dcn_annview_content=0x7f090162;
        public static final int dcn_back=0x7f09005a;
        public static final int dcn_btn_negative=0x7f090019;
        public static final int dcn_btn_neutral=0x7f09001a;
        public static final int dcn_btn_positive=0x7f09001b;
        public static final int dcn_btn_set=0x7f090045;
        public static final int dcn_btn_verify_delete=0x7f090159;
        public static final int dcn_btn_verify_key_01=0x7f090157;
        public static final int dcn_btn_verify_key_02=0x7f090158;
        public static final int dcn_btn_verify_key_03=0x7f09015a;
        public static final int dcn_btn_verify_key_04=0x7f09015b;
        public static final int dcn_btn_verify_key_05=0x7f09015c;
        public static final int dcn_btn_verify_key_06=0x7f09015d;
        public static final int dcn_btn_verify_key_07=0x7f09015e;
        public static final int dcn_btn_verify_key_08=0x7f09015f;
        public static final int dcn_btn_verify_submit=0x7f090156;
        public static final int dcn_btns_layout=0x7f09003a;
        public static final int dcn_cancel_button=0x7f09010e;
        public static final int dcn_certification_commit=0x7f09012d;
        public static final int dcn_certification_delete_id_number=0x7f09012c;
        public static final int dcn_certification_delete_name=0x7f09012a;
        public static final int dcn_certification_id_number=0x7f09012b;
        public static final int dcn_certification_name=0x7f090129;
        public static final int dcn_chat_mine_content=0x7f0900df;
        public static final int dcn_chat_mine_icon=0x7f0900de;
        public static final int dcn_chat_other_content=0x7f0900dd;
        public static final int dcn_chat_other_icon=0x7f0900dc;
        public static final int dcn_click_view=0x7f090144;
        public static final int dcn_close=0x7f090027;
        public static final int dcn_close_server_not_open=0x7f090029;
        public static final int dcn_close_test_content=0x7f090028;
        public static final int dcn_close_test_exit=0x7f09002d;
        public static final int dcn_close_test_switch_account=0x7f09002e;
        public static final int dcn_common_wv_content=0x7f090037;
        public static final int dcn_complete_by_email=0x7f090117;
        public static final int dcn_complete_by_name=0x7f09011b;
        public static final int dcn_complete_by_phone=0x7f090128;
        public static final int dcn_confirm_button=0x7f09002c;
        public static final int dcn_confirm_message=0x7f090039;
        public static final int dcn_content=0x7f09003d;
        public static final int dcn_content_certification=0x7f0900c4;
        public static final int dcn_content_down=0x7f090044;
        public static final int dcn_content_layout=0x7f09007b;
        public static final int dcn_content_login=0x7f0900be;
        public static final int dcn_content_login_by_phone=0x7f0900bf;
        public static final int dcn_content_logining=0x7f0900c3;
        public static final int dcn_content_register_by_email=0x7f0900c2;
        public static final int dcn_content_register_by_name=0x7f0900c0;
        public static final int dcn_content_register_by_phone=0x7f0900c1;
        public static final int dcn_count=0x7f090030;
        public static final int dcn_dcn_actionbar_menu_group_text=0x7f09003c;
        public static final int dcn_delete=0x7f090145;
        public static final int dcn_delete_login_phone=0x7f0900b3;
        public static final int dcn_delete_login_phone_input=0x7f0900ba;
        public static final int dcn_delete_login_smscode=0x7f0900b5;
        public static final int dcn_delete_name=0x7f0900a8;
        public static final int dcn_delete_password=0x7f0900ac;
        public static final int dcn_delete_phone_ver_code=0x7f090123;
        public static final int dcn_delete_register_phone=0x7f09011e;
        public static final int dcn_delete_register_phone_set_password=0x7f090127;
        public static final int dcn_detail=0x7f090012;
        public static final int dcn_detail_message_check=0x7f0900f5;
        public static final int dcn_detail_message_content=0x7f0900f3;
        public static final int dcn_detail_message_date=0x7f0900f4;
        public static final int dcn_detail_message_icon=0x7f0900f1;
        public static final int dcn_detail_message_line=0x7f0900f6;
        public static final int dcn_detail_message_title=0x7f0900f2;
        public static final int dcn_dialog_image_theme=0x7f09004e;
        public static final int dcn_dialog_reserve_line=0x7f090053;
        public static final int dcn_dialog_tv_content=0x7f090050;
        public static final int dcn_dialog_tv_title=0x7f09004f;
        public static final int dcn_download_btn_cancel=0x7f09005e;
        public static final int dcn_download_btn_ok=0x7f090131;
        public static final int dcn_download_pb_progress=0x7f09005c;
        public static final int dcn_download_pb_progress_text=0x7f09005d;
        public static final int dcn_download_tv_msg=0x7f09012f;
        public static final int dcn_download_tv_tilte=0x7f09012e;
        public static final int dcn_edit_ok=0x7f09000b;
        public static final int dcn_email_edit_ly=0x7f09010f;
        public static final int dcn_et_verify_code=0x7f090155;
        public static final int dcn_exit=0x7f090059;
        public static final int dcn_exit_btn_continue=0x7f090066;
        public static final int dcn_exit_btn_exit=0x7f090065;
        public static final int dcn_exit_fl_adv_close=0x7f09006a;
        public static final int dcn_exit_fl_group_01=0x7f090060;
        public static final int dcn_exit_fl_group_02=0x7f090062;
        public static final int dcn_exit_fl_group_03=0x7f090064;
        public static final int dcn_exit_fl_group_ll=0x7f09005f;
        public static final int dcn_exit_iV_adv_pic=0x7f090069;
        public static final int dcn_exit_ib_adv_close=0x7f09006b;
        public static final int dcn_exit_ll_content_group=0x7f090067;
        public static final int dcn_exit_rl_adv_group=0x7f090068;
        public static final int dcn_feedback_but_back=0x7f09004d;
        public static final int dcn_feedback_imagePhone=0x7f090048;
        public static final int dcn_feedback_imageqq=0x7f09004b;
        public static final int dcn_feedback_ll_qq=0x7f09004a;
        public static final int dcn_feedback_textPhone=0x7f090049;
        public static final int dcn_feedback_textqq=0x7f09004c;
        public static final int dcn_feedback_title=0x7f090046;
        public static final int dcn_fl_content=0x7f090017;
        public static final int dcn_fl_verify_pic=0x7f090153;
        public static final int dcn_flipper=0x7f090089;
        public static final int dcn_float=0x7f09006c;
        public static final int dcn_float_ad_iv=0x7f090071;
        public static final int dcn_float_content=0x7f090070;
        public static final int dcn_float_content_qq_name_btn=0x7f090077;
        public static final int dcn_float_content_qq_tv=0x7f090078;
        public static final int dcn_float_guild=0x7f09009f;
        public static final int dcn_float_hide_iv=0x7f090079;
        public static final int dcn_float_hide_tv=0x7f09007a;
        public static final int dcn_float_join_groups_rl=0x7f0900a4;
        public static final int dcn_float_login_out=0x7f0900a2;
        public static final int dcn_float_logo=0x7f0900a5;
        public static final int dcn_float_menu_item_iv=0x7f090074;
        public static final int dcn_float_menu_item_tx=0x7f090073;
        public static final int dcn_float_menu_new_msg_iv=0x7f090075;
        public static final int dcn_float_settings_cancel=0x7f090095;
        public static final int dcn_float_settings_confirm=0x7f09008e;
        public static final int dcn_float_settings_title=0x7f090024;
        public static final int dcn_float_sign=0x7f09007f;
        public static final int dcn_float_sign_rl=0x7f0900a1;
        public static final int dcn_float_tab=0x7f09006d;
        public static final int dcn_float_tab_list=0x7f09006f;
        public static final int dcn_float_task=0x7f09007e;
        public static final int dcn_float_task_rl=0x7f0900a0;
        public static final int dcn_float_user_name=0x7f09009c;
        public static final int dcn_floating_guild_menu_level_vip=0x7f09009e;
        public static final int dcn_floating_horizontal_scroll_view=0x7f090088;
        public static final int dcn_floating_menu_gridview=0x7f09007d;
        public static final int dcn_floating_menu_gridview_left=0x7f090086;
        public static final int dcn_floating_menu_gridview_right=0x7f090087;
        public static final int dcn_floating_menu_la=0x7f090085;
        public static final int dcn_floating_menu_level=0x7f09009d;
        public static final int dcn_floating_menu_level_vip=0x7f090082;
        public static final int dcn_floating_menu_logout_button=0x7f090083;
        public static final int dcn_floating_menu_ly=0x7f09007c;
        public static final int dcn_floating_menu_user_name=0x7f090081;
        public static final int dcn_floating_message_close=0x7f090098;
        public static final int dcn_floating_message_ly=0x7f090096;
        public static final int dcn_floating_message_title=0x7f090097;
        public static final int dcn_floating_title_item=0x7f090080;
        public static final int dcn_fm_postion_label=0x7f090090;
        public static final int dcn_fm_postion_value_0=0x7f090092;
        public static final int dcn_fm_postion_value_1=0x7f090093;
        public static final int dcn_fm_postion_value_2=0x7f090094;
        public static final int dcn_fm_postion_value_group=0x7f090091;
        public static final int dcn_fm_settings_position=0x7f09008f;
        public static final int dcn_footerbar_iv_go_back=0x7f09003f;
        public static final int dcn_footerbar_iv_go_forward=0x7f090042;
        public static final int dcn_footerbar_iv_home=0x7f090040;
        public static final int dcn_footerbar_iv_refresh=0x7f090041;
        public static final int dcn_forget_password=0x7f0900ad;
        public static final int dcn_get_activation_code_button=0x7f09002b;
        public static final int dcn_get_email_ver_code_notice=0x7f090113;
        public static final int dcn_get_email_ver_code_notice2=0x7f090114;
        public static final int dcn_get_email_ver_code_notice_ly=0x7f090112;
        public static final int dcn_get_phone_code_tv=0x7f090120;
        public static final int dcn_get_phone_ver_code_notice=0x7f09011f;
        public static final int dcn_gv_float_menu=0x7f0900a3;
        public static final int dcn_icon=0x7f09002f;
        public static final int dcn_imageView=0x7f090043;
        public static final int dcn_index=0x7f090011;
        public static final int dcn_init_img=0x7f090132;
        public static final int dcn_interval_1=0x7f090061;
        public static final int dcn_interval_2=0x7f090063;
        public static final int dcn_interval_password=0x7f0900af;
        public static final int dcn_iv_verify_pic=0x7f090154;
        public static final int dcn_layout1_btn1=0x7f090056;
        public static final int dcn_layout2_but1=0x7f090052;
        public static final int dcn_layout2_but2=0x7f090054;
        public static final int dcn_line=0x7f090084;
        public static final int dcn_listView=0x7f090076;
        public static final int dcn_loading_tv_txt=0x7f0900a6;
        public static final int dcn_login=0x7f0900b0;
        public static final int dcn_login_by_phone_bt=0x7f0900b7;
        public static final int dcn_login_by_phone_bt_input=0x7f0900bb;
        public static final int dcn_login_by_phone_input=0x7f0900b8;
        public static final int dcn_login_by_phone_smscode=0x7f0900b1;
        public static final int dcn_login_change_user=0x7f0900d6;
        public static final int dcn_login_ext_name_iv=0x7f0900c9;
        public static final int dcn_login_ext_phone_iv=0x7f0900c8;
        public static final int dcn_login_ext_qq_iv=0x7f0900c6;
        public static final int dcn_login_ext_weibo_iv=0x7f0900c7;
        public static final int dcn_login_layout=0x7f0900bc;
        public static final int dcn_login_loadding_anim_iv=0x7f0900bd;
        public static final int dcn_login_mode_ly=0x7f0900c5;
        public static final int dcn_login_password_layout=0x7f0900aa;
        public static final int dcn_login_phone=0x7f0900b2;
        public static final int dcn_login_phone_input=0x7f0900b9;
        public static final int dcn_login_smscode=0x7f0900b4;
        public static final int dcn_login_status=0x7f0900d5;
        public static final int dcn_login_success_gold=0x7f0900d2;
        public static final int dcn_login_success_score=0x7f0900d3;
        public static final int dcn_logining_user=0x7f0900d4;
        public static final int dcn_message_chat_list=0x7f0900e0;
        public static final int dcn_message_chat_text=0x7f0900e1;
        public static final int dcn_message_chat_time=0x7f0900db;
        public static final int dcn_message_common_title=0x7f0900d7;
        public static final int dcn_message_content=0x7f09014c;
        public static final int dcn_message_image_delete=0x7f0900e3;
        public static final int dcn_message_list=0x7f0900e4;
        public static final int dcn_message_list_content=0x7f0900e8;
        public static final int dcn_message_list_date=0x7f0900e7;
        public static final int dcn_message_list_mag=0x7f0900e5;
        public static final int dcn_message_list_num=0x7f0900e9;
        public static final int dcn_message_list_title=0x7f0900e6;
        public static final int dcn_message_ll_back=0x7f0900d8;
        public static final int dcn_message_sendMessage=0x7f0900e2;
        public static final int dcn_message_set_all_notice=0x7f0900eb;
        public static final int dcn_message_set_ll=0x7f0900ec;
        public static final int dcn_message_set_login_notice=0x7f0900ed;
        public static final int dcn_message_setting_img=0x7f0900da;
        public static final int dcn_message_setting_notice=0x7f0900ee;
        public static final int dcn_message_system_info_list=0x7f0900f7;
        public static final int dcn_message_tab_announcement=0x7f09014b;
        public static final int dcn_message_tab_message=0x7f09014a;
        public static final int dcn_message_tag=0x7f09014d;
        public static final int dcn_message_tv_title=0x7f0900d9;
        public static final int dcn_msg_cnt_desc=0x7f090152;
        public static final int dcn_name=0x7f0900a7;
        public static final int dcn_next=0x7f090163;
        public static final int dcn_password=0x7f0900ab;
        public static final int dcn_password_switch=0x7f0900ae;
        public static final int dcn_payment_cancel_button=0x7f0900f8;
        public static final int dcn_payment_continue_button=0x7f0900f9;
        public static final int dcn_payment_ly=0x7f090026;
        public static final int dcn_phone_login_get_code=0x7f0900b6;
        public static final int dcn_phone_num_ly=0x7f09011c;
        public static final int dcn_phone_set_password_ly=0x7f090125;
        public static final int dcn_phone_ver_code=0x7f090122;
        public static final int dcn_phone_ver_code_ly=0x7f090121;
        public static final int dcn_pop_up_gridview_imag=0x7f090100;
        public static final int dcn_pop_up_listview_icon=0x7f090101;
        public static final int dcn_pop_up_listview_text=0x7f090102;
        public static final int dcn_popupwindow_up_gridView=0x7f090103;
        public static final int dcn_popupwindow_up_listView=0x7f0900ff;
        public static final int dcn_popupwindow_up_ll=0x7f0900fe;
        public static final int dcn_popupwindow_up_progressbar=0x7f090038;
        public static final int dcn_pull_to_refresh_image=0x7f090105;
        public static final int dcn_pull_to_refresh_progress=0x7f090106;
        public static final int dcn_recharge_back=0x7f0900fa;
        public static final int dcn_recharge_enter_game=0x7f0900fd;
        public static final int dcn_recharge_enter_game_bt=0x7f0900fc;
        public static final int dcn_recharge_help=0x7f09010c;
        public static final int dcn_recharge_ly=0x7f09010b;
        public static final int dcn_recharge_title=0x7f0900fb;
        public static final int dcn_recharge_user_enter_title_bar=0x7f09010d;
        public static final int dcn_register=0x7f0900ca;
        public static final int dcn_register_email=0x7f090110;
        public static final int dcn_register_email_set_password=0x7f090111;
        public static final int dcn_register_ext_email_iv=0x7f0900ce;
        public static final int dcn_register_ext_name_iv=0x7f0900cd;
        public static final int dcn_register_ext_phone_iv=0x7f0900cc;
        public static final int dcn_register_have_account=0x7f0900cf;
        public static final int dcn_register_mode_ly=0x7f0900cb;
        public static final int dcn_register_name=0x7f090118;
        public static final int dcn_register_name_set_password=0x7f09011a;
        public static final int dcn_register_phone=0x7f09011d;
        public static final int dcn_register_phone_set_password=0x7f090126;
        public static final int dcn_register_tv_name_hint=0x7f090119;
        public static final int dcn_remark_confirm=0x7f09000e;
        public static final int dcn_remark_edit=0x7f09000d;
        public static final int dcn_resend_email=0x7f090116;
        public static final int dcn_resend_smscode=0x7f090124;
        public static final int dcn_restart_button=0x7f090148;
        public static final int dcn_retry=0x7f090164;
        public static final int dcn_rl_layout1=0x7f090055;
        public static final int dcn_rl_layout2=0x7f090051;
        public static final int dcn_sdk_splash_fail=0x7f090136;
        public static final int dcn_sdk_splash_reserve_fail=0x7f090137;
        public static final int dcn_search_rl=0x7f090099;
        public static final int dcn_select_account_btn_ok=0x7f090142;
        public static final int dcn_select_account_default_radio=0x7f09000a;
        public static final int dcn_select_account_item_content=0x7f09013f;
        public static final int dcn_select_account_radio_text=0x7f090140;
        public static final int dcn_select_account_remarks=0x7f090143;
        public static final int dcn_select_account_tv_date=0x7f090008;
        public static final int dcn_select_account_tv_last_app_label=0x7f090141;
        public static final int dcn_select_account_tv_lastapp=0x7f090007;
        public static final int dcn_select_account_tv_mid=0x7f090005;
        public static final int dcn_select_account_tv_remark=0x7f090009;
        public static final int dcn_select_account_tv_username=0x7f090004;
        public static final int dcn_select_name=0x7f0900a9;
        public static final int dcn_service_web=0x7f090047;
        public static final int dcn_setting_message_line=0x7f0900ef;
        public static final int dcn_settings_actmsg=0x7f09008c;
        public static final int dcn_settings_mp=0x7f09008a;
        public static final int dcn_settings_sysmsg=0x7f09008b;
        public static final int dcn_splash_img_frame=0x7f090134;
        public static final int dcn_splash_linear=0x7f090133;
        public static final int dcn_splash_tv_feedback=0x7f09013d;
        public static final int dcn_splash_tv_reserveLine=0x7f09013a;
        public static final int dcn_splash_tv_retry_main=0x7f090139;
        public static final int dcn_splash_tv_retry_reserve=0x7f09013b;
        public static final int dcn_splash_tv_try_main=0x7f09013c;
        public static final int dcn_switch_account=0x7f0900d1;
        public static final int dcn_switch_account_bottom=0x7f09003e;
        public static final int dcn_switch_account_exit=0x7f090147;
        public static final int dcn_switch_account_title=0x7f090146;
        public static final int dcn_system_ll=0x7f0900f0;
        public static final int dcn_title=0x7f09000c;
        public static final int dcn_title_layer=0x7f090057;
        public static final int dcn_title_text=0x7f090058;
        public static final int dcn_to_email=0x7f090115;
        public static final int dcn_token_error_title=0x7f090149;
        public static final int dcn_tv_content=0x7f090018;
        public static final int dcn_tv_title=0x7f090016;
        public static final int dcn_ucenter_message_tv_content=0x7f09014f;
        public static final int dcn_ucenter_message_tv_date=0x7f090150;
        public static final int dcn_ucenter_message_tv_detail=0x7f090151;
        public static final int dcn_ucenter_message_tv_title=0x7f09014e;
        public static final int dcn_user_avatar=0x7f09009b;
        public static final int dcn_user_enter_value=0x7f09002a;
        public static final int dcn_verify_retryview=0x7f090160;
        public static final int dcn_version_layout=0x7f090130;
        public static final int dcn_version_name=0x7f09008d;
        public static final int dcn_version_tv=0x7f090135;
        public static final int dcn_webview=0x7f090025;
        public static final int dcn_weibo_wv_content=0x7f090161;
        public static final int dcn_widget29=0x7f090072;
        public static final int fl_inner=0x7f090104;
        public static final int gridview=0x7f090000;
        public static final int parent=0x7f0900ea;
        public static final int pull_to_refresh_image=0x7f090107;
        public static final int pull_to_refresh_progress=0x7f090108;
        public static final int pull_to_refresh_sub_text=0x7f09010a;
        public static final int pull_to_refresh_text=0x7f090109;
        public static final int scrollview=0x7f090001;
        public static final int second_img=0x7f090138;
        public static final int webview=0x7f090002;
    }

    public static final class integer {
        /**  The dialog width scale for large dialog. 
         */
        public static final int dcn_dialog_width_scale_large=0x7f0a0000;
        /**  The dialog width scale for middle dialog. 
         */
        public static final int dcn_dialog_width_scale_middle=0x7f0a0001;
        /**  The dialog width scale for small dialog. 
         */
        public static final int dcn_dialog_width_scale_small=0x7f0a0002;
    }

    public static final class anim {
        public static final int dcn_from_left=0x7f040000;
        public static final int dcn_from_right=0x7f040001;
        public static final int dcn_left_in=0x7f040002;
        public static final int dcn_left_out=0x7f040003;
        public static final int dcn_slide_in_from_bottom=0x7f040004;
        public static final int dcn_slide_in_from_top=0x7f040005;
        public static final int dcn_slide_out_to_bottom=0x7f040006;
        public static final int dcn_slide_out_to_top=0x7f040007;
        public static final int dcn_to_left=0x7f040008;
        public static final int dcn_to_right=0x7f040009;
    }

    public static final class layout {
        public static final int dcn_account_list=0x7f030000;
        /**  The layout for select account item.
         */
        public static final int dcn_account_list_item=0x7f030001;
        public static final int dcn_account_remark_dialog=0x7f030002;
        public static final int dcn_adv_layout=0x7f030003;
        public static final int dcn_adv_niv_item=0x7f030004;
        public static final int dcn_adv_rniv_item=0x7f030005;
        public static final int dcn_alert_with_timer_dialog=0x7f030006;
        public static final int dcn_announcement=0x7f030007;
        public static final int dcn_announcement_info=0x7f030008;
        public static final int dcn_close_test_dialog=0x7f030009;
        public static final int dcn_common_navigation_menu=0x7f03000a;
        public static final int dcn_common_navigation_menu_item=0x7f03000b;
        public static final int dcn_common_web=0x7f03000c;
        public static final int dcn_confirm_dialog=0x7f03000d;
        public static final int dcn_custom_actionbar=0x7f03000e;
        public static final int dcn_custom_dialog=0x7f03000f;
        public static final int dcn_custom_footerbar=0x7f030010;
        public static final int dcn_dialog_common_hint=0x7f030011;
        public static final int dcn_dialog_common_titlebar=0x7f030012;
        public static final int dcn_dialog_problem_feedback=0x7f030013;
        public static final int dcn_dialog_reserve_doing=0x7f030014;
        public static final int dcn_dialog_title_layer=0x7f030015;
        public static final int dcn_download_progress=0x7f030016;
        public static final int dcn_exit_fragment=0x7f030017;
        public static final int dcn_exit_main=0x7f030018;
        public static final int dcn_float=0x7f030019;
        public static final int dcn_float_content_gridview_item=0x7f03001a;
        public static final int dcn_float_content_join_qqgroup=0x7f03001b;
        public static final int dcn_float_content_join_qqgroup_item=0x7f03001c;
        public static final int dcn_float_hide=0x7f03001d;
        public static final int dcn_float_menu=0x7f03001e;
        public static final int dcn_float_menu_gridview_item=0x7f03001f;
        public static final int dcn_float_menu_new=0x7f030020;
        public static final int dcn_float_menu_settings=0x7f030021;
        public static final int dcn_float_menu_settings_position=0x7f030022;
        public static final int dcn_float_message_show_left=0x7f030023;
        public static final int dcn_float_message_show_right=0x7f030024;
        public static final int dcn_fragment_float_content=0x7f030025;
        /**  The simple layout of loading.
         */
        public static final int dcn_layout_progress=0x7f030026;
        public static final int dcn_loading_layout=0x7f030027;
        public static final int dcn_login=0x7f030028;
        public static final int dcn_login_by_phone_smscode=0x7f030029;
        public static final int dcn_login_main=0x7f03002a;
        public static final int dcn_login_progress=0x7f03002b;
        public static final int dcn_login_success=0x7f03002c;
        public static final int dcn_login_success_score_hint=0x7f03002d;
        /**  The dialog layout for logining.
         */
        public static final int dcn_logining=0x7f03002e;
        /**  Message Modal header layout
         */
        public static final int dcn_message_actionbar=0x7f03002f;
        public static final int dcn_message_chat_item=0x7f030030;
        /**  Message chat content list
         */
        public static final int dcn_message_chat_list=0x7f030031;
        /**  Message content layout 
         */
        public static final int dcn_message_layout=0x7f030032;
        /**  Message list item
         */
        public static final int dcn_message_list_item=0x7f030033;
        /**  Message notices set layout, switch layout
         */
        public static final int dcn_message_setting=0x7f030034;
        public static final int dcn_message_setting_item=0x7f030035;
        /**  Message list item
         */
        public static final int dcn_message_system_info_item=0x7f030036;
        /**  Message system notice list
         */
        public static final int dcn_message_system_info_list=0x7f030037;
        /**  The layout for float new message hint.
         */
        public static final int dcn_new_message_hint=0x7f030038;
        public static final int dcn_payment_exit_dialog=0x7f030039;
        public static final int dcn_payment_main=0x7f03003a;
        public static final int dcn_popupwindow_setting=0x7f03003b;
        public static final int dcn_popupwindow_setting_gridview_item=0x7f03003c;
        /**  The layout for popupwindow listview item.
         */
        public static final int dcn_popupwindow_setting_up_item=0x7f03003d;
        public static final int dcn_popupwindow_setting_up_item_gridview=0x7f03003e;
        /**  Ptr layout for horizontal listview or gridview.
         */
        public static final int dcn_pull_to_refresh_header_horizontal=0x7f03003f;
        /**  Ptr layout for vertical listview or gridview.
         */
        public static final int dcn_pull_to_refresh_header_vertical=0x7f030040;
        public static final int dcn_recharge_main=0x7f030041;
        public static final int dcn_recharge_user_enter=0x7f030042;
        public static final int dcn_register_by_email=0x7f030043;
        public static final int dcn_register_by_name=0x7f030044;
        public static final int dcn_register_by_phone=0x7f030045;
        public static final int dcn_register_certification=0x7f030046;
        public static final int dcn_safe_warn_dialog=0x7f030047;
        public static final int dcn_sdk_main=0x7f030048;
        public static final int dcn_sdk_splash=0x7f030049;
        public static final int dcn_sdk_splash_fail=0x7f03004a;
        public static final int dcn_sdk_splash_reserve_fail=0x7f03004b;
        public static final int dcn_select_account=0x7f03004c;
        public static final int dcn_select_account_item=0x7f03004d;
        public static final int dcn_switch_account=0x7f03004e;
        public static final int dcn_token_error_dialog=0x7f03004f;
        /**  UCenter Message list Modal 
         */
        public static final int dcn_ucenter_message=0x7f030050;
        /**  UCenter Message list item
         */
        public static final int dcn_ucenter_message_item=0x7f030051;
        /**  UCenter Message list
         */
        public static final int dcn_ucenter_message_list=0x7f030052;
        public static final int dcn_verify_main=0x7f030053;
        public static final int dcn_web_title_bar_item=0x7f030054;
        public static final int dcn_weibo_login_web=0x7f030055;
        public static final int dcn_widget_annlayout=0x7f030056;
        public static final int dcn_widget_titlelayout=0x7f030057;
        public static final int dcn_widget_verify_retryview=0x7f030058;
    }

    public static final class raw {
        public static final int module=0x7f050000;
    }

    public static final class string {
        public static final int CHANNEL_NAME=0x7f070004;
        public static final int XG_V2_ACCESS_ID=0x7f070005;
        public static final int XG_V2_ACCESS_KEY=0x7f070006;
        public static final int app_name=0x7f070000;
        public static final int logout_confirm_cancel=0x7f070001;
        public static final int logout_confirm_confirm=0x7f070002;
        public static final int logout_confirm_title=0x7f070003;

        public static final int app_misconfigured = 0x7f070008;
        public static final int sign_in_failed = 0x7f070130;
        public static final int signin_other_error = 0x7f070131;
        public static final int unknown_error = 0x7f070132;

        public static final int achievements_not_available = 0x7f070007;
        public static final int leaderboards_not_available = 0x7f07012e;
        public static final int license_failed = 0x7f07012f;
        public static final int dcn_activate_failed = 0x7f070009;
        public static final int dcn_activating = 0x7f07000a;
        public static final int dcn_activation_code_back = 0x7f07000b;
        public static final int dcn_activation_code_exit_content = 0x7f07000c;
        public static final int dcn_add_remark = 0x7f07000d;
        public static final int dcn_adv_setting = 0x7f07000e;
        public static final int dcn_ann_kown = 0x7f07000f;
        public static final int dcn_announcement = 0x7f070010;
        public static final int dcn_announcement_detail_title = 0x7f070011;
        public static final int dcn_announcement_index = 0x7f070012;
        public static final int dcn_announcement_title = 0x7f070013;
        public static final int dcn_announcement_view_detail = 0x7f070014;
        public static final int dcn_back_to_network = 0x7f070015;
        public static final int dcn_cancel_login = 0x7f070016;
        public static final int dcn_cancel_update = 0x7f070017;
        public static final int dcn_cancel_update_content = 0x7f070018;
        public static final int dcn_center_custom_service = 0x7f070019;
        public static final int dcn_change_answer_failed = 0x7f07001a;
        public static final int dcn_change_answer_success = 0x7f07001b;
        public static final int dcn_change_register_method_email = 0x7f07001c;
        public static final int dcn_change_register_method_name = 0x7f07001d;
        public static final int dcn_change_register_method_phone = 0x7f07001e;
        public static final int dcn_close_test_server_not_open = 0x7f07001f;
        public static final int dcn_clost_test_title = 0x7f070020;
        public static final int dcn_commit = 0x7f070021;
        public static final int dcn_contact_service = 0x7f070022;
        public static final int dcn_continue_update = 0x7f070023;
        public static final int dcn_copy_success = 0x7f070024;
        public static final int dcn_detail = 0x7f070025;
        public static final int dcn_dialog_MainLine_later_remind = 0x7f070026;
        public static final int dcn_dialog_MainLine_recover_tip = 0x7f070027;
        public static final int dcn_dialog_MainLine_restart = 0x7f070028;
        public static final int dcn_dialog_button_back = 0x7f070029;
        public static final int dcn_dialog_button_submit = 0x7f07002a;
        public static final int dcn_dialog_cancel = 0x7f07002b;
        public static final int dcn_dialog_check_net_tip = 0x7f07002c;
        public static final int dcn_dialog_check_net_title = 0x7f07002d;
        public static final int dcn_dialog_common_now_set = 0x7f07002e;
        public static final int dcn_dialog_content_feedback = 0x7f07002f;
        public static final int dcn_dialog_mainLine_recover_title = 0x7f070030;
        public static final int dcn_dialog_phone_feedback = 0x7f070031;
        public static final int dcn_dialog_phone_qq = 0x7f070032;
        public static final int dcn_dialog_problem_feedback = 0x7f070033;
        public static final int dcn_dialog_reserve_doing = 0x7f070034;
        public static final int dcn_dialog_reserve_doing_content = 0x7f070035;
        public static final int dcn_dialog_reserve_logout = 0x7f070036;
        public static final int dcn_dialog_restart = 0x7f070037;
        public static final int dcn_dialog_switch_doing = 0x7f070038;
        public static final int dcn_dialog_switch_line_title = 0x7f070039;
        public static final int dcn_download_fail = 0x7f07003a;
        public static final int dcn_download_genuine = 0x7f07003b;
        public static final int dcn_download_progress_text = 0x7f07003c;
        public static final int dcn_download_size = 0x7f07003d;
        public static final int dcn_download_success = 0x7f07003e;
        public static final int dcn_enter_game = 0x7f07003f;
        public static final int dcn_error_message_title = 0x7f070040;
        public static final int dcn_exit = 0x7f070041;
        public static final int dcn_exit_activity = 0x7f070042;
        public static final int dcn_exit_continue = 0x7f070043;
        public static final int dcn_exit_exit = 0x7f070044;
        public static final int dcn_exit_gift = 0x7f070045;
        public static final int dcn_exit_question = 0x7f070046;
        public static final int dcn_file_size = 0x7f070047;
        public static final int dcn_finish_register = 0x7f070048;
        public static final int dcn_finish_register_certification = 0x7f070049;
        public static final int dcn_float_already_sign = 0x7f07004a;
        public static final int dcn_float_content_no_task = 0x7f07004b;
        public static final int dcn_float_content_task = 0x7f07004c;
        public static final int dcn_float_drag_hide = 0x7f07004d;
        public static final int dcn_float_guild = 0x7f07004e;
        public static final int dcn_float_hide_hint = 0x7f07004f;
        public static final int dcn_float_join_groups = 0x7f070050;
        public static final int dcn_float_menu_log_out = 0x7f070051;
        public static final int dcn_float_quick_enter_qqgroup = 0x7f070052;
        public static final int dcn_float_search = 0x7f070053;
        public static final int dcn_float_sign = 0x7f070054;
        public static final int dcn_float_sign_detail = 0x7f070055;
        public static final int dcn_float_sign_failed = 0x7f070056;
        public static final int dcn_float_sign_success = 0x7f070057;
        public static final int dcn_float_task = 0x7f070058;
        public static final int dcn_float_task_center = 0x7f070059;
        public static final int dcn_floating_menu_act_msg = 0x7f07005a;
        public static final int dcn_floating_menu_confirm = 0x7f07005b;
        public static final int dcn_floating_menu_notify_text_01 = 0x7f07005c;
        public static final int dcn_floating_menu_notify_text_02 = 0x7f07005d;
        public static final int dcn_floating_menu_notify_ticker_01 = 0x7f07005e;
        public static final int dcn_floating_menu_notify_ticker_02 = 0x7f07005f;
        public static final int dcn_floating_menu_notify_title = 0x7f070060;
        public static final int dcn_floating_menu_receive_msg_label = 0x7f070061;
        public static final int dcn_floating_menu_show_label = 0x7f070062;
        public static final int dcn_floating_menu_showbear_game = 0x7f070063;
        public static final int dcn_floating_menu_showbear_hide = 0x7f070064;
        public static final int dcn_floating_menu_showbear_noti = 0x7f070065;
        public static final int dcn_floating_menu_sys_msg = 0x7f070066;
        public static final int dcn_floating_menu_title = 0x7f070067;
        public static final int dcn_forget_password = 0x7f070068;
        public static final int dcn_forum_web_loading = 0x7f070069;
        public static final int dcn_game_center_install_first = 0x7f07006a;
        public static final int dcn_game_center_old_version = 0x7f07006b;
        public static final int dcn_game_forum = 0x7f07006c;
        public static final int dcn_get = 0x7f07006d;
        public static final int dcn_get_activation_code = 0x7f07006e;
        public static final int dcn_get_activity_notice = 0x7f07006f;
        public static final int dcn_get_announcement = 0x7f070070;
        public static final int dcn_get_code = 0x7f070071;
        public static final int dcn_get_it = 0x7f070072;
        public static final int dcn_get_notice = 0x7f070073;
        public static final int dcn_gt_get_verification_code = 0x7f070074;
        public static final int dcn_gt_get_verification_code_failed = 0x7f070075;
        public static final int dcn_id_number = 0x7f070076;
        public static final int dcn_init_connection_failed_msg = 0x7f070077;
        public static final int dcn_init_connection_failed_msg_reserved = 0x7f070078;
        public static final int dcn_init_connection_failed_title = 0x7f070079;
        public static final int dcn_init_copyrighted_ok = 0x7f07007a;
        public static final int dcn_init_message_failed = 0x7f07007b;
        public static final int dcn_init_msg = 0x7f07007c;
        public static final int dcn_init_network_error_msg = 0x7f07007d;
        public static final int dcn_init_network_error_title = 0x7f07007e;
        public static final int dcn_init_retry = 0x7f07007f;
        public static final int dcn_init_retry_1 = 0x7f070080;
        public static final int dcn_init_security_title = 0x7f070081;
        public static final int dcn_init_security_title_content = 0x7f070082;
        public static final int dcn_init_server_down_msg = 0x7f070083;
        public static final int dcn_init_server_down_title = 0x7f070084;
        public static final int dcn_init_upgrade_downloading = 0x7f070085;
        public static final int dcn_init_upgrade_ok = 0x7f070086;
        public static final int dcn_init_upgrade_title = 0x7f070087;
        public static final int dcn_input_activation_code_hint = 0x7f070088;
        public static final int dcn_input_remark = 0x7f070089;
        public static final int dcn_install = 0x7f07008a;
        public static final int dcn_install_current_version = 0x7f07008b;
        public static final int dcn_label_login = 0x7f07008c;
        public static final int dcn_label_register = 0x7f07008d;
        public static final int dcn_lack_of_space = 0x7f07008e;
        public static final int dcn_lastest_version = 0x7f07008f;
        public static final int dcn_le_dou_recharge = 0x7f070090;
        public static final int dcn_loading_progress = 0x7f070091;
        public static final int dcn_login_exist_account = 0x7f070092;
        public static final int dcn_login_failed = 0x7f070093;
        public static final int dcn_login_in_progress = 0x7f070094;
        public static final int dcn_login_input_name_hint = 0x7f070095;
        public static final int dcn_login_input_password_hint = 0x7f070096;
        public static final int dcn_login_method_mid = 0x7f070097;
        public static final int dcn_login_method_phone = 0x7f070098;
        public static final int dcn_login_notice = 0x7f070099;
        public static final int dcn_login_success = 0x7f07009a;
        public static final int dcn_login_success_gold = 0x7f07009b;
        public static final int dcn_login_success_score = 0x7f07009c;
        public static final int dcn_login_success_welcome = 0x7f07009d;
        public static final int dcn_login_success_welcome_register = 0x7f07009e;
        public static final int dcn_login_timeout_warning = 0x7f07009f;
        public static final int dcn_login_welcom = 0x7f0700a0;
        public static final int dcn_logining = 0x7f0700a1;
        public static final int dcn_logining_change_user = 0x7f0700a2;
        public static final int dcn_main_server_resumed_content = 0x7f0700a3;
        public static final int dcn_main_server_resumed_title = 0x7f0700a4;
        public static final int dcn_make_sure = 0x7f0700a5;
        public static final int dcn_menu = 0x7f0700a6;
        public static final int dcn_menu_position_label_0 = 0x7f0700a7;
        public static final int dcn_menu_position_label_1 = 0x7f0700a8;
        public static final int dcn_menu_position_label_2 = 0x7f0700a9;
        public static final int dcn_menu_position_title = 0x7f0700aa;
        public static final int dcn_message_center = 0x7f0700ab;
        public static final int dcn_message_chat_send = 0x7f0700ac;
        public static final int dcn_message_pop_remind = 0x7f0700ad;
        public static final int dcn_message_setting = 0x7f0700ae;
        public static final int dcn_mid_account = 0x7f0700af;
        public static final int dcn_more = 0x7f0700b0;
        public static final int dcn_name = 0x7f0700b1;
        public static final int dcn_name_char_num_warning = 0x7f0700b2;
        public static final int dcn_name_register_name_hint = 0x7f0700b3;
        public static final int dcn_name_register_name_hint_default = 0x7f0700b4;
        public static final int dcn_name_start_with_char_warning = 0x7f0700b5;
        public static final int dcn_name_too_short_warning = 0x7f0700b6;
        public static final int dcn_navi_menu_account = 0x7f0700b7;
        public static final int dcn_navi_menu_message = 0x7f0700b8;
        public static final int dcn_next_step = 0x7f0700b9;
        public static final int dcn_no_code_warning = 0x7f0700ba;
        public static final int dcn_no_data = 0x7f0700bb;
        public static final int dcn_no_email_address_warning = 0x7f0700bc;
        public static final int dcn_no_name_warning = 0x7f0700bd;
        public static final int dcn_no_network = 0x7f0700be;
        public static final int dcn_no_password_warning = 0x7f0700bf;
        public static final int dcn_no_phone_num_warning = 0x7f0700c0;
        public static final int dcn_ok = 0x7f0700c1;
        public static final int dcn_password_length_warning = 0x7f0700c2;
        public static final int dcn_password_wrong_char_warning = 0x7f0700c3;
        public static final int dcn_pay_title = 0x7f0700c4;
        public static final int dcn_please_waiting = 0x7f0700c5;
        public static final int dcn_pull_to_refresh_from_bottom_pull_label = 0x7f0700c6;
        public static final int dcn_pull_to_refresh_from_bottom_refreshing_label = 0x7f0700c7;
        public static final int dcn_pull_to_refresh_from_bottom_release_label = 0x7f0700c8;
        public static final int dcn_pull_to_refresh_pull_label = 0x7f0700c9;
        public static final int dcn_pull_to_refresh_refreshing_label = 0x7f0700ca;
        public static final int dcn_pull_to_refresh_release_label = 0x7f0700cb;
        public static final int dcn_pwd_hint_content_end = 0x7f0700cc;
        public static final int dcn_pwd_hint_content_start = 0x7f0700cd;
        public static final int dcn_pwd_hint_title = 0x7f0700ce;
        public static final int dcn_recharge_help_title = 0x7f0700cf;
        public static final int dcn_recharge_user_enter_confirm = 0x7f0700d0;
        public static final int dcn_recharge_user_enter_error_value = 0x7f0700d1;
        public static final int dcn_recharge_user_enter_label = 0x7f0700d2;
        public static final int dcn_recharge_user_enter_title = 0x7f0700d3;
        public static final int dcn_recharge_user_enter_value = 0x7f0700d4;
        public static final int dcn_recharge_web_loading = 0x7f0700d5;
        public static final int dcn_register_check_account = 0x7f0700d6;
        public static final int dcn_register_count = 0x7f0700d7;
        public static final int dcn_register_email_hint = 0x7f0700d8;
        public static final int dcn_register_email_ver_code_notice = 0x7f0700d9;
        public static final int dcn_register_email_ver_code_notice2 = 0x7f0700da;
        public static final int dcn_register_failed = 0x7f0700db;
        public static final int dcn_register_method_other = 0x7f0700dc;
        public static final int dcn_register_name_digits = 0x7f0700dd;
        public static final int dcn_register_no_user_name = 0x7f0700de;
        public static final int dcn_register_password_digits = 0x7f0700df;
        public static final int dcn_register_password_hint = 0x7f0700e0;
        public static final int dcn_register_phone_digits = 0x7f0700e1;
        public static final int dcn_register_phone_ver_code_hint = 0x7f0700e2;
        public static final int dcn_register_phone_ver_code_notice = 0x7f0700e3;
        public static final int dcn_register_phone_ver_code_notice2 = 0x7f0700e4;
        public static final int dcn_register_success = 0x7f0700e5;
        public static final int dcn_register_to_email = 0x7f0700e6;
        public static final int dcn_register_user_name_hint = 0x7f0700e7;
        public static final int dcn_register_ver_code_hint = 0x7f0700e8;
        public static final int dcn_register_verify_done = 0x7f0700e9;
        public static final int dcn_register_verify_method_email = 0x7f0700ea;
        public static final int dcn_register_verify_method_sms = 0x7f0700eb;
        public static final int dcn_register_verify_resend = 0x7f0700ec;
        public static final int dcn_register_verify_resend_2 = 0x7f0700ed;
        public static final int dcn_registering_progress = 0x7f0700ee;
        public static final int dcn_remind_later = 0x7f0700ef;
        public static final int dcn_request_fail = 0x7f0700f0;
        public static final int dcn_reserved_server_error_content = 0x7f0700f1;
        public static final int dcn_restart = 0x7f0700f2;
        public static final int dcn_retrieve_password = 0x7f0700f3;
        public static final int dcn_rqf_pay_failed = 0x7f0700f4;
        public static final int dcn_run_on_reserved_server_title = 0x7f0700f5;
        public static final int dcn_safe_center = 0x7f0700f6;
        public static final int dcn_safe_warn_url_null = 0x7f0700f7;
        public static final int dcn_sdk_version = 0x7f0700f8;
        public static final int dcn_security_hint_content = 0x7f0700f9;
        public static final int dcn_security_hint_title = 0x7f0700fa;
        public static final int dcn_select_account_add_mark = 0x7f0700fb;
        public static final int dcn_select_account_last_app_label = 0x7f0700fc;
        public static final int dcn_select_account_last_app_none = 0x7f0700fd;
        public static final int dcn_select_account_mid_tag = 0x7f0700fe;
        public static final int dcn_select_account_passport = 0x7f0700ff;
        public static final int dcn_select_account_radio_txt = 0x7f070100;
        public static final int dcn_select_account_tip_delete = 0x7f070101;
        public static final int dcn_select_account_title = 0x7f070102;
        public static final int dcn_send_code_failed = 0x7f070103;
        public static final int dcn_send_code_success = 0x7f070104;
        public static final int dcn_send_email_success = 0x7f070105;
        public static final int dcn_sending_code_progress = 0x7f070106;
        public static final int dcn_sending_email_progress = 0x7f070107;
        public static final int dcn_service = 0x7f070108;
        public static final int dcn_service_contact_infomation = 0x7f070109;
        public static final int dcn_service_detail = 0x7f07010a;
        public static final int dcn_splash_MainLine = 0x7f07010b;
        public static final int dcn_splash_feedback = 0x7f07010c;
        public static final int dcn_splash_reserveLine = 0x7f07010d;
        public static final int dcn_splash_retry = 0x7f07010e;
        public static final int dcn_switch_account = 0x7f07010f;
        public static final int dcn_switch_account_dialog_content = 0x7f070110;
        public static final int dcn_switch_main = 0x7f070111;
        public static final int dcn_switch_reserved = 0x7f070112;
        public static final int dcn_switch_reserved_server_content = 0x7f070113;
        public static final int dcn_switch_reserved_server_title = 0x7f070114;
        public static final int dcn_tip_coming_soon = 0x7f070115;
        public static final int dcn_tip_no_login = 0x7f070116;
        public static final int dcn_to_detail = 0x7f070117;
        public static final int dcn_token_error = 0x7f070118;
        public static final int dcn_token_error_content = 0x7f070119;
        public static final int dcn_token_error_title = 0x7f07011a;
        public static final int dcn_too_frequent_operation = 0x7f07011b;
        public static final int dcn_ucenter_payment_continue_pay = 0x7f07011c;
        public static final int dcn_ucenter_payment_exit_confirm = 0x7f07011d;
        public static final int dcn_ucenter_payment_exit_msg = 0x7f07011e;
        public static final int dcn_ucenter_unread_msg_cnt = 0x7f07011f;
        public static final int dcn_uninstall_current_version = 0x7f070120;
        public static final int dcn_update_time = 0x7f070121;
        public static final int dcn_upgrading = 0x7f070122;
        public static final int dcn_verify_code_fail = 0x7f070123;
        public static final int dcn_verify_code_hint = 0x7f070124;
        public static final int dcn_verify_code_retry = 0x7f070125;
        public static final int dcn_verify_code_time_left = 0x7f070126;
        public static final int dcn_verify_format_not_correct = 0x7f070127;
        public static final int dcn_verify_title = 0x7f070128;
        public static final int dcn_version_name = 0x7f070129;
        public static final int dcn_whole_setting = 0x7f07012a;
        public static final int dcn_wrong_code_warning = 0x7f07012b;
        public static final int dcn_wrong_email_address_warning = 0x7f07012c;
        public static final int dcn_wrong_phone_num_warning = 0x7f07012d;
	}

    public static final class style {
        public static final int DcnDownloadProgressBar=0x7f0b0000;
        public static final int Theme_UPPay=0x7f0b0001;
        /**  Activity transparent stytle. 
         */
        public static final int dcn_Activity_Transparent=0x7f0b0002;
        /**  The content layout in custom dialog. 
         */
        public static final int dcn_content=0x7f0b0003;
        public static final int dcn_dialog_activity=0x7f0b0004;
        /**  Floating dialog. 
         */
        public static final int dcn_dialog_floating=0x7f0b0005;
        /**  Dialog style for login. 
         */
        public static final int dcn_dialog_login=0x7f0b0006;
        /**  Dialog to switch line. 
         */
        public static final int dcn_dialog_switch_line=0x7f0b0007;
        public static final int dcn_dialog_ucenter=0x7f0b0008;
        /**  The waiting dialog style. 
         */
        public static final int dcn_dialog_waiting=0x7f0b0009;
        /**  Style of the floating activity. 
         */
        public static final int dcn_float_activity=0x7f0b000a;
        /**  The text style of float menu.
         */
        public static final int dcn_float_memu_text=0x7f0b000b;
        /**  Full screen activity style. 
         */
        public static final int dcn_full_screen_activity=0x7f0b000c;
        /**  Full screen dialog. 
         */
        public static final int dcn_full_screen_dialog=0x7f0b000d;
        /**  Progress of the login style 
         */
        public static final int dcn_login_progress=0x7f0b000e;
        /**  Progress style. 
         */
        public static final int dcn_progress_loading=0x7f0b000f;
        /**  The radio style for select account style. 
         */
        public static final int dcn_radio=0x7f0b0010;
        /**  Title style. 
         */
        public static final int dcn_title=0x7f0b0011;
        /**  Title style. 
         */
        public static final int dcn_title_gray=0x7f0b0012;
        /**  Toggole style. 
         */
        public static final int dcn_toggole=0x7f0b0013;
        public static final int dcn_ucenter_navigation=0x7f0b0014;
        public static final int dialogWindowAnim=0x7f0b0015;
    }

    public static final class styleable {
        /**  Attributes that can be used with a line
           @see #line_orientation_dashed
         */
        public static final int[] line={
            0x7f010000};
        /**  Index of the {@link com.pridetra.strike3.R.attr#orientation_dashed} attribute in {@link #line}.
         */
        public static final int line_orientation_dashed=0;
    };
}
