/*
 * Shows a single-column menu of twelve entries and opens the screen that matches the tapped entry.
 * onCreate reads the titles, links and detail texts from string resources, then builds the list in
 * a fixed order, so each item's index is the position that onMenuItemClicked later branches on. A
 * tap first sets the interstitial loader's shouldShow flag, then calls showInterstitial. The
 * navigation runs only from that call's onClosed callback. The back button, the system back key
 * and the home option all go through onBackPressed, which also waits for onClosed before letting
 * the activity close.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.AdMobInterstitialLoader;
import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.BannerAdLoader;
import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.FbInterstitialLoader;
import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.FbNativeBannerLoader;
import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.adapter.HomeMenuAdapter;
import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.listener.RecyclerClickListener;
import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.model.HomeMenuItem;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity {

    /**
     * Static, so one list is shared by every instance. onCreate clears it and replaces it on each
     * creation. Its order is the position order read by onMenuItemClicked and by the shouldShow
     * rule in onCreate.
     */
    public static ArrayList<HomeMenuItem> menuItems = new ArrayList<>();
    HomeMenuAdapter menuAdapter;
    RecyclerView menuRecycler;
    ImageView backButton;
    AdMobInterstitialLoader interstitialAds;
    /**
     * Filled by loadTitles. They stay null until it runs, so populateMenu must come after it.
     */
    String titleOne, titleTwo, titleThree, titleFour, titleFive, titleSix, titleSeven, titleEight, titleNine, titleTen, titleEleven, titleTwelve;
    /**
     * Only seven menu positions open a link screen, and each pair goes with one position: linkOne
     * and detailOne with position 1, linkTwo with 2, linkFour with 3, linkFive with 4, linkNine
     * with 8, linkTen with 9, linkTwelve with 11.
     */
    String linkOne, linkTwo, linkFour, linkFive, linkNine, linkTen, linkTwelve;
    String detailOne, detailTwo, detailFour, detailFive, detailNine, detailTen, detailTwelve;
    FbInterstitialLoader adLoader;

    /**
     * Appends the twelve items in a fixed order, so the index of each add is its click position.
     * For example, titleSix is added sixth, lands at index 5, and opens ClaimActivity. It needs
     * menuRecycler already found and the titles already loaded.
     */
    private void populateMenu() {
        menuItems.add(new HomeMenuItem(titleOne, R.drawable.online_icon));
        menuItems.add(new HomeMenuItem(titleTwo, R.drawable.icon_image_one));
        menuItems.add(new HomeMenuItem(titleThree, R.drawable.icon_image_five));
        menuItems.add(new HomeMenuItem(titleFour, R.drawable.icon_image_two));
        menuItems.add(new HomeMenuItem(titleFive, R.drawable.home_icon));
        menuItems.add(new HomeMenuItem(titleSix, R.drawable.icon_image_fifteen));
        menuItems.add(new HomeMenuItem(titleSeven, R.drawable.icon_image));
        menuItems.add(new HomeMenuItem(titleEight, R.drawable.icon_image_nine));
        menuItems.add(new HomeMenuItem(titleNine, R.drawable.icon_image_three));
        menuItems.add(new HomeMenuItem(titleTen, R.drawable.icon_image_fourteen));
        menuItems.add(new HomeMenuItem(titleEleven, R.drawable.icon_image_four));
        menuItems.add(new HomeMenuItem(titleTwelve, R.drawable.icon_image_seven));
        // The adapter shows the same list that onMenuItemClicked reads by position, so the
        // displayed row and the handled entry stay in step.
        menuAdapter = new HomeMenuAdapter(menuItems, this);
        menuRecycler.setAdapter(menuAdapter);
    }

    /**
     * Resolves the twelve title strings in the current locale. These become the menu labels and
     * the value saved on each tap.
     */
    private void loadTitles() {
        titleOne = getString(R.string.title_one);
        titleTwo = getString(R.string.title_two);
        titleThree = getString(R.string.title_three);
        titleFour = getString(R.string.title_four);
        titleFive = getString(R.string.title_five);
        titleSix = getString(R.string.title_six);
        titleSeven = getString(R.string.title_seven);
        titleEight = getString(R.string.title_eight);
        titleNine = getString(R.string.title_nine);
        titleTen = getString(R.string.title_ten);
        titleEleven = getString(R.string.title_eleven);
        titleTwelve = getString(R.string.title_twelve);
    }

    /**
     * Resolves the link and detail strings that positions 1, 2, 3, 4, 8, 9 and 11 pass to
     * OOpenLinkLayoutActivity as the "link" and "detail" extras.
     */
    private void loadLinks() {
        linkOne = getString(R.string.link_one);
        linkTwo = getString(R.string.link_two);
        linkFour = getString(R.string.link_four);
        linkFive = getString(R.string.link_five);
        linkNine = getString(R.string.link_nine);
        linkTen = getString(R.string.link_ten);
        linkTwelve = getString(R.string.link_twelve);

        detailOne = getString(R.string.detail_one);
        detailTwo = getString(R.string.detail_two);
        detailFour = getString(R.string.detail_four);
        detailFive = getString(R.string.detail_five);
        detailNine = getString(R.string.detail_nine);
        detailTen = getString(R.string.detail_ten);
        detailTwelve = getString(R.string.detail_twelve);
    }

    /**
     * Reassigned on every handled tap, so it holds only the most recent launch request.
     */
    public Intent launchIntent;
    /**
     * Sent as the "NAME1" extra for positions 1, 2, 4 and 9 only. Positions 3, 8 and 11 open the
     * same screen without it.
     */
    String passDataKey = "passData";

    /**
     * Called from the interstitial's onClosed callback. It saves the tapped item's title under
     * "name" in the "MyPref" preferences, fades the row in, blocks window touches, then runs the
     * single if block matching the position. Each block clears the touch block before
     * startActivity. A position outside 0 to 11 makes menuItems.get throw before anything else
     * happens.
     */
    void onMenuItemClicked(View view, int position) {
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("name", menuItems.get(position).getTitle());
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next screen can read the title immediately.
        editor.apply();

        // Plays a single 500 ms fade-in on the tapped row, with no repeats.
        YoYo.with(Techniques.FadeIn)
                .duration(500)
                .repeat(0)
                .playOn(view);

        // Ignore touches until the selected screen is launched
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        );

        // Position 0 opens EPF_OnlineActivity with no extras.
        if (position == 0) {
            launchIntent = new Intent(HomeActivity.this, EPF_OnlineActivity.class);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            startActivity(launchIntent);
        }
        if (position == 1) {
            launchIntent = new Intent(HomeActivity.this, OOpenLinkLayoutActivity.class);
            launchIntent.putExtra("link", linkOne);
            launchIntent.putExtra("detail", detailOne);
            launchIntent.putExtra("NAME1", passDataKey);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            startActivity(launchIntent);
        }
        if (position == 2) {
            launchIntent = new Intent(HomeActivity.this, OOpenLinkLayoutActivity.class);
            launchIntent.putExtra("link", linkTwo);
            launchIntent.putExtra("detail", detailTwo);
            launchIntent.putExtra("NAME1", passDataKey);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            startActivity(launchIntent);
        }
        if (position == 3) {
            launchIntent = new Intent(HomeActivity.this, OOpenLinkLayoutActivity.class);
            launchIntent.putExtra("link", linkFour);
            launchIntent.putExtra("detail", detailFour);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            startActivity(launchIntent);
        }

        if (position == 4) {
            launchIntent = new Intent(HomeActivity.this, OOpenLinkLayoutActivity.class);
            launchIntent.putExtra("link", linkFive);
            launchIntent.putExtra("detail", detailFive);
            launchIntent.putExtra("NAME1", passDataKey);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            startActivity(launchIntent);
        }

        // Positions 5, 6, 7 and 10 each open their own activity without extras.
        if (position == 5) {
            launchIntent = new Intent(HomeActivity.this, ClaimActivity.class);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            startActivity(launchIntent);
        }
        if (position == 6) {
            launchIntent = new Intent(HomeActivity.this, BalanceCallActivity.class);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            startActivity(launchIntent);
        }
        if (position == 7) {
            launchIntent = new Intent(HomeActivity.this, BalanceSMSActivity.class);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            startActivity(launchIntent);
        }

        if (position == 8) {
            launchIntent = new Intent(HomeActivity.this, OOpenLinkLayoutActivity.class);
            launchIntent.putExtra("link", linkNine);
            launchIntent.putExtra("detail", detailNine);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            startActivity(launchIntent);
        }
        if (position == 9) {
            launchIntent = new Intent(HomeActivity.this, OOpenLinkLayoutActivity.class);
            launchIntent.putExtra("link", linkTen);
            launchIntent.putExtra("detail", detailTen);
            launchIntent.putExtra("NAME1", passDataKey);
            // Position 9 is the only one that also sends the boolean "Ad" extra set to true.
            launchIntent.putExtra("Ad", true);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            startActivity(launchIntent);
        }

        if (position == 10) {
            launchIntent = new Intent(HomeActivity.this, HelpLineActivity.class);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            startActivity(launchIntent);
        }

        if (position == 11) {
            launchIntent = new Intent(HomeActivity.this, OOpenLinkLayoutActivity.class);
            launchIntent.putExtra("link", linkTwelve);
            launchIntent.putExtra("detail", detailTwelve);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            startActivity(launchIntent);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only when the callback fires, because super.onBackPressed runs
        // inside onClosed.
        interstitialAds.showInterstitial(new AdMobInterstitialLoader.AdMobClosedCallback() {
            @Override
            public void onClosed() {
                HomeActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the action bar, leaving backButton as the visible way back.
        getSupportActionBar().hide();

        menuItems.clear();

        // The layout must be set before the ad loaders and findViewById calls, because they look
        // up their container views in it.
        setContentView(R.layout.menu_layout);
        adLoader = new FbInterstitialLoader(this);
        new FbNativeBannerLoader(this, findViewById(R.id.native_ad_container));
        interstitialAds = new AdMobInterstitialLoader(this);
        new BannerAdLoader(this, findViewById(R.id.bannerAdView));
        menuItems = new ArrayList<>();
        backButton = findViewById(R.id.backButton);
        menuRecycler = findViewById(R.id.menuRecycler);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The order is fixed: titles, then links, then populateMenu. Building the menu first would
        // add items with null titles.
        loadTitles();
        loadLinks();
        populateMenu();

        menuRecycler.setHasFixedSize(true);
        // A span count of 1 with vertical orientation lays the grid out as one column, one row per
        // item.
        menuRecycler.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        menuRecycler.addOnItemTouchListener(new RecyclerClickListener(this, new RecyclerClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(final View view, final int position) {

                // Set before every showInterstitial call, so a value from an earlier tap never
                // carries over. For example, position 3 sets false and position 5 sets true. The
                // true positions are 0, 2, 4, 5, 6 and 7.
                interstitialAds.shouldShow = position == 0 || position == 2 || position == 4 || position == 5 || position == 6 || position == 7;
                interstitialAds.showInterstitial(new AdMobInterstitialLoader.AdMobClosedCallback() {
                    @Override
                    public void onClosed() {
                        onMenuItemClicked(view, position);
                    }
                });

            }
        }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow gets the same interstitial-then-close handling as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
