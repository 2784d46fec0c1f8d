/*
 * Holds a flat table of named int constants that code in this package reads to refer to
 * identifiers by name instead of by raw number. There are no methods, no mutable state and no call
 * order to respect; callers only read the static fields. The 413 names run in ASCII order, so
 * uppercase letters sort before the underscore and the underscore sorts before lowercase letters.
 * The values rise by exactly one from each field to the next, from 0x7f09016b at the top to
 * 0x7f090307 at the bottom, so no two fields share a value.
 */
package galdenia.mtel.loyalty;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one, but
 * an instance would carry no state and every use goes through the static fields. The dollar sign
 * is an ordinary identifier character in Java, so source code must spell this type exactly as
 * R$id. A new field that follows the table's pattern keeps two properties that are easy to check
 * by eye: its name sorts into place in ASCII order, and its value is one above the field before
 * it, so a skipped or doubled value stands out.
 */
public final class R$id {
  /**
   * First and smallest value in the table. Each later field equals this value plus its zero-based
   * position. For example, cl1 is the fiftieth field, so its value is 0x7f09016b + 49 =
   * 0x7f09019c, which matches its declaration.
   */
  public static final int carrierApplyRegisterFragment2 = 0x7f09016b;

  public static final int carrierApplyRegisterIntroFragment = 0x7f09016c;

  public static final int carrierApplySendCodeFragment = 0x7f09016d;

  public static final int carrierApplyTransferFragment = 0x7f09016e;

  public static final int carrierGuideIntroFragment = 0x7f09016f;

  public static final int carrierGuideResultFragment = 0x7f090170;

  public static final int carrierGuideStep1Fragment = 0x7f090171;

  public static final int carrierGuideStep2Fragment = 0x7f090172;

  /**
   * The camel-case carrier names above sort ahead of this snake_case group because uppercase 'A'
   * (0x41) comes before '_' (0x5f) in ASCII. The whole table follows that byte order rather than a
   * case-insensitive one.
   */
  public static final int carrier_apply_login_graph = 0x7f090173;

  public static final int carrier_apply_nav_container = 0x7f090174;

  public static final int carrier_apply_nav_graph = 0x7f090175;

  public static final int carrier_apply_register_graph = 0x7f090176;

  public static final int carrier_apply_send_code_graph = 0x7f090177;

  public static final int carrier_card_loading = 0x7f090178;

  public static final int carrier_cards_dialog_loading = 0x7f090179;

  public static final int carrier_guide_nav_container = 0x7f09017a;

  public static final int carrier_guide_nav_graph = 0x7f09017b;

  /**
   * Sorts after every carrier-prefixed name because its fifth character 'y' follows 'i'. Its
   * value, 0x7f09017c, is one above carrier_guide_nav_graph at 0x7f09017b.
   */
  public static final int carryVelocity = 0x7f09017c;

  public static final int cb_carrier_apply_policy = 0x7f09017d;

  public static final int cb_do_not_show_again = 0x7f09017e;

  public static final int cb_reason_1 = 0x7f09017f;

  public static final int cb_reason_2 = 0x7f090180;

  public static final int cb_reason_3 = 0x7f090181;

  public static final int cb_reason_other = 0x7f090182;

  public static final int cb_screen_light_switch = 0x7f090183;

  public static final int cb_switch_sound = 0x7f090184;

  public static final int cb_verify_code = 0x7f090185;

  public static final int cb_verify_code_again = 0x7f090186;

  public static final int center = 0x7f090187;

  public static final int centerCrop = 0x7f090188;

  public static final int centerInside = 0x7f090189;

  public static final int center_horizontal = 0x7f09018a;

  public static final int center_vertical = 0x7f09018b;

  public static final int center_view = 0x7f09018c;

  public static final int chain = 0x7f09018d;

  public static final int chains = 0x7f09018e;

  public static final int chb_policy = 0x7f09018f;

  public static final int checkbox = 0x7f090190;

  public static final int checked = 0x7f090191;

  public static final int chronometer = 0x7f090192;

  public static final int ci_card_indicator = 0x7f090193;

  public static final int circle = 0x7f090194;

  public static final int circle_center = 0x7f090195;

  public static final int civ_bluetooth_clock_in_image = 0x7f090196;

  public static final int civ_bluetooth_redeem_image = 0x7f090197;

