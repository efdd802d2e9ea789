package com.soldevik.home;

public final class R {
    private R() {
    }

    public static final class id {
        public static int bottom_navigation = 2131361985;
        public static int layout_home = 2131362535;
        public static int navigation_bottom_tab_inbox = 2131362681;
        public static int navigation_bottom_tab_more = 2131362682;
        public static int navigation_bottom_tab_my_place = 2131362683;
        public static int navigation_bottom_tab_support = 2131362684;

        private id() {
        }
    }
}
