/*
 * Holds at most one AdMob interstitial for an activity and runs a caller's callback after it
 * closes, or at once when none can be shown. The held ad is dropped as soon as it shows and a new
 * one loads on dismissal, so the next showInterstitial call can use a fresh ad.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads;

import android.app.Activity;

import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdMobInterstitialLoader {
    private InterstitialAd interstitial;
    AdRequest adRequest;
    Activity activity;
    /**
     * Only the latest caller's callback is kept; a second showInterstitial before the first ad
     * closes replaces it.
     */
    private AdMobClosedCallback closeCallback;
    /**
     * When false, showInterstitial skips the ad and calls the callback directly, while loading
     * still goes on.
     */
    public boolean shouldShow = true;

    public interface AdMobClosedCallback {
        void onClosed();
    }

    public AdMobInterstitialLoader(Activity activity) {
        this.activity = activity;

        adRequest = new AdRequest.Builder().build();

        loadInterstitial();

    }

    private void loadInterstitial() {
        InterstitialAd.load(activity, activity.getString(R.string.ab_interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                // No retry is scheduled here; while the field stays null, showInterstitial just
                // calls its callback.
                interstitial = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The field is null here because onAdShowedFullScreenContent cleared it,
                        // so each dismissal starts one new load before the caller continues.
                        if (interstitial == null) {
                            loadInterstitial();
                        }
                        closeCallback.onClosed();


                    }


                    @Override
                    public void onAdShowedFullScreenContent() {
                        interstitial = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // The ad reference stays set on this path, so the next showInterstitial
                        // tries the same ad again.
                        closeCallback.onClosed();
                    }

                });

            }
        });

    }

    public void showInterstitial(AdMobClosedCallback callback) {
        closeCallback = callback;
        if (interstitial != null && shouldShow) {
            interstitial.show(activity);
        } else {
            callback.onClosed();
        }
    }

}
