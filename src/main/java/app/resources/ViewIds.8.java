package app.resources;

// Identifiers of view resources.
public final class ViewIds {
  /**
   * Each field is an int constant naming one view resource. Values rise by exactly one per
   * declared field, in declaration order, starting at 2131299342. A field's value is therefore
   * 2131299342 plus its zero-based position. For example, share_popup_close is the sixth field, so
   * its value is 2131299342 + 5 = 2131299347. The last field, textview_reach_out_to_us, sits at
   * position 444 and holds 2131299786.
   */
  public static final int share_container = 2131299342;

  /**
   * A static final int with a constant initializer is a compile-time constant. The compiler copies
   * its value into every class that reads it, so changing a number here has no effect on
   * already-compiled callers until they are rebuilt too. Being constants, these fields can also
   * serve as case labels in a switch.
   */
  public static final int share_icon = 2131299343;

  /**
   * No two initialized fields share a value, so each number maps back to exactly one name. Any
   * value added or changed must stay outside the run already used, or two names would refer to the
   * same view.
   */
  public static final int share_link = 2131299344;

  public static final int share_ll = 2131299345;

  public static final int share_offer = 2131299346;

  public static final int share_popup_close = 2131299347;

  public static final int share_popup_facebook = 2131299348;

  public static final int share_popup_fenroza = 2131299349;

  public static final int share_popup_header_text = 2131299350;

  public static final int share_popup_more = 2131299351;

  public static final int share_popup_twitter = 2131299352;

  public static final int share_popup_whatsapp = 2131299353;

  public static final int share_post = 2131299354;

  public static final int share_program = 2131299355;

  public static final int share_title = 2131299356;

  /**
   * Names are sorted by plain character order, not by meaning, and the numbers follow that order.
   * Lowercase letters sort after uppercase ones and after the underscore, so shortcut follows
   * share_title here.
   */
  public static final int shortcut = 2131299357;

  /**
   * Uppercase sorts before the underscore, so showCustom, showHome and showTitle all come before
   * show_all_message. Inserting a new name in the middle of the list would shift the value of
   * every later field by one to keep the run unbroken.
   */
  public static final int showCustom = 2131299358;

  public static final int showHome = 2131299359;

  public static final int showTitle = 2131299360;

  public static final int show_all_message = 2131299361;

  public static final int show_previous_comments = 2131299362;

  public static final int side_pane_credit_holder = 2131299363;

  public static final int sidepane = 2131299364;

  public static final int sidepane_menu_layout = 2131299365;

  public static final int sidepane_settings_icon = 2131299366;

  public static final int sign_in_email = 2131299367;

  public static final int sign_in_facebook = 2131299368;

  public static final int sign_in_google = 2131299369;

  public static final int sign_in_phonenumber = 2131299370;

  public static final int sign_out;

  public static final int similar = 2131299372;

  public static final int single_event_card = 2131299373;

  public static final int skills_info = 2131299374;

  /**
   * skipCollapsed precedes slide because 'k' sorts before 'l'. The values follow the same order:
   * 2131299375 then 2131299376.
   */
  public static final int skipCollapsed = 2131299375;

  public static final int slide = 2131299376;

  public static final int slide_btn = 2131299377;

  public static final int slide_btn_ll = 2131299378;

  public static final int slide_icon = 2131299379;

  public static final int slide_in = 2131299380;

  public static final int slider_bg = 2131299381;

  public static final int sliding_tab = 2131299382;

  public static final int sliding_tab_layout = 2131299383;

  public static final int small = 2131299384;

  public static final int smallLabel = 2131299385;

  public static final int snackbar_action = 2131299386;

  public static final int snackbar_text = 2131299387;

  public static final int snap = 2131299388;

  public static final int snapMargins = 2131299389;

  public static final int source_link;

  public static final int source_logo = 2131299391;

  public static final int spacer = 2131299392;

  public static final int spherical_view = 2131299393;

  public static final int spinner;

  public static final int spinner_blocks;

  public static final int spinner_district;

  public static final int spinner_schools;

  public static final int splash_app_icon = 2131299398;

  public static final int splash_content = 2131299399;

  public static final int splash_image = 2131299400;

  public static final int splash_image_swap = 2131299401;

  public static final int splash_image_switcher = 2131299402;

  public static final int splash_tagline = 2131299403;

  public static final int split_action_bar = 2131299404;

