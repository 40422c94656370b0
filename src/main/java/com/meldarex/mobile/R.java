package com.meldarex.mobile;

/**
 * Application resource registry generated from available resource files.
 */
@SuppressWarnings("all")
public final class R {

    private R() {
    }

    public static final class anim {

        private anim() {
        }

        public static int button_hide_alpha = 2130771992;

        public static int button_show_alpha = 2130771993;

        public static int click = 2130771994;

        public static int scale = 2130772007;
    }

    public static final class animator {

        private animator() {
        }

        public static int reduce_size = 2130837534;

        public static int regain_size = 2130837535;
    }

    public static final class color {

        private color() {
        }

        public static int black = 2131034145;

        public static int black20 = 2131034146;

        public static int black30 = 2131034147;

        public static int black60 = 2131034148;

        public static int black_60_transparency = 2131034149;

        public static int black_72_transparency = 2131034150;

        public static int black_75_transparency = 2131034151;

        public static int blue = 2131034152;

        public static int blue_button_smi_dialog = 2131034153;

        public static int blue_not_active_switch = 2131034154;

        public static int car_hp_line = 2131034163;

        public static int colorAccent = 2131034169;

        public static int colorPrimary = 2131034170;

        public static int colorPrimaryDark = 2131034171;

        public static int color_000000C9 = 2131034172;

        public static int color_00FFBA08 = 2131034173;

        public static int color_0F0F0F = 2131034174;

        public static int color_15_273647 = 2131034175;

        public static int color_15_FFFFFF = 2131034176;

        public static int color_1AE2310C = 2131034177;

        public static int color_1F2024 = 2131034178;

        public static int color_1FFFFFFF = 2131034179;

        public static int color_20212A = 2131034180;

        public static int color_212121 = 2131034181;

        public static int color_252736 = 2131034182;

        public static int color_252736_61 = 2131034183;

        public static int color_257728 = 2131034184;

        public static int color_262836 = 2131034185;

        public static int color_262837 = 2131034186;

        public static int color_26_FFFFFF = 2131034187;

        public static int color_28_252736 = 2131034188;

        public static int color_2A2A3754 = 2131034189;

        public static int color_2E303B = 2131034190;

        public static int color_30EF37 = 2131034191;

        public static int color_313148 = 2131034192;

        public static int color_323343 = 2131034193;

        public static int color_333548 = 2131034194;

        public static int color_38383D = 2131034195;

        public static int color_384DF1 = 2131034196;

        public static int color_40_121212 = 2131034197;

        public static int color_40_608CFF = 2131034198;

        public static int color_42B6BFD9 = 2131034199;

        public static int color_444754 = 2131034200;

        public static int color_4586FF8B = 2131034201;

        public static int color_45FF8989 = 2131034202;

        public static int color_474960 = 2131034203;

        public static int color_49_252736 = 2131034204;

        public static int color_4CDB5A = 2131034205;

        public static int color_4D555555 = 2131034206;

        public static int color_50_121212 = 2131034207;

        public static int color_50_676B89 = 2131034208;

        public static int color_50_B6BFD9 = 2131034209;

        public static int color_53_2B2D38 = 2131034210;

        public static int color_58_515151 = 2131034211;

        public static int color_597B8D = 2131034212;

        public static int color_5E6076 = 2131034213;

        public static int color_5F9BDC = 2131034214;

        public static int color_66E2310C = 2131034215;

        public static int color_6D6D6D = 2131034216;

        public static int color_6F717C = 2131034217;

        public static int color_7592A1 = 2131034218;

        public static int color_75_212333 = 2131034219;

        public static int color_7D252736 = 2131034220;

        public static int color_7D86A0 = 2131034221;

        public static int color_80B6BFD9_50 = 2131034222;

        public static int color_80E2310C = 2131034223;

        public static int color_80FFE564 = 2131034224;

        public static int color_80_608CFF = 2131034225;

