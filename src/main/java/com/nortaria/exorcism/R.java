package com.nortaria.exorcism;

public final class R
{
    private R() {}
    public static final class color
    {
        private color() {}
        public static int colorAccent = 2131034163;
        public static int colorPrimary = 2131034164;
        public static int colorPrimaryDark = 2131034165;
        public static int text_color = 2131035073;
    }
    public static final class dimen
    {
        private dimen() {}
        public static int banner_height_32 = 2131099730;
        public static int banner_height_50 = 2131099731;
        public static int banner_height_90 = 2131099732;
        public static int nav_header_height = 2131100675;
    }
    public static final class drawable
    {
        private drawable() {}
        public static int button_background = 2131165316;
        public static int ic_backarrow = 2131165344;
        public static int ic_copy = 2131165353;
        public static int ic_home_black = 2131165356;
        public static int ic_menu_send = 2131165361;
        public static int ic_menu_share = 2131165362;
        public static int icon = 2131165369;
        public static int splash = 2131165447;
    }
    public static final class id
    {
        private id() {}
        public static int appbar = 2131230806;
        public static int banner_ads = 2131230818;
        public static int banner_layout = 2131230819;
        public static int btnCopy = 2131230837;
        public static int btnShare = 2131230838;
        public static int btn_click_next = 2131230839;
        public static int catTitle = 2131230846;
        public static int copt_text = 2131230874;
        public static int description = 2131230890;
        public static int editText_copyActivity = 2131230918;
        public static int image_back = 2131230974;
        public static int linearlayout = 2131230994;
        public static int mainTitle = 2131231000;
        public static int main_drawer = 2131231001;
        public static int name = 2131231065;
        public static int nav_home = 2131231067;
        public static int nav_rate = 2131231069;
        public static int nav_share = 2131231070;
        public static int navigation_view = 2131231081;
        public static int recyclerView = 2131231141;
        public static int relative_layout = 2131231142;
        public static int rr_category = 2131231152;
        public static int title = 2131231252;
        public static int toolbar = 2131231256;
        public static int view_pager = 2131231280;
    }
    public static final class layout
    {
        private layout() {}
        public static int activity_main = 2131427356;
        public static int activity_text = 2131427357;
        public static int app_bar_main = 2131427359;
        public static int category_activity = 2131427362;
        public static int category_list_items = 2131427363;
        public static int detail_activity = 2131427380;
        public static int details_fragment = 2131427381;
        public static int nav_header_main = 2131427441;
    }
    public static final class menu
    {
        private menu() {}
        public static int activity_main_drawer = 2131558400;
    }
    public static final class string
    {
        private string() {}
        public static int app_id = 2131689500;
        public static int app_name = 2131689501;
        public static int banner_ids = 2131689503;
        public static int interstiall_ids = 2131689556;
        public static int navigation_drawer_close = 2131689673;
        public static int navigation_drawer_open = 2131689674;
    }
    public static final class style
    {
        private style() {}
        public static int AppTheme = 2131755019;
        public static int AppTheme_AppBarOverlay = 2131755020;
        public static int AppTheme_NoActionBar = 2131755021;
        public static int AppTheme_PopupOverlay = 2131755022;
    }
}
