package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' banner view, which is not served here: loading shows a plain
 * placeholder in the view's area and tells the listener that the ad loaded; pause and resume
 * keep whether the banner is paused.
 */
public class AdView extends FrameLayout {

    private AdListener adListener;

    private boolean paused;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports loaded at once, while the real AdView loads asynchronously.
     */
    public void loadAd(AdRequest adRequest) {
        setBackgroundColor(Color.rgb(0x90, 0xA4, 0xAE));
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
    }
}
