package com.appodeal.sdk;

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
}
