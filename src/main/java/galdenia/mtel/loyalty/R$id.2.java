/*
 * Maps each name to a fixed int so Java code can refer to a view, layout or navigation entry by
 * name rather than by number. Every value is packed as 0xPPTTEEEE: package byte 0x7f, a type byte
 * 0x09 that every field here shares, and a 16-bit entry index. The entries run without gaps in the
 * order the names sort by character code, from index 0x0645 up to 0x07e9, which covers 421 fields.
 * Readers copy these numbers in when they are compiled, so nothing in this class is consulted at
 * run time.
 */
package galdenia.mtel.loyalty;

/**
 * Generated resource identifiers for views, layouts and navigation destinations.
 */
public final class R$id {

    /**
     * This is the lowest entry in the run. Its entry index 0x0645 is 1605. The full value in
     * decimal is 2130706432 (package byte) + 589824 (type byte) + 1605 = 2131297861, which is how
     * the id looks when it is printed as a plain int in a log or an exception message.
     */
    public static final int layout_inv_ad_close_long = 0x7f090645;

    /**
     * The sort goes by character code, so a _long/_short pair sits side by side only where nothing
     * else sorts between the two names. Here close_long takes 0x0645 and close_short takes 0x0646
     * because 'l' sorts before 's'. Adding, removing or renaming any id can move every entry that
     * sorts after it.
     */
    public static final int layout_inv_ad_close_short = 0x7f090646;

    public static final int layout_inv_ad_content_long = 0x7f090647;

    public static final int layout_inv_ad_content_short = 0x7f090648;

    public static final int layout_inv_ad_middle = 0x7f090649;

    /**
     * A name that is a prefix of another sorts first. So layout_inv_ad_pic takes 0x064a, ahead of
     * pic_long at 0x064b and pic_short at 0x064c, and it follows layout_inv_ad_middle at 0x0649
     * because 'm' sorts before 'p'.
     */
    public static final int layout_inv_ad_pic = 0x7f09064a;

    public static final int layout_inv_ad_pic_long = 0x7f09064b;

    public static final int layout_inv_ad_pic_short = 0x7f09064c;

    public static final int layout_inv_ad_title = 0x7f09064d;

    public static final int layout_inv_ad_title_long = 0x7f09064e;

    public static final int layout_inv_ad_title_short = 0x7f09064f;

    public static final int layout_inv_bottom_info = 0x7f090650;

    public static final int layout_inv_detail_container = 0x7f090651;

    public static final int layout_inv_info = 0x7f090652;

    public static final int layout_inv_notice = 0x7f090653;

    public static final int layout_inv_problem_feedback = 0x7f090654;

    public static final int layout_inv_reminder = 0x7f090655;

    public static final int layout_item = 0x7f090656;

    public static final int layout_last_step_title = 0x7f090657;

    public static final int layout_list_empty = 0x7f090658;

    public static final int layout_loading = 0x7f090659;

    public static final int layout_loading_with_cancel = 0x7f09065a;

    public static final int layout_login_bonus = 0x7f09065b;

    public static final int layout_lottery_list_empty = 0x7f09065c;

    public static final int layout_memory_card = 0x7f09065d;

    public static final int layout_message_center = 0x7f09065e;

    public static final int layout_message_load_fail = 0x7f09065f;

    public static final int layout_mission_card = 0x7f090660;

    public static final int layout_mission_complete = 0x7f090661;

    public static final int layout_mission_info_container = 0x7f090662;

    public static final int layout_mission_message = 0x7f090663;

    public static final int layout_monster_story = 0x7f090664;

    public static final int layout_niq_photo_already = 0x7f090665;

    public static final int layout_notification_reminder = 0x7f090666;

    public static final int layout_offline_end_hint = 0x7f090667;

    public static final int layout_offline_top_hint = 0x7f090668;

    public static final int layout_otp_timer = 0x7f090669;

    public static final int layout_profile = 0x7f09066a;

