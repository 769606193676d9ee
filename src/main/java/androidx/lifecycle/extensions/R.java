package androidx.lifecycle.extensions;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int fragment_fast_out_extra_slow_in = 2130771998;

        private anim() {
        }
    }

    public static final class attr {
        public static int alpha = 2130968622;
        public static int font = 2130968959;
        public static int fontProviderAuthority = 2130968961;
        public static int fontProviderCerts = 2130968962;
        public static int fontProviderFetchStrategy = 2130968963;
        public static int fontProviderFetchTimeout = 2130968964;
        public static int fontProviderPackage = 2130968965;
        public static int fontProviderQuery = 2130968966;
        public static int fontStyle = 2130968968;
        public static int fontVariationSettings = 2130968969;
        public static int fontWeight = 2130968970;
        public static int ttcIndex = 2130969500;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131099849;
        public static int notification_icon_bg_color = 2131099850;
        public static int ripple_material_light = 2131099861;
        public static int secondary_text_default_material_light = 2131099863;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165933;
        public static int compat_button_inset_vertical_material = 2131165934;
        public static int compat_button_padding_horizontal_material = 2131165935;
        public static int compat_button_padding_vertical_material = 2131165936;
        public static int compat_control_corner_material = 2131165937;
        public static int compat_notification_large_icon_max_height = 2131165938;
        public static int compat_notification_large_icon_max_width = 2131165939;
        public static int notification_action_icon_size = 2131166233;
        public static int notification_action_text_size = 2131166234;
        public static int notification_big_circle_margin = 2131166235;
        public static int notification_content_margin_start = 2131166236;
        public static int notification_large_icon_height = 2131166237;
        public static int notification_large_icon_width = 2131166238;
        public static int notification_main_column_padding_top = 2131166239;
        public static int notification_media_narrow_margin = 2131166240;
        public static int notification_right_icon_size = 2131166241;
        public static int notification_right_side_padding_top = 2131166242;
        public static int notification_small_icon_background_padding = 2131166243;
        public static int notification_small_icon_size_as_large = 2131166244;
        public static int notification_subtext_size = 2131166245;
        public static int notification_top_pad = 2131166246;
        public static int notification_top_pad_large_text = 2131166247;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131230904;
        public static int notification_bg = 2131230905;
        public static int notification_bg_low = 2131230906;
        public static int notification_bg_low_normal = 2131230907;
        public static int notification_bg_low_pressed = 2131230908;
        public static int notification_bg_normal = 2131230909;
        public static int notification_bg_normal_pressed = 2131230910;
        public static int notification_icon_background = 2131230911;
        public static int notification_template_icon_bg = 2131230912;
        public static int notification_template_icon_low_bg = 2131230913;
        public static int notification_tile_bg = 2131230914;
        public static int notify_panel_notification_icon_bg = 2131230915;

        private drawable() {
        }
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131296271;
        public static int accessibility_custom_action_0 = 2131296272;
        public static int accessibility_custom_action_1 = 2131296273;
        public static int accessibility_custom_action_10 = 2131296274;
        public static int accessibility_custom_action_11 = 2131296275;
        public static int accessibility_custom_action_12 = 2131296276;
        public static int accessibility_custom_action_13 = 2131296277;
        public static int accessibility_custom_action_14 = 2131296278;
        public static int accessibility_custom_action_15 = 2131296279;
        public static int accessibility_custom_action_16 = 2131296280;
        public static int accessibility_custom_action_17 = 2131296281;
        public static int accessibility_custom_action_18 = 2131296282;
        public static int accessibility_custom_action_19 = 2131296283;
        public static int accessibility_custom_action_2 = 2131296284;
        public static int accessibility_custom_action_20 = 2131296285;
        public static int accessibility_custom_action_21 = 2131296286;
        public static int accessibility_custom_action_22 = 2131296287;
        public static int accessibility_custom_action_23 = 2131296288;
        public static int accessibility_custom_action_24 = 2131296289;
        public static int accessibility_custom_action_25 = 2131296290;
        public static int accessibility_custom_action_26 = 2131296291;
        public static int accessibility_custom_action_27 = 2131296292;
        public static int accessibility_custom_action_28 = 2131296293;
        public static int accessibility_custom_action_29 = 2131296294;
        public static int accessibility_custom_action_3 = 2131296295;
        public static int accessibility_custom_action_30 = 2131296296;
        public static int accessibility_custom_action_31 = 2131296297;
        public static int accessibility_custom_action_4 = 2131296298;
        public static int accessibility_custom_action_5 = 2131296299;
        public static int accessibility_custom_action_6 = 2131296300;
        public static int accessibility_custom_action_7 = 2131296301;
        public static int accessibility_custom_action_8 = 2131296302;
        public static int accessibility_custom_action_9 = 2131296303;
        public static int action_container = 2131296311;
        public static int action_divider = 2131296313;
        public static int action_image = 2131296314;
        public static int action_text = 2131296321;
        public static int actions = 2131296322;
        public static int async = 2131296345;
        public static int blocking = 2131296355;
        public static int chronometer = 2131296382;
        public static int dialog_button = 2131296420;
        public static int forever = 2131296462;
        public static int fragment_container_view_tag = 2131296463;
        public static int icon = 2131296484;
        public static int icon_group = 2131296485;
        public static int info = 2131296491;
        public static int italic = 2131296495;
        public static int line1 = 2131296513;
        public static int line3 = 2131296514;
        public static int normal = 2131296581;
        public static int notification_background = 2131296582;
        public static int notification_main_column = 2131296583;
        public static int notification_main_column_container = 2131296584;
        public static int right_icon = 2131296615;
        public static int right_side = 2131296616;
        public static int tag_accessibility_actions = 2131296688;
        public static int tag_accessibility_clickable_spans = 2131296689;
        public static int tag_accessibility_heading = 2131296690;
        public static int tag_accessibility_pane_title = 2131296691;
        public static int tag_screen_reader_focusable = 2131296695;
        public static int tag_transition_group = 2131296697;
        public static int tag_unhandled_key_event_manager = 2131296698;
        public static int tag_unhandled_key_listeners = 2131296699;
        public static int text = 2131296706;
        public static int text2 = 2131296707;
        public static int time = 2131296722;
        public static int title = 2131296723;
        public static int visible_removing_fragment_view_tag = 2131296763;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131361820;

        private integer() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131492905;
        public static int notification_action = 2131492970;
        public static int notification_action_tombstone = 2131492971;
        public static int notification_template_custom_big = 2131492972;
        public static int notification_template_icon_group = 2131492973;
        public static int notification_template_part_chronometer = 2131492974;
        public static int notification_template_part_time = 2131492975;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131755200;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131820902;
        public static int TextAppearance_Compat_Notification_Info = 2131820903;
        public static int TextAppearance_Compat_Notification_Line2 = 2131820904;
        public static int TextAppearance_Compat_Notification_Time = 2131820905;
        public static int TextAppearance_Compat_Notification_Title = 2131820906;
        public static int Widget_Compat_NotificationActionContainer = 2131821138;
        public static int Widget_Compat_NotificationActionText = 2131821139;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ColorStateListItem = {16843173, 16843551, 2130968622};
        public static int ColorStateListItem_alpha = 2;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int[] FontFamily = {2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966,
                2130968967};
        public static int FontFamilyFont_android_font = 0;
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968959, 2130968968,
                2130968969, 2130968970, 2130969500};
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int FontFamily_fontProviderSystemFontFamily = 6;
        public static int[] Fragment = {16842755, 16842960, 16842961};
        public static int FragmentContainerView_android_name = 0;
        public static int[] FragmentContainerView = {16842755, 16842961};
        public static int FragmentContainerView_android_tag = 1;
        public static int Fragment_android_id = 1;
        public static int Fragment_android_name = 0;
        public static int Fragment_android_tag = 2;
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;

        private styleable() {
        }
    }
}
