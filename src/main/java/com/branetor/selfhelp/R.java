package com.branetor.selfhelp;

public final class R {

    private R() {}

    public static final class anim {

        public static final int anim_card_flip_left_in = 2130771980;

        public static final int anim_card_flip_left_out = 2130771981;

        public static final int anim_card_flip_right_in = 2130771982;

        public static final int anim_card_flip_right_out = 2130771983;

        public static final int anim_load = 2130771984;

        public static final int pop_in = 2130772005;

        public static final int pop_left_in = 2130772006;

        public static final int pop_left_out = 2130772007;

        public static final int pop_out = 2130772008;

        public static final int view_in = 2130772009;

        public static final int view_out = 2130772010;

        private anim() {}
    }

    public static final class attr {

        public static final int hintText = 2130903433;

        public static final int hintTextSize = 2130903436;

        public static final int middleLineColor = 2130903621;

        public static final int middleLineHeight = 2130903622;

        public static final int model = 2130903634;

        public static final int playHintText = 2130903703;

        public static final int progressSrc = 2130903715;

        public static final int starCount = 2130903774;

        public static final int starDistance = 2130903775;

        public static final int starEmpty = 2130903776;

        public static final int starFill = 2130903777;

        public static final int starSize = 2130903778;

        public static final int timeTextColor = 2130903889;

        public static final int unit = 2130903933;

        private attr() {}
    }

    public static final class color {

        public static final int RoundColor = 2131034112;

        public static final int RoundFillColor = 2131034113;

        public static final int RoundHintTextColor = 2131034114;

        public static final int TimeTextColor = 2131034115;

        public static final int about_view = 2131034141;

        public static final int bal_qingling = 2131034150;

        public static final int bal_qupi = 2131034151;

        public static final int bg_gray = 2131034152;

        public static final int black = 2131034153;

        public static final int blue = 2131034154;

        public static final int blue_main = 2131034155;

        public static final int body_bg = 2131034156;

        public static final int bus_top_title = 2131034163;

        public static final int button_press = 2131034166;

        public static final int colorAccent = 2131034172;

        public static final int colorPrimary = 2131034173;

        public static final int colorPrimaryDark = 2131034174;

        public static final int default_text = 2131034175;

        public static final int fast_hint = 2131034220;

        public static final int ffgray = 2131034221;

        public static final int fmt_selected = 2131034222;

        public static final int fmt_setting_bg = 2131034223;

        public static final int fmt_setting_seice = 2131034224;

        public static final int gray = 2131034227;

        public static final int gray_deep = 2131034228;

        public static final int gray_light = 2131034229;

        public static final int gray_light_DBDBDB = 2131034230;

        public static final int home_bg_about = 2131034233;

        public static final int home_bg_balance = 2131034234;

        public static final int home_bg_in = 2131034235;

        public static final int home_bg_out = 2131034236;

        public static final int home_bg_setting = 2131034237;

        public static final int ic_launcher_background = 2131034238;

        public static final int input_bg = 2131034239;

        public static final int input_hint = 2131034240;

        public static final int input_line = 2131034241;

        public static final int input_line_bg = 2131034242;

        public static final int ip = 2131034243;

        public static final int item_sta_list = 2131034244;

        public static final int item_sta_list_count = 2131034245;

        public static final int item_sta_str = 2131034246;

        public static final int itm_fmt_brusiness_clfc_goods = 2131034247;

        public static final int itm_fmt_brusiness_layout = 2131034248;

        public static final int itm_fmt_brusiness_num_bg = 2131034249;

        public static final int itm_fmt_brusiness_pay_failure = 2131034250;

        public static final int itm_fmt_brusiness_pay_success = 2131034251;

        public static final int itm_fmt_brusiness_payments = 2131034252;

        public static final int itm_fmt_brusiness_total = 2131034253;

        public static final int main_blue = 2131034254;

        public static final int main_blue_50 = 2131034255;

        public static final int main_text = 2131034256;

        public static final int money_color = 2131034291;

        public static final int nullColor = 2131034345;

        public static final int nulll = 2131034346;

        public static final int numColor = 2131034347;

        public static final int orange = 2131034348;

        public static final int popup_window_pg = 2131034349;

        public static final int ppt_face_brusiness_bg = 2131034350;

        public static final int purple_200 = 2131034359;

        public static final int purple_500 = 2131034360;

        public static final int purple_700 = 2131034361;

        public static final int recharge_money_text = 2131034363;