  public static final int civ_memory_card = 0x7f090198;

  public static final int civ_monster_day = 0x7f090199;

  public static final int civ_monster_guess = 0x7f09019a;

  public static final int civ_monster_story = 0x7f09019b;

  /**
   * cl1, cl2 and cl3 come before the clXxx camel-case names because the digit '1' (0x31) comes
   * before every uppercase letter in ASCII. Their three values are consecutive, from 0x7f09019c to
   * 0x7f09019e.
   */
  public static final int cl1 = 0x7f09019c;

  public static final int cl2 = 0x7f09019d;

  public static final int cl3 = 0x7f09019e;

  public static final int clBoard1 = 0x7f09019f;

  public static final int clBoard2 = 0x7f0901a0;

  /**
   * clBottom and the later cl_bottom are separate constants with different values, 0x7f0901a1 and
   * 0x7f0901b9. Using one where the other is meant still compiles but names a different
   * identifier, because neither is an alias of the other.
   */
  public static final int clBottom = 0x7f0901a1;

  public static final int clCard = 0x7f0901a2;

  public static final int clCarrierButton = 0x7f0901a3;

  public static final int clExpend = 0x7f0901a4;

  public static final int clGuildLayout = 0x7f0901a5;

  public static final int clMain = 0x7f0901a6;

  public static final int clShareLayout = 0x7f0901a7;

  public static final int clShareLose = 0x7f0901a8;

  public static final int clShareWin = 0x7f0901a9;

  public static final int clTop = 0x7f0901aa;

  public static final int clUnlock = 0x7f0901ab;

  public static final int clUse = 0x7f0901ac;

  /**
   * The snake_case cl_ names begin here, after every clXxx name, because '_' (0x5f) sorts after
   * all uppercase letters. This group runs to cl_widget_skin_select at 0x7f09026c.
   */
  public static final int cl_action = 0x7f0901ad;

  public static final int cl_add_donate_view = 0x7f0901ae;

  public static final int cl_add_new_carrier_card = 0x7f0901af;

  public static final int cl_app_share = 0x7f0901b0;

  public static final int cl_background_switch = 0x7f0901b1;

  public static final int cl_banner = 0x7f0901b2;

  public static final int cl_barcode = 0x7f0901b3;

  public static final int cl_barcodeView = 0x7f0901b4;

  public static final int cl_bind_account_option_no = 0x7f0901b5;

  public static final int cl_bind_account_option_yes = 0x7f0901b6;

  public static final int cl_birthday_row = 0x7f0901b7;

  public static final int cl_blessing_card = 0x7f0901b8;

  public static final int cl_bottom = 0x7f0901b9;

  public static final int cl_button = 0x7f0901ba;

  public static final int cl_buy_with_coin = 0x7f0901bb;

  public static final int cl_buy_with_money = 0x7f0901bc;

  public static final int cl_camera_sample = 0x7f0901bd;

  public static final int cl_card_container = 0x7f0901be;

  public static final int cl_card_list_container = 0x7f0901bf;

  public static final int cl_carrier = 0x7f0901c0;

  public static final int cl_carrier_apply_policy = 0x7f0901c1;

  public static final int cl_carrier_card = 0x7f0901c2;

  public static final int cl_carrier_cards_dialog = 0x7f0901c3;

  public static final int cl_carrier_faq = 0x7f0901c4;

  public static final int cl_carrier_info = 0x7f0901c5;

  public static final int cl_chest_item_background = 0x7f0901c6;

  public static final int cl_coin = 0x7f0901c7;

  public static final int cl_container = 0x7f0901c8;

  public static final int cl_container_bottom = 0x7f0901c9;

  public static final int cl_container_period_control = 0x7f0901ca;

  public static final int cl_container_top = 0x7f0901cb;

  /**
   * Because these values are compile-time constants, javac copies the number into every class that
   * reads the field. Changing a value here affects only classes compiled afterwards, and a class
   * compiled earlier keeps the old number until it is rebuilt.
   */
  public static final int cl_content = 0x7f0901cc;

  public static final int cl_custom_carrier = 0x7f0901cd;

  public static final int cl_custom_toolbar = 0x7f0901ce;

  public static final int cl_dialog_monster_gift = 0x7f0901cf;

  public static final int cl_divider = 0x7f0901d0;

  public static final int cl_donate_name_view = 0x7f0901d1;

