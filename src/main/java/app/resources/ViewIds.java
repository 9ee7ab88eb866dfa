/*
 * Collects numeric view identifiers as public static final int fields of one final class, so other
 * code can name a view or tag by field instead of by a bare number. Most fields are initialized
 * where they are declared, first as hexadecimal literals and then as decimal ones; in the
 * stretches traced here the values go up by one from each declaration to the next. The remaining
 * fields are blank finals, and the static initializer at the end of the class gives each one the
 * number that fits the gap it leaves in that run. Initialized fields are compile-time constants
 * and blank finals are not, so the two kinds behave differently in switch labels, in annotations
 * and when callers are recompiled.
 */
package app.resources;

/**
 * Every member is a static field, so no instance holds any state; no constructor is declared, so
 * Java supplies a public no-argument one, and final only stops subclassing. Two fields never share
 * a name, but Java names are case-sensitive, so pairs such as CENTER and center are separate
 * fields with separate values.
 */
public final class ViewIds {
    /**
     * The hexadecimal run starts here at 0x7f090000, which is 2131296256 in decimal. Each later
     * literal in the run adds one, so a field's offset from this base is also its position in the
     * run: ARABIC at 0x7f090002 is the third entry.
     */
    public static final int AFRIKAANS=0x7f090000;
    public static final int ALT=0x7f090001;
    public static final int ARABIC=0x7f090002;
    public static final int Accelerate=0x7f090003;
    public static final int AccelerateDecelerate=0x7f090004;
    public static final int BENGALI=0x7f090005;
    public static final int BOTTOM_END=0x7f090006;
    public static final int BOTTOM_START=0x7f090007;
    /**
     * Upper-case CENTER is a different field from lower-case center further down. CENTER is
     * 0x7f090008 (2131296264), while center is 2131296726, which is 0x7f0901D6, so passing one
     * where the other is meant picks out a different view.
     */
    public static final int CENTER=0x7f090008;
    public static final int CHINESE_SIMPLIFIED=0x7f090009;
    /**
     * Hex digits are case-insensitive in Java literals, so 0x7f09000A equals 0x7f09000a, or
     * 2131296266, one more than CHINESE_SIMPLIFIED's 0x7f090009.
     */
    public static final int CHINESE_TRADITIONAL=0x7f09000A;
    public static final int CTRL=0x7f09000B;
    public static final int CZECH=0x7f09000C;
    public static final int CropOverlayView=0x7f09000D;
    public static final int CropProgressBar=0x7f09000E;
    public static final int DANISH=0x7f09000F;
    public static final int DUTCH=0x7f090010;
    public static final int Decelerate=0x7f090011;
    public static final int DscText=0x7f090012;
    public static final int ENGLISH=0x7f090013;
    public static final int FARSI=0x7f090014;
    public static final int FIXED_LINE=0x7f090015;
    public static final int FIXED_LINE_OR_MOBILE=0x7f090016;
    public static final int FRENCH=0x7f090017;
    public static final int FUNCTION=0x7f090018;
    public static final int GERMAN=0x7f090019;
    public static final int GREEK=0x7f09001A;
    public static final int GUJARATI=0x7f09001B;
    public static final int HEBREW=0x7f09001C;
    public static final int HINDI=0x7f09001D;
    public static final int INDONESIA=0x7f09001E;
    public static final int ITALIAN=0x7f09001F;
    /**
     * ImageView_image sits between ITALIAN and JAPANESE because the order follows character codes,
     * and 'T' sorts before 'm'. Its value 0x7f090020 (2131296288) keeps the run unbroken between
     * 0x7f09001F and 0x7f090021.
     */
    public static final int ImageView_image=0x7f090020;
    public static final int JAPANESE=0x7f090021;
    public static final int KAZAKH=0x7f090022;
    public static final int KOREAN=0x7f090023;
    /**
     * LEFT here is 0x7f090024 (2131296292). The lower-case left field is 2131298115 (0x7f090743),
     * so the two cannot be swapped without changing which view is found.
     */
    public static final int LEFT=0x7f090024;
    public static final int LOCALE_NETWORK=0x7f090025;
    public static final int LOCALE_NETWORK_SIM=0x7f090026;
    public static final int LOCALE_ONLY=0x7f090027;
    public static final int LOCALE_SIM=0x7f090028;
    public static final int LOCALE_SIM_NETWORK=0x7f090029;
    public static final int Linear=0x7f09002A;
    public static final int LogoImg=0x7f09002B;
    public static final int LogoImg1=0x7f09002C;
    public static final int LogoImg_container=0x7f09002D;
    public static final int MARATHI=0x7f09002E;
    public static final int META=0x7f09002F;
    public static final int MOBILE=0x7f090030;
    public static final int NETWORK_LOCALE=0x7f090031;
    public static final int NETWORK_LOCALE_SIM=0x7f090032;
    public static final int NETWORK_ONLY=0x7f090033;
    public static final int NETWORK_SIM=0x7f090034;
    public static final int NETWORK_SIM_LOCALE=0x7f090035;
    public static final int PAGER=0x7f090036;
    public static final int PERSONAL_NUMBER=0x7f090037;
    public static final int POLISH=0x7f090038;
    public static final int PORTUGUESE=0x7f090039;
    public static final int PREMIUM_RATE=0x7f09003A;
    public static final int PUNJABI=0x7f09003B;
    /**
     * RIGHT is 0x7f09003C (2131296316). The lower-case right field is 2131299184, so code that
     * looks up one of them gets a different number from code that uses the other.
     */
    public static final int RIGHT=0x7f09003C;
    public static final int RUSSIAN=0x7f09003D;
    public static final int SHARED_COST=0x7f09003E;
    public static final int SHIFT=0x7f09003F;
    public static final int SIM_LOCALE=0x7f090040;
    public static final int SIM_LOCALE_NETWORK=0x7f090041;
    public static final int SIM_NETWORK=0x7f090042;
    public static final int SIM_NETWORK_LOCALE=0x7f090043;
    public static final int SIM_ONLY=0x7f090044;
    public static final int SLOVAK=0x7f090045;
    public static final int SLOVENIAN=0x7f090046;
    public static final int SPANISH=0x7f090047;
    public static final int SWEDISH=0x7f090048;
    public static final int SYM=0x7f090049;
    public static final int TAGALOG=0x7f09004A;
    public static final int TOLL_FREE=0x7f09004B;
    public static final int TOP_END=0x7f09004C;
    public static final int TOP_START=0x7f09004D;
    public static final int TURKISH=0x7f09004E;
    public static final int UAN=0x7f09004F;
    public static final int UKRAINIAN=0x7f090050;
    /**
     * UNKNOWN is 0x7f090051 (2131296337), a different value from the lower-case unknown field,
     * which is 2131300205.
     */
    public static final int UNKNOWN=0x7f090051;
    public static final int URDU=0x7f090052;
    public static final int UZBEK=0x7f090053;
    public static final int VIETNAMESE=0x7f090054;
    public static final int VOICEMAIL=0x7f090055;
    public static final int VOIP=0x7f090056;
    /**
     * YouTubePlayerView is 0x7f090057, which is 2131296256 + 87 = 2131296343, and closes the run
     * of names that start with an upper-case letter. The next entry, accb_ItemCheckbox, starts the
     * lower-case names at 0x7f090058.
     */
    public static final int YouTubePlayerView=0x7f090057;
    public static final int accb_ItemCheckbox=0x7f090058;
    public static final int accept_chat_request_action=0x7f090059;
    public static final int accepted_count_text=0x7f09005A;
    public static final int accessibility_action_clickable_span=0x7f09005B;
    /**
     * The accessibility_custom_action fields are ordered as text, so _10 through _19 come right
     * after _1 and before _2. Their values follow that textual order, not the number in the name:
     * _0 is 0x7f09005C, _1 is 0x7f09005D and _10 is 0x7f09005E.
     */
    public static final int accessibility_custom_action_0=0x7f09005C;
    public static final int accessibility_custom_action_1=0x7f09005D;
    public static final int accessibility_custom_action_10=0x7f09005E;
    public static final int accessibility_custom_action_11=0x7f09005F;
    public static final int accessibility_custom_action_12=0x7f090060;
    public static final int accessibility_custom_action_13=0x7f090061;
    public static final int accessibility_custom_action_14=0x7f090062;
    public static final int accessibility_custom_action_15=0x7f090063;
    public static final int accessibility_custom_action_16=0x7f090064;
    public static final int accessibility_custom_action_17=0x7f090065;
    public static final int accessibility_custom_action_18=0x7f090066;
    public static final int accessibility_custom_action_19=0x7f090067;
    /**
     * accessibility_custom_action_2 is 0x7f090068, twelve above _0's 0x7f09005C, because _1 and
     * the ten fields _10 through _19 come between them in the ordering.
     */
    public static final int accessibility_custom_action_2=0x7f090068;
    public static final int accessibility_custom_action_20=0x7f090069;
    public static final int accessibility_custom_action_21=0x7f09006A;
    public static final int accessibility_custom_action_22=0x7f09006B;
    public static final int accessibility_custom_action_23=0x7f09006C;
    public static final int accessibility_custom_action_24=0x7f09006D;
    public static final int accessibility_custom_action_25=0x7f09006E;
    public static final int accessibility_custom_action_26=0x7f09006F;
    public static final int accessibility_custom_action_27=0x7f090070;
    public static final int accessibility_custom_action_28=0x7f090071;
    public static final int accessibility_custom_action_29=0x7f090072;
    public static final int accessibility_custom_action_3=0x7f090073;
    public static final int accessibility_custom_action_30=0x7f090074;
    public static final int accessibility_custom_action_31=0x7f090075;
    public static final int accessibility_custom_action_4=0x7f090076;
    public static final int accessibility_custom_action_5=0x7f090077;
    public static final int accessibility_custom_action_6=0x7f090078;
    public static final int accessibility_custom_action_7=0x7f090079;
    public static final int accessibility_custom_action_8=0x7f09007A;
    public static final int accessibility_custom_action_9=0x7f09007B;
    public static final int account_setting=0x7f09007C;
    /**
     * This blank final is not a compile-time constant. The static initializer gives it 2131296381
     * (0x7f09007D), which fills the slot between account_setting at 0x7f09007C and action0 at
     * 0x7f09007E. Because it is not a constant, other classes read it at run time instead of
     * having the value copied into their bytecode.
     */
    public static final int account_setting_action;
    public static final int action0=0x7f09007E;
    public static final int action_add_new=0x7f09007F;
    public static final int action_apply=0x7f090080;
    public static final int action_bar=0x7f090081;
    public static final int action_bar_activity_content=0x7f090082;
    public static final int action_bar_container=0x7f090083;
    public static final int action_bar_root=0x7f090084;
    public static final int action_bar_spinner=0x7f090085;
    public static final int action_bar_subtitle=0x7f090086;
    public static final int action_bar_title=0x7f090087;
    public static final int action_cancel=0x7f090088;
    public static final int action_change_search_criteria=0x7f090089;
    public static final int action_clear=0x7f09008A;
    public static final int action_close=0x7f09008B;
    public static final int action_container=0x7f09008C;
    public static final int action_context_bar=0x7f09008D;
    /**
     * The static initializer assigns 2131296398, which is 0x7f09008E. With
     * action_discoverable_to_gender at 0x7f09008F, the pair fills the gap between
     * action_context_bar (0x7f09008D) and action_divider (0x7f090090).
     */
    public static final int action_discoverable_to_everyone;
    /**
     * This field gets 2131296399 (0x7f09008F) in the static initializer, one more than
     * action_discoverable_to_everyone. As a blank final it cannot be a case label, so code that
     * branches on it has to use if-else comparisons.
     */
    public static final int action_discoverable_to_gender;
    public static final int action_divider=0x7f090090;
    public static final int action_done=0x7f090091;
    public static final int action_enable_location=0x7f090092;
    public static final int action_image=0x7f090093;
    public static final int action_ll=0x7f090094;
    public static final int action_menu_divider=0x7f090095;
    public static final int action_menu_presenter=0x7f090096;
    public static final int action_message=0x7f090097;
    public static final int action_mode_bar=0x7f090098;
    public static final int action_mode_bar_stub=0x7f090099;
    public static final int action_mode_close_button=0x7f09009A;
    public static final int action_ok=0x7f09009B;
    public static final int action_preference_setting=0x7f09009C;
    public static final int action_remove=0x7f09009D;
    public static final int action_see_all=0x7f09009E;
    public static final int action_show=0x7f09009F;
    public static final int action_show_all=0x7f0900A0;
    public static final int action_text=0x7f0900A1;
    public static final int actions=0x7f0900A2;
    public static final int activities_popup=0x7f0900A3;
    public static final int activities_popup_root=0x7f0900A4;
    public static final int activityRoot=0x7f0900A5;
    public static final int activity_ask_reco=0x7f0900A6;
    public static final int activity_blacklist_root_view=0x7f0900A7;
    public static final int activity_blacklist_title_icon=0x7f0900A8;
    public static final int activity_blacklist_user_submit=0x7f0900A9;
    public static final int activity_blacklist_view=0x7f0900AA;
    public static final int activity_chooser_view_content=0x7f0900AB;
    public static final int activity_college_search_button=0x7f0900AC;
    public static final int activity_container=0x7f0900AD;
    public static final int activity_create_meetup=0x7f0900AE;
    public static final int activity_create_post=0x7f0900AF;
    public static final int activity_create_post_button=0x7f0900B0;
    public static final int activity_create_post_button2=0x7f0900B1;
    public static final int activity_create_post_character_limit=0x7f0900B2;
    public static final int activity_create_post_edit_text=0x7f0900B3;
    public static final int activity_create_post_title_character_limit=0x7f0900B4;
    public static final int activity_follow_footer_data=0x7f0900B5;
    public static final int activity_icon=0x7f0900B6;
    public static final int activity_main_open_play_store=0x7f0900B7;
    public static final int activity_main_update_app=0x7f0900B8;
    public static final int activity_name=0x7f0900B9;
    public static final int activity_not_dating_app_agree_textview=0x7f0900BA;
    /**
     * The static initializer assigns 2131296443, which is 0x7f0900BB, the slot between
     * activity_not_dating_app_agree_textview (0x7f0900BA) and activity_notifications_mark_all_read
     * (0x7f0900BC).
     */
    public static final int activity_notifications;
    public static final int activity_notifications_mark_all_read=0x7f0900BC;
    public static final int activity_picker_top_bar=0x7f0900BD;
    public static final int activity_poll_opinions_count=0x7f0900BE;
    public static final int activity_poll_text=0x7f0900BF;
    public static final int activity_polls_opinion_people_listview=0x7f0900C0;
    public static final int activity_polls_opinion_people_title=0x7f0900C1;
    public static final int activity_post_create_comment_button=0x7f0900C2;
    public static final int activity_post_create_comment_character_limit=0x7f0900C3;
    public static final int activity_post_create_comment_edit_text=0x7f0900C4;
    public static final int activity_post_create_comment_post_text=0x7f0900C5;
    public static final int activity_post_detail_comment_like=0x7f0900C6;
    public static final int activity_post_detail_comment_like_button=0x7f0900C7;
    public static final int activity_post_detail_comment_like_text=0x7f0900C8;
    public static final int activity_post_detail_comment_likes=0x7f0900C9;
    public static final int activity_post_detail_comment_popup_comment_restrict_message=0x7f0900CA;
    public static final int activity_post_detail_comment_popup_first_name=0x7f0900CB;
    public static final int activity_post_detail_comment_reply=0x7f0900CC;
    public static final int activity_post_detail_comment_reply_button=0x7f0900CD;
    public static final int activity_post_detail_comment_reply_text=0x7f0900CE;
    public static final int activity_post_detail_comment_text=0x7f0900CF;
    public static final int activity_post_detail_comment_ts=0x7f0900D0;
    public static final int activity_post_detail_comment_user_layout=0x7f0900D1;
    public static final int activity_post_detail_comment_user_match=0x7f0900D2;
    public static final int activity_post_detail_comment_user_name=0x7f0900D3;
    public static final int activity_post_detail_comment_user_picture=0x7f0900D4;
    public static final int activity_post_detail_num_comments=0x7f0900D5;
    public static final int activity_post_detail_num_likes=0x7f0900D6;
    public static final int activity_post_detail_op_name=0x7f0900D7;
    public static final int activity_post_detail_post_layout=0x7f0900D8;
    public static final int activity_post_detail_user_profile_pic=0x7f0900D9;
    public static final int activity_post_following_count=0x7f0900DA;
    public static final int activity_post_following_header_view=0x7f0900DB;
    public static final int activity_post_following_listview=0x7f0900DC;
    public static final int activity_post_following_title=0x7f0900DD;
    public static final int activity_recommended_polls_header_view=0x7f0900DE;
    public static final int activity_recommended_polls_in_topic=0x7f0900DF;
    public static final int activity_recommended_polls_listview=0x7f0900E0;
    public static final int activity_recommended_polls_title=0x7f0900E1;
    public static final int activity_report_issue_back_login_textview=0x7f0900E2;
    public static final int activity_report_issue_confirm_view=0x7f0900E3;
    public static final int activity_report_issue_email=0x7f0900E4;
    public static final int activity_report_issue_root_view=0x7f0900E5;
    public static final int activity_report_issue_submit=0x7f0900E6;
    public static final int activity_report_issue_title_icon=0x7f0900E7;
    public static final int activity_report_issue_view=0x7f0900E8;
    public static final int activity_search_college_name=0x7f0900E9;
    public static final int activity_search_location_edittext=0x7f0900EA;
    public static final int activity_search_location_listview=0x7f0900EB;
    public static final int activity_search_suggest_button=0x7f0900EC;
    public static final int activity_selection_layout=0x7f0900ED;
    public static final int activity_share_count=0x7f0900EE;
    public static final int activity_share_header_view=0x7f0900EF;
    public static final int activity_share_listview=0x7f0900F0;
    public static final int activity_share_title=0x7f0900F1;
    public static final int activity_suggest_college_city_edittext=0x7f0900F2;
    public static final int activity_suggest_college_country_edittext=0x7f0900F3;
    public static final int activity_suggest_college_name_edittext=0x7f0900F4;
    public static final int activity_suggest_send_button=0x7f0900F5;
    public static final int activity_tab_screen_back_drop=0x7f0900F6;
    public static final int activity_tab_screen_intro_overlay=0x7f0900F7;
    public static final int activity_topic_polls_header_view=0x7f0900F8;
    public static final int activity_topic_polls_listview=0x7f0900F9;
    public static final int activity_topic_polls_title=0x7f0900FA;
    public static final int activity_user_follower_count=0x7f0900FB;
    public static final int activity_user_follower_listview=0x7f0900FC;
    public static final int activity_user_follower_title=0x7f0900FD;
    public static final int activity_user_following_count=0x7f0900FE;
    public static final int activity_user_following_listview=0x7f0900FF;
    public static final int activity_user_following_title=0x7f090100;
    /**
     * The six actv_ fields here have no initializer. The static initializer gives them 2131296513
     * through 2131296518 (0x7f090101 to 0x7f090106), one each in declaration order, which fills
     * the gap between activity_user_following_title at 0x7f090100 and add at 0x7f090107.
     */
    public static final int actv_Building;
    public static final int actv_CityPlace;
    public static final int actv_CollegePlace;
    public static final int actv_HometownPlace;
    public static final int actv_SchoolPlace;
    /**
     * actv_WorkplacePlace gets 2131296518 (0x7f090106), the last slot before add at 0x7f090107. If
     * a field were inserted between them, both this value and add's would need changing for the
     * sequence to stay free of repeats.
     */
    public static final int actv_WorkplacePlace;
    public static final int add=0x7f090107;
    public static final int add_bio_text=0x7f090108;
    public static final int add_button_text=0x7f090109;
    public static final int add_cta=0x7f09010A;
    public static final int add_invite_group_layout=0x7f09010B;
    public static final int add_members_button=0x7f09010C;
    public static final int add_members_description=0x7f09010D;
    public static final int add_members_icon=0x7f09010E;
    public static final int add_poll_option=0x7f09010F;
    public static final int add_profile_pic=0x7f090110;
    /**
     * This field gets 2131296529 in the static initializer, which is 0x7f090111, between
     * add_profile_pic (0x7f090110) and add_top_post (0x7f090112).
     */
    public static final int add_skills_layout;
    public static final int add_top_post=0x7f090112;
    public static final int address_container=0x7f090113;
    public static final int adjust_height=0x7f090114;
    public static final int adjust_width=0x7f090115;
    public static final int admin_control_container=0x7f090116;
    public static final int admin_control_options=0x7f090117;
    public static final int admin_img=0x7f090118;
    public static final int age_tv=0x7f090119;
    public static final int alertTitle=0x7f09011A;
    public static final int align=0x7f09011B;
    public static final int all=0x7f09011C;
    public static final int alt_fb_login_button=0x7f09011D;
    public static final int alt_gmail_login_button=0x7f09011E;
    public static final int alt_insta_login_button=0x7f09011F;
    public static final int alt_login_screen=0x7f090120;
    public static final int alt_tv_facing_issues=0x7f090121;
    public static final int always=0x7f090122;
    public static final int anim_time_setting=0x7f090123;
    public static final int animate_text_switcher=0x7f090124;
    public static final int animate_text_view=0x7f090125;
    public static final int animated_frame=0x7f090126;
    public static final int animation_container=0x7f090127;
    public static final int animation_view=0x7f090128;
    public static final int apartment_name=0x7f090129;
    public static final int app_bar_layout=0x7f09012A;
    public static final int app_entry_content=0x7f09012B;
    public static final int app_icon=0x7f09012C;
    public static final int app_icon_bg=0x7f09012D;
    public static final int app_invite=0x7f09012E;
    /**
     * The static initializer assigns 2131296559 (0x7f09012F), the slot between app_invite at
     * 0x7f09012E and arrow_more_options at 0x7f090130.
     */
    public static final int app_settings;
    public static final int arrow_more_options=0x7f090130;
    public static final int ask_meetup_box=0x7f090131;
    public static final int ask_question_box=0x7f090132;
    public static final int ask_recommend_box=0x7f090133;
    public static final int async=0x7f090134;
    public static final int audio_bg_view=0x7f090135;
    public static final int audio_button=0x7f090136;
    public static final int audio_text=0x7f090137;
    public static final int audio_wave_anim=0x7f090138;
    public static final int auto=0x7f090139;
    public static final int auto_suggestion_container=0x7f09013A;
    public static final int automatic=0x7f09013B;
    public static final int autosuggest_layout=0x7f09013C;
    public static final int autosuggest_listview=0x7f09013D;
    public static final int b_login_button=0x7f09013E;
    public static final int bac_dim_layout=0x7f09013F;
    public static final int back_button=0x7f090140;
    public static final int back_button_blacklist=0x7f090141;
    public static final int back_drop=0x7f090142;
    public static final int back_icon=0x7f090143;
    public static final int back_progress=0x7f090144;
    public static final int backdrop=0x7f090145;
    public static final int badge_bg=0x7f090146;
    public static final int badge_chip_layout=0x7f090147;
    public static final int badge_icon=0x7f090148;
    public static final int badge_ll=0x7f090149;
    public static final int badge_rl=0x7f09014A;
    public static final int badge_text=0x7f09014B;
    public static final int banner_parent_layout=0x7f09014C;
    public static final int barrier=0x7f09014D;
    public static final int base_root_view=0x7f09014E;
    public static final int baseline=0x7f09014F;
    public static final int beginning=0x7f090150;
    public static final int bg_white=0x7f090151;
    public static final int bio_container=0x7f090152;
    public static final int bio_quote_end=0x7f090153;
    public static final int bio_quote_start=0x7f090154;
    public static final int bio_status_container=0x7f090155;
    public static final int birtday_icon=0x7f090156;
    public static final int birtday_text=0x7f090157;
    public static final int black_bg=0x7f090158;
    public static final int black_list=0x7f090159;
    public static final int blacklist_reason=0x7f09015A;
    public static final int blacklist_rv=0x7f09015B;
    public static final int blacklist_warning=0x7f09015C;
    public static final int blacklisted_by_tv=0x7f09015D;
    public static final int blacklisted_by_user_tv=0x7f09015E;
    public static final int blacklisted_on_tv=0x7f09015F;
    public static final int block=0x7f090160;
    public static final int block_textview=0x7f090161;
    public static final int blocking=0x7f090162;
    public static final int blue_alpha_overlay=0x7f090163;
    public static final int blue_icon=0x7f090164;
    public static final int blurLayout=0x7f090165;
    public static final int bottom=0x7f090166;
    public static final int bottomLeft=0x7f090167;
    public static final int bottomRight=0x7f090168;
    public static final int bottom_bar=0x7f090169;
    public static final int bottom_bar_1=0x7f09016A;
    public static final int bottom_bar_2=0x7f09016B;
    public static final int bottom_bar_3=0x7f09016C;
    public static final int bottom_bar_4=0x7f09016D;
    public static final int bottom_dots=0x7f09016E;
    public static final int bottom_layout=0x7f09016F;
    public static final int bottom_shadow=0x7f090170;
    public static final int box_count=0x7f090171;
    public static final int branch_list=0x7f090172;
    public static final int branch_loader=0x7f090173;
    public static final int branch_name=0x7f090174;
    public static final int branch_name_loader=0x7f090175;
    public static final int branch_name_suggestion_container=0x7f090176;
    public static final int branch_name_suggestions=0x7f090177;
    public static final int branch_suggestion_container=0x7f090178;
    public static final int brand_name_tv=0x7f090179;
    public static final int browser_action_back=0x7f09017A;
    public static final int browser_action_forward=0x7f09017B;
    public static final int browser_actions_header_text=0x7f09017C;
    public static final int browser_actions_menu_item_icon=0x7f09017D;
    public static final int browser_actions_menu_item_text=0x7f09017E;
    public static final int browser_actions_menu_items=0x7f09017F;
    public static final int browser_actions_menu_view=0x7f090180;
    public static final int btnCancel=0x7f090181;
    public static final int btnNo=0x7f090182;
    public static final int btnSave=0x7f090183;
    public static final int btnSetTime=0x7f090184;
    public static final int btnYes=0x7f090185;
    public static final int btn_add_story=0x7f090186;
    public static final int btn_blacklist_user=0x7f090187;
    public static final int btn_cancel=0x7f090188;
    public static final int btn_delete=0x7f090189;
    public static final int btn_get_this_offer=0x7f09018A;
    public static final int btn_ignore=0x7f09018B;
    public static final int btn_popup_delete_acc_no=0x7f09018C;
    public static final int btn_popup_delete_acc_yes=0x7f09018D;
    public static final int btn_send=0x7f09018E;
    public static final int building_network_layout=0x7f09018F;
    public static final int button=0x7f090190;
    public static final int buttonPanel=0x7f090191;
    public static final int button_action_comment=0x7f090192;
    public static final int button_action_edit=0x7f090193;
    public static final int button_action_invite=0x7f090194;
    public static final int button_action_message=0x7f090195;
    public static final int button_action_report=0x7f090196;
    public static final int button_action_share=0x7f090197;
    public static final int button_action_view=0x7f090198;
    public static final int button_cannot_chat_popup_not_now=0x7f090199;
    public static final int button_cannot_chat_popup_yes=0x7f09019A;
    public static final int button_cannot_comment_popup_not_now=0x7f09019B;
    public static final int button_cannot_comment_popup_yes=0x7f09019C;
    public static final int button_cannot_post_popup_not_now=0x7f09019D;
    public static final int button_cannot_post_popup_yes=0x7f09019E;
    public static final int button_checkin=0x7f09019F;
    public static final int button_contact_admin=0x7f0901A0;
    public static final int button_container=0x7f0901A1;
    public static final int button_divider=0x7f0901A2;
    public static final int button_submit_news=0x7f0901A3;
    public static final int button_submit_otp=0x7f0901A4;
    public static final int button_submit_phonenumber=0x7f0901A5;
    public static final int c_action_view=0x7f0901A6;
    public static final int c_block_view=0x7f0901A7;
    public static final int c_checkbox_image=0x7f0901A8;
    public static final int c_fake_header_layout=0x7f0901A9;
    public static final int c_follow_image=0x7f0901AA;
    public static final int c_footer_active=0x7f0901AB;
    public static final int c_footer_comment_action_send_container=0x7f0901AC;
    public static final int c_footer_normal=0x7f0901AD;
    public static final int c_message=0x7f0901AE;
    /**
     * This is the last hexadecimal literal: 0x7f0901AF is 2131296256 + 431 = 2131296687. The
     * declarations after it switch to decimal but continue the same count, starting at 2131296688.
     */
    public static final int c_message_layout=0x7f0901AF;

/**
 * View resource identifiers.
 */
    public static final int c_message_options = 2131296688;
    /**
     * Decimal values continue the hexadecimal run: 2131296689 minus the base 2131296256 is 433,
     * which is 0x1B1, so this field equals 0x7f0901B1.
     */
    public static final int c_people_circular_progress_bar = 2131296689;
    public static final int c_people_details_layout = 2131296690;
    public static final int c_people_interest_match_action_view = 2131296691;
    public static final int c_people_layout = 2131296692;
    public static final int c_people_match_topic = 2131296693;
    public static final int c_people_num_common_interest = 2131296694;
    public static final int c_people_percentage = 2131296695;
    public static final int c_people_status_container = 2131296696;
    public static final int c_people_user_details = 2131296697;
    public static final int c_people_user_name = 2131296698;
    public static final int c_people_user_picture = 2131296699;
    public static final int c_people_user_place = 2131296700;
    public static final int c_people_user_status = 2131296701;
    public static final int c_timestamp = 2131296702;
    public static final int c_unread = 2131296703;
    public static final int c_unread_ll = 2131296704;
    public static final int calligraphy_tag_id = 2131296705;
    public static final int callout_cross_icon = 2131296706;
    public static final int callout_description = 2131296707;
    public static final int callout_text = 2131296708;
    public static final int cancel_action = 2131296709;
    public static final int cancel_booking = 2131296710;
    public static final int cancel_button = 2131296711;
    public static final int cannot_chat_popup_improve_match = 2131296712;
    public static final int cannot_chat_popup_restrict_message = 2131296713;
    public static final int card = 2131296714;
    public static final int card_action_label = 2131296715;
    public static final int card_header_text = 2131296716;
    public static final int card_layout = 2131296717;
    public static final int cards = 2131296718;
    /**
     * cardview is assigned 2131296719 in the static initializer, between card_layout's 2131296717
     * and, after cards at 2131296718, cardview_comment_image at 2131296720.
     */
    public static final int cardview;
    public static final int cardview_comment_image = 2131296720;
    public static final int cardview_offer = 2131296721;
    public static final int cardview_participate = 2131296722;
    public static final int cardview_redeemed = 2131296723;
    public static final int cardview_upload_group_image = 2131296724;
    public static final int cardview_widgets = 2131296725;
    /**
     * Lower-case center is 2131296726 (0x7f0901D6). The upper-case CENTER near the top of the
     * class is 0x7f090008, so the two names are not interchangeable.
     */
    public static final int center = 2131296726;
    public static final int centerCrop = 2131296727;
    public static final int centerInside = 2131296728;
    public static final int center_box = 2131296729;
    public static final int center_container = 2131296730;
    public static final int center_horizontal = 2131296731;
    public static final int center_text = 2131296732;
    public static final int center_vertical = 2131296733;
    /**
     * The static initializer sets cfet_SearchSkill to 2131296734, the value that lies between
     * center_vertical (2131296733) and chains (2131296735).
     */
    public static final int cfet_SearchSkill;
    public static final int chains = 2131296735;
    public static final int char_limit_info = 2131296736;
    public static final int chat_edit_text = 2131296737;
    public static final int chat_footer = 2131296738;
    public static final int chat_header = 2131296739;
    public static final int chat_link_preview = 2131296740;
    public static final int chat_media = 2131296741;
    public static final int chat_media_layout = 2131296742;
    public static final int chat_preview_image = 2131296743;
    public static final int chat_preview_layout = 2131296744;
    public static final int chat_preview_play_icon = 2131296745;
    public static final int chat_preview_post_source = 2131296746;
    public static final int chat_preview_post_text = 2131296747;
    public static final int chat_preview_post_title = 2131296748;
    public static final int chat_request_range_seekbar = 2131296749;
    public static final int chat_requests_card = 2131296750;
    public static final int chat_user_info = 2131296751;
    public static final int chat_user_name = 2131296752;
    public static final int chat_user_picture = 2131296753;
    public static final int checkbox = 2131296754;
    public static final int checkbox_background = 2131296755;
    public static final int checkbox_check = 2131296756;
    public static final int checkbox_post_on_feed = 2131296757;
    public static final int checkbox_text = 2131296758;
    public static final int checked = 2131296759;
    public static final int checked_in_count = 2131296760;
    public static final int checked_in_duration = 2131296761;
    public static final int checked_in_people_list = 2131296762;
    public static final int checked_in_place_name = 2131296763;
    public static final int checkin_intro_action = 2131296764;
    public static final int checkin_note = 2131296765;
    public static final int child_item_iv = 2131296766;
    public static final int child_item_tv = 2131296767;
    public static final int chip = 2131296768;
    public static final int chip1 = 2131296769;
    public static final int chip2 = 2131296770;
    public static final int chip3 = 2131296771;
    public static final int chip_group = 2131296772;
    public static final int chronometer = 2131296773;
    public static final int circleIndicator = 2131296774;
    /**
     * circle_dot_everyone gets 2131296775 and circle_dot_gender gets 2131296776, both in the
     * static initializer, filling the gap between circleIndicator at 2131296774 and
     * circular_imageview_creator_profile_pic at 2131296777.
     */
    public static final int circle_dot_everyone;
    /**
     * As a blank final this field can only be assigned once, so the static initializer's
     * assignment of 2131296776 is its sole value. Giving it an initializer here as well would be a
     * compile error.
     */
    public static final int circle_dot_gender;
    public static final int circular_imageview_creator_profile_pic = 2131296777;
    public static final int circular_imageview_feed_fenroza_it_userpic = 2131296778;
    public static final int circular_imageview_feed_meetup_userpic = 2131296779;
    public static final int circular_imageview_popular_glynkers_item = 2131296780;
    public static final int city_name = 2131296781;
    public static final int civ_community_logo = 2131296782;
    public static final int cl_main_content_Layout = 2131296783;
    public static final int cl_root_view = 2131296784;
    public static final int cl_scroll_container = 2131296785;
    public static final int claimed = 2131296786;
    public static final int clear_result_action = 2131296787;
    public static final int clear_search_action = 2131296788;
    public static final int clear_search_result_action = 2131296789;
    public static final int clear_text = 2131296790;
    public static final int clickable_layer = 2131296791;
    public static final int clip_horizontal = 2131296792;
    public static final int clip_vertical = 2131296793;
    public static final int close = 2131296794;
    public static final int close_browser = 2131296795;
    public static final int close_button = 2131296796;
    public static final int close_icon = 2131296797;
    public static final int close_player = 2131296798;
    public static final int collapseActionView = 2131296799;
    public static final int collapsing_toolbar_layout = 2131296800;
    public static final int college_discover_filter = 2131296801;
    public static final int college_location = 2131296802;
    public static final int college_name = 2131296803;
    public static final int college_name_loader = 2131296804;
    public static final int college_name_suggestion_container = 2131296805;
    public static final int college_name_suggestions = 2131296806;
    public static final int college_year = 2131296807;
    public static final int college_year_suggestion_container = 2131296808;
    public static final int com_accountkit_accountkit_verify_number = 2131296809;
    public static final int com_accountkit_background = 2131296810;
    public static final int com_accountkit_check_email_button = 2131296811;
    public static final int com_accountkit_check_inbox_prompt = 2131296812;
    public static final int com_accountkit_confirmation_code_1 = 2131296813;
    public static final int com_accountkit_confirmation_code_2 = 2131296814;
    public static final int com_accountkit_confirmation_code_3 = 2131296815;
    public static final int com_accountkit_confirmation_code_4 = 2131296816;
    public static final int com_accountkit_confirmation_code_5 = 2131296817;
    public static final int com_accountkit_confirmation_code_6 = 2131296818;
    public static final int com_accountkit_confirmation_code_agreement = 2131296819;
    public static final int com_accountkit_content_bottom_fragment = 2131296820;
    public static final int com_accountkit_content_bottom_keyboard_fragment = 2131296821;
    public static final int com_accountkit_content_bottom_text_fragment = 2131296822;
    public static final int com_accountkit_content_center_fragment = 2131296823;
    public static final int com_accountkit_content_top_fragment = 2131296824;
    public static final int com_accountkit_content_top_text_fragment = 2131296825;
    public static final int com_accountkit_content_view = 2131296826;
    public static final int com_accountkit_country_code = 2131296827;
    public static final int com_accountkit_email = 2131296828;
    public static final int com_accountkit_email_layout = 2131296829;
    public static final int com_accountkit_footer_fragment = 2131296830;
    public static final int com_accountkit_header_fragment = 2131296831;
    public static final int com_accountkit_icon_view = 2131296832;
    public static final int com_accountkit_next_button = 2131296833;
    public static final int com_accountkit_phone_number = 2131296834;
    public static final int com_accountkit_resend_button = 2131296835;
    public static final int com_accountkit_retry_button = 2131296836;
    public static final int com_accountkit_retry_email_button = 2131296837;
    public static final int com_accountkit_scroll_view = 2131296838;
    public static final int com_accountkit_send_in_fb_button = 2131296839;
    public static final int com_accountkit_send_in_phone_call = 2131296840;
    public static final int com_accountkit_space = 2131296841;
    public static final int com_accountkit_start_over_button = 2131296842;
    public static final int com_accountkit_switch_method = 2131296843;
    public static final int com_accountkit_text = 2131296844;
    public static final int com_accountkit_title = 2131296845;
    public static final int com_accountkit_use_whatsapp_button = 2131296846;
    public static final int com_facebook_body_frame = 2131296847;
    public static final int com_facebook_button_xout = 2131296848;
    public static final int com_facebook_device_auth_instructions = 2131296849;
    public static final int com_facebook_fragment_container = 2131296850;
    public static final int com_facebook_login_fragment_progress_bar = 2131296851;
    public static final int com_facebook_smart_instructions_0 = 2131296852;
    public static final int com_facebook_smart_instructions_or = 2131296853;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296854;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131296855;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296856;
    public static final int comment_action_send = 2131296857;
    public static final int comment_container = 2131296858;
    public static final int comment_count = 2131296859;
    public static final int comment_details_cardview = 2131296860;
    public static final int comment_edit_text = 2131296861;
    public static final int comment_edit_text_container = 2131296862;
    public static final int comment_edit_text_holder = 2131296863;
    public static final int comment_link_preview = 2131296864;
    public static final int comment_link_preview_image = 2131296865;
    public static final int comment_link_preview_is_video = 2131296866;
    public static final int comment_link_preview_source = 2131296867;
    public static final int comment_link_preview_title = 2131296868;
    public static final int comment_menu = 2131296869;
    public static final int comment_suggestion_layout = 2131296870;
    public static final int comment_suggestion_ll = 2131296871;
    public static final int comment_suggestions_popup = 2131296872;
    public static final int comment_text = 2131296873;
    public static final int comment_ts = 2131296874;
    public static final int comments_box_container = 2131296875;
    public static final int comments_container = 2131296876;
    public static final int comments_counter = 2131296877;
    public static final int comments_icon = 2131296878;
    public static final int comments_tv = 2131296879;
    public static final int common_filter_three_state = 2131296880;
    public static final int common_filter_topic_header = 2131296881;
    public static final int common_filter_two_state = 2131296882;
    public static final int common_header = 2131296883;
    public static final int common_option_text = 2131296884;
    public static final int community_icon = 2131296885;
    public static final int community_image = 2131296886;
    public static final int community_logo = 2131296887;
    public static final int community_name = 2131296888;
    public static final int community_type_loader = 2131296889;
    public static final int company_name = 2131296890;
    public static final int complaints_status = 2131296891;
    public static final int complaints_status_container = 2131296892;
    public static final int confirm_button = 2131296893;
    public static final int confirmation_code = 2131296894;
    public static final int connect_button = 2131296895;
    public static final int connect_cta = 2131296896;
    public static final int connect_fb = 2131296897;
    public static final int connect_fb2 = 2131296898;
    public static final int connect_icon = 2131296899;
    public static final int connect_text = 2131296900;
    public static final int container = 2131296901;
    public static final int container_autostart_perm = 2131296902;
    /**
     * The static initializer gives this field 2131296903, which fits between
     * container_autostart_perm (2131296902) and container_email (2131296904).
     */
    public static final int container_autostart_setting;
    public static final int container_email = 2131296904;
    public static final int container_friend_limit = 2131296905;
    public static final int container_title = 2131296906;
    public static final int content = 2131296907;
    public static final int contentPanel = 2131296908;
    public static final int content_view = 2131296909;
    public static final int context_menu_copy_message = 2131296910;
    public static final int context_menu_delete_message = 2131296911;
    public static final int context_menu_remove_user = 2131296912;
    public static final int context_menu_reply_message = 2131296913;
    public static final int context_menu_report_message = 2131296914;
    public static final int context_menu_report_user = 2131296915;
    public static final int context_menu_top_bar = 2131296916;
    public static final int continue_app = 2131296917;
    public static final int coordinator = 2131296918;
    public static final int coordinator_layout = 2131296919;
    public static final int copy_button_layout = 2131296920;
    public static final int copy_button_text = 2131296921;
    public static final int copy_icon = 2131296922;
    public static final int copy_link = 2131296923;
    /**
     * copy_right_tv is set to 2131296924 in the static initializer, between copy_link at
     * 2131296923 and corporate_badge at 2131296925.
     */
    public static final int copy_right_tv;
    public static final int corporate_badge = 2131296925;
    public static final int corporate_text = 2131296926;
    public static final int count = 2131296927;
    /**
     * count_view receives 2131296928 in the static initializer, one above count at 2131296927 and
     * one below counter_bgr at 2131296929.
     */
    public static final int count_view;
    public static final int counter_bgr = 2131296929;
    public static final int counter_text = 2131296930;
    public static final int countryCodeHolder = 2131296931;
    public static final int country_code = 2131296932;
    public static final int create_a_poll = 2131296933;
    public static final int create_a_post = 2131296934;
    public static final int create_account_text = 2131296935;
    public static final int create_an_event = 2131296936;
    public static final int create_group_icon = 2131296937;
    public static final int create_post = 2131296938;
    public static final int create_post_button = 2131296939;
    public static final int create_post_close_popup = 2131296940;
    public static final int create_post_footer = 2131296941;
    public static final int create_post_layout = 2131296942;
    public static final int create_post_title = 2131296943;
    public static final int create_post_title_charCount = 2131296944;
    public static final int create_post_title_character_limit = 2131296945;
    public static final int credits_count_view = 2131296946;
    public static final int credits_scrollview = 2131296947;
    public static final int cropImageView = 2131296948;
    public static final int crop_image_menu_crop = 2131296949;
    public static final int crop_image_menu_flip = 2131296950;
    public static final int crop_image_menu_flip_horizontally = 2131296951;
    public static final int crop_image_menu_flip_vertically = 2131296952;
    public static final int crop_image_menu_rotate_left = 2131296953;
    public static final int crop_image_menu_rotate_right = 2131296954;
    public static final int crop_image_view = 2131296955;
    public static final int cta = 2131296956;
    public static final int cta_action = 2131296957;
    public static final int cta_bg = 2131296958;
    public static final int cta_loader = 2131296959;
    public static final int cta_report_issue = 2131296960;
    public static final int cta_request_an_invite = 2131296961;
    public static final int cta_text = 2131296962;
    public static final int curl = 2131296963;
    public static final int currently_viewing_layout = 2131296964;
    public static final int currently_viewing_text = 2131296965;
    public static final int cursor_indicator = 2131296966;
    public static final int cursor_indicator_container = 2131296967;
    public static final int custom = 2131296968;
    public static final int customPanel = 2131296969;
    public static final int custom_message = 2131296970;
    public static final int customactivityoncrash_error_activity_image = 2131296971;
    public static final int customactivityoncrash_error_activity_more_info_button = 2131296972;
    public static final int customactivityoncrash_error_activity_restart_button = 2131296973;
    public static final int cut = 2131296974;
    public static final int dark = 2131296975;
    public static final int dashed_line_view = 2131296976;
    public static final int date_container = 2131296977;
    public static final int date_picker = 2131296978;
    public static final int date_picker_actions = 2131296979;
    public static final int dating_creative = 2131296980;
    public static final int day_timeStamp = 2131296981;
    public static final int decline_chat_request_action = 2131296982;
    public static final int decor_content_parent = 2131296983;
    public static final int default_activity_button = 2131296984;
    public static final int default_language = 2131296985;
    public static final int delete = 2131296986;
    public static final int delete_comment = 2131296987;
    /**
     * The static initializer assigns 2131296988, the value between delete_comment (2131296987) and
     * delete_meetup (2131296989).
     */
    public static final int delete_doc_container;
    public static final int delete_meetup = 2131296989;
    public static final int delete_post = 2131296990;
    public static final int description = 2131296991;
    public static final int descriptionLL = 2131296992;
    public static final int description_and_location_box = 2131296993;
    public static final int description_layout = 2131296994;
    public static final int description_shake_your_phone = 2131296995;
    public static final int description_text_trial_activity = 2131296996;
    public static final int description_tv = 2131296997;
    public static final int design_bottom_sheet = 2131296998;
    public static final int design_menu_item_action_area = 2131296999;
    public static final int design_menu_item_action_area_stub = 2131297000;
    public static final int design_menu_item_text = 2131297001;
    public static final int design_navigation_view = 2131297002;
    public static final int designation_tv = 2131297003;
    public static final int details = 2131297004;
    public static final int details_container = 2131297005;
    public static final int dialog_button = 2131297006;
    public static final int dialog_title = 2131297007;
    public static final int dimensions = 2131297008;
    public static final int direct = 2131297009;
    public static final int disableHome = 2131297010;
    public static final int discover_filter_item_add = 2131297011;
    public static final int discover_filter_item_selected = 2131297012;
    public static final int discover_header = 2131297013;
    public static final int discovery_setting_header = 2131297014;
    public static final int dismis_action = 2131297015;
    public static final int display_always = 2131297016;
    public static final int distance = 2131297017;
    public static final int distance_icon = 2131297018;
    public static final int divider = 2131297019;
    public static final int divider_bar = 2131297020;
    public static final int doc_iv_container = 2131297021;
    public static final int doc_photo = 2131297022;
    public static final int doc_view = 2131297023;
    public static final int docs_name = 2131297024;
    /**
     * document_container and document_upload_button are given 2131297025 and 2131297026 in the
     * static initializer, which fills the gap between doc_view/docs_name (2131297023, 2131297024)
     * and documents_list (2131297027).
     */
    public static final int document_container;
    public static final int document_upload_button;
    public static final int documents_list = 2131297027;
    public static final int done = 2131297028;
    public static final int done_button = 2131297029;
    public static final int done_progress_bar = 2131297030;
    public static final int done_progress_bar2 = 2131297031;
    /**
     * This field and the one after it receive 2131297032 and 2131297033 in the static initializer,
     * the values between done_progress_bar2 (2131297031) and dot (2131297034).
     */
    public static final int dont_know_what_to_name;
    public static final int dont_know_what_to_name_1;
    public static final int dot = 2131297034;
    public static final int dots_container = 2131297035;
    public static final int dotted_line_left = 2131297036;
    public static final int dotted_line_right = 2131297037;
    public static final int down_arrow = 2131297038;
    public static final int download_icon = 2131297039;
    public static final int drag_item_recycler_view = 2131297040;
    public static final int drawer_layout = 2131297041;
    public static final int drop_down = 2131297042;
    public static final int drop_down_3 = 2131297043;
    public static final int drop_down_anchor = 2131297044;
    public static final int drop_down_arrow = 2131297045;
    public static final int drop_down_branch = 2131297046;
    public static final int drop_down_college_location = 2131297047;
    public static final int drop_down_grad_year = 2131297048;
    public static final int drop_down_icon = 2131297049;
    public static final int drop_down_ll = 2131297050;
    public static final int drop_down_stream = 2131297051;
    public static final int dropdown = 2131297052;
    public static final int dropdown_menu = 2131297053;
    public static final int dual_tone_icon_color = 2131297054;
    public static final int duartion_ll = 2131297055;
    public static final int due_amount_container = 2131297056;
    public static final int duration_picker = 2131297057;
    public static final int duration_popup = 2131297058;
    public static final int dynamic_data_swipe_refresh_layout = 2131297059;
    public static final int edit = 2131297060;
    public static final int editText_Passion = 2131297061;
    public static final int editText_Price = 2131297062;
    public static final int editText_search = 2131297063;
    public static final int edit_btn = 2131297064;
    public static final int edit_btn_upcoming = 2131297065;
    public static final int edit_close = 2131297066;
    public static final int edit_group = 2131297067;
    public static final int edit_location = 2131297068;
    public static final int edit_meetup = 2131297069;
    /**
     * edit_my_interests is set in the static initializer to 2131297070, between edit_meetup at
     * 2131297069 and edit_post at 2131297071.
     */
    public static final int edit_my_interests;
    public static final int edit_post = 2131297071;
    public static final int edit_post_title = 2131297072;
    public static final int edit_profile_header = 2131297073;
    public static final int edit_profile_pic = 2131297074;
    public static final int edit_profile_pic_frame = 2131297075;
    public static final int edit_query = 2131297076;
    public static final int edit_search = 2131297077;
    public static final int edit_text_first_name = 2131297078;
    public static final int edit_text_last_name = 2131297079;
    public static final int edit_text_option = 2131297080;
    public static final int edit_textview = 2131297081;
    public static final int edittext_date = 2131297082;
    public static final int edittext_editmcp_post_text = 2131297083;
    public static final int edittext_end_time = 2131297084;
    public static final int edittext_first_name = 2131297085;
    public static final int edittext_flat_number = 2131297086;
    /**
     * The static initializer gives this field 2131297087, which sits between edittext_flat_number
     * (2131297086) and edittext_last_name (2131297088).
     */
    public static final int edittext_group_title;
    public static final int edittext_last_name = 2131297088;
    public static final int edittext_mcp_post_text = 2131297089;
    public static final int edittext_message = 2131297090;
    public static final int edittext_place_checkin_conversation = 2131297091;
    public static final int edittext_popup_delete_acc_feedback = 2131297092;
    public static final int edittext_post_title = 2131297093;
    public static final int edittext_report_issue_other = 2131297094;
    public static final int edittext_search = 2131297095;
    public static final int edittext_set_email = 2131297096;
    public static final int edittext_something_else_description = 2131297097;
    public static final int edittext_time = 2131297098;
    public static final int edittext_tower_data = 2131297099;
    public static final int edittext_who_can_join = 2131297100;
    public static final int edtxt_community_name = 2131297101;
    public static final int edtxt_community_type = 2131297102;
    /**
     * eet_NotifyCommunityText becomes 2131297103 in the static initializer, between
     * edtxt_community_type (2131297102) and eet_description (2131297104).
     */
    public static final int eet_NotifyCommunityText;
    public static final int eet_description = 2131297104;
    public static final int ef_img_selected_card = 2131297105;
    public static final int ef_item_file_type_indicator = 2131297106;
    public static final int ef_snackbar = 2131297107;
    public static final int ef_snackbar_btn_action = 2131297108;
    public static final int ef_snackbar_txt_bottom_caption = 2131297109;
    public static final int email_frag = 2131297110;
    public static final int email_header_text = 2131297111;
    public static final int email_id = 2131297112;
    /**
     * email_notifications is assigned 2131297113, the slot after email_id (2131297112) and before
     * emial_text (2131297114).
     */
    public static final int email_notifications;
    public static final int emial_text = 2131297114;
    public static final int emoji_backspace = 2131297115;
    public static final int emoji_board_control_header = 2131297116;
    public static final int emoji_gridView = 2131297117;
    public static final int emoji_icon = 2131297118;
    public static final int emoji_pager = 2131297119;
    public static final int emoji_tab_fenroza = 2131297120;
    public static final int emoji_tab_recent = 2131297121;
    public static final int emoji_tab_strip = 2131297122;
    public static final int emoji_tab_title = 2131297123;
    public static final int emojicon_edit_text = 2131297124;
    public static final int emojitextview_feed_post_comment_text = 2131297125;
    public static final int emptMesg = 2131297126;
    public static final int emptMesgHeader = 2131297127;
    /**
     * The static initializer sets empty_card to 2131297128, between empty_list_msg's neighbour
     * emptMesgHeader at 2131297127 and empty_event at 2131297129.
     */
    public static final int empty_card;
    public static final int empty_event = 2131297129;
    public static final int empty_group_description_header = 2131297130;
    public static final int empty_list_msg = 2131297131;
    public static final int empty_ll = 2131297132;
    public static final int empty_meetup = 2131297133;

// This file is an excerpt of a larger class of view resource IDs. It shows one section of those
// constants. Some constants appear here without a value, because their values are set in other
// parts of the class.
  public static final int empty_meetup_cardview=2131297134;

