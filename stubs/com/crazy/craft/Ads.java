/*
 * Each ad call only logs, under tag Ads.
 */
package com.crazy.craft;

import android.util.Log;

/**
 * Stand-in for the ad SDK: each call logs, under the tag "Ads", the ad it would show.
 * isRewardReady answers from rewardReady, which starts true.
 */
public class Ads {
    public static boolean rewardReady = true;

    public static void showInterstitial(String placement) {
        Log.i("Ads", "interstitial " + placement);
    }

    public static boolean isRewardReady() {
        return rewardReady;
    }

    public static void showRewardVideo() {
        Log.i("Ads", "reward video");
    }
}