  public static final int cl_edit_card = 0x7f0901d2;

  public static final int cl_egg_view = 0x7f0901d3;

  public static final int cl_egg_voucher = 0x7f0901d4;

  public static final int cl_email_row = 0x7f0901d5;

  public static final int cl_empty_story_list = 0x7f0901d6;

  public static final int cl_entry_layout = 0x7f0901d7;

  public static final int cl_exp_name_layout = 0x7f0901d8;

  public static final int cl_explore_head = 0x7f0901d9;

  public static final int cl_feed_inv = 0x7f0901da;

  public static final int cl_feed_inv_coin_info = 0x7f0901db;

  public static final int cl_feed_inv_lower_times = 0x7f0901dc;

  public static final int cl_feed_inv_result_info = 0x7f0901dd;

  public static final int cl_feed_inv_total = 0x7f0901de;

  public static final int cl_feed_no_inv_info = 0x7f0901df;

  public static final int cl_feedable = 0x7f0901e0;

  public static final int cl_game_finish_content = 0x7f0901e1;

  public static final int cl_game_recognize = 0x7f0901e2;

  public static final int cl_gender_header = 0x7f0901e3;

  public static final int cl_gender_row = 0x7f0901e4;

  public static final int cl_gift_row = 0x7f0901e5;

  public static final int cl_goodies_news = 0x7f0901e6;

  public static final int cl_hand_input_invoice = 0x7f0901e7;

  public static final int cl_has_item = 0x7f0901e8;

  public static final int cl_header = 0x7f0901e9;

  public static final int cl_input = 0x7f0901ea;

  public static final int cl_input_layout = 0x7f0901eb;

  public static final int cl_intro_layout = 0x7f0901ec;

  public static final int cl_inv_date_picker = 0x7f0901ed;

  public static final int cl_inv_num_input = 0x7f0901ee;

  /**
   * cl_inv_open_lose and cl_inv_open_win hold the adjacent values 0x7f0901ef and 0x7f0901f0. Like
   * clShareLose and clShareWin above, they are distinct fields, so code that picks one of a pair
   * by a condition must name each field explicitly.
   */
  public static final int cl_inv_open_lose = 0x7f0901ef;

  public static final int cl_inv_open_win = 0x7f0901f0;

  public static final int cl_inv_open_winning_cta = 0x7f0901f1;

  public static final int cl_inv_open_winning_report = 0x7f0901f2;

  public static final int cl_inv_verifying = 0x7f0901f3;

  public static final int cl_invite_code_region = 0x7f0901f4;

  public static final int cl_invoice_list_head = 0x7f0901f5;

  public static final int cl_invoice_period = 0x7f0901f6;

  public static final int cl_invoice_win_prize = 0x7f0901f7;

  public static final int cl_item_card_activated_pic = 0x7f0901f8;

  public static final int cl_item_card_activated_root = 0x7f0901f9;

  public static final int cl_item_card_expired_pic = 0x7f0901fa;

  public static final int cl_item_card_selling_pic = 0x7f0901fb;

  public static final int cl_item_card_selling_root = 0x7f0901fc;

  public static final int cl_leezen_inv = 0x7f0901fd;

  public static final int cl_leezen_money = 0x7f0901fe;

  public static final int cl_level_up = 0x7f0901ff;

  public static final int cl_level_up_share = 0x7f090200;

  public static final int cl_limit = 0x7f090201;

  public static final int cl_loading = 0x7f090202;

  public static final int cl_lock_view = 0x7f090203;

  public static final int cl_lottery_animation = 0x7f090204;

  public static final int cl_lottery_banner_foot = 0x7f090205;

  public static final int cl_lottery_banner_head = 0x7f090206;

  public static final int cl_magic_fruit = 0x7f090207;

  public static final int cl_main_content = 0x7f090208;

  public static final int cl_max_grade_content = 0x7f090209;

  public static final int cl_member_avatar = 0x7f09020a;

  public static final int cl_middle = 0x7f09020b;

  public static final int cl_mission_record_error = 0x7f09020c;

  public static final int cl_mission_youtube_ok = 0x7f09020d;

  public static final int cl_money_transfer_entry = 0x7f09020e;

  public static final int cl_monster_background = 0x7f09020f;

  public static final int cl_monster_center_day = 0x7f090210;

  public static final int cl_monster_center_illustration = 0x7f090211;

