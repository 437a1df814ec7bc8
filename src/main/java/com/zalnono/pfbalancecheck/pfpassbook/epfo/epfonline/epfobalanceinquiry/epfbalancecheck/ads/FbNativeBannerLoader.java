/*
 * Requests an Audience Network native banner ad and builds its view from
 * native_banner_custom_layout inside the given NativeAdLayout. The listener is created first, and
 * the request is then sent with it attached. onAdLoaded renders only when the callback is for the
 * held ad. renderBanner inflates the layout, adds the ad choices view, fills the title, social
 * context, sponsored label and call to action, and registers the views for taps.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class FbNativeBannerLoader {
    /**
     * Read once, inside the constructor, so only this initial value decides whether the banner
     * loads.
     */
    public boolean shouldLoad = true; //set to false to disable FB Banner ad
    NativeAdListener listener;
    Context context;
    /**
     * Created once in the constructor and compared by identity in onAdLoaded.
     */
    private NativeBannerAd bannerAd;
    private NativeAdLayout adLayout;
    private LinearLayout adContainer;

    public FbNativeBannerLoader(Context context, NativeAdLayout adLayout) {
        this.context = context;
        this.adLayout = adLayout;

        bannerAd = new NativeBannerAd(context, context.getString(R.string.fb_native_banner_ad_id));
        // Assigned before loadBannerAd because the request config carries this listener.
        listener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                /*Native ad is loaded and ready to be displayed*/
                if (bannerAd == null || bannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                renderBanner(bannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        if (shouldLoad) {
            loadBannerAd();
        }

    }

    private void loadBannerAd() {
        // Request an ad
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    /**
     * The parameter shadows the field; onAdLoaded passes the field itself, so both refer to the
     * same ad.
     */
    private void renderBanner(NativeBannerAd bannerAd){

            /*
            Render the Native Ad Banner
         */
        bannerAd.unregisterView();
        // unregisterView above clears any earlier registration before the new one at the end of
        // this method.
        LayoutInflater inflater = LayoutInflater.from(context);

        // Add the Ad view into the ad container.
        adContainer =
                (LinearLayout) inflater.inflate(R.layout.native_banner_custom_layout, adLayout, false);
        // With attachToRoot false, inflate applies adLayout's layout params without attaching the
        // view, and addView then attaches it.
        adLayout.addView(adContainer);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer =  adContainer.findViewById(R.id.ad_choices_container);
        // The options view is tied to this ad and layout and is inserted at index 0 after the
        // holder is cleared, so only one ad choices view shows.
        AdOptionsView adOptionsView = new AdOptionsView(context, bannerAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle =  adContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext =  adContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel =  adContainer.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView =  adContainer.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction =  adContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(bannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(bannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(bannerAd.getAdSocialContext());
        sponsoredLabel.setText(bannerAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button react to taps; the icon is passed
        // separately as the ad's icon view.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Registration links adContainer to this ad for impressions and taps, which is why
        // renderBanner unregisters first.
        bannerAd.registerViewForInteraction(adContainer, nativeAdIconView, clickableViews);
    }
}
