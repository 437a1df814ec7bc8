/*
 * Exit confirmation screen. It shows a native ad in native_ad_layout and requests an app-open ad
 * that is shown as soon as it loads. Yes closes the task's activities with finishAffinity. No goes
 * back through the interstitial loader, as the system back button does.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.AdMobInterstitialLoader;
import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.FbNativeAdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class ExitActivity extends AppCompatActivity {

    AdMobInterstitialLoader backPressAdManager;
    private AppOpenAd.AppOpenAdLoadCallback appOpenAdCallback;


    /**
     * Requests a portrait app-open ad using the unit id from R.string.openAppId. On success the ad
     * is shown over this activity at once. On failure the error is only logged and the screen
     * stays usable.
     */
    private void loadAppOpenAd() {
        appOpenAdCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                Log.e("admob AppOpenAd", "hikss onAdFailedToLoad  " + error );
            }
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                ad.show(ExitActivity.this); // show immediately
            }
        };
        AppOpenAd.load(
                ExitActivity.this,
                getString(R.string.openAppId),
                new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                appOpenAdCallback
        );
    }

    @Override
    public void onBackPressed() {
        // Back is deferred to the loader's callback, which then performs the default back action.
        backPressAdManager.showInterstitial(() -> {
            super.onBackPressed();
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_exit);

        new FbNativeAdLoader(this, findViewById(R.id.native_ad_layout));


        backPressAdManager = new AdMobInterstitialLoader(this);

        loadAppOpenAd();

        // finishAffinity finishes this activity and the activities below it in the task that share
        // its affinity.
        findViewById(R.id.exitYes).setOnClickListener(v -> finishAffinity());

        findViewById(R.id.exitNo).setOnClickListener(v -> {
            onBackPressed();
        });
    }
}
