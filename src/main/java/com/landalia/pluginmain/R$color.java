/*
 * Holds 587 named int constants, one per color entry, for code that looks colors up by integer id
 * rather than by name. The class is final and its only constructor is private, so every member is
 * a static compile-time constant and no instance is ever used. Values start at 2131099648 and rise
 * with each field in declaration order, while the names run in ASCII order with uppercase before
 * lowercase, so a name's position and its value agree. Because javac inlines such constants into
 * each class that reads them, editing a value here changes only code recompiled against this file.
 */
package com.landalia.pluginmain;

/**
 * The '$' in the class name gives it the same binary name as a nested class color inside a class R
 * of this package, so the two cannot coexist. Java source refers to this type as R$color.
 */
public final class R$color {
  /**
   * The four capitalized names come first because uppercase letters sort before lowercase in
   * ASCII. 2131099648 is 0x7F060000: in the Android resource id layout the top byte 0x7F is the
   * package, the next byte 0x06 is the type shared by every constant in this class, and the low 16
   * bits are the entry index, here 0. TimeTextColor, the fourth field, is 2131099651, or
   * 0x7F060003, entry 3.
   */
  public static final int RoundColor = 2131099648;
  
  public static final int RoundFillColor = 2131099649;
  
  public static final int RoundHintTextColor = 2131099650;
  
  public static final int TimeTextColor = 2131099651;
  
  /**
   * The 24 abc_ constants run from here to abc_tint_switch_track, taking 2131099652 through
   * 2131099675, each one above the field before it. Names ending in _dark and _light sit in
   * adjacent pairs because their shared stem sorts them together and 'd' comes before 'l', so the
   * _light id is always the _dark id plus one.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099652;
  
  public static final int abc_background_cache_hint_selector_material_light = 2131099653;
  
  public static final int abc_btn_colored_borderless_text_material = 2131099654;
  
  public static final int abc_btn_colored_text_material = 2131099655;
  
  public static final int abc_color_highlight_material = 2131099656;
  
  public static final int abc_hint_foreground_material_dark = 2131099657;
  
  public static final int abc_hint_foreground_material_light = 2131099658;
  
  public static final int abc_input_method_navigation_guard = 2131099659;
  
  /**
   * abc_primary_text_disable_only_* precedes abc_primary_text_material_* because 'd' sorts before
   * 'm' after the shared stem, which gives the four ids 2131099660 through 2131099663 in that
   * order.
   */
  public static final int abc_primary_text_disable_only_material_dark = 2131099660;
  
  public static final int abc_primary_text_disable_only_material_light = 2131099661;
  
  public static final int abc_primary_text_material_dark = 2131099662;
  
  public static final int abc_primary_text_material_light = 2131099663;
  
  /**
   * A name that is a prefix of another sorts first, so abc_search_url_text comes before its
   * _normal, _pressed and _selected variants, and the four take consecutive ids 2131099664 to
   * 2131099667.
   */
  public static final int abc_search_url_text = 2131099664;
  
  public static final int abc_search_url_text_normal = 2131099665;
  
  public static final int abc_search_url_text_pressed = 2131099666;
  
  public static final int abc_search_url_text_selected = 2131099667;
  
  public static final int abc_secondary_text_material_dark = 2131099668;
  
  public static final int abc_secondary_text_material_light = 2131099669;
  
  /**
   * The six abc_tint_ ids, 2131099670 to 2131099675, follow the character order of their suffixes:
   * btn_checkable, default, edittext, seek_thumb, spinner, switch_track.
   */
  public static final int abc_tint_btn_checkable = 2131099670;
  
  public static final int abc_tint_default = 2131099671;
  
  public static final int abc_tint_edittext = 2131099672;
  
  public static final int abc_tint_seek_thumb = 2131099673;
  
  public static final int abc_tint_spinner = 2131099674;
  
  public static final int abc_tint_switch_track = 2131099675;
  
  /**
   * accent_ follows every abc_ name because 'c' sorts after 'b' in the second character, so this
   * pair takes 2131099676 and 2131099677.
   */
  public static final int accent_material_dark = 2131099676;
  
  public static final int accent_material_light = 2131099677;
  
  /**
   * The 13 appdownloader_ constants take 2131099678 through 2131099690; the detail_download_ names
   * come before notification_ and the s-numbered names because 'd' sorts before 'n' and 's'.
   */
  public static final int appdownloader_detail_download_blue = 2131099678;
  
  public static final int appdownloader_detail_download_blue_pressed = 2131099679;
  
  public static final int appdownloader_detail_download_divider = 2131099680;
  
  public static final int appdownloader_detail_download_gray = 2131099681;
  
  public static final int appdownloader_detail_download_white = 2131099682;
  
  public static final int appdownloader_detail_download_white_pressed = 2131099683;
  
  public static final int appdownloader_notification_material_background_color = 2131099684;
  
  public static final int appdownloader_notification_title_color = 2131099685;
  
  /**
   * These suffixes sort by character, not by numeric value: s1 is 2131099686, then s13 2131099687
   * and s18 2131099688 sit before s4 at 2131099689 and s8 at 2131099690, because '1' sorts before
   * '4' and '8'.
   */
  public static final int appdownloader_s1 = 2131099686;
  
  public static final int appdownloader_s13 = 2131099687;
  
  public static final int appdownloader_s18 = 2131099688;
  
  public static final int appdownloader_s4 = 2131099689;
  
  public static final int appdownloader_s8 = 2131099690;
  
  /**
   * background_, bright_ and button_ names fill 2131099691 through 2131099707 in letter order,
   * with bar_ and black placed between background_ and bright_.
   */
  public static final int background_floating_material_dark = 2131099691;
  
  public static final int background_floating_material_light = 2131099692;
  
  public static final int background_material_dark = 2131099693;
  
  public static final int background_material_light = 2131099694;
  