    public static final int layout_qmon_offline = 0x7f09066b;

    public static final int layout_quiz = 0x7f09066c;

    public static final int layout_quiz_is_answered = 0x7f09066d;

    public static final int layout_register_action = 0x7f09066e;

    public static final int layout_resend_code = 0x7f09066f;

    public static final int layout_resend_otp = 0x7f090670;

    public static final int layout_resend_timer = 0x7f090671;

    public static final int layout_rotate_wheel = 0x7f090672;

    public static final int layout_scale_wheel = 0x7f090673;

    public static final int layout_score_content = 0x7f090674;

    public static final int layout_sub_background = 0x7f090675;

    public static final int layout_title = 0x7f090676;

    public static final int layout_total_coin = 0x7f090677;

    public static final int layout_total_coupon = 0x7f090678;

    public static final int layout_unread_divider = 0x7f090679;

    public static final int layout_verification = 0x7f09067a;

    public static final int layout_verify_code = 0x7f09067b;

    public static final int layout_verify_status = 0x7f09067c;

    public static final int layout_welfare = 0x7f09067d;

    public static final int layout_wrong_info = 0x7f09067e;

    /**
     * These fields are static final ints set from constants, so Java inlines each value into every
     * class that reads it. A class compiled against one numbering keeps those numbers until it is
     * compiled again, even if this table has changed since.
     */
    public static final int left = 0x7f09067f;

    /**
     * Upper-case letters (0x41 to 0x5a) sort before '_' (0x5f). That is why leftToRight gets
     * 0x0680, ahead of left_overlay at 0x0681 and left_to_right at 0x0682, even though both of
     * those read as shorter words.
     */
    public static final int leftToRight = 0x7f090680;

    public static final int left_overlay = 0x7f090681;

    public static final int left_to_right = 0x7f090682;

    public static final int legacy = 0x7f090683;

    public static final int light = 0x7f090684;

    public static final int lin_eggs_list = 0x7f090685;

    public static final int lin_monster_guess_content = 0x7f090686;

    public static final int lin_monster_list_evlution = 0x7f090687;

    public static final int lin_qr_code_manual_invoice_number_input = 0x7f090688;

    /**
     * Digits sort before '_'. So line1 and line3 take 0x0689 and 0x068a back to back, and
     * line_tag_textView follows at 0x068b. No entry is reserved between them for a name that is
     * not declared.
     */
    public static final int line1 = 0x7f090689;

    public static final int line3 = 0x7f09068a;

    public static final int line_tag_textView = 0x7f09068b;

    public static final int linear = 0x7f09068c;

    public static final int listMode = 0x7f09068d;

    public static final int list_item = 0x7f09068e;

    /**
     * ll1 follows list_item because 'i' sorts before 'l' in the second letter. ll1, ll2 and ll3
     * (0x068f to 0x0691) then come before ll_act_list_empty because '1', '2' and '3' all sort
     * before '_'.
     */
    public static final int ll1 = 0x7f09068f;

    public static final int ll2 = 0x7f090690;

    public static final int ll3 = 0x7f090691;

    public static final int ll_act_list_empty = 0x7f090692;

    public static final int ll_animation_setting = 0x7f090693;

    public static final int ll_background = 0x7f090694;

    public static final int ll_bottom = 0x7f090695;

    public static final int ll_bubble_row = 0x7f090696;

    public static final int ll_carrier_card_disconnect = 0x7f090697;

    public static final int ll_carrier_tutorial = 0x7f090698;

    public static final int ll_channel_fail = 0x7f090699;

    public static final int ll_channel_list = 0x7f09069a;

    public static final int ll_check_award_account_expand = 0x7f09069b;

    public static final int ll_check_award_account_expand_description = 0x7f09069c;

    public static final int ll_choices = 0x7f09069d;

    public static final int ll_content = 0x7f09069e;

    public static final int ll_correct_product = 0x7f09069f;

