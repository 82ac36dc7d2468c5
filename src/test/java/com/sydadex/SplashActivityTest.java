/*
 * Launches the splash from the launcher intent and checks its title, version and lesson texts and
 * its seven-step count as looper time advances. It also checks the Start button that appears at
 * the end and, through the debug log, that an app-open ad was loaded and shown. Pressing Start
 * opens the main screen and finishes the splash, and Back finishes a freshly launched one.
 */
package com.sydadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import alphabet.japanese.hiragana.katakana.R;

public class SplashActivityTest extends AppTest {

    @Test
    public void launchShowsTheSplashCountsItsStepsThenOffersStart() {
        // Turns on the debug log so the ad callbacks write the lines checked at the end;
        // freshProcess sets it back to false for each test.
        AdManager.AppState.debugLogging = true;
        Activity splash = launch();

        assertEquals(string(R.string.BigTitle), text(splash, R.id.AppTitle));
        assertEquals(string(R.string.txt6) + " : (1.0)", text(splash, R.id.VersionApplication));
        assertEquals(string(R.string.txt5) + " : (1)", text(splash, R.id.LessonNumber));
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.btnSplash).getVisibility());

        List<String> counts = new ArrayList<>();
        List<String> statuses = new ArrayList<>();
        // Thirty samples 250 ms apart cover 7.5 s of looper time. Only changes of the count are
        // kept, so each of the seven steps appears once, in order.
        for (int tick = 0; tick < 30; tick++) {
            String count = text(splash, R.id.textViewSplash1);
            if (counts.isEmpty() || !counts.get(counts.size() - 1).equals(count)) counts.add(count);
            statuses.add(text(splash, R.id.textViewSplash2));
            idle(250);
        }
        assertEquals(Arrays.asList("( 1 / 7 )", "( 2 / 7 )", "( 3 / 7 )", "( 4 / 7 )", "( 5 / 7 )", "( 6 / 7 )", "( 7 / 7 )"), counts);
        assertTrue(statuses.contains("Loading files . . ."));

        // Once the count ends, Start appears and the progress bar, both status texts and the email
        // text are hidden.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btnSplash).getVisibility());
        for (int hidden : new int[]{R.id.progressBar2, R.id.textViewSplash1, R.id.textViewSplash2, R.id.textViewEmail})
            assertEquals(View.INVISIBLE, splash.findViewById(hidden).getVisibility());

        // The app-open ad was requested, loaded and shown over the splash.
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG1 = ")) logged.add(item.msg);
        assertTrue(logged.toString(), logged.contains("google app open ad (test) : loaded."));
        assertTrue(logged.toString(), logged.contains("google ad : showed."));
    }

    @Test
    public void startOpensTheMainScreenAndBackClosesTheSplash() {
        Activity splash = launch();
        idle(8000);
        press(splash, R.id.btnSplash);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second launch, with no time idled, shows that Back finishes the splash even before its
        // timer has run out.
        Activity again = launch();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
