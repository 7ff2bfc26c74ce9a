// Stand-in for the Google Mobile Ads SDK: an ad request carries nothing here.
package com.google.android.gms.ads;

/**
 * One request for an ad.
 */
public class AdRequest {

    AdRequest() {
    }

    /**
     * Builds an AdRequest.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
