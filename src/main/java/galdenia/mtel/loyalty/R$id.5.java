/*
 * Holds int identifiers that Android code passes to calls such as findViewById to find views and
 * other id-tagged items declared in layouts. The type only exposes constants, so nothing is
 * computed at run time, no state changes and no call order matters. Values rise by exactly one
 * from the first field to the last, and the names follow character-code order, so uppercase
 * letters sort before the underscore. Each value must equal the matching entry in the resource
 * table packaged with the app, or a lookup finds the wrong view or none.
 */
package galdenia.mtel.loyalty;

/**
 * Being final, with the private constructor at the end, the class can be neither subclassed nor
 * instantiated, so its members are reached only statically, as R$id.tv_title. The dollar sign is a
 * legal Java identifier character and needs no escaping where the class is referenced.
 */
public final class R$id {

  /**
   * Every field here is a constant variable, a static final int with a constant initializer. Java
   * copies such values into each class that reads them when that class is compiled, so changing a
   * number here does not reach callers that are already built until they are rebuilt. As a worked
   * number, 0x7f090c90 is 2131299472 in decimal, the form an id takes when printed as a plain int.
   */
  public static final int tv_secret_title = 0x7f090c90;

  /**
   * The run has no gaps. Adding 1 to 0x7f090c90 gives 0x7f090c91 here, so a field's offset from
   * the first value equals its position in the class. Editing one number alone breaks that pattern
   * and the match with the resource table.
   */
  public static final int tv_select_birthday_title = 0x7f090c91;

  /**
   * tv_select_female and tv_select_male are separate ids, 0x7f090c92 and 0x7f090c94, so a handler
   * can tell the two views apart by comparing ids. Because they are constant variables, they are
   * also legal case labels in a switch statement.
   */
  public static final int tv_select_female = 0x7f090c92;

  public static final int tv_select_gender_title = 0x7f090c93;

  public static final int tv_select_male = 0x7f090c94;

  public static final int tv_select_monster_eggs_content = 0x7f090c95;

  public static final int tv_select_monster_eggs_title = 0x7f090c96;

  public static final int tv_select_percentage = 0x7f090c97;

  public static final int tv_select_title = 0x7f090c98;

  public static final int tv_select_widget_mask = 0x7f090c99;

  public static final int tv_seller = 0x7f090c9a;

  public static final int tv_send_camera_result = 0x7f090c9b;

  public static final int tv_send_result = 0x7f090c9c;

  public static final int tv_setting_widget = 0x7f090c9d;

  public static final int tv_skip = 0x7f090c9e;

  public static final int tv_skip_hint = 0x7f090c9f;

  public static final int tv_slave_list_currency = 0x7f090ca0;

  public static final int tv_slave_list_income = 0x7f090ca1;

  public static final int tv_slave_not_title = 0x7f090ca2;

  /**
   * Ids are unique across the class. tv_slave_share_code and tv_slave_share_code_title, at
   * 0x7f090ca3 and 0x7f090ca4, point to different views even though one name is a prefix of the
   * other. The shorter name sorts first, the same way tv_skip comes before tv_skip_hint.
   */
  public static final int tv_slave_share_code = 0x7f090ca3;

  public static final int tv_slave_share_code_title = 0x7f090ca4;

  public static final int tv_slave_share_or = 0x7f090ca5;

  public static final int tv_slave_share_title = 0x7f090ca6;

  public static final int tv_slave_wait_msg = 0x7f090ca7;

  public static final int tv_slave_wait_ok = 0x7f090ca8;

  public static final int tv_slave_wait_title = 0x7f090ca9;

  public static final int tv_slave_work_empty = 0x7f090caa;

  public static final int tv_spinner_bank_no = 0x7f090cab;

  public static final int tv_spinner_dropdown = 0x7f090cac;

  public static final int tv_spinner_item = 0x7f090cad;

  public static final int tv_start = 0x7f090cae;

  public static final int tv_status = 0x7f090caf;

