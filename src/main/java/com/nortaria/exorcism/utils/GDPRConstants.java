package com.nortaria.exorcism.utils;

import com.google.android.ump.ConsentInformation;

/**
 * The consent state that Application reads at start and every screen checks before requesting ads.
 */
public class GDPRConstants {

    /**
     * Null until Application.onCreate sets it.
     */
    public static ConsentInformation mConsentInformation;
}
