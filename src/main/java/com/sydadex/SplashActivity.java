/*
 * Shows a fullscreen portrait splash that seeds shared AppState, starts the ad SDKs and an
 * app-open ad request, and animates a loading counter. onCreate resets the counters and global
 * flags and binds the views. With ads enabled, a 7-second timer then drives updateLoadingText and
 * finally reveals a start button; without ads, a 2-second timer opens MainActivity itself. Pause,
 * stop, destroy and back all call clearAdState.
 */
package com.sydadex;

import alphabet.japanese.hiragana.katakana.R;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.sydadex.AdManager.AppState;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Registers itself as activity lifecycle callbacks on Android Q and later, and as a process
 * lifecycle observer, both only on the ads path of onCreate.
 */
public class SplashActivity extends androidx.appcompat.app.AppCompatActivity implements Application.ActivityLifecycleCallbacks, LifecycleObserver{

    /**
     * isAdReady treats any non-null value as a loaded ad, and clearAdState sets it back to null.
     */
    private AppOpenAd appOpenAd = null;
    private AdLoader adLoader;
    String progressLabel;
    TextView statusText, counterText, titleText, lessonText;
    /**
     * Boxed counters that are null until onCreate sets them to zero; tickCount is shared by
     * whichever loading timer runs.
     */
    Integer tickCount, loadStep;
    TextView versionText, emailText;
    private Button startButton;
    private ProgressBar progressBar;
    private AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback;
    private FullScreenContentCallback contentCallback;
    private Activity currentActivity;

    // Animates the loading label; phase 1 also advances the step counter.
    public void updateLoadingText(int phase) {
        // Reduces any tick number to a phase from 0 to 3, so the dots cycle every four ticks. Tick
        // 5 gives phase 1, one dot and a step increment; tick 7 gives phase 3 and three dots.
        phase %= 4;
        if (phase == 1) {
            // The 7-second, 250 ms timer gives at most 28 ticks, so phase 1 falls on ticks 1, 5,
            // ..., 25 and loadStep ends at 7, matching the "/ 7" label.
            loadStep++;
            // counterText, statusText and loadStep must be assigned in onCreate
            // before the first tick, or this throws.
            counterText.setText("( "+loadStep+" / 7 )");
        }
        if (phase == 0) statusText.setText("Loading files");
        if (phase == 1) statusText.setText("Loading files .");
        if (phase == 2) statusText.setText("Loading files . .");
        if (phase == 3) statusText.setText("Loading files . . .");
    }

    /**
     * Lets at most one app-open request start while its loading flag is set, and none while the
     * outer appOpenAd is non-null.
     */
    private class AdLoader {
        private long lastRequestTime = 0;
        private boolean loading = false, loaded = false;

        private void requestAppOpenAd(Context context) {
            // Fresh content and load callbacks are built from shared AppState before the guard, so
            // they are replaced even when no request is made.
            contentCallback = AdManager.createContentCallback(AppState.splashTimer, AppState.splashTimer);
            appOpenAdLoadCallback = AppUtils.createAppOpenAdLoadCallback(AppState.testAds, contentCallback, AppState.currentActivity);

            if (!loading && !isAdReady()) {
                loading = true;
                AdRequest adRequest = new AdRequest.Builder().build();
                if (AppState.testAds)
                    AppOpenAd.load(context, "ca-app-pub-3940256099942544/9257395921", adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, appOpenAdLoadCallback);
                else
                    AppOpenAd.load(context, AdConfig.appOpenAdUnitId, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, appOpenAdLoadCallback);
                // The loading flag stays set only when AppState.exitEnabled is true; otherwise it
                // is cleared as soon as AppOpenAd.load returns, and the next call is then guarded
                // by isAdReady alone.
                if(!AppState.exitEnabled) loading = false;
            }
        }
        private boolean isAdReady() { return appOpenAd != null; }
    }

    /**
     * This only acts when ads are enabled. It runs on pause, stop, destroy and back, so the
     * app-open ad and loader are dropped whenever the splash leaves the foreground.
     */
    protected void clearAdState() {
        if(AppState.adsEnabled) {
            AppState.splashLoading = false;
            appOpenAd = null;
            adLoader = null;
        }
    }

