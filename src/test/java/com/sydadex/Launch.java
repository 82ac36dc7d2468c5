package com.sydadex;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import alphabet.japanese.hiragana.katakana.R;

/**
 * The start: launches the app as Android does, by its launcher activity, lets the splash timer run
 * out, presses Start and opens the screen that it asks for, printing what each screen shows. Run
 * by `mvn test -Dtest=Launch`.
 */
public class Launch extends AppTest {

    @Test
    public void printScreens() {
        Activity splash = launch();
        idle(8000);
        print(splash);
        press(splash, R.id.btnSplash);
        print(next(splash));
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