  public static final int cl_monster_center_shadow = 0x7f090212;

  public static final int cl_monster_center_switch = 0x7f090213;

  public static final int cl_monster_egg_content = 0x7f090214;

  public static final int cl_monster_function = 0x7f090215;

  public static final int cl_monster_level = 0x7f090216;

  public static final int cl_monster_obtained = 0x7f090217;

  public static final int cl_monster_switch = 0x7f090218;

  public static final int cl_more_carrier_card = 0x7f090219;

  public static final int cl_more_invite_card = 0x7f09021a;

  public static final int cl_more_pocket_card = 0x7f09021b;

  public static final int cl_name_view = 0x7f09021c;

  public static final int cl_niq_camera_confirm = 0x7f09021d;

  public static final int cl_niq_camera_result = 0x7f09021e;

  public static final int cl_niq_lottie = 0x7f09021f;

  public static final int cl_niq_result = 0x7f090220;

  public static final int cl_niq_result_info = 0x7f090221;

  public static final int cl_niq_result_name = 0x7f090222;

  public static final int cl_niq_scan_confirm = 0x7f090223;

  public static final int cl_niq_scan_help = 0x7f090224;

  public static final int cl_no_carrier = 0x7f090225;

  public static final int cl_not_sure = 0x7f090226;

  public static final int cl_notice = 0x7f090227;

  public static final int cl_notice_container = 0x7f090228;

  public static final int cl_notification_reminder = 0x7f090229;

  public static final int cl_obtain = 0x7f09022a;

  public static final int cl_offline_end_layout = 0x7f09022b;

  public static final int cl_on_boarding_shadow = 0x7f09022c;

  public static final int cl_on_boarding_step_feed = 0x7f09022d;

  public static final int cl_other_input_container = 0x7f09022e;

  public static final int cl_overlay_view = 0x7f09022f;

  public static final int cl_page_control_panel = 0x7f090230;

  public static final int cl_pay_name = 0x7f090231;

  public static final int cl_pay_total_money = 0x7f090232;

  public static final int cl_phone_bill_no = 0x7f090233;

  public static final int cl_phone_number_region = 0x7f090234;

  public static final int cl_phone_number_row = 0x7f090235;

  public static final int cl_postcard = 0x7f090236;

  public static final int cl_prize_result = 0x7f090237;

  public static final int cl_prize_result_current = 0x7f090238;

  public static final int cl_prize_result_early = 0x7f090239;

  public static final int cl_prize_top = 0x7f09023a;

  public static final int cl_product_zoomable = 0x7f09023b;

  public static final int cl_provided_background_container = 0x7f09023c;

  public static final int cl_qr_code_notice = 0x7f09023d;

  public static final int cl_reason_other_container = 0x7f09023e;

  public static final int cl_result_background = 0x7f09023f;

  /**
   * cl_root comes directly before cl_root_info because a name sorts ahead of any longer name that
   * starts with it. Their values are 0x7f090240 and 0x7f090241.
   */
  public static final int cl_root = 0x7f090240;

  public static final int cl_root_info = 0x7f090241;

  public static final int cl_rotary_step_info = 0x7f090242;

  public static final int cl_scan_info = 0x7f090243;

  public static final int cl_scan_invoice = 0x7f090244;

  public static final int cl_scan_notice = 0x7f090245;

  public static final int cl_scan_result = 0x7f090246;

  public static final int cl_season_info_container = 0x7f090247;

  public static final int cl_season_not_attended = 0x7f090248;

  public static final int cl_seekbar_container = 0x7f090249;

  public static final int cl_select_background = 0x7f09024a;

  public static final int cl_select_monster_eggs = 0x7f09024b;

  public static final int cl_select_monster_eggs_btn_background = 0x7f09024c;

  public static final int cl_select_monster_eggs_title = 0x7f09024d;

  public static final int cl_skin_mask = 0x7f09024e;

  public static final int cl_slave_control = 0x7f09024f;

  public static final int cl_slave_share_code = 0x7f090250;

  public static final int cl_status_widget = 0x7f090251;

  public static final int cl_store_function = 0x7f090252;

  public static final int cl_story = 0x7f090253;

  public static final int cl_story_list = 0x7f090254;

  public static final int cl_switch_monster = 0x7f090255;

