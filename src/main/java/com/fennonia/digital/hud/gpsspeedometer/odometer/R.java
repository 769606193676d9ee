package com.fennonia.digital.hud.gpsspeedometer.odometer;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int slide_above = 2130772002;
        public static int slide_down = 2130772003;

        private anim() {
        }
    }

    public static final class array {
        public static int pref_size_list_entries = 2130903040;
        public static int pref_size_list_entries_values = 2130903041;
        public static int pref_speedo_brightness = 2130903042;
        public static int pref_speedo_unit = 2130903043;
        public static int pref_speedo_unit_values = 2130903044;

        private array() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int colorAccent = 2131099699;
        public static int colorPrimary = 2131099700;
        public static int colorPrimaryDark = 2131099701;
        public static int contrast_color = 2131099713;
        public static int default_meter_background_color = 2131099714;
        public static int grey = 2131099761;
        public static int setting_color_block = 2131099866;
        public static int white = 2131099877;

        private color() {
        }
    }

    public static final class drawable {
        public static int ad_keyword_back = 2131230807;
        public static int ads_free = 2131230810;
        public static int app_exit_logo = 2131230813;
        public static int appicon = 2131230814;
        public static int background = 2131230817;
        public static int background_button = 2131230818;
        public static int background_settings = 2131230819;
        public static int border_shape = 2131230820;
        public static int brightness = 2131230821;
        public static int btn = 2131230822;
        public static int button_border = 2131230831;
        public static int buy_btn = 2131230832;
        public static int converter = 2131230852;
        public static int dot1 = 2131230858;
        public static int dot2 = 2131230859;
        public static int dot3 = 2131230860;
        public static int finish = 2131230861;
        public static int first = 2131230862;
        public static int gradient_back = 2131230865;
        public static int hud_mode = 2131230866;
        public static int ic_close = 2131230870;
        public static int ic_launcher_background = 2131230872;
        public static int ic_launcher_foreground = 2131230873;
        public static int ic_setting = 2131230878;
        public static int img = 2131230879;
        public static int in_purchase_img = 2131230880;
        public static int more_apps = 2131230891;
        public static int next = 2131230903;
        public static int okshape = 2131230916;
        public static int progress = 2131230917;
        public static int rate_us = 2131230918;
        public static int remove_ads = 2131230919;
        public static int reset = 2131230920;
        public static int second = 2131230921;
        public static int setting_img = 2131230922;
        public static int setting_round_back = 2131230923;
        public static int settings_screen_background = 2131230924;
        public static int share_app = 2131230925;
        public static int simple_mode = 2131230926;
        public static int speedo_border = 2131230927;
        public static int text_color = 2131230929;
        public static int text_size = 2131230930;
        public static int third = 2131230931;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_layout = 2131296315;
        public static int activity_my_speedo_pause_reset_Button = 2131296324;
        public static int activity_my_speedo_root = 2131296325;
        public static int activity_settings_customBackgroundImageView = 2131296326;
        public static int activity_settings_customLinearLayout = 2131296327;
        public static int adView = 2131296328;
        public static int ad_key = 2131296329;
        public static int ad_layout = 2131296330;
        public static int avi = 2131296350;
        public static int button = 2131296366;
        public static int cl_remove = 2131296384;
        public static int constraintLayout = 2131296393;
        public static int coreConstraintLayout = 2131296399;
        public static int dialogButtonCancel = 2131296418;
        public static int dialogButtonOK = 2131296419;
        public static int dontShowAgainCheckBox = 2131296427;
        public static int exit_dialog_adView = 2131296445;
        public static int exit_dialog_exitTextView = 2131296446;
        public static int exit_dialog_noTextView = 2131296447;
        public static int exit_dialog_rateTextView = 2131296448;
        public static int exit_dialog_sponTextView = 2131296449;
        public static int exit_layout = 2131296450;
        public static int frameLayout = 2131296464;
        public static int image = 2131296490;
        public static int instructions_dialog_okTextView = 2131296492;
        public static int iv_back = 2131296497;
        public static int iv_cross = 2131296498;
        public static int iv_dot = 2131296499;
        public static int iv_in_app = 2131296500;
        public static int iv_next = 2131296501;
        public static int iv_remove_back = 2131296502;
        public static int iv_setting = 2131296503;
        public static int lable = 2131296507;
        public static int ll_custom_background = 2131296518;
        public static int outer_ad_layout = 2131296587;
        public static int pBar = 2131296590;
        public static int pb_loading = 2131296600;
        public static int purchaseButton = 2131296608;
        public static int speedo_imageView1 = 2131296657;
        public static int speedo_imageView2 = 2131296658;
        public static int speedo_imageView3 = 2131296659;
        public static int speedo_imageView4 = 2131296660;
        public static int speedo_linearLayout = 2131296661;
        public static int speedo_settings_activity_backgroundColorLinearLayout = 2131296662;
        public static int speedo_settings_activity_hudModeBox = 2131296663;
        public static int speedo_settings_activity_resetLinearLayout = 2131296664;
        public static int speedo_settings_activity_simpleModeBox = 2131296665;
        public static int speedo_settings_activity_textColorLinearLayout = 2131296666;
        public static int speedo_settings_activity_title_LinearLayout = 2131296667;
        public static int tv_average = 2131296738;
        public static int tv_average_show = 2131296739;
        public static int tv_demo = 2131296740;
        public static int tv_exit_app = 2131296741;
        public static int tv_exit_logo = 2131296742;
        public static int tv_exit_message = 2131296743;
        public static int tv_loading = 2131296744;
        public static int tv_max = 2131296745;
        public static int tv_max_show = 2131296746;
        public static int tv_speed = 2131296747;
        public static int tv_time = 2131296748;
        public static int tv_time_am_pm = 2131296749;
        public static int tv_trip = 2131296750;
        public static int tv_trip_unit = 2131296751;
        public static int tv_unit = 2131296752;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_inter = 2131492892;
        public static int activity_interstitial = 2131492893;
        public static int activity_main = 2131492894;
        public static int activity_my_speedo_settings = 2131492895;
        public static int activity_remove_ads = 2131492896;
        public static int activity_splash = 2131492897;
        public static int activity_tutorial = 2131492898;
        public static int my_exit_dialog = 2131492967;
        public static int my_exit_dialog_no_ad = 2131492968;
        public static int my_instruction_dialog = 2131492969;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class string {
        public static int ADMOB_APP_ID = 2131755008;
        public static int app_name = 2131755037;
        public static int averge = 2131755039;
        public static int background_color = 2131755040;
        public static int banner_high = 2131755041;
        public static int banner_low = 2131755042;
        public static int banner_medium = 2131755043;
        public static int brightness = 2131755046;
        public static int change_brightness_display = 2131755047;
        public static int change_screen_background_color = 2131755048;
        public static int change_speed_unit = 2131755049;
        public static int change_text_color = 2131755050;
        public static int change_text_size = 2131755051;
        public static int color = 2131755057;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131755058;
        public static int contact_us = 2131755077;
        public static int default_web_client_id = 2131755079;
        public static int exit_screen = 2131755081;
        public static int find_more_apps = 2131755088;
        public static int gcm_defaultSenderId = 2131755089;
        public static int general = 2131755090;
        public static int get_reduce_ugly_ads = 2131755091;
        public static int google_api_key = 2131755092;
        public static int google_app_id = 2131755093;
        public static int google_crash_reporting_api_key = 2131755094;
        public static int google_storage_bucket = 2131755095;
        public static int head_up_display = 2131755096;
        public static int hud_mode = 2131755098;
        public static int interstitial_high = 2131755100;
        public static int interstitial_low = 2131755101;
        public static int interstitial_medium = 2131755102;
        public static int km_unit = 2131755104;
        public static int loading = 2131755105;
        public static int loading_ad = 2131755106;
        public static int max = 2131755127;
        public static int moreapps = 2131755128;
        public static int project_id = 2131755179;
        public static int rate_us = 2131755180;
        public static int remove_ads = 2131755181;
        public static int reset = 2131755182;
        public static int reset_all_settings = 2131755183;
        public static int settings = 2131755192;
        public static int share = 2131755193;
        public static int share_experience = 2131755194;
        public static int share_this_app = 2131755195;
        public static int show_only_speed = 2131755196;
        public static int simple_mode = 2131755197;
        public static int speed_unit = 2131755198;
        public static int splash_banner = 2131755199;
        public static int text_color = 2131755201;
        public static int text_size = 2131755202;
        public static int time_unit = 2131755203;
        public static int unit = 2131755204;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131820555;
        public static int AppTheme_NoActionBar = 2131820556;

        private style() {
        }
    }
}