    /**
     * Because these fields are final, they can serve as case labels in a switch on View.getId(),
     * so one click handler can branch over several views. Every value in this table is distinct,
     * so two such labels can never collide.
     */
    public static final int ll_delete = 0x7f0906a0;

    public static final int ll_donate = 0x7f0906a1;

    public static final int ll_ec_card_activated_empty_layout = 0x7f0906a2;

    public static final int ll_ec_card_hot_sale_empty_layout = 0x7f0906a3;

    public static final int ll_edit = 0x7f0906a4;

    public static final int ll_expand = 0x7f0906a5;

    public static final int ll_expand_description = 0x7f0906a6;

    public static final int ll_featured_error = 0x7f0906a7;

    public static final int ll_fee_account = 0x7f0906a8;

    public static final int ll_fee_agency = 0x7f0906a9;

    public static final int ll_fee_amount = 0x7f0906aa;

    public static final int ll_fee_id_number = 0x7f0906ab;

    public static final int ll_fee_payment_id = 0x7f0906ac;

    public static final int ll_fee_service_fee = 0x7f0906ad;

    public static final int ll_feed_after_info = 0x7f0906ae;

    public static final int ll_feed_after_opened_info = 0x7f0906af;

    public static final int ll_feed_has_inv_info = 0x7f0906b0;

    public static final int ll_feed_onboarding_sample = 0x7f0906b1;

    public static final int ll_first_expand = 0x7f0906b2;

    public static final int ll_first_expand_description = 0x7f0906b3;

    public static final int ll_guess_records_container = 0x7f0906b4;

    public static final int ll_home_act_first = 0x7f0906b5;

    public static final int ll_home_act_second = 0x7f0906b6;

    public static final int ll_inv_detail_container = 0x7f0906b7;

    public static final int ll_invite_friend = 0x7f0906b8;

    public static final int ll_invoice_function = 0x7f0906b9;

    public static final int ll_invoice_time = 0x7f0906ba;

    public static final int ll_lastPageLayout = 0x7f0906bb;

    public static final int ll_leaves = 0x7f0906bc;

    public static final int ll_list_error = 0x7f0906bd;

    /**
     * An id is unique only as a name in this table, not as a view on screen. Two inflated layouts
     * may each hold a view with this same id, and a search by id returns whichever match the
     * search reaches first in the tree it is run on.
     */
    public static final int ll_loading = 0x7f0906be;

    public static final int ll_main_button = 0x7f0906bf;

    public static final int ll_memory_piece = 0x7f0906c0;

    public static final int ll_message_detail = 0x7f0906c1;

    public static final int ll_more_debug = 0x7f0906c2;

    public static final int ll_niq_barcode_feedback = 0x7f0906c3;

    public static final int ll_no_item = 0x7f0906c4;

    public static final int ll_none_barcode = 0x7f0906c5;

    public static final int ll_other_setting = 0x7f0906c6;

    public static final int ll_paper_tutorial = 0x7f0906c7;

    public static final int ll_pay_history = 0x7f0906c8;

    public static final int ll_pay_parking = 0x7f0906c9;

    public static final int ll_payment_name = 0x7f0906ca;

    public static final int ll_phone_barcode = 0x7f0906cb;

    public static final int ll_prize_container = 0x7f0906cc;

    public static final int ll_product_info = 0x7f0906cd;

    public static final int ll_question = 0x7f0906ce;

    public static final int ll_rotary_prize_info = 0x7f0906cf;

    public static final int ll_rotary_winning_record = 0x7f0906d0;

    public static final int ll_scan_setting = 0x7f0906d1;

    public static final int ll_sec_expand = 0x7f0906d2;

    public static final int ll_sec_expand_description = 0x7f0906d3;

    public static final int ll_select_all = 0x7f0906d4;

    public static final int ll_select_carrier = 0x7f0906d5;

    public static final int ll_select_qr = 0x7f0906d6;