        public static int color_85_262536 = 2131034226;

        public static int color_8C0000 = 2131034227;

        public static int color_9CB6BFD9_61 = 2131034228;

        public static int color_9F280F = 2131034229;

        public static int color_AB38383D = 2131034230;

        public static int color_ABFFC757 = 2131034231;

        public static int color_B6BFD9 = 2131034232;

        public static int color_BDC6EF = 2131034233;

        public static int color_EF3B30 = 2131034234;

        public static int color_FF4D5877 = 2131034235;

        public static int color_FF5531 = 2131034236;

        public static int color_FF8F8F8F = 2131034237;

        public static int color_FFA61D = 2131034238;

        public static int color_FFB001 = 2131034239;

        public static int color_FFB138 = 2131034240;

        public static int color_FFBA08 = 2131034241;

        public static int color_FFBA0800 = 2131034242;

        public static int color_FFD66D = 2131034243;

        public static int color_FFDE67 = 2131034244;

        public static int color_FFDED8 = 2131034245;

        public static int color_FFE2310C = 2131034246;

        public static int color_FFFFBA08 = 2131034247;

        public static int color_FFFFC700 = 2131034248;

        public static int common_action_bar_splitter = 2131034249;

        public static int common_signin_btn_dark_text_default = 2131034250;

        public static int common_signin_btn_dark_text_disabled = 2131034251;

        public static int common_signin_btn_dark_text_focused = 2131034252;

        public static int common_signin_btn_dark_text_pressed = 2131034253;

        public static int common_signin_btn_default_background = 2131034254;

        public static int common_signin_btn_light_text_default = 2131034255;

        public static int common_signin_btn_light_text_disabled = 2131034256;

        public static int common_signin_btn_light_text_focused = 2131034257;

        public static int common_signin_btn_light_text_pressed = 2131034258;

        public static int d_accent = 2131034259;

        public static int d_accent_ink = 2131034260;

        public static int d_accent_line = 2131034261;

        public static int d_accent_soft = 2131034262;

        public static int d_bg = 2131034263;

        public static int d_border = 2131034264;

        public static int d_border_strong = 2131034265;

        public static int d_control = 2131034266;

        public static int d_error = 2131034267;

        public static int d_surface = 2131034268;

        public static int d_text = 2131034269;

        public static int d_text_2 = 2131034270;

        public static int d_text_dim = 2131034271;

        public static int d_text_mute = 2131034272;

        public static int dark_bg_smi_dialog = 2131034273;

        public static int dark_bg_smi_dialog_43 = 2131034274;

        public static int dark_bg_smi_dialog_67 = 2131034275;

        public static int default_blue_light = 2131034276;

        public static int diving_school_actual_answer = 2131034319;

        public static int diving_school_actual_answers_border = 2131034320;

        public static int diving_school_bg_dialog_end_test = 2131034321;

        public static int diving_school_bg_end_test = 2131034322;

        public static int diving_school_bg_radial_dark = 2131034323;

        public static int diving_school_bg_radial_light = 2131034324;

        public static int diving_school_bg_radial_light_25 = 2131034325;

        public static int diving_school_border_end_test = 2131034326;

        public static int diving_school_green_text_color = 2131034327;

        public static int diving_school_not_active_color = 2131034328;

        public static int diving_school_not_actual_answer = 2131034329;

        public static int diving_school_yellow_text_background = 2131034330;

        public static int fuel_line = 2131034335;

        public static int gradient1 = 2131034336;

        public static int gradient2 = 2131034337;

        public static int gray = 2131034338;

        public static int ic_launcher_background = 2131034341;

        public static int inv_background = 2131034342;

        public static int inv_background_dialog_apply = 2131034343;

        public static int inv_background_item_in_ivn = 2131034344;

        public static int inv_background_items = 2131034345;

        public static int inv_background_main_menu = 2131034346;

        public static int inv_bg_chat_if_other = 2131034347;