        public static final int red = 2131034364;

        public static final int shape_login_et_normal = 2131034371;

        public static final int shape_recharge_bt = 2131034372;

        public static final int shape_recharge_give = 2131034373;

        public static final int shape_recharge_switch_account = 2131034374;

        public static final int teal_200 = 2131034381;

        public static final int teal_700 = 2131034382;

        public static final int text_hit = 2131034385;

        public static final int title = 2131034386;

        public static final int title_select_false = 2131034387;

        public static final int title_select_true = 2131034388;

        public static final int top_title_bg = 2131034391;

        public static final int tv_balance_check = 2131034392;

        public static final int tv_balance_no_check = 2131034393;

        public static final int view = 2131034394;

        public static final int view_solc = 2131034395;

        public static final int white = 2131034396;

        public static final int white10 = 2131034397;

        public static final int white20 = 2131034398;

        public static final int white30 = 2131034399;

        public static final int yellow = 2131034400;

        public static final int yellow_fraction = 2131034401;

        private color() {}
    }

    public static final class dimen {

        public static final int SP15 = 2131099648;

        public static final int SP22 = 2131099649;

        public static final int SP25 = 2131099650;

        public static final int back_pd = 2131099734;

        public static final int bg_radius = 2131099735;

        public static final int bt_pd = 2131099736;

        public static final int bt_pd20 = 2131099737;

        public static final int dim_0 = 2131099797;

        public static final int dim_1 = 2131099798;

        public static final int dim_10 = 2131099799;

        public static final int dim_100 = 2131099800;

        public static final int dim_120 = 2131099801;

        public static final int dim_15 = 2131099802;

        public static final int dim_150 = 2131099803;

        public static final int dim_20 = 2131099804;

        public static final int dim_200 = 2131099805;

        public static final int dim_250 = 2131099806;

        public static final int dim_30 = 2131099807;

        public static final int dim_300 = 2131099808;

        public static final int dim_400 = 2131099809;

        public static final int dim_50 = 2131099810;

        public static final int dim_500 = 2131099811;

        public static final int dim_550 = 2131099812;

        public static final int dim_80 = 2131099813;

        public static final int es = 2131099816;

        public static final int fragment_horizontal_margin = 2131099820;

        public static final int fragment_vertical_margin = 2131099821;

        public static final int ll_main_lm = 2131099832;

        public static final int lm10 = 2131099833;

        public static final int loginTypeLM = 2131099834;

        public static final int login_btn_H = 2131099835;

        public static final int login_btn_T = 2131099836;

        public static final int login_btn_W = 2131099837;

        public static final int login_btn_text = 2131099838;

        public static final int login_input_T = 2131099839;

        public static final int login_input_paddingTop = 2131099840;

        public static final int login_input_text = 2131099841;

        public static final int login_logo = 2131099842;

        public static final int login_scan1 = 2131099843;

        public static final int login_scan2 = 2131099844;

        public static final int login_scan2_L = 2131099845;

        public static final int login_scan_logo = 2131099846;

        public static final int login_way_line = 2131099847;

        public static final int login_way_text = 2131099848;

        public static final int main_ts = 2131099849;

        public static final int ms = 2131099885;

        public static final int pbsunme = 2131100096;

        public static final int pbsynms = 2131100097;

        public static final int pop_suc_H = 2131100098;

        public static final int pop_suc_logo = 2131100099;

        public static final int pop_suc_text_T = 2131100100;

        public static final int px127 = 2131100101;

        public static final int px40 = 2131100102;

        public static final int px_10 = 2131100103;

        public static final int px_100 = 2131100104;

        public static final int px_200 = 2131100105;

        public static final int px_40 = 2131100106;

        public static final int px_60 = 2131100107;

        public static final int radius_3 = 2131100108;

        public static final int sp25 = 2131100109;

        public static final int sp28 = 2131100110;

        public static final int sp30 = 2131100111;

        public static final int stroke_1 = 2131100112;

        public static final int stroke_5 = 2131100113;

        public static final int text_size_30 = 2131100126;

        public static final int ts = 2131100135;

        public static final int ts20 = 2131100136;

        public static final int ts25 = 2131100137;

        public static final int ts_20sp = 2131100138;

        private dimen() {}
    }

    public static final class drawable {

        public static final int anonymous_profile_picture = 2131165270;

        public static final int back = 2131165273;

        public static final int back_big = 2131165274;

        public static final int bg_comment_msg = 2131165275;