  /**
   * black20 sorts before black5 because the first differing characters are '2' and '5', so
   * bar_pressed_black20 gets 2131099695 and bar_pressed_black5 gets 2131099696.
   */
  public static final int bar_pressed_black20 = 2131099695;
  
  public static final int bar_pressed_black5 = 2131099696;
  
  public static final int bar_pressed_white40 = 2131099697;
  
  public static final int bar_transparent = 2131099698;
  
  /**
   * black follows every bar_ name because its second character 'l' sorts after 'a'; it takes
   * 2131099699.
   */
  public static final int black = 2131099699;
  
  /**
   * The bright_foreground_ stems run disabled, inverse, then plain material, since 'd' sorts
   * before 'i' and 'i' before 'm'; each stem contributes a _dark and _light pair, 2131099700
   * through 2131099705.
   */
  public static final int bright_foreground_disabled_material_dark = 2131099700;
  
  public static final int bright_foreground_disabled_material_light = 2131099701;
  
  public static final int bright_foreground_inverse_material_dark = 2131099702;
  
  public static final int bright_foreground_inverse_material_light = 2131099703;
  
  public static final int bright_foreground_material_dark = 2131099704;
  
  public static final int bright_foreground_material_light = 2131099705;
  
  public static final int button_material_dark = 2131099706;
  
  public static final int button_material_light = 2131099707;
  
  /**
   * The four cardview_ ids, 2131099708 to 2131099711, put the two background names before the two
   * shadow names, and shadow_end before shadow_start.
   */
  public static final int cardview_dark_background = 2131099708;
  
  public static final int cardview_light_background = 2131099709;
  
  public static final int cardview_shadow_end_color = 2131099710;
  
  public static final int cardview_shadow_start_color = 2131099711;
  
  /**
   * The 15 color-prefixed names take 2131099712 through 2131099726. Uppercase letters that follow
   * color sort before '_' (95), so colorAccent through colorThemeTwoQRcode all precede
   * color_ff666666 and color_ffe935.
   */
  public static final int colorAccent = 2131099712;
  
  public static final int colorPress = 2131099713;
  
  /**
   * colorPrimaryDark, at 2131099715, precedes the colorPrimary_ variants because 'D' (68) sorts
   * before '_' (95); those variants then run editimage through white, 2131099716 to 2131099722.
   */
  public static final int colorPrimary = 2131099714;
  
  public static final int colorPrimaryDark = 2131099715;
  
  public static final int colorPrimary_editimage = 2131099716;
  
  public static final int colorPrimary_loveletterqrcode = 2131099717;
  
  public static final int colorPrimary_mediaeditingffmpeg = 2131099718;
  
  public static final int colorPrimary_montagephoto = 2131099719;
  
  public static final int colorPrimary_project2 = 2131099720;
  
  public static final int colorPrimary_towdemensioncodewithlogo = 2131099721;
  
  public static final int colorPrimary_white = 2131099722;
  
  public static final int colorTheme = 2131099723;
  
  public static final int colorThemeTwoQRcode = 2131099724;
  
  public static final int color_ff666666 = 2131099725;
  
  public static final int color_ffe935 = 2131099726;
  
  /**
   * custom_app_common_divider, at 2131099727, follows color_ffe935 because 'u' sorts after 'o' in
   * the second character.
   */
  public static final int custom_app_common_divider = 2131099727;
  
  /**
   * The 38 design_ constants take 2131099728 through 2131099765, from
   * design_bottom_navigation_shadow_color to design_snackbar_background_color.
   */
  public static final int design_bottom_navigation_shadow_color = 2131099728;
  
  public static final int design_box_stroke_color = 2131099729;
  
  /**
   * design_dark_default_color_ and design_default_color_ hold the same 13 suffixes in the same
   * order, 2131099730 to 2131099742 and 2131099743 to 2131099755, so matching suffixes are always
   * 13 apart; for example _error is 2131099731 here and 2131099744 in the second set.
   */
  public static final int design_dark_default_color_background = 2131099730;
  
  public static final int design_dark_default_color_error = 2131099731;
  
  public static final int design_dark_default_color_on_background = 2131099732;
  
  public static final int design_dark_default_color_on_error = 2131099733;
  
  public static final int design_dark_default_color_on_primary = 2131099734;
  
  public static final int design_dark_default_color_on_secondary = 2131099735;
  
  public static final int design_dark_default_color_on_surface = 2131099736;
  
  public static final int design_dark_default_color_primary = 2131099737;
  
  public static final int design_dark_default_color_primary_dark = 2131099738;
  
  public static final int design_dark_default_color_primary_variant = 2131099739;
  
  public static final int design_dark_default_color_secondary = 2131099740;
  
  public static final int design_dark_default_color_secondary_variant = 2131099741;
  
  public static final int design_dark_default_color_surface = 2131099742;
  
  public static final int design_default_color_background = 2131099743;
  
  public static final int design_default_color_error = 2131099744;
  
  public static final int design_default_color_on_background = 2131099745;
  
  public static final int design_default_color_on_error = 2131099746;
  
  public static final int design_default_color_on_primary = 2131099747;
  
  public static final int design_default_color_on_secondary = 2131099748;
  
  public static final int design_default_color_on_surface = 2131099749;
  
  public static final int design_default_color_primary = 2131099750;
  
  public static final int design_default_color_primary_dark = 2131099751;
  
  public static final int design_default_color_primary_variant = 2131099752;
  
  public static final int design_default_color_secondary = 2131099753;
  
  public static final int design_default_color_secondary_variant = 2131099754;
  
  public static final int design_default_color_surface = 2131099755;
  
  public static final int design_error = 2131099756;
  
  /**
   * The seven design_fab_ names take 2131099757 through 2131099763, with the three shadow_ entries
   * before the four stroke_ entries because 'h' sorts before 't'.
   */
  public static final int design_fab_shadow_end_color = 2131099757;
  
