package com.Dorrovik.Zombie.Killing.carzy.topgame;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int joyfwres_fpp_prize_icon=0x7f020002;
        public static final int joyfwres_prize_btnbg_coins=0x7f020003;
        public static final int joyfwres_prize_btnbg_coins_active=0x7f020004;
        public static final int joyfwres_prize_btnbg_gcbg=0x7f020005;
        public static final int joyfwres_prize_btnbg_gcbg_active=0x7f020006;
        public static final int joyfwres_prize_btnbg_get=0x7f020007;
        public static final int joyfwres_prize_btnbg_get_active=0x7f020008;
        public static final int joyfwres_prize_close_btn=0x7f020009;
        public static final int joyfwres_prize_count_down_bg=0x7f02000a;
        public static final int joyfwres_prize_header_cbg=0x7f02000b;
        public static final int joyfwres_prize_header_lbg=0x7f02000c;
        public static final int joyfwres_prize_header_rbg=0x7f02000d;
        public static final int joyfwres_prize_icon=0x7f02000e;
        public static final int joyfwres_prize_icon1=0x7f02000f;
        public static final int joyfwres_prize_icon1_active=0x7f020010;
        public static final int joyfwres_prize_icon2=0x7f020011;
        public static final int joyfwres_prize_icon2_active=0x7f020012;
        public static final int joyfwres_prize_icon3=0x7f020013;
        public static final int joyfwres_prize_icon3_active=0x7f020014;
        public static final int joyfwres_prize_icon_active=0x7f020015;
        public static final int joyfwres_prize_icon_tip=0x7f020016;
        public static final int joyfwres_prize_more_game=0x7f020017;
        public static final int joyfwres_prize_number_0=0x7f020018;
        public static final int joyfwres_prize_number_0_active=0x7f020019;
        public static final int joyfwres_prize_number_1=0x7f02001a;
        public static final int joyfwres_prize_number_1_active=0x7f02001b;
        public static final int joyfwres_prize_number_2=0x7f02001c;
        public static final int joyfwres_prize_number_2_active=0x7f02001d;
        public static final int joyfwres_prize_number_3=0x7f02001e;
        public static final int joyfwres_prize_number_3_active=0x7f02001f;
        public static final int joyfwres_prize_number_4=0x7f020020;
        public static final int joyfwres_prize_number_4_active=0x7f020021;
        public static final int joyfwres_prize_number_5=0x7f020022;
        public static final int joyfwres_prize_number_5_active=0x7f020023;
        public static final int joyfwres_prize_number_6=0x7f020024;
        public static final int joyfwres_prize_number_6_active=0x7f020025;
        public static final int joyfwres_prize_number_7=0x7f020026;
        public static final int joyfwres_prize_number_7_active=0x7f020027;
        public static final int joyfwres_prize_number_8=0x7f020028;
        public static final int joyfwres_prize_number_8_active=0x7f020029;
        public static final int joyfwres_prize_number_9=0x7f02002a;
        public static final int joyfwres_prize_number_9_active=0x7f02002b;
    }
    public static final class id {
        public static final int closePrize=0x7f07001c;
        public static final int closebanner=0x7f070018;
        public static final int gainCoins=0x7f07001d;
        public static final int gameexit=0x7f070014;
        public static final int gamegift=0x7f070015;
        public static final int gamemore=0x7f070019;
        public static final int gamepause=0x7f070016;
        public static final int gamescore=0x7f07001a;
        public static final int gamestart=0x7f070013;
        public static final int joyfwres_prize_close_btn=0x7f070012;
        public static final int joyfwres_prize_content=0x7f070005;
        public static final int joyfwres_prize_count_down=0x7f07000a;
        public static final int joyfwres_prize_dashedline=0x7f070010;
        public static final int joyfwres_prize_give_coins_btn=0x7f07000b;
        public static final int joyfwres_prize_give_coins_btn_active=0x7f07000d;
        public static final int joyfwres_prize_give_coins_num=0x7f07000c;
        public static final int joyfwres_prize_give_coins_num_active=0x7f07000e;
        public static final int joyfwres_prize_header=0x7f070006;
        public static final int joyfwres_prize_header_cbg=0x7f070009;
        public static final int joyfwres_prize_header_lbg=0x7f070007;
        public static final int joyfwres_prize_header_rbg=0x7f070008;
        public static final int joyfwres_prize_icon=0x7f070003;
        public static final int joyfwres_prize_icon_tip=0x7f070004;
        public static final int joyfwres_prize_more_game=0x7f070011;
        public static final int joyfwres_prize_more_game_close_btn=0x7f070001;
        public static final int joyfwres_prize_more_game_webview=0x7f070000;
        public static final int joyfwres_prize_timer=0x7f070002;
        public static final int joyfwres_prize_webview=0x7f07000f;
        public static final int showPrize=0x7f07001b;
        public static final int showbanner=0x7f070017;
    }
    public static final class layout {
        public static final int joyfwres_prize_more_game_activity=0x7f030000;
        public static final int joyfwres_prize_timer=0x7f030001;
        public static final int joyfwres_prize_timer_activity=0x7f030002;
        public static final int main=0x7f030003;
    }
    public static final class string {
        public static final int app_name=0x7f05000c;
        public static final int can_button=0x7f05000e;
        public static final int joyfwres_notice_content_text=0x7f05000b;
        public static final int joyfwres_notice_delay_time=0x7f050007;
        public static final int joyfwres_notice_give_coins_number=0x7f050008;
        public static final int joyfwres_notice_ticker_text=0x7f050009;
        public static final int joyfwres_notice_title_text=0x7f05000a;
        public static final int joyfwres_prize_dragable=0x7f050001;
        public static final int joyfwres_prize_each_delay_second=0x7f050006;
        public static final int joyfwres_prize_enable=0x7f050000;
        public static final int joyfwres_prize_give_coins_number=0x7f050003;
        public static final int joyfwres_prize_max_start_second=0x7f050005;
        public static final int joyfwres_prize_min_start_second=0x7f050004;
        public static final int joyfwres_prize_position=0x7f050002;
        public static final int msg_content=0x7f05000f;
        public static final int msg_title=0x7f050010;
        public static final int ok_button=0x7f05000d;
        public static final int umeng_common_action_cancel=0x7f050015;
        public static final int umeng_common_action_continue=0x7f050014;
        public static final int umeng_common_action_info_exist=0x7f050011;
        public static final int umeng_common_action_pause=0x7f050013;
        public static final int umeng_common_download_failed=0x7f050018;
        public static final int umeng_common_download_notification_prefix=0x7f050016;
        public static final int umeng_common_info_interrupt=0x7f050012;
        public static final int umeng_common_network_break_alert=0x7f050017;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
