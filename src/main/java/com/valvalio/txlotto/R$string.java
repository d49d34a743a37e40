/*
 * Assigns each string resource a fixed int id; code passes the id to calls such as
 * Context.getString or Resources.getString to read the text, which is not kept in this class.
 * Fields are public static final int literals, so Java copies them into the classes that use them
 * and a changed id needs those classes recompiled. No state is shared and no call order is needed.
 */
package com.valvalio.txlotto;

/**
 * The 84 ids fill 2131034112 to 2131034195 with no gap and no repeat, so each string name maps to
 * exactly one value.
 */
public final class R$string {
    public static final int abc_action_bar_home_description = 2131034112;
    public static final int abc_action_bar_home_description_format = 2131034113;
    public static final int abc_action_bar_home_subtitle_description_format = 2131034114;
    public static final int abc_action_bar_up_description = 2131034115;
    public static final int abc_action_menu_overflow_description = 2131034116;
    public static final int abc_action_mode_done = 2131034117;
    public static final int abc_activity_chooser_view_see_all = 2131034118;
    public static final int abc_activitychooserview_choose_application = 2131034119;
    public static final int abc_capital_off = 2131034120;
    public static final int abc_capital_on = 2131034121;
    public static final int abc_search_hint = 2131034122;
    public static final int abc_searchview_description_clear = 2131034123;
    public static final int abc_searchview_description_query = 2131034124;
    public static final int abc_searchview_description_search = 2131034125;
    public static final int abc_searchview_description_submit = 2131034126;
    public static final int abc_searchview_description_voice = 2131034127;
    public static final int abc_shareactionprovider_share_with = 2131034128;
    public static final int abc_shareactionprovider_share_with_application = 2131034129;
    public static final int abc_toolbar_collapse_description = 2131034130;
    public static final int status_bar_notification_info_overflow = 2131034132;
    public static final int font_fontFamily_medium = 2131034133;
    public static final int accept = 2131034134;
    /**
     * action_refresh here is 2131034135, while the view id of the same name is 2131493094; the
     * class in front of the name picks which one a call gets.
     */
    public static final int action_refresh = 2131034135;
    public static final int action_update = 2131034136;
    public static final int an = 2131034137;
    public static final int app_name = 2131034138;
    public static final int appbar_scrolling_view_behavior = 2131034139;
    public static final int auth_google_play_services_client_facebook_display_name = 2131034140;
    public static final int auth_google_play_services_client_google_display_name = 2131034141;
    public static final int ballMega = 2131034142;
    public static final int ballPower = 2131034143;
    public static final int ballReg = 2131034144;
    public static final int ballsBonus = 2131034145;
    public static final int bottom_sheet_behavior = 2131034146;
    public static final int c5 = 2131034147;
    public static final int cacheFile = 2131034148;
    /**
     * cancel_udpate and get_udpate keep their spelling as written; any reference must match it
     * exactly or it names no constant.
     */
    public static final int cancel_udpate = 2131034149;
    public static final int character_counter_pattern = 2131034150;
    /**
     * common_google_play_services_unknown_issue is listed among the c names but holds 2131034131,
     * between abc_toolbar_collapse_description 2131034130 and
     * status_bar_notification_info_overflow 2131034132, so file order and value order part here.
     */
    public static final int common_google_play_services_unknown_issue = 2131034131;
    public static final int create_calendar_message = 2131034151;
    public static final int create_calendar_title = 2131034152;
    public static final int d4 = 2131034153;
    public static final int decline = 2131034154;
    public static final int err_conn = 2131034155;
    public static final int err_maintenance = 2131034156;
    public static final int err_nostore = 2131034157;
    public static final int err_proxy = 2131034158;
    public static final int err_results = 2131034159;
    public static final int eve = 2131034160;
    public static final int freq100 = 2131034161;
    public static final int freq20 = 2131034162;
    public static final int freq50 = 2131034163;
    public static final int frequency = 2131034164;
    public static final int get_udpate = 2131034165;
    public static final int history = 2131034166;
    /**
     * historyUrl, statsUrl and url are ids of strings, not the strings themselves; the text behind
     * url, id 2131034193, is read at run time from the packaged resources.
     */
    public static final int historyUrl = 2131034167;
    /**
     * home here is 2131034168, while the view id named home is 2131492868; the same name in two
     * classes gives two unrelated ids.
     */
    public static final int home = 2131034168;
    public static final int lt = 2131034169;
    public static final int mid = 2131034170;
    public static final int mm = 2131034171;
    public static final int mo = 2131034172;
    public static final int morn = 2131034173;
    public static final int navigation_drawer_close = 2131034174;
    public static final int navigation_drawer_open = 2131034175;
    public static final int night = 2131034176;
    public static final int nodata = 2131034177;
    public static final int odds = 2131034178;
    public static final int olddata = 2131034179;
    public static final int p3 = 2131034180;
    public static final int payouts = 2131034181;
    public static final int pb = 2131034182;
    public static final int pubID = 2131034183;
    public static final int qp = 2131034184;
    public static final int rg = 2131034185;
    public static final int snack_nodata = 2131034186;
    public static final int statsUrl = 2131034187;
    public static final int store_picture_message = 2131034188;
    public static final int store_picture_title = 2131034189;
    public static final int tc = 2131034190;
    public static final int ts = 2131034191;
    public static final int update_available = 2131034192;
    public static final int url = 2131034193;
    public static final int wk = 2131034194;
    public static final int yr = 2131034195;

    /**
     * Every member is static, so an instance holds nothing and the ids are read through the class
     * name.
     */
    public R$string() {
    }
}