    public static final int ll_select_trad = 0x7f0906d7;

    public static final int ll_step1_images = 0x7f0906d8;

    public static final int ll_step2_images = 0x7f0906d9;

    public static final int ll_swipe_left = 0x7f0906da;

    public static final int ll_third_expand = 0x7f0906db;

    public static final int ll_third_expand_description = 0x7f0906dc;

    public static final int ll_toast_bg = 0x7f0906dd;

    public static final int ll_top = 0x7f0906de;

    public static final int ll_top_title = 0x7f0906df;

    public static final int ll_tradition_inv_amount = 0x7f0906e0;

    public static final int ll_tradition_inv_notice = 0x7f0906e1;

    public static final int ll_type_background = 0x7f0906e2;

    public static final int ll_verified_time = 0x7f0906e3;

    public static final int ll_verify_status = 0x7f0906e4;

    public static final int ll_verify_status_context = 0x7f0906e5;

    public static final int ll_widget_setting = 0x7f0906e6;

    public static final int ll_winning_info = 0x7f0906e7;

    public static final int ll_winning_title = 0x7f0906e8;

    /**
     * The four load_more_ ids take 0x06e9 to 0x06ec in the order complete, end, fail, loading. The
     * sort is purely by characters, so neighbouring numbers say nothing about how the views relate
     * at run time.
     */
    public static final int load_more_load_complete_view = 0x7f0906e9;

    public static final int load_more_load_end_view = 0x7f0906ea;

    public static final int load_more_load_fail_view = 0x7f0906eb;

    public static final int load_more_loading_view = 0x7f0906ec;

    public static final int loading_bar = 0x7f0906ed;

    public static final int loading_indicator = 0x7f0906ee;

    public static final int loading_progress = 0x7f0906ef;

    public static final int loading_text = 0x7f0906f0;

    public static final int loading_view = 0x7f0906f1;

    public static final int locale = 0x7f0906f2;

    public static final int location = 0x7f0906f3;

    public static final int lot_home_flash_message = 0x7f0906f4;

    public static final int lottie_layer_name = 0x7f0906f5;

    public static final int lottie_login_bonus = 0x7f0906f6;

    public static final int lottie_message_center = 0x7f0906f7;

    public static final int lottie_rotary = 0x7f0906f8;

    public static final int lottie_rotary_stop = 0x7f0906f9;

    public static final int lottie_top = 0x7f0906fa;

    public static final int lottie_view = 0x7f0906fb;

    public static final int ltr = 0x7f0906fc;

    public static final int luck_card_name = 0x7f0906fd;

    public static final int luck_card_top = 0x7f0906fe;

    /**
     * This entry has index 0x06ff, and the next one rolls over to 0x0700. The carry stays inside
     * the 16-bit entry index, which has room up to 0xffff, so the type byte 0x09 and the package
     * byte 0x7f are unchanged.
     */
    public static final int lv_carrier = 0x7f0906ff;

    public static final int lv_home_act_view = 0x7f090700;

    public static final int lv_niq_intro = 0x7f090701;

    public static final int lv_on_boarding_step_feed = 0x7f090702;

    public static final int lv_result_animation = 0x7f090703;

    /**
     * '3' sorts before 'a', so m3_side_sheet at 0x0704 comes ahead of main at 0x0705 and of every
     * other name that starts with "ma".
     */
    public static final int m3_side_sheet = 0x7f090704;

    public static final int main = 0x7f090705;

    public static final int main_nav_container = 0x7f090706;

    public static final int main_nav_graph = 0x7f090707;

    public static final int marquee = 0x7f090708;

    public static final int masked = 0x7f090709;

    public static final int match_constraint = 0x7f09070a;

    /**
     * This field is a resource id worth 0x7f09070b. It is not ViewGroup.LayoutParams.MATCH_PARENT,
     * whose value is -1, and the two cannot stand in for each other wherever a width or a height
     * is expected.
     */
    public static final int match_parent = 0x7f09070b;

