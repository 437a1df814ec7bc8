/*
 * Robolectric tests for three phone contact screens reached from home menu rows 6, 7 and 10. Each
 * action control must start the dialer or the messaging app with the right number and body, and
 * each copy control must put the right text on the clipboard. Two helpers click a control, call
 * AppFlow.idle(405), and then read either the clipboard or the next started intent.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1500dp")
public class PhoneScreensTest {

    private static String copied(Activity screen, int copyId) {
        screen.findViewById(copyId).performClick();
        AppFlow.idle(405);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // getPrimaryClip is null when nothing was copied, so a copy that did not happen fails here
        // with a NullPointerException.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static Intent started(Activity screen, int actionId) {
        screen.findViewById(actionId).performClick();
        AppFlow.idle(405);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void balanceByCallDialsTheNumberAndCopiesIt() {
        BalanceCallActivity screen = AppFlow.openRow(AppFlow.home(), R.id.menuRecycler, 6, BalanceCallActivity.class);
        assertFalse(screen.getSupportActionBar().isShowing());
        Intent dial = started(screen, R.id.actionButton);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the dialer, so no call permission is needed; the number
        // travels as a tel: URI.
        assertEquals("tel:01122901406", dial.getDataString());

        assertEquals("01122901406", copied(screen, R.id.copyButton));
        assertEquals("Copied to Clipboard !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void balanceBySmsOpensMessagingWithNumberAndBodyAndCopiesTheInstructions() {
        BalanceSMSActivity screen = AppFlow.openRow(AppFlow.home(), R.id.menuRecycler, 7, BalanceSMSActivity.class);
        assertFalse(screen.getSupportActionBar().isShowing());
        Intent sms = started(screen, R.id.actionButton);
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:7738299899", sms.getDataString());
        // The message text goes in the sms_body extra, alongside the sms: URI that names the
        // recipient.
        assertEquals("EPFOHO UAN ENG", sms.getStringExtra("sms_body"));

        String instructions = copied(screen, R.id.copyButton);
        // Passing the text as the assertion message prints the copied instructions when either the
        // number or the body is missing.
        assertTrue(instructions, instructions.contains("7738299899") && instructions.contains("EPFOHO UAN ENG"));
    }

    @Test
    public void helpLineDialsTheTollFreeNumberAndCopiesIt() {
        HelpLineActivity screen = AppFlow.openRow(AppFlow.home(), R.id.menuRecycler, 10, HelpLineActivity.class);
        Intent dial = started(screen, R.id.call_layout);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1800118005", dial.getDataString());

        assertEquals("1800118005", copied(screen, R.id.copy_layout));
    }
}