        public static int inv_bg_edit_text_chat = 2131034348;

        public static int inv_chat_gradient_end = 2131034349;

        public static int inv_chat_gradient_start = 2131034350;

        public static int inv_full_transparency = 2131034351;

        public static int inv_gradient_end = 2131034352;

        public static int inv_gradient_start = 2131034353;

        public static int inv_items_name_color_in_chat = 2131034354;

        public static int inv_not_active_text = 2131034355;

        public static int inv_players_color = 2131034356;

        public static int inv_this_text = 2131034357;

        public static int menuTextDisable = 2131034392;

        public static int menuTextEnable = 2131034393;

        public static int orange = 2131034447;

        public static int progress_gray = 2131034456;

        public static int progress_gray_dark = 2131034457;

        public static int purple_200 = 2131034458;

        public static int purple_500 = 2131034459;

        public static int purple_700 = 2131034460;

        public static int red_7 = 2131034462;

        public static int red_bg_queue_smi_dialog = 2131034463;

        public static int red_bg_queue_smi_dialog_15 = 2131034464;

        public static int red_bg_queue_smi_dialog_25 = 2131034465;

        public static int red_bg_queue_smi_dialog_50 = 2131034466;

        public static int red_bg_queue_smi_dialog_75 = 2131034467;

        public static int red_diagnostics = 2131034468;

        public static int shadow_black = 2131034475;

        public static int shadow_white = 2131034476;

        public static int speed = 2131034477;

        public static int teal_200 = 2131034484;

        public static int teal_700 = 2131034485;

        public static int transparent = 2131034490;

        public static int wallet_bright_foreground_disabled_holo_light = 2131034491;

        public static int wallet_bright_foreground_holo_dark = 2131034492;

        public static int wallet_bright_foreground_holo_light = 2131034493;

        public static int wallet_dim_foreground_disabled_holo_dark = 2131034494;

        public static int wallet_dim_foreground_holo_dark = 2131034495;

        public static int wallet_dim_foreground_inverse_disabled_holo_dark = 2131034496;

        public static int wallet_dim_foreground_inverse_holo_dark = 2131034497;

        public static int wallet_highlighted_text_holo_dark = 2131034498;

        public static int wallet_highlighted_text_holo_light = 2131034499;

        public static int wallet_hint_foreground_holo_dark = 2131034500;

        public static int wallet_hint_foreground_holo_light = 2131034501;

        public static int wallet_holo_blue_light = 2131034502;

        public static int wallet_link_text_light = 2131034503;

        public static int white = 2131034504;

        public static int white15 = 2131034505;

        public static int white25 = 2131034506;

        public static int white50 = 2131034507;

        public static int white6 = 2131034508;

        public static int white80 = 2131034509;

        public static int yellow = 2131034510;

        public static int yellow_active_switch = 2131034511;

        public static int yellow_line = 2131034512;
    }

    public static final class dimen {

        private dimen() {
        }

        public static int fab_margin = 2131100450;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int attach_black_round_rect = 2131165279;

        public static int attach_icon_left_right = 2131165280;

        public static int attach_icon_push_pull = 2131165281;

        public static int attach_icon_rot = 2131165282;

        public static int attach_icon_scale = 2131165283;

        public static int attach_icon_top_bott = 2131165284;

        public static int attach_left_button = 2131165285;

        public static int attach_right_button = 2131165286;

        public static int attach_top_rounded_yellow = 2131165287;

        public static int attach_yellow_icon_bg = 2131165288;

        public static int background_br_input = 2131165291;

        public static int background_window_red = 2131165292;

        public static int bg = 2131165293;

        public static int br_dialog_scroll_thumb = 2131165294;

        public static int br_dialog_scroll_track = 2131165295;

        public static int br_list_active = 2131165296;

        public static int br_list_inactive = 2131165297;

        public static int button_br_red = 2131165306;

        public static int button_br_red_unfilled = 2131165307;

