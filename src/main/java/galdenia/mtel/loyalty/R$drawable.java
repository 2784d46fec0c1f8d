/*
 * Declares the app's drawable resource identifiers as 1849 public int constants of one final class
 * that cannot be instantiated, so Java code can name a drawable by field instead of by raw number.
 * The values run without a gap from 0x7f080057 to 0x7f08078f, each exactly one above the field
 * declared before it, in the same order as the field names sorted by character code. There are no
 * methods and no mutable state, so nothing depends on call order; callers only read constants, and
 * each is a compile-time constant whose value the compiler copies into every class that reads it.
 */
package galdenia.mtel.loyalty;

/**
 * The class is final and its only constructor is private, so it only holds constants: it cannot be
 * subclassed or instantiated, and every member is static. Each field is a constant variable under
 * the Java language rules. Reading one therefore does not trigger initialization of this class,
 * and any of them can serve as a case label in a switch over an int.
 */
public final class R$drawable {
  /**
   * Lowest value in the table. Any field declared n places below this one equals 0x7f080057 + n,
   * because the values step by exactly one per field. For example, a1_flashlight_on is four places
   * down, so it is 0x7f080057 + 4 = 0x7f08005b. Subtracting 0x7f080057 from any constant gives its
   * zero-based position, from 0 for this field to 1848 for the last.
   */
  public static final int a1_edit = 0x7f080057;

  public static final int a1_exclamation_mark = 0x7f080058;

  public static final int a1_faq = 0x7f080059;

  /**
   * The off/on pair sorts off first because 'f' (code 102) comes before 'n' (code 110) after the
   * shared "o". So a1_flashlight_off is 0x7f08005a and a1_flashlight_on is one higher, 0x7f08005b.
   * The same ordering recurs for heart_off/heart_on, star_off/star_on, thumb_off/thumb_on and the
   * ic_ flashlight, screen-light and normal-switch pairs.
   */
  public static final int a1_flashlight_off = 0x7f08005a;

  public static final int a1_flashlight_on = 0x7f08005b;

  /**
   * The abc_ group starts here at 0x7f08005c and ends with abc_vector_test at 0x7f0800aa; 0xaa -
   * 0x5c = 78, so it holds 79 constants. It follows the five a1_ names because '1' (code 49) sorts
   * before 'b' (code 98). For the same reason those a1_ names take the five lowest values.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08005c;

  public static final int abc_action_bar_item_background_material = 0x7f08005d;

  public static final int abc_btn_borderless_material = 0x7f08005e;

  public static final int abc_btn_check_material = 0x7f08005f;

  /**
   * When one name is another name plus a suffix, the longer one sorts immediately after it, since
   * a string sorts before any longer string it begins. So abc_btn_check_material is 0x7f08005f and
   * abc_btn_check_material_anim is 0x7f080060. The radio-button pair two entries later follows the
   * same rule.
   */
  public static final int abc_btn_check_material_anim = 0x7f080060;

  /**
   * The trailing digits, such as 000 and 015, are characters of the name and never enter the
   * value. These two fields are adjacent, 0x7f080061 and 0x7f080062, only because no other name
   * sorts between them. Adding a field whose name fell between them would move every later value
   * up by one.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080061;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080062;

  public static final int abc_btn_colored_material = 0x7f080063;

  public static final int abc_btn_default_mtrl_shape = 0x7f080064;

  public static final int abc_btn_radio_material = 0x7f080065;

  public static final int abc_btn_radio_material_anim = 0x7f080066;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080067;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080068;

  /**
   * Zero-padded suffixes such as 00001 and 00012 compare character by character, so 00001 sorts
   * before 00012 and the two values are consecutive, 0x7f080069 and 0x7f08006a. Without the
   * padding, a name ending in 12 would sort before one ending in 2, as divider_16 and divider_3 do
   * further down.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080069;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08006a;

  public static final int abc_cab_background_internal_bg = 0x7f08006b;

  public static final int abc_cab_background_top_material = 0x7f08006c;

  /**
   * "material" sorts before "mtrl" because after the shared "m" the letter 'a' (code 97) precedes
   * 't' (code 116). abc_cab_background_top_material is therefore 0x7f08006c and
   * abc_cab_background_top_mtrl_alpha is 0x7f08006d. The same comparison orders every
   * _material/_mtrl pair in the abc_ group.
   */
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08006d;

  public static final int abc_control_background_material = 0x7f08006e;

  public static final int abc_dialog_material_background = 0x7f08006f;

  public static final int abc_edit_text_material = 0x7f080070;

  public static final int abc_ic_ab_back_material = 0x7f080071;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080072;

  public static final int abc_ic_clear_material = 0x7f080073;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080074;

  public static final int abc_ic_go_search_api_material = 0x7f080075;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080076;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080077;

  public static final int abc_ic_menu_overflow_material = 0x7f080078;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080079;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08007a;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08007b;

  public static final int abc_ic_search_api_material = 0x7f08007c;

  public static final int abc_ic_voice_search_api_material = 0x7f08007d;

  /**
   * "dark" sorts before "light", so each holo _dark constant is one below its _light twin:
   * 0x7f08007e and 0x7f08007f here. The two values always differ, so code that picks a drawable by
   * theme gets two separate identifiers, never one shared value.
   */
  public static final int abc_item_background_holo_dark = 0x7f08007e;

  public static final int abc_item_background_holo_light = 0x7f08007f;

  public static final int abc_list_divider_material = 0x7f080080;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080081;

  public static final int abc_list_focused_holo = 0x7f080082;

  public static final int abc_list_longpressed_holo = 0x7f080083;

  public static final int abc_list_pressed_holo_dark = 0x7f080084;

  public static final int abc_list_pressed_holo_light = 0x7f080085;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080086;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080087;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080088;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080089;

  public static final int abc_list_selector_holo_dark = 0x7f08008a;

  public static final int abc_list_selector_holo_light = 0x7f08008b;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08008c;

  public static final int abc_popup_background_mtrl_mult = 0x7f08008d;

  public static final int abc_ratingbar_indicator_material = 0x7f08008e;

  public static final int abc_ratingbar_material = 0x7f08008f;

  public static final int abc_ratingbar_small_material = 0x7f080090;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080091;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080092;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080093;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080094;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080095;

  public static final int abc_seekbar_thumb_material = 0x7f080096;

  public static final int abc_seekbar_tick_mark_material = 0x7f080097;

  public static final int abc_seekbar_track_material = 0x7f080098;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080099;

  public static final int abc_spinner_textfield_background_material = 0x7f08009a;

  /**
   * abc_star_black_48dp (0x7f08009b) comes before abc_star_half_black_48dp (0x7f08009c) because
   * after "abc_star_" the letter 'b' sorts before 'h'. The name order, not any visual relation
   * between the two drawables, decides which value is lower.
   */
  public static final int abc_star_black_48dp = 0x7f08009b;

  public static final int abc_star_half_black_48dp = 0x7f08009c;

  public static final int abc_switch_thumb_material = 0x7f08009d;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08009e;

  public static final int abc_tab_indicator_material = 0x7f08009f;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800a0;

  public static final int abc_text_cursor_material = 0x7f0800a1;

  public static final int abc_text_select_handle_left_mtrl = 0x7f0800a2;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f0800a3;

  public static final int abc_text_select_handle_right_mtrl = 0x7f0800a4;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800a5;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f0800a6;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800a7;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800a8;

  public static final int abc_textfield_search_material = 0x7f0800a9;

  /**
   * Last abc_ constant, 0x7f0800aa. The next name, activity_request_register, shares "a" and then
   * has 'c' where abc_ has 'b', so it takes the following value, 0x7f0800ab. No value is left
   * unused between the groups.
   */
  public static final int abc_vector_test = 0x7f0800aa;

  public static final int activity_request_register = 0x7f0800ab;

  public static final int android_membership_widget = 0x7f0800ac;

  /**
   * The same two animated-password names appear again later with an m3_ prefix, at 0x7f08042a and
   * 0x7f08042b. The prefix makes them separate entries. An identifier from one pair never equals
   * one from the other, even though the names end the same way.
   */
  public static final int avd_hide_password = 0x7f0800ad;

  public static final int avd_show_password = 0x7f0800ae;

  /**
   * Three b1_btn_ constants, 0x7f0800af to 0x7f0800b1, ordered card, collection, invoice by their
   * first differing letters c, c-o and i. "b1" sorts before "back" because the digit '1' precedes
   * every lowercase letter.
   */
  public static final int b1_btn_card = 0x7f0800af;

  public static final int b1_btn_collection = 0x7f0800b0;

  public static final int b1_btn_invoice = 0x7f0800b1;

  /**
   * back_arrow (0x7f0800b2) and back_arrow_white (0x7f0800b3) are separate from ic_back_arrow at
   * 0x7f0801d7 and from the icon_back_ family further down. Names that look alike in different
   * prefix groups still map to different values.
   */
  public static final int back_arrow = 0x7f0800b2;

  public static final int back_arrow_white = 0x7f0800b3;

  public static final int background_activity_ranking = 0x7f0800b4;

  public static final int background_invoice_ranking = 0x7f0800b5;

  public static final int background_mission_ranking = 0x7f0800b6;

  public static final int barcode_left_btn = 0x7f0800b7;

  public static final int barcode_right_btn = 0x7f0800b8;

  /**
   * The bg_ group runs from 0x7f0800b9 to bg_white_top_radius12 at 0x7f0800d7. 0xd7 - 0xb9 = 30,
   * so the group has 31 constants. Dimensions written into these names, such as radius12, are part
   * of the text only and have no link to the numbers assigned.
   */
  public static final int bg_act_unfinish_remind = 0x7f0800b9;

  public static final int bg_carrier_guide_intro = 0x7f0800ba;

  public static final int bg_carrier_guide_screen_gradient = 0x7f0800bb;

  public static final int bg_dark_blue_bottom_radius12 = 0x7f0800bc;

  public static final int bg_dashed_line = 0x7f0800bd;

  public static final int bg_gradient_gray = 0x7f0800be;

  public static final int bg_gradient_gray3e_to_gray54_radius8 = 0x7f0800bf;

  public static final int bg_home_gradient_bottom = 0x7f0800c0;

  public static final int bg_home_gradient_top = 0x7f0800c1;

  /**
   * The five lottery backgrounds sort copper, gold, gradient, pattern, silver, taking 0x7f0800c2
   * through 0x7f0800c6. gold precedes gradient because 'o' sorts before 'r'. The order says
   * nothing about tiers, so code must not compare these values to rank them.
   */
  public static final int bg_inv_lottery_copper = 0x7f0800c2;

  public static final int bg_inv_lottery_gold = 0x7f0800c3;

  public static final int bg_inv_lottery_gradient = 0x7f0800c4;

  public static final int bg_inv_lottery_pattern = 0x7f0800c5;

  public static final int bg_inv_lottery_silver = 0x7f0800c6;

  public static final int bg_inv_winning_banner = 0x7f0800c7;

  public static final int bg_invoice_winning = 0x7f0800c8;

  public static final int bg_mission_prize = 0x7f0800c9;

  public static final int bg_mission_prize_type_purple = 0x7f0800ca;

  public static final int bg_mission_prize_type_yellow = 0x7f0800cb;

  public static final int bg_more_has_carrier = 0x7f0800cc;

  public static final int bg_more_invite_friend = 0x7f0800cd;

  public static final int bg_more_my_pocket = 0x7f0800ce;

  public static final int bg_more_no_carrier = 0x7f0800cf;

  public static final int bg_niq_card_bottom = 0x7f0800d0;

  public static final int bg_niq_intro = 0x7f0800d1;

  public static final int bg_niq_result = 0x7f0800d2;

  public static final int bg_remit_setting_done = 0x7f0800d3;

  public static final int bg_shape_white_radius99_alpha50 = 0x7f0800d4;

  public static final int bg_sticky_title = 0x7f0800d5;

  public static final int bg_to_mof_setting = 0x7f0800d6;

  public static final int bg_white_top_radius12 = 0x7f0800d7;

  public static final int blue_label_background = 0x7f0800d8;

  /**
   * The bot_nav_ group holds 18 constants, 0x7f0800d9 to 0x7f0800ea. A _png twin does not always
   * sit one above its base name. bot_nav_invoice is 0x7f0800db, but bot_nav_invoice_png is
   * 0x7f0800de. The two offline names fall between them because "_o" sorts before "_p".
   */
  public static final int bot_nav_home = 0x7f0800d9;

  public static final int bot_nav_home_png = 0x7f0800da;

  public static final int bot_nav_invoice = 0x7f0800db;

  public static final int bot_nav_invoice_offline = 0x7f0800dc;

  public static final int bot_nav_invoice_offline_png = 0x7f0800dd;

  public static final int bot_nav_invoice_png = 0x7f0800de;

  public static final int bot_nav_more = 0x7f0800df;

  public static final int bot_nav_more_png = 0x7f0800e0;

  public static final int bot_nav_store = 0x7f0800e1;

  public static final int bot_nav_store_offline = 0x7f0800e2;

  public static final int bot_nav_store_offline_png = 0x7f0800e3;

  public static final int bot_nav_store_png = 0x7f0800e4;

  public static final int bot_nav_task = 0x7f0800e5;

  public static final int bot_nav_task_offline = 0x7f0800e6;

  public static final int bot_nav_task_offline_png = 0x7f0800e7;

  public static final int bot_nav_task_png = 0x7f0800e8;

  /**
   * bot_nav_task_unread (0x7f0800e9) follows bot_nav_task_png (0x7f0800e8) because 'u' sorts after
   * 'p'. Its own _png twin comes next at 0x7f0800ea, the last value of the bot_nav_ group.
   */
  public static final int bot_nav_task_unread = 0x7f0800e9;

  public static final int bot_nav_task_unread_png = 0x7f0800ea;

  /**
   * bp_material_button_selected here is 0x7f0800ec, while mdtp_material_button_selected is
   * 0x7f080440. The shared tail of the name does not make the identifiers equal, and neither
   * constant refers to the other.
   */
  public static final int bp_material_button_background = 0x7f0800eb;

  public static final int bp_material_button_selected = 0x7f0800ec;

  public static final int bp_material_key_background = 0x7f0800ed;

  public static final int brvah_sample_footer_loading = 0x7f0800ee;

  public static final int brvah_sample_footer_loading_progress = 0x7f0800ef;

  /**
   * Eleven btn_ constants run from 0x7f0800f0 to 0x7f0800fa. The checkbox and radio animation
   * names each sit next to the static state they start from. For example,
   * btn_checkbox_checked_mtrl (0x7f0800f1) comes just before
   * btn_checkbox_checked_to_unchecked_mtrl_animation (0x7f0800f2).
   */
  public static final int btn_arrow_right = 0x7f0800f0;

  public static final int btn_checkbox_checked_mtrl = 0x7f0800f1;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800f2;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800f3;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800f4;

  public static final int btn_common_selector = 0x7f0800f5;

  public static final int btn_common_selector_rectangle = 0x7f0800f6;

  public static final int btn_radio_off_mtrl = 0x7f0800f7;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800f8;

  public static final int btn_radio_on_mtrl = 0x7f0800f9;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800fa;

  /**
   * Every but_ name sorts before every button_ name because '_' (code 95) precedes 't' (code 116).
   * The 16 but_ constants therefore fill 0x7f0800fb to 0x7f08010a, and button_background_dark
   * follows at 0x7f08010b.
   */
  public static final int but_close = 0x7f0800fb;

  public static final int but_close_gray = 0x7f0800fc;

  public static final int but_close_white_blueline = 0x7f0800fd;

  public static final int but_expand_less = 0x7f0800fe;

  public static final int but_expand_more = 0x7f0800ff;

  public static final int but_home_switch = 0x7f080100;

  public static final int but_invoice_report = 0x7f080101;

  public static final int but_membership_manual = 0x7f080102;

  public static final int but_membership_scancard = 0x7f080103;

  public static final int but_replay_white = 0x7f080104;

  public static final int but_reyouth_levelup = 0x7f080105;

  public static final int but_reyouth_magicfruit_add = 0x7f080106;

  public static final int but_skip = 0x7f080107;

  public static final int but_switch_left = 0x7f080108;

  public static final int but_switch_right = 0x7f080109;

  public static final int but_treasurebox_skip = 0x7f08010a;

  /**
   * button_background_dark/light (0x7f08010b, 0x7f08010c) and key_background_dark/light
   * (0x7f080417, 0x7f080418) form two separate pairs. In both, dark is the lower value, since 'd'
   * sorts before 'l'.
   */
  public static final int button_background_dark = 0x7f08010b;

  public static final int button_background_light = 0x7f08010c;

  public static final int card_default_dot = 0x7f08010d;

  public static final int card_exclamation_mark = 0x7f08010e;

  public static final int card_selected_dot = 0x7f08010f;

  public static final int cards_tab_selector = 0x7f080110;

  /**
   * Nine carrier_ constants, 0x7f080111 to 0x7f080119, sorted by the word after the prefix.
   * carrier_other is followed by carrier_policy_checkbox_selector because 'o' precedes 'p'. The
   * ic_carrier_ icons with similar words live elsewhere, from 0x7f0801f1.
   */
  public static final int carrier_barcode = 0x7f080111;

  public static final int carrier_certificate = 0x7f080112;

  public static final int carrier_creditcard = 0x7f080113;

  public static final int carrier_easycard = 0x7f080114;

  public static final int carrier_ecommerce = 0x7f080115;

  public static final int carrier_icash = 0x7f080116;

  public static final int carrier_ipass = 0x7f080117;

  public static final int carrier_other = 0x7f080118;

  public static final int carrier_policy_checkbox_selector = 0x7f080119;

  /**
   * check_blue, check_off and check_on take 0x7f08011a to 0x7f08011c. Off again sorts before on,
   * and both sort after blue because 'b' precedes 'o'.
   */
  public static final int check_blue = 0x7f08011a;

  public static final int check_off = 0x7f08011b;

  public static final int check_on = 0x7f08011c;

