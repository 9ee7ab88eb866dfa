package app.resources;

// This file is an excerpt of a larger class of view resource IDs. It shows one section of those
// constants. Some constants appear here without a value, because their values are set in other
// parts of the class.
public final class ViewIds {
  /**
   * Every assigned value here is an int compile-time constant, so javac copies the number into
   * each class that reads it. After changing a value, recompile those readers too, or they keep
   * the old number.
   */
  public static final int empty_meetup_cardview=2131297134;

  /**
   * Each assigned value is exactly one above the field declared before it. Here 2131297135 follows
   * empty_meetup_cardview's 2131297134.
   */
  public static final int empty_message_tv=2131297135;

  /**
   * The field name is used exactly as spelled. Java identifiers must match exactly, so respelling
   * it breaks every reference.
   */
  public static final int empty_messsage_feed=2131297136;

  public static final int empty_msg_text=2131297137;

  public static final int empty_msg_title=2131297138;

  public static final int empty_notification=2131297139;

  public static final int empty_space=2131297140;

  public static final int empty_text_media_layout=2131297141;

  public static final int enable_location_button=2131297142;

  public static final int enable_location_layout=2131297143;

  /**
   * Short names like end, fade, fill and gone are ordinary fields in this class. They are distinct
   * from any same-named constants in other classes because each use goes through ViewIds.
   */
  public static final int end=2131297144;

  public static final int end_bg_view=2131297145;

  public static final int end_date_container=2131297146;

  public static final int end_message=2131297147;

  public static final int end_padder=2131297148;

  public static final int end_time_container=2131297149;

  public static final int ends_in_container=2131297150;

  public static final int ends_in_text=2131297151;

  public static final int ends_timer=2131297152;

  /**
   * enterAlways and enterAlwaysCollapsed differ only by suffix. Both sit in the same consecutive
   * run, 2131297153 then 2131297154.
   */
  public static final int enterAlways=2131297153;

  public static final int enterAlwaysCollapsed=2131297154;

  public static final int enter_cta=2131297155;

  public static final int entry_question=2131297156;

  public static final int entry_question_image=2131297157;

  public static final int error_icon=2131297158;

  public static final int error_msg_description=2131297159;

  public static final int error_msg_title=2131297160;

  /**
   * et_answer has no initializer, so it is a blank static final. It must be assigned exactly once
   * in a static initializer of this class, or compilation fails. It is not a compile-time
   * constant, so it cannot be a switch case label, and reads fetch it at run time instead of
   * inlining it. The run skips one step here: error_msg_title is 2131297160 and et_headline is
   * 2131297162.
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
   * This is a blank static final with the same rules as et_answer. event_date is 2131297186 and
   * event_date_time_layout is 2131297188, so the run again skips one step around it.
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

  /**
   * The trailing underscore is part of the identifier, so event_detail_type_ and a name without it
   * would be different fields.
   */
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
   * event_info_line1 and event_info_line2 are both blank finals. The gap spans two steps, from
   * event_info at 2131297211 to event_interest at 2131297214.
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
   * Six consecutive blank finals start here, through event_meetup_location_distance. The numbers
   * jump from event_location_icon at 2131297220 to event_meta_detail_footer at 2131297227, six
   * steps skipped.
   */
  public static final int event_main_action;

  public static final int event_main_action_container;

  public static final int event_meetup_attending_row;

  public static final int event_meetup_details_location_icon;

  public static final int event_meetup_location;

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
   * This is a blank final. Because it is not a compile-time constant, code that tests it must use
   * if/else rather than a switch case.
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

  /**
   * The mixed case in exo_whatsApp is significant, since Java identifiers are case-sensitive.
   */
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

  /**
   * The value follows the run like any other field. Its name carries no meaning to the compiler.
   */
  public static final int extra_footer_height_hack=2131297326;

  /**
   * fab_AddAnnouncement and fab_AddGallaryPic keep their capitals and spelling. References must
   * match exactly.
   */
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
   * feedback_action_1 through feedback_action_4 are four blank finals in a row. feedback is
   * 2131297370 and fen_discover is 2131297375, four steps skipped.
   */
  public static final int feedback_action_1;

  public static final int feedback_action_2;

  public static final int feedback_action_3;

  public static final int feedback_action_4;

  public static final int fen_discover=2131297375;

  public static final int fen_fb_friends=2131297376;

  public static final int ff_badges=2131297377;

  public static final int file_title=2131297378;

  /**
   * fill, fill_horizontal, fill_parent and fill_vertical are four separate fields with consecutive
   * values, 2131297379 to 2131297382.
   */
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
   * fl_Background, fl_answer_container, fl_done_button and fl_profile_type below are blank finals
   * mixed among assigned ones. Each needs its own single assignment in a static initializer.
   */
  public static final int fl_Background;

  public static final int fl_CreatePostBar=2131297398;

  public static final int fl_FragmentContainer=2131297399;

  public static final int fl_answer_container;

  public static final int fl_community_type_suggestion_container=2131297401;

  public static final int fl_createPostButton=2131297402;

  public static final int fl_done_button;

  public static final int fl_my_post_media_frame=2131297404;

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

  /**
   * frameLayout and frameLayout2 are distinct from the framelayout_ fields further down because
   * case differs. Their values 2131297504 and 2131297505 are consecutive.
   */
  public static final int frameLayout=2131297504;

  public static final int frameLayout2=2131297505;

  public static final int frame_container=2131297506;

  /**
   * frame_layout_blocks and frame_layout_schools are blank finals on either side of
   * frame_layout_districts, which holds 2131297508.
   */
  public static final int frame_layout_blocks;

  public static final int frame_layout_districts=2131297508;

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

  /**
   * The spelling psot is part of the identifier and must be matched as written.
   */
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
   * This is a blank final. get_code_text through gif run 2131297539 to 2131297542, and
   * glide_custom_view_target_tag resumes at 2131297544.
   */
  public static final int gif_upload_button;

  public static final int glide_custom_view_target_tag=2131297544;

  /**
   * glv_Loader, fenroza_loader and fenroza_loader_phonenumber_submit are blank finals among assigned
   * neighbours. None of them can serve as a switch case label.
   */
  public static final int glv_Loader;

  public static final int fenroza_intro=2131297546;

  public static final int fenroza_intro_user_picture_bgr=2131297547;

  public static final int fenroza_loader;

  public static final int fenroza_loader_get_started=2131297549;

  public static final int fenroza_loader_otp_submit=2131297550;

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

  /**
   * gradient_bottom_bar, at 2131297567, is the largest value shown. It is below Integer.MAX_VALUE
   * (2147483647) by 16186513, so a plain int literal holds it without an L suffix. Java does not
   * reject two fields sharing one value, but two equal values used as case labels in one switch do
   * not compile. Keep any new number unused.
   */
  public static final int gradient_bottom_bar=2131297567;
}
