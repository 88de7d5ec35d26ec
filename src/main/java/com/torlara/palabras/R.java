package com.torlara.palabras;

public final class R {

    private R() {}

    public static final class color {
        public static int ic_launcher_background = 0x7f06007e;

        private color() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_foreground = 0x7f0f0001;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f120054;
        public static int corona_app_facebook_id = 0x7f1200ae;
        public static int corona_app_gsm_id = 0x7f1200af;
        public static int firebase_database_url = 0x7f1200e8;
        public static int gcm_defaultSenderId = 0x7f1200f0;
        public static int google_api_key = 0x7f1200f2;
        public static int google_app_id = 0x7f1200f3;
        public static int google_crash_reporting_api_key = 0x7f1200f4;
        public static int google_storage_bucket = 0x7f1200f5;
        public static int project_id = 0x7f1200fc;

        private string() {}
    }

    public static final class style {
        public static int ActivityTheme = 0x7f130000;

        private style() {}
    }

}
