package app.resources;

// View identifier constants.
public final class ViewIds {

    /**
     * Each value is one more than the value of the name listed before it, starting from 2131297568
     * here. That keeps every value unique, so no two names can pick out the same view. The
     * initialized fields are compile-time constants, so Java copies their values into the classes
     * that use them. If a value changes, or a name is inserted and shifts all later values, those
     * classes must be recompiled along with this one.
     */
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
    public static final int group_visibility_all;
    public static final int group_visibility_custom;
    public static final int group_visibility_invite_only;
    /**
     * 2131297584 is 2131297580 plus 4. That is one step for each of the three names listed between
     * group_title_empty and groups, so the count of names and the count of values stay in step.
     */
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
    /**
     * headerIndicator comes after header and before header_1 because names are ordered by
     * character code. A name that is a prefix of another comes first, and uppercase 'I' (73) sorts
     * below '_' (95). Following the same ordering when adding a name keeps the values ascending.
     */
    public static final int headerIndicator = 2131297594;
    public static final int headerTextView = 2131297595;
    public static final int headerTitle = 2131297596;
    public static final int header_1;
    public static final int header_2;
    public static final int header_about = 2131297599;
    public static final int header_account = 2131297600;
    public static final int header_action = 2131297601;
    public static final int header_action_container = 2131297602;
    public static final int header_action_lable = 2131297603;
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
    public static final int header_notification;
    public static final int header_num_unread_notifications = 2131297625;
    public static final int header_num_unseen_preference = 2131297626;
    public static final int header_privacy;
    public static final int header_profile_details = 2131297628;
    public static final int header_search = 2131297629;
    public static final int header_send_feedback = 2131297630;
    public static final int header_submit_button = 2131297631;
    public static final int header_submit_image = 2131297632;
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
    /**
     * home comes before homeAsUp for the same prefix rule, and both come before home_button
     * because 'A' (65) sorts below '_' (95).
     */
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
    public static final int host_image;
    public static final int host_info = 2131297673;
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
     * Numeric suffixes sort as text, not as numbers. So imageView10 through imageView19 are listed
     * before imageView2, and imageView2 (2131297697) is exactly one above imageView19
     * (2131297696).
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
    /**
     * Suffixes missing from the sequence, such as 13 and 24, take up no value: imageView25
     * (2131297702) follows imageView23 (2131297701) directly. The number in one of these names
     * therefore says nothing about its value.
     */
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
    /**
     * The imageView_ names come after imageView99 because '_' (95) sorts above '9' (57).
     */
    public static final int imageView_announcement_category = 2131297734;
    public static final int imageView_arrow = 2131297735;
    public static final int imageView_back = 2131297736;
    public static final int imageView_back_button = 2131297737;
    public static final int imageView_nav_bar_shadow = 2131297738;
    /**
     * image_background comes after every imageView name because 'V' (86) sorts below '_' (95).
     */
    public static final int image_background = 2131297739;
    public static final int image_caption = 2131297740;
    public static final int image_container = 2131297741;
    public static final int image_counter;
    public static final int image_flag = 2131297743;
    public static final int image_gradient = 2131297744;
    public static final int image_group_icon = 2131297745;
    public static final int image_ll = 2131297746;
    public static final int image_loader_progress_bar = 2131297747;
    public static final int image_upload_button;
    public static final int image_view = 2131297749;
    public static final int image_view1 = 2131297750;
    public static final int image_view2 = 2131297751;
    public static final int image_view3 = 2131297752;
    public static final int image_view4 = 2131297753;
    public static final int image_view_empty = 2131297754;
    public static final int image_view_full_view_icon = 2131297755;
    public static final int images_slider = 2131297756;
    /**
     * The imageview_ names come after images_slider because 's' (115) sorts below 'v' (118).
     * imageview and imageView differ only in case, yet they are separate names with values far
     * apart. Always look a constant up by its exact spelling.
     */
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
    public static final int imageview_upload_group_image;
    public static final int imageview_upload_image = 2131297879;
    public static final int imageview_view_pager = 2131297880;
    public static final int imageview_whom_to_meet_icon = 2131297881;
    public static final int imageview_write_comment_userpic = 2131297882;
    /**
     * The img_ names come after all image and imageview names because 'a' (97) sorts below 'g'
     * (103).
     */
    public static final int img_card_view = 2131297883;
    public static final int img_clear_query = 2131297884;
    public static final int img_dismiss = 2131297885;
    public static final int img_interest_image = 2131297886;
    public static final int img_selected_card = 2131297887;
    public static final int img_vw_contact_bg = 2131297888;
    public static final int img_vw_contact_icon = 2131297889;
    public static final int img_vw_location_bg = 2131297890;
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
    public static final int indicator_enable_autostart;
    public static final int indicator_friend_limit = 2131297913;
    public static final int info = 2131297914;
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
    /**
     * ivGroup comes before iv_DropDownIndicator because 'G' (71) sorts below '_' (95). Within the
     * iv_ names, uppercase starts such as iv_DropDownIndicator and iv_StrengthIcon all come before
     * lowercase ones such as iv_activity_icon_frame, because every uppercase letter sorts below
     * 'a' (97).
     */
    public static final int ivGroup = 2131297969;
    public static final int iv_DropDownIndicator = 2131297970;
    public static final int iv_ImageView;
    public static final int iv_InterestIcon = 2131297972;
    public static final int iv_InterestImage = 2131297973;
    public static final int iv_LinkPreviewCancel;
    public static final int iv_LinkPreviewCancel_2;
    public static final int iv_StrengthIcon = 2131297976;
    public static final int iv_activity_icon_frame = 2131297977;
    public static final int iv_ad_image = 2131297978;
    public static final int iv_add_user = 2131297979;
    public static final int iv_alert = 2131297980;
    public static final int iv_appIcon;
    /**
     * iv_app_icon and iv_appIcon, listed just above it, are distinct names that differ only in
     * case and underscores. iv_appIcon comes first because 'I' (73) sorts below '_' (95).
     */
    public static final int iv_app_icon = 2131297982;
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
    public static final int iv_doc_media;
    public static final int iv_dot = 2131298007;
    public static final int iv_drag_indicator = 2131298008;
    public static final int iv_edit_info = 2131298009;
    public static final int iv_edit_news = 2131298010;
    public static final int iv_end_of_feed_graphic = 2131298011;
    public static final int iv_expand = 2131298012;
    public static final int iv_footer_logged_in_user_image = 2131298013;
    /**
     * iv_forward, the last entry, is 2131298014. That is 446 above the first value (2131298014 −
     * 2131297568 = 446), which matches 447 names at one step each. It is 16185633 below
     * Integer.MAX_VALUE (2147483647), so every value here is a positive int.
     */
    public static final int iv_forward = 2131298014;
}
