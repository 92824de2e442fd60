package a.gd.candy.mm;

public final class R {
	public static final class attr {
	}

	public static final class drawable {
		/**
		 * 通用图标。
		 */
		public static final int icon = 2130837504;
	}

	public static final class raw {
		public static final int bomb_sound1 = 2130903040;
		public static final int buttonsound = 2130903041;
		public static final int candy_crush_intro2 = 2130903042;
		public static final int candy_crush_loop5 = 2130903043;
		public static final int candy_land1 = 2130903044;
		public static final int candy_land2 = 2130903045;
		public static final int candy_land3 = 2130903046;
		public static final int candy_land4 = 2130903047;
		public static final int clock_tick = 2130903048;
		public static final int home = 2130903049;
		public static final int movedown = 2130903050;
		public static final int over = 2130903051;
		public static final int readygo = 2130903052;
		public static final int selected = 2130903053;
		public static final int sfx_pass = 2130903054;
		public static final int sound_diamond_add_time = 2130903055;
		public static final int sound_time_out = 2130903056;
		public static final int super_colour_bomb1 = 2130903057;
		public static final int win = 2130903058;
	}

	public static final class string {
		/**
		 * 应用程序名。
		 */
		public static final int app_name = 2130968636;
		public static final int app_pushinfo = 2130968577;
		public static final int msg_chanel = 2130968599;
		public static final int msg_comfirm = 2130968597;
		public static final int msg_experience = 2130968598;
		public static final int msg_message_chanel = 2130968585;
		public static final int msg_message_check_curisnew = 2130968588;
		public static final int msg_message_check_timeout = 2130968587;
		/**
		 * 退出询问信息。
		 */
		public static final int msg_message_exit = 2130968583;
		public static final int msg_message_exit1 = 2130968584;
		/**
		 * 更多游戏按钮显示字符串
		 */
		public static final int msg_message_more = 2130968586;
		public static final int msg_network_error = 2130968595;
		public static final int msg_network_myoffer = 2130968594;
		public static final int msg_network_timeout_error = 2130968593;
		public static final int msg_point_enter1 = 2130968590;
		public static final int msg_point_enter2 = 2130968591;
		public static final int msg_point_less_to_mall = 2130968589;
		public static final int msg_point_title = 2130968592;
		public static final int msg_title_help = 2130968582;
		public static final int msg_title_notify = 2130968580;
		public static final int msg_title_openfunc = 2130968581;
		public static final int str_buy_fullversion = 2130968690;
		public static final int str_buy_fullversion_yes = 2130968681;
		public static final int str_buy_life = 2130968671;
		public static final int str_buy_life_not = 2130968675;
		public static final int str_buy_life_yes = 2130968677;
		public static final int str_buy_magic = 2130968672;
		public static final int str_buy_magic_not = 2130968676;
		public static final int str_buy_magic_yes = 2130968678;
		public static final int str_buy_openstage = 2130968691;
		public static final int str_buy_stage_yes = 2130968680;
		public static final int str_buy_step = 2130968673;
		public static final int str_buy_step_not = 2130968674;
		public static final int str_buy_step_yes = 2130968679;
		public static final int str_dialogad_cancel = 2130968631;
		public static final int str_dialogad_more = 2130968633;
		public static final int str_dialogad_msg = 2130968629;
		public static final int str_dialogad_ok = 2130968630;
		public static final int str_dialogad_support = 2130968632;
		public static final int str_download_behandrun = 2130968623;
		public static final int str_download_behandruning = 2130968624;
		public static final int str_download_dataloading = 2130968625;
		public static final int str_download_save_msg = 2130968626;
		public static final int str_download_title = 2130968622;
		public static final int str_free_price1 = 2130968665;
		public static final int str_free_price2 = 2130968664;
		public static final int str_game_about = 2130968692;
		public static final int str_game_ongoing = 2130968682;
		public static final int str_game_refresh = 2130968683;
		public static final int str_mode_mode = 2130968684;
		public static final int str_mode_mode_max = 2130968685;
		public static final int str_msg_button_konw = 2130968602;
		public static final int str_msg_button_once = 2130968600;
		public static final int str_msg_button_wait = 2130968601;
		public static final int str_msg_exit = 2130968579;
		public static final int str_msg_exit_notify = 2130968578;
		public static final int str_msg_lock_mode_there = 2130968659;
		public static final int str_msg_lock_mode_two = 2130968658;
		public static final int str_msg_plugin_channel = 2130968603;
		public static final int str_msg_rate_cancel = 2130968657;
		public static final int str_msg_rate_ok = 2130968656;
		public static final int str_msg_rate_tips = 2130968655;
		public static final int str_msg_ready_1 = 2130968648;
		public static final int str_msg_ready_2 = 2130968649;
		public static final int str_msg_retry = 2130968596;
		public static final int str_msg_share_cancel = 2130968654;
		public static final int str_msg_share_content = 2130968651;
		public static final int str_msg_share_ok = 2130968653;
		public static final int str_msg_share_subject = 2130968650;
		public static final int str_msg_share_tips = 2130968652;
		public static final int str_msg_stage_guid_finish_1 = 2130968641;
		public static final int str_msg_stage_guid_finish_2 = 2130968642;
		public static final int str_msg_stage_guid_finish_3 = 2130968643;
		public static final int str_msg_stage_guid_finish_4 = 2130968644;
		public static final int str_msg_stage_guid_finish_5 = 2130968645;
		public static final int str_msg_stage_guid_finish_6 = 2130968646;
		public static final int str_msg_stage_guid_finish_7 = 2130968647;
		public static final int str_msg_stage_guid_finish_good = 2130968640;
		public static final int str_msg_stage_guid_hand = 2130968639;
		public static final int str_msg_stage_guid_tip = 2130968637;
		public static final int str_msg_stage_guid_tip2 = 2130968638;
		public static final int str_msg_vs_cancel = 2130968688;
		public static final int str_msg_vs_ok = 2130968687;
		public static final int str_msg_vs_stage_tips = 2130968689;
		public static final int str_msg_vs_tips = 2130968686;
		public static final int str_myoffer_exits_notpoint = 2130968635;
		public static final int str_myoffer_try = 2130968634;
		public static final int str_no_life = 2130968669;
		public static final int str_no_magic = 2130968670;
		public static final int str_offerad_back = 2130968627;
		public static final int str_offerad_title = 2130968628;
		public static final int str_point_activited = 2130968618;
		public static final int str_point_adcleared = 2130968619;
		public static final int str_point_content_spend = 2130968607;
		public static final int str_point_fmt_message = 2130968613;
		public static final int str_point_fmt_message_single = 2130968614;
		public static final int str_point_get = 2130968610;
		public static final int str_point_get_fail = 2130968620;
		public static final int str_point_get_message = 2130968616;
		public static final int str_point_less_message = 2130968617;
		public static final int str_point_no_update = 2130968612;
		public static final int str_point_noget = 2130968611;
		public static final int str_point_showoffer = 2130968609;
		public static final int str_point_spend_message = 2130968615;
		public static final int str_point_unit = 2130968621;
		public static final int str_ponit_open = 2130968608;
		public static final int str_share_apk_url = 2130968606;
		public static final int str_share_content_msg_info = 2130968605;
		public static final int str_share_price1 = 2130968666;
		public static final int str_share_price2 = 2130968667;
		public static final int str_share_price3 = 2130968668;
		public static final int str_share_title_msg_info = 2130968604;
		public static final int str_star_price1 = 2130968663;
		public static final int str_star_price2 = 2130968662;
		public static final int str_store_free_shortage = 2130968661;
		public static final int str_store_star_shortage = 2130968660;
		public static final int str_version = 2130968576;
	}

	public static final class style {
		public static final int AppBaseTheme = 2131034113;
		public static final int dialog = 2131034112;
	}
}
