/*
 * Shows a list of category rows read from a local database, with a banner ad below it. Each
 * onResume reads the database on a single background thread while a progress dialog is shown. Back
 * on the UI thread, it puts a new CategoryAdapter over the result, and an empty result hides the
 * banner view. The banner area gets a minimum height before any ad loads. An ad is requested only
 * when the static GDPR consent information exists and allows requests, and onDestroy also shuts
 * down the executor.
 */
package com.nortaria.exorcism;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortaria.exorcism.adapter.CategoryAdapter;
import com.nortaria.exorcism.db.DbHelper;
import com.nortaria.exorcism.utils.CategoryModle;
import com.nortaria.exorcism.utils.GDPRConstants;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CategoryActivity extends AppCompatActivity {


    /**
     * Created again on the executor thread at every load, so it always refers to the helper built
     * by the latest onResume.
     */
    private DbHelper dbhelper;

    private RecyclerView recyclerView;

    /**
     * Reassigned, not changed in place, by each finished load.
     */
    private ArrayList<CategoryModle> categoryList = new ArrayList<>();

    private TextView catTitle;

    private AdView adView;

    private SharedPreferences pref;

    private LinearLayout linearLayout;

    private LinearLayout banner_layout;

    // ExecutorService for background database operations
    private ExecutorService executor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_activity);
        // A single thread means loads queued by quick resumes run one after another, never at the
        // same time. It is created before the first onResume, which is the first place it is used.
        executor = Executors.newSingleThreadExecutor();
        init();

        banner_layout = findViewById(R.id.banner_layout);

        // Set min height to SmartBanner size immediately
        setBannerMinSize();

        // When the consent information is null or forbids ads, no banner is requested and adView
        // stays null. That is why onPause, onResume and onDestroy check adView before using it.
        if (GDPRConstants.mConsentInformation != null && GDPRConstants.mConsentInformation.canRequestAds()) {
            bannerLoad();
        }
    }

    public void init() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        catTitle = findViewById(R.id.catTitle);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        linearLayout = findViewById(R.id.linearlayout);
        // Alpha runs from 0 to 255, so 40 leaves the background about 16 percent opaque.
        linearLayout.getBackground().setAlpha(40);

        catTitle.setText(R.string.app_name);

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
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();

        // Runs on every resume, not only the first, so the list is read from the database again
        // each time this screen returns to the front.
        loadCategories();

    }

    @Override
    public void onDestroy() {
        if (adView != null)
            adView.destroy();
        // Shutdown executor
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
        super.onDestroy();
    }

    private void setBannerMinSize() {
        banner_layout.setMinimumHeight((int) getSmartBannerHeightPx());
    }

    /**
     * Picks one of three dimension resources by screen height in dp, which is pixels divided by
     * density. Up to 400 dp gives the 32 one, over 720 dp the 90 one, and anything in between the
     * 50 one. For example, 1920 px at density 3.0 is 640 dp, giving the 50 one; exactly 720 dp
     * also gives 50.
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

private void loadCategories() {
    // Show progress dialog
    ProgressDialog pd = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
    // A new dialog is made on each resume, and each load dismisses the one it showed.
    pd.setMessage("Loading...");
    pd.show();

    executor.execute(() -> {
        // Building and opening the helper here keeps the disk work off the UI thread.
        dbhelper = new DbHelper(CategoryActivity.this);
        dbhelper.openDataBase();
        ArrayList<CategoryModle> loaded = dbhelper.getDbDetails();

        runOnUiThread(() -> {
            pd.dismiss();
            // The list is replaced on the UI thread, not cleared, because the adapter from the
            // previous load still holds the old one.
            categoryList = loaded;
            CategoryAdapter categoriesAdapter = new CategoryAdapter(CategoryActivity.this, categoryList);
            recyclerView.setAdapter(categoriesAdapter);

            // An empty result hides the banner view, and no later branch makes it visible again.
            if (categoryList.size() <= 0) {
                View bannerAds = findViewById(R.id.banner_ads);
                bannerAds.setVisibility(View.GONE);
            }
        });
    });
}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in init finishes this activity, and the call still passes through
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
