package com.sydadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.function.IntFunction;

import alphabet.japanese.hiragana.katakana.R;

public class ChartsTest extends AppTest {

    /** The hiragana chart, as the main screen opens it once the level 50 interstitial is gone. */
    private static Activity hiraganaChart() {
        Activity main = startMain();
        MainActivity.startMain2Activity();
        return next(main);
    }

    private static int button(int n) {
        return id("Buttton" + n, "id");
    }

    /**
     * Button n carries kana n of the table; a kana plays its clip, the last one also shows
     * message1, and the 51st opens the next screen in place of this one.
     */
    private static void assertChart(Activity chart, IntFunction<String> table, Class<?> nextScreen) {
        for (int n = 1; n <= 51; n++)
            assertEquals(table.apply(n), ((Button) chart.findViewById(button(n))).getText().toString());

        ShadowToast.reset();
        assertEquals(clip(6), played(() -> press(chart, button(6))));
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(clip(50), played(() -> press(chart, button(50))));
        assertEquals(string(R.string.message1), ShadowToast.getTextOfLatestToast());

        press(chart, button(51));
        assertEquals(nextScreen.getName(), shadowOf(chart).getNextStartedActivity().getComponent().getClassName());
        assertTrue(chart.isFinishing());
    }

    @Test
    public void hiraganaChartPlaysEachKanaAndOpensTheKatakanaChart() {
        assertChart(hiraganaChart(), KanaTable::getHiragana, Main3Activity.class);
    }

    @Test
    public void katakanaChartPlaysEachKanaAndOpensTheMainScreen() {
        Activity hiragana = hiraganaChart();
        press(hiragana, button(51));
        assertChart(next(hiragana), KanaTable::getKatakana, MainActivity.class);
    }

    /** Both banners sit in their slots, and at their sizes the screen's first view stays in the window. */
    private static void assertBanners(Activity screen, int googleSlot, int fbSlot, int firstView) {
        idle(0);
        View google = ((LinearLayout) screen.findViewById(googleSlot)).getChildAt(0);
        View fb = ((LinearLayout) screen.findViewById(fbSlot)).getChildAt(0);
        assertTrue(google instanceof com.google.android.gms.ads.AdView);
        assertTrue(fb instanceof com.facebook.ads.AdView);
        assertTrue(screen.findViewById(firstView).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void eachScreensSlotsHoldTheirGoogleAndAudienceNetworkBanners() {
        Activity main = startMain();
        assertBanners(main, R.id.linearADS_google, R.id.linearADS_fb, R.id.Text1);
        MainActivity.startMain2Activity();
        Activity hiragana = next(main);
        assertBanners(hiragana, R.id.linearADS221, R.id.linearADS222, button(1));
        press(hiragana, button(51));
        assertBanners(next(hiragana), R.id.linearADS33, R.id.linearADS34, button(1));
    }
}
