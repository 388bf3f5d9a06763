/*
 * Splash screen that decides where the app starts. On each resume it walks a chain of in-app
 * update checks (pending install, then availability, then required update type), and every failure
 * or "no update" result falls through to init. init stores any create_event extras, then either
 * navigates straight away from cached categories when offline, or reads the initial-data node from
 * Firebase Realtime Database. setData writes categories, themes and event filters to local storage
 * when the server versions differ from the saved ones, saves those versions, and then calls
 * navigateToNextScreen. That method picks WhatsNew, tutorials, the language chooser or Home from
 * the saved app version, welcome and language flags, and login state.
 */
package com.app.timelesstoday.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseActivity;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.ActivitySplashBinding;
import com.app.timelesstoday.db.CategoryDao;
import com.app.timelesstoday.db.EventFilterDao;
import com.app.timelesstoday.db.ThemeDao;
import com.app.timelesstoday.models.respmodels.GetInitialDataRes;
import com.app.timelesstoday.models.respmodels.InitialDataRes;
import com.app.timelesstoday.utils.AppUpdateManager;
import com.app.timelesstoday.utils.AppUpdateWorker;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.LanguageManager;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.SoftRefValueEventListener;
import com.app.timelesstoday.utils.Util;
import com.app.timelesstoday.utils.Version;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.gson.Gson;