  public static final int design_fab_shadow_mid_color = 2131099758;
  
  public static final int design_fab_shadow_start_color = 2131099759;
  
  public static final int design_fab_stroke_end_inner_color = 2131099760;
  
  public static final int design_fab_stroke_end_outer_color = 2131099761;
  
  public static final int design_fab_stroke_top_inner_color = 2131099762;
  
  public static final int design_fab_stroke_top_outer_color = 2131099763;
  
  public static final int design_icon_tint = 2131099764;
  
  public static final int design_snackbar_background_color = 2131099765;
  
  /**
   * The four dim_foreground_ ids, 2131099766 to 2131099769, put the disabled pair before the plain
   * pair, each as _dark then _light.
   */
  public static final int dim_foreground_disabled_material_dark = 2131099766;
  
  public static final int dim_foreground_disabled_material_light = 2131099767;
  
  public static final int dim_foreground_material_dark = 2131099768;
  
  public static final int dim_foreground_material_light = 2131099769;
  
  /**
   * This prefix covers 23 constants, 2131099770 through 2131099792. The last group in the class
   * repeats every suffix used here and adds one more, so counterparts sit 444 apart up to
   * _capture, 2131099782 against 2131100226, and 445 apart after it, as with
   * item_checkCircle_backgroundColor, 2131099783 against 2131100228.
   */
  public static final int dracula_album_dropdown_count_text = 2131099770;
  
  public static final int dracula_album_dropdown_thumbnail_placeholder = 2131099771;
  
  public static final int dracula_album_dropdown_title_text = 2131099772;
  
  public static final int dracula_album_empty_view = 2131099773;
  
  public static final int dracula_album_popup_bg = 2131099774;
  
  public static final int dracula_bottom_toolbar_apply = 2131099775;
  
  public static final int dracula_bottom_toolbar_apply_text = 2131099776;
  
  public static final int dracula_bottom_toolbar_apply_text_disable = 2131099777;
  
  public static final int dracula_bottom_toolbar_bg = 2131099778;
  
  public static final int dracula_bottom_toolbar_preview = 2131099779;
  
  public static final int dracula_bottom_toolbar_preview_text = 2131099780;
  
  public static final int dracula_bottom_toolbar_preview_text_disable = 2131099781;
  
  public static final int dracula_capture = 2131099782;
  
  public static final int dracula_item_checkCircle_backgroundColor = 2131099783;
  
  public static final int dracula_item_checkCircle_borderColor = 2131099784;
  
  public static final int dracula_item_placeholder = 2131099785;
  
  public static final int dracula_page_bg = 2131099786;
  
  /**
   * The preview_bottom_toolbar_ names sort after page_bg and before primary because "pre" sorts
   * between "pag" and "pri"; they take 2131099787 through 2131099790.
   */
  public static final int dracula_preview_bottom_toolbar_apply = 2131099787;
  
  public static final int dracula_preview_bottom_toolbar_apply_text = 2131099788;
  
  public static final int dracula_preview_bottom_toolbar_apply_text_disable = 2131099789;
  
  public static final int dracula_preview_bottom_toolbar_back_text = 2131099790;
  
  public static final int dracula_primary = 2131099791;
  
  public static final int dracula_primary_dark = 2131099792;
  
  /**
   * error_, foreground_, green, highlighted_ and the three image_ names fill 2131099793 through
   * 2131099802 in letter order.
   */
  public static final int error_color_material_dark = 2131099793;
  
  public static final int error_color_material_light = 2131099794;
  
  public static final int foreground_material_dark = 2131099795;
  
  public static final int foreground_material_light = 2131099796;
  
  public static final int green = 2131099797;
  
  public static final int highlighted_text_material_dark = 2131099798;
  
  public static final int highlighted_text_material_light = 2131099799;
  
  public static final int image_background = 2131099800;
  
  public static final int image_view_background = 2131099801;
  
  public static final int image_view_background_pressed = 2131099802;
  
  /**
   * The 12 material_ constants take 2131099803 through 2131099814. material_grey_50 sits between
   * _300 and _600 at 2131099810 because the names are compared character by character.
   */
  public static final int material_blue_grey_800 = 2131099803;
  
  public static final int material_blue_grey_900 = 2131099804;
  
  public static final int material_blue_grey_950 = 2131099805;
  
  public static final int material_deep_teal_200 = 2131099806;
  
  public static final int material_deep_teal_500 = 2131099807;
  
  public static final int material_grey_100 = 2131099808;
  
  public static final int material_grey_300 = 2131099809;
  
  public static final int material_grey_50 = 2131099810;
  
  public static final int material_grey_600 = 2131099811;
  
  public static final int material_grey_800 = 2131099812;
  
  public static final int material_grey_850 = 2131099813;
  
  public static final int material_grey_900 = 2131099814;
  
  /**
   * The 256 md_ constants take 2131099815 through 2131100070: sixteen families of 14 names, three
   * families of 10 (blue_grey, brown, grey), plus black_1000 and white_1000. In each family 50
   * sorts after 400, so md_amber_50 is 2131099819, one above md_amber_400 at 2131099818.
   */
  public static final int md_amber_100 = 2131099815;
  
  public static final int md_amber_200 = 2131099816;
  
  public static final int md_amber_300 = 2131099817;
  
  public static final int md_amber_400 = 2131099818;
  
  public static final int md_amber_50 = 2131099819;
  
  public static final int md_amber_500 = 2131099820;
  
  public static final int md_amber_600 = 2131099821;
  
  public static final int md_amber_700 = 2131099822;
  
  public static final int md_amber_800 = 2131099823;
  
  public static final int md_amber_900 = 2131099824;
  
  /**
   * 'A' (65) sorts after every digit, so the A100 to A700 names close each 14-name family; for
   * amber they take 2131099825 through 2131099828.
   */
  public static final int md_amber_A100 = 2131099825;
  