        public static final int bg_dell = 2131165276;

        public static final int bg_null = 2131165277;

        public static final int bg_radies_blue = 2131165278;

        public static final int bg_radies_input = 2131165279;

        public static final int bg_radies_white = 2131165280;

        public static final int bg_radius_white = 2131165281;

        public static final int bg_shap = 2131165282;

        public static final int bg_tis_radius_white = 2131165283;

        public static final int bt_blue_shape = 2131165284;

        public static final int collection = 2131165293;

        public static final int collection_tx_bg = 2131165294;

        public static final int comment = 2131165295;

        public static final int comment_select_false = 2131165296;

        public static final int comment_select_true = 2131165297;

        public static final int comment_test = 2131165298;

        public static final int comment_tx_bg = 2131165299;

        public static final int cyan_circle = 2131165300;

        public static final int dia_bg_shape = 2131165306;

        public static final int dialog_close = 2131165307;

        public static final int dish_tis = 2131165308;

        public static final int ed_bg = 2131165309;

        public static final int enter = 2131165310;

        public static final int face_business_blue_shape = 2131165311;

        public static final int face_business_green_shape = 2131165312;

        public static final int face_business_hint_shape = 2131165313;

        public static final int ic_card_fail = 2131165314;

        public static final int ic_card_success = 2131165315;

        public static final int ic_face_fail = 2131165317;

        public static final int ic_face_success = 2131165318;

        public static final int ic_face_working = 2131165319;

        public static final int ic_launcher_foreground = 2131165321;

        public static final int ic_loading = 2131165322;

        public static final int ic_loading_spinner = 2131165323;

        public static final int ic_pag_add = 2131165328;

        public static final int ic_pag_back = 2131165329;

        public static final int ic_scan1 = 2131165330;

        public static final int ic_scan2 = 2131165331;

        public static final int ic_sync_fail = 2131165332;

        public static final int ic_synced = 2131165333;

        public static final int ic_syncing = 2131165334;

        public static final int ic_upload_fail = 2131165335;

        public static final int ic_uploaded = 2131165336;

        public static final int ic_uploading = 2131165337;

        public static final int img = 2131165338;

        public static final int img_1 = 2131165339;

        public static final int itm_fmt_bru_goods_shape = 2131165340;

        public static final int itm_fmt_online_order_cancell_shape = 2131165341;

        public static final int itm_fmt_online_order_confirm_shape = 2131165342;

        public static final int itm_fmt_online_order_getmeal_shape = 2131165343;

        public static final int itm_fmt_online_order_navigation_shape = 2131165344;

        public static final int itm_fmt_online_order_printf_shape = 2131165345;

        public static final int itm_fmt_online_order_refsh_shape = 2131165346;

        public static final int itm_fmt_online_order_shape = 2131165347;

        public static final int iv_logo = 2131165348;

        public static final int key_bg = 2131165349;

        public static final int login_bt_shape = 2131165350;

        public static final int login_num_bg_shape = 2131165351;

        public static final int logo = 2131165352;

        public static final int main_business_shape = 2131165353;

        public static final int mute = 2131165374;

        public static final int mute_false = 2131165375;

        public static final int mute_true = 2131165376;

        public static final int order = 2131165390;

        public static final int order_tx_bg = 2131165391;

        public static final int people = 2131165392;

        public static final int pg_h = 2131165393;

        public static final int popularity = 2131165394;

        public static final int reback = 2131165395;

        public static final int recharge = 2131165396;

        public static final int recharge_tx_bg = 2131165397;

        public static final int selector_bg_business_itm_add = 2131165398;

        public static final int selector_bg_business_itm_dell = 2131165399;

        public static final int selector_button = 2131165400;

        public static final int selector_pag_white_middleblue_bg = 2131165401;

        public static final int selector_white_middleblue_bg = 2131165402;

        public static final int setting = 2131165403;

        public static final int setting_tx_bg = 2131165404;

        public static final int shape_login_button = 2131165405;

        public static final int shape_recharge_bt = 2131165406;

        public static final int shape_recharge_give = 2131165407;

        public static final int shape_recharge_switch_account = 2131165408;

        public static final int shop_car = 2131165409;

        public static final int shopcar_num_shap = 2131165410;

        public static final int specsbackgroud = 2131165411;

        public static final int specsbackground_check = 2131165412;

        public static final int sta_page_bg_select_shape = 2131165413;