        public static int button_br_red_unfilled_ss = 2131165308;

        public static int delirium_bar = 2131165309;

        public static int delirium_bg = 2131165310;

        public static int delirium_logo = 2131165311;

        public static int delirium_mark = 2131165312;

        public static int delirium_shade = 2131165313;

        public static int delirium_tag = 2131165314;

        public static int discord_logo = 2131165321;

        public static int download_progress = 2131165322;

        public static int helper_ic_dialog_select__0 = 2131165323;

        public static int ic_baseline_notifications_24 = 2131165324;

        public static int ic_buttoncolor = 2131165325;

        public static int ic_buttoncolor3 = 2131165326;

        public static int ic_close = 2131165328;

        public static int ic_delirium_background = 2131165329;

        public static int ic_delirium_foreground = 2131165330;

        public static int ic_dialog_bg = 2131165331;

        public static int ic_dialog_button_negative = 2131165332;

        public static int ic_dialog_button_positive = 2131165333;

        public static int ic_dialog_input_bg = 2131165334;

        public static int ic_dialog_list_bg = 2131165335;

        public static int ic_dialog_scrollbar_thumb = 2131165336;

        public static int ic_dialog_scrollbar_track = 2131165337;

        public static int ic_dialog_select = 2131165338;

        public static int ic_launcher_background = 2131165340;

        public static int ic_launcher_foreground = 2131165341;

        public static int ic_mainmenu = 2131165342;

        public static int ic_mainmenu_on = 2131165343;

        public static int ic_nickname_bg = 2131165348;

        public static int ic_password_off = 2131165349;

        public static int ic_password_on = 2131165350;

        public static int ic_server = 2131165351;

        public static int ic_serveron = 2131165352;

        public static int ic_settingsmenu = 2131165353;

        public static int ic_settingsmenu_on = 2131165354;

        public static int ic_star_on = 2131165355;

        public static int ic_toggle_off = 2131165356;

        public static int ic_toggle_on = 2131165357;

        public static int indeterminate_drawable = 2131165358;

        public static int internet = 2131165359;

        public static int logo = 2131165360;

        public static int progress_color = 2131165393;

        public static int progress_drawable_bg = 2131165394;

        public static int seekbar_drawable = 2131165395;

        public static int seekbar_thumb = 2131165396;

        public static int togle_selector = 2131165398;

        public static int youtube_logo = 2131165401;
    }

    public static final class font {

        private font() {
        }

        public static int geist_mono_medium = 2131230720;

        public static int geist_regular = 2131230721;

        public static int geist_semibold = 2131230722;

        public static int montserrat_black = 2131230723;

        public static int montserrat_bold = 2131230724;

        public static int montserrat_bolditalic = 2131230725;

        public static int montserrat_medium = 2131230726;

        public static int montserrat_regular = 2131230727;

        public static int montsserat_semibold = 2131230728;

        public static int muller_bold = 2131230729;

        public static int muller_medium = 2131230730;

        public static int muller_regular = 2131230731;

        public static int roboto_black = 2131230732;

        public static int roboto_bold = 2131230733;

        public static int roboto_medium = 2131230734;

        public static int roboto_regular = 2131230735;
    }

    public static final class id {

        private id() {
        }

        public static int attach_exit_butt = 2131296338;

        public static int attach_left_butt = 2131296339;

        public static int attach_leftright = 2131296340;

        public static int attach_leftright_butt = 2131296341;

        public static int attach_line2 = 2131296342;

        public static int attach_line3 = 2131296343;

        public static int attach_line4 = 2131296344;

        public static int attach_line5 = 2131296345;

        public static int attach_line6 = 2131296346;

        public static int attach_line7 = 2131296347;

        public static int attach_main_layot = 2131296348;

        public static int attach_pushpull = 2131296349;

        public static int attach_pushpull_icon = 2131296350;

        public static int attach_right_button = 2131296351;