  public static final int tv_status_desc = 0x7f090cb0;

  public static final int tv_status_phone_barcode_count = 0x7f090cb1;

  public static final int tv_status_phone_barcode_msg = 0x7f090cb2;

  public static final int tv_status_phone_barcode_title = 0x7f090cb3;

  public static final int tv_status_phone_barcode_unit = 0x7f090cb4;

  /**
   * tv_step1_badge through tv_step2_title (0x7f090cb5 to 0x7f090cba) are distinct from tv_step_1
   * and the other underscored step names that follow. The digit '1' (0x31) sorts below '_' (0x5F),
   * which is why these come first. Mixing the two spellings silently targets a different view.
   */
  public static final int tv_step1_badge = 0x7f090cb5;

  public static final int tv_step1_desc = 0x7f090cb6;

  public static final int tv_step1_title = 0x7f090cb7;

  public static final int tv_step2_badge = 0x7f090cb8;

  public static final int tv_step2_desc = 0x7f090cb9;

  public static final int tv_step2_title = 0x7f090cba;

  public static final int tv_step_1 = 0x7f090cbb;

  public static final int tv_step_1_content = 0x7f090cbc;

  public static final int tv_step_2_title = 0x7f090cbd;

  public static final int tv_step_3 = 0x7f090cbe;

  public static final int tv_step_3_content = 0x7f090cbf;

  public static final int tv_step_3_title = 0x7f090cc0;

  public static final int tv_step_tag = 0x7f090cc1;

  public static final int tv_sticky_title = 0x7f090cc2;

  public static final int tv_stop_lottery_hint = 0x7f090cc3;

  public static final int tv_store_answer_head = 0x7f090cc4;

  public static final int tv_store_banner = 0x7f090cc5;

  public static final int tv_store_coin_head = 0x7f090cc6;

  public static final int tv_store_coin_hint = 0x7f090cc7;

  public static final int tv_store_exchange_head = 0x7f090cc8;

  public static final int tv_store_winning_head = 0x7f090cc9;

  public static final int tv_story_count = 0x7f090cca;

  public static final int tv_subtitle = 0x7f090ccb;

  public static final int tv_swipe_left = 0x7f090ccc;

  public static final int tv_tab_item_content = 0x7f090ccd;

  public static final int tv_tab_item_monster_guess = 0x7f090cce;

  public static final int tv_tab_item_monster_store = 0x7f090ccf;

  public static final int tv_tag = 0x7f090cd0;

  public static final int tv_target_phone_number = 0x7f090cd1;

  public static final int tv_telephone_title = 0x7f090cd2;

  public static final int tv_text_title = 0x7f090cd3;

  public static final int tv_third_expand_description = 0x7f090cd4;

  public static final int tv_third_expand_title = 0x7f090cd5;

  /**
   * As a worked position, tv_title is 0x7f090cd6, and 0x7f090cd6 minus 0x7f090c90 is 0x46, or 70.
   * That makes it the seventy-first field, because the gapless run keeps offset and position in
   * step.
   */
  public static final int tv_title = 0x7f090cd6;

  public static final int tv_to_buy = 0x7f090cd7;

  public static final int tv_to_home_page = 0x7f090cd8;

  public static final int tv_to_inv_quick_link = 0x7f090cd9;

  public static final int tv_to_monster_days = 0x7f090cda;

  public static final int tv_toolbar = 0x7f090cdb;

  public static final int tv_toolbar_title = 0x7f090cdc;

  public static final int tv_top = 0x7f090cdd;

  public static final int tv_tra_account = 0x7f090cde;

  public static final int tv_tra_bank_name = 0x7f090cdf;

  public static final int tv_tradition_inv_amount_title = 0x7f090ce0;

  public static final int tv_tradition_invoice_count = 0x7f090ce1;

  public static final int tv_tradition_invoice_note = 0x7f090ce2;

  public static final int tv_tradition_invoice_note2 = 0x7f090ce3;

  public static final int tv_tradition_invoice_number = 0x7f090ce4;

