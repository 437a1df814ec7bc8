/*
 * Shows a single-column list of twelve menu entries, each a localized title with an icon, and
 * opens OOpenLinkLayoutActivity with the tapped entry's link and detail strings. onCreate loads
 * titles, then links and details, from string resources before setupAdapter builds the list,
 * because the list entries read the title fields. A tap first goes through one interstitial
 * loader, with its shouldShow flag set per position, and openItem runs in that loader's callback.
 * Back navigation, from the system or the header button, goes through a second interstitial loader
 * before the activity finishes. The static items list is shared and is emptied and replaced on
 * each onCreate.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.adapter.HomeMenuAdapter;
import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.AdMobInterstitialLoader;
import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.BannerAdLoader;
import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.FbInterstitialLoader;
import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.listener.RecyclerClickListener;
import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.model.HomeMenuItem;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

public class EPF_OnlineActivity extends AppCompatActivity {

    RecyclerView recyclerView;

    AdMobInterstitialLoader backPressAdManager;

    Intent intent;

    /**
     * Static, so it outlives one instance; openItem reads titles from it by position, so its order
     * must match the branches there.
     */
    public static ArrayList<HomeMenuItem> items = new ArrayList<>();

    HomeMenuAdapter adapter;

    TextView titleView;
    ImageView backButton;

    FbInterstitialLoader interstitialAdManager;
    /**
     * Three parallel groups indexed 0 to 11: title n, link n and detail n all belong to the list
     * entry at position n.
     */
    String itemTitle0,itemTitle1,itemTitle2,itemTitle3,itemTitle4,itemTitle5,itemTitle6,itemTitle7,itemTitle8,itemTitle9,itemTitle10,itemTitle11;
    String itemLink0,itemLink1,itemLink2,itemLink3,itemLink4,itemLink5,itemLink6,itemLink7,itemLink8,itemLink9,itemLink10,itemLink11;
    String itemDetail0,itemDetail1,itemDetail2,itemDetail3,itemDetail4,itemDetail5,itemDetail6,itemDetail7,itemDetail8,itemDetail9,itemDetail10,itemDetail11;


    /**
     * These fixed keys are sent as the "NAME1" and "NAME2" extras, and each branch of openItem
     * picks which of them to send.
     */
    String passDataKey = "passData";
    String passDataKey1 = "PASSDATA1";
    /**
     * Appends the twelve entries in a fixed order, and the position of each entry is what openItem
     * branches on. Reordering them here means reordering the link and detail pairing there too.
     * Needs loadItemTitles to have run and recyclerView to be assigned, or entries get null titles
     * or setAdapter throws.
     */
    private void setupAdapter() {
        items.add(new HomeMenuItem(itemTitle0, R.drawable.seekers));
        items.add(new HomeMenuItem(itemTitle1, R.drawable.upi));
        items.add(new HomeMenuItem(itemTitle2, R.drawable.missed_call));
        items.add(new HomeMenuItem(itemTitle3, R.drawable.tokens));
        items.add(new HomeMenuItem(itemTitle4, R.drawable.ivr_number));
        items.add(new HomeMenuItem(itemTitle5, R.drawable.online_inq));
        items.add(new HomeMenuItem(itemTitle6, R.drawable.uan_activation));
        items.add(new HomeMenuItem(itemTitle7, R.drawable.online_project));
        items.add(new HomeMenuItem(itemTitle8, R.drawable.uan_bank_linking));
        items.add(new HomeMenuItem(itemTitle9, R.drawable.epf_help_center));
        items.add(new HomeMenuItem(itemTitle10, R.drawable.contact));
        items.add(new HomeMenuItem(itemTitle11, R.drawable.you_tube));

        // The adapter gets the current static list, so later changes to that list object are seen
        // by this adapter.
        adapter = new HomeMenuAdapter(items, EPF_OnlineActivity.this);
        recyclerView.setAdapter(adapter);

    }

    /**
     * getString resolves against the current locale, so titles follow the device language.
     */
    private void loadItemTitles() {
        itemTitle0 = getString(R.string.seeker_registration);
        itemTitle1 = getString(R.string.passbook_lite);
        itemTitle2 = getString(R.string.epf_via_missed_call);
        itemTitle3 = getString(R.string.epf_tokens);
        itemTitle4 = getString(R.string.epf_ivr);
        itemTitle5 = getString(R.string.epf_online);
        itemTitle6 = getString(R.string.uan_activation);
        itemTitle7 = getString(R.string.epf_project);
        itemTitle8 = getString(R.string.uan_kyc);
        itemTitle9 = getString(R.string.help_center);
        itemTitle10 = getString(R.string.helpline);
        itemTitle11 = getString(R.string.you_tube);

    }
    /**
     * Fills both the link and detail fields; index n pairs with itemTitle n and with list position
     * n.
     */
    private void loadItemLinks() {

        itemLink0 = getString(R.string.seekers_link);
        itemLink1 = getString(R.string.passbook_link);
        itemLink2 = getString(R.string.epf_via_missed_link);
        itemLink3 = getString(R.string.register_using_tokens);
        itemLink4 = getString(R.string.epf_ivr_link);
        itemLink5 = getString(R.string.my_epf_online_link);
        itemLink6 = getString(R.string.uan_activation_link);
        itemLink7 = getString(R.string.epf_project_link);
        itemLink8 = getString(R.string.uan_kyc_link);
        itemLink9 = getString(R.string.epf_help_center_link);
        itemLink10 = getString(R.string.epf_contact);
        itemLink11 = getString(R.string.faq_link);


        itemDetail0 = getString(R.string.seekers_link_detail);
        itemDetail1 = getString(R.string.passbook_detail);
        itemDetail2 = getString(R.string.epf_via_missed_detail);
        itemDetail3 = getString(R.string.register_using_tokens_detail);
        itemDetail4 = getString(R.string.epf_ivr_detail);
        itemDetail5 = getString(R.string.my_epf_online_detail);
        itemDetail6 = getString(R.string.uan_activation_detail);
        itemDetail7 = getString(R.string.epf_project_detail);
        itemDetail8 = getString(R.string.uan_kyc_detail);
        itemDetail9 = getString(R.string.epf_help_center_detail);
        itemDetail10 = getString(R.string.epf_contact_detail);
        itemDetail11 = getString(R.string.faq_detail);

    }

    /**
     * Called with the adapter position of a tap. items.get throws for any position outside 0 to 11
     * before any branch runs. Otherwise exactly one branch matches and starts
     * OOpenLinkLayoutActivity with that entry's "link" and "detail" extras. For example, position
     * 3 sends itemLink3 and itemDetail3 and no NAME or Ad extras.
     */
    void openItem(View view, int position) {

        // Saves the tapped title under "name" in "MyPref". apply() writes asynchronously, but the
        // value is visible to reads from the same preferences at once.
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("name", items.get(position).getTitle());
        editor.apply();

        // The 500 ms fade is not waited for; startActivity below runs right after it starts.
        YoYo.with(Techniques.FadeIn)
                .duration(500)
                .repeat(0)
                .playOn(view);

        // The extras vary by branch. "Ad" is true only for positions 0, 2, 4 and 6, and the NAME
        // keys differ: position 8 sends passDataKey as "NAME2" and passDataKey1 as "NAME1", the
        // reverse of position 0.
        if (position == 0) {

            intent = new Intent(EPF_OnlineActivity.this, OOpenLinkLayoutActivity.class);
            intent.putExtra("link", itemLink0);
            intent.putExtra("detail",itemDetail0);
            intent.putExtra("NAME1", passDataKey);
            intent.putExtra("NAME2", passDataKey1);
            intent.putExtra("Ad", true);
            // Makes the window accept touches again before the next screen opens; clearing a flag
            // that is not set changes nothing.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            startActivity(intent);

        }

        if (position == 1) {

            intent = new Intent(EPF_OnlineActivity.this, OOpenLinkLayoutActivity.class);
            intent.putExtra("link", itemLink1);
            intent.putExtra("detail",itemDetail1);
            intent.putExtra("NAME1", passDataKey);
            intent.putExtra("NAME2", passDataKey1);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            startActivity(intent);

        }

        if (position == 2) {

            intent = new Intent(EPF_OnlineActivity.this, OOpenLinkLayoutActivity.class);
            intent.putExtra("link", itemLink2);
            intent.putExtra("detail",itemDetail2);
            intent.putExtra("Ad", true);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            startActivity(intent);

        }

        if (position == 3) {

            intent = new Intent(EPF_OnlineActivity.this, OOpenLinkLayoutActivity.class);
            intent.putExtra("link", itemLink3);
            intent.putExtra("detail",itemDetail3);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            startActivity(intent);
        }

        if (position == 4) {

            intent = new Intent(EPF_OnlineActivity.this, OOpenLinkLayoutActivity.class);
            intent.putExtra("link", itemLink4);
            intent.putExtra("detail",itemDetail4);
            intent.putExtra("Ad", true);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            startActivity(intent);

        }

        if (position == 5) {

            intent = new Intent(EPF_OnlineActivity.this, OOpenLinkLayoutActivity.class);
            intent.putExtra("link", itemLink5);
            intent.putExtra("detail",itemDetail5);
            intent.putExtra("NAME1", passDataKey);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            startActivity(intent);
        }

        if (position == 6) {

            intent = new Intent(EPF_OnlineActivity.this, OOpenLinkLayoutActivity.class);
            intent.putExtra("link", itemLink6);
            intent.putExtra("detail",itemDetail6);
            intent.putExtra("NAME2", passDataKey1);
            intent.putExtra("Ad", true);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            startActivity(intent);
        }

        if (position == 7) {

            intent = new Intent(EPF_OnlineActivity.this, OOpenLinkLayoutActivity.class);
            intent.putExtra("link", itemLink7);
            intent.putExtra("NAME2", passDataKey1);
            intent.putExtra("detail",itemDetail7);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            startActivity(intent);


        }

        if (position == 8) {

            intent = new Intent(EPF_OnlineActivity.this, OOpenLinkLayoutActivity.class);
            intent.putExtra("link", itemLink8);
            intent.putExtra("detail",itemDetail8);
            intent.putExtra("NAME2", passDataKey);
            intent.putExtra("NAME1", passDataKey1);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            startActivity(intent);


        }

        if (position == 9) {

            intent = new Intent(EPF_OnlineActivity.this, OOpenLinkLayoutActivity.class);
            intent.putExtra("link", itemLink9);
            intent.putExtra("detail",itemDetail9);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            startActivity(intent);

        }

        if( position == 10 ){

            intent = new Intent(EPF_OnlineActivity.this,OOpenLinkLayoutActivity.class);
            intent.putExtra("link",itemLink10);
            intent.putExtra("detail",itemDetail10);
            intent.putExtra("NAME1" ,passDataKey);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            startActivity(intent);
        }

        if( position == 11 ){

            intent = new Intent(EPF_OnlineActivity.this,OOpenLinkLayoutActivity.class);
            intent.putExtra("link",itemLink11);
            intent.putExtra("detail",itemDetail11);
            intent.putExtra("NAME1" ,passDataKey);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only inside the callback, so the default back action happens
        // when the loader invokes it, not here.
        backPressAdManager.showInterstitial(() -> {
            super.onBackPressed();
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden; the layout's title_text and back_button take its place.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_e_p_f__online);

        // Two separate loaders: this one gates item taps, backPressAdManager gates back
        // navigation.
        interstitialAdManager = new FbInterstitialLoader(this);
        backPressAdManager = new AdMobInterstitialLoader(this);

        new BannerAdLoader(this, findViewById(R.id.banner));

        // Clearing first also empties the list held by any earlier adapter, and a fresh list is
        // then assigned. Without this, recreating the activity would append a second set of twelve
        // entries to the static list.
        items.clear();
        items = new ArrayList<>();

        titleView = findViewById(R.id.title_text);

        backButton =findViewById(R.id.back_button);

        recyclerView = findViewById(R.id.home_menu_list);


        titleView.setText("EPF Online");

        backButton.setOnClickListener(v -> {

            onBackPressed();

        });


        // Order matters: titles must exist before setupAdapter builds entries, and links and
        // details before any tap reaches openItem.
        loadItemTitles();
        loadItemLinks();
        setupAdapter();

        recyclerView.setHasFixedSize(true);
        // A span count of 1 lays the grid out as one column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));


        recyclerView.addOnItemTouchListener(new RecyclerClickListener(this, new RecyclerClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                // Set on every tap, so the value from an earlier tap never carries over. Tapping
                // position 4 sets it true, then tapping position 3 sets it false.
                interstitialAdManager.shouldShow =
                        position == 0 || position == 1 || position == 2 || position == 4 || position == 6;

                // openItem runs from the loader's callback, so the screen opens only after the
                // loader hands control back.
                interstitialAdManager.showInterstitial(() -> {

                    openItem(view, position);

                });
            }
        }));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home item is routed through the ad-gated back path, and super is still called
        // afterwards.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
