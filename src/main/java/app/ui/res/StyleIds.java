/*
 * Holds named int identifiers for styles and themes as mutable static fields, with values rising
 * in name order.
 */
package app.ui.res;

public abstract class StyleIds {
  public static int AppOptionButtonStyle = 2131820553;
  public static int AppOptionStyle = 2131820554;
  public static int AppTheme = 2131820555;
  public static int DialogTheme = 2131820784;
  public static int MyCheckBox = 2131820797;
  public static int Theme_App_Starting = 2131820945;
  public static int ToolbarStyle = 2131821077;
}