  public static final int tv_type = 0x7f090ce5;

  /**
   * The field holds an id, not a count. Its value, 0x7f090ce6, is fixed and never changes while
   * the app runs.
   */
  public static final int tv_unread_count = 0x7f090ce6;

  public static final int tv_unread_label = 0x7f090ce7;

  public static final int tv_update_carrier_got_problem_content = 0x7f090ce8;

  public static final int tv_update_carrier_got_problem_title = 0x7f090ce9;

  public static final int tv_url = 0x7f090cea;

  public static final int tv_user_answer_barcode = 0x7f090ceb;

  public static final int tv_user_email = 0x7f090cec;

  public static final int tv_user_id = 0x7f090ced;

  public static final int tv_user_phone_num = 0x7f090cee;

  public static final int tv_user_rank_no = 0x7f090cef;

  public static final int tv_user_verify_code = 0x7f090cf0;

  public static final int tv_userjourney_cancel = 0x7f090cf1;

  /**
   * tv_username comes after tv_userjourney_cancel because 'j' is below 'n', and the numbering
   * follows that order, 0x7f090cf1 then 0x7f090cf2. The counter, max and title names after it sort
   * by their suffixes in the same way.
   */
  public static final int tv_username = 0x7f090cf2;

  public static final int tv_username_counter = 0x7f090cf3;

  public static final int tv_username_max = 0x7f090cf4;

  public static final int tv_username_title = 0x7f090cf5;

  public static final int tv_utility_content = 0x7f090cf6;

  public static final int tv_utility_title = 0x7f090cf7;

  public static final int tv_verified_time = 0x7f090cf8;

  public static final int tv_verify_code = 0x7f090cf9;

  public static final int tv_verify_code_again_title = 0x7f090cfa;

  public static final int tv_verify_code_forgot_link = 0x7f090cfb;

  public static final int tv_verify_code_hint_msg = 0x7f090cfc;

  public static final int tv_verify_code_not_receive = 0x7f090cfd;

  public static final int tv_verify_code_not_receive_hint = 0x7f090cfe;

  public static final int tv_verify_code_title = 0x7f090cff;

  /**
   * The value rolls over from 0x7f090cff to 0x7f090d00 here. That is ordinary hex counting, so
   * there is no boundary or special meaning between tv_verify_code_title and
   * tv_verify_description.
   */
  public static final int tv_verify_description = 0x7f090d00;

  public static final int tv_verify_status_context_1 = 0x7f090d01;

  public static final int tv_verify_status_context_2 = 0x7f090d02;

  public static final int tv_verify_status_title = 0x7f090d03;

  public static final int tv_verify_title = 0x7f090d04;

  public static final int tv_voucher_detail_description = 0x7f090d05;

  public static final int tv_voucher_detail_description_title = 0x7f090d06;

  public static final int tv_voucher_detail_expire_day = 0x7f090d07;

  public static final int tv_voucher_detail_expire_time = 0x7f090d08;

  public static final int tv_voucher_detail_name = 0x7f090d09;

  public static final int tv_voucher_detail_notice = 0x7f090d0a;

  public static final int tv_voucher_detail_notice_title = 0x7f090d0b;

  public static final int tv_voucher_detail_sending_data_address = 0x7f090d0c;

  public static final int tv_voucher_detail_sending_data_name = 0x7f090d0d;

  public static final int tv_voucher_detail_sending_data_phone = 0x7f090d0e;

  public static final int tv_voucher_detail_sending_data_title = 0x7f090d0f;

  public static final int tv_voucher_item_content = 0x7f090d10;

  public static final int tv_voucher_item_expired_time = 0x7f090d11;

  public static final int tv_voucher_item_title = 0x7f090d12;

  public static final int tv_water_no = 0x7f090d13;

  public static final int tv_welfare_content = 0x7f090d14;

  public static final int tv_welfare_title = 0x7f090d15;

  public static final int tv_widget_name = 0x7f090d16;

