// Stand-in for the Google Mobile Ads SDK, which is not served here: no network and no ad content.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        /**
         * Ignores the id; the SDK builder records it as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
