package cleaner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

/**
 * What the accessibility service looks for in the system settings app: the settings string
 * resource names of the buttons, the view ids used when no label resolves, and the window class
 * names of the app details screen and of the confirm dialog.
 */
public class SettingsSearchTargets {

    // Settings string resource names of the force-stop button.
    public static ArrayList<String> forceStopStringNames = new ArrayList<>(Arrays.asList(
            "force_stop", "finish_application"));

    // Settings string resource names of the confirm dialog's positive button.
    public static ArrayList<String> confirmStringNames = new ArrayList<>(Arrays.asList(
            "dlg_ok"));

    // Fully qualified view ids of the force-stop button.
    public static ArrayList<String> forceStopViewIds = new ArrayList<>(Arrays.asList(
            "com.android.settings:id/force_stop_button", "com.android.settings:id/right_button"));

    // Fully qualified view ids of the confirm dialog's positive button.
    public static ArrayList<String> confirmViewIds = new ArrayList<>(Arrays.asList(
            "android:id/button1"));

    // Window class names of the app details screen.
    public static HashSet<String> appDetailsClasses = new HashSet<>(Arrays.asList(
            "com.android.settings.applications.InstalledAppDetails",
            "com.android.settings.applications.InstalledAppDetailsTop",
            "com.android.settings.SubSettings"));

    // Window class names of the confirm dialog.
    public static HashSet<String> confirmDialogClasses = new HashSet<>(Arrays.asList(
            "android.app.AlertDialog", "androidx.appcompat.app.AlertDialog"));
}
