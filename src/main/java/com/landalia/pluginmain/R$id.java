/*
 * Defines integer identifiers as named constants, one per name, so other code can use a Java name
 * instead of a literal number. The class has no methods and no state that changes: every field is
 * static final and set from a literal, and the private constructor stops anyone from creating an
 * instance. Reading down the listing, the values rise strictly and the names run in ASCII order,
 * so no two fields share a value and each number maps back to exactly one name. Because each field
 * is a constant variable, the Java compiler copies its value into every class that reads it, so a
 * changed value reaches only callers that are recompiled.
 */
package com.landalia.pluginmain;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. Every member is reached statically, for example R$id.BOTTOM_END, which yields
 * 2131296257 without creating any object.
 */
public final class R$id {
  /**
   * This is the lowest value in the class. Every later field is larger, up to wrap_content at
   * 2131297156, which is 899 higher. All values are positive and well below Integer.MAX_VALUE
   * (2147483647, which is 16186491 above the last one), so none equals 0 or -1, the values Android
   * views commonly use to mean "no id".
   */
  public static final int BOTTOM_END = 2131296257;
  
  /**
   * Its value is one more than BOTTOM_END because the two names match through "BOTTOM_" and 'E'
   * sorts before 'S', with no other name falling between them. Wherever two names are adjacent in
   * ASCII order with nothing between them, their values differ by exactly one.
   */
  public static final int BOTTOM_START = 2131296258;
  
  /**
   * The value 2131296261 is three above BOTTOM_START, so no field here holds 2131296259 or
   * 2131296260. Code must therefore not assume the values form a dense run from the first field to
   * the last.
   */
  public static final int CropOverlayView = 2131296261;
  
  /**
   * This field follows CropOverlayView by one because, after "Crop", 'O' (0x4F) sorts before 'P'
   * (0x50).
   */
  public static final int CropProgressBar = 2131296262;
  
  public static final int ImageView_image = 2131296265;
  
  /**
   * There is a jump from 2131296265 to 2131296273, so seven integers between ImageView_image and
   * this field have no field.
   */
  public static final int TOP_END = 2131296273;
  
  /**
   * This is the last name starting with an uppercase letter. The lowercase names that follow all
   * take higher values because every uppercase ASCII letter (up to 'Z', 0x5A) sorts before every
   * lowercase one (from 'a', 0x61).
   */
  public static final int TOP_START = 2131296274;
  
  /**
   * The name sorts before the accessibility_custom_action names because, after "accessibility_",
   * "action" precedes "custom", so it gets 2131296276 and the custom run starts at 2131296277.
   */
  public static final int accessibility_action_clickable_span = 2131296276;
  
  /**
   * The 32 custom-action fields, numbered 0 to 31, fill 2131296277 through 2131296308 with no gap
   * (308 - 277 + 1 = 32). However, they are ordered by string, not by the number in the name.
   */
  public static final int accessibility_custom_action_0 = 2131296277;
  
  /**
   * String order puts this name's value, 2131296278, right before _10 at 2131296279, because "1"
   * is a prefix of "10". The values _10 through _19 then take 2131296279 to 2131296288, so the
   * suffix cannot be computed from the value minus 2131296277.
   */
  public static final int accessibility_custom_action_1 = 2131296278;
  
  public static final int accessibility_custom_action_10 = 2131296279;
  
  public static final int accessibility_custom_action_11 = 2131296280;
  
  public static final int accessibility_custom_action_12 = 2131296281;
  
  public static final int accessibility_custom_action_13 = 2131296282;
  
  public static final int accessibility_custom_action_14 = 2131296283;
  
  public static final int accessibility_custom_action_15 = 2131296284;
  
  public static final int accessibility_custom_action_16 = 2131296285;
  
  public static final int accessibility_custom_action_17 = 2131296286;
  
  public static final int accessibility_custom_action_18 = 2131296287;
  
  public static final int accessibility_custom_action_19 = 2131296288;
  
  /**
   * Here _2 gets 2131296289, one past _19 at 2131296288, and not 2131296279. For example,
   * 2131296277 + 2 lands on _10, not _2.
   */
  public static final int accessibility_custom_action_2 = 2131296289;
  
  public static final int accessibility_custom_action_20 = 2131296290;
  
  public static final int accessibility_custom_action_21 = 2131296291;
  
  public static final int accessibility_custom_action_22 = 2131296292;
  
  public static final int accessibility_custom_action_23 = 2131296293;
  
  public static final int accessibility_custom_action_24 = 2131296294;
  
  public static final int accessibility_custom_action_25 = 2131296295;
  
  public static final int accessibility_custom_action_26 = 2131296296;
  
  public static final int accessibility_custom_action_27 = 2131296297;
  
  public static final int accessibility_custom_action_28 = 2131296298;
  
  public static final int accessibility_custom_action_29 = 2131296299;
  
  /**
   * The value _3 = 2131296300 comes right after _29 (2131296299), and _30 and _31 follow at
   * 2131296301 and 2131296302 before _4 appears.
   */
  public static final int accessibility_custom_action_3 = 2131296300;
  
