package plugin.appodeal;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int adAttributionBackgroundColor = 2130968610;
        public static int adAttributionTextColor = 2130968611;
        public static int adAttributionViewId = 2130968612;
        public static int adChoicePosition = 2130968613;
        public static int callToActionTextSizeSp = 2130968701;
        public static int callToActionViewId = 2130968702;
        public static int descriptionViewId = 2130968763;
        public static int descriptionViewTextSizeSp = 2130968764;
        public static int iconViewId = 2130968829;
        public static int iconViewSizeDp = 2130968830;
        public static int mediaViewId = 2130968871;
        public static int ratingViewId = 2130968907;
        public static int titleViewId = 2130969001;
        public static int titleViewTextSizeSp = 2130969002;

        private attr() {
        }
    }

    public static final class drawable {
        public static int apd_ad_choice_preview = 2131230860;
        public static int apd_icon_preview = 2131230862;
        public static int apd_media_preview = 2131230863;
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

    public static final class id {
        public static int end_bottom = 2131362045;
        public static int end_top = 2131362050;
        public static int start_bottom = 2131362362;
        public static int start_top = 2131362363;

        private id() {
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

    public static final class style {
        public static int Theme_AppodealStackConsentActivity = 2131951963;

        private style() {
        }
    }

    public static final class styleable {
        public static int NativeAdViewTemplate_adAttributionBackgroundColor = 0;
        public static int NativeAdViewTemplate_adAttributionTextColor = 1;
        public static int NativeAdViewTemplate_callToActionTextSizeSp = 2;
        public static int NativeAdViewTemplate_descriptionViewTextSizeSp = 3;
        public static int NativeAdViewTemplate_iconViewSizeDp = 4;
        public static int NativeAdViewTemplate_titleViewTextSizeSp = 5;
        public static int NativeAdView_adAttributionViewId = 0;
        public static int NativeAdView_adChoicePosition = 1;
        public static int NativeAdView_callToActionViewId = 2;
        public static int NativeAdView_descriptionViewId = 3;
        public static int NativeAdView_iconViewId = 4;
        public static int NativeAdView_mediaViewId = 5;
        public static int NativeAdView_ratingViewId = 6;
        public static int NativeAdView_titleViewId = 7;
        public static int[] NativeAdView = {R.attr.adAttributionViewId, R.attr.adChoicePosition, R.attr.callToActionViewId, R.attr.descriptionViewId, R.attr.iconViewId, R.attr.mediaViewId, R.attr.ratingViewId, R.attr.titleViewId};
        public static int[] NativeAdViewTemplate = {R.attr.adAttributionBackgroundColor, R.attr.adAttributionTextColor, R.attr.callToActionTextSizeSp, R.attr.descriptionViewTextSizeSp, R.attr.iconViewSizeDp, R.attr.titleViewTextSizeSp};

        private styleable() {
        }
    }

    public static final class xml {
        public static int file_paths = 2132082688;
        public static int network_security_config = 2132082690;

        private xml() {
        }
    }
}