  /**
   * Declarations in this block are separated by blank lines but keep the same step of one:
   * empty_meetup_cardview is 2131297134 and this field is 2131297135.
   */
  public static final int empty_message_tv=2131297135;

  public static final int empty_messsage_feed=2131297136;

  public static final int empty_msg_text=2131297137;

  public static final int empty_msg_title=2131297138;

  public static final int empty_notification=2131297139;

  public static final int empty_space=2131297140;

  public static final int empty_text_media_layout=2131297141;

  public static final int enable_location_button=2131297142;

  public static final int enable_location_layout=2131297143;

  public static final int end=2131297144;

  public static final int end_bg_view=2131297145;

  public static final int end_date_container=2131297146;

  public static final int end_message=2131297147;

  public static final int end_padder=2131297148;

  public static final int end_time_container=2131297149;

  public static final int ends_in_container=2131297150;

  public static final int ends_in_text=2131297151;

  public static final int ends_timer=2131297152;

  public static final int enterAlways=2131297153;

  public static final int enterAlwaysCollapsed=2131297154;

  public static final int enter_cta=2131297155;

  public static final int entry_question=2131297156;

  public static final int entry_question_image=2131297157;

  public static final int error_icon=2131297158;

  public static final int error_msg_description=2131297159;

  public static final int error_msg_title=2131297160;

