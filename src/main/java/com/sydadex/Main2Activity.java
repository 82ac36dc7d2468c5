/*
 * Shows a grid of up to 51 buttons labeled from KanaTable and turns each tap into a call that
 * passes the matching kana index to MainActivity.playLevelAudio. onCreate hides the action bar and
 * records this screen in AdManager.AppState. When ads are enabled it builds Google and Facebook
 * banners into two layout containers, then labels and wires the buttons whose index is within
 * AdConfig.letterCount. onClick maps a tapped label back to an index by scanning KanaTable, shows
 * a toast on the last kana and opens Main3Activity for a "KATAKANA" label. Banner views, listeners
 * and containers live in static fields shared by showAds, onCreate and onDestroy, so every
 * instance of this screen reads and overwrites the same ones.
 */
package com.sydadex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.services.banners.BannerView;

import alphabet.japanese.hiragana.katakana.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The activity is its own click listener. onCreate registers it on each wired button, so onClick
 * receives every tap and tells the buttons apart only by their text, not by their view id.
 */
public class Main2Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * References to the layout's 51 kana buttons, filled in onCreate in order. Button N is labeled
     * with the KanaTable entry at index N.
     */
    Button button1;
    Button button2;
    Button button3;
    Button button4;
    Button button5;
    Button button6;
    Button button7;
    Button button8;
    Button button9;
    Button button10;
    Button button11;
    Button button12;
    Button button13;
    Button button14;
    Button button15;
    Button button16;
    Button button17;
    Button button18;
    Button button19;
    Button button20;
    Button button21;
    Button button22;
    Button button23;
    Button button24;
    Button button25;
    Button button26;
    Button button27;
    Button button28;
    Button button29;
    Button button30;
    Button button31;
    Button button32;
    Button button33;
    Button button34;
    Button button35;
    Button button36;
    Button button37;
    Button button38;
    Button button39;
    Button button40;
    Button button41;
    Button button42;
    Button button43;
    Button button44;
    Button button45;
    Button button46;
    Button button47;
    Button button48;
    Button button49;
    Button button50;
    Button button51;
    /**
     * Index of the last matching kana from the latest tap, or 0 when nothing matched. It is reset
     * at the start of every tap.
     */
    int selectedIndex;
    /**
     * Label of the button tapped last. It is set at the start of onClick and read only within it.
     */
    String selectedText;
    int loadStep;
    /**
     * Replaced by showAds each time it runs for its network, and destroyed in onDestroy. Because
     * the field is static, it holds whatever the latest showAds call built, from any instance of
     * this screen.
     */
    private static AdView googleAdView;
    private static com.facebook.ads.AdView facebookAdView;
    /**
     * Created once per onCreate with a null argument and handed to AdManager.loadBanner together
     * with the views.
     */
    private static com.google.android.gms.ads.AdListener googleAdListener;
    private static com.facebook.ads.AdListener facebookAdListener;
    /**
     * Passed to AdManager.loadBanner as they currently stand. No code in this class assigns them.
     */
    static BannerView bannerView;
    public static BannerView.IListener bannerListener;
    /**
     * Found in onCreate and stored statically, so the timer callback, which runs after onCreate
     * returns, can still reach the Facebook container.
     */
    private static LinearLayout adLayoutFacebook;
    private static LinearLayout adLayoutGoogle;

    /**
     * Builds a fresh banner view for the named network, then hands everything to
     * AdManager.loadBanner. Only "google" and "fb" build a view. Any other string builds nothing
     * but still calls loadBanner with the existing static views. adNetwork must not be null,
     * because equals is called on it.
     */
    public static void showAds(String adNetwork, LinearLayout adContainer, Activity activity) {
        // A new view is made on every call and replaces the previous one in the static field. Only
        // the newest view is destroyed later in onDestroy.
        if (adNetwork.equals("google")) {
            googleAdView = new AdView(activity);
            googleAdView.setAdSize(AdSize.BANNER);
        }
        // The Facebook banner uses the placement id from AdConfig and the 90-pixel-high banner
        // size.
        if (adNetwork.equals("fb")) {
            facebookAdView = new com.facebook.ads.AdView(activity, AdConfig.facebookBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_90);
        }
        // Both networks' views and listeners are passed whichever network was named. For example,
        // a "fb" call still passes googleAdView as last built, or null if none has been built yet.
        AdManager.loadBanner(AdConfig.interstitialAdUnitId, adNetwork, adContainer, googleAdView, googleAdListener, facebookAdView, facebookAdListener, bannerView, bannerListener);
    }

    /**
     * finish follows startActivity, so this screen leaves the back stack and pressing Back from
     * Main3Activity does not return here.
     */
    public void openMain3() {
        Intent intent = new Intent(this, Main3Activity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Maps the tapped button back to a kana index by comparing its label with every entry from 0
     * through letterCount inclusive. Every matching index calls openLesson, so duplicate labels in
     * KanaTable start more than one lesson.
     */
    @Override
    public void onClick(View view) {
        // The cast needs the view to be a Button. onCreate registers this listener only on
        // Buttons, so the cast holds for every tap it receives.
        selectedText = ((Button) view).getText().toString();
        selectedIndex = 0;
        // Index 0 is compared too, and the loop has no break, so it checks every index up to
        // letterCount even after a match. For example, with letterCount 46 each tap makes 47
        // comparisons.
        for (Integer i = 0; i <= AdConfig.letterCount; i++) {
            if (selectedText.equals(KanaTable.getHiragana(i))) {
                selectedIndex = i;
                // Each match plays its index at once. selectedIndex ends up holding the last index
                // that matched.
                openLesson(i);
            }
        }
        // selectedIndex starts each tap at 0, so only a tap on the last kana shows the message. For
        // example, with letterCount 10, tapping button 10 sets the index to 10 and shows it.
        if (selectedIndex == AdConfig.letterCount) {
            showMessage();
        }
        // This check runs separately from the loop. A tap whose label matched no kana can act only
        // here.
        if (selectedText.equals("KATAKANA")) {
            openMain3();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById below, or every lookup would return
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        {
            // The action bar is hidden only when the theme provides one, so themes without it are
            // still handled.
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
        // This instance becomes the current activity. The timer and both showAds calls below read
        // it from AdManager.AppState instead of using this directly.
        AdManager.AppState.currentActivity = this;
        loadStep = 0;
        // Creating the timer does not start it. Once started, onFinish runs after about 100 ms,
        // and the 50 ms ticks do nothing.
        AdManager.AppState.adTimer = new CountDownTimer(100, 50) {
            @Override
            public void onFinish() {
                // Reads adLayoutFacebook and currentActivity when the timer finishes, not when it
                // was built. It therefore uses whatever those static fields hold at that moment,
                // which may be another screen.
                showAds("fb", adLayoutFacebook, AdManager.AppState.currentActivity);
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        };
        // The listeners are stored before showAds runs, because showAds passes these static fields
        // straight to loadBanner.
        googleAdListener = AdManager.createGoogleAdListener(null);
        facebookAdListener = AdManager.createFacebookAdListener(null);
        // The two container ids must exist in activity_main2, or the setVisibility calls below
        // throw NullPointerException.
        adLayoutGoogle = findViewById(R.id.linearADS221);
        adLayoutFacebook = findViewById(R.id.linearADS222);
        // The Google container is forced visible first, so the flag alone decides whether it
        // shows. The Facebook container keeps the visibility set in the layout unless ads are off.
        adLayoutGoogle.setVisibility(View.VISIBLE);
        // The same flag gates both networks in two separate checks. When it is false, both
        // containers end up GONE and no banner view is built here.
        if (AdManager.AppState.adsEnabled) {
            showAds("google", adLayoutGoogle, AdManager.AppState.currentActivity);
        } else {
            adLayoutGoogle.setVisibility(View.GONE);
        }
        if (AdManager.AppState.adsEnabled) {
            showAds("fb", adLayoutFacebook, AdManager.AppState.currentActivity);
        } else {
            adLayoutFacebook.setVisibility(View.GONE);
        }
        // Each id must exist in activity_main2. findViewById returns null for a missing id, and
        // the setText calls below would then throw.
        button1 = findViewById(R.id.Buttton1);
        button2 = findViewById(R.id.Buttton2);
        button3 = findViewById(R.id.Buttton3);
        button4 = findViewById(R.id.Buttton4);
        button5 = findViewById(R.id.Buttton5);
        button6 = findViewById(R.id.Buttton6);
        button7 = findViewById(R.id.Buttton7);
        button8 = findViewById(R.id.Buttton8);
        button9 = findViewById(R.id.Buttton9);
        button10 = findViewById(R.id.Buttton10);
        button11 = findViewById(R.id.Buttton11);
        button12 = findViewById(R.id.Buttton12);
        button13 = findViewById(R.id.Buttton13);
        button14 = findViewById(R.id.Buttton14);
        button15 = findViewById(R.id.Buttton15);
        button16 = findViewById(R.id.Buttton16);
        button17 = findViewById(R.id.Buttton17);
        button18 = findViewById(R.id.Buttton18);
        button19 = findViewById(R.id.Buttton19);
        button20 = findViewById(R.id.Buttton20);
        button21 = findViewById(R.id.Buttton21);
        button22 = findViewById(R.id.Buttton22);
        button23 = findViewById(R.id.Buttton23);
        button24 = findViewById(R.id.Buttton24);
        button25 = findViewById(R.id.Buttton25);
        button26 = findViewById(R.id.Buttton26);
        button27 = findViewById(R.id.Buttton27);
        button28 = findViewById(R.id.Buttton28);
        button29 = findViewById(R.id.Buttton29);
        button30 = findViewById(R.id.Buttton30);
        button31 = findViewById(R.id.Buttton31);
        button32 = findViewById(R.id.Buttton32);
        button33 = findViewById(R.id.Buttton33);
        button34 = findViewById(R.id.Buttton34);
        button35 = findViewById(R.id.Buttton35);
        button36 = findViewById(R.id.Buttton36);
        button37 = findViewById(R.id.Buttton37);
        button38 = findViewById(R.id.Buttton38);
        button39 = findViewById(R.id.Buttton39);
        button40 = findViewById(R.id.Buttton40);
        button41 = findViewById(R.id.Buttton41);
        button42 = findViewById(R.id.Buttton42);
        button43 = findViewById(R.id.Buttton43);
        button44 = findViewById(R.id.Buttton44);
        button45 = findViewById(R.id.Buttton45);
        button46 = findViewById(R.id.Buttton46);
        button47 = findViewById(R.id.Buttton47);
        button48 = findViewById(R.id.Buttton48);
        button49 = findViewById(R.id.Buttton49);
        button50 = findViewById(R.id.Buttton50);
        button51 = findViewById(R.id.Buttton51);
        // Button N is labeled and clickable only when letterCount >= N. Above that, button N keeps
        // the label and visibility from the layout and has no click listener. Button 1 is never
        // set visible here, so its visibility comes from the layout.
        if (AdConfig.letterCount >= 1) {
            // Button 1 shows KanaTable index 1, so the entry at index 0 never appears on a button.
            // onClick still compares each tap against it.
            button1.setText(KanaTable.getHiragana(1));
            // The view is looked up again by id instead of using button1. Both refer to the same
            // view, so the listener lands on that button.
            findViewById(R.id.Buttton1).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 2) {
            button2.setVisibility(View.VISIBLE);
            button2.setText(KanaTable.getHiragana(2));
            findViewById(R.id.Buttton2).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 3) {
            button3.setVisibility(View.VISIBLE);
            button3.setText(KanaTable.getHiragana(3));
            findViewById(R.id.Buttton3).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 4) {
            button4.setVisibility(View.VISIBLE);
            button4.setText(KanaTable.getHiragana(4));
            findViewById(R.id.Buttton4).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 5) {
            button5.setVisibility(View.VISIBLE);
            button5.setText(KanaTable.getHiragana(5));
            findViewById(R.id.Buttton5).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 6) {
            button6.setVisibility(View.VISIBLE);
            button6.setText(KanaTable.getHiragana(6));
            findViewById(R.id.Buttton6).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 7) {
            button7.setVisibility(View.VISIBLE);
            button7.setText(KanaTable.getHiragana(7));
            findViewById(R.id.Buttton7).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 8) {
            button8.setVisibility(View.VISIBLE);
            button8.setText(KanaTable.getHiragana(8));
            findViewById(R.id.Buttton8).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 9) {
            button9.setVisibility(View.VISIBLE);
            button9.setText(KanaTable.getHiragana(9));
            findViewById(R.id.Buttton9).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 10) {
            button10.setVisibility(View.VISIBLE);
            button10.setText(KanaTable.getHiragana(10));
            findViewById(R.id.Buttton10).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 11) {
            button11.setVisibility(View.VISIBLE);
            button11.setText(KanaTable.getHiragana(11));
            findViewById(R.id.Buttton11).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 12) {
            button12.setVisibility(View.VISIBLE);
            button12.setText(KanaTable.getHiragana(12));
            findViewById(R.id.Buttton12).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 13) {
            button13.setVisibility(View.VISIBLE);
            button13.setText(KanaTable.getHiragana(13));
            findViewById(R.id.Buttton13).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 14) {
            button14.setVisibility(View.VISIBLE);
            button14.setText(KanaTable.getHiragana(14));
            findViewById(R.id.Buttton14).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 15) {
            button15.setVisibility(View.VISIBLE);
            button15.setText(KanaTable.getHiragana(15));
            findViewById(R.id.Buttton15).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 16) {
            button16.setVisibility(View.VISIBLE);
            button16.setText(KanaTable.getHiragana(16));
            findViewById(R.id.Buttton16).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 17) {
            button17.setVisibility(View.VISIBLE);
            button17.setText(KanaTable.getHiragana(17));
            findViewById(R.id.Buttton17).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 18) {
            button18.setVisibility(View.VISIBLE);
            button18.setText(KanaTable.getHiragana(18));
            findViewById(R.id.Buttton18).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 19) {
            button19.setVisibility(View.VISIBLE);
            button19.setText(KanaTable.getHiragana(19));
            findViewById(R.id.Buttton19).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 20) {
            button20.setVisibility(View.VISIBLE);
            button20.setText(KanaTable.getHiragana(20));
            findViewById(R.id.Buttton20).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 21) {
            button21.setVisibility(View.VISIBLE);
            button21.setText(KanaTable.getHiragana(21));
            findViewById(R.id.Buttton21).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 22) {
            button22.setVisibility(View.VISIBLE);
            button22.setText(KanaTable.getHiragana(22));
            findViewById(R.id.Buttton22).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 23) {
            button23.setVisibility(View.VISIBLE);
            button23.setText(KanaTable.getHiragana(23));
            findViewById(R.id.Buttton23).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 24) {
            button24.setVisibility(View.VISIBLE);
            button24.setText(KanaTable.getHiragana(24));
            findViewById(R.id.Buttton24).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 25) {
            button25.setVisibility(View.VISIBLE);
            button25.setText(KanaTable.getHiragana(25));
            findViewById(R.id.Buttton25).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 26) {
            button26.setVisibility(View.VISIBLE);
            button26.setText(KanaTable.getHiragana(26));
            findViewById(R.id.Buttton26).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 27) {
            button27.setVisibility(View.VISIBLE);
            button27.setText(KanaTable.getHiragana(27));
            findViewById(R.id.Buttton27).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 28) {
            button28.setVisibility(View.VISIBLE);
            button28.setText(KanaTable.getHiragana(28));
            findViewById(R.id.Buttton28).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 29) {
            button29.setVisibility(View.VISIBLE);
            button29.setText(KanaTable.getHiragana(29));
            findViewById(R.id.Buttton29).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 30) {
            button30.setVisibility(View.VISIBLE);
            button30.setText(KanaTable.getHiragana(30));
            findViewById(R.id.Buttton30).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 31) {
            button31.setVisibility(View.VISIBLE);
            button31.setText(KanaTable.getHiragana(31));
            findViewById(R.id.Buttton31).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 32) {
            button32.setVisibility(View.VISIBLE);
            button32.setText(KanaTable.getHiragana(32));
            findViewById(R.id.Buttton32).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 33) {
            button33.setVisibility(View.VISIBLE);
            button33.setText(KanaTable.getHiragana(33));
            findViewById(R.id.Buttton33).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 34) {
            button34.setVisibility(View.VISIBLE);
            button34.setText(KanaTable.getHiragana(34));
            findViewById(R.id.Buttton34).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 35) {
            button35.setVisibility(View.VISIBLE);
            button35.setText(KanaTable.getHiragana(35));
            findViewById(R.id.Buttton35).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 36) {
            button36.setVisibility(View.VISIBLE);
            button36.setText(KanaTable.getHiragana(36));
            findViewById(R.id.Buttton36).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 37) {
            button37.setVisibility(View.VISIBLE);
            button37.setText(KanaTable.getHiragana(37));
            findViewById(R.id.Buttton37).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 38) {
            button38.setVisibility(View.VISIBLE);
            button38.setText(KanaTable.getHiragana(38));
            findViewById(R.id.Buttton38).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 39) {
            button39.setVisibility(View.VISIBLE);
            button39.setText(KanaTable.getHiragana(39));
            findViewById(R.id.Buttton39).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 40) {
            button40.setVisibility(View.VISIBLE);
            button40.setText(KanaTable.getHiragana(40));
            findViewById(R.id.Buttton40).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 41) {
            button41.setVisibility(View.VISIBLE);
            button41.setText(KanaTable.getHiragana(41));
            findViewById(R.id.Buttton41).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 42) {
            button42.setVisibility(View.VISIBLE);
            button42.setText(KanaTable.getHiragana(42));
            findViewById(R.id.Buttton42).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 43) {
            button43.setVisibility(View.VISIBLE);
            button43.setText(KanaTable.getHiragana(43));
            findViewById(R.id.Buttton43).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 44) {
            button44.setVisibility(View.VISIBLE);
            button44.setText(KanaTable.getHiragana(44));
            findViewById(R.id.Buttton44).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 45) {
            button45.setVisibility(View.VISIBLE);
            button45.setText(KanaTable.getHiragana(45));
            findViewById(R.id.Buttton45).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 46) {
            button46.setVisibility(View.VISIBLE);
            button46.setText(KanaTable.getHiragana(46));
            findViewById(R.id.Buttton46).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 47) {
            button47.setVisibility(View.VISIBLE);
            button47.setText(KanaTable.getHiragana(47));
            findViewById(R.id.Buttton47).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 48) {
            button48.setVisibility(View.VISIBLE);
            button48.setText(KanaTable.getHiragana(48));
            findViewById(R.id.Buttton48).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 49) {
            button49.setVisibility(View.VISIBLE);
            button49.setText(KanaTable.getHiragana(49));
            findViewById(R.id.Buttton49).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 50) {
            button50.setVisibility(View.VISIBLE);
            button50.setText(KanaTable.getHiragana(50));
            findViewById(R.id.Buttton50).setOnClickListener(this);
        }
        // Button 51 is always shown and wired, whatever letterCount is. The click loop only
        // reaches index 51 when letterCount is at least 51. Otherwise this button's tap can only
        // act through the "KATAKANA" check.
        button51.setVisibility(View.VISIBLE);
        // The label comes from KanaTable index 51 whatever letterCount is. That label alone
        // decides whether a tap on this button opens Main3Activity.
        button51.setText(KanaTable.getHiragana(51));
        findViewById(R.id.Buttton51).setOnClickListener(this);
    }

    /**
     * The banner views are static and so outlive this activity. They are destroyed here, but the
     * fields still hold them until the next showAds call for each network replaces them.
     */
    @Override
    protected void onDestroy() {
        // The null checks cover a network whose banner was never built, for example when ads were
        // disabled on every visit so far.
        if (googleAdView != null) {
            googleAdView.destroy();
        }
        if (facebookAdView != null) {
            facebookAdView.destroy();
        }
        // super.onDestroy runs last, so both banners are torn down while the activity is still
        // alive.
        super.onDestroy();
    }

    /**
     * Receives a kana index found by onClick, from 0 up to letterCount.
     */
    public void openLesson(int index) {
        // Uses the shared application context from AdManager.AppState rather than this activity.
        // That field therefore has to be set before the first tap.
        MainActivity.playLevelAudio(AdManager.AppState.appContext, index);
    }

    /**
     * Builds the toast from the application context, so it does not depend on this activity still
     * being on screen.
     */
    public void showMessage() {
        // The text comes from the string resource message1, shown for the long duration.
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.message1), Toast.LENGTH_LONG).show();
    }

    /**
     * Overridden without calling super, so Back runs only the finish below.
     */
    @Override
    public void onBackPressed() {
        // Closes this screen and returns to whatever activity lies beneath it on the back stack.
        finish();
    }
}
