/*
 * Keeps the store itself rather than a count, so the logged size is whatever adUnits holds when
 * initialisation finishes, including units added after this listener was built.
 */
package adconfig;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import ads.DebugLog;

/**
 * Logs the configured units when MobileAds.initialize completes.
 */
public class AdInitListener implements OnInitializationCompleteListener {

    public final AdConfigStore store;

    public AdInitListener(AdConfigStore store) {
        this.store = store;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        DebugLog.debugLog("ads initialised with " + store.adUnits.size() + " units");
    }
}
