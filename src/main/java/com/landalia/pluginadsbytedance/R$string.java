/*
 * Holds int constants that name string resources, which code passes to calls such as
 * Context.getString or Resources.getText to get the text itself. Every member is a static final
 * int initialised with a literal, so each is a compile-time constant that can serve as a case
 * label in a switch. Names run in alphabetical order, and their values rise in that same order.
 * The values are not contiguous, though, so code must look up each name directly and never derive
 * one ID by adding an offset to another. The only constructor is private, so the class is used
 * purely through its static fields.
 */
package com.landalia.pluginadsbytedance;

public final class R$string {
    /**
     * The entries with the abc_ prefix form one unbroken run of values, from 0x7f100002 to
     * 0x7f10001c, each one more than the last.
     */
    public static final int abc_action_bar_home_description = 0x7f100002;
    public static final int abc_action_bar_up_description = 0x7f100003;
    public static final int abc_action_menu_overflow_description = 0x7f100004;
    public static final int abc_action_mode_done = 0x7f100005;
    public static final int abc_activity_chooser_view_see_all = 0x7f100006;
    public static final int abc_activitychooserview_choose_application = 0x7f100007;
    public static final int abc_capital_off = 0x7f100008;
    public static final int abc_capital_on = 0x7f100009;
    public static final int abc_menu_alt_shortcut_label = 0x7f10000a;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f10000b;
    public static final int abc_menu_delete_shortcut_label = 0x7f10000c;
    public static final int abc_menu_enter_shortcut_label = 0x7f10000d;
    public static final int abc_menu_function_shortcut_label = 0x7f10000e;
    public static final int abc_menu_meta_shortcut_label = 0x7f10000f;
    public static final int abc_menu_shift_shortcut_label = 0x7f100010;
    public static final int abc_menu_space_shortcut_label = 0x7f100011;
    public static final int abc_menu_sym_shortcut_label = 0x7f100012;
    public static final int abc_prepend_shortcut_label = 0x7f100013;
    public static final int abc_search_hint = 0x7f100014;
    public static final int abc_searchview_description_clear = 0x7f100015;
    public static final int abc_searchview_description_query = 0x7f100016;
    public static final int abc_searchview_description_search = 0x7f100017;
    public static final int abc_searchview_description_submit = 0x7f100018;
    public static final int abc_searchview_description_voice = 0x7f100019;
    public static final int abc_shareactionprovider_share_with = 0x7f10001a;
    public static final int abc_shareactionprovider_share_with_application = 0x7f10001b;
    public static final int abc_toolbar_collapse_description = 0x7f10001c;
    /**
     * The value jumps here from 0x7f10001c to 0x7f100027, the first of several gaps that rule out
     * arithmetic between IDs.
     */
    public static final int app_name = 0x7f100027;
    /**
     * The appdownloader_ entries form a second contiguous run, 0x7f10002c through 0x7f100052, each
     * one higher than the last.
     */
    public static final int appdownloader_button_cancel_download = 0x7f10002c;
    public static final int appdownloader_button_queue_for_wifi = 0x7f10002d;
    public static final int appdownloader_button_start_now = 0x7f10002e;
    /**
     * Percent, remaining and the three duration entries are separate IDs, so each string is
     * fetched by its own constant rather than built from a shared one.
     */
    public static final int appdownloader_download_percent = 0x7f10002f;
    public static final int appdownloader_download_remaining = 0x7f100030;
    public static final int appdownloader_download_unknown_title = 0x7f100031;
    public static final int appdownloader_duration_hours = 0x7f100032;
    public static final int appdownloader_duration_minutes = 0x7f100033;
    public static final int appdownloader_duration_seconds = 0x7f100034;
    public static final int appdownloader_jump_unknown_source = 0x7f100035;
    public static final int appdownloader_label_cancel = 0x7f100036;
    public static final int appdownloader_label_ok = 0x7f100037;
    public static final int appdownloader_notification_download = 0x7f100038;
    public static final int appdownloader_notification_download_complete_open = 0x7f100039;
    public static final int appdownloader_notification_download_complete_with_install = 0x7f10003a;
    public static final int appdownloader_notification_download_complete_without_install = 0x7f10003b;
    public static final int appdownloader_notification_download_delete = 0x7f10003c;
    public static final int appdownloader_notification_download_failed = 0x7f10003d;
    public static final int appdownloader_notification_download_install = 0x7f10003e;
    public static final int appdownloader_notification_download_open = 0x7f10003f;
    public static final int appdownloader_notification_download_pause = 0x7f100040;
    public static final int appdownloader_notification_download_restart = 0x7f100041;
    public static final int appdownloader_notification_download_resume = 0x7f100042;
    public static final int appdownloader_notification_download_space_failed = 0x7f100043;
    public static final int appdownloader_notification_download_waiting_net = 0x7f100044;
    public static final int appdownloader_notification_download_waiting_wifi = 0x7f100045;
    public static final int appdownloader_notification_downloading = 0x7f100046;
    public static final int appdownloader_notification_need_wifi_for_size = 0x7f100047;
    public static final int appdownloader_notification_paused_in_background = 0x7f100048;
    public static final int appdownloader_notification_prepare = 0x7f100049;
    public static final int appdownloader_notification_request_btn_no = 0x7f10004a;
    public static final int appdownloader_notification_request_btn_yes = 0x7f10004b;
    public static final int appdownloader_notification_request_message = 0x7f10004c;
    public static final int appdownloader_notification_request_title = 0x7f10004d;
    public static final int appdownloader_tip = 0x7f10004e;
    public static final int appdownloader_wifi_recommended_body = 0x7f10004f;
    public static final int appdownloader_wifi_recommended_title = 0x7f100050;
    public static final int appdownloader_wifi_required_body = 0x7f100051;
    public static final int appdownloader_wifi_required_title = 0x7f100052;
    /**
     * Another gap precedes this value (0x7f100052 to 0x7f1001ab), and the next entry skips ahead
     * again.
     */
    public static final int search_menu_title = 0x7f1001ab;
    public static final int status_bar_notification_info_overflow = 0x7f1001b9;
    /**
     * The tt_ entries run contiguously from 0x7f10021e to 0x7f100243 and are ordered by name, with
     * digits sorting before letters.
     */
    public static final int tt_00_00 = 0x7f10021e;
    public static final int tt_ad = 0x7f10021f;
    public static final int tt_ad_logo_txt = 0x7f100220;
    public static final int tt_app_name = 0x7f100221;
    public static final int tt_auto_play_cancel_text = 0x7f100222;
    public static final int tt_cancel = 0x7f100223;
    public static final int tt_comment_num = 0x7f100224;
    public static final int tt_comment_num_backup = 0x7f100225;
    public static final int tt_comment_score = 0x7f100226;
    public static final int tt_confirm_download = 0x7f100227;
    public static final int tt_confirm_download_have_app_name = 0x7f100228;
    public static final int tt_dislike_header_tv_back = 0x7f100229;
    public static final int tt_dislike_header_tv_title = 0x7f10022a;
    public static final int tt_full_screen_skip_tx = 0x7f10022b;
    public static final int tt_label_cancel = 0x7f10022c;
    public static final int tt_label_ok = 0x7f10022d;
    public static final int tt_no_network = 0x7f10022e;
    public static final int tt_permission_denied = 0x7f10022f;
    public static final int tt_playable_btn_play = 0x7f100230;
    public static final int tt_request_permission_descript_external_storage = 0x7f100231;
    public static final int tt_request_permission_descript_location = 0x7f100232;
    public static final int tt_request_permission_descript_read_phone_state = 0x7f100233;
    public static final int tt_reward_feedback = 0x7f100234;
    public static final int tt_reward_screen_skip_tx = 0x7f100235;
    public static final int tt_splash_skip_tv_text = 0x7f100236;
    public static final int tt_tip = 0x7f100237;
    public static final int tt_unlike = 0x7f100238;
    /**
     * The three bytesize names differ only by suffix, yet each has its own consecutive ID
     * (0x7f100239, 0x7f10023a, 0x7f10023b), so the suffix picks a different resource.
     */
    public static final int tt_video_bytesize = 0x7f100239;
    public static final int tt_video_bytesize_M = 0x7f10023a;
    public static final int tt_video_bytesize_MB = 0x7f10023b;
    public static final int tt_video_continue_play = 0x7f10023c;
    public static final int tt_video_dial_phone = 0x7f10023d;
    public static final int tt_video_download_apk = 0x7f10023e;
    public static final int tt_video_mobile_go_detail = 0x7f10023f;
    public static final int tt_video_retry_des_txt = 0x7f100240;
    public static final int tt_video_without_wifi_tips = 0x7f100241;
    public static final int tt_web_title_default = 0x7f100242;
    public static final int tt_will_play = 0x7f100243;

    /**
     * The private constructor blocks instantiation from outside the class; it has no body because
     * the class holds no instance state.
     */
    private R$string() {
    }
}
