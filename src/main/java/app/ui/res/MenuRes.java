/*
 * Holds two identifiers with adjacent values as mutable static ints.
 */
package app.ui.res;

public abstract class MenuRes {
  public static int toolbar_app_manager = 2131492864;
  public static int toolbar_home = 2131492865;
}
