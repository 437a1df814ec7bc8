/*
 * Menu of three claim cards, each opening OOpenLinkLayoutActivity with a link and a detail text
 * read from string resources. A tap fades the card in and shows the interstitial ad through the
 * loader. Only in the loader's closed callback is the card's title stored under "name" in the
 * MyPref preferences and the next screen started. The member-claim card waits 505 ms, past its 500
 * ms fade, before asking for the ad; the other two cards ask at once. Back, the close icon and the
 * home menu item also pass through the interstitial before finishing.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.AdMobInterstitialLoader;
import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.AdMobNativeLoader;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class ClaimActivity extends AppCompatActivity {

    CardView claimStatusCard;
    CardView memberClaimCard;
    CardView applyClaimCard;
    ImageView closeButton;
    TextView titleView;
    AdMobInterstitialLoader adManager;
    /**
     * The detail texts and URLs are filled from resources in onCreate and passed on as the detail
     * and link extras.
     */
    String claimStatusDetail;
    String memberClaimDetail;
    String applyClaimDetail;
    String claimStatusUrl;
    String memberClaimUrl;
    String applyClaimUrl;


    @Override
    public void onBackPressed() {
        adManager.showInterstitial(new AdMobInterstitialLoader.AdMobClosedCallback() {
            @Override
            public void onClosed() {
                // This activity finishes only when the loader invokes onClosed.
                ClaimActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();

        setContentView(R.layout.activity_claim);

        adManager = new AdMobInterstitialLoader(this);

        // The native ad loader is not stored; only its constructor's work on the container matters
        // here.
        new AdMobNativeLoader(this, findViewById(R.id.ll_native_ad_container));

        claimStatusCard = findViewById(R.id.claimStatusCard);
        memberClaimCard = findViewById(R.id.memberClaimCard);
        applyClaimCard = findViewById(R.id.applyClaimCard);
        titleView = findViewById(R.id.textTitle);
        closeButton = findViewById(R.id.ivClose);

        titleView.setText("Claim");

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

        // These six fields are read once here, before any card listener is attached. The click
        // callbacks below read them when they run.
        claimStatusUrl = getString(R.string.online_employee_claim_tracking_player_free_ekc);
        memberClaimUrl = getString(R.string.online_claim_payment_epf_player_free_ekc);
        applyClaimUrl = getString(R.string.e_sewa_samvida_player_free_ekc);

        claimStatusDetail = getString(R.string.claim_status_detail);
        memberClaimDetail = getString(R.string.member_claim_status_detail);
        applyClaimDetail = getString(R.string.apply_claim_detail);

        claimStatusCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                YoYo.with(Techniques.FadeIn)
                        .duration(500)
                        .repeat(0)
                        .playOn(view);

                // The tap itself only animates and asks for the ad. Saving the title and
                // navigating happen only if the loader calls onClosed.
                adManager.showInterstitial(new AdMobInterstitialLoader.AdMobClosedCallback() {
                    @Override
                    public void onClosed() {

                        // All three cards write the same "name" key in MyPref, so only the last
                        // tapped card's title is kept. apply() updates memory at once and writes
                        // to disk in the background.
                        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("name", "Know Your Claim Status");
                        editor.apply();
                        // block touches while the next screen is being launched
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                        // The link and detail extras carry the URL and description of the tapped
                        // card.
                        Intent intent = new Intent(ClaimActivity.this, OOpenLinkLayoutActivity.class);
                        intent.putExtra("link", claimStatusUrl);
                        intent.putExtra("detail", claimStatusDetail);
                        // The flag is cleared before startActivity, so this window is touchable
                        // again when the user comes back.
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        startActivity(intent);
                    }
                });
            }
        });

        memberClaimCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                YoYo.with(Techniques.FadeIn)
                        .duration(500)
                        .repeat(0)
                        .playOn(view);

                // Posted 505 ms later so the 500 ms fade finishes before the ad is shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        adManager.showInterstitial(new AdMobInterstitialLoader.AdMobClosedCallback() {
                            @Override
                            public void onClosed() {

                                SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("name", "Member Claim Status");
                                editor.apply();
                                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                                Intent intent = new Intent(ClaimActivity.this, OOpenLinkLayoutActivity.class);
                                intent.putExtra("link", memberClaimUrl);
                                intent.putExtra("detail", memberClaimDetail);
                                // Only this card adds the NAME1 extra, with the literal value
                                // "name".
                                intent.putExtra("NAME1", "name");
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                startActivity(intent);

                            }
                        });

                    }
                }, 505L);

            }
        });

        applyClaimCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                YoYo.with(Techniques.FadeIn)
                        .duration(500)
                        .repeat(0)
                        .playOn(view);

                // Like the first card, this one asks for the ad at once, with no delay after the
                // fade.
                adManager.showInterstitial(new AdMobInterstitialLoader.AdMobClosedCallback() {
                    @Override
                    public void onClosed() {

                        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        // This overwrites whatever title an earlier card stored under the same
                        // key.
                        editor.putString("name", "Apply For EPF Claim");
                        editor.apply();
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                        Intent intent = new Intent(ClaimActivity.this, OOpenLinkLayoutActivity.class);
                        intent.putExtra("link", applyClaimUrl);
                        intent.putExtra("detail", applyClaimDetail);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        startActivity(intent);

                    }
                });
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        // The home item starts the interstitial back flow and then still falls through to super.
        return super.onOptionsItemSelected(item);
    }


}