  public static final int accessibility_custom_action_30 = 2131296301;
  
  public static final int accessibility_custom_action_31 = 2131296302;
  
  /**
   * The single-digit suffixes _4 to _9 take the last six slots of the run, 2131296303 to
   * 2131296308, after every two-digit suffix that starts with 3.
   */
  public static final int accessibility_custom_action_4 = 2131296303;
  
  public static final int accessibility_custom_action_5 = 2131296304;
  
  public static final int accessibility_custom_action_6 = 2131296305;
  
  public static final int accessibility_custom_action_7 = 2131296306;
  
  public static final int accessibility_custom_action_8 = 2131296307;
  
  public static final int accessibility_custom_action_9 = 2131296308;
  
  /**
   * The value 2131296310 leaves 2131296309 without a field. This name precedes
   * action_bar_activity_content (2131296311) because a string sorts before any longer string that
   * starts with it.
   */
  public static final int action_bar = 2131296310;
  
  public static final int action_bar_activity_content = 2131296311;
  
  public static final int action_bar_container = 2131296312;
  
  public static final int action_bar_root = 2131296313;
  
  public static final int action_bar_spinner = 2131296314;
  
  public static final int action_bar_subtitle = 2131296315;
  
  public static final int action_bar_title = 2131296316;
  
  public static final int action_container = 2131296317;
  
  public static final int action_context_bar = 2131296318;
  
  public static final int action_divider = 2131296319;
  
  public static final int action_image = 2131296320;
  
  public static final int action_menu_divider = 2131296321;
  
  public static final int action_menu_presenter = 2131296322;
  
  public static final int action_mode_bar = 2131296323;
  
  public static final int action_mode_bar_stub = 2131296324;
  
  public static final int action_mode_close_button = 2131296325;
  
  public static final int action_text = 2131296326;
  
  /**
   * This field takes 2131296327, one above action_text, because after "action" the underscore
   * (0x5F) sorts before 's' (0x73).
   */
  public static final int actions = 2131296327;
  
  public static final int activity_chooser_view_content = 2131296328;
  
  public static final int activity_recommend = 2131296329;
  
  public static final int ad_relativeLayout = 2131296330;
  
  public static final int add = 2131296331;
  
  public static final int album_cover = 2131296332;
  
  public static final int album_media_count = 2131296333;
  
  public static final int album_name = 2131296334;
  
  public static final int alertTitle = 2131296335;
  
  /**
   * There is a jump from alertTitle at 2131296335 to 2131296342, so six integers have no field.
   * From here, 11 names sharing the appdownloader_ prefix fill 2131296342 to 2131296352
   * consecutively.
   */
  public static final int appdownloader_action = 2131296342;
  
  public static final int appdownloader_desc = 2131296343;
  
  public static final int appdownloader_download_progress = 2131296344;
  
  public static final int appdownloader_download_size = 2131296345;
  
  public static final int appdownloader_download_status = 2131296346;
  
  public static final int appdownloader_download_success = 2131296347;
  
  public static final int appdownloader_download_success_size = 2131296348;
  
  public static final int appdownloader_download_success_status = 2131296349;
  
  public static final int appdownloader_download_text = 2131296350;
  
  public static final int appdownloader_icon = 2131296351;
  
  public static final int appdownloader_root = 2131296352;
  
  /**
   * No field here holds 2131296353, which lies between appdownloader_root and this field.
   */
  public static final int async = 2131296354;
  
  public static final int auto = 2131296355;
  
  /**
   * Between auto at 2131296355 and this field at 2131296361, five integers have no field.
   */
  public static final int bannerContainer = 2131296361;
  
  public static final int bannerDefaultImage = 2131296362;
  
  public static final int bannerTitle = 2131296363;
  
  public static final int bannerViewPager = 2131296364;
  
  public static final int bar_id_left_view = 2131296365;
  
  public static final int bar_id_line_view = 2131296366;
  
  public static final int bar_id_main_layout = 2131296367;
  
  public static final int bar_id_right_view = 2131296368;
  
  public static final int bar_id_title_view = 2131296369;
  
  public static final int blocking = 2131296373;
  
  public static final int bottom = 2131296374;
  
  public static final int bottom_container = 2131296376;
  
  public static final int bottom_toolbar = 2131296377;
  
  /**
   * The value sits 20 above bottom_toolbar (2131296377), and it precedes the btn_ names because
   * 'I' (0x49) sorts before '_' (0x5F).
   */
  public static final int btnItem = 2131296397;
  
  /**
   * The step from 2131296397 to 2131296454 is the widest in the class: 56 integers between them
   * have no field. This name also precedes btn_back because 'Q' sorts before 'b'.
   */
  public static final int btn_QQ = 2131296454;
  
  public static final int btn_back = 2131296455;
  
  public static final int btn_cancel = 2131296459;
  
  public static final int btn_isOpenRecommendFuction = 2131296470;
  
  public static final int btn_join_user_experience = 2131296472;
  
  public static final int btn_nature = 2131296474;
  
  public static final int btn_ok = 2131296476;
  