  public static final int tv_widget_size = 0x7f090d17;

  public static final int tv_winning_how = 0x7f090d18;

  public static final int tv_winning_not_sure_reference_link = 0x7f090d19;

  public static final int tv_winning_not_sure_title = 0x7f090d1a;

  public static final int tv_winning_notice = 0x7f090d1b;

  public static final int tv_wrong_info_title = 0x7f090d1c;

  public static final int tv_yes = 0x7f090d1d;

  /**
   * txMonsterDay follows every tv_ name because 'v' is below 'x'. It comes before the txt_ names
   * because uppercase 'M' (0x4D) is below lowercase 't' (0x74) in character code.
   */
  public static final int txMonsterDay = 0x7f090d1e;

  public static final int txt_mission_counter = 0x7f090d1f;

  public static final int txt_qr_code_manual_date_content = 0x7f090d20;

  public static final int txt_qr_code_manual_invoice_number = 0x7f090d21;

  public static final int txt_qr_code_manual_random_number = 0x7f090d22;

  /**
   * ucrop, ucrop_frame and ucrop_photobox take the consecutive values 0x7f090d23 to 0x7f090d25.
   * The bare name sorts before its longer forms, just as a shorter prefix does elsewhere in the
   * class.
   */
  public static final int ucrop = 0x7f090d23;

  public static final int ucrop_frame = 0x7f090d24;

  public static final int ucrop_photobox = 0x7f090d25;

  /**
   * Names such as unchecked, up, vertical, visible and wrap_content hold resource ids like every
   * other field; up, for example, is 0x7f090d29. Passing one where a platform orientation,
   * visibility or size flag is expected would therefore give a large, unrelated number.
   */
  public static final int unchecked = 0x7f090d26;

  public static final int uniform = 0x7f090d27;

  public static final int unlabeled = 0x7f090d28;

  public static final int up = 0x7f090d29;

  public static final int useLogo = 0x7f090d2a;

  public static final int user_name = 0x7f090d2b;

  public static final int user_phone = 0x7f090d2c;

  /**
   * vPulsingBadge comes before v_avatar_background because 'P' (0x50) is below '_' (0x5F). The
   * same rule places viewDivider ahead of view_action_bar and webView ahead of web_policy.
   */
  public static final int vPulsingBadge = 0x7f090d2d;

  public static final int v_avatar_background = 0x7f090d2e;

  public static final int v_background = 0x7f090d2f;

  public static final int v_background_block_1 = 0x7f090d30;

  public static final int v_background_block_2 = 0x7f090d31;

  public static final int v_background_block_3 = 0x7f090d32;

  public static final int v_background_block_4 = 0x7f090d33;

  public static final int v_background_description_1 = 0x7f090d34;

  public static final int v_background_description_2 = 0x7f090d35;

  public static final int v_background_description_3 = 0x7f090d36;

  public static final int v_background_description_4 = 0x7f090d37;

  public static final int v_background_price_1 = 0x7f090d38;

  public static final int v_background_price_2 = 0x7f090d39;

  public static final int v_background_price_3 = 0x7f090d3a;

  public static final int v_background_price_4 = 0x7f090d3b;

  public static final int v_background_switch_background = 0x7f090d3c;

  public static final int v_bg = 0x7f090d3d;

  public static final int v_bg_bottom = 0x7f090d3e;

  public static final int v_bg_middle = 0x7f090d3f;

  public static final int v_bg_top = 0x7f090d40;

  public static final int v_birthday_divider = 0x7f090d41;

  public static final int v_book_left = 0x7f090d42;

  public static final int v_book_right = 0x7f090d43;

  public static final int v_book_title_left = 0x7f090d44;

  public static final int v_book_title_right = 0x7f090d45;

  public static final int v_bottom_line = 0x7f090d46;

  public static final int v_bottom_sheet_ad_shadow = 0x7f090d47;

  public static final int v_bottom_touch_area = 0x7f090d48;

  public static final int v_btn_shadow = 0x7f090d49;