  /**
   * cl_tool_bar and cl_toolbar differ only by one underscore, yet they hold the adjacent values
   * 0x7f090256 and 0x7f090257. Both fields exist, so mistyping one as the other still compiles and
   * yields the other number instead of an error.
   */
  public static final int cl_tool_bar = 0x7f090256;

  public static final int cl_toolbar = 0x7f090257;

  public static final int cl_top_function = 0x7f090258;

  public static final int cl_total_amount = 0x7f090259;

  public static final int cl_touch_area = 0x7f09025a;

  public static final int cl_tradition_notice = 0x7f09025b;

  public static final int cl_update_carrier_got_problem = 0x7f09025c;

  public static final int cl_user_avatar = 0x7f09025d;

  public static final int cl_user_barcode = 0x7f09025e;

  public static final int cl_user_email = 0x7f09025f;

  public static final int cl_user_ranking = 0x7f090260;

  public static final int cl_username_row = 0x7f090261;

  public static final int cl_verify_code = 0x7f090262;

  public static final int cl_verify_code_hint = 0x7f090263;

  public static final int cl_verify_code_hint_btn = 0x7f090264;

  public static final int cl_voucher = 0x7f090265;

  public static final int cl_voucher_detail_content = 0x7f090266;

  public static final int cl_voucher_detail_sending_data = 0x7f090267;

  public static final int cl_voucher_list = 0x7f090268;

  public static final int cl_voucher_title_content = 0x7f090269;

  public static final int cl_widget_not_setting = 0x7f09026a;

  public static final int cl_widget_select_top = 0x7f09026b;

  public static final int cl_widget_skin_select = 0x7f09026c;

  /**
   * cla_notice follows every cl_ name because '_' (0x5f) is below 'a' (0x61). The clav_ names
   * after it follow because, at the fourth character, 'v' comes after '_'.
   */
  public static final int cla_notice = 0x7f09026d;

  public static final int clav_coin = 0x7f09026e;

  public static final int clav_coupon = 0x7f09026f;

  public static final int clav_magic_fruit = 0x7f090270;

  public static final int clav_page_animation = 0x7f090271;

  public static final int clav_result_animation = 0x7f090272;

  public static final int clav_selected_background_lottie = 0x7f090273;

  public static final int clav_switch_monster = 0x7f090274;

  public static final int clear_search = 0x7f090275;

  public static final int clear_text = 0x7f090276;

  public static final int clip_horizontal = 0x7f090277;

  public static final int clip_vertical = 0x7f090278;

  public static final int clockwise = 0x7f090279;

  public static final int closest = 0x7f09027a;

  public static final int coil_request_manager = 0x7f09027b;

  public static final int collapseActionView = 0x7f09027c;

  public static final int compatible = 0x7f09027d;

  public static final int compose_prefetch_scheduler = 0x7f09027e;

  public static final int compose_view_saveable_id_tag = 0x7f09027f;

  public static final int compress = 0x7f090280;

  /**
   * The con_ names sort before confirm_button because '_' comes before 'f'. The cons_ names sort
   * after it because 'f' comes before 's'. The two groups therefore sit apart even though their
   * names look alike.
   */
  public static final int con_clockin_waitting = 0x7f090281;

  public static final int con_dialog_invoice_share_middle = 0x7f090282;

  public static final int con_dialog_monster_gift_middle = 0x7f090283;

  public static final int con_dialog_monster_slave_middle = 0x7f090284;

  public static final int con_dialog_pincode = 0x7f090285;

  public static final int con_dialog_qrcode = 0x7f090286;

  public static final int con_dialog_winning = 0x7f090287;

  public static final int con_invoice_head = 0x7f090288;

  public static final int con_item_monster_guess_content = 0x7f090289;

  public static final int con_item_slave_footer = 0x7f09028a;

  public static final int con_lottery_detail_sending_data = 0x7f09028b;

  public static final int con_lottery_list = 0x7f09028c;

  public static final int con_memory_card = 0x7f09028d;

  public static final int con_mission_video = 0x7f09028e;

  public static final int con_mission_video_coin = 0x7f09028f;

  public static final int con_monster_day = 0x7f090290;

  public static final int con_monster_guess_content_note = 0x7f090291;

  public static final int con_monster_slave = 0x7f090292;

  public static final int confirm_button = 0x7f090293;

  public static final int cons_any = 0x7f090294;