    public static final int material_clock_display = 0x7f09070c;

    public static final int material_clock_display_and_toggle = 0x7f09070d;

    public static final int material_clock_face = 0x7f09070e;

    public static final int material_clock_hand = 0x7f09070f;

    public static final int material_clock_level = 0x7f090710;

    public static final int material_clock_period_am_button = 0x7f090711;

    public static final int material_clock_period_pm_button = 0x7f090712;

    public static final int material_clock_period_toggle = 0x7f090713;

    public static final int material_hour_text_input = 0x7f090714;

    public static final int material_hour_tv = 0x7f090715;

    public static final int material_label = 0x7f090716;

    public static final int material_minute_text_input = 0x7f090717;

    public static final int material_minute_tv = 0x7f090718;

    public static final int material_textinput_timepicker = 0x7f090719;

    public static final int material_timepicker_cancel_button = 0x7f09071a;

    public static final int material_timepicker_container = 0x7f09071b;

    public static final int material_timepicker_mode_button = 0x7f09071c;

    public static final int material_timepicker_ok_button = 0x7f09071d;

    public static final int material_timepicker_view = 0x7f09071e;

    public static final int material_value_index = 0x7f09071f;

    public static final int matrix = 0x7f090720;

    /**
     * Every value lies between 0x7f090645 and 0x7f0907e9, which is below 0x80000000. So each one
     * is a positive int, and none of them equals View.NO_ID, which is -1.
     */
    public static final int media_actions = 0x7f090721;

    public static final int menu_crop = 0x7f090722;

    public static final int menu_loader = 0x7f090723;

    public static final int message = 0x7f090724;

    public static final int middle = 0x7f090725;

    public static final int midline = 0x7f090726;

    public static final int mini = 0x7f090727;

    public static final int minus_label = 0x7f090728;

    public static final int minute = 0x7f090729;

    public static final int minutes = 0x7f09072a;

    public static final int minutes_label = 0x7f09072b;

    public static final int minutes_ones = 0x7f09072c;

    public static final int minutes_space = 0x7f09072d;

    public static final int minutes_tens = 0x7f09072e;

    public static final int mission_button_imageView = 0x7f09072f;

    public static final int mission_button_layout = 0x7f090730;

    public static final int mission_button_select_imageView = 0x7f090731;

    public static final int mission_qa_button = 0x7f090732;

    public static final int mission_record_button = 0x7f090733;

    public static final int mission_title_imageView = 0x7f090734;

    public static final int mission_title_textView = 0x7f090735;

    public static final int mission_youtube_player_view = 0x7f090736;

    public static final int mission_youtube_shorts_player_view = 0x7f090737;

    public static final int ml_toolbar = 0x7f090738;

    /**
     * Upper case sorts before '_', so monsterDayRecyclerView takes 0x0739, ahead of
     * monster_animation_lottieView at 0x073a, even though both names share the "monster" prefix.
     */
    public static final int monsterDayRecyclerView = 0x7f090739;

    public static final int monster_animation_lottieView = 0x7f09073a;

    public static final int monster_card_content = 0x7f09073b;

    public static final int monster_coin_textView = 0x7f09073c;

    public static final int monster_description_textView = 0x7f09073d;

    public static final int monster_guess_notice_textView = 0x7f09073e;

    public static final int monster_guess_recyclerView = 0x7f09073f;

    public static final int monster_monster_eggs_content = 0x7f090740;

    public static final int monster_name_TextView = 0x7f090741;

    public static final int monster_title_imageView = 0x7f090742;

    public static final int monster_title_textView = 0x7f090743;

    public static final int month = 0x7f090744;

    public static final int monthGroup = 0x7f090745;

    public static final int month_grid = 0x7f090746;

    public static final int month_navigation_bar = 0x7f090747;

    public static final int month_navigation_fragment_toggle = 0x7f090748;