  public static final int v_car_line = 0x7f090d4a;

  public static final int v_chart_region_divider = 0x7f090d4b;

  public static final int v_close_feed_faq = 0x7f090d4c;

  public static final int v_count_background = 0x7f090d4d;

  public static final int v_count_frame = 0x7f090d4e;

  public static final int v_current_gift = 0x7f090d4f;

  public static final int v_date_picker_line = 0x7f090d50;

  public static final int v_description_block = 0x7f090d51;

  public static final int v_dialog_background = 0x7f090d52;

  /**
   * v_divider (0x7f090d53), v_divider_2 (0x7f090d54), viewDivider (0x7f090da4), view_divider
   * (0x7f090db1) and view_divider_line (0x7f090db2) are five distinct ids, not aliases. A lookup
   * with one of them finds only the view declared under that exact name.
   */
  public static final int v_divider = 0x7f090d53;

  public static final int v_divider_2 = 0x7f090d54;

  public static final int v_email_divider = 0x7f090d55;

  public static final int v_et_bank = 0x7f090d56;

  public static final int v_exp = 0x7f090d57;

  public static final int v_exp_count = 0x7f090d58;

  public static final int v_get_exp_divider = 0x7f090d59;

  public static final int v_go_next = 0x7f090d5a;

  public static final int v_guideline = 0x7f090d5b;

  public static final int v_icon = 0x7f090d5c;

  /**
   * v_icon_block_1 through v_icon_block_8 run from 0x7f090d5d to 0x7f090d64. 0x64 minus 0x5d is 7,
   * so block n sits at the first value plus n minus 1. That arithmetic holds only while no other
   * name sorts between them. In character order a v_icon_block_10 would sort directly after
   * v_icon_block_1.
   */
  public static final int v_icon_block_1 = 0x7f090d5d;

  public static final int v_icon_block_2 = 0x7f090d5e;

  public static final int v_icon_block_3 = 0x7f090d5f;

  public static final int v_icon_block_4 = 0x7f090d60;

  public static final int v_icon_block_5 = 0x7f090d61;

  public static final int v_icon_block_6 = 0x7f090d62;

  public static final int v_icon_block_7 = 0x7f090d63;

  public static final int v_icon_block_8 = 0x7f090d64;

  public static final int v_icon_description_1 = 0x7f090d65;

  public static final int v_icon_description_2 = 0x7f090d66;

  public static final int v_icon_description_3 = 0x7f090d67;

  public static final int v_icon_description_4 = 0x7f090d68;

  public static final int v_icon_description_5 = 0x7f090d69;

  public static final int v_icon_description_6 = 0x7f090d6a;

  public static final int v_icon_description_7 = 0x7f090d6b;

  public static final int v_icon_description_8 = 0x7f090d6c;

  public static final int v_icon_level = 0x7f090d6d;

  public static final int v_invalid_background = 0x7f090d6e;

  public static final int v_item_background = 0x7f090d6f;

  public static final int v_item_title = 0x7f090d70;

  public static final int v_level_description = 0x7f090d71;

  public static final int v_level_title = 0x7f090d72;

  public static final int v_line = 0x7f090d73;

  public static final int v_line_1 = 0x7f090d74;

  public static final int v_line_2 = 0x7f090d75;

  public static final int v_mask = 0x7f090d76;

  public static final int v_monster_switch_background = 0x7f090d77;

  public static final int v_nav_shadow = 0x7f090d78;

  public static final int v_nav_shadow_70 = 0x7f090d79;

  public static final int v_niq_start_process = 0x7f090d7a;

  public static final int v_pay_car_dead_date = 0x7f090d7b;

  public static final int v_period_region_divider = 0x7f090d7c;

  public static final int v_phone_number_divider = 0x7f090d7d;

  public static final int v_point = 0x7f090d7e;

  /**
   * v_progress_0 to v_progress_2 are consecutive, 0x7f090d7f to 0x7f090d81, and
   * v_progress_background follows at 0x7f090d82 because digits sort below letters.
   */
  public static final int v_progress_0 = 0x7f090d7f;