  public static final int btn_privacy = 2131296480;
  
  public static final int btn_send = 2131296487;
  
  public static final int btn_support = 2131296492;
  
  public static final int btn_user_agreement = 2131296495;
  
  public static final int btn_weibo = 2131296496;
  
  /**
   * This field sorts after every btn_ name because 'u' follows 't', so it takes 2131296498, just
   * above btn_weibo at 2131296496.
   */
  public static final int buttonPanel = 2131296498;
  
  public static final int button_apply = 2131296499;
  
  public static final int button_back = 2131296500;
  
  public static final int button_preview = 2131296501;
  
  public static final int cancel_button = 2131296503;
  
  /**
   * From this field on, six names starting with "center" take 2131296504, 505, 506, 507, 509 and
   * 511. The camelCase forms come first because 'C' and 'I' sort before '_'.
   */
  public static final int center = 2131296504;
  
  public static final int centerCrop = 2131296505;
  
  public static final int centerInside = 2131296506;
  
  /**
   * This name and centerCrop differ only in their separator, yet their values are two apart
   * (2131296507 and 2131296505), so a check against one never matches the other.
   */
  public static final int center_crop = 2131296507;
  
  public static final int center_inside = 2131296509;
  
  public static final int center_view = 2131296511;
  
  /**
   * This field (2131296514) precedes checkbox (2131296515) and checked (2131296516) because '_'
   * (0x5F) sorts after every uppercase letter but before every lowercase one.
   */
  public static final int check_view = 2131296514;
  
  public static final int checkbox = 2131296515;
  
  public static final int checked = 2131296516;
  
  public static final int chip = 2131296517;
  
  public static final int chip_group = 2131296518;
  
  public static final int chronometer = 2131296519;
  
  public static final int circleIndicator = 2131296520;
  
  public static final int clear_text = 2131296521;
  
  public static final int confirm_button = 2131296526;
  
  public static final int container = 2131296527;
  
  public static final int content = 2131296529;
  
  public static final int contentPanel = 2131296530;
  
  public static final int coordinator = 2131296532;
  
  /**
   * Because 'I' sorts before '_', this field takes 2131296534. The six crop_image_menu fields
   * follow at 2131296535 through 2131296540 with no gap.
   */
  public static final int cropImageView = 2131296534;
  
  public static final int crop_image_menu_crop = 2131296535;
  
  public static final int crop_image_menu_flip = 2131296536;
  
  public static final int crop_image_menu_flip_horizontally = 2131296537;
  
  public static final int crop_image_menu_flip_vertically = 2131296538;
  
  public static final int crop_image_menu_rotate_left = 2131296539;
  
  public static final int crop_image_menu_rotate_right = 2131296540;
  
  public static final int custom = 2131296541;
  
  public static final int customPanel = 2131296542;
  
  public static final int cut = 2131296543;
  
  public static final int date_picker_actions = 2131296544;
  
  public static final int decor_content_parent = 2131296547;
  
  public static final int default_activity_button = 2131296548;
  
  public static final int design_bottom_sheet = 2131296550;
  
  public static final int design_menu_item_action_area = 2131296551;
  
  public static final int design_menu_item_action_area_stub = 2131296552;
  
  public static final int design_menu_item_text = 2131296553;
  
  public static final int design_navigation_view = 2131296554;
  
  public static final int dialog_button = 2131296555;
  
  public static final int dialog_loading_view = 2131296556;
  
  public static final int dmax_spots_progress = 2131296560;
  
  public static final int dmax_spots_title = 2131296561;
  
  public static final int dropdown_menu = 2131296566;
  
  public static final int edit_query = 2131296571;
  
  public static final int edt_feedback = 2131296574;
  
  public static final int edt_input_content = 2131296575;
  
  public static final int empty_view = 2131296584;
  
  public static final int empty_view_content = 2131296585;
  
  public static final int end = 2131296586;
  
  public static final int expand_activities_button = 2131296591;
  
  public static final int expanded_menu = 2131296592;
  
  public static final int express_ad_container = 2131296593;
  
  public static final int fade = 2131296595;
  
  public static final int fake_status_bar = 2131296596;
  
  public static final int fill = 2131296597;
  
  public static final int filled = 2131296600;
  
  public static final int filter_chip = 2131296601;
  
  /**
   * This field and fit_center follow the same pattern as the center names: 2131296602 against
   * 2131296604, with 2131296603 held by no field here.
   */
  public static final int fitCenter = 2131296602;
  
  public static final int fit_center = 2131296604;
  
  public static final int fit_end = 2131296605;
  
  public static final int fit_start = 2131296606;
  
  public static final int fit_xy = 2131296607;
  
  public static final int fixed = 2131296608;
  
  public static final int forever = 2131296610;
  
  public static final int fragment_container_view_tag = 2131296612;
  
  public static final int ghost_view = 2131296614;
  
  public static final int gif = 2131296615;
  
  public static final int glide_custom_view_target_tag = 2131296616;
  
  public static final int gone = 2131296617;
  
  public static final int group_divider = 2131296621;
  
  public static final int hint = 2131296624;
  