  /**
   * et_answer gets 2131297161 in the static initializer, between error_msg_title (2131297160) and
   * et_headline (2131297162).
   */
  public static final int et_answer;

  public static final int et_headline=2131297162;

  public static final int et_keywords=2131297163;

  public static final int et_location=2131297164;

  public static final int et_place_of_incident=2131297165;

  public static final int et_search=2131297166;

  public static final int et_time_of_occurrence=2131297167;

  public static final int etv_otp1=2131297168;

  public static final int etv_otp2=2131297169;

  public static final int etv_otp3=2131297170;

  public static final int etv_otp4=2131297171;

  public static final int etv_phonenumber=2131297172;

  public static final int event_action=2131297173;

  public static final int event_action_layout=2131297174;

  public static final int event_attend_button=2131297175;

  public static final int event_attendees=2131297176;

  public static final int event_attendees_count=2131297177;

  public static final int event_attendees_details=2131297178;

  public static final int event_beyond_5kms_button=2131297179;

  public static final int event_cant_go_box_button=2131297180;

  public static final int event_cant_go_icon=2131297181;

  public static final int event_cant_go_text=2131297182;

  public static final int event_card=2131297183;

  public static final int event_category=2131297184;

  public static final int event_comments_count=2131297185;

  public static final int event_date=2131297186;

  /**
   * The static initializer assigns 2131297187 to event_date_and_time, which lies between
   * event_date (2131297186) and event_date_time_layout (2131297188).
   */
  public static final int event_date_and_time;

  public static final int event_date_time_layout=2131297188;

  public static final int event_day=2131297189;

  public static final int event_description=2131297190;

  public static final int event_description_container=2131297191;

  public static final int event_detail_footer=2131297192;

  public static final int event_detail_header_container=2131297193;

  public static final int event_detail_host_match=2131297194;

  public static final int event_detail_host_name=2131297195;

  public static final int event_detail_host_profile_picture=2131297196;

  public static final int event_detail_poster=2131297197;

  public static final int event_detail_sticky_header=2131297198;

  public static final int event_detail_type_=2131297199;

  public static final int event_details_layout=2131297200;

  public static final int event_duration=2131297201;

  public static final int event_feed_end_message_corpgini=2131297202;

  public static final int event_going_box_button=2131297203;

  public static final int event_going_icon=2131297204;

  public static final int event_going_text=2131297205;

  public static final int event_host_details=2131297206;

  public static final int event_host_match=2131297207;

  public static final int event_host_name=2131297208;

  public static final int event_host_pic=2131297209;

  public static final int event_image=2131297210;

  public static final int event_info=2131297211;

  /**
   * event_info_line1 and event_info_line2 get 2131297212 and 2131297213, which sit between
   * event_info (2131297211) and event_interest (2131297214).
   */
  public static final int event_info_line1;

  public static final int event_info_line2;

  public static final int event_interest=2131297214;

  public static final int event_interest_2=2131297215;

  public static final int event_invite_type=2131297216;

  public static final int event_layout=2131297217;

  public static final int event_list_container=2131297218;

  public static final int event_location=2131297219;

  public static final int event_location_icon=2131297220;

  /**
   * The six event_ fields from here to event_meetup_location_distance have no initializer. The
   * static initializer gives them 2131297221 through 2131297226 in order, closing the gap between
   * event_location_icon (2131297220) and event_meta_detail_footer (2131297227).
   */
  public static final int event_main_action;

  public static final int event_main_action_container;

  public static final int event_meetup_attending_row;

  public static final int event_meetup_details_location_icon;

  public static final int event_meetup_location;

  /**
   * event_meetup_location_distance receives 2131297226, the last of that run and one below
   * event_meta_detail_footer's 2131297227.
   */
  public static final int event_meetup_location_distance;

  public static final int event_meta_detail_footer=2131297227;

  public static final int event_metadata_layout=2131297228;

  public static final int event_name=2131297229;

  public static final int event_nearby_count=2131297230;

  public static final int event_photo_add_more=2131297231;

  public static final int event_photo_count=2131297232;

  public static final int event_poster=2131297233;

  public static final int event_privacy=2131297234;

  public static final int event_start_date=2131297235;

  public static final int event_theme_layout=2131297236;

  public static final int event_time=2131297237;

  /**
   * event_title is set to 2131297238 in the static initializer, between event_time (2131297237)
   * and event_topic (2131297239).
   */
  public static final int event_title;

  public static final int event_topic=2131297239;

  public static final int event_type=2131297240;

  public static final int event_when=2131297241;

  public static final int everywhere_text=2131297242;

  public static final int exitUntilCollapsed=2131297243;

  public static final int exo_ad_overlay=2131297244;

  public static final int exo_artwork=2131297245;

  public static final int exo_audio_bg=2131297246;

  public static final int exo_buffering=2131297247;

  public static final int exo_close_button=2131297248;

  public static final int exo_content_frame=2131297249;

  public static final int exo_controller=2131297250;

  public static final int exo_controller_placeholder=2131297251;

  public static final int exo_duration=2131297252;

  public static final int exo_error_message=2131297253;

  public static final int exo_ffwd=2131297254;

  public static final int exo_fullscreen_buttons=2131297255;

  public static final int exo_fullscreen_enter_button=2131297256;

  public static final int exo_fullscreen_exit_button=2131297257;

  public static final int exo_go_live_button=2131297258;

  public static final int exo_live_button_container=2131297259;

  public static final int exo_live_indicator=2131297260;

  public static final int exo_media_title=2131297261;

  public static final int exo_mute_button=2131297262;

  public static final int exo_next=2131297263;

  public static final int exo_overlay=2131297264;

  public static final int exo_pause=2131297265;

  public static final int exo_play=2131297266;

  public static final int exo_play_pause_frame=2131297267;

  public static final int exo_player_setting_audio=2131297268;

  public static final int exo_player_setting_auto=2131297269;

  public static final int exo_player_setting_high=2131297270;

  public static final int exo_player_setting_low=2131297271;

  public static final int exo_player_setting_medium=2131297272;

  public static final int exo_position=2131297273;

  public static final int exo_prev=2131297274;

  public static final int exo_progress=2131297275;

  public static final int exo_progress_placeholder=2131297276;

  public static final int exo_repeat_toggle=2131297277;

  public static final int exo_rew=2131297278;

  public static final int exo_settings_button=2131297279;

  public static final int exo_settings_cancel_button=2131297280;

  public static final int exo_settings_ok_button=2131297281;

  public static final int exo_shuffle=2131297282;

  public static final int exo_shutter=2131297283;

  public static final int exo_slash=2131297284;

  public static final int exo_subtitles=2131297285;

  public static final int exo_track_selection_view=2131297286;

  public static final int exo_video_player_view=2131297287;

  public static final int exo_video_quality_radio_group=2131297288;

  public static final int exo_volume_controls=2131297289;

  public static final int exo_volume_off=2131297290;

  public static final int exo_volume_up=2131297291;

  public static final int exo_volume_up_button=2131297292;

  public static final int exo_vr=2131297293;

  public static final int exo_whatsApp=2131297294;

  public static final int exomedia_controls_current_time=2131297295;

  public static final int exomedia_controls_description=2131297296;

  public static final int exomedia_controls_end_time=2131297297;

  public static final int exomedia_controls_extra_container=2131297298;

  public static final int exomedia_controls_fast_forward_btn=2131297299;

  public static final int exomedia_controls_interactive_container=2131297300;

  public static final int exomedia_controls_leanback_ripple=2131297301;

  public static final int exomedia_controls_next_btn=2131297302;

  public static final int exomedia_controls_parent=2131297303;

  public static final int exomedia_controls_play_pause_btn=2131297304;

  public static final int exomedia_controls_previous_btn=2131297305;

  public static final int exomedia_controls_rewind_btn=2131297306;

  public static final int exomedia_controls_sub_title=2131297307;

  public static final int exomedia_controls_text_container=2131297308;

  public static final int exomedia_controls_title=2131297309;

  public static final int exomedia_controls_video_loading=2131297310;

  public static final int exomedia_controls_video_progress=2131297311;

  public static final int exomedia_controls_video_seek=2131297312;

  public static final int exomedia_video_preview_image=2131297313;

  public static final int exomedia_video_view=2131297314;

  public static final int expand_activities_button=2131297315;

  public static final int expand_collapse_container=2131297316;

  public static final int expand_network_header=2131297317;

  public static final int expanded_menu=2131297318;

  public static final int expansionLayout=2131297319;

  public static final int expansion_header=2131297320;

  public static final int expires_text=2131297321;

  public static final int expiring_time_header=2131297322;

  public static final int external_link_image=2131297323;

  public static final int external_link_layout=2131297324;

  public static final int external_link_title=2131297325;

  public static final int extra_footer_height_hack=2131297326;

  public static final int fab_AddAnnouncement=2131297327;

  public static final int fab_AddGallaryPic=2131297328;

  public static final int fab_create_complaint=2131297329;

  public static final int facebook_icon=2131297330;

  public static final int facebook_invite_text=2131297331;

  public static final int facebook_share=2131297332;

  public static final int facebook_text=2131297333;

  public static final int fade=2131297334;

  public static final int fake_footer_view=2131297335;

  public static final int fake_header_view=2131297336;

  public static final int fan=2131297337;

  public static final int fastscroll=2131297338;

  public static final int fb_icon=2131297339;

  public static final int fb_info=2131297340;

  public static final int fb_login=2131297341;

  public static final int fb_login_button=2131297342;

  public static final int fb_warning_message=2131297343;

  public static final int fed_location_popup=2131297344;

  public static final int feed_activity_post_link_preview=2131297345;

  public static final int feed_activity_post_link_preview_image=2131297346;

  public static final int feed_activity_post_link_preview_image_top_crop=2131297347;

  public static final int feed_activity_post_link_preview_source=2131297348;

  public static final int feed_activity_post_link_preview_title=2131297349;

  public static final int feed_activity_post_video_button=2131297350;

  public static final int feed_comment_layout=2131297351;

  public static final int feed_comment_profile_picture=2131297352;

  public static final int feed_comment_text=2131297353;

  public static final int feed_filter_popup=2131297354;

  public static final int feed_filter_sort_seekbar=2131297355;

  public static final int feed_filter_topic_image=2131297356;

  public static final int feed_filter_topic_name=2131297357;

  public static final int feed_poll_option_percentage=2131297358;

  public static final int feed_poll_option_text=2131297359;

  public static final int feed_post_book_author=2131297360;

  public static final int feed_post_user_picture=2131297361;

  public static final int feed_post_write_comment=2131297362;

  public static final int feed_sort_button=2131297363;

  public static final int feed_sort_container=2131297364;

  public static final int feed_sort_menu=2131297365;

  public static final int feed_sort_most_recent=2131297366;

  public static final int feed_sort_popularity=2131297367;

  public static final int feed_sort_type=2131297368;

  public static final int feed_switch=2131297369;

  public static final int feedback=2131297370;

  /**
   * The four feedback_action fields are blank finals that the static initializer sets to
   * 2131297371, 2131297372, 2131297373 and 2131297374 in order, between feedback (2131297370) and
   * fen_discover (2131297375).
   */
  public static final int feedback_action_1;

  public static final int feedback_action_2;

  public static final int feedback_action_3;

  /**
   * feedback_action_4 ends at 2131297374, so the suffix digit and the value's last digit line up
   * only by chance of position: _1 is 2131297371 and _4 is 2131297374.
   */
  public static final int feedback_action_4;

  public static final int fen_discover=2131297375;

  public static final int fen_fb_friends=2131297376;

  public static final int ff_badges=2131297377;

  public static final int file_title=2131297378;

  public static final int fill=2131297379;

  public static final int fill_horizontal=2131297380;

  public static final int fill_parent=2131297381;

  public static final int fill_vertical=2131297382;

  public static final int filled=2131297383;

  public static final int filter=2131297384;

  public static final int filter_horizontal_scroll_list=2131297385;

  public static final int filter_icon=2131297386;

  public static final int filter_layout=2131297387;

  public static final int filter_text=2131297388;

  public static final int filterpane=2131297389;

  public static final int fit=2131297390;

  public static final int fitCenter=2131297391;

  public static final int fitToContents=2131297392;

  public static final int fitXY=2131297393;

  public static final int fixed=2131297394;

  public static final int fixed_height=2131297395;

  public static final int fixed_width=2131297396;

  /**
   * fl_Background gets 2131297397 in the static initializer, between fixed_width (2131297396) and
   * fl_CreatePostBar (2131297398).
   */
  public static final int fl_Background;

  public static final int fl_CreatePostBar=2131297398;

  public static final int fl_FragmentContainer=2131297399;

  /**
   * The static initializer assigns 2131297400, between fl_FragmentContainer (2131297399) and
   * fl_community_type_suggestion_container (2131297401).
   */
  public static final int fl_answer_container;

  public static final int fl_community_type_suggestion_container=2131297401;

  public static final int fl_createPostButton=2131297402;

  /**
   * fl_done_button becomes 2131297403, the slot between fl_createPostButton (2131297402) and
   * fl_my_post_media_frame (2131297404).
   */
  public static final int fl_done_button;

  public static final int fl_my_post_media_frame=2131297404;

  /**
   * fl_profile_type is set to 2131297405, between fl_my_post_media_frame (2131297404) and
   * fl_three_dot_menu (2131297406).
   */
  public static final int fl_profile_type;

  public static final int fl_three_dot_menu=2131297406;

  public static final int fl_topic_holder=2131297407;

  public static final int fl_user_activity_media_layout=2131297408;

  public static final int fl_user_activity_on_post_media_frame=2131297409;

  public static final int flag=2131297410;

  public static final int flip=2131297411;

  public static final int floating=2131297412;

  public static final int flow_layout_user_activity_suggestion=2131297413;

  public static final int flowlayout_keywords=2131297414;

  public static final int flowlayout_user_profile_common_likes=2131297415;

  public static final int flowlayout_user_profile_suggestion=2131297416;

  public static final int flowlayout_whom_to_meet=2131297417;

  public static final int fly=2131297418;

  public static final int followImageView=2131297419;

  public static final int followTextView=2131297420;

  public static final int follow_action=2131297421;

  public static final int follow_cta=2131297422;

  public static final int follow_icon=2131297423;

  public static final int follow_menu=2131297424;

  public static final int follow_post=2131297425;

  public static final int follow_text=2131297426;

  public static final int follower=2131297427;

  public static final int followers_container=2131297428;

  public static final int followers_count=2131297429;

  public static final int followers_stats_label=2131297430;

  public static final int following=2131297431;

  public static final int following_container=2131297432;

  public static final int following_count=2131297433;

  public static final int following_people_layout=2131297434;

  public static final int following_stats_label=2131297435;

  public static final int footer=2131297436;

  public static final int footer_back_button=2131297437;

  public static final int footer_hamburger=2131297438;

  public static final int footer_layout=2131297439;

  public static final int footer_message=2131297440;

  public static final int footer_nav_bar=2131297441;

  public static final int footer_option=2131297442;

  public static final int footer_shadow=2131297443;

  public static final int footer_text_container=2131297444;

  public static final int forever=2131297445;

  public static final int forward_icon=2131297446;

  public static final int fragment_container=2131297447;

  public static final int fragment_events_list_view=2131297448;

  public static final int fragment_feed_activity_layout=2131297449;

  public static final int fragment_feed_activity_text_view=2131297450;

  public static final int fragment_feed_create_post_topic_popup_Image=2131297451;

  public static final int fragment_feed_create_post_topic_popup_name=2131297452;

  public static final int fragment_feed_create_post_topic_popup_tick_mark=2131297453;

  public static final int fragment_feed_list_view=2131297454;

  public static final int fragment_feed_num_comments=2131297455;

  public static final int fragment_feed_num_like=2131297456;

  public static final int fragment_feed_poll_recomm_num_comments=2131297457;

  public static final int fragment_feed_poll_recomm_num_opinions=2131297458;