  public static final int spread = 2131299405;

  public static final int spread_inside = 2131299406;

  public static final int src_atop = 2131299407;

  public static final int src_in = 2131299408;

  public static final int src_over = 2131299409;

  public static final int srl_layout;

  public static final int standard = 2131299411;

  public static final int start = 2131299412;

  public static final int start_bg_view = 2131299413;

  public static final int start_date = 2131299414;

  public static final int start_date_container = 2131299415;

  public static final int start_time_container = 2131299416;

  public static final int status_bar_header = 2131299417;

  public static final int status_bar_latest_event_content = 2131299418;

  public static final int status_bar_v19 = 2131299419;

  public static final int status_container = 2131299420;

  public static final int status_divider = 2131299421;

  public static final int status_image = 2131299422;

  public static final int status_line_one = 2131299423;

  public static final int status_line_two = 2131299424;

  public static final int status_text = 2131299425;

  public static final int status_title = 2131299426;

  public static final int stb_live_viewing_bar = 2131299427;

  public static final int sticky_header = 2131299428;

  public static final int sticky_layout = 2131299429;

  public static final int sticky_shadow = 2131299430;

  public static final int stop_comments = 2131299431;

  public static final int stories_container = 2131299432;

  public static final int stories_progress_view = 2131299433;

  public static final int story_image_container = 2131299434;

  public static final int story_user_dp = 2131299435;

  public static final int story_user_name = 2131299436;

  public static final int stream_name = 2131299437;

  public static final int stream_name_loader = 2131299438;

  public static final int stream_name_suggestion_container = 2131299439;

  public static final int stream_name_suggestions = 2131299440;

  public static final int stream_switch = 2131299441;

  public static final int strength_text = 2131299442;

  public static final int stretch = 2131299443;

  public static final int sub_topic_info_container = 2131299444;

  public static final int sub_topic_selection_header = 2131299445;

  public static final int sub_topic_sub_selection_layout = 2131299446;

  public static final int submenuarrow = 2131299447;

  public static final int submission_status_container = 2131299448;

  public static final int submit_area = 2131299449;

  public static final int submit_button = 2131299450;

  public static final int submit_news_prompt = 2131299451;

  public static final int subtext_collect_dob = 2131299452;

  public static final int success_animation = 2131299453;

  public static final int suggestion_list = 2131299454;

  public static final int suggestion_loader = 2131299455;

  public static final int support_text_ll = 2131299456;

  public static final int surface_view = 2131299457;

  public static final int swipe_btn = 2131299458;

  public static final int swipe_down = 2131299459;

  public static final int swipe_refresh_layout;

  public static final int swipe_refresh_layout_blacklist = 2131299461;

  public static final int switch_is_emergency = 2131299462;

  public static final int switch_receive_connection_request;

  public static final int system_message = 2131299464;

  public static final int system_msg_title = 2131299465;

  /**
   * tabLayout and tabMode precede tab_counter because 'L' and 'M' sort before the underscore.
   * Their values follow that order: 2131299466, 2131299467, then 2131299468.
   */
  public static final int tabLayout = 2131299466;

  public static final int tabMode = 2131299467;

  public static final int tab_counter = 2131299468;

  public static final int tab_first = 2131299469;

  public static final int tab_friends = 2131299470;

  public static final int tab_header = 2131299471;

  public static final int tab_header_container = 2131299472;

  public static final int tab_image = 2131299473;

  public static final int tab_interract = 2131299474;

  public static final int tab_layout_live = 2131299475;

  public static final int tab_layout_news;

  public static final int tab_meetup = 2131299477;

  public static final int tab_notifications = 2131299478;

  public static final int tab_order_list_view = 2131299479;

  public static final int tab_pager = 2131299480;

  public static final int tab_profile = 2131299481;

  public static final int tab_screen_footer = 2131299482;

  public static final int tab_text = 2131299483;

  public static final int tab_title = 2131299484;

  public static final int tabs = 2131299485;

  public static final int tabs_screen_pager = 2131299486;

  public static final int tag_accessibility_actions = 2131299487;

  public static final int tag_accessibility_clickable_spans = 2131299488;

  public static final int tag_accessibility_heading = 2131299489;

  public static final int tag_accessibility_pane_title = 2131299490;

  public static final int tag_screen_reader_focusable = 2131299491;

  public static final int tag_transition_group = 2131299492;