  public static final int checkbox_selector_18 = 0x7f08011d;

  public static final int close_btn = 0x7f08011e;

  public static final int close_btn_ad = 0x7f08011f;

  public static final int close_btn_grayline = 0x7f080120;

  public static final int close_btn_greenline = 0x7f080121;

  public static final int coin_divider = 0x7f080122;

  public static final int collection_next = 0x7f080123;

  /**
   * common_full_open_on_phone is 0x7f080124. The 18 common_google_signin_btn_ constants follow
   * from 0x7f080125 to 0x7f080136, because "full" sorts before "google".
   */
  public static final int common_full_open_on_phone = 0x7f080124;

  /**
   * Within each sign-in variant, the plain name comes first, then _focused, _normal and
   * _normal_background, each one higher. For the dark icon these are 0x7f080125, 0x7f080126,
   * 0x7f080127 and 0x7f080128. The shorter _disabled name then takes 0x7f080129.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f080125;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080126;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080127;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080128;

  public static final int common_google_signin_btn_icon_disabled = 0x7f080129;

  public static final int common_google_signin_btn_icon_light = 0x7f08012a;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f08012b;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f08012c;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08012d;

  public static final int common_google_signin_btn_text_dark = 0x7f08012e;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f08012f;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f080130;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080131;

  public static final int common_google_signin_btn_text_disabled = 0x7f080132;

  public static final int common_google_signin_btn_text_light = 0x7f080133;

  public static final int common_google_signin_btn_text_light_focused = 0x7f080134;

  public static final int common_google_signin_btn_text_light_normal = 0x7f080135;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080136;

  /**
   * currency, currency_gray and currency_l take 0x7f080137 to 0x7f080139 by the prefix rule and
   * '_g' before '_l'. The ic_currency_l, _m and _s set at 0x7f080242 to 0x7f080244 is a separate
   * run.
   */
  public static final int currency = 0x7f080137;

  public static final int currency_gray = 0x7f080138;

  public static final int currency_l = 0x7f080139;

  /**
   * The three date_ constants are consecutive, so date_n equals 0x7f080139 + n for n from 1 to 3;
   * for example, date_2 = 0x7f08013b. This holds only because no other name sorts between them.
   */
  public static final int date_1 = 0x7f08013a;

  public static final int date_2 = 0x7f08013b;

  public static final int date_3 = 0x7f08013c;

  public static final int default_background = 0x7f08013d;

  public static final int default_dot = 0x7f08013e;

  public static final int default_dot_blue = 0x7f08013f;

  public static final int default_dot_blue_darker = 0x7f080140;

  public static final int default_widget_status = 0x7f080141;

  public static final int delete = 0x7f080142;

  public static final int delete_icon = 0x7f080143;

  public static final int demo_picture = 0x7f080144;

  public static final int design_fab_background = 0x7f080145;

  public static final int design_ic_visibility = 0x7f080146;

  public static final int design_ic_visibility_off = 0x7f080147;

  public static final int design_password_eye = 0x7f080148;

  public static final int design_snackbar_background = 0x7f080149;

  /**
   * The dialog_ group spans 0x7f08014a to dialog_slave_qmon_upper at 0x7f080165, 28 constants. Its
   * members are sorted by name, so related images can be far apart in value. For example,
   * dialog_qm_success_1 sits between dialog_plus and dialog_refresh.
   */
  public static final int dialog_account = 0x7f08014a;

  public static final int dialog_box_bg = 0x7f08014b;

  public static final int dialog_delete = 0x7f08014c;

  public static final int dialog_ec_gift_bg = 0x7f08014d;

  public static final int dialog_enter = 0x7f08014e;

  public static final int dialog_full_holo_dark = 0x7f08014f;

  public static final int dialog_full_holo_light = 0x7f080150;

  public static final int dialog_gift_bg = 0x7f080151;

  public static final int dialog_minus = 0x7f080152;

  public static final int dialog_notification_a1 = 0x7f080153;

  public static final int dialog_notification_invoice = 0x7f080154;

  public static final int dialog_notification_level = 0x7f080155;

  public static final int dialog_notification_lock = 0x7f080156;

  public static final int dialog_notification_slave_line_1 = 0x7f080157;

  public static final int dialog_notification_slave_line_2 = 0x7f080158;

  public static final int dialog_notification_slave_qmon_1 = 0x7f080159;

  public static final int dialog_notification_slave_qmon_2 = 0x7f08015a;

  public static final int dialog_notify_monster = 0x7f08015b;

  /**
   * dialog_pic1 to dialog_pic4 are consecutive, so dialog_picN = 0x7f08015b + N. For example,
   * dialog_pic3 = 0x7f08015b + 3 = 0x7f08015e.
   */
  public static final int dialog_pic1 = 0x7f08015c;

  public static final int dialog_pic2 = 0x7f08015d;

  public static final int dialog_pic3 = 0x7f08015e;

  public static final int dialog_pic4 = 0x7f08015f;

  public static final int dialog_plus = 0x7f080160;

  public static final int dialog_qm_success_1 = 0x7f080161;

  public static final int dialog_refresh = 0x7f080162;

  public static final int dialog_share_qmon = 0x7f080163;

  public static final int dialog_slave_qmon_lower = 0x7f080164;

  public static final int dialog_slave_qmon_upper = 0x7f080165;

  /**
   * Numeric suffixes sort as text, not as numbers: divider (0x7f080166), divider_16 (0x7f080167),
   * divider_3 (0x7f080168), divider_8 (0x7f080169). The value order of these three sizes is 16, 3,
   * 8, not 3, 8, 16.
   */
  public static final int divider = 0x7f080166;

  public static final int divider_16 = 0x7f080167;

  public static final int divider_3 = 0x7f080168;

  public static final int divider_8 = 0x7f080169;

  public static final int divider_dotted_line = 0x7f08016a;

  public static final int divider_gray = 0x7f08016b;

  public static final int divider_white = 0x7f08016c;

  public static final int done_background_color = 0x7f08016d;

  public static final int done_background_color_dark = 0x7f08016e;

  public static final int down_btn = 0x7f08016f;

  public static final int edit_icon = 0x7f080170;

  public static final int edit_text_holo_light = 0x7f080171;

  /**
   * Nine empty_ constants, 0x7f080172 to 0x7f08017a. empty_card_2 sits right after empty_card, and
   * empty_guess_record right after empty_guess, by the prefix rule.
   */
  public static final int empty_card = 0x7f080172;

  public static final int empty_card_2 = 0x7f080173;

  public static final int empty_exchange = 0x7f080174;

  public static final int empty_guess = 0x7f080175;

  public static final int empty_guess_record = 0x7f080176;

  public static final int empty_invoice = 0x7f080177;

  public static final int empty_mission_invoice = 0x7f080178;

  public static final int empty_task = 0x7f080179;

  public static final int empty_ticket = 0x7f08017a;

  public static final int exclamation_mark2 = 0x7f08017b;

  /**
   * The exo_ group holds 39 constants from 0x7f08017c to 0x7f0801a2: 14 controls, 1 edit-mode
   * logo, 16 icons and 8 notification images. The same action name in different subgroups gets
   * different values. For example, the play image is 0x7f080181 under controls, 0x7f080191 under
   * icon and 0x7f08019e under notification.
   */
  public static final int exo_controls_fastforward = 0x7f08017c;

  public static final int exo_controls_fullscreen_enter = 0x7f08017d;

  public static final int exo_controls_fullscreen_exit = 0x7f08017e;

  public static final int exo_controls_next = 0x7f08017f;

  public static final int exo_controls_pause = 0x7f080180;

  public static final int exo_controls_play = 0x7f080181;

  public static final int exo_controls_previous = 0x7f080182;

  public static final int exo_controls_repeat_all = 0x7f080183;

  public static final int exo_controls_repeat_off = 0x7f080184;

  public static final int exo_controls_repeat_one = 0x7f080185;

  public static final int exo_controls_rewind = 0x7f080186;

  /**
   * The shuffle pair follows the off-before-on rule in both subgroups: exo_controls_shuffle_off/on
   * are 0x7f080187 and 0x7f080188, and exo_icon_shuffle_off/on are 0x7f080197 and 0x7f080198.
   */
  public static final int exo_controls_shuffle_off = 0x7f080187;

  public static final int exo_controls_shuffle_on = 0x7f080188;

  public static final int exo_controls_vr = 0x7f080189;

  public static final int exo_edit_mode_logo = 0x7f08018a;

  public static final int exo_icon_circular_play = 0x7f08018b;

  public static final int exo_icon_fastforward = 0x7f08018c;

  public static final int exo_icon_fullscreen_enter = 0x7f08018d;

  public static final int exo_icon_fullscreen_exit = 0x7f08018e;

  public static final int exo_icon_next = 0x7f08018f;

  public static final int exo_icon_pause = 0x7f080190;

  public static final int exo_icon_play = 0x7f080191;

  public static final int exo_icon_previous = 0x7f080192;

  public static final int exo_icon_repeat_all = 0x7f080193;

  public static final int exo_icon_repeat_off = 0x7f080194;

  public static final int exo_icon_repeat_one = 0x7f080195;

  public static final int exo_icon_rewind = 0x7f080196;

  public static final int exo_icon_shuffle_off = 0x7f080197;

  public static final int exo_icon_shuffle_on = 0x7f080198;

  public static final int exo_icon_stop = 0x7f080199;

  public static final int exo_icon_vr = 0x7f08019a;

  public static final int exo_notification_fastforward = 0x7f08019b;

  public static final int exo_notification_next = 0x7f08019c;

  public static final int exo_notification_pause = 0x7f08019d;

  public static final int exo_notification_play = 0x7f08019e;

  public static final int exo_notification_previous = 0x7f08019f;

  public static final int exo_notification_rewind = 0x7f0801a0;

  public static final int exo_notification_small_icon = 0x7f0801a1;

  public static final int exo_notification_stop = 0x7f0801a2;

  public static final int fcm_icon = 0x7f0801a3;

  public static final int fcm_white_icon = 0x7f0801a4;

  /**
   * female_n and female_s are consecutive, 0x7f0801a5 and 0x7f0801a6. The male_n/male_s pair is at
   * 0x7f080434 and 0x7f080435, because "male" sorts far later than "female" by its first letter.
   */
  public static final int female_n = 0x7f0801a5;

  public static final int female_s = 0x7f0801a6;

  public static final int fingerprint_dialog_error = 0x7f0801a7;

  public static final int fingerprint_dialog_fp_icon = 0x7f0801a8;

  public static final int frame = 0x7f0801a9;

  public static final int gender_check_tint_selector = 0x7f0801aa;

  public static final int gender_text_selector = 0x7f0801ab;

  public static final int googleg_disabled_color_18 = 0x7f0801ac;

  public static final int googleg_standard_color_18 = 0x7f0801ad;

  /**
   * Ten gradient_ constants, 0x7f0801ae to 0x7f0801b7. gradient_transparent_to_black_50 is the
   * last; its mirror name, gradient_black_50_to_transparent, is the first. Reversed names are
   * unrelated values.
   */
  public static final int gradient_black_50_to_transparent = 0x7f0801ae;

  public static final int gradient_blue_radius_8dp = 0x7f0801af;

  public static final int gradient_green_to_black_bg = 0x7f0801b0;

  public static final int gradient_inv_winning_lottery_bg = 0x7f0801b1;

  public static final int gradient_light_blue_radius12 = 0x7f0801b2;

  public static final int gradient_light_pink_radius8 = 0x7f0801b3;

  public static final int gradient_light_purple_radius12 = 0x7f0801b4;

  public static final int gradient_light_yellow_radius12 = 0x7f0801b5;

  public static final int gradient_message_detail_bg = 0x7f0801b6;

  public static final int gradient_transparent_to_black_50 = 0x7f0801b7;

  /**
   * heart_off (0x7f0801b8) and heart_on (0x7f0801b9) are separate from ic_heart_close and
   * ic_heart_open at 0x7f08027b and 0x7f08027c. That pair uses close/open, where close sorts first
   * because 'c' precedes 'o'.
   */
  public static final int heart_off = 0x7f0801b8;

  public static final int heart_on = 0x7f0801b9;

  public static final int horizontal_progress_bar = 0x7f0801ba;

  public static final int horizontal_progress_bar_white = 0x7f0801bb;

  /**
   * The ic_ group is the largest run of one prefix: from ic_100tb at 0x7f0801bc to
   * ic_widget_qmon_title_white at 0x7f080330. 0x330 - 0x1bc = 372, so it holds 373 constants.
   * ic_100tb comes first because digits sort before letters.
   */
  public static final int ic_100tb = 0x7f0801bc;

  /**
   * ic_a1_edit (0x7f0801bd) and a1_edit (0x7f080057) are two entries with two values. Choosing the
   * wrong prefix gives a valid identifier for a different drawable rather than an error.
   */
  public static final int ic_a1_edit = 0x7f0801bd;

  public static final int ic_a1_faq = 0x7f0801be;

  /**
   * These _png names are separate from ic_flashlight_off/on (0x7f080272, 0x7f080273) and
   * a1_flashlight_off/on (0x7f08005a, 0x7f08005b). That gives six flashlight constants in all, no
   * two equal.
   */
  public static final int ic_a1_flashlight_off_png = 0x7f0801bf;

  public static final int ic_a1_flashlight_on_png = 0x7f0801c0;

  public static final int ic_add_white = 0x7f0801c1;

  public static final int ic_all_inv = 0x7f0801c2;

  public static final int ic_annual_home_entry = 0x7f0801c3;

  /**
   * Eleven ic_appintro_ constants, 0x7f0801c4 to 0x7f0801ce. The five _fab_ names sort between
   * ic_appintro_done and ic_appintro_indicator because 'f' falls between 'd' and 'i'.
   */
  public static final int ic_appintro_arrow = 0x7f0801c4;

  public static final int ic_appintro_done = 0x7f0801c5;

  public static final int ic_appintro_fab_background = 0x7f0801c6;

  public static final int ic_appintro_fab_done = 0x7f0801c7;

  public static final int ic_appintro_fab_next = 0x7f0801c8;

  public static final int ic_appintro_fab_selected = 0x7f0801c9;

  public static final int ic_appintro_fab_skip = 0x7f0801ca;

  public static final int ic_appintro_indicator = 0x7f0801cb;

  public static final int ic_appintro_next = 0x7f0801cc;

  public static final int ic_appintro_ripple = 0x7f0801cd;

  public static final int ic_appintro_skip = 0x7f0801ce;

  public static final int ic_arrow_back_alpha = 0x7f0801cf;

  public static final int ic_arrow_back_black_24 = 0x7f0801d0;

  public static final int ic_arrow_blue_right = 0x7f0801d1;

  public static final int ic_arrow_gray_right = 0x7f0801d2;

  public static final int ic_arrow_gray_right_20dp = 0x7f0801d3;

  public static final int ic_arrow_left_curved = 0x7f0801d4;

  public static final int ic_arrow_right_curved = 0x7f0801d5;

  public static final int ic_attention = 0x7f0801d6;

  public static final int ic_back_arrow = 0x7f0801d7;

  public static final int ic_back_white = 0x7f0801d8;

  /**
   * The six ic_backspace_ constants, 0x7f0801d9 to 0x7f0801de, sort as dark, disabled_dark,
   * disabled_light, light, normal_dark, normal_light. So a state and its theme are not grouped
   * together by value.
   */
  public static final int ic_backspace_dark = 0x7f0801d9;

  public static final int ic_backspace_disabled_dark = 0x7f0801da;

  public static final int ic_backspace_disabled_light = 0x7f0801db;

  public static final int ic_backspace_light = 0x7f0801dc;

  public static final int ic_backspace_normal_dark = 0x7f0801dd;

  public static final int ic_backspace_normal_light = 0x7f0801de;

  public static final int ic_bank_account = 0x7f0801df;

  public static final int ic_barcode_hint = 0x7f0801e0;

  public static final int ic_barcode_scanned = 0x7f0801e1;

  public static final int ic_blue_down_arrow = 0x7f0801e2;

  public static final int ic_blue_right_arrow_16dp = 0x7f0801e3;

  public static final int ic_but_close = 0x7f0801e4;

  public static final int ic_but_membership_manual = 0x7f0801e5;

  public static final int ic_button_close = 0x7f0801e6;

  public static final int ic_calendar = 0x7f0801e7;

  /**
   * Six ic_call_ constants, 0x7f0801e8 to 0x7f0801ed. Each base name is directly followed by its
   * _low twin, for example ic_call_decline (0x7f0801ec) and ic_call_decline_low (0x7f0801ed).
   */
  public static final int ic_call_answer = 0x7f0801e8;

  public static final int ic_call_answer_low = 0x7f0801e9;

  public static final int ic_call_answer_video = 0x7f0801ea;

  public static final int ic_call_answer_video_low = 0x7f0801eb;

  public static final int ic_call_decline = 0x7f0801ec;

  public static final int ic_call_decline_low = 0x7f0801ed;

  public static final int ic_camera = 0x7f0801ee;

  public static final int ic_camera_blue = 0x7f0801ef;

  public static final int ic_camera_white = 0x7f0801f0;

  /**
   * ic_carrier_ spans 0x7f0801f1 to ic_carrier_yoyo at 0x7f080222, 50 constants. Within it, the 32
   * ic_carrier_guide_ names run from 0x7f0801f5 to 0x7f080214. Adding one guide entry would shift
   * every later ic_carrier_ value and everything after it.
   */
  public static final int ic_carrier_already_lottery = 0x7f0801f1;

  public static final int ic_carrier_credit_card = 0x7f0801f2;

  public static final int ic_carrier_e_com = 0x7f0801f3;

  public static final int ic_carrier_faq = 0x7f0801f4;

  public static final int ic_carrier_guide_apple_pay = 0x7f0801f5;

  public static final int ic_carrier_guide_carrefour = 0x7f0801f6;

  public static final int ic_carrier_guide_cash = 0x7f0801f7;

  public static final int ic_carrier_guide_costco = 0x7f0801f8;

