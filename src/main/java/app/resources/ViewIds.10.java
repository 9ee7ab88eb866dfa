package app.resources;

// View identifier constants; the ones without an initializer are assigned in the static block.
public final class ViewIds
{
	/**
	 * Each field without an initializer is a blank final, so it is not a compile-time constant. It
	 * cannot be a switch case label, and every read goes through this class at run time. The first
	 * such read initializes the class and runs the whole static block.
	 */
	public static final int account_setting_action;
	public static final int action_discoverable_to_everyone;
	public static final int action_discoverable_to_gender;
	public static final int activity_notifications;
	public static final int actv_Building;
	public static final int actv_CityPlace;
	public static final int actv_CollegePlace;
	public static final int actv_HometownPlace;
	public static final int actv_SchoolPlace;
	public static final int actv_WorkplacePlace;
	public static final int add_skills_layout;
	public static final int app_settings;
	public static final int cardview;
	public static final int cfet_SearchSkill;
	public static final int circle_dot_everyone;
	public static final int circle_dot_gender;
	public static final int container_autostart_setting;
	public static final int copy_right_tv;
	public static final int count_view;
	public static final int delete_doc_container;
	public static final int document_container;
	public static final int document_upload_button;
	public static final int dont_know_what_to_name;
	public static final int dont_know_what_to_name_1;
	public static final int edit_my_interests;
	public static final int edittext_group_title;
	public static final int eet_NotifyCommunityText;
	public static final int email_notifications;
	public static final int empty_card;
	public static final int et_answer;
	public static final int event_date_and_time;
	public static final int event_info_line1;
	public static final int event_info_line2;
	public static final int event_main_action;
	public static final int event_main_action_container;
	public static final int event_meetup_attending_row;
	public static final int event_meetup_details_location_icon;
	public static final int event_meetup_location;
	public static final int event_meetup_location_distance;
	public static final int event_title;
	public static final int feedback_action_1;
	public static final int feedback_action_2;
	public static final int feedback_action_3;
	public static final int feedback_action_4;
	public static final int fl_Background;
	public static final int fl_answer_container;
	public static final int fl_done_button;
	public static final int fl_profile_type;
	public static final int frame_layout_blocks;
	public static final int frame_layout_schools;
	public static final int gif_upload_button;
	public static final int glv_Loader;
	public static final int fenroza_loader;
	public static final int fenroza_loader_phonenumber_submit;
	public static final int group_visibility_all;
	public static final int group_visibility_custom;
	public static final int group_visibility_invite_only;
	public static final int header_1;
	public static final int header_2;
	public static final int header_back_button;
	public static final int header_notification;
	public static final int header_privacy;
	public static final int header_submit_text;
	public static final int header_text;
	public static final int hfl_SkillsContainer;
	public static final int host_image;
	public static final int host_name;
	public static final int hsv_PeopleToMeetList;
	public static final int hsv_TagsList;
	public static final int image_counter;
	public static final int image_upload_button;
	public static final int imageview_upload_group_image;
	public static final int imgview;
	public static final int indicator_enable_autostart;
	public static final int info_1;
	public static final int info_2;
	public static final int iv_ImageView;
	public static final int iv_LinkPreviewCancel;
	public static final int iv_LinkPreviewCancel_2;
	public static final int iv_appIcon;
	public static final int iv_auto_play_status;
	public static final int iv_doc_media;
	public static final int iv_removeImage;
	public static final int iv_video_icon;
	public static final int keyboard_switch_action;
	public static final int layout_footer_banner;
	public static final int linearlayout_date_container;
	public static final int linearlayout_people_discovery_settings;
	public static final int linearlayout_settings_container;
	public static final int ll_AddSkills;
	public static final int ll_AmenitiesView;
	public static final int ll_AudienceCountContainer;
	public static final int ll_ConfirmView;
	public static final int ll_ConfirmedLayout;
	public static final int ll_CustomNotifContainer;
	public static final int ll_LinkPreviewTitleContainer;
	public static final int ll_MeetingRoomTimeFrameContainer;
	public static final int ll_MyInterestLayout;
	public static final int ll_OverScrollUserCountView;
	public static final int ll_PostToFeedTitleContainer;
	public static final int ll_SelectedCity;
	public static final int ll_SelectedInterest;
	public static final int ll_SelectedProfession;
	public static final int ll_SelectedSkill;
	public static final int ll_TagsLayout;
	public static final int ll_TagsTitleContiner;
	public static final int ll_addShortcut;
	public static final int ll_apartment_details;
	public static final int ll_college;
	public static final int ll_college_branch;
	public static final int ll_container;
	public static final int ll_current_location;
	public static final int ll_dob;
	public static final int ll_gender;
	public static final int ll_hometown;
	public static final int ll_host_details;
	public static final int ll_language;
	public static final int ll_new_member_nofication;
	public static final int ll_next_action;
	public static final int ll_ongoing_tag;
	public static final int ll_payment_history;
	public static final int ll_privacy_settings;
	public static final int ll_receive_connection_request;
	public static final int ll_school_details;
	public static final int ll_selected_profile_type;
	public static final int ll_workplace;
	public static final int loading_page;
	public static final int lottieanimationview_tick;
	public static final int media_buttons_container;
	public static final int media_container;
	public static final int media_controllers;
	public static final int ms_Interest;
	public static final int ms_Profession;
	public static final int ms_profile_type;
	public static final int news_view_pager;
	public static final int requests;
	/**
	 * Fields with a literal initializer are compile-time constants. Other classes copy their
	 * values when they are compiled, so changing a number here only reaches code that is
	 * recompiled. They can be used as switch case labels, and reading one does not initialize this
	 * class.
	 */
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
	 * Fills the gap between v_Divider at 2131300279 and v_card_background at 2131300281. The
	 * static block gives it 2131300280, so this value must not be reused by a neighbour.
	 */
	public static final int v_background;
	public static final int v_card_background = 2131300281;
	public static final int validation_msg = 2131300282;
	/**
	 * Assigned 2131300283 in the static block, between validation_msg at 2131300282 and vector at
	 * 2131300284.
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
	 * Assigned 2131300293 in the static block, between video_player at 2131300292 and video_view
	 * at 2131300294.
	 */
	public static final int video_upload_button;
	public static final int video_view = 2131300294;
	public static final int video_view_api_impl_stub = 2131300295;
	public static final int view = 2131300296;
	public static final int view2 = 2131300297;
	/**
	 * Assigned 2131300298 in the static block, between view2 at 2131300297 and
	 * view_all_saved_stories at 2131300299.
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
	/**
	 * Assigned 2131300310 in the static block, between view_pager_live_tab at 2131300309 and
	 * view_profile at 2131300311.
	 */
	public static final int view_privacy_policy;
	public static final int view_profile = 2131300311;
	public static final int view_status = 2131300312;
	/**
	 * Assigned 2131300313 in the static block, between view_status at 2131300312 and
	 * view_top_divider at 2131300314.
	 */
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
	 * Assigned 2131300322 in the static block, between visible at 2131300321 and visible_to_title
	 * at 2131300323.
	 */
	public static final int visible_to_container;
	public static final int visible_to_title = 2131300323;
	public static final int volume_bar = 2131300324;
	public static final int vote_progress = 2131300325;
	public static final int vote_select_option = 2131300326;
	public static final int votes_text = 2131300327;
	/**
	 * Assigned 2131300328 in the static block, between votes_text at 2131300327 and
	 * vp_user_activity_view_pager at 2131300329.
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
	 * Assigned 2131300347 in the static block, between wide at 2131300346 and widgets_webview at
	 * 2131300348.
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
	public static final int zoom = 2131300372;

	static {
		// Every blank final must be assigned here exactly once. A second assignment, or a declared
		// blank final left unassigned, stops the class from compiling. Until this block finishes,
		// a read of one of these fields from a class-initialization cycle sees 0 rather than its
		// id.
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
		// These two names differ only by the suffix, so their values are adjacent (2131297032 and
		// 2131297033). Each id still has to be distinct from every other id in this class.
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
		// Numbered suffixes map to consecutive values, 2131297371 through 2131297374 for actions 1
		// to 4. Code that computes one id from another by offset depends on that run staying
		// unbroken.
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
		// The _2 variant is the next value after the unsuffixed one (2131297974, 2131297975). Both
		// must stay distinct, because lookups compare the plain int.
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
		ll_privacy_settings = 2131298425;
		ll_receive_connection_request = 2131298428;
		ll_school_details = 2131298434;
		ll_selected_profile_type = 2131298436;
		ll_workplace = 2131298457;
		loading_page = 2131298463;
		lottieanimationview_tick = 2131298496;
		media_buttons_container = 2131298569;
		media_container = 2131298570;
		media_controllers = 2131298571;
		ms_Interest = 2131298652;
		ms_Profession = 2131298653;
		ms_profile_type = 2131298654;
		news_view_pager = 2131298723;
		no_comments_graphic = 2131298741;
		notification_settings_section = 2131298796;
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
		// This is assigned here and also declared blank above, so it must not gain an initializer
		// in its declaration. Doing both would be a second assignment to a final field.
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
		// From here on, the assignments fill the gaps in the consecutive range of the literal
		// constants. Each value equals the predecessor's id plus one, for example v_Divider
		// 2131300279 + 1 = 2131300280.
		v_background = 2131300280;
		value = 2131300283;
		video_upload_button = 2131300293;
		view_about_fenroza = 2131300298;
		view_privacy_policy = 2131300310;
		view_terms_of_use = 2131300313;
		visible_to_container = 2131300322;
		vp_ImageThumbnail = 2131300328;
		// This is the last gap in the consecutive range: wide 2131300346 + 1 = 2131300347. No
		// later blank final needs a value above 2131300372.
		widget_card_view = 2131300347;
	}
}