    public static final int month_navigation_next = 0x7f090749;

    public static final int month_navigation_previous = 0x7f09074a;

    public static final int month_text_view = 0x7f09074b;

    public static final int month_title = 0x7f09074c;

    public static final int more_barcode_scan = 0x7f09074d;

    public static final int more_bgm = 0x7f09074e;

    public static final int more_db_inspector = 0x7f09074f;

    public static final int more_db_message_clean_up = 0x7f090750;

    public static final int more_debug_alert = 0x7f090751;

    public static final int more_logout = 0x7f090752;

    public static final int more_oauth_time = 0x7f090753;

    public static final int more_vibrate = 0x7f090754;

    public static final int more_voice = 0x7f090755;

    public static final int more_web_view_test = 0x7f090756;

    public static final int more_webview_js_domain = 0x7f090757;

    public static final int motion_base = 0x7f090758;

    public static final int motion_layout = 0x7f090759;

    public static final int mt_toolbar = 0x7f09075a;

    /**
     * '_' (0x5f) sorts before 'r' (0x72). So mt_toolbar at 0x075a comes just before this run of
     * mtrl_ names, which starts here at 0x075b and runs to 0x0771.
     */
    public static final int mtrl_anchor_parent = 0x7f09075b;

    public static final int mtrl_calendar_day_selector_frame = 0x7f09075c;

    public static final int mtrl_calendar_days_of_week = 0x7f09075d;

    public static final int mtrl_calendar_frame = 0x7f09075e;

    public static final int mtrl_calendar_main_pane = 0x7f09075f;

    public static final int mtrl_calendar_months = 0x7f090760;

    public static final int mtrl_calendar_selection_frame = 0x7f090761;

    public static final int mtrl_calendar_text_input_frame = 0x7f090762;

    public static final int mtrl_calendar_year_selector_frame = 0x7f090763;

    public static final int mtrl_card_checked_layer_id = 0x7f090764;

    public static final int mtrl_child_content_container = 0x7f090765;

    /**
     * Identifiers that come from libraries the app builds with are merged into this same table.
     * They are numbered together with the app's own ids and carry the same 0x7f package byte, so a
     * value alone does not show where its name was declared.
     */
    public static final int mtrl_internal_children_alpha_tag = 0x7f090766;

    public static final int mtrl_motion_snapshot_view = 0x7f090767;

    public static final int mtrl_picker_fullscreen = 0x7f090768;

    public static final int mtrl_picker_header = 0x7f090769;

    public static final int mtrl_picker_header_selection_text = 0x7f09076a;

    public static final int mtrl_picker_header_title_and_selection = 0x7f09076b;

    public static final int mtrl_picker_header_toggle = 0x7f09076c;

    public static final int mtrl_picker_text_input_date = 0x7f09076d;

    public static final int mtrl_picker_text_input_range_end = 0x7f09076e;

    public static final int mtrl_picker_text_input_range_start = 0x7f09076f;

    public static final int mtrl_picker_title_text = 0x7f090770;

    public static final int mtrl_view_tag_bottom_padding = 0x7f090771;

    public static final int multiply = 0x7f090772;

    public static final int mvStore = 0x7f090773;

    public static final int my_cards_notice_textView = 0x7f090774;

    /**
     * When an id is used as the key for View.setTag(int, Object), it has to be a resource id like
     * this one. That method throws for any key whose top byte is below 2, such as a small plain
     * integer, and this value's top byte is 0x7f.
     */
    public static final int nav_controller_view_tag = 0x7f090775;

    public static final int nav_host_fragment = 0x7f090776;

    public static final int nav_host_fragment_container = 0x7f090777;

    public static final int nav_view = 0x7f090778;

    public static final int nav_view_frame = 0x7f090779;

    public static final int navigation_bar_item_active_indicator_view = 0x7f09077a;

    public static final int navigation_bar_item_icon_container = 0x7f09077b;