  public static final int tag_unhandled_key_event_manager = 2131299493;

  public static final int tag_unhandled_key_listeners = 2131299494;

  public static final int terms_message = 2131299495;

  public static final int terrain = 2131299496;

  public static final int test_checkbox_android_button_tint = 2131299497;

  public static final int test_checkbox_app_button_tint = 2131299498;

  public static final int test_radiobutton_android_button_tint = 2131299499;

  public static final int test_radiobutton_app_button_tint = 2131299500;

  /**
   * text, text2 and text_1 are three distinct names with distinct values: 2131299501, 2131299502
   * and 2131299576. They are not interchangeable.
   */
  public static final int text = 2131299501;

  public static final int text2 = 2131299502;

  public static final int textEnd = 2131299503;

  public static final int textSpacerNoButtons = 2131299504;

  public static final int textSpacerNoTitle = 2131299505;

  public static final int textStart = 2131299506;

  public static final int textView = 2131299507;

  /**
   * The textView entries are in string order, not numeric order. textView10 comes right after
   * textView1 (2131299508 then 2131299509), while textView2 only comes later at 2131299519. The
   * digits in a name say nothing about its offset in the run.
   */
  public static final int textView1 = 2131299508;

  public static final int textView10 = 2131299509;

  public static final int textView11 = 2131299510;

  public static final int textView12 = 2131299511;

  public static final int textView13 = 2131299512;

  public static final int textView14 = 2131299513;

  public static final int textView15 = 2131299514;

  public static final int textView16 = 2131299515;

  public static final int textView17 = 2131299516;

  public static final int textView18 = 2131299517;

  public static final int textView19 = 2131299518;

  public static final int textView2 = 2131299519;

  public static final int textView20 = 2131299520;

  public static final int textView21 = 2131299521;

  public static final int textView22 = 2131299522;

  public static final int textView23 = 2131299523;

  public static final int textView24 = 2131299524;

  public static final int textView25 = 2131299525;

  public static final int textView26 = 2131299526;

  public static final int textView27 = 2131299527;

  public static final int textView28 = 2131299528;

  public static final int textView29 = 2131299529;

  public static final int textView3 = 2131299530;

  public static final int textView30 = 2131299531;

  public static final int textView31 = 2131299532;

  /**
   * Name suffixes skip numbers, with textView33 following textView31, yet the values carry on
   * without a gap (2131299532 then 2131299533). A missing suffix never means a missing value.
   */
  public static final int textView33 = 2131299533;

  public static final int textView34 = 2131299534;

  public static final int textView35 = 2131299535;

  public static final int textView36 = 2131299536;

  public static final int textView37 = 2131299537;

  public static final int textView4 = 2131299538;

  /**
   * The larger jumps in suffixes also leave the values contiguous. textView4, textView41,
   * textView44 and textView48 hold 2131299538 through 2131299541.
   */
  public static final int textView41 = 2131299539;

  public static final int textView44 = 2131299540;

  public static final int textView48 = 2131299541;

  public static final int textView5 = 2131299542;

  public static final int textView50 = 2131299543;

  public static final int textView53 = 2131299544;

  public static final int textView54 = 2131299545;

  public static final int textView55 = 2131299546;

  public static final int textView56 = 2131299547;

  public static final int textView57 = 2131299548;

  public static final int textView58 = 2131299549;

  public static final int textView6 = 2131299550;

  public static final int textView60 = 2131299551;

  public static final int textView62 = 2131299552;

  public static final int textView65 = 2131299553;

  public static final int textView69 = 2131299554;

  public static final int textView7 = 2131299555;

  public static final int textView72 = 2131299556;

  public static final int textView8 = 2131299557;

  public static final int textView9 = 2131299558;

  /**
   * textViewTitle comes after textView9 and before textView_Interests. This is because 'T' sorts
   * before the underscore, and the underscore sorts after every digit.
   */
  public static final int textViewTitle = 2131299559;

  /**
   * Names beginning with textView_ must stay after all textViewN and textViewTitle entries and
   * before text_1. 'V' sorts before the underscore, so the whole textView block precedes text_1.
   */
  public static final int textView_Interests = 2131299560;

  public static final int textView_PassionQuestion = 2131299561;

  public static final int textView_add_anouncement = 2131299562;

  public static final int textView_announcement_category_title = 2131299563;

  public static final int textView_code = 2131299564;