  public static final int cons_home = 0x7f090295;

  public static final int cons_monster_list_head = 0x7f090296;

  public static final int cons_monster_list_lock = 0x7f090297;

  /**
   * constraint, constraintLayout and constraintLayout3 follow the cons_ names because '_' comes
   * before 't'. Within the three, each shorter name comes before the longer name that extends it,
   * so the values run 0x7f090298, 0x7f090299, 0x7f09029a.
   */
  public static final int constraint = 0x7f090298;

  public static final int constraintLayout = 0x7f090299;

  public static final int constraintLayout3 = 0x7f09029a;

  public static final int consume_window_insets_tag = 0x7f09029b;

  public static final int container = 0x7f09029c;

  public static final int container_guess_single = 0x7f09029d;

  public static final int container_layout = 0x7f09029e;

  public static final int container_mission_multi_item = 0x7f09029f;

  public static final int container_youtube = 0x7f0902a0;

  /**
   * content comes before contentPanel, which comes before content_scroll_view. The shorter prefix
   * sorts first, and then 'P' (0x50) comes before '_' (0x5f).
   */
  public static final int content = 0x7f0902a1;

  public static final int contentPanel = 0x7f0902a2;

  public static final int content_scroll_view = 0x7f0902a3;

  public static final int contiguous = 0x7f0902a4;

  public static final int continuousVelocity = 0x7f0902a5;

  public static final int controls_shadow = 0x7f0902a6;

  public static final int controls_wrapper = 0x7f0902a7;

  public static final int coordinator = 0x7f0902a8;

  public static final int coordinator_layout = 0x7f0902a9;

  public static final int cos = 0x7f0902aa;

  /**
   * countDown sorts before counterclockwise because 'D' (0x44) comes before 'e' (0x65).
   * Capitalisation alone can decide where a new name belongs in this table.
   */
  public static final int countDown = 0x7f0902ab;

  public static final int counterclockwise = 0x7f0902ac;

  public static final int cover_img = 0x7f0902ad;

  public static final int cover_view = 0x7f0902ae;

  public static final int cpg_activity_behavior = 0x7f0902af;

  public static final int cpg_invoice_behavior = 0x7f0902b0;

  public static final int cpg_mission_behavior = 0x7f0902b1;

  public static final int cradle = 0x7f0902b2;

  public static final int ctMembershipScanView = 0x7f0902b3;

  public static final int ctQrScanView = 0x7f0902b4;

  public static final int currentState = 0x7f0902b5;

  public static final int custom = 0x7f0902b6;

  public static final int customPanel = 0x7f0902b7;

  public static final int cut = 0x7f0902b8;

  /**
   * The cv_ names run from 0x7f0902b9 here to cv_quiz at 0x7f0902c7. That is fifteen consecutive
   * values: 0x2c7 − 0x2b9 = 14, plus one.
   */
  public static final int cv_card = 0x7f0902b9;

  public static final int cv_carrier_guide_info_intro = 0x7f0902ba;

  public static final int cv_carrier_guide_info_progress = 0x7f0902bb;

  public static final int cv_compose_chart = 0x7f0902bc;

  public static final int cv_compose_exp_record_list = 0x7f0902bd;

  public static final int cv_cool_down_timer = 0x7f0902be;

  public static final int cv_guess_record = 0x7f0902bf;

  public static final int cv_image_toast = 0x7f0902c0;

  public static final int cv_item_monster_guess_content = 0x7f0902c1;

  public static final int cv_lovecode_offline = 0x7f0902c2;

  public static final int cv_mgm_share = 0x7f0902c3;

  public static final int cv_mission = 0x7f0902c4;

  public static final int cv_mission_featured = 0x7f0902c5;

  public static final int cv_monster_guess = 0x7f0902c6;

  public static final int cv_quiz = 0x7f0902c7;

  /**
   * First name starting with 'd'. Its value, 0x7f0902c8, is one above cv_quiz, so the sequence
   * continues across the change of initial letter without a gap.
   */
  public static final int daimajia_indicator_wrapper = 0x7f0902c8;

  public static final int daimajia_slider_image = 0x7f0902c9;

  public static final int daimajia_slider_viewpager = 0x7f0902ca;

  public static final int dark = 0x7f0902cb;

  public static final int dataBinding = 0x7f0902cc;

  public static final int date = 0x7f0902cd;