  public static final int v_progress_1 = 0x7f090d80;

  public static final int v_progress_2 = 0x7f090d81;

  public static final int v_progress_background = 0x7f090d82;

  public static final int v_see_game_rule = 0x7f090d83;

  public static final int v_selected_frame = 0x7f090d84;

  public static final int v_shadow_50 = 0x7f090d85;

  public static final int v_square_annotation_bottom = 0x7f090d86;

  public static final int v_square_annotation_top = 0x7f090d87;

  public static final int v_square_card = 0x7f090d88;

  public static final int v_square_content = 0x7f090d89;

  public static final int v_square_indicator = 0x7f090d8a;

  public static final int v_square_item_bottom_left = 0x7f090d8b;

  public static final int v_square_item_bottom_right = 0x7f090d8c;

  public static final int v_square_item_top_left = 0x7f090d8d;

  public static final int v_square_item_top_right = 0x7f090d8e;

  public static final int v_square_tab_left = 0x7f090d8f;

  public static final int v_square_tab_right = 0x7f090d90;

  public static final int v_square_title = 0x7f090d91;

  public static final int v_star = 0x7f090d92;

  public static final int v_step_line = 0x7f090d93;

  public static final int v_timeline = 0x7f090d94;

  public static final int v_title_block = 0x7f090d95;

  public static final int v_top = 0x7f090d96;

  public static final int v_top_touch_area = 0x7f090d97;

  public static final int v_user_avatar = 0x7f090d98;

  public static final int v_user_rank_no = 0x7f090d99;

  public static final int v_username = 0x7f090d9a;

  public static final int v_username_divider = 0x7f090d9b;

  public static final int v_widget_select = 0x7f090d9c;

  public static final int value = 0x7f090d9d;

  public static final int verificationFragment = 0x7f090d9e;

  /**
   * vertical is 0x7f090d9f, an id like its neighbours. It is not any orientation constant, so it
   * must not stand in for one.
   */
  public static final int vertical = 0x7f090d9f;

  public static final int vertical_only = 0x7f090da0;

  public static final int video_decoder_gl_surface_view = 0x7f090da1;

  public static final int video_mission = 0x7f090da2;

  public static final int view2 = 0x7f090da3;

  public static final int viewDivider = 0x7f090da4;

  public static final int viewLine = 0x7f090da5;

  public static final int viewPager = 0x7f090da6;

  public static final int view_action_bar = 0x7f090da7;

  public static final int view_back = 0x7f090da8;

  public static final int view_barcode_header_line = 0x7f090da9;

  public static final int view_barcode_line = 0x7f090daa;

  public static final int view_base_heigh = 0x7f090dab;

  public static final int view_bottom_space = 0x7f090dac;

  public static final int view_buy_confirm_divider = 0x7f090dad;

  public static final int view_coin_line = 0x7f090dae;

  public static final int view_count_lottery_divider = 0x7f090daf;

  public static final int view_dialog_pincode_code_bg = 0x7f090db0;

  public static final int view_divider = 0x7f090db1;

  public static final int view_divider_line = 0x7f090db2;

  public static final int view_divider_space = 0x7f090db3;

  public static final int view_donate_line = 0x7f090db4;

  public static final int view_error_bg = 0x7f090db5;

  public static final int view_family_divider = 0x7f090db6;

  public static final int view_gift_line = 0x7f090db7;

  public static final int view_hilife_divider = 0x7f090db8;

  public static final int view_home_flash_message_bg = 0x7f090db9;

  public static final int view_invoice_list_total_bg = 0x7f090dba;

  public static final int view_item_monster_guess_content_add = 0x7f090dbb;

  public static final int view_item_monster_guess_content_sub = 0x7f090dbc;

  /**
   * view_lottery_completed_divider1 and divider2 put no underscore before the digit, unlike
   * v_line_1 and v_line_2. Java identifiers must match exactly, so the spellings cannot be
   * swapped.
   */
  public static final int view_lottery_completed_divider1 = 0x7f090dbd;