  public static final int fragment_feed_poll_recomm_num_opinions_icon=2131297459;

  public static final int fragment_feed_poll_recomm_poll_image=2131297460;

  public static final int fragment_feed_poll_recomm_post_topic=2131297461;

  public static final int fragment_feed_poll_recomm_text_frame_layout=2131297462;

  public static final int fragment_feed_poll_recomm_ts=2131297463;

  public static final int fragment_feed_poll_recomm_view=2131297464;

  public static final int fragment_feed_post_text=2131297465;

  public static final int fragment_feed_post_title=2131297466;

  public static final int fragment_feed_post_topic=2131297467;

  public static final int fragment_feed_ts=2131297468;

  public static final int fragment_feed_user_match=2131297469;

  public static final int fragment_feed_user_name=2131297470;

  public static final int fragment_feed_user_picture=2131297471;

  public static final int fragment_feed_user_view=2131297472;

  public static final int fragment_follower_gridview=2131297473;

  public static final int fragment_follower_listview=2131297474;

  public static final int fragment_following_listview=2131297475;

  public static final int fragment_invite_hint_text=2131297476;

  public static final int fragment_invite_people_listview=2131297477;

  public static final int fragment_news_recyclerview=2131297478;

  public static final int fragment_share_followers_listview=2131297479;

  public static final int fragment_user_account_events_list_view=2131297480;

  public static final int fragment_user_account_posts_list_view=2131297481;

  public static final int fragment_user_account_saved_posts_list_view=2131297482;

  public static final int fragment_user_common_posts_list_view=2131297483;

  public static final int fragment_user_profile_interest_follow=2131297484;

  public static final int fragment_user_profile_interest_header_text=2131297485;

  public static final int fragment_user_profile_interest_image=2131297486;

  public static final int fragment_user_profile_interest_improve=2131297487;

  public static final int fragment_user_profile_interest_layout=2131297488;

  public static final int fragment_user_profile_interest_match=2131297489;

  public static final int fragment_user_profile_interest_name=2131297490;

  public static final int fragment_user_profile_post_comment_icon=2131297491;

  public static final int fragment_user_profile_post_comment_layout=2131297492;

  public static final int fragment_user_profile_post_delete_icon=2131297493;

  public static final int fragment_user_profile_post_edit_icon=2131297494;

  public static final int fragment_user_profile_post_icon=2131297495;

  public static final int fragment_user_profile_post_like=2131297496;

  public static final int fragment_user_profile_post_num_comments=2131297497;

  public static final int fragment_user_profile_post_num_likes=2131297498;

  public static final int fragment_user_profile_post_text=2131297499;

  public static final int fragment_user_profile_post_title=2131297500;

  public static final int fragment_user_profile_post_topic=2131297501;

  public static final int fragment_user_profile_posts_list_view=2131297502;

  public static final int fragment_user_profile_ts=2131297503;

  public static final int frameLayout=2131297504;

  public static final int frameLayout2=2131297505;

  public static final int frame_container=2131297506;

  /**
   * frame_layout_blocks gets 2131297507 and frame_layout_schools gets 2131297509 in the static
   * initializer, with frame_layout_districts keeping its declared 2131297508 between them.
   */
  public static final int frame_layout_blocks;

  public static final int frame_layout_districts=2131297508;

  /**
   * frame_layout_schools receives 2131297509, one above frame_layout_districts and one below
   * framelayout_admin_badge at 2131297510.
   */
  public static final int frame_layout_schools;

  public static final int framelayout_admin_badge=2131297510;

  public static final int framelayout_backdrop=2131297511;

  public static final int framelayout_badge=2131297512;

  public static final int framelayout_callout=2131297513;

  public static final int framelayout_feed_post_preview_layout=2131297514;

  public static final int framelayout_filter_interest=2131297515;

  public static final int framelayout_group_admin=2131297516;

  public static final int framelayout_group_icon=2131297517;

  public static final int framelayout_login=2131297518;

  public static final int framelayout_logo_redeemed=2131297519;

  public static final int framelayout_place_banner_layout=2131297520;

  public static final int framelayout_post_details_post_image_layout_large=2131297521;

  public static final int framelayout_post_details_psot_image_layout=2131297522;

  public static final int framelayout_post_image_container=2131297523;

  public static final int framelayout_rate_us_parent_layout=2131297524;

  public static final int framelayout_reactivate_action=2131297525;

  public static final int framelayout_reward_title=2131297526;

  public static final int framelayout_splash_view=2131297527;

  public static final int freeze_chat=2131297528;

  public static final int freeze_text=2131297529;

  public static final int front_progress=2131297530;

  public static final int g_icon=2131297531;

  public static final int gallery_recycler_view=2131297532;

  public static final int gender_discover_filter=2131297533;

  public static final int gender_female=2131297534;

  public static final int gender_male=2131297535;

  public static final int gender_section=2131297536;

  public static final int gender_switch=2131297537;

  public static final int get_code_btn=2131297538;

  public static final int get_code_text=2131297539;

  public static final int ghost_view=2131297540;

  public static final int ghost_view_holder=2131297541;

  public static final int gif=2131297542;

  /**
   * The static initializer assigns gif_upload_button 2131297543, between gif (2131297542) and
   * glide_custom_view_target_tag (2131297544).
   */
  public static final int gif_upload_button;

  public static final int glide_custom_view_target_tag=2131297544;

  /**
   * glv_Loader, fenroza_loader and fenroza_loader_phonenumber_submit are blank finals among assigned
   * neighbours. None of them can serve as a switch case label.
   */
  public static final int glv_Loader;

  /**
   * fenroza_intro is 2131297546, one above glv_Loader's static value 2131297545, although its name
   * sorts earlier; the values follow declaration order here, not name order.
   */
  public static final int fenroza_intro=2131297546;

  public static final int fenroza_intro_user_picture_bgr=2131297547;

  /**
   * fenroza_loader is given 2131297548 in the static initializer, between
   * fenroza_intro_user_picture_bgr (2131297547) and fenroza_loader_get_started (2131297549).
   */
  public static final int fenroza_loader;

  public static final int fenroza_loader_get_started=2131297549;

  public static final int fenroza_loader_otp_submit=2131297550;

  /**
   * fenroza_loader_phonenumber_submit gets 2131297551, which lies between
   * fenroza_loader_otp_submit (2131297550) and fenroza_loader_view (2131297552).
   */
  public static final int fenroza_loader_phonenumber_submit;

  public static final int fenroza_loader_view=2131297552;

  public static final int fenroza_logo=2131297553;

  public static final int fenroza_next_loader=2131297554;

  public static final int glynkloaderview_imageupload=2131297555;

  public static final int go_next=2131297556;

  public static final int going_box_container=2131297557;

  public static final int going_container=2131297558;

  public static final int going_count=2131297559;

  public static final int gone=2131297560;

  public static final int google_text=2131297561;

  public static final int got_free_time_tv=2131297562;

  public static final int grad_year=2131297563;

  public static final int grad_year_loader=2131297564;

  public static final int grad_year_suggestion_container=2131297565;

  public static final int grad_year_suggestions=2131297566;

  public static final int gradient_bottom_bar=2131297567;

// View identifier constants.

    public static final int gradient_image = 2131297568;
    public static final int gradient_layer = 2131297569;
    public static final int gradient_shadow = 2131297570;
    public static final int gradient_top_bar = 2131297571;
    public static final int grey_circle = 2131297572;
    public static final int grid = 2131297573;
    public static final int gridview = 2131297574;
    public static final int group_chat_members = 2131297575;
    public static final int group_chat_members_container = 2131297576;
    public static final int group_chat_user_count = 2131297577;
    public static final int group_divider = 2131297578;
    public static final int group_time_duration = 2131297579;
    public static final int group_title_empty = 2131297580;
    /**
     * The three group_visibility fields are set in the static initializer to 2131297581,
     * 2131297582 and 2131297583, filling the gap between group_title_empty (2131297580) and groups
     * (2131297584).
     */
    public static final int group_visibility_all;
    public static final int group_visibility_custom;
    public static final int group_visibility_invite_only;
    public static final int groups = 2131297584;
    public static final int grow = 2131297585;
    public static final int guideline = 2131297586;
    public static final int guideline_50 = 2131297587;
    public static final int guidelines_container = 2131297588;
    public static final int guidelines_icon = 2131297589;
    public static final int h_flow_layout = 2131297590;
    public static final int h_list_view = 2131297591;
    public static final int hamburger_main = 2131297592;
    public static final int header = 2131297593;
    public static final int headerIndicator = 2131297594;
    public static final int headerTextView = 2131297595;
    public static final int headerTitle = 2131297596;
    /**
     * header_1 and header_2 become 2131297597 and 2131297598 in the static initializer, between
     * headerTitle (2131297596) and header_about (2131297599).
     */
    public static final int header_1;
    public static final int header_2;
    public static final int header_about = 2131297599;
    public static final int header_account = 2131297600;
    public static final int header_action = 2131297601;
    public static final int header_action_container = 2131297602;
    public static final int header_action_lable = 2131297603;
    /**
     * header_back_button is assigned 2131297604, between header_action_lable (2131297603) and
     * header_back_title (2131297605).
     */
    public static final int header_back_button;
    public static final int header_back_title = 2131297605;
    public static final int header_bar = 2131297606;
    public static final int header_bar_layout = 2131297607;
    public static final int header_bar_shadow = 2131297608;
    public static final int header_create_group = 2131297609;
    public static final int header_details = 2131297610;
    public static final int header_edit_button = 2131297611;
    public static final int header_filter = 2131297612;
    public static final int header_filter_discover = 2131297613;
    public static final int header_fragment = 2131297614;
    public static final int header_icon = 2131297615;
    public static final int header_image = 2131297616;
    public static final int header_info_bar = 2131297617;
    public static final int header_invite_action = 2131297618;
    public static final int header_label = 2131297619;
    public static final int header_layout = 2131297620;
    public static final int header_location = 2131297621;
    public static final int header_menu = 2131297622;
    public static final int header_menu_icon = 2131297623;
    /**
     * header_notification gets 2131297624 in the static initializer, between header_menu_icon
     * (2131297623) and header_num_unread_notifications (2131297625).
     */
    public static final int header_notification;
    public static final int header_num_unread_notifications = 2131297625;
    public static final int header_num_unseen_preference = 2131297626;
    /**
     * header_privacy is set to 2131297627, between header_num_unseen_preference (2131297626) and
     * header_profile_details (2131297628).
     */
    public static final int header_privacy;
    public static final int header_profile_details = 2131297628;
    public static final int header_search = 2131297629;
    public static final int header_send_feedback = 2131297630;
    public static final int header_submit_button = 2131297631;
    public static final int header_submit_image = 2131297632;
    /**
     * header_submit_text and header_text receive 2131297633 and 2131297634, between
     * header_submit_image (2131297632) and header_text_trial_activity (2131297635).
     */
    public static final int header_submit_text;
    public static final int header_text;
    public static final int header_text_trial_activity = 2131297635;
    public static final int header_title = 2131297636;
    public static final int header_tv = 2131297637;
    public static final int header_txt = 2131297638;
    public static final int headquarter_loader = 2131297639;
    public static final int headquarter_place = 2131297640;
    public static final int headquarter_suggestion_container = 2131297641;
    public static final int headquarter_suggestions = 2131297642;
    public static final int helix = 2131297643;
    /**
     * hfl_SkillsContainer becomes 2131297644, the slot between helix (2131297643) and hide
     * (2131297645).
     */
    public static final int hfl_SkillsContainer;
    public static final int hide = 2131297645;
    public static final int hide_dob_details = 2131297646;
    public static final int hide_dob_holder = 2131297647;
    public static final int hide_flat_details = 2131297648;
    public static final int hide_flat_details_holder = 2131297649;
    public static final int hide_post = 2131297650;
    public static final int hideable = 2131297651;
    public static final int highlight_1 = 2131297652;
    public static final int highlight_2 = 2131297653;
    public static final int highlight_arrow = 2131297654;
    public static final int hint_icon = 2131297655;
    public static final int home = 2131297656;
    public static final int homeAsUp = 2131297657;
    public static final int homeImageView = 2131297658;
    public static final int homeTextView = 2131297659;
    public static final int home_button = 2131297660;
    public static final int home_icon = 2131297661;
    public static final int home_menu = 2131297662;
    public static final int home_town_discover_filter = 2131297663;
    public static final int home_town_name = 2131297664;
    public static final int hometown_loader = 2131297665;
    public static final int hometown_suggestion_container = 2131297666;
    public static final int hometown_suggestions = 2131297667;
    public static final int horizontal = 2131297668;
    public static final int horizontal_progress = 2131297669;
    public static final int horizontal_scroll_list = 2131297670;
    public static final int host_capsule = 2131297671;
    /**
     * host_image is assigned 2131297672, between host_capsule (2131297671) and host_info
     * (2131297673).
     */
    public static final int host_image;
    public static final int host_info = 2131297673;
    /**
     * host_name, hsv_PeopleToMeetList and hsv_TagsList get 2131297674, 2131297675 and 2131297676
     * in the static initializer, leading up to hybrid at 2131297677.
     */
    public static final int host_name;
    public static final int hsv_PeopleToMeetList;
    public static final int hsv_TagsList;
    public static final int hybrid = 2131297677;
    public static final int ic_close = 2131297678;
    public static final int icon = 2131297679;
    public static final int icon_discover_filter_item = 2131297680;
    public static final int icon_group = 2131297681;
    public static final int icon_only = 2131297682;
    public static final int icon_show_next = 2131297683;
    public static final int ifRoom = 2131297684;
    public static final int image = 2131297685;
    public static final int imageButton_delete_image = 2131297686;
    public static final int imageView = 2131297687;
    /**
     * The numbered imageView fields run in text order, so imageView10 through imageView19 come
     * before imageView2. Their values follow that order: imageView is 2131297687, imageView10 is
     * 2131297688 and imageView2 is 2131297697.
     */
    public static final int imageView10 = 2131297688;
    public static final int imageView11 = 2131297689;
    public static final int imageView12 = 2131297690;
    public static final int imageView14 = 2131297691;
    public static final int imageView15 = 2131297692;
    public static final int imageView16 = 2131297693;
    public static final int imageView17 = 2131297694;
    public static final int imageView18 = 2131297695;
    public static final int imageView19 = 2131297696;
    public static final int imageView2 = 2131297697;
    public static final int imageView20 = 2131297698;
    public static final int imageView21 = 2131297699;
    public static final int imageView22 = 2131297700;
    public static final int imageView23 = 2131297701;
    public static final int imageView25 = 2131297702;
    public static final int imageView26 = 2131297703;
    public static final int imageView27 = 2131297704;
    public static final int imageView28 = 2131297705;
    public static final int imageView29 = 2131297706;
    public static final int imageView3 = 2131297707;
    public static final int imageView30 = 2131297708;
    public static final int imageView31 = 2131297709;
    public static final int imageView32 = 2131297710;
    public static final int imageView33 = 2131297711;
    public static final int imageView35 = 2131297712;
    public static final int imageView38 = 2131297713;
    public static final int imageView39 = 2131297714;
    public static final int imageView4 = 2131297715;
    public static final int imageView40 = 2131297716;
    public static final int imageView41 = 2131297717;
    public static final int imageView42 = 2131297718;
    public static final int imageView43 = 2131297719;
    public static final int imageView45 = 2131297720;
    public static final int imageView46 = 2131297721;
    public static final int imageView47 = 2131297722;
    public static final int imageView49 = 2131297723;
    public static final int imageView5 = 2131297724;
    public static final int imageView51 = 2131297725;
    public static final int imageView52 = 2131297726;
    public static final int imageView53 = 2131297727;
    public static final int imageView54 = 2131297728;
    public static final int imageView55 = 2131297729;
    public static final int imageView6 = 2131297730;
    public static final int imageView8 = 2131297731;
    public static final int imageView9 = 2131297732;
    public static final int imageView99 = 2131297733;
    public static final int imageView_announcement_category = 2131297734;
    public static final int imageView_arrow = 2131297735;
    public static final int imageView_back = 2131297736;
    public static final int imageView_back_button = 2131297737;
    public static final int imageView_nav_bar_shadow = 2131297738;
    public static final int image_background = 2131297739;
    public static final int image_caption = 2131297740;
    public static final int image_container = 2131297741;
    /**
     * image_counter gets 2131297742 in the static initializer, between image_container
     * (2131297741) and image_flag (2131297743).
     */
    public static final int image_counter;
    public static final int image_flag = 2131297743;
    public static final int image_gradient = 2131297744;
    public static final int image_group_icon = 2131297745;
    public static final int image_ll = 2131297746;
    public static final int image_loader_progress_bar = 2131297747;
    /**
     * image_upload_button is set to 2131297748, between image_loader_progress_bar (2131297747) and
     * image_view (2131297749).
     */
    public static final int image_upload_button;
    public static final int image_view = 2131297749;
    public static final int image_view1 = 2131297750;
    public static final int image_view2 = 2131297751;
    public static final int image_view3 = 2131297752;
    public static final int image_view4 = 2131297753;
    public static final int image_view_empty = 2131297754;
    public static final int image_view_full_view_icon = 2131297755;
    public static final int images_slider = 2131297756;
    public static final int imageview_add_icon = 2131297757;
    public static final int imageview_add_preference = 2131297758;
    public static final int imageview_auth_icon = 2131297759;
    public static final int imageview_autosuggest_icon = 2131297760;
    public static final int imageview_block_user = 2131297761;
    public static final int imageview_button_remove = 2131297762;
    public static final int imageview_chat_action_like = 2131297763;
    public static final int imageview_chat_action_reply = 2131297764;
    public static final int imageview_check_mark = 2131297765;
    public static final int imageview_checkin_place_image = 2131297766;
    public static final int imageview_checkin_user_avatar = 2131297767;
    public static final int imageview_clear_search = 2131297768;
    public static final int imageview_close_auto_suggest = 2131297769;
    public static final int imageview_close_icon = 2131297770;
    public static final int imageview_comment = 2131297771;
    public static final int imageview_comment_image = 2131297772;
    public static final int imageview_continuously_spamming = 2131297773;
    public static final int imageview_copy_to_clipboard = 2131297774;
    public static final int imageview_cross_icon = 2131297775;
    public static final int imageview_delete_chat = 2131297776;
    public static final int imageview_description_highlight = 2131297777;
    public static final int imageview_dismis_action = 2131297778;
    public static final int imageview_doing_unauthorized_sales = 2131297779;
    public static final int imageview_editmcp_thumbnail = 2131297780;
    public static final int imageview_editmcp_video_icon = 2131297781;
    public static final int imageview_error_log = 2131297782;
    public static final int imageview_facebook_login = 2131297783;
    public static final int imageview_fb_login = 2131297784;
    public static final int imageview_feed_meetup_activity_icon = 2131297785;
    public static final int imageview_feed_meetup_join_tick = 2131297786;
    public static final int imageview_feed_meetup_location_icon = 2131297787;
    public static final int imageview_feed_post_comment_userpic = 2131297788;
    public static final int imageview_feed_post_image = 2131297789;
    public static final int imageview_feed_post_play_icon = 2131297790;
    public static final int imageview_feed_post_save = 2131297791;
    public static final int imageview_feed_post_type_icon = 2131297792;
    public static final int imageview_feed_post_userpic = 2131297793;
    public static final int imageview_female = 2131297794;
    public static final int imageview_filter_interest_checkbox = 2131297795;
    public static final int imageview_filter_interest_image = 2131297796;
    public static final int imageview_group_icon = 2131297797;
    public static final int imageview_insufficient_credits_close = 2131297798;
    public static final int imageview_interestedin = 2131297799;
    public static final int imageview_is_video = 2131297800;
    public static final int imageview_like = 2131297801;
    public static final int imageview_live_meetup = 2131297802;
    public static final int imageview_load_more_icon_left = 2131297803;
    public static final int imageview_load_more_icon_right = 2131297804;
    public static final int imageview_location_thumbnail = 2131297805;
    public static final int imageview_logo = 2131297806;
    public static final int imageview_logo_redeemed = 2131297807;
    public static final int imageview_male = 2131297808;
    public static final int imageview_mcp_post_action_next_icon = 2131297809;
    public static final int imageview_mcp_post_action_next_icon2 = 2131297810;
    public static final int imageview_mcp_result_large = 2131297811;
    public static final int imageview_mcp_result_remove = 2131297812;
    public static final int imageview_mcp_result_thumbnail = 2131297813;
    public static final int imageview_mcp_result_video_icon = 2131297814;
    public static final int imageview_message_status = 2131297815;
    public static final int imageview_message_status1 = 2131297816;
    public static final int imageview_message_status2 = 2131297817;
    public static final int imageview_message_status3 = 2131297818;
    public static final int imageview_message_status_chat_media = 2131297819;
    public static final int imageview_news_details_menu = 2131297820;
    public static final int imageview_next_icon = 2131297821;
    public static final int imageview_offer = 2131297822;
    public static final int imageview_onboarding_polls_next = 2131297823;
    public static final int imageview_online_status = 2131297824;
    public static final int imageview_place_checkin_conv_send_action = 2131297825;
    public static final int imageview_place_conv_user_profile_picture = 2131297826;
    public static final int imageview_place_image = 2131297827;
    public static final int imageview_play_icon = 2131297828;
    public static final int imageview_popup_chat_request_close = 2131297829;
    public static final int imageview_popup_chat_request_limit_icon = 2131297830;
    public static final int imageview_popup_chat_request_sent_icon = 2131297831;
    public static final int imageview_post_detail_menu = 2131297832;
    public static final int imageview_post_detail_type_icon = 2131297833;
    public static final int imageview_post_details_post_image = 2131297834;
    public static final int imageview_post_details_post_image_large = 2131297835;
    public static final int imageview_post_details_video_play_icon = 2131297836;
    public static final int imageview_post_details_video_play_icon_large = 2131297837;
    public static final int imageview_post_image = 2131297838;
    public static final int imageview_post_play_icon = 2131297839;
    public static final int imageview_post_save = 2131297840;
    public static final int imageview_posting_offensive_content = 2131297841;
    public static final int imageview_profile_image = 2131297842;
    public static final int imageview_profile_verified_tag = 2131297843;
    public static final int imageview_program_save = 2131297844;
    public static final int imageview_promoting_hate = 2131297845;
    public static final int imageview_ratings_icon = 2131297846;
    public static final int imageview_refresh_fb_picture = 2131297847;
    public static final int imageview_remove = 2131297848;
    public static final int imageview_remove_picture = 2131297849;
    public static final int imageview_report_app_slow = 2131297850;
    public static final int imageview_report_battery_drain = 2131297851;
    public static final int imageview_report_issue_annoying = 2131297852;
    public static final int imageview_report_issue_login_failed = 2131297853;
    public static final int imageview_report_issue_no_community = 2131297854;
    public static final int imageview_report_issue_no_fb_account = 2131297855;
    public static final int imageview_report_issue_not_accepting_request = 2131297856;
    public static final int imageview_report_issue_not_safe_fb_account = 2131297857;
    public static final int imageview_report_issue_other = 2131297858;
    public static final int imageview_report_issue_share_offensive = 2131297859;
    public static final int imageview_report_issue_something_wrong = 2131297860;
    public static final int imageview_report_issue_user_fake = 2131297861;
    public static final int imageview_report_not_from_college = 2131297862;
    public static final int imageview_report_not_professor = 2131297863;
    public static final int imageview_report_promotional_purpose = 2131297864;
    public static final int imageview_report_wrong_info = 2131297865;
    public static final int imageview_search_icon = 2131297866;
    public static final int imageview_selected_dot = 2131297867;
    public static final int imageview_set_preference_view_icon = 2131297868;
    public static final int imageview_shadow = 2131297869;
    public static final int imageview_something_else = 2131297870;
    public static final int imageview_source_logo = 2131297871;
    public static final int imageview_splash_image = 2131297872;
    public static final int imageview_spreading_false_news = 2131297873;
    public static final int imageview_step_status = 2131297874;
    public static final int imageview_three_dot = 2131297875;
    public static final int imageview_title_highlight = 2131297876;
    public static final int imageview_typing_frame = 2131297877;
    /**
     * The static initializer assigns 2131297878, between imageview_typing_frame (2131297877) and
     * imageview_upload_image (2131297879).
     */
    public static final int imageview_upload_group_image;
    public static final int imageview_upload_image = 2131297879;
    public static final int imageview_view_pager = 2131297880;
    public static final int imageview_whom_to_meet_icon = 2131297881;
    public static final int imageview_write_comment_userpic = 2131297882;
    public static final int img_card_view = 2131297883;
    public static final int img_clear_query = 2131297884;
    public static final int img_dismiss = 2131297885;
    public static final int img_interest_image = 2131297886;
    public static final int img_selected_card = 2131297887;
    public static final int img_vw_contact_bg = 2131297888;
    public static final int img_vw_contact_icon = 2131297889;
    public static final int img_vw_location_bg = 2131297890;
    /**
     * imgview becomes 2131297891, one above img_vw_location_bg (2131297890) and one below
     * imgvw_meetup_interest (2131297892).
     */
    public static final int imgview;
    public static final int imgvw_meetup_interest = 2131297892;
    public static final int imgvw_shake_anim = 2131297893;
    public static final int improve_feed_done = 2131297894;
    public static final int improve_match = 2131297895;
    public static final int improve_match_back_drop = 2131297896;
    public static final int improve_match_current_match = 2131297897;
    public static final int improve_match_done = 2131297898;
    public static final int improve_match_header_view = 2131297899;
    public static final int improve_match_listview = 2131297900;
    public static final int improve_match_topic = 2131297901;
    public static final int improve_match_topic_title = 2131297902;
    public static final int improve_match_user_picture = 2131297903;
    public static final int improve_match_user_title = 2131297904;
    public static final int improve_polls_remaining = 2131297905;
    public static final int imrove_match_footer = 2131297906;
    public static final int include = 2131297907;
    public static final int include_layout_referral_count = 2131297908;
    public static final int indicator = 2131297909;
    public static final int indicator_color = 2131297910;
    public static final int indicator_dot = 2131297911;
    /**
     * indicator_enable_autostart is assigned 2131297912, between indicator_dot (2131297911) and
     * indicator_friend_limit (2131297913).
     */
    public static final int indicator_enable_autostart;
    public static final int indicator_friend_limit = 2131297913;
    public static final int info = 2131297914;
    /**
     * info_1 and info_2 get 2131297915 and 2131297916, between info (2131297914) and
     * info_container (2131297917).
     */
    public static final int info_1;
    public static final int info_2;
    public static final int info_container = 2131297917;
    public static final int info_not_added = 2131297918;
    public static final int inline = 2131297919;
    public static final int instagram_share = 2131297920;
    public static final int instant_meetup_lottie_animation = 2131297921;
    public static final int interest = 2131297922;
    public static final int interest_icon = 2131297923;
    public static final int interest_image = 2131297924;
    public static final int interest_image_container = 2131297925;
    public static final int interest_list = 2131297926;
    public static final int interest_name = 2131297927;
    public static final int interest_text = 2131297928;
    public static final int interest_thumb = 2131297929;
    public static final int interested_in = 2131297930;
    public static final int intersted_info = 2131297931;
    public static final int intro_ok = 2131297932;
    public static final int intro_screen_back = 2131297933;
    public static final int intro_screen_back_text = 2131297934;
    public static final int intro_screen_get_started = 2131297935;
    public static final int intro_screen_get_started_text = 2131297936;
    public static final int intro_screen_next = 2131297937;
    public static final int intro_screen_next_text = 2131297938;
    public static final int intro_screen_prev = 2131297939;
    public static final int intro_screen_prev_text = 2131297940;
    public static final int intro_screens = 2131297941;
    public static final int intro_toast = 2131297942;
    public static final int invisible = 2131297943;
    public static final int inviteImageView = 2131297944;
    public static final int inviteTextView = 2131297945;
    public static final int invite_card = 2131297946;
    public static final int invite_card_action = 2131297947;
    public static final int invite_card_description = 2131297948;
    public static final int invite_card_header = 2131297949;
    public static final int invite_card_layout = 2131297950;
    public static final int invite_friends = 2131297951;
    public static final int invite_friends_button_gray = 2131297952;
    public static final int invite_friends_button_pink = 2131297953;
    public static final int invite_icon = 2131297954;
    public static final int invite_link_description = 2131297955;
    public static final int invite_menu = 2131297956;
    public static final int invite_message = 2131297957;
    public static final int invite_now_tv = 2131297958;
    public static final int invite_text = 2131297959;
    public static final int invited_people_container = 2131297960;
    public static final int invited_people_grid = 2131297961;
    public static final int invited_people_name = 2131297962;
    public static final int invited_people_picture = 2131297963;
    public static final int italic = 2131297964;
    public static final int item_number = 2131297965;
    public static final int item_tile_image = 2131297966;
    public static final int item_tile_text = 2131297967;
    public static final int item_touch_helper_previous_elevation = 2131297968;
    public static final int ivGroup = 2131297969;
    public static final int iv_DropDownIndicator = 2131297970;
    /**
     * iv_ImageView is set to 2131297971, between iv_DropDownIndicator (2131297970) and
     * iv_InterestIcon (2131297972).
     */
    public static final int iv_ImageView;
    public static final int iv_InterestIcon = 2131297972;
    public static final int iv_InterestImage = 2131297973;
    /**
     * iv_LinkPreviewCancel and iv_LinkPreviewCancel_2 become 2131297974 and 2131297975, between
     * iv_InterestImage (2131297973) and iv_StrengthIcon (2131297976).
     */
    public static final int iv_LinkPreviewCancel;
    public static final int iv_LinkPreviewCancel_2;
    public static final int iv_StrengthIcon = 2131297976;
    public static final int iv_activity_icon_frame = 2131297977;
    public static final int iv_ad_image = 2131297978;
    public static final int iv_add_user = 2131297979;
    public static final int iv_alert = 2131297980;
    /**
     * iv_appIcon gets 2131297981 in the static initializer, one below iv_app_icon at 2131297982;
     * the two names differ only in an underscore and a capital letter and hold different values.
     */
    public static final int iv_appIcon;
    public static final int iv_app_icon = 2131297982;
    /**
     * iv_auto_play_status is assigned 2131297983, between iv_app_icon (2131297982) and iv_back
     * (2131297984).
     */
    public static final int iv_auto_play_status;
    public static final int iv_back = 2131297984;
    public static final int iv_back_button = 2131297985;
    public static final int iv_banner_close = 2131297986;
    public static final int iv_banner_icon = 2131297987;
    public static final int iv_bg_bubble = 2131297988;
    public static final int iv_brand_icon = 2131297989;
    public static final int iv_bullet1 = 2131297990;
    public static final int iv_bullet2 = 2131297991;
    public static final int iv_bullet3 = 2131297992;
    public static final int iv_citizen_news_announcement_icon = 2131297993;
    public static final int iv_close_button = 2131297994;
    public static final int iv_close_media = 2131297995;
    public static final int iv_close_popup = 2131297996;
    public static final int iv_close_preview = 2131297997;
    public static final int iv_close_reply_to_view = 2131297998;
    public static final int iv_close_widgets = 2131297999;
    public static final int iv_collapse = 2131298000;
    public static final int iv_commented_user = 2131298001;
    public static final int iv_connecting_bar = 2131298002;
    public static final int iv_delete_doc = 2131298003;
    public static final int iv_delete_doc_bg = 2131298004;
    public static final int iv_discover_people_no_results_graphic = 2131298005;
    /**
     * iv_doc_media becomes 2131298006, between iv_discover_people_no_results_graphic (2131298005)
     * and iv_dot (2131298007).
     */
    public static final int iv_doc_media;
    public static final int iv_dot = 2131298007;
    public static final int iv_drag_indicator = 2131298008;
    public static final int iv_edit_info = 2131298009;
    public static final int iv_edit_news = 2131298010;
    public static final int iv_end_of_feed_graphic = 2131298011;
    public static final int iv_expand = 2131298012;
    public static final int iv_footer_logged_in_user_image = 2131298013;
    public static final int iv_forward = 2131298014;

// View ID constants.

