/*
 * Maps each view and option name used by the app's screens to a fixed int, so code can name an
 * element by a constant instead of a string; Android calls such as findViewById take these ints.
 * Every field is a public static final int with a literal value, which makes it a compile-time
 * constant that Java copies into each class that reads it, so a changed value only reaches callers
 * that are recompiled. The class holds no state and needs no call order; the values only work
 * while they agree with the resource table the app is packaged with.
 */
package com.valvalio.txlotto;

/**
 * Fields are sorted by name, not by value, so neighbours in the file need not be neighbours by
 * number: action0 is 2131492997 while the very next field, action_bar, is 2131492958.
 */
public final class R$id {
    public static final int action0 = 2131492997;
    public static final int action_bar = 2131492958;
    /**
     * action_bar_activity_content, at 2131492864, is the lowest value here, and the values run
     * without a gap up to action_play_store at 2131493095, one per constant, so the 232 constants
     * never share a value.
     */
    public static final int action_bar_activity_content = 2131492864;
    public static final int action_bar_container = 2131492957;
    public static final int action_bar_root = 2131492953;
    public static final int action_bar_spinner = 2131492865;
    public static final int action_bar_subtitle = 2131492927;
    public static final int action_bar_title = 2131492926;
    public static final int action_context_bar = 2131492959;
    public static final int action_divider = 2131493001;
    public static final int action_menu_divider = 2131492866;
    public static final int action_menu_presenter = 2131492867;
    public static final int action_mode_bar = 2131492955;
    public static final int action_mode_bar_stub = 2131492954;
    public static final int action_mode_close_button = 2131492928;
    public static final int action_play_store = 2131493095;
    /**
     * action_refresh shares its name with the string constant of the same name, yet this id is
     * 2131493094 and the string id is 2131034135, so the class written before the name decides
     * which lookup is made.
     */
    public static final int action_refresh = 2131493094;
    public static final int activity_chooser_view_content = 2131492929;
    public static final int adView = 2131492992;
    public static final int adjust_height = 2131492917;
    public static final int adjust_width = 2131492918;
    public static final int alertTitle = 2131492941;
    public static final int always = 2131492919;
    /**
     * appBarLayout, app_bar and appbar_bottom differ only in case and underscores but are separate
     * constants with their own values, 2131492986, 2131492987 and 2131492988; a misspelt reference
     * picks a different id.
     */
    public static final int appBarLayout = 2131492986;
    public static final int app_bar = 2131492987;
    public static final int appbar_bottom = 2131492988;
    public static final int beginning = 2131492915;
    /**
     * bottom 2131492895, center 2131492896, center_horizontal, center_vertical, end,
     * fill_vertical, left, right, start and top 2131492904 form one unbroken run, though
     * alphabetical order scatters them through the class.
     */
    public static final int bottom = 2131492895;
    public static final int buttonPanel = 2131492936;
    public static final int cancel_action = 2131492998;
    public static final int center = 2131492896;
    public static final int center_horizontal = 2131492897;
    public static final int center_vertical = 2131492898;
    public static final int checkbox = 2131492950;
    public static final int chronometer = 2131493004;
    public static final int clip_horizontal = 2131492910;
    public static final int clip_vertical = 2131492911;
    public static final int collapseActionView = 2131492920;
    public static final int content = 2131492989;
    public static final int contentPanel = 2131492942;
    public static final int coordinatorLayout = 2131492985;
    public static final int custom = 2131492948;
    public static final int customPanel = 2131492947;
    public static final int decor_content_parent = 2131492956;
    public static final int default_activity_button = 2131492932;
    public static final int design_bottom_sheet = 2131492974;
    public static final int design_menu_item_action_area = 2131492981;
    public static final int design_menu_item_action_area_stub = 2131492980;
    public static final int design_menu_item_text = 2131492979;
    public static final int design_navigation_view = 2131492978;
    public static final int disableHome = 2131492880;
    public static final int drawer_layout = 2131492984;
    public static final int edit_query = 2131492960;
    public static final int end = 2131492899;
    public static final int end_padder = 2131493009;
    public static final int enterAlways = 2131492887;
    public static final int enterAlwaysCollapsed = 2131492888;
    /**
     * err_empty 2131492990, progress_bar 2131492991, adView 2131492992, pager_menu, profile_image,
     * header_current_game and header_app_name 2131492996 are consecutive, sitting directly above
     * content at 2131492989.
     */
    public static final int err_empty = 2131492990;
    public static final int exitUntilCollapsed = 2131492889;
    public static final int expand_activities_button = 2131492930;
    public static final int expanded_menu = 2131492949;
    public static final int fill = 2131492912;
    public static final int fill_horizontal = 2131492913;
    public static final int fill_vertical = 2131492900;
    public static final int fixed = 2131492924;
    public static final int fragmentContent = 2131492982;
    public static final int header_app_name = 2131492996;
    public static final int header_current_game = 2131492995;
    /**
     * home here is 2131492868, while the string constant named home is 2131034168; the same name
     * in two classes gives two unrelated ids.
     */
    public static final int home = 2131492868;
    public static final int homeAsUp = 2131492881;
    public static final int icon = 2131492934;
    public static final int ifRoom = 2131492921;
    public static final int image = 2131492931;
    public static final int info = 2131493008;
    public static final int item_touch_helper_previous_elevation = 2131492869;
    public static final int left = 2131492901;
    public static final int line1 = 2131493002;
    public static final int line3 = 2131493006;
    public static final int listMode = 2131492877;
    public static final int list_item = 2131492933;
    public static final int media_actions = 2131493000;
    public static final int middle = 2131492916;
    public static final int mini = 2131492914;
    /**
     * multiply 2131492905, screen 2131492906, src_atop, src_in and src_over 2131492909 are
     * consecutive and follow directly after top at 2131492904.
     */
    public static final int multiply = 2131492905;
    public static final int nav_balls_bonus = 2131493089;
    public static final int nav_balls_reg = 2131493088;
    public static final int nav_evening = 2131493085;
    /**
     * nav_freq_100 sorts before nav_freq_20 by text but has the larger value: nav_freq_20,
     * nav_freq_50 and nav_freq_100 are 2131493091, 2131493092 and 2131493093.
     */
    public static final int nav_freq_100 = 2131493093;
    public static final int nav_freq_20 = 2131493091;
    public static final int nav_freq_50 = 2131493092;
    public static final int nav_frequency = 2131493081;
    public static final int nav_frequency_sub = 2131493090;
    public static final int nav_frequency_sub_balls = 2131493087;
    public static final int nav_history = 2131493079;
    public static final int nav_history_sub = 2131493082;
    /**
     * nav_main, 2131493077, is the lowest nav_ id; by value the nav_ ids run main, qp, history,
     * odds, frequency, history_sub, morn, midday, evening, night, frequency_sub_balls, balls_reg,
     * balls_bonus, frequency_sub, freq_20, freq_50, freq_100, ending at 2131493093.
     */
    public static final int nav_main = 2131493077;
    public static final int nav_midday = 2131493084;
    public static final int nav_morn = 2131493083;
    public static final int nav_night = 2131493086;
    public static final int nav_odds = 2131493080;
    public static final int nav_qp = 2131493078;
    public static final int navigation_header_container = 2131492977;
    public static final int never = 2131492922;
    public static final int none = 2131492882;
    public static final int normal = 2131492878;
    /**
     * np__decrement 2131492870 and np__increment 2131492871 sit far below numberPicker 2131493010
     * and np__numberpicker_input 2131493011, so a shared prefix does not place ids together.
     */
    public static final int np__decrement = 2131492870;
    public static final int np__increment = 2131492871;
    public static final int np__numberpicker_input = 2131493011;
    public static final int numberPicker = 2131493010;
    public static final int pager_menu = 2131492993;
    public static final int parallax = 2131492893;
    public static final int parentPanel = 2131492938;
    public static final int pin = 2131492894;
    public static final int profile_image = 2131492994;
    public static final int progress_bar = 2131492991;
    public static final int progress_circular = 2131492872;
    public static final int progress_horizontal = 2131492873;
    public static final int radio = 2131492952;
    public static final int recyclerView = 2131492983;
    public static final int right = 2131492902;
    public static final int screen = 2131492906;
    public static final int scroll = 2131492890;
    public static final int scrollIndicatorDown = 2131492946;
    public static final int scrollIndicatorUp = 2131492943;
    public static final int scrollView = 2131492944;
    public static final int scrollable = 2131492925;
    public static final int search_badge = 2131492962;
    public static final int search_bar = 2131492961;
    public static final int search_button = 2131492963;
    public static final int search_close_btn = 2131492968;
    public static final int search_edit_frame = 2131492964;
    public static final int search_go_btn = 2131492970;
    public static final int search_mag_icon = 2131492965;
    public static final int search_plate = 2131492966;
    public static final int search_src_text = 2131492967;
    public static final int search_voice_btn = 2131492971;
    public static final int select_dialog_listview = 2131492972;
    public static final int shortcut = 2131492951;
    public static final int showCustom = 2131492883;
    public static final int showHome = 2131492884;
    public static final int showTitle = 2131492885;
    public static final int snackbar_action = 2131492976;
    public static final int snackbar_text = 2131492975;
    public static final int snap = 2131492891;
    public static final int spacer = 2131492937;
    public static final int split_action_bar = 2131492874;
    public static final int src_atop = 2131492907;
    public static final int src_in = 2131492908;
    public static final int src_over = 2131492909;
    public static final int start = 2131492903;
    public static final int status_bar_latest_event_content = 2131492999;
    public static final int submit_area = 2131492969;
    public static final int tabMode = 2131492879;
    public static final int text = 2131493007;
    public static final int text2 = 2131493005;
    public static final int textSpacerNoButtons = 2131492945;
    public static final int time = 2131493003;
    public static final int title = 2131492935;
    public static final int title_template = 2131492940;
    public static final int top = 2131492904;
    public static final int topPanel = 2131492939;
    public static final int touch_outside = 2131492973;
    /**
     * Each date id sits directly below its twelve result ids: txtDateAN is 2131493046 and
     * txtResEveAN1 to txtResEveAN12 are 2131493047 to 2131493058, so txtResEveANk equals txtDateAN
     * plus k; the same holds for txtDateEve with txtResEve and txtDateNight with txtResNight.
     */
    public static final int txtDateAN = 2131493046;
    public static final int txtDateEve = 2131493031;
    public static final int txtDateNight = 2131493061;
    /**
     * In the Eve and AN groups the Mb id comes one before the Next id (2131493044 then 2131493045,
     * 2131493059 then 2131493060), but for Night the order flips, txtNextNight 2131493074 and
     * txtMbNight 2131493075, so no fixed offset from a group's date id reaches its Mb or Next id.
     */
    public static final int txtMbAN = 2131493059;
    public static final int txtMbEve = 2131493044;
    public static final int txtMbNight = 2131493075;
    public static final int txtNextAN = 2131493060;
    public static final int txtNextEve = 2131493045;
    public static final int txtNextNight = 2131493074;
    /**
     * Text sorting lists txtRes10, txtRes11 and txtRes12 before txtRes2, but the values follow the
     * number: txtResk is 2131493015 plus k, so txtRes1 is 2131493016, txtRes10 is 2131493025 and
     * txtRes12 is 2131493027.
     */
    public static final int txtRes1 = 2131493016;
    public static final int txtRes10 = 2131493025;
    public static final int txtRes11 = 2131493026;
    public static final int txtRes12 = 2131493027;
    public static final int txtRes2 = 2131493017;
    public static final int txtRes3 = 2131493018;
    public static final int txtRes4 = 2131493019;
    public static final int txtRes5 = 2131493020;
    public static final int txtRes6 = 2131493021;
    public static final int txtRes7 = 2131493022;
    public static final int txtRes8 = 2131493023;
    public static final int txtRes9 = 2131493024;
    /**
     * txtResDate, 2131493015, is one below txtRes1; txtRes_row_vw, txtResGame and txtResMulti take
     * 2131493012 to 2131493014 before it, and txtResMB, txtResNext and txtResPrize take 2131493028
     * to 2131493030 after txtRes12.
     */
    public static final int txtResDate = 2131493015;
    /**
     * The numbered groups keep a fixed stride for the same index: txtResEve1 2131493032,
     * txtResEveAN1 2131493047 and txtResNight1 2131493062 differ by 15 each, while txtRes1 at
     * 2131493016 is 16 below txtResEve1 because its group also holds txtResPrize.
     */
    public static final int txtResEve1 = 2131493032;
    public static final int txtResEve10 = 2131493041;
    public static final int txtResEve11 = 2131493042;
    public static final int txtResEve12 = 2131493043;
    public static final int txtResEve2 = 2131493033;
    public static final int txtResEve3 = 2131493034;
    public static final int txtResEve4 = 2131493035;
    public static final int txtResEve5 = 2131493036;
    public static final int txtResEve6 = 2131493037;
    public static final int txtResEve7 = 2131493038;
    public static final int txtResEve8 = 2131493039;
    public static final int txtResEve9 = 2131493040;
    public static final int txtResEveAN1 = 2131493047;
    public static final int txtResEveAN10 = 2131493056;
    public static final int txtResEveAN11 = 2131493057;
    public static final int txtResEveAN12 = 2131493058;
    public static final int txtResEveAN2 = 2131493048;
    public static final int txtResEveAN3 = 2131493049;
    public static final int txtResEveAN4 = 2131493050;
    public static final int txtResEveAN5 = 2131493051;
    public static final int txtResEveAN6 = 2131493052;
    public static final int txtResEveAN7 = 2131493053;
    public static final int txtResEveAN8 = 2131493054;
    public static final int txtResEveAN9 = 2131493055;
    public static final int txtResGame = 2131493013;
    public static final int txtResMB = 2131493028;
    public static final int txtResMulti = 2131493014;
    public static final int txtResNext = 2131493029;
    public static final int txtResNight1 = 2131493062;
    public static final int txtResNight10 = 2131493071;
    public static final int txtResNight11 = 2131493072;
    public static final int txtResNight12 = 2131493073;
    public static final int txtResNight2 = 2131493063;
    public static final int txtResNight3 = 2131493064;
    public static final int txtResNight4 = 2131493065;
    public static final int txtResNight5 = 2131493066;
    public static final int txtResNight6 = 2131493067;
    public static final int txtResNight7 = 2131493068;
    public static final int txtResNight8 = 2131493069;
    public static final int txtResNight9 = 2131493070;
    public static final int txtResPrize = 2131493030;
    /**
     * txtRes_row_vw is the lowest txt id; the txt ids fill 2131493012 to 2131493075 without a gap,
     * right after np__numberpicker_input 2131493011.
     */
    public static final int txtRes_row_vw = 2131493012;
    public static final int up = 2131492875;
    public static final int useLogo = 2131492886;
    public static final int view_offset_helper = 2131492876;
    /**
     * webviewtool, 2131493076, lies between the last txt id, txtMbNight 2131493075, and the first
     * nav_ id, nav_main 2131493077.
     */
    public static final int webviewtool = 2131493076;
    public static final int withText = 2131492923;
    public static final int wrap_content = 2131492892;

    /**
     * An instance carries no fields of its own, since every member is static, so the constants are
     * read through the class name.
     */
    public R$id() {
    }
}