    public static final int navigation_bar_item_icon_view = 0x7f09077c;

    public static final int navigation_bar_item_labels_group = 0x7f09077d;

    public static final int navigation_bar_item_large_label_view = 0x7f09077e;

    public static final int navigation_bar_item_small_label_view = 0x7f09077f;

    public static final int navigation_header_container = 0x7f090780;

    /**
     * A navigation graph or destination id is handed to the Navigation library as a plain int, for
     * example to NavController.navigate(int). This id sits among the other navigation_ names only
     * because of how they sort, not because of any link between the screens.
     */
    public static final int navigation_home = 0x7f090781;

    public static final int navigation_inv_winning_report = 0x7f090782;

    public static final int navigation_inv_winning_report_main_fragment = 0x7f090783;

    public static final int navigation_inv_winning_report_pass_through_fragment = 0x7f090784;

    public static final int navigation_invoice = 0x7f090785;

    public static final int navigation_more = 0x7f090786;

    public static final int navigation_scan_invoice = 0x7f090787;

    public static final int navigation_store = 0x7f090788;

    public static final int navigation_task = 0x7f090789;

    public static final int navigation_transfer = 0x7f09078a;

    public static final int nest_scroll_view = 0x7f09078b;

    public static final int never = 0x7f09078c;

    public static final int neverCompleteToEnd = 0x7f09078d;

    public static final int neverCompleteToStart = 0x7f09078e;

    public static final int next = 0x7f09078f;

    public static final int niq_barcode_graph = 0x7f090790;

    public static final int niq_barcode_nav_container = 0x7f090791;

    public static final int noScroll = 0x7f090792;

    /**
     * noScroll and noState take 0x0792 and 0x0793 ahead of none at 0x0794, because 'S' (0x53)
     * sorts before 'n' (0x6e) at the third character.
     */
    public static final int noState = 0x7f090793;

    public static final int none = 0x7f090794;

    public static final int normal = 0x7f090795;

    public static final int north = 0x7f090796;

    public static final int notBindFragment = 0x7f090797;

    /**
     * The third character decides the order here: notBindFragment ('B') comes before
     * notSureFragment ('S'), which comes before notice_1 ('i'). notificationRequestFragment then
     * follows notice_2, since 'c' sorts before 'f' at the fifth character.
     */
    public static final int notSureFragment = 0x7f090798;

    public static final int notice_1 = 0x7f090799;

    public static final int notice_2 = 0x7f09079a;

    public static final int notificationRequestFragment = 0x7f09079b;

    public static final int notification_background = 0x7f09079c;

    public static final int notification_main_column = 0x7f09079d;

    public static final int notification_main_column_container = 0x7f09079e;

    public static final int nsv_act_list_state = 0x7f09079f;

    public static final int nsv_content = 0x7f0907a0;

    public static final int nsv_featured_state = 0x7f0907a1;

    public static final int number = 0x7f0907a2;

    public static final int number1 = 0x7f0907a3;

    public static final int number2 = 0x7f0907a4;

    public static final int number3 = 0x7f0907a5;

    public static final int number_picker = 0x7f0907a6;

    public static final int number_text = 0x7f0907a7;

    public static final int number_view_container = 0x7f0907a8;

    public static final int numbers_key = 0x7f0907a9;

    public static final int off = 0x7f0907aa;

    public static final int ok_cancel_buttons_layout = 0x7f0907ab;

    public static final int on = 0x7f0907ac;

    public static final int onAttachStateChangeListener = 0x7f0907ad;

    public static final int onDateChanged = 0x7f0907ae;

    public static final int onInterceptTouchReturnSwipe = 0x7f0907af;

    public static final int one = 0x7f0907b0;

    public static final int open_user_layout = 0x7f0907b1;

    public static final int openbox_description = 0x7f0907b2;

    public static final int openbox_title = 0x7f0907b3;

    public static final int options = 0x7f0907b4;