  public static final int home = 2131296626;
  
  public static final int icon = 2131296628;
  
  public static final int iconImag = 2131296629;
  
  public static final int icon_group = 2131296630;
  
  /**
   * The values 2131296633 and 2131296636 for this field and image_view leave two integers between
   * them with no field.
   */
  public static final int image = 2131296633;
  
  public static final int image_view = 2131296636;
  
  public static final int img_icon = 2131296641;
  
  public static final int img_loading = 2131296642;
  
  public static final int img_show_color = 2131296649;
  
  public static final int img_tip = 2131296654;
  
  public static final int indicatorInside = 2131296658;
  
  public static final int info = 2131296659;
  
  public static final int invisible = 2131296660;
  
  public static final int italic = 2131296661;
  
  public static final int item_touch_helper_previous_elevation = 2131296662;
  
  public static final int iv_top = 2131296665;
  
  public static final int labeled = 2131296668;
  
  public static final int largeLabel = 2131296669;
  
  public static final int left = 2131296671;
  
  public static final int left_btn = 2131296672;
  
  public static final int left_img = 2131296673;
  
  public static final int left_txt = 2131296674;
  
  public static final int light = 2131296675;
  
  /**
   * This field and line3 hold consecutive values, 2131296676 and 2131296677, because no name here
   * sorts between them.
   */
  public static final int line1 = 2131296676;
  
  public static final int line3 = 2131296677;
  
  public static final int line_back = 2131296678;
  
  public static final int line_share = 2131296681;
  
  /**
   * The uppercase 'M' sorts before '_', so this field (2131296685) comes one below list_item
   * (2131296686).
   */
  public static final int listMode = 2131296685;
  
  public static final int list_item = 2131296686;
  
  public static final int logo = 2131296688;
  
  public static final int logo_icon = 2131296690;
  
  public static final int masked = 2131296693;
  
  public static final int matrix = 2131296694;
  
  public static final int media_thumbnail = 2131296696;
  
  public static final int message = 2131296697;
  
  /**
   * This field and the next 26, through multiply, take every integer from 2131296699 to 2131296725
   * (27 values), which includes all the month_ and mtrl_ fields.
   */
  public static final int mini = 2131296699;
  
  public static final int month_grid = 2131296700;
  
  public static final int month_navigation_bar = 2131296701;
  
  public static final int month_navigation_fragment_toggle = 2131296702;
  
  public static final int month_navigation_next = 2131296703;
  
  public static final int month_navigation_previous = 2131296704;
  
  public static final int month_title = 2131296705;
  
  public static final int mtrl_calendar_day_selector_frame = 2131296706;
  
  public static final int mtrl_calendar_days_of_week = 2131296707;
  
  public static final int mtrl_calendar_frame = 2131296708;
  
  public static final int mtrl_calendar_selection_frame = 2131296709;
  
  public static final int mtrl_calendar_text_input_frame = 2131296710;
  
  public static final int mtrl_calendar_viewpager = 2131296711;
  
  public static final int mtrl_calendar_year_selector_frame = 2131296712;
  
  public static final int mtrl_card_checked_layer_id = 2131296713;
  
  public static final int mtrl_child_content_container = 2131296714;
  
  public static final int mtrl_internal_children_alpha_tag = 2131296715;
  
  public static final int mtrl_picker_fullscreen = 2131296716;
  
  public static final int mtrl_picker_header = 2131296717;
  
  public static final int mtrl_picker_header_selection_text = 2131296718;
  
  public static final int mtrl_picker_header_title_and_selection = 2131296719;
  
  public static final int mtrl_picker_header_toggle = 2131296720;
  
  public static final int mtrl_picker_text_input_date = 2131296721;
  
  public static final int mtrl_picker_text_input_range_end = 2131296722;
  
  public static final int mtrl_picker_text_input_range_start = 2131296723;
  
  public static final int mtrl_picker_title_text = 2131296724;
  
  public static final int multiply = 2131296725;
  
  public static final int navigation_header_container = 2131296733;
  
  public static final int night = 2131296737;
  
  public static final int none = 2131296739;
  
  public static final int normal = 2131296740;
  
  public static final int notification_background = 2131296741;
  
  public static final int notification_main_column = 2131296742;
  
  public static final int notification_main_column_container = 2131296743;
  
  /**
   * A name that is a prefix of another gets the lower value: 2131296744 here and 2131296745 for
   * numIndicatorInside.
   */
  public static final int numIndicator = 2131296744;
  
  public static final int numIndicatorInside = 2131296745;
  
  public static final int off = 2131296747;
  
  public static final int on = 2131296748;
  
  public static final int onTouch = 2131296749;
  
  public static final int original = 2131296751;
  
  public static final int originalLayout = 2131296752;
  
  public static final int outline = 2131296753;
  
  public static final int oval = 2131296754;
  
  public static final int packed = 2131296755;
  
  public static final int pager = 2131296756;
  
  public static final int parallax = 2131296757;
  
  public static final int parent = 2131296758;
  
  public static final int parentPanel = 2131296759;
  
