/*
 * Shows a splash screen while both ad SDKs initialize and an app-open ad loads, then hands off to
 * MainActivity. If the ad loads, it is shown after 2500 ms and MainActivity opens when the user
 * dismisses it. If loading or showing fails, MainActivity opens 2500 ms after the failure instead.
 * Every delay is posted through one Handler, so onDestroy can cancel whatever is still pending.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class SplashScreenActivity extends AppCompatActivity {

    private AppOpenAd.AppOpenAdLoadCallback appOpenAdCallback;
    /**
     * Built with no Looper argument, so it posts to the thread that creates the activity, the main
     * thread; sharing one instance lets a single removeCallbacksAndMessages call drop every
     * pending post.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash_screen);
        getSupportActionBar().hide();
        MobileAds.initialize(this);
        AudienceNetworkAds.initialize(SplashScreenActivity.this);

        loadAppOpenAd();


    }


    private void loadAppOpenAd() {

        appOpenAdCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("admob AppOpenAd", "adlogs onAdFailedToLoad  " + adError);
                // With no ad to show, the splash still stays up 2500 ms before moving on.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openMainActivity();

                    }
                }, 2500);

            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // The content callback is set before show() so that dismissal and show failures
                // are reported back here.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("admob AppOpenAd", "adlogs onAdDismissedFullScreenContent  AD Dismissed");
                        openMainActivity();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("admob AppOpenAd", "adlogs onAdFailedToShowFullScreenContent  " + adError);

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                openMainActivity();

                            }
                        }, 2500);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Showing alone does not move on; MainActivity opens only on dismissal, so
                        // the splash stays beneath the ad.
                        Log.e("admob AppOpenAd", "adlogs onAdShowedFullScreenContent  AD Showed");


                    }


                });

                // A loaded ad waits the same 2500 ms as the failure path, so the splash stays
                // visible for that long either way.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ad.show(SplashScreenActivity.this);

                    }
                }, 2500);

            }

        };


        AppOpenAd.load(this, getString(R.string.ap_ad_unit_id), new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, appOpenAdCallback);
    }


    /**
     * finish() takes the splash off the back stack, so pressing back in MainActivity does not
     * return here.
     */
    public void openMainActivity() {
        Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen left before its delay ends must not open MainActivity or show the ad later.
        handler.removeCallbacksAndMessages(null);

    }


}
