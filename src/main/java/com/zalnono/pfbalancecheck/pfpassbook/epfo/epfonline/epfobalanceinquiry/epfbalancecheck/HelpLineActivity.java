/*
 * Helpline screen with two actions on one number. Call opens the dialer with the number filled in,
 * and copy puts it on the clipboard and shows a toast. Both actions play a 400 ms fade on the
 * tapped row and run their work after a 405 ms delay, so the work follows the animation. A native
 * ad loads into native_ad_container, and back navigation, from the system or the header button,
 * passes through the interstitial loader.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.AdMobInterstitialLoader;
import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.AdMobNativeLoader;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class HelpLineActivity extends AppCompatActivity {

    String helpNumber;
    AdMobInterstitialLoader backPressAdManager;

    LinearLayout callLayout;
    LinearLayout copyLayout;
    TextView titleView;
    ImageView backButton;

    Intent dialIntent;
    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only when the loader invokes this callback.
        backPressAdManager.showInterstitial(() -> {
            super.onBackPressed();
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_help_line);

        backPressAdManager = new AdMobInterstitialLoader(this);


        new AdMobNativeLoader(this, findViewById(R.id.native_ad_container));

        callLayout = findViewById(R.id.call_layout);

        copyLayout = findViewById(R.id.copy_layout);

        titleView = findViewById(R.id.title_text);

        backButton = findViewById(R.id.back_button);

        // Only the copy action reads this field; the dial action builds its tel: URI from its own
        // literal, so changing the number means editing both places.
        helpNumber = "1800118005";

        titleView.setText("Help Line (TollFree)");

        backButton.setOnClickListener(v -> {

            onBackPressed();

        });

        callLayout.setOnClickListener(v -> {

            YoYo.with(Techniques.FadeIn)
                    .duration(400)
                    .repeat(0)
                    .playOn(v);

            // A Handler created without a Looper binds to the main thread here, since onCreate
            // runs on it. The 405 ms delay is 5 ms past the 400 ms fade.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user places
                    // the call, so no call permission is needed.
                    dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse("tel:1800118005"));
                    startActivity(dialIntent);
                }
            }, 405);

        });

        copyLayout.setOnClickListener(v -> {

            YoYo.with(Techniques.FadeIn)
                    .duration(400)
                    .repeat(0)
                    .playOn(v);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // "Number" is the clip's label shown to the system, not part of the pasted
                    // text.
                    ClipData clip = ClipData.newPlainText("Number", helpNumber);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getApplicationContext(), "Copied to Clipboard !", Toast.LENGTH_SHORT).show();

                }
            }, 405);

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home item goes through the ad-gated back path before super handles the item.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