	public static final int iv_frame_anim1 = 2131298015;
	public static final int iv_frame_anim2 = 2131298016;
	public static final int iv_gender_female_dot = 2131298017;
	public static final int iv_gender_male_dot = 2131298018;
	public static final int iv_gender_other_dot = 2131298019;
	public static final int iv_gif = 2131298020;
	public static final int iv_item_icon = 2131298021;
	public static final int iv_language = 2131298022;
	public static final int iv_like = 2131298023;
	public static final int iv_like_news = 2131298024;
	public static final int iv_menu = 2131298025;
	public static final int iv_moderator_badge = 2131298026;
	public static final int iv_mute_icon = 2131298027;
	public static final int iv_my_post_media_only_icon = 2131298028;
	public static final int iv_my_post_media_play_icon = 2131298029;
	public static final int iv_news_post_three_dot_menu = 2131298030;
	public static final int iv_onboard_owl_anim = 2131298031;
	public static final int iv_option_mute = 2131298032;
	public static final int iv_people_end_list_graphic = 2131298033;
	public static final int iv_photo_comment_icon = 2131298034;
	public static final int iv_play_icon = 2131298035;
	public static final int iv_post_liker_online1 = 2131298036;
	public static final int iv_post_liker_online2 = 2131298037;
	public static final int iv_post_liker_online3 = 2131298038;
	public static final int iv_post_liker_online4 = 2131298039;
	public static final int iv_post_liker_online5 = 2131298040;
	public static final int iv_post_liker_pic1 = 2131298041;
	public static final int iv_post_liker_pic2 = 2131298042;
	public static final int iv_post_liker_pic3 = 2131298043;
	public static final int iv_post_liker_pic4 = 2131298044;
	public static final int iv_post_liker_pic5 = 2131298045;
	public static final int iv_post_media = 2131298046;
	/**
	 * iv_removeImage is set to 2131298047, between iv_post_media (2131298046) and
	 * iv_reply_indicator (2131298048).
	 */
	public static final int iv_removeImage;
	public static final int iv_reply_indicator = 2131298048;
	public static final int iv_reply_indicator_2 = 2131298049;
	public static final int iv_reply_user = 2131298050;
	public static final int iv_search_action = 2131298051;
	public static final int iv_shadow = 2131298052;
	public static final int iv_story_image = 2131298053;
	public static final int iv_three_dot_menu = 2131298054;
	public static final int iv_thumbs_up_image = 2131298055;
	public static final int iv_tv_program_card_three_dot_menu = 2131298056;
	public static final int iv_type_admin_dot = 2131298057;
	public static final int iv_type_alumini_dot = 2131298058;
	public static final int iv_type_student_dot = 2131298059;
	public static final int iv_uploadingImage = 2131298060;
	public static final int iv_user_activity_icon = 2131298061;
	public static final int iv_user_activity_media_image_view_play_icon = 2131298062;
	public static final int iv_user_activity_on_post_media_only_icon = 2131298063;
	public static final int iv_user_activity_on_post_media_play_icon = 2131298064;
	public static final int iv_user_profile_pic = 2131298065;
	/**
	 * iv_video_icon gets 2131298066, between iv_user_profile_pic (2131298065) and iv_warning_sign
	 * (2131298067).
	 */
	public static final int iv_video_icon;
	public static final int iv_warning_sign = 2131298067;
	public static final int iv_whats_app = 2131298068;
	public static final int iv_whatsapp = 2131298069;
	public static final int iv_whatsapp_share = 2131298070;
	public static final int job_function = 2131298071;
	public static final int job_location = 2131298072;
	public static final int join_container = 2131298073;
	public static final int join_discussion = 2131298074;
	public static final int join_meetup = 2131298075;
	public static final int json_trial_activity = 2131298076;
	public static final int key_liked_state = 2131298077;
	public static final int key_num_followers = 2131298078;
	public static final int key_post_id = 2131298079;
	/**
	 * keyboard_switch_action is assigned 2131298080, between key_post_id (2131298079) and label
	 * (2131298081).
	 */
	public static final int keyboard_switch_action;
	public static final int label = 2131298081;
	public static final int label_header = 2131298082;
	public static final int labeled = 2131298083;
	public static final int landing_logo_layout = 2131298084;
	public static final int language_ll = 2131298085;
	public static final int langyage_list_view = 2131298086;
	public static final int large = 2131298087;
	public static final int largeLabel = 2131298088;
	public static final int large_image_container = 2131298089;
	public static final int large_images_container = 2131298090;
	public static final int large_video_container = 2131298091;
	public static final int last_30_days = 2131298092;
	public static final int last_7_days = 2131298093;
	public static final int last_active = 2131298094;
	public static final int last_active_icon = 2131298095;
	public static final int last_active_ll = 2131298096;
	public static final int layout = 2131298097;
	public static final int layout_date = 2131298098;
	public static final int layout_end_date = 2131298099;
	public static final int layout_end_time = 2131298100;
	/**
	 * layout_footer_banner becomes 2131298101 in the static initializer, between layout_end_time
	 * (2131298100) and layout_name_moderator_badge (2131298102).
	 */
	public static final int layout_footer_banner;
	public static final int layout_name_moderator_badge = 2131298102;
	public static final int layout_news_details_basic_card = 2131298103;
	public static final int layout_news_details_comments_card = 2131298104;
	public static final int layout_news_details_navigation_card = 2131298105;
	public static final int layout_start_date = 2131298106;
	public static final int layout_start_time = 2131298107;
	public static final int layout_time = 2131298108;
	public static final int layout_time_details = 2131298109;
	public static final int layout_tower_details = 2131298110;
	public static final int layout_who_can_join = 2131298111;
	public static final int lblListHeader = 2131298112;
	public static final int leave_group = 2131298113;
	public static final int leave_meetup = 2131298114;
	/**
	 * Lower-case left is 2131298115, while the upper-case LEFT is 0x7f090024 (2131296292); the
	 * fields are unrelated apart from the spelling.
	 */
	public static final int left = 2131298115;
	public static final int left_menu_num_unread_notifications = 2131298116;
	public static final int left_menu_num_unseen_messages = 2131298117;
	public static final int left_menu_num_unseen_preference = 2131298118;
	public static final int less_activity_header = 2131298119;
	public static final int less_activity_message = 2131298120;
	public static final int lhc_live_view = 2131298121;
	public static final int lifetime = 2131298122;
	public static final int light = 2131298123;
	public static final int like_action_container = 2131298124;
	public static final int like_and_profile_container = 2131298125;
	public static final int like_click_view = 2131298126;
	public static final int like_count = 2131298127;
	public static final int like_icon = 2131298128;
	public static final int like_stats_label = 2131298129;
	public static final int like_text = 2131298130;
	public static final int like_to_meet_container = 2131298131;
	public static final int like_to_meet_title = 2131298132;
	public static final int likeminded_in_topic = 2131298133;
	public static final int line = 2131298134;
	public static final int line1 = 2131298135;
	public static final int line3 = 2131298136;
	public static final int line_notif = 2131298137;
	public static final int linearLayout = 2131298138;
	public static final int linearLayout10 = 2131298139;
	public static final int linearLayout11 = 2131298140;
	public static final int linearLayout12 = 2131298141;
	public static final int linearLayout13 = 2131298142;
	public static final int linearLayout2 = 2131298143;
	public static final int linearLayout3 = 2131298144;
	public static final int linearLayout4 = 2131298145;
	public static final int linearLayout5 = 2131298146;
	public static final int linearLayout6 = 2131298147;
	public static final int linearLayout7 = 2131298148;
	public static final int linearLayout8 = 2131298149;
	public static final int linearLayout9 = 2131298150;
	public static final int linearLayoutPopup = 2131298151;
	public static final int linearLayout_checkin_events_layout = 2131298152;
	public static final int linearLayout_checkin_single_event_view = 2131298153;
	public static final int linearLayout_container_shadow = 2131298154;
	public static final int linearLayout_locked = 2131298155;
	public static final int linearLayout_place_events_layout = 2131298156;
	public static final int linearLayout_unlocked = 2131298157;
	public static final int linear_flag_border = 2131298158;
	public static final int linear_flag_holder = 2131298159;
	public static final int linear_layout_add_interest = 2131298160;
	public static final int linear_layout_fb_login = 2131298161;
	public static final int linear_layout_no_messages = 2131298162;
	public static final int linear_layout_popup_delete_confirmview = 2131298163;
	public static final int linear_layout_popup_delete_infoview = 2131298164;
	public static final int linear_layout_reading_otp = 2131298165;
	public static final int linear_layout_report_app_slow = 2131298166;
	public static final int linear_layout_report_battery_drain = 2131298167;
	public static final int linear_layout_report_issue_annoying = 2131298168;
	public static final int linear_layout_report_issue_login_failed = 2131298169;
	public static final int linear_layout_report_issue_no_community = 2131298170;
	public static final int linear_layout_report_issue_no_people = 2131298171;
	public static final int linear_layout_report_issue_not_accepting_request = 2131298172;
	public static final int linear_layout_report_issue_not_safe_fb_account = 2131298173;
	public static final int linear_layout_report_issue_other = 2131298174;
	public static final int linear_layout_report_issue_share_offensive = 2131298175;
	public static final int linear_layout_report_issue_something_wrong = 2131298176;
	public static final int linear_layout_report_not_from_college = 2131298177;
	public static final int linear_layout_report_not_professor = 2131298178;
	public static final int linear_layout_report_promotional_purpose = 2131298179;
	public static final int linear_layout_report_user_fake = 2131298180;
	public static final int linear_layout_report_wrong_info = 2131298181;
	public static final int linearlayout_active_user_bonus = 2131298182;
	public static final int linearlayout_add_button = 2131298183;
	public static final int linearlayout_announcement_post_card_layout = 2131298184;
	public static final int linearlayout_autosuggest = 2131298185;
	public static final int linearlayout_browser_header_view = 2131298186;
	public static final int linearlayout_chat_action = 2131298187;
	public static final int linearlayout_checkin_people_count_action = 2131298188;
	public static final int linearlayout_checkin_people_layout = 2131298189;
	public static final int linearlayout_checkin_people_list = 2131298190;
	public static final int linearlayout_checkin_place_recommend = 2131298191;
	public static final int linearlayout_checkin_popup_enable_location = 2131298192;
	public static final int linearlayout_checkin_user = 2131298193;
	public static final int linearlayout_city_checkin_no_people = 2131298194;
	public static final int linearlayout_comment_section = 2131298195;
	public static final int linearlayout_container = 2131298196;
	public static final int linearlayout_creator_info_container = 2131298197;
	public static final int linearlayout_date = 2131298198;
	/**
	 * linearlayout_date_container receives 2131298199, between linearlayout_date (2131298198) and
	 * linearlayout_dob (2131298200).
	 */
	public static final int linearlayout_date_container;
	public static final int linearlayout_dob = 2131298200;
	public static final int linearlayout_earn_credits = 2131298201;
	public static final int linearlayout_earn_credits_tab = 2131298202;
	public static final int linearlayout_editmcp_desc = 2131298203;
	public static final int linearlayout_editmcp_post_action = 2131298204;
	public static final int linearlayout_editmcp_post_text_header = 2131298205;
	public static final int linearlayout_feed_meetup_card = 2131298206;
	public static final int linearlayout_feed_meetup_image_gradient = 2131298207;
	public static final int linearlayout_feed_meetup_join = 2131298208;
	public static final int linearlayout_feed_meetup_list_header = 2131298209;
	public static final int linearlayout_feed_meetup_location = 2131298210;
	public static final int linearlayout_feed_post_header = 2131298211;
	public static final int linearlayout_feed_post_layout = 2131298212;
	public static final int linearlayout_feed_post_location = 2131298213;
	public static final int linearlayout_female_option = 2131298214;
	public static final int linearlayout_filter_pane_interests = 2131298215;
	public static final int linearlayout_gender = 2131298216;
	public static final int linearlayout_fenroza_intro = 2131298217;
	public static final int linearlayout_home_activity_more_posts_link = 2131298218;
	public static final int linearlayout_how_earn_credits_bar = 2131298219;
	public static final int linearlayout_how_spend_credits_bar = 2131298220;
	public static final int linearlayout_improve_match_filter_icon = 2131298221;
	public static final int linearlayout_improve_match_filter_polls = 2131298222;
	public static final int linearlayout_join_button = 2131298223;
	public static final int linearlayout_like_action = 2131298224;
	public static final int linearlayout_liked_post = 2131298225;
	public static final int linearlayout_likes = 2131298226;
	public static final int linearlayout_location = 2131298227;
	public static final int linearlayout_location_box = 2131298228;
	public static final int linearlayout_location_info = 2131298229;
	public static final int linearlayout_male_option = 2131298230;
	public static final int linearlayout_mcp = 2131298231;
	public static final int linearlayout_mcp_autosuggest = 2131298232;
	public static final int linearlayout_mcp_post_action = 2131298233;
	public static final int linearlayout_mcp_post_action2 = 2131298234;
	public static final int linearlayout_mcp_result_desc = 2131298235;
	public static final int linearlayout_mcp_results = 2131298236;
	public static final int linearlayout_measage_layout = 2131298237;
	public static final int linearlayout_meetup_detail_header = 2131298238;
	public static final int linearlayout_new_comments = 2131298239;
	public static final int linearlayout_next_action = 2131298240;
	public static final int linearlayout_no_common_preference = 2131298241;
	public static final int linearlayout_no_preview_image_layout = 2131298242;
	public static final int linearlayout_offer_card = 2131298243;
	public static final int linearlayout_onboarding_polls_footer = 2131298244;
	/**
	 * linearlayout_people_discovery_settings is assigned 2131298245, between
	 * linearlayout_onboarding_polls_footer (2131298244) and
	 * linearlayout_people_joining_meetup_header_view (2131298246).
	 */
	public static final int linearlayout_people_discovery_settings;
	public static final int linearlayout_people_joining_meetup_header_view = 2131298246;
	public static final int linearlayout_people_layout = 2131298247;
	public static final int linearlayout_pinned_post = 2131298248;
	public static final int linearlayout_place_checkin_backdrop = 2131298249;
	public static final int linearlayout_place_checkin_footer = 2131298250;
	public static final int linearlayout_place_checkin_header = 2131298251;
	public static final int linearlayout_place_checkin_layout = 2131298252;
	public static final int linearlayout_place_conv_match_details = 2131298253;
	public static final int linearlayout_placecheckin_checkout_action = 2131298254;
	public static final int linearlayout_placecheckin_people_checkin = 2131298255;
	public static final int linearlayout_popup_chat_request = 2131298256;
	public static final int linearlayout_popup_chat_request_timer = 2131298257;
	public static final int linearlayout_post_detail_header = 2131298258;
	public static final int linearlayout_post_to_community = 2131298259;
	public static final int linearlayout_preference_view = 2131298260;
	public static final int linearlayout_rate_us_enjoying_layout = 2131298261;
	public static final int linearlayout_rate_us_feedback_layout = 2131298262;
	public static final int linearlayout_rate_us_rating_layout = 2131298263;
	public static final int linearlayout_recent_message_bar = 2131298264;
	public static final int linearlayout_redeemed_reward = 2131298265;
	public static final int linearlayout_report_issue = 2131298266;
	public static final int linearlayout_restart_action = 2131298267;
	public static final int linearlayout_results = 2131298268;
	public static final int linearlayout_search = 2131298269;
	/**
	 * linearlayout_settings_container gets 2131298270, between linearlayout_search (2131298269)
	 * and linearlayout_share_fb (2131298271).
	 */
	public static final int linearlayout_settings_container;
	public static final int linearlayout_share_fb = 2131298271;
	public static final int linearlayout_share_fenroza = 2131298272;
	public static final int linearlayout_share_more = 2131298273;
	public static final int linearlayout_share_something = 2131298274;
	public static final int linearlayout_share_whatsapp = 2131298275;
	public static final int linearlayout_someone_typing = 2131298276;
	public static final int linearlayout_spend_credits = 2131298277;
	public static final int linearlayout_spend_credits_tab = 2131298278;
	public static final int linearlayout_splash_get_glynking = 2131298279;
	public static final int linearlayout_user_profile_common_likes = 2131298280;
	public static final int linearlayout_user_profile_interests_list = 2131298281;
	public static final int linearlayout_whom_to_meet = 2131298282;
	public static final int linearlayout_whom_to_meet_header = 2131298283;
	public static final int linearlayout_whom_to_meet_next = 2131298284;
	public static final int linearlayout_whom_to_meet_next_container = 2131298285;
	public static final int linearlayout_whom_to_meet_section = 2131298286;
	public static final int linearlayout_whom_to_meet_tile = 2131298287;
	public static final int linearlayout_why_facebook = 2131298288;
	public static final int linearlayout_write_comment_section = 2131298289;
	public static final int link_preview_description = 2131298290;
	public static final int link_preview_source = 2131298291;
	public static final int link_preview_title = 2131298292;
	public static final int link_text = 2131298293;
	public static final int list = 2131298294;
	public static final int listMode = 2131298295;
	public static final int list_container = 2131298296;
	public static final int list_item = 2131298297;
	public static final int list_view = 2131298298;
	public static final int list_view_place_checkin_feed = 2131298299;
	public static final int list_view_root = 2131298300;
	public static final int listview = 2131298301;
	public static final int listview_activity_people_joining_meetup = 2131298302;
	public static final int listview_auto_suggest = 2131298303;
	public static final int listview_community_type_suggestions = 2131298304;
	public static final int listview_location_auto_suggest = 2131298305;
	public static final int listview_mcp_auto_suggest = 2131298306;
	public static final int listview_mcp_search_results = 2131298307;
	public static final int listview_search_results = 2131298308;
	public static final int live_chat_g = 2131298309;
	public static final int live_player_view = 2131298310;
	/**
	 * The five ll_ fields from ll_AddSkills to ll_ConfirmedLayout have no initializer; the static
	 * initializer gives them 2131298311 through 2131298315 in order, filling the gap between
	 * live_player_view (2131298310) and ll_CustomAreaFilter (2131298316).
	 */
	public static final int ll_AddSkills;
	public static final int ll_AmenitiesView;
	public static final int ll_AudienceCountContainer;
	public static final int ll_ConfirmView;
	public static final int ll_ConfirmedLayout;
	public static final int ll_CustomAreaFilter = 2131298316;
	public static final int ll_CustomBuildingFilter = 2131298317;
	public static final int ll_CustomFilterContainer = 2131298318;
	/**
	 * ll_CustomNotifContainer gets 2131298319, between ll_CustomFilterContainer (2131298318) and
	 * ll_InterestCard (2131298320).
	 */
	public static final int ll_CustomNotifContainer;
	public static final int ll_InterestCard = 2131298320;
	/**
	 * ll_LinkPreviewTitleContainer, ll_MeetingRoomTimeFrameContainer and ll_MyInterestLayout
	 * become 2131298321, 2131298322 and 2131298323, between ll_InterestCard (2131298320) and
	 * ll_OnBoardingBottomSheet (2131298324).
	 */
	public static final int ll_LinkPreviewTitleContainer;
	public static final int ll_MeetingRoomTimeFrameContainer;
	public static final int ll_MyInterestLayout;
	public static final int ll_OnBoardingBottomSheet = 2131298324;
	public static final int ll_OnboardingScreenHelp = 2131298325;
	/**
	 * ll_OverScrollUserCountView is assigned 2131298326, between ll_OnboardingScreenHelp
	 * (2131298325) and ll_Passion (2131298327).
	 */
	public static final int ll_OverScrollUserCountView;
	public static final int ll_Passion = 2131298327;
	/**
	 * ll_PostToFeedTitleContainer gets 2131298328, between ll_Passion (2131298327) and
	 * ll_SelectedBuilding (2131298329).
	 */
	public static final int ll_PostToFeedTitleContainer;
	public static final int ll_SelectedBuilding = 2131298329;
	public static final int ll_SelectedBuildingContainer = 2131298330;
	/**
	 * ll_SelectedCity becomes 2131298331, one above ll_SelectedBuildingContainer (2131298330) and
	 * one below ll_SelectedCityContainer (2131298332).
	 */
	public static final int ll_SelectedCity;
	public static final int ll_SelectedCityContainer = 2131298332;
	public static final int ll_SelectedCollege = 2131298333;
	public static final int ll_SelectedCollegeContainer = 2131298334;
	public static final int ll_SelectedHometown = 2131298335;
	public static final int ll_SelectedHometownContainer = 2131298336;
	/**
	 * ll_SelectedInterest, ll_SelectedProfession and ll_SelectedSkill get 2131298337, 2131298339
	 * and 2131298343; each one fills a single-value gap left by its initialized neighbours, such
	 * as ll_SelectedHometownContainer at 2131298336 and ll_SelectedInterestContainer at
	 * 2131298338.
	 */
	public static final int ll_SelectedInterest;
	public static final int ll_SelectedInterestContainer = 2131298338;
	public static final int ll_SelectedProfession;
	public static final int ll_SelectedProfessionContainer = 2131298340;
	public static final int ll_SelectedSchoolContainer = 2131298341;
	public static final int ll_SelectedSchools = 2131298342;
	public static final int ll_SelectedSkill;
	public static final int ll_SelectedWorkplace = 2131298344;
	public static final int ll_SelectedWorkplaceContainer = 2131298345;
	public static final int ll_SkillsLayout = 2131298346;
	/**
	 * ll_TagsLayout and ll_TagsTitleContiner receive 2131298347 and 2131298348, between
	 * ll_SkillsLayout (2131298346) and ll_TermsTextContainer (2131298349).
	 */
	public static final int ll_TagsLayout;
	public static final int ll_TagsTitleContiner;
	public static final int ll_TermsTextContainer = 2131298349;
	public static final int ll_UploadFailed = 2131298350;
	public static final int ll_UploadProgress = 2131298351;
	public static final int ll_UploadSucesss = 2131298352;
	/**
	 * ll_addShortcut is assigned 2131298353, between ll_UploadSucesss (2131298352) and
	 * ll_announcements_root_view (2131298354).
	 */
	public static final int ll_addShortcut;
	public static final int ll_announcements_root_view = 2131298354;
	public static final int ll_apartment_details;
	public static final int ll_autoplay_setting = 2131298356;
	public static final int ll_birthday = 2131298357;
	public static final int ll_bottom_view = 2131298358;
	public static final int ll_chat_media_status = 2131298359;
	public static final int ll_chat_request = 2131298360;
	/**
	 * ll_college and ll_college_branch get 2131298361 and 2131298362, between ll_chat_request
	 * (2131298360) and ll_comment (2131298363).
	 */
	public static final int ll_college;
	public static final int ll_college_branch;
	public static final int ll_comment = 2131298363;
	public static final int ll_comment_container = 2131298364;
	public static final int ll_comment_suggestions = 2131298365;
	public static final int ll_comment_text_container = 2131298366;
	public static final int ll_common_things_5 = 2131298367;
	public static final int ll_complaint_header = 2131298368;
	public static final int ll_complaint_type_container = 2131298369;
	public static final int ll_complaint_type_parent = 2131298370;
	/**
	 * ll_container becomes 2131298371 in the static initializer, between ll_complaint_type_parent
	 * (2131298370) and ll_continuously_spamming (2131298372).
	 */
	public static final int ll_container;
	public static final int ll_continuously_spamming = 2131298372;
	public static final int ll_create_post = 2131298373;
	public static final int ll_current_location;
	public static final int ll_details_view = 2131298375;
	public static final int ll_dob;
	public static final int ll_doing_unauthorized_sales = 2131298377;
	public static final int ll_edittextbox = 2131298378;
	public static final int ll_emergency = 2131298379;
	public static final int ll_emergency_tag = 2131298380;
	public static final int ll_empty_event_view = 2131298381;
	public static final int ll_enable_pricing = 2131298382;
	public static final int ll_footer = 2131298383;
	/**
	 * ll_gender is set to 2131298384, between ll_footer (2131298383) and ll_gender_female
	 * (2131298385).
	 */
	public static final int ll_gender;
	public static final int ll_gender_female = 2131298385;
	public static final int ll_gender_male = 2131298386;
	public static final int ll_gender_other = 2131298387;
	public static final int ll_header = 2131298388;
	/**
	 * ll_hometown and ll_host_details receive 2131298389 and 2131298390, between ll_header
	 * (2131298388) and ll_include (2131298391).
	 */
	public static final int ll_hometown;
	public static final int ll_host_details;
	public static final int ll_include = 2131298391;
	public static final int ll_interests_skills = 2131298392;
	public static final int ll_label2 = 2131298393;
	public static final int ll_language;
	public static final int ll_like = 2131298395;
	public static final int ll_meetup_summary_options = 2131298396;
	public static final int ll_my_container = 2131298397;
	public static final int ll_my_post_full_layout = 2131298398;
	public static final int ll_my_post_text_layout = 2131298399;
	public static final int ll_new_badge = 2131298400;
	/**
	 * ll_new_member_nofication and ll_next_action get 2131298401 and 2131298402, between
	 * ll_new_badge (2131298400) and ll_no_message (2131298403).
	 */
	public static final int ll_new_member_nofication;
	public static final int ll_next_action;
	public static final int ll_no_message = 2131298403;
	public static final int ll_no_preview_image_layout = 2131298404;
	public static final int ll_num_following_pref = 2131298405;
	public static final int ll_offer_title_and_brand_name_container = 2131298406;
	public static final int ll_onboarding_loader = 2131298407;
	public static final int ll_ongoing = 2131298408;
	/**
	 * ll_ongoing_tag and ll_payment_history are assigned 2131298409 and 2131298410, between
	 * ll_ongoing (2131298408) and ll_points (2131298411).
	 */
	public static final int ll_ongoing_tag;
	public static final int ll_payment_history;
	public static final int ll_points = 2131298411;
	public static final int ll_post_action = 2131298412;
	public static final int ll_post_action2 = 2131298413;
	public static final int ll_post_anonymously = 2131298414;
	public static final int ll_post_image_container = 2131298415;
	public static final int ll_post_liker1 = 2131298416;
	public static final int ll_post_liker2 = 2131298417;
	public static final int ll_post_liker3 = 2131298418;
	public static final int ll_post_liker4 = 2131298419;


// View resource id constants.
    public static final int ll_post_liker5 = 2131298420;
    /**
     * Reading ll_post_on_feed from another class compiles to the literal 2131298421 because the
     * field is a constant variable, whereas a blank final such as ll_dob is read from this class
     * at run time.
     */
    public static final int ll_post_on_feed = 2131298421;
    public static final int ll_post_on_feed_title_container = 2131298422;
    public static final int ll_post_text = 2131298423;
    public static final int ll_posting_offensive_contentt = 2131298424;
    public static final int ll_privacy_settings = 2131298425;
    public static final int ll_profile_info_container = 2131298426;
    public static final int ll_promoting_hate = 2131298427;
    public static final int ll_receive_connection_request = 2131298428;
    public static final int ll_recycle_announcement = 2131298429;
    public static final int ll_reply_to_view = 2131298430;
    public static final int ll_reply_view = 2131298431;
    public static final int ll_reply_view_2 = 2131298432;
    public static final int ll_request_invite = 2131298433;
    public static final int ll_school_details = 2131298434;
    public static final int ll_search_layout = 2131298435;
    public static final int ll_selected_profile_type = 2131298436;
    public static final int ll_selected_profile_type_container = 2131298437;
    public static final int ll_share = 2131298438;
    public static final int ll_small_comment_cards_container = 2131298439;
    public static final int ll_something_else = 2131298440;
    public static final int ll_source_link = 2131298441;
    public static final int ll_spreading_false_news = 2131298442;
    public static final int ll_starts_in = 2131298443;
    public static final int ll_submit_news = 2131298444;
    public static final int ll_top_view = 2131298445;
    public static final int ll_type_admin = 2131298446;
    public static final int ll_type_alumni = 2131298447;
    public static final int ll_type_student = 2131298448;
    public static final int ll_user_activity_full_layout = 2131298449;
    public static final int ll_user_activity_on_post_background_layout = 2131298450;
    public static final int ll_user_activity_on_post_text_layout = 2131298451;
    public static final int ll_user_details_header = 2131298452;
    public static final int ll_user_summary_options = 2131298453;
    public static final int ll_verify_account = 2131298454;
    public static final int ll_verify_button = 2131298455;
    public static final int ll_viewPagerController = 2131298456;
    public static final int ll_workplace = 2131298457;
    public static final int load_latest = 2131298458;
    public static final int load_next = 2131298459;
    public static final int loader = 2131298460;
    public static final int loader_view = 2131298461;
    public static final int loading = 2131298462;
    public static final int loading_page = 2131298463;
    public static final int loading_page_live_tab = 2131298464;
    public static final int loading_view = 2131298465;
    public static final int local_updates_text = 2131298466;
    public static final int location = 2131298467;
    public static final int location_address = 2131298468;
    public static final int location_container = 2131298469;
    public static final int location_icon = 2131298470;
    public static final int location_indicator = 2131298471;
    public static final int location_layout = 2131298472;
    public static final int location_loader = 2131298473;
    public static final int location_section = 2131298474;
    public static final int location_selected = 2131298475;
    public static final int location_suggestion_container = 2131298476;
    public static final int location_suggestions = 2131298477;
    public static final int location_text = 2131298478;
    public static final int location_thumbnail = 2131298479;
    public static final int location_thumbnail_continer = 2131298480;
    public static final int location_time_container = 2131298481;
    public static final int location_tv = 2131298482;
    public static final int location_unselected = 2131298483;
    public static final int locations_info_view = 2131298484;
    public static final int locations_scroll_view = 2131298485;
    public static final int login_processing = 2131298486;
    public static final int login_screen = 2131298487;
    public static final int login_text = 2131298488;
    public static final int logo = 2131298489;
    public static final int logo_container = 2131298490;
    public static final int logo_ll = 2131298491;
    public static final int looking_to_meet = 2131298492;
    public static final int lottie_dot_animation = 2131298493;
    public static final int lottie_layer_name = 2131298494;
    public static final int lottieanimationview_prompt_loader = 2131298495;
    public static final int lottieanimationview_tick = 2131298496;
    public static final int lpv_live_View = 2131298497;
    public static final int lpv_main_live_View = 2131298498;
    public static final int ltor_preview_layout = 2131298499;
    public static final int lyt_header = 2131298500;
    public static final int lyt_invite = 2131298501;
    public static final int lyt_post_visibility_filter = 2131298502;
    public static final int main = 2131298503;
    public static final int main_action = 2131298504;
    public static final int main_action_container = 2131298505;
    public static final int main_container = 2131298506;
    public static final int main_icon_color = 2131298507;
    public static final int main_theme = 2131298508;
    public static final int make_admin = 2131298509;
    public static final int make_as_admin = 2131298510;
    public static final int manage_members = 2131298511;
    public static final int map_action = 2131298512;
    public static final int map_locate_me = 2131298513;
    public static final int map_marker = 2131298514;
    public static final int map_text = 2131298515;
    public static final int maps_fragment = 2131298516;
    public static final int mark_celebrity = 2131298517;
    public static final int masked = 2131298518;
    public static final int match_improved_toast = 2131298519;
    public static final int match_parent = 2131298520;
    public static final int match_popup_continue = 2131298521;
    public static final int match_popup_improved_matches = 2131298522;
    public static final int match_popup_see_all = 2131298523;
    public static final int match_topic = 2131298524;
    public static final int max_progress = 2131298525;
    public static final int max_request_text = 2131298526;
    public static final int mcp_result_desc_textview = 2131298527;
    public static final int mcp_result_source_textview = 2131298528;
    public static final int mcp_result_thumbnail_imageview = 2131298529;
    public static final int mcp_result_title_textview = 2131298530;
    public static final int mcp_result_video_icon_imageview = 2131298531;
    public static final int mcp_selected_result = 2131298532;
    public static final int mdtp_am_label = 2131298533;
    public static final int mdtp_ampm_layout = 2131298534;
    public static final int mdtp_animator = 2131298535;
    public static final int mdtp_cancel = 2131298536;
    public static final int mdtp_center_view = 2131298537;
    public static final int mdtp_date_picker_day = 2131298538;
    public static final int mdtp_date_picker_header = 2131298539;
    public static final int mdtp_date_picker_month = 2131298540;
    public static final int mdtp_date_picker_month_and_day = 2131298541;
    public static final int mdtp_date_picker_year = 2131298542;
    public static final int mdtp_day_picker_selected_date_layout = 2131298543;
    public static final int mdtp_done_background = 2131298544;
    public static final int mdtp_hour_space = 2131298545;
    public static final int mdtp_hours = 2131298546;
    public static final int mdtp_minutes = 2131298547;
    public static final int mdtp_minutes_space = 2131298548;
    public static final int mdtp_month_text_view = 2131298549;
    public static final int mdtp_next_month_arrow = 2131298550;
    public static final int mdtp_ok = 2131298551;
    public static final int mdtp_pager = 2131298552;
    public static final int mdtp_pm_label = 2131298553;
    public static final int mdtp_previous_month_arrow = 2131298554;
    public static final int mdtp_seconds = 2131298555;
    public static final int mdtp_seconds_space = 2131298556;
    public static final int mdtp_separator = 2131298557;
    public static final int mdtp_separator_seconds = 2131298558;
    public static final int mdtp_tabs = 2131298559;
    public static final int mdtp_time_display = 2131298560;
    public static final int mdtp_time_display_background = 2131298561;
    public static final int mdtp_time_picker = 2131298562;
    public static final int mdtp_time_picker_dialog = 2131298563;
    public static final int mdtp_time_picker_header = 2131298564;
    public static final int measage_layout1 = 2131298565;
    public static final int measage_layout2 = 2131298566;
    public static final int measage_layout3 = 2131298567;
    public static final int media_actions = 2131298568;
    public static final int media_buttons_container = 2131298569;
    public static final int media_container = 2131298570;
    public static final int media_controllers = 2131298571;
    public static final int media_image = 2131298572;
    public static final int media_text = 2131298573;
    public static final int media_viewer = 2131298574;
    public static final int meet_suggestion = 2131298575;
    public static final int meetupText = 2131298576;
    public static final int meetup_attendee_container = 2131298577;
    public static final int meetup_attending_row = 2131298578;
    public static final int meetup_beyond_5kms_button = 2131298579;
    public static final int meetup_card = 2131298580;
    public static final int meetup_description = 2131298581;
    public static final int meetup_details_location_icon = 2131298582;
    public static final int meetup_feed = 2131298583;
    public static final int meetup_feed_end_message = 2131298584;
    public static final int meetup_feed_end_message_vc_firm = 2131298585;
    public static final int meetup_feed_swipe_refresh_layout = 2131298586;
    public static final int meetup_frag_container = 2131298587;
    public static final int meetup_header_ll = 2131298588;
    public static final int meetup_image = 2131298589;
    public static final int meetup_image_view = 2131298590;
    public static final int meetup_items_list = 2131298591;
    public static final int meetup_loading_page = 2131298592;
    public static final int meetup_location = 2131298593;
    public static final int meetup_location_distance = 2131298594;
    public static final int meetup_manage = 2131298595;
    public static final int meetup_name = 2131298596;
    public static final int meetup_privacy = 2131298597;
    public static final int meetup_share = 2131298598;
    public static final int meetup_share_bg = 2131298599;
    public static final int meetup_textbox_view = 2131298600;
    public static final int mentionedittext_create_post = 2131298601;
    public static final int menu_action_comment = 2131298602;
    public static final int menu_action_delete_event = 2131298603;
    public static final int menu_action_edit = 2131298604;
    public static final int menu_action_edit_event = 2131298605;
    public static final int menu_action_message = 2131298606;
    public static final int menu_action_message_host = 2131298607;
    public static final int menu_action_mute_event = 2131298608;
    public static final int menu_action_report = 2131298609;
    public static final int menu_action_share = 2131298610;
    public static final int menu_action_share_event = 2131298611;
    public static final int menu_action_unmute_event = 2131298612;
    public static final int menu_action_view = 2131298613;
    public static final int menu_action_view_host_profile = 2131298614;
    public static final int menu_camera = 2131298615;
    public static final int menu_choose_photo = 2131298616;
    public static final int menu_copy_link = 2131298617;
    public static final int menu_done = 2131298618;
    public static final int menu_multi_select = 2131298619;
    public static final int menu_open_in_browser = 2131298620;
    public static final int menu_pick_from_theme = 2131298621;
    public static final int message = 2131298622;
    public static final int message1 = 2131298623;
    public static final int message2 = 2131298624;
    public static final int message3 = 2131298625;
    public static final int messageLayout = 2131298626;
    public static final int messageListView = 2131298627;
    public static final int message_card = 2131298628;
    public static final int message_icon = 2131298629;
    public static final int message_media = 2131298630;
    public static final int message_media_container = 2131298631;
    public static final int message_timestamp = 2131298632;
    public static final int message_view = 2131298633;
    public static final int messagesImageView = 2131298634;
    public static final int messagesTextView = 2131298635;
    public static final int messages_menu = 2131298636;
    public static final int messenger_send_button = 2131298637;
    public static final int meta_count_text = 2131298638;
    public static final int meta_header = 2131298639;
    public static final int middle = 2131298640;
    public static final int mini = 2131298641;
    public static final int moderate = 2131298642;
    public static final int moderation_reason = 2131298643;
    public static final int moderator_image = 2131298644;
    public static final int month_grid = 2131298645;
    public static final int month_navigation_bar = 2131298646;
    public static final int month_navigation_fragment_toggle = 2131298647;
    public static final int month_navigation_next = 2131298648;
    public static final int month_navigation_previous = 2131298649;
    public static final int month_title = 2131298650;
    public static final int more_meetups_popup = 2131298651;
    public static final int ms_Interest = 2131298652;
    public static final int ms_Profession = 2131298653;
    public static final int ms_profile_type = 2131298654;
    public static final int msgListView = 2131298655;
    public static final int msg_container = 2131298656;
    public static final int msg_description = 2131298657;
    public static final int msg_title = 2131298658;
    public static final int mtrl_calendar_day_selector_frame = 2131298659;
    public static final int mtrl_calendar_days_of_week = 2131298660;
    public static final int mtrl_calendar_frame = 2131298661;
    public static final int mtrl_calendar_main_pane = 2131298662;
    public static final int mtrl_calendar_months = 2131298663;
    public static final int mtrl_calendar_selection_frame = 2131298664;
    public static final int mtrl_calendar_text_input_frame = 2131298665;
    public static final int mtrl_calendar_year_selector_frame = 2131298666;
    public static final int mtrl_card_checked_layer_id = 2131298667;
    public static final int mtrl_child_content_container = 2131298668;
    public static final int mtrl_internal_children_alpha_tag = 2131298669;
    public static final int mtrl_motion_snapshot_view = 2131298670;
    public static final int mtrl_picker_fullscreen = 2131298671;
    public static final int mtrl_picker_header = 2131298672;
    public static final int mtrl_picker_header_selection_text = 2131298673;
    public static final int mtrl_picker_header_title_and_selection = 2131298674;
    public static final int mtrl_picker_header_toggle = 2131298675;
    public static final int mtrl_picker_text_input_date = 2131298676;
    public static final int mtrl_picker_text_input_range_end = 2131298677;
    public static final int mtrl_picker_text_input_range_start = 2131298678;
    public static final int mtrl_picker_title_text = 2131298679;
    public static final int multipleImageView = 2131298680;
    public static final int multiple_image_view = 2131298681;
    public static final int multiply = 2131298682;
    public static final int mute_group = 2131298683;
    public static final int my_feed = 2131298684;
    public static final int my_feed_fragement_tag = 2131298685;
    public static final int my_feed_swipe_refresh_layout = 2131298686;
    public static final int my_profile_receyler = 2131298687;
    public static final int name = 2131298688;
    public static final int name_section = 2131298689;
    public static final int name_tv = 2131298690;
    public static final int nav_bar_shadow_top = 2131298691;
    public static final int navigation_header_container = 2131298692;
    public static final int network_error_view = 2131298693;
    public static final int never = 2131298694;
    public static final int never_display = 2131298695;
    public static final int new_feed = 2131298696;
    public static final int new_notif_count = 2131298697;
    public static final int new_photos_count = 2131298698;
    public static final int new_post_count = 2131298699;
    public static final int new_user_count = 2131298700;
    public static final int news_category = 2131298701;
    public static final int news_comment_container = 2131298702;
    public static final int news_description = 2131298703;
    public static final int news_details_comment_footer = 2131298704;
    public static final int news_details_container = 2131298705;
    public static final int news_details_main_container = 2131298706;
    public static final int news_feed_activity_layout = 2131298707;
    public static final int news_image_container = 2131298708;
    public static final int news_label = 2131298709;
    public static final int news_like_action_container = 2131298710;
    public static final int news_like_and_share_container = 2131298711;
    public static final int news_like_container = 2131298712;
    public static final int news_location_container = 2131298713;
    public static final int news_post_description = 2131298714;
    public static final int news_posted_by_and_location_container = 2131298715;
    public static final int news_posted_by_container = 2131298716;
    public static final int news_posted_loaction = 2131298717;
    public static final int news_posted_time = 2131298718;
    public static final int news_tab_header_root_layout = 2131298719;
    public static final int news_three_dot_menu = 2131298720;
    public static final int news_timestamp = 2131298721;
    public static final int news_title = 2131298722;
    public static final int news_view_pager = 2131298723;
    public static final int news_views_container = 2131298724;
    public static final int news_whatsapp_share_container = 2131298725;
    public static final int next = 2131298726;
    public static final int next_action = 2131298727;
    public static final int next_action_container = 2131298728;
    public static final int next_icon = 2131298729;
    public static final int next_icon_container = 2131298730;
    public static final int next_image = 2131298731;
    public static final int next_loader = 2131298732;
    public static final int next_page_icon = 2131298733;
    public static final int next_page_label = 2131298734;
    public static final int next_post_image = 2131298735;
    public static final int next_post_title = 2131298736;
    public static final int noScroll = 2131298737;
    public static final int no_chats_graphic = 2131298738;
    public static final int no_chats_view = 2131298739;
    public static final int no_comments = 2131298740;
    public static final int no_comments_graphic = 2131298741;
    public static final int no_comments_view = 2131298742;
    public static final int no_data = 2131298743;
    public static final int no_data_graphic = 2131298744;
    public static final int no_data_view = 2131298745;
    public static final int no_events = 2131298746;
    public static final int no_feed = 2131298747;
    public static final int no_follower = 2131298748;
    public static final int no_followers = 2131298749;
    public static final int no_following = 2131298750;
    public static final int no_messages_view = 2131298751;
    public static final int no_notifications = 2131298752;
    public static final int no_offers_graphic = 2131298753;
    public static final int no_offers_view = 2131298754;
    public static final int no_places = 2131298755;
    public static final int no_polls = 2131298756;
    public static final int no_polls_textview = 2131298757;
    public static final int no_posts = 2131298758;
    public static final int no_results = 2131298759;
    public static final int no_results_view = 2131298760;
    public static final int no_saved_posts = 2131298761;
    public static final int none = 2131298762;
    public static final int normal = 2131298763;
    public static final int not_verified_icon = 2131298764;
    public static final int not_verified_text = 2131298765;
    public static final int not_wroking_checkbox = 2131298766;
    public static final int note_tv = 2131298767;
    public static final int notfication_icon = 2131298768;
    public static final int notif_complete_mcp_action = 2131298769;
    public static final int notif_complete_mcp_additional_msg = 2131298770;
    public static final int notif_complete_mcp_image = 2131298771;
    public static final int notif_complete_mcp_message = 2131298772;
    public static final int notif_complete_mcp_timestamp = 2131298773;
    public static final int notif_complete_mcp_title = 2131298774;
    public static final int notif_count_text = 2131298775;
    public static final int notif_prompt_close = 2131298776;
    public static final int notif_text = 2131298777;
    public static final int notification_action = 2131298778;
    public static final int notification_activity = 2131298779;
    public static final int notification_background = 2131298780;
    public static final int notification_background_layout = 2131298781;
    public static final int notification_count_ll = 2131298782;
    public static final int notification_count_text = 2131298783;
    public static final int notification_icon = 2131298784;
    public static final int notification_image = 2131298785;
    public static final int notification_layout = 2131298786;
    public static final int notification_layout_content = 2131298787;
    public static final int notification_listView = 2131298788;
    public static final int notification_main_column = 2131298789;
    public static final int notification_main_column_container = 2131298790;
    public static final int notification_message = 2131298791;
    public static final int notification_message_container = 2131298792;
    public static final int notification_prompt = 2131298793;
    public static final int notification_prompt_view = 2131298794;
    public static final int notification_ribbon_layout = 2131298795;
    public static final int notification_settings_section = 2131298796;
    public static final int notification_title = 2131298797;
    public static final int notification_ts = 2131298798;
    public static final int notification_user_picture = 2131298799;
    public static final int notificationsImageView = 2131298800;
    public static final int notificationsTextView = 2131298801;
    public static final int notifications_menu = 2131298802;
    public static final int notify_community = 2131298803;
    public static final int notify_expire = 2131298804;
    public static final int np__decrement = 2131298805;
    public static final int np__increment = 2131298806;
    public static final int np__numberpicker_input = 2131298807;
    public static final int num_likes = 2131298808;
    public static final int num_pending_request = 2131298809;
    public static final int num_users_selected_textview = 2131298810;
    public static final int off = 2131298811;
    public static final int offer_by_container = 2131298812;
    public static final int offer_desc = 2131298813;
    public static final int offer_header = 2131298814;
    public static final int offer_icon = 2131298815;
    public static final int offer_img = 2131298816;
    public static final int offer_msg = 2131298817;
    public static final int offer_status = 2131298818;
    public static final int offer_title = 2131298819;
    public static final int offer_type = 2131298820;
    public static final int offers_count = 2131298821;
    public static final int offers_recyclerview = 2131298822;
    public static final int offers_swipe_refresh_layout = 2131298823;
    public static final int offset_circular_image = 2131298824;
    public static final int ok = 2131298825;
    public static final int ok_button = 2131298826;
    public static final int ok_got_it = 2131298827;
    public static final int okay_gotit_header = 2131298828;
    public static final int okay_gotit_ok = 2131298829;
    public static final int okay_gotit_text = 2131298830;
    public static final int on = 2131298831;
    public static final int onTouch = 2131298832;
    public static final int onboarding_header = 2131298833;
    public static final int onboarding_polls_popup_see_all = 2131298834;
    public static final int one = 2131298835;
    public static final int online_icon = 2131298836;
    public static final int online_image = 2131298837;
    public static final int online_indicator = 2131298838;
    public static final int online_user_count = 2131298839;
    public static final int online_user_pic = 2131298840;
    public static final int online_users_queue = 2131298841;
    public static final int online_users_top_bar = 2131298842;
    public static final int op_action = 2131298843;
    public static final int op_info = 2131298844;
    public static final int op_online_icon = 2131298845;
    public static final int open_gallery_icon = 2131298846;
    public static final int open_graph = 2131298847;
    public static final int opinion_count_view = 2131298848;
    public static final int opinion_layout = 2131298849;
    public static final int opinion_progressbar = 2131298850;
    public static final int opinion_radio_normal = 2131298851;
    public static final int opinion_radio_selected = 2131298852;
    public static final int opinion_textview = 2131298853;
    public static final int opinions = 2131298854;
    public static final int opinions_layout = 2131298855;
    public static final int optionCount = 2131298856;
    public static final int option_block = 2131298857;
    public static final int option_delete = 2131298858;
    public static final int option_delete_view = 2131298859;
    public static final int option_mute_view = 2131298860;
    public static final int option_unfriend_view = 2131298861;
    public static final int options_recycler = 2131298862;
    public static final int or_text = 2131298863;
    public static final int otp_anim_1 = 2131298864;
    public static final int otp_anim_2 = 2131298865;
    public static final int otp_anim_3 = 2131298866;
    public static final int otp_anim_4 = 2131298867;
    public static final int otp_header_text = 2131298868;
    public static final int otp_screen = 2131298869;
    public static final int otp_view = 2131298870;
    public static final int outline = 2131298871;
    public static final int oval = 2131298872;
    public static final int owl_wall_background_image = 2131298873;
    public static final int p_college_unlock_details_message = 2131298874;
    public static final int p_college_unlock_popup_invite_friends = 2131298875;

// Resource id constants for popup, page, people, post and similar views.

