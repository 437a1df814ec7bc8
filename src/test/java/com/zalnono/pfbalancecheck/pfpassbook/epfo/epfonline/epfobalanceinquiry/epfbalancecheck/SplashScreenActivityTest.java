/*
 * Robolectric test that the splash, started from the manifest's launch intent, shows no action bar
 * and, when no app-open ad loads, hands over to the main screen at 2500 ms and then finishes.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void withNoAppOpenAdTheSplashOpensTheMainScreenAfter2500ms() {
        Intent launch = AppFlow.app().getPackageManager().getLaunchIntentForPackage(AppFlow.app().getPackageName());
        SplashScreenActivity splash = AppFlow.open(SplashScreenActivity.class, launch);
        assertFalse(splash.getSupportActionBar().isShowing());

        // 2400 ms and then 100 more bracket the 2500 ms delay: nothing is started just before it,
        // and at it MainActivity is started and the splash finishes.
        AppFlow.idle(2400);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        AppFlow.idle(100);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
