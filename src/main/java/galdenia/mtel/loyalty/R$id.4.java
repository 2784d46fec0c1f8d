/*
 * Maps names of on-screen text elements to fixed int identifiers, so that other code can refer to
 * a view by a named constant instead of a raw number. Every member is a public static final int
 * field. The class therefore has no instance state and needs no order of calls: callers read a
 * field and pass or compare its value. The names run in ascending character order, and the values
 * rise by exactly one along that order, from 0x7f090b11 at the first entry to 0x7f090c8f at the
 * last. Because each field is a compile-time constant, the Java compiler copies its value into
 * every class that reads it.
 */
package galdenia.mtel.loyalty;

// Generated view identifiers for card, coin, lottery, monster, more-menu,
// payment and similar screens.
public final class R$id {
    /**
     * Entries with the tv_item_card_ prefix take the first seven values, 0x7f090b11 through
     * 0x7f090b17. No other entry here shares any of those values, so code that compares an
     * identifier against one of them by int equality can match only that entry.
     */
    public static final int tv_item_card_activated_name = 0x7f090b11;
    public static final int tv_item_card_expired_date = 0x7f090b12;
    public static final int tv_item_card_expired_name = 0x7f090b13;
    public static final int tv_item_card_selling_content = 0x7f090b14;
    public static final int tv_item_card_selling_go_check = 0x7f090b15;
    public static final int tv_item_card_selling_ps = 0x7f090b16;
    public static final int tv_item_card_selling_title = 0x7f090b17;
    /**
     * The coin and gift item identifiers continue the run without a gap.
     * tv_item_card_selling_title ends at 0x7f090b17, and tv_item_coin_currency takes 0x7f090b18,
     * the next integer; tv_item_gift_time reaches 0x7f090b1c.
     */
    public static final int tv_item_coin_currency = 0x7f090b18;
    public static final int tv_item_coin_description = 0x7f090b19;
    public static final int tv_item_coin_time = 0x7f090b1a;
    public static final int tv_item_gift_description = 0x7f090b1b;
    public static final int tv_item_gift_time = 0x7f090b1c;
    public static final int tv_item_inv_open_prize_info = 0x7f090b1d;
    public static final int tv_item_inv_open_prize_title = 0x7f090b1e;
    /**
     * The six tv_item_line_product2_ entries hold 0x7f090b1f to 0x7f090b24.
     * tv_item_line_product2_point sorts before tv_item_line_product2_point_description because a
     * name that is a prefix of another comes first, giving 0x7f090b21 then 0x7f090b22.
     */
    public static final int tv_item_line_product2_description = 0x7f090b1f;
    public static final int tv_item_line_product2_name = 0x7f090b20;
    public static final int tv_item_line_product2_point = 0x7f090b21;
    public static final int tv_item_line_product2_point_description = 0x7f090b22;
    public static final int tv_item_line_product2_price = 0x7f090b23;
    public static final int tv_item_line_product2_vendor = 0x7f090b24;
    /**
     * The seven tv_item_monster_guess_ entries span 0x7f090b25 to 0x7f090b2b. The numbered
     * descriptions 1 to 4 take 0x7f090b28 to 0x7f090b2b in digit order, so each description's
     * value is its digit plus 0x7f090b27.
     */
    public static final int tv_item_monster_guess_bet = 0x7f090b25;
    public static final int tv_item_monster_guess_bet_coin = 0x7f090b26;
    public static final int tv_item_monster_guess_content_bet = 0x7f090b27;
    public static final int tv_item_monster_guess_description1 = 0x7f090b28;
    public static final int tv_item_monster_guess_description2 = 0x7f090b29;
    public static final int tv_item_monster_guess_description3 = 0x7f090b2a;
    public static final int tv_item_monster_guess_description4 = 0x7f090b2b;
    /**
     * The six tv_item_slave_ entries run from 0x7f090b2c to 0x7f090b31. footer precedes
     * footer_count because the shorter name is a prefix of the longer one, and tv_item_title
     * follows at 0x7f090b32.
     */
    public static final int tv_item_slave_day = 0x7f090b2c;
    public static final int tv_item_slave_footer = 0x7f090b2d;
    public static final int tv_item_slave_footer_count = 0x7f090b2e;
    public static final int tv_item_slave_invoice = 0x7f090b2f;
    public static final int tv_item_slave_minute = 0x7f090b30;
    public static final int tv_item_slave_number = 0x7f090b31;
    public static final int tv_item_title = 0x7f090b32;
    /**
     * Each constant here is a constant expression, so any of them can stand as a case label in a
     * switch on an int view identifier as well as in an equality test.
     */
    public static final int tv_keep_toast_check = 0x7f090b33;
    public static final int tv_keep_watch = 0x7f090b34;
    public static final int tv_kgi_description = 0x7f090b35;
    public static final int tv_kgi_ok = 0x7f090b36;
    public static final int tv_kgi_title = 0x7f090b37;
    public static final int tv_label = 0x7f090b38;
    public static final int tv_last = 0x7f090b39;
    /**
     * The nine tv_leezen_ entries occupy 0x7f090b3a to 0x7f090b42. Each *_title name follows its
     * shorter partner, for example tv_leezen_month at 0x7f090b3e and tv_leezen_month_title at
     * 0x7f090b3f.
     */
    public static final int tv_leezen_date = 0x7f090b3a;
    public static final int tv_leezen_give_back_title = 0x7f090b3b;
    public static final int tv_leezen_hint = 0x7f090b3c;
    public static final int tv_leezen_inv = 0x7f090b3d;
    public static final int tv_leezen_month = 0x7f090b3e;
    public static final int tv_leezen_month_title = 0x7f090b3f;
    public static final int tv_leezen_title = 0x7f090b40;
    public static final int tv_leezen_total = 0x7f090b41;
    public static final int tv_leezen_total_title = 0x7f090b42;
    /**
     * tv_level at 0x7f090b43 comes before its five longer relatives, which end with
     * tv_level_up_title at 0x7f090b48. Here, as throughout, a name that is a prefix of another
     * always precedes it.
     */
    public static final int tv_level = 0x7f090b43;
    public static final int tv_level_description = 0x7f090b44;
    public static final int tv_level_state = 0x7f090b45;
    public static final int tv_level_title = 0x7f090b46;
    public static final int tv_level_up_description = 0x7f090b47;
    public static final int tv_level_up_title = 0x7f090b48;
    public static final int tv_link = 0x7f090b49;
    public static final int tv_list_title = 0x7f090b4a;
    /**
     * These three names sort by the character after "load": underscore (0x5F) precedes 'i' (0x69).
     * That gives tv_load_more_status 0x7f090b4b, then tv_loading_msg 0x7f090b4c and
     * tv_loading_text 0x7f090b4d.
     */
    public static final int tv_load_more_status = 0x7f090b4b;
    public static final int tv_loading_msg = 0x7f090b4c;
    public static final int tv_loading_text = 0x7f090b4d;
    public static final int tv_lost_verify_code = 0x7f090b4e;
    /**
     * tv_lotter_detail_name sorts ahead of every tv_lottery_ name because underscore (0x5F) is
     * lower than 'y' (0x79), so it takes 0x7f090b4f and tv_lottery_banner_content takes
     * 0x7f090b50.
     */
    public static final int tv_lotter_detail_name = 0x7f090b4f;
    public static final int tv_lottery_banner_content = 0x7f090b50;
    public static final int tv_lottery_banner_head = 0x7f090b51;
    public static final int tv_lottery_banner_title = 0x7f090b52;
    public static final int tv_lottery_completed_description = 0x7f090b53;
    public static final int tv_lottery_completed_price_title = 0x7f090b54;
    public static final int tv_lottery_detail_description = 0x7f090b55;
    public static final int tv_lottery_detail_description_title = 0x7f090b56;
    public static final int tv_lottery_detail_expire_day = 0x7f090b57;
    public static final int tv_lottery_detail_expire_time = 0x7f090b58;
    public static final int tv_lottery_detail_notice = 0x7f090b59;
    public static final int tv_lottery_detail_notice_title = 0x7f090b5a;
    /**
     * The four sending_data entries hold 0x7f090b5b to 0x7f090b5e, ordered address, name, phone,
     * title by their final word.
     */
    public static final int tv_lottery_detail_sending_data_address = 0x7f090b5b;
    public static final int tv_lottery_detail_sending_data_name = 0x7f090b5c;
    public static final int tv_lottery_detail_sending_data_phone = 0x7f090b5d;
    public static final int tv_lottery_detail_sending_data_title = 0x7f090b5e;
    public static final int tv_lottery_hint_content = 0x7f090b5f;
    public static final int tv_lottery_hint_title = 0x7f090b60;
    public static final int tv_lottery_list_count = 0x7f090b61;
    public static final int tv_lottery_list_count_title = 0x7f090b62;
    public static final int tv_lottery_list_time = 0x7f090b63;
    public static final int tv_lottery_list_title = 0x7f090b64;
    public static final int tv_lottery_notify_message = 0x7f090b65;
    public static final int tv_lottery_time = 0x7f090b66;
    /**
     * The tv_lottie_ entries follow all tv_lottery_ ones because 'e' sorts before 'i' at the sixth
     * letter, placing tv_lottie_notify_content at 0x7f090b67.
     */
    public static final int tv_lottie_notify_content = 0x7f090b67;
    public static final int tv_lottie_notify_title = 0x7f090b68;
    public static final int tv_lv_max_cancel = 0x7f090b69;
    public static final int tv_lv_max_content = 0x7f090b6a;
    public static final int tv_magic_fruit = 0x7f090b6b;
    public static final int tv_magic_fruit_count = 0x7f090b6c;
    public static final int tv_manual_input = 0x7f090b6d;
    public static final int tv_max_grade_close = 0x7f090b6e;
    public static final int tv_max_grade_go = 0x7f090b6f;
    /**
     * tv_member_carrier_ precedes tv_memory_card_title because 'b' sorts before 'o' after "mem",
     * giving 0x7f090b70 and 0x7f090b71 to the member pair and 0x7f090b72 to memory.
     */
    public static final int tv_member_carrier_id = 0x7f090b70;
    public static final int tv_member_carrier_name = 0x7f090b71;
    public static final int tv_memory_card_title = 0x7f090b72;
    public static final int tv_message_badge = 0x7f090b73;
    public static final int tv_message_content = 0x7f090b74;
    public static final int tv_message_hint = 0x7f090b75;
    public static final int tv_message_receive_time = 0x7f090b76;
    public static final int tv_meter_reading_date = 0x7f090b77;
    public static final int tv_mgm_content = 0x7f090b78;
    /**
     * The thirteen tv_mission entries, from tv_mission at 0x7f090b79 to tv_mission_video_counter
     * at 0x7f090b85, form one unbroken run. tv_money_count then takes 0x7f090b86.
     */
    public static final int tv_mission = 0x7f090b79;
    public static final int tv_mission_behavior_percentage = 0x7f090b7a;
    public static final int tv_mission_behavior_title = 0x7f090b7b;
    public static final int tv_mission_coin = 0x7f090b7c;
    public static final int tv_mission_coin_plus = 0x7f090b7d;
    public static final int tv_mission_complete = 0x7f090b7e;
    public static final int tv_mission_record_error_content = 0x7f090b7f;
    public static final int tv_mission_record_error_title = 0x7f090b80;
    public static final int tv_mission_title = 0x7f090b81;
    public static final int tv_mission_top = 0x7f090b82;
    public static final int tv_mission_two_message = 0x7f090b83;
    public static final int tv_mission_video_coin = 0x7f090b84;
    public static final int tv_mission_video_counter = 0x7f090b85;
    public static final int tv_money_count = 0x7f090b86;
    /**
     * The tv_monster_ block is the largest run here: fifty entries from 0x7f090b87 to 0x7f090bb8,
     * since 0x7f090b87 plus 49 (0x31) is 0x7f090bb8.
     */
    public static final int tv_monster_background = 0x7f090b87;
    public static final int tv_monster_coin_price = 0x7f090b88;
    public static final int tv_monster_description = 0x7f090b89;
    public static final int tv_monster_egg_name = 0x7f090b8a;
    public static final int tv_monster_guess_content_description = 0x7f090b8b;
    public static final int tv_monster_guess_content_expired = 0x7f090b8c;
    public static final int tv_monster_guess_content_expired_winner = 0x7f090b8d;
    public static final int tv_monster_guess_content_note = 0x7f090b8e;
    public static final int tv_monster_guess_content_note_detail = 0x7f090b8f;
    public static final int tv_monster_guess_content_note_hide = 0x7f090b90;
    public static final int tv_monster_guess_content_record = 0x7f090b91;
    public static final int tv_monster_guess_content_title = 0x7f090b92;
    public static final int tv_monster_guess_content_title_bar = 0x7f090b93;
    public static final int tv_monster_guess_title = 0x7f090b94;
    public static final int tv_monster_introduction = 0x7f090b95;
    public static final int tv_monster_list = 0x7f090b96;
    /**
     * The three percent names sort as percent, percent_end and percent_title, so they hold
     * 0x7f090b97, 0x7f090b98 and 0x7f090b99 in that order.
     */
    public static final int tv_monster_list_animation_percent = 0x7f090b97;
    public static final int tv_monster_list_animation_percent_end = 0x7f090b98;
    public static final int tv_monster_list_animation_percent_title = 0x7f090b99;
    public static final int tv_monster_list_animation_title = 0x7f090b9a;
    public static final int tv_monster_list_evolution_title = 0x7f090b9b;
    public static final int tv_monster_list_how_unlock = 0x7f090b9c;
    public static final int tv_monster_list_introduction = 0x7f090b9d;
    public static final int tv_monster_list_introduction_content = 0x7f090b9e;
    public static final int tv_monster_list_item = 0x7f090b9f;
    /**
     * tv_monster_list_item is 0x7f090b9f, and the numbered items 1 to 4 follow at 0x7f090ba0 to
     * 0x7f090ba3, so each numbered item equals the unnumbered value plus its digit.
     */
    public static final int tv_monster_list_item1 = 0x7f090ba0;
    public static final int tv_monster_list_item2 = 0x7f090ba1;
    public static final int tv_monster_list_item3 = 0x7f090ba2;
    public static final int tv_monster_list_item4 = 0x7f090ba3;
    public static final int tv_monster_list_lock = 0x7f090ba4;
    public static final int tv_monster_money = 0x7f090ba5;
    public static final int tv_monster_name = 0x7f090ba6;
    public static final int tv_monster_name_title = 0x7f090ba7;
    public static final int tv_monster_nick_name = 0x7f090ba8;
    /**
     * tv_monster_not_own_name sorts before tv_monster_notes because underscore is lower than 'e'
     * after "not", giving 0x7f090ba9 and 0x7f090baa.
     */
    public static final int tv_monster_not_own_name = 0x7f090ba9;
    public static final int tv_monster_notes = 0x7f090baa;
    public static final int tv_monster_skin_title = 0x7f090bab;
    public static final int tv_monster_slave_anim_go = 0x7f090bac;
    public static final int tv_monster_slave_anim_intro = 0x7f090bad;
    public static final int tv_monster_slave_days = 0x7f090bae;
    public static final int tv_monster_slave_intro_more = 0x7f090baf;
    public static final int tv_monster_slave_intro_next = 0x7f090bb0;
    public static final int tv_monster_slave_inv_count = 0x7f090bb1;
    public static final int tv_monster_slave_work_day = 0x7f090bb2;
    public static final int tv_monster_slave_work_title = 0x7f090bb3;
    public static final int tv_monster_story = 0x7f090bb4;
    public static final int tv_monster_story_lock = 0x7f090bb5;
    public static final int tv_monster_switch_note = 0x7f090bb6;
    public static final int tv_monster_switch_title = 0x7f090bb7;
    public static final int tv_monster_talk = 0x7f090bb8;
    /**
     * tv_more and the twenty-nine tv_more_ entries after it fill 0x7f090bb9 to 0x7f090bd6, thirty
     * values in all (0x7f090bb9 plus 0x1d is 0x7f090bd6).
     */
    public static final int tv_more = 0x7f090bb9;
    public static final int tv_more_bank_account = 0x7f090bba;
    public static final int tv_more_carrier_code = 0x7f090bbb;
    public static final int tv_more_carrier_title = 0x7f090bbc;
    public static final int tv_more_cooperation = 0x7f090bbd;
    public static final int tv_more_donate = 0x7f090bbe;
    public static final int tv_more_faq = 0x7f090bbf;
    public static final int tv_more_feedback = 0x7f090bc0;
    public static final int tv_more_invite_subtitle = 0x7f090bc1;
    public static final int tv_more_invite_title = 0x7f090bc2;
    public static final int tv_more_lottery_number = 0x7f090bc3;
    public static final int tv_more_member_card = 0x7f090bc4;
    public static final int tv_more_monster_book = 0x7f090bc5;
    public static final int tv_more_monster_day = 0x7f090bc6;
    public static final int tv_more_my_badge = 0x7f090bc7;
    public static final int tv_more_pay_service = 0x7f090bc8;
    public static final int tv_more_pocket_subtitle = 0x7f090bc9;
    public static final int tv_more_pocket_title = 0x7f090bca;
    public static final int tv_more_policy = 0x7f090bcb;
    public static final int tv_more_quick_check = 0x7f090bcc;
    public static final int tv_more_ranking = 0x7f090bcd;
    /**
     * The five tv_more_section_ names hold 0x7f090bce to 0x7f090bd2, ordered debug, invoice,
     * monster_world, more_service, popular.
     */
    public static final int tv_more_section_debug = 0x7f090bce;
    public static final int tv_more_section_invoice = 0x7f090bcf;
    public static final int tv_more_section_monster_world = 0x7f090bd0;
    public static final int tv_more_section_more_service = 0x7f090bd1;
    public static final int tv_more_section_popular = 0x7f090bd2;
    public static final int tv_more_system_setting = 0x7f090bd3;
    public static final int tv_more_transfer_account = 0x7f090bd4;
    public static final int tv_more_version = 0x7f090bd5;
    public static final int tv_more_welfare_card = 0x7f090bd6;
    public static final int tv_new_normal_dialog_content = 0x7f090bd7;
    public static final int tv_new_normal_dialog_title = 0x7f090bd8;
    /**
     * tv_news_ follows tv_new_normal_dialog_ because underscore sorts before 's' after "new", so
     * the dialog pair takes 0x7f090bd7 and 0x7f090bd8 ahead of tv_news_content at 0x7f090bd9.
     */
    public static final int tv_news_content = 0x7f090bd9;
    public static final int tv_news_notice_time = 0x7f090bda;
    public static final int tv_news_title = 0x7f090bdb;
    public static final int tv_next = 0x7f090bdc;
    public static final int tv_next_time = 0x7f090bdd;
    /**
     * The eleven tv_niq_ entries run from 0x7f090bde to 0x7f090be8. camera_confirm_desc precedes
     * camera_desc because 'c' sorts before 'd'.
     */
    public static final int tv_niq_camera_confirm_desc = 0x7f090bde;
    public static final int tv_niq_camera_confirm_title = 0x7f090bdf;
    public static final int tv_niq_camera_desc = 0x7f090be0;
    public static final int tv_niq_camera_title = 0x7f090be1;
    public static final int tv_niq_content = 0x7f090be2;
    public static final int tv_niq_result_content = 0x7f090be3;
    public static final int tv_niq_result_name = 0x7f090be4;
    public static final int tv_niq_scan_barcode_length_hint = 0x7f090be5;
    public static final int tv_niq_scan_confirm_desc = 0x7f090be6;
    public static final int tv_niq_scan_help = 0x7f090be7;
    public static final int tv_niq_scan_title = 0x7f090be8;
    /**
     * The tv_no family shows the ordering rule in one place: "no" before "no_", then "nor", "not_"
     * and "noti". That gives tv_no 0x7f090be9 up to tv_notify_title 0x7f090bf9.
     */
    public static final int tv_no = 0x7f090be9;
    public static final int tv_no_carrier_hint = 0x7f090bea;
    public static final int tv_no_item = 0x7f090beb;
    public static final int tv_normal_invoice_count = 0x7f090bec;
    public static final int tv_normal_invoice_date = 0x7f090bed;
    public static final int tv_normal_invoice_number = 0x7f090bee;
    public static final int tv_normal_invoice_price = 0x7f090bef;
    public static final int tv_not_have_magic_fruit_ok = 0x7f090bf0;
    public static final int tv_notice = 0x7f090bf1;
    public static final int tv_notice_content = 0x7f090bf2;
    public static final int tv_notice_no = 0x7f090bf3;
    public static final int tv_notice_ok = 0x7f090bf4;
    public static final int tv_notice_title = 0x7f090bf5;
    public static final int tv_notification_permission = 0x7f090bf6;
    public static final int tv_notification_permission_has_item = 0x7f090bf7;
    public static final int tv_notify_content = 0x7f090bf8;
    public static final int tv_notify_title = 0x7f090bf9;
    public static final int tv_ntd_price = 0x7f090bfa;
    /**
     * The three numbered entries take 0x7f090bfb to 0x7f090bfd, so each one is 0x7f090bfa plus its
     * digit.
     */
    public static final int tv_number_1 = 0x7f090bfb;
    public static final int tv_number_2 = 0x7f090bfc;
    public static final int tv_number_3 = 0x7f090bfd;
    public static final int tv_odds_boost = 0x7f090bfe;
    /**
     * tv_offline_end_btn is 0x7f090bff and tv_offline_more_info is 0x7f090c00. The one-step rise
     * carries into the third hex digit, so no digit boundary marks a group, and comparisons work
     * on whole values.
     */
    public static final int tv_offline_end_btn = 0x7f090bff;
    public static final int tv_offline_more_info = 0x7f090c00;
    public static final int tv_offline_q_dai_content = 0x7f090c01;
    public static final int tv_offline_q_dai_title = 0x7f090c02;
    /**
     * Classes that read these fields hold copies of the values made when they were compiled, so a
     * changed value here reaches them only after they are compiled again.
     */
    public static final int tv_ok = 0x7f090c03;
    public static final int tv_ok_button = 0x7f090c04;
    public static final int tv_open_camera = 0x7f090c05;
    public static final int tv_other_setting_title = 0x7f090c06;
    public static final int tv_otp_timer = 0x7f090c07;
    public static final int tv_otp_timer_title = 0x7f090c08;
    /**
     * The twelve tv_parking_ entries span 0x7f090c09 to 0x7f090c14. tv_parking_no sorts before
     * tv_parking_number because it is a prefix of it.
     */
    public static final int tv_parking_city_name = 0x7f090c09;
    public static final int tv_parking_date = 0x7f090c0a;
    public static final int tv_parking_dead_date = 0x7f090c0b;
    public static final int tv_parking_handle_money = 0x7f090c0c;
    public static final int tv_parking_identifier_id = 0x7f090c0d;
    public static final int tv_parking_money = 0x7f090c0e;
    public static final int tv_parking_no = 0x7f090c0f;
    public static final int tv_parking_number = 0x7f090c10;
    public static final int tv_parking_total_money = 0x7f090c11;
    public static final int tv_parking_tra_account = 0x7f090c12;
    public static final int tv_parking_tra_bank_name = 0x7f090c13;
    public static final int tv_parking_write_off_id = 0x7f090c14;
    public static final int tv_pass_carrier_apply = 0x7f090c15;
    public static final int tv_pass_through_content = 0x7f090c16;
    public static final int tv_pass_through_title = 0x7f090c17;
    /**
     * The twenty tv_pay_ entries occupy 0x7f090c18 to 0x7f090c2b (0x7f090c18 plus 0x13).
     * tv_payment_name comes after them at 0x7f090c2c because underscore sorts before 'm'.
     */
    public static final int tv_pay_cancel = 0x7f090c18;
    public static final int tv_pay_car_ok = 0x7f090c19;
    public static final int tv_pay_count = 0x7f090c1a;
    public static final int tv_pay_credit_card_ok = 0x7f090c1b;
    public static final int tv_pay_credit_card_total_money = 0x7f090c1c;
    public static final int tv_pay_dead_date = 0x7f090c1d;
    public static final int tv_pay_history_money = 0x7f090c1e;
    public static final int tv_pay_history_name = 0x7f090c1f;
    public static final int tv_pay_history_time = 0x7f090c20;
    public static final int tv_pay_identify = 0x7f090c21;
    public static final int tv_pay_money = 0x7f090c22;
    public static final int tv_pay_notice = 0x7f090c23;
    /**
     * tv_pay_notice1 directly follows tv_pay_notice, at 0x7f090c24 after 0x7f090c23, because the
     * shorter name is its prefix.
     */
    public static final int tv_pay_notice1 = 0x7f090c24;
    public static final int tv_pay_ok = 0x7f090c25;
    public static final int tv_pay_parking_search_ok = 0x7f090c26;
    public static final int tv_pay_phone_ok = 0x7f090c27;
    public static final int tv_pay_phone_search_ok = 0x7f090c28;
    public static final int tv_pay_terms = 0x7f090c29;
    public static final int tv_pay_terms_content = 0x7f090c2a;
    public static final int tv_pay_total_money = 0x7f090c2b;
    public static final int tv_payment_name = 0x7f090c2c;
    public static final int tv_percent = 0x7f090c2d;
    /**
     * The five numbered period entries hold 0x7f090c2e to 0x7f090c32, so each equals 0x7f090c2d
     * plus its digit; 0x7f090c2d is tv_percent.
     */
    public static final int tv_period_1 = 0x7f090c2e;
    public static final int tv_period_2 = 0x7f090c2f;
    public static final int tv_period_3 = 0x7f090c30;
    public static final int tv_period_4 = 0x7f090c31;
    public static final int tv_period_5 = 0x7f090c32;
    /**
     * The fourteen tv_phone_ entries span 0x7f090c33 to 0x7f090c40. tv_phone_identifier_id
     * precedes tv_phone_idn_ban because 'e' sorts before 'n' after "id".
     */
    public static final int tv_phone_barcode = 0x7f090c33;
    public static final int tv_phone_barcode_title = 0x7f090c34;
    public static final int tv_phone_bill_no = 0x7f090c35;
    public static final int tv_phone_carrier_name = 0x7f090c36;
    public static final int tv_phone_date = 0x7f090c37;
    public static final int tv_phone_dead_date = 0x7f090c38;
    public static final int tv_phone_identifier_id = 0x7f090c39;
    public static final int tv_phone_idn_ban = 0x7f090c3a;
    public static final int tv_phone_money = 0x7f090c3b;
    public static final int tv_phone_no = 0x7f090c3c;
    public static final int tv_phone_number = 0x7f090c3d;
    public static final int tv_phone_number_title = 0x7f090c3e;
    public static final int tv_phone_total_money = 0x7f090c3f;
    public static final int tv_phone_tra_account = 0x7f090c40;
    public static final int tv_pick_date_title = 0x7f090c41;
    public static final int tv_play_more = 0x7f090c42;
    public static final int tv_policy = 0x7f090c43;
    public static final int tv_postcard_count = 0x7f090c44;
    public static final int tv_price = 0x7f090c45;
    /**
     * The twelve tv_prize_ entries hold 0x7f090c46 to 0x7f090c51. They sort before tv_product_
     * because 'i' precedes 'o' after "pr".
     */
    public static final int tv_prize = 0x7f090c46;
    public static final int tv_prize_desc = 0x7f090c47;
    public static final int tv_prize_end = 0x7f090c48;
    public static final int tv_prize_name = 0x7f090c49;
    public static final int tv_prize_receive_title = 0x7f090c4a;
    public static final int tv_prize_result_notice = 0x7f090c4b;
    public static final int tv_prize_result_number_current = 0x7f090c4c;
    public static final int tv_prize_result_number_early = 0x7f090c4d;
    public static final int tv_prize_result_tag_current = 0x7f090c4e;
    public static final int tv_prize_result_tag_early = 0x7f090c4f;
    public static final int tv_prize_start = 0x7f090c50;
    public static final int tv_prize_to_use = 0x7f090c51;
    public static final int tv_product_barcode = 0x7f090c52;
    public static final int tv_product_name = 0x7f090c53;
    public static final int tv_profile_completed = 0x7f090c54;
    public static final int tv_progress_max = 0x7f090c55;
    public static final int tv_progress_text = 0x7f090c56;
    public static final int tv_prompt = 0x7f090c57;
    public static final int tv_qrcode_inv_problem_link = 0x7f090c58;
    public static final int tv_quiz_info = 0x7f090c59;
    public static final int tv_quiz_is_answered_content = 0x7f090c5a;
    public static final int tv_quiz_is_answered_title = 0x7f090c5b;
    public static final int tv_random_num_error = 0x7f090c5c;
    public static final int tv_random_num_title = 0x7f090c5d;
    public static final int tv_ranking_overview = 0x7f090c5e;
    /**
     * tv_re_input_ sorts ahead of tv_receive_ because underscore is lower than 'c' after "re",
     * giving 0x7f090c5f and 0x7f090c60 to the re_input pair.
     */
    public static final int tv_re_input_info = 0x7f090c5f;
    public static final int tv_re_input_link = 0x7f090c60;
    public static final int tv_receive_prize_hint = 0x7f090c61;
    public static final int tv_receive_prize_hint_together = 0x7f090c62;
    public static final int tv_receive_result = 0x7f090c63;
    public static final int tv_receive_time_miss_hint = 0x7f090c64;
    public static final int tv_recheck_guess = 0x7f090c65;
    public static final int tv_record_time = 0x7f090c66;
    public static final int tv_register_carrier_now = 0x7f090c67;
    public static final int tv_register_description = 0x7f090c68;
    public static final int tv_register_error = 0x7f090c69;
    public static final int tv_register_title = 0x7f090c6a;
    public static final int tv_reminder_content = 0x7f090c6b;
    public static final int tv_reminder_title = 0x7f090c6c;
    public static final int tv_reopen_camera = 0x7f090c6d;
    public static final int tv_report = 0x7f090c6e;
    public static final int tv_rescan = 0x7f090c6f;
    /**
     * The seven tv_resend_ entries take 0x7f090c70 to 0x7f090c76, ordered code, code_link,
     * code_title, otp_link, otp_title, reason, timer.
     */
    public static final int tv_resend_code = 0x7f090c70;
    public static final int tv_resend_code_link = 0x7f090c71;
    public static final int tv_resend_code_title = 0x7f090c72;
    public static final int tv_resend_otp_link = 0x7f090c73;
    public static final int tv_resend_otp_title = 0x7f090c74;
    public static final int tv_resend_reason = 0x7f090c75;
    public static final int tv_resend_timer = 0x7f090c76;
    public static final int tv_result_cta = 0x7f090c77;
    public static final int tv_result_message = 0x7f090c78;
    public static final int tv_rotary_purpose = 0x7f090c79;
    public static final int tv_rotary_result_use = 0x7f090c7a;
    public static final int tv_rotary_step_title = 0x7f090c7b;
    public static final int tv_rule_content = 0x7f090c7c;
    public static final int tv_running_info_description = 0x7f090c7d;
    public static final int tv_running_info_title = 0x7f090c7e;
    /**
     * The four tv_salve_ entries hold 0x7f090c7f to 0x7f090c82. They precede tv_save_all_settings
     * because 'l' sorts before 'v'.
     */
    public static final int tv_salve_count = 0x7f090c7f;
    public static final int tv_salve_name = 0x7f090c80;
    public static final int tv_salve_name_count = 0x7f090c81;
    public static final int tv_salve_title = 0x7f090c82;
    public static final int tv_save_all_settings = 0x7f090c83;
    public static final int tv_save_error = 0x7f090c84;
    public static final int tv_scan_invoice = 0x7f090c85;
    public static final int tv_scan_period = 0x7f090c86;
    public static final int tv_scan_result = 0x7f090c87;
    public static final int tv_scan_setting_title = 0x7f090c88;
    public static final int tv_search_header = 0x7f090c89;
    public static final int tv_search_list_item = 0x7f090c8a;
    public static final int tv_search_none = 0x7f090c8b;
    /**
     * tv_season_ follows tv_search_ because 'r' sorts before 's' after "sea", placing
     * tv_season_badge_is_empty at 0x7f090c8c.
     */
    public static final int tv_season_badge_is_empty = 0x7f090c8c;
    public static final int tv_season_period = 0x7f090c8d;
    public static final int tv_sec_expand_title = 0x7f090c8e;
    /**
     * tv_secret_content closes the run at 0x7f090c8f. The range from 0x7f090b11 spans 0x17e, or
     * 382, steps, which matches the 383 entries listed with no gap and no repeated value.
     */
    public static final int tv_secret_content = 0x7f090c8f;
}