  public static final int parent_matrix = 2131296761;
  
  public static final int password_toggle = 2131296762;
  
  public static final int pb = 2131296765;
  
  public static final int percent = 2131296767;
  
  public static final int pin = 2131296768;
  
  public static final int play_model = 2131296769;
  
  public static final int progress = 2131296774;
  
  /**
   * The 'B' in this name sorts before '_', so it takes 2131296775, and the progress_ fields follow
   * at 2131296776 to 2131296779.
   */
  public static final int progressBar1 = 2131296775;
  
  public static final int progress_bar = 2131296776;
  
  public static final int progress_bar_parent = 2131296777;
  
  public static final int progress_circular = 2131296778;
  
  public static final int progress_horizontal = 2131296779;
  
  public static final int radio = 2131296782;
  
  public static final int radio_black = 2131296783;
  
  public static final int radio_transparent = 2131296784;
  
  public static final int radio_white = 2131296785;
  
  public static final int record_model = 2131296790;
  
  public static final int rectangle = 2131296791;
  
  /**
   * This field and recyclerview differ only in the case of one letter, yet they hold 2131296793
   * and 2131296795. 'V' (0x56) sorts before 'v' (0x76), so this one is lower.
   */
  public static final int recyclerView = 2131296793;
  
  public static final int recyclerview = 2131296795;
  
  public static final int relativeLayout_ad = 2131296796;
  
  public static final int relative_contaner = 2131296799;
  
  public static final int relative_top = 2131296800;
  
  public static final int right = 2131296806;
  
  public static final int right_btn = 2131296807;
  
  public static final int right_icon = 2131296808;
  
  public static final int right_img = 2131296809;
  
  public static final int right_side = 2131296810;
  
  public static final int right_txt = 2131296811;
  
  public static final int root = 2131296812;
  
  public static final int rounded = 2131296814;
  
  public static final int save_image_matrix = 2131296815;
  
  public static final int save_non_transition_alpha = 2131296816;
  
  public static final int save_scale_type = 2131296817;
  
  public static final int scale = 2131296819;
  
  public static final int screen = 2131296820;
  
  /**
   * The four scroll names run 2131296822 to 2131296825, and scrollView (824) precedes scrollable
   * (825) because 'V' (0x56) sorts before 'a' (0x61).
   */
  public static final int scrollIndicatorDown = 2131296822;
  
  public static final int scrollIndicatorUp = 2131296823;
  
  public static final int scrollView = 2131296824;
  
  public static final int scrollable = 2131296825;
  
  public static final int search_badge = 2131296826;
  
  public static final int search_bar = 2131296827;
  
  public static final int search_button = 2131296828;
  
  public static final int search_close_btn = 2131296829;
  
  public static final int search_edit_frame = 2131296830;
  
  public static final int search_go_btn = 2131296831;
  
  public static final int search_mag_icon = 2131296832;
  
  public static final int search_plate = 2131296833;
  
  public static final int search_src_text = 2131296834;
  
  public static final int search_voice_btn = 2131296835;
  
  /**
   * The four seek_bar fields take consecutive values in the order a, b, g, r, so 2131296836 + 3 =
   * 2131296839 gives seek_bar_r, not seek_bar_g.
   */
  public static final int seek_bar_a = 2131296836;
  
  public static final int seek_bar_b = 2131296837;
  
  public static final int seek_bar_g = 2131296838;
  
  public static final int seek_bar_r = 2131296839;
  
  public static final int select_dialog_listview = 2131296840;
  
  public static final int selected = 2131296841;
  
  public static final int selected_album = 2131296842;
  
  public static final int shortcut = 2131296843;
  
  public static final int size = 2131296848;
  
  public static final int slide = 2131296850;
  
  public static final int smallLabel = 2131296851;
  
  public static final int snackbar_action = 2131296852;
  
  public static final int snackbar_text = 2131296853;
  
  public static final int socialize_image_view = 2131296856;
  
  public static final int socialize_text_view = 2131296857;
  
  public static final int spacer = 2131296859;
  
  public static final int split_action_bar = 2131296861;
  
  /**
   * The three spread names run 2131296862 to 2131296864, with spread_inside before spreadlayout
   * because '_' sorts before 'l'.
   */
  public static final int spread = 2131296862;
  
  public static final int spread_inside = 2131296863;
  
  public static final int spreadlayout = 2131296864;
  
  public static final int src_atop = 2131296866;
  
  public static final int src_in = 2131296867;
  
  public static final int src_over = 2131296868;
  
  public static final int start = 2131296870;
  
  public static final int statusbarutil_fake_status_bar_view = 2131296876;
  
  public static final int statusbarutil_translucent_view = 2131296877;
  
  public static final int stretch = 2131296879;
  
  public static final int submenuarrow = 2131296880;
  
  public static final int submit_area = 2131296881;
  
  public static final int tabMode = 2131296882;
  
  /**
   * The eight tag_ fields fill 2131296884 through 2131296891 with no gap.
   */
  public static final int tag_accessibility_actions = 2131296884;
  
  public static final int tag_accessibility_clickable_spans = 2131296885;
  