  public static final int ic_carrier_guide_coupang = 0x7f0801f9;

  public static final int ic_carrier_guide_credit_card = 0x7f0801fa;

  public static final int ic_carrier_guide_family_mart = 0x7f0801fb;

  public static final int ic_carrier_guide_foodpanda = 0x7f0801fc;

  public static final int ic_carrier_guide_happygo = 0x7f0801fd;

  public static final int ic_carrier_guide_icash = 0x7f0801fe;

  public static final int ic_carrier_guide_intro = 0x7f0801ff;

  public static final int ic_carrier_guide_ipass = 0x7f080200;

  public static final int ic_carrier_guide_jko_pay = 0x7f080201;

  public static final int ic_carrier_guide_line_pay = 0x7f080202;

  public static final int ic_carrier_guide_momo = 0x7f080203;

  public static final int ic_carrier_guide_open_point = 0x7f080204;

  public static final int ic_carrier_guide_other_membership = 0x7f080205;

  public static final int ic_carrier_guide_other_pay = 0x7f080206;

  public static final int ic_carrier_guide_pchome = 0x7f080207;

  public static final int ic_carrier_guide_poya = 0x7f080208;

  public static final int ic_carrier_guide_progress = 0x7f080209;

  public static final int ic_carrier_guide_pxmart = 0x7f08020a;

  public static final int ic_carrier_guide_result_monster = 0x7f08020b;

  public static final int ic_carrier_guide_shopee = 0x7f08020c;

  public static final int ic_carrier_guide_skm = 0x7f08020d;

  public static final int ic_carrier_guide_step_monster = 0x7f08020e;

  public static final int ic_carrier_guide_step_normal = 0x7f08020f;

  public static final int ic_carrier_guide_step_selected = 0x7f080210;

  public static final int ic_carrier_guide_taiwan_pay = 0x7f080211;

  public static final int ic_carrier_guide_uber_eats = 0x7f080212;

  public static final int ic_carrier_guide_watsons = 0x7f080213;

  public static final int ic_carrier_guide_yo_card = 0x7f080214;

  public static final int ic_carrier_inv = 0x7f080215;

  public static final int ic_carrier_ipass = 0x7f080216;

  public static final int ic_carrier_lottery_unavailable = 0x7f080217;

  /**
   * The five ic_carrier_master_ constants are consecutive, so ic_carrier_master_n = 0x7f080218 + n
   * for n from 0 to 4. For example, ic_carrier_master_3 = 0x7f08021b.
   */
  public static final int ic_carrier_master_0 = 0x7f080218;

  public static final int ic_carrier_master_1 = 0x7f080219;

  public static final int ic_carrier_master_2 = 0x7f08021a;

  public static final int ic_carrier_master_3 = 0x7f08021b;

  public static final int ic_carrier_master_4 = 0x7f08021c;

  public static final int ic_carrier_missed = 0x7f08021d;

  public static final int ic_carrier_nature_man = 0x7f08021e;

  public static final int ic_carrier_over_limit = 0x7f08021f;

  public static final int ic_carrier_today = 0x7f080220;

  public static final int ic_carrier_too_early = 0x7f080221;

  public static final int ic_carrier_yoyo = 0x7f080222;

  public static final int ic_check_24 = 0x7f080223;

  public static final int ic_check_blue_20 = 0x7f080224;

  public static final int ic_check_blue_small = 0x7f080225;

  public static final int ic_check_circle_outline_18dp = 0x7f080226;

  public static final int ic_check_dark = 0x7f080227;

  public static final int ic_check_dark_disabled = 0x7f080228;

  public static final int ic_check_green = 0x7f080229;

  public static final int ic_check_light = 0x7f08022a;

  public static final int ic_check_light_disabled = 0x7f08022b;

  public static final int ic_check_normal_dark = 0x7f08022c;

  public static final int ic_check_normal_light = 0x7f08022d;

  public static final int ic_checkbox_blue_18 = 0x7f08022e;

  public static final int ic_checkbox_gray_18 = 0x7f08022f;

  public static final int ic_circle_check_blue_24 = 0x7f080230;

  public static final int ic_circle_check_green = 0x7f080231;

  public static final int ic_circle_uncheck_24 = 0x7f080232;

  public static final int ic_clear_black_24 = 0x7f080233;

  public static final int ic_clear_search_holo_light = 0x7f080234;

  public static final int ic_clock_black_24dp = 0x7f080235;

  /**
   * Nine ic_close_ constants, 0x7f080236 to 0x7f08023e. ic_close_16dp leads because '1' sorts
   * before every letter, and ic_close_gray_16 precedes ic_close_gray_44 because '1' precedes '4'.
   */
  public static final int ic_close_16dp = 0x7f080236;

  public static final int ic_close_alpha = 0x7f080237;

  public static final int ic_close_btn_blueline = 0x7f080238;

  public static final int ic_close_btn_white_line = 0x7f080239;

  public static final int ic_close_gray_16 = 0x7f08023a;

  public static final int ic_close_gray_44 = 0x7f08023b;

  public static final int ic_close_small = 0x7f08023c;

  public static final int ic_close_transparent = 0x7f08023d;

  public static final int ic_close_with_white_border = 0x7f08023e;

  public static final int ic_cloud = 0x7f08023f;

  public static final int ic_coins_60 = 0x7f080240;

  public static final int ic_cooperation = 0x7f080241;

  /**
   * The size letters l, m and s sort alphabetically, which here gives 0x7f080242, 0x7f080243 and
   * 0x7f080244. The order of the values does not follow any size order.
   */
  public static final int ic_currency_l = 0x7f080242;

  public static final int ic_currency_m = 0x7f080243;

  public static final int ic_currency_s = 0x7f080244;

  public static final int ic_donate = 0x7f080245;

  public static final int ic_donate_heart_red = 0x7f080246;

  /**
   * ic_dot_step_1 to _4 are consecutive, so ic_dot_step_n = 0x7f080246 + n. For example,
   * ic_dot_step_4 = 0x7f08024a.
   */
  public static final int ic_dot_step_1 = 0x7f080247;

  public static final int ic_dot_step_2 = 0x7f080248;

  public static final int ic_dot_step_3 = 0x7f080249;

  public static final int ic_dot_step_4 = 0x7f08024a;

  public static final int ic_dotted_line = 0x7f08024b;

  public static final int ic_double_next = 0x7f08024c;

  public static final int ic_down_arrow = 0x7f08024d;

  public static final int ic_download = 0x7f08024e;

  public static final int ic_edit = 0x7f08024f;

  public static final int ic_edit_14 = 0x7f080250;

  public static final int ic_edit_white_transparent = 0x7f080251;

  public static final int ic_exp_default = 0x7f080252;

  public static final int ic_exp_max = 0x7f080253;

  /**
   * The ic_explore_ group spans 0x7f080254 to 0x7f080265, 18 constants. Its onboarding images fall
   * between kv_add_success and pic_not_found, in two runs ordered new before old by their first
   * letters.
   */
  public static final int ic_explore_empty = 0x7f080254;

  public static final int ic_explore_error = 0x7f080255;

  public static final int ic_explore_faq = 0x7f080256;

  public static final int ic_explore_kv_add = 0x7f080257;

  public static final int ic_explore_kv_add_success = 0x7f080258;

  public static final int ic_explore_mission_record = 0x7f080259;

  /**
   * ic_explore_new_user_onboarding_n = 0x7f080259 + n for n from 1 to 3, and
   * ic_explore_old_user_onboarding_n = 0x7f08025c + n for n from 1 to 6. For example,
   * old_user_onboarding_6 = 0x7f080262.
   */
  public static final int ic_explore_new_user_onboarding_1 = 0x7f08025a;

  public static final int ic_explore_new_user_onboarding_2 = 0x7f08025b;

  public static final int ic_explore_new_user_onboarding_3 = 0x7f08025c;

  public static final int ic_explore_old_user_onboarding_1 = 0x7f08025d;

  public static final int ic_explore_old_user_onboarding_2 = 0x7f08025e;

  public static final int ic_explore_old_user_onboarding_3 = 0x7f08025f;

  public static final int ic_explore_old_user_onboarding_4 = 0x7f080260;

  public static final int ic_explore_old_user_onboarding_5 = 0x7f080261;

  public static final int ic_explore_old_user_onboarding_6 = 0x7f080262;

  public static final int ic_explore_pic_not_found_big = 0x7f080263;

  public static final int ic_explore_pic_not_found_small = 0x7f080264;

  public static final int ic_explore_them_entry_not_found = 0x7f080265;

  /**
   * ic_eyes_close, ic_eyes_open and ic_eyes_open_white are 0x7f080266 to 0x7f080268. The white
   * variant directly follows its base name by the prefix rule.
   */
  public static final int ic_eyes_close = 0x7f080266;

  public static final int ic_eyes_open = 0x7f080267;

  public static final int ic_eyes_open_white = 0x7f080268;

  public static final int ic_faq_blue = 0x7f080269;

  public static final int ic_feed_inv_fly = 0x7f08026a;

  public static final int ic_feed_inv_home = 0x7f08026b;

  public static final int ic_feed_inv_home_shadow = 0x7f08026c;

  public static final int ic_feed_inv_lower_times = 0x7f08026d;

  public static final int ic_feedback = 0x7f08026e;

  public static final int ic_feeding_tips = 0x7f08026f;

  /**
   * ic_filter (0x7f080270) and ic_filter_on (0x7f080271) have no _off twin, so the plain name
   * takes the lower value.
   */
  public static final int ic_filter = 0x7f080270;

  public static final int ic_filter_on = 0x7f080271;

  public static final int ic_flashlight_off = 0x7f080272;

  public static final int ic_flashlight_on = 0x7f080273;

  public static final int ic_funnel = 0x7f080274;

  public static final int ic_gift_box_title = 0x7f080275;

  public static final int ic_gift_fab_sample = 0x7f080276;

  public static final int ic_gift_pass_hint = 0x7f080277;

  public static final int ic_green_check_circle = 0x7f080278;

  public static final int ic_green_mail = 0x7f080279;

  public static final int ic_hand_input = 0x7f08027a;

  public static final int ic_heart_close = 0x7f08027b;

  public static final int ic_heart_open = 0x7f08027c;

  public static final int ic_home_act_default = 0x7f08027d;

  public static final int ic_home_default_avatar = 0x7f08027e;

  public static final int ic_home_feed_hint = 0x7f08027f;

  /**
   * The ic_icon_ subgroup runs from 0x7f080280 to 0x7f080299, 26 constants. The repeated word in
   * the prefix is part of the name. These are distinct from the icon_ group that starts at
   * 0x7f080331.
   */
  public static final int ic_icon_add_blue = 0x7f080280;

  public static final int ic_icon_add_blue_border = 0x7f080281;

  public static final int ic_icon_back = 0x7f080282;

  public static final int ic_icon_bookmark_white = 0x7f080283;

  public static final int ic_icon_bookmark_yellow = 0x7f080284;

  public static final int ic_icon_carrier_lottery_wait = 0x7f080285;

  public static final int ic_icon_close_noframe = 0x7f080286;

  public static final int ic_icon_close_noframe_white = 0x7f080287;

  public static final int ic_icon_cloud_disconnect = 0x7f080288;

  public static final int ic_icon_collapse = 0x7f080289;

  public static final int ic_icon_copy = 0x7f08028a;

  public static final int ic_icon_date = 0x7f08028b;

  public static final int ic_icon_edit = 0x7f08028c;

  public static final int ic_icon_error = 0x7f08028d;

  public static final int ic_icon_exclamation = 0x7f08028e;

  public static final int ic_icon_expand = 0x7f08028f;

  public static final int ic_icon_expand_2 = 0x7f080290;

  public static final int ic_icon_graph = 0x7f080291;

  public static final int ic_icon_memory_save_white = 0x7f080292;

  public static final int ic_icon_memory_share_white = 0x7f080293;

  public static final int ic_icon_my_slave = 0x7f080294;

  public static final int ic_icon_qa_gray_light = 0x7f080295;

  public static final int ic_icon_qa_gray_small = 0x7f080296;

  public static final int ic_icon_search = 0x7f080297;

  public static final int ic_icon_time = 0x7f080298;

  public static final int ic_icon_time_gray = 0x7f080299;

  public static final int ic_inv_edit_qrcode = 0x7f08029a;

  public static final int ic_inv_edit_tradition = 0x7f08029b;

  public static final int ic_inv_verifying = 0x7f08029c;

  public static final int ic_inv_winning_entry = 0x7f08029d;

  public static final int ic_invite_friend = 0x7f08029e;

  public static final int ic_invite_friend_v2 = 0x7f08029f;

  public static final int ic_invoice_can_not_feed = 0x7f0802a0;

  public static final int ic_invoice_not_found = 0x7f0802a1;

  public static final int ic_invoice_verifying = 0x7f0802a2;

  public static final int ic_keyboard_black_24dp = 0x7f0802a3;

  public static final int ic_launcher_background = 0x7f0802a4;

  public static final int ic_lightbulb_black = 0x7f0802a5;

  public static final int ic_lightbulb_black_24dp1 = 0x7f0802a6;

  public static final int ic_lottery_number = 0x7f0802a7;

  public static final int ic_m3_chip_check = 0x7f0802a8;

  public static final int ic_m3_chip_checked_circle = 0x7f0802a9;

  public static final int ic_m3_chip_close = 0x7f0802aa;

  public static final int ic_member_card = 0x7f0802ab;

  public static final int ic_member_carrier = 0x7f0802ac;

  public static final int ic_message_center = 0x7f0802ad;

  /**
   * Fourteen ic_mission_record_ constants, 0x7f0802ae to 0x7f0802bb, followed by five
   * ic_mission_tag_ constants to 0x7f0802c0. "record" sorts before "tag" because 'r' precedes 't'.
   */
  public static final int ic_mission_record_bg_set = 0x7f0802ae;

  public static final int ic_mission_record_check = 0x7f0802af;

  public static final int ic_mission_record_coin = 0x7f0802b0;

  public static final int ic_mission_record_draw_completed = 0x7f0802b1;

  public static final int ic_mission_record_filled = 0x7f0802b2;

  public static final int ic_mission_record_invalid = 0x7f0802b3;

  public static final int ic_mission_record_invalid_expired = 0x7f0802b4;

  public static final int ic_mission_record_lottery = 0x7f0802b5;

  public static final int ic_mission_record_magic_fruit = 0x7f0802b6;

  public static final int ic_mission_record_monster = 0x7f0802b7;

  public static final int ic_mission_record_postcard = 0x7f0802b8;

  public static final int ic_mission_record_redeemed = 0x7f0802b9;

  public static final int ic_mission_record_undefined = 0x7f0802ba;

  public static final int ic_mission_record_voucher = 0x7f0802bb;

  public static final int ic_mission_tag_fire = 0x7f0802bc;

  public static final int ic_mission_tag_gift = 0x7f0802bd;

  public static final int ic_mission_tag_hourglass = 0x7f0802be;

  public static final int ic_mission_tag_star = 0x7f0802bf;

  public static final int ic_mission_tag_thumbup = 0x7f0802c0;

  public static final int ic_monster_book = 0x7f0802c1;

  public static final int ic_monster_center_close = 0x7f0802c2;

  public static final int ic_monster_center_day = 0x7f0802c3;

  public static final int ic_monster_center_illustration = 0x7f0802c4;

  public static final int ic_monster_center_switch = 0x7f0802c5;

  public static final int ic_monster_day = 0x7f0802c6;

  public static final int ic_monster_obtained = 0x7f0802c7;

  public static final int ic_more_horizontal = 0x7f0802c8;

  public static final int ic_mtrl_checked_circle = 0x7f0802c9;

  public static final int ic_mtrl_chip_checked_black = 0x7f0802ca;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0802cb;

  public static final int ic_mtrl_chip_close_circle = 0x7f0802cc;

  public static final int ic_my_badge = 0x7f0802cd;

  public static final int ic_navigate_down = 0x7f0802ce;

  public static final int ic_next_arrow = 0x7f0802cf;

  public static final int ic_next_feedable = 0x7f0802d0;

  /**
   * Ten ic_niq_ constants, 0x7f0802d1 to 0x7f0802da: one lottery default, two report icons and
   * seven result icons in name order. The pic_niq_ images form a separate 18-value run from
   * 0x7f080531.
   */
  public static final int ic_niq_lottery_award_default = 0x7f0802d1;

  public static final int ic_niq_report_close = 0x7f0802d2;

  public static final int ic_niq_report_flag = 0x7f0802d3;

  public static final int ic_niq_result_check = 0x7f0802d4;

  public static final int ic_niq_result_coin = 0x7f0802d5;

  public static final int ic_niq_result_coupon = 0x7f0802d6;

  public static final int ic_niq_result_default = 0x7f0802d7;

  public static final int ic_niq_result_egg = 0x7f0802d8;

  public static final int ic_niq_result_lottery = 0x7f0802d9;

  public static final int ic_niq_result_manual_egg = 0x7f0802da;

  /**
   * The switch pair again puts off one below on: 0x7f0802db and 0x7f0802dc. The shared normal_
   * part keeps them adjacent.
   */
  public static final int ic_normal_switch_off = 0x7f0802db;

  public static final int ic_normal_switch_on = 0x7f0802dc;

  public static final int ic_notice_16 = 0x7f0802dd;

  public static final int ic_notice_bell = 0x7f0802de;

  public static final int ic_notice_gray = 0x7f0802df;

  public static final int ic_notice_white = 0x7f0802e0;

  public static final int ic_onboarding_more_v2 = 0x7f0802e1;

  public static final int ic_out_open = 0x7f0802e2;

  public static final int ic_pay_service = 0x7f0802e3;

  public static final int ic_phone_small = 0x7f0802e4;

  public static final int ic_photo = 0x7f0802e5;

  public static final int ic_pic_scan_qr_phone = 0x7f0802e6;

  public static final int ic_pic_treasurebox_summary = 0x7f0802e7;

  public static final int ic_pig = 0x7f0802e8;

