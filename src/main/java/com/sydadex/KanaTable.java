/*
 * Maps a slot number from 1 to 51 to a display string for a kana chart. There is one lookup for
 * katakana and a parallel one for hiragana that uses the same numbering. Slots 1 to 50 hold kana,
 * slot 51 holds a text label, and any other number gives null.
 */
package com.sydadex;

public abstract class KanaTable {
    /**
     * Every comparison runs in turn with no else, but the slot values are distinct, so at most one
     * assignment happens. The Integer is unboxed for each == against an int literal, so the test
     * is by value, and a null argument throws NullPointerException at the first comparison.
     */
    static String getKatakana(Integer number) {
        // Stays null for 0, for negatives and for anything above 51, and callers get that null
        // back.
        String katakana = null;
        //Katakana Syllabary Symbols...( aka アカサタ表(hyou=table)/gojuuonn Symbols )
        if (number == 1) katakana = "\u30A2";
        if (number == 2) katakana = "\u30A4";
        if (number == 3) katakana = "\u30A6";
        if (number == 4) katakana = "\u30A8";
        if (number == 5) katakana = "\u30AA";
        if (number == 6) katakana = "\u30AB";
        if (number == 7) katakana = "\u30AD";
        if (number == 8) katakana = "\u30AF";
        if (number == 9) katakana = "\u30B1";
        if (number == 10) katakana = "\u30B3";
        if (number == 11) katakana = "\u30B5";
        if (number == 12) katakana = "\u30B7";
        if (number == 13) katakana = "\u30B9";
        if (number == 14) katakana = "\u30BB";
        if (number == 15) katakana = "\u30BD";
        if (number == 16) katakana = "\u30BF";
        if (number == 17) katakana = "\u30C1";
        if (number == 18) katakana = "\u30C4";
        if (number == 19) katakana = "\u30C6";
        if (number == 20) katakana = "\u30C8";
        if (number == 21) katakana = "\u30CA";
        if (number == 22) katakana = "\u30CB";
        if (number == 23) katakana = "\u30CC";
        if (number == 24) katakana = "\u30CD";
        if (number == 25) katakana = "\u30CE";
        if (number == 26) katakana = "\u30CF";
        if (number == 27) katakana = "\u30D2";
        if (number == 28) katakana = "\u30D5";
        if (number == 29) katakana = "\u30D8";
        if (number == 30) katakana = "\u30DB";
        if (number == 31) katakana = "\u30DE";
        if (number == 32) katakana = "\u30DF";
        if (number == 33) katakana = "\u30E0";
        if (number == 34) katakana = "\u30E1";
        if (number == 35) katakana = "\u30E2";
        if (number == 36) katakana = "\u30E4";
        // Slots 37, 39 and 48 return the three-character marker "***" here, whereas getHiragana
        // returns a kana at the same slots.
        if (number == 37) katakana = "***";
        if (number == 38) katakana = "\u30E6";
        if (number == 39) katakana = "***";
        if (number == 40) katakana = "\u30E8";
        if (number == 41) katakana = "\u30E9";
        if (number == 42) katakana = "\u30EA";
        if (number == 43) katakana = "\u30EB";
        if (number == 44) katakana = "\u30EC";
        if (number == 45) katakana = "\u30ED";
        if (number == 46) katakana = "\u30EF";
        if (number == 47) katakana = "\u30F0";
        if (number == 48) katakana = "***";
        if (number == 49) katakana = "\u30F1";
        if (number == 50) katakana = "\u30F2";
        // Slot 51 is a text label rather than a kana.
        if (number == 51) katakana = "Main Page";
        return katakana;
    }
    /**
     * Uses the same slot numbers, null result and unboxing behaviour as getKatakana.
     */
    static String getHiragana(Integer number) {
        String hiragana = null;
        if (number == 1) hiragana = "\u3042";
        if (number == 2) hiragana = "\u3044";
        if (number == 3) hiragana = "\u3046";
        if (number == 4) hiragana = "\u3048";
        if (number == 5) hiragana = "\u304A";
        if (number == 6) hiragana = "\u304B";
        if (number == 7) hiragana = "\u304D";
        if (number == 8) hiragana = "\u304F";
        if (number == 9) hiragana = "\u3051";
        if (number == 10) hiragana = "\u3053";
        if (number == 11) hiragana = "\u3055";
        if (number == 12) hiragana = "\u3057";
        if (number == 13) hiragana = "\u3059";
        if (number == 14) hiragana = "\u305B";
        if (number == 15) hiragana = "\u305D";
        if (number == 16) hiragana = "\u305F";
        if (number == 17) hiragana = "\u3061";
        if (number == 18) hiragana = "\u3064";
        if (number == 19) hiragana = "\u3066";
        if (number == 20) hiragana = "\u3068";
        if (number == 21) hiragana = "\u306A";
        if (number == 22) hiragana = "\u306B";
        if (number == 23) hiragana = "\u306C";
        if (number == 24) hiragana = "\u306D";
        if (number == 25) hiragana = "\u306E";
        if (number == 26) hiragana = "\u306F";
        if (number == 27) hiragana = "\u3072";
        if (number == 28) hiragana = "\u3075";
        if (number == 29) hiragana = "\u3078";
        if (number == 30) hiragana = "\u307B";
        if (number == 31) hiragana = "\u307E";
        if (number == 32) hiragana = "\u307F";
        if (number == 33) hiragana = "\u3080";
        if (number == 34) hiragana = "\u3081";
        if (number == 35) hiragana = "\u3082";
        if (number == 36) hiragana = "\u3084";
        // Slots 37, 39 and 48 repeat the codes of slots 2, 4 and 3, at the slots where getKatakana
        // returns "***".
        if (number == 37) hiragana = "\u3044";
        if (number == 38) hiragana = "\u3086";
        if (number == 39) hiragana = "\u3048";
        if (number == 40) hiragana = "\u3088";
        if (number == 41) hiragana = "\u3089";
        if (number == 42) hiragana = "\u308A";
        if (number == 43) hiragana = "\u308B";
        if (number == 44) hiragana = "\u308C";
        if (number == 45) hiragana = "\u308D";
        if (number == 46) hiragana = "\u308F";
        // Slots 47 and 49 return a kana followed by a second kana in parentheses, four characters
        // in all, not a single character.
        if (number == 47) hiragana = "\u3044(\u3090)";
        if (number == 48) hiragana = "\u3046";
        if (number == 49) hiragana = "\u3048(\u3091)";
        if (number == 50) hiragana = "\u3092";
        // Slot 51 gives the label "KATAKANA", where getKatakana gives "Main Page".
        if (number == 51) hiragana = "KATAKANA";
        return hiragana;
    }
}