  public static final int view_lottery_completed_divider2 = 0x7f090dbe;

  public static final int view_lottery_detail_divider = 0x7f090dbf;

  public static final int view_lottery_detail_divider_data = 0x7f090dc0;

  public static final int view_lottery_detail_sending_data_content_bg = 0x7f090dc1;

  public static final int view_memory_piece_progress = 0x7f090dc2;

  public static final int view_memory_piece_progress_bg = 0x7f090dc3;

  public static final int view_monster_egg_margin_bottom = 0x7f090dc4;

  public static final int view_monster_guess_content = 0x7f090dc5;

  public static final int view_monster_guess_content_title_bottom = 0x7f090dc6;

  public static final int view_monster_guess_content_title_top = 0x7f090dc7;

  public static final int view_monster_guess_end = 0x7f090dc8;

  public static final int view_monster_introduction_line = 0x7f090dc9;

  public static final int view_monster_notes_line = 0x7f090dca;

  public static final int view_monster_story_lock = 0x7f090dcb;

  public static final int view_monster_story_unlock = 0x7f090dcc;

  public static final int view_offset_helper = 0x7f090dcd;

  public static final int view_overlay = 0x7f090dce;

  public static final int view_overlay_background = 0x7f090dcf;

  public static final int view_pager = 0x7f090dd0;

  public static final int view_placeholder = 0x7f090dd1;

  public static final int view_tab_bottom_line = 0x7f090dd2;

  public static final int view_tab_item_bottom_line = 0x7f090dd3;

  public static final int view_tab_item_monster_guess = 0x7f090dd4;

  public static final int view_tab_item_monster_store = 0x7f090dd5;

  public static final int view_tab_top_line = 0x7f090dd6;

  public static final int view_transition = 0x7f090dd7;

  public static final int view_tree_disjoint_parent = 0x7f090dd8;

  /**
   * The view_tree_ ids are as unique as the rest. When any of them is used as a key for
   * View.setTag(int, Object), tags stored under different keys stay apart.
   */
  public static final int view_tree_lifecycle_owner = 0x7f090dd9;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f090dda;

  public static final int view_tree_saved_state_registry_owner = 0x7f090ddb;

  public static final int view_tree_view_model_store_owner = 0x7f090ddc;

  public static final int view_voucher_detail_divider = 0x7f090ddd;

  public static final int view_voucher_detail_divider_data = 0x7f090dde;

  public static final int view_voucher_detail_sending_data_content_bg = 0x7f090ddf;

  public static final int view_voucher_divider = 0x7f090de0;

  public static final int view_voucher_pincode = 0x7f090de1;

  public static final int view_voucher_sending = 0x7f090de2;

  public static final int vip_gift_box = 0x7f090de3;

  public static final int visible = 0x7f090de4;

  public static final int visible_removing_fragment_view_tag = 0x7f090de5;

  public static final int vp_book_pages = 0x7f090de6;

  public static final int vp_camera_sample = 0x7f090de7;

  public static final int vp_description_lottie = 0x7f090de8;

  public static final int vp_ec_cards = 0x7f090de9;

  public static final int vp_inv_input = 0x7f090dea;

  public static final int vp_monster_days_pic = 0x7f090deb;

  public static final int vp_monster_guess = 0x7f090dec;

  public static final int vp_monster_slave_intro = 0x7f090ded;

  public static final int vp_niq_list = 0x7f090dee;

  public static final int vp_not_have_magic_fruit_description = 0x7f090def;

  public static final int vp_switch_monster = 0x7f090df0;

  public static final int vp_widget_selector = 0x7f090df1;

  public static final int vs_cover = 0x7f090df2;

  public static final int vs_cover_image = 0x7f090df3;

  public static final int webView = 0x7f090df4;

  public static final int webView_mof = 0x7f090df5;

  public static final int web_policy = 0x7f090df6;

