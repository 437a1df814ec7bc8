/*
 * Loads one Audience Network native ad on construction and renders it into the given container as
 * a template view 350 dp tall. Every listener method except onAdLoaded only logs. onAdLoaded
 * checks that the callback is for the current, valid ad, clears the container, adds the rendered
 * view and then sets its height.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public class FbNativeAdLoader {
    Context context;
    ViewGroup container;
    private com.facebook.ads.NativeAd nativeAd;

    public FbNativeAdLoader(Context context, ViewGroup container) {
        this.container = container;
        this.context = context;
        loadNativeAd();
    }


    private void loadNativeAd() {
        // Called only from the constructor, so each loader makes one request.
        nativeAd = new com.facebook.ads.NativeAd(context, context.getString(R.string.fb_native_ad_id));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("HV FB", " Native ad onMediaDownloaded");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("HV FB", " Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                Log.d("HV FB", "Native ad is loaded and ready to be displayed!");

                // Skips rendering for an ad that has not loaded or has been invalidated.
                if (nativeAd == null || !nativeAd.isAdLoaded() || nativeAd.isAdInvalidated()) {
                    return;
                }
                // Clearing first leaves the rendered ad as the container's only child.
                container.removeAllViews();
                View adView = NativeAdView.render(context, nativeAd);
                // Added with height 0; the real height is set below, once the view's layout params
                // can be read back.
                container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

                if (adView == null) {
                    return;
                }
                ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
                // The system display density turns 350 dp into pixels; for example, density 2.75
                // gives 962.5, which the int cast cuts down to 962.
                float scale = Resources.getSystem().getDisplayMetrics().density;
                layoutParams.height = (int) (350 * scale);
                adView.setLayoutParams(layoutParams);
                adView.requestLayout();

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.e("HV FB", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.e("HV FB", "Native ad impression logged!");
            }
        };
        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }
}
