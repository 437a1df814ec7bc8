/*
 * Shows a detail screen whose description comes from the launching Intent, with a button that
 * opens the Intent's "link" extra in WebViewActivity. The back arrow, the toolbar home item and
 * system back all call onBackPressed, and they share the link button's gate:
 * AdMobInterstitialLoader.showInterstitial. That method runs its callback after an interstitial
 * closes, or at once when none is ready, so each real action happens inside that callback. A
 * native banner loads only when the caller sets the "Ad" extra, and a saved "name" preference,
 * when present, supplies the screen title.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.AdMobInterstitialLoader;
import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.FbNativeBannerLoader;

public class OOpenLinkLayoutActivity extends AppCompatActivity {
    String link, name1, name2, title, detail;
    Context context;
    Intent intent;
    Intent webIntent;
    ImageView backButton;
    Button button;
    /**
     * Created in onCreate, which starts loading one interstitial at once; it must exist before any
     * back press or button tap reaches showInterstitial.
     */
    AdMobInterstitialLoader interstitial;


    /**
     * The default back handling, which finishes the screen, runs only from the close callback, so
     * system back waits until the interstitial is closed or skipped.
     */
    @Override
    public void onBackPressed() {
        interstitial.showInterstitial(new AdMobInterstitialLoader.AdMobClosedCallback() {
            @Override
            public void onClosed() {
                OOpenLinkLayoutActivity.super.onBackPressed();
            }
        });
    }

    @Override
    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_o_open_link_layout);
        interstitial = new AdMobInterstitialLoader(this);
        button = findViewById(R.id.button_OpenLink);

        intent = getIntent();

        link = getIntent().getStringExtra("link");

        name1 = getIntent().getStringExtra("NAME1");
        name2 = getIntent().getStringExtra("NAME2");
        // Defaults to false, so the banner loads only when the launching Intent sets "Ad" to true.
        boolean isAd = getIntent().getBooleanExtra("Ad", false);
        if (isAd){
            // The loader starts its request inside its own constructor, so creating it is enough
            // and no reference is kept here.
            new FbNativeBannerLoader(this,findViewById(R.id.native_banner_ad_container_three));
        }
        title = getIntent().getStringExtra("name");
        detail = getIntent().getStringExtra("detail");

        TextView titleView = findViewById(R.id.link_title_tv);
        backButton = findViewById(R.id.back);
        TextView detailView = findViewById(R.id.detail_tv);
        detailView.setText(detail);

        SharedPreferences sp = getSharedPreferences("MyPref", MODE_PRIVATE);

        // The title views keep their layout text unless a "name" value has been saved under
        // MyPref; the "name" Intent extra read above does not feed them.
        if (sp.getString("name", null) != null) {

            String title = sp.getString("name", "EPF Balance");
            setTitle(title);
            titleView.setText(title);
        }

        if (name1 != null) {
            Log.e("TAG", "onCreate: NOTNULL1");
        } else {
            Log.e("TAG", "onCreate: NULL");
        }

        // setupLinkButton is called only when the "NAME2" extra is present, while "NAME1" affects
        // nothing but the log line above.
        if (name2 != null) {
            Log.e("TAG1111", "onCreate: no NULL");
            setupLinkButton();
        } else {
            Log.e("TAG1111", "onCreate: NULL");

        }


        // Goes through onBackPressed so the on-screen back arrow also waits for the interstitial.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });



        // Opens WebViewActivity with the same "link" extra only from the close callback, so the
        // web page starts after the ad is gone or skipped.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interstitial.showInterstitial(new AdMobInterstitialLoader.AdMobClosedCallback() {
                    @Override
                    public void onClosed() {
                        webIntent = new Intent(OOpenLinkLayoutActivity.this, WebViewActivity.class);
                        webIntent.putExtra("link", link);
                        startActivity(webIntent);
                    }
                });

            }
        });

    }

    public void setupLinkButton() {


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interstitial.showInterstitial(new AdMobInterstitialLoader.AdMobClosedCallback() {
                    @Override
                    public void onClosed() {
                        webIntent = new Intent(context, WebViewActivity.class);
                        webIntent.putExtra("link", link);
                        startActivity(webIntent);
                    }
                });

            }
        });
    }

    /**
     * The toolbar home item reuses the back flow, interstitial included, and still returns the
     * superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
