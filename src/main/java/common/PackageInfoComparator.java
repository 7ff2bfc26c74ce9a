/*
 * Sorts PackageInfo entries by their application label with a Collator for the default locale.
 * Each comparison loads both labels through the PackageManager of the current application
 * instance.
 */
package common;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.renvarex.closeapps.closerunningapps.CloseAppsApp;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders apps by their label, as the user's locale sorts text.
 */
public class PackageInfoComparator implements Comparator<PackageInfo> {

    public final int code;
    private final Collator collator = Collator.getInstance();

    public PackageInfoComparator(int code) {
        this.code = code;
    }

    @Override
    public int compare(PackageInfo a, PackageInfo b) {
        // Labels are loaded afresh on every comparison, and nothing is cached between calls.
        PackageManager pm = CloseAppsApp.instance.getPackageManager();
        return collator.compare(a.applicationInfo.loadLabel(pm).toString(), b.applicationInfo.loadLabel(pm).toString());
    }
}