        public static int attach_rotX = 2131296352;

        public static int attach_rotY = 2131296353;

        public static int attach_rotZ = 2131296354;

        public static int attach_rot_iconX = 2131296355;

        public static int attach_rot_iconY = 2131296356;

        public static int attach_save_butt = 2131296357;

        public static int attach_scale = 2131296358;

        public static int attach_topbott = 2131296359;

        public static int attach_topbott_icon = 2131296360;

        public static int brand = 2131296376;

        public static int buttonCustomServer = 2131296377;

        public static int buttonServer = 2131296379;

        public static int button_negative = 2131296380;

        public static int button_negative_text = 2131296381;

        public static int button_positive = 2131296382;

        public static int button_positive_text = 2131296383;

        public static int constraintLayout = 2131296411;

        public static int constraintLayout17 = 2131296412;

        public static int constraintLayout18 = 2131296413;

        public static int constraintLayout19 = 2131296414;

        public static int dialog = 2131296439;

        public static int dialog_body = 2131296440;

        public static int dialog_buttons = 2131296442;

        public static int dialog_caption = 2131296443;

        public static int dialog_field1 = 2131296444;

        public static int dialog_field2 = 2131296445;

        public static int dialog_field3 = 2131296446;

        public static int dialog_field4 = 2131296447;

        public static int dialog_input = 2131296448;

        public static int dialog_input_layout = 2131296449;

        public static int dialog_list = 2131296450;

        public static int dialog_list_layout = 2131296451;

        public static int dialog_list_recycler = 2131296452;

        public static int dialog_tablist_row = 2131296453;

        public static int dialog_text = 2131296454;

        public static int dialog_text_layout = 2131296455;

        public static int discord_logo = 2131296462;

        public static int downloadProgress = 2131296464;

        public static int download_progress = 2131296465;

        public static int fileCount = 2131296489;

        public static int fileName = 2131296490;

        public static int fileProgressPercent = 2131296491;

        public static int fps_count = 2131296501;

        public static int fps_seekbar = 2131296502;

        public static int fps_switch = 2131296503;

        public static int fragment_place = 2131296505;

        public static int gpu = 2131296515;

        public static int icon = 2131296528;

        public static int imageView = 2131296534;

        public static int imageView2 = 2131296535;

        public static int imageView3 = 2131296536;

        public static int installation_text = 2131296540;

        public static int internet_button = 2131296541;

        public static int item_bg = 2131296545;

        public static int item_field1 = 2131296546;

        public static int item_field2 = 2131296547;

        public static int item_field3 = 2131296548;

        public static int item_field4 = 2131296549;

        public static int keyboard_switch = 2131296553;

        public static int launcher_orig_text = 2131296557;

        public static int main_but_input_next = 2131296567;

        public static int main_but_input_prev = 2131296568;

        public static int main_but_input_slash = 2131296569;

        public static int main_et_input = 2131296570;

        public static int main_fl_root = 2131296571;

        public static int main_input = 2131296572;

        public static int main_layout = 2131296573;

        public static int main_splash_layout = 2131296574;

        public static int main_sv = 2131296575;

        public static int message = 2131296598;

        public static int messages_count = 2131296599;

        public static int messages_seekbar = 2131296600;

        public static int mileagebg = 2131296602;

        public static int modify_switch = 2131296604;

        public static int monet_switch = 2131296605;

        public static int nickInput = 2131296643;

        public static int online_text = 2131296655;

        public static int panel = 2131296660;

        public static int password = 2131296666;

        public static int progressBar = 2131296675;

        public static int progressBar2 = 2131296676;

        public static int save_favorites = 2131296689;

        public static int serverText = 2131296713;

        public static int server_add = 2131296714;

        public static int server_close = 2131296715;

        public static int server_connect = 2131296716;

        public static int server_host = 2131296717;

        public static int server_hostname = 2131296718;

        public static int server_ip = 2131296719;