    public static final int outline = 0x7f0907b5;

    public static final int outward = 0x7f0907b6;

    public static final int oval = 0x7f0907b7;

    public static final int overshoot = 0x7f0907b8;

    public static final int packed = 0x7f0907b9;

    public static final int page1Fragment = 0x7f0907ba;

    public static final int page_container = 0x7f0907bb;

    public static final int parallax = 0x7f0907bc;

    /**
     * The shortest name comes first, then the upper-case tails, then the underscore. That gives
     * parent 0x07bd, parentPanel 0x07be, parentRelative 0x07bf and parent_matrix 0x07c0.
     */
    public static final int parent = 0x7f0907bd;

    public static final int parentPanel = 0x7f0907be;

    public static final int parentRelative = 0x7f0907bf;

    public static final int parent_matrix = 0x7f0907c0;

    public static final int password_toggle = 0x7f0907c1;

    public static final int path = 0x7f0907c2;

    public static final int pathRelative = 0x7f0907c3;

    public static final int pb_load_more = 0x7f0907c4;

    public static final int peekHeight = 0x7f0907c5;

    public static final int percent = 0x7f0907c6;

    public static final int performance = 0x7f0907c7;

    public static final int personalInfoFragment = 0x7f0907c8;

    public static final int pg_badge_exp_progress = 0x7f0907c9;

    public static final int pg_choice_percentage = 0x7f0907ca;

    public static final int pg_exp = 0x7f0907cb;

    public static final int phone_barcode_layout = 0x7f0907cc;

    public static final int pin = 0x7f0907cd;

    public static final int pooling_container_listener_holder_tag = 0x7f0907ce;

    public static final int position = 0x7f0907cf;

    public static final int postEndCount = 0x7f0907d0;

    public static final int postLayout = 0x7f0907d1;

    public static final int pressed = 0x7f0907d2;

    /**
     * These numbers are assigned afresh each time the table is built. An id saved to storage, or
     * sent off the device, may point to a different view, or to none, once the app is rebuilt with
     * changed resources. The field name is the handle that stays stable across builds.
     */
    public static final int previewView = 0x7f0907d3;

    public static final int product_detail_coin_textView = 0x7f0907d4;

    public static final int product_detail_description_textView = 0x7f0907d5;

    public static final int product_detail_description_title = 0x7f0907d6;

    public static final int product_detail_imageView = 0x7f0907d7;

    public static final int product_detail_name_textView = 0x7f0907d8;

    public static final int product_detail_notice_textView = 0x7f0907d9;

    public static final int product_detail_notice_title = 0x7f0907da;

    public static final int product_detail_time_textView = 0x7f0907db;

    public static final int product_detail_transferButton = 0x7f0907dc;

    public static final int product_detail_webview = 0x7f0907dd;

    public static final int progress_action = 0x7f0907de;

    public static final int progress_bar = 0x7f0907df;

    public static final int progress_circular = 0x7f0907e0;

    public static final int progress_horizontal = 0x7f0907e1;

    public static final int progress_icon = 0x7f0907e2;

    public static final int progress_indicator = 0x7f0907e3;

    public static final int progress_title = 0x7f0907e4;

    public static final int progressbar_carrier_guide = 0x7f0907e5;

    public static final int progressbar_exp = 0x7f0907e6;

    /**
     * qr_code_overlay_view takes 0x07e7 ahead of qr_left_imageView and qr_right_imageView, because
     * 'c' sorts before 'l', and 'l' sorts before 'r'.
     */
    public static final int qr_code_overlay_view = 0x7f0907e7;

    public static final int qr_left_imageView = 0x7f0907e8;

    /**
     * This is the highest entry. Its index 0x07e9 is 2025, and 2025 - 1605 + 1 = 421, which
     * matches the number of fields declared, so the run has no gaps. In decimal the full value is
     * 2131298281.
     */
    public static final int qr_right_imageView = 0x7f0907e9;
}