  public static final int tag_accessibility_heading = 2131296886;
  
  public static final int tag_accessibility_pane_title = 2131296887;
  
  public static final int tag_screen_reader_focusable = 2131296888;
  
  public static final int tag_transition_group = 2131296889;
  
  public static final int tag_unhandled_key_event_manager = 2131296890;
  
  public static final int tag_unhandled_key_listeners = 2131296891;
  
  /**
   * In the text run, the digit '2' (0x32) sorts before 'S' (0x53), which sorts before '_'. That
   * gives text 2131296892, text2 893, the textSpacer fields 895 and 896, and the text_input fields
   * from 902.
   */
  public static final int text = 2131296892;
  
  public static final int text2 = 2131296893;
  
  public static final int textSpacerNoButtons = 2131296895;
  
  public static final int textSpacerNoTitle = 2131296896;
  
  public static final int text_input_end_icon = 2131296902;
  
  public static final int text_input_start_icon = 2131296903;
  
  public static final int textinput_counter = 2131296904;
  
  public static final int textinput_error = 2131296905;
  
  public static final int textinput_helper_text = 2131296906;
  
  public static final int time = 2131296909;
  
  public static final int tipTextView = 2131296911;
  
  /**
   * The title names run 2131296912 to 2131296917, with titleDividerNoCustom and titleView placed
   * before title_bar because uppercase letters sort before '_'.
   */
  public static final int title = 2131296912;
  
  public static final int titleDividerNoCustom = 2131296913;
  
  public static final int titleView = 2131296914;
  
  public static final int title_bar = 2131296915;
  
  public static final int title_template = 2131296916;
  
  public static final int title_txt = 2131296917;
  
  public static final int toolbar = 2131296919;
  
  public static final int top = 2131296920;
  
  public static final int topPanel = 2131296921;
  
  public static final int top_toolbar = 2131296922;
  
  public static final int touch_outside = 2131296923;
  
  public static final int transition_current_scene = 2131296926;
  
  public static final int transition_layout_save = 2131296927;
  
  public static final int transition_position = 2131296928;
  
  public static final int transition_scene_layoutid_cache = 2131296929;
  
  public static final int transition_transform = 2131296930;
  
  public static final int transparent = 2131296931;
  
  /**
   * This field and the 140 after it, up to tt_video_traffic_tip_tv, take every integer from
   * 2131296933 to 2131297073. That is 141 fields with no gap.
   */
  public static final int tt_ad_logo = 2131296933;
  
  public static final int tt_backup_draw_bg = 2131296934;
  
  public static final int tt_battery_time_layout = 2131296935;
  
  public static final int tt_browser_download_btn = 2131296936;
  
  public static final int tt_browser_download_btn_stub = 2131296937;
  
  public static final int tt_browser_progress = 2131296938;
  
  public static final int tt_browser_titlebar_dark_view_stub = 2131296939;
  
  public static final int tt_browser_titlebar_view_stub = 2131296940;
  
  public static final int tt_browser_webview = 2131296941;
  
  public static final int tt_browser_webview_loading = 2131296942;
  
  public static final int tt_bu_close = 2131296943;
  
  public static final int tt_bu_desc = 2131296944;
  
  public static final int tt_bu_download = 2131296945;
  
  public static final int tt_bu_icon = 2131296946;
  
  public static final int tt_bu_img = 2131296947;
  
  public static final int tt_bu_img_1 = 2131296948;
  
  public static final int tt_bu_img_2 = 2131296949;
  
  public static final int tt_bu_img_3 = 2131296950;
  
  public static final int tt_bu_img_container = 2131296951;
  
  public static final int tt_bu_img_content = 2131296952;
  
  public static final int tt_bu_name = 2131296953;
  
  public static final int tt_bu_score = 2131296954;
  
  public static final int tt_bu_score_bar = 2131296955;
  
  public static final int tt_bu_title = 2131296956;
  
  public static final int tt_bu_video_container = 2131296957;
  
  public static final int tt_bu_video_container_inner = 2131296958;
  
  public static final int tt_bu_video_icon = 2131296959;
  
  public static final int tt_bu_video_name1 = 2131296960;
  
  public static final int tt_bu_video_name2 = 2131296961;
  
  public static final int tt_bu_video_score = 2131296962;
  
  public static final int tt_bu_video_score_bar = 2131296963;
  
  public static final int tt_click_lower_non_content_layout = 2131296964;
  
  public static final int tt_click_upper_non_content_layout = 2131296965;
  
  public static final int tt_column_line = 2131296966;
  
  public static final int tt_comment_backup = 2131296967;
  
  public static final int tt_comment_vertical = 2131296968;
  
  public static final int tt_dislike_header_back = 2131296969;
  
  public static final int tt_dislike_header_tv = 2131296970;
  
  public static final int tt_dislike_line1 = 2131296971;
  
  public static final int tt_dislike_title_content = 2131296972;
  
  public static final int tt_filer_words_lv = 2131296973;
  
  public static final int tt_filer_words_lv_second = 2131296974;
  
