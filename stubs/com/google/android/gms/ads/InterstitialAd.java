// A plain stand-in for AdMob's InterstitialAd: an ad service that is not rebuilt here.
// No network: it keeps the ad unit id and logs what a real ad would do.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        Log.i(TAG, "Ad for " + adUnitId + " requested and loaded");
    }

    public void show() {
        Log.i(TAG, loaded ? "Ad for " + adUnitId + " shown" : "No ad loaded for " + adUnitId);
    }
}