  public static final int md_amber_A200 = 2131099826;
  
  public static final int md_amber_A400 = 2131099827;
  
  public static final int md_amber_A700 = 2131099828;
  
  /**
   * md_black_1000 is a single entry at 2131099829, placed before the blue families because 'a'
   * sorts before 'l' in the fourth character.
   */
  public static final int md_black_1000 = 2131099829;
  
  public static final int md_blue_100 = 2131099830;
  
  public static final int md_blue_200 = 2131099831;
  
  public static final int md_blue_300 = 2131099832;
  
  public static final int md_blue_400 = 2131099833;
  
  public static final int md_blue_50 = 2131099834;
  
  public static final int md_blue_500 = 2131099835;
  
  public static final int md_blue_600 = 2131099836;
  
  public static final int md_blue_700 = 2131099837;
  
  public static final int md_blue_800 = 2131099838;
  
  public static final int md_blue_900 = 2131099839;
  
  public static final int md_blue_A100 = 2131099840;
  
  public static final int md_blue_A200 = 2131099841;
  
  public static final int md_blue_A400 = 2131099842;
  
  public static final int md_blue_A700 = 2131099843;
  
  /**
   * md_blue_grey_ follows md_blue_A700 because 'A' (65) sorts before 'g' (103); its ten ids,
   * 2131099844 to 2131099853, carry no A-prefixed names.
   */
  public static final int md_blue_grey_100 = 2131099844;
  
  public static final int md_blue_grey_200 = 2131099845;
  
  public static final int md_blue_grey_300 = 2131099846;
  
  public static final int md_blue_grey_400 = 2131099847;
  
  public static final int md_blue_grey_50 = 2131099848;
  
  public static final int md_blue_grey_500 = 2131099849;
  
  public static final int md_blue_grey_600 = 2131099850;
  
  public static final int md_blue_grey_700 = 2131099851;
  
  public static final int md_blue_grey_800 = 2131099852;
  
  public static final int md_blue_grey_900 = 2131099853;
  
  public static final int md_brown_100 = 2131099854;
  
  public static final int md_brown_200 = 2131099855;
  
  public static final int md_brown_300 = 2131099856;
  
  public static final int md_brown_400 = 2131099857;
  
  public static final int md_brown_50 = 2131099858;
  
  public static final int md_brown_500 = 2131099859;
  
  public static final int md_brown_600 = 2131099860;
  
  public static final int md_brown_700 = 2131099861;
  
  public static final int md_brown_800 = 2131099862;
  
  public static final int md_brown_900 = 2131099863;
  
  public static final int md_cyan_100 = 2131099864;
  
  public static final int md_cyan_200 = 2131099865;
  
  public static final int md_cyan_300 = 2131099866;
  
  public static final int md_cyan_400 = 2131099867;
  
  public static final int md_cyan_50 = 2131099868;
  
  public static final int md_cyan_500 = 2131099869;
  
  public static final int md_cyan_600 = 2131099870;
  
  public static final int md_cyan_700 = 2131099871;
  
  public static final int md_cyan_800 = 2131099872;
  
  public static final int md_cyan_900 = 2131099873;
  
  public static final int md_cyan_A100 = 2131099874;
  
  public static final int md_cyan_A200 = 2131099875;
  
  public static final int md_cyan_A400 = 2131099876;
  
  public static final int md_cyan_A700 = 2131099877;
  
  public static final int md_deep_orange_100 = 2131099878;
  
  public static final int md_deep_orange_200 = 2131099879;
  
  public static final int md_deep_orange_300 = 2131099880;
  
  public static final int md_deep_orange_400 = 2131099881;
  
  public static final int md_deep_orange_50 = 2131099882;
  
  public static final int md_deep_orange_500 = 2131099883;
  
  public static final int md_deep_orange_600 = 2131099884;
  
  public static final int md_deep_orange_700 = 2131099885;
  
  public static final int md_deep_orange_800 = 2131099886;
  
  public static final int md_deep_orange_900 = 2131099887;
  
  public static final int md_deep_orange_A100 = 2131099888;
  
  public static final int md_deep_orange_A200 = 2131099889;
  
  public static final int md_deep_orange_A400 = 2131099890;
  
  public static final int md_deep_orange_A700 = 2131099891;
  
  public static final int md_deep_purple_100 = 2131099892;
  
  public static final int md_deep_purple_200 = 2131099893;
  
  public static final int md_deep_purple_300 = 2131099894;
  
  public static final int md_deep_purple_400 = 2131099895;
  
  public static final int md_deep_purple_50 = 2131099896;
  
  public static final int md_deep_purple_500 = 2131099897;
  
  public static final int md_deep_purple_600 = 2131099898;
  
  public static final int md_deep_purple_700 = 2131099899;
  
  public static final int md_deep_purple_800 = 2131099900;
  
  public static final int md_deep_purple_900 = 2131099901;
  
  public static final int md_deep_purple_A100 = 2131099902;
  
  public static final int md_deep_purple_A200 = 2131099903;
  
  public static final int md_deep_purple_A400 = 2131099904;
  
  public static final int md_deep_purple_A700 = 2131099905;
  
  public static final int md_green_100 = 2131099906;
  
  public static final int md_green_200 = 2131099907;
  
  public static final int md_green_300 = 2131099908;
  
  public static final int md_green_400 = 2131099909;
  
  public static final int md_green_50 = 2131099910;
  
  public static final int md_green_500 = 2131099911;
  
  public static final int md_green_600 = 2131099912;
  
  public static final int md_green_700 = 2131099913;
  
  public static final int md_green_800 = 2131099914;
  
  public static final int md_green_900 = 2131099915;
  
  public static final int md_green_A100 = 2131099916;
  
  public static final int md_green_A200 = 2131099917;
  
