/*
 * Holds the integer IDs of the app's xml resources as public static final int constants, one per
 * name, for passing to Android resource lookups. Every value uses type byte 0x06 under package
 * 0x7f. None of them can equal a mipmap (0x03) or raw (0x07) ID, even where the entry indexes
 * match. Entries run from 0x0000 to 0x0047 with one step per line, giving 72 IDs.
 */
package com.galbetra.ZhangChengTongBus;

/**
 * Callers read only its static constants and hold their own copies of those values from when they
 * were built. A changed number here reaches them only after they are rebuilt too.
 */
public final class R$xml {
    /**
     * Entry 0 of type 0x06. 0x7f060000 differs from R$mipmap.a640_226 (0x7f030000) only in the
     * type byte, and that byte alone keeps the two IDs apart.
     */
    public static final int bg_add_ret=0x7f060000;
    public static final int bg_dialog=0x7f060001;
    public static final int bg_dir_change=0x7f060002;
    public static final int bg_item=0x7f060003;
    /**
     * The trailing underscore is part of the name. bg_item_ (0x04) and bg_item (0x03) are separate
     * entries, so using one in place of the other selects the other resource without any error.
     */
    public static final int bg_item_=0x7f060004;
    public static final int bg_item_change=0x7f060005;
    public static final int bg_item_change_solu=0x7f060006;
    public static final int bg_item_nearby=0x7f060007;
    public static final int bg_list_item=0x7f060008;
    public static final int bg_location_=0x7f060009;
    public static final int bg_nearby_stations_icon=0x7f06000a;
    public static final int bg_pop_item=0x7f06000b;
    public static final int bg_routeplan_from=0x7f06000c;
    public static final int bg_routeplan_to=0x7f06000d;
    public static final int bg_search=0x7f06000e;
    public static final int bg_uplide=0x7f06000f;
    public static final int button_back=0x7f060010;
    public static final int button_bg_change=0x7f060011;
    public static final int button_buslocation_map=0x7f060012;
    public static final int button_cancel=0x7f060013;
    public static final int button_change=0x7f060014;
    public static final int button_change_dirc=0x7f060015;
    public static final int button_changelist_change=0x7f060016;
    public static final int button_check_favourite=0x7f060017;
    public static final int button_coll=0x7f060018;
    public static final int button_del=0x7f060019;
    public static final int button_map_come=0x7f06001a;
    public static final int button_map_location=0x7f06001b;
    public static final int button_map_to=0x7f06001c;
    public static final int button_mine_list_more=0x7f06001d;
    public static final int button_mine_nav_scan=0x7f06001e;
    public static final int button_pop=0x7f06001f;
    public static final int button_refresh=0x7f060020;
    public static final int button_seacher=0x7f060021;
    public static final int button_search=0x7f060022;
    public static final int button_search_line=0x7f060023;
    public static final int button_setting=0x7f060024;
    public static final int button_station_choice=0x7f060025;
    public static final int button_sure=0x7f060026;
    public static final int chatfrom_bg=0x7f060027;
    public static final int chatto_bg=0x7f060028;
    public static final int circle_blue=0x7f060029;
    public static final int circle_grey=0x7f06002a;
    public static final int circle_grey_black=0x7f06002b;
    public static final int item_layout=0x7f06002c;
    public static final int item_progressbar_style=0x7f06002d;
    public static final int iv_nav_selected=0x7f06002e;
    public static final int line_item=0x7f06002f;
    public static final int map_location=0x7f060030;
    public static final int map_zoom_minus=0x7f060031;
    public static final int map_zoom_plus=0x7f060032;
    public static final int nav_page=0x7f060033;
    public static final int nav_retrun=0x7f060034;
    public static final int notice_time_selector=0x7f060035;
    public static final int notice_title_selector=0x7f060036;
    public static final int progress_refresh=0x7f060037;
    public static final int radiobutton_coll=0x7f060038;
    public static final int round=0x7f060039;
    public static final int shape_corner=0x7f06003a;
    public static final int sms_send_button_bg=0x7f06003b;
    public static final int station_drop_down=0x7f06003c;
    public static final int system_about_bottom=0x7f06003d;
    public static final int system_about_middle=0x7f06003e;
    public static final int system_about_top=0x7f06003f;
    public static final int tab_bg_changed=0x7f060040;
    public static final int tab_icon_changed_bus=0x7f060041;
    public static final int tab_icon_changed_mine=0x7f060042;
    public static final int tab_icon_changed_nearby=0x7f060043;
    public static final int tab_icon_find=0x7f060044;
    public static final int tab_icon_search=0x7f060045;
    public static final int to_subway=0x7f060046;
    /**
     * Last entry, 0x0047 = 71. The next free index in this type is 0x0048.
     */
    public static final int tv_set_name=0x7f060047;
	
}
