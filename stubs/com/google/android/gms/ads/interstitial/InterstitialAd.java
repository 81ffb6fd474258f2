package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for Google Mobile Ads' full-screen ad, which is not served here: loading hands a ready ad
 * to the callback, and showing puts up a dialog with a plain placeholder.
 */
public class InterstitialAd {

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        // Calls back at once, while the real load is asynchronous.
        callback.onAdLoaded(new InterstitialAd());
    }

    public void show(Activity activity) {
        View placeholder = new View(activity);
        placeholder.setBackgroundColor(Color.rgb(0x90, 0xA4, 0xAE));
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(placeholder);
        dialog.show();
    }
}
