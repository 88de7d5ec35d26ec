package androidx.recyclerview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int fastScrollEnabled = 2130968793;
        public static int fastScrollHorizontalThumbDrawable = 2130968794;
        public static int fastScrollHorizontalTrackDrawable = 2130968795;
        public static int fastScrollVerticalThumbDrawable = 2130968796;
        public static int fastScrollVerticalTrackDrawable = 2130968797;
        public static int layoutManager = 2130968844;
        public static int recyclerViewStyle = 2130968908;
        public static int reverseLayout = 2130968912;
        public static int spanCount = 2130968947;
        public static int stackFromEnd = 2130968953;

        private attr() {
        }
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 2131165376;
        public static int fastscroll_margin = 2131165377;
        public static int fastscroll_minimum_range = 2131165378;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131165386;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131165387;
        public static int item_touch_helper_swipe_escape_velocity = 2131165388;

        private dimen() {
        }
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 2131362232;

        private id() {
        }
    }

    public static final class styleable {
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
        public static int[] RecyclerView = new int[]{16842948, 16842987, 16842993, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968844, 2130968912, 2130968947, 2130968953};

        private styleable() {
        }
    }
}
