/*
 * Screen showing a fixed phone number with two actions. One opens the dialer prefilled with the
 * number; the other copies the number to the clipboard and shows a toast. Each button plays a 400
 * ms fade-in and runs its action in a Handler post 405 ms later, so the animation ends first.
 * Leaving the screen by back, the close icon or the home menu item goes through the interstitial
 * ad loader. A native ad is loaded into its container on creation.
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
import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.AdMobNativeLoader;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class BalanceCallActivity extends AppCompatActivity {

    TextView titleView;
    Intent dialIntent;
    LinearLayout callButton;
    String phoneNumber;
    ImageView closeButton;
    LinearLayout copyButton;
    AdMobInterstitialLoader adManager;


    @Override
    public void onBackPressed() {

        // super.onBackPressed runs only inside onClosed, so the activity finishes only when the
        // loader invokes that callback.
        adManager.showInterstitial(new AdMobInterstitialLoader.AdMobClosedCallback() {
            @Override
            public void onClosed() {
                BalanceCallActivity.super.onBackPressed();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The result is used without a null check, so the theme must supply an action bar or this
        // throws NullPointerException.
        getSupportActionBar().hide();

        setContentView(R.layout.activity_balance_call);

        adManager = new AdMobInterstitialLoader(this);

        // The loader is not kept in a field; it is built only for what its constructor does with
        // the given container.
        new AdMobNativeLoader(this, findViewById(R.id.ll_native_ad_control));

        callButton = findViewById(R.id.actionButton);
        copyButton = findViewById(R.id.copyButton);
        titleView = findViewById(R.id.title);
        closeButton = findViewById(R.id.ivClose);

        titleView.setText("Balance (Call)");

        // Only the copy action reads this field. The dial action builds its URI from its own copy
        // of the same literal, so changing the number means editing both places.
        phoneNumber = "01122901406";

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

        callButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                YoYo.with(Techniques.FadeIn)
                        .duration(400)
                        .repeat(0)
                        .playOn(view);

                // new Handler() binds to the main thread's looper here, so run() executes on the
                // UI thread 405 ms later, just after the 400 ms fade.
                new Handler().postDelayed(new Runnable() {


                    @Override

                    public void run() {

                        // ACTION_DIAL only opens the dialer with the number filled in. It places
                        // no call, so no call permission is needed.
                        dialIntent = new Intent(Intent.ACTION_DIAL);

                        dialIntent.setData(Uri.parse("tel:" + "01122901406"));

                        startActivity(dialIntent);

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

                        // "Number" is only the clip's label; the copied text is phoneNumber.
                        ClipData clip = ClipData.newPlainText("Number", phoneNumber);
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
        // After starting the back flow for the home item, control still falls through to super for
        // every item.
        return super.onOptionsItemSelected(item);
    }

}
