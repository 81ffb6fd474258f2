/*
 * Shows a passed-in text in an editable field so the user can copy all of it to the clipboard with
 * one button, with a banner ad below. init fills the field from the "text" extra, or with a
 * placeholder when the extra is missing. The soft keyboard is hidden at creation, pause, resume
 * and before each copy. Back goes through the interstitial when consent allows ads, and the back
 * image finishes directly. Banner sizing and loading follow the same consent and lifecycle rules
 * as the other screens.
 */
package com.nortaria.exorcism;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.nortaria.exorcism.utils.GDPRConstants;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Serves as the copy button's click listener, and onClick routes by view id.
 */
public class TextActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText editText;
    private InputMethodManager imm;
    private TextView mainTitle;

    private ImageView image_back;

    private AdView adView;
    private LinearLayout banner_layout;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);

        init();

        banner_layout = findViewById(R.id.banner_layout);

        // Set min height to SmartBanner size immediately
        setBannerMinSize();

        if (GDPRConstants.mConsentInformation != null && GDPRConstants.mConsentInformation.canRequestAds()) {
            bannerLoad();
        }
    }


    public void init() {

        // Must be set first, because every hideSoftKeyBoard call, including the one later in init,
        // uses it.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        findViewById(R.id.btnCopy).setOnClickListener(this);
        editText = findViewById(R.id.editText_copyActivity);
        mainTitle = findViewById(R.id.mainTitle);
        image_back = findViewById(R.id.image_back);


        String text = getIntent().getStringExtra("text");

        // Placing the selection at text.length() leaves the cursor after the last character. A
        // null extra shows a fixed placeholder, which the copy button would then copy too.
        if (text != null) {
            editText.setText(text);
            editText.setSelection(text.length());
        } else {
            editText.setText("No Text Found.");
        }

        hideSoftKeyBoard(editText);
        mainTitle.setText(R.string.app_name);

        image_back.setOnClickListener(view -> finish());

        // finish runs straight after show, whether or not an interstitial was available.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (GDPRConstants.mConsentInformation != null && GDPRConstants.mConsentInformation.canRequestAds()) {
                    System.out.println("BACK>>>");
                    if (Application.interstitialAds != null) {
                        Application.interstitialAds.show(TextActivity.this);
                    }
                }
                finish();
            }
        });
    }

    public void bannerLoad() {
        adView = findViewById(R.id.banner_ads);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        adView.loadAd(adRequest);
    }


    @Override
    public void onPause() {
        if (adView != null)
            adView.pause();
        // The keyboard is hidden before super.onPause, while this screen still owns the window.
        hideSoftKeyBoard(editText);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    private void setBannerMinSize() {
        banner_layout.setMinimumHeight((int) getSmartBannerHeightPx());
    }

    /**
     * Up to 400 dp gives the 32 dimension, over 720 dp the 90 one, and otherwise the 50 one. For
     * example, 1280 px at density 2.0 is 640 dp, giving 50.
     */
    private float getSmartBannerHeightPx() {
        float smartBanner32 = getResources().getDimension(R.dimen.banner_height_32);
        float smartBanner50 = getResources().getDimension(R.dimen.banner_height_50);
        float smartBanner90 = getResources().getDimension(R.dimen.banner_height_90);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float screenHeightDp = displayMetrics.heightPixels / displayMetrics.density;
        if (screenHeightDp <= 400) {
            return smartBanner32;
        }
        if (screenHeightDp > 720) {
            return smartBanner90;
        } else {
            return smartBanner50;
        }
    }

    @Override
    public void onClick(View view) {

        // btnCopy is the only view that init wires to this listener. The keyboard is closed before
        // the copy.
        if (view.getId() == R.id.btnCopy) {
            hideSoftKeyBoard(editText);
            copyAllToClipBoard();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
        hideSoftKeyBoard(editText);
    }

    private void copyAllToClipBoard() {

        // Passing the field's Editable copies its current contents, edits included; "text" is only
        // the clip's label. The toast appears after every copy, even when the placeholder is
        // copied.
        ClipData clip = ClipData.newPlainText("text", editText.getText());
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getApplicationContext(), "Full Text Copied To Clipboard", Toast.LENGTH_SHORT).show();

    }

    /**
     * Takes the window token from the given view. A flags value of 0 asks for no special hiding
     * behavior.
     */
    private void hideSoftKeyBoard(EditText editText) {
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


}
