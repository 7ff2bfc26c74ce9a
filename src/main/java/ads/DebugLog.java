package ads;

import android.util.Log;

import storage.Prefs;

/**
 * Debug logging and the shared settings store.
 */
public class DebugLog {

    public static final Prefs prefs = new Prefs();

    public static void debugLog(String message) {
        Log.d("DebugLog", message);
    }
}