  public static final int md_green_A400 = 2131099918;
  
  public static final int md_green_A700 = 2131099919;
  
  /**
   * The ten md_grey_ names take 2131099920 through 2131099929 and, like blue_grey and brown, have
   * no A-prefixed entries.
   */
  public static final int md_grey_100 = 2131099920;
  
  public static final int md_grey_200 = 2131099921;
  
  public static final int md_grey_300 = 2131099922;
  
  public static final int md_grey_400 = 2131099923;
  
  public static final int md_grey_50 = 2131099924;
  
  public static final int md_grey_500 = 2131099925;
  
  public static final int md_grey_600 = 2131099926;
  
  public static final int md_grey_700 = 2131099927;
  
  public static final int md_grey_800 = 2131099928;
  
  public static final int md_grey_900 = 2131099929;
  
  public static final int md_indigo_100 = 2131099930;
  
  public static final int md_indigo_200 = 2131099931;
  
  public static final int md_indigo_300 = 2131099932;
  
  public static final int md_indigo_400 = 2131099933;
  
  public static final int md_indigo_50 = 2131099934;
  
  public static final int md_indigo_500 = 2131099935;
  
  public static final int md_indigo_600 = 2131099936;
  
  public static final int md_indigo_700 = 2131099937;
  
  public static final int md_indigo_800 = 2131099938;
  
  public static final int md_indigo_900 = 2131099939;
  
  public static final int md_indigo_A100 = 2131099940;
  
  public static final int md_indigo_A200 = 2131099941;
  
  public static final int md_indigo_A400 = 2131099942;
  
  public static final int md_indigo_A700 = 2131099943;
  
  public static final int md_light_blue_100 = 2131099944;
  
  public static final int md_light_blue_200 = 2131099945;
  
  public static final int md_light_blue_300 = 2131099946;
  
  public static final int md_light_blue_400 = 2131099947;
  
  public static final int md_light_blue_50 = 2131099948;
  
  public static final int md_light_blue_500 = 2131099949;
  
  public static final int md_light_blue_600 = 2131099950;
  
  public static final int md_light_blue_700 = 2131099951;
  
  public static final int md_light_blue_800 = 2131099952;
  
  public static final int md_light_blue_900 = 2131099953;
  
  public static final int md_light_blue_A100 = 2131099954;
  
  public static final int md_light_blue_A200 = 2131099955;
  
  public static final int md_light_blue_A400 = 2131099956;
  
  public static final int md_light_blue_A700 = 2131099957;
  
  public static final int md_light_green_100 = 2131099958;
  
  public static final int md_light_green_200 = 2131099959;
  
  public static final int md_light_green_300 = 2131099960;
  
  public static final int md_light_green_400 = 2131099961;
  
  public static final int md_light_green_50 = 2131099962;
  
  public static final int md_light_green_500 = 2131099963;
  
  public static final int md_light_green_600 = 2131099964;
  
  public static final int md_light_green_700 = 2131099965;
  
  public static final int md_light_green_800 = 2131099966;
  
  public static final int md_light_green_900 = 2131099967;
  
  public static final int md_light_green_A100 = 2131099968;
  
  public static final int md_light_green_A200 = 2131099969;
  
  public static final int md_light_green_A400 = 2131099970;
  
  public static final int md_light_green_A700 = 2131099971;
  
  public static final int md_lime_100 = 2131099972;
  
  public static final int md_lime_200 = 2131099973;
  
  public static final int md_lime_300 = 2131099974;
  
  public static final int md_lime_400 = 2131099975;
  
  public static final int md_lime_50 = 2131099976;
  
  public static final int md_lime_500 = 2131099977;
  
  public static final int md_lime_600 = 2131099978;
  
  public static final int md_lime_700 = 2131099979;
  
  public static final int md_lime_800 = 2131099980;
  
  public static final int md_lime_900 = 2131099981;
  
  public static final int md_lime_A100 = 2131099982;
  
  public static final int md_lime_A200 = 2131099983;
  
  public static final int md_lime_A400 = 2131099984;
  
  public static final int md_lime_A700 = 2131099985;
  
  public static final int md_orange_100 = 2131099986;
  
  public static final int md_orange_200 = 2131099987;
  
  public static final int md_orange_300 = 2131099988;
  
  public static final int md_orange_400 = 2131099989;
  
  public static final int md_orange_50 = 2131099990;
  
  public static final int md_orange_500 = 2131099991;
  
  public static final int md_orange_600 = 2131099992;
  
  public static final int md_orange_700 = 2131099993;
  
  public static final int md_orange_800 = 2131099994;
  
  public static final int md_orange_900 = 2131099995;
  
  public static final int md_orange_A100 = 2131099996;
  
  public static final int md_orange_A200 = 2131099997;
  
  public static final int md_orange_A400 = 2131099998;
  
  public static final int md_orange_A700 = 2131099999;
  
  public static final int md_pink_100 = 2131100000;
  
  public static final int md_pink_200 = 2131100001;
  
  public static final int md_pink_300 = 2131100002;
  
  public static final int md_pink_400 = 2131100003;
  
  public static final int md_pink_50 = 2131100004;
  
  public static final int md_pink_500 = 2131100005;
  
  public static final int md_pink_600 = 2131100006;
  
  public static final int md_pink_700 = 2131100007;
  
  public static final int md_pink_800 = 2131100008;
  
  public static final int md_pink_900 = 2131100009;
  
  public static final int md_pink_A100 = 2131100010;
  
  public static final int md_pink_A200 = 2131100011;
  
  public static final int md_pink_A400 = 2131100012;
  
  public static final int md_pink_A700 = 2131100013;
  
  public static final int md_purple_100 = 2131100014;
  
  public static final int md_purple_200 = 2131100015;
  
  public static final int md_purple_300 = 2131100016;
  
  public static final int md_purple_400 = 2131100017;
  
