package plugin.bugsnag;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int banner = 2131230948;
        public static int corona_statusbar_icon_default = 2131231114;
        public static int ic_maps_indicator_current_position = 2131231211;
        public static int ic_maps_indicator_current_position_anim1 = 2131231212;
        public static int ic_maps_indicator_current_position_anim2 = 2131231213;
        public static int ic_maps_indicator_current_position_anim3 = 2131231214;
        public static int ic_menu_camera = 2131231215;
        public static int ic_menu_refresh = 2131231216;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int corona_asset_widget_theme_android = 2131820547;
        public static int corona_asset_widget_theme_android_2x = 2131820548;
        public static int corona_asset_widget_theme_android_holo_dark = 2131820549;
        public static int corona_asset_widget_theme_android_holo_dark_2x = 2131820550;
        public static int corona_asset_widget_theme_android_holo_dark_4x = 2131820551;
        public static int corona_asset_widget_theme_android_holo_light = 2131820552;
        public static int corona_asset_widget_theme_android_holo_light_2x = 2131820553;
        public static int corona_asset_widget_theme_android_holo_light_4x = 2131820554;
        public static int corona_asset_widget_theme_ios = 2131820555;
        public static int corona_asset_widget_theme_ios7 = 2131820556;
        public static int corona_asset_widget_theme_ios7_2x = 2131820557;
        public static int corona_asset_widget_theme_ios7_4x = 2131820558;
        public static int corona_asset_widget_theme_ios_2x = 2131820559;
        public static int corona_asset_widget_theme_onoff_mask = 2131820560;
        public static int corona_asset_widget_theme_onoff_mask_android_holo = 2131820561;
        public static int corona_asset_widget_theme_pickerwheel_mask = 2131820562;
        public static int corona_map_view2 = 2131820563;

        private raw() {
        }
    }

    public static final class xml {
        public static int file_paths = 2132082688;
        public static int network_security_config = 2132082690;

        private xml() {
        }
    }
}