  public static final int ic_play = 0x7f0802e9;

  public static final int ic_policy = 0x7f0802ea;

  public static final int ic_qa_blue = 0x7f0802eb;

  /**
   * ic_qmon_ sorts before ic_qr_ because 'm' precedes 'r'. Inside the qr names, ic_qr_inv
   * (0x7f0802ee) and ic_qr_scan_hint (0x7f0802ef) come before ic_qrcode (0x7f0802f0) because '_'
   * (code 95) precedes 'c' (code 99).
   */
  public static final int ic_qmon_central = 0x7f0802ec;

  public static final int ic_qmon_shock = 0x7f0802ed;

  public static final int ic_qr_inv = 0x7f0802ee;

  public static final int ic_qr_scan_hint = 0x7f0802ef;

  public static final int ic_qrcode = 0x7f0802f0;

  public static final int ic_qrcode_blue = 0x7f0802f1;

  public static final int ic_qrcode_white = 0x7f0802f2;

  public static final int ic_quick_check = 0x7f0802f3;

  public static final int ic_radio_checked = 0x7f0802f4;

  public static final int ic_radio_uncheck = 0x7f0802f5;

  public static final int ic_ranking = 0x7f0802f6;

  public static final int ic_rectangle8172 = 0x7f0802f7;

  /**
   * Four ic_recurrence_bubble_ constants, 0x7f0802f8 to 0x7f0802fb. recurrence_bubble_fill without
   * the ic_ prefix is a separate entry at 0x7f08059b, whereas ic_recurrence_bubble_fill is
   * 0x7f0802f9.
   */
  public static final int ic_recurrence_bubble_disabled = 0x7f0802f8;

  public static final int ic_recurrence_bubble_fill = 0x7f0802f9;

  public static final int ic_recurrence_bubble_outline = 0x7f0802fa;

  public static final int ic_recurrence_bubble_outline_disabled = 0x7f0802fb;

  public static final int ic_red_cloud_disconnect = 0x7f0802fc;

  public static final int ic_replay = 0x7f0802fd;

  public static final int ic_review_passed = 0x7f0802fe;

  public static final int ic_right_arrow_24 = 0x7f0802ff;

  public static final int ic_rotary_item_default = 0x7f080300;

  /**
   * ic_scan, ic_scan_invoice, ic_scan_type_qrcode and ic_scan_type_tradition take 0x7f080301 to
   * 0x7f080304. The bare name leads by the prefix rule, then 'i' before 't'.
   */
  public static final int ic_scan = 0x7f080301;

  public static final int ic_scan_invoice = 0x7f080302;

  public static final int ic_scan_type_qrcode = 0x7f080303;

  public static final int ic_scan_type_tradition = 0x7f080304;

  public static final int ic_scratch_pattern = 0x7f080305;

  public static final int ic_screen_light_off = 0x7f080306;

  public static final int ic_screen_light_on = 0x7f080307;

  public static final int ic_search_black_24 = 0x7f080308;

  public static final int ic_search_blue = 0x7f080309;

  public static final int ic_search_holo_light = 0x7f08030a;

  public static final int ic_selected_monster_eggs = 0x7f08030b;

  public static final int ic_setting = 0x7f08030c;

  public static final int ic_simple_gift = 0x7f08030d;

  public static final int ic_skip_gift = 0x7f08030e;

  public static final int ic_skip_mission = 0x7f08030f;

  public static final int ic_sorting = 0x7f080310;

  public static final int ic_store_exchange_record = 0x7f080311;

  public static final int ic_store_faq = 0x7f080312;

  public static final int ic_store_notice = 0x7f080313;

  public static final int ic_system_avatar = 0x7f080314;

  public static final int ic_system_setting = 0x7f080315;

  /**
   * The tissue icons sort close, entry, entry_close, open, 0x7f080316 to 0x7f080319. entry_close
   * sits between entry and open, so close and open are not adjacent here.
   */
  public static final int ic_tissue_close = 0x7f080316;

  public static final int ic_tissue_entry = 0x7f080317;

  public static final int ic_tissue_entry_close = 0x7f080318;

  public static final int ic_tissue_open = 0x7f080319;

  public static final int ic_tradition_inv = 0x7f08031a;

  public static final int ic_tradition_scan_hint = 0x7f08031b;

  public static final int ic_tradition_scan_notice = 0x7f08031c;

  public static final int ic_transfer_account = 0x7f08031d;

  /**
   * Five ic_triangle_ constants, 0x7f08031e to 0x7f080322. ic_triangle_notice, _notice_unselected
   * and _notice_white are consecutive by the prefix rule.
   */
  public static final int ic_triangle = 0x7f08031e;

  public static final int ic_triangle_alert = 0x7f08031f;

  public static final int ic_triangle_notice = 0x7f080320;

  public static final int ic_triangle_notice_unselected = 0x7f080321;

  public static final int ic_triangle_notice_white = 0x7f080322;

  public static final int ic_unverified = 0x7f080323;

  public static final int ic_up_arrow = 0x7f080324;

  public static final int ic_update_barcode_btn = 0x7f080325;

  public static final int ic_verify_code_small = 0x7f080326;

  public static final int ic_view_instructions_btn = 0x7f080327;

  public static final int ic_volume_off = 0x7f080328;

  public static final int ic_volume_up = 0x7f080329;

  public static final int ic_warning_18dp = 0x7f08032a;

  public static final int ic_welfare_card = 0x7f08032b;

  public static final int ic_white_arrow_4px = 0x7f08032c;

  public static final int ic_widget_phone_barcode_default = 0x7f08032d;

  public static final int ic_widget_phone_barcode_status_default = 0x7f08032e;

  public static final int ic_widget_qmon_title = 0x7f08032f;

  /**
   * Last ic_ value, 0x7f080330. The bare name icon follows at 0x7f080331 because in "ic_" versus
   * "ico" the '_' (code 95) sorts before 'o' (code 111). So every ic_ constant is below every icon
   * constant.
   */
  public static final int ic_widget_qmon_title_white = 0x7f080330;

  /**
   * From here to icon_youtube at 0x7f0803fe there are 206 constants: the bare icon plus 205 icon_
   * names. 0x3fe - 0x331 = 205, plus one.
   */
  public static final int icon = 0x7f080331;

  public static final int icon_account = 0x7f080332;

  public static final int icon_add = 0x7f080333;

  public static final int icon_add_card = 0x7f080334;

  public static final int icon_add_gray = 0x7f080335;

  public static final int icon_arrow_right = 0x7f080336;

  /**
   * Five icon_back_ constants, 0x7f080337 to 0x7f08033b. icon_back_gray precedes icon_back_gray_26
   * by the prefix rule, and the same holds for the white pair.
   */
  public static final int icon_back_gray = 0x7f080337;

  public static final int icon_back_gray_26 = 0x7f080338;

  public static final int icon_back_light_gray = 0x7f080339;

  public static final int icon_back_white = 0x7f08033a;

  public static final int icon_back_white_26 = 0x7f08033b;

  public static final int icon_barcode = 0x7f08033c;

  public static final int icon_barcode_small = 0x7f08033d;

  public static final int icon_bg_dynamic = 0x7f08033e;

  public static final int icon_bg_hot = 0x7f08033f;

  public static final int icon_bg_set = 0x7f080340;

  public static final int icon_blue_right_triangle = 0x7f080341;

  public static final int icon_cancel = 0x7f080342;

  public static final int icon_card_check = 0x7f080343;

  public static final int icon_card_uncheck = 0x7f080344;

  public static final int icon_carrier_infowidget = 0x7f080345;

  public static final int icon_carrier_infowidget_blue = 0x7f080346;

  public static final int icon_carrier_lottery = 0x7f080347;

  public static final int icon_carrier_lottery_wait = 0x7f080348;

  public static final int icon_carrier_stylewidget = 0x7f080349;

  public static final int icon_carrier_stylewidget_blue = 0x7f08034a;

  public static final int icon_carrier_tips = 0x7f08034b;

  public static final int icon_carriers = 0x7f08034c;

  /**
   * Three similar families sort by the character after "check": icon_check_ with '_' at 0x7f08034d
   * to 0x7f080351, icon_checkbox_ with 'b' at 0x7f080352 to 0x7f080354, and icon_checkcircle_ with
   * 'c' at 0x7f080355 to 0x7f080358.
   */
  public static final int icon_check_blue = 0x7f08034d;

  public static final int icon_check_circle = 0x7f08034e;

  public static final int icon_check_circle_green = 0x7f08034f;

  public static final int icon_check_in_location = 0x7f080350;

  public static final int icon_check_level = 0x7f080351;

  public static final int icon_checkbox_blue = 0x7f080352;

  public static final int icon_checkbox_empty = 0x7f080353;

  public static final int icon_checkbox_empty_indeterminate = 0x7f080354;

  public static final int icon_checkcircle_blue = 0x7f080355;

  public static final int icon_checkcircle_empty = 0x7f080356;

  public static final int icon_checkcircle_gray = 0x7f080357;

  public static final int icon_checkcircle_green = 0x7f080358;

  public static final int icon_close_noframe = 0x7f080359;

  public static final int icon_close_noframe_28 = 0x7f08035a;

  public static final int icon_close_notify_24dp = 0x7f08035b;

  public static final int icon_closed = 0x7f08035c;

  public static final int icon_coin_18dp = 0x7f08035d;

  public static final int icon_coming_soon = 0x7f08035e;

  public static final int icon_copy = 0x7f08035f;

  public static final int icon_copy_blue = 0x7f080360;

  public static final int icon_copy_gray = 0x7f080361;

  public static final int icon_countdown_white = 0x7f080362;

  public static final int icon_currency_14dp = 0x7f080363;

  public static final int icon_deco_shine = 0x7f080364;

  public static final int icon_dialog_close_44dp = 0x7f080365;

  public static final int icon_dialog_triangle = 0x7f080366;

  public static final int icon_donate_delete = 0x7f080367;

  public static final int icon_donate_heart = 0x7f080368;

  public static final int icon_dot_17dp = 0x7f080369;

  public static final int icon_edit = 0x7f08036a;

  public static final int icon_edit_dark_gray = 0x7f08036b;

  public static final int icon_edit_name_1 = 0x7f08036c;

  public static final int icon_edit_with_background = 0x7f08036d;

  public static final int icon_empty_list = 0x7f08036e;

  public static final int icon_enlarge = 0x7f08036f;

  public static final int icon_exp_star = 0x7f080370;

  public static final int icon_exp_star_16dp = 0x7f080371;

  public static final int icon_expand_square = 0x7f080372;

  /**
   * Fifteen icon_explore_ constants, 0x7f080373 to 0x7f080381. The four mission badges (closing,
   * coming_soon, hot, new) are consecutive from 0x7f08037a, in letter order.
   */
  public static final int icon_explore_completed = 0x7f080373;

  public static final int icon_explore_countdown_blue = 0x7f080374;

  public static final int icon_explore_faq = 0x7f080375;

  public static final int icon_explore_faq_18dp = 0x7f080376;

  public static final int icon_explore_forward = 0x7f080377;

  public static final int icon_explore_history = 0x7f080378;

  public static final int icon_explore_history_18dp = 0x7f080379;

  public static final int icon_explore_mission_closing = 0x7f08037a;

  public static final int icon_explore_mission_coming_soon = 0x7f08037b;

  public static final int icon_explore_mission_hot = 0x7f08037c;

  public static final int icon_explore_mission_new = 0x7f08037d;

  public static final int icon_explore_not_registered = 0x7f08037e;

  public static final int icon_explore_poll_polled = 0x7f08037f;

  public static final int icon_explore_registered = 0x7f080380;

  public static final int icon_explore_typetag = 0x7f080381;

  public static final int icon_faq_dark_grey = 0x7f080382;

  public static final int icon_faq_grey_16dp = 0x7f080383;

  public static final int icon_faq_medium_grey_18dp = 0x7f080384;

  public static final int icon_giftbox_dot = 0x7f080385;

  public static final int icon_giftbox_ticket = 0x7f080386;

  public static final int icon_goodies_tag = 0x7f080387;

  public static final int icon_grey_circle_left_arrow = 0x7f080388;

  public static final int icon_grey_circle_right_arrow = 0x7f080389;

  public static final int icon_level_label = 0x7f08038a;

  public static final int icon_light_gray_arrow = 0x7f08038b;

  public static final int icon_light_grey_right_arrow = 0x7f08038c;

  public static final int icon_manual = 0x7f08038d;

  public static final int icon_medium_grey_back_24dp = 0x7f08038e;

  public static final int icon_medium_grey_left_arrow = 0x7f08038f;

  public static final int icon_medium_grey_right_arrow = 0x7f080390;

  /**
   * icon_membership (0x7f080391) precedes the six icon_memory_ constants (0x7f080392 to
   * 0x7f080397) because 'b' sorts before 'o' after the shared "mem".
   */
  public static final int icon_membership = 0x7f080391;

  public static final int icon_memory_close = 0x7f080392;

  public static final int icon_memory_next_page = 0x7f080393;

  public static final int icon_memory_previous_page = 0x7f080394;

  public static final int icon_memory_save = 0x7f080395;

  public static final int icon_memory_share = 0x7f080396;

  public static final int icon_memory_unlocked = 0x7f080397;

  public static final int icon_mgm_copy = 0x7f080398;

  public static final int icon_mission_reward_give_out = 0x7f080399;

  public static final int icon_mission_reward_not_give_out = 0x7f08039a;

  public static final int icon_monster_coin_20dp = 0x7f08039b;

  public static final int icon_monster_collection = 0x7f08039c;

  public static final int icon_more = 0x7f08039d;

  public static final int icon_more_info = 0x7f08039e;

  public static final int icon_more_info_16dp = 0x7f08039f;

  public static final int icon_more_info_png = 0x7f0803a0;

  /**
   * Eighteen icon_my_ constants, 0x7f0803a1 to 0x7f0803b2. Each _v2 name follows its base name,
   * for example icon_my_coin (0x7f0803a3) and icon_my_coin_v2 (0x7f0803a4).
   */
  public static final int icon_my_badge = 0x7f0803a1;

  public static final int icon_my_card_activated = 0x7f0803a2;

  public static final int icon_my_coin = 0x7f0803a3;

  public static final int icon_my_coin_v2 = 0x7f0803a4;

  public static final int icon_my_collection = 0x7f0803a5;

  public static final int icon_my_coming_soon = 0x7f0803a6;

  public static final int icon_my_coupon_v2 = 0x7f0803a7;

  public static final int icon_my_invoice = 0x7f0803a8;

  public static final int icon_my_invoice_v2 = 0x7f0803a9;

  public static final int icon_my_lottery = 0x7f0803aa;

  public static final int icon_my_memory = 0x7f0803ab;

  public static final int icon_my_message = 0x7f0803ac;

  public static final int icon_my_monster_memory = 0x7f0803ad;

  public static final int icon_my_monster_slave = 0x7f0803ae;

  public static final int icon_my_room = 0x7f0803af;

  public static final int icon_my_vip = 0x7f0803b0;

  public static final int icon_my_vip_uncertified = 0x7f0803b1;

  public static final int icon_my_voucher = 0x7f0803b2;

  public static final int icon_navigate_left = 0x7f0803b3;

  public static final int icon_navigate_next_small = 0x7f0803b4;

  public static final int icon_navigate_next_small_12 = 0x7f0803b5;

  public static final int icon_navigate_next_small_blue = 0x7f0803b6;

  public static final int icon_navigate_right = 0x7f0803b7;

  public static final int icon_navigate_to_all = 0x7f0803b8;

  public static final int icon_new_ribbon = 0x7f0803b9;

  public static final int icon_next = 0x7f0803ba;

  public static final int icon_next_gray = 0x7f0803bb;

  public static final int icon_next_white = 0x7f0803bc;

  public static final int icon_nft_money_record = 0x7f0803bd;

  public static final int icon_non_vip = 0x7f0803be;

  public static final int icon_notify_star = 0x7f0803bf;

  public static final int icon_ntd_14dp = 0x7f0803c0;

  public static final int icon_ntd_20dp = 0x7f0803c1;

  public static final int icon_old_primary_color_right_arrow_22dp = 0x7f0803c2;

  public static final int icon_pay_qa_gray = 0x7f0803c3;

  public static final int icon_pay_record_clock = 0x7f0803c4;

  /**
   * Nine icon_payment_ constants, 0x7f0803c5 to 0x7f0803cd, sorted by the word after the prefix.
   * They are not grouped by payment outcome or by category.
   */
  public static final int icon_payment_checking = 0x7f0803c5;

  public static final int icon_payment_creditcard = 0x7f0803c6;

  public static final int icon_payment_donation = 0x7f0803c7;

  public static final int icon_payment_etag = 0x7f0803c8;

  public static final int icon_payment_failed = 0x7f0803c9;

  public static final int icon_payment_fuel = 0x7f0803ca;

  public static final int icon_payment_parking = 0x7f0803cb;

  public static final int icon_payment_telecom = 0x7f0803cc;

  public static final int icon_payment_water = 0x7f0803cd;

  public static final int icon_pin = 0x7f0803ce;

  public static final int icon_pin_gray = 0x7f0803cf;

  public static final int icon_previous = 0x7f0803d0;

  public static final int icon_previous_gray = 0x7f0803d1;

  public static final int icon_pull_down = 0x7f0803d2;

  public static final int icon_qa = 0x7f0803d3;

  public static final int icon_qa_gray = 0x7f0803d4;

  public static final int icon_ranking_star = 0x7f0803d5;

  public static final int icon_refresh = 0x7f0803d6;

  public static final int icon_refresh_dark_gray = 0x7f0803d7;

  public static final int icon_reyouth_lock = 0x7f0803d8;

  public static final int icon_round_corner_arrow = 0x7f0803d9;

  public static final int icon_scan_check = 0x7f0803da;

  /**
   * Seven icon_setting constants, 0x7f0803db to 0x7f0803e1: the bare name first, then animation,
   * bgm, blue, scansound, sound and vibrate in letter order.
   */
  public static final int icon_setting = 0x7f0803db;

