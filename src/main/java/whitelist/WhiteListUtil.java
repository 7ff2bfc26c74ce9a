package whitelist;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.DebugLog;

/**
 * The white list: package names kept in Prefs as one string joined by "##==##".
 */
public final class WhiteListUtil {

    public static final String SEPARATOR = "##==##";

    /** The stored package names, empty pieces left out. */
    public static List<String> packageNames() {
        List<String> names = new ArrayList<>(Arrays.asList(DebugLog.prefs.getWhiteList().split(SEPARATOR)));
        names.removeAll(Arrays.asList(""));
        return names;
    }

    /** Adds the package once; adding it again changes nothing. */
    public static void add(PackageInfo info) {
        List<String> names = packageNames();
        if (!names.contains(info.packageName)) {
            names.add(info.packageName);
            DebugLog.prefs.putWhiteList(TextUtils.join(SEPARATOR, names));
        }
    }

    /** Drops every entry of the package. */
    public static void remove(String packageName) {
        List<String> names = packageNames();
        names.removeAll(Arrays.asList(packageName));
        DebugLog.prefs.putWhiteList(TextUtils.join(SEPARATOR, names));
    }
}
