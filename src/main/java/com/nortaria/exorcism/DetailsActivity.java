/*
 * Shows a pager of detail pages, one for each category in the list passed in the starting intent,
 * opened at the tapped position. init builds one DetailsFragment per list item, in list order, so
 * a pager index is also an index into mCategoryList. The share button relies on this to take the
 * text of the page in view. Back first shows the shared interstitial when consent allows ads,
 * while the back image finishes directly. The banner is sized, consent-gated and tied to the
 * lifecycle as on the other screens.
 */
package com.nortaria.exorcism;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.nortaria.exorcism.adapter.ViewPagerAdapter;
import com.nortaria.exorcism.fragment.DetailsFragment;
import com.nortaria.exorcism.utils.CategoryModle;
import com.nortaria.exorcism.utils.GDPRConstants;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.List;

public class DetailsActivity extends AppCompatActivity {

    private ImageView image_back;

    private LinearLayout btnShare;

    /**
     * Index of the first page to open, taken from the "position" extra; it is 0 when the extra is
     * absent.
     */
    private int myIndex;

    private SharedPreferences pref;

    private SharedPreferences.Editor editor;

    /**
     * Read from the "mCateList" extra. Its order fixes the page order that the share button
     * indexes into.
     */
    private ArrayList<CategoryModle> mCategoryList;

    private ViewPager2 viewPager;

    private ViewPagerAdapter pageAdapter;

    private LinearLayout banner_layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_activity);

        init();
        banner_layout = findViewById(R.id.banner_layout);

        // Set min height to SmartBanner size immediately
        setBannerMinSize();

        if (GDPRConstants.mConsentInformation != null && GDPRConstants.mConsentInformation.canRequestAds()) {
            bannerLoad();
        }


    }

    public void init() {

        viewPager = findViewById(R.id.view_pager);
        btnShare = findViewById(R.id.btnShare);
        image_back = findViewById(R.id.image_back);
        Intent i = getIntent();
        myIndex = i.getIntExtra("position", 0);
        mCategoryList = (ArrayList<CategoryModle>) getIntent().getSerializableExtra("mCateList");
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();

        // The adapter takes every fragment up front, so mCategoryList must be read from the intent
        // before this call.
        List<Fragment> fragments = getFragments();
        pageAdapter = new ViewPagerAdapter(this, fragments);
        viewPager.setAdapter(pageAdapter);

        // Set after the adapter is attached, so the index refers to pages that already exist.
        viewPager.setCurrentItem(myIndex);
        // Keeps one page on each side of the current one ready.
        viewPager.setOffscreenPageLimit(1);
        // An alpha of 30 out of 255 leaves the background about 12 percent opaque.
        viewPager.getBackground().setAlpha(30);


        // The text is read when the button is tapped, so it follows swipes. A title "A" with
        // description "B" shares "A \n \n B". An empty title shares nothing, while an empty
        // description still shares the title.
        btnShare.setOnClickListener(view -> {
            String title = mCategoryList.get(viewPager.getCurrentItem()).getTitle();
            String description = mCategoryList.get(viewPager.getCurrentItem()).getDescription();
            if (!TextUtils.isEmpty(title)) {
                share(title + " \n \n " + description);
            }

        });

        image_back.setOnClickListener(view -> finish());

        // Registered with this activity as owner, so the callback is tied to its lifecycle. finish
        // is called straight after show, whether or not an interstitial was there to show.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (GDPRConstants.mConsentInformation != null && GDPRConstants.mConsentInformation.canRequestAds()) {
                    System.out.println("BACK>>>");
                    if (Application.interstitialAds != null) {
                        Application.interstitialAds.show(DetailsActivity.this);
                    }
                }
                finish();
            }
        });


    }

    /**
     * Looks up the banner view and requests one ad. Each listener callback only defers to the
     * default AdListener.
     */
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
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
    }

    @Override
    public void onDestroy() {
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    private AdView adView;

    private void setBannerMinSize() {
        banner_layout.setMinimumHeight((int) getSmartBannerHeightPx());
    }

    /**
     * Same choice as on the other screens: up to 400 dp gives 32, over 720 dp gives 90, and
     * otherwise 50. For example, 2400 px at density 3.0 is 800 dp, so the 90 one.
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

    /**
     * Builds every fragment at once, passing only the title and description, so the page count
     * always equals the list size.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fList = new ArrayList<Fragment>();

        for (int i = 0; i < mCategoryList.size(); i++) {
            fList.add(
                    DetailsFragment.newInstance(mCategoryList.get(i).getTitle(),
                            mCategoryList.get(i).getDescription()));
        }

        return fList;
    }

    /**
     * Sends the text in a plain-text ACTION_SEND intent with the app name as subject, through a
     * chooser. Any exception while starting it is printed and otherwise ignored, so the screen
     * stays open.
     */
    private void share(String msg) {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String titles = getResources().getString(R.string.app_name);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, titles);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, msg);
            startActivity(Intent.createChooser(sharingIntent, "Share Content!"));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