public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";
    /**
     * Set in onBackPressed and read once by navigateToNextScreen, which clears it and skips
     * navigation, so a callback that arrives after the user backs out does not open another
     * screen.
     */
    private boolean mIsBackButtonPressed = false;
    /**
     * Because this is final and true, the WhatsNew branches are the ones taken wherever it is
     * tested.
     */
    private final boolean mIsWhatsNewAvailable = true;
    private ActivitySplashBinding mbinder;
    /**
     * Filled from the launching intent in init only when its create_event extra is true (default 0
     * each), and passed on to HomeActivity in navigateToNextScreen.
     */
    private int productId;
    private int productTypeId,menuTypeId,groupedProductTypeId;
    /**
     * The database is given a SoftRefValueEventListener wrapper; this field keeps the inner
     * listener referenced from the activity as well.
     */
    private ValueEventListener initialDataListener;
    private long cacheExpiration = 1800; // 1/2 hour in seconds.
    private AppUpdateManager appUpdateManager;
    private String playStoreVersionName;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Lg.d(TAG, "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 1 reach the update manager; any other code is handled by
        // the superclass alone.
        if (requestCode == 1) {
            appUpdateManager.onUpdateResult(resultCode);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flag is set after the superclass call, so a Firebase or update callback that fires
        // later sees it and drops its navigation.
        mIsBackButtonPressed = true;
    }


    private void navigateToNextScreen() {

        if (mIsBackButtonPressed) {
            mIsBackButtonPressed = false;
            return;
        }

        final PrefMgr prefMgr = PrefMgr.get();

        Intent intent;
        // An empty stored app version takes this first branch. Here, or in the old-version branch,
        // if isLanguageFromSplash is false the user always goes to
        // ChoosePreferredLanguageActivity. Only the Home branch ignores that flag.
        if (TextUtils.isEmpty(prefMgr.checkAppVersion())) {
            // With welcome hidden, the WhatsNew flag is set true and WhatsNew opens. Otherwise the
            // flag is set false and tutorials open.
            if (prefMgr.getHideWelcome()) {
                prefMgr.isToWhatsNew(true);
                if (mIsWhatsNewAvailable) {
                    if (prefMgr.isLanguageFromSplash())
                    intent = WhatsNewActivity.getStartIntent(SplashActivity.this);
                   else
                        intent = new Intent(this, ChoosePreferredLanguageActivity.class);
                } else {
                    if (prefMgr.isLanguageFromSplash())
                    intent = new Intent(this, TutorialsActivity.class);
                   else
                        intent = new Intent(this, ChoosePreferredLanguageActivity.class);
                }
            } else {
                prefMgr.isToWhatsNew(false);
                if (prefMgr.isLanguageFromSplash())
                intent = new Intent(this, TutorialsActivity.class);
                else
                    intent = new Intent(this, ChoosePreferredLanguageActivity.class);
            }
        } else {
            Version prviousAppVersion = new Version(prefMgr.checkAppVersion());
            Version minimumVersion = new Version("1.9.12");
            // Only a result of exactly -1 against 1.9.12 counts as the older case and routes to
            // WhatsNew; results such as 0 or 1 go on to the login checks.
            if (prviousAppVersion.compareMinorVersionTo(minimumVersion) == -1) {
                prefMgr.isToWhatsNew(true);
                if (mIsWhatsNewAvailable) {
                    if (prefMgr.isLanguageFromSplash())
                        intent = WhatsNewActivity.getStartIntent(SplashActivity.this);
                    else
                        intent = new Intent(this, ChoosePreferredLanguageActivity.class);
                } else {
                    if (prefMgr.isLanguageFromSplash())
                        intent = new Intent(this, TutorialsActivity.class);
                    else
                        intent = new Intent(this, ChoosePreferredLanguageActivity.class);
                }
            } else {
                // Only a user who is both logged out and has not hidden the welcome goes to
                // tutorials; being logged in or having the welcome hidden is enough to reach Home.
                if (!prefMgr.isLoggedIn() && !prefMgr.getHideWelcome()) {
                    prefMgr.isToWhatsNew(false);
                    if (prefMgr.isLanguageFromSplash())
                        intent = new Intent(this, TutorialsActivity.class);
                    else
                        intent = new Intent(this, ChoosePreferredLanguageActivity.class);
                } else {
                    prefMgr.isToWhatsNew(false);
                    intent = new Intent(this, HomeActivity.class);
                    // Re-reads the splash's own intent so a create_event launch reaches Home
                    // together with the ids saved in init.
                    if (getIntent().getBooleanExtra("create_event", false)) {
                        intent.putExtra("create_event", true);
                        intent.putExtra("ProductId", productId);
                        intent.putExtra("ProductTypeId", productTypeId);
                        intent.putExtra("MenuTypeId", menuTypeId);
                        intent.putExtra("GroupedProductTypeId", groupedProductTypeId);
                    }
                }
            }
        }
        startActivity(intent);
        // Finishing the splash keeps it off the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initializeUi(ViewDataBinding dataBinding) {
        this.mbinder = (ActivitySplashBinding) dataBinding;
        // onResume and onActivityResult dereference appUpdateManager, so it has to be assigned
        // before they run.
        appUpdateManager = AppUpdateManager.getInstance(this);
    }


    private void init() {
        TTApplication.setThemeColorsEntity(this);
        Intent bundle = getIntent();
        // Extras are read on every init call, so a later resume of the same intent sets the same
        // values again.
        if (bundle.getBooleanExtra("create_event", false)) {
            productId = bundle.getIntExtra("ProductId", 0);
            productTypeId = bundle.getIntExtra("ProductTypeId", 0);
            menuTypeId = bundle.getIntExtra("MenuTypeId", 0);
            groupedProductTypeId = bundle.getIntExtra("GroupedProductTypeId", 0);
        }
        // Offline, a stored category JSON is treated as enough data to continue. With none stored,
        // the loader is hidden and a long-duration snackbar shows the network error; nothing
        // retries until the next resume.
        if (!Util.isNetworkAvailable(this)) {
            TTApplication.setThemeColorsEntity(this);
            String data = CategoryDao.getInstance(this).getCategoryJson();
            if (data != null && !TextUtils.isEmpty(data)) {
                navigateToNextScreen();
            } else {
                mbinder.loader.setVisibility(View.INVISIBLE);
                DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.network_error), 100000);
            }
            // Returning here keeps an offline start from trying the Firebase read below.
            return;
        }
        // The read is asynchronous, so the force-logout message below is shown while the data is
        // still loading; navigation happens later from setData.
        getInitialApiData();
        if (bundle.hasExtra("forcelogoutmessage")) {
            final String message = bundle.getStringExtra("forcelogoutmessage");
            DialogUtil.showSnackBar(findViewById(android.R.id.content),"" + message);
        }
    }


    private void checkVersionAndroid() {
        // First step of the update chain: an already downloaded update is installed. Otherwise the
        // next check runs, and any error goes straight to init.
        appUpdateManager.checkIfPendingUpdateAvailable(isAvailable -> {
            if (isAvailable) {
                appUpdateManager.completeUpdate();
            } else {
                checkIfUpdateAvailable();
            }

        }, e -> init());
    }

    private void checkIfUpdateAvailable() {
        // If no update is available, or the check fails, startup continues normally through init.
        appUpdateManager.checkIfUpdateAvailable(isAvailable -> {
            if (isAvailable) {
                checkIfUpdateRequired();
            } else {
                init();
            }
        }, e -> init());
    }

    private void checkIfUpdateRequired() {
        // The resulting update type picks the flow. Immediate, Flexible and None are handled; any
        // other value does nothing, leaving the splash where it is.
        appUpdateManager.checkIfUpdateRequired(Build.VERSION.SDK_INT, 76, updateType -> {
            switch (updateType) {

                case Immediate:
                    // If an immediate update was cancelled before and a description exists, the
                    // user sees it in a dialog first. If the update cannot be started at all,
                    // startup goes on.
                    if (appUpdateManager.isInAppUpdateCanceled() && appUpdateManager.hasAppUpdateDescription()) {
                        showInAppUpdateDescription();
                    } else if (!appUpdateManager.startImmediateUpdate(this)) {
                        init();
                    }
                    break;
                case Flexible:
                    // A flexible update the user cancelled before is not offered again. A
                    // downloaded one is installed. A newly started one enqueues a worker and does
                    // not call init here.
                    if (appUpdateManager.isInAppUpdateCanceled()) {
                        init();
                    } else if (appUpdateManager.hasDownloadedUpdate()) {
                        appUpdateManager.completeUpdate();
                    } else if (appUpdateManager.startFlexibleUpdate(this)) {
                        final OneTimeWorkRequest work = AppUpdateWorker.prepareWorkRequest();
                        // Unique work named "AppUpdateManager" with REPLACE means a queued worker
                        // of that name is replaced rather than duplicated.
                        WorkManager.getInstance(getApplicationContext()).enqueueUniqueWork("AppUpdateManager",
                                ExistingWorkPolicy.REPLACE, work);
                    } else {
                        init();
                    }
                    break;
                case None:
                    init();
                    break;
                default:
                    break;
            }

        }, e -> init());
    }

    private void showInAppUpdateDescription() {
        // An AtomicBoolean gives both lambdas a shared mutable flag. Once the button has started
        // the update, the cancel listener does not start a second one.
        AtomicBoolean isDialogConfirmed = new AtomicBoolean(false);
        final Dialog dialog = DialogUtil.showOkDialog(this, "", appUpdateManager.getAppUpdateDescription(), getString(R.string.btn_update), view -> {
            // update button pressed
            if (appUpdateManager.startImmediateUpdate(SplashActivity.this)) {
                isDialogConfirmed.set(true);
            } else {
                init();
            }
        });
        dialog.setOnCancelListener(dialogInterface -> {
            // update dialog cancelled
            if (!isDialogConfirmed.get() && !appUpdateManager.startImmediateUpdate(this)) {
                init();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        Lg.d(TAG, "onResume");
        PrefMgr.get().detailFragmentScreen(false);
        LanguageManager.changeAppLanguage(getResources());
        // The loader is hidden at the start of every resume; init makes no call that shows it
        // again.
        mbinder.loader.setVisibility(View.INVISIBLE);
        // check if there is a hanging app update
        if (Util.isNetworkAvailable(this) && !appUpdateManager.isInAppUpdateFailed()) {
            checkVersionAndroid();
        } else {
            Lg.d("Network error : ", getResources().getString(R.string.network_error));
            init();
        }
    }

    private void getInitialApiData() {
        // The network is checked again because this also runs when called from outside init. On
        // failure only a short snackbar appears and no read starts.
        if (Util.isNetworkAvailable(TTApplication.getInstance())) {
            callDataFromFCM();
        } else {
            Lg.d("Network error : ", getResources().getString(R.string.network_error));
            DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.network_error));
        }

    }

    public void callDataFromFCM() {
        // Reads the node "getintialdata" under the selected language's code. The listener is
        // removed after its first result, so later changes to that node do not rerun setData and
        // navigation.
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference(ApiConstants.LanguageId.getForValue(PrefMgr.get().getSelectedLanguageId()).getLanguageCode()).child("getintialdata");
        ValueEventListener dataListener = initialDataListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Lg.e(TAG, "Failed to read message", error.toException());
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "callInitialDataFromFCM", null, "", "", error.toException(), null, Thread.currentThread().getStackTrace()[2].getLineNumber());
                DialogUtil.showSnackBar(findViewById(android.R.id.content), getString(R.string.some_thing_wrong), 100000);
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    // getValue maps the snapshot onto InitialDataRes and gives null when the node
                    // does not exist, which the else branch reports.
                    InitialDataRes response = dataSnapshot.getValue(InitialDataRes.class);
                    if (response != null) {
                        setData(response);
                    } else {
                        String errorMessage = "Get initial data node is null. Full path: " + dataSnapshot.getRef().toString();
                        Lg.e(TAG, errorMessage);
                        NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "callInitialDataFromFCM", null, "", errorMessage, null, null, Thread.currentThread().getStackTrace()[2].getLineNumber());
                        DialogUtil.showSnackBar(findViewById(android.R.id.content), getString(R.string.some_thing_wrong), 100000);
                    }
                } catch (Exception exception) {
                    // Exceptions thrown inside setData are caught here too. For example, a version
                    // such as "6a" makes Integer.parseInt throw after the database writes have
                    // already run, so the data is stored but the version is not saved and no
                    // navigation happens.
                    DialogUtil.showSnackBar(findViewById(android.R.id.content), getString(R.string.some_thing_wrong) + "\n" + exception.getMessage(), 100000);
                    Lg.e(TAG, "callInitialDataFromFCM onDataChange error", exception);
                    NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "callInitialDataFromFCM", null, "", "", exception, null, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            }
        };
        databaseReference.addListenerForSingleValueEvent(new SoftRefValueEventListener(dataListener, databaseReference));
    }

    public void setData(InitialDataRes response) {
        // Only a successful response changes stored data or navigates. A failed one shows its
        // message and leaves the user on the splash.
        if (response.isIsSuccess()) {
            GetInitialDataRes getInitialDataRes = response.getResult();
            Lg.d("GetInitialFcmData", "" + getInitialDataRes.toString());
            String categoryVersion = getInitialDataRes.getCategoryVersion();
            PrefMgr prefMgr = PrefMgr.get();
            //insert categories into db
            if (categoryVersion != null && !categoryVersion.equalsIgnoreCase("" + prefMgr.getCategoryVersion())) {
                Gson jsonHelper = new Gson();
                // Categories are sorted before being serialised, so the stored JSON keeps the
                // comparator's order for readers of CategoryDao.
                Collections.sort(getInitialDataRes.getCategories(), GetInitialDataRes.CategoriesBeanComparator);
                String categoryJson = jsonHelper.toJson(getInitialDataRes.getCategories());
                CategoryDao instance = CategoryDao.getInstance(SplashActivity.this);
                instance.insertData(categoryJson);
            }
            //insert themes into db
            String themeVersion = getInitialDataRes.getThemeVersion();
            if (themeVersion != null && !themeVersion.equalsIgnoreCase("" + PrefMgr.get().getThemeVersion())) {
                ThemeDao themeDao = ThemeDao.getInstance(SplashActivity.this);
                themeDao.insertData(getInitialDataRes.getThemes());
                // Theme colours are reloaded after new themes are written, so screens opened next
                // use the updated theme.
                TTApplication.setThemeColorsEntity(this);
            }

            if (getInitialDataRes.getEventVersion() != null && !getInitialDataRes.getEventVersion().equalsIgnoreCase("" + PrefMgr.get().getEventVersion())) {
                Gson jsonHelper = new Gson();
                String eventFiltersJson = jsonHelper.toJson(getInitialDataRes.getEventFilters());
                EventFilterDao eventFilterDao = EventFilterDao.getInstance(this);
                eventFilterDao.insertData(eventFiltersJson);
            }

            // save category and theme version
            if (categoryVersion != null) {
                // Versions are saved only after all three writes. A parse failure leaves later
                // versions unsaved, so the matching data is written again on the next start.
                prefMgr.setCategoryVersion(Integer.parseInt(categoryVersion));
            }

            if (themeVersion != null) {
                prefMgr.setThemeVersion(Integer.parseInt(themeVersion));
            }
            if (getInitialDataRes.getEventVersion() != null) {
                prefMgr.setEventVersion(Integer.parseInt(getInitialDataRes.getEventVersion()));
            }
            prefMgr.saveSubscriptionId(1);
            if (!TextUtils.isEmpty(getInitialDataRes.getTokenValue())) {
                // A token that differs from the saved one makes clearAll run before notifications
                // are saved and navigation starts. An empty token skips that comparison, and both
                // branches then do the same two steps.
                if (!getInitialDataRes.getTokenValue().equalsIgnoreCase(PrefMgr.get().getToken())) {
                    PrefMgr.get().clearAll();
                }
                PrefMgr.get().saveNotificationData(true);
                navigateToNextScreen();
            } else {
                PrefMgr.get().saveNotificationData(true);
                navigateToNextScreen();
            }
        } else {
            DialogUtil.showSnackBar(findViewById(android.R.id.content), "" + response.getMessage(), 10000);
            // The report uses the file name and line number taken from the current thread's stack
            // trace at index 2.
            NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "callInitialDataFromFCM", null, "", response.getMessage(), null, null, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }
}
