/*
 * Screen for asking for a balance by SMS. One button opens a messaging app addressed to a fixed
 * number with a fixed message body, and the other copies a combined instruction text to the
 * clipboard. Both buttons fade in over 400 ms and run their action 405 ms later on the main thread
 * through a Handler. Back, the close icon and the home menu item all go through the interstitial
 * ad loader. The activity finishes only from that loader's closed callback. A native ad is loaded
 * with FbNativeAdLoader into its container.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.AdMobInterstitialLoader;
import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.FbNativeAdLoader;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class BalanceSMSActivity extends AppCompatActivity {

    TextView titleView;
    Intent smsIntent;
    String smsText;
    LinearLayout smsButton;
    ImageView closeButton;
    LinearLayout copyButton;
    AdMobInterstitialLoader adManager;


    @Override
    public void onBackPressed() {
        // The real back navigation is deferred into onClosed, so nothing happens until the loader
        // calls it.
        adManager.showInterstitial(new AdMobInterstitialLoader.AdMobClosedCallback() {
            @Override
            public void onClosed() {
                BalanceSMSActivity.super.onBackPressed();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getSupportActionBar() is dereferenced directly, so the activity's theme must provide an
        // action bar.
        getSupportActionBar().hide();

        setContentView(R.layout.activity_balance_sms);

        adManager = new AdMobInterstitialLoader(this);

        new FbNativeAdLoader(this, findViewById(R.id.ll_native_ad_content));

        smsButton = findViewById(R.id.actionButton);
        copyButton = findViewById(R.id.copyButton);
        titleView = findViewById(R.id.title);
        closeButton = findViewById(R.id.ivClose);

        titleView.setText("Balance (SMS)");

        // Only the copy button uses this text. It joins the number and the body with labels and
        // blank lines, while the SMS intent below uses the number and body literals directly.
        smsText = "PF balance check \n\n Send SMS Number :- " + "7738299899" + " \n\n SMS Body :- " + "EPFOHO UAN " + "ENG";

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

        smsButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                YoYo.with(Techniques.FadeIn)
                        .duration(400)
                        .repeat(0)
                        .playOn(view);

                // The 405 ms delay lets the 400 ms fade-in finish before the messaging app is
                // opened.
                new Handler().postDelayed(new Runnable() {


                    @Override

                    public void run() {

                        // An sms: URI with ACTION_VIEW opens a messaging app addressed to that
                        // number; it does not send anything by itself.
                        smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + "7738299899"));

                        // Messaging apps that read the sms_body extra use it to prefill the
                        // message text.
                        smsIntent.putExtra("sms_body", "EPFOHO UAN " + "ENG");

                        startActivity(smsIntent);

                    }

                }, 405L);

            }

        });

        copyButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                YoYo.with(Techniques.FadeIn)
                        .duration(400)
                        .repeat(0)
                        .playOn(view);

                new Handler().postDelayed(new Runnable() {


                    @Override

                    public void run() {

                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                        // The clip carries all of smsText, number and body together, under the
                        // label Number.
                        ClipData clip = ClipData.newPlainText("Number", smsText);
                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(getApplicationContext(), "Copied to Clipboard !", Toast.LENGTH_SHORT).show();

                    }

                }, 405L);

            }

        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        // For the home item the back flow starts first, then super handles the item as it would
        // any other.
        return super.onOptionsItemSelected(item);
    }


}