  public static final int md_purple_50 = 2131100018;
  
  public static final int md_purple_500 = 2131100019;
  
  public static final int md_purple_600 = 2131100020;
  
  public static final int md_purple_700 = 2131100021;
  
  public static final int md_purple_800 = 2131100022;
  
  public static final int md_purple_900 = 2131100023;
  
  public static final int md_purple_A100 = 2131100024;
  
  public static final int md_purple_A200 = 2131100025;
  
  public static final int md_purple_A400 = 2131100026;
  
  public static final int md_purple_A700 = 2131100027;
  
  public static final int md_red_100 = 2131100028;
  
  public static final int md_red_200 = 2131100029;
  
  public static final int md_red_300 = 2131100030;
  
  public static final int md_red_400 = 2131100031;
  
  public static final int md_red_50 = 2131100032;
  
  public static final int md_red_500 = 2131100033;
  
  public static final int md_red_600 = 2131100034;
  
  public static final int md_red_700 = 2131100035;
  
  public static final int md_red_800 = 2131100036;
  
  public static final int md_red_900 = 2131100037;
  
  public static final int md_red_A100 = 2131100038;
  
  public static final int md_red_A200 = 2131100039;
  
  public static final int md_red_A400 = 2131100040;
  
  public static final int md_red_A700 = 2131100041;
  
  public static final int md_teal_100 = 2131100042;
  
  public static final int md_teal_200 = 2131100043;
  
  public static final int md_teal_300 = 2131100044;
  
  public static final int md_teal_400 = 2131100045;
  
  public static final int md_teal_50 = 2131100046;
  
  public static final int md_teal_500 = 2131100047;
  
  public static final int md_teal_600 = 2131100048;
  
  public static final int md_teal_700 = 2131100049;
  
  public static final int md_teal_800 = 2131100050;
  
  public static final int md_teal_900 = 2131100051;
  
  public static final int md_teal_A100 = 2131100052;
  
  public static final int md_teal_A200 = 2131100053;
  
  public static final int md_teal_A400 = 2131100054;
  
  public static final int md_teal_A700 = 2131100055;
  
  /**
   * md_white_1000 is a single entry at 2131100056, between the last teal and the first yellow
   * name.
   */
  public static final int md_white_1000 = 2131100056;
  
  public static final int md_yellow_100 = 2131100057;
  
  public static final int md_yellow_200 = 2131100058;
  
  public static final int md_yellow_300 = 2131100059;
  
  public static final int md_yellow_400 = 2131100060;
  
  public static final int md_yellow_50 = 2131100061;
  
  public static final int md_yellow_500 = 2131100062;
  
  public static final int md_yellow_600 = 2131100063;
  
  public static final int md_yellow_700 = 2131100064;
  
  public static final int md_yellow_800 = 2131100065;
  
  public static final int md_yellow_900 = 2131100066;
  
  public static final int md_yellow_A100 = 2131100067;
  
  public static final int md_yellow_A200 = 2131100068;
  
  public static final int md_yellow_A400 = 2131100069;
  
  /**
   * md_yellow_A700, at 2131100070, is the last md_ constant.
   */
  public static final int md_yellow_A700 = 2131100070;
  
  /**
   * menu_ sorts after every md_ name because 'e' follows 'd'; the pair takes 2131100071 and
   * 2131100072.
   */
  public static final int menu_background = 2131100071;
  
  public static final int menu_background_pressed = 2131100072;
  
  /**
   * The 56 mtrl_ constants take 2131100073 through 2131100128, from
   * mtrl_bottom_nav_colored_item_tint to mtrl_textinput_hovered_box_stroke_color.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 2131100073;
  
  public static final int mtrl_bottom_nav_colored_ripple_color = 2131100074;
  
  public static final int mtrl_bottom_nav_item_tint = 2131100075;
  
  public static final int mtrl_bottom_nav_ripple_color = 2131100076;
  
  /**
   * The eight mtrl_btn_ names take 2131100077 through 2131100084; text_btn_ precedes text_color_
   * because 'b' sorts before 'c'.
   */
  public static final int mtrl_btn_bg_color_selector = 2131100077;
  
  public static final int mtrl_btn_ripple_color = 2131100078;
  
  public static final int mtrl_btn_stroke_color_selector = 2131100079;
  
  public static final int mtrl_btn_text_btn_bg_color_selector = 2131100080;
  
  public static final int mtrl_btn_text_btn_ripple_color = 2131100081;
  
  public static final int mtrl_btn_text_color_disabled = 2131100082;
  
  public static final int mtrl_btn_text_color_selector = 2131100083;
  
  public static final int mtrl_btn_transparent_bg_color = 2131100084;
  
  public static final int mtrl_calendar_selected_range = 2131100085;
  
  public static final int mtrl_card_view_foreground = 2131100086;
  
  public static final int mtrl_card_view_ripple = 2131100087;
  
  /**
   * The five mtrl_chip_ names, 2131100088 to 2131100092, come before the three mtrl_choice_chip_
   * names because "chi" sorts before "cho".
   */
  public static final int mtrl_chip_background_color = 2131100088;
  
  public static final int mtrl_chip_close_icon_tint = 2131100089;
  
  public static final int mtrl_chip_ripple_color = 2131100090;
  
  public static final int mtrl_chip_surface_color = 2131100091;
  
  public static final int mtrl_chip_text_color = 2131100092;
  
  public static final int mtrl_choice_chip_background_color = 2131100093;
  
  public static final int mtrl_choice_chip_ripple_color = 2131100094;
  
  public static final int mtrl_choice_chip_text_color = 2131100095;
  
  public static final int mtrl_error = 2131100096;
  
  public static final int mtrl_extended_fab_bg_color_selector = 2131100097;
  
  public static final int mtrl_extended_fab_ripple_color = 2131100098;
  
  public static final int mtrl_extended_fab_text_color_selector = 2131100099;
  
