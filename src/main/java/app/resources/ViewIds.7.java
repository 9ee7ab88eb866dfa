package app.resources;

// Resource id constants for popup, page, people, post and similar views.
public final class ViewIds {

    /**
     * Each constant here is an int view id, and each value is one more than the one declared
     * before it. For example, this line holds 2131298876 and shadow_top_1, 465 declarations later,
     * holds 2131298876 + 465 = 2131299341. Keep every value distinct. If two names shared a value,
     * an id comparison could not tell them apart, and a lookup by that id would match whichever
     * view carries it first.
     */
    public static final int p_college_unlock_popup_message = 2131298876;
/**
 * Each initialized field here is a static final int set from a literal, which makes it a constant
 * expression. The compiler copies the value into every class that reads it. If a value changes
 * here, those classes still use the old number until they are recompiled. Because these are
 * constant expressions, they can also serve as case labels in a switch on a view id.
 */
public static final int p_collgge_unlock_popup_continue = 2131298877;
public static final int p_comment_delete_popup_message = 2131298878;
public static final int p_comment_delete_popup_title = 2131298879;
public static final int p_create_post_ask_question = 2131298880;
public static final int p_create_post_company = 2131298881;
public static final int p_create_post_recommend = 2131298882;
public static final int p_enlarged_profile_close = 2131298883;
public static final int p_enlarged_profile_details = 2131298884;
public static final int p_enlarged_profile_fullname = 2131298885;
public static final int p_enlarged_profile_next = 2131298886;
public static final int p_enlarged_profile_previous = 2131298887;
public static final int p_enlarged_profile_userpic = 2131298888;
public static final int p_enlarged_profile_userpic_large = 2131298889;
public static final int p_improve_match_text_1 = 2131298890;
public static final int p_improve_match_text_2 = 2131298891;
public static final int p_improve_match_text_3 = 2131298892;
public static final int p_improve_match_user_picture = 2131298893;
public static final int p_near_by_places_layout = 2131298894;
/**
 * Names are sorted by character code, and values rise in the same order. Here "p_w_l" comes after
 * "p_near_by_places_layout" because 'w' follows 'n'. The next name, "packed", comes after every
 * "p_" name because '_' (95) sorts before 'a' (97).
 */
public static final int p_w_l = 2131298895;
public static final int packed = 2131298896;
public static final int page = 2131298897;
public static final int page_icon = 2131298898;
/**
 * "page", "page_icon" and "pager" sort in this order because "page" is a prefix of the other two,
 * and '_' (95) comes before 'r' (114).
 */
public static final int pager = 2131298899;
public static final int pagination_container = 2131298900;
public static final int pagination_dot_1 = 2131298901;
public static final int pagination_dot_2 = 2131298902;
public static final int pagination_dot_3 = 2131298903;
public static final int pagination_dot_4 = 2131298904;
public static final int pagination_dot_5 = 2131298905;
public static final int parallax = 2131298906;
public static final int parent = 2131298907;
public static final int parentPanel = 2131298908;
public static final int parent_layout = 2131298909;
public static final int parent_matrix = 2131298910;
public static final int participants_info = 2131298911;
public static final int participants_range_seekbar = 2131298912;
public static final int password_toggle = 2131298913;
public static final int pause_button = 2131298914;
public static final int payment_due_card = 2131298915;
public static final int payment_loader;
public static final int pb_DoneProgress;
/**
 * Capitals sort before '_' and lowercase sorts after it. So pb_UploadProgress, with 'U' (85),
 * comes before pb_submit, with 's' (115), and its value is the smaller of the two.
 */
public static final int pb_UploadProgress = 2131298918;
public static final int pb_submit = 2131298919;
public static final int peekHeight = 2131298920;
public static final int pending_count_text = 2131298921;
public static final int pending_requst_container = 2131298922;
/**
 * peopleImageView comes ahead of people_card_view because 'I' (73) sorts before '_' (95). For the
 * same reason every camel-case "people..." name here has a lower id than the "people_..." names.
 */
public static final int peopleImageView = 2131298923;
public static final int peopleTextView = 2131298924;
public static final int people_card_view = 2131298925;
public static final int people_circles = 2131298926;
public static final int people_count_textview = 2131298927;
public static final int people_filter_everyone = 2131298928;
public static final int people_filter_friends = 2131298929;
public static final int people_filter_mycollege = 2131298930;
public static final int people_filter_popup = 2131298931;
public static final int people_filter_show_content_from = 2131298932;
public static final int people_filter_switch = 2131298933;
public static final int people_list = 2131298934;
public static final int people_list_end_owl_view = 2131298935;
public static final int people_menu = 2131298936;
public static final int people_search_city = 2131298937;
public static final int people_search_community_branch = 2131298938;
public static final int people_search_company = 2131298939;
public static final int people_search_education = 2131298940;
public static final int people_serach_info = 2131298941;
public static final int people_serach_info_designation = 2131298942;
public static final int people_serach_info_icon = 2131298943;
public static final int people_serach_info_message = 2131298944;
public static final int people_serach_info_message_2 = 2131298945;
public static final int people_suggestion_card = 2131298946;
public static final int people_toast = 2131298947;
/**
 * percantage_match and percentage_match, below, are two separate ids, 2131298948 and 2131298950.
 * Code must use the name whose value the layout gives the view. Otherwise a lookup finds nothing,
 * or finds a different view.
 */
public static final int percantage_match = 2131298948;
public static final int percent = 2131298949;
public static final int percentage_match = 2131298950;
public static final int personalize_text = 2131298951;
public static final int phone_number_frag = 2131298952;
public static final int phone_text = 2131298953;
public static final int phonenumber_screen = 2131298954;
public static final int photo = 2131298955;
public static final int photoPager = 2131298956;
/**
 * photoPager comes before photo_count because 'P' (80) sorts before '_' (95), so their values are
 * 2131298956 and 2131298957 in that order.
 */
public static final int photo_count = 2131298957;
public static final int photo_list_view = 2131298958;
public static final int photo_message_icon = 2131298959;
public static final int photo_uploader_name = 2131298960;
public static final int photo_view = 2131298961;
public static final int photos_container = 2131298962;
public static final int photos_gallery_icon = 2131298963;
public static final int picked_interest_shadow = 2131298964;
public static final int pickerLeft = 2131298965;
public static final int pickerMiddle = 2131298966;
public static final int pickerRight = 2131298967;
public static final int picker_cancel = 2131298968;
public static final int picker_ok = 2131298969;
public static final int picker_title = 2131298970;
public static final int picture = 2131298971;
public static final int pin = 2131298972;
public static final int ping_text;
public static final int pink_circle = 2131298974;
/**
 * "pin", "ping_text", "pink_circle" and "pinned_post" follow the letters after "pin" ('g', 'k',
 * 'n'). After them, "pl_announcement_image" comes before "place_icon" because '_' sorts before
 * 'a'.
 */
public static final int pinned_post = 2131298975;
public static final int pl_announcement_image = 2131298976;
public static final int place_icon = 2131298977;
public static final int place_name = 2131298978;
public static final int places_list = 2131298979;
public static final int places_nearby_count = 2131298980;
public static final int play_icon;
public static final int player_countainer = 2131298982;
public static final int player_view = 2131298983;
public static final int pmvw_PostMediaViewer;
public static final int poll_background_image = 2131298985;
public static final int poll_count = 2131298986;
public static final int poll_options_list = 2131298987;
public static final int poll_suggestion_card_action_container = 2131298988;
public static final int poll_suggestion_card_action_text = 2131298989;
public static final int poll_suggestion_card_message = 2131298990;
public static final int poll_title = 2131298991;
public static final int polls_bg_image = 2131298992;
public static final int polls_bg_image_gradient = 2131298993;
public static final int polls_layout = 2131298994;
public static final int popup_anchor = 2131298995;
public static final int popup_background = 2131298996;
public static final int popup_root_layout = 2131298997;
public static final int popup_view = 2131298998;
/**
 * Both postCommentFooterLayout names come before every "post_" name because 'C' sorts before '_'.
 * The trailing "2" in postCommentFooterLayout2 gives a separate id, one higher: 2131299000 against
 * 2131298999.
 */
public static final int postCommentFooterLayout = 2131298999;
public static final int postCommentFooterLayout2 = 2131299000;
public static final int postCommentsListView = 2131299001;
public static final int post_char_limit = 2131299002;
public static final int post_content = 2131299003;
public static final int post_count_countainer = 2131299004;
public static final int post_custom_image = 2131299005;
/**
 * post_datails_footer and post_detail_footer, the next line, are distinct ids one apart. Each
 * refers only to a view declared with that exact name.
 */
public static final int post_datails_footer = 2131299006;
public static final int post_detail_footer = 2131299007;
public static final int post_detail_type_container = 2131299008;
public static final int post_details_backdrop_except_footer = 2131299009;
public static final int post_details_link_preview = 2131299010;
public static final int post_details_share_popup = 2131299011;
public static final int post_details_top_link = 2131299012;
public static final int post_image = 2131299013;
public static final int post_image_container = 2131299014;
public static final int post_media_layout = 2131299015;
public static final int post_menu = 2131299016;
public static final int post_summary_result = 2131299017;
public static final int post_text_container = 2131299018;
public static final int post_type_intro_header = 2131299019;
public static final int post_type_intro_ok = 2131299020;
public static final int post_type_notifiction_textiew = 2131299021;
public static final int post_visibility_area = 2131299022;
public static final int post_visibility_city = 2131299023;
public static final int post_visibility_custom = 2131299024;
public static final int post_visibility_everyone = 2131299025;
/**
 * poster_image_container comes after all the "post_" names because 'e' sorts after '_', and
 * posts_count follows it because 's' sorts after 'e'.
 */
public static final int poster_image_container = 2131299026;
public static final int posts_count = 2131299027;
public static final int posts_stats_label = 2131299028;
public static final int powered_by_container = 2131299029;
public static final int powered_by_iv = 2131299030;
public static final int powered_by_tv;
public static final int ppl_who_love = 2131299032;
public static final int pre_loader = 2131299033;
public static final int preferenceDivider = 2131299034;
public static final int preview_description = 2131299035;
public static final int preview_image = 2131299036;
public static final int preview_layout = 2131299037;
public static final int preview_source = 2131299038;
public static final int preview_title = 2131299039;
public static final int preview_top_bar = 2131299040;
public static final int previous_action_container = 2131299041;
public static final int previous_icon_container = 2131299042;
public static final int previous_page_icon = 2131299043;
public static final int previous_page_label = 2131299044;
public static final int previous_post_image = 2131299045;
public static final int previous_post_title = 2131299046;
public static final int pri_cta_bgr = 2131299047;
public static final int pri_cta_label = 2131299048;
public static final int price_container = 2131299049;
public static final int privacy_settings_section;
public static final int profile_details_ll = 2131299051;
public static final int profile_image = 2131299052;
public static final int profile_incomplete = 2131299053;
public static final int profile_info_card = 2131299054;
public static final int profile_info_view = 2131299055;
public static final int profile_pic = 2131299056;
public static final int profile_pic1 = 2131299057;
public static final int profile_pic2 = 2131299058;
public static final int profile_pic3 = 2131299059;
public static final int profile_pic4 = 2131299060;
public static final int profile_pic_wrapper = 2131299061;
public static final int profile_picture = 2131299062;
public static final int profile_picture_container = 2131299063;
public static final int program_timestamp = 2131299064;
/**
 * progressBar, progress_bar and progressbar are three unrelated ids: 2131299065, one not set here,
 * and 2131299080. Numbered names are compared one character at a time, not as numbers. So
 * progressBar13 and progressBar14 sort before progressBar2, and their ids are lower.
 */
public static final int progressBar = 2131299065;
public static final int progressBar13 = 2131299066;
public static final int progressBar14 = 2131299067;
public static final int progressBar2 = 2131299068;
public static final int progressBar4 = 2131299069;
public static final int progressBar5 = 2131299070;
public static final int progressBar6 = 2131299071;
public static final int progress_bar;
public static final int progress_bar_approve_loader = 2131299073;
public static final int progress_bar_community_strength = 2131299074;
public static final int progress_bar_container = 2131299075;
public static final int progress_bar_mcp_seleceted_card = 2131299076;
public static final int progress_bar_referral_count = 2131299077;
public static final int progress_circular = 2131299078;
public static final int progress_horizontal = 2131299079;
public static final int progressbar = 2131299080;
public static final int prompt_cta = 2131299081;
public static final int prompt_image = 2131299082;
public static final int prompt_image_gif = 2131299083;
public static final int prompt_list = 2131299084;
public static final int prompt_title = 2131299085;
public static final int proportion_layout = 2131299086;
public static final int proportion_layout_feed_post_image_container = 2131299087;
public static final int proportion_layout_feed_post_multiple_image_container = 2131299088;
public static final int proportion_layout_feed_post_video_container = 2131299089;
public static final int proportion_layout_post_details_post_image_large_container = 2131299090;
public static final int proportion_layout_post_image_container = 2131299091;
public static final int proportion_layout_post_multiple_image_container = 2131299092;
public static final int proportion_layout_post_video_container = 2131299093;
public static final int public_feed = 2131299094;
public static final int pulsar_layout = 2131299095;
public static final int pulsar_layout_no_result = 2131299096;
public static final int push_to_web = 2131299097;
/**
 * pv_1 to pv_4 hold consecutive values from 2131299098 to 2131299101. Code that walks them as a
 * range by adding 0 to 3 to pv_1 depends on no name being declared between them.
 */
public static final int pv_1 = 2131299098;
public static final int pv_2 = 2131299099;
public static final int pv_3 = 2131299100;
public static final int pv_4 = 2131299101;
public static final int pvcv_All;
public static final int pvcv_Custom;
public static final int pvcv_OnlyMe;
public static final int question = 2131299105;
public static final int questionTopic = 2131299106;
public static final int question_image = 2131299107;
public static final int question_list = 2131299108;
public static final int question_overlayimage = 2131299109;
public static final int questions_text = 2131299110;
public static final int quoteTV = 2131299111;
public static final int radio = 2131299112;
public static final int radio_button = 2131299113;
public static final int rate_us = 2131299114;
public static final int rate_us_give_feedback_btn = 2131299115;
public static final int rate_us_later_btn = 2131299116;
public static final int rate_us_now_btn = 2131299117;
public static final int re_open = 2131299118;
public static final int reading_otp_progress = 2131299119;
public static final int recent_feed = 2131299120;
public static final int recently_joined_indicator = 2131299121;
public static final int recive_request_switch = 2131299122;
public static final int reco_header = 2131299123;
public static final int recommend = 2131299124;
public static final int rectangle = 2131299125;
/**
 * recyclerView and recycler_view are different ids, 2131299126 and 2131299130. The three names
 * between them also start with "recycler".
 */
public static final int recyclerView = 2131299126;
public static final int recyclerView_checkin_events_list = 2131299127;
public static final int recycler_countryDialog = 2131299128;
public static final int recycler_ll = 2131299129;
public static final int recycler_view = 2131299130;
public static final int recycler_view_preference_list = 2131299131;
public static final int recyclerview_community_members = 2131299132;
public static final int recyclerview_group_members = 2131299133;
public static final int recyclerview_groups = 2131299134;
/**
 * recylerview_complaint and recylerview_stories sort after every "recyclerview_" name because 'l'
 * sorts after 'c' at that position. Their values come after recyclerview_groups for that reason.
 */
public static final int recylerview_complaint = 2131299135;
public static final int recylerview_stories = 2131299136;
public static final int redemmed_offers = 2131299137;
public static final int referral_code_edittext;
public static final int referral_code_submit_button;
public static final int referral_container = 2131299140;
public static final int refferal_code = 2131299141;
public static final int refresh_action = 2131299142;
public static final int relativeLayout = 2131299143;
public static final int relativeLayout_callout_container = 2131299144;
public static final int relativeLayout_callout_container_2 = 2131299145;
public static final int relative_ll = 2131299146;
public static final int relativelayout_container = 2131299147;
public static final int relativelayout_meetup_detail_footer = 2131299148;
public static final int remind_text = 2131299149;
public static final int reminder_action = 2131299150;
public static final int reminder_icon = 2131299151;
public static final int remove = 2131299152;
public static final int remove_as_admin = 2131299153;
public static final int remove_comment = 2131299154;
public static final int remove_from_blacklist = 2131299155;
public static final int remove_from_group = 2131299156;
public static final int remove_from_web = 2131299157;
public static final int remove_icon = 2131299158;
public static final int remove_image = 2131299159;
public static final int remove_location = 2131299160;
public static final int remove_poll_option = 2131299161;
public static final int remove_top_post = 2131299162;
public static final int reply_view_image = 2131299163;
public static final int report = 2131299164;
public static final int report_comment = 2131299165;
public static final int report_post = 2131299166;
public static final int request_action = 2131299167;
public static final int request_count = 2131299168;
public static final int request_info_text;
public static final int request_invite = 2131299170;
public static final int request_invite_desc = 2131299171;
public static final int requests;
public static final int requests_count = 2131299173;
public static final int resend_otp = 2131299174;
public static final int reset = 2131299175;
public static final int reset_location = 2131299176;
public static final int reset_location_progressbar = 2131299177;
public static final int restart = 2131299178;
public static final int result_end_message = 2131299179;
public static final int result_list_view = 2131299180;
public static final int reverse = 2131299181;
public static final int reverse_fly = 2131299182;
public static final int reward_card_view = 2131299183;
public static final int right = 2131299184;
public static final int right_arrow_img_vw = 2131299185;
public static final int right_icon = 2131299186;
public static final int right_side = 2131299187;
public static final int riv_my_post_media_image_view = 2131299188;
public static final int riv_news_album_art = 2131299189;
public static final int riv_news_post_album_art = 2131299190;
public static final int riv_program_album_art = 2131299191;
public static final int riv_user_activity_media_image_view = 2131299192;
public static final int riv_user_activity_on_post_media = 2131299193;
/**
 * rlClickConsumer comes before the "rl_" names because 'C' (67) sorts before '_' (95).
 */
public static final int rlClickConsumer = 2131299194;
public static final int rl_comment_container = 2131299195;
public static final int rl_comments_header = 2131299196;
public static final int rl_container = 2131299197;
public static final int rl_empty_citizen_news = 2131299198;
public static final int rl_feedback_container = 2131299199;
public static final int rl_holder = 2131299200;
public static final int rl_place_of_incident = 2131299201;
public static final int rl_query_holder = 2131299202;
public static final int rl_title = 2131299203;
/**
 * root, rootView, root_view and rootview are four separate ids: 2131299204, 2131299205, 2131299208
 * and 2131299211. They sort in that order because a shorter prefix comes first and 'V' < '_' <
 * 'v'.
 */
public static final int root = 2131299204;
public static final int rootView = 2131299205;
public static final int root_empty_meetup_card = 2131299206;
public static final int root_layout = 2131299207;
public static final int root_view = 2131299208;
public static final int root_view_email_activity = 2131299209;
public static final int root_view_phone_number_activity = 2131299210;
public static final int rootview = 2131299211;
public static final int rounded = 2131299212;
public static final int row_index_key = 2131299213;
public static final int rsvp_status = 2131299214;
public static final int rtol_preview_layout = 2131299215;
public static final int rv_CreatePostInterests;
public static final int rv_MeetingRoomList;
public static final int rv_PaymentHistory;
public static final int rv_announcements = 2131299219;
public static final int rv_bookings;
public static final int rv_citizen_news = 2131299221;
public static final int rv_comments = 2131299222;
public static final int rv_feed;
public static final int rv_gifs = 2131299224;
public static final int rv_media = 2131299225;
public static final int rv_tv_program_feed_list = 2131299226;
public static final int rv_user_photos_listview = 2131299227;
public static final int rv_your_stories = 2131299228;
/**
 * The "s_" names come before "satellite" because '_' sorts before 'a'.
 * "sc_NotificationFilterScrollView" comes after "satellite" because 'c' sorts after 'a'.
 */
public static final int s_Gender;
public static final int s_PostToFeed;
public static final int s_post_anonymously = 2131299231;
public static final int s_post_on_feed = 2131299232;
public static final int satellite = 2131299233;
public static final int save_button = 2131299234;
public static final int save_non_transition_alpha = 2131299235;
public static final int save_overlay_view = 2131299236;
public static final int save_post = 2131299237;
public static final int sc_NotificationFilterScrollView;
public static final int scale = 2131299239;
public static final int school_name = 2131299240;
public static final int school_name_loader = 2131299241;
public static final int school_name_suggestion_container = 2131299242;
public static final int school_name_suggestions = 2131299243;
public static final int school_year = 2131299244;
public static final int school_year_suggestion_container = 2131299245;
public static final int screen = 2131299246;
/**
 * screen_dot_0 to screen_dot_3 are consecutive, from 2131299247 to 2131299250, so screen_dot_0 + n
 * is screen_dot_n for n from 0 to 3.
 */
public static final int screen_dot_0 = 2131299247;
public static final int screen_dot_1 = 2131299248;
public static final int screen_dot_2 = 2131299249;
public static final int screen_dot_3 = 2131299250;
public static final int scroll = 2131299251;
public static final int scrollIndicatorDown = 2131299252;
public static final int scrollIndicatorUp = 2131299253;
public static final int scrollView = 2131299254;
public static final int scrollView2 = 2131299255;
public static final int scroll_container;
public static final int scroll_view;
public static final int scrollable = 2131299258;
public static final int scrollable_tab_layout = 2131299259;
public static final int scrollview = 2131299260;
public static final int scrollview_filter_pane_interests = 2131299261;
/**
 * searchImageView and searchTextView come ahead of every "search_" name because capitals sort
 * before '_'.
 */
public static final int searchImageView = 2131299262;
public static final int searchTextView = 2131299263;
public static final int search_badge = 2131299264;
public static final int search_bar = 2131299265;
public static final int search_button = 2131299266;
public static final int search_by_interest_header_bar = 2131299267;
public static final int search_close = 2131299268;
public static final int search_close_btn = 2131299269;
public static final int search_college_layout = 2131299270;
public static final int search_college_list_view = 2131299271;
public static final int search_college_text = 2131299272;
public static final int search_container;
public static final int search_edit_box = 2131299274;
public static final int search_edit_frame = 2131299275;
public static final int search_end_layout = 2131299276;
public static final int search_go_btn = 2131299277;
public static final int search_history_container = 2131299278;
public static final int search_history_listview = 2131299279;
public static final int search_image_icon = 2131299280;
public static final int search_layout = 2131299281;
public static final int search_mag_icon = 2131299282;
public static final int search_menu = 2131299283;
public static final int search_plate = 2131299284;
public static final int search_progress = 2131299285;
public static final int search_progress_bar = 2131299286;
public static final int search_result_gradient = 2131299287;
public static final int search_results_list_view = 2131299288;
public static final int search_src_text = 2131299289;
public static final int search_text_post = 2131299290;
public static final int search_title = 2131299291;
public static final int search_view = 2131299292;
public static final int search_voice_btn = 2131299293;
public static final int sec_cta_bgr = 2131299294;
public static final int sec_cta_label = 2131299295;
public static final int sec_theme = 2131299296;
public static final int sec_theme_label = 2131299297;
public static final int secondary_invite_message = 2131299298;
public static final int section_header;
public static final int section_title;
public static final int see_all = 2131299301;
public static final int see_more_button = 2131299302;
public static final int seekBar1 = 2131299303;
public static final int select_dialog_listview = 2131299304;
/**
 * selectablerounded_imageview_feed_meetup_image sorts after select_dialog_listview because 'a'
 * follows '_'. "selected" and its longer forms come next because 'e' follows 'a'.
 */
public static final int selectablerounded_imageview_feed_meetup_image = 2131299305;
public static final int selected = 2131299306;
public static final int selectedIcon = 2131299307;
public static final int selected_address = 2131299308;
public static final int selected_info_container = 2131299309;
public static final int selected_interest_container = 2131299310;
public static final int selected_interest_list = 2131299311;
public static final int selected_item_root = 2131299312;
public static final int selected_item_title = 2131299313;
public static final int selected_place = 2131299314;
public static final int selected_request_count;
public static final int selected_result = 2131299316;
public static final int selected_suggestion = 2131299317;
public static final int selected_suggestion_container = 2131299318;
public static final int selected_title = 2131299319;
public static final int selected_to_meet = 2131299320;
public static final int selected_topic_container = 2131299321;
public static final int selected_topic_container_background = 2131299322;
public static final int selected_topic_image = 2131299323;
public static final int selected_topic_title = 2131299324;
/**
 * selectionLayout comes after every "selected..." name because 'i' sorts after 'e' at the seventh
 * character.
 */
public static final int selectionLayout = 2131299325;
public static final int sendBtn = 2131299326;
public static final int send_comment = 2131299327;
public static final int send_feedback_button = 2131299328;
public static final int send_message_ll = 2131299329;
public static final int separator = 2131299330;
public static final int separator_2 = 2131299331;
public static final int separator_dot = 2131299332;
public static final int set_preferences_view = 2131299333;
public static final int set_topic = 2131299334;
public static final int setting_activity = 2131299335;
public static final int sg_audio_switch = 2131299336;
public static final int shadow = 2131299337;
public static final int shadow_container = 2131299338;
public static final int shadow_image = 2131299339;
public static final int shadow_top = 2131299340;
/**
 * This is the largest value here, 2131299341. Integer.MAX_VALUE is 2147483647, which leaves room
 * for 16184306 more steps before an int id would overflow to a negative number.
 */
public static final int shadow_top_1 = 2131299341;
}