    public static final int p_college_unlock_popup_message = 2131298876;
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
public static final int p_w_l = 2131298895;
public static final int packed = 2131298896;
public static final int page = 2131298897;
public static final int page_icon = 2131298898;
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
/**
 * payment_loader and pb_DoneProgress receive 2131298916 and 2131298917 in the static initializer,
 * between payment_due_card (2131298915) and pb_UploadProgress (2131298918).
 */
public static final int payment_loader;
public static final int pb_DoneProgress;
public static final int pb_UploadProgress = 2131298918;
public static final int pb_submit = 2131298919;
public static final int peekHeight = 2131298920;
public static final int pending_count_text = 2131298921;
public static final int pending_requst_container = 2131298922;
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
public static final int percantage_match = 2131298948;
public static final int percent = 2131298949;
public static final int percentage_match = 2131298950;
public static final int personalize_text = 2131298951;
public static final int phone_number_frag = 2131298952;
public static final int phone_text = 2131298953;
public static final int phonenumber_screen = 2131298954;
public static final int photo = 2131298955;
public static final int photoPager = 2131298956;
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
/**
 * ping_text is assigned 2131298973, between pin (2131298972) and pink_circle (2131298974).
 */
public static final int ping_text;
public static final int pink_circle = 2131298974;
public static final int pinned_post = 2131298975;
public static final int pl_announcement_image = 2131298976;
public static final int place_icon = 2131298977;
public static final int place_name = 2131298978;
public static final int places_list = 2131298979;
public static final int places_nearby_count = 2131298980;
/**
 * play_icon gets 2131298981, between places_nearby_count (2131298980) and player_countainer
 * (2131298982).
 */
public static final int play_icon;
public static final int player_countainer = 2131298982;
public static final int player_view = 2131298983;
/**
 * pmvw_PostMediaViewer becomes 2131298984, between player_view (2131298983) and
 * poll_background_image (2131298985).
 */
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
public static final int postCommentFooterLayout = 2131298999;
public static final int postCommentFooterLayout2 = 2131299000;
public static final int postCommentsListView = 2131299001;
public static final int post_char_limit = 2131299002;
public static final int post_content = 2131299003;
public static final int post_count_countainer = 2131299004;
public static final int post_custom_image = 2131299005;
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
public static final int poster_image_container = 2131299026;
public static final int posts_count = 2131299027;
public static final int posts_stats_label = 2131299028;
public static final int powered_by_container = 2131299029;
public static final int powered_by_iv = 2131299030;
/**
 * powered_by_tv is set to 2131299031, between powered_by_iv (2131299030) and ppl_who_love
 * (2131299032).
 */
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
/**
 * privacy_settings_section receives 2131299050, between price_container (2131299049) and
 * profile_details_ll (2131299051).
 */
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
public static final int progressBar = 2131299065;
public static final int progressBar13 = 2131299066;
public static final int progressBar14 = 2131299067;
public static final int progressBar2 = 2131299068;
public static final int progressBar4 = 2131299069;
public static final int progressBar5 = 2131299070;
public static final int progressBar6 = 2131299071;
/**
 * progress_bar is assigned 2131299072, between progressBar6 (2131299071) and
 * progress_bar_approve_loader (2131299073); progressBar and progress_bar are different fields.
 */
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
public static final int pv_1 = 2131299098;
public static final int pv_2 = 2131299099;
public static final int pv_3 = 2131299100;
public static final int pv_4 = 2131299101;
/**
 * pvcv_All, pvcv_Custom and pvcv_OnlyMe get 2131299102, 2131299103 and 2131299104, between pv_4
 * (2131299101) and question (2131299105).
 */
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
public static final int recyclerView = 2131299126;
public static final int recyclerView_checkin_events_list = 2131299127;
public static final int recycler_countryDialog = 2131299128;
public static final int recycler_ll = 2131299129;
public static final int recycler_view = 2131299130;
public static final int recycler_view_preference_list = 2131299131;
public static final int recyclerview_community_members = 2131299132;
public static final int recyclerview_group_members = 2131299133;
public static final int recyclerview_groups = 2131299134;
public static final int recylerview_complaint = 2131299135;
public static final int recylerview_stories = 2131299136;
public static final int redemmed_offers = 2131299137;
/**
 * referral_code_edittext and referral_code_submit_button receive 2131299138 and 2131299139,
 * between redemmed_offers (2131299137) and referral_container (2131299140).
 */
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
/**
 * request_info_text becomes 2131299169, between request_count (2131299168) and request_invite
 * (2131299170).
 */
public static final int request_info_text;
public static final int request_invite = 2131299170;
public static final int request_invite_desc = 2131299171;
/**
 * requests is assigned 2131299172, between request_invite_desc (2131299171) and requests_count
 * (2131299173).
 */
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
/**
 * Lower-case right is 2131299184; upper-case RIGHT is 0x7f09003C (2131296316).
 */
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
/**
 * rv_CreatePostInterests, rv_MeetingRoomList and rv_PaymentHistory get 2131299216, 2131299217 and
 * 2131299218, between rtol_preview_layout (2131299215) and rv_announcements (2131299219).
 */
public static final int rv_CreatePostInterests;
public static final int rv_MeetingRoomList;
public static final int rv_PaymentHistory;
public static final int rv_announcements = 2131299219;
/**
 * rv_bookings receives 2131299220, between rv_announcements (2131299219) and rv_citizen_news
 * (2131299221).
 */
public static final int rv_bookings;
public static final int rv_citizen_news = 2131299221;
public static final int rv_comments = 2131299222;
/**
 * rv_feed is set to 2131299223, between rv_comments (2131299222) and rv_gifs (2131299224).
 */
public static final int rv_feed;
public static final int rv_gifs = 2131299224;
public static final int rv_media = 2131299225;
public static final int rv_tv_program_feed_list = 2131299226;
public static final int rv_user_photos_listview = 2131299227;
public static final int rv_your_stories = 2131299228;
/**
 * s_Gender and s_PostToFeed become 2131299229 and 2131299230, between rv_your_stories (2131299228)
 * and s_post_anonymously (2131299231).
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
/**
 * sc_NotificationFilterScrollView gets 2131299238, between save_post (2131299237) and scale
 * (2131299239).
 */
public static final int sc_NotificationFilterScrollView;
public static final int scale = 2131299239;
public static final int school_name = 2131299240;
public static final int school_name_loader = 2131299241;
public static final int school_name_suggestion_container = 2131299242;
public static final int school_name_suggestions = 2131299243;
public static final int school_year = 2131299244;
public static final int school_year_suggestion_container = 2131299245;
public static final int screen = 2131299246;
public static final int screen_dot_0 = 2131299247;
public static final int screen_dot_1 = 2131299248;
public static final int screen_dot_2 = 2131299249;
public static final int screen_dot_3 = 2131299250;
public static final int scroll = 2131299251;
public static final int scrollIndicatorDown = 2131299252;
public static final int scrollIndicatorUp = 2131299253;
public static final int scrollView = 2131299254;
public static final int scrollView2 = 2131299255;
/**
 * scroll_container and scroll_view receive 2131299256 and 2131299257, between scrollView2
 * (2131299255) and scrollable (2131299258).
 */
public static final int scroll_container;
public static final int scroll_view;
public static final int scrollable = 2131299258;
public static final int scrollable_tab_layout = 2131299259;
public static final int scrollview = 2131299260;
public static final int scrollview_filter_pane_interests = 2131299261;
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
/**
 * search_container is assigned 2131299273, between search_college_text (2131299272) and
 * search_edit_box (2131299274).
 */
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
/**
 * section_header and section_title get 2131299299 and 2131299300, between secondary_invite_message
 * (2131299298) and see_all (2131299301).
 */
public static final int section_header;
public static final int section_title;
public static final int see_all = 2131299301;
public static final int see_more_button = 2131299302;
public static final int seekBar1 = 2131299303;
public static final int select_dialog_listview = 2131299304;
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
/**
 * selected_request_count becomes 2131299315, between selected_place (2131299314) and
 * selected_result (2131299316).
 */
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
public static final int shadow_top_1 = 2131299341;

// Identifiers of view resources.
  public static final int share_container = 2131299342;

