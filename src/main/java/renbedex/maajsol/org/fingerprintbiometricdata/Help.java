/*
 * Shows the help layout with a banner ad and preloads a full-screen interstitial ad. Pressing back
 * shows that interstitial if it has finished loading. Closing the ad, or pressing back while no ad
 * is ready, opens Home with intvar set to 1 and finishes this screen.
 */
package renbedex.maajsol.org.fingerprintbiometricdata;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Help extends AppCompatActivity {

    InterstitialAd interstitialAd;


    /**
     * Both views come from activity_help, so this must run after setContentView.
     */
    private void initAd() {
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("15910645487814AADC66F971E5F46315")
                .build();
        adView.loadAd(adRequest);
    }

    /**
     * Each call creates a new interstitial and starts an asynchronous load. Setting the listener
     * after loadAd still catches onAdClosed, because a close can only follow show.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest interstitialAdRequest = new AdRequest.Builder()
                .addTestDevice("15910645487814AADC66F971E5F46315")
                .build();
        // Load ads into Interstitial Ads
        interstitialAd.loadAd(interstitialAdRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Same exit as back with no ad ready, so Home does not jump on to Next.
                Intent intent = new Intent(Help.this, Home.class);
                intent.putExtra("intvar", 1);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // isLoaded is false while the request is pending or after it fails. Back then goes
        // straight to Home without showing an ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }else{
            Intent intent = new Intent(Help.this, Home.class);
            intent.putExtra("intvar", 1);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        initAd();
        // Must run before any back press, since onBackPressed dereferences interstitialAd without
        // a null check.
        loadInterstitialAd();
    }

}
