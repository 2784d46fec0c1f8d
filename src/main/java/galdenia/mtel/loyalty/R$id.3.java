/*
 * Declares named integer constants for a continuous run of identifier values, so other code can
 * use a name instead of a literal number. The class has no methods and no mutable state, so no
 * call order applies. Values rise by exactly one per constant, from 0x7f0907ea on the first to
 * 0x7f090994 on the last. Names are ordered by raw character code, and the values rise in that
 * same order. Each field is a static final int with a constant initializer, so the compiler copies
 * the number into every class that uses it, and a changed value only reaches callers that are
 * recompiled.
 */
package galdenia.mtel.loyalty;

/**
 * Final and without instance fields, so it serves only as a holder for static constants, reached
 * as R$id.name. The dollar sign is a legal identifier character in Java and must be written
 * exactly when the class is imported or referenced.
 */
public final class R$id {
	
	/**
	 * First of the 427 constants in this body. Every later constant equals this value plus its
	 * distance down the list. For example, recycler_view_mission_record is 22 places below, and
	 * 0x7f0907ea plus 0x16 gives its 0x7f090800.
	 */
	public static final int qr_scanner=0x7f0907ea;
	public static final int question_layout=0x7f0907eb;
	public static final int quit=0x7f0907ec;
	public static final int radial=0x7f0907ed;
	public static final int radio=0x7f0907ee;
	public static final int ratio=0x7f0907ef;
	/**
	 * The two gender constants differ only in their last word and hold adjacent values, 0x7f0907f0
	 * and 0x7f0907f1. Both are plain ints, so the compiler gives no error if a caller uses one
	 * where the other was meant.
	 */
	public static final int rb_gender_female=0x7f0907f0;
	public static final int rb_gender_male=0x7f0907f1;
	public static final int rb_inv_period_current=0x7f0907f2;
	public static final int rb_inv_period_early=0x7f0907f3;
	public static final int rb_inv_period_together=0x7f0907f4;
	/**
	 * rcv_lottery_list and rvLotteryList further down are separate constants with different
	 * values, 0x7f0907f5 and 0x7f09082a. Neither can stand in for the other in an equality check.
	 */
	public static final int rcv_lottery_list=0x7f0907f5;
	public static final int rec_dialog_monster_gift=0x7f0907f6;
	/**
	 * Every value here has its top bit clear, so each is a positive int. A hex literal starting at
	 * 0x80000000 or above would instead be read as a negative int.
	 */
	public static final int rec_invoice_accumulation=0x7f0907f7;
	public static final int rec_monster_list=0x7f0907f8;
	public static final int rect=0x7f0907f9;
	public static final int rectangles=0x7f0907fa;
	public static final int recycler_view=0x7f0907fb;
	public static final int recycler_view_coin=0x7f0907fc;
	public static final int recycler_view_content_list=0x7f0907fd;
	public static final int recycler_view_gift=0x7f0907fe;
	public static final int recycler_view_guess_buttons=0x7f0907ff;
	/**
	 * The low three hex digits roll over from 0x7ff on the constant above to 0x800 here. This is
	 * still a step of one, and the run neither skips nor repeats a value at that boundary.
	 */
	public static final int recycler_view_mission_record=0x7f090800;
	public static final int recycler_view_news=0x7f090801;
	public static final int recycler_view_pincode=0x7f090802;
	public static final int recycler_view_sending=0x7f090803;
	/**
	 * These camelCase names come after recycler_view_sending because their third character 'p' has
	 * a higher code than the 'c' in "recycler". Ordering goes character by character, not word by
	 * word.
	 */
	public static final int repeatMonthlyByNthDayOfMonth=0x7f090804;
	public static final int repeatMonthlyByNthDayOfTheWeek=0x7f090805;
	public static final int repeat_switch=0x7f090806;
	public static final int replay=0x7f090807;
	public static final int report_drawn=0x7f090808;
	public static final int restart=0x7f090809;
	public static final int restart_preview=0x7f09080a;
	public static final int return_scan_result=0x7f09080b;
	/**
	 * revealView comes before reverse because the fifth characters are 'a' and 'r'. The sort looks
	 * only at character codes, so the capital 'V' later in the name plays no part.
	 */
	public static final int revealView=0x7f09080c;
	public static final int reverse=0x7f09080d;
	public static final int reverseSawtooth=0x7f09080e;
	public static final int rg_gender_group=0x7f09080f;
	public static final int rg_period=0x7f090810;
	/**
	 * The bare name right takes 0x7f090811, ahead of rightToLeft at 0x7f090812 and right_icon at
	 * 0x7f090813. A prefix sorts first, and 'T' (0x54) sorts before '_' (0x5f).
	 */
	public static final int right=0x7f090811;
	public static final int rightToLeft=0x7f090812;
	public static final int right_icon=0x7f090813;
	public static final int right_overlay=0x7f090814;
	public static final int right_side=0x7f090815;
	/**
	 * right_to_left holds 0x7f090816, while rightToLeft holds 0x7f090812. They name the same words
	 * but are not interchangeable, so code must use the exact spelling whose value it expects.
	 */
	public static final int right_to_left=0x7f090816;
	/**
	 * The rl_ constants from here through rl_toast_bg take 0x7f090817 to 0x7f090821, eleven
	 * consecutive values with no gap.
	 */
	public static final int rl_carrier_control=0x7f090817;
	public static final int rl_empty=0x7f090818;
	public static final int rl_pay_service_car=0x7f090819;
	public static final int rl_pay_service_credit_card=0x7f09081a;
	public static final int rl_pay_service_e_tag=0x7f09081b;
	public static final int rl_pay_service_parking=0x7f09081c;
	public static final int rl_pay_service_phone=0x7f09081d;
	public static final int rl_pay_service_water=0x7f09081e;
	public static final int rl_pay_taiwan_water=0x7f09081f;
	public static final int rl_phone_barcode=0x7f090820;
	public static final int rl_toast_bg=0x7f090821;
	/**
	 * root_layout and root_lottery_banner sort by their sixth character, 'a' before 'o'. That
	 * gives them 0x7f090822 and 0x7f090823.
	 */
	public static final int root_layout=0x7f090822;
	public static final int root_lottery_banner=0x7f090823;
	public static final int rotate_scroll_wheel=0x7f090824;
	public static final int rounded=0x7f090825;
	public static final int row_index_key=0x7f090826;
	public static final int rtl=0x7f090827;
	/**
	 * rvCarrierType opens the rv names ahead of rv_action_items because 'C' is 0x43 and '_' is
	 * 0x5f. As a result, all six camelCase rv constants take 0x7f090828 to 0x7f09082d before any
	 * underscore form.
	 */
	public static final int rvCarrierType=0x7f090828;
	public static final int rvCustomMembershipCardCover=0x7f090829;
	public static final int rvLotteryList=0x7f09082a;
	public static final int rvMyMembershipCard=0x7f09082b;
	public static final int rvPrizeList=0x7f09082c;
	public static final int rvWinningList=0x7f09082d;
	/**
	 * Worked check: rv_action_items is 68 places after qr_scanner, and 0x7f0907ea plus 0x44 (68)
	 * gives 0x7f09082e, matching its value.
	 */
	public static final int rv_action_items=0x7f09082e;
	public static final int rv_backgrounds=0x7f09082f;
	public static final int rv_badges=0x7f090830;
	public static final int rv_badges_block=0x7f090831;
	public static final int rv_barcode_mission=0x7f090832;
	public static final int rv_card_activated=0x7f090833;
	public static final int rv_card_hot_sale=0x7f090834;
	public static final int rv_carrier_card=0x7f090835;
	public static final int rv_completion_record=0x7f090836;
	public static final int rv_dialog_monster_guess_content=0x7f090837;
	public static final int rv_exp_list=0x7f090838;
	public static final int rv_explore_act_list=0x7f090839;
	public static final int rv_explore_campaign_zone=0x7f09083a;
	/**
	 * rv_feed_after_inv is a prefix of rv_feed_after_inv_fail, so it comes first and takes the
	 * lower value, 0x7f09083b against 0x7f09083c.
	 */
	public static final int rv_feed_after_inv=0x7f09083b;
	public static final int rv_feed_after_inv_fail=0x7f09083c;
	public static final int rv_feed_inv_list=0x7f09083d;
	public static final int rv_image_view=0x7f09083e;
	public static final int rv_invoice_banner=0x7f09083f;
	public static final int rv_invoice_list=0x7f090840;
	public static final int rv_leezen=0x7f090841;
	public static final int rv_lottery_prize_info=0x7f090842;
	public static final int rv_memberships=0x7f090843;
	public static final int rv_message_detail=0x7f090844;
	public static final int rv_mission_detail=0x7f090845;
	public static final int rv_monster_guess_records=0x7f090846;
	public static final int rv_monster_illustration=0x7f090847;
	public static final int rv_monster_slave_work=0x7f090848;
	/**
	 * The two rv_msg_channel_ constants differ only after the last underscore. "current" sorts
	 * before "today" because 'c' comes before 't'.
	 */
	public static final int rv_msg_channel_current=0x7f090849;
	public static final int rv_msg_channel_today=0x7f09084a;
	public static final int rv_niq_gift_main=0x7f09084b;
	public static final int rv_niq_picture_game=0x7f09084c;
	public static final int rv_pay_credit_card=0x7f09084d;
	public static final int rv_pay_history=0x7f09084e;
	public static final int rv_pay_parking_search=0x7f09084f;
	public static final int rv_pay_phone_search=0x7f090850;
	public static final int rv_payments=0x7f090851;
	public static final int rv_prize_receive_step=0x7f090852;
	public static final int rv_result_payments=0x7f090853;
	public static final int rv_rotary_record=0x7f090854;
	public static final int rv_rotary_step_info=0x7f090855;
	public static final int rv_season_badge=0x7f090856;
	public static final int rv_select_monster_eggs=0x7f090857;
	public static final int rv_skin_change=0x7f090858;
	public static final int rv_slave_list=0x7f090859;
	public static final int rv_stories=0x7f09085a;
	public static final int rv_sub_items=0x7f09085b;
	public static final int rv_theme_entry=0x7f09085c;
	public static final int rv_utility=0x7f09085d;
	public static final int rv_utility_type_list=0x7f09085e;
	public static final int rv_widget=0x7f09085f;
	/**
	 * satellite starts the names beginning with 's' at 0x7f090860, one above rv_widget at
	 * 0x7f09085f. Moving to a new first letter uses the same single step as within a letter.
	 */
	public static final int satellite=0x7f090860;
	public static final int save_non_transition_alpha=0x7f090861;
	public static final int save_overlay_view=0x7f090862;
	public static final int sawtooth=0x7f090863;
	public static final int sb_page_seekbar=0x7f090864;
	public static final int scale=0x7f090865;
	public static final int scale_scroll_wheel=0x7f090866;
	public static final int scan_hint_icon=0x7f090867;
	public static final int scr_eggs_list=0x7f090868;
	public static final int scr_monster_guess_content=0x7f090869;
	public static final int scr_question=0x7f09086a;
	public static final int scratch_gift_imageView=0x7f09086b;
	public static final int scratch_imageView=0x7f09086c;
	public static final int screen=0x7f09086d;
	public static final int scroll=0x7f09086e;
	/**
	 * scrollIndicatorDown takes 0x7f09086f and scrollIndicatorUp 0x7f090870, because 'D' has a
	 * lower code than 'U'.
	 */
	public static final int scrollIndicatorDown=0x7f09086f;
	public static final int scrollIndicatorUp=0x7f090870;
	/**
	 * scrollView at 0x7f090871 and scroll_view at 0x7f090872 are adjacent but distinct. An int
	 * comparison between them is false, so code written against one will not match the other.
	 */
	public static final int scrollView=0x7f090871;
	public static final int scroll_view=0x7f090872;
	public static final int scrollable=0x7f090873;
	/**
	 * searchBox and searchView come before every search_ name, for the same reason that uppercase
	 * letters precede '_'. They take 0x7f090874 and 0x7f090875.
	 */
	public static final int searchBox=0x7f090874;
	public static final int searchView=0x7f090875;
	public static final int search_badge=0x7f090876;
	public static final int search_bar=0x7f090877;
	public static final int search_bar_text_view=0x7f090878;
	public static final int search_button=0x7f090879;
	public static final int search_close_btn=0x7f09087a;
	public static final int search_edit_frame=0x7f09087b;
	public static final int search_go_btn=0x7f09087c;
	public static final int search_header_layout=0x7f09087d;
	public static final int search_list_item=0x7f09087e;
	public static final int search_mag_icon=0x7f09087f;
	public static final int search_plate=0x7f090880;
	public static final int search_recyclerView=0x7f090881;
	public static final int search_src_text=0x7f090882;
	/**
	 * search_view holds 0x7f090883, separate from searchView at 0x7f090875. The search_view_
	 * constants after it follow it because the shorter name is a prefix of theirs.
	 */
	public static final int search_view=0x7f090883;
	public static final int search_view_background=0x7f090884;
	public static final int search_view_clear_button=0x7f090885;
	public static final int search_view_content_container=0x7f090886;
	public static final int search_view_divider=0x7f090887;
	public static final int search_view_dummy_toolbar=0x7f090888;
	public static final int search_view_edit_text=0x7f090889;
	public static final int search_view_header_container=0x7f09088a;
	public static final int search_view_root=0x7f09088b;
	public static final int search_view_scrim=0x7f09088c;
	public static final int search_view_search_prefix=0x7f09088d;
	public static final int search_view_status_bar_spacer=0x7f09088e;
	public static final int search_view_toolbar=0x7f09088f;
	public static final int search_view_toolbar_container=0x7f090890;
	public static final int search_voice_btn=0x7f090891;
	/**
	 * second is a prefix of seconds_label, so it takes the lower value. Among the three seconds_
	 * names, "label", "ones" and "tens" sort by first letter.
	 */
	public static final int second=0x7f090892;
	public static final int seconds_label=0x7f090893;
	public static final int seconds_ones=0x7f090894;
	public static final int seconds_tens=0x7f090895;
	public static final int select=0x7f090896;
	public static final int select_dialog_listview=0x7f090897;
	public static final int select_layout=0x7f090898;
	public static final int selected=0x7f090899;
	public static final int selection_type=0x7f09089a;
	public static final int separator=0x7f09089b;
	/**
	 * The three sfl_ constants run 0x7f09089c to 0x7f09089e in a row, ordered by the letter after
	 * the underscore.
	 */
	public static final int sfl_background_loading=0x7f09089c;
	public static final int sfl_inv_ad_banner=0x7f09089d;
	public static final int sfl_loading_layout=0x7f09089e;
	public static final int share_image_description=0x7f09089f;
	public static final int share_image_title=0x7f0908a0;
	public static final int share_text_content=0x7f0908a1;
	public static final int share_text_scroll_region=0x7f0908a2;
	public static final int share_text_title=0x7f0908a3;
	/**
	 * sharedValueSet takes 0x7f0908a4 and sharedValueUnset 0x7f0908a5, because 'S' sorts before
	 * 'U'.
	 */
	public static final int sharedValueSet=0x7f0908a4;
	public static final int sharedValueUnset=0x7f0908a5;
	public static final int shortcut=0x7f0908a6;
	public static final int showCustom=0x7f0908a7;
	public static final int showHome=0x7f0908a8;
	public static final int showTitle=0x7f0908a9;
	public static final int sin=0x7f0908aa;
	/**
	 * The seven siv_ constants fill 0x7f0908ab through 0x7f0908b1 without a gap.
	 */
	public static final int siv_activity_behavior=0x7f0908ab;
	public static final int siv_background=0x7f0908ac;
	public static final int siv_background_preview=0x7f0908ad;
	public static final int siv_invoice_behavior=0x7f0908ae;
	public static final int siv_mission_behavior=0x7f0908af;
	public static final int siv_monster_switch=0x7f0908b0;
	public static final int siv_user_avatar=0x7f0908b1;
	public static final int skip=0x7f0908b2;
	public static final int skipCollapsed=0x7f0908b3;
	public static final int skip_button=0x7f0908b4;
	public static final int skipped=0x7f0908b5;
	public static final int sl_monster_switch=0x7f0908b6;
	public static final int slide=0x7f0908b7;
	public static final int sliderLayout=0x7f0908b8;
	public static final int sliding_pane_detail_container=0x7f0908b9;
	public static final int sliding_pane_layout=0x7f0908ba;
	/**
	 * The three smsp_ constants differ only in their middle word, so "car", "carrier" and "city"
	 * set their order, with the prefix "car" first.
	 */
	public static final int smsp_car_type=0x7f0908bb;
	public static final int smsp_carrier_type=0x7f0908bc;
	public static final int smsp_city_type=0x7f0908bd;
	public static final int snackbar_action=0x7f0908be;
	public static final int snackbar_text=0x7f0908bf;
	public static final int snap=0x7f0908c0;
	public static final int snapMargins=0x7f0908c1;
	public static final int software=0x7f0908c2;
	public static final int south=0x7f0908c3;
	public static final int sp_bind_bank_bank_no=0x7f0908c4;
	public static final int sp_feedback=0x7f0908c5;
	public static final int sp_line=0x7f0908c6;
	public static final int space_mission_card_top=0x7f0908c7;
	public static final int spacer=0x7f0908c8;
	public static final int spb_profile_completion=0x7f0908c9;
	/**
	 * Since every field is a compile-time constant, each can serve as a case label in a Java
	 * switch. Placing two constants with the same value in one switch would be a compile error.
	 * That cannot happen among these fields, because no value repeats.
	 */
	public static final int special_effects_controller_view_tag=0x7f0908ca;
	public static final int spherical_gl_surface_view=0x7f0908cb;
	public static final int spinner_address_sending_area=0x7f0908cc;
	public static final int spinner_address_sending_city=0x7f0908cd;
	public static final int spinner_item=0x7f0908ce;
	public static final int spline=0x7f0908cf;
	public static final int split_action_bar=0x7f0908d0;
	public static final int spread=0x7f0908d1;
	public static final int spread_inside=0x7f0908d2;
	public static final int spring=0x7f0908d3;
	public static final int square=0x7f0908d4;
	/**
	 * The four src_ constants follow the letters after the underscore, 'a', 'i', 'm', 'o', which
	 * places src_monster_list between src_in and src_over.
	 */
	public static final int src_atop=0x7f0908d5;
	public static final int src_in=0x7f0908d6;
	public static final int src_monster_list=0x7f0908d7;
	public static final int src_over=0x7f0908d8;
	public static final int standard=0x7f0908d9;
	public static final int start=0x7f0908da;
	public static final int startHorizontal=0x7f0908db;
	public static final int startToEnd=0x7f0908dc;
	public static final int startVertical=0x7f0908dd;
	/**
	 * The three state_ constants run 0x7f0908de to 0x7f0908e0, ordered as aspect_ratio, rotate,
	 * scale.
	 */
	public static final int state_aspect_ratio=0x7f0908de;
	public static final int state_rotate=0x7f0908df;
	public static final int state_scale=0x7f0908e0;
	public static final int staticLayout=0x7f0908e1;
	public static final int staticPostLayout=0x7f0908e2;
	public static final int status_bar_latest_event_content=0x7f0908e3;
	public static final int stop=0x7f0908e4;
	/**
	 * The store_ constants from here through store_tabLayout are twenty in a row, 0x7f0908e5 to
	 * 0x7f0908f8. 0x8f8 minus 0x8e5 is 19, plus the first, giving 20.
	 */
	public static final int store_banner_lift=0x7f0908e5;
	public static final int store_banner_right=0x7f0908e6;
	public static final int store_info_player_view=0x7f0908e7;
	public static final int store_open_date_textView=0x7f0908e8;
	public static final int store_open_detail_button=0x7f0908e9;
	public static final int store_open_detail_imageView=0x7f0908ea;
	public static final int store_open_detail_time=0x7f0908eb;
	public static final int store_open_detail_user=0x7f0908ec;
	public static final int store_open_imageView=0x7f0908ed;
	public static final int store_open_name_textView=0x7f0908ee;
	public static final int store_open_recyclerView=0x7f0908ef;
	public static final int store_pagerIndicator=0x7f0908f0;
	public static final int store_product_amount_right_textView=0x7f0908f1;
	public static final int store_product_coin_textView=0x7f0908f2;
	public static final int store_product_image=0x7f0908f3;
	public static final int store_product_name_textView=0x7f0908f4;
	public static final int store_product_tag=0x7f0908f5;
	public static final int store_recyclerView=0x7f0908f6;
	public static final int store_sliderLayout=0x7f0908f7;
	public static final int store_tabLayout=0x7f0908f8;
	public static final int stretch=0x7f0908f9;
	public static final int submenuarrow=0x7f0908fa;
	public static final int submit_area=0x7f0908fb;
	public static final int supportScrollUp=0x7f0908fc;
	public static final int sure=0x7f0908fd;
	public static final int surface_view=0x7f0908fe;
	/**
	 * The four sv_ constants take consecutive values 0x7f0908ff to 0x7f090902.
	 */
	public static final int sv_content=0x7f0908ff;
	public static final int sv_feed_inv_result=0x7f090900;
	public static final int sv_memory_piece=0x7f090901;
	public static final int sv_phone_barcode=0x7f090902;
	/**
	 * The five sw_ constants run 0x7f090903 to 0x7f090907, sorted by the word after the prefix.
	 */
	public static final int sw_animation_control=0x7f090903;
	public static final int sw_bgm_control=0x7f090904;
	public static final int sw_follow_home_monster=0x7f090905;
	public static final int sw_vibrate_control=0x7f090906;
	public static final int sw_voice_control=0x7f090907;
	/**
	 * The two camelCase swipe names precede all swipe_ names, again because uppercase letters sort
	 * before '_'.
	 */
	public static final int swipeMembershipCard=0x7f090908;
	public static final int swipeTimeAlbumList=0x7f090909;
	public static final int swipe_action_button=0x7f09090a;
	public static final int swipe_list_view=0x7f09090b;
	/**
	 * The eleven swipe_refresh_ constants occupy 0x7f09090c to 0x7f090916. 0x916 minus 0x90c is
	 * 10, plus the first, giving 11.
	 */
	public static final int swipe_refresh_coin=0x7f09090c;
	public static final int swipe_refresh_gift=0x7f09090d;
	public static final int swipe_refresh_illustration=0x7f09090e;
	public static final int swipe_refresh_invoice_list=0x7f09090f;
	public static final int swipe_refresh_layout=0x7f090910;
	public static final int swipe_refresh_mission_record=0x7f090911;
	public static final int swipe_refresh_monster_guess=0x7f090912;
	public static final int swipe_refresh_phone_barcode=0x7f090913;
	public static final int swipe_refresh_pincode=0x7f090914;
	public static final int swipe_refresh_sending=0x7f090915;
	public static final int swipe_refresh_store_list=0x7f090916;
	public static final int switch_inv_debug_alert=0x7f090917;
	public static final int swp_lottery_list=0x7f090918;
	/**
	 * tabMode starts the names beginning with 't' at 0x7f090919, one above swp_lottery_list.
	 */
	public static final int tabMode=0x7f090919;
	public static final int tab_ec_cards=0x7f09091a;
	public static final int tab_layout=0x7f09091b;
	public static final int tab_layout_indicator=0x7f09091c;
	/**
	 * The tag_ constants from here to tag_window_insets_animation_callback are fifteen consecutive
	 * values, 0x7f09091d to 0x7f09092b.
	 */
	public static final int tag_accessibility_actions=0x7f09091d;
	public static final int tag_accessibility_clickable_spans=0x7f09091e;
	public static final int tag_accessibility_heading=0x7f09091f;
	public static final int tag_accessibility_pane_title=0x7f090920;
	public static final int tag_data=0x7f090921;
	public static final int tag_on_apply_window_listener=0x7f090922;
	public static final int tag_on_receive_content_listener=0x7f090923;
	public static final int tag_on_receive_content_mime_types=0x7f090924;
	public static final int tag_position=0x7f090925;
	public static final int tag_screen_reader_focusable=0x7f090926;
	public static final int tag_state_description=0x7f090927;
	public static final int tag_transition_group=0x7f090928;
	public static final int tag_unhandled_key_event_manager=0x7f090929;
	public static final int tag_unhandled_key_listeners=0x7f09092a;
	public static final int tag_window_insets_animation_callback=0x7f09092b;
	public static final int tb_niq_main_category=0x7f09092c;
	public static final int terrain=0x7f09092d;
	/**
	 * text is followed by text2 because '2' (0x32) sorts below 'E' (0x45). Then come the names
	 * with 'S', 'T', 'V' and 'W', and only after those the text_ forms.
	 */
	public static final int text=0x7f09092e;
	public static final int text2=0x7f09092f;
	public static final int textEnd=0x7f090930;
	public static final int textSpacerNoButtons=0x7f090931;
	public static final int textSpacerNoTitle=0x7f090932;
	public static final int textStart=0x7f090933;
	public static final int textTop=0x7f090934;
	public static final int textView2=0x7f090935;
	public static final int textView4=0x7f090936;
	public static final int textWatcher=0x7f090937;
	public static final int text_input_end_icon=0x7f090938;
	public static final int text_input_error_icon=0x7f090939;
	public static final int text_input_start_icon=0x7f09093a;
	/**
	 * The text_view_ constants start here at 0x7f09093b and run through text_view_voucher_sending
	 * at 0x7f090954.
	 */
	public static final int text_view_address_sending_address_title=0x7f09093b;
	public static final int text_view_address_sending_name=0x7f09093c;
	public static final int text_view_address_sending_phone_title=0x7f09093d;
	public static final int text_view_address_sending_title=0x7f09093e;
	public static final int text_view_crop=0x7f09093f;
	public static final int text_view_dialog_construction=0x7f090940;
	public static final int text_view_family_expire_date=0x7f090941;
	public static final int text_view_family_number=0x7f090942;
	public static final int text_view_hilife_expire_date=0x7f090943;
	public static final int text_view_hilife_number1=0x7f090944;
	public static final int text_view_hilife_number2=0x7f090945;
	public static final int text_view_item_invoice_detail_product_count=0x7f090946;
	public static final int text_view_item_invoice_detail_product_price=0x7f090947;
	public static final int text_view_item_invoice_detail_product_title=0x7f090948;
	/**
	 * This constant, at 0x7f090949, is distinct from text_view_item_invoice_detail_product_price
	 * at 0x7f090947. It sorts after the other invoice names because its sixth letter after the
	 * prefix is 'o', not 'c'. The compiler accepts either name, so a caller must pick the one
	 * whose value it wants.
	 */
	public static final int text_view_item_invoioce_detail_product_price=0x7f090949;
	public static final int text_view_mission_main_title=0x7f09094a;
	public static final int text_view_monster_level_up_level=0x7f09094b;
	public static final int text_view_monster_level_up_logo=0x7f09094c;
	public static final int text_view_monster_level_up_title=0x7f09094d;
	public static final int text_view_monster_level_up_upgrade_intro=0x7f09094e;
	public static final int text_view_monster_naming_notice=0x7f09094f;
	public static final int text_view_rotate=0x7f090950;
	public static final int text_view_scale=0x7f090951;
	public static final int text_view_title=0x7f090952;
	public static final int text_view_voucher_pincode=0x7f090953;
	public static final int text_view_voucher_sending=0x7f090954;
	/**
	 * The textinput_ names follow every text_view_ name because 'i' (0x69) is above '_' (0x5f).
	 * texture_view then follows them, since 'u' is above 'i'.
	 */
	public static final int textinput_counter=0x7f090955;
	public static final int textinput_error=0x7f090956;
	public static final int textinput_helper_text=0x7f090957;
	public static final int textinput_placeholder=0x7f090958;
	public static final int textinput_prefix_text=0x7f090959;
	public static final int textinput_suffix_text=0x7f09095a;
	public static final int texture_view=0x7f09095b;
	public static final int third=0x7f09095c;
	/**
	 * time is a prefix of timeAlbumRecyclerView and of the time_ names, so it takes the lowest of
	 * them, 0x7f09095d.
	 */
	public static final int time=0x7f09095d;
	public static final int timeAlbumRecyclerView=0x7f09095e;
	public static final int time_display=0x7f09095f;
	public static final int time_display_background=0x7f090960;
	public static final int time_offset=0x7f090961;
	public static final int time_picker=0x7f090962;
	public static final int time_picker_dialog=0x7f090963;
	public static final int time_picker_error_holder=0x7f090964;
	public static final int time_picker_header=0x7f090965;
	public static final int time_zone=0x7f090966;
	public static final int timer_time_text=0x7f090967;
	public static final int timezonelist=0x7f090968;
	/**
	 * title precedes titleDividerNoCustom and the title_ names for the same prefix reason, at
	 * 0x7f090969.
	 */
	public static final int title=0x7f090969;
	public static final int titleDividerNoCustom=0x7f09096a;
	public static final int title_bar_container=0x7f09096b;
	public static final int title_mission_message=0x7f09096c;
	public static final int title_now_coin=0x7f09096d;
	public static final int title_template=0x7f09096e;
	public static final int title_watch_mission=0x7f09096f;
	public static final int to_left=0x7f090970;
	public static final int to_right=0x7f090971;
	public static final int toggle=0x7f090972;
	/**
	 * tool_bar takes 0x7f090973 and toolbar takes 0x7f090974, because '_' (0x5f) is below 'b'
	 * (0x62). They are two separate constants.
	 */
	public static final int tool_bar=0x7f090973;
	public static final int toolbar=0x7f090974;
	public static final int toolbar_filter=0x7f090975;
	public static final int toolbar_navigation_icon=0x7f090976;
	public static final int toolbar_sorting=0x7f090977;
	public static final int toolbar_title=0x7f090978;
	public static final int top=0x7f090979;
	public static final int topPanel=0x7f09097a;
	public static final int top_divider=0x7f09097b;
	public static final int top_overlay=0x7f09097c;
	public static final int top_to_bottom=0x7f09097d;
	public static final int total_coin=0x7f09097e;
	public static final int touch_outside=0x7f09097f;
	/**
	 * transferButton at 0x7f090980 and transfer_button at 0x7f090981 are distinct values despite
	 * naming the same words.
	 */
	public static final int transferButton=0x7f090980;
	public static final int transfer_button=0x7f090981;
	public static final int transitionToEnd=0x7f090982;
	public static final int transitionToStart=0x7f090983;
	public static final int transition_current_scene=0x7f090984;
	public static final int transition_layout_save=0x7f090985;
	public static final int transition_position=0x7f090986;
	public static final int transition_scene_layoutid_cache=0x7f090987;
	public static final int transition_transform=0x7f090988;
	public static final int triangle=0x7f090989;
	/**
	 * The tv constants here are all camelCase, and capital letters after "tv" set their order, for
	 * example 'A' before 'C' before 'D'.
	 */
	public static final int tvAddNewCardNotice=0x7f09098a;
	public static final int tvCarrierType=0x7f09098b;
	public static final int tvComeTrueLabel=0x7f09098c;
	public static final int tvContent=0x7f09098d;
	public static final int tvDelCustomMembershipCard=0x7f09098e;
	public static final int tvDescription=0x7f09098f;
	public static final int tvEggAgainDate=0x7f090990;
	public static final int tvEggCount=0x7f090991;
	public static final int tvExpired=0x7f090992;
	public static final int tvLabel=0x7f090993;
	/**
	 * Holds 0x7f090994, the largest value in this body. That equals 0x7f0907ea plus 426, which
	 * confirms the run has no gap or repeat from the first constant to this one.
	 */
	public static final int tvLabel1=0x7f090994;
}
