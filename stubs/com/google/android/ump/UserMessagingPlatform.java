package com.google.android.ump;

import android.content.Context;

/**
 * Stand-in for Google's consent SDK, which is not served here. No consent form can be shown, so
 * ads may not be requested until a test says that consent was given.
 */
public final class UserMessagingPlatform {

    private static boolean consentGiven;

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        // Reads the flag, not stored consent.
        return () -> consentGiven;
    }

    /** For tests only: records whether the user gave consent. */
    public static void setConsentGiven(boolean given) {
        consentGiven = given;
    }
}
