/*
 * Requests an AdMob native ad and renders it into a given container. On each load the previous ad
 * is destroyed and ad_mob_native_layout is inflated. Each asset view is registered, then filled
 * from the ad or hidden when the ad lacks that asset. The view is bound to the ad and replaces
 * whatever the container held. Load failures are only logged and leave the container as it was.
 * The constructor starts one load; loadNativeAd is public, so callers can request more, and each
 * new arrival replaces the ad on screen.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdMobNativeLoader {

    /**
     * The ad currently on screen, kept so it can be destroyed when a newer one arrives.
     */
    private NativeAd nativeAd;

    ViewGroup container;
    Activity activity;

    public AdMobNativeLoader(Activity activity, ViewGroup container) {
        this.container = container;
        this.activity = activity;


        loadNativeAd();

    }

    public void loadNativeAd() {

        // A new AdLoader is built on every call, so repeated calls send independent requests.
        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getString(R.string.ab_native_ad_id));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

                // The parameter shadows this field, so the outer instance is named explicitly to
                // reach the stored ad.
                if (AdMobNativeLoader.this.nativeAd != null) {
                    // Destroy the previously loaded ad before replacing it.
                    AdMobNativeLoader.this.nativeAd.destroy();
                }
                AdMobNativeLoader.this.nativeAd = nativeAd;


                // Inflated with no parent, so the layout root's XML layout params are dropped and
                // container.addView supplies the container's defaults.
                NativeAdView view = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_mob_native_layout, null);

                // Set the media view.
                view.setMediaView(view.findViewById(R.id.ad_media));

                // Set other ad assets.
                view.setHeadlineView(view.findViewById(R.id.ad_headline));
                // The casts below expect these view types: body, price, store and advertiser are
                // TextViews, the call to action is a Button, the icon an ImageView and the stars a
                // RatingBar; any other type in the layout throws ClassCastException when an ad
                // loads.
                view.setBodyView(view.findViewById(R.id.ad_body));
                view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
                view.setIconView(view.findViewById(R.id.ad_app_icon));
                view.setPriceView(view.findViewById(R.id.ad_price));
                view.setStarRatingView(view.findViewById(R.id.ad_stars));
                view.setStoreView(view.findViewById(R.id.ad_store));
                view.setAdvertiserView(view.findViewById(R.id.ad_advertiser));

                ((TextView) view.getHeadlineView()).setText(nativeAd.getHeadline());

                // Hide the views of assets the ad does not provide.
                view.getMediaView().setMediaContent(nativeAd.getMediaContent());
                if (nativeAd.getBody() == null) {
                    // INVISIBLE keeps the body's space in the layout, unlike the icon below.
                    view.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    view.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) view.getBodyView()).setText(nativeAd.getBody());
                }

                if (nativeAd.getCallToAction() == null) {
                    view.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    view.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) view.getCallToActionView()).setText(nativeAd.getCallToAction());
                }

                if (nativeAd.getIcon() == null) {
                    // GONE removes the icon's space, so a missing icon lets neighbouring views
                    // close up.
                    view.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) view.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    view.getIconView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getPrice() == null) {
                    view.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    view.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) view.getPriceView()).setText(nativeAd.getPrice());
                }

                if (nativeAd.getStore() == null) {
                    view.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    view.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) view.getStoreView()).setText(nativeAd.getStore());
                }

                if (nativeAd.getStarRating() == null) {
                    view.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) view.getStarRatingView())
                            .setRating(nativeAd.getStarRating().floatValue());
                    view.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getAdvertiser() == null) {
                    view.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) view.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    view.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // Bind the populated view to the native ad.
                view.setNativeAd(nativeAd);

                VideoController videoController = nativeAd.getMediaContent().getVideoController();

                // Log whether or not this ad has a video asset.
                if (videoController.hasVideoContent()) {

                    // Only the end of playback is observed, and only to log it.
                    videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                        @Override
                        public void onVideoEnd() {
                            Log.e("adlog", "admob native ad " + " Video status: Video playback has ended.");
                            super.onVideoEnd();
                        }
                    });
                } else {
                    Log.e("adlog", "admob native ad " + " Video status: Ad does not contain a video asset.");
                }
                // Clearing first keeps exactly one ad view in the container, so a second loaded ad
                // replaces the first instead of stacking beside it.
                AdMobNativeLoader.this.container.removeAllViews();

                AdMobNativeLoader.this.container.addView(view);
            }
        });

        // Built with no settings, so the SDK's default video behaviour applies.
        VideoOptions videoOptions = new VideoOptions.Builder().build();


        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);


        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Domain, numeric code and message are written to the log; nothing else reacts to
                // the failure.
                Log.e("adlog", "admob Failed to load native ad with error " + String.format("domain: %s, code: %d, message: %s", adError.getDomain(), adError.getCode(), adError.getMessage()));
            }
        }).build();

        // Only sends the request; the ad arrives later through onNativeAdLoaded, or a failure
        // through the listener above.
        adLoader.loadAd(new AdRequest.Builder().build());

    }
}