  public static final int web_view = 0x7f090df7;

  /**
   * webView, webView_mof, web_view and webview are four separate fields: 0x7f090df4, 0x7f090df5,
   * 0x7f090df7 and 0x7f090df8. Java names are case-sensitive, so webView and webview never refer
   * to the same id.
   */
  public static final int webview = 0x7f090df8;

  public static final int week = 0x7f090df9;

  public static final int weekGroup = 0x7f090dfa;

  public static final int weekGroup2 = 0x7f090dfb;

  public static final int west = 0x7f090dfc;

  public static final int wheelLayout = 0x7f090dfd;

  public static final int when_playing = 0x7f090dfe;

  public static final int wide = 0x7f090dff;

  public static final int winning_button = 0x7f090e00;

  /**
   * The camel-case endings in the winning_ names are part of each identifier and must be written
   * with the same capitals. winning_button through winning_report_nav_container run consecutively,
   * 0x7f090e00 to 0x7f090e06.
   */
  public static final int winning_description_textView = 0x7f090e01;

  public static final int winning_imageView = 0x7f090e02;

  public static final int winning_invoice_textView = 0x7f090e03;

  public static final int winning_money_textView = 0x7f090e04;

  public static final int winning_month_textView = 0x7f090e05;

  public static final int winning_report_nav_container = 0x7f090e06;

  public static final int withText = 0x7f090e07;

  public static final int with_icon = 0x7f090e08;

  public static final int withinBounds = 0x7f090e09;

  public static final int wrap = 0x7f090e0a;

  public static final int wrap_content = 0x7f090e0b;

  public static final int wrap_content_constrained = 0x7f090e0c;

  public static final int wrapped_composition_tag = 0x7f090e0d;

  public static final int wrapper_controls = 0x7f090e0e;

  public static final int wrapper_reset_rotate = 0x7f090e0f;

  public static final int wrapper_rotate_by_angle = 0x7f090e10;

  public static final int wrapper_states = 0x7f090e11;

  public static final int wv_bottom_sheet_ad = 0x7f090e12;

  public static final int wv_carrier_apply_policy = 0x7f090e13;

  public static final int x_left = 0x7f090e14;

  public static final int x_right = 0x7f090e15;

  /**
   * year and year_label are adjacent at 0x7f090e16 and 0x7f090e17, the shorter name first,
   * following the same prefix rule as the rest of the class.
   */
  public static final int year = 0x7f090e16;

  public static final int year_label = 0x7f090e17;

  public static final int youtube_player_view = 0x7f090e18;

  public static final int zoom = 0x7f090e19;

  /**
   * The zxing_ names close the class because 'z' sorts last. Their ids run from 0x7f090e1a to
   * 0x7f090e25 in character order of their suffixes.
   */
  public static final int zxing_back_button = 0x7f090e1a;

  public static final int zxing_barcode_scanner = 0x7f090e1b;

  public static final int zxing_barcode_surface = 0x7f090e1c;

  public static final int zxing_camera_closed = 0x7f090e1d;

  public static final int zxing_camera_error = 0x7f090e1e;

  public static final int zxing_decode = 0x7f090e1f;

  public static final int zxing_decode_failed = 0x7f090e20;

  public static final int zxing_decode_succeeded = 0x7f090e21;

  public static final int zxing_possible_result_points = 0x7f090e22;

  public static final int zxing_preview_failed = 0x7f090e23;

  public static final int zxing_prewiew_size_ready = 0x7f090e24;

  /**
   * The last value is 0x7f090e25, which is 2131299877 in decimal. With the first at 0x7f090c90,
   * 0xe25 minus 0xc90 plus one gives 406 fields. The top byte 0x7f keeps every value below 2 to
   * the power 31, so all of them are positive ints.
   */
  public static final int zxing_viewfinder_view = 0x7f090e25;

  /**
   * Private and empty, so code outside the class cannot create an instance. The static fields need
   * none.
   */
  private R$id() {
  }
}
