/*
 * Checks the EPF online list reached from home row 0. It must have exactly twelve rows, each
 * showing its title. When tapped, each row must start the link screen with exactly its link,
 * detail and optional extras. The comparison goes through HomeActivityTest.assertTapOpens, so
 * every tap also has to save the row title, start only one screen and leave the window touchable.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1500dp")
public class EPF_OnlineActivityTest {

    @Test
    public void epfOnlineMenuListsTwelveRowsAndEachOpensItsLinkAndDetailWithItsOwnExtras() {
        EPF_OnlineActivity epf = AppFlow.openRow(AppFlow.home(), R.id.menuRecycler, 0, EPF_OnlineActivity.class);
        RecyclerView menu = epf.findViewById(R.id.home_menu_list);

        // Columns: title, link and detail string ids, then the NAME1, NAME2 and Ad values, where
        // null means that extra must be absent. For example, row 0 expects NAME1 passData, NAME2
        // PASSDATA1 and Ad true, while row 3 expects link and detail only. Row 8 carries the two
        // name values the other way round.
        Object[][] rows = {
                {R.string.seeker_registration, R.string.seekers_link, R.string.seekers_link_detail, "passData", "PASSDATA1", true},
                {R.string.passbook_lite, R.string.passbook_link, R.string.passbook_detail, "passData", "PASSDATA1", null},
                {R.string.epf_via_missed_call, R.string.epf_via_missed_link, R.string.epf_via_missed_detail, null, null, true},
                {R.string.epf_tokens, R.string.register_using_tokens, R.string.register_using_tokens_detail, null, null, null},
                {R.string.epf_ivr, R.string.epf_ivr_link, R.string.epf_ivr_detail, null, null, true},
                {R.string.epf_online, R.string.my_epf_online_link, R.string.my_epf_online_detail, "passData", null, null},
                {R.string.uan_activation, R.string.uan_activation_link, R.string.uan_activation_detail, null, "PASSDATA1", true},
                {R.string.epf_project, R.string.epf_project_link, R.string.epf_project_detail, null, "PASSDATA1", null},
                {R.string.uan_kyc, R.string.uan_kyc_link, R.string.uan_kyc_detail, "PASSDATA1", "passData", null},
                {R.string.help_center, R.string.epf_help_center_link, R.string.epf_help_center_detail, null, null, null},
                {R.string.helpline, R.string.epf_contact, R.string.epf_contact_detail, "passData", null, null},
                {R.string.you_tube, R.string.faq_link, R.string.faq_detail, "passData", null, null},
        };
        // The count is checked against the table, so a list row without a table entry fails here.
        assertEquals(rows.length, menu.getAdapter().getItemCount());
        for (int i = 0; i < rows.length; i++) {
            Object[] row = rows[i];
            assertEquals(epf.getString((int) row[0]), ((TextView) menu.getLayoutManager().findViewByPosition(i)
                    .findViewById(R.id.menu_title)).getText().toString());
            Map<String, Object> extras = new HashMap<>();
            extras.put("link", epf.getString((int) row[1]));
            extras.put("detail", epf.getString((int) row[2]));
            // Only non-null cells become expected extras, so both a missing extra and an
            // unexpected one make the map comparison fail.
            if (row[3] != null) extras.put("NAME1", row[3]);
            if (row[4] != null) extras.put("NAME2", row[4]);
            if (row[5] != null) extras.put("Ad", row[5]);
            // Rows are tapped one after another on the same screen; assertTapOpens consumes the
            // started intent, so each row's tap is checked on its own.
            HomeActivityTest.assertTapOpens(epf, menu, i, OOpenLinkLayoutActivity.class, extras);
        }
    }
}
