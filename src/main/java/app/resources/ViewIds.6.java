package app.resources;

// View resource id constants.
public final class ViewIds {
    /**
     * Every field here is a public static final int with a literal value, so it is a compile-time
     * constant. javac copies the number into each class that reads it, so a changed value reaches
     * those classes only after they are recompiled.
     */
    public static final int ll_post_liker5 = 2131298420;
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
    /**
     * ll_reply_view and ll_reply_view_2 are separate constants, 2131298431 and 2131298432. A
     * lookup by one never returns the view registered under the other.
     */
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
    /**
     * The upper-case P in this name does not move it out of place. The names are first compared at
     * "ll_v", and 'i' comes after the 'e' of ll_verify_button.
     */
    public static final int ll_viewPagerController = 2131298456;
    public static final int ll_workplace = 2131298457;
    /**
     * The ll_ names end here. load_latest sorts after them because at the second character 'o'
     * (111) is above 'l' (108).
     */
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
    /**
     * A bare name sorts before the longer names that extend it, so main (2131298503) comes before
     * main_action (2131298504) and the other main_ entries.
     */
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
    /**
     * These three names differ only in their trailing digit. They hold three distinct consecutive
     * ids, 2131298565 to 2131298567.
     */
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
    /**
     * meetupText comes before meetup_attendee_container because 'T' (84) is below '_' (95) at the
     * seventh character.
     */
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
    /**
     * message, message1, message2 and message3 each hold their own id. The digit suffix gives each
     * its own id (2131298622 to 2131298625), not an offset from message.
     */
    public static final int message = 2131298622;
    public static final int message1 = 2131298623;
    public static final int message2 = 2131298624;
    public static final int message3 = 2131298625;
    /**
     * messageLayout and messageListView sort ahead of message_card because their upper-case L is
     * below '_'.
     */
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
    /**
     * ms_Interest and ms_Profession come before ms_profile_type. Their capital letters are
     * compared as 73 and 80 against the lower-case 'p' (112).
     */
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
    /**
     * multipleImageView (2131298680) and multiple_image_view (2131298681) are two different ids.
     * Code that finds a view through one name does not find a view registered under the other.
     */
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
    /**
     * noScroll sits ahead of the no_ names because 'S' (83) is below '_' (95).
     */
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
    /**
     * no_follower (2131298748) and no_followers (2131298749) are distinct constants one id apart.
     * Using either in place of the other refers to a different view.
     */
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
    /**
     * The double underscore is part of these three names. Any reference has to spell it exactly,
     * or the code does not compile.
     */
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
    /**
     * onTouch comes before onboarding_header because 'T' (84) is below 'b' (98).
     */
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
    /**
     * optionCount comes before option_block because 'C' (67) is below '_' (95).
     */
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
    /**
     * This last value, 2131298875, is the largest in the class and still 16184772 below
     * Integer.MAX_VALUE (2147483647). Every constant here is therefore positive and fits an int
     * without overflow, so a check such as id > 0 holds for all of them.
     */
    public static final int p_college_unlock_popup_invite_friends = 2131298875;
}