        public static final int sta_page_bg_shape = 2131165414;

        public static final int statistics = 2131165415;

        public static final int statistics_tx_bg = 2131165416;

        public static final int switc = 2131165417;

        public static final int test = 2131165418;

        public static final int voice = 2131165422;

        public static final int yellow = 2131165423;

        private drawable() {}
    }

    public static final class id {

        public static final int act_main_wifi = 2131230768;

        public static final int bt_cancel = 2131230809;

        public static final int bt_enter = 2131230810;

        public static final int bt_goods_type = 2131230811;

        public static final int bt_key_0 = 2131230812;

        public static final int bt_key_1 = 2131230813;

        public static final int bt_key_2 = 2131230814;

        public static final int bt_key_3 = 2131230815;

        public static final int bt_key_4 = 2131230816;

        public static final int bt_key_5 = 2131230817;

        public static final int bt_key_6 = 2131230818;

        public static final int bt_key_7 = 2131230819;

        public static final int bt_key_8 = 2131230820;

        public static final int bt_key_9 = 2131230821;

        public static final int bt_key_backspace = 2131230822;

        public static final int bt_key_clear = 2131230823;

        public static final int bt_key_enter = 2131230824;

        public static final int bt_key_point = 2131230825;

        public static final int cb_card_login = 2131230829;

        public static final int cb_card_pay = 2131230830;

        public static final int cb_code_login = 2131230831;

        public static final int cb_code_pay = 2131230832;

        public static final int cb_collection = 2131230833;

        public static final int cb_comment = 2131230834;

        public static final int cb_customized_recharge_amount = 2131230835;

        public static final int cb_debug_model = 2131230836;

        public static final int cb_face_login = 2131230837;

        public static final int cb_face_pay = 2131230838;

        public static final int cb_init_soft = 2131230839;

        public static final int cb_log_record = 2131230840;

        public static final int cb_order = 2131230841;

        public static final int cb_printf_ticket = 2131230842;

        public static final int cb_read = 2131230843;

        public static final int cb_recharge = 2131230844;

        public static final int cb_recharge_auto_print_voucher = 2131230845;

        public static final int cb_recharge_manual_print_voucher = 2131230846;

        public static final int cb_statistics = 2131230847;

        public static final int cb_upload_log = 2131230848;

        public static final int cb_verify_login = 2131230849;

        public static final int cb_voice_play = 2131230850;

        public static final int create_user_dialog_view = 2131230878;

        public static final int ed_login_code = 2131230912;

        public static final int ed_login_phone = 2131230913;

        public static final int et_authorized = 2131230920;

        public static final int et_evaluation_content = 2131230921;

        public static final int et_face_distance = 2131230922;

        public static final int et_face_similarity = 2131230923;

        public static final int et_host_ip = 2131230924;

        public static final int et_sing_out_time = 2131230925;

        public static final int et_volume = 2131230926;

        public static final int fl_main = 2131230937;

        public static final int fl_sta_page = 2131230938;

        public static final int goods_name = 2131230947;

        public static final int goods_num = 2131230948;

        public static final int goods_num_layout = 2131230949;

        public static final int goods_price = 2131230950;

        public static final int goods_price_vip = 2131230951;

        public static final int ic_key = 2131230963;

        public static final int id_key = 2131230966;

        public static final int il_title = 2131230970;

        public static final int img_account = 2131230972;

        public static final int img_logo_card = 2131230973;

        public static final int img_logo_face = 2131230974;

        public static final int img_logo_sync = 2131230975;

        public static final int img_logo_upload = 2131230976;

        public static final int img_password = 2131230977;

        public static final int img_pop_connect_status = 2131230978;

        public static final int itm_fmt_brusiness_add = 2131230984;

        public static final int itm_fmt_brusiness_dell = 2131230985;

        public static final int itm_fmt_brusiness_layout = 2131230986;

        public static final int itm_fmt_brusiness_name = 2131230987;

        public static final int itm_fmt_brusiness_num = 2131230988;

        public static final int itm_fmt_brusiness_price = 2131230989;

        public static final int itm_specs_detail_name = 2131230990;

        public static final int iv_close = 2131230991;

        public static final int iv_close_my_order = 2131230992;

        public static final int iv_del = 2131230993;

        public static final int iv_detail_img = 2131230994;

        public static final int iv_display_home = 2131230995;

        public static final int iv_face = 2131230996;

        public static final int iv_img = 2131230997;

        public static final int iv_line = 2131230998;