        public static int server_item_layout = 2131296720;

        public static int server_language = 2131296721;

        public static int server_mode = 2131296722;

        public static int server_online = 2131296723;

        public static int server_password = 2131296724;

        public static int server_port = 2131296725;

        public static int server_recycler = 2131296726;

        public static int settings_nickname = 2131296727;

        public static int shareLogText = 2131296728;

        public static int skipUpdateText = 2131296737;

        public static int spinner = 2131296748;

        public static int startButton = 2131296760;

        public static int statusText = 2131296766;

        public static int tabLayout_servers = 2131296772;

        public static int textView = 2131296793;

        public static int textView14 = 2131296794;

        public static int textView16 = 2131296795;

        public static int textView18 = 2131296796;

        public static int textView1868 = 2131296797;

        public static int textView2 = 2131296798;

        public static int textView28 = 2131296799;

        public static int textView29 = 2131296800;

        public static int textView3 = 2131296801;

        public static int textView35 = 2131296802;

        public static int textView4 = 2131296803;

        public static int textView46 = 2131296804;

        public static int textView5 = 2131296805;

        public static int textView6 = 2131296806;

        public static int textView7 = 2131296807;

        public static int textView8 = 2131296808;

        public static int textView9 = 2131296809;

        public static int title = 2131296820;

        public static int ui_layout = 2131296835;

        public static int versionText = 2131296841;

        public static int view = 2131296843;

        public static int view2 = 2131296844;

        public static int view3 = 2131296845;

        public static int viewPager_servers = 2131296846;

        public static int voice_switch = 2131296854;

        public static int youtube_logo = 2131296863;
    }

    public static final class layout {

        private layout() {
        }

        public static int activity_main = 2131492892;

        public static int activity_splash = 2131492893;

        public static int activity_update = 2131492894;

        public static int alertdialog_addserver = 2131492895;

        public static int alertdialog_server = 2131492896;

        public static int attachedit = 2131492897;

        public static int delirium_launcher = 2131492899;

        public static int dialog = 2131492915;

        public static int dialog_item = 2131492916;

        public static int fragment_favorite = 2131492918;

        public static int fragment_home = 2131492919;

        public static int fragment_internet = 2131492920;

        public static int fragment_news = 2131492921;

        public static int fragment_servers = 2131492922;

        public static int fragment_settings = 2131492923;

        public static int layout_keyboard = 2131492924;

        public static int list_item = 2131492925;

        public static int loadingscreen = 2131492926;

        public static int main_render_screen = 2131492927;

        public static int notification = 2131492970;

        public static int server_item = 2131492981;

        public static int tablayout_item = 2131492983;
    }

    public static final class mipmap {

        private mipmap() {
        }

        public static int ic_launcher = 2131558400;

        public static int ic_launcher_foreground = 2131558401;

        public static int ic_launcher_round = 2131558402;
    }

    public static final class string {

        private string() {
        }

        public static int action_settings = 2131689499;

        public static int app_name = 2131689500;

        public static int first_fragment_label = 2131689513;

        public static int hello_first_fragment = 2131689514;

        public static int hello_second_fragment = 2131689515;

        public static int next = 2131689571;

        public static int previous = 2131689577;

        public static int second_fragment_label = 2131689579;
    }

    public static final class style {

        private style() {
        }

        public static int Theme_SAMPLauncher = 2131755472;

        public static int Theme_SAMPLauncher_AppBarOverlay = 2131755473;

        public static int Theme_SAMPLauncher_NoActionBar = 2131755474;

        public static int Theme_SAMPLauncher_PopupOverlay = 2131755475;

        public static int tab_layout_title = 2131755727;
    }

    public static final class xml {

        private xml() {
        }

        public static int backup_rules = 2131886080;

        public static int data_extraction_rules = 2131886081;

        public static int network_security_config = 2131886082;

        public static int provider_paths = 2131886083;
    }
}
