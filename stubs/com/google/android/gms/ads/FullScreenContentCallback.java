// Stand-in for the Google Mobile Ads SDK: callbacks of a full-screen ad's show.
package com.google.android.gms.ads;

/**
 * Told when a full-screen ad has shown and when it has been closed.
 */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
