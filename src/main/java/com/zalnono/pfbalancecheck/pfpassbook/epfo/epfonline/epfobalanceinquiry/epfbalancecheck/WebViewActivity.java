/*
 * Loads the URL passed as the "link" extra into a WebView with JavaScript enabled, under a title
 * bar and a banner from BannerAdLoader. WebPageClient keeps each navigation inside this WebView
 * and hides the progress bar when a page finishes. Leaving by the back arrow, toolbar home or
 * system back first goes through AdMobInterstitialLoader.showInterstitial, and the activity
 * finishes only from its close callback.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.AdMobInterstitialLoader;
import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.BannerAdLoader;

public class WebViewActivity extends AppCompatActivity {
    public WebView webView;
    public ProgressBar progressBar;
    Intent intent;
    String link, name;
    AdMobInterstitialLoader interstitial;

    /**
     * Back leaves the screen after the interstitial instead of stepping back through the WebView's
     * page history.
     */
    @Override
    public void onBackPressed() {
        interstitial.showInterstitial(new AdMobInterstitialLoader.AdMobClosedCallback() {
            @Override
            public void onClosed() {
                WebViewActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        getSupportActionBar().hide();

        interstitial = new AdMobInterstitialLoader(this);

        new BannerAdLoader(this, findViewById(R.id.banner_ad_view_container));

        intent = getIntent();


        TextView titleView = findViewById(R.id.title_tv);
        ImageView backButton = findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });


        link = getIntent().getStringExtra("link");
        name = getIntent().getStringExtra("name");


        SharedPreferences sp = getSharedPreferences("MyPref", MODE_PRIVATE);

        // The title changes only when a "name" preference exists; the "name" extra read above does
        // not reach the view.
        if (sp.getString("name", null) != null) {

            String title = sp.getString("name", "Digital Services India");
            titleView.setText(title);
        }


        progressBar = findViewById(R.id.progressBar_WebView);
        // Made visible only here; onPageFinished hides it and onPageStarted does not show it
        // again, so later navigations load without it.
        progressBar.setVisibility(View.VISIBLE);

        webView = findViewById(R.id.web_view);
        // The client is set before loadUrl so that the first page already reports to
        // WebPageClient.
        webView.setWebViewClient(new WebPageClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setCursiveFontFamily(String.valueOf(true));
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        Log.d("ttxx", "onCreate: " + link);
        webView.loadUrl(link);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Non-static inner class so its callbacks can reach the activity's progressBar.
     */
    public class WebPageClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        /**
         * Loading every URL in this same view and returning true keeps link taps inside this
         * screen instead of handing them to another browser app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