  public static final int date_keyboard = 0x7f0902ce;

  public static final int date_month_int = 0x7f0902cf;

  public static final int date_picker = 0x7f0902d0;

  public static final int date_picker_actions = 0x7f0902d1;

  public static final int date_picker_day = 0x7f0902d2;

  public static final int date_picker_header = 0x7f0902d3;

  public static final int date_picker_month = 0x7f0902d4;

  public static final int date_picker_month_and_day = 0x7f0902d5;

  public static final int date_picker_year = 0x7f0902d6;

  public static final int date_text = 0x7f0902d7;

  public static final int day = 0x7f0902d8;

  /**
   * day_picker_selected_date_layout follows day because a name sorts ahead of every longer name
   * that begins with it.
   */
  public static final int day_picker_selected_date_layout = 0x7f0902d9;

  public static final int decelerate = 0x7f0902da;

  public static final int decelerateAndComplete = 0x7f0902db;

  public static final int decimal = 0x7f0902dc;

  public static final int decimal_separator = 0x7f0902dd;

  /**
   * decode_failed and decode_succeeded are adjacent at 0x7f0902df and 0x7f0902e0. Because they are
   * compile-time constants, they can serve as case labels in the same switch, and Java accepts
   * that only while their values stay distinct.
   */
  public static final int decode = 0x7f0902de;

  public static final int decode_failed = 0x7f0902df;

  public static final int decode_succeeded = 0x7f0902e0;

  public static final int decor_content_parent = 0x7f0902e1;

  public static final int default_activity_button = 0x7f0902e2;

  public static final int default_bottom_left_indicator = 0x7f0902e3;

  public static final int default_bottom_right_indicator = 0x7f0902e4;

  public static final int default_center_bottom_indicator = 0x7f0902e5;

  public static final int default_center_top_indicator = 0x7f0902e6;

  public static final int default_center_top_left_indicator = 0x7f0902e7;

  public static final int default_center_top_right_indicator = 0x7f0902e8;

  public static final int delete = 0x7f0902e9;

  public static final int deltaRelative = 0x7f0902ea;

  public static final int dependency_ordering = 0x7f0902eb;

  public static final int description = 0x7f0902ec;

  public static final int description_layout = 0x7f0902ed;

  public static final int design_bottom_sheet = 0x7f0902ee;

  public static final int design_menu_item_action_area = 0x7f0902ef;

  public static final int design_menu_item_action_area_stub = 0x7f0902f0;

  public static final int design_menu_item_text = 0x7f0902f1;

  public static final int design_navigation_view = 0x7f0902f2;

  public static final int dfn_progress_fragment = 0x7f0902f3;

  public static final int dialog_box_chest_img = 0x7f0902f4;

  public static final int dialog_box_monster_img = 0x7f0902f5;

  public static final int dialog_box_monster_message = 0x7f0902f6;

  public static final int dialog_box_open_button = 0x7f0902f7;

  public static final int dialog_box_title = 0x7f0902f8;

  /**
   * The dialog_ names span 0x7f0902f4 to 0x7f090307. The dialog_box_ names come before
   * dialog_button because, at the ninth character, 'o' comes before 'u'. dialog_button comes
   * before the dialog_card_ names because 'b' comes before 'c'.
   */
  public static final int dialog_button = 0x7f0902f9;

  public static final int dialog_card_content = 0x7f0902fa;

  public static final int dialog_card_count = 0x7f0902fb;

  public static final int dialog_card_description = 0x7f0902fc;

  public static final int dialog_card_img = 0x7f0902fd;

  public static final int dialog_card_ok_button = 0x7f0902fe;

  public static final int dialog_card_title = 0x7f0902ff;

  public static final int dialog_chest_mission = 0x7f090300;

  public static final int dialog_close_button = 0x7f090301;

  public static final int dialog_game_layout_title = 0x7f090302;

  public static final int dialog_img = 0x7f090303;

  public static final int dialog_left_icon = 0x7f090304;

  public static final int dialog_monster_guess_top = 0x7f090305;

  public static final int dialog_right_icon = 0x7f090306;

  /**
   * Last and largest value, 0x7f090307, which equals 0x7f09016b + 412 for the 413th field. Every
   * value in the table is below 0x80000000, so each one is a positive int.
   */
  public static final int dialog_score_close = 0x7f090307;
}