  public static final int tt_image = 2131296975;
  
  public static final int tt_insert_ad_img = 2131296976;
  
  public static final int tt_insert_ad_logo = 2131296977;
  
  public static final int tt_insert_ad_text = 2131296978;
  
  public static final int tt_insert_dislike_icon_img = 2131296979;
  
  public static final int tt_insert_express_ad_fl = 2131296980;
  
  public static final int tt_install_btn_no = 2131296981;
  
  public static final int tt_install_btn_yes = 2131296982;
  
  public static final int tt_install_content = 2131296983;
  
  public static final int tt_install_title = 2131296984;
  
  public static final int tt_item_arrow = 2131296985;
  
  public static final int tt_item_tv = 2131296986;
  
  public static final int tt_message = 2131296987;
  
  public static final int tt_native_video_container = 2131296988;
  
  public static final int tt_native_video_frame = 2131296989;
  
  public static final int tt_native_video_img_cover = 2131296990;
  
  public static final int tt_native_video_img_cover_viewStub = 2131296991;
  
  public static final int tt_native_video_img_id = 2131296992;
  
  public static final int tt_native_video_layout = 2131296993;
  
  public static final int tt_native_video_play = 2131296994;
  
  public static final int tt_native_video_titlebar = 2131296995;
  
  public static final int tt_negtive = 2131296996;
  
  public static final int tt_playable_ad_close = 2131296997;
  
  public static final int tt_playable_ad_close_layout = 2131296998;
  
  public static final int tt_playable_loading = 2131296999;
  
  /**
   * Crossing from 2131296999 to 2131297000 is an ordinary step of one, so the change in decimal
   * digit count means nothing.
   */
  public static final int tt_playable_pb_view = 2131297000;
  
  public static final int tt_playable_play = 2131297001;
  
  public static final int tt_playable_progress_tip = 2131297002;
  
  public static final int tt_positive = 2131297003;
  
  public static final int tt_rb_score = 2131297004;
  
  public static final int tt_rb_score_backup = 2131297005;
  
  public static final int tt_reward_ad_appname = 2131297006;
  
  public static final int tt_reward_ad_appname_backup = 2131297007;
  
  public static final int tt_reward_ad_download = 2131297008;
  
  public static final int tt_reward_ad_download_backup = 2131297009;
  
  public static final int tt_reward_ad_download_layout = 2131297010;
  
  public static final int tt_reward_ad_icon = 2131297011;
  
  public static final int tt_reward_ad_icon_backup = 2131297012;
  
  public static final int tt_reward_browser_webview = 2131297013;
  
  public static final int tt_reward_full_endcard_backup = 2131297014;
  
  public static final int tt_reward_playable_loading = 2131297015;
  
  public static final int tt_reward_root = 2131297016;
  
  public static final int tt_rl_download = 2131297017;
  
  public static final int tt_root_view = 2131297018;
  
  public static final int tt_splash_ad_gif = 2131297019;
  
  public static final int tt_splash_express_container = 2131297020;
  
  public static final int tt_splash_skip_btn = 2131297021;
  
  public static final int tt_splash_video_ad_mute = 2131297022;
  
  public static final int tt_splash_video_container = 2131297023;
  
  public static final int tt_title = 2131297024;
  
  public static final int tt_titlebar_back = 2131297025;
  
  public static final int tt_titlebar_close = 2131297026;
  
  public static final int tt_titlebar_title = 2131297027;
  
  public static final int tt_top_countdown = 2131297028;
  
  public static final int tt_top_dislike = 2131297029;
  
  public static final int tt_top_layout_proxy = 2131297030;
  
  public static final int tt_top_mute = 2131297031;
  
  public static final int tt_top_skip = 2131297032;
  
  public static final int tt_video_ad_bottom_layout = 2131297033;
  
  public static final int tt_video_ad_button = 2131297034;
  
  public static final int tt_video_ad_button_draw = 2131297035;
  
  public static final int tt_video_ad_close = 2131297036;
  
  public static final int tt_video_ad_close_layout = 2131297037;
  
  public static final int tt_video_ad_cover = 2131297038;
  
  public static final int tt_video_ad_cover_center_layout = 2131297039;
  
  public static final int tt_video_ad_cover_center_layout_draw = 2131297040;
  
  public static final int tt_video_ad_covers = 2131297041;
  
  public static final int tt_video_ad_finish_cover_image = 2131297042;
  
  public static final int tt_video_ad_full_screen = 2131297043;
  
  public static final int tt_video_ad_logo_image = 2131297044;
  
  public static final int tt_video_ad_name = 2131297045;
  
  public static final int tt_video_ad_replay = 2131297046;
  
  public static final int tt_video_back = 2131297047;
  
  public static final int tt_video_btn_ad_image_tv = 2131297048;
  
  public static final int tt_video_close = 2131297049;
  
  public static final int tt_video_current_time = 2131297050;
  
  public static final int tt_video_draw_layout_viewStub = 2131297051;
  
  public static final int tt_video_fullscreen_back = 2131297052;
  
  public static final int tt_video_loading_cover_image = 2131297053;
  