    public void openMainActivity() {
        Intent main = new Intent(this, MainActivity.class);
        startActivity(main);
        // Finishing after startActivity removes the splash from the back stack, so Back from
        // MainActivity does not return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        clearAdState();
        closeSplash();
        AnalyticsEvents.track(AnalyticsEvents.BACK_PRESSED);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android throws if a window
        // feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.hide();
        // Set before requestAppOpenAd runs, because that method passes AppState.currentActivity
        // into the load callback.
        AppState.currentActivity = this;

        versionText = findViewById(R.id.VersionApplication);
        lessonText = findViewById(R.id.LessonNumber);
        emailText = findViewById(R.id.textViewEmail);
        startButton = findViewById(R.id.btnSplash);
        progressBar = findViewById(R.id.progressBar2);
        RelativeLayout splashLayout = findViewById(R.id.RelativeLayoutSplashActivity);

        versionText.setText(getResources().getString(R.string.txt6)+" : ("+AppUtils.getVersionName(getApplicationContext())+")");
        lessonText.setText(getResources().getString(R.string.txt5)+" : ("+"1)");
        // The counters start here on each creation, before any timer can tick.
        tickCount = 0;
        loadStep = 0;
        AdConfig.letterCount = 50;

        // Both flags are forced true here, so the ad branches below are taken and requests use the
        // test unit id.
        AppState.adsEnabled = AppState.testAds = true;
        AppState.offlineMode = false;
        AppState.timeoutSeconds = 15;
        AppState.startLevel = 1;
        AnalyticsEvents.enabled = true;
        AnalyticsEvents.sessionLevel = 1;

        // Publishes the application context, intents for both main screens, the store name from
        // resources and a new MediaPlayer to static state.
        AppState.appContext = getApplicationContext();
        AppState.mainIntent = new Intent(this, MainActivity.class);
        AppState.main2Intent = new Intent(this, Main2Activity.class);
        AdConfig.storeName = getResources().getString(R.string.TheStore_);
        AppState.mediaPlayer = new MediaPlayer();

        // These views must be bound before the loading timer starts, because its ticks
        // write to them.
        counterText = findViewById(R.id.textViewSplash1);
        statusText = findViewById(R.id.textViewSplash2);
        titleText = findViewById(R.id.AppTitle);
        titleText.setText(getResources().getString(R.string.BigTitle));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if(AppState.adsEnabled) {
            // Activity.registerActivityLifecycleCallbacks exists only from API 29, so on older
            // devices onActivityStarted never fires.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                registerActivityLifecycleCallbacks(this);
            // MobileAds.initialize runs on a new background thread, so onCreate does not wait on
            // it.
            new Thread(this::initializeAds).start();
            //Add observer
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            adLoader = new AdLoader();
            AppState.splashLoading = true;
            adLoader.requestAppOpenAd(AppState.appContext);
            // A short 160 ms timer with empty callbacks, stored in AppState for the content
            // callback that later requestAppOpenAd calls build.
            AppState.splashTimer = new CountDownTimer(160, 80) {
                @Override
                public void onTick(long millisUntilFinished) { }
                @Override
                public void onFinish() { }
            };
            AudienceNetworkAds.initialize(this);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        }

        // On the ads path nothing opens MainActivity automatically, so this click, once the
        // timer's onFinish makes the button visible, is the way on.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { openMainActivity(); }
        });

        if(AppState.adsEnabled) {
            //CountDownTimer: 1st=timerTotal, 2nd=timerInter, if(finish) = end of timerTotal
            new CountDownTimer(7000, 250) {
                @Override public void onTick(long millisUntilFinished) {
                    // Pre-incrementing makes the first tick 1, so the first call lands on phase 1
                    // and shows "( 1 / 7 )" at once.
                    if(++tickCount < 33)
                        updateLoadingText(tickCount);
                }
                @Override public void onFinish() {
                    // Swaps the progress widgets for the start button, leaving the user on the
                    // splash until they tap it.
                    startButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    counterText.setVisibility(View.INVISIBLE);
                    statusText.setVisibility(View.INVISIBLE);
                    emailText.setVisibility(View.INVISIBLE);
                }
            }.start();
        }
        else {
            // Without ads, a 2-second timer ticking once a second shows at most "( 1 / 2 )" and "(
            // 2 / 2 )", then opens MainActivity without user input.
            new CountDownTimer(2000, 1000) {
                @Override public void onTick(long millisUntilFinished) {
                    if(++tickCount < 10) {
                        progressLabel = "( "+tickCount.toString()+" / 2 )";
                        counterText.setText(progressLabel);
                    }
                }
                @Override public void onFinish() { openMainActivity(); }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the process observer unconditionally, although onCreate adds it only when ads
        // are enabled.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        clearAdState();
        AnalyticsEvents.track(AnalyticsEvents.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        clearAdState();
        AnalyticsEvents.track(AnalyticsEvents.PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        AnalyticsEvents.track(AnalyticsEvents.RESUME);
        super.onResume();
    }

    @Override
    protected void onStart() {
        AnalyticsEvents.track(AnalyticsEvents.START);
        super.onStart();
    }

    @Override
    protected void onStop() {
        clearAdState();
        AnalyticsEvents.track(AnalyticsEvents.STOP);
        super.onStop();
    }

    private void initializeAds(){
        // Uses this activity as the context and a static completion listener with an empty body.
        MobileAds.initialize(this, SplashActivity::onAdsInitialized);
    }

    private static void onAdsInitialized(InitializationStatus status) { }

    public void closeSplash(){
        finish();
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    /**
     * The only lifecycle callback with a body; it records the started activity in the private
     * field, not in AppState.
     */
    @Override public void onActivityStarted(Activity activity) { currentActivity = activity; }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }

}