  public static final int share_icon = 2131299343;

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

  public static final int shortcut = 2131299357;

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

  /**
   * sign_out is set to 2131299371, between sign_in_phonenumber (2131299370) and similar
   * (2131299372).
   */
  public static final int sign_out;

  public static final int similar = 2131299372;

  public static final int single_event_card = 2131299373;

  public static final int skills_info = 2131299374;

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

  /**
   * source_link receives 2131299390, between snapMargins (2131299389) and source_logo
   * (2131299391).
   */
  public static final int source_link;

  public static final int source_logo = 2131299391;

  public static final int spacer = 2131299392;

  public static final int spherical_view = 2131299393;

  /**
   * spinner and the three spinner_ fields after it get 2131299394 through 2131299397 in order,
   * between spherical_view (2131299393) and splash_app_icon (2131299398).
   */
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

  /**
   * srl_layout is assigned 2131299410, between src_over (2131299409) and standard (2131299411).
   */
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

  /**
   * swipe_refresh_layout becomes 2131299460, between swipe_down (2131299459) and
   * swipe_refresh_layout_blacklist (2131299461).
   */
  public static final int swipe_refresh_layout;

  public static final int swipe_refresh_layout_blacklist = 2131299461;

  public static final int switch_is_emergency = 2131299462;

  /**
   * switch_receive_connection_request gets 2131299463, between switch_is_emergency (2131299462)
   * and system_message (2131299464).
   */
  public static final int switch_receive_connection_request;

  public static final int system_message = 2131299464;

  public static final int system_msg_title = 2131299465;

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

  /**
   * tab_layout_news is set to 2131299476, between tab_layout_live (2131299475) and tab_meetup
   * (2131299477).
   */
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

  public static final int text = 2131299501;

  public static final int text2 = 2131299502;

  public static final int textEnd = 2131299503;

  public static final int textSpacerNoButtons = 2131299504;

  public static final int textSpacerNoTitle = 2131299505;

  public static final int textStart = 2131299506;

  /**
   * As with imageView, the numbered textView fields follow text order: textView1 is 2131299508,
   * textView10 is 2131299509 and textView2 is 2131299519.
   */
  public static final int textView = 2131299507;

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

  public static final int textView33 = 2131299533;

  public static final int textView34 = 2131299534;

  public static final int textView35 = 2131299535;

  public static final int textView36 = 2131299536;

  public static final int textView37 = 2131299537;

  public static final int textView4 = 2131299538;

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

  public static final int textViewTitle = 2131299559;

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

  public static final int textview_active_bonus_credits = 2131299592;

  public static final int textview_active_user_credits = 2131299593;

  public static final int textview_activity_postdetail_like = 2131299594;

  public static final int textview_add_preference = 2131299595;

  public static final int textview_add_title = 2131299596;

  /**
   * textview_age receives 2131299597, between textview_add_title (2131299596) and
   * textview_annoying (2131299598).
   */
  public static final int textview_age;

  public static final int textview_annoying = 2131299598;

  /**
   * textview_apartment_details is assigned 2131299599, between textview_annoying (2131299598) and
   * textview_autosuggest_location (2131299600).
   */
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

  /**
   * textview_description and textview_description_count get 2131299631 and 2131299632, between
   * textview_daily_login_credits (2131299630) and textview_dob (2131299633).
   */
  public static final int textview_description;

  public static final int textview_description_count;

  public static final int textview_dob = 2131299633;

  public static final int textview_doing_unauthorized_sales = 2131299634;

  public static final int textview_edit_apartment_details = 2131299635;

  /**
   * textview_edit_area, textview_edit_college and textview_edit_college_branch become 2131299636,
   * 2131299637 and 2131299638, between textview_edit_apartment_details (2131299635) and
   * textview_edit_community_icon (2131299639).
   */
  public static final int textview_edit_area;

  public static final int textview_edit_college;

  public static final int textview_edit_college_branch;

  public static final int textview_edit_community_icon = 2131299639;

  /**
   * textview_edit_hometown, textview_edit_school_details and textview_edit_workplace receive
   * 2131299640, 2131299641 and 2131299642, between textview_edit_community_icon (2131299639) and
   * textview_editmcp_desc_char_count (2131299643).
   */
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

  /**
   * textview_feed_post_preview_source is set to 2131299667, between textview_feed_post_location
   * (2131299666) and textview_feed_post_reason (2131299668).
   */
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

  /**
   * textview_gender gets 2131299678, between textview_filter_pane_select_all (2131299677) and
   * textview_fenroza_credits_info (2131299679).
   */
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

  public static final int textview_issue1 = 2131299699;

  public static final int textview_issue2 = 2131299700;

  public static final int textview_join_button = 2131299701;

  public static final int textview_join_meetup_credits = 2131299702;

  /**
   * textview_language is assigned 2131299703, between textview_join_meetup_credits (2131299702)
   * and textview_like (2131299704).
   */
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

  /**
   * textview_num_user_count receives 2131299739, between textview_num_followers (2131299738) and
   * textview_offer_brand_name (2131299740).
   */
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

