// Stand-in for the Google Mobile Ads SDK, which is not served here: no network and no ad content.
package com.google.android.gms.ads;

/**
 * Only onAdClosed here; the SDK class has more callbacks, such as onAdLoaded.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