        public static final int iv_line_account = 2131230999;

        public static final int iv_line_phone = 2131231000;

        public static final int iv_mute = 2131231001;

        public static final int iv_photo = 2131231002;

        public static final int iv_qr = 2131231003;

        public static final int iv_shopping_car = 2131231004;

        public static final int iv_tis = 2131231005;

        public static final int iv_voice = 2131231006;

        public static final int ll = 2131231018;

        public static final int ll_account_phone_login = 2131231019;

        public static final int ll_authorized = 2131231020;

        public static final int ll_bind = 2131231021;

        public static final int ll_collection = 2131231022;

        public static final int ll_comment = 2131231023;

        public static final int ll_commodity = 2131231024;

        public static final int ll_commodity_head = 2131231025;

        public static final int ll_evaluate_head = 2131231026;

        public static final int ll_evaluation = 2131231027;

        public static final int ll_evaluation_object = 2131231028;

        public static final int ll_head = 2131231029;

        public static final int ll_identification_confirmation = 2131231030;

        public static final int ll_item_status = 2131231031;

        public static final int ll_key = 2131231032;

        public static final int ll_order = 2131231033;

        public static final int ll_order_evaluation_object = 2131231034;

        public static final int ll_recharge = 2131231035;

        public static final int ll_set_account = 2131231036;

        public static final int ll_setting = 2131231037;

        public static final int ll_shopping_cart_settlement = 2131231038;

        public static final int ll_shopping_cart_settlement_head = 2131231039;

        public static final int ll_statistics = 2131231040;

        public static final int ll_switch_bill_type = 2131231041;

        public static final int ll_top_bar = 2131231042;

        public static final int ll_tray = 2131231043;

        public static final int ll_user_info = 2131231044;

        public static final int ly_login_account = 2131231045;

        public static final int ly_login_input = 2131231046;

        public static final int ly_login_phone = 2131231047;

        public static final int ly_sta_detail_title = 2131231048;

        public static final int pb_syn = 2131231130;

        public static final int play_model = 2131231134;

        public static final int ppt_face_business_bind_success_balance = 2131231137;

        public static final int ppt_face_business_bind_success_name = 2131231138;

        public static final int ppt_face_business_bind_success_num = 2131231139;

        public static final int ptt_cameraPreview = 2131231142;

        public static final int ptt_faceView = 2131231143;

        public static final int record_model = 2131231146;

        public static final int rl_collection_other_info = 2131231153;

        public static final int rl_connect_status_bg = 2131231154;

        public static final int rl_main = 2131231155;

        public static final int rl_my_account = 2131231156;

        public static final int rl_order_item = 2131231157;

        public static final int rl_recharge_friend_info = 2131231158;

        public static final int rl_shopping_car = 2131231159;

        public static final int rv_comment = 2131231162;

        public static final int rv_evaluate = 2131231163;

        public static final int rv_give = 2131231164;

        public static final int rv_goods = 2131231165;

        public static final int rv_goods_specs = 2131231166;

        public static final int rv_goods_type = 2131231167;

        public static final int rv_my_order = 2131231168;

        public static final int rv_order_detail = 2131231169;

        public static final int rv_order_list = 2131231170;

        public static final int rv_shopping_car_goods = 2131231171;

        public static final int rv_sta_page_list = 2131231172;

        public static final int rv_trays = 2131231173;

        public static final int single_camera_texture_preview = 2131231202;

        public static final int sp_antenna_port = 2131231209;

        public static final int sp_open_antenna = 2131231210;

        public static final int sp_order_detail = 2131231211;

        public static final int starBar = 2131231223;

        public static final int tv_account_login = 2131231285;

        public static final int tv_account_pay = 2131231286;

        public static final int tv_anonymity_commit = 2131231287;

        public static final int tv_antenna_port = 2131231288;

        public static final int tv_antenna_type = 2131231289;

        public static final int tv_auto_upload = 2131231290;

        public static final int tv_back = 2131231291;

        public static final int tv_back_tis = 2131231292;

        public static final int tv_balance = 2131231293;

        public static final int tv_bill_back = 2131231294;

        public static final int tv_cancel = 2131231295;

        public static final int tv_card_login = 2131231296;

        public static final int tv_card_pay = 2131231297;

        public static final int tv_chipId = 2131231298;

        public static final int tv_clean = 2131231299;

        public static final int tv_clean_goods = 2131231300;

        public static final int tv_code_login = 2131231301;

