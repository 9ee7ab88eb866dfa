package app.resources;

/**
 * Holds only static int view ids. The class is final, so it cannot be subclassed. Every field that
 * has a value here is a constant variable: javac copies that number into each class that reads it.
 * A changed value reaches those classes only when they are recompiled. Each assigned value differs
 * from every other one, so a lookup by one id never matches a different field.
 */
public final class ViewIds {
    /**
     * Values rise by exactly one per field, in the order the fields are declared, starting at
     * 2131299787. For example, textview_redeem_title is 2131299788 and textview_title2 is
     * 2131299823. Names run in ASCII order, so an uppercase letter sorts before an underscore:
     * themeTextView (2131299859) comes before theme_photo (2131299860). Inserting a field in the
     * middle without renumbering breaks the one-step pattern.
     */
    public static final int textview_reading_otp = 2131299787;
    public static final int textview_redeem_title = 2131299788;
    public static final int textview_referral_status = 2131299789;
    public static final int textview_remaining_credits = 2131299790;
    public static final int textview_report_issue_login_failed = 2131299791;
    public static final int textview_report_issue_no_community = 2131299792;
    public static final int textview_report_issue_other = 2131299793;
    public static final int textview_report_issue_share_offensive = 2131299794;
    public static final int textview_report_issue_something_wrong = 2131299795;
    public static final int textview_report_user_title = 2131299796;
    public static final int textview_resend_otp = 2131299797;
    public static final int textview_restart_app = 2131299798;
    public static final int textview_reward_code = 2131299799;
    public static final int textview_search = 2131299800;
    public static final int textview_see_error_app = 2131299801;
    /**
     * A field with no initializer is a blank final. Java requires it to be assigned exactly once
     * before class initialization finishes. It is not a constant expression, so it cannot be a
     * switch case label, and readers fetch it at run time instead of having it copied in. No
     * assigned field here uses 2131299802.
     */
    public static final int textview_set_dob;
    public static final int textview_set_email_title = 2131299803;
    public static final int textview_set_gender;
    public static final int textview_set_preference_view_desc = 2131299805;
    public static final int textview_set_preference_view_title = 2131299806;
    public static final int textview_share_action = 2131299807;
    public static final int textview_share_title = 2131299808;
    public static final int textview_show_to = 2131299809;
    public static final int textview_signup_credits = 2131299810;
    public static final int textview_skip = 2131299811;
    public static final int textview_skip_mcp = 2131299812;
    public static final int textview_skip_mcp_sec = 2131299813;
    public static final int textview_something_else = 2131299814;
    public static final int textview_spreading_false_news = 2131299815;
    public static final int textview_start_date = 2131299816;
    public static final int textview_start_time = 2131299817;
    public static final int textview_tap_select_card = 2131299818;
    public static final int textview_terms = 2131299819;
    public static final int textview_thanks_desc = 2131299820;
    public static final int textview_ticket_number = 2131299821;
    public static final int textview_title = 2131299822;
    public static final int textview_title2 = 2131299823;
    /**
     * Blank final, read at run time and not usable as a case label. No assigned field uses
     * 2131299824.
     */
    public static final int textview_title_count;
    public static final int textview_title_where_you_from = 2131299825;
    public static final int textview_top_glynkers_card = 2131299826;
    public static final int textview_total_credits = 2131299827;
    public static final int textview_unlocked = 2131299828;
    public static final int textview_update_time = 2131299829;
    /**
     * These three blank finals sit where no assigned field uses 2131299830 through 2131299832.
     */
    public static final int textview_user_area;
    public static final int textview_user_college;
    public static final int textview_user_college_branch;
    /**
     * This id and textview_user_college_branch on the line above are two separate fields. This one
     * is inlined into callers, while that one is read at run time. Code that uses one never sees
     * the other's value.
     */
    public static final int textview_user_collge_branch = 2131299833;
    public static final int textview_user_discoverble_setting_message = 2131299834;
    /**
     * Blank final. No assigned field uses 2131299835 or 2131299836 (the next field included).
     */
    public static final int textview_user_discoverble_setting_suggest_improve_action;
    public static final int textview_user_hometown;
    public static final int textview_user_prfile_common_interests_count = 2131299837;
    public static final int textview_user_profile_interest_match_header_text = 2131299838;
    public static final int textview_user_school;
    public static final int textview_user_workplace;
    public static final int textview_validation_msg = 2131299841;
    public static final int textview_views_desc = 2131299842;
    public static final int textview_visibility_location = 2131299843;
    public static final int textview_welcome_text = 2131299844;
    public static final int textview_who_to_meet_tile_name = 2131299845;
    public static final int textview_whom_to_meet_next = 2131299846;
    public static final int textview_whom_to_meet_pick_5 = 2131299847;
    public static final int textview_whom_to_meet_title = 2131299848;
    public static final int textview_why_facebook = 2131299849;
    public static final int texview_action_set_preferences = 2131299850;
    public static final int tfl_AddButton = 2131299851;
    /**
     * tfl_BookCta, tfl_DoneButton and tfl_PostButton below are blank finals. No assigned field
     * uses 2131299852, 2131299853 or 2131299856.
     */
    public static final int tfl_BookCta;
    public static final int tfl_DoneButton;
    public static final int tfl_HeaderBackground = 2131299854;
    public static final int tfl_PayDue = 2131299855;
    public static final int tfl_PostButton;
    public static final int tfl_submit_button = 2131299857;
    public static final int tfv_BookCtaText = 2131299858;
    public static final int themeTextView = 2131299859;
    public static final int theme_photo = 2131299860;
    public static final int theme_picker_grid = 2131299861;
    public static final int theme_poster_container = 2131299862;
    public static final int theme_text_view_create_post = 2131299863;
    public static final int themed_drawable = 2131299864;
    public static final int themeframelayout_cta = 2131299865;
    public static final int themeframelayout_moderation_counter = 2131299866;
    public static final int themeimageview_group_identifier = 2131299867;
    /**
     * Blank final. No assigned field uses 2131299868, while three_dot_menu_dot below is fixed at
     * 2131299869.
     */
    public static final int three_dot_menu;
    public static final int three_dot_menu_dot = 2131299869;
    public static final int tick_icon = 2131299870;
    public static final int tick_mark = 2131299871;
    public static final int til_description = 2131299872;
    public static final int til_headline = 2131299873;
    public static final int til_place_of_incident = 2131299874;
    public static final int til_time_of_occurrence = 2131299875;
    public static final int tilt = 2131299876;
    public static final int time = 2131299877;
    public static final int timePickerLayout = 2131299878;
    public static final int time_container = 2131299879;
    public static final int time_picker = 2131299880;
    public static final int time_stamp = 2131299881;
    public static final int time_text_1 = 2131299882;
    public static final int timer_animation = 2131299883;
    public static final int timer_counter = 2131299884;
    public static final int timer_screen = 2131299885;
    public static final int timer_text = 2131299886;
    public static final int timestamp1 = 2131299887;
    public static final int timestamp2 = 2131299888;
    public static final int timestamp3 = 2131299889;
    public static final int timestamp_text1 = 2131299890;
    public static final int timestamp_text2 = 2131299891;
    /**
     * Blank final. No assigned field uses 2131299892.
     */
    public static final int title;
    public static final int titleDividerNoCustom = 2131299893;
    public static final int title_and_location_continer = 2131299894;
    public static final int title_container = 2131299895;
    public static final int title_image = 2131299896;
    public static final int title_shake_your_phone = 2131299897;
    public static final int title_template = 2131299898;
    public static final int title_text = 2131299899;
    public static final int title_textview = 2131299900;
    public static final int title_verify = 2131299901;
    /**
     * tiv_BackButton, tiv_LeftArrow and tiv_RightArrow are blank finals. No assigned field uses
     * 2131299902, 2131299904 or 2131299905.
     */
    public static final int tiv_BackButton;
    public static final int tiv_CalenderIcon = 2131299903;
    public static final int tiv_LeftArrow;
    public static final int tiv_RightArrow;
    public static final int tl_user_activity_heading = 2131299906;
    public static final int toast_background = 2131299907;
    public static final int toast_ellipsis = 2131299908;
    public static final int toast_more_user = 2131299909;
    public static final int toast_next = 2131299910;
    public static final int toast_peoplematchcnt_textview = 2131299911;
    public static final int toast_shadow = 2131299912;
    public static final int toast_user1_match = 2131299913;
    public static final int toast_user2_match = 2131299914;
    public static final int toast_user3_match = 2131299915;
    public static final int toast_user_profilepic1 = 2131299916;
    public static final int toast_user_profilepic2 = 2131299917;
    public static final int toast_user_profilepic3 = 2131299918;
    public static final int today = 2131299919;
    public static final int toggle = 2131299920;
    public static final int toolbar = 2131299921;
    public static final int tooltip = 2131299922;
    public static final int top = 2131299923;
    public static final int topLeft = 2131299924;
    public static final int topPanel = 2131299925;
    public static final int topRight = 2131299926;
    public static final int top_bar = 2131299927;
    public static final int top_color_bar = 2131299928;
    public static final int top_container = 2131299929;
    public static final int top_glynkers_rv = 2131299930;
    public static final int top_icon = 2131299931;
    public static final int top_image_icon = 2131299932;
    public static final int top_link = 2131299933;
    public static final int top_questions_bar = 2131299934;
    public static final int top_time_stamp = 2131299935;
    public static final int topcrop_imageview_feed_post_image = 2131299936;
    public static final int topic_count_textview = 2131299937;
    public static final int topic_info_container = 2131299938;
    public static final int topic_layout = 2131299939;
    public static final int topic_list_container = 2131299940;
    public static final int topic_selection_header = 2131299941;
    public static final int topic_selection_layout = 2131299942;
    public static final int topic_sub_selection_layout = 2131299943;
    public static final int topics_intro_toast = 2131299944;
    public static final int topics_list = 2131299945;
    public static final int touch_outside = 2131299946;
    public static final int tower_discover_filter = 2131299947;
    public static final int transition_current_scene = 2131299948;
    public static final int transition_layout_save = 2131299949;
    public static final int transition_position = 2131299950;
    public static final int transition_scene_layoutid_cache = 2131299951;
    public static final int transition_transform = 2131299952;
    public static final int ttv_AddSkill = 2131299953;
    /**
     * Eight blank finals in a row. No assigned field uses 2131299954 through 2131299961, which lie
     * between ttv_AddSkill (2131299953) and ttv_Credits (2131299962).
     */
    public static final int ttv_ClearBuilding;
    public static final int ttv_ClearCity;
    public static final int ttv_ClearCollege;
    public static final int ttv_ClearHometown;
    public static final int ttv_ClearInterest;
    public static final int ttv_ClearProfession;
    public static final int ttv_ClearSchool;
    public static final int ttv_ClearWorkplace;
    public static final int ttv_Credits = 2131299962;
    /**
     * ttv_Date, ttv_Header, ttv_MyBooking, ttv_clear_profile_type and ttv_cta are blank finals.
     * Only ttv_InvoiceNo, ttv_TextColor and ttv_continue between them are inlined constants.
     */
    public static final int ttv_Date;
    public static final int ttv_Header;
    public static final int ttv_InvoiceNo = 2131299965;
    public static final int ttv_MyBooking;
    public static final int ttv_TextColor = 2131299967;
    public static final int ttv_clear_profile_type;
    public static final int ttv_continue = 2131299969;
    public static final int ttv_cta;
    public static final int ttv_description = 2131299971;
    public static final int ttv_like_count = 2131299972;
    public static final int ttv_privacy = 2131299973;
    public static final int ttv_terms = 2131299974;
    public static final int ttv_time = 2131299975;
    public static final int ttv_title = 2131299976;
    public static final int ttv_topic = 2131299977;
    public static final int ttv_view_all = 2131299978;
    public static final int ttv_whatsapp_count = 2131299979;
    public static final int tumbnail_image_view = 2131299980;
    public static final int tv_Amount = 2131299981;
    public static final int tv_Amount_label = 2131299982;
    /**
     * Nine blank finals in a row. No assigned field uses 2131299983 through 2131299991, which lie
     * between tv_Amount_label (2131299982) and tv_ConfirmMessaging (2131299992).
     */
    public static final int tv_AppIconMsg;
    public static final int tv_AppIconTitle;
    public static final int tv_AudienceCount;
    public static final int tv_AudienceCountScrollView;
    public static final int tv_BuildingTitle;
    public static final int tv_Cancel;
    public static final int tv_CharLeftCounter;
    public static final int tv_Close;
    public static final int tv_Confirm;
    public static final int tv_ConfirmMessaging = 2131299992;
    public static final int tv_Count = 2131299993;
    public static final int tv_DescCharCount;
    public static final int tv_Description = 2131299995;
    public static final int tv_DueAmount = 2131299996;
    public static final int tv_DueDate = 2131299997;
    public static final int tv_Duration = 2131299998;
    public static final int tv_DurationText;
    /**
     * The sequence stays one step per field across this value: tv_Duration is 2131299998, so the
     * blank tv_DurationText slot is 2131299999 and this one is 2131300000.
     */
    public static final int tv_GotIt = 2131300000;
    public static final int tv_HistoryDesc;
    public static final int tv_HistoryTitle;
    public static final int tv_Info1 = 2131300003;
    public static final int tv_Info2 = 2131300004;
    public static final int tv_Info3 = 2131300005;
    public static final int tv_Info4 = 2131300006;
    public static final int tv_InterestName = 2131300007;
    public static final int tv_InterestTitle;
    public static final int tv_InvoiceNum = 2131300009;
    public static final int tv_ItemText;
    public static final int tv_LinkPreviewTitle;
    public static final int tv_MeetingRoomName;
    public static final int tv_Messaging = 2131300013;
    /**
     * tv_No, tv_PostDescription and tv_PostSubText are blank finals, read at run time and not
     * usable in switch labels.
     */
    public static final int tv_No;
    public static final int tv_PostDescription;
    public static final int tv_PostOnFeed = 2131300016;
    public static final int tv_PostSubText;
    public static final int tv_RentalDescription = 2131300018;
    public static final int tv_RentalTitle = 2131300019;
    public static final int tv_RoomName;
    public static final int tv_RoomName1;
    public static final int tv_SeatCount;
    public static final int tv_SelectedCount = 2131300023;
    public static final int tv_Skill = 2131300024;
    public static final int tv_Tags = 2131300025;
    /**
     * tv_Time, tv_Title and tv_Yes are blank finals. No assigned field uses 2131300026 through
     * 2131300028.
     */
    public static final int tv_Time;
    public static final int tv_Title;
    public static final int tv_Yes;
    public static final int tv_accept = 2131300029;
    public static final int tv_add_another_story_title = 2131300030;
    public static final int tv_add_friend_msg = 2131300031;
    public static final int tv_add_friend_title = 2131300032;
    public static final int tv_admin_badge = 2131300033;
    public static final int tv_album_tag_text = 2131300034;
    public static final int tv_banner_cta = 2131300035;
    public static final int tv_banner_description = 2131300036;
    public static final int tv_banner_title = 2131300037;
    public static final int tv_comment = 2131300038;
    public static final int tv_comment_count = 2131300039;
    public static final int tv_comment_suggestion = 2131300040;
    public static final int tv_comment_text = 2131300041;
    public static final int tv_comment_time = 2131300042;
    public static final int tv_commented_user_name = 2131300043;
    public static final int tv_complaint_type_title = 2131300044;
    public static final int tv_continue_bg = 2131300045;
    public static final int tv_continue_text = 2131300046;
    public static final int tv_continue_with_text = 2131300047;
    public static final int tv_counter = 2131300048;
    public static final int tv_create_polls_expiry = 2131300049;
    public static final int tv_create_post = 2131300050;
    public static final int tv_cta_message = 2131300051;
    public static final int tv_current_max_participants = 2131300052;
    public static final int tv_date = 2131300053;
    public static final int tv_decline = 2131300054;
    public static final int tv_desc = 2131300055;
    public static final int tv_description = 2131300056;
    public static final int tv_description_char_count = 2131300057;
    public static final int tv_doc_label = 2131300058;
    public static final int tv_duration = 2131300059;
    public static final int tv_empty_citizen_news_title = 2131300060;
    public static final int tv_empty_feed_message = 2131300061;
    public static final int tv_empty_images = 2131300062;
    public static final int tv_end_date = 2131300063;
    public static final int tv_end_feed_message = 2131300064;
    public static final int tv_end_time = 2131300065;
    public static final int tv_error_message = 2131300066;
    public static final int tv_file_name;
    public static final int tv_flagged_content = 2131300068;
    public static final int tv_gender_female = 2131300069;
    public static final int tv_gender_male = 2131300070;
    public static final int tv_gender_other = 2131300071;
    public static final int tv_goto_profile = 2131300072;
    public static final int tv_gps_message = 2131300073;
    public static final int tv_gps_title = 2131300074;
    public static final int tv_group_description = 2131300075;
    public static final int tv_group_info = 2131300076;
    public static final int tv_header_slots;
    public static final int tv_heading = 2131300078;
    public static final int tv_headline_char_count = 2131300079;
    public static final int tv_issues = 2131300080;
    public static final int tv_item_text = 2131300081;
    public static final int tv_keyword = 2131300082;
    public static final int tv_label2 = 2131300083;
    public static final int tv_like_lable = 2131300084;
    public static final int tv_live_header_title_text = 2131300085;
    public static final int tv_location = 2131300086;
    public static final int tv_main_header = 2131300087;
    public static final int tv_max_participants = 2131300088;
    public static final int tv_meetup_location_character_limit = 2131300089;
    public static final int tv_member_info = 2131300090;
    public static final int tv_message;
    public static final int tv_msg_sender_name = 2131300092;
    public static final int tv_my_post_description_text = 2131300093;
    public static final int tv_my_post_title = 2131300094;
    public static final int tv_name = 2131300095;
    public static final int tv_news_comments = 2131300096;
    public static final int tv_news_comments_count = 2131300097;
    public static final int tv_news_likes = 2131300098;
    public static final int tv_news_likes_count = 2131300099;
    public static final int tv_news_post_label = 2131300100;
    public static final int tv_news_post_title = 2131300101;
    public static final int tv_news_share_count = 2131300102;
    public static final int tv_news_views = 2131300103;
    public static final int tv_news_views_count = 2131300104;
    public static final int tv_news_whatsapp_share = 2131300105;
    public static final int tv_no_followers = 2131300106;
    public static final int tv_number = 2131300107;
    public static final int tv_onboard_message = 2131300108;
    public static final int tv_option_mute = 2131300109;
    public static final int tv_or = 2131300110;
    public static final int tv_phonenumber = 2131300111;
    public static final int tv_photo_comment_label = 2131300112;
    public static final int tv_photos_gallery_title = 2131300113;
    public static final int tv_point1 = 2131300114;
    public static final int tv_point2 = 2131300115;
    public static final int tv_point3 = 2131300116;
    public static final int tv_point4 = 2131300117;
    public static final int tv_post_anonymously = 2131300118;
    public static final int tv_post_anonymously_description = 2131300119;
    public static final int tv_post_liker_name1 = 2131300120;
    public static final int tv_post_liker_name2 = 2131300121;
    public static final int tv_post_liker_name3 = 2131300122;
    public static final int tv_post_liker_name4 = 2131300123;
    public static final int tv_post_liker_name5 = 2131300124;
    public static final int tv_post_on_feed = 2131300125;
    public static final int tv_post_on_feed_subtext = 2131300126;
    public static final int tv_preview_text = 2131300127;
    public static final int tv_privacy = 2131300128;
    public static final int tv_profile_type;
    public static final int tv_program_description = 2131300130;
    public static final int tv_program_label = 2131300131;
    public static final int tv_program_schedule = 2131300132;
    public static final int tv_program_timestamp = 2131300133;
    public static final int tv_program_title = 2131300134;
    public static final int tv_question;
    public static final int tv_reply_text = 2131300136;
    public static final int tv_reply_text_2 = 2131300137;
    public static final int tv_reply_to_msg = 2131300138;
    public static final int tv_reply_user_name = 2131300139;
    public static final int tv_report_issue = 2131300140;
    public static final int tv_search_by_district_and_block = 2131300141;
    public static final int tv_search_history_title = 2131300142;
    public static final int tv_search_result_title = 2131300143;
    public static final int tv_section_header = 2131300144;
    public static final int tv_show = 2131300145;
    public static final int tv_skip;
    public static final int tv_start_date = 2131300147;
    public static final int tv_start_end_duration_text = 2131300148;
    public static final int tv_start_time = 2131300149;
    public static final int tv_start_time_text = 2131300150;
    public static final int tv_story_title = 2131300151;
    public static final int tv_story_topic = 2131300152;
    public static final int tv_sub_text_connection_request;
    public static final int tv_submission_feedback = 2131300154;
    public static final int tv_submission_status = 2131300155;
    public static final int tv_subtext = 2131300156;
    public static final int tv_success_description = 2131300157;
    public static final int tv_switch_status = 2131300158;
    public static final int tv_tab_order_description = 2131300159;
    public static final int tv_terms = 2131300160;
    public static final int tv_terms_conditions = 2131300161;
    /**
     * Blank final, separate from ttv_time and tv_Time. The three names differ in case or prefix,
     * so each is its own field.
     */
    public static final int tv_time;
    public static final int tv_tinted_spinner = 2131300163;
    public static final int tv_title = 2131300164;
    public static final int tv_title_choice = 2131300165;
    public static final int tv_title_description = 2131300166;
    public static final int tv_title_expires = 2131300167;
    public static final int tv_title_header = 2131300168;
    public static final int tv_title_title = 2131300169;
    public static final int tv_topic = 2131300170;
    public static final int tv_total_amount = 2131300171;
    public static final int tv_total_liked_user_count = 2131300172;
    public static final int tv_type_admin = 2131300173;
    public static final int tv_type_alumini = 2131300174;
    public static final int tv_type_student_male = 2131300175;
    public static final int tv_user_activity_on_post_date_timestamp = 2131300176;
    public static final int tv_user_activity_on_post_title = 2131300177;
    public static final int tv_user_activity_text_description = 2131300178;
    public static final int tv_user_activity_timestamp = 2131300179;
    public static final int tv_user_activity_title = 2131300180;
    public static final int tv_user_name = 2131300181;
    public static final int tv_view_post = 2131300182;
    public static final int tv_viewing_count = 2131300183;
    public static final int tv_views_count = 2131300184;
    public static final int tv_views_label = 2131300185;
    public static final int tv_whatsapp_lable = 2131300186;
    public static final int tv_who_can_join = 2131300187;
    public static final int tview_payment_status = 2131300188;
    public static final int twirl = 2131300189;
    /**
     * txt_empty_slots and txt_header_privacy_settings are blank finals. No assigned field uses
     * 2131300190 or 2131300192.
     */
    public static final int txt_empty_slots;
    public static final int txt_header_app_settings_section = 2131300191;
    public static final int txt_header_privacy_settings;
    public static final int txt_interest_name = 2131300193;
    public static final int txt_interest_rank = 2131300194;
    public static final int txt_meetup_card_message_1 = 2131300195;
    public static final int txt_meetup_card_message_2 = 2131300196;
    public static final int txt_meetup_detail = 2131300197;
    public static final int txt_participating_memebers = 2131300198;
    public static final int txt_title_whom_to_meet = 2131300199;
    public static final int txt_user_name1 = 2131300200;
    public static final int txt_user_name2 = 2131300201;
    public static final int un_friend = 2131300202;
    public static final int unchecked = 2131300203;
    public static final int uniform = 2131300204;
    public static final int unknown = 2131300205;
    public static final int unlabeled = 2131300206;
    public static final int unlike_post = 2131300207;
    public static final int unmark_celebrity = 2131300208;
    public static final int unmute_group = 2131300209;
    public static final int unsave_post = 2131300210;
    public static final int unselectedIcon = 2131300211;
    public static final int up = 2131300212;
    public static final int update_bio = 2131300213;
    public static final int update_msg = 2131300214;
    public static final int update_now_btn = 2131300215;
    public static final int update_status_loader = 2131300216;
    public static final int update_title = 2131300217;
    public static final int upgrade_text = 2131300218;
    public static final int upload_image_container = 2131300219;
    public static final int upload_progressbar = 2131300220;
    public static final int uploader_info_container = 2131300221;
    public static final int uploader_picture = 2131300222;
    public static final int url_desc = 2131300223;
    public static final int url_title = 2131300224;
    public static final int useLogo = 2131300225;
    /**
     * Four blank finals here and three more after user_account_facebook_icon. No assigned field
     * uses 2131300226 through 2131300229 or 2131300231 through 2131300233.
     */
    public static final int user_account_delete;
    public static final int user_account_email;
    public static final int user_account_email_notification;
    public static final int user_account_facebook;
    public static final int user_account_facebook_icon = 2131300230;
    public static final int user_account_group_notification;
    public static final int user_account_new_member_notification;
    public static final int user_account_push_notification;
    public static final int user_attending_meetup_invite_message = 2131300234;
    public static final int user_detail = 2131300235;
    public static final int user_detail_action = 2131300236;
    public static final int user_details = 2131300237;
    public static final int user_email_id = 2131300238;
    public static final int user_feedback_edit_text = 2131300239;
    public static final int user_gallery_photo = 2131300240;
    public static final int user_image = 2131300241;
    public static final int user_image_container = 2131300242;
    public static final int user_info = 2131300243;
    /**
     * This is the highest value in the class. The gap to Integer.MAX_VALUE (2147483647) is
     * 16183403, so adding one per new field cannot overflow an int for that many more ids.
     */
    public static final int user_info_container = 2131300244;

}
