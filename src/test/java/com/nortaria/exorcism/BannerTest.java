/*
 * Checks the banner on the list, details and text screens. For each screen height in the table it
 * sets Robolectric's qualifiers and compares the banner layout's minimum height with the expected
 * dimension. Whether an ad was requested is read from the banner's background, which loadAd sets.
 * The last test pauses and resumes the text screen and reads the banner's paused field.
 */
package com.nortaria.exorcism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.google.android.ump.UserMessagingPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/** Job 8: the banner area's height by screen height, and the consent gate, on all three screens. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @After
    public void withdrawConsent() {
        UserMessagingPlatform.setConsentGiven(false);
    }

    @Test
    public void bannerHeightFollowsTheScreenHeight() throws Exception {
        // Each row pairs a screen height in dp with the dimension expected there. The rows sit on
        // each side of 400/401 and 720/721, so moving either boundary by one dp fails a row.
        int[][] heights = {
                {400, R.dimen.banner_height_32}, {401, R.dimen.banner_height_50},
                {720, R.dimen.banner_height_50}, {721, R.dimen.banner_height_90}};
        for (int[] height : heights) {
            // Set before screens() builds the activities, so their resources resolve for this
            // height.
            RuntimeEnvironment.setQualifiers("h" + height[0] + "dp");
            for (Activity screen : screens()) {
                assertEquals(screen + " at " + height[0] + "dp", (int) screen.getResources().getDimension(height[1]),
                        screen.findViewById(R.id.banner_layout).getMinimumHeight());
            }
        }
    }

    @Test
    public void bannerIsRequestedOnlyWithConsent() throws Exception {
        for (Activity screen : screens()) {
            // No consent has been given yet, so no screen may have called loadAd, which is what
            // sets the background.
            assertNull(screen.findViewById(R.id.banner_ads).getBackground());
        }
        UserMessagingPlatform.setConsentGiven(true);
        for (Activity screen : screens()) {
            assertNotNull(screen.findViewById(R.id.banner_ads).getBackground());
        }
    }

    @Test
    public void textScreenResumesItsBannerAfterAPause() {
        UserMessagingPlatform.setConsentGiven(true);
        TextActivity text = Robolectric.buildActivity(TextActivity.class).setup().pause().resume().get();
        // paused is private to AdView, so it is read by reflection. false means resume ran after
        // pause.
        assertEquals(false, ReflectionHelpers.getField(text.findViewById(R.id.banner_ads), "paused"));
    }

    private static List<Activity> screens() throws Exception {
        return Arrays.asList(Screens.startFromLauncher(), Screens.openDetails(0),
                Robolectric.buildActivity(TextActivity.class).setup().get());
    }
}