        public static final int tv_code_pay = 2131231302;

        public static final int tv_collection_account = 2131231303;

        public static final int tv_collection_back = 2131231304;

        public static final int tv_collection_other_account = 2131231305;

        public static final int tv_collection_star = 2131231306;

        public static final int tv_comment_back = 2131231307;

        public static final int tv_commit = 2131231308;

        public static final int tv_confirm = 2131231309;

        public static final int tv_confirm_identification = 2131231310;

        public static final int tv_content = 2131231311;

        public static final int tv_crm = 2131231312;

        public static final int tv_db_failFace = 2131231313;

        public static final int tv_db_sucFace = 2131231314;

        public static final int tv_delete = 2131231315;

        public static final int tv_detail_name = 2131231316;

        public static final int tv_determine = 2131231317;

        public static final int tv_exit = 2131231318;

        public static final int tv_expiration_date = 2131231319;

        public static final int tv_face_count = 2131231320;

        public static final int tv_face_login = 2131231321;

        public static final int tv_face_pay = 2131231322;

        public static final int tv_face_tis = 2131231323;

        public static final int tv_fps = 2131231324;

        public static final int tv_fraction = 2131231325;

        public static final int tv_friend_balance = 2131231326;

        public static final int tv_friend_name = 2131231327;

        public static final int tv_friend_phone = 2131231328;

        public static final int tv_goods_name = 2131231329;

        public static final int tv_goods_num = 2131231330;

        public static final int tv_goods_price = 2131231331;

        public static final int tv_goods_specs_detail = 2131231332;

        public static final int tv_heat = 2131231333;

        public static final int tv_introducer_detail = 2131231334;

        public static final int tv_introducer_title = 2131231335;

        public static final int tv_item_number = 2131231336;

        public static final int tv_item_order_Id = 2131231337;

        public static final int tv_item_status = 2131231338;

        public static final int tv_item_time = 2131231339;

        public static final int tv_item_totalPrice = 2131231340;

        public static final int tv_login = 2131231341;

        public static final int tv_login_sms = 2131231342;

        public static final int tv_machine_no = 2131231343;

        public static final int tv_member_balance = 2131231344;

        public static final int tv_member_name = 2131231345;

        public static final int tv_money = 2131231346;

        public static final int tv_my_order = 2131231347;

        public static final int tv_name = 2131231348;

        public static final int tv_now_count = 2131231349;

        public static final int tv_num = 2131231350;

        public static final int tv_order_back = 2131231351;

        public static final int tv_order_money = 2131231352;

        public static final int tv_order_no = 2131231353;

        public static final int tv_order_num = 2131231354;

        public static final int tv_order_pay_type = 2131231355;

        public static final int tv_order_price = 2131231356;

        public static final int tv_order_shopping_cat_title = 2131231357;

        public static final int tv_order_time = 2131231358;

        public static final int tv_page_add = 2131231359;

        public static final int tv_page_back = 2131231360;

        public static final int tv_parameter = 2131231361;

        public static final int tv_pay_type = 2131231362;

        public static final int tv_phone_login = 2131231363;

        public static final int tv_pop_connect_status = 2131231364;

        public static final int tv_re_identification = 2131231365;

        public static final int tv_real_name_commit = 2131231366;

        public static final int tv_recharge_account = 2131231367;

        public static final int tv_recharge_back = 2131231368;

        public static final int tv_recharge_friend_account = 2131231369;

        public static final int tv_remark = 2131231370;

        public static final int tv_satisfaction = 2131231371;

        public static final int tv_server = 2131231372;

        public static final int tv_setting_back = 2131231373;

        public static final int tv_specs_name = 2131231374;

        public static final int tv_sta_detail_null = 2131231375;

        public static final int tv_sta_page_num = 2131231376;

        public static final int tv_subtotal = 2131231377;

        public static final int tv_switch_account = 2131231378;

        public static final int tv_time = 2131231379;

        public static final int tv_tis = 2131231380;

        public static final int tv_title = 2131231381;

        public static final int tv_total_money = 2131231382;

        public static final int tv_total_num = 2131231383;

        public static final int tv_trayNo = 2131231384;

        public static final int tv_tray_back = 2131231385;

        public static final int tv_tray_code = 2131231386;

        public static final int tv_tray_no = 2131231387;

        public static final int tv_tray_num = 2131231388;

        public static final int tv_unit_price = 2131231389;

        public static final int tv_user_count = 2131231390;

