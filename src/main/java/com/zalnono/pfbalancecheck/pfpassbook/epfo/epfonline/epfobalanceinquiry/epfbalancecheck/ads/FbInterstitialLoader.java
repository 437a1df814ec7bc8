/*
 * Keeps one Audience Network interstitial loaded and lets a caller run code after it is dismissed.
 * The callback runs straight away when the ad is not loaded or shouldShow is false. On dismissal a
 * new load starts if the ad is no longer loaded, so the next call can show a fresh one.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads;

import android.content.Context;

import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FbInterstitialLoader {
    InterstitialAd interstitial;
    /**
     * Built in the constructor before the first load and attached again on every reload.
     */
    InterstitialAdListener listener;
    /**
     * Only the most recent caller's callback is kept.
     */
    FbDismissCallback closeCallback;
    public boolean shouldShow = true; //set to false if you don't want to show interstitial ad

    public interface FbDismissCallback{
        void onDismissed();
    }
    public FbInterstitialLoader(Context context){
        interstitial = new InterstitialAd(context, context.getString(R.string.fb_native_interstitial_ad_id));
        listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloads only when the shown ad no longer counts as loaded, then lets the caller
                // continue.
                if (!interstitial.isAdLoaded()){
                    loadInterstitial();
                }
                closeCallback.onDismissed();
            }
            // Load errors are ignored and nothing retries, so showInterstitial falls through to
            // the callback.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

        };
        // Must follow the listener assignment, because loadInterstitial attaches that listener to
        // the request.
        loadInterstitial();
    }
    private void loadInterstitial() {
        // Request an ad
        interstitial.loadAd(
                interstitial.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }
    public void showInterstitial(FbDismissCallback callback){
        closeCallback = callback;
        if (interstitial!=null && interstitial.isAdLoaded() && shouldShow){
            interstitial.show();
        }
        else {
            callback.onDismissed();
        }
    }
}