  public static final int mtrl_fab_ripple_color = 2131100100;
  
  public static final int mtrl_filled_background_color = 2131100101;
  
  public static final int mtrl_filled_icon_tint = 2131100102;
  
  public static final int mtrl_filled_stroke_color = 2131100103;
  
  public static final int mtrl_indicator_text_color = 2131100104;
  
  public static final int mtrl_navigation_item_background_color = 2131100105;
  
  public static final int mtrl_navigation_item_icon_tint = 2131100106;
  
  public static final int mtrl_navigation_item_text_color = 2131100107;
  
  public static final int mtrl_on_primary_disabled = 2131100108;
  
  public static final int mtrl_on_primary_emphasis_high_type = 2131100109;
  
  public static final int mtrl_on_primary_emphasis_medium = 2131100110;
  
  public static final int mtrl_on_surface_disabled = 2131100111;
  
  public static final int mtrl_on_surface_emphasis_high_type = 2131100112;
  
  public static final int mtrl_on_surface_emphasis_medium = 2131100113;
  
  public static final int mtrl_outlined_icon_tint = 2131100114;
  
  public static final int mtrl_outlined_stroke_color = 2131100115;
  
  public static final int mtrl_popupmenu_overlay_color = 2131100116;
  
  public static final int mtrl_scrim_color = 2131100117;
  
  public static final int mtrl_tabs_colored_ripple_color = 2131100118;
  
  public static final int mtrl_tabs_icon_color_selector = 2131100119;
  
  public static final int mtrl_tabs_icon_color_selector_colored = 2131100120;
  
  public static final int mtrl_tabs_legacy_text_color_selector = 2131100121;
  
  public static final int mtrl_tabs_ripple_color = 2131100122;
  
  /**
   * mtrl_text_btn_text_color_selector, at 2131100123, precedes the mtrl_textinput_ names because
   * '_' (95) sorts before 'i' (105).
   */
  public static final int mtrl_text_btn_text_color_selector = 2131100123;
  
  public static final int mtrl_textinput_default_box_stroke_color = 2131100124;
  
  public static final int mtrl_textinput_disabled_color = 2131100125;
  
  public static final int mtrl_textinput_filled_box_default_background_color = 2131100126;
  
  public static final int mtrl_textinput_focused_box_stroke_color = 2131100127;
  
  public static final int mtrl_textinput_hovered_box_stroke_color = 2131100128;
  
  public static final int notification_action_color_filter = 2131100129;
  
  /**
   * Up to here the fields form one unbroken run of 483 values, 2131099648 through 2131100130, each
   * exactly one above the field before it.
   */
  public static final int notification_icon_bg_color = 2131100130;
  
  /**
   * The value jumps by two from 2131100130 to 2131100132, and no field holds 2131100131, so ids
   * here are not a dense run and cannot be derived from one another by adding an offset or a field
   * count.
   */
  public static final int preview_bottom_size = 2131100132;
  
  public static final int preview_bottom_toolbar_bg = 2131100133;
  
  /**
   * The eight primary_ names take 2131100134 through 2131100141 in the order dark_material,
   * material, text_default, text_disabled, each as a _dark and _light pair.
   */
  public static final int primary_dark_material_dark = 2131100134;
  
  public static final int primary_dark_material_light = 2131100135;
  
  public static final int primary_material_dark = 2131100136;
  
  public static final int primary_material_light = 2131100137;
  
  public static final int primary_text_default_material_dark = 2131100138;
  
  public static final int primary_text_default_material_light = 2131100139;
  
  public static final int primary_text_disabled_material_dark = 2131100140;
  
  public static final int primary_text_disabled_material_light = 2131100141;
  
  public static final int ripple_material_dark = 2131100142;
  
  public static final int ripple_material_light = 2131100143;
  
  public static final int secondary_text_default_material_dark = 2131100144;
  
  public static final int secondary_text_default_material_light = 2131100145;
  
  public static final int secondary_text_disabled_material_dark = 2131100146;
  
  public static final int secondary_text_disabled_material_light = 2131100147;
  
  public static final int spots_dialog_color = 2131100148;
  
  /**
   * The six switch_thumb_ names take 2131100149 through 2131100154 in the order disabled, plain,
   * normal, each as a _dark and _light pair.
   */
  public static final int switch_thumb_disabled_material_dark = 2131100149;
  
  public static final int switch_thumb_disabled_material_light = 2131100150;
  
  public static final int switch_thumb_material_dark = 2131100151;
  
  public static final int switch_thumb_material_light = 2131100152;
  
  public static final int switch_thumb_normal_material_dark = 2131100153;
  
  public static final int switch_thumb_normal_material_light = 2131100154;
  
  /**
   * The value jumps by three from 2131100154 to 2131100157, and no field holds 2131100155 or
   * 2131100156; the five test_ constants then run without a break to 2131100161.
   */
  public static final int test_background_state = 2131100157;
  
  public static final int test_background_state_unsupported_case = 2131100158;
  
  public static final int test_mtrl_calendar_day = 2131100159;
  
  public static final int test_mtrl_calendar_day_selected = 2131100160;
  
  public static final int test_surface_state = 2131100161;
  
  /**
   * tooltip_ follows test_ because 'o' sorts after 'e'; the pair takes 2131100162 and 2131100163.
   */
  public static final int tooltip_background_dark = 2131100162;
  
  public static final int tooltip_background_light = 2131100163;
  
  /**
   * The 50 tt_ constants take 2131100164 through 2131100213, from tt_cancle_bg to tt_white.
   */
  public static final int tt_cancle_bg = 2131100164;
  
  public static final int tt_divider = 2131100165;
  
  public static final int tt_download_app_name = 2131100166;
  
  public static final int tt_download_bar_background = 2131100167;
  
  public static final int tt_download_bar_background_new = 2131100168;
  
