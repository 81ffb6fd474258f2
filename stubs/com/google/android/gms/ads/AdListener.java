package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' banner listener: the events an AdView reports, each doing nothing
 * unless overridden.
 */
public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
