/*
 * Builds a 50 dp high Audience Network banner in the constructor and starts loading it at once,
 * using the placement id from the fb_banner_ad_id string. The listener swaps the loaded view into
 * the container and only logs a failure. On error nothing is added, so the container keeps what it
 * held.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * Requests one Audience Network banner on construction and puts it into the given container
 * once it loads.
 */
public class BannerAdLoader {
    /**
     * Read by the listener only when the ad loads, so a container replaced before then is the one
     * that receives the banner.
     */
    ViewGroup container;
    private AdView adView;

    public BannerAdLoader(Activity activity, ViewGroup container) {
        this.container = container;
        adView = new AdView(activity, activity.getString(R.string.fb_banner_ad_id), AdSize.BANNER_HEIGHT_50);
        AdListener listener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Only logged: there is no retry, and the container is left as it was.
                Log.e("HV FB", " Banner ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Clearing first keeps a single banner in the container.
                BannerAdLoader.this.container.removeAllViews();
                // The view added is always the AdView created in this constructor.
                BannerAdLoader.this.container.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // Request an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());
    }
}