  public static final int tt_download_text_background = 2131100169;
  
  public static final int tt_draw_btn_back = 2131100170;
  
  public static final int tt_full_screen_skip_bg = 2131100171;
  
  public static final int tt_header_font = 2131100172;
  
  public static final int tt_heise3 = 2131100173;
  
  public static final int tt_listview = 2131100174;
  
  public static final int tt_listview_press = 2131100175;
  
  public static final int tt_rating_comment = 2131100176;
  
  public static final int tt_rating_comment_vertical = 2131100177;
  
  public static final int tt_rating_star = 2131100178;
  
  public static final int tt_skip_red = 2131100179;
  
  /**
   * Numbered suffixes sort by character, so tt_ssxinmian1, mian11 and mian15 take 2131100184 to
   * 2131100186 before mian6, mian7 and mian8 at 2131100187 to 2131100189.
   */
  public static final int tt_ssxinbaise4 = 2131100180;
  
  public static final int tt_ssxinbaise4_press = 2131100181;
  
  public static final int tt_ssxinheihui3 = 2131100182;
  
  public static final int tt_ssxinhongse1 = 2131100183;
  
  public static final int tt_ssxinmian1 = 2131100184;
  
  public static final int tt_ssxinmian11 = 2131100185;
  
  public static final int tt_ssxinmian15 = 2131100186;
  
  public static final int tt_ssxinmian6 = 2131100187;
  
  public static final int tt_ssxinmian7 = 2131100188;
  
  public static final int tt_ssxinmian8 = 2131100189;
  
  public static final int tt_ssxinxian11 = 2131100190;
  
  public static final int tt_ssxinxian11_selected = 2131100191;
  
  public static final int tt_ssxinxian3 = 2131100192;
  
  public static final int tt_ssxinxian3_press = 2131100193;
  
  public static final int tt_ssxinzi12 = 2131100194;
  
  public static final int tt_ssxinzi15 = 2131100195;
  
  public static final int tt_ssxinzi4 = 2131100196;
  
  public static final int tt_ssxinzi9 = 2131100197;
  
  public static final int tt_text_font = 2131100198;
  
  public static final int tt_titlebar_background_dark = 2131100199;
  
  public static final int tt_titlebar_background_ffffff = 2131100200;
  
  public static final int tt_titlebar_background_light = 2131100201;
  
  /**
   * tt_trans_black and tt_trans_half_black precede tt_transparent because '_' (95) sorts before
   * 'p' (112), giving 2131100202, 2131100203 and 2131100204.
   */
  public static final int tt_trans_black = 2131100202;
  
  public static final int tt_trans_half_black = 2131100203;
  
  public static final int tt_transparent = 2131100204;
  
  /**
   * tt_video_player_text and its _withoutnight variant precede tt_video_playerbg_color because '_'
   * sorts before 'b'.
   */
  public static final int tt_video_player_text = 2131100205;
  
  public static final int tt_video_player_text_withoutnight = 2131100206;
  
  public static final int tt_video_playerbg_color = 2131100207;
  
  public static final int tt_video_shadow_color = 2131100208;
  
  public static final int tt_video_shaoow_color_fullscreen = 2131100209;
  
  public static final int tt_video_time_color = 2131100210;
  
  public static final int tt_video_traffic_tip_background_color = 2131100211;
  
  public static final int tt_video_transparent = 2131100212;
  
  public static final int tt_white = 2131100213;
  
  /**
   * The last group holds 24 constants, 2131100214 through 2131100237, and its values are the
   * highest in the class.
   */
  public static final int zhihu_album_dropdown_count_text = 2131100214;
  
  public static final int zhihu_album_dropdown_thumbnail_placeholder = 2131100215;
  
  public static final int zhihu_album_dropdown_title_text = 2131100216;
  
  public static final int zhihu_album_empty_view = 2131100217;
  
  public static final int zhihu_album_popup_bg = 2131100218;
  
  public static final int zhihu_bottom_toolbar_apply = 2131100219;
  
  public static final int zhihu_bottom_toolbar_apply_text = 2131100220;
  
  public static final int zhihu_bottom_toolbar_apply_text_disable = 2131100221;
  
  public static final int zhihu_bottom_toolbar_bg = 2131100222;
  
  public static final int zhihu_bottom_toolbar_preview = 2131100223;
  
  public static final int zhihu_bottom_toolbar_preview_text = 2131100224;
  
  public static final int zhihu_bottom_toolbar_preview_text_disable = 2131100225;
  
  public static final int zhihu_capture = 2131100226;
  
  /**
   * This name has no counterpart in the 23-entry group, so every name after it here sits one place
   * further from its counterpart than the names before it.
   */
  public static final int zhihu_check_original_radio_disable = 2131100227;
  
  public static final int zhihu_item_checkCircle_backgroundColor = 2131100228;
  
  public static final int zhihu_item_checkCircle_borderColor = 2131100229;
  
  public static final int zhihu_item_placeholder = 2131100230;
  
  public static final int zhihu_page_bg = 2131100231;
  
  public static final int zhihu_preview_bottom_toolbar_apply = 2131100232;
  
  public static final int zhihu_preview_bottom_toolbar_apply_text = 2131100233;
  
  public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 2131100234;
  
  public static final int zhihu_preview_bottom_toolbar_back_text = 2131100235;
  
  public static final int zhihu_primary = 2131100236;
  
  /**
   * 2131100237 is 0x7F06024D, entry index 589. The class has 587 fields, and the three unheld
   * values after notification_icon_bg_color and switch_thumb_normal_material_light account for the
   * difference, since indices 0 through 589 count 590.
   */
  public static final int zhihu_primary_dark = 2131100237;
  
  /**
   * As the only constructor and private, this keeps code outside the class from creating an
   * instance, and no code here creates one, so every read goes through the static fields.
   */
  private R$color() {}
}
