/*
 * Holds a set of named int identifiers as static fields of an abstract class that declares nothing
 * else, so it serves only as a namespace. The fields are not final, so they are not compile-time
 * constants: each use reads the field at run time, and any code may reassign one.
 */
package app.ui.res;

public abstract class IdRes {
  /**
   * Fields are listed in alphabetical order and their values rise strictly in that same order, so
   * no two fields here share a value.
   */
  public static int btn_upgrade = 2131230823;
  public static int btn_white_list = 2131230824;
  /**
   * Values are not consecutive: btn_white_list is 2131230824 but cb_system_apps is 2131230831, so
   * no identifier can be computed from a neighbour by adding one.
   */
  public static int cb_system_apps = 2131230831;
  public static int cv_ad_container = 2131230862;
  public static int cv_add_white_list = 2131230863;
  public static int cv_app_info = 2131230864;
  public static int cv_extract_apk = 2131230865;
  public static int cv_start = 2131230866;
  public static int fab_speed_up = 2131230906;
  public static int fl_ad_container = 2131230914;
  public static int fl_ripple = 2131230916;
  public static int im_close = 2131230940;
  public static int im_close_app_ad = 2131230941;
  public static int im_glass = 2131230942;
  public static int im_header = 2131230943;
  public static int im_logo = 2131230944;
  public static int im_rate_close = 2131230945;
  public static int im_result = 2131230946;
  public static int item_bg = 2131230954;
  public static int lv_app_num = 2131230970;
  public static int lv_content = 2131230971;
  public static int lv_header = 2131230972;
  public static int lv_logo = 2131230973;
  public static int lv_num = 2131230974;
  public static int lv_result = 2131230975;
  public static int lv_title = 2131230976;
  /**
   * The menu_ entries live here rather than in MenuRes, and their values, from 2131231182 to
   * 2131231188, differ from both MenuRes values.
   */
  public static int menu_filter = 2131231182;
  public static int menu_help = 2131231183;
  public static int menu_privacy_police = 2131231184;
  public static int menu_pro = 2131231185;
  public static int menu_rate_us = 2131231186;
  public static int menu_search = 2131231187;
  public static int menu_vip_support = 2131231188;
  public static int progress_wheel = 2131231256;
  public static int rate_guide_layout = 2131231258;
  public static int rate_us_guide_2 = 2131231259;
  public static int rb_all_app = 2131231261;
  public static int rb_system_app = 2131231262;
  public static int rb_user_app = 2131231263;
  public static int rg_app_filter = 2131231266;
  public static int rlv_apps = 2131231271;
  public static int title_bar = 2131231369;
  public static int toolbar_main = 2131231372;
  public static int tv_all_white_list = 2131231386;
  public static int tv_app_name = 2131231387;
  public static int tv_app_num = 2131231388;
  public static int tv_app_tip = 2131231389;
  public static int tv_close_tip = 2131231390;
  public static int tv_main_content = 2131231391;
  public static int tv_no = 2131231392;
  public static int tv_pkg_name = 2131231393;
  public static int tv_price = 2131231394;
  public static int tv_price_high = 2131231395;
  public static int tv_ram_percent = 2131231396;
  public static int tv_ram_value = 2131231397;
  public static int tv_sure = 2131231398;
  public static int tv_title = 2131231399;
  public static int tv_version = 2131231400;
  public static int tv_version_name = 2131231401;
  public static int tv_w_com = 2131231402;
  public static int tv_w_rate = 2131231403;
}
