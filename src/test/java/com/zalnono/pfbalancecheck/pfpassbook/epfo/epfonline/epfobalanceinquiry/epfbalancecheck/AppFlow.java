package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Walks the app the way a user does: from its launcher activity, one started screen at a time.
 */
final class AppFlow {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity and lets the splash's 2500 ms pass: the screen it opens. */
    static MainActivity start() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        SplashScreenActivity splash = open(SplashScreenActivity.class, launch);
        idle(2500);
        return next(splash, MainActivity.class);
    }

    /** The home menu, opened by tapping the main screen's title. */
    static HomeActivity home() {
        MainActivity main = start();
        main.findViewById(R.id.titleView).performClick();
        return next(main, HomeActivity.class);
    }

    /** Taps a row of a menu screen and opens the screen it starts. */
    static <T extends Activity> T openRow(Activity menuScreen, int recyclerId, int position, Class<T> type) {
        tapRow(menuScreen.findViewById(recyclerId), position);
        return next(menuScreen, type);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen that the given one started last, with the intent it was started with. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return open(type, shadowOf(from).getNextStartedActivity());
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger going down at one point of the view and up at another. */
    static void swipe(View view, float downX, float downY, float upX, float upY) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, downX, downY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, upX, upY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, upX, upY, 0));
    }

    /** A single tap on the middle of a menu row. */
    static void tapRow(RecyclerView menu, int position) {
        View row = menu.getLayoutManager().findViewByPosition(position);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        swipe(menu, x, y, x, y);
    }
}
