/*
 * Checks back navigation on the three screens. One test uses each screen's back control and
 * expects the activity to be finishing. The other presses system back on the details and text
 * screens, first with no interstitial and then after consent, and counts the dialogs shown. The
 * @After hook resets the static consent flag so it does not carry into later tests.
 */
package com.nortaria.exorcism;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.UserMessagingPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Job 7: the back arrows finish, and system back shows the interstitial first only with consent. */
@RunWith(RobolectricTestRunner.class)
public class BackTest {

    @After
    public void withdrawConsent() {
        UserMessagingPlatform.setConsentGiven(false);
    }

    @Test
    public void backArrowsFinishEachScreen() throws Exception {
        CategoryActivity list = Screens.startFromLauncher();
        // On the list screen the back arrow is the action bar's home item, so it is fed in as a
        // menu selection rather than a click.
        list.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(list.isFinishing());

        DetailsActivity details = Screens.openDetails(0);
        details.findViewById(R.id.image_back).performClick();
        assertTrue(details.isFinishing());

        TextActivity text = Robolectric.buildActivity(TextActivity.class).setup().get();
        text.findViewById(R.id.image_back).performClick();
        assertTrue(text.isFinishing());
    }

    @Test
    public void systemBackShowsTheInterstitialFirstOnlyWithConsent() throws Exception {
        // Clears the static ad that an earlier test may have loaded, so the first half runs with
        // no interstitial.
        Application.interstitialAds = null;
        assertFalse(showsAdOnSystemBack(Screens.openDetails(0)));
        assertFalse(showsAdOnSystemBack(Robolectric.buildActivity(TextActivity.class).setup().get()));

        UserMessagingPlatform.setConsentGiven(true);
        // Running onCreate again makes Application read the consent just granted and store a
        // loaded interstitial in the static field.
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(showsAdOnSystemBack(Screens.openDetails(0)));
        assertTrue(showsAdOnSystemBack(Robolectric.buildActivity(TextActivity.class).setup().get()));
    }

    /** Presses system back on the screen, checks that it finished and tells whether a dialog came up. */
    private static boolean showsAdOnSystemBack(AppCompatActivity screen) {
        // Counted before the press, so dialogs that earlier screens in the same test showed are
        // not taken for this screen's ad.
        int shown = ShadowDialog.getShownDialogs().size();
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
        return ShadowDialog.getShownDialogs().size() > shown;
    }
}
