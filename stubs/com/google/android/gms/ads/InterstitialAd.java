/*
 * Stand-in for the Google Mobile Ads full-screen ad (an ad service is not rebuilt here): an ad
 * asked for counts as loaded, and showing it uses it up without showing anything.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