  public static final int textView_countryName = 2131299565;

  public static final int textView_currency_type = 2131299566;

  public static final int textView_new_announcement_count = 2131299567;

  public static final int textView_noresult = 2131299568;

  public static final int textView_price = 2131299569;

  public static final int textView_price_info_title = 2131299570;

  public static final int textView_redeem_description = 2131299571;

  public static final int textView_selectedCountry = 2131299572;

  public static final int textView_terms_of_use = 2131299573;

  public static final int textView_terms_of_use_2 = 2131299574;

  public static final int textView_title = 2131299575;

  /**
   * text_1 and text_2 hold 2131299576 and 2131299577. They are unrelated to textView1 and
   * textView2 despite the similar names.
   */
  public static final int text_1 = 2131299576;

  public static final int text_2 = 2131299577;

  public static final int text_container = 2131299578;

  public static final int text_counter = 2131299579;

  public static final int text_duartion = 2131299580;

  public static final int text_input_end_icon = 2131299581;

  public static final int text_input_start_icon = 2131299582;

  public static final int text_msg = 2131299583;

  public static final int text_title = 2131299584;

  public static final int textinput_counter = 2131299585;

  public static final int textinput_error = 2131299586;

  public static final int textinput_helper_text = 2131299587;

  public static final int textinput_placeholder = 2131299588;

  public static final int textinput_prefix_text = 2131299589;

  public static final int textinput_suffix_text = 2131299590;

  public static final int texture_view = 2131299591;

  /**
   * Lowercase textview entries begin here, after every textView and text_ entry, because lowercase
   * 'v' sorts after both 'V' and the underscore. Mixing up the two spellings when looking up a
   * view gives a different number.
   */
  public static final int textview_active_bonus_credits = 2131299592;

  public static final int textview_active_user_credits = 2131299593;

  public static final int textview_activity_postdetail_like = 2131299594;

  public static final int textview_add_preference = 2131299595;

  public static final int textview_add_title = 2131299596;

  public static final int textview_age;

  public static final int textview_annoying = 2131299598;

  public static final int textview_apartment_details;

  public static final int textview_autosuggest_location = 2131299600;

  public static final int textview_autosuggest_text = 2131299601;

  public static final int textview_blacklist_title = 2131299602;

  public static final int textview_cardview_worldwide_divider_nocity_post = 2131299603;

  public static final int textview_chat_request_credits = 2131299604;

  public static final int textview_chat_request_status = 2131299605;

  public static final int textview_checked_in_place_name_label = 2131299606;

  public static final int textview_checkin_events_nearby = 2131299607;

  public static final int textview_checkin_events_see_all = 2131299608;

  public static final int textview_checkin_feed_header_text = 2131299609;

  public static final int textview_checkin_people_count = 2131299610;

  public static final int textview_checkin_people_text = 2131299611;

  public static final int textview_checkin_user_match = 2131299612;

  public static final int textview_city_checkin_no_people_invite = 2131299613;

  public static final int textview_city_checkin_no_people_title = 2131299614;

  public static final int textview_comment = 2131299615;

  public static final int textview_comment_count = 2131299616;

  public static final int textview_comment_total = 2131299617;

  public static final int textview_comment_type = 2131299618;

  public static final int textview_complaint_status = 2131299619;

  public static final int textview_complaint_timestamp = 2131299620;

  public static final int textview_complaint_timestamp_title = 2131299621;

  public static final int textview_continuously_spamming = 2131299622;

  public static final int textview_counter = 2131299623;

  public static final int textview_create_meetup_credits = 2131299624;

  public static final int textview_create_post_add_location = 2131299625;

  public static final int textview_creator_name = 2131299626;

  public static final int textview_credits_invite_friend = 2131299627;

  public static final int textview_credits_question = 2131299628;

  public static final int textview_cta = 2131299629;

  public static final int textview_daily_login_credits = 2131299630;

  public static final int textview_description;

  public static final int textview_description_count;

  public static final int textview_dob = 2131299633;

  public static final int textview_doing_unauthorized_sales = 2131299634;

  public static final int textview_edit_apartment_details = 2131299635;

  public static final int textview_edit_area;

  public static final int textview_edit_college;

  public static final int textview_edit_college_branch;

  public static final int textview_edit_community_icon = 2131299639;

  public static final int textview_edit_hometown;

  public static final int textview_edit_school_details;

  public static final int textview_edit_workplace;