  public static final int icon_setting_animation = 0x7f0803dc;

  public static final int icon_setting_bgm = 0x7f0803dd;

  public static final int icon_setting_blue = 0x7f0803de;

  public static final int icon_setting_scansound = 0x7f0803df;

  public static final int icon_setting_sound = 0x7f0803e0;

  public static final int icon_setting_vibrate = 0x7f0803e1;

  public static final int icon_share = 0x7f0803e2;

  public static final int icon_share_gray = 0x7f0803e3;

  public static final int icon_share_small = 0x7f0803e4;

  public static final int icon_star = 0x7f0803e5;

  public static final int icon_star_deco = 0x7f0803e6;

  /**
   * icon_step1 to icon_step3 are consecutive, so icon_stepN = 0x7f0803e6 + N. For example,
   * icon_step2 = 0x7f0803e8.
   */
  public static final int icon_step1 = 0x7f0803e7;

  public static final int icon_step2 = 0x7f0803e8;

  public static final int icon_step3 = 0x7f0803e9;

  public static final int icon_switch_down_btn = 0x7f0803ea;

  public static final int icon_switch_edit = 0x7f0803eb;

  public static final int icon_switch_monster = 0x7f0803ec;

  public static final int icon_switch_monster_grey = 0x7f0803ed;

  public static final int icon_take_photo = 0x7f0803ee;

  public static final int icon_time_24dp = 0x7f0803ef;

  public static final int icon_tips = 0x7f0803f0;

  public static final int icon_transfer = 0x7f0803f1;

  public static final int icon_transfer_blue = 0x7f0803f2;

  public static final int icon_triangle_warning = 0x7f0803f3;

  /**
   * done sorts before undone, so icon_trophy_done is 0x7f0803f4 and icon_trophy_undone is
   * 0x7f0803f5.
   */
  public static final int icon_trophy_done = 0x7f0803f4;

  public static final int icon_trophy_undone = 0x7f0803f5;

  public static final int icon_uncheck_circle = 0x7f0803f6;

  public static final int icon_verified = 0x7f0803f7;

  public static final int icon_vip = 0x7f0803f8;

  public static final int icon_wallet_15dp = 0x7f0803f9;

  public static final int icon_warning_gray = 0x7f0803fa;

  public static final int icon_warning_red = 0x7f0803fb;

  public static final int icon_white_close = 0x7f0803fc;

  public static final int icon_your_location = 0x7f0803fd;

  public static final int icon_youtube = 0x7f0803fe;

  public static final int image_default_avatar = 0x7f0803ff;

  public static final int image_default_avatar_112dp = 0x7f080400;

  public static final int image_empty_list = 0x7f080401;

  public static final int image_still_working = 0x7f080402;

  public static final int indicator_corner_bg = 0x7f080403;

  public static final int inset_shape_10_24 = 0x7f080404;

  public static final int inset_utility_annotation = 0x7f080405;

  public static final int inset_utility_annotation_green = 0x7f080406;

  /**
   * intro_0 to intro_3 are consecutive and start at zero, so intro_n = 0x7f080407 + n exactly. For
   * example, intro_3 = 0x7f08040a.
   */
  public static final int intro_0 = 0x7f080407;

  public static final int intro_1 = 0x7f080408;

  public static final int intro_2 = 0x7f080409;

  public static final int intro_3 = 0x7f08040a;

  public static final int invalid_name = 0x7f08040b;

  public static final int invoice_detail_1 = 0x7f08040c;

  public static final int invoice_detail_2 = 0x7f08040d;

  public static final int item_background_holo_light = 0x7f08040e;

  public static final int item_bg_current_level = 0x7f08040f;

  public static final int iv_light_circle = 0x7f080410;

  public static final int iv_my_gift = 0x7f080411;

  public static final int iv_white_circle = 0x7f080412;

  public static final int jail_bg = 0x7f080413;

  public static final int jail_empty = 0x7f080414;

  public static final int jail_qdai = 0x7f080415;

  public static final int join_icon = 0x7f080416;

  public static final int key_background_dark = 0x7f080417;

  public static final int key_background_light = 0x7f080418;

  public static final int last_3_input_keyboard_clear_selector = 0x7f080419;

  public static final int last_3_input_keyboard_selector = 0x7f08041a;

  public static final int last_3_period_rb_selector = 0x7f08041b;

  public static final int last_3_period_text_selector = 0x7f08041c;

  public static final int launch_screen = 0x7f08041d;

  public static final int level_red = 0x7f08041e;

  /**
   * Five list_ constants, 0x7f08041f to 0x7f080423. They are separate from the abc_list_ entries
   * with matching tails, such as abc_list_focused_holo at 0x7f080082.
   */
  public static final int list_focused_holo = 0x7f08041f;

  public static final int list_longpressed_holo_light = 0x7f080420;

  public static final int list_pressed_holo_light = 0x7f080421;

  public static final int list_selector_background_transition_holo_light = 0x7f080422;

  public static final int list_selector_disabled_holo_light = 0x7f080423;

  /**
   * locked_m, locked_s and locked_xs take 0x7f080424 to 0x7f080426 because 'm' < 's' < 'x'. That
   * matches a size order only by coincidence of the letters.
   */
  public static final int locked_m = 0x7f080424;

  public static final int locked_s = 0x7f080425;

  public static final int locked_xs = 0x7f080426;

  public static final int logo_barcode = 0x7f080427;

  public static final int logo_barcode_hi_life = 0x7f080428;

  /**
   * Eleven m3_ constants, 0x7f080429 to 0x7f080433. They sort after locked_ and logo_ because 'm'
   * follows 'l', and before male_ because '3' precedes every letter.
   */
  public static final int m3_appbar_background = 0x7f080429;

  public static final int m3_avd_hide_password = 0x7f08042a;

  public static final int m3_avd_show_password = 0x7f08042b;

  public static final int m3_password_eye = 0x7f08042c;

  public static final int m3_popupmenu_background_overlay = 0x7f08042d;

  public static final int m3_radiobutton_ripple = 0x7f08042e;

  public static final int m3_selection_control_ripple = 0x7f08042f;

  public static final int m3_tabs_background = 0x7f080430;

  public static final int m3_tabs_line_indicator = 0x7f080431;

  public static final int m3_tabs_rounded_line_indicator = 0x7f080432;

  public static final int m3_tabs_transparent_background = 0x7f080433;

  public static final int male_n = 0x7f080434;

  public static final int male_s = 0x7f080435;

  /**
   * Ten material_ constants, 0x7f080436 to 0x7f08043f. The keyboard arrows sort left, next,
   * previous, right, so 0x7f08043a to 0x7f08043d do not follow a direction order.
   */
  public static final int material_cursor_drawable = 0x7f080436;

  public static final int material_ic_calendar_black_24dp = 0x7f080437;

  public static final int material_ic_clear_black_24dp = 0x7f080438;

  public static final int material_ic_edit_black_24dp = 0x7f080439;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08043a;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08043b;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08043c;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08043d;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08043e;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08043f;

  public static final int mdtp_material_button_selected = 0x7f080440;

  public static final int membership_logo = 0x7f080441;

  public static final int memory_piece_progress = 0x7f080442;

  public static final int memory_piece_progress_clip = 0x7f080443;

  public static final int memory_progress_bar = 0x7f080444;

  public static final int mgm_bg = 0x7f080445;

  /**
   * monster_slave_intro_01 to _04 are consecutive, so monster_slave_intro_0n = 0x7f080445 + n. For
   * example, monster_slave_intro_04 = 0x7f080449.
   */
  public static final int monster_slave_intro_01 = 0x7f080446;

  public static final int monster_slave_intro_02 = 0x7f080447;

  public static final int monster_slave_intro_03 = 0x7f080448;

  public static final int monster_slave_intro_04 = 0x7f080449;

  /**
   * The mtrl_ group holds 37 constants, 0x7f08044a to 0x7f08046e. It includes ten checkbox entries
   * from 0x7f08044b to 0x7f080454 and ten switch-thumb entries from 0x7f080462 to 0x7f08046b.
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f08044a;

  public static final int mtrl_checkbox_button = 0x7f08044b;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f08044c;

  public static final int mtrl_checkbox_button_icon = 0x7f08044d;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08044e;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08044f;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080450;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080451;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080452;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080453;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080454;

  public static final int mtrl_dialog_background = 0x7f080455;

  public static final int mtrl_dropdown_arrow = 0x7f080456;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080457;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080458;

  public static final int mtrl_ic_cancel = 0x7f080459;

  public static final int mtrl_ic_check_mark = 0x7f08045a;

  public static final int mtrl_ic_checkbox_checked = 0x7f08045b;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f08045c;

  public static final int mtrl_ic_error = 0x7f08045d;

  public static final int mtrl_ic_indeterminate = 0x7f08045e;

  public static final int mtrl_navigation_bar_item_background = 0x7f08045f;

  public static final int mtrl_popupmenu_background = 0x7f080460;

  public static final int mtrl_popupmenu_background_overlay = 0x7f080461;

  /**
   * The switch-thumb states are ordered by text: checked, checked_pressed, checked_unchecked,
   * pressed, pressed_checked, pressed_unchecked, unchecked, and so on. A transition such as
   * checked_unchecked therefore sits between two unrelated states in value.
   */
  public static final int mtrl_switch_thumb = 0x7f080462;

  public static final int mtrl_switch_thumb_checked = 0x7f080463;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f080464;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080465;

  public static final int mtrl_switch_thumb_pressed = 0x7f080466;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f080467;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080468;

  public static final int mtrl_switch_thumb_unchecked = 0x7f080469;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f08046a;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f08046b;

  public static final int mtrl_switch_track = 0x7f08046c;

  public static final int mtrl_switch_track_decoration = 0x7f08046d;

  public static final int mtrl_tabs_default_indicator = 0x7f08046e;

  /**
   * Thirty-five my_ constants, 0x7f08046f to 0x7f080491. The my_a1_ to my_a4_ names lead because
   * digits and 'a' come early. The 17 my_gift_ names fill 0x7f080476 to 0x7f080486.
   */
  public static final int my_a1_egg = 0x7f08046f;

  public static final int my_a2_check = 0x7f080470;

  public static final int my_a3_congratulations = 0x7f080471;

  public static final int my_a4_animation = 0x7f080472;

  public static final int my_close_s = 0x7f080473;

  public static final int my_confirm = 0x7f080474;

  public static final int my_edit_name = 0x7f080475;

  public static final int my_gift_carrier_master = 0x7f080476;

  public static final int my_gift_close_btn = 0x7f080477;

  public static final int my_gift_gacha = 0x7f080478;

  public static final int my_gift_line_1 = 0x7f080479;

  public static final int my_gift_line_2 = 0x7f08047a;

  public static final int my_gift_lottery_ticket = 0x7f08047b;

  public static final int my_gift_memory = 0x7f08047c;

  public static final int my_gift_mission = 0x7f08047d;

  public static final int my_gift_monster_egg = 0x7f08047e;

  public static final int my_gift_notice = 0x7f08047f;

  public static final int my_gift_notification = 0x7f080480;

  /**
   * There is no my_gift_qmon_2, so the suffix is not an offset: my_gift_qmon_1 is 0x7f080481 and
   * my_gift_qmon_3 is 0x7f080482, only one higher.
   */
  public static final int my_gift_qmon_1 = 0x7f080481;

  public static final int my_gift_qmon_3 = 0x7f080482;

  public static final int my_gift_scratch_card = 0x7f080483;

  public static final int my_gift_slot_machine = 0x7f080484;

  public static final int my_gift_socks = 0x7f080485;

  public static final int my_gift_treasure = 0x7f080486;

  public static final int my_how = 0x7f080487;

  /**
   * my_icon1 to my_icon4 are consecutive, so my_iconN = 0x7f080487 + N. For example, my_icon4 =
   * 0x7f08048b.
   */
  public static final int my_icon1 = 0x7f080488;

  public static final int my_icon2 = 0x7f080489;

  public static final int my_icon3 = 0x7f08048a;

  public static final int my_icon4 = 0x7f08048b;

  public static final int my_info_icon = 0x7f08048c;

  public static final int my_left_btn_blue = 0x7f08048d;

  public static final int my_lock = 0x7f08048e;

  public static final int my_lock_s = 0x7f08048f;

  public static final int my_right_btn_blue = 0x7f080490;

  public static final int my_switch_point_icon = 0x7f080491;

  public static final int name_level = 0x7f080492;

  public static final int navigation_empty_icon = 0x7f080493;

  public static final int new151 = 0x7f080494;

  public static final int new_dialog_report_bg = 0x7f080495;

  public static final int new_egg = 0x7f080496;

  public static final int new_notification = 0x7f080497;

  public static final int next_btn = 0x7f080498;

  public static final int niq_appeal_default = 0x7f080499;

  public static final int normal_switch_selector = 0x7f08049a;

  public static final int notice_close = 0x7f08049b;

  public static final int notice_open = 0x7f08049c;

  /**
   * Thirteen notification_ constants, 0x7f08049d to 0x7f0804a9. Each bg state follows its base
   * name, for example notification_bg_low at 0x7f08049f and notification_bg_low_normal at
   * 0x7f0804a0.
   */
  public static final int notification_action_background = 0x7f08049d;

  public static final int notification_bg = 0x7f08049e;

  public static final int notification_bg_low = 0x7f08049f;

  public static final int notification_bg_low_normal = 0x7f0804a0;

  public static final int notification_bg_low_pressed = 0x7f0804a1;

  public static final int notification_bg_normal = 0x7f0804a2;

  public static final int notification_bg_normal_pressed = 0x7f0804a3;

  public static final int notification_icon = 0x7f0804a4;

  public static final int notification_icon_background = 0x7f0804a5;

  public static final int notification_oversize_large_icon_bg = 0x7f0804a6;

  public static final int notification_template_icon_bg = 0x7f0804a7;

  public static final int notification_template_icon_low_bg = 0x7f0804a8;

  public static final int notification_tile_bg = 0x7f0804a9;

  public static final int notify_panel_notification_icon_bg = 0x7f0804aa;

  /**
   * number_0 to number_9 form a gap-free run of ten, so number_d = 0x7f0804ab + d for digit d. For
   * example, number_7 = 0x7f0804b2. Conversely, id - 0x7f0804ab gives the digit for any id in this
   * run.
   */
  public static final int number_0 = 0x7f0804ab;

  public static final int number_1 = 0x7f0804ac;

  public static final int number_2 = 0x7f0804ad;

  public static final int number_3 = 0x7f0804ae;

  public static final int number_4 = 0x7f0804af;

  public static final int number_5 = 0x7f0804b0;

  public static final int number_6 = 0x7f0804b1;

  public static final int number_7 = 0x7f0804b2;

  public static final int number_8 = 0x7f0804b3;

  public static final int number_9 = 0x7f0804b4;

  public static final int obtain_later_s = 0x7f0804b5;

  public static final int open_divider = 0x7f0804b6;

  public static final int p = 0x7f0804b7;

  /**
   * pic1 (0x7f0804b8) sorts before every pic_ name because '1' (code 49) precedes '_' (code 95).
   */
  public static final int pic1 = 0x7f0804b8;

  /**
   * The pic_ group runs from here, 0x7f0804b9, to pic_yt_preview at 0x7f08058e. 0x58e - 0x4b9 =
   * 213, so it holds 214 constants.
   */
  public static final int pic_3numbers_tutorial = 0x7f0804b9;

  public static final int pic_achievement_qmon = 0x7f0804ba;

  public static final int pic_android_newscan = 0x7f0804bb;

  public static final int pic_barcode_appeal_success = 0x7f0804bc;

  public static final int pic_bluetooth = 0x7f0804bd;

  public static final int pic_book_shadow = 0x7f0804be;

  public static final int pic_carrier_login = 0x7f0804bf;

  public static final int pic_carrier_login_ok = 0x7f0804c0;

  public static final int pic_carrier_mission_closed_122dp = 0x7f0804c1;

  public static final int pic_carrier_mission_closed_155dp = 0x7f0804c2;

  public static final int pic_carrier_resend = 0x7f0804c3;

  public static final int pic_carrier_signup = 0x7f0804c4;

  public static final int pic_carrier_waiting = 0x7f0804c5;

  public static final int pic_channel_list_load_empty = 0x7f0804c6;

  public static final int pic_channel_list_load_fail = 0x7f0804c7;

  public static final int pic_connected_qdai = 0x7f0804c8;

  public static final int pic_disconnected_dialog = 0x7f0804c9;

  public static final int pic_disconnected_qmo = 0x7f0804ca;

  public static final int pic_ec_gift_bg = 0x7f0804cb;

  public static final int pic_ec_gift_title = 0x7f0804cc;

  public static final int pic_ec_giftbox_bg = 0x7f0804cd;

  public static final int pic_expand_bg1 = 0x7f0804ce;

  public static final int pic_expand_bg2 = 0x7f0804cf;

  public static final int pic_expand_monster1 = 0x7f0804d0;

  public static final int pic_expand_monster2 = 0x7f0804d1;

  public static final int pic_expired = 0x7f0804d2;

  public static final int pic_explore_blog_empty = 0x7f0804d3;

  public static final int pic_explore_empty_state = 0x7f0804d4;

  public static final int pic_explore_poll_bg = 0x7f0804d5;

  public static final int pic_explore_poll_no_result_bg = 0x7f0804d6;

  public static final int pic_feed_faq_entry = 0x7f0804d7;

  public static final int pic_feed_faq_part1 = 0x7f0804d8;

  public static final int pic_feed_faq_part2 = 0x7f0804d9;

  public static final int pic_feed_inv_result_after = 0x7f0804da;

  public static final int pic_feed_inv_result_heart = 0x7f0804db;

  public static final int pic_feed_not_yet_inv = 0x7f0804dc;

  public static final int pic_feed_result_sample = 0x7f0804dd;

  public static final int pic_feed_type_already_feed = 0x7f0804de;

