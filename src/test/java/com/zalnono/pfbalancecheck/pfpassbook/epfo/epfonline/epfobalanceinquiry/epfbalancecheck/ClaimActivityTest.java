/*
 * Checks the claim screen reached from home position 5. Each of its three cards saves its title
 * under name in the MyPref preferences and starts the link screen with its own link and detail
 * strings. The member card starts nothing at the tap; its screen appears only after 505 ms of
 * main-looper time, with NAME1 set to name. The other two cards start their screen at once and
 * without NAME1.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1500dp")
public class ClaimActivityTest {

    /**
     * Returns null when the click started nothing, which the member card check relies on.
     */
    private static Intent tap(ClaimActivity claim, int cardId) {
        claim.findViewById(cardId).performClick();
        return shadowOf(claim).getNextStartedActivity();
    }

    /**
     * The title is read from preferences, not from the intent, because the cards save it there.
     */
    private static void assertOpens(ClaimActivity claim, Intent intent, String title, int link, int detail) {
        assertEquals(OOpenLinkLayoutActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(claim.getString(link), intent.getStringExtra("link"));
        assertEquals(claim.getString(detail), intent.getStringExtra("detail"));
        assertEquals(title, claim.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("name", null));
    }

    @Test
    public void eachCardSavesItsTitleAndOpensItsLinkTheMemberCardAfter505ms() {
        ClaimActivity claim = AppFlow.openRow(AppFlow.home(), R.id.menuRecycler, 5, ClaimActivity.class);
        assertFalse(claim.getSupportActionBar().isShowing());

        Intent status = tap(claim, R.id.claimStatusCard);
        assertOpens(claim, status, "Know Your Claim Status",
                R.string.online_employee_claim_tracking_player_free_ekc, R.string.claim_status_detail);
        assertNull(status.getStringExtra("NAME1"));

        assertNull(tap(claim, R.id.memberClaimCard));
        // Advances the main looper by 505 ms so the delayed start runs; before that the next
        // started activity is null.
        AppFlow.idle(505);
        Intent member = shadowOf(claim).getNextStartedActivity();
        assertOpens(claim, member, "Member Claim Status",
                R.string.online_claim_payment_epf_player_free_ekc, R.string.member_claim_status_detail);
        assertEquals("name", member.getStringExtra("NAME1"));

        assertOpens(claim, tap(claim, R.id.applyClaimCard), "Apply For EPF Claim",
                R.string.e_sewa_samvida_player_free_ekc, R.string.apply_claim_detail);
    }
}
