// Stand-in for the Google Mobile Ads SDK: the status handed to the initialization listener
// (no adapters here, so it carries nothing).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