  public static final int pic_feed_type_no_inv = 0x7f0804df;

  public static final int pic_feed_type_prepare = 0x7f0804e0;

  public static final int pic_feedback_bg = 0x7f0804e1;

  public static final int pic_get_eggs_bg = 0x7f0804e2;

  public static final int pic_get_eggs_bg_shine = 0x7f0804e3;

  public static final int pic_gift_on_boarding = 0x7f0804e4;

  public static final int pic_giftbox_bg = 0x7f0804e5;

  /**
   * pic_giftbox_frame_1 to _3 are consecutive and directly follow pic_giftbox_bg at 0x7f0804e5, so
   * pic_giftbox_frame_n = 0x7f0804e5 + n.
   */
  public static final int pic_giftbox_frame_1 = 0x7f0804e6;

  public static final int pic_giftbox_frame_2 = 0x7f0804e7;

  public static final int pic_giftbox_frame_3 = 0x7f0804e8;

  public static final int pic_giftbox_gift = 0x7f0804e9;

  public static final int pic_giftbox_mission = 0x7f0804ea;

  public static final int pic_giftbox_reward_bg_shine = 0x7f0804eb;

  public static final int pic_giftbox_shine = 0x7f0804ec;

  public static final int pic_giftbox_title = 0x7f0804ed;

  public static final int pic_giftbox_title_special = 0x7f0804ee;

  public static final int pic_giftbox_treasurebox = 0x7f0804ef;

  public static final int pic_giftbox_watermark = 0x7f0804f0;

  public static final int pic_gradient_top_bg = 0x7f0804f1;

  public static final int pic_gray_opacity = 0x7f0804f2;

  public static final int pic_half_shine = 0x7f0804f3;

  public static final int pic_home_default_bg = 0x7f0804f4;

  public static final int pic_home_default_qmon = 0x7f0804f5;

  public static final int pic_in_use_dot = 0x7f0804f6;

  public static final int pic_intro_qmon_1 = 0x7f0804f7;

  public static final int pic_intro_qmon_2 = 0x7f0804f8;

  public static final int pic_intro_qmon_3 = 0x7f0804f9;

  public static final int pic_intro_qmon_4 = 0x7f0804fa;

  public static final int pic_inv_ad_1 = 0x7f0804fb;

  public static final int pic_inv_ad_2 = 0x7f0804fc;

  public static final int pic_inv_default_fail_report = 0x7f0804fd;

  public static final int pic_inv_default_win_report = 0x7f0804fe;

  public static final int pic_inv_lottery_result_shine = 0x7f0804ff;

  public static final int pic_inv_lottery_sample = 0x7f080500;

  public static final int pic_inv_open_winning_bg = 0x7f080501;

  public static final int pic_inv_report_lose = 0x7f080502;

  public static final int pic_inv_rotary_again = 0x7f080503;

  public static final int pic_inv_verify_hint = 0x7f080504;

  public static final int pic_inv_winning_entry_default = 0x7f080505;

  public static final int pic_inv_winning_rotary_title = 0x7f080506;

  public static final int pic_invoice_sample = 0x7f080507;

  public static final int pic_level_toast_background = 0x7f080508;

  public static final int pic_lottery_banner = 0x7f080509;

  public static final int pic_lovecode_offline = 0x7f08050a;

  public static final int pic_luckimon = 0x7f08050b;

  public static final int pic_luckimon_bg = 0x7f08050c;

  public static final int pic_membership_custom_add = 0x7f08050d;

  public static final int pic_membership_intro_1 = 0x7f08050e;

  public static final int pic_membership_intro_2 = 0x7f08050f;

  public static final int pic_membership_qmon_no_item = 0x7f080510;

  public static final int pic_membership_scanbg = 0x7f080511;

  public static final int pic_message_center_onboarding_arrow = 0x7f080512;

  public static final int pic_message_center_onboarding_wording = 0x7f080513;

  public static final int pic_message_icon_default = 0x7f080514;

  public static final int pic_message_item_error = 0x7f080515;

  public static final int pic_mgm_step1 = 0x7f080516;

  public static final int pic_mgm_step2 = 0x7f080517;

  public static final int pic_mission_record_empty = 0x7f080518;

  public static final int pic_mission_record_error = 0x7f080519;

  public static final int pic_monster_coin_hint = 0x7f08051a;

  public static final int pic_more_present = 0x7f08051b;

  public static final int pic_more_v2_offline_head = 0x7f08051c;

  public static final int pic_msg_center_main_bg = 0x7f08051d;

  public static final int pic_my_badge_bg = 0x7f08051e;

  public static final int pic_my_level_bg = 0x7f08051f;

  /**
   * "bg_" sorts before "br" because 'g' precedes 'r'. So the three ranking backgrounds take
   * 0x7f080520 to 0x7f080522 and the three ranking images follow at 0x7f080523 to 0x7f080525, both
   * in the order bronze, gold, silver.
   */
  public static final int pic_my_ranking_bg_bronze = 0x7f080520;

  public static final int pic_my_ranking_bg_gold = 0x7f080521;

  public static final int pic_my_ranking_bg_silver = 0x7f080522;

  public static final int pic_my_ranking_bronze = 0x7f080523;

  public static final int pic_my_ranking_gold = 0x7f080524;

  public static final int pic_my_ranking_silver = 0x7f080525;

  public static final int pic_my_season_now = 0x7f080526;

  public static final int pic_my_season_ranking_loading = 0x7f080527;

  public static final int pic_my_season_result = 0x7f080528;

  public static final int pic_my_share_upgrade = 0x7f080529;

  public static final int pic_my_timescore = 0x7f08052a;

  public static final int pic_my_upgrade_bg = 0x7f08052b;

  public static final int pic_my_upgrade_light = 0x7f08052c;

  public static final int pic_new_function = 0x7f08052d;

  public static final int pic_new_home_dodo = 0x7f08052e;

  public static final int pic_new_home_onboarding_feed = 0x7f08052f;

  public static final int pic_new_home_onboarding_more_v2 = 0x7f080530;

  /**
   * Eighteen pic_niq_ constants, 0x7f080531 to 0x7f080542. They include the camera-example and
   * rule runs below, in which the numeric suffix lines up with the offset.
   */
  public static final int pic_niq_barcode_already = 0x7f080531;

  public static final int pic_niq_barcode_no_item = 0x7f080532;

  public static final int pic_niq_barcode_not_correct = 0x7f080533;

  /**
   * pic_niq_camera_ex_n = 0x7f080533 + n for n from 1 to 5. For example, pic_niq_camera_ex_5 =
   * 0x7f080538.
   */
  public static final int pic_niq_camera_ex_1 = 0x7f080534;

  public static final int pic_niq_camera_ex_2 = 0x7f080535;

  public static final int pic_niq_camera_ex_3 = 0x7f080536;

  public static final int pic_niq_camera_ex_4 = 0x7f080537;

  public static final int pic_niq_camera_ex_5 = 0x7f080538;

  public static final int pic_niq_main_head = 0x7f080539;

  public static final int pic_niq_result_head = 0x7f08053a;

  /**
   * pic_niq_rule_n = 0x7f08053a + n for n from 1 to 3. For example, pic_niq_rule_3 = 0x7f08053d.
   */
  public static final int pic_niq_rule_1 = 0x7f08053b;

  public static final int pic_niq_rule_2 = 0x7f08053c;

  public static final int pic_niq_rule_3 = 0x7f08053d;

  public static final int pic_niq_scan_step1_correct = 0x7f08053e;

  public static final int pic_niq_scan_step1_wrong = 0x7f08053f;

  public static final int pic_niq_scan_step2_left = 0x7f080540;

  public static final int pic_niq_scan_step2_right = 0x7f080541;

  public static final int pic_niq_title = 0x7f080542;

  public static final int pic_notification_reminder_bg = 0x7f080543;

  public static final int pic_notify_bg = 0x7f080544;

  public static final int pic_notify_permission_dialog = 0x7f080545;

  public static final int pic_notify_shine_left = 0x7f080546;

  public static final int pic_notify_shine_right = 0x7f080547;

  public static final int pic_offline_default_bg = 0x7f080548;

  public static final int pic_offline_qmon = 0x7f080549;

  public static final int pic_onboarding_traditional_remind = 0x7f08054a;

  /**
   * Ten pic_payment_ constants, 0x7f08054b to 0x7f080554, in letter order. success and timeout
   * come last because 's' and 't' follow every earlier initial.
   */
  public static final int pic_payment_agreement = 0x7f08054b;

  public static final int pic_payment_cashback_bg = 0x7f08054c;

  public static final int pic_payment_cashback_dialog = 0x7f08054d;

  public static final int pic_payment_cashback_qmo = 0x7f08054e;

  public static final int pic_payment_checking = 0x7f08054f;

  public static final int pic_payment_failed = 0x7f080550;

  public static final int pic_payment_nofound = 0x7f080551;

  public static final int pic_payment_qmon_no_item = 0x7f080552;

  public static final int pic_payment_success = 0x7f080553;

  public static final int pic_payment_timeout = 0x7f080554;

  public static final int pic_phone_widget_bg_default = 0x7f080555;

  public static final int pic_phone_widget_default = 0x7f080556;

  public static final int pic_qm_ec_gift = 0x7f080557;

  public static final int pic_qm_score = 0x7f080558;

  public static final int pic_qmon_no_item = 0x7f080559;

  public static final int pic_quiz_qmon_ask = 0x7f08055a;

  public static final int pic_quiz_qmon_finish = 0x7f08055b;

  /**
   * pic_register_n = 0x7f08055b + n for n from 1 to 3. The similar regist_step1 to regist_step3
   * sit at 0x7f08059d to 0x7f08059f, a separate run.
   */
  public static final int pic_register_1 = 0x7f08055c;

  public static final int pic_register_2 = 0x7f08055d;

  public static final int pic_register_3 = 0x7f08055e;

  /**
   * Eight pic_reyouth_ constants, 0x7f08055f to 0x7f080566. The switch_monbg variants follow their
   * base name in the order _blue, _questionmark.
   */
  public static final int pic_reyouth_blue_circle = 0x7f08055f;

  public static final int pic_reyouth_linear = 0x7f080560;

  public static final int pic_reyouth_lvmax_dialog = 0x7f080561;

  public static final int pic_reyouth_switch_bg = 0x7f080562;

  public static final int pic_reyouth_switch_monbg = 0x7f080563;

  public static final int pic_reyouth_switch_monbg_blue = 0x7f080564;

  public static final int pic_reyouth_switch_monbg_questionmark = 0x7f080565;

  public static final int pic_reyouth_white_mask = 0x7f080566;

  public static final int pic_scan_barcode_sample = 0x7f080567;

  public static final int pic_scan_qr_phone = 0x7f080568;

  public static final int pic_score_bad = 0x7f080569;

  public static final int pic_score_good = 0x7f08056a;

  public static final int pic_season_ranking_badge_god = 0x7f08056b;

  public static final int pic_season_ranking_qmo = 0x7f08056c;

  public static final int pic_select_frame = 0x7f08056d;

  public static final int pic_setting_bg = 0x7f08056e;

  public static final int pic_share_badge = 0x7f08056f;

  public static final int pic_shop_win = 0x7f080570;

  public static final int pic_slave_cry = 0x7f080571;

  public static final int pic_slave_egg = 0x7f080572;

  public static final int pic_slave_get = 0x7f080573;

  public static final int pic_slave_invite_catch = 0x7f080574;

  public static final int pic_slave_shine = 0x7f080575;

  public static final int pic_slave_wait = 0x7f080576;

  public static final int pic_soldout = 0x7f080577;

  public static final int pic_studio_bg = 0x7f080578;

  public static final int pic_studio_shelf = 0x7f080579;

  public static final int pic_stylewidget_banner = 0x7f08057a;

  public static final int pic_switch_bg_intro = 0x7f08057b;

  public static final int pic_taipei_water = 0x7f08057c;

  public static final int pic_taiwan_water = 0x7f08057d;

  public static final int pic_tissue_card = 0x7f08057e;

  public static final int pic_transfer_complete = 0x7f08057f;

  public static final int pic_transfer_qmo = 0x7f080580;

  public static final int pic_user_journey_carrier = 0x7f080581;

  public static final int pic_userjourney_coupon = 0x7f080582;

  public static final int pic_utility_card_activated_empty = 0x7f080583;

  public static final int pic_utility_card_expired_empty = 0x7f080584;

  public static final int pic_utility_card_sale_empty = 0x7f080585;

  public static final int pic_utility_default_item = 0x7f080586;

  public static final int pic_utility_expired = 0x7f080587;

  public static final int pic_utility_unqualified = 0x7f080588;

  public static final int pic_vip_box = 0x7f080589;

  public static final int pic_widget_select_linear = 0x7f08058a;

  public static final int pic_winning_rotary_default = 0x7f08058b;

  public static final int pic_year_review_carrier_error = 0x7f08058c;

  public static final int pic_year_review_carrier_unbind = 0x7f08058d;

  public static final int pic_yt_preview = 0x7f08058e;

  public static final int play_botton = 0x7f08058f;

  public static final int prize = 0x7f080590;

  /**
   * qmon and the qmon_ names take 0x7f080591 to 0x7f080595, and the qmonster_ names start at
   * 0x7f080596. '_' (code 95) sorts before 's' (code 115), so every qmon_ entry precedes every
   * qmonster_ entry.
   */
  public static final int qmon = 0x7f080591;

  public static final int qmon_children_pic = 0x7f080592;

  public static final int qmon_no_item = 0x7f080593;

  public static final int qmon_no_item_come_true = 0x7f080594;

  public static final int qmon_no_item_pic = 0x7f080595;

  public static final int qmonster_currency_pic1 = 0x7f080596;

  public static final int qmonster_currency_pic2 = 0x7f080597;

  public static final int qmonster_logo = 0x7f080598;

  /**
   * qrcode is 0x7f080599 and qrcode2 is 0x7f08059a, by the prefix rule. ic_qrcode at 0x7f0802f0 is
   * a third, separate entry.
   */
  public static final int qrcode = 0x7f080599;

  public static final int qrcode2 = 0x7f08059a;

  public static final int recurrence_bubble_fill = 0x7f08059b;

  public static final int refresh = 0x7f08059c;

  public static final int regist_step1 = 0x7f08059d;

  public static final int regist_step2 = 0x7f08059e;

  public static final int regist_step3 = 0x7f08059f;

  public static final int report = 0x7f0805a0;

  public static final int right = 0x7f0805a1;

  public static final int right_btn = 0x7f0805a2;

  public static final int scan_traditional = 0x7f0805a3;

  /**
   * There is no score_1, so score_2 and score_3 are 0x7f0805a4 and 0x7f0805a5. The digit does not
   * give the offset from any base.
   */
  public static final int score_2 = 0x7f0805a4;

  public static final int score_3 = 0x7f0805a5;

  /**
   * Four scratch_card constants, 0x7f0805a6 to 0x7f0805a9: the bare name, then loading,
   * new_year_style and patten in letter order.
   */
  public static final int scratch_card = 0x7f0805a6;

  public static final int scratch_card_loading = 0x7f0805a7;

  public static final int scratch_card_new_year_style = 0x7f0805a8;

  public static final int scratch_card_patten = 0x7f0805a9;

  public static final int screen_light_selector = 0x7f0805aa;

  public static final int season_is_end_bg = 0x7f0805ab;

  public static final int season_is_running_bg = 0x7f0805ac;

  /**
   * selected_dot (0x7f0805ad), selection_band_overlay (0x7f0805b0) and selector_ names (from
   * 0x7f0805b1) sort by 'e' < 'i' < 'o' after "select". The three selected_dot variants are
   * consecutive.
   */
  public static final int selected_dot = 0x7f0805ad;

  public static final int selected_dot_blue = 0x7f0805ae;

  public static final int selected_dot_blue_lighter = 0x7f0805af;

  public static final int selection_band_overlay = 0x7f0805b0;

  public static final int selector_background_with_stroke_radius_12dp = 0x7f0805b1;

  public static final int selector_btn_gray_medium_and_blue_99 = 0x7f0805b2;

  public static final int selector_circle_checkbox_24 = 0x7f0805b3;

  public static final int selector_tab_chip_style = 0x7f0805b4;

  public static final int selector_tab_chip_style_explore = 0x7f0805b5;

  public static final int server = 0x7f0805b6;

  public static final int setting_bg = 0x7f0805b7;

  public static final int setting_icon_donation = 0x7f0805b8;

  public static final int setting_right_gray = 0x7f0805b9;

  /**
   * The shape_ group is the longest run after ic_. It spans 0x7f0805ba to shape_yellow_oval at
   * 0x7f08071e; 0x71e - 0x5ba = 356, so it holds 357 constants.
   */
  public static final int shape_ad_banner_never_show_button = 0x7f0805ba;

  public static final int shape_ad_web_btn = 0x7f0805bb;

  public static final int shape_barcode3_bottom = 0x7f0805bc;

  public static final int shape_barcode3_top = 0x7f0805bd;

  public static final int shape_barcode4 = 0x7f0805be;

  public static final int shape_barcode_setting_apply_bg = 0x7f0805bf;

  public static final int shape_bg_a_white_radius15 = 0x7f0805c0;

  public static final int shape_bg_black_20percent_radius99 = 0x7f0805c1;

  public static final int shape_bg_black_80_stroke_radius_8 = 0x7f0805c2;

  public static final int shape_bg_blue_radius16 = 0x7f0805c3;

  public static final int shape_bg_blue_radius99 = 0x7f0805c4;

  public static final int shape_bg_blue_stroke_radius8 = 0x7f0805c5;

  public static final int shape_bg_blue_stroke_radius_999 = 0x7f0805c6;

  public static final int shape_bg_blue_top_radius12 = 0x7f0805c7;

  public static final int shape_bg_blue_with_stroke_radius = 0x7f0805c8;

  public static final int shape_bg_carrier_transfer = 0x7f0805c9;

  public static final int shape_bg_carrier_type_radius10 = 0x7f0805ca;

