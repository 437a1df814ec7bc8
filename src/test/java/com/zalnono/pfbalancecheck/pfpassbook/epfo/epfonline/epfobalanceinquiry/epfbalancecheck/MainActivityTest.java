/*
 * Robolectric tests of the main screen: its title, share, rate and privacy buttons, the exit
 * dialog reached by back or the toolbar's home item, and the in-app update snackbar. Clicks start
 * activities that Robolectric only records, so most tests read the next started intent and compare
 * its action and data. Update tests seed the static PlayStore map before the screen starts, and
 * the @After hook drains that map so no update carries into the next test. Snackbars are found by
 * walking the window's view tree for shown views with a given id.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.vending.PlayStore;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The app's package name; the share URI authority, both store addresses and the PlayStore
     * update entries all depend on it, so it must match the app exactly.
     */
    private static final String PKG = "com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck";
    private static final String MARKET = "market://details?id=" + PKG;
    /**
     * The web store address, which rate and RATE US must fall back to when no installed app
     * handles the market address above.
     */
    private static final String WEB_STORE = "http://play.google.com/store/apps/details?id=" + PKG;
    /**
     * Material's snackbar view ids; a shown view with one of them means a snackbar is on screen.
     */
    private static final int SNACKBAR_TEXT = com.google.android.material.R.id.snackbar_text;
    private static final int SNACKBAR_ACTION = com.google.android.material.R.id.snackbar_action;

    @After
    public void leaveNoUpdate() {
        // PlayStore keeps its update map in a static field that outlives each test, so any update
        // a test set is downloaded and then installed, which removes it. With no entry, both calls
        // return false and change nothing.
        PlayStore.download(PKG);
        PlayStore.install(PKG);
    }

    @Test
    public void tappingTheTitleOpensHomeAfterTheInterstitialStep() {
        MainActivity main = AppFlow.start();
        assertFalse(main.getSupportActionBar().isShowing());
        main.findViewById(R.id.titleView).performClick();
        AppFlow.next(main, HomeActivity.class);
    }

    @Test
    public void shareWritesTheIconAsJpegAndOffersItWithTheStoreLinkThroughAChooser() throws Exception {
        MainActivity main = AppFlow.start();
        main.findViewById(R.id.shareButton).performClick();

        File image = new File(main.getExternalCacheDir(), "shareimage.jpg");
        byte[] jpeg = Files.readAllBytes(image.toPath());
        assertTrue(jpeg.length > 3);
        // Java bytes are signed, so each is masked with 0xFF before shifting; unmasked, 0xFF would
        // sign-extend to -1 and fill the whole int. The JPEG start bytes FF D8 FF pack as 0xFF<<16
        // | 0xD8<<8 | 0xFF = 0xFFD8FF.
        assertEquals(0xFFD8FF, (jpeg[0] & 0xFF) << 16 | (jpeg[1] & 0xFF) << 8 | jpeg[2] & 0xFF);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share To", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(PKG + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/shareimage.jpg"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(WEB_STORE));
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void rateOpensTheStoreApp() {
        MainActivity main = AppFlow.start();
        main.findViewById(R.id.rateButton).performClick();
        assertView(MARKET, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void rateAndTheExitDialogsRateUsFallBackToTheWebStoreWhenNoAppHandlesMarketLinks() {
        MainActivity main = AppFlow.start();
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // nothing resolves, instead of recording it. The market link therefore fails, and the app
        // must take its fallback path.
        shadowOf(main.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        // Only an http VIEW filter is registered, so the web store address resolves while the
        // market address still does not.
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, web);

        main.findViewById(R.id.rateButton).performClick();
        assertView(WEB_STORE, shadowOf(main).getNextStartedActivity());

        main.onBackPressed();
        click(exitDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertView(WEB_STORE, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void privacyOpensThePolicyPage() {
        MainActivity main = AppFlow.start();
        main.findViewById(R.id.pPButton).performClick();
        assertView("https://app-privacy.example/2021/02/this-privacy-policy-describes.html",
                shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backAndToolbarHomeShowTheNonCancelableExitDialog() {
        MainActivity main = AppFlow.start();
        main.onBackPressed();
        AlertDialog dialog = exitDialog();
        assertEquals("EPF Balance Check", text(dialog.findViewById(androidx.appcompat.R.id.alertTitle)));
        assertEquals("Do you want to close this application ?", text(dialog.findViewById(android.R.id.message)));
        assertEquals("Yes", text(dialog.getButton(DialogInterface.BUTTON_POSITIVE)));
        assertEquals("No", text(dialog.getButton(DialogInterface.BUTTON_NEGATIVE)));
        assertEquals("RATE US", text(dialog.getButton(DialogInterface.BUTTON_NEUTRAL)));
        // Back on the dialog must not dismiss it; it is then dismissed by hand, so the next lookup
        // finds the dialog that the home item opens.
        dialog.onBackPressed();
        AppFlow.idle(0);
        assertTrue(dialog.isShowing());
        dialog.dismiss();

        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(exitDialog().isShowing());
    }

    @Test
    public void exitDialogYesOpensExitNoClosesAndRateUsOpensTheStore() {
        MainActivity main = AppFlow.start();
        main.onBackPressed();
        click(exitDialog(), DialogInterface.BUTTON_POSITIVE);
        AppFlow.next(main, ExitActivity.class);

        main.onBackPressed();
        AlertDialog dialog = exitDialog();
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // No only dismisses the dialog: nothing is started and the main screen keeps running.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        click(exitDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertView(MARKET, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void withNoUpdateTheMainScreenShowsNoSnackbarAndStartsNothing() {
        MainActivity main = AppFlow.start();
        // With no PlayStore entry, updateInfo reports UPDATE_NOT_AVAILABLE, so after idle(1000) no
        // snackbar or activity should have appeared.
        AppFlow.idle(1000);
        assertTrue(views(main, SNACKBAR_TEXT).isEmpty());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anAvailableUpdateIsDownloadedByTheFlexibleFlowAndRestartInstallsIt() throws Exception {
        // Status 0 makes PlayStore report UPDATE_AVAILABLE; the flow the screen starts then
        // downloads the update, which the DOWNLOADED status below confirms.
        PlayStore.setUpdateAvailable(PKG);
        MainActivity main = AppFlow.start();
        assertRestartSnackbar(main);
        assertEquals(InstallStatus.DOWNLOADED, PlayStore.updateInfo(PKG).installStatus());

        // RESTART completes the update; PlayStore's install then drops the entry, so the package
        // reads as having no update and the snackbar is gone.
        views(main, SNACKBAR_ACTION).get(0).performClick();
        AppFlow.idle(1000);
        assertEquals(UpdateAvailability.UPDATE_NOT_AVAILABLE, PlayStore.updateInfo(PKG).updateAvailability());
        assertTrue(views(main, SNACKBAR_TEXT).isEmpty());

        // A second update, with its flow started here outside the screen, must not bring the
        // restart snackbar back.
        PlayStore.setUpdateAvailable(PKG);
        AppUpdateManager manager = AppUpdateManagerFactory.create(main);
        assertTrue(manager.startUpdateFlowForResult(PlayStore.updateInfo(PKG), AppUpdateType.FLEXIBLE, main, 1));
        AppFlow.idle(1000);
        assertTrue(views(main, SNACKBAR_TEXT).isEmpty());
    }

    @Test
    public void anUpdateDownloadedBeforeTheStartShowsTheRestartSnackbarAtOnce() {
        PlayStore.setUpdateAvailable(PKG);
        // Once downloaded before the start, PlayStore reports
        // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS with status DOWNLOADED, the case the screen must
        // meet by showing the snackbar at once.
        PlayStore.download(PKG);
        MainActivity main = AppFlow.start();
        assertRestartSnackbar(main);

        views(main, SNACKBAR_ACTION).get(0).performClick();
        AppFlow.idle(1000);
        assertEquals(UpdateAvailability.UPDATE_NOT_AVAILABLE, PlayStore.updateInfo(PKG).updateAvailability());
    }

    private static void assertRestartSnackbar(MainActivity main) {
        List<View> texts = views(main, SNACKBAR_TEXT);
        // Exactly one shown snackbar text is expected, so a duplicate snackbar fails the test.
        assertEquals(1, texts.size());
        assertEquals("An update has just been downloaded.", text(texts.get(0)));
        assertEquals("RESTART", text(views(main, SNACKBAR_ACTION).get(0)));
    }

    private static void assertView(String address, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(address, intent.getDataString());
    }

    private static AlertDialog exitDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        AppFlow.idle(0);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Collects every shown view with the given id from the whole window, searched depth-first from
     * the decor view.
     */
    private static List<View> views(MainActivity main, int id) {
        List<View> found = new ArrayList<>();
        collect(main.getWindow().getDecorView(), id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        // isShown is false when the view or any ancestor is not visible, or when the view is not
        // attached, so a hidden or dismissed snackbar view still left in the tree is not counted.
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
