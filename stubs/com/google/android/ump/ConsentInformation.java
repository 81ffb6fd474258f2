package com.google.android.ump;

/**
 * Stand-in for the consent SDK's consent state.
 */
public interface ConsentInformation {

    boolean canRequestAds();
}
