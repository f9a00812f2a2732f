/*
 * Holds the integer IDs of the app's mipmap images as public static final int constants, one per
 * resource name, for code in this package to pass to Android resource lookups. Each value follows
 * Android's resource ID layout 0xPPTTEEEE: package byte 0x7f for the app, type byte 0x03 shared by
 * every entry here, and a 16-bit entry index. The indexes run from 0x0000 to 0x011e and rise by
 * one per line, so the class describes 287 entries with no gaps. Nothing here is computed or
 * mutable. The only rule the code depends on is that each number matches the resource table
 * packaged with the app.
 */
package com.galbetra.ZhangChengTongBus;

/**
 * Callers use only its static fields. Each field is a constant expression, so a class that reads
 * one keeps its own copy of the number from when that class was built. Changing a value here
 * therefore reaches existing callers only after they are rebuilt as well.
 */
public final class R$mipmap {
    /**
     * First entry: 0x7f030000 splits into package 0x7f, type 0x03 and entry 0x0000. Every later
     * index in this class counts up from this origin.
     */
    public static final int a640_226=0x7f030000;
    public static final int a960_196=0x7f030001;
    /**
     * bg here is 0x7f030002, entry 2. The bg_* names in R$xml sit under type byte 0x06, so a name
     * prefix shared across the two classes never yields the same number.
     */
    public static final int bg=0x7f030002;
    public static final int bg_content=0x7f030003;
    public static final int bg_information_nearby=0x7f030004;
    public static final int bg_information_nearby_p=0x7f030005;
    public static final int bg_logo=0x7f030006;
    public static final int bg_search_input_main=0x7f030007;
    public static final int bg_stop_shaft=0x7f030008;
    public static final int btn_drop=0x7f030009;
    public static final int edit_ret=0x7f03000a;
    /**
     * Worked example: 0x7f03000b has entry 0x000b = 11, so it is the twelfth ID, eleven places
     * after a640_226. An Android resource call given this number resolves it through the packaged
     * table. A number absent from that table makes such a lookup throw Resources.NotFoundException
     * instead of returning an image.
     */
    public static final int ic_launcher=0x7f03000b;
    public static final int icon_add_feedback=0x7f03000c;
    public static final int icon_app=0x7f03000d;
    /**
     * icon_back_n (0x0e) and icon_back_p (0x0f) differ only by suffix, but each has its own index.
     * Similar names carry no relation in their numbers, so code must name the exact constant it
     * wants.
     */
    public static final int icon_back_n=0x7f03000e;
    public static final int icon_back_p=0x7f03000f;
    public static final int icon_begin=0x7f030010;
    public static final int icon_big_n=0x7f030011;
    public static final int icon_big_p=0x7f030012;
    public static final int icon_bus_change=0x7f030013;
    public static final int icon_bus_collection_n=0x7f030014;
    public static final int icon_bus_collection_p=0x7f030015;
    public static final int icon_bus_more_n=0x7f030016;
    public static final int icon_bus_more_p=0x7f030017;
    public static final int icon_cancel_n=0x7f030018;
    public static final int icon_cancel_p=0x7f030019;
    public static final int icon_change_section1=0x7f03001a;
    public static final int icon_change_section2=0x7f03001b;
    public static final int icon_change_start=0x7f03001c;
    public static final int icon_choice=0x7f03001d;
    public static final int icon_city_more_n=0x7f03001e;
    public static final int icon_city_more_p=0x7f03001f;
    public static final int icon_coll_null=0x7f030020;
    public static final int icon_collection_n=0x7f030021;
    public static final int icon_collection_p=0x7f030022;
    public static final int icon_copy=0x7f030023;
    public static final int icon_defoult_switch=0x7f030024;
    public static final int icon_del_n=0x7f030025;
    public static final int icon_del_p=0x7f030026;
    public static final int icon_deleat=0x7f030027;
    public static final int icon_down=0x7f030028;
    public static final int icon_down_n=0x7f030029;
    public static final int icon_down_pull=0x7f03002a;
    public static final int icon_download=0x7f03002b;
    public static final int icon_dpdate_n=0x7f03002c;
    public static final int icon_edit_1=0x7f03002d;
    public static final int icon_edit_2=0x7f03002e;
    public static final int icon_end=0x7f03002f;
    public static final int icon_error=0x7f030030;
    public static final int icon_geo=0x7f030031;
    public static final int icon_green=0x7f030032;
    public static final int icon_history_none=0x7f030033;
    public static final int icon_hub_n=0x7f030034;
    public static final int icon_input_tine=0x7f030035;
    public static final int icon_line_arrive=0x7f030036;
    public static final int icon_line_bus=0x7f030037;
    public static final int icon_line_gps=0x7f030038;
    public static final int icon_line_onway=0x7f030039;
    public static final int icon_line_present=0x7f03003a;
    public static final int icon_line_remind=0x7f03003b;
    public static final int icon_line_walk=0x7f03003c;
    public static final int icon_list_down_n=0x7f03003d;
    public static final int icon_list_down_p=0x7f03003e;
    public static final int icon_list_up_n=0x7f03003f;
    public static final int icon_list_up_p=0x7f030040;
    public static final int icon_little_n=0x7f030041;
    public static final int icon_little_p=0x7f030042;
    /**
     * Similar names do not share IDs: icon_loading is entry 0x43, icon_map_loading is 0x5d and
     * loading is 0x104. Each constant addresses only its own image.
     */
    public static final int icon_loading=0x7f030043;
    public static final int icon_location_change=0x7f030044;
    public static final int icon_location_n=0x7f030045;
    public static final int icon_location_p=0x7f030046;
    public static final int icon_location_pos=0x7f030047;
    public static final int icon_logo=0x7f030048;
    public static final int icon_logo_qian=0x7f030049;
    public static final int icon_map_arrow=0x7f03004a;
    public static final int icon_map_begin_n=0x7f03004b;
    public static final int icon_map_begin_p=0x7f03004c;
    public static final int icon_map_blue=0x7f03004d;
    public static final int icon_map_bus_arrive=0x7f03004e;
    public static final int icon_map_bus_onway=0x7f03004f;
    public static final int icon_map_bussite=0x7f030050;
    public static final int icon_map_collection_n=0x7f030051;
    public static final int icon_map_collection_p=0x7f030052;
    public static final int icon_map_come=0x7f030053;
    public static final int icon_map_come_n=0x7f030054;
    public static final int icon_map_come_p=0x7f030055;
    public static final int icon_map_end_n=0x7f030056;
    public static final int icon_map_end_p=0x7f030057;
    public static final int icon_map_go_n=0x7f030058;
    public static final int icon_map_go_p=0x7f030059;
    public static final int icon_map_line_begin=0x7f03005a;
    public static final int icon_map_line_change=0x7f03005b;
    public static final int icon_map_line_end=0x7f03005c;
    public static final int icon_map_loading=0x7f03005d;
    public static final int icon_map_mark=0x7f03005e;
    /**
     * Entry 0x005f = 95. The numbered variants mark2, mark3 and mark4 take 0x5f, 0x60 and 0x61 in
     * sequence. Inserting a resource among them would shift every later index in this class, and
     * all of those values would have to move together with the resource table.
     */
    public static final int icon_map_mark2=0x7f03005f;
    public static final int icon_map_mark3=0x7f030060;
    public static final int icon_map_mark4=0x7f030061;
    public static final int icon_map_mine=0x7f030062;
    public static final int icon_map_offline=0x7f030063;
    public static final int icon_map_search_n=0x7f030064;
    public static final int icon_map_search_p=0x7f030065;
    public static final int icon_map_site=0x7f030066;
    public static final int icon_map_stop=0x7f030067;
    public static final int icon_map_time=0x7f030068;
    public static final int icon_map_walk=0x7f030069;
    public static final int icon_mess_none=0x7f03006a;
    public static final int icon_mine_about=0x7f03006b;
    public static final int icon_mine_del_n=0x7f03006c;
    public static final int icon_mine_del_p=0x7f03006d;
    public static final int icon_mine_download_g=0x7f03006e;
    public static final int icon_mine_download_w=0x7f03006f;
    public static final int icon_mine_feedback=0x7f030070;
    public static final int icon_mine_livedata=0x7f030071;
    public static final int icon_mine_map=0x7f030072;
    public static final int icon_mine_mark_feedback=0x7f030073;
    public static final int icon_mine_mark_feedback_none=0x7f030074;
    public static final int icon_mine_mark_news=0x7f030075;
    public static final int icon_mine_mark_news_none=0x7f030076;
    public static final int icon_mine_me=0x7f030077;
    public static final int icon_mine_news=0x7f030078;
    public static final int icon_mine_offmap=0x7f030079;
    public static final int icon_mine_refresh_n=0x7f03007a;
    public static final int icon_mine_refresh_p=0x7f03007b;
    public static final int icon_mine_send=0x7f03007c;
    public static final int icon_mine_service=0x7f03007d;
    public static final int icon_mine_settting=0x7f03007e;
    public static final int icon_mine_start_g=0x7f03007f;
    public static final int icon_mine_start_w=0x7f030080;
    public static final int icon_mine_stop_g=0x7f030081;
    public static final int icon_mine_stop_w=0x7f030082;
    public static final int icon_mine_store=0x7f030083;
    public static final int icon_mine_store_none=0x7f030084;
    public static final int icon_more=0x7f030085;
    public static final int icon_more_bus_n=0x7f030086;
    public static final int icon_more_bus_p=0x7f030087;
    public static final int icon_more_n=0x7f030088;
    public static final int icon_more_p=0x7f030089;
    public static final int icon_nav_add_n=0x7f03008a;
    public static final int icon_nav_add_p=0x7f03008b;
    public static final int icon_nav_bus=0x7f03008c;
    public static final int icon_nav_change_n=0x7f03008d;
    public static final int icon_nav_change_p=0x7f03008e;
    public static final int icon_nav_down_n=0x7f03008f;
    public static final int icon_nav_down_p=0x7f030090;
    public static final int icon_nav_logo=0x7f030091;
    public static final int icon_nav_map_n=0x7f030092;
    public static final int icon_nav_map_p=0x7f030093;
    public static final int icon_nav_mapw_n=0x7f030094;
    public static final int icon_nav_mapw_p=0x7f030095;
    public static final int icon_nav_more_dialog=0x7f030096;
    public static final int icon_nav_more_error=0x7f030097;
    public static final int icon_nav_more_n=0x7f030098;
    public static final int icon_nav_more_p=0x7f030099;
    public static final int icon_nav_more_remind=0x7f03009a;
    public static final int icon_nav_more_setting=0x7f03009b;
    public static final int icon_nav_news_n=0x7f03009c;
    public static final int icon_nav_news_p=0x7f03009d;
    public static final int icon_nav_point=0x7f03009e;
    public static final int icon_nav_return_n=0x7f03009f;
    public static final int icon_nav_return_p=0x7f0300a0;
    public static final int icon_nav_scan_n=0x7f0300a1;
    public static final int icon_nav_scan_p=0x7f0300a2;
    public static final int icon_nav_selected=0x7f0300a3;
    public static final int icon_nav_subway_n=0x7f0300a4;
    public static final int icon_nav_subway_p=0x7f0300a5;
    public static final int icon_nav_triangle_n=0x7f0300a6;
    public static final int icon_nav_triangle_p=0x7f0300a7;
    public static final int icon_nav_walk=0x7f0300a8;
    public static final int icon_next=0x7f0300a9;
    public static final int icon_picture_more=0x7f0300aa;
    public static final int icon_place_n=0x7f0300ab;
    public static final int icon_point_black=0x7f0300ac;
    public static final int icon_point_gray=0x7f0300ad;
    public static final int icon_pop_banner=0x7f0300ae;
    public static final int icon_pop_down=0x7f0300af;
    public static final int icon_pop_left=0x7f0300b0;
    public static final int icon_pop_loading_gray=0x7f0300b1;
    public static final int icon_pop_loading_white=0x7f0300b2;
    public static final int icon_pop_right=0x7f0300b3;
    public static final int icon_pop_wifi=0x7f0300b4;
    public static final int icon_pop_wifi_failure=0x7f0300b5;
    public static final int icon_pop_wifi_success=0x7f0300b6;
    public static final int icon_realtime_bus=0x7f0300b7;
    public static final int icon_red=0x7f0300b8;
    public static final int icon_refresh_n=0x7f0300b9;
    public static final int icon_refresh_p=0x7f0300ba;
    public static final int icon_remind_ash=0x7f0300bb;
    public static final int icon_remind_green=0x7f0300bc;
    public static final int icon_remind_red=0x7f0300bd;
    public static final int icon_ret_null=0x7f0300be;
    public static final int icon_search=0x7f0300bf;
    public static final int icon_search_busline=0x7f0300c0;
    public static final int icon_search_location=0x7f0300c1;
    public static final int icon_search_n=0x7f0300c2;
    public static final int icon_search_p=0x7f0300c3;
    public static final int icon_search_switching=0x7f0300c4;
    public static final int icon_share=0x7f0300c5;
    public static final int icon_slip=0x7f0300c6;
    public static final int icon_start=0x7f0300c7;
    public static final int icon_stop=0x7f0300c8;
    public static final int icon_stop_arrive=0x7f0300c9;
    public static final int icon_stop_arrive_white=0x7f0300ca;
    public static final int icon_stop_departure=0x7f0300cb;
    public static final int icon_stop_firstlast=0x7f0300cc;
    public static final int icon_stop_refresh=0x7f0300cd;
    public static final int icon_stop_ring=0x7f0300ce;
    public static final int icon_stop_ticket=0x7f0300cf;
    public static final int icon_stop_way=0x7f0300d0;
    public static final int icon_stop_way_white=0x7f0300d1;
    public static final int icon_store_big_n=0x7f0300d2;
    public static final int icon_store_big_s=0x7f0300d3;
    public static final int icon_store_small_n=0x7f0300d4;
    public static final int icon_store_small_s=0x7f0300d5;
    public static final int icon_tab_change=0x7f0300d6;
    public static final int icon_tab_change_n=0x7f0300d7;
    public static final int icon_tab_change_s=0x7f0300d8;
    public static final int icon_tab_find=0x7f0300d9;
    public static final int icon_tab_find_n=0x7f0300da;
    public static final int icon_tab_find_s=0x7f0300db;
    public static final int icon_tab_mine=0x7f0300dc;
    public static final int icon_tab_mine_n=0x7f0300dd;
    public static final int icon_tab_mine_s=0x7f0300de;
    public static final int icon_tab_nearby=0x7f0300df;
    public static final int icon_tab_nearby_n=0x7f0300e0;
    public static final int icon_tab_nearby_s=0x7f0300e1;
    public static final int icon_tab_search=0x7f0300e2;
    public static final int icon_to_map_n=0x7f0300e3;
    public static final int icon_top_n=0x7f0300e4;
    public static final int icon_transfer_2=0x7f0300e5;
    public static final int icon_transfer_bule=0x7f0300e6;
    public static final int icon_transfer_bus=0x7f0300e7;
    public static final int icon_transfer_circle=0x7f0300e8;
    public static final int icon_transfer_circle_1=0x7f0300e9;
    public static final int icon_transfer_grey=0x7f0300ea;
    public static final int icon_transfer_man=0x7f0300eb;
    public static final int icon_transfer_map=0x7f0300ec;
    public static final int icon_transfer_switching_n=0x7f0300ed;
    public static final int icon_transfer_switching_p=0x7f0300ee;
    public static final int icon_trash=0x7f0300ef;
    public static final int icon_trash_n=0x7f0300f0;
    public static final int icon_trash_p=0x7f0300f1;
    public static final int icon_upglide=0x7f0300f2;
    public static final int icon_upglide_n=0x7f0300f3;
    public static final int icon_upglide_p=0x7f0300f4;
    public static final int icon_wifi_none=0x7f0300f5;
    public static final int icon_wifi_ok=0x7f0300f6;
    public static final int icon_wifi_part=0x7f0300f7;
    public static final int icon_wifi_whole=0x7f0300f8;
    public static final int icon_zct_logo=0x7f0300f9;
    /**
     * Entry 0x00fa = 250. It follows icon_zct_logo because the underscore character (0x5F) sorts
     * before 's' (0x73), which matches the byte-wise name order of the list.
     */
    public static final int icons_new=0x7f0300fa;
    public static final int img_ret=0x7f0300fb;
    public static final int lead_01=0x7f0300fc;
    public static final int lead_02=0x7f0300fd;
    public static final int lead_03=0x7f0300fe;
    public static final int lead_04=0x7f0300ff;
    /**
     * Entry 0x0100 = 256 is the first index that no longer fits in one byte. The entry field is 16
     * bits wide, so indexes up to 0xffff fit without touching the type byte 0x03.
     */
    public static final int line_linepass=0x7f030100;
    public static final int list_mine_city=0x7f030101;
    public static final int list_mine_portrait=0x7f030102;
    public static final int list_mine_wifi=0x7f030103;
    public static final int loading=0x7f030104;
    public static final int location_nor=0x7f030105;
    public static final int login_close_n=0x7f030106;
    public static final int login_close_p=0x7f030107;
    public static final int login_del_n=0x7f030108;
    public static final int login_del_p=0x7f030109;
    public static final int login_other_qq=0x7f03010a;
    public static final int login_other_wechat=0x7f03010b;
    public static final int login_other_weibo=0x7f03010c;
    public static final int login_password_hide_n=0x7f03010d;
    public static final int login_password_hide_p=0x7f03010e;
    public static final int login_password_show_n=0x7f03010f;
    public static final int login_password_show_p=0x7f030110;
    public static final int login_pic_code=0x7f030111;
    public static final int login_portrait=0x7f030112;
    public static final int notice=0x7f030113;
    public static final int paper=0x7f030114;
    public static final int pic_wifi_step_one=0x7f030115;
    public static final int pic_wifi_step_three=0x7f030116;
    public static final int pic_wifi_step_two=0x7f030117;
    public static final int pulltorefresh_down_arrow=0x7f030118;
    public static final int pulltorefresh_up_arrow=0x7f030119;
    public static final int ret=0x7f03011a;
    public static final int sild_bg_off=0x7f03011b;
    public static final int sild_bg_on=0x7f03011c;
    public static final int sild_btn=0x7f03011d;
    /**
     * Last entry, 0x011e = 286. Indexes start at 0, which gives 287 mipmap IDs, and the next free
     * index in this type is 0x011f.
     */
    public static final int tran=0x7f03011e;

	
}
