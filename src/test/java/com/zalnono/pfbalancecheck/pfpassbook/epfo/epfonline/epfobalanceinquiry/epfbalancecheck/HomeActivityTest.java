/*
 * Checks the home menu and supplies the tap assertion shared by the other menu tests. extrasOf
 * flattens an intent's extras into a map, so a whole set of extras can be compared with equals.
 * assertTapOpens taps a row through real touch events on the list. It then checks the started
 * screen and its extras, that nothing else started, the saved title, and that the window still
 * accepts touches. The two tests check the twelve rows' layout, titles, icons and one row of each
 * target kind. They also check that a drag, or a tap below the last row, starts nothing, while a
 * single tap on a row does.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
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
public class HomeActivityTest {

    /**
     * Returns an empty map for an intent without extras, so a screen started with none equals
     * Map.of().
     */
    static Map<String, Object> extrasOf(Intent intent) {
        Map<String, Object> extras = new HashMap<>();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Bundle.get returns the stored object, so boolean and String extras compare equal to
            // the tables' Boolean and String values.
            for (String key : bundle.keySet()) extras.put(key, bundle.get(key));
        }
        return extras;
    }

    static void assertTapOpens(Activity menuScreen, RecyclerView menu, int position,
            Class<?> screen, Map<String, Object> extras) {
        // Read from the bound row before the tap, to be compared afterwards with the preference
        // the tap saves.
        String title = ((TextView) menu.getLayoutManager().findViewByPosition(position)
                .findViewById(R.id.menu_title)).getText().toString();
        AppFlow.tapRow(menu, position);
        Intent started = shadowOf(menuScreen).getNextStartedActivity();
        assertEquals("row " + position, screen.getName(), started.getComponent().getClassName());
        assertEquals("row " + position, extras, extrasOf(started));
        // A second read returning null shows that one tap started exactly one screen.
        assertNull(shadowOf(menuScreen).getNextStartedActivity());
        assertEquals(title, AppFlow.app().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("name", null));
        // Masking with FLAG_NOT_TOUCHABLE checks that the tap did not leave the window refusing
        // touches.
        assertEquals(0, menuScreen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void homeMenuShowsTwelveTitledRowsInOneColumnAndEachKindOfRowOpensItsScreen() {
        HomeActivity home = AppFlow.home();
        assertFalse(home.getSupportActionBar().isShowing());
        RecyclerView menu = home.findViewById(R.id.menuRecycler);
        int[] titles = {R.string.title_one, R.string.title_two, R.string.title_three, R.string.title_four,
                R.string.title_five, R.string.title_six, R.string.title_seven, R.string.title_eight,
                R.string.title_nine, R.string.title_ten, R.string.title_eleven, R.string.title_twelve};
        int[] icons = {R.drawable.online_icon, R.drawable.icon_image_one, R.drawable.icon_image_five,
                R.drawable.icon_image_two, R.drawable.home_icon, R.drawable.icon_image_fifteen,
                R.drawable.icon_image, R.drawable.icon_image_nine, R.drawable.icon_image_three,
                R.drawable.icon_image_fourteen, R.drawable.icon_image_four, R.drawable.icon_image_seven};
        assertEquals(12, menu.getAdapter().getItemCount());
        // top holds the previous row's bottom. Each row that starts at or below it, at the list's
        // full width, shows a single column. Example: if row 0 ends at 120 px, row 1 must have its
        // top at 120 or more.
        int top = 0;
        for (int i = 0; i < 12; i++) {
            View row = menu.getLayoutManager().findViewByPosition(i);
            assertEquals(menu.getWidth(), row.getWidth());
            assertTrue(row.getTop() >= top);
            top = row.getBottom();
            assertEquals(home.getString(titles[i]), ((TextView) row.findViewById(R.id.menu_title)).getText().toString());
            ImageView icon = row.findViewById(R.id.menu_icon);
            // Compares the resource the icon's drawable was created from, through its Robolectric
            // shadow, with the expected drawable id.
            assertEquals("row " + i, icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }

        // One entry per target kind: position, screen class and the exact extras; positions 0, 5,
        // 6, 7 and 10 open screens with no extras.
        Object[][] kinds = {
                {0, EPF_OnlineActivity.class, Map.of()},
                {1, OOpenLinkLayoutActivity.class, Map.of("link", home.getString(R.string.link_one),
                        "detail", home.getString(R.string.detail_one), "NAME1", "passData")},
                {5, ClaimActivity.class, Map.of()},
                {6, BalanceCallActivity.class, Map.of()},
                {7, BalanceSMSActivity.class, Map.of()},
                {10, HelpLineActivity.class, Map.of()},
        };
        for (Object[] kind : kinds) {
            @SuppressWarnings("unchecked") Map<String, Object> extras = (Map<String, Object>) kind[2];
            assertTapOpens(home, menu, (int) kind[0], (Class<?>) kind[1], extras);
        }
    }

    @Test
    public void homeMenuOpensNothingOnADragOverRowsOrATapBelowTheLastRowButDoesOnASingleTap() {
        HomeActivity home = AppFlow.home();
        RecyclerView menu = home.findViewById(R.id.menuRecycler);
        View from = menu.getLayoutManager().findViewByPosition(2);
        View to = menu.getLayoutManager().findViewByPosition(5);
        float x = menu.getWidth() / 2f;
        // The finger moves from the middle of row 2 to the middle of row 5, beyond the gesture
        // detector's touch slop, so no single tap is reported.
        AppFlow.swipe(menu, x, from.getY() + from.getHeight() / 2f, x, to.getY() + to.getHeight() / 2f);
        assertNull(shadowOf(home).getNextStartedActivity());

        View last = menu.getLayoutManager().findViewByPosition(11);
        // Requires more than 100 px of empty space under the last row, so the point halfway down
        // that space lies outside every row.
        assertTrue(menu.getHeight() - last.getBottom() > 100);
        // Example: if the last row ends at 1200 and the list is 1400 high, the tap lands at 1300,
        // where findChildViewUnder finds no child.
        float below = (last.getBottom() + menu.getHeight()) / 2f;
        AppFlow.swipe(menu, x, below, x, below);
        assertNull(shadowOf(home).getNextStartedActivity());

        // A plain tap on the same row 2 does start the link screen, showing that the earlier
        // misses came from the gestures and not from the row.
        AppFlow.tapRow(menu, 2);
        assertEquals(OOpenLinkLayoutActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