  public static final int tt_video_loading_progress = 2131297054;
  
  public static final int tt_video_loading_retry = 2131297055;
  
  public static final int tt_video_loading_retry_layout = 2131297056;
  
  public static final int tt_video_play = 2131297057;
  
  public static final int tt_video_progress = 2131297058;
  
  public static final int tt_video_retry = 2131297059;
  
  public static final int tt_video_retry_des = 2131297060;
  
  public static final int tt_video_reward_bar = 2131297061;
  
  public static final int tt_video_reward_container = 2131297062;
  
  public static final int tt_video_seekbar = 2131297063;
  
  public static final int tt_video_time_left_time = 2131297064;
  
  public static final int tt_video_time_play = 2131297065;
  
  public static final int tt_video_title = 2131297066;
  
  public static final int tt_video_top_layout = 2131297067;
  
  public static final int tt_video_top_title = 2131297068;
  
  public static final int tt_video_traffic_continue_play_btn = 2131297069;
  
  public static final int tt_video_traffic_continue_play_tv = 2131297070;
  
  public static final int tt_video_traffic_tip_layout = 2131297071;
  
  public static final int tt_video_traffic_tip_layout_viewStub = 2131297072;
  
  public static final int tt_video_traffic_tip_tv = 2131297073;
  
  /**
   * This field's value, 2131297074, follows the last tt_ field directly. It precedes tv_a because
   * 'C' sorts before '_'.
   */
  public static final int tvContent = 2131297074;
  
  public static final int tvTitle = 2131297075;
  
  /**
   * The tv_ fields are not a dense run like the seek_bar ones. Measured from 2131297076, tv_b,
   * tv_g and tv_r sit at offsets 1, 6 and 10.
   */
  public static final int tv_a = 2131297076;
  
  public static final int tv_b = 2131297077;
  
  public static final int tv_cancel = 2131297078;
  
  public static final int tv_desc = 2131297080;
  
  public static final int tv_g = 2131297082;
  
  public static final int tv_ok = 2131297085;
  
  public static final int tv_r = 2131297086;
  
  /**
   * The four txt names in camelCase take 2131297089 to 2131297092, before every txt_ name, because
   * uppercase letters sort before '_'.
   */
  public static final int txtDescription = 2131297089;
  
  public static final int txtRecommendAppName = 2131297090;
  
  public static final int txtStatements = 2131297091;
  
  public static final int txtTitle = 2131297092;
  
  public static final int txt_content = 2131297097;
  
  public static final int txt_join_user_experience = 2131297103;
  
  public static final int txt_letter_counter = 2131297104;
  
  public static final int txt_message = 2131297107;
  
  public static final int txt_message_before = 2131297108;
  
  public static final int txt_privacy = 2131297112;
  
  public static final int txt_privacy_link = 2131297113;
  
  public static final int txt_tips = 2131297118;
  
  public static final int txt_title = 2131297120;
  
  public static final int txt_useragreement = 2131297122;
  
  /**
   * This field and the 13 after it take the consecutive values 2131297124 through 2131297137. Then
   * unchecked follows at 2131297138.
   */
  public static final int umeng_back = 2131297124;
  
  public static final int umeng_del = 2131297125;
  
  public static final int umeng_image_edge = 2131297126;
  
  public static final int umeng_share_btn = 2131297127;
  
  public static final int umeng_share_icon = 2131297128;
  
  public static final int umeng_socialize_follow = 2131297129;
  
  public static final int umeng_socialize_follow_check = 2131297130;
  
  public static final int umeng_socialize_share_bottom_area = 2131297131;
  
  public static final int umeng_socialize_share_edittext = 2131297132;
  
  public static final int umeng_socialize_share_titlebar = 2131297133;
  
  public static final int umeng_socialize_share_word_num = 2131297134;
  
  public static final int umeng_socialize_titlebar = 2131297135;
  
  public static final int umeng_title = 2131297136;
  
  public static final int umeng_web_title = 2131297137;
  
  public static final int unchecked = 2131297138;
  
  public static final int uniform = 2131297139;
  
  public static final int unlabeled = 2131297140;
  
  public static final int up = 2131297141;
  
  public static final int video_duration = 2131297143;
  
  public static final int video_play_button = 2131297144;
  
  public static final int view_offset_helper = 2131297146;
  
  public static final int visible = 2131297148;
  
  /**
   * This field at 2131297150 sorts before web_view_content at 2131297151 because 'V' (0x56) sorts
   * before '_' (0x5F).
   */
  public static final int webView = 2131297150;
  
  public static final int web_view_content = 2131297151;
  
  public static final int web_view_frame_layout = 2131297152;
  
  public static final int wrap = 2131297155;
  
  /**
   * This is the highest value, 2131297156. The class spans 900 integers from 2131296257 with 570
   * fields, so 330 integers in that range have no field.
   */
  public static final int wrap_content = 2131297156;
  
  /**
   * Since this is the class's only constructor, Java adds no default public one, so code outside
   * the class cannot write new R$id(). Nothing in the class calls it either.
   */
  private R$id() {}
}