  public static final int textview_editmcp_desc_char_count = 2131299643;

  public static final int textview_editmcp_interest = 2131299644;

  public static final int textview_editmcp_post_text_title = 2131299645;

  public static final int textview_editmcp_source = 2131299646;

  public static final int textview_editmcp_title = 2131299647;

  public static final int textview_empty = 2131299648;

  public static final int textview_end_date = 2131299649;

  public static final int textview_end_time = 2131299650;

  public static final int textview_event_date = 2131299651;

  public static final int textview_event_title = 2131299652;

  public static final int textview_events_list_checkin_place_name = 2131299653;

  public static final int textview_feed_fenroza_it_message = 2131299654;

  public static final int textview_feed_meetup_activity_text = 2131299655;

  public static final int textview_feed_meetup_attendee_count = 2131299656;

  public static final int textview_feed_meetup_join_action = 2131299657;

  public static final int textview_feed_meetup_location = 2131299658;

  public static final int textview_feed_meetup_manage_action = 2131299659;

  public static final int textview_feed_meetup_plan_title = 2131299660;

  public static final int textview_feed_meetup_title = 2131299661;

  public static final int textview_feed_meetup_usermatch = 2131299662;

  public static final int textview_feed_meetup_username = 2131299663;

  public static final int textview_feed_post_comment_count = 2131299664;

  public static final int textview_feed_post_like_count = 2131299665;

  public static final int textview_feed_post_location = 2131299666;

  public static final int textview_feed_post_preview_source;

  public static final int textview_feed_post_reason = 2131299668;

  public static final int textview_feed_post_text = 2131299669;

  public static final int textview_feed_post_timestamp = 2131299670;

  public static final int textview_feed_post_title = 2131299671;

  public static final int textview_feed_post_topic = 2131299672;

  public static final int textview_feed_post_user_name = 2131299673;

  public static final int textview_filter_feed = 2131299674;

  public static final int textview_filter_interest_name = 2131299675;

  public static final int textview_filter_pane_clear = 2131299676;

  public static final int textview_filter_pane_select_all = 2131299677;

  public static final int textview_gender;

  public static final int textview_fenroza_credits_info = 2131299679;

  public static final int textview_fenroza_credits_title = 2131299680;

  public static final int textview_group_description = 2131299681;

  public static final int textview_group_title = 2131299682;

  public static final int textview_guide = 2131299683;

  public static final int textview_guideline_count = 2131299684;

  public static final int textview_guideline_status = 2131299685;

  public static final int textview_guideline_step_cta = 2131299686;

  public static final int textview_guideline_step_description = 2131299687;

  public static final int textview_guideline_step_info = 2131299688;

  public static final int textview_guideline_step_title = 2131299689;

  public static final int textview_hashtag_symbol = 2131299690;

  public static final int textview_header = 2131299691;

  public static final int textview_header_title = 2131299692;

  public static final int textview_insufficient_credit_learn_more = 2131299693;

  public static final int textview_insufficient_credits_desc = 2131299694;

  public static final int textview_insufficient_credits_title = 2131299695;

  public static final int textview_interestedin = 2131299696;

  public static final int textview_intro_message = 2131299697;

  public static final int textview_invite_friends_credits = 2131299698;

  /**
   * textview_issue1 and textview_issue2 are adjacent values, 2131299699 and 2131299700. The digit
   * suffix is part of the name, not an index into the run.
   */
  public static final int textview_issue1 = 2131299699;

  public static final int textview_issue2 = 2131299700;

  public static final int textview_join_button = 2131299701;

  public static final int textview_join_meetup_credits = 2131299702;

  public static final int textview_language;

  public static final int textview_like = 2131299704;

  public static final int textview_like_count = 2131299705;

  public static final int textview_like_credits = 2131299706;

  public static final int textview_like_name = 2131299707;

  public static final int textview_likes_desc = 2131299708;

  public static final int textview_link_source_with_image = 2131299709;

  public static final int textview_link_source_without_image = 2131299710;

  public static final int textview_live_meetup_title = 2131299711;

  public static final int textview_load_more = 2131299712;

  public static final int textview_location_address = 2131299713;

  public static final int textview_locked = 2131299714;

  public static final int textview_login_screen_have_question = 2131299715;

  public static final int textview_mcp_post_action_text = 2131299716;

  public static final int textview_mcp_post_action_text2 = 2131299717;

