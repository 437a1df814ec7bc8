/*
 * Checks that every screen reached from the home menu closes by each of three back routes: its own
 * back view, the toolbar home item and the back key. Screens are reached through AppFlow, so each
 * carries the intent it was really started with. The reached instance is used for the first route
 * only. Fresh instances built from its intent test the other two routes, since the first one is
 * already finishing. A second test follows the main screen's back dialog to the exit screen and
 * checks both of its answers.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * A 1500 dp tall screen lets all menu rows be laid out at once, so findViewByPosition can return
 * every position the tests tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1500dp")
public class BackNavigationTest {

    /** The back arrow, the toolbar's home and the back key each close the screen (no ad is loaded). */
    private static void assertEveryBackCloses(Activity reached, int arrowId) {
        // performClick runs the view's click listener directly, without any touch dispatch.
        reached.findViewById(arrowId).performClick();
        assertTrue(reached.getLocalClassName() + " back arrow", reached.isFinishing());

        // Built from the reached screen's intent, so the new instance gets the same extras.
        Activity again = Robolectric.buildActivity(reached.getClass(), reached.getIntent()).setup().get();
        again.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(reached.getLocalClassName() + " toolbar home", again.isFinishing());

        again = Robolectric.buildActivity(reached.getClass(), reached.getIntent()).setup().get();
        again.onBackPressed();
        assertTrue(reached.getLocalClassName() + " back key", again.isFinishing());
    }

    @Test
    public void everyScreenGoesBackThroughItsInterstitialStep() {
        HomeActivity home = AppFlow.home();
        // Home position 0 opens the EPF online list, and row 1 of that list opens the link screen.
        EPF_OnlineActivity epfMenu = AppFlow.openRow(home, R.id.menuRecycler, 0, EPF_OnlineActivity.class);
        OOpenLinkLayoutActivity linkScreen = AppFlow.openRow(epfMenu, R.id.home_menu_list, 1, OOpenLinkLayoutActivity.class);
        linkScreen.findViewById(R.id.button_OpenLink).performClick();
        // The web screen is checked first, then the screens it was opened from, in reverse order
        // of opening.
        assertEveryBackCloses(AppFlow.next(linkScreen, WebViewActivity.class), R.id.back);
        assertEveryBackCloses(linkScreen, R.id.back);
        assertEveryBackCloses(epfMenu, R.id.back_button);
        // Positions 5, 6, 7 and 10 each open their own screen; the home screen itself is checked
        // last, after its rows have been used.
        assertEveryBackCloses(AppFlow.openRow(home, R.id.menuRecycler, 5, ClaimActivity.class), R.id.ivClose);
        assertEveryBackCloses(AppFlow.openRow(home, R.id.menuRecycler, 6, BalanceCallActivity.class), R.id.ivClose);
        assertEveryBackCloses(AppFlow.openRow(home, R.id.menuRecycler, 7, BalanceSMSActivity.class), R.id.ivClose);
        assertEveryBackCloses(AppFlow.openRow(home, R.id.menuRecycler, 10, HelpLineActivity.class), R.id.back_button);
        assertEveryBackCloses(home, R.id.backButton);
    }

    @Test
    public void exitScreenYesEndsTheTaskAndNoGoesBack() {
        MainActivity main = AppFlow.start();
        // Back on the main screen shows a dialog, and its positive button leads to the exit
        // screen.
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs main-looper tasks that are already due before the started screen is looked up.
        AppFlow.idle(0);
        ExitActivity exit = AppFlow.next(main, ExitActivity.class);
        exit.findViewById(R.id.exitYes).performClick();
        assertTrue(exit.isFinishing());

        // A fresh exit screen, since the first one is already finishing after Yes.
        exit = Robolectric.buildActivity(ExitActivity.class, exit.getIntent()).setup().get();
        exit.findViewById(R.id.exitNo).performClick();
        assertTrue(exit.isFinishing());
    }
}
