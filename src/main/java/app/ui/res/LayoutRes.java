/*
 * Holds named int identifiers for layouts as mutable static fields of an abstract class, read at
 * run time since they are not final.
 */
package app.ui.res;

public abstract class LayoutRes {
  public static int activity_app_info = 2131427356;
  public static int activity_app_manager = 2131427357;
  public static int activity_close_running_apps = 2131427358;
  public static int activity_help_intro = 2131427359;
  public static int activity_home = 2131427360;
  public static int activity_launcher = 2131427361;
  public static int activity_result = 2131427362;
  public static int activity_white_list = 2131427363;
  public static int adapter_app_manager = 2131427364;
  /**
   * The values jump from 2131427364 to 2131427384 here, so they are ordered but not contiguous.
   */
  public static int dialog_loading = 2131427384;
  public static int dialog_permission = 2131427385;
  public static int dialog_pro = 2131427386;
  public static int dialog_rate_us_guide = 2131427387;
  public static int view_filter_menu = 2131427507;
  public static int view_help = 2131427508;
  public static int view_title = 2131427509;
}
