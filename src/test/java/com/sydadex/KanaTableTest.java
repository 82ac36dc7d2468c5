/*
 * Checks KanaTable's lookups at their edges: the gap entries, entry 47, the label at 51, and null
 * at 0 and 52.
 */
package com.sydadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class KanaTableTest {

    @Test
    public void gapsShowStarsInKatakanaAndRepeatsInHiragana() {
        for (int gap : new int[]{37, 39, 48}) assertEquals("***", KanaTable.getKatakana(gap));
        assertEquals(KanaTable.getHiragana(2), KanaTable.getHiragana(37));
        assertEquals(KanaTable.getHiragana(4), KanaTable.getHiragana(39));
        assertEquals(KanaTable.getHiragana(3), KanaTable.getHiragana(48));
        assertEquals("\u3044(\u3090)", KanaTable.getHiragana(47));
    }

    /**
     * Entry 51 is the chart's last button, which opens the next screen, so it holds a screen
     * label, not a kana.
     */
    @Test
    public void entry51IsTheNavigationLabelAndOutOfRangeIsNull() {
        assertEquals("KATAKANA", KanaTable.getHiragana(51));
        assertEquals("Main Page", KanaTable.getKatakana(51));
        assertNull(KanaTable.getHiragana(0));
        assertNull(KanaTable.getKatakana(52));
    }
}