  public static final int shape_bg_come_true_store_name = 0x7f0805cb;

  public static final int shape_bg_dark_blue_radius99 = 0x7f0805cc;

  public static final int shape_bg_disable_radius8 = 0x7f0805cd;

  public static final int shape_bg_et_gray = 0x7f0805ce;

  public static final int shape_bg_et_gray_error = 0x7f0805cf;

  public static final int shape_bg_finish_mission = 0x7f0805d0;

  public static final int shape_bg_gray20_radius99 = 0x7f0805d1;

  public static final int shape_bg_gray70_radius16 = 0x7f0805d2;

  /**
   * Radius numbers sort as text: radius10, 16, 23, 5, 50, 99, then radius_10, at 0x7f0805d3 to
   * 0x7f0805d9. radius99 precedes radius_10 because '9' (code 57) sorts before '_' (code 95).
   */
  public static final int shape_bg_gray_radius10 = 0x7f0805d3;

  public static final int shape_bg_gray_radius16 = 0x7f0805d4;

  public static final int shape_bg_gray_radius23 = 0x7f0805d5;

  public static final int shape_bg_gray_radius5 = 0x7f0805d6;

  public static final int shape_bg_gray_radius50 = 0x7f0805d7;

  public static final int shape_bg_gray_radius99 = 0x7f0805d8;

  public static final int shape_bg_gray_radius_10 = 0x7f0805d9;

  public static final int shape_bg_gray_stroke_radius10 = 0x7f0805da;

  public static final int shape_bg_gray_stroke_radius5 = 0x7f0805db;

  public static final int shape_bg_gray_stroke_radius8 = 0x7f0805dc;

  public static final int shape_bg_gray_top_radius20 = 0x7f0805dd;

  public static final int shape_bg_gray_with_bold_stroke_99 = 0x7f0805de;

  public static final int shape_bg_gray_with_white_stroke_radius99 = 0x7f0805df;

  public static final int shape_bg_green20_radius99 = 0x7f0805e0;

  public static final int shape_bg_green_radius99 = 0x7f0805e1;

  public static final int shape_bg_green_with_stroke_radius = 0x7f0805e2;

  public static final int shape_bg_light_blue_radius20 = 0x7f0805e3;

  public static final int shape_bg_light_blue_radius99 = 0x7f0805e4;

  public static final int shape_bg_light_blue_radius99_oval = 0x7f0805e5;

  public static final int shape_bg_light_gray_radius15 = 0x7f0805e6;

  public static final int shape_bg_light_green_radius99 = 0x7f0805e7;

  public static final int shape_bg_mask_radius10 = 0x7f0805e8;

  public static final int shape_bg_mask_white_radius10 = 0x7f0805e9;

  public static final int shape_bg_money_transfer = 0x7f0805ea;

  public static final int shape_bg_pink20_radius99 = 0x7f0805eb;

  public static final int shape_bg_prison = 0x7f0805ec;

  public static final int shape_bg_red_10_percent_radius99 = 0x7f0805ed;

  public static final int shape_bg_red_radius99 = 0x7f0805ee;

  public static final int shape_bg_red_with_stroke_radius23 = 0x7f0805ef;

  public static final int shape_bg_sky_blue_radius10 = 0x7f0805f0;

  public static final int shape_bg_sky_blue_radius23 = 0x7f0805f1;

  public static final int shape_bg_sky_blue_radius4 = 0x7f0805f2;

  public static final int shape_bg_sky_blue_radius6 = 0x7f0805f3;

  public static final int shape_bg_sky_blue_radius_8 = 0x7f0805f4;

  public static final int shape_bg_time_album = 0x7f0805f5;

  public static final int shape_bg_top_blue_radius10 = 0x7f0805f6;

  public static final int shape_bg_top_blue_radius16 = 0x7f0805f7;

  public static final int shape_bg_top_radius20 = 0x7f0805f8;

  public static final int shape_bg_transparent_with_gray_stroke_radius99 = 0x7f0805f9;

  public static final int shape_bg_unselected_radius99 = 0x7f0805fa;

  public static final int shape_bg_white20_radius99 = 0x7f0805fb;

  public static final int shape_bg_white80_radius8 = 0x7f0805fc;

  public static final int shape_bg_white_border_radius_8 = 0x7f0805fd;

  /**
   * The zero-padded radius09 (0x7f0805fe) sorts first, while radius8 (0x7f080603) sorts last after
   * radius20. Padding changes where a name falls in the run.
   */
  public static final int shape_bg_white_bottom_radius09 = 0x7f0805fe;

  public static final int shape_bg_white_bottom_radius10 = 0x7f0805ff;

  public static final int shape_bg_white_bottom_radius12 = 0x7f080600;

  public static final int shape_bg_white_bottom_radius16 = 0x7f080601;

  public static final int shape_bg_white_bottom_radius20 = 0x7f080602;

  public static final int shape_bg_white_bottom_radius8 = 0x7f080603;

  /**
   * radius100 (0x7f080605) falls between radius10 (0x7f080604) and radius12 (0x7f080606) because
   * '0' precedes '2' at the first differing character. The _alpha variants directly follow their
   * base radius.
   */
  public static final int shape_bg_white_radius10 = 0x7f080604;

  public static final int shape_bg_white_radius100 = 0x7f080605;

  public static final int shape_bg_white_radius12 = 0x7f080606;

  public static final int shape_bg_white_radius12_alpha80 = 0x7f080607;

  public static final int shape_bg_white_radius15 = 0x7f080608;

  public static final int shape_bg_white_radius16 = 0x7f080609;

  public static final int shape_bg_white_radius16_alpha_90 = 0x7f08060a;

  public static final int shape_bg_white_radius20 = 0x7f08060b;

  public static final int shape_bg_white_radius24 = 0x7f08060c;

  public static final int shape_bg_white_radius6 = 0x7f08060d;

  public static final int shape_bg_white_radius8 = 0x7f08060e;

  public static final int shape_bg_white_radius8_alpha10 = 0x7f08060f;

  public static final int shape_bg_white_radius8_alpha20 = 0x7f080610;

  public static final int shape_bg_white_radius99 = 0x7f080611;

  public static final int shape_bg_white_radius99_alpha_90 = 0x7f080612;

  public static final int shape_bg_white_stroke_radius10 = 0x7f080613;

  public static final int shape_bg_white_top_radius20 = 0x7f080614;

  public static final int shape_bg_white_top_radius8 = 0x7f080615;

  public static final int shape_black10_stroke_white_bg_radius_8 = 0x7f080616;

  public static final int shape_blue_bg_radius_24 = 0x7f080617;

  public static final int shape_blue_bg_radius_8dp = 0x7f080618;

  public static final int shape_blue_bg_radius_9dp = 0x7f080619;

  public static final int shape_blue_bg_top_radius_10 = 0x7f08061a;

  public static final int shape_blue_progress_bar = 0x7f08061b;

  public static final int shape_blue_stroke_1dp_radius4 = 0x7f08061c;

  public static final int shape_blue_stroke_light_blue_bg_radius_12dp = 0x7f08061d;

  public static final int shape_blue_stroke_radius4 = 0x7f08061e;

  public static final int shape_broadcast = 0x7f08061f;

  /**
   * Ten shape_btn_blue constants, 0x7f080620 to 0x7f080629. The bare name comes first, then _1,
   * _4, _5, _radius12, _radius_15, and the stroke variants.
   */
  public static final int shape_btn_blue = 0x7f080620;

  public static final int shape_btn_blue_1 = 0x7f080621;

  public static final int shape_btn_blue_4 = 0x7f080622;

  public static final int shape_btn_blue_5 = 0x7f080623;

  public static final int shape_btn_blue_radius12 = 0x7f080624;

  public static final int shape_btn_blue_radius_15 = 0x7f080625;

  public static final int shape_btn_blue_stroke = 0x7f080626;

  public static final int shape_btn_blue_stroke1 = 0x7f080627;

  public static final int shape_btn_blue_stroke_radius6 = 0x7f080628;

  public static final int shape_btn_blue_stroke_radius_20 = 0x7f080629;

  public static final int shape_btn_carrier_action = 0x7f08062a;

  public static final int shape_btn_coin_extend_blue = 0x7f08062b;

  public static final int shape_btn_fill_gray_radius4 = 0x7f08062c;

  public static final int shape_btn_fill_yellow_radius4 = 0x7f08062d;

  /**
   * shape_btn_gray_n = 0x7f08062e + n for n from 1 to 6, because the bare shape_btn_gray sits at
   * 0x7f08062e. For example, shape_btn_gray_6 = 0x7f080634.
   */
  public static final int shape_btn_gray = 0x7f08062e;

  public static final int shape_btn_gray_1 = 0x7f08062f;

  public static final int shape_btn_gray_2 = 0x7f080630;

  public static final int shape_btn_gray_3 = 0x7f080631;

  public static final int shape_btn_gray_4 = 0x7f080632;

  public static final int shape_btn_gray_5 = 0x7f080633;

  public static final int shape_btn_gray_6 = 0x7f080634;

  public static final int shape_btn_gray_stroke = 0x7f080635;

  public static final int shape_btn_gray_stroke_1 = 0x7f080636;

  public static final int shape_btn_green_stroke1 = 0x7f080637;

  public static final int shape_btn_hollow_gray_radius6 = 0x7f080638;

  public static final int shape_btn_mission_counter = 0x7f080639;

  public static final int shape_btn_red_radius_25 = 0x7f08063a;

  public static final int shape_btn_search = 0x7f08063b;

  public static final int shape_btn_search_gray = 0x7f08063c;

  public static final int shape_btn_single_blue = 0x7f08063d;

  public static final int shape_btn_single_blue_redius10 = 0x7f08063e;

  public static final int shape_btn_single_gray_redius10 = 0x7f08063f;

  public static final int shape_btn_single_green_redius10 = 0x7f080640;

  /**
   * Sizes sort as text: _20, _25, _4, _50, _8 take 0x7f080641 to 0x7f080645. A larger number can
   * therefore have a lower value.
   */
  public static final int shape_btn_sky_blue_20 = 0x7f080641;

  public static final int shape_btn_sky_blue_25 = 0x7f080642;

  public static final int shape_btn_sky_blue_4 = 0x7f080643;

  public static final int shape_btn_sky_blue_50 = 0x7f080644;

  public static final int shape_btn_sky_blue_8 = 0x7f080645;

  public static final int shape_btn_white = 0x7f080646;

  public static final int shape_btn_white_radius_blue_stroke = 0x7f080647;

  public static final int shape_cafe_lottery_list_bg = 0x7f080648;

  public static final int shape_card_carrier_type = 0x7f080649;

  public static final int shape_card_notice_blue_stroke = 0x7f08064a;

  public static final int shape_carrier_apply_policy = 0x7f08064b;

  public static final int shape_carrier_guide_screen_gradient_radius20 = 0x7f08064c;

  public static final int shape_carrier_type = 0x7f08064d;

  public static final int shape_carrier_unread_badge = 0x7f08064e;

  /**
   * Four shape_chip_ constants, 0x7f08064f to 0x7f080652. Each _explore variant directly follows
   * its base state by the prefix rule.
   */
  public static final int shape_chip_selected = 0x7f08064f;

  public static final int shape_chip_selected_explore = 0x7f080650;

  public static final int shape_chip_unselected = 0x7f080651;

  public static final int shape_chip_unselected_explore = 0x7f080652;

  public static final int shape_currency_yellow_background_radius_24 = 0x7f080653;

  public static final int shape_dark_blue_radius20 = 0x7f080654;

  public static final int shape_dark_blue_radius24 = 0x7f080655;

  public static final int shape_dark_blue_stroke_radius20 = 0x7f080656;

  public static final int shape_dark_gray_circle = 0x7f080657;

  public static final int shape_dark_gray_stroke_radius99 = 0x7f080658;

  public static final int shape_deep_blue_radius7 = 0x7f080659;

  /**
   * Thirteen shape_dialog_ constants, 0x7f08065a to 0x7f080666. shape_dialog_normal_title_bg_new
   * follows its base at 0x7f080661 for the same prefix reason.
   */
  public static final int shape_dialog_barcode_setting_encrypt = 0x7f08065a;

  public static final int shape_dialog_btn_level_up = 0x7f08065b;

  public static final int shape_dialog_clock_in_bg = 0x7f08065c;

  public static final int shape_dialog_description_open_box = 0x7f08065d;

  public static final int shape_dialog_monster_animation = 0x7f08065e;

  public static final int shape_dialog_monster_naming_bg = 0x7f08065f;

  public static final int shape_dialog_normal_title_bg = 0x7f080660;

  public static final int shape_dialog_normal_title_bg_new = 0x7f080661;

  public static final int shape_dialog_notify_box_bg = 0x7f080662;

  public static final int shape_dialog_open_box = 0x7f080663;

  public static final int shape_dialog_phone_barcode_notice = 0x7f080664;

  public static final int shape_dialog_pincode_bg = 0x7f080665;

  public static final int shape_dialog_progress_text = 0x7f080666;

  /**
   * Seven shape_explore_ constants, 0x7f080667 to 0x7f08066d. The three keep_toast states sort
   * error, off, on.
   */
  public static final int shape_explore_keep_toast_error = 0x7f080667;

  public static final int shape_explore_keep_toast_off = 0x7f080668;

  public static final int shape_explore_keep_toast_on = 0x7f080669;

  public static final int shape_explore_placeholder = 0x7f08066a;

  public static final int shape_explore_tab_unread_badge = 0x7f08066b;

  public static final int shape_explore_theme_badge_dot = 0x7f08066c;

  public static final int shape_explore_unselected_indicator = 0x7f08066d;

  public static final int shape_feed_inv_detail_tag = 0x7f08066e;

  public static final int shape_feedback_bg = 0x7f08066f;

  public static final int shape_gradient_bg_orange = 0x7f080670;

  public static final int shape_gray_bg_radius_24 = 0x7f080671;

  public static final int shape_gray_inv_period_radius_25 = 0x7f080672;

  public static final int shape_gray_line_white_board = 0x7f080673;

  public static final int shape_gray_shimmer = 0x7f080674;

  public static final int shape_gray_shimmer_square = 0x7f080675;

  public static final int shape_gray_stroke_radius99 = 0x7f080676;

  public static final int shape_gray_stroke_radius_12dp = 0x7f080677;

  public static final int shape_gray_stroke_solid_with_radius = 0x7f080678;

  public static final int shape_gray_stroke_solid_with_radius_4dp = 0x7f080679;

  public static final int shape_gray_stroke_white_solid_radius = 0x7f08067a;

  public static final int shape_gray_stroke_white_solid_with_radius_4dp = 0x7f08067b;

  public static final int shape_gray_with_stroke_radius8 = 0x7f08067c;

  public static final int shape_green_background_20_radius = 0x7f08067d;

  public static final int shape_green_stroke_light_green_bg_radius_12dp = 0x7f08067e;

  public static final int shape_grey_background_with_stroke_radius_8dp = 0x7f08067f;

  public static final int shape_grey_btn_grey_stroke_radius_6dp = 0x7f080680;

  public static final int shape_grey_opacity_30_bg_radius_6dp = 0x7f080681;

  public static final int shape_guess_bg = 0x7f080682;

  public static final int shape_guess_btn_bg = 0x7f080683;

  public static final int shape_guess_people_bg = 0x7f080684;

  public static final int shape_guess_record_button_bg = 0x7f080685;

  public static final int shape_half_ellipse_gradient_black = 0x7f080686;

  public static final int shape_hand_invoice_tag_bg = 0x7f080687;

  public static final int shape_home_scan_type_bg = 0x7f080688;

  public static final int shape_home_scan_type_selected_bg = 0x7f080689;

  public static final int shape_inv_report_lottery_result = 0x7f08068a;

  public static final int shape_invoice_accumulation_head_count_bg = 0x7f08068b;

  public static final int shape_invoice_head_limit_bg = 0x7f08068c;

  public static final int shape_invoice_report_bottom_bg = 0x7f08068d;

  public static final int shape_invoice_report_content = 0x7f08068e;

  public static final int shape_item_carrier_name = 0x7f08068f;

  public static final int shape_item_invoice_carrier = 0x7f080690;

  public static final int shape_item_monster_guess_description4_bg = 0x7f080691;

  public static final int shape_item_monster_story = 0x7f080692;

  public static final int shape_item_monster_story_books = 0x7f080693;

  public static final int shape_item_monster_story_cover = 0x7f080694;

  public static final int shape_item_of_invoice_list_date = 0x7f080695;

  public static final int shape_item_slave_day_bg = 0x7f080696;

  public static final int shape_level_bg = 0x7f080697;

  public static final int shape_light_blue_radius12 = 0x7f080698;

  public static final int shape_light_gray_circle = 0x7f080699;

  public static final int shape_light_gray_oval = 0x7f08069a;

  public static final int shape_light_gray_stroke_radius_4 = 0x7f08069b;

  public static final int shape_light_gray_stroke_with_radius_22dp = 0x7f08069c;

  public static final int shape_light_grey_radius_10 = 0x7f08069d;

  public static final int shape_light_grey_solid_grey_stroke_radius_6dp = 0x7f08069e;

  public static final int shape_light_pink_radius12 = 0x7f08069f;

  public static final int shape_light_yellow_radius12 = 0x7f0806a0;

  public static final int shape_line_gray = 0x7f0806a1;

  public static final int shape_line_green_long = 0x7f0806a2;

  public static final int shape_line_green_short = 0x7f0806a3;

  public static final int shape_line_store_tag_bg = 0x7f0806a4;

  public static final int shape_login_facebook_bg = 0x7f0806a5;

  public static final int shape_login_google_bg = 0x7f0806a6;

  public static final int shape_lottery_banner_blue_bg_foot = 0x7f0806a7;

  public static final int shape_lottery_banner_blue_bg_head = 0x7f0806a8;

  public static final int shape_lottery_banner_content_bg = 0x7f0806a9;

  public static final int shape_lottery_fail_bg = 0x7f0806aa;

