/*
 * Shows a grid of up to 51 letter buttons and two banner ad slots. Playing a letter's audio is
 * decided by comparing the tapped button's text against KanaTable.getKatakana. onCreate gives
 * button n the text KanaTable.getKatakana(n) for every n up to AdConfig.letterCount, and always
 * does so for button 51. It wires each of those buttons to onClick, which recovers the index by
 * text and hands it to MainActivity.playLevelAudio through openLesson. Ads go through the static
 * showAd, which builds a Google or Facebook banner view into static fields and passes it, with the
 * shared listeners, to AdManager.loadBanner. AppState.adsEnabled decides whether each slot is
 * filled or hidden, and onDestroy destroys whatever banner views the static fields hold.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.sydadex.AdManager.AppState;
import com.unity3d.services.banners.BannerView;

import alphabet.japanese.hiragana.katakana.R;
import com.google.android.gms.ads.AdView;

public class Main3Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Fields numberButton1 to numberButton51 map in order to the layout ids Buttton1 to Buttton51.
     * Field numberButtonN is given the letter at index N by onCreate.
     */
    Button numberButton1;
    Button numberButton2;
    Button numberButton3;
    Button numberButton4;
    Button numberButton5;
    Button numberButton6;
    Button numberButton7;
    Button numberButton8;
    Button numberButton9;
    Button numberButton10;
    Button numberButton11;
    Button numberButton12;
    Button numberButton13;
    Button numberButton14;
    Button numberButton15;
    Button numberButton16;
    Button numberButton17;
    Button numberButton18;
    Button numberButton19;
    Button numberButton20;
    Button numberButton21;
    Button numberButton22;
    Button numberButton23;
    Button numberButton24;
    Button numberButton25;
    Button numberButton26;
    Button numberButton27;
    Button numberButton28;
    Button numberButton29;
    Button numberButton30;
    Button numberButton31;
    Button numberButton32;
    Button numberButton33;
    Button numberButton34;
    Button numberButton35;
    Button numberButton36;
    Button numberButton37;
    Button numberButton38;
    Button numberButton39;
    Button numberButton40;
    Button numberButton41;
    Button numberButton42;
    Button numberButton43;
    Button numberButton44;
    Button numberButton45;
    Button numberButton46;
    Button numberButton47;
    Button numberButton48;
    Button numberButton49;
    Button numberButton50;
    Button numberButton51;

    /**
     * selectedIndex is set back to 0 at each tap, so it stays 0 when the tapped text matches no
     * letter.
     */
    int selectedIndex, tickCount;
    /**
     * Holds the text of the most recently tapped button. It is overwritten on every tap and read
     * only inside onClick.
     */
    String clickedText;
    /**
     * Passed to AdManager.loadBanner on every showAd call. Nothing in this class assigns it, so it
     * stays null unless other code sets it.
     */
    public static BannerView.IListener bannerListener;

    /**
     * The ad views and listeners are static, so every instance of this activity shares them. Each
     * showAd call for a provider replaces that provider's view.
     */
    private static AdView googleAdView;
    private static com.facebook.ads.AdView facebookAdView;
    private static com.google.android.gms.ads.AdListener googleAdListener;
    private static com.facebook.ads.AdListener facebookAdListener;
    /**
     * Both slots are looked up in onCreate. The first slot is also the target of the ad timer's
     * delayed Facebook banner.
     */
    private static LinearLayout firstAdLayout, secondAdLayout;
    /**
     * Never assigned in this class. It reaches AdManager.loadBanner as whatever value it already
     * holds.
     */
    static BannerView unityBannerView;


    /**
     * Builds a new view only for the named provider: "google" or "fb". Views for the other
     * provider are passed to AdManager as whatever the static fields already hold, which is null
     * before that provider was first shown. adNetwork must not be null. Any other string still
     * reaches loadBanner, but no new view is built.
     */
    public static void showAd(String adNetwork, LinearLayout adContainer, Activity activity) {
        if (adNetwork.equals("google")) {
            googleAdView = new AdView(activity);
            // A Google AdView needs its ad size set before it loads an ad, so the size is set
            // right after construction.
            googleAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        }
        if (adNetwork.equals("fb")) {
            // The Facebook view takes its placement id and its 90 dp banner height at
            // construction, so a new view is needed for every show.
            facebookAdView = new com.facebook.ads.AdView(activity, AdConfig.facebookBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_90);
        }
        // The first argument is always AdConfig.interstitialAdUnitId, whatever the provider. Both
        // providers' views and listeners are passed, and adNetwork tells AdManager which one
        // applies.
        AdManager.loadBanner(AdConfig.interstitialAdUnitId, adNetwork, adContainer, googleAdView,
                googleAdListener, facebookAdView, facebookAdListener, unityBannerView, bannerListener);
    }

    public void openMainMenu() {

        Intent myIntent = new Intent(this, MainActivity.class);
        // finish() follows startActivity so that this screen is removed. Pressing back from
        // MainActivity then does not return here.
        startActivity(myIntent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // The cast assumes the clicked view is a Button. That holds because onCreate attaches this
        // listener only to the letter buttons.
        clickedText = ((Button) v).getText().toString();
        selectedIndex = 0;
        // The loop covers 0 through letterCount inclusive and calls openLesson for every index
        // whose letter equals the text. If several indices match, each one plays and selectedIndex
        // ends on the last. For example, with letterCount 46, tapping the button showing
        // getKatakana(12) gives selectedIndex 12, and one call to openLesson(12) follows.
        for (Integer k = 0; k <= AdConfig.letterCount; k++) {
            if (clickedText.equals(KanaTable.getKatakana(k))) {
                selectedIndex = k;
                openLesson(selectedIndex);
            }
        }

        // Shows the message only when this tap selected the last letter.
        if (selectedIndex == AdConfig.letterCount) {
            showMessage();
        }

        // This check is independent of the letter match above. The text must equal "Main Page"
        // exactly, case included.
        if (clickedText.equals("Main Page")) {
            openMainMenu();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_main3);
        // getSupportActionBar can be null when the theme has no action bar, which is why the hide
        // call is guarded.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Set before the showAd calls below because they pass AppState.currentActivity as the
        // context for the new ad views.
        AppState.currentActivity = this;
        // Reset on every creation of this activity.
        tickCount = 0;
        // The timer runs 100 ms with 50 ms ticks, and onTick does nothing, so only onFinish has an
        // effect. Creating the timer does not start it; it is only stored in AppState.adTimer.
        AppState.adTimer = new CountDownTimer(100, 50) {
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
               // AppState.currentActivity is read when the timer finishes, not when the timer is
               // created. If another activity has replaced it by then, that activity becomes the
               // context. The banner replaces the static Facebook view and goes into this
               // activity's first slot.
               showAd("fb",firstAdLayout, AppState.currentActivity);
            }
        };
        // The listeners must be created before the showAd calls below, since showAd passes these
        // static fields as they stand. Without this, the first load in a new process would receive
        // null listeners.
        googleAdListener = AdManager.createGoogleAdListener(null);
        facebookAdListener = AdManager.createFacebookAdListener(null);

        firstAdLayout = findViewById(R.id.linearADS33);
        secondAdLayout = findViewById(R.id.linearADS34);
        // Both slots are made visible first and hidden only when ads are disabled. Their final
        // state therefore does not depend on the layout's default visibility.
        firstAdLayout.setVisibility(View.VISIBLE);
        secondAdLayout.setVisibility(View.VISIBLE);

        if (AppState.adsEnabled) {
            // The Google view is built here while facebookAdView still holds the previous Facebook
            // view, which is null on the first run. Both are handed to AdManager.
            showAd("google", firstAdLayout, AppState.currentActivity);
        }
        else {
            firstAdLayout.setVisibility(View.GONE);
        }
        if (AppState.adsEnabled) {
            // Fills the second slot with a fresh Facebook view. That replaces facebookAdView, so
            // onDestroy later destroys this view and not any earlier one.
            showAd("fb", secondAdLayout, AppState.currentActivity);
        }
        else {
            secondAdLayout.setVisibility(View.GONE);
        }

        // Each field is filled from its matching id. The buttons are set up further down, and any
        // button whose number is above letterCount is left as the layout defines it.
        numberButton1 = findViewById(R.id.Buttton1);
        numberButton2 = findViewById(R.id.Buttton2);
        numberButton3 = findViewById(R.id.Buttton3);
        numberButton4 = findViewById(R.id.Buttton4);
        numberButton5 = findViewById(R.id.Buttton5);
        numberButton6 = findViewById(R.id.Buttton6);
        numberButton7 = findViewById(R.id.Buttton7);
        numberButton8 = findViewById(R.id.Buttton8);
        numberButton9 = findViewById(R.id.Buttton9);
        numberButton10 = findViewById(R.id.Buttton10);
        numberButton11 = findViewById(R.id.Buttton11);
        numberButton12 = findViewById(R.id.Buttton12);
        numberButton13 = findViewById(R.id.Buttton13);
        numberButton14 = findViewById(R.id.Buttton14);
        numberButton15 = findViewById(R.id.Buttton15);
        numberButton16 = findViewById(R.id.Buttton16);
        numberButton17 = findViewById(R.id.Buttton17);
        numberButton18 = findViewById(R.id.Buttton18);
        numberButton19 = findViewById(R.id.Buttton19);
        numberButton20 = findViewById(R.id.Buttton20);
        numberButton21 = findViewById(R.id.Buttton21);
        numberButton22 = findViewById(R.id.Buttton22);
        numberButton23 = findViewById(R.id.Buttton23);
        numberButton24 = findViewById(R.id.Buttton24);
        numberButton25 = findViewById(R.id.Buttton25);
        numberButton26 = findViewById(R.id.Buttton26);
        numberButton27 = findViewById(R.id.Buttton27);
        numberButton28 = findViewById(R.id.Buttton28);
        numberButton29 = findViewById(R.id.Buttton29);
        numberButton30 = findViewById(R.id.Buttton30);
        numberButton31 = findViewById(R.id.Buttton31);
        numberButton32 = findViewById(R.id.Buttton32);
        numberButton33 = findViewById(R.id.Buttton33);
        numberButton34 = findViewById(R.id.Buttton34);
        numberButton35 = findViewById(R.id.Buttton35);
        numberButton36 = findViewById(R.id.Buttton36);
        numberButton37 = findViewById(R.id.Buttton37);
        numberButton38 = findViewById(R.id.Buttton38);
        numberButton39 = findViewById(R.id.Buttton39);
        numberButton40 = findViewById(R.id.Buttton40);
        numberButton41 = findViewById(R.id.Buttton41);
        numberButton42 = findViewById(R.id.Buttton42);
        numberButton43 = findViewById(R.id.Buttton43);
        numberButton44 = findViewById(R.id.Buttton44);
        numberButton45 = findViewById(R.id.Buttton45);
        numberButton46 = findViewById(R.id.Buttton46);
        numberButton47 = findViewById(R.id.Buttton47);
        numberButton48 = findViewById(R.id.Buttton48);
        numberButton49 = findViewById(R.id.Buttton49);
        numberButton50 = findViewById(R.id.Buttton50);
        numberButton51 = findViewById(R.id.Buttton51);

        // Button 1 gets text and a listener but no visibility call, so it keeps the layout's
        // visibility. Buttons 2 to 50 are made visible only when letterCount reaches their number.
        // With letterCount 20, buttons 21 to 50 get no text, no visibility change and no listener
        // from here, so taps on them do nothing.
        if (AdConfig.letterCount >= 1) {
            numberButton1.setText(KanaTable.getKatakana(1));
            // Looks the button up again by id, which returns the same view as numberButton1. The
            // listener is this activity, so every letter tap lands in onClick.
            findViewById(R.id.Buttton1).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 2) {
            numberButton2.setVisibility(View.VISIBLE);
            numberButton2.setText(KanaTable.getKatakana(2));
            findViewById(R.id.Buttton2).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 3) {
            numberButton3.setVisibility(View.VISIBLE);
            numberButton3.setText(KanaTable.getKatakana(3));
            findViewById(R.id.Buttton3).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 4) {
            numberButton4.setVisibility(View.VISIBLE);
            numberButton4.setText(KanaTable.getKatakana(4));
            findViewById(R.id.Buttton4).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 5) {
            numberButton5.setVisibility(View.VISIBLE);
            numberButton5.setText(KanaTable.getKatakana(5));
            findViewById(R.id.Buttton5).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 6) {
            numberButton6.setVisibility(View.VISIBLE);
            numberButton6.setText(KanaTable.getKatakana(6));
            findViewById(R.id.Buttton6).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 7) {
            numberButton7.setVisibility(View.VISIBLE);
            numberButton7.setText(KanaTable.getKatakana(7));
            findViewById(R.id.Buttton7).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 8) {
            numberButton8.setVisibility(View.VISIBLE);
            numberButton8.setText(KanaTable.getKatakana(8));
            findViewById(R.id.Buttton8).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 9) {
            numberButton9.setVisibility(View.VISIBLE);
            numberButton9.setText(KanaTable.getKatakana(9));
            findViewById(R.id.Buttton9).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 10) {
            numberButton10.setVisibility(View.VISIBLE);
            numberButton10.setText(KanaTable.getKatakana(10));
            findViewById(R.id.Buttton10).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 11) {
            numberButton11.setVisibility(View.VISIBLE);
            numberButton11.setText(KanaTable.getKatakana(11));
            findViewById(R.id.Buttton11).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 12) {
            numberButton12.setVisibility(View.VISIBLE);
            numberButton12.setText(KanaTable.getKatakana(12));
            findViewById(R.id.Buttton12).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 13) {
            numberButton13.setVisibility(View.VISIBLE);
            numberButton13.setText(KanaTable.getKatakana(13));
            findViewById(R.id.Buttton13).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 14) {
            numberButton14.setVisibility(View.VISIBLE);
            numberButton14.setText(KanaTable.getKatakana(14));
            findViewById(R.id.Buttton14).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 15) {
            numberButton15.setVisibility(View.VISIBLE);
            numberButton15.setText(KanaTable.getKatakana(15));
            findViewById(R.id.Buttton15).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 16) {
            numberButton16.setVisibility(View.VISIBLE);
            numberButton16.setText(KanaTable.getKatakana(16));
            findViewById(R.id.Buttton16).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 17) {
            numberButton17.setVisibility(View.VISIBLE);
            numberButton17.setText(KanaTable.getKatakana(17));
            findViewById(R.id.Buttton17).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 18) {
            numberButton18.setVisibility(View.VISIBLE);
            numberButton18.setText(KanaTable.getKatakana(18));
            findViewById(R.id.Buttton18).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 19) {
            numberButton19.setVisibility(View.VISIBLE);
            numberButton19.setText(KanaTable.getKatakana(19));
            findViewById(R.id.Buttton19).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 20) {
            numberButton20.setVisibility(View.VISIBLE);
            numberButton20.setText(KanaTable.getKatakana(20));
            findViewById(R.id.Buttton20).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 21) {
            numberButton21.setVisibility(View.VISIBLE);
            numberButton21.setText(KanaTable.getKatakana(21));
            findViewById(R.id.Buttton21).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 22) {
            numberButton22.setVisibility(View.VISIBLE);
            numberButton22.setText(KanaTable.getKatakana(22));
            findViewById(R.id.Buttton22).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 23) {
            numberButton23.setVisibility(View.VISIBLE);
            numberButton23.setText(KanaTable.getKatakana(23));
            findViewById(R.id.Buttton23).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 24) {
            numberButton24.setVisibility(View.VISIBLE);
            numberButton24.setText(KanaTable.getKatakana(24));
            findViewById(R.id.Buttton24).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 25) {
            numberButton25.setVisibility(View.VISIBLE);
            numberButton25.setText(KanaTable.getKatakana(25));
            findViewById(R.id.Buttton25).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 26) {
            numberButton26.setVisibility(View.VISIBLE);
            numberButton26.setText(KanaTable.getKatakana(26));
            findViewById(R.id.Buttton26).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 27) {
            numberButton27.setVisibility(View.VISIBLE);
            numberButton27.setText(KanaTable.getKatakana(27));
            findViewById(R.id.Buttton27).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 28) {
            numberButton28.setVisibility(View.VISIBLE);
            numberButton28.setText(KanaTable.getKatakana(28));
            findViewById(R.id.Buttton28).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 29) {
            numberButton29.setVisibility(View.VISIBLE);
            numberButton29.setText(KanaTable.getKatakana(29));
            findViewById(R.id.Buttton29).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 30) {
            numberButton30.setVisibility(View.VISIBLE);
            numberButton30.setText(KanaTable.getKatakana(30));
            findViewById(R.id.Buttton30).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 31) {
            numberButton31.setVisibility(View.VISIBLE);
            numberButton31.setText(KanaTable.getKatakana(31));
            findViewById(R.id.Buttton31).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 32) {
            numberButton32.setVisibility(View.VISIBLE);
            numberButton32.setText(KanaTable.getKatakana(32));
            findViewById(R.id.Buttton32).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 33) {
            numberButton33.setVisibility(View.VISIBLE);
            numberButton33.setText(KanaTable.getKatakana(33));
            findViewById(R.id.Buttton33).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 34) {
            numberButton34.setVisibility(View.VISIBLE);
            numberButton34.setText(KanaTable.getKatakana(34));
            findViewById(R.id.Buttton34).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 35) {
            numberButton35.setVisibility(View.VISIBLE);
            numberButton35.setText(KanaTable.getKatakana(35));
            findViewById(R.id.Buttton35).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 36) {
            numberButton36.setVisibility(View.VISIBLE);
            numberButton36.setText(KanaTable.getKatakana(36));
            findViewById(R.id.Buttton36).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 37) {
            numberButton37.setVisibility(View.VISIBLE);
            numberButton37.setText(KanaTable.getKatakana(37));
            findViewById(R.id.Buttton37).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 38) {
            numberButton38.setVisibility(View.VISIBLE);
            numberButton38.setText(KanaTable.getKatakana(38));
            findViewById(R.id.Buttton38).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 39) {
            numberButton39.setVisibility(View.VISIBLE);
            numberButton39.setText(KanaTable.getKatakana(39));
            findViewById(R.id.Buttton39).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 40) {
            numberButton40.setVisibility(View.VISIBLE);
            numberButton40.setText(KanaTable.getKatakana(40));
            findViewById(R.id.Buttton40).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 41) {
            numberButton41.setVisibility(View.VISIBLE);
            numberButton41.setText(KanaTable.getKatakana(41));
            findViewById(R.id.Buttton41).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 42) {
            numberButton42.setVisibility(View.VISIBLE);
            numberButton42.setText(KanaTable.getKatakana(42));
            findViewById(R.id.Buttton42).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 43) {
            numberButton43.setVisibility(View.VISIBLE);
            numberButton43.setText(KanaTable.getKatakana(43));
            findViewById(R.id.Buttton43).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 44) {
            numberButton44.setVisibility(View.VISIBLE);
            numberButton44.setText(KanaTable.getKatakana(44));
            findViewById(R.id.Buttton44).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 45) {
            numberButton45.setVisibility(View.VISIBLE);
            numberButton45.setText(KanaTable.getKatakana(45));
            findViewById(R.id.Buttton45).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 46) {
            numberButton46.setVisibility(View.VISIBLE);
            numberButton46.setText(KanaTable.getKatakana(46));
            findViewById(R.id.Buttton46).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 47) {
            numberButton47.setVisibility(View.VISIBLE);
            numberButton47.setText(KanaTable.getKatakana(47));
            findViewById(R.id.Buttton47).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 48) {
            numberButton48.setVisibility(View.VISIBLE);
            numberButton48.setText(KanaTable.getKatakana(48));
            findViewById(R.id.Buttton48).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 49) {
            numberButton49.setVisibility(View.VISIBLE);
            numberButton49.setText(KanaTable.getKatakana(49));
            findViewById(R.id.Buttton49).setOnClickListener(this);
        }
        if (AdConfig.letterCount >= 50) {
            numberButton50.setVisibility(View.VISIBLE);
            numberButton50.setText(KanaTable.getKatakana(50));
            findViewById(R.id.Buttton50).setOnClickListener(this);
        }
        // Button 51 is set up whatever letterCount is. A tap on it plays audio only when its text
        // also equals a letter at some index from 0 to letterCount, because onClick never looks
        // beyond letterCount.
        numberButton51.setVisibility(View.VISIBLE);
        numberButton51.setText(KanaTable.getKatakana(51));
        findViewById(R.id.Buttton51).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Both banner views are destroyed, before the superclass teardown. Because the fields are
        // static, these are whichever views were built last, possibly by another instance.
        if (googleAdView != null) {
            // Destroying the view releases its ad resources. The view stays referenced by the
            // static field after this call.
            googleAdView.destroy();
        }
        if (facebookAdView != null) {
            facebookAdView.destroy();
        }
        // The banner views are destroyed first, while this activity is still alive, and only then
        // does the superclass teardown run.
        super.onDestroy();
    }

    /**
     * i is the letter index found by text in onClick and is passed as is to
     * MainActivity.playLevelAudio with the stored application context.
     */
    public void openLesson(int i) {
        // The stored application context is used rather than this activity, so the call does not
        // depend on this screen staying alive.
        MainActivity.playLevelAudio(AppState.appContext, i);
    }

    public void showMessage() {
        // The toast uses the application context, so it can stay on screen after this activity
        // finishes. LENGTH_LONG keeps it up for the platform's long duration.
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.message1), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // Closes only this activity. The superclass handler is not called, so no back handling
        // from AppCompatActivity runs here.
        finish();

    }
}