        public static final int tv_version_code = 2131231391;

        public static final int v = 2131231397;

        public static final int v_line = 2131231398;

        public static final int wv_collection = 2131231409;

        private id() {}
    }

    public static final class layout {

        public static final int activity_load = 2131427356;

        public static final int activity_main = 2131427357;

        public static final int dialog_face = 2131427374;

        public static final int dialog_myorder = 2131427375;

        public static final int dialog_order_detail = 2131427376;

        public static final int dialog_qr = 2131427377;

        public static final int dialog_select = 2131427378;

        public static final int fragment_bindingplate = 2131427379;

        public static final int fragment_collection = 2131427380;

        public static final int fragment_comment = 2131427381;

        public static final int fragment_login = 2131427382;

        public static final int fragment_main = 2131427383;

        public static final int fragment_order = 2131427384;

        public static final int fragment_recharge = 2131427385;

        public static final int fragment_recordingtray = 2131427386;

        public static final int fragment_setting = 2131427387;

        public static final int fragment_statistics = 2131427388;

        public static final int item_order = 2131427389;

        public static final int itm_comment_commodity = 2131427390;

        public static final int itm_comment_evaluation = 2131427391;

        public static final int itm_give = 2131427392;

        public static final int itm_goods = 2131427393;

        public static final int itm_goods_type = 2131427394;

        public static final int itm_my_today_order = 2131427395;

        public static final int itm_order_detail = 2131427396;

        public static final int itm_shopping_car_goods = 2131427397;

        public static final int itm_sta_detail = 2131427398;

        public static final int itm_sta_page = 2131427399;

        public static final int itm_tray = 2131427400;

        public static final int number_keyboard = 2131427450;

        public static final int pop_syning = 2131427451;

        public static final int sp_item = 2131427455;

        public static final int specs_dialog = 2131427456;

        public static final int specs_item = 2131427457;

        private layout() {}
    }

    public static final class mipmap {

        public static final int bg_business_cash_off = 2131492864;

        public static final int bg_business_cash_on = 2131492865;

        public static final int bg_business_dell = 2131492866;

        public static final int bg_business_itm_add_off = 2131492867;

        public static final int bg_business_itm_add_on = 2131492868;

        public static final int bg_business_itm_dell_off = 2131492869;

        public static final int bg_business_itm_dell_on = 2131492870;

        public static final int bg_synch_fail = 2131492871;

        public static final int bg_synch_succeed = 2131492872;

        public static final int bg_wifi_fail = 2131492873;

        public static final int bg_wifi_succeed = 2131492874;

        public static final int cardlogin = 2131492875;

        public static final int codelogin = 2131492876;

        public static final int facelogin = 2131492877;

        public static final int ic_launcher = 2131492878;

        public static final int ic_launcher_foreground = 2131492879;

        public static final int ic_launcher_round = 2131492880;

        public static final int light_blue = 2131492881;

        public static final int password = 2131492882;

        public static final int phone = 2131492883;

        private mipmap() {}
    }

    public static final class string {

        public static final int RequestData = 2131623936;

        public static final int action_sign_in = 2131623964;

        public static final int action_sign_in_short = 2131623965;

        public static final int activation = 2131623966;

        public static final int app_id = 2131623967;

        public static final int app_name = 2131623968;

        public static final int app_name_EN = 2131623969;

        public static final int authorize_tis = 2131623971;

        public static final int balance_title = 2131623972;

        public static final int before_s = 2131623973;

        public static final int bind = 2131623974;

        public static final int card_login = 2131623977;

        public static final int code_login = 2131623983;

        public static final int collection = 2131623984;

        public static final int comment = 2131623985;

        public static final int comment_soft_tis = 2131623986;

        public static final int comment_store_tis = 2131623987;

        public static final int commodity_evaluation = 2131623988;

        public static final int consumption_bill = 2131623989;

        public static final int exit = 2131623991;

        public static final int exit_tis = 2131623992;

        public static final int face_login = 2131623996;

        public static final int feedback_center = 2131623997;

        public static final int fps_tis = 2131623998;

        public static final int get_code = 2131623999;

        public static final int hello_blank_fragment = 2131624000;

        public static final int hide_character = 2131624002;

        public static final int init_total = 2131624004;

        public static final int initial_num = 2131624005;

        public static final int invalid_password = 2131624006;

        public static final int invalid_username = 2131624007;

        public static final int item_number = 2131624008;

