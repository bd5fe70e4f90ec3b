/*
 * Stand-in for the app's interstitial ad helper: ad services are not rebuilt here, so it shows no
 * ad.
 */
package com.LorlaRel.BigCameraZoom.utils;

import android.content.Context;

public class InterstitialUtil {
    private static InterstitialUtil instance;

    public static InterstitialUtil getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialUtil();
        }
        return instance;
    }

    public void showInterstitial() {
    }
}
