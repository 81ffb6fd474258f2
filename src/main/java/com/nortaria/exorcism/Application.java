package com.nortaria.exorcism;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.UserMessagingPlatform;
import com.nortaria.exorcism.utils.GDPRConstants;

/**
 * Reads the consent state at start and, when it allows ads, loads the interstitial that back shows
 * on the details and text screens.
 */
public class Application extends android.app.Application {

    /**
     * Null until a load succeeds. It stays null when consent did not allow ads at start, so
     * readers must check for null.
     */
    public static InterstitialAd interstitialAds;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before the check below reads it. Screens read the same field later.
        GDPRConstants.mConsentInformation = UserMessagingPlatform.getConsentInformation(this);
        if (GDPRConstants.mConsentInformation.canRequestAds()) {
            InterstitialAd.load(this, getString(R.string.interstiall_ids), new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // This runs only when a load succeeds.
                            interstitialAds = interstitialAd;
                        }
                    });
        }
    }
}