        public static final int item_order_Id = 2131624009;

        public static final int item_status = 2131624010;

        public static final int item_time = 2131624011;

        public static final int item_totalPrice = 2131624012;

        public static final int local_bill = 2131624014;

        public static final int login_account = 2131624015;

        public static final int login_account_hint = 2131624016;

        public static final int login_code = 2131624017;

        public static final int login_failed = 2131624018;

        public static final int login_get_code = 2131624019;

        public static final int login_login = 2131624020;

        public static final int login_password_hint = 2131624021;

        public static final int login_phone = 2131624022;

        public static final int login_phone_hint = 2131624023;

        public static final int login_sendCode = 2131624024;

        public static final int main = 2131624025;

        public static final int member_title = 2131624046;

        public static final int money_tag = 2131624047;

        public static final int net_error_tis = 2131624083;

        public static final int order = 2131624084;

        public static final int order_evaluation = 2131624085;

        public static final int order_num = 2131624086;

        public static final int order_price = 2131624087;

        public static final int order_price_d = 2131624088;

        public static final int people_bill = 2131624094;

        public static final int personnel_evaluation = 2131624095;

        public static final int pop_in_success = 2131624096;

        public static final int prompt_email = 2131624097;

        public static final int prompt_for_entering_account = 2131624098;

        public static final int prompt_password = 2131624099;

        public static final int query_bill = 2131624100;

        public static final int recharge = 2131624101;

        public static final int recharge_bill = 2131624102;

        public static final int rmb = 2131624103;

        public static final int setting = 2131624105;

        public static final int statistics = 2131624106;

        public static final int store_evaluation = 2131624108;

        public static final int success = 2131624109;

        public static final int tis = 2131624110;

        public static final int title_authorize = 2131624111;

        public static final int title_collection = 2131624112;

        public static final int title_comment = 2131624113;

        public static final int title_login = 2131624114;

        public static final int title_main = 2131624115;

        public static final int title_order = 2131624116;

        public static final int title_recharge = 2131624117;

        public static final int title_setting = 2131624118;

        public static final int title_statistics = 2131624119;

        public static final int todo = 2131624120;

        public static final int total_money = 2131624121;

        public static final int total_num = 2131624122;

        public static final int total_title = 2131624123;

        public static final int tray = 2131624124;

        public static final int tv_tis = 2131624125;

        public static final int valuable_opinions = 2131624126;

        public static final int very_satisfied = 2131624127;

        public static final int welcome = 2131624128;

        public static final int welcome_message = 2131624129;

        public static final int 同步表表名 = 2131624130;

        public static final int 客户代码 = 2131624131;

        public static final int 店铺代码 = 2131624132;

        public static final int 接口编号 = 2131624133;

        public static final int 数据分页页码 = 2131624134;

        public static final int 时间戳 = 2131624135;

        public static final int 表更新时间 = 2131624136;

        private string() {}
    }

    public static final class style {

        public static final int AppTheme = 2131689480;

        public static final int Theme_Selfhelp = 2131689939;

        public static final int popAlphaINAnim = 2131690195;

        public static final int popLeftINAnim = 2131690196;

        public static final int popTopINAnim = 2131690197;

        private style() {}
    }

    public static final class styleable {

        public static final int[] RatingBar = new int[]{2130903774, 2130903775, 2130903776, 2130903777, 2130903778};

        public static final int RatingBar_starCount = 0;

        public static final int RatingBar_starDistance = 1;

        public static final int RatingBar_starEmpty = 2;

        public static final int RatingBar_starFill = 3;

        public static final int RatingBar_starSize = 4;

        public static final int[] recordView = new int[]{2130903433, 2130903436, 2130903621, 2130903622, 2130903634, 2130903703, 2130903715, 2130903889, 2130903933};

        public static final int recordView_hintText = 0;

        public static final int recordView_hintTextSize = 1;

        public static final int recordView_middleLineColor = 2;

        public static final int recordView_middleLineHeight = 3;

        public static final int recordView_model = 4;

        public static final int recordView_playHintText = 5;

        public static final int recordView_progressSrc = 6;

        public static final int recordView_timeTextColor = 7;

        public static final int recordView_unit = 8;

        private styleable() {}
    }

    public static final class xml {

        public static final int backup_rules = 2131820544;

        public static final int data_extraction_rules = 2131820545;

        public static final int device_filter = 2131820546;

        public static final int file_paths = 2131820547;

        private xml() {}
    }
}
