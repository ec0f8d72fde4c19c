package com.welvotia.ressdk;

public final class R {
    public static final class id {
        public static final int dalvotor_commonsdk_notice_ad_img = 2131034168;
        public static final int dalvotor_commonsdk_notice_ad_close = 2131034167;
        public static final int root = 2131034396;
        public static final int ignore_gift_tip_toast = 2131034347;
        public static final int close_ignore_gift_tip = 2131034120;
        public static final int tv_title = 2131034415;
        public static final int tv_msg = 2131034413;
        public static final int ll = 2131034354;
        public static final int upload_image = 2131034418;
        public static final int confi = 2131034121;
        public static final int btnUpdateLater = 2131034117;
        public static final int rl_confrim = 2131034395;
        public static final int btnUpdateNow = 2131034118;
        public static final int progress_bar = 2131034372;
        public static final int click_common = 2131034119;
        public static final int img = 2131034348;
        public static final int update_content_lb = 2131034416;
        public static final int loading_message = 2131034356;
        public static final int good_common_img = 2131034127;
        public static final int update_title = 2131034417;
        public static final int qxyx_webview_back = 2131034388;
        public static final int qxyx_webview_title = 2131034390;
        public static final int img_back = 2131034349;
        public static final int qxyx_close = 2131034379;
        public static final int qxyx_dialog_title = 2131034386;
        public static final int qxyx_dialog_content = 2131034382;
        public static final int qxyx_dialog_content1 = 2131034383;
        public static final int qxyx_dialog_content2 = 2131034384;
        public static final int qxyx_dialog_cancel = 2131034381;
        public static final int qxyx_dialog_read = 2131034385;
        public static final int qxyx_dialog_action = 2131034380;
        public static final int qxyx_webview_container = 2131034389;

        private id() {}
    }
    public static final class drawable {
        public static final int qxyx_header_close = 2130968776;
        public static final int vivo_union_shortcut_default = 2130968787;
        public static final int qxyx_goodcomment_close = 2130968765;
        public static final int dalvotor_commonsdk_dialog_close = 2130968613;
        public static final int white_oval = 2130968794;
        public static final int progressbar_shape = 2130968756;
        public static final int sdk_common_black = 2130968783;
        public static final int vivo_union_shortcut_game_calendar = 2130968788;
        public static final int qxyx_dialog_white_bg = 2130968762;
        public static final int vivo_union_shortcut_game_forum = 2130968789;
        public static final int vivo_union_shortcut_user_remarks = 2130968793;
        public static final int qxyx_text_color_3_selector = 2130968779;
        public static final int qxyx_base_btn_selector = 2130968761;
        public static final int qxyx_login_register_gray_btn_click = 2130968778;
        public static final int vivo_union_shortcut_hot_news = 2130968791;
        public static final int qxyx_gift_game_detail_button_pressed = 2130968764;
        public static final int qxyx_login_register_gray_btn = 2130968777;
        public static final int qxyx_gray_btn_selector = 2130968766;
        public static final int qxyx_web_back = 2130968781;
        public static final int qxyx_gift_game_detail_button = 2130968763;
        public static final int dalvotor_commonsdk_dialog_tip = 2130968614;
        public static final int qxyx_text_color_4_selector = 2130968780;
        public static final int vivo_union_shortcut_game_welfare = 2130968790;
        public static final int vivo_union_shortcut_player_video = 2130968792;

        private drawable() {}
    }
    public static final class string {
        public static final int vivo_union_shortcut_hot_news = 2131165203;
        public static final int vivo_union_shortcut_game_forum = 2131165201;
        public static final int vivo_union_shortcut_user_remarks = 2131165205;
        public static final int vivo_union_shortcut_game_welfare = 2131165202;
        public static final int vivo_union_shortcut_game_calendar = 2131165200;
        public static final int vivo_app_name = 2131165199;
        public static final int vivo_union_shortcut_player_video = 2131165204;

        private string() {}
    }
    public static final class color {
        public static final int color_sign_background_canchoose = 2130837519;
        public static final int color_progress = 2130837517;
        public static final int color_status_bar = 2130837524;
        public static final int color_base_line = 2130837508;
        public static final int color_blue = 2130837510;
        public static final int color_sign_text = 2130837523;
        public static final int color_high_light_orange = 2130837513;
        public static final int color_red = 2130837518;
        public static final int color_black = 2130837509;
        public static final int color_sign_background_ischoose = 2130837521;
        public static final int color_transparent = 2130837526;
        public static final int color_light_orange = 2130837514;
        public static final int color_gift_dialog = 2130837512;
        public static final int color_line = 2130837515;
        public static final int color_white = 2130837527;
        public static final int dis_choose = 2130837528;
        public static final int color_text_dischoose = 2130837525;
        public static final int color_sign_background_dischoose = 2130837520;
        public static final int color_orange = 2130837516;
        public static final int color_sign_clander = 2130837522;
        public static final int color_gary = 2130837511;

        private color() {}
    }
    public static final class layout {
        public static final int qxyx_dialog_secret = 2131099719;
        public static final int qxyx_dialog_checkpay = 2131099718;
        public static final int dalvotor_commonsdk_notice_ad = 2131099661;
        public static final int qxyx_loading = 2131099722;
        public static final int qxyx_good_comment = 2131099720;
        public static final int dalvotor_commonsdk_ban_dialog = 2131099660;
        public static final int qxyx_webview_page = 2131099724;
        public static final int update_dialog = 2131099725;
        public static final int dalvotor_commonsdk_notice_ad_land = 2131099662;

        private layout() {}
    }
    public static final class xml {
        public static final int filepaths = 2131296256;

        private xml() {}
    }
    private R(){}
}
