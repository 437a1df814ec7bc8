/*
 * Robolectric tests for the passbook link path. Each test opens the link screen afresh through the
 * home menu, then checks its title and detail text and that its button starts the web screen
 * carrying the passbook link. The second test goes on into the web screen and drives its WebView
 * client by hand, checking the loaded URL, JavaScript, in-place link handling and the progress
 * bar.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1500dp")
public class LinkScreensTest {

    /** Passbook Lite: a row that sends NAME2, so the link button is set up twice. */
    private OOpenLinkLayoutActivity openLinkScreen() {
        // The row numbers are positions in those two lists, first the home menu and then the EPF
        // menu, so reordering either menu's items breaks both tests.
        EPF_OnlineActivity epfMenu = AppFlow.openRow(AppFlow.home(), R.id.menuRecycler, 0, EPF_OnlineActivity.class);
        return AppFlow.openRow(epfMenu, R.id.home_menu_list, 1, OOpenLinkLayoutActivity.class);
    }

    @Test
    public void linkScreenShowsTheSavedTitleAndDetailAndItsButtonOpensTheLinkInTheWebScreen() {
        OOpenLinkLayoutActivity linkScreen = openLinkScreen();
        assertEquals("Passbook Lite", ((TextView) linkScreen.findViewById(R.id.link_title_tv)).getText().toString());
        assertEquals(linkScreen.getString(R.string.passbook_detail), ((TextView) linkScreen.findViewById(R.id.detail_tv)).getText().toString());

        linkScreen.findViewById(R.id.button_OpenLink).performClick();
        WebViewActivity webScreen = AppFlow.next(linkScreen, WebViewActivity.class);
        // The link is handed to the web screen as the "link" string extra on its intent.
        assertEquals(linkScreen.getString(R.string.passbook_link), webScreen.getIntent().getStringExtra("link"));
    }

    @Test
    public void webScreenLoadsTheLinkWithJavaScriptKeepsLinksInsideAndHidesTheProgressWhenThePageFinishes() {
        OOpenLinkLayoutActivity linkScreen = openLinkScreen();
        linkScreen.findViewById(R.id.button_OpenLink).performClick();
        WebViewActivity webScreen = AppFlow.next(linkScreen, WebViewActivity.class);
        String link = webScreen.getString(R.string.passbook_link);

        WebView webView = webScreen.findViewById(R.id.web_view);
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("Passbook Lite", ((TextView) webScreen.findViewById(R.id.title_tv)).getText().toString());
        View progress = webScreen.findViewById(R.id.progressBar_WebView);
        assertEquals(View.VISIBLE, progress.getVisibility());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Returning true, with the new URL then showing as the last one loaded, means the client
        // loads links into this same WebView instead of passing them to another app, and the
        // screen stays open.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://www.epfindia.gov.in/"));
        assertEquals("https://www.epfindia.gov.in/", shadowOf(webView).getLastLoadedUrl());
        assertFalse(webScreen.isFinishing());

        // Robolectric's WebView fetches no page, so the finish callback is called by hand to reach
        // the state where the progress bar hides.
        client.onPageFinished(webView, link);
        assertEquals(View.GONE, progress.getVisibility());
    }
}