  public static final int shape_lottery_list_bg = 0x7f0806ab;

  public static final int shape_lottery_list_count_bg = 0x7f0806ac;

  public static final int shape_lottery_list_time_bg = 0x7f0806ad;

  public static final int shape_magic_fruit_count_cornor_bg = 0x7f0806ae;

  public static final int shape_mask_skin_change = 0x7f0806af;

  public static final int shape_membership_badge_progress = 0x7f0806b0;

  public static final int shape_membership_progress_background = 0x7f0806b1;

  public static final int shape_membership_progress_bar = 0x7f0806b2;

  public static final int shape_memory_piece_progress_bg = 0x7f0806b3;

  public static final int shape_mission_detail_button = 0x7f0806b4;

  /**
   * Twenty-nine shape_monster_ constants, 0x7f0806b5 to 0x7f0806d1. The ten guess-related names
   * form one consecutive run inside it, from 0x7f0806bc to 0x7f0806c3.
   */
  public static final int shape_monster_carrier_data_level_bg = 0x7f0806b5;

  public static final int shape_monster_carrier_data_library_bg = 0x7f0806b6;

  public static final int shape_monster_coin = 0x7f0806b7;

  public static final int shape_monster_description = 0x7f0806b8;

  public static final int shape_monster_description_white = 0x7f0806b9;

  public static final int shape_monster_exp_progress_bar = 0x7f0806ba;

  public static final int shape_monster_gift_cornor = 0x7f0806bb;

  public static final int shape_monster_guess_content_back = 0x7f0806bc;

  public static final int shape_monster_guess_content_button = 0x7f0806bd;

  public static final int shape_monster_guess_content_expired_bg = 0x7f0806be;

  public static final int shape_monster_guess_content_note_bg = 0x7f0806bf;

  public static final int shape_monster_guess_content_title_bar_bg = 0x7f0806c0;

  public static final int shape_monster_guess_content_title_bg = 0x7f0806c1;

  public static final int shape_monster_guess_dialog_content_bg = 0x7f0806c2;

  public static final int shape_monster_guess_dialog_title_bg = 0x7f0806c3;

  public static final int shape_monster_list_card_play_bg = 0x7f0806c4;

  public static final int shape_monster_list_item_bg = 0x7f0806c5;

  public static final int shape_monster_list_tabel_bg = 0x7f0806c6;

  public static final int shape_monster_memory_card_bg = 0x7f0806c7;

  public static final int shape_monster_mission_description = 0x7f0806c8;

  public static final int shape_monster_movie_ad_bg = 0x7f0806c9;

  public static final int shape_monster_movie_start = 0x7f0806ca;

  public static final int shape_monster_name = 0x7f0806cb;

  public static final int shape_monster_progress_text_view_bottom = 0x7f0806cc;

  public static final int shape_monster_progress_text_view_top = 0x7f0806cd;

  public static final int shape_monster_red_cornor = 0x7f0806ce;

  public static final int shape_monster_slave_anim_go_bg = 0x7f0806cf;

  public static final int shape_monster_slave_days = 0x7f0806d0;

  public static final int shape_monster_slave_description = 0x7f0806d1;

  public static final int shape_more_v2_menu_section_bg = 0x7f0806d2;

  public static final int shape_my_card_progress_bar = 0x7f0806d3;

  public static final int shape_my_cards_blue = 0x7f0806d4;

  public static final int shape_my_page_button_shadow = 0x7f0806d5;

  public static final int shape_my_page_cover = 0x7f0806d6;

  public static final int shape_my_progress_bar = 0x7f0806d7;

  public static final int shape_my_scientific_name_bg = 0x7f0806d8;

  public static final int shape_my_shadow = 0x7f0806d9;

  public static final int shape_niq_step_badge = 0x7f0806da;

  public static final int shape_phone_barcode2_donate_bg = 0x7f0806db;

  public static final int shape_phone_barcode_carrier_empty_bg = 0x7f0806dc;

  public static final int shape_phone_barcode_tab_bg = 0x7f0806dd;

  public static final int shape_phone_barcode_tab_selected_bg = 0x7f0806de;

  public static final int shape_point_gray = 0x7f0806df;

  public static final int shape_point_gray_1 = 0x7f0806e0;

  public static final int shape_progress_bar = 0x7f0806e1;

  public static final int shape_question_send_bg = 0x7f0806e2;

  public static final int shape_quiz_progress_background = 0x7f0806e3;

  public static final int shape_quiz_progress_color = 0x7f0806e4;

  /**
   * Six shape_register_ constants, 0x7f0806e5 to 0x7f0806ea: button_off, then five input_ states
   * in letter order.
   */
  public static final int shape_register_button_off = 0x7f0806e5;

  public static final int shape_register_input_bg_normal = 0x7f0806e6;

  public static final int shape_register_input_disabled = 0x7f0806e7;

  public static final int shape_register_input_error = 0x7f0806e8;

  public static final int shape_register_input_focused = 0x7f0806e9;

  public static final int shape_register_input_mode = 0x7f0806ea;

  public static final int shape_scan_result = 0x7f0806eb;

  public static final int shape_select_mission_button = 0x7f0806ec;

  public static final int shape_sky_line_board_6 = 0x7f0806ed;

  public static final int shape_slave_list_button_bg = 0x7f0806ee;

  public static final int shape_slave_list_button_disable_bg = 0x7f0806ef;

  public static final int shape_slave_list_income_bg = 0x7f0806f0;

  public static final int shape_slave_share_code_bg = 0x7f0806f1;

  public static final int shape_store_coin_detail_bg = 0x7f0806f2;

  public static final int shape_store_product_bg = 0x7f0806f3;

  public static final int shape_store_product_mark_blue = 0x7f0806f4;

  public static final int shape_store_product_mark_purple_blue = 0x7f0806f5;

  public static final int shape_store_product_mark_red = 0x7f0806f6;

  /**
   * There are no tags 3 or 4, so shape_store_product_tag_5 is 0x7f0806f9, one above tag_2 at
   * 0x7f0806f8. Code must not compute a tag id from its number.
   */
  public static final int shape_store_product_tag_1 = 0x7f0806f7;

  public static final int shape_store_product_tag_2 = 0x7f0806f8;

  public static final int shape_store_product_tag_5 = 0x7f0806f9;

  public static final int shape_store_push_tag = 0x7f0806fa;

  public static final int shape_store_title_text = 0x7f0806fb;

  public static final int shape_stroke_select_radius10 = 0x7f0806fc;

  public static final int shape_tab_indicator_with_radius = 0x7f0806fd;

  public static final int shape_tab_item_monster_guess = 0x7f0806fe;

  public static final int shape_tag_bg = 0x7f0806ff;

  public static final int shape_tag_line_bg = 0x7f080700;

  public static final int shape_transparent_bg_with_blue_stroke_radius_6dp = 0x7f080701;

  public static final int shape_transparent_gray_solid_radius_8dp = 0x7f080702;

  public static final int shape_tv_monster_guess_content_record_bg = 0x7f080703;

  public static final int shape_verify_code_button_bg = 0x7f080704;

  public static final int shape_voucher_detail_button = 0x7f080705;

  public static final int shape_voucher_list_tab = 0x7f080706;

  public static final int shape_white90_bg_black10_stroke_radius_20 = 0x7f080707;

  public static final int shape_white90_bg_radius_20 = 0x7f080708;

  public static final int shape_white_50_circle = 0x7f080709;

  public static final int shape_white_bg_blue_stroke_radius_24 = 0x7f08070a;

  public static final int shape_white_bg_grey_stroke_radius_100 = 0x7f08070b;

  public static final int shape_white_bg_light_grey_stroke_radius_10dp = 0x7f08070c;

  public static final int shape_white_bg_radius_15_opacity_60 = 0x7f08070d;

  public static final int shape_white_bg_radius_24_opacity_60 = 0x7f08070e;

  public static final int shape_white_bg_radius_4dp = 0x7f08070f;

  public static final int shape_white_bg_radius_8dp = 0x7f080710;

  public static final int shape_white_bg_top_corner_radius_16dp = 0x7f080711;

  public static final int shape_white_bg_top_corner_radius_8dp = 0x7f080712;

  public static final int shape_white_bg_with_blue_stroke_radius_4dp = 0x7f080713;

  public static final int shape_white_bg_with_blue_stroke_radius_8dp = 0x7f080714;

  public static final int shape_white_bg_with_border_radius_8dp = 0x7f080715;

  public static final int shape_white_btn_grey_stroke_radius_20dp = 0x7f080716;

  public static final int shape_white_oval = 0x7f080717;

  public static final int shape_white_stroke_radius99 = 0x7f080718;

  public static final int shape_white_with_blue_border_radius_16 = 0x7f080719;

  public static final int shape_white_with_stroke_radius6 = 0x7f08071a;

  public static final int shape_widget_carrier_item_bg = 0x7f08071b;

  public static final int shape_widget_content = 0x7f08071c;

  public static final int shape_widget_status_content = 0x7f08071d;

  public static final int shape_yellow_oval = 0x7f08071e;

  /**
   * Three share_ constants, 0x7f08071f to 0x7f080721, in letter order. They are separate from the
   * shape_login_ backgrounds at 0x7f0806a5 and 0x7f0806a6.
   */
  public static final int share_facebook = 0x7f08071f;

  public static final int share_instagram = 0x7f080720;

  public static final int share_line = 0x7f080721;

  public static final int smsp_logo = 0x7f080722;

  public static final int smsp_transparent_color = 0x7f080723;

  public static final int soon = 0x7f080724;

  public static final int sound_switch = 0x7f080725;

  public static final int sound_switch_off = 0x7f080726;

  public static final int speak = 0x7f080727;

  /**
   * Five spinner_ constants, 0x7f080728 to 0x7f08072c, ordered background, default, disabled,
   * focused, pressed.
   */
  public static final int spinner_background_holo_light = 0x7f080728;

  public static final int spinner_default_holo_light = 0x7f080729;

  public static final int spinner_disabled_holo_light = 0x7f08072a;

  public static final int spinner_focused_holo_light = 0x7f08072b;

  public static final int spinner_pressed_holo_light = 0x7f08072c;

  public static final int splash = 0x7f08072d;

  /**
   * star, star_icon, star_off and star_on take 0x7f08072e to 0x7f080731. The bare name and _icon
   * lead, and off precedes on.
   */
  public static final int star = 0x7f08072e;

  public static final int star_icon = 0x7f08072f;

  public static final int star_off = 0x7f080730;

  public static final int star_on = 0x7f080731;

  public static final int step2_pic1 = 0x7f080732;

  public static final int step3_check = 0x7f080733;

  public static final int step3_facebook = 0x7f080734;

  public static final int step3_google = 0x7f080735;

  public static final int store_comment = 0x7f080736;

  public static final int store_icon_copy = 0x7f080737;

  public static final int store_icon_mall_faq = 0x7f080738;

  public static final int store_icon_redeem_log = 0x7f080739;

  public static final int store_icon_winning_announce = 0x7f08073a;

  public static final int store_info = 0x7f08073b;

  public static final int store_info_2 = 0x7f08073c;

  public static final int store_info_blue = 0x7f08073d;

  public static final int store_info_red = 0x7f08073e;

  public static final int store_ntd_m = 0x7f08073f;

  public static final int store_ntd_s = 0x7f080740;

  public static final int stylewidget_android_new_back_0 = 0x7f080741;

  public static final int stylewidget_android_new_front_0 = 0x7f080742;

  public static final int switch_sound_selector = 0x7f080743;

  /**
   * tab_ names sort before tabbar_ because '_' (code 95) precedes 'b' (code 98). The four tab_
   * constants end at 0x7f080747 and tabbar_home_off follows at 0x7f080748.
   */
  public static final int tab_indicator_blue = 0x7f080744;

  public static final int tab_selector = 0x7f080745;

  public static final int tab_selector_blue = 0x7f080746;

  public static final int tab_selector_blue_lighter = 0x7f080747;

  /**
   * The tabbar_ group holds 30 constants, 0x7f080748 to 0x7f080765; 0x765 - 0x748 = 29, plus one.
   * Each state name is followed at once by its _png twin, so for those pairs the _png value is the
   * base plus one.
   */
  public static final int tabbar_home_off = 0x7f080748;

  public static final int tabbar_home_off_png = 0x7f080749;

  public static final int tabbar_home_on = 0x7f08074a;

  public static final int tabbar_home_on_png = 0x7f08074b;

  public static final int tabbar_invoice_disable = 0x7f08074c;

  public static final int tabbar_invoice_disable_png = 0x7f08074d;

  public static final int tabbar_invoice_n = 0x7f08074e;

  public static final int tabbar_invoice_n_png = 0x7f08074f;

  public static final int tabbar_invoice_s = 0x7f080750;

  public static final int tabbar_invoice_s_png = 0x7f080751;

  public static final int tabbar_more_n = 0x7f080752;

  public static final int tabbar_more_n_png = 0x7f080753;

  public static final int tabbar_more_s = 0x7f080754;

  public static final int tabbar_more_s_png = 0x7f080755;

  public static final int tabbar_store_disable = 0x7f080756;

  public static final int tabbar_store_disable_png = 0x7f080757;

  public static final int tabbar_store_n = 0x7f080758;

  public static final int tabbar_store_n_png = 0x7f080759;

  public static final int tabbar_store_s = 0x7f08075a;

  public static final int tabbar_store_s_png = 0x7f08075b;

  public static final int tabbar_task_disable = 0x7f08075c;

  public static final int tabbar_task_disable_png = 0x7f08075d;

  public static final int tabbar_task_n = 0x7f08075e;

  public static final int tabbar_task_n_png = 0x7f08075f;

  /**
   * tabbar_task_n_unread (0x7f080760) comes after tabbar_task_n_png (0x7f08075f) because 'u'
   * follows 'p'. Its own _png twin is next at 0x7f080761.
   */
  public static final int tabbar_task_n_unread = 0x7f080760;

  public static final int tabbar_task_n_unread_png = 0x7f080761;

  public static final int tabbar_task_s = 0x7f080762;

  public static final int tabbar_task_s_png = 0x7f080763;

  public static final int tabbar_task_s_unread = 0x7f080764;

  public static final int tabbar_task_s_unread_png = 0x7f080765;

  public static final int task_b_icon1 = 0x7f080766;

  public static final int task_b_icon2 = 0x7f080767;

  public static final int test_level_drawable = 0x7f080768;

  /**
   * Five textfield_ constants, 0x7f080769 to 0x7f08076d. textfield_disabled_focused precedes
   * textfield_disabled by the prefix comparison of "_f" against "_h".
   */
  public static final int textfield_activated_holo_light = 0x7f080769;

  public static final int textfield_default_holo_light = 0x7f08076a;

  public static final int textfield_disabled_focused_holo_light = 0x7f08076b;

  public static final int textfield_disabled_holo_light = 0x7f08076c;

  public static final int textfield_focused_holo_light = 0x7f08076d;

  /**
   * thumb_off (0x7f08076e) and thumb_on (0x7f08076f) again follow off-before-on.
   */
  public static final int thumb_off = 0x7f08076e;

  public static final int thumb_on = 0x7f08076f;

  public static final int tooltip_frame_dark = 0x7f080770;

  public static final int tooltip_frame_light = 0x7f080771;

  /**
   * Nineteen ucrop_ constants, 0x7f080772 to 0x7f080784. Each _unselected icon directly follows
   * its selected base, for example ucrop_ic_crop (0x7f080774) and ucrop_ic_crop_unselected
   * (0x7f080775).
   */
  public static final int ucrop_crop = 0x7f080772;

  public static final int ucrop_ic_angle = 0x7f080773;

  public static final int ucrop_ic_crop = 0x7f080774;

  public static final int ucrop_ic_crop_unselected = 0x7f080775;

  public static final int ucrop_ic_cross = 0x7f080776;

  public static final int ucrop_ic_done = 0x7f080777;

  public static final int ucrop_ic_next = 0x7f080778;

  public static final int ucrop_ic_reset = 0x7f080779;

  public static final int ucrop_ic_rotate = 0x7f08077a;

  public static final int ucrop_ic_rotate_unselected = 0x7f08077b;

  public static final int ucrop_ic_scale = 0x7f08077c;

  public static final int ucrop_ic_scale_unselected = 0x7f08077d;

  public static final int ucrop_rotate = 0x7f08077e;

  public static final int ucrop_scale = 0x7f08077f;

  public static final int ucrop_shadow_upside = 0x7f080780;

  public static final int ucrop_vector_ic_crop = 0x7f080781;

  public static final int ucrop_vector_loader = 0x7f080782;

  public static final int ucrop_vector_loader_animated = 0x7f080783;

  public static final int ucrop_wrapper_controls_shape = 0x7f080784;

  public static final int up_btn = 0x7f080785;

  public static final int vehicle_refresh_1 = 0x7f080786;

  public static final int vehicle_refresh_2 = 0x7f080787;

  public static final int verify_code_visible_selector = 0x7f080788;

  public static final int vertical_progress_bar = 0x7f080789;

  public static final int voucher_s = 0x7f08078a;

  public static final int white_radius = 0x7f08078b;

  public static final int widget_phone_barcode_preview = 0x7f08078c;

  /**
   * win_the_prize (0x7f08078d) and win_the_prize_cloud (0x7f08078e) precede winning_bg because '_'
   * (code 95) sorts before 'n' (code 110).
   */
  public static final int win_the_prize = 0x7f08078d;

  public static final int win_the_prize_cloud = 0x7f08078e;

  /**
   * Highest value, 0x7f08078f. With the first at 0x7f080057, the count is 0x78f - 0x57 + 1 = 1935
   * - 87 + 1 = 1849, one per declared field with no gap. The sign bit is clear, so signed
   * comparisons order these values as they are written.
   */
  public static final int winning_bg = 0x7f08078f;

  /**
   * This is the only constructor, and it is private and empty, so no code outside the class can
   * instantiate it. Nothing inside the class creates an instance either, so the constants are only
   * reachable statically.
   */
  private R$drawable() {}
}
