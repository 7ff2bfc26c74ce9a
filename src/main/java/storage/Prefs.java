package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvarex.closeapps.closerunningapps.CloseAppsApp;

/**
 * The app's settings store. Every call reads the "close_apps" preferences of the current
 * application instance, so nothing is cached here.
 */
public class Prefs {

    private static SharedPreferences store() {
        return CloseAppsApp.instance.getSharedPreferences("close_apps", Context.MODE_PRIVATE);
    }

    /** 0 when the key was never written. */
    public int getInt(String key) {
        return store().getInt(key, 0);
    }

    public void putInt(int value, String key) {
        store().edit().putInt(key, value).apply();
    }

    /** 0 when the key was never written. */
    public long getLong(String key) {
        return store().getLong(key, 0L);
    }

    public void putLong(long value, String key) {
        store().edit().putLong(key, value).apply();
    }

    /** The white-listed package names joined by "##==##", or "" when none. */
    public String getWhiteList() {
        return store().getString("white_list", "");
    }

    public void putWhiteList(String joined) {
        store().edit().putString("white_list", joined).apply();
    }
}