  public static final int textview_reach_out_to_us = 2131299786;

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
     * textview_set_dob and textview_set_gender get 2131299802 and 2131299804, each filling a
     * one-value gap around textview_set_email_title at 2131299803.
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
     * textview_title_count becomes 2131299824, between textview_title2 (2131299823) and
     * textview_title_where_you_from (2131299825).
     */
    public static final int textview_title_count;
    public static final int textview_title_where_you_from = 2131299825;
    public static final int textview_top_glynkers_card = 2131299826;
    public static final int textview_total_credits = 2131299827;
    public static final int textview_unlocked = 2131299828;
    public static final int textview_update_time = 2131299829;
    /**
     * textview_user_area, textview_user_college and textview_user_college_branch are given
     * 2131299830, 2131299831 and 2131299832, between textview_update_time (2131299829) and
     * textview_user_collge_branch (2131299833).
     */
    public static final int textview_user_area;
    public static final int textview_user_college;
    public static final int textview_user_college_branch;
    /**
     * textview_user_collge_branch is a separate initialized constant, 2131299833, one above
     * textview_user_college_branch's static value 2131299832; the two names differ by one letter
     * and select different views.
     */
    public static final int textview_user_collge_branch = 2131299833;
    public static final int textview_user_discoverble_setting_message = 2131299834;
    /**
     * textview_user_discoverble_setting_suggest_improve_action and textview_user_hometown get
     * 2131299835 and 2131299836, between textview_user_discoverble_setting_message (2131299834)
     * and textview_user_prfile_common_interests_count (2131299837).
     */
    public static final int textview_user_discoverble_setting_suggest_improve_action;
    public static final int textview_user_hometown;
    public static final int textview_user_prfile_common_interests_count = 2131299837;
    public static final int textview_user_profile_interest_match_header_text = 2131299838;
    /**
     * textview_user_school and textview_user_workplace receive 2131299839 and 2131299840, between
     * textview_user_profile_interest_match_header_text (2131299838) and textview_validation_msg
     * (2131299841).
     */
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
     * tfl_BookCta and tfl_DoneButton become 2131299852 and 2131299853, between tfl_AddButton
     * (2131299851) and tfl_HeaderBackground (2131299854).
     */
    public static final int tfl_BookCta;
    public static final int tfl_DoneButton;
    public static final int tfl_HeaderBackground = 2131299854;
    public static final int tfl_PayDue = 2131299855;
    /**
     * tfl_PostButton is assigned 2131299856, between tfl_PayDue (2131299855) and tfl_submit_button
     * (2131299857).
     */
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
     * three_dot_menu gets 2131299868, between themeimageview_group_identifier (2131299867) and
     * three_dot_menu_dot (2131299869).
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
     * title is set to 2131299892, between timestamp_text2 (2131299891) and titleDividerNoCustom
     * (2131299893).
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
     * tiv_BackButton receives 2131299902; tiv_LeftArrow and tiv_RightArrow further down get
     * 2131299904 and 2131299905, around tiv_CalenderIcon at 2131299903.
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
     * The eight ttv_Clear fields from ttv_ClearBuilding to ttv_ClearWorkplace are assigned
     * 2131299954 through 2131299961 in declaration order, between ttv_AddSkill (2131299953) and
     * ttv_Credits (2131299962).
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
     * ttv_Date, ttv_Header and ttv_MyBooking get 2131299963, 2131299964 and 2131299966, each
     * filling a gap left by ttv_Credits (2131299962) and ttv_InvoiceNo (2131299965).
     */
    public static final int ttv_Date;
    public static final int ttv_Header;
    public static final int ttv_InvoiceNo = 2131299965;
    public static final int ttv_MyBooking;
    public static final int ttv_TextColor = 2131299967;
    /**
     * ttv_clear_profile_type and ttv_cta receive 2131299968 and 2131299970, each one below its
     * next initialized neighbour, ttv_continue (2131299969) and ttv_description (2131299971).
     */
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
     * The nine tv_ fields from tv_AppIconMsg to tv_Confirm are assigned 2131299983 through
     * 2131299991 in order, between tv_Amount_label (2131299982) and tv_ConfirmMessaging
     * (2131299992).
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
     * tv_GotIt is 2131300000, the first value past 2131299999, which tv_DurationText receives in
     * the static initializer.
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
    /**
     * tv_file_name becomes 2131300067, between tv_error_message (2131300066) and
     * tv_flagged_content (2131300068).
     */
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
    /**
     * tv_message is assigned 2131300091, between tv_member_info (2131300090) and
     * tv_msg_sender_name (2131300092).
     */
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
    /**
     * tv_profile_type gets 2131300129, between tv_privacy (2131300128) and tv_program_description
     * (2131300130).
     */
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
     * tv_time is set to 2131300162, between tv_terms_conditions (2131300161) and tv_tinted_spinner
     * (2131300163).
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
     * txt_empty_slots receives 2131300190 and txt_header_privacy_settings gets 2131300192, with
     * txt_header_app_settings_section at 2131300191 between them.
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
    /**
     * Lower-case unknown is 2131300205, while upper-case UNKNOWN is 0x7f090051 (2131296337).
     */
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
     * The seven blank user_account_ fields get 2131300226 through 2131300233 in declaration order,
     * skipping 2131300230, which user_account_facebook_icon already holds as an initialized
     * constant.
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
    public static final int user_info_container = 2131300244;


// View identifier constants; the ones without an initializer are assigned in the static block.
	public static final int user_message_action = 2131300245;
	public static final int user_name = 2131300246;
	public static final int user_name_and_tag_container = 2131300247;
	public static final int user_name_container = 2131300248;
	public static final int user_name_tv = 2131300249;
	public static final int user_online_status_indicator = 2131300250;
	public static final int user_percentage_match = 2131300251;
	public static final int user_percentage_match_action = 2131300252;
	public static final int user_percentage_match_topic = 2131300253;
	public static final int user_pic = 2131300254;
	public static final int user_picture = 2131300255;
	public static final int user_picture_container = 2131300256;
	public static final int user_place_tv = 2131300257;
	public static final int user_post_layout = 2131300258;
	public static final int user_post_link_preview = 2131300259;
	public static final int user_post_link_preview_image = 2131300260;
	public static final int user_post_link_preview_is_video = 2131300261;
	public static final int user_post_link_preview_source = 2131300262;
	public static final int user_post_link_preview_title = 2131300263;
	public static final int user_profile = 2131300264;
	public static final int user_profile_circular_img_vw = 2131300265;
	public static final int user_profile_empty_posts = 2131300266;
	public static final int user_profile_pic = 2131300267;
	public static final int user_profile_picture = 2131300268;
	public static final int user_status = 2131300269;
	public static final int user_status_character_limit = 2131300270;
	public static final int user_status_container = 2131300271;
	public static final int user_status_edit_text = 2131300272;
	public static final int user_status_update_button = 2131300273;
	public static final int user_tag = 2131300274;
	public static final int user_typing_image = 2131300275;
	public static final int user_work_desigantion_tv = 2131300276;
	public static final int user_work_info = 2131300277;
	public static final int username = 2131300278;
	public static final int v_Divider = 2131300279;
	/**
	 * v_background receives 2131300280, between v_Divider (2131300279) and v_card_background
	 * (2131300281).
	 */
	public static final int v_background;
	public static final int v_card_background = 2131300281;
	public static final int validation_msg = 2131300282;
	/**
	 * value is assigned 2131300283, between validation_msg (2131300282) and vector (2131300284).
	 */
	public static final int value;
	public static final int vector = 2131300284;
	public static final int verified_icon = 2131300285;
	public static final int verify_cta_message = 2131300286;
	public static final int verify_email_edit_text = 2131300287;
	public static final int verify_now = 2131300288;
	public static final int vertical = 2131300289;
	public static final int vicinity = 2131300290;
	public static final int video_button = 2131300291;
	public static final int video_player = 2131300292;
	/**
	 * video_upload_button becomes 2131300293, between video_player (2131300292) and video_view
	 * (2131300294).
	 */
	public static final int video_upload_button;
	public static final int video_view = 2131300294;
	public static final int video_view_api_impl_stub = 2131300295;
	public static final int view = 2131300296;
	public static final int view2 = 2131300297;
	/**
	 * view_about_fenroza gets 2131300298; view_privacy_policy and view_terms_of_use further down
	 * get 2131300310 and 2131300313, each in a one-value gap among their initialized neighbours.
	 */
	public static final int view_about_fenroza;
	public static final int view_all_saved_stories = 2131300299;
	public static final int view_alpha = 2131300300;
	public static final int view_blacklist = 2131300301;
	public static final int view_bottom_divider = 2131300302;
	public static final int view_cta_click_handler = 2131300303;
	public static final int view_details = 2131300304;
	public static final int view_improve_network_backdrop = 2131300305;
	public static final int view_latest_button = 2131300306;
	public static final int view_offset_helper = 2131300307;
	public static final int view_pager = 2131300308;
	public static final int view_pager_live_tab = 2131300309;
	public static final int view_privacy_policy;
	public static final int view_profile = 2131300311;
	public static final int view_status = 2131300312;
	public static final int view_terms_of_use;
	public static final int view_top_divider = 2131300314;
	public static final int viewpager = 2131300315;
	public static final int viewpager_multiple_images = 2131300316;
	public static final int viewpager_step_list = 2131300317;
	public static final int viewpump_layout_res = 2131300318;
	public static final int viewpump_tag_id = 2131300319;
	public static final int visibility = 2131300320;
	public static final int visible = 2131300321;
	/**
	 * visible_to_container is set to 2131300322, between visible (2131300321) and visible_to_title
	 * (2131300323).
	 */
	public static final int visible_to_container;
	public static final int visible_to_title = 2131300323;
	public static final int volume_bar = 2131300324;
	public static final int vote_progress = 2131300325;
	public static final int vote_select_option = 2131300326;
	public static final int votes_text = 2131300327;
	/**
	 * vp_ImageThumbnail receives 2131300328, between votes_text (2131300327) and
	 * vp_user_activity_view_pager (2131300329).
	 */
	public static final int vp_ImageThumbnail;
	public static final int vp_user_activity_view_pager = 2131300329;
	public static final int wave = 2131300330;
	public static final int webView = 2131300331;
	public static final int webview_description = 2131300332;
	public static final int welcome_fenroza = 2131300333;
	public static final int welcome_msg_1 = 2131300334;
	public static final int welcome_msg_2 = 2131300335;
	public static final int welcome_msg_3 = 2131300336;
	public static final int what_header = 2131300337;
	public static final int what_s_new = 2131300338;
	public static final int whatsap_icon = 2131300339;
	public static final int whatsap_share = 2131300340;
	public static final int whatsapp_invite_text = 2131300341;
	public static final int whatsapp_share = 2131300342;
	public static final int when_playing = 2131300343;
	public static final int who_can_join_container = 2131300344;
	public static final int whor_are = 2131300345;
	public static final int wide = 2131300346;
	/**
	 * widget_card_view is assigned 2131300347, between whor_are/wide (2131300346) and
	 * widgets_webview (2131300348).
	 */
	public static final int widget_card_view;
	public static final int widgets_webview = 2131300348;
	public static final int withText = 2131300349;
	public static final int withinBounds = 2131300350;
	public static final int work_function_loader = 2131300351;
	public static final int work_function_suggestion_container = 2131300352;
	public static final int work_function_suggestions = 2131300353;
	public static final int work_location_loader = 2131300354;
	public static final int work_location_suggestion_container = 2131300355;
	public static final int work_location_suggestions = 2131300356;
	public static final int work_plase_ll = 2131300357;
	public static final int workplace_discover_filter = 2131300358;
	public static final int workplace_name_loader = 2131300359;
	public static final int workplace_name_suggestion_container = 2131300360;
	public static final int workplace_name_suggestions = 2131300361;
	public static final int wrap = 2131300362;
	public static final int wrap_content = 2131300363;
	public static final int year = 2131300364;
	public static final int yellow_bar = 2131300365;
	public static final int yellow_bar_cta = 2131300366;
	public static final int yellow_bar_text = 2131300367;
	public static final int yellow_dot_indicator = 2131300368;
	public static final int yesterday = 2131300369;
	public static final int zero_corner_chip = 2131300370;
	public static final int zipper = 2131300371;
	/**
	 * zoom holds the highest value, 2131300372, which is 2131296256 + 4116, or 0x7f091014. That is
	 * still below Integer.MAX_VALUE (2147483647), so every value in this class is a positive int.
	 */
	public static final int zoom = 2131300372;

	static {
		// These assignments run once, when the class is initialized, and each blank final must be
		// assigned exactly once here or compilation fails. Their order does not matter, because no
		// assignment reads another field. Code that needs one of these values as a switch label or
		// annotation argument cannot use the field. Changing a number here takes effect in callers
		// without recompiling them, while changing an initialized constant above requires callers
		// to be recompiled.
		account_setting_action = 2131296381;
		action_discoverable_to_everyone = 2131296398;
		action_discoverable_to_gender = 2131296399;
		activity_notifications = 2131296443;
		actv_Building = 2131296513;
		actv_CityPlace = 2131296514;
		actv_CollegePlace = 2131296515;
		actv_HometownPlace = 2131296516;
		actv_SchoolPlace = 2131296517;
		actv_WorkplacePlace = 2131296518;
		add_skills_layout = 2131296529;
		app_settings = 2131296559;
		cardview = 2131296719;
		cfet_SearchSkill = 2131296734;
		circle_dot_everyone = 2131296775;
		circle_dot_gender = 2131296776;
		container_autostart_setting = 2131296903;
		copy_right_tv = 2131296924;
		count_view = 2131296928;
		delete_doc_container = 2131296988;
		document_container = 2131297025;
		document_upload_button = 2131297026;
		dont_know_what_to_name = 2131297032;
		dont_know_what_to_name_1 = 2131297033;
		edit_my_interests = 2131297070;
		edittext_group_title = 2131297087;
		eet_NotifyCommunityText = 2131297103;
		email_notifications = 2131297113;
		empty_card = 2131297128;
		et_answer = 2131297161;
		event_date_and_time = 2131297187;
		event_info_line1 = 2131297212;
		event_info_line2 = 2131297213;
		event_main_action = 2131297221;
		event_main_action_container = 2131297222;
		event_meetup_attending_row = 2131297223;
		event_meetup_details_location_icon = 2131297224;
		event_meetup_location = 2131297225;
		event_meetup_location_distance = 2131297226;
		event_title = 2131297238;
		feedback_action_1 = 2131297371;
		feedback_action_2 = 2131297372;
		feedback_action_3 = 2131297373;
		feedback_action_4 = 2131297374;
		fl_Background = 2131297397;
		fl_answer_container = 2131297400;
		fl_done_button = 2131297403;
		fl_profile_type = 2131297405;
		frame_layout_blocks = 2131297507;
		frame_layout_schools = 2131297509;
		gif_upload_button = 2131297543;
		// glv_Loader gets 2131297545, which sits between glide_custom_view_target_tag (2131297544)
		// and fenroza_intro (2131297546) in declaration order.
		glv_Loader = 2131297545;
		fenroza_loader = 2131297548;
		fenroza_loader_phonenumber_submit = 2131297551;
		group_visibility_all = 2131297581;
		group_visibility_custom = 2131297582;
		group_visibility_invite_only = 2131297583;
		header_1 = 2131297597;
		header_2 = 2131297598;
		header_back_button = 2131297604;
		header_notification = 2131297624;
		header_privacy = 2131297627;
		header_submit_text = 2131297633;
		header_text = 2131297634;
		hfl_SkillsContainer = 2131297644;
		host_image = 2131297672;
		host_name = 2131297674;
		hsv_PeopleToMeetList = 2131297675;
		hsv_TagsList = 2131297676;
		image_counter = 2131297742;
		image_upload_button = 2131297748;
		imageview_upload_group_image = 2131297878;
		imgview = 2131297891;
		indicator_enable_autostart = 2131297912;
		info_1 = 2131297915;
		info_2 = 2131297916;
		iv_ImageView = 2131297971;
		iv_LinkPreviewCancel = 2131297974;
		iv_LinkPreviewCancel_2 = 2131297975;
		iv_appIcon = 2131297981;
		iv_auto_play_status = 2131297983;
		iv_doc_media = 2131298006;
		iv_removeImage = 2131298047;
		iv_video_icon = 2131298066;
		keyboard_switch_action = 2131298080;
		layout_footer_banner = 2131298101;
		linearlayout_date_container = 2131298199;
		linearlayout_people_discovery_settings = 2131298245;
		linearlayout_settings_container = 2131298270;
		ll_AddSkills = 2131298311;
		ll_AmenitiesView = 2131298312;
		ll_AudienceCountContainer = 2131298313;
		ll_ConfirmView = 2131298314;
		ll_ConfirmedLayout = 2131298315;
		ll_CustomNotifContainer = 2131298319;
		ll_LinkPreviewTitleContainer = 2131298321;
		ll_MeetingRoomTimeFrameContainer = 2131298322;
		ll_MyInterestLayout = 2131298323;
		ll_OverScrollUserCountView = 2131298326;
		ll_PostToFeedTitleContainer = 2131298328;
		ll_SelectedCity = 2131298331;
		ll_SelectedInterest = 2131298337;
		ll_SelectedProfession = 2131298339;
		ll_SelectedSkill = 2131298343;
		ll_TagsLayout = 2131298347;
		ll_TagsTitleContiner = 2131298348;
		ll_addShortcut = 2131298353;
		ll_apartment_details = 2131298355;
		ll_college = 2131298361;
		ll_college_branch = 2131298362;
		ll_container = 2131298371;
		ll_current_location = 2131298374;
		ll_dob = 2131298376;
		ll_gender = 2131298384;
		ll_hometown = 2131298389;
		ll_host_details = 2131298390;
		ll_language = 2131298394;
		ll_new_member_nofication = 2131298401;
		ll_next_action = 2131298402;
		ll_ongoing_tag = 2131298409;
		ll_payment_history = 2131298410;
		payment_loader = 2131298916;
		pb_DoneProgress = 2131298917;
		ping_text = 2131298973;
		play_icon = 2131298981;
		pmvw_PostMediaViewer = 2131298984;
		powered_by_tv = 2131299031;
		privacy_settings_section = 2131299050;
		progress_bar = 2131299072;
		pvcv_All = 2131299102;
		pvcv_Custom = 2131299103;
		pvcv_OnlyMe = 2131299104;
		referral_code_edittext = 2131299138;
		referral_code_submit_button = 2131299139;
		request_info_text = 2131299169;
		requests = 2131299172;
		rv_CreatePostInterests = 2131299216;
		rv_MeetingRoomList = 2131299217;
		rv_PaymentHistory = 2131299218;
		rv_bookings = 2131299220;
		rv_feed = 2131299223;
		s_Gender = 2131299229;
		s_PostToFeed = 2131299230;
		sc_NotificationFilterScrollView = 2131299238;
		scroll_container = 2131299256;
		scroll_view = 2131299257;
		search_container = 2131299273;
		section_header = 2131299299;
		section_title = 2131299300;
		selected_request_count = 2131299315;
		sign_out = 2131299371;
		source_link = 2131299390;
		spinner = 2131299394;
		spinner_blocks = 2131299395;
		spinner_district = 2131299396;
		spinner_schools = 2131299397;
		srl_layout = 2131299410;
		// swipe_refresh_layout is given 2131299460, one below swipe_refresh_layout_blacklist's
		// declared 2131299461, so the two names refer to different views.
		swipe_refresh_layout = 2131299460;
		switch_receive_connection_request = 2131299463;
		tab_layout_news = 2131299476;
		textview_age = 2131299597;
		textview_apartment_details = 2131299599;
		textview_description = 2131299631;
		textview_description_count = 2131299632;
		textview_edit_area = 2131299636;
		textview_edit_college = 2131299637;
		textview_edit_college_branch = 2131299638;
		textview_edit_hometown = 2131299640;
		textview_edit_school_details = 2131299641;
		textview_edit_workplace = 2131299642;
		textview_feed_post_preview_source = 2131299667;
		textview_gender = 2131299678;
		textview_language = 2131299703;
		textview_num_user_count = 2131299739;
		textview_set_dob = 2131299802;
		textview_set_gender = 2131299804;
		textview_title_count = 2131299824;
		textview_user_area = 2131299830;
		textview_user_college = 2131299831;
		textview_user_college_branch = 2131299832;
		textview_user_discoverble_setting_suggest_improve_action = 2131299835;
		textview_user_hometown = 2131299836;
		textview_user_school = 2131299839;
		textview_user_workplace = 2131299840;
		tfl_BookCta = 2131299852;
		tfl_DoneButton = 2131299853;
		tfl_PostButton = 2131299856;
		three_dot_menu = 2131299868;
		// title is assigned 2131299892 here, the same slot traced at its declaration between
		// timestamp_text2 and titleDividerNoCustom.
		title = 2131299892;
		tiv_BackButton = 2131299902;
		tiv_LeftArrow = 2131299904;
		tiv_RightArrow = 2131299905;
		ttv_ClearBuilding = 2131299954;
		ttv_ClearCity = 2131299955;
		ttv_ClearCollege = 2131299956;
		ttv_ClearHometown = 2131299957;
		ttv_ClearInterest = 2131299958;
		ttv_ClearProfession = 2131299959;
		ttv_ClearSchool = 2131299960;
		ttv_ClearWorkplace = 2131299961;
		ttv_Date = 2131299963;
		ttv_Header = 2131299964;
		ttv_MyBooking = 2131299966;
		ttv_clear_profile_type = 2131299968;
		ttv_cta = 2131299970;
		tv_AppIconMsg = 2131299983;
		tv_AppIconTitle = 2131299984;
		tv_AudienceCount = 2131299985;
		tv_AudienceCountScrollView = 2131299986;
		tv_BuildingTitle = 2131299987;
		tv_Cancel = 2131299988;
		tv_CharLeftCounter = 2131299989;
		tv_Close = 2131299990;
		tv_Confirm = 2131299991;
		tv_DescCharCount = 2131299994;
		tv_DurationText = 2131299999;
		tv_HistoryDesc = 2131300001;
		tv_HistoryTitle = 2131300002;
		tv_InterestTitle = 2131300008;
		tv_ItemText = 2131300010;
		tv_LinkPreviewTitle = 2131300011;
		tv_MeetingRoomName = 2131300012;
		tv_No = 2131300014;
		tv_PostDescription = 2131300015;
		tv_PostSubText = 2131300017;
		tv_RoomName = 2131300020;
		tv_RoomName1 = 2131300021;
		tv_SeatCount = 2131300022;
		tv_Time = 2131300026;
		tv_Title = 2131300027;
		tv_Yes = 2131300028;
		tv_file_name = 2131300067;
		tv_header_slots = 2131300077;
		tv_message = 2131300091;
		tv_profile_type = 2131300129;
		tv_question = 2131300135;
		tv_skip = 2131300146;
		tv_sub_text_connection_request = 2131300153;
		tv_time = 2131300162;
		txt_empty_slots = 2131300190;
		txt_header_privacy_settings = 2131300192;
		user_account_delete = 2131300226;
		user_account_email = 2131300227;
		user_account_email_notification = 2131300228;
		user_account_facebook = 2131300229;
		user_account_group_notification = 2131300231;
		user_account_new_member_notification = 2131300232;
		user_account_push_notification = 2131300233;
		v_background = 2131300280;
		value = 2131300283;
		video_upload_button = 2131300293;
		view_about_fenroza = 2131300298;
		view_privacy_policy = 2131300310;
		view_terms_of_use = 2131300313;
		visible_to_container = 2131300322;
		vp_ImageThumbnail = 2131300328;
		// The last assignment gives widget_card_view 2131300347; after it the class is fully
		// initialized and every blank final holds its value.
		widget_card_view = 2131300347;
	}
}