  public static final int textview_mcp_result_desc_char_count = 2131299718;

  public static final int textview_mcp_result_source = 2131299719;

  public static final int textview_mcp_result_title = 2131299720;

  public static final int textview_meetup_chat_disabled_message = 2131299721;

  public static final int textview_meetup_live_status = 2131299722;

  public static final int textview_meetup_pref = 2131299723;

  public static final int textview_member_count = 2131299724;

  public static final int textview_message = 2131299725;

  public static final int textview_moderation_count = 2131299726;

  public static final int textview_name = 2131299727;

  public static final int textview_need_help = 2131299728;

  public static final int textview_new_badge = 2131299729;

  public static final int textview_new_comments = 2131299730;

  public static final int textview_new_groups_count = 2131299731;

  public static final int textview_next_action_text = 2131299732;

  public static final int textview_no_common_preference_msg = 2131299733;

  public static final int textview_no_preview_source = 2131299734;

  public static final int textview_not_accepting_request = 2131299735;

  public static final int textview_not_from_college = 2131299736;

  public static final int textview_not_professor = 2131299737;

  public static final int textview_num_followers = 2131299738;

  public static final int textview_num_user_count;

  public static final int textview_offer_brand_name = 2131299740;

  public static final int textview_offer_by = 2131299741;

  public static final int textview_offer_expiry = 2131299742;

  public static final int textview_offer_message = 2131299743;

  public static final int textview_offer_title = 2131299744;

  public static final int textview_onboarding_polls_count = 2131299745;

  public static final int textview_onboarding_polls_count_hint = 2131299746;

  public static final int textview_people_discovery_header_change = 2131299747;

  public static final int textview_people_discovery_search_header = 2131299748;

  public static final int textview_place_conv_message = 2131299749;

  public static final int textview_place_conv_timestamp = 2131299750;

  public static final int textview_place_conv_user_match = 2131299751;

  public static final int textview_place_conv_user_match_topic = 2131299752;

  public static final int textview_place_conv_user_name = 2131299753;

  public static final int textview_place_events_ongoing = 2131299754;

  public static final int textview_placecheckin_name = 2131299755;

  public static final int textview_placecheckin_people_count = 2131299756;

  /**
   * The three chat request limit fields are sorted by their final word (hour, min, sec). They hold
   * 2131299757, 2131299758 and 2131299759 in that order.
   */
  public static final int textview_popup_chat_request_limit_hour = 2131299757;

  public static final int textview_popup_chat_request_limit_min = 2131299758;

  public static final int textview_popup_chat_request_limit_sec = 2131299759;

  public static final int textview_popup_chat_request_message1 = 2131299760;

  public static final int textview_popup_chat_request_message2 = 2131299761;

  public static final int textview_popup_chat_request_title = 2131299762;

  public static final int textview_popup_delete_acc_title = 2131299763;

  public static final int textview_popup_disable_chat_match_req = 2131299764;

  public static final int textview_post_card_like_text = 2131299765;

  public static final int textview_post_detail_text = 2131299766;

  public static final int textview_post_detail_timestamp = 2131299767;

  public static final int textview_post_detail_title = 2131299768;

  public static final int textview_post_detail_topic = 2131299769;

  public static final int textview_post_detail_type_title = 2131299770;

  public static final int textview_post_time = 2131299771;

  public static final int textview_post_title = 2131299772;

  public static final int textview_posted_by = 2131299773;

  public static final int textview_posted_by_prefix = 2131299774;

  public static final int textview_posting_offensive_content = 2131299775;

  public static final int textview_privacy = 2131299776;

  public static final int textview_profile_visibility = 2131299777;

  public static final int textview_promoting_hate = 2131299778;

  public static final int textview_query = 2131299779;

  public static final int textview_rate_us_enjoying_no = 2131299780;

  public static final int textview_rate_us_enjoying_yes = 2131299781;

  public static final int textview_rate_us_feedback_no = 2131299782;

  public static final int textview_rate_us_feedback_yes = 2131299783;

  public static final int textview_rate_us_rating_no = 2131299784;

  public static final int textview_rate_us_rating_yes = 2131299785;

  /**
   * This is the last and largest value in the run, 2131299786. A name that sorts after
   * textview_reach_out_to_us would take 2131299787 to keep the run unbroken.
   */
  public static final int textview_reach_out_to_us = 2131299786;
}
