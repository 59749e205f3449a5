package com.caltemex.opentune;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int fragment_fast_out_extra_slow_in = 2130771968;
  }

  public static final class animator {
    private animator() {}

    public static int fragment_close_enter = 2130837504;

    public static int fragment_close_exit = 2130837505;

    public static int fragment_fade_enter = 2130837506;

    public static int fragment_fade_exit = 2130837507;

    public static int fragment_open_enter = 2130837508;

    public static int fragment_open_exit = 2130837509;
  }

  public static final class array {
    private array() {}

    public static int exo_controls_playback_speeds = 2130903040;
  }

  public static final class attr {
    private attr() {}

    public static int action = 2130968576;

    public static int activityAction = 2130968577;

    public static int activityName = 2130968578;

    public static int ad_marker_color = 2130968579;

    public static int ad_marker_width = 2130968580;

    public static int alpha = 2130968581;

    public static int alwaysExpand = 2130968582;

    public static int animationBackgroundColor = 2130968583;

    public static int animation_enabled = 2130968584;

    public static int argType = 2130968585;

    public static int artwork_display_mode = 2130968586;

    public static int auto_show = 2130968587;

    public static int backgroundTint = 2130968588;

    public static int bar_gravity = 2130968589;

    public static int bar_height = 2130968590;

    public static int buffered_color = 2130968591;

    public static int clearTop = 2130968592;

    public static int controller_layout_id = 2130968593;

    public static int data = 2130968594;

    public static int dataPattern = 2130968595;

    public static int default_artwork = 2130968596;

    public static int destination = 2130968597;

    public static int dragRangeMaxRatio = 2130968598;

    public static int dragRangeMinRatio = 2130968599;

    public static int embeddingDividerColor = 2130968600;

    public static int embeddingDividerType = 2130968601;

    public static int embeddingDividerWidthDp = 2130968602;

    public static int enterAnim = 2130968603;

    public static int exitAnim = 2130968604;

    public static int fastScrollEnabled = 2130968605;

    public static int fastScrollHorizontalThumbDrawable = 2130968606;

    public static int fastScrollHorizontalTrackDrawable = 2130968607;

    public static int fastScrollVerticalThumbDrawable = 2130968608;

    public static int fastScrollVerticalTrackDrawable = 2130968609;

    public static int fastforward_icon = 2130968610;

    public static int finishPrimaryWithPlaceholder = 2130968611;

    public static int finishPrimaryWithSecondary = 2130968612;

    public static int finishSecondaryWithPrimary = 2130968613;

    public static int font = 2130968614;

    public static int fontProviderAuthority = 2130968615;

    public static int fontProviderCerts = 2130968616;

    public static int fontProviderFallbackQuery = 2130968617;

    public static int fontProviderFetchStrategy = 2130968618;

    public static int fontProviderFetchTimeout = 2130968619;

    public static int fontProviderPackage = 2130968620;

    public static int fontProviderQuery = 2130968621;

    public static int fontProviderSystemFontFamily = 2130968622;

    public static int fontStyle = 2130968623;

    public static int fontVariationSettings = 2130968624;

    public static int fontWeight = 2130968625;

    public static int fullscreen_enter_icon = 2130968626;

    public static int fullscreen_exit_icon = 2130968627;

    public static int graph = 2130968628;

    public static int hide_during_ads = 2130968629;

    public static int hide_on_touch = 2130968630;

    public static int image_display_mode = 2130968631;

    public static int isDraggingToFullscreenAllowed = 2130968632;

    public static int keep_content_on_player_reset = 2130968633;

    public static int lStar = 2130968634;

    public static int launchSingleTop = 2130968635;

    public static int layoutManager = 2130968636;

    public static int mimeType = 2130968637;

    public static int navGraph = 2130968638;

    public static int nestedScrollViewStyle = 2130968639;

    public static int next_icon = 2130968640;

    public static int nullable = 2130968641;

    public static int pause_icon = 2130968642;

    public static int placeholderActivityName = 2130968643;

    public static int play_icon = 2130968644;

    public static int played_ad_marker_color = 2130968645;

    public static int played_color = 2130968646;

    public static int player_layout_id = 2130968647;

    public static int popEnterAnim = 2130968648;

    public static int popExitAnim = 2130968649;

    public static int popUpTo = 2130968650;

    public static int popUpToInclusive = 2130968651;

    public static int popUpToSaveState = 2130968652;

    public static int previous_icon = 2130968653;

    public static int primaryActivityName = 2130968654;

    public static int queryPatterns = 2130968655;

    public static int recyclerViewStyle = 2130968656;

    public static int repeat_all_icon = 2130968657;

    public static int repeat_off_icon = 2130968658;

    public static int repeat_one_icon = 2130968659;

    public static int repeat_toggle_modes = 2130968660;

    public static int resize_mode = 2130968661;

    public static int restoreState = 2130968662;

    public static int reverseLayout = 2130968663;

    public static int rewind_icon = 2130968664;

    public static int route = 2130968665;

    public static int scrubber_color = 2130968666;

    public static int scrubber_disabled_size = 2130968667;

    public static int scrubber_dragged_size = 2130968668;

    public static int scrubber_drawable = 2130968669;

    public static int scrubber_enabled_size = 2130968670;

    public static int secondaryActivityAction = 2130968671;

    public static int secondaryActivityName = 2130968672;

    public static int shortcutMatchRequired = 2130968673;

    public static int show_buffering = 2130968674;

    public static int show_fastforward_button = 2130968675;

    public static int show_next_button = 2130968676;

    public static int show_previous_button = 2130968677;

    public static int show_rewind_button = 2130968678;

    public static int show_shuffle_button = 2130968679;

    public static int show_subtitle_button = 2130968680;

    public static int show_timeout = 2130968681;

    public static int show_vr_button = 2130968682;

    public static int shuffle_off_icon = 2130968683;

    public static int shuffle_on_icon = 2130968684;

    public static int shutter_background_color = 2130968685;

    public static int spanCount = 2130968686;

    public static int splitChangeAnimation = 2130968687;

    public static int splitCloseAnimation = 2130968688;

    public static int splitLayoutDirection = 2130968689;

    public static int splitMaxAspectRatioInLandscape = 2130968690;

    public static int splitMaxAspectRatioInPortrait = 2130968691;

    public static int splitMinHeightDp = 2130968692;

    public static int splitMinSmallestWidthDp = 2130968693;

    public static int splitMinWidthDp = 2130968694;

    public static int splitOpenAnimation = 2130968695;

    public static int splitRatio = 2130968696;

    public static int stackFromEnd = 2130968697;

    public static int startDestination = 2130968698;

    public static int stickyPlaceholder = 2130968699;

    public static int subtitle_off_icon = 2130968700;

    public static int subtitle_on_icon = 2130968701;

    public static int surface_type = 2130968702;

    public static int tag = 2130968703;

    public static int targetPackage = 2130968704;

    public static int time_bar_min_update_interval = 2130968705;

    public static int time_bar_scrubbing_enabled = 2130968706;

    public static int touch_target_height = 2130968707;

    public static int ttcIndex = 2130968708;

    public static int unplayed_color = 2130968709;

    public static int uri = 2130968710;

    public static int use_artwork = 2130968711;

    public static int use_controller = 2130968712;

    public static int vr_icon = 2130968713;
  }

  public static final class bool {
    private bool() {}

    public static int enable_system_alarm_service_default = 2131034112;

    public static int enable_system_foreground_service_default = 2131034113;

    public static int enable_system_job_service_default = 2131034114;

    public static int workmanager_test_configuration = 2131034115;
  }

  public static final class color {
    private color() {}

    public static int androidx_core_ripple_material_light = 2131099648;

    public static int androidx_core_secondary_text_default_material_light = 2131099649;

    public static int call_notification_answer_color = 2131099650;

    public static int call_notification_decline_color = 2131099651;

    public static int exo_black_opacity_60 = 2131099652;

    public static int exo_black_opacity_70 = 2131099653;

    public static int exo_bottom_bar_background = 2131099654;

    public static int exo_edit_mode_background_color = 2131099655;

    public static int exo_styled_error_message_background = 2131099656;

    public static int exo_white = 2131099657;

    public static int exo_white_opacity_70 = 2131099658;

    public static int ic_launcher_background = 2131099659;

    public static int notification_action_color_filter = 2131099660;

    public static int notification_icon_bg_color = 2131099661;

    public static int notification_material_background_media_default_color = 2131099662;

    public static int primary_text_default_material_dark = 2131099663;

    public static int secondary_text_default_material_dark = 2131099664;

    public static int vector_tint_color = 2131099665;

    public static int vector_tint_theme_color = 2131099666;
  }

  public static final class dimen {
    private dimen() {}

    public static int compat_button_inset_horizontal_material = 2131165184;

    public static int compat_button_inset_vertical_material = 2131165185;

    public static int compat_button_padding_horizontal_material = 2131165186;

    public static int compat_button_padding_vertical_material = 2131165187;

    public static int compat_control_corner_material = 2131165188;

    public static int compat_notification_large_icon_max_height = 2131165189;

    public static int compat_notification_large_icon_max_width = 2131165190;

    public static int exo_error_message_height = 2131165191;

    public static int exo_error_message_margin_bottom = 2131165192;

    public static int exo_error_message_text_padding_horizontal = 2131165193;

    public static int exo_error_message_text_padding_vertical = 2131165194;

    public static int exo_error_message_text_size = 2131165195;

    public static int exo_icon_horizontal_margin = 2131165196;

    public static int exo_icon_padding = 2131165197;

    public static int exo_icon_padding_bottom = 2131165198;

    public static int exo_icon_size = 2131165199;

    public static int exo_icon_text_size = 2131165200;

    public static int exo_media_button_height = 2131165201;

    public static int exo_media_button_width = 2131165202;

    public static int exo_setting_width = 2131165203;

    public static int exo_settings_height = 2131165204;

    public static int exo_settings_icon_size = 2131165205;

    public static int exo_settings_main_text_size = 2131165206;

    public static int exo_settings_offset = 2131165207;

    public static int exo_settings_sub_text_size = 2131165208;

    public static int exo_settings_text_height = 2131165209;

    public static int exo_small_icon_height = 2131165210;

    public static int exo_small_icon_horizontal_margin = 2131165211;

    public static int exo_small_icon_padding_horizontal = 2131165212;

    public static int exo_small_icon_padding_vertical = 2131165213;

    public static int exo_small_icon_width = 2131165214;

    public static int exo_styled_bottom_bar_height = 2131165215;

    public static int exo_styled_bottom_bar_margin_top = 2131165216;

    public static int exo_styled_bottom_bar_time_padding = 2131165217;

    public static int exo_styled_controls_padding = 2131165218;

    public static int exo_styled_minimal_controls_margin_bottom = 2131165219;

    public static int exo_styled_progress_bar_height = 2131165220;

    public static int exo_styled_progress_dragged_thumb_size = 2131165221;

    public static int exo_styled_progress_enabled_thumb_size = 2131165222;

    public static int exo_styled_progress_layout_height = 2131165223;

    public static int exo_styled_progress_margin_bottom = 2131165224;

    public static int exo_styled_progress_touch_target_height = 2131165225;

    public static int fastscroll_default_thickness = 2131165226;

    public static int fastscroll_margin = 2131165227;

    public static int fastscroll_minimum_range = 2131165228;

    public static int item_touch_helper_max_drag_scroll_per_frame = 2131165229;

    public static int item_touch_helper_swipe_escape_max_velocity = 2131165230;

    public static int item_touch_helper_swipe_escape_velocity = 2131165231;

    public static int notification_action_icon_size = 2131165232;

    public static int notification_action_text_size = 2131165233;

    public static int notification_big_circle_margin = 2131165234;

    public static int notification_content_margin_start = 2131165235;

    public static int notification_large_icon_height = 2131165236;

    public static int notification_large_icon_width = 2131165237;

    public static int notification_main_column_padding_top = 2131165238;

    public static int notification_media_narrow_margin = 2131165239;

    public static int notification_right_icon_size = 2131165240;

    public static int notification_right_side_padding_top = 2131165241;

    public static int notification_small_icon_background_padding = 2131165242;

    public static int notification_small_icon_size_as_large = 2131165243;

    public static int notification_subtext_size = 2131165244;

    public static int notification_top_pad = 2131165245;

    public static int notification_top_pad_large_text = 2131165246;
  }

  public static final class drawable {
    private drawable() {}

    public static int abc_vector_test = 2131230722;

    public static int account = 2131230723;

    public static int add = 2131230724;

    public static int add_circle = 2131230725;

    public static int album = 2131230726;

    public static int all_inclusive = 2131230727;

    public static int alternate_email = 2131230728;

    public static int android_cell = 2131230729;

    public static int animation = 2131230730;

    public static int anime_blank = 2131230731;

    public static int arrow_back = 2131230732;

    public static int arrow_downward = 2131230733;

    public static int arrow_forward = 2131230734;

    public static int arrow_top_left = 2131230735;

    public static int arrow_upward = 2131230736;

    public static int artist = 2131230737;

    public static int auto_awesome = 2131230738;

    public static int backup = 2131230739;

    public static int bedtime = 2131230740;

    public static int block = 2131230741;

    public static int bluetooth = 2131230742;

    public static int blur_off = 2131230743;

    public static int blur_on = 2131230744;

    public static int bolt = 2131230745;

    public static int bookmark = 2131230746;

    public static int bookmark_filled = 2131230747;

    public static int build = 2131230748;

    public static int buttons = 2131230749;

    public static int cached = 2131230750;

    public static int calendar_today = 2131230751;

    public static int casino = 2131230752;

    public static int check = 2131230753;

    public static int check_box = 2131230754;

    public static int clear_all = 2131230755;

    public static int close = 2131230756;

    public static int cloud_upload = 2131230757;

    public static int code = 2131230758;

    public static int content_copy = 2131230759;

    public static int contrast = 2131230760;

    public static int copy = 2131230761;

    public static int dark_mode = 2131230762;

    public static int delete = 2131230763;

    public static int delete_history = 2131230764;

    public static int description = 2131230765;

    public static int deselect = 2131230766;

    public static int desktop_windows = 2131230767;

    public static int discord = 2131230768;

    public static int discover_tune = 2131230769;

    public static int done = 2131230770;

    public static int download = 2131230771;

    public static int drag_handle = 2131230772;

    public static int drop_down = 2131230773;

    public static int edit = 2131230774;

    public static int equalizer = 2131230775;

    public static int error = 2131230776;

    public static int exo_edit_mode_logo = 2131230777;

    public static int exo_ic_audiotrack = 2131230778;

    public static int exo_ic_check = 2131230779;

    public static int exo_ic_chevron_left = 2131230780;

    public static int exo_ic_chevron_right = 2131230781;

    public static int exo_ic_default_album_image = 2131230782;

    public static int exo_ic_forward = 2131230783;

    public static int exo_ic_fullscreen_enter = 2131230784;

    public static int exo_ic_fullscreen_exit = 2131230785;

    public static int exo_ic_pause_circle_filled = 2131230786;

    public static int exo_ic_play_circle_filled = 2131230787;

    public static int exo_ic_rewind = 2131230788;

    public static int exo_ic_settings = 2131230789;

    public static int exo_ic_skip_next = 2131230790;

    public static int exo_ic_skip_previous = 2131230791;

    public static int exo_ic_speed = 2131230792;

    public static int exo_ic_subtitle_off = 2131230793;

    public static int exo_ic_subtitle_on = 2131230794;

    public static int exo_icon_circular_play = 2131230795;

    public static int exo_icon_fastforward = 2131230796;

    public static int exo_icon_fullscreen_enter = 2131230797;

    public static int exo_icon_fullscreen_exit = 2131230798;

    public static int exo_icon_next = 2131230799;

    public static int exo_icon_pause = 2131230800;

    public static int exo_icon_play = 2131230801;

    public static int exo_icon_previous = 2131230802;

    public static int exo_icon_repeat_all = 2131230803;

    public static int exo_icon_repeat_off = 2131230804;

    public static int exo_icon_repeat_one = 2131230805;

    public static int exo_icon_rewind = 2131230806;

    public static int exo_icon_shuffle_off = 2131230807;

    public static int exo_icon_shuffle_on = 2131230808;

    public static int exo_icon_stop = 2131230809;

    public static int exo_icon_vr = 2131230810;

    public static int exo_legacy_controls_fastforward = 2131230811;

    public static int exo_legacy_controls_fullscreen_enter = 2131230812;

    public static int exo_legacy_controls_fullscreen_exit = 2131230813;

    public static int exo_legacy_controls_next = 2131230814;

    public static int exo_legacy_controls_pause = 2131230815;

    public static int exo_legacy_controls_play = 2131230816;

    public static int exo_legacy_controls_previous = 2131230817;

    public static int exo_legacy_controls_repeat_all = 2131230818;

    public static int exo_legacy_controls_repeat_off = 2131230819;

    public static int exo_legacy_controls_repeat_one = 2131230820;

    public static int exo_legacy_controls_rewind = 2131230821;

    public static int exo_legacy_controls_shuffle_off = 2131230822;

    public static int exo_legacy_controls_shuffle_on = 2131230823;

    public static int exo_legacy_controls_vr = 2131230824;

    public static int exo_notification_fastforward = 2131230825;

    public static int exo_notification_next = 2131230826;

    public static int exo_notification_pause = 2131230827;

    public static int exo_notification_play = 2131230828;

    public static int exo_notification_previous = 2131230829;

    public static int exo_notification_rewind = 2131230830;

    public static int exo_notification_small_icon = 2131230831;

    public static int exo_notification_stop = 2131230832;

    public static int exo_rounded_rectangle = 2131230833;

    public static int exo_styled_controls_audiotrack = 2131230834;

    public static int exo_styled_controls_check = 2131230835;

    public static int exo_styled_controls_fastforward = 2131230836;

    public static int exo_styled_controls_fullscreen_enter = 2131230837;

    public static int exo_styled_controls_fullscreen_exit = 2131230838;

    public static int exo_styled_controls_next = 2131230839;

    public static int exo_styled_controls_overflow_hide = 2131230840;

    public static int exo_styled_controls_overflow_show = 2131230841;

    public static int exo_styled_controls_pause = 2131230842;

    public static int exo_styled_controls_play = 2131230843;

    public static int exo_styled_controls_previous = 2131230844;

    public static int exo_styled_controls_repeat_all = 2131230845;

    public static int exo_styled_controls_repeat_off = 2131230846;

    public static int exo_styled_controls_repeat_one = 2131230847;

    public static int exo_styled_controls_rewind = 2131230848;

    public static int exo_styled_controls_settings = 2131230849;

    public static int exo_styled_controls_shuffle_off = 2131230850;

    public static int exo_styled_controls_shuffle_on = 2131230851;

    public static int exo_styled_controls_simple_fastforward = 2131230852;

    public static int exo_styled_controls_simple_rewind = 2131230853;

    public static int exo_styled_controls_speed = 2131230854;

    public static int exo_styled_controls_subtitle_off = 2131230855;

    public static int exo_styled_controls_subtitle_on = 2131230856;

    public static int exo_styled_controls_vr = 2131230857;

    public static int expand_less = 2131230858;

    public static int expand_more = 2131230859;

    public static int experiment = 2131230860;

    public static int explicit = 2131230861;

    public static int explore_filled = 2131230862;

    public static int explore_outlined = 2131230863;

    public static int facebook = 2131230864;

    public static int fast_forward = 2131230865;

    public static int favorite = 2131230866;

    public static int favorite_border = 2131230867;

    public static int filter_alt = 2131230868;

    public static int fire = 2131230869;

    public static int folder = 2131230870;

    public static int format_align_center = 2131230871;

    public static int format_align_left = 2131230872;

    public static int format_align_right = 2131230873;

    public static int format_paint = 2131230874;

    public static int github = 2131230875;

    public static int google = 2131230876;

    public static int gradient = 2131230877;

    public static int graphic_eq = 2131230878;

    public static int grid_view = 2131230879;

    public static int group = 2131230880;

    public static int haze_noise = 2131230881;

    public static int headphones = 2131230882;

    public static int hide_image = 2131230883;

    public static int history = 2131230884;

    public static int home_filled = 2131230885;

    public static int home_outlined = 2131230886;

    public static int ic_call_answer = 2131230887;

    public static int ic_call_answer_low = 2131230888;

    public static int ic_call_answer_video = 2131230889;

    public static int ic_call_answer_video_low = 2131230890;

    public static int ic_call_decline = 2131230891;

    public static int ic_call_decline_low = 2131230892;

    public static int ic_download = 2131230893;

    public static int ic_music = 2131230894;

    public static int ic_music_placeholder = 2131230895;

    public static int ic_pause_white = 2131230896;

    public static int ic_play_white = 2131230897;

    public static int image = 2131230898;

    public static int info = 2131230899;

    public static int input = 2131230900;

    public static int instagram = 2131230901;

    public static int integration = 2131230902;

    public static int join = 2131230903;

    public static int kick = 2131230904;

    public static int language = 2131230905;

    public static int leave = 2131230906;

    public static int library_add = 2131230907;

    public static int library_add_check = 2131230908;

    public static int library_filled = 2131230909;

    public static int library_music = 2131230910;

    public static int library_outlined = 2131230911;

    public static int link = 2131230912;

    public static int list = 2131230913;

    public static int listening = 2131230914;

    public static int location_on = 2131230915;

    public static int lock = 2131230916;

    public static int lock_open = 2131230917;

    public static int login = 2131230918;

    public static int logout = 2131230919;

    public static int lyrics = 2131230920;

    public static int lyrics_preview = 2131230921;

    public static int manage_search = 2131230922;

    public static int media3_icon_album = 2131230923;

    public static int media3_icon_artist = 2131230924;

    public static int media3_icon_block = 2131230925;

    public static int media3_icon_bookmark_filled = 2131230926;

    public static int media3_icon_bookmark_unfilled = 2131230927;

    public static int media3_icon_check_circle_filled = 2131230928;

    public static int media3_icon_check_circle_unfilled = 2131230929;

    public static int media3_icon_circular_play = 2131230930;

    public static int media3_icon_closed_captions = 2131230931;

    public static int media3_icon_closed_captions_off = 2131230932;

    public static int media3_icon_fast_forward = 2131230933;

    public static int media3_icon_feed = 2131230934;

    public static int media3_icon_flag_filled = 2131230935;

    public static int media3_icon_flag_unfilled = 2131230936;

    public static int media3_icon_heart_filled = 2131230937;

    public static int media3_icon_heart_unfilled = 2131230938;

    public static int media3_icon_minus = 2131230939;

    public static int media3_icon_minus_circle_filled = 2131230940;

    public static int media3_icon_minus_circle_unfilled = 2131230941;

    public static int media3_icon_next = 2131230942;

    public static int media3_icon_pause = 2131230943;

    public static int media3_icon_play = 2131230944;

    public static int media3_icon_playback_speed = 2131230945;

    public static int media3_icon_playback_speed_0_5 = 2131230946;

    public static int media3_icon_playback_speed_0_8 = 2131230947;

    public static int media3_icon_playback_speed_1_0 = 2131230948;

    public static int media3_icon_playback_speed_1_2 = 2131230949;

    public static int media3_icon_playback_speed_1_5 = 2131230950;

    public static int media3_icon_playback_speed_1_8 = 2131230951;

    public static int media3_icon_playback_speed_2_0 = 2131230952;

    public static int media3_icon_playlist_add = 2131230953;

    public static int media3_icon_playlist_remove = 2131230954;

    public static int media3_icon_plus = 2131230955;

    public static int media3_icon_plus_circle_filled = 2131230956;

    public static int media3_icon_plus_circle_unfilled = 2131230957;

    public static int media3_icon_previous = 2131230958;

    public static int media3_icon_quality = 2131230959;

    public static int media3_icon_queue_add = 2131230960;

    public static int media3_icon_queue_next = 2131230961;

    public static int media3_icon_queue_remove = 2131230962;

    public static int media3_icon_radio = 2131230963;

    public static int media3_icon_repeat_all = 2131230964;

    public static int media3_icon_repeat_off = 2131230965;

    public static int media3_icon_repeat_one = 2131230966;

    public static int media3_icon_rewind = 2131230967;

    public static int media3_icon_settings = 2131230968;

    public static int media3_icon_share = 2131230969;

    public static int media3_icon_shuffle_off = 2131230970;

    public static int media3_icon_shuffle_on = 2131230971;

    public static int media3_icon_shuffle_star = 2131230972;

    public static int media3_icon_signal = 2131230973;

    public static int media3_icon_skip_back = 2131230974;

    public static int media3_icon_skip_back_10 = 2131230975;

    public static int media3_icon_skip_back_15 = 2131230976;

    public static int media3_icon_skip_back_30 = 2131230977;

    public static int media3_icon_skip_back_5 = 2131230978;

    public static int media3_icon_skip_forward = 2131230979;

    public static int media3_icon_skip_forward_10 = 2131230980;

    public static int media3_icon_skip_forward_15 = 2131230981;

    public static int media3_icon_skip_forward_30 = 2131230982;

    public static int media3_icon_skip_forward_5 = 2131230983;

    public static int media3_icon_star_filled = 2131230984;

    public static int media3_icon_star_unfilled = 2131230985;

    public static int media3_icon_stop = 2131230986;

    public static int media3_icon_subtitles = 2131230987;

    public static int media3_icon_subtitles_off = 2131230988;

    public static int media3_icon_sync = 2131230989;

    public static int media3_icon_thumb_down_filled = 2131230990;

    public static int media3_icon_thumb_down_unfilled = 2131230991;

    public static int media3_icon_thumb_up_filled = 2131230992;

    public static int media3_icon_thumb_up_unfilled = 2131230993;

    public static int media3_icon_volume_down = 2131230994;

    public static int media3_icon_volume_off = 2131230995;

    public static int media3_icon_volume_up = 2131230996;

    public static int media3_notification_pause = 2131230997;

    public static int media3_notification_play = 2131230998;

    public static int media3_notification_seek_to_next = 2131230999;

    public static int media3_notification_seek_to_previous = 2131231000;

    public static int media3_notification_small_icon = 2131231001;

    public static int media_session_service_notification_ic_music_note = 2131231002;

    public static int memory = 2131231003;

    public static int mic = 2131231004;

    public static int mix = 2131231005;

    public static int mood = 2131231006;

    public static int more_horiz = 2131231007;

    public static int more_vert = 2131231008;

    public static int motion_photos_on = 2131231009;

    public static int multi_user = 2131231010;

    public static int music_note = 2131231011;

    public static int nav_bar = 2131231012;

    public static int navigate_next = 2131231013;

    public static int new_release = 2131231014;

    public static int notification_action_background = 2131231015;

    public static int notification_bg = 2131231016;

    public static int notification_bg_low = 2131231017;

    public static int notification_bg_low_normal = 2131231018;

    public static int notification_bg_low_pressed = 2131231019;

    public static int notification_bg_normal = 2131231020;

    public static int notification_bg_normal_pressed = 2131231021;

    public static int notification_icon_background = 2131231022;

    public static int notification_oversize_large_icon_bg = 2131231023;

    public static int notification_template_icon_bg = 2131231024;

    public static int notification_template_icon_low_bg = 2131231025;

    public static int notification_tile_bg = 2131231026;

    public static int notifications = 2131231027;

    public static int notify_panel_notification_icon_bg = 2131231028;

    public static int offline = 2131231029;

    public static int opentune = 2131231030;

    public static int opentune_monochrome = 2131231031;

    public static int palette = 2131231032;

    public static int pause = 2131231033;

    public static int paypal = 2131231034;

    public static int person = 2131231035;

    public static int play = 2131231036;

    public static int player_preview = 2131231037;

    public static int playlist_add = 2131231038;

    public static int playlist_import = 2131231039;

    public static int playlist_play = 2131231040;

    public static int policy = 2131231041;

    public static int queue_music = 2131231042;

    public static int radio = 2131231043;

    public static int radio_button_checked = 2131231044;

    public static int radio_button_unchecked = 2131231045;

    public static int remove = 2131231046;

    public static int repeat = 2131231047;

    public static int repeat_on = 2131231048;

    public static int repeat_one = 2131231049;

    public static int repeat_one_on = 2131231050;

    public static int replay = 2131231051;

    public static int resource_public = 2131231052;

    public static int restore = 2131231053;

    public static int screenshot = 2131231054;

    public static int search = 2131231055;

    public static int search_off = 2131231056;

    public static int security = 2131231057;

    public static int select = 2131231058;

    public static int select_all = 2131231059;

    public static int settings = 2131231060;

    public static int share = 2131231061;

    public static int shortcut_explore = 2131231062;

    public static int shortcut_library = 2131231063;

    public static int shortcut_search = 2131231064;

    public static int shuffle = 2131231065;

    public static int shuffle_on = 2131231066;

    public static int similar = 2131231067;

    public static int skip_next = 2131231068;

    public static int skip_previous = 2131231069;

    public static int sliders = 2131231070;

    public static int slow_motion_video = 2131231071;

    public static int small_icon = 2131231072;

    public static int speed = 2131231073;

    public static int star = 2131231074;

    public static int stats = 2131231075;

    public static int status = 2131231076;

    public static int storage = 2131231077;

    public static int style = 2131231078;

    public static int subscribe = 2131231079;

    public static int subscribed = 2131231080;

    public static int swipe = 2131231081;

    public static int sync = 2131231082;

    public static int tab = 2131231083;

    public static int tag = 2131231084;

    public static int telegram = 2131231085;

    public static int text_fields = 2131231086;

    public static int thumbdown = 2131231087;

    public static int thumbup = 2131231088;

    public static int timer = 2131231089;

    public static int token = 2131231090;

    public static int translate = 2131231091;

    public static int trending_up = 2131231092;

    public static int tune = 2131231093;

    public static int uncheck_box = 2131231094;

    public static int update = 2131231095;

    public static int visibility = 2131231096;

    public static int volume_off = 2131231097;

    public static int volume_up = 2131231098;

    public static int waves = 2131231099;

    public static int website = 2131231100;

    public static int wifi = 2131231101;

    public static int wifi_proxy = 2131231102;
  }

  public static final class font {
    private font() {}

    public static int poppins = 2131296256;

    public static int roboto_medium_numbers = 2131296257;

    public static int sfprodisplaybold = 2131296258;
  }

  public static final class id {
    private id() {}

    public static int accessibility_action_clickable_span = 2131361792;

    public static int accessibility_custom_action_0 = 2131361793;

    public static int accessibility_custom_action_1 = 2131361794;

    public static int accessibility_custom_action_10 = 2131361795;

    public static int accessibility_custom_action_11 = 2131361796;

    public static int accessibility_custom_action_12 = 2131361797;

    public static int accessibility_custom_action_13 = 2131361798;

    public static int accessibility_custom_action_14 = 2131361799;

    public static int accessibility_custom_action_15 = 2131361800;

    public static int accessibility_custom_action_16 = 2131361801;

    public static int accessibility_custom_action_17 = 2131361802;

    public static int accessibility_custom_action_18 = 2131361803;

    public static int accessibility_custom_action_19 = 2131361804;

    public static int accessibility_custom_action_2 = 2131361805;

    public static int accessibility_custom_action_20 = 2131361806;

    public static int accessibility_custom_action_21 = 2131361807;

    public static int accessibility_custom_action_22 = 2131361808;

    public static int accessibility_custom_action_23 = 2131361809;

    public static int accessibility_custom_action_24 = 2131361810;

    public static int accessibility_custom_action_25 = 2131361811;

    public static int accessibility_custom_action_26 = 2131361812;

    public static int accessibility_custom_action_27 = 2131361813;

    public static int accessibility_custom_action_28 = 2131361814;

    public static int accessibility_custom_action_29 = 2131361815;

    public static int accessibility_custom_action_3 = 2131361816;

    public static int accessibility_custom_action_30 = 2131361817;

    public static int accessibility_custom_action_31 = 2131361818;

    public static int accessibility_custom_action_4 = 2131361819;

    public static int accessibility_custom_action_5 = 2131361820;

    public static int accessibility_custom_action_6 = 2131361821;

    public static int accessibility_custom_action_7 = 2131361822;

    public static int accessibility_custom_action_8 = 2131361823;

    public static int accessibility_custom_action_9 = 2131361824;

    public static int action0 = 2131361825;

    public static int action_container = 2131361826;

    public static int action_divider = 2131361827;

    public static int action_image = 2131361828;

    public static int action_text = 2131361829;

    public static int actions = 2131361830;

    public static int adjacent = 2131361831;

    public static int all = 2131361832;

    public static int always = 2131361833;

    public static int alwaysAllow = 2131361834;

    public static int alwaysDisallow = 2131361835;

    public static int androidx_compose_ui_view_compose_view_context = 2131361836;

    public static int androidx_compose_ui_view_composition_context = 2131361837;

    public static int androidx_window_activity_scope = 2131361838;

    public static int async = 2131361839;

    public static int auto_clear_focus_behavior_tag = 2131361840;

    public static int blocking = 2131361841;

    public static int bottom = 2131361842;

    public static int bottomToTop = 2131361843;

    public static int cancel_action = 2131361844;

    public static int center = 2131361845;

    public static int chronometer = 2131361846;

    public static int coil3_request_manager = 2131361847;

    public static int compose_prefetch_scheduler = 2131361848;

    public static int compose_view_saveable_id_tag = 2131361849;

    public static int consume_window_insets_tag = 2131361850;

    public static int dialog_button = 2131361851;

    public static int draggable = 2131361852;

    public static int edit_text_id = 2131361853;

    public static int end_padder = 2131361854;

    public static int exo_ad_overlay = 2131361855;

    public static int exo_artwork = 2131361856;

    public static int exo_audio_track = 2131361857;

    public static int exo_basic_controls = 2131361858;

    public static int exo_bottom_bar = 2131361859;

    public static int exo_buffering = 2131361860;

    public static int exo_center_controls = 2131361861;

    public static int exo_check = 2131361862;

    public static int exo_content_frame = 2131361863;

    public static int exo_controller = 2131361864;

    public static int exo_controller_placeholder = 2131361865;

    public static int exo_controls_background = 2131361866;

    public static int exo_duration = 2131361867;

    public static int exo_error_message = 2131361868;

    public static int exo_extra_controls = 2131361869;

    public static int exo_extra_controls_scroll_view = 2131361870;

    public static int exo_ffwd = 2131361871;

    public static int exo_ffwd_with_amount = 2131361872;

    public static int exo_fullscreen = 2131361873;

    public static int exo_icon = 2131361874;

    public static int exo_image = 2131361875;

    public static int exo_main_text = 2131361876;

    public static int exo_media_route_button_placeholder = 2131361877;

    public static int exo_minimal_controls = 2131361878;

    public static int exo_minimal_fullscreen = 2131361879;

    public static int exo_next = 2131361880;

    public static int exo_overflow_hide = 2131361881;

    public static int exo_overflow_show = 2131361882;

    public static int exo_overlay = 2131361883;

    public static int exo_pause = 2131361884;

    public static int exo_play = 2131361885;

    public static int exo_play_pause = 2131361886;

    public static int exo_playback_speed = 2131361887;

    public static int exo_position = 2131361888;

    public static int exo_prev = 2131361889;

    public static int exo_progress = 2131361890;

    public static int exo_progress_placeholder = 2131361891;

    public static int exo_repeat_toggle = 2131361892;

    public static int exo_rew = 2131361893;

    public static int exo_rew_with_amount = 2131361894;

    public static int exo_settings = 2131361895;

    public static int exo_settings_listview = 2131361896;

    public static int exo_shuffle = 2131361897;

    public static int exo_shutter = 2131361898;

    public static int exo_sub_text = 2131361899;

    public static int exo_subtitle = 2131361900;

    public static int exo_subtitles = 2131361901;

    public static int exo_text = 2131361902;

    public static int exo_time = 2131361903;

    public static int exo_top_controls = 2131361904;

    public static int exo_track_selection_view = 2131361905;

    public static int exo_vr = 2131361906;

    public static int fill = 2131361907;

    public static int fit = 2131361908;

    public static int fixed = 2131361909;

    public static int fixed_height = 2131361910;

    public static int fixed_width = 2131361911;

    public static int forever = 2131361912;

    public static int fragment_container_view_tag = 2131361913;

    public static int ghost_view = 2131361914;

    public static int ghost_view_holder = 2131361915;

    public static int hide_graphics_layer_in_inspector_tag = 2131361916;

    public static int hide_ime_id = 2131361917;

    public static int hide_in_inspector_tag = 2131361918;

    public static int icon = 2131361919;

    public static int icon_group = 2131361920;

    public static int info = 2131361921;

    public static int inspection_slot_table_set = 2131361922;

    public static int is_pooling_container_tag = 2131361923;

    public static int italic = 2131361924;

    public static int item_touch_helper_previous_elevation = 2131361925;

    public static int jumpCut = 2131361926;

    public static int line1 = 2131361927;

    public static int line3 = 2131361928;

    public static int locale = 2131361929;

    public static int ltr = 2131361930;

    public static int media_actions = 2131361931;

    public static int media_controller_compat_view_tag = 2131361932;

    public static int nav_controller_view_tag = 2131361933;

    public static int never = 2131361934;

    public static int none = 2131361935;

    public static int normal = 2131361936;

    public static int notification_background = 2131361937;

    public static int notification_main_column = 2131361938;

    public static int notification_main_column_container = 2131361939;

    public static int off = 2131361940;

    public static int one = 2131361941;

    public static int parent_matrix = 2131361942;

    public static int pooling_container_listener_holder_tag = 2131361943;

    public static int report_drawn = 2131361944;

    public static int right_icon = 2131361945;

    public static int right_side = 2131361946;

    public static int rtl = 2131361947;

    public static int save_non_transition_alpha = 2131361948;

    public static int save_overlay_view = 2131361949;

    public static int special_effects_controller_view_tag = 2131361950;

    public static int spherical_gl_surface_view = 2131361951;

    public static int status_bar_latest_event_content = 2131361952;

    public static int surface_view = 2131361953;

    public static int systemDefault = 2131361954;

    public static int tag_accessibility_actions = 2131361955;

    public static int tag_accessibility_clickable_spans = 2131361956;

    public static int tag_accessibility_heading = 2131361957;

    public static int tag_accessibility_pane_title = 2131361958;

    public static int tag_compat_insets_dispatch = 2131361959;

    public static int tag_on_apply_window_listener = 2131361960;

    public static int tag_on_receive_content_listener = 2131361961;

    public static int tag_on_receive_content_mime_types = 2131361962;

    public static int tag_screen_reader_focusable = 2131361963;

    public static int tag_state_description = 2131361964;

    public static int tag_system_bar_state_monitor = 2131361965;

    public static int tag_transition_group = 2131361966;

    public static int tag_unhandled_key_event_manager = 2131361967;

    public static int tag_unhandled_key_listeners = 2131361968;

    public static int tag_window_insets_animation_callback = 2131361969;

    public static int text = 2131361970;

    public static int text2 = 2131361971;

    public static int texture_view = 2131361972;

    public static int time = 2131361973;

    public static int title = 2131361974;

    public static int topToBottom = 2131361975;

    public static int transition_clip = 2131361976;

    public static int transition_current_scene = 2131361977;

    public static int transition_image_transform = 2131361978;

    public static int transition_layout_save = 2131361979;

    public static int transition_pause_alpha = 2131361980;

    public static int transition_position = 2131361981;

    public static int transition_scene_layoutid_cache = 2131361982;

    public static int transition_transform = 2131361983;

    public static int video_decoder_gl_surface_view = 2131361984;

    public static int view_tree_disjoint_parent = 2131361985;

    public static int view_tree_lifecycle_owner = 2131361986;

    public static int view_tree_navigation_event_dispatcher_owner = 2131361987;

    public static int view_tree_on_back_pressed_dispatcher_owner = 2131361988;

    public static int view_tree_saved_state_registry_owner = 2131361989;

    public static int view_tree_view_model_store_owner = 2131361990;

    public static int visible_removing_fragment_view_tag = 2131361991;

    public static int when_playing = 2131361992;

    public static int wrapped_composition_tag = 2131361993;

    public static int zoom = 2131361994;
  }

  public static final class integer {
    private integer() {}

    public static int cancel_button_image_alpha = 2131427328;

    public static int exo_media_button_opacity_percentage_disabled = 2131427329;

    public static int exo_media_button_opacity_percentage_enabled = 2131427330;

    public static int m3c_window_layout_in_display_cutout_mode = 2131427331;

    public static int status_bar_notification_info_maxnum = 2131427332;
  }

  public static final class layout {
    private layout() {}

    public static int custom_dialog = 2131492864;

    public static int exo_legacy_player_control_view = 2131492865;

    public static int exo_list_divider = 2131492866;

    public static int exo_player_control_ffwd_button = 2131492867;

    public static int exo_player_control_rewind_button = 2131492868;

    public static int exo_player_control_view = 2131492869;

    public static int exo_player_view = 2131492870;

    public static int exo_styled_settings_list = 2131492871;

    public static int exo_styled_settings_list_item = 2131492872;

    public static int exo_styled_sub_settings_list_item = 2131492873;

    public static int exo_track_selection_dialog = 2131492874;

    public static int ime_base_split_test_activity = 2131492875;

    public static int ime_secondary_split_test_activity = 2131492876;

    public static int media3_notification_media_action = 2131492877;

    public static int media3_notification_template_big_media = 2131492878;

    public static int media3_notification_template_big_media_custom = 2131492879;

    public static int media3_notification_template_big_media_narrow = 2131492880;

    public static int media3_notification_template_big_media_narrow_custom = 2131492881;

    public static int media3_notification_template_lines_media = 2131492882;

    public static int media3_notification_template_media = 2131492883;

    public static int media3_notification_template_media_custom = 2131492884;

    public static int notification_action = 2131492885;

    public static int notification_action_tombstone = 2131492886;

    public static int notification_media_action = 2131492887;

    public static int notification_media_cancel_action = 2131492888;

    public static int notification_template_big_media = 2131492889;

    public static int notification_template_big_media_custom = 2131492890;

    public static int notification_template_big_media_narrow = 2131492891;

    public static int notification_template_big_media_narrow_custom = 2131492892;

    public static int notification_template_custom_big = 2131492893;

    public static int notification_template_icon_group = 2131492894;

    public static int notification_template_lines_media = 2131492895;

    public static int notification_template_media = 2131492896;

    public static int notification_template_media_custom = 2131492897;

    public static int notification_template_part_chronometer = 2131492898;

    public static int notification_template_part_time = 2131492899;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131558400;

    public static int ic_launcher_background = 2131558401;

    public static int ic_launcher_foreground = 2131558402;

    public static int ic_launcher_monochrome = 2131558403;
  }

  public static final class plurals {
    private plurals() {}

    public static int exo_controls_fastforward_by_amount_description = 2131623936;

    public static int exo_controls_rewind_by_amount_description = 2131623937;

    public static int minute = 2131623938;

    public static int n_album = 2131623939;

    public static int n_artist = 2131623940;

    public static int n_element = 2131623941;

    public static int n_month = 2131623942;

    public static int n_playlist = 2131623943;

    public static int n_selected = 2131623944;

    public static int n_song = 2131623945;

    public static int n_time = 2131623946;

    public static int n_week = 2131623947;

    public static int n_year = 2131623948;

    public static int seconds = 2131623949;
  }

  public static final class string {
    private string() {}

    public static int OpenTune_canvas = 2131689472;

    public static int OpenTune_canvas_desc = 2131689473;

    public static int about = 2131689474;

    public static int account = 2131689475;

    public static int action_backup = 2131689476;

    public static int action_download = 2131689477;

    public static int action_like = 2131689478;

    public static int action_like_all = 2131689479;

    public static int action_login = 2131689480;

    public static int action_logout = 2131689481;

    public static int action_remove_like = 2131689482;

    public static int action_remove_like_all = 2131689483;

    public static int action_restore = 2131689484;

    public static int action_shuffle_off = 2131689485;

    public static int action_shuffle_on = 2131689486;

    public static int action_sync = 2131689487;

    public static int activity_status = 2131689488;

    public static int add_all_to_library = 2131689489;

    public static int add_anyway = 2131689490;

    public static int add_current_song = 2131689491;

    public static int add_image = 2131689492;

    public static int add_symbol = 2131689493;

    public static int add_tag = 2131689494;

    public static int add_to_library = 2131689495;

    public static int add_to_playlist = 2131689496;

    public static int add_to_queue = 2131689497;

    public static int added_n_songs_to_n_playlists = 2131689498;

    public static int added_n_songs_to_playlist = 2131689499;

    public static int added_to_n_playlists = 2131689500;

    public static int added_to_play_next = 2131689501;

    public static int added_to_playlist = 2131689502;

    public static int added_to_queue = 2131689503;

    public static int adjust_radius = 2131689504;

    public static int advanced = 2131689505;

    public static int advanced_login = 2131689506;

    public static int album_cover_desc = 2131689507;

    public static int album_not_found = 2131689508;

    public static int album_not_found_desc = 2131689509;

    public static int albums = 2131689510;

    public static int all_time = 2131689511;

    public static int allow = 2131689512;

    public static int allows_for_sync_witch_youtube = 2131689513;

    public static int already_in_playlist = 2131689514;

    public static int androidx_compose_foundation_autofill = 2131689515;

    public static int androidx_compose_ui_autofill = 2131689516;

    public static int androidx_startup = 2131689517;

    public static int app_language = 2131689518;

    public static int app_name = 2131689519;

    public static int app_version = 2131689520;

    public static int appearance = 2131689521;

    public static int apple_music_style = 2131689522;

    public static int approve = 2131689523;

    public static int artist_name = 2131689524;

    public static int artist_separators = 2131689525;

    public static int artist_separators_desc = 2131689526;

    public static int artists = 2131689527;

    public static int assign_tags = 2131689528;

    public static int assign_tags_to_playlists = 2131689529;

    public static int audio_crossfade_description = 2131689530;

    public static int audio_crossfade_dialog_title = 2131689531;

    public static int audio_crossfade_title = 2131689532;

    public static int audio_normalization = 2131689533;

    public static int audio_offload = 2131689534;

    public static int audio_offload_desc = 2131689535;

    public static int audio_quality = 2131689536;

    public static int audio_quality_auto = 2131689537;

    public static int audio_quality_high = 2131689538;

    public static int audio_quality_low = 2131689539;

    public static int audio_quality_max = 2131689540;

    public static int auto_download_on_like = 2131689541;

    public static int auto_download_on_like_desc = 2131689542;

    public static int auto_load_more = 2131689543;

    public static int auto_load_more_desc = 2131689544;

    public static int auto_playlists = 2131689545;

    public static int auto_skip_next_on_error = 2131689546;

    public static int auto_skip_next_on_error_desc = 2131689547;

    public static int auto_start_on_bluetooth = 2131689548;

    public static int auto_start_on_bluetooth_desc = 2131689549;

    public static int back_button_desc = 2131689550;

    public static int background_color = 2131689551;

    public static int backup_create_failed = 2131689552;

    public static int backup_create_success = 2131689553;

    public static int backup_in_progress = 2131689554;

    public static int backup_restore = 2131689555;

    public static int backup_step_checkpoint_database = 2131689556;

    public static int backup_step_copying_file = 2131689557;

    public static int backup_step_export_settings = 2131689558;

    public static int big = 2131689559;

    public static int bitrate = 2131689560;

    public static int bitrate_label = 2131689561;

    public static int blur = 2131689562;

    public static int blur_gradient = 2131689563;

    public static int brightness = 2131689564;

    public static int buffer_health_label = 2131689565;

    public static int cache = 2131689566;

    public static int cached_playlist = 2131689567;

    public static int call_notification_answer_action = 2131689568;

    public static int call_notification_answer_video_action = 2131689569;

    public static int call_notification_decline_action = 2131689570;

    public static int call_notification_hang_up_action = 2131689571;

    public static int call_notification_incoming_text = 2131689572;

    public static int call_notification_ongoing_text = 2131689573;

    public static int call_notification_screening_text = 2131689574;

    public static int cancel = 2131689575;

    public static int cancel_button = 2131689576;

    public static int canvas_cache = 2131689577;

    public static int canvas_cache_items = 2131689578;

    public static int canvas_cache_usage = 2131689579;

    public static int center = 2131689580;

    public static int change_playlist_cover = 2131689581;

    public static int changelog = 2131689582;

    public static int channel_nightly = 2131689583;

    public static int channel_stable = 2131689584;

    public static int charts = 2131689585;

    public static int choose_color = 2131689586;

    public static int choose_playlist = 2131689587;

    public static int clear = 2131689588;

    public static int clear_all_downloads = 2131689589;

    public static int clear_canvas_cache = 2131689590;

    public static int clear_canvas_cache_dialog = 2131689591;

    public static int clear_downloads_dialog = 2131689592;

    public static int clear_image_cache = 2131689593;

    public static int clear_image_cache_dialog = 2131689594;

    public static int clear_listen_history = 2131689595;

    public static int clear_listen_history_confirm = 2131689596;

    public static int clear_search_history = 2131689597;

    public static int clear_search_history_confirm = 2131689598;

    public static int clear_song_cache = 2131689599;

    public static int clear_song_cache_dialog = 2131689600;

    public static int clear_translation_models = 2131689601;

    public static int close = 2131689602;

    public static int close_dialog = 2131689603;

    public static int close_drawer = 2131689604;

    public static int close_sheet = 2131689605;

    public static int cloud_backup = 2131689606;

    public static int cloud_backup_desc = 2131689607;

    public static int cloud_upload_error = 2131689608;

    public static int cloud_upload_error_detail = 2131689609;

    public static int cloud_upload_failed = 2131689610;

    public static int cloud_upload_success = 2131689611;

    public static int cloud_uploading = 2131689612;

    public static int codec_label = 2131689613;

    public static int codecs = 2131689614;

    public static int color_palette = 2131689615;

    public static int coloring = 2131689616;

    public static int commit_history = 2131689617;

    public static int configure_app_language = 2131689618;

    public static int configure_supported_links = 2131689619;

    public static int confirm = 2131689620;

    public static int connecting = 2131689621;

    public static int content = 2131689622;

    public static int content_country = 2131689623;

    public static int content_language = 2131689624;

    public static int content_length_label = 2131689625;

    public static int context_info = 2131689626;

    public static int continuous = 2131689627;

    public static int contrast = 2131689628;

    public static int contributors = 2131689629;

    public static int cookies_must_be_disabled = 2131689630;

    public static int copied = 2131689631;

    public static int copied_to_clipboard = 2131689632;

    public static int copy = 2131689633;

    public static int copy_link = 2131689634;

    public static int corner_radius = 2131689635;

    public static int create_playlist = 2131689636;

    public static int crop_thumbnail_to_square = 2131689637;

    public static int crop_thumbnail_to_square_desc = 2131689638;

    public static int current_version = 2131689639;

    public static int custom = 2131689640;

    public static int custom_large_text = 2131689641;

    public static int custom_radius = 2131689642;

    public static int custom_theme = 2131689643;

    public static int custom_value = 2131689644;

    public static int customize_background_title = 2131689645;

    public static int customize_colors = 2131689646;

    public static int customize_navigation_tabs = 2131689647;

    public static int customize_theme_colors = 2131689648;

    public static int customized_background = 2131689649;

    public static int dark_theme = 2131689650;

    public static int dark_theme_follow_system = 2131689651;

    public static int dark_theme_off = 2131689652;

    public static int dark_theme_on = 2131689653;

    public static int debug_logs = 2131689654;

    public static int default_ = 2131689655;

    public static int default_error_message = 2131689656;

    public static int default_lib_chips = 2131689657;

    public static int default_links = 2131689658;

    public static int default_notification_channel_name = 2131689659;

    public static int default_open_tab = 2131689660;

    public static int default_popup_window_title = 2131689661;

    public static int default_style = 2131689662;

    public static int delete = 2131689663;

    public static int delete_playlist_confirm = 2131689664;

    public static int deny = 2131689665;

    public static int description = 2131689666;

    public static int description_display_codec_on_player = 2131689667;

    public static int description_refresh = 2131689668;

    public static int description_show_nerd_stats = 2131689669;

    public static int description_show_small_image = 2131689670;

    public static int details = 2131689671;

    public static int disable = 2131689672;

    public static int disable_blur = 2131689673;

    public static int disable_blur_desc = 2131689674;

    public static int disable_load_more_when_repeat_all = 2131689675;

    public static int disable_load_more_when_repeat_all_desc = 2131689676;

    public static int disable_screenshot = 2131689677;

    public static int disable_screenshot_desc = 2131689678;

    public static int disabled = 2131689679;

    public static int discord = 2131689680;

    public static int discord_activity_button1_label = 2131689681;

    public static int discord_activity_button1_url = 2131689682;

    public static int discord_activity_button2_label = 2131689683;

    public static int discord_activity_button2_url = 2131689684;

    public static int discord_activity_button_1_url = 2131689685;

    public static int discord_activity_button_2_url = 2131689686;

    public static int discord_activity_details = 2131689687;

    public static int discord_activity_name = 2131689688;

    public static int discord_activity_state = 2131689689;

    public static int discord_activity_type = 2131689690;

    public static int discord_button_options = 2131689691;

    public static int discord_image_options = 2131689692;

    public static int discord_information = 2131689693;

    public static int discord_integration = 2131689694;

    public static int discord_paused = 2131689695;

    public static int discord_show_when_paused = 2131689696;

    public static int discord_show_when_paused_desc = 2131689697;

    public static int dislike_all = 2131689698;

    public static int dislikes = 2131689699;

    public static int dismiss = 2131689700;

    public static int display_codec_on_player = 2131689701;

    public static int download = 2131689702;

    public static int downloaded_songs = 2131689703;

    public static int downloading = 2131689704;

    public static int dropdown_menu = 2131689705;

    public static int duplicates = 2131689706;

    public static int duplicates_description_multiple = 2131689707;

    public static int duplicates_description_single = 2131689708;

    public static int edit = 2131689709;

    public static int edit_artist = 2131689710;

    public static int edit_listenbrainz_token = 2131689711;

    public static int edit_lyrics = 2131689712;

    public static int edit_playlist = 2131689713;

    public static int edit_song = 2131689714;

    public static int edit_tag = 2131689715;

    public static int elements_selected = 2131689716;

    public static int empty_album = 2131689717;

    public static int empty_album_desc = 2131689718;

    public static int empty_playlist = 2131689719;

    public static int empty_playlist_desc = 2131689720;

    public static int enable_betterlyrics = 2131689721;

    public static int enable_discord_debug_lines = 2131689722;

    public static int enable_discord_rpc = 2131689723;

    public static int enable_dynamic_theme = 2131689724;

    public static int enable_kugou = 2131689725;

    public static int enable_lrclib = 2131689726;

    public static int enable_proxy = 2131689727;

    public static int enable_scrobbling = 2131689728;

    public static int enable_similar_content = 2131689729;

    public static int enable_simpmusic_lyrics = 2131689730;

    public static int enable_squiggly_slider = 2131689731;

    public static int enable_swipe_thumbnail = 2131689732;

    public static int enable_translator = 2131689733;

    public static int enable_translator_desc = 2131689734;

    public static int enable_update_notification = 2131689735;

    public static int enable_update_notification_desc = 2131689736;

    public static int enabled = 2131689737;

    public static int end_of_song = 2131689738;

    public static int end_session = 2131689739;

    public static int enter_symbol = 2131689740;

    public static int eq_bands = 2131689741;

    public static int eq_bass_boost = 2131689742;

    public static int eq_custom_profile = 2131689743;

    public static int eq_flat = 2131689744;

    public static int eq_import = 2131689745;

    public static int eq_import_failed = 2131689746;

    public static int eq_import_profiles = 2131689747;

    public static int eq_import_profiles_placeholder = 2131689748;

    public static int eq_import_success = 2131689749;

    public static int eq_imported_profile = 2131689750;

    public static int eq_manage = 2131689751;

    public static int eq_manual = 2131689752;

    public static int eq_open_system_equalizer = 2131689753;

    public static int eq_output_gain = 2131689754;

    public static int eq_presets = 2131689755;

    public static int eq_profile_hint = 2131689756;

    public static int eq_profile_name = 2131689757;

    public static int eq_profiles = 2131689758;

    public static int eq_save = 2131689759;

    public static int eq_save_profile = 2131689760;

    public static int eq_system = 2131689761;

    public static int eq_system_preset = 2131689762;

    public static int eq_virtualizer = 2131689763;

    public static int eq_waiting_for_audio_session = 2131689764;

    public static int equalizer = 2131689765;

    public static int error_artist_name_empty = 2131689766;

    public static int error_automix_failed = 2131689767;

    public static int error_loading_changelog = 2131689768;

    public static int error_message_authentication_expired = 2131689769;

    public static int error_message_bad_value = 2131689770;

    public static int error_message_concurrent_stream_limit = 2131689771;

    public static int error_message_content_already_playing = 2131689772;

    public static int error_message_disconnected = 2131689773;

    public static int error_message_end_of_playlist = 2131689774;

    public static int error_message_fallback = 2131689775;

    public static int error_message_info_cancelled = 2131689776;

    public static int error_message_invalid_state = 2131689777;

    public static int error_message_io = 2131689778;

    public static int error_message_not_available_in_region = 2131689779;

    public static int error_message_not_supported = 2131689780;

    public static int error_message_parental_control_restricted = 2131689781;

    public static int error_message_permission_denied = 2131689782;

    public static int error_message_premium_account_required = 2131689783;

    public static int error_message_setup_required = 2131689784;

    public static int error_message_skip_limit_reached = 2131689785;

    public static int error_no_internet = 2131689786;

    public static int error_no_similar_songs = 2131689787;

    public static int error_no_song_playing = 2131689788;

    public static int error_no_stream = 2131689789;

    public static int error_playlist_name_empty = 2131689790;

    public static int error_song_artist_empty = 2131689791;

    public static int error_song_title_empty = 2131689792;

    public static int error_timeout = 2131689793;

    public static int error_unknown = 2131689794;

    public static int exo_controls_cc_disabled_description = 2131689795;

    public static int exo_controls_cc_enabled_description = 2131689796;

    public static int exo_controls_custom_playback_speed = 2131689797;

    public static int exo_controls_fastforward_description = 2131689798;

    public static int exo_controls_fullscreen_enter_description = 2131689799;

    public static int exo_controls_fullscreen_exit_description = 2131689800;

    public static int exo_controls_hide = 2131689801;

    public static int exo_controls_next_description = 2131689802;

    public static int exo_controls_overflow_hide_description = 2131689803;

    public static int exo_controls_overflow_show_description = 2131689804;

    public static int exo_controls_pause_description = 2131689805;

    public static int exo_controls_play_description = 2131689806;

    public static int exo_controls_playback_speed = 2131689807;

    public static int exo_controls_previous_description = 2131689808;

    public static int exo_controls_repeat_all_description = 2131689809;

    public static int exo_controls_repeat_off_description = 2131689810;

    public static int exo_controls_repeat_one_description = 2131689811;

    public static int exo_controls_rewind_description = 2131689812;

    public static int exo_controls_seek_bar_description = 2131689813;

    public static int exo_controls_settings_description = 2131689814;

    public static int exo_controls_show = 2131689815;

    public static int exo_controls_shuffle_off_description = 2131689816;

    public static int exo_controls_shuffle_on_description = 2131689817;

    public static int exo_controls_stop_description = 2131689818;

    public static int exo_controls_time_placeholder = 2131689819;

    public static int exo_controls_vr_description = 2131689820;

    public static int exo_download_completed = 2131689821;

    public static int exo_download_description = 2131689822;

    public static int exo_download_downloading = 2131689823;

    public static int exo_download_failed = 2131689824;

    public static int exo_download_notification_channel_name = 2131689825;

    public static int exo_download_paused = 2131689826;

    public static int exo_download_paused_for_network = 2131689827;

    public static int exo_download_paused_for_wifi = 2131689828;

    public static int exo_download_removing = 2131689829;

    public static int exo_item_list = 2131689830;

    public static int exo_track_bitrate = 2131689831;

    public static int exo_track_mono = 2131689832;

    public static int exo_track_resolution = 2131689833;

    public static int exo_track_role_alternate = 2131689834;

    public static int exo_track_role_closed_captions = 2131689835;

    public static int exo_track_role_commentary = 2131689836;

    public static int exo_track_role_supplementary = 2131689837;

    public static int exo_track_selection_auto = 2131689838;

    public static int exo_track_selection_none = 2131689839;

    public static int exo_track_selection_title_audio = 2131689840;

    public static int exo_track_stereo = 2131689841;

    public static int exo_track_surround = 2131689842;

    public static int exo_track_surround_5_point_1 = 2131689843;

    public static int exo_track_surround_7_point_1 = 2131689844;

    public static int exo_track_unknown = 2131689845;

    public static int exo_track_unknown_name = 2131689846;

    public static int experiment_settings = 2131689847;

    public static int experimental_feature = 2131689848;

    public static int experimental_features = 2131689849;

    public static int experimental_features_description = 2131689850;

    public static int explore = 2131689851;

    public static int export_theme = 2131689852;

    public static int external_downloader = 2131689853;

    public static int external_downloader_desc = 2131689854;

    public static int external_downloader_not_configured = 2131689855;

    public static int external_downloader_not_installed = 2131689856;

    public static int external_downloader_package = 2131689857;

    public static int external_downloader_package_desc = 2131689858;

    public static int extracting_from_url = 2131689859;

    public static int fade = 2131689860;

    public static int file_size = 2131689861;

    public static int filter_albums = 2131689862;

    public static int filter_all = 2131689863;

    public static int filter_all_logs = 2131689864;

    public static int filter_artists = 2131689865;

    public static int filter_bookmarked = 2131689866;

    public static int filter_community_playlists = 2131689867;

    public static int filter_discord_only = 2131689868;

    public static int filter_downloaded = 2131689869;

    public static int filter_downloaded_full = 2131689870;

    public static int filter_featured_playlists = 2131689871;

    public static int filter_levels = 2131689872;

    public static int filter_library = 2131689873;

    public static int filter_liked = 2131689874;

    public static int filter_playlists = 2131689875;

    public static int filter_songs = 2131689876;

    public static int filter_videos = 2131689877;

    public static int follow_theme = 2131689878;

    public static int forgotten_favorites = 2131689879;

    public static int format_label = 2131689880;

    public static int from_your_library = 2131689881;

    public static int general = 2131689882;

    public static int general_settings = 2131689883;

    public static int generated_tokens = 2131689884;

    public static int generating_image = 2131689885;

    public static int generating_tokens = 2131689886;

    public static int glow = 2131689887;

    public static int google = 2131689888;

    public static int got_it = 2131689889;

    public static int gradient = 2131689890;

    public static int grid_cell_size = 2131689891;

    public static int hide_explicit = 2131689892;

    public static int hide_player_thumbnail = 2131689893;

    public static int hide_player_thumbnail_desc = 2131689894;

    public static int hide_video = 2131689895;

    public static int history = 2131689896;

    public static int history_duration = 2131689897;

    public static int home = 2131689898;

    public static int host = 2131689899;

    public static int image_cache = 2131689900;

    public static int import_csv = 2131689901;

    public static int import_failed = 2131689902;

    public static int import_online = 2131689903;

    public static int import_playlist = 2131689904;

    public static int import_theme = 2131689905;

    public static int imported_playlist = 2131689906;

    public static int in_progress = 2131689907;

    public static int indeterminate = 2131689908;

    public static int information = 2131689909;

    public static int integration = 2131689910;

    public static int integrations = 2131689911;

    public static int intent_app_language_not_found = 2131689912;

    public static int intent_supported_links_not_found = 2131689913;

    public static int internal_subcategory_settings = 2131689914;

    public static int invalid_code = 2131689915;

    public static int invalid_link = 2131689916;

    public static int join = 2131689917;

    public static int join_session = 2131689918;

    public static int joined = 2131689919;

    public static int karaoke = 2131689920;

    public static int keep_listening = 2131689921;

    public static int language_label = 2131689922;

    public static int large_image = 2131689923;

    public static int large_image_custom_url = 2131689924;

    public static int large_text = 2131689925;

    public static int last_cloud_url = 2131689926;

    public static int last_end = 2131689927;

    public static int last_song_listened = 2131689928;

    public static int last_start = 2131689929;

    public static int last_week = 2131689930;

    public static int lastfm_integration = 2131689931;

    public static int lastfm_now_playing = 2131689932;

    public static int latest_version_format = 2131689933;

    public static int leave = 2131689934;

    public static int left = 2131689935;

    public static int library_album_empty = 2131689936;

    public static int library_artist_empty = 2131689937;

    public static int library_playlist_empty = 2131689938;

    public static int library_song_empty = 2131689939;

    public static int like_all = 2131689940;

    public static int liked = 2131689941;

    public static int liked_songs = 2131689942;

    public static int likes = 2131689943;

    public static int link_copied = 2131689944;

    public static int liquid_glass_navbar = 2131689945;

    public static int liquid_glass_navbar_desc = 2131689946;

    public static int listen_history = 2131689947;

    public static int listenbrainz_scrobbling = 2131689948;

    public static int listenbrainz_scrobbling_description = 2131689949;

    public static int loading = 2131689950;

    public static int loading_charts = 2131689951;

    public static int loading_format = 2131689952;

    public static int local_history = 2131689953;

    public static int log_level_debug = 2131689954;

    public static int log_level_error = 2131689955;

    public static int log_level_info = 2131689956;

    public static int log_level_verbose = 2131689957;

    public static int log_level_warning = 2131689958;

    public static int logging_in = 2131689959;

    public static int login = 2131689960;

    public static int login_failed = 2131689961;

    public static int login_settings = 2131689962;

    public static int logout_confirm_message = 2131689963;

    public static int logout_confirm_no = 2131689964;

    public static int logout_confirm_title = 2131689965;

    public static int logout_confirm_yes = 2131689966;

    public static int logs_empty_message = 2131689967;

    public static int loudness = 2131689968;

    public static int lyrics = 2131689969;

    public static int lyrics_animation_style = 2131689970;

    public static int lyrics_auto_scroll = 2131689971;

    public static int lyrics_click_change = 2131689972;

    public static int lyrics_line_spacing = 2131689973;

    public static int lyrics_not_found = 2131689974;

    public static int lyrics_romanize_japanese = 2131689975;

    public static int lyrics_romanize_korean = 2131689976;

    public static int lyrics_text_position = 2131689977;

    public static int lyrics_text_size = 2131689978;

    public static int m3c_bottom_sheet_collapse_description = 2131689979;

    public static int m3c_bottom_sheet_dismiss_description = 2131689980;

    public static int m3c_bottom_sheet_drag_handle_description = 2131689981;

    public static int m3c_bottom_sheet_expand_description = 2131689982;

    public static int m3c_bottom_sheet_pane_title = 2131689983;

    public static int m3c_button_group_more_options = 2131689984;

    public static int m3c_date_input_headline = 2131689985;

    public static int m3c_date_input_headline_description = 2131689986;

    public static int m3c_date_input_invalid_for_pattern = 2131689987;

    public static int m3c_date_input_invalid_not_allowed = 2131689988;

    public static int m3c_date_input_invalid_year_range = 2131689989;

    public static int m3c_date_input_label = 2131689990;

    public static int m3c_date_input_no_input_description = 2131689991;

    public static int m3c_date_input_title = 2131689992;

    public static int m3c_date_picker_headline = 2131689993;

    public static int m3c_date_picker_headline_description = 2131689994;

    public static int m3c_date_picker_navigate_to_year_description = 2131689995;

    public static int m3c_date_picker_no_selection_description = 2131689996;

    public static int m3c_date_picker_scroll_to_earlier_years = 2131689997;

    public static int m3c_date_picker_scroll_to_later_years = 2131689998;

    public static int m3c_date_picker_switch_to_calendar_mode = 2131689999;

    public static int m3c_date_picker_switch_to_day_selection = 2131690000;

    public static int m3c_date_picker_switch_to_input_mode = 2131690001;

    public static int m3c_date_picker_switch_to_next_month = 2131690002;

    public static int m3c_date_picker_switch_to_previous_month = 2131690003;

    public static int m3c_date_picker_switch_to_year_selection = 2131690004;

    public static int m3c_date_picker_title = 2131690005;

    public static int m3c_date_picker_today_description = 2131690006;

    public static int m3c_date_picker_year_picker_pane_title = 2131690007;

    public static int m3c_date_range_input_invalid_range_input = 2131690008;

    public static int m3c_date_range_input_title = 2131690009;

    public static int m3c_date_range_picker_day_in_range = 2131690010;

    public static int m3c_date_range_picker_end_headline = 2131690011;

    public static int m3c_date_range_picker_scroll_to_next_month = 2131690012;

    public static int m3c_date_range_picker_scroll_to_previous_month = 2131690013;

    public static int m3c_date_range_picker_start_headline = 2131690014;

    public static int m3c_date_range_picker_title = 2131690015;

    public static int m3c_dialog = 2131690016;

    public static int m3c_dropdown_menu_collapsed = 2131690017;

    public static int m3c_dropdown_menu_expanded = 2131690018;

    public static int m3c_dropdown_menu_toggle = 2131690019;

    public static int m3c_floating_toolbar_collapse = 2131690020;

    public static int m3c_floating_toolbar_expand = 2131690021;

    public static int m3c_floating_toolbar_more_options = 2131690022;

    public static int m3c_search_bar_search = 2131690023;

    public static int m3c_snackbar_dismiss = 2131690024;

    public static int m3c_snackbar_pane_title = 2131690025;

    public static int m3c_suggestions_available = 2131690026;

    public static int m3c_time_input_dialog_title = 2131690027;

    public static int m3c_time_picker_am = 2131690028;

    public static int m3c_time_picker_dialog_title = 2131690029;

    public static int m3c_time_picker_hour = 2131690030;

    public static int m3c_time_picker_hour_24h_suffix = 2131690031;

    public static int m3c_time_picker_hour_error = 2131690032;

    public static int m3c_time_picker_hour_error_24h = 2131690033;

    public static int m3c_time_picker_hour_selection = 2131690034;

    public static int m3c_time_picker_hour_suffix = 2131690035;

    public static int m3c_time_picker_hour_text_field = 2131690036;

    public static int m3c_time_picker_minute = 2131690037;

    public static int m3c_time_picker_minute_error = 2131690038;

    public static int m3c_time_picker_minute_selection = 2131690039;

    public static int m3c_time_picker_minute_suffix = 2131690040;

    public static int m3c_time_picker_minute_text_field = 2131690041;

    public static int m3c_time_picker_period_toggle_description = 2131690042;

    public static int m3c_time_picker_pm = 2131690043;

    public static int m3c_time_picker_toggle_keyboard = 2131690044;

    public static int m3c_time_picker_toggle_touch = 2131690045;

    public static int m3c_tooltip_long_press_label = 2131690046;

    public static int m3c_tooltip_pane_description = 2131690047;

    public static int m3c_wide_navigation_rail_close_rail = 2131690048;

    public static int m3c_wide_navigation_rail_pane_title = 2131690049;

    public static int manage_playlist_tags = 2131690050;

    public static int manage_playlist_tags_desc = 2131690051;

    public static int manage_tags = 2131690052;

    public static int max_cache_size = 2131690053;

    public static int max_image_cache_size = 2131690054;

    public static int max_selection_limit = 2131690055;

    public static int max_song_cache_size = 2131690056;

    public static int maximum_volume = 2131690057;

    public static int media3_controls_pause_description = 2131690058;

    public static int media3_controls_play_description = 2131690059;

    public static int media3_controls_seek_back_description = 2131690060;

    public static int media3_controls_seek_forward_description = 2131690061;

    public static int media3_controls_seek_to_next_description = 2131690062;

    public static int media3_controls_seek_to_previous_description = 2131690063;

    public static int media_id = 2131690064;

    public static int media_id_label = 2131690065;

    public static int mime_type = 2131690066;

    public static int min_playback_duration_description = 2131690067;

    public static int min_playback_duration_title = 2131690068;

    public static int minimum_playback_duration = 2131690069;

    public static int minimum_volume = 2131690070;

    public static int misc = 2131690071;

    public static int months = 2131690072;

    public static int mood_and_genres = 2131690073;

    public static int more = 2131690074;

    public static int more_content = 2131690075;

    public static int more_options = 2131690076;

    public static int most_played_albums = 2131690077;

    public static int most_played_artists = 2131690078;

    public static int most_played_songs = 2131690079;

    public static int music_player = 2131690080;

    public static int music_recognition = 2131690081;

    public static int music_recognition_error = 2131690082;

    public static int music_recognition_listen_again = 2131690083;

    public static int music_recognition_listening = 2131690084;

    public static int music_recognition_lyrics_preview = 2131690085;

    public static int music_recognition_no_match = 2131690086;

    public static int music_recognition_open_shazam = 2131690087;

    public static int music_recognition_permission_action = 2131690088;

    public static int music_recognition_permission_desc = 2131690089;

    public static int music_recognition_permission_title = 2131690090;

    public static int music_recognition_processing = 2131690091;

    public static int music_recognition_recognition_failed = 2131690092;

    public static int music_recognition_signature_failed = 2131690093;

    public static int music_recognition_tap_to_listen = 2131690094;

    public static int music_together = 2131690095;

    public static int my_top = 2131690096;

    public static int navigation_menu = 2131690097;

    public static int nerd_stats = 2131690098;

    public static int network_metered_description = 2131690099;

    public static int network_metered_title = 2131690100;

    public static int network_unavailable = 2131690101;

    public static int new_library_design = 2131690102;

    public static int new_library_design_description = 2131690103;

    public static int new_mini_player_design = 2131690104;

    public static int new_release_albums = 2131690105;

    public static int new_update_available = 2131690106;

    public static int new_version_available = 2131690107;

    public static int next = 2131690108;

    public static int next_song = 2131690109;

    public static int no_listening_data = 2131690110;

    public static int no_logs = 2131690111;

    public static int no_releases = 2131690112;

    public static int no_results_found = 2131690113;

    public static int no_tags_available = 2131690114;

    public static int no_title = 2131690115;

    public static int no_track_playing = 2131690116;

    public static int no_visitor_data = 2131690117;

    public static int none = 2131690118;

    public static int not_allowed = 2131690119;

    public static int not_logged_in = 2131690120;

    public static int not_logged_in_youtube = 2131690121;

    public static int not_selected = 2131690122;

    public static int notification_settings = 2131690123;

    public static int now_playing = 2131690124;

    public static int numbers = 2131690125;

    public static int offline = 2131690126;

    public static int ok_button = 2131690127;

    public static int open = 2131690128;

    public static int open_account_before_extract = 2131690129;

    public static int open_app_settings_error = 2131690130;

    public static int open_supported_links = 2131690131;

    public static int open_with_downloader = 2131690132;

    public static int options = 2131690133;

    public static int other_versions = 2131690134;

    public static int palette_amethyst = 2131690135;

    public static int palette_applied = 2131690136;

    public static int palette_aquamarine = 2131690137;

    public static int palette_arctic_blue = 2131690138;

    public static int palette_aurora = 2131690139;

    public static int palette_autumn = 2131690140;

    public static int palette_blush = 2131690141;

    public static int palette_bubblegum = 2131690142;

    public static int palette_candy = 2131690143;

    public static int palette_charcoal = 2131690144;

    public static int palette_cherry_blossom = 2131690145;

    public static int palette_clay = 2131690146;

    public static int palette_cobalt_blue = 2131690147;

    public static int palette_coffee = 2131690148;

    public static int palette_coral = 2131690149;

    public static int palette_coral_reef = 2131690150;

    public static int palette_cotton_candy = 2131690151;

    public static int palette_crimson_red = 2131690152;

    public static int palette_custom = 2131690153;

    public static int palette_cyberpunk = 2131690154;

    public static int palette_deep_sea = 2131690155;

    public static int palette_default = 2131690156;

    public static int palette_electric_blue = 2131690157;

    public static int palette_electric_violet = 2131690158;

    public static int palette_emerald_green = 2131690159;

    public static int palette_forest = 2131690160;

    public static int palette_forest_green = 2131690161;

    public static int palette_golden_hour = 2131690162;

    public static int palette_grape_purple = 2131690163;

    public static int palette_graphite = 2131690164;

    public static int palette_hot_pink = 2131690165;

    public static int palette_lavender_dream = 2131690166;

    public static int palette_magenta_pop = 2131690167;

    public static int palette_mango = 2131690168;

    public static int palette_midnight_navy = 2131690169;

    public static int palette_mint_fresh = 2131690170;

    public static int palette_mocha = 2131690171;

    public static int palette_mustard = 2131690172;

    public static int palette_neon_blue = 2131690173;

    public static int palette_neon_green = 2131690174;

    public static int palette_neon_orange = 2131690175;

    public static int palette_neon_pink = 2131690176;

    public static int palette_ocean = 2131690177;

    public static int palette_ocean_blue = 2131690178;

    public static int palette_olive = 2131690179;

    public static int palette_olive_garden = 2131690180;

    public static int palette_pastel_blue = 2131690181;

    public static int palette_pastel_green = 2131690182;

    public static int palette_pastel_pink = 2131690183;

    public static int palette_pastel_purple = 2131690184;

    public static int palette_pastel_yellow = 2131690185;

    public static int palette_peach = 2131690186;

    public static int palette_peachy_keen = 2131690187;

    public static int palette_plum = 2131690188;

    public static int palette_rainbow = 2131690189;

    public static int palette_rose_quartz = 2131690190;

    public static int palette_royal_purple = 2131690191;

    public static int palette_ruby_red = 2131690192;

    public static int palette_sage_green = 2131690193;

    public static int palette_sand = 2131690194;

    public static int palette_scarlet = 2131690195;

    public static int palette_silver = 2131690196;

    public static int palette_sky_blue = 2131690197;

    public static int palette_slate = 2131690198;

    public static int palette_slate_gray = 2131690199;

    public static int palette_spotify_green = 2131690200;

    public static int palette_spring = 2131690201;

    public static int palette_summer = 2131690202;

    public static int palette_sunset_beach = 2131690203;

    public static int palette_sunset_orange = 2131690204;

    public static int palette_synthwave = 2131690205;

    public static int palette_tangerine_blast = 2131690206;

    public static int palette_teal_wave = 2131690207;

    public static int palette_terracotta = 2131690208;

    public static int palette_turquoise = 2131690209;

    public static int palette_twilight = 2131690210;

    public static int palette_ultra_violet = 2131690211;

    public static int palette_violet = 2131690212;

    public static int palette_warm_amber = 2131690213;

    public static int palette_wine_red = 2131690214;

    public static int palette_winter = 2131690215;

    public static int palette_youtube_red = 2131690216;

    public static int participants = 2131690217;

    public static int password = 2131690218;

    public static int past_24_hours = 2131690219;

    public static int past_month = 2131690220;

    public static int past_week = 2131690221;

    public static int past_year = 2131690222;

    public static int paste = 2131690223;

    public static int pause_listen_history = 2131690224;

    public static int pause_on_device_mute = 2131690225;

    public static int pause_on_device_mute_desc = 2131690226;

    public static int pause_remote_listen_history = 2131690227;

    public static int pause_search_history = 2131690228;

    public static int pending_requests = 2131690229;

    public static int percentage_format = 2131690230;

    public static int permanent_shuffle = 2131690231;

    public static int permanent_shuffle_desc = 2131690232;

    public static int permission_notifications_desc = 2131690233;

    public static int permission_notifications_title = 2131690234;

    public static int permission_status_all_granted = 2131690235;

    public static int permission_status_allowed = 2131690236;

    public static int permission_status_required = 2131690237;

    public static int permission_storage_desc = 2131690238;

    public static int permission_storage_title = 2131690239;

    public static int permissions_subtitle = 2131690240;

    public static int permissions_title = 2131690241;

    public static int persistent_queue = 2131690242;

    public static int persistent_queue_desc = 2131690243;

    public static int pin_to_speed_dial = 2131690244;

    public static int pitch = 2131690245;

    public static int pitch_mode_multiplier_short = 2131690246;

    public static int pitch_mode_semitones_short = 2131690247;

    public static int platform_status = 2131690248;

    public static int play = 2131690249;

    public static int play_next = 2131690250;

    public static int playback_controls = 2131690251;

    public static int playback_requires_youtube_music_confirmation = 2131690252;

    public static int playback_speed_label = 2131690253;

    public static int playback_state_buffering = 2131690254;

    public static int playback_state_ended = 2131690255;

    public static int playback_state_idle = 2131690256;

    public static int playback_state_ready = 2131690257;

    public static int playback_state_unknown = 2131690258;

    public static int played = 2131690259;

    public static int player = 2131690260;

    public static int player_and_audio = 2131690261;

    public static int player_background_blur = 2131690262;

    public static int player_background_style = 2131690263;

    public static int player_buttons_style = 2131690264;

    public static int player_design_style = 2131690265;

    public static int player_design_v1 = 2131690266;

    public static int player_design_v2 = 2131690267;

    public static int player_design_v3 = 2131690268;

    public static int player_design_v4 = 2131690269;

    public static int player_design_v5 = 2131690270;

    public static int player_design_v6 = 2131690271;

    public static int player_design_v7 = 2131690272;

    public static int player_slider_style = 2131690273;

    public static int player_stream_client = 2131690274;

    public static int player_stream_client_android_vr = 2131690275;

    public static int player_stream_client_android_vr_desc = 2131690276;

    public static int player_stream_client_desc = 2131690277;

    public static int player_stream_client_web_remix = 2131690278;

    public static int player_stream_client_web_remix_desc = 2131690279;

    public static int player_text_alignment = 2131690280;

    public static int playlist_add_local_to_synced_note = 2131690281;

    public static int playlist_imported = 2131690282;

    public static int playlist_is_empty = 2131690283;

    public static int playlist_name = 2131690284;

    public static int playlist_not_found = 2131690285;

    public static int playlist_not_found_desc = 2131690286;

    public static int playlist_private_desc = 2131690287;

    public static int playlist_private_title = 2131690288;

    public static int playlist_synced = 2131690289;

    public static int playlists = 2131690290;

    public static int please_wait = 2131690291;

    public static int po_token_generation = 2131690292;

    public static int po_token_generation_subtitle = 2131690293;

    public static int po_token_gvs = 2131690294;

    public static int po_token_player = 2131690295;

    public static int preload_queue_lyrics = 2131690296;

    public static int presence_manager_running = 2131690297;

    public static int presence_manager_stopped = 2131690298;

    public static int preview = 2131690299;

    public static int privacy = 2131690300;

    public static int proxy = 2131690301;

    public static int proxy_type = 2131690302;

    public static int proxy_url = 2131690303;

    public static int pure_black = 2131690304;

    public static int queue = 2131690305;

    public static int queue_all_songs = 2131690306;

    public static int queue_autoplaying_similar = 2131690307;

    public static int queue_continue_playing = 2131690308;

    public static int queue_lyrics_preload_count = 2131690309;

    public static int queue_searched_songs = 2131690310;

    public static int quick_picks = 2131690311;

    public static int quick_picks_empty = 2131690312;

    public static int radio = 2131690313;

    public static int random_theme_on_startup = 2131690314;

    public static int random_theme_on_startup_desc = 2131690315;

    public static int range_end = 2131690316;

    public static int range_start = 2131690317;

    public static int real_time_playback_stats = 2131690318;

    public static int recent_commits = 2131690319;

    public static int refetch = 2131690320;

    public static int refresh = 2131690321;

    public static int refresh_suggestions = 2131690322;

    public static int regenerate = 2131690323;

    public static int regenerate_desc = 2131690324;

    public static int regenerate_token = 2131690325;

    public static int release_notes = 2131690326;

    public static int release_notes_unavailable = 2131690327;

    public static int remote_history = 2131690328;

    public static int remove_all_from_library = 2131690329;

    public static int remove_download = 2131690330;

    public static int remove_download_playlist_confirm = 2131690331;

    public static int remove_from_cache = 2131690332;

    public static int remove_from_history = 2131690333;

    public static int remove_from_library = 2131690334;

    public static int remove_from_playlist = 2131690335;

    public static int remove_from_queue = 2131690336;

    public static int remove_from_speed_dial = 2131690337;

    public static int remove_playlist_cover = 2131690338;

    public static int removed_song_from_playlist = 2131690339;

    public static int repeat_mode_all = 2131690340;

    public static int repeat_mode_off = 2131690341;

    public static int repeat_mode_one = 2131690342;

    public static int reset = 2131690343;

    public static int reset_to_default_levels = 2131690344;

    public static int restart_to_take_effect = 2131690345;

    public static int restore_failed = 2131690346;

    public static int restore_in_progress = 2131690347;

    public static int restore_step_restarting = 2131690348;

    public static int restore_step_restoring_file = 2131690349;

    public static int restore_step_restoring_settings = 2131690350;

    public static int restore_step_stopping_playback = 2131690351;

    public static int restore_step_verifying = 2131690352;

    public static int restore_success = 2131690353;

    public static int resume_autoscroll = 2131690354;

    public static int retry = 2131690355;

    public static int retry_button = 2131690356;

    public static int right = 2131690357;

    public static int sample_rate = 2131690358;

    public static int sample_rate_label = 2131690359;

    public static int save = 2131690360;

    public static int scrobble_delay_minutes = 2131690361;

    public static int scrobble_delay_percent = 2131690362;

    public static int scrobble_min_track_duration = 2131690363;

    public static int scrobbling = 2131690364;

    public static int scrobbling_configuration = 2131690365;

    public static int search = 2131690366;

    public static int search_history = 2131690367;

    public static int search_library = 2131690368;

    public static int search_lyrics = 2131690369;

    public static int search_online = 2131690370;

    public static int search_try_different = 2131690371;

    public static int search_yt_music = 2131690372;

    public static int secondary_color_style = 2131690373;

    public static int secondary_text_color = 2131690374;

    public static int seek_backward = 2131690375;

    public static int seek_backward_dynamic = 2131690376;

    public static int seek_forward = 2131690377;

    public static int seek_forward_dynamic = 2131690378;

    public static int seek_seconds_addup = 2131690379;

    public static int seek_seconds_addup_description = 2131690380;

    public static int select = 2131690381;

    public static int select_dialog = 2131690382;

    public static int select_language = 2131690383;

    public static int select_palette = 2131690384;

    public static int select_playlist_to_sync = 2131690385;

    public static int selected = 2131690386;

    public static int selected_theme_color = 2131690387;

    public static int sensitivity_percentage = 2131690388;

    public static int session_code = 2131690389;

    public static int session_link = 2131690390;

    public static int session_settings = 2131690391;

    public static int set_first_lyrics_provider = 2131690392;

    public static int set_listenbrainz_token = 2131690393;

    public static int set_quick_picks = 2131690394;

    public static int settings = 2131690395;

    public static int settings_section_player = 2131690396;

    public static int settings_section_player_content = 2131690397;

    public static int settings_section_privacy = 2131690398;

    public static int settings_section_storage = 2131690399;

    public static int settings_section_system = 2131690400;

    public static int settings_section_ui = 2131690401;

    public static int share = 2131690402;

    public static int share_as_image = 2131690403;

    public static int share_as_text = 2131690404;

    public static int share_logs = 2131690405;

    public static int share_lyrics = 2131690406;

    public static int share_selected = 2131690407;

    public static int share_summary = 2131690408;

    public static int show_button = 2131690409;

    public static int show_button1_description = 2131690410;

    public static int show_button2_description = 2131690411;

    public static int show_cached_playlist = 2131690412;

    public static int show_discord_debug_ui = 2131690413;

    public static int show_downloaded_playlist = 2131690414;

    public static int show_home_category_chips = 2131690415;

    public static int show_home_category_chips_desc = 2131690416;

    public static int show_liked_playlist = 2131690417;

    public static int show_nerd_stats = 2131690418;

    public static int show_small_image = 2131690419;

    public static int show_tags_in_library = 2131690420;

    public static int show_tags_in_library_desc = 2131690421;

    public static int show_top_playlist = 2131690422;

    public static int shuffle = 2131690423;

    public static int sided = 2131690424;

    public static int similar_content = 2131690425;

    public static int similar_content_desc = 2131690426;

    public static int similar_to = 2131690427;

    public static int size_used = 2131690428;

    public static int skip_duplicates = 2131690429;

    public static int skip_silence = 2131690430;

    public static int sleep_timer = 2131690431;

    public static int slide = 2131690432;

    public static int slider_style_circular = 2131690433;

    public static int slider_style_simple = 2131690434;

    public static int slider_style_standard = 2131690435;

    public static int slider_style_thick = 2131690436;

    public static int slider_style_wavy = 2131690437;

    public static int slim = 2131690438;

    public static int slim_navbar = 2131690439;

    public static int small = 2131690440;

    public static int small_image = 2131690441;

    public static int small_image_custom_url = 2131690442;

    public static int smart_trimmer = 2131690443;

    public static int smart_trimmer_description = 2131690444;

    public static int snackbar_pane_title = 2131690445;

    public static int social_links = 2131690446;

    public static int song_artists = 2131690447;

    public static int song_cache = 2131690448;

    public static int song_title = 2131690449;

    public static int songs = 2131690450;

    public static int sort_by_artist = 2131690451;

    public static int sort_by_create_date = 2131690452;

    public static int sort_by_custom = 2131690453;

    public static int sort_by_last_updated = 2131690454;

    public static int sort_by_length = 2131690455;

    public static int sort_by_name = 2131690456;

    public static int sort_by_play_time = 2131690457;

    public static int sort_by_song_count = 2131690458;

    public static int sort_by_year = 2131690459;

    public static int source_url = 2131690460;

    public static int source_url_placeholder = 2131690461;

    public static int speed_dial = 2131690462;

    public static int speed_dial_random = 2131690463;

    public static int squiggly = 2131690464;

    public static int start_radio = 2131690465;

    public static int start_session = 2131690466;

    public static int starting_radio = 2131690467;

    public static int state_empty = 2131690468;

    public static int state_label = 2131690469;

    public static int state_off = 2131690470;

    public static int state_on = 2131690471;

    public static int stats = 2131690472;

    public static int status_active = 2131690473;

    public static int status_bar_notification_info_overflow = 2131690474;

    public static int status_inactive = 2131690475;

    public static int stop_music_on_task_clear = 2131690476;

    public static int storage = 2131690477;

    public static int stream_bypass_proxy = 2131690478;

    public static int stream_bypass_proxy_desc = 2131690479;

    public static int subscribe = 2131690480;

    public static int subscribed = 2131690481;

    public static int subscribers = 2131690482;

    public static int support_github = 2131690483;

    public static int supported_clients = 2131690484;

    public static int swipe_sensitivity = 2131690485;

    public static int swipe_sensitivity_desc = 2131690486;

    public static int swipe_song_to_add = 2131690487;

    public static int switch_role = 2131690488;

    public static int sync_disabled = 2131690489;

    public static int sync_playlist = 2131690490;

    public static int system_default = 2131690491;

    public static int tab = 2131690492;

    public static int tag_color = 2131690493;

    public static int tag_name = 2131690494;

    public static int tap_to_change_color = 2131690495;

    public static int target_language = 2131690496;

    public static int template_percent = 2131690497;

    public static int tempo = 2131690498;

    public static int tempo_and_pitch = 2131690499;

    public static int text_color = 2131690500;

    public static int theme = 2131690501;

    public static int theme_applied = 2131690502;

    public static int theme_apply_button = 2131690503;

    public static int theme_creator_subtitle = 2131690504;

    public static int theme_creator_title = 2131690505;

    public static int theme_editor_hex = 2131690506;

    public static int theme_editor_hex_input = 2131690507;

    public static int theme_editor_title = 2131690508;

    public static int theme_export_failed = 2131690509;

    public static int theme_export_success = 2131690510;

    public static int theme_import_failed = 2131690511;

    public static int theme_import_failed_title = 2131690512;

    public static int theme_import_success = 2131690513;

    public static int theme_meta_title = 2131690514;

    public static int theme_name_optional = 2131690515;

    public static int theme_presets_title = 2131690516;

    public static int theme_preview = 2131690517;

    public static int theme_preview_primary_action = 2131690518;

    public static int theme_preview_secondary_action = 2131690519;

    public static int theme_preview_trackline = 2131690520;

    public static int theme_seed_colors = 2131690521;

    public static int theme_seed_neutral = 2131690522;

    public static int theme_seed_primary = 2131690523;

    public static int theme_seed_secondary = 2131690524;

    public static int theme_seed_tertiary = 2131690525;

    public static int this_week = 2131690526;

    public static int today = 2131690527;

    public static int together_allow_guests_add = 2131690528;

    public static int together_allow_guests_control = 2131690529;

    public static int together_ban = 2131690530;

    public static int together_ban_confirm = 2131690531;

    public static int together_connected = 2131690532;

    public static int together_connected_count = 2131690533;

    public static int together_connection_timed_out = 2131690534;

    public static int together_display_name = 2131690535;

    public static int together_display_name_placeholder = 2131690536;

    public static int together_dont_show_again = 2131690537;

    public static int together_error_state = 2131690538;

    public static int together_host_left_session = 2131690539;

    public static int together_host_section = 2131690540;

    public static int together_hosting = 2131690541;

    public static int together_idle = 2131690542;

    public static int together_join_code = 2131690543;

    public static int together_join_code_hint = 2131690544;

    public static int together_join_link = 2131690545;

    public static int together_join_link_hint = 2131690546;

    public static int together_join_section = 2131690547;

    public static int together_joining = 2131690548;

    public static int together_kick = 2131690549;

    public static int together_kick_confirm = 2131690550;

    public static int together_lan = 2131690551;

    public static int together_online = 2131690552;

    public static int together_online_not_configured = 2131690553;

    public static int together_participants = 2131690554;

    public static int together_pending_approval = 2131690555;

    public static int together_port = 2131690556;

    public static int together_requesting_song_change = 2131690557;

    public static int together_require_approval = 2131690558;

    public static int together_role_guest = 2131690559;

    public static int together_role_host = 2131690560;

    public static int together_server_error = 2131690561;

    public static int together_server_unreachable = 2131690562;

    public static int together_session_not_found = 2131690563;

    public static int together_song_change_failed = 2131690564;

    public static int together_status = 2131690565;

    public static int together_token_missing = 2131690566;

    public static int together_waiting_approval = 2131690567;

    public static int together_welcome_body = 2131690568;

    public static int together_welcome_host_body = 2131690569;

    public static int together_welcome_host_title = 2131690570;

    public static int together_welcome_join_body = 2131690571;

    public static int together_welcome_join_title = 2131690572;

    public static int together_welcome_permissions_body = 2131690573;

    public static int together_welcome_permissions_title = 2131690574;

    public static int together_welcome_title = 2131690575;

    public static int token_adv_login_description = 2131690576;

    public static int token_copied = 2131690577;

    public static int token_generation_failed = 2131690578;

    public static int token_hidden = 2131690579;

    public static int token_settings = 2131690580;

    public static int token_shown = 2131690581;

    public static int tokens_generated = 2131690582;

    public static int tooltip_description = 2131690583;

    public static int tooltip_label = 2131690584;

    public static int top_artists = 2131690585;

    public static int top_length = 2131690586;

    public static int top_music_videos = 2131690587;

    public static int top_results = 2131690588;

    public static int top_songs = 2131690589;

    public static int total_listening_time = 2131690590;

    public static int track_label = 2131690591;

    public static int translate = 2131690592;

    public static int translation_failed = 2131690593;

    public static int translation_models = 2131690594;

    public static int translation_success = 2131690595;

    public static int translator_info_usage = 2131690596;

    public static int translator_options = 2131690597;

    public static int trending = 2131690598;

    public static int troubleshooter = 2131690599;

    public static int troubleshooter_confirm_desc = 2131690600;

    public static int troubleshooter_desc = 2131690601;

    public static int troubleshooter_done = 2131690602;

    public static int troubleshooter_run = 2131690603;

    public static int troubleshooter_running = 2131690604;

    public static int undo = 2131690605;

    public static int unknown = 2131690606;

    public static int unknown_artist = 2131690607;

    public static int unknown_bitrate = 2131690608;

    public static int unknown_codec = 2131690609;

    public static int unknown_content_length = 2131690610;

    public static int unknown_item_type = 2131690611;

    public static int unknown_sample_rate = 2131690612;

    public static int unlimited = 2131690613;

    public static int update_button = 2131690614;

    public static int update_channel = 2131690615;

    public static int update_interval = 2131690616;

    public static int update_notification_channel_desc = 2131690617;

    public static int update_notification_channel_name = 2131690618;

    public static int update_notification_text = 2131690619;

    public static int update_notification_title = 2131690620;

    public static int update_text = 2131690621;

    public static int updates = 2131690622;

    public static int use_login_for_browse = 2131690623;

    public static int use_login_for_browse_desc = 2131690624;

    public static int use_system_font = 2131690625;

    public static int use_system_font_desc = 2131690626;

    public static int use_visitor_data = 2131690627;

    public static int use_visitor_data_desc = 2131690628;

    public static int username = 2131690629;

    public static int view_album = 2131690630;

    public static int view_all = 2131690631;

    public static int view_artist = 2131690632;

    public static int view_changelog = 2131690633;

    public static int view_license = 2131690634;

    public static int views = 2131690635;

    public static int visitor_data = 2131690636;

    public static int volume = 2131690637;

    public static int waiting_for_approval = 2131690638;

    public static int wakelock = 2131690639;

    public static int wakelock_desc = 2131690640;

    public static int web_client_po_token = 2131690641;

    public static int web_client_po_token_desc = 2131690642;

    public static int weeks = 2131690643;

    public static int year_in_music = 2131690644;

    public static int years = 2131690645;

    public static int yesterday = 2131690646;

    public static int you_might_like = 2131690647;

    public static int your_year_in_music = 2131690648;

    public static int your_youtube_playlists = 2131690649;

    public static int yt_sync = 2131690650;

    public static int ytm_sync = 2131690651;
  }

  public static final class style {
    private style() {}

    public static int DialogWindowTheme = 2131755008;

    public static int EdgeToEdgeFloatingDialogTheme = 2131755009;

    public static int EdgeToEdgeFloatingDialogWindowTheme = 2131755010;

    public static int ExoMediaButton = 2131755011;

    public static int ExoMediaButton_FastForward = 2131755012;

    public static int ExoMediaButton_Next = 2131755013;

    public static int ExoMediaButton_Pause = 2131755014;

    public static int ExoMediaButton_Play = 2131755015;

    public static int ExoMediaButton_Previous = 2131755016;

    public static int ExoMediaButton_Rewind = 2131755017;

    public static int ExoMediaButton_VR = 2131755018;

    public static int ExoStyledControls = 2131755019;

    public static int ExoStyledControls_Button = 2131755020;

    public static int ExoStyledControls_Button_Bottom = 2131755021;

    public static int ExoStyledControls_Button_Bottom_AudioTrack = 2131755022;

    public static int ExoStyledControls_Button_Bottom_CC = 2131755023;

    public static int ExoStyledControls_Button_Bottom_FullScreen = 2131755024;

    public static int ExoStyledControls_Button_Bottom_OverflowHide = 2131755025;

    public static int ExoStyledControls_Button_Bottom_OverflowShow = 2131755026;

    public static int ExoStyledControls_Button_Bottom_PlaybackSpeed = 2131755027;

    public static int ExoStyledControls_Button_Bottom_RepeatToggle = 2131755028;

    public static int ExoStyledControls_Button_Bottom_Settings = 2131755029;

    public static int ExoStyledControls_Button_Bottom_Shuffle = 2131755030;

    public static int ExoStyledControls_Button_Bottom_VR = 2131755031;

    public static int ExoStyledControls_Button_Center = 2131755032;

    public static int ExoStyledControls_Button_Center_FfwdWithAmount = 2131755033;

    public static int ExoStyledControls_Button_Center_Next = 2131755034;

    public static int ExoStyledControls_Button_Center_PlayPause = 2131755035;

    public static int ExoStyledControls_Button_Center_Previous = 2131755036;

    public static int ExoStyledControls_Button_Center_RewWithAmount = 2131755037;

    public static int ExoStyledControls_TimeBar = 2131755038;

    public static int ExoStyledControls_TimeText = 2131755039;

    public static int ExoStyledControls_TimeText_Duration = 2131755040;

    public static int ExoStyledControls_TimeText_Position = 2131755041;

    public static int ExoStyledControls_TimeText_Separator = 2131755042;

    public static int FloatingDialogWindowTheme = 2131755043;

    public static int TextAppearance_Compat_Notification = 2131755044;

    public static int TextAppearance_Compat_Notification_Info = 2131755045;

    public static int TextAppearance_Compat_Notification_Info_Media = 2131755046;

    public static int TextAppearance_Compat_Notification_Line2 = 2131755047;

    public static int TextAppearance_Compat_Notification_Line2_Media = 2131755048;

    public static int TextAppearance_Compat_Notification_Media = 2131755049;

    public static int TextAppearance_Compat_Notification_Time = 2131755050;

    public static int TextAppearance_Compat_Notification_Time_Media = 2131755051;

    public static int TextAppearance_Compat_Notification_Title = 2131755052;

    public static int TextAppearance_Compat_Notification_Title_Media = 2131755053;

    public static int Theme_OpenTune = 2131755054;

    public static int Widget_Compat_NotificationActionContainer = 2131755055;

    public static int Widget_Compat_NotificationActionText = 2131755056;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] ActivityFilter = {2130968577, 2130968578};

    public static int ActivityFilter_activityAction;

    public static int ActivityFilter_activityName = 1;

    public static int[] ActivityNavigator = {16842755, 2130968576, 2130968594, 2130968595, 2130968704};

    public static int ActivityNavigator_action = 1;

    public static int ActivityNavigator_android_name;

    public static int ActivityNavigator_data = 2;

    public static int ActivityNavigator_dataPattern = 3;

    public static int ActivityNavigator_targetPackage = 4;

    public static int[] ActivityRule = {2130968582, 2130968703};

    public static int ActivityRule_alwaysExpand;

    public static int ActivityRule_tag = 1;

    public static int[] AnimatedStateListDrawableCompat = {16843036, 16843156, 16843157, 16843158, 16843532,
        16843533};

    public static int AnimatedStateListDrawableCompat_android_constantSize = 3;

    public static int AnimatedStateListDrawableCompat_android_dither;

    public static int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4;

    public static int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5;

    public static int AnimatedStateListDrawableCompat_android_variablePadding = 2;

    public static int AnimatedStateListDrawableCompat_android_visible = 1;

    public static int[] AnimatedStateListDrawableItem = {16842960, 16843161};

    public static int AnimatedStateListDrawableItem_android_drawable = 1;

    public static int AnimatedStateListDrawableItem_android_id;

    public static int[] AnimatedStateListDrawableTransition = {16843161, 16843849, 16843850, 16843851};

    public static int AnimatedStateListDrawableTransition_android_drawable;

    public static int AnimatedStateListDrawableTransition_android_fromId = 2;

    public static int AnimatedStateListDrawableTransition_android_reversible = 3;

    public static int AnimatedStateListDrawableTransition_android_toId = 1;

    public static int[] AspectRatioFrameLayout = {2130968661};

    public static int AspectRatioFrameLayout_resize_mode;

    public static int[] Capability = {2130968655, 2130968673};

    public static int Capability_queryPatterns;

    public static int Capability_shortcutMatchRequired = 1;

    public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968581, 2130968634};

    public static int ColorStateListItem_alpha = 3;

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_color;

    public static int ColorStateListItem_android_lStar = 2;

    public static int ColorStateListItem_lStar = 4;

    public static int[] DefaultTimeBar = {2130968579, 2130968580, 2130968589, 2130968590, 2130968591, 2130968645,
        2130968646, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968707, 2130968709};

    public static int DefaultTimeBar_ad_marker_color;

    public static int DefaultTimeBar_ad_marker_width = 1;

    public static int DefaultTimeBar_bar_gravity = 2;

    public static int DefaultTimeBar_bar_height = 3;

    public static int DefaultTimeBar_buffered_color = 4;

    public static int DefaultTimeBar_played_ad_marker_color = 5;

    public static int DefaultTimeBar_played_color = 6;

    public static int DefaultTimeBar_scrubber_color = 7;

    public static int DefaultTimeBar_scrubber_disabled_size = 8;

    public static int DefaultTimeBar_scrubber_dragged_size = 9;

    public static int DefaultTimeBar_scrubber_drawable = 10;

    public static int DefaultTimeBar_scrubber_enabled_size = 11;

    public static int DefaultTimeBar_touch_target_height = 12;

    public static int DefaultTimeBar_unplayed_color = 13;

    public static int[] DividerAttributes = {2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968632};

    public static int DividerAttributes_dragRangeMaxRatio;

    public static int DividerAttributes_dragRangeMinRatio = 1;

    public static int DividerAttributes_embeddingDividerColor = 2;

    public static int DividerAttributes_embeddingDividerType = 3;

    public static int DividerAttributes_embeddingDividerWidthDp = 4;

    public static int DividerAttributes_isDraggingToFullscreenAllowed = 5;

    public static int[] FontFamily = {2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620,
        2130968621, 2130968622};

    public static int FontFamilyFont_android_font;

    public static int FontFamilyFont_android_fontStyle = 2;

    public static int FontFamilyFont_android_fontVariationSettings = 4;

    public static int FontFamilyFont_android_fontWeight = 1;

    public static int FontFamilyFont_android_ttcIndex = 3;

    public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968614, 2130968623,
        2130968624, 2130968625, 2130968708};

    public static int FontFamilyFont_font = 5;

    public static int FontFamilyFont_fontStyle = 6;

    public static int FontFamilyFont_fontVariationSettings = 7;

    public static int FontFamilyFont_fontWeight = 8;

    public static int FontFamilyFont_ttcIndex = 9;

    public static int[] FontFamilyProviderFallback = {2130968621, 2130968622, 2130968624};

    public static int FontFamilyProviderFallback_fontProviderQuery;

    public static int FontFamilyProviderFallback_fontProviderSystemFontFamily = 1;

    public static int FontFamilyProviderFallback_fontVariationSettings = 2;

    public static int FontFamily_fontProviderAuthority;

    public static int FontFamily_fontProviderCerts = 1;

    public static int FontFamily_fontProviderFallbackQuery = 2;

    public static int FontFamily_fontProviderFetchStrategy = 3;

    public static int FontFamily_fontProviderFetchTimeout = 4;

    public static int FontFamily_fontProviderPackage = 5;

    public static int FontFamily_fontProviderQuery = 6;

    public static int FontFamily_fontProviderSystemFontFamily = 7;

    public static int[] Fragment = {16842755, 16842960, 16842961};

    public static int[] FragmentContainerView = {16842755, 16842961};

    public static int FragmentContainerView_android_name;

    public static int FragmentContainerView_android_tag = 1;

    public static int Fragment_android_id = 1;

    public static int Fragment_android_name;

    public static int Fragment_android_tag = 2;

    public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
        16843275, 16844048, 16844049, 16844050, 16844051};

    public static int GradientColorItem_android_color;

    public static int GradientColorItem_android_offset = 1;

    public static int[] GradientColorItem = {16843173, 16844052};

    public static int GradientColor_android_centerColor = 7;

    public static int GradientColor_android_centerX = 3;

    public static int GradientColor_android_centerY = 4;

    public static int GradientColor_android_endColor = 1;

    public static int GradientColor_android_endX = 10;

    public static int GradientColor_android_endY = 11;

    public static int GradientColor_android_gradientRadius = 5;

    public static int GradientColor_android_startColor;

    public static int GradientColor_android_startX = 8;

    public static int GradientColor_android_startY = 9;

    public static int GradientColor_android_tileMode = 6;

    public static int GradientColor_android_type = 2;

    public static int[] LegacyPlayerControlView = {2130968579, 2130968580, 2130968589, 2130968590, 2130968591,
        2130968593, 2130968645, 2130968646, 2130968660, 2130968666, 2130968667, 2130968668, 2130968669,
        2130968670, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968681, 2130968705,
        2130968707, 2130968709};

    public static int LegacyPlayerControlView_ad_marker_color;

    public static int LegacyPlayerControlView_ad_marker_width = 1;

    public static int LegacyPlayerControlView_bar_gravity = 2;

    public static int LegacyPlayerControlView_bar_height = 3;

    public static int LegacyPlayerControlView_buffered_color = 4;

    public static int LegacyPlayerControlView_controller_layout_id = 5;

    public static int LegacyPlayerControlView_played_ad_marker_color = 6;

    public static int LegacyPlayerControlView_played_color = 7;

    public static int LegacyPlayerControlView_repeat_toggle_modes = 8;

    public static int LegacyPlayerControlView_scrubber_color = 9;

    public static int LegacyPlayerControlView_scrubber_disabled_size = 10;

    public static int LegacyPlayerControlView_scrubber_dragged_size = 11;

    public static int LegacyPlayerControlView_scrubber_drawable = 12;

    public static int LegacyPlayerControlView_scrubber_enabled_size = 13;

    public static int LegacyPlayerControlView_show_fastforward_button = 14;

    public static int LegacyPlayerControlView_show_next_button = 15;

    public static int LegacyPlayerControlView_show_previous_button = 16;

    public static int LegacyPlayerControlView_show_rewind_button = 17;

    public static int LegacyPlayerControlView_show_shuffle_button = 18;

    public static int LegacyPlayerControlView_show_timeout = 19;

    public static int LegacyPlayerControlView_time_bar_min_update_interval = 20;

    public static int LegacyPlayerControlView_touch_target_height = 21;

    public static int LegacyPlayerControlView_unplayed_color = 22;

    public static int NavAction_android_id;

    public static int NavAction_destination = 1;

    public static int NavAction_enterAnim = 2;

    public static int NavAction_exitAnim = 3;

    public static int NavAction_launchSingleTop = 4;

    public static int NavAction_popEnterAnim = 5;

    public static int NavAction_popExitAnim = 6;

    public static int NavAction_popUpTo = 7;

    public static int NavAction_popUpToInclusive = 8;

    public static int NavAction_popUpToSaveState = 9;

    public static int NavAction_restoreState = 10;

    public static int[] NavAction = {16842960, 2130968597, 2130968603, 2130968604, 2130968635, 2130968648,
        2130968649, 2130968650, 2130968651, 2130968652, 2130968662};

    public static int NavArgument_android_defaultValue = 1;

    public static int NavArgument_android_name;

    public static int NavArgument_argType = 2;

    public static int NavArgument_nullable = 3;

    public static int[] NavArgument = {16842755, 16843245, 2130968585, 2130968641};

    public static int NavDeepLink_action = 1;

    public static int NavDeepLink_android_autoVerify;

    public static int NavDeepLink_mimeType = 2;

    public static int NavDeepLink_uri = 3;

    public static int[] NavDeepLink = {16844014, 2130968576, 2130968637, 2130968710};

    public static int NavGraphNavigator_startDestination;

    public static int[] NavGraphNavigator = {2130968698};

    public static int[] NavHost = {2130968638};

    public static int NavHost_navGraph;

    public static int[] NavInclude = {2130968628};

    public static int NavInclude_graph;

    public static int Navigator_android_id = 1;

    public static int Navigator_android_label;

    public static int Navigator_route = 2;

    public static int[] Navigator = {16842753, 16842960, 2130968665};

    public static int[] PlayerControlView = {2130968579, 2130968580, 2130968584, 2130968589, 2130968590, 2130968591,
        2130968593, 2130968610, 2130968626, 2130968627, 2130968640, 2130968642, 2130968644, 2130968645,
        2130968646, 2130968653, 2130968657, 2130968658, 2130968659, 2130968660, 2130968664, 2130968666,
        2130968667, 2130968668, 2130968669, 2130968670, 2130968675, 2130968676, 2130968677, 2130968678,
        2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968700, 2130968701,
        2130968705, 2130968706, 2130968707, 2130968709, 2130968713};

    public static int PlayerControlView_ad_marker_color;

    public static int PlayerControlView_ad_marker_width = 1;

    public static int PlayerControlView_animation_enabled = 2;

    public static int PlayerControlView_bar_gravity = 3;

    public static int PlayerControlView_bar_height = 4;

    public static int PlayerControlView_buffered_color = 5;

    public static int PlayerControlView_controller_layout_id = 6;

    public static int PlayerControlView_fastforward_icon = 7;

    public static int PlayerControlView_fullscreen_enter_icon = 8;

    public static int PlayerControlView_fullscreen_exit_icon = 9;

    public static int PlayerControlView_next_icon = 10;

    public static int PlayerControlView_pause_icon = 11;

    public static int PlayerControlView_play_icon = 12;

    public static int PlayerControlView_played_ad_marker_color = 13;

    public static int PlayerControlView_played_color = 14;

    public static int PlayerControlView_previous_icon = 15;

    public static int PlayerControlView_repeat_all_icon = 16;

    public static int PlayerControlView_repeat_off_icon = 17;

    public static int PlayerControlView_repeat_one_icon = 18;

    public static int PlayerControlView_repeat_toggle_modes = 19;

    public static int PlayerControlView_rewind_icon = 20;

    public static int PlayerControlView_scrubber_color = 21;

    public static int PlayerControlView_scrubber_disabled_size = 22;

    public static int PlayerControlView_scrubber_dragged_size = 23;

    public static int PlayerControlView_scrubber_drawable = 24;

    public static int PlayerControlView_scrubber_enabled_size = 25;

    public static int PlayerControlView_show_fastforward_button = 26;

    public static int PlayerControlView_show_next_button = 27;

    public static int PlayerControlView_show_previous_button = 28;

    public static int PlayerControlView_show_rewind_button = 29;

    public static int PlayerControlView_show_shuffle_button = 30;

    public static int PlayerControlView_show_subtitle_button = 31;

    public static int PlayerControlView_show_timeout = 32;

    public static int PlayerControlView_show_vr_button = 33;

    public static int PlayerControlView_shuffle_off_icon = 34;

    public static int PlayerControlView_shuffle_on_icon = 35;

    public static int PlayerControlView_subtitle_off_icon = 36;

    public static int PlayerControlView_subtitle_on_icon = 37;

    public static int PlayerControlView_time_bar_min_update_interval = 38;

    public static int PlayerControlView_time_bar_scrubbing_enabled = 39;

    public static int PlayerControlView_touch_target_height = 40;

    public static int PlayerControlView_unplayed_color = 41;

    public static int PlayerControlView_vr_icon = 42;

    public static int[] PlayerView = {2130968579, 2130968580, 2130968584, 2130968586, 2130968587, 2130968589,
        2130968590, 2130968591, 2130968593, 2130968596, 2130968610, 2130968626, 2130968627, 2130968629,
        2130968630, 2130968631, 2130968633, 2130968640, 2130968642, 2130968644, 2130968645, 2130968646,
        2130968647, 2130968653, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130968664,
        2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968674, 2130968679, 2130968680,
        2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968700, 2130968701, 2130968702,
        2130968705, 2130968706, 2130968707, 2130968709, 2130968711, 2130968712, 2130968713};

    public static int PlayerView_ad_marker_color;

    public static int PlayerView_ad_marker_width = 1;

    public static int PlayerView_animation_enabled = 2;

    public static int PlayerView_artwork_display_mode = 3;

    public static int PlayerView_auto_show = 4;

    public static int PlayerView_bar_gravity = 5;

    public static int PlayerView_bar_height = 6;

    public static int PlayerView_buffered_color = 7;

    public static int PlayerView_controller_layout_id = 8;

    public static int PlayerView_default_artwork = 9;

    public static int PlayerView_fastforward_icon = 10;

    public static int PlayerView_fullscreen_enter_icon = 11;

    public static int PlayerView_fullscreen_exit_icon = 12;

    public static int PlayerView_hide_during_ads = 13;

    public static int PlayerView_hide_on_touch = 14;

    public static int PlayerView_image_display_mode = 15;

    public static int PlayerView_keep_content_on_player_reset = 16;

    public static int PlayerView_next_icon = 17;

    public static int PlayerView_pause_icon = 18;

    public static int PlayerView_play_icon = 19;

    public static int PlayerView_played_ad_marker_color = 20;

    public static int PlayerView_played_color = 21;

    public static int PlayerView_player_layout_id = 22;

    public static int PlayerView_previous_icon = 23;

    public static int PlayerView_repeat_all_icon = 24;

    public static int PlayerView_repeat_off_icon = 25;

    public static int PlayerView_repeat_one_icon = 26;

    public static int PlayerView_repeat_toggle_modes = 27;

    public static int PlayerView_resize_mode = 28;

    public static int PlayerView_rewind_icon = 29;

    public static int PlayerView_scrubber_color = 30;

    public static int PlayerView_scrubber_disabled_size = 31;

    public static int PlayerView_scrubber_dragged_size = 32;

    public static int PlayerView_scrubber_drawable = 33;

    public static int PlayerView_scrubber_enabled_size = 34;

    public static int PlayerView_show_buffering = 35;

    public static int PlayerView_show_shuffle_button = 36;

    public static int PlayerView_show_subtitle_button = 37;

    public static int PlayerView_show_timeout = 38;

    public static int PlayerView_show_vr_button = 39;

    public static int PlayerView_shuffle_off_icon = 40;

    public static int PlayerView_shuffle_on_icon = 41;

    public static int PlayerView_shutter_background_color = 42;

    public static int PlayerView_subtitle_off_icon = 43;

    public static int PlayerView_subtitle_on_icon = 44;

    public static int PlayerView_surface_type = 45;

    public static int PlayerView_time_bar_min_update_interval = 46;

    public static int PlayerView_time_bar_scrubbing_enabled = 47;

    public static int PlayerView_touch_target_height = 48;

    public static int PlayerView_unplayed_color = 49;

    public static int PlayerView_use_artwork = 50;

    public static int PlayerView_use_controller = 51;

    public static int PlayerView_vr_icon = 52;

    public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130968605, 2130968606, 2130968607,
        2130968608, 2130968609, 2130968636, 2130968663, 2130968686, 2130968697};

    public static int RecyclerView_android_clipToPadding = 1;

    public static int RecyclerView_android_descendantFocusability = 2;

    public static int RecyclerView_android_orientation;

    public static int RecyclerView_fastScrollEnabled = 3;

    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;

    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;

    public static int RecyclerView_layoutManager = 8;

    public static int RecyclerView_reverseLayout = 9;

    public static int RecyclerView_spanCount = 10;

    public static int RecyclerView_stackFromEnd = 11;

    public static int[] SplitPairFilter = {2130968654, 2130968671, 2130968672};

    public static int SplitPairFilter_primaryActivityName;

    public static int SplitPairFilter_secondaryActivityAction = 1;

    public static int SplitPairFilter_secondaryActivityName = 2;

    public static int[] SplitPairRule = {2130968583, 2130968592, 2130968612, 2130968613, 2130968687, 2130968688,
        2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696,
        2130968703};

    public static int SplitPairRule_animationBackgroundColor;

    public static int SplitPairRule_clearTop = 1;

    public static int SplitPairRule_finishPrimaryWithSecondary = 2;

    public static int SplitPairRule_finishSecondaryWithPrimary = 3;

    public static int SplitPairRule_splitChangeAnimation = 4;

    public static int SplitPairRule_splitCloseAnimation = 5;

    public static int SplitPairRule_splitLayoutDirection = 6;

    public static int SplitPairRule_splitMaxAspectRatioInLandscape = 7;

    public static int SplitPairRule_splitMaxAspectRatioInPortrait = 8;

    public static int SplitPairRule_splitMinHeightDp = 9;

    public static int SplitPairRule_splitMinSmallestWidthDp = 10;

    public static int SplitPairRule_splitMinWidthDp = 11;

    public static int SplitPairRule_splitOpenAnimation = 12;

    public static int SplitPairRule_splitRatio = 13;

    public static int SplitPairRule_tag = 14;

    public static int[] SplitPlaceholderRule = {2130968583, 2130968611, 2130968643, 2130968687, 2130968688,
        2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696,
        2130968699, 2130968703};

    public static int SplitPlaceholderRule_animationBackgroundColor;

    public static int SplitPlaceholderRule_finishPrimaryWithPlaceholder = 1;

    public static int SplitPlaceholderRule_placeholderActivityName = 2;

    public static int SplitPlaceholderRule_splitChangeAnimation = 3;

    public static int SplitPlaceholderRule_splitCloseAnimation = 4;

    public static int SplitPlaceholderRule_splitLayoutDirection = 5;

    public static int SplitPlaceholderRule_splitMaxAspectRatioInLandscape = 6;

    public static int SplitPlaceholderRule_splitMaxAspectRatioInPortrait = 7;

    public static int SplitPlaceholderRule_splitMinHeightDp = 8;

    public static int SplitPlaceholderRule_splitMinSmallestWidthDp = 9;

    public static int SplitPlaceholderRule_splitMinWidthDp = 10;

    public static int SplitPlaceholderRule_splitOpenAnimation = 11;

    public static int SplitPlaceholderRule_splitRatio = 12;

    public static int SplitPlaceholderRule_stickyPlaceholder = 13;

    public static int SplitPlaceholderRule_tag = 14;

    public static int[] StateListDrawable = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static int StateListDrawableItem_android_drawable;

    public static int[] StateListDrawableItem = {16843161};

    public static int StateListDrawable_android_constantSize = 3;

    public static int StateListDrawable_android_dither;

    public static int StateListDrawable_android_enterFadeDuration = 4;

    public static int StateListDrawable_android_exitFadeDuration = 5;

    public static int StateListDrawable_android_variablePadding = 2;

    public static int StateListDrawable_android_visible = 1;
  }

  public static final class xml {
    private xml() {}

    public static int _generated_res_locale_config = 2131886080;

    public static int automotive_app_desc = 2131886081;

    public static int backup_rules = 2131886082;

    public static int data_extraction_rules = 2131886083;

    public static int provider_paths = 2131886084;

    public static int shortcuts = 2131886085;
  }
}
