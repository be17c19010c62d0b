package de.valvidex.android.eid;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int cpv_autoTextColor = 2130968958;

        public static int cpv_autoTextSize = 2130968959;

        public static int cpv_barColor = 2130968960;

        public static int cpv_barColor1 = 2130968961;

        public static int cpv_barColor2 = 2130968962;

        public static int cpv_barColor3 = 2130968963;

        public static int cpv_barStartEndLine = 2130968964;

        public static int cpv_barStartEndLineColor = 2130968965;

        public static int cpv_barStartEndLineSweep = 2130968966;

        public static int cpv_barStartEndLineWidth = 2130968967;

        public static int cpv_barStrokeCap = 2130968968;

        public static int cpv_barWidth = 2130968969;

        public static int cpv_blockCount = 2130968970;

        public static int cpv_blockScale = 2130968971;

        public static int cpv_decimalFormat = 2130968972;

        public static int cpv_direction = 2130968973;

        public static int cpv_fillColor = 2130968974;

        public static int cpv_innerContourColor = 2130968975;

        public static int cpv_innerContourSize = 2130968976;

        public static int cpv_maxValue = 2130968977;

        public static int cpv_maxValueAllowed = 2130968978;

        public static int cpv_minValueAllowed = 2130968979;

        public static int cpv_outerContourColor = 2130968980;

        public static int cpv_outerContourSize = 2130968981;

        public static int cpv_rimColor = 2130968982;

        public static int cpv_rimWidth = 2130968983;

        public static int cpv_roundToBlock = 2130968984;

        public static int cpv_roundToWholeNumber = 2130968985;

        public static int cpv_seekMode = 2130968986;

        public static int cpv_showTextInSpinningMode = 2130968987;

        public static int cpv_showUnit = 2130968988;

        public static int cpv_spin = 2130968989;

        public static int cpv_spinBarLength = 2130968990;

        public static int cpv_spinColor = 2130968991;

        public static int cpv_spinSpeed = 2130968992;

        public static int cpv_startAngle = 2130968993;

        public static int cpv_text = 2130968994;

        public static int cpv_textColor = 2130968995;

        public static int cpv_textMode = 2130968996;

        public static int cpv_textScale = 2130968997;

        public static int cpv_textSize = 2130968998;

        public static int cpv_textTypeface = 2130968999;

        public static int cpv_unit = 2130969000;

        public static int cpv_unitColor = 2130969001;

        public static int cpv_unitPosition = 2130969002;

        public static int cpv_unitScale = 2130969003;

        public static int cpv_unitSize = 2130969004;

        public static int cpv_unitToTextScale = 2130969005;

        public static int cpv_unitTypeface = 2130969006;

        public static int cpv_value = 2130969007;

        public static int gif = 2130969202;

        public static int gifMoviewViewStyle = 2130969203;

        public static int idnow_buttonColor = 2130969250;

        public static int idnow_cornerRadius = 2130969251;

        public static int idnow_textColor = 2130969252;

        public static int paused = 2130969624;

        public static int progressBarStyleLarge = 2130969663;

        private attr() {
        }
    }

    public static final class bool {
        public static int customize_dialog_divider_color = 2131034115;

        public static int customize_dialog_title_color = 2131034116;

        private bool() {
        }
    }

    public static final class color {
        public static int basicInputField = 2131099709;

        public static int basicNavStepOff = 2131099710;

        public static int basicNavStepOn = 2131099711;

        public static int bgPrimaryColor = 2131099712;

        public static int bgSecondaryColor = 2131099713;

        public static int buttontextColor = 2131099727;

        public static int capture_animation = 2131099758;

        public static int colorTextPopupButton = 2131099785;

        public static int dialogTextTitleColor = 2131099893;

        public static int dialog_divider = 2131099894;

        public static int dialog_title = 2131099895;

        public static int eID_capture_step_color = 2131099908;

        public static int errorRed = 2131099912;

        public static int gainsboro_gray = 2131099919;

        public static int infoPopupTextColorBlack = 2131099956;

        public static int infoPopupTextColorGray = 2131099957;

        public static int mb_transparent = 2131100596;

        public static int primaryColor = 2131100691;

        public static int primaryVariantColor = 2131100692;

        public static int primarytextColor = 2131100701;

        public static int text_color_link = 2131100735;

        public static int white = 2131100773;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165269;

        public static int activity_vertical_margin = 2131165270;

        public static int auto_focus_icon_size = 2131165274;

        public static int cp_dialog_height = 2131165344;

        public static int cp_dialog_width = 2131165345;

        public static int eid_ts_16 = 2131165398;

        public static int eid_ts_18 = 2131165399;

        public static int eid_ts_20 = 2131165400;

        public static int eid_ts_22 = 2131165401;

        public static int eid_ts_26 = 2131165402;

        public static int eid_ts_30 = 2131165403;

        public static int idnow_analyzing_screen_message_margin_top = 2131165418;

        public static int idnow_analyzing_screen_spinner_height = 2131165419;

        public static int idnow_analyzing_screen_spinner_margin_top = 2131165420;

        public static int idnow_di_100dp = 2131165421;

        public static int idnow_di_10dp = 2131165422;

        public static int idnow_di_120dp = 2131165423;

        public static int idnow_di_12dp = 2131165424;

        public static int idnow_di_150dp = 2131165425;

        public static int idnow_di_15dp = 2131165426;

        public static int idnow_di_160dp = 2131165427;

        public static int idnow_di_16dp = 2131165428;

        public static int idnow_di_1dp = 2131165429;

        public static int idnow_di_200dp = 2131165430;

        public static int idnow_di_20dp = 2131165431;

        public static int idnow_di_250dp = 2131165432;

        public static int idnow_di_25dp = 2131165433;

        public static int idnow_di_280dp = 2131165434;

        public static int idnow_di_2dp = 2131165435;

        public static int idnow_di_300dp = 2131165436;

        public static int idnow_di_30dp = 2131165437;

        public static int idnow_di_330dp = 2131165438;

        public static int idnow_di_35dp = 2131165439;

        public static int idnow_di_3dp = 2131165440;

        public static int idnow_di_40dp = 2131165441;

        public static int idnow_di_45dp = 2131165442;

        public static int idnow_di_4dp = 2131165443;

        public static int idnow_di_50dp = 2131165444;

        public static int idnow_di_5dp = 2131165445;

        public static int idnow_di_60dp = 2131165446;

        public static int idnow_di_6dp = 2131165447;

        public static int idnow_di_70dp = 2131165448;

        public static int idnow_di_80dp = 2131165449;

        public static int idnow_di_8dp = 2131165450;

        public static int idnow_di_90dp = 2131165451;

        public static int idnow_document_instruction_image_height = 2131165452;

        public static int idnow_document_instruction_message_margin = 2131165453;

        public static int idnow_document_instruction_title_margin = 2131165454;

        public static int idnow_face_arrow_instruction_height = 2131165455;

        public static int idnow_face_checkmark_instruction_height = 2131165456;

        public static int idnow_face_oval_height = 2131165457;

        public static int idnow_face_oval_margin_top = 2131165458;

        public static int idnow_face_oval_width = 2131165459;

        public static int idnow_instruction_action = 2131165460;

        public static int idnow_instruction_arrow_left_horizontal_bias = 2131165461;

        public static int idnow_instruction_arrow_left_vertical_bias = 2131165462;

        public static int idnow_instruction_arrow_right_horizontal_bias = 2131165463;

        public static int idnow_instruction_arrow_right_vertical_bias = 2131165464;

        public static int idnow_instruction_button_text = 2131165465;

        public static int idnow_instruction_image_arrow_height = 2131165466;

        public static int idnow_instruction_image_arrow_width = 2131165467;

        public static int idnow_instruction_image_height = 2131165468;

        public static int idnow_instruction_message = 2131165469;

        public static int idnow_instruction_padding = 2131165470;

        public static int idnow_instruction_padding_top = 2131165471;

        public static int idnow_instruction_title = 2131165472;

        public static int idnow_intro_image_height = 2131165473;

        public static int idnow_intro_message_text_size = 2131165474;

        public static int idnow_intro_title_text_size = 2131165475;

        public static int idnow_liveness_instruction_gif_scale_value = 2131165476;

        public static int idnow_message_instruction_margin_top = 2131165477;

        public static int idnow_sf_gif_small_height = 2131165478;

        public static int idnow_sf_instruction_gif_scale_value = 2131165479;

        public static int idnow_sf_process_gif_scale_value = 2131165480;

        public static int idnow_ts_12 = 2131165481;

        public static int idnow_ts_14 = 2131165482;

        public static int idnow_ts_16 = 2131165483;

        public static int idnow_ts_18 = 2131165484;

        public static int idnow_ts_20 = 2131165485;

        public static int idnow_ts_22 = 2131165486;

        public static int idnow_ts_24 = 2131165487;

        public static int idnow_ts_25 = 2131165488;

        public static int idnow_ts_36 = 2131165489;

        public static int idnow_ts_text_instruction = 2131165490;

        public static int result_icon_height = 2131166148;

        public static int result_logo_margin_bottom = 2131166149;

        public static int result_logo_margin_side = 2131166150;

        public static int result_logo_margin_top = 2131166151;

        public static int result_margin_between_result_buttons = 2131166152;

        public static int result_vertical_margin = 2131166153;

        public static int sms_wait_screen_clickable_text_view_margin_top = 2131166158;

        public static int sms_wait_screen_clickable_text_view_text_size = 2131166159;

        public static int sms_wait_screen_description_margin_bottom = 2131166160;

        public static int sms_wait_screen_description_margin_top = 2131166161;

        public static int sms_wait_screen_description_text_size = 2131166162;

        public static int sms_wait_screen_edit_text_margin_bottom = 2131166163;

        public static int sms_wait_screen_edit_text_margin_top = 2131166164;

        public static int sms_wait_screen_notify_btn_margin_bottom = 2131166165;

        public static int sms_wait_screen_padding_bottom = 2131166166;

        public static int sms_wait_screen_padding_end = 2131166167;

        public static int sms_wait_screen_padding_start = 2131166168;

        public static int sms_wait_screen_padding_top = 2131166169;

        public static int sms_wait_screen_queue_info_margin_bottom = 2131166170;

        public static int sms_wait_screen_queue_info_margin_top = 2131166171;

        public static int sms_wait_screen_queue_info_text_size = 2131166172;

        public static int sms_wait_screen_title_margin_bottom = 2131166173;

        public static int sms_wait_screen_title_margin_top = 2131166174;

        public static int sms_wait_screen_title_text_size = 2131166175;

        public static int sms_wait_screen_wait_btn_margin_bottom = 2131166176;

        public static int sms_wait_screen_wait_btn_margin_top = 2131166177;

        public static int video_subscriber_border_width = 2131166193;

        public static int vip_text = 2131166194;

        public static int vip_title = 2131166195;

        public static int wait_screen_fragment_anim_container_height = 2131166196;

        public static int wait_screen_fragment_anim_container_margin_bottom = 2131166197;

        public static int wait_screen_fragment_description_text_size = 2131166198;

        public static int wait_screen_fragment_padding = 2131166199;

        public static int wait_screen_fragment_title_margin_bottom = 2131166200;

        public static int wait_screen_fragment_title_text_size = 2131166201;

        public static int wait_screen_fragment_view_pager_indicator_dot_size = 2131166202;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int arrow_doc = 2131230846;

        public static int arrow_right = 2131230847;

        public static int background_card_vip = 2131230851;

        public static int background_textfield = 2131230858;

        public static int bg_agent_title_normal = 2131230860;

        public static int bg_card_middle = 2131230861;

        public static int camera_icon_coba = 2131230884;

        public static int can_code = 2131230888;

        public static int circle_camera = 2131230896;

        public static int cross = 2131230938;

        public static int download = 2131230944;

        public static int error = 2131230945;

        public static int eye = 2131230946;

        public static int eye_invisible = 2131230947;

        public static int flag_ac = 2131230953;

        public static int flag_ad = 2131230954;

        public static int flag_ae = 2131230955;

        public static int flag_af = 2131230956;

        public static int flag_ag = 2131230957;

        public static int flag_ai = 2131230958;

        public static int flag_al = 2131230959;

        public static int flag_am = 2131230960;

        public static int flag_an = 2131230961;

        public static int flag_ao = 2131230962;

        public static int flag_aq = 2131230963;

        public static int flag_ar = 2131230964;

        public static int flag_as = 2131230965;

        public static int flag_at = 2131230966;

        public static int flag_au = 2131230967;

        public static int flag_aw = 2131230968;

        public static int flag_ax = 2131230969;

        public static int flag_az = 2131230970;

        public static int flag_ba = 2131230971;

        public static int flag_bb = 2131230972;

        public static int flag_bd = 2131230973;

        public static int flag_be = 2131230974;

        public static int flag_bf = 2131230975;

        public static int flag_bg = 2131230976;

        public static int flag_bh = 2131230977;

        public static int flag_bi = 2131230978;

        public static int flag_bj = 2131230979;

        public static int flag_bl = 2131230980;

        public static int flag_bm = 2131230981;

        public static int flag_bn = 2131230982;

        public static int flag_bo = 2131230983;

        public static int flag_br = 2131230984;

        public static int flag_bs = 2131230985;

        public static int flag_bt = 2131230986;

        public static int flag_bv = 2131230987;

        public static int flag_bw = 2131230988;

        public static int flag_by = 2131230989;

        public static int flag_bz = 2131230990;

        public static int flag_ca = 2131230991;

        public static int flag_cc = 2131230992;

        public static int flag_cd = 2131230993;

        public static int flag_cf = 2131230994;

        public static int flag_cg = 2131230995;

        public static int flag_ch = 2131230996;

        public static int flag_ci = 2131230997;

        public static int flag_ck = 2131230998;

        public static int flag_cl = 2131230999;

        public static int flag_cm = 2131231000;

        public static int flag_cn = 2131231001;

        public static int flag_co = 2131231002;

        public static int flag_cr = 2131231003;

        public static int flag_cu = 2131231004;

        public static int flag_cv = 2131231005;

        public static int flag_cx = 2131231006;

        public static int flag_cy = 2131231007;

        public static int flag_cz = 2131231008;

        public static int flag_de = 2131231009;

        public static int flag_deu = 2131231010;

        public static int flag_dj = 2131231011;

        public static int flag_dk = 2131231012;

        public static int flag_dm = 2131231013;

        public static int flag_do = 2131231014;

        public static int flag_dz = 2131231015;

        public static int flag_ec = 2131231016;

        public static int flag_ee = 2131231017;

        public static int flag_eg = 2131231018;

        public static int flag_eh = 2131231019;

        public static int flag_er = 2131231020;

        public static int flag_es = 2131231021;

        public static int flag_et = 2131231023;

        public static int flag_eu = 2131231024;

        public static int flag_fi = 2131231025;

        public static int flag_fj = 2131231027;

        public static int flag_fk = 2131231028;

        public static int flag_fm = 2131231029;

        public static int flag_fo = 2131231030;

        public static int flag_fr = 2131231031;

        public static int flag_fx = 2131231033;

        public static int flag_ga = 2131231034;

        public static int flag_gb = 2131231035;

        public static int flag_gd = 2131231036;

        public static int flag_ge = 2131231037;

        public static int flag_gf = 2131231038;

        public static int flag_gg = 2131231039;

        public static int flag_gh = 2131231040;

        public static int flag_gi = 2131231041;

        public static int flag_gl = 2131231042;

        public static int flag_gm = 2131231043;

        public static int flag_gn = 2131231044;

        public static int flag_gp = 2131231045;

        public static int flag_gq = 2131231046;

        public static int flag_gr = 2131231047;

        public static int flag_gs = 2131231048;

        public static int flag_gt = 2131231049;

        public static int flag_gu = 2131231050;

        public static int flag_gw = 2131231051;

        public static int flag_gy = 2131231052;

        public static int flag_hk = 2131231053;

        public static int flag_hm = 2131231054;

        public static int flag_hn = 2131231055;

        public static int flag_hr = 2131231056;

        public static int flag_ht = 2131231057;

        public static int flag_hu = 2131231058;

        public static int flag_id = 2131231060;

        public static int flag_ie = 2131231061;

        public static int flag_il = 2131231062;

        public static int flag_im = 2131231063;

        public static int flag_in = 2131231064;

        public static int flag_io = 2131231065;

        public static int flag_iq = 2131231066;

        public static int flag_ir = 2131231067;

        public static int flag_is = 2131231068;

        public static int flag_it = 2131231069;

        public static int flag_je = 2131231070;

        public static int flag_jm = 2131231071;

        public static int flag_jo = 2131231072;

        public static int flag_jp = 2131231073;

        public static int flag_ke = 2131231074;

        public static int flag_kg = 2131231075;

        public static int flag_kh = 2131231076;

        public static int flag_ki = 2131231077;

        public static int flag_km = 2131231078;

        public static int flag_kn = 2131231079;

        public static int flag_kp = 2131231080;

        public static int flag_kr = 2131231081;

        public static int flag_kw = 2131231082;

        public static int flag_ky = 2131231083;

        public static int flag_kz = 2131231084;

        public static int flag_la = 2131231085;

        public static int flag_lb = 2131231086;

        public static int flag_lc = 2131231087;

        public static int flag_li = 2131231088;

        public static int flag_lk = 2131231089;

        public static int flag_lr = 2131231090;

        public static int flag_ls = 2131231091;

        public static int flag_lt = 2131231092;

        public static int flag_lu = 2131231093;

        public static int flag_lv = 2131231094;

        public static int flag_ly = 2131231095;

        public static int flag_ma = 2131231096;

        public static int flag_mc = 2131231097;

        public static int flag_md = 2131231098;

        public static int flag_me = 2131231099;

        public static int flag_mf = 2131231100;

        public static int flag_mg = 2131231101;

        public static int flag_mh = 2131231102;

        public static int flag_mk = 2131231103;

        public static int flag_ml = 2131231104;

        public static int flag_mm = 2131231105;

        public static int flag_mn = 2131231106;

        public static int flag_mo = 2131231107;

        public static int flag_mp = 2131231108;

        public static int flag_mq = 2131231109;

        public static int flag_mr = 2131231110;

        public static int flag_ms = 2131231111;

        public static int flag_mt = 2131231112;

        public static int flag_mu = 2131231113;

        public static int flag_mv = 2131231114;

        public static int flag_mw = 2131231115;

        public static int flag_mx = 2131231116;

        public static int flag_my = 2131231117;

        public static int flag_mz = 2131231118;

        public static int flag_na = 2131231119;

        public static int flag_nc = 2131231120;

        public static int flag_ne = 2131231121;

        public static int flag_nf = 2131231122;

        public static int flag_ng = 2131231123;

        public static int flag_ni = 2131231124;

        public static int flag_nl = 2131231125;

        public static int flag_no = 2131231126;

        public static int flag_np = 2131231127;

        public static int flag_nr = 2131231128;

        public static int flag_nu = 2131231129;

        public static int flag_nz = 2131231130;

        public static int flag_om = 2131231131;

        public static int flag_pa = 2131231132;

        public static int flag_pe = 2131231133;

        public static int flag_pf = 2131231134;

        public static int flag_pg = 2131231135;

        public static int flag_ph = 2131231136;

        public static int flag_pk = 2131231137;

        public static int flag_pl = 2131231138;

        public static int flag_pm = 2131231139;

        public static int flag_pn = 2131231140;

        public static int flag_pr = 2131231141;

        public static int flag_ps = 2131231142;

        public static int flag_pt = 2131231143;

        public static int flag_pw = 2131231144;

        public static int flag_py = 2131231145;

        public static int flag_qa = 2131231146;

        public static int flag_re = 2131231147;

        public static int flag_ro = 2131231148;

        public static int flag_rs = 2131231149;

        public static int flag_ru = 2131231150;

        public static int flag_rw = 2131231151;

        public static int flag_sa = 2131231152;

        public static int flag_sb = 2131231153;

        public static int flag_sc = 2131231154;

        public static int flag_sd = 2131231155;

        public static int flag_se = 2131231156;

        public static int flag_sg = 2131231157;

        public static int flag_sh = 2131231158;

        public static int flag_si = 2131231159;

        public static int flag_sj = 2131231160;

        public static int flag_sk = 2131231161;

        public static int flag_sl = 2131231162;

        public static int flag_sm = 2131231163;

        public static int flag_sn = 2131231164;

        public static int flag_so = 2131231165;

        public static int flag_sr = 2131231166;

        public static int flag_st = 2131231167;

        public static int flag_sv = 2131231168;

        public static int flag_sy = 2131231169;

        public static int flag_sz = 2131231170;

        public static int flag_tc = 2131231171;

        public static int flag_td = 2131231172;

        public static int flag_tf = 2131231173;

        public static int flag_tg = 2131231174;

        public static int flag_th = 2131231175;

        public static int flag_tj = 2131231176;

        public static int flag_tk = 2131231177;

        public static int flag_tl = 2131231178;

        public static int flag_tm = 2131231179;

        public static int flag_tn = 2131231180;

        public static int flag_to = 2131231181;

        public static int flag_tr = 2131231182;

        public static int flag_tt = 2131231183;

        public static int flag_tv = 2131231184;

        public static int flag_tw = 2131231185;

        public static int flag_tz = 2131231186;

        public static int flag_ua = 2131231187;

        public static int flag_ug = 2131231188;

        public static int flag_um = 2131231189;

        public static int flag_us = 2131231190;

        public static int flag_uy = 2131231191;

        public static int flag_uz = 2131231192;

        public static int flag_va = 2131231193;

        public static int flag_vc = 2131231194;

        public static int flag_ve = 2131231195;

        public static int flag_vg = 2131231196;

        public static int flag_vi = 2131231197;

        public static int flag_vn = 2131231198;

        public static int flag_vu = 2131231199;

        public static int flag_wf = 2131231200;

        public static int flag_ws = 2131231201;

        public static int flag_xk = 2131231202;

        public static int flag_ye = 2131231203;

        public static int flag_yt = 2131231204;

        public static int flag_yu = 2131231205;

        public static int flag_za = 2131231206;

        public static int flag_zm = 2131231207;

        public static int flag_zw = 2131231208;

        public static int flashlight_off = 2131231209;

        public static int flashlight_on = 2131231210;

        public static int ic_idnow = 2131231238;

        public static int powered_by_idnow = 2131231354;

        public static int rounded_background_grey = 2131231365;

        public static int rounded_background_incorrect = 2131231366;

        public static int rounded_background_orange = 2131231367;

        public static int rounded_background_white = 2131231370;

        public static int rounded_button_disabled = 2131231374;

        public static int rounded_button_orange = 2131231375;

        public static int rounded_button_orange_disabled = 2131231376;

        public static int rounded_button_red = 2131231377;

        public static int rounded_corner_white_background = 2131231378;

        public static int rounded_corners_alert_box = 2131231379;

        public static int rounded_document_background = 2131231382;

        public static int rounded_editext_gray = 2131231383;

        public static int rounded_layout_take_picture = 2131231384;

        public static int transport_pin = 2131231399;

        public static int vip_bg_card = 2131231406;

        public static int vip_button_steps_disable = 2131231408;

        public static int vip_button_steps_enable = 2131231409;

        private drawable() {
        }
    }

    public static final class font {
        public static int wotfard_regular = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static int Both = 2131361796;

        public static int Butt = 2131361797;

        public static int CCW = 2131361798;

        public static int CW = 2131361800;

        public static int End = 2131361801;

        public static int None = 2131361805;

        public static int Percent = 2131361806;

        public static int Round = 2131361807;

        public static int Square = 2131361813;

        public static int Start = 2131361814;

        public static int Text = 2131361817;

        public static int Value = 2131361818;

        public static int activity_eid = 2131361898;

        public static int agent_card_normal = 2131361906;

        public static int bancaccount_start = 2131361938;

        public static int bottom = 2131361947;

        public static int bottom_sheet_cancel_cross = 2131361951;

        public static int bottom_sheet_learn_more_ad = 2131361952;

        public static int bottom_sheet_learn_more_bn = 2131361953;

        public static int bottom_sheet_learn_more_cancel_cross = 2131361954;

        public static int bottom_sheet_learn_more_dd = 2131361955;

        public static int bottom_sheet_learn_more_desc1 = 2131361956;

        public static int bottom_sheet_learn_more_desc2 = 2131361957;

        public static int bottom_sheet_learn_more_desc3 = 2131361958;

        public static int bottom_sheet_learn_more_desc4 = 2131361959;

        public static int bottom_sheet_learn_more_dob = 2131361960;

        public static int bottom_sheet_learn_more_dt = 2131361961;

        public static int bottom_sheet_learn_more_fn = 2131361962;

        public static int bottom_sheet_learn_more_gn = 2131361963;

        public static int bottom_sheet_learn_more_ic = 2131361964;

        public static int bottom_sheet_learn_more_na = 2131361965;

        public static int bottom_sheet_learn_more_pob = 2131361966;

        public static int bottom_sheet_learn_more_provider = 2131361967;

        public static int bottom_sheet_learn_more_provider_title = 2131361968;

        public static int bottom_sheet_learn_more_ps = 2131361969;

        public static int bottom_sheet_learn_more_st = 2131361970;

        public static int bottom_sheet_learn_more_url = 2131361971;

        public static int bottom_sheet_learn_more_url_title = 2131361972;

        public static int bottom_sheet_learn_more_usage = 2131361973;

        public static int bottom_sheet_learn_more_usage_title = 2131361974;

        public static int bottom_sheet_learn_more_val = 2131361975;

        public static int bottom_sheet_learn_more_val_title = 2131361976;

        public static int bottom_sheet_learn_more_vu = 2131361977;

        public static int bottom_sheet_more_information_antenna_location_label = 2131361978;

        public static int bottom_sheet_more_information_cancel_cross = 2131361979;

        public static int bottom_sheet_more_information_description = 2131361980;

        public static int bottom_sheet_more_information_image = 2131361981;

        public static int bottom_sheet_more_information_nfc_antenna_animation = 2131361982;

        public static int bottomsheet_action_button = 2131361983;

        public static int bottomsheet_description = 2131361984;

        public static int bottomsheet_image_sign = 2131361985;

        public static int bottomsheet_title = 2131361986;

        public static int buttonDone = 2131361996;

        public static int button_continue_digit_pin = 2131362006;

        public static int button_continue_pin = 2131362007;

        public static int button_redirect = 2131362010;

        public static int buttons_bottom_layout = 2131362011;

        public static int cancel_cross = 2131362063;

        public static int capture1_animation = 2131362065;

        public static int capture2_animation = 2131362066;

        public static int capture3_animation = 2131362067;

        public static int capture4_animation = 2131362068;

        public static int card_de_arrow = 2131362070;

        public static int cardview_5_digit = 2131362072;

        public static int cardview_6_digit = 2131362073;

        public static int check_certif = 2131362115;

        public static int check_pin = 2131362116;

        public static int checkbox_1 = 2131362118;

        public static int checkbox_2 = 2131362119;

        public static int checkbox_eid_5_digit_pin = 2131362121;

        public static int checkbox_eid_6_digit_pin = 2131362122;

        public static int checking_certification = 2131362126;

        public static int choose_eid_title = 2131362130;

        public static int choose_eid_type_button = 2131362131;

        public static int chooser_page_title = 2131362137;

        public static int codeLayout = 2131362161;

        public static int continueButton = 2131362306;

        public static int continue_button = 2131362310;

        public static int countryspinner = 2131362321;

        public static int defaultBackButton = 2131362335;

        public static int defaultTorchButton = 2131362336;

        public static int dialog_check_certif_text = 2131362359;

        public static int dialog_establish_connection = 2131362360;

        public static int dialog_sendpin_text = 2131362361;

        public static int dialog_transfer_data = 2131362362;

        public static int do_not_have_pin = 2131362371;

        public static int document_name = 2131362381;

        public static int document_redirect = 2131362383;

        public static int document_text = 2131362385;

        public static int downloadButton = 2131362387;

        public static int eSignatureCheckBoxContainer = 2131362404;

        public static int eSigningChecBox = 2131362410;

        public static int eSigningCheckTextView = 2131362412;

        public static int editTextPhoneNr = 2131362431;

        public static int eid_consent_5_digit_description = 2131362438;

        public static int eid_consent_5_digit_title = 2131362439;

        public static int eid_consent_6_digit_title = 2131362440;

        public static int eid_i_have = 2131362441;

        public static int eid_step1_layout = 2131362442;

        public static int eid_step2_layout = 2131362443;

        public static int eid_step3_layout = 2131362444;

        public static int eid_step4_layout = 2131362445;

        public static int eid_tc_instructions = 2131362446;

        public static int eid_title = 2131362447;

        public static int enter_pin_desc = 2131362462;

        public static int enter_pin_link = 2131362463;

        public static int enter_pin_title = 2131362464;

        public static int establish_connection = 2131362467;

        public static int eu_arrow = 2131362469;

        public static int eu_card = 2131362470;

        public static int german_card = 2131362525;

        public static int german_card_layout = 2131362526;

        public static int german_card_radiobutton = 2131362527;

        public static int german_card_text = 2131362528;

        public static int german_eu_layout = 2131362529;

        public static int german_eu_radiobutton = 2131362530;

        public static int german_eu_text = 2131362531;

        public static int german_residence = 2131362532;

        public static int german_residence_layout = 2131362533;

        public static int german_residence_radiobutton = 2131362534;

        public static int german_residence_text = 2131362535;

        public static int go_to_6_digit_pin_button = 2131362540;

        public static int i_agree_checkbox = 2131362572;

        public static int i_agree_textview = 2131362573;

        public static int i_have_a_5_digit_pin_button = 2131362574;

        public static int i_have_a_5_digit_pin_layout = 2131362575;

        public static int i_have_a_6_digit_pin_layout = 2131362576;

        public static int idcard_text_normal = 2131362590;

        public static int idmethod_layout = 2131362595;

        public static int idnow_brand = 2131362597;

        public static int idnow_logo = 2131362598;

        public static int imageView = 2131362604;

        public static int imageViewPhoto = 2131362609;

        public static int imageview_error = 2131362613;

        public static int incorrect_code = 2131362616;

        public static int layoutAction_1 = 2131362638;

        public static int layoutAction_2 = 2131362639;

        public static int layout_show_doc = 2131362643;

        public static int layout_signing = 2131362644;

        public static int layout_verification = 2131362645;

        public static int left_bottom = 2131362648;

        public static int left_top = 2131362649;

        public static int linearlayout = 2131362674;

        public static int list_document_type = 2131362683;

        public static int mainTextDescription = 2131362701;

        public static int mobileLayout = 2131362736;

        public static int more_info_button = 2131362745;

        public static int not_listed = 2131362795;

        public static int otp_desc = 2131362836;

        public static int otp_title = 2131362837;

        public static int outcome_button = 2131362838;

        public static int outcome_button_secondary = 2131362839;

        public static int outcome_description = 2131362840;

        public static int outcome_imageview = 2131362841;

        public static int outcome_layout = 2131362842;

        public static int outcome_powered_by = 2131362843;

        public static int outcome_title = 2131362844;

        public static int pdfView = 2131362867;

        public static int percent_25_guideline = 2131362871;

        public static int percent_35_guideline = 2131362872;

        public static int percent_40_guideline_horizontal = 2131362873;

        public static int percent_5_guideline_vertical = 2131362874;

        public static int percent_95_guideline_vertical = 2131362875;

        public static int phoneContainer_vip = 2131362878;

        public static int pinBox0 = 2131362883;

        public static int pinBox1 = 2131362884;

        public static int pinBox2 = 2131362885;

        public static int pinBox3 = 2131362886;

        public static int pinBox4 = 2131362887;

        public static int pinBox5 = 2131362888;

        public static int pinLayout = 2131362889;

        public static int pin_box_layout = 2131362890;

        public static int pin_description = 2131362891;

        public static int pin_error = 2131362892;

        public static int pin_error_text = 2131362893;

        public static int pin_title = 2131362894;

        public static int poweredByViewVIP = 2131362902;

        public static int powered_by_idnow = 2131362903;

        public static int progbar3 = 2131362911;

        public static int progress = 2131362912;

        public static int progressVerify = 2131362921;

        public static int quit_pin_change_continue_button = 2131362928;

        public static int quit_pin_change_description = 2131362929;

        public static int quit_pin_change_quit_button = 2131362930;

        public static int quit_pin_change_title = 2131362931;

        public static int quit_pin_change_try_another_method_button = 2131362932;

        public static int resendCodeText = 2131362945;

        public static int residence_german_arrow = 2131362946;

        public static int retakeAction = 2131362951;

        public static int retakeButton = 2131362952;

        public static int retakeImage = 2131362953;

        public static int right_bottom = 2131362963;

        public static int right_top = 2131362966;

        public static int scrollable_content_digit_chooser = 2131362986;

        public static int sf_gif = 2131363015;

        public static int show_pin = 2131363027;

        public static int spinnerBackground = 2131363046;

        public static int startSigning_desc = 2131363061;

        public static int startSigning_desc1 = 2131363062;

        public static int startSigning_desc2 = 2131363063;

        public static int startSigning_title = 2131363064;

        public static int step1_desc1 = 2131363075;

        public static int step1_desc2 = 2131363076;

        public static int step1_title = 2131363077;

        public static int step2_desc1 = 2131363078;

        public static int step2_desc2 = 2131363079;

        public static int step2_title = 2131363080;

        public static int step3_desc1 = 2131363081;

        public static int step3_desc2 = 2131363082;

        public static int step3_title = 2131363083;

        public static int step4_desc1 = 2131363084;

        public static int step4_desc2 = 2131363085;

        public static int step4_title = 2131363086;

        public static int steps_description = 2131363088;

        public static int steps_layout = 2131363089;

        public static int steps_scrollview = 2131363090;

        public static int surfaceview_takePhoto = 2131363099;

        public static int switch_to_video_ident_layout = 2131363101;

        public static int takePhotoLayoutScreen = 2131363118;

        public static int takePictureButton = 2131363119;

        public static int takePictureLayout = 2131363120;

        public static int tc_layout = 2131363121;

        public static int textView = 2131363133;

        public static int token = 2131363185;

        public static int tokenLayout = 2131363186;

        public static int top = 2131363194;

        public static int top_show_doc = 2131363197;

        public static int top_tools = 2131363198;

        public static int touch_id_back = 2131363199;

        public static int touch_id_back_desc = 2131363200;

        public static int touch_id_back_detecting = 2131363201;

        public static int transferring_data = 2131363203;

        public static int try_another_id_method_button = 2131363216;

        public static int try_video_ident = 2131363218;

        public static int twenty_percent_mark = 2131363219;

        public static int verfy_loading = 2131363234;

        public static int verfy_loading_signing = 2131363235;

        public static int verify_Text = 2131363240;

        public static int verify_animation = 2131363241;

        public static int verify_code_textfield = 2131363242;

        public static int verify_desc = 2131363243;

        public static int verify_link = 2131363245;

        public static int verify_loading_verification = 2131363246;

        public static int verify_title = 2131363247;

        public static int video_ident_plus = 2131363252;

        public static int view_list_check = 2131363263;

        private id() {
        }
    }

    public static final class integer {
        public static int sms_wait_screen_page_indicator_weight = 2131427399;

        public static int sms_wait_screen_transparent_view_weight = 2131427400;

        public static int sms_wait_screen_view_pager_weight = 2131427401;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_eid = 2131558435;

        public static int bottom_sheet_documents = 2131558453;

        public static int bottom_sheet_hold_back_eid_5_digit_pin = 2131558454;

        public static int bottom_sheet_learn_more_card_read_info = 2131558455;

        public static int bottom_sheet_more_information = 2131558456;

        public static int bottom_sheet_scan = 2131558457;

        public static int document_item = 2131558511;

        public static int fragment_capture = 2131558517;

        public static int fragment_capture_descriptions = 2131558518;

        public static int fragment_choose_eid_type = 2131558519;

        public static int fragment_document = 2131558520;

        public static int fragment_enter_pin = 2131558521;

        public static int fragment_enter_pin_5_digit = 2131558522;

        public static int fragment_holdbackphone = 2131558523;

        public static int fragment_otp = 2131558525;

        public static int fragment_pdfview = 2131558526;

        public static int fragment_pin_digit_chooser = 2131558527;

        public static int fragment_progress_page = 2131558528;

        public static int fragment_signing = 2131558529;

        public static int fragment_verification_status = 2131558530;

        public static int fragment_verify = 2131558531;

        public static int item_country = 2131558537;

        public static int layout_list_check_bis = 2131558538;

        public static int quit_pin_change_dialog = 2131558630;

        public static int show_document = 2131558638;

        public static int view_checkbox_element_eid = 2131558652;

        public static int view_layout_take_pic = 2131558657;

        private layout() {
        }
    }

    public static final class string {
        public static int No = 2132017154;

        public static int activate_message = 2132017197;

        public static int address_data_from_card = 2132017200;

        public static int and_text = 2132017216;

        public static int button_text_back_video_ident = 2132017257;

        public static int can_required = 2132017267;

        public static int can_wrong_description = 2132017268;

        public static int card_blocked_button = 2132017269;

        public static int card_blocked_desc = 2132017270;

        public static int card_blocked_title = 2132017271;

        public static int card_with_two_pin_tries_placed = 2132017272;

        public static int choose_eid_type = 2132017317;

        public static int close_smartphone = 2132017319;

        public static int complete_eid_button = 2132017352;

        public static int complete_eid_desc = 2132017353;

        public static int complete_eid_desc_1 = 2132017354;

        public static int complete_eid_title = 2132017355;

        public static int complete_eid_title_1 = 2132017356;

        public static int connecteddevice_already_enabled = 2132017364;

        public static int connecteddevices_description = 2132017365;

        public static int connecteddevices_title = 2132017366;

        public static int continueButton = 2132017385;

        public static int data_more_information = 2132017435;

        public static int data_nfc_agree = 2132017436;

        public static int data_nfc_back = 2132017437;

        public static int data_nfc_button = 2132017438;

        public static int data_nfc_desc_data_from_card = 2132017439;

        public static int date_birth_data_from_card = 2132017444;

        public static int desc_text_hdiw = 2132017690;

        public static int desc_text_hdiw_1 = 2132017691;

        public static int desc_text_hdiw_2 = 2132017692;

        public static int dialog_cancel_identification = 2132017698;

        public static int dialog_cancel_identification_eid = 2132017699;

        public static int dialog_error_camera_content = 2132017705;

        public static int dialog_error_camera_title = 2132017706;

        public static int dialog_error_text = 2132017711;

        public static int dialog_establish = 2132017714;

        public static int dialog_no = 2132017715;

        public static int dialog_no_wifi_cancel = 2132017717;

        public static int dialog_no_wifi_continue = 2132017719;

        public static int dialog_not_eid_continue = 2132017720;

        public static int dialog_not_eid_desc = 2132017721;

        public static int dialog_not_eid_title = 2132017722;

        public static int dialog_not_eid_try_other = 2132017723;

        public static int dialog_sendPIN = 2132017729;

        public static int dialog_transfer_encrypted_data = 2132017730;

        public static int dialog_yes = 2132017731;

        public static int digital_photo_data_from_card = 2132017732;

        public static int doctoral_degree_data_from_card = 2132017734;

        public static int document = 2132017735;

        public static int document_data_from_card = 2132017736;

        public static int documents = 2132017737;

        public static int documents_desc = 2132017738;

        public static int documents_title = 2132017739;

        public static int don_t_have_the_listed_above = 2132017741;

        public static int done = 2132017742;

        public static int eID_5_digit_ausweis_play_store_link = 2132017745;

        public static int eID_5_digit_pin_continue = 2132017746;

        public static int eID_5_digit_pin_open_ausweiss = 2132017747;

        public static int eID_5_digit_pin_try_again = 2132017748;

        public static int eID_5_digit_pin_try_again_other_method = 2132017749;

        public static int eID_5_digit_pin_try_another_ident_method = 2132017750;

        public static int eID_before_start_step_activation_title = 2132017751;

        public static int eID_before_start_step_verification_title = 2132017752;

        public static int eID_bottom_sheet_card_blocked = 2132017753;

        public static int eID_bottom_sheet_card_found = 2132017754;

        public static int eID_bottom_sheet_incorrect_pin_one_attempt_left = 2132017755;

        public static int eID_bottom_sheet_incorrect_pin_two_attempts_left = 2132017756;

        public static int eID_bottom_sheet_successful_pin_change = 2132017757;

        public static int eID_capture_desc1 = 2132017758;

        public static int eID_capture_desc2 = 2132017759;

        public static int eID_capture_desc3 = 2132017760;

        public static int eID_capture_desc4 = 2132017761;

        public static int eID_capture_step1 = 2132017762;

        public static int eID_capture_step2 = 2132017763;

        public static int eID_capture_step3 = 2132017764;

        public static int eID_capture_step4 = 2132017765;

        public static int eID_capture_title1 = 2132017766;

        public static int eID_capture_title2 = 2132017767;

        public static int eID_capture_title3 = 2132017768;

        public static int eID_capture_title4 = 2132017769;

        public static int eID_choose_continue_button = 2132017770;

        public static int eID_choose_five_digit_pin = 2132017771;

        public static int eID_choose_six_digit_pin = 2132017772;

        public static int eID_choose_terms_part1 = 2132017773;

        public static int eID_choose_terms_part2 = 2132017774;

        public static int eID_choose_terms_part3 = 2132017775;

        public static int eID_choose_transport_link = 2132017776;

        public static int eID_choose_transport_pin_desc = 2132017777;

        public static int eID_choose_try_another_ident_method = 2132017778;

        public static int eID_choose_where_transport_pin = 2132017779;

        public static int eID_data_confirmation_five_digit_desc = 2132017780;

        public static int eID_econnection_socket_timed_out = 2132017781;

        public static int eID_enter_can_code_desc = 2132017782;

        public static int eID_enter_can_code_incorrect_can = 2132017783;

        public static int eID_enter_can_code_title = 2132017784;

        public static int eID_enter_can_code_where_is_it = 2132017785;

        public static int eID_have_id_ready = 2132017786;

        public static int eID_identification_title = 2132017787;

        public static int eID_outcome_card_blocked_desc = 2132017788;

        public static int eID_outcome_card_blocked_title = 2132017789;

        public static int eID_outcome_card_deactivated_desc = 2132017790;

        public static int eID_outcome_card_deactivated_title = 2132017791;

        public static int eID_outcome_device_not_compatible_description = 2132017792;

        public static int eID_outcome_device_not_compatible_title = 2132017793;

        public static int eID_outcome_final_attempt_6digit_desc = 2132017794;

        public static int eID_outcome_final_attempt_desc = 2132017795;

        public static int eID_outcome_final_attempt_title = 2132017796;

        public static int eID_outcome_no_compatible_id_desc = 2132017797;

        public static int eID_outcome_no_compatible_id_title = 2132017798;

        public static int eID_outcome_pin_change_success_continue = 2132017799;

        public static int eID_outcome_pin_change_success_desc = 2132017800;

        public static int eID_outcome_pin_change_success_title = 2132017801;

        public static int eID_phone_not_detecting_eid_antenna_location = 2132017802;

        public static int eID_phone_not_detecting_eid_info = 2132017803;

        public static int eID_pin_5_digit_choose_6_digit = 2132017804;

        public static int eID_pin_5_digit_desc = 2132017805;

        public static int eID_pin_5_digit_learn_more = 2132017806;

        public static int eID_pin_5_digit_title = 2132017807;

        public static int eID_pin_create_6_digit_desc = 2132017808;

        public static int eID_pin_create_6_digit_title = 2132017809;

        public static int eID_pin_re_enter_6_digit_pin = 2132017810;

        public static int eID_process_encrypted = 2132017811;

        public static int eID_quit_dialog_continue = 2132017812;

        public static int eID_quit_dialog_desription = 2132017813;

        public static int eID_quit_dialog_quit = 2132017814;

        public static int eID_quit_dialog_title = 2132017815;

        public static int eID_quit_dialog_try_another_method = 2132017816;

        public static int eID_red_error_pins_do_not_match = 2132017817;

        public static int eID_scan_eid_desc = 2132017818;

        public static int eID_scan_eid_not_detecting = 2132017819;

        public static int eID_scan_eid_title = 2132017820;

        public static int eID_steps_create_6_digit_desc = 2132017821;

        public static int eID_steps_create_6_digit_title = 2132017822;

        public static int eID_steps_five_digit_mailed = 2132017823;

        public static int eID_steps_scan_desc = 2132017824;

        public static int eID_verification_steps_6_digit_desc = 2132017825;

        public static int eID_verification_steps_6_digit_title = 2132017826;

        public static int eID_verification_steps_photos_desc = 2132017827;

        public static int eID_verification_steps_photos_title = 2132017828;

        public static int eID_verification_steps_scan_desc = 2132017829;

        public static int eID_verification_steps_scan_title = 2132017830;

        public static int eID_where_do_i_find_can_info = 2132017831;

        public static int eid_button_continue = 2132017844;

        public static int eid_button_finish = 2132017845;

        public static int eid_button_restart = 2132017846;

        public static int eid_button_sorry = 2132017847;

        public static int eid_button_switch = 2132017848;

        public static int eid_button_verifying = 2132017849;

        public static int eid_check_certification = 2132017850;

        public static int eid_desc_text_chooser_page = 2132017851;

        public static int eid_page_registration_desc = 2132017852;

        public static int eid_page_registration_title = 2132017853;

        public static int eid_rest_dialog_error_content_500 = 2132017854;

        public static int eid_title_text_chooser_page = 2132017855;

        public static int eid_verification_completed = 2132017856;

        public static int enter_pin_can_desc = 2132017860;

        public static int enter_pin_can_link = 2132017861;

        public static int enter_pin_can_title = 2132017862;

        public static int enter_pin_one_try_left = 2132017863;

        public static int enter_pin_two_tries_left = 2132017864;

        public static int enter_start_pin = 2132017865;

        public static int enter_title_pin = 2132017866;

        public static int error_can = 2132017868;

        public static int error_card_not_right_place = 2132017869;

        public static int error_dialog_title = 2132017874;

        public static int esign_successful_desc = 2132017881;

        public static int esign_successful_title = 2132017882;

        public static int esign_timeout_title = 2132017883;

        public static int esign_timout_desc = 2132017884;

        public static int esign_unsuccessful_desc = 2132017885;

        public static int esign_unsuccessful_title = 2132017886;

        public static int esign_wrong_desc = 2132017887;

        public static int esign_wrong_title = 2132017888;

        public static int eu_citizen_card_with_pin = 2132017889;

        public static int final_attempt_desc = 2132017901;

        public static int final_attempt_link = 2132017902;

        public static int final_attempt_title = 2132017903;

        public static int first_name_data_from_card = 2132017912;

        public static int german_id_card_with_pin = 2132017976;

        public static int german_residence_permit_with_pin = 2132017979;

        public static int given_names_data_from = 2132017980;

        public static int have_5digit_pin_eid_verify = 2132017985;

        public static int hold_back_id_button = 2132017997;

        public static int hold_back_id_description = 2132017998;

        public static int hold_back_id_detecting = 2132017999;

        public static int hold_back_id_title = 2132018000;

        public static int i_have_a = 2132018001;

        public static int id_method2_data_nfc_back = 2132018004;

        public static int id_method_ElectronicID_description = 2132018005;

        public static int id_method_continue = 2132018006;

        public static int id_method_description = 2132018007;

        public static int id_method_description_are_you_german = 2132018008;

        public static int id_method_description_video_ident = 2132018009;

        public static int id_method_electronicID_title = 2132018010;

        public static int id_method_enable_nfc = 2132018011;

        public static int id_method_enable_nfc_on_your_device = 2132018012;

        public static int id_method_german_id = 2132018013;

        public static int id_method_video_ident_description = 2132018014;

        public static int id_method_video_ident_title = 2132018015;

        public static int idcard_text_steps = 2132018022;

        public static int identification_failed_desc = 2132018025;

        public static int identification_failed_title = 2132018026;

        public static int incoreect_pin_dont_have_pin = 2132018062;

        public static int incorrect_5_digit_pin_first = 2132018063;

        public static int incorrect_5_digit_pin_second = 2132018064;

        public static int incorrect_code = 2132018065;

        public static int issuing_country_data_from = 2132018084;

        public static int itm_eid_nfc_active = 2132018086;

        public static int itm_eid_please_active_nfc = 2132018087;

        public static int last_name_data_from_card = 2132018090;

        public static int list_document_title = 2132020545;

        public static int list_scan_compatible = 2132020546;

        public static int list_scan_desc = 2132020547;

        public static int list_scan_detect = 2132020548;

        public static int list_scan_hold = 2132020549;

        public static int list_scan_title = 2132020550;

        public static int list_scan_wrong_can = 2132020551;

        public static int list_scan_wrong_pin = 2132020552;

        public static int list_scan_wrong_pin_blocked = 2132020553;

        public static int mainTextDescription = 2132020585;

        public static int message_user_canceled = 2132020614;

        public static int message_user_canceled_eid = 2132020615;

        public static int name_mismatch = 2132020678;

        public static int nationality_data_from_card = 2132020679;

        public static int network_connection_failure = 2132020681;

        public static int nfc_required_button_text = 2132020689;

        public static int nfc_required_message = 2132020690;

        public static int nfc_required_title = 2132020691;

        public static int no_eid_card = 2132020693;

        public static int notification_dialog_title = 2132020699;

        public static int online_with_eid_verify = 2132020707;

        public static int otp_code_desc = 2132020708;

        public static int otp_code_title = 2132020709;

        public static int otp_enter_code = 2132020710;

        public static int otp_incorrect = 2132020711;

        public static int otp_mobile_desc = 2132020712;

        public static int otp_mobile_title = 2132020713;

        public static int otp_resend = 2132020714;

        public static int permission_audio = 2132020728;

        public static int permission_camera = 2132020729;

        public static int permission_failed_break = 2132020730;

        public static int permission_failed_continue = 2132020731;

        public static int permission_files = 2132020732;

        public static int permissions_intro_end = 2132020739;

        public static int permissions_intro_photo = 2132020740;

        public static int permissions_intro_video = 2132020741;

        public static int phone_no_validation_corrected = 2132020742;

        public static int phone_no_validation_error = 2132020743;

        public static int photo_ident_failure_activating_flash = 2132020745;

        public static int photo_ident_image_processed = 2132020748;

        public static int place_birth_data_from_card = 2132020751;

        public static int please_enter_can = 2132020752;

        public static int please_enter_can_loop = 2132020753;

        public static int please_enter_can_pin_not_checked = 2132020754;

        public static int privacy_policy = 2132020758;

        public static int provider_data_from_card = 2132020760;

        public static int pseudonym_data_from = 2132020761;

        public static int register_nfc_activate_pin = 2132020772;

        public static int register_nfc_button = 2132020773;

        public static int register_nfc_dont_have_pin = 2132020774;

        public static int register_nfc_title = 2132020775;

        public static int required_field = 2132020779;

        public static int rest_dialog_error_content_400 = 2132020780;

        public static int rest_dialog_error_content_404 = 2132020782;

        public static int rest_dialog_error_content_410 = 2132020783;

        public static int rest_dialog_error_content_412 = 2132020784;

        public static int rest_dialog_error_content_429 = 2132020785;

        public static int rest_dialog_error_content_500 = 2132020786;

        public static int rest_dialog_error_content_503 = 2132020787;

        public static int retakeAction = 2132020811;

        public static int second_step_mobile_nr_hint = 2132020854;

        public static int second_step_privacy_policy_url_eid = 2132020859;

        public static int second_step_terms_of_use_url_eid = 2132020865;

        public static int security_button = 2132020867;

        public static int security_desc1 = 2132020868;

        public static int security_desc2 = 2132020869;

        public static int security_desc3 = 2132020870;

        public static int security_desc4 = 2132020871;

        public static int security_desc5 = 2132020872;

        public static int security_desc6 = 2132020873;

        public static int security_title = 2132020874;

        public static int signing_cond1 = 2132020890;

        public static int signing_cond2 = 2132020891;

        public static int signing_desc = 2132020892;

        public static int signing_title = 2132020893;

        public static int state_data_from_card = 2132020906;

        public static int terms_use = 2132020933;

        public static int textDescription = 2132020934;

        public static int text_button = 2132020937;

        public static int title_text_chooser_page = 2132020961;

        public static int title_text_id_verify = 2132020962;

        public static int title_text_id_verify_hdiw = 2132020963;

        public static int toast_allow_permission = 2132020964;

        public static int toast_check_download_folder = 2132020965;

        public static int toast_digit_code_sent = 2132020966;

        public static int toast_digit_code_to_send = 2132020967;

        public static int toast_load_pdf_doc = 2132020968;

        public static int try_again = 2132020970;

        public static int try_another_identification = 2132020971;

        public static int try_video_ident = 2132020972;

        public static int usage_data_from_card = 2132020974;

        public static int valid_until_data_from = 2132020996;

        public static int validity_data_from_card = 2132020997;

        public static int value_mismatch = 2132020998;

        public static int verify_desc = 2132021008;

        public static int verify_result = 2132021010;

        public static int verify_title = 2132021011;

        public static int verify_yourself_by_video_call = 2132021015;

        public static int verifying_result_text = 2132021016;

        public static int vi_desc_text_chooser_page = 2132021018;

        public static int vi_title_text_chooser_page = 2132021019;

        public static int vip_ok_waiting_list = 2132021033;

        public static int vip_tak_picture_back_side_desc = 2132021039;

        public static int vip_tak_picture_back_side_title = 2132021040;

        public static int vip_tak_picture_desc = 2132021041;

        public static int vip_take_picture_front_side_title = 2132021054;

        public static int yes = 2132021107;

        private string() {
        }
    }

    public static final class style {
        public static int BottomSheetDialog = 2132082990;

        public static int IDnowAlertDialogStyle = 2132083178;

        public static int IDnowAlertDialogStyleForcedDark = 2132083179;

        public static int IdnowEidSdkTheme = 2132083180;

        public static int MB_top_button = 2132083184;

        public static int MB_top_button_bar = 2132083185;

        public static int NegativeButtonStyle = 2132083207;

        public static int PositiveButtonStyle = 2132083223;

        public static int Widget_GifMoviewView = 2132083769;

        public static int bottomSheetStyleWrapper = 2132084070;

        public static int eIDSdkTheme_EditText = 2132084072;

        private style() {
        }
    }

    public static final class styleable {
        public static int CustomTheme_gifMoviewViewStyle;

        public static int GifMoviewView_gif;

        public static int GifMoviewView_paused = 1;

        public static int IDnowButtonAttrs_idnow_buttonColor;

        public static int IDnowButtonAttrs_idnow_cornerRadius = 1;

        public static int IDnowButtonAttrs_idnow_textColor = 2;

        public static int IDnowCircleProgressViewStyle_cpv_autoTextColor;

        public static int IDnowCircleProgressViewStyle_cpv_autoTextSize = 1;

        public static int IDnowCircleProgressViewStyle_cpv_barColor = 2;

        public static int IDnowCircleProgressViewStyle_cpv_barColor1 = 3;

        public static int IDnowCircleProgressViewStyle_cpv_barColor2 = 4;

        public static int IDnowCircleProgressViewStyle_cpv_barColor3 = 5;

        public static int IDnowCircleProgressViewStyle_cpv_barStartEndLine = 6;

        public static int IDnowCircleProgressViewStyle_cpv_barStartEndLineColor = 7;

        public static int IDnowCircleProgressViewStyle_cpv_barStartEndLineSweep = 8;

        public static int IDnowCircleProgressViewStyle_cpv_barStartEndLineWidth = 9;

        public static int IDnowCircleProgressViewStyle_cpv_barStrokeCap = 10;

        public static int IDnowCircleProgressViewStyle_cpv_barWidth = 11;

        public static int IDnowCircleProgressViewStyle_cpv_blockCount = 12;

        public static int IDnowCircleProgressViewStyle_cpv_blockScale = 13;

        public static int IDnowCircleProgressViewStyle_cpv_decimalFormat = 14;

        public static int IDnowCircleProgressViewStyle_cpv_direction = 15;

        public static int IDnowCircleProgressViewStyle_cpv_fillColor = 16;

        public static int IDnowCircleProgressViewStyle_cpv_innerContourColor = 17;

        public static int IDnowCircleProgressViewStyle_cpv_innerContourSize = 18;

        public static int IDnowCircleProgressViewStyle_cpv_maxValue = 19;

        public static int IDnowCircleProgressViewStyle_cpv_maxValueAllowed = 20;

        public static int IDnowCircleProgressViewStyle_cpv_minValueAllowed = 21;

        public static int IDnowCircleProgressViewStyle_cpv_outerContourColor = 22;

        public static int IDnowCircleProgressViewStyle_cpv_outerContourSize = 23;

        public static int IDnowCircleProgressViewStyle_cpv_rimColor = 24;

        public static int IDnowCircleProgressViewStyle_cpv_rimWidth = 25;

        public static int IDnowCircleProgressViewStyle_cpv_roundToBlock = 26;

        public static int IDnowCircleProgressViewStyle_cpv_roundToWholeNumber = 27;

        public static int IDnowCircleProgressViewStyle_cpv_seekMode = 28;

        public static int IDnowCircleProgressViewStyle_cpv_showTextInSpinningMode = 29;

        public static int IDnowCircleProgressViewStyle_cpv_showUnit = 30;

        public static int IDnowCircleProgressViewStyle_cpv_spin = 31;

        public static int IDnowCircleProgressViewStyle_cpv_spinBarLength = 32;

        public static int IDnowCircleProgressViewStyle_cpv_spinColor = 33;

        public static int IDnowCircleProgressViewStyle_cpv_spinSpeed = 34;

        public static int IDnowCircleProgressViewStyle_cpv_startAngle = 35;

        public static int IDnowCircleProgressViewStyle_cpv_text = 36;

        public static int IDnowCircleProgressViewStyle_cpv_textColor = 37;

        public static int IDnowCircleProgressViewStyle_cpv_textMode = 38;

        public static int IDnowCircleProgressViewStyle_cpv_textScale = 39;

        public static int IDnowCircleProgressViewStyle_cpv_textSize = 40;

        public static int IDnowCircleProgressViewStyle_cpv_textTypeface = 41;

        public static int IDnowCircleProgressViewStyle_cpv_unit = 42;

        public static int IDnowCircleProgressViewStyle_cpv_unitColor = 43;

        public static int IDnowCircleProgressViewStyle_cpv_unitPosition = 44;

        public static int IDnowCircleProgressViewStyle_cpv_unitScale = 45;

        public static int IDnowCircleProgressViewStyle_cpv_unitSize = 46;

        public static int IDnowCircleProgressViewStyle_cpv_unitToTextScale = 47;

        public static int IDnowCircleProgressViewStyle_cpv_unitTypeface = 48;

        public static int IDnowCircleProgressViewStyle_cpv_value = 49;

        public static int[] CustomTheme = new int[] { 2130969203 };

        public static int[] GifMoviewView = new int[] { 2130969202, 2130969624 };

        public static int[] IDnowButtonAttrs = new int[] { 2130969250, 2130969251, 2130969252 };

        public static int[] IDnowCircleProgressViewStyle = new int[] { 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007 };

        private styleable() {
        }
    }

    public static final class xml {
        public static int idnow_provider_paths = 2132213761;

        private xml() {
        }
    }

}
