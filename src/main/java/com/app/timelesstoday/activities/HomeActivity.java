/*
 * Hosts the main screen: a bottom bar of tabs, a left drawer holding a menu fragment, and one main
 * container into which category, search, product detail, store, gifting and login fragments are
 * pushed. initializeUi loads the cached categories, wires the bottom bar and then routes the
 * launch intent: a create_event extra or a ShareDetails link fetches a product and opens its
 * detail, and other extras open one screen, show a dialog, open unseen gifts or, failing all of
 * these, watch for a downloaded app update. Fragments call back through the login and toolbar
 * controller methods to push the next login step or reshape the shared toolbar by an integer type.
 * currentTabId and isDrawerOpenFromMore let the more tab open the drawer and reselect the earlier
 * tab when an EventBus drawer event reports it closed. Back presses close the drawer, go to the
 * current fragment, pop the back stack, or need a second press within 2000 ms to leave.
 */
package com.app.timelesstoday.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.app.timelesstoday.R;
import com.app.timelesstoday.analytics.AnalyticsManager;
import com.app.timelesstoday.api.ApiConstants.CategoryTypes;
import com.app.timelesstoday.api.ApiConstants.SubscriptionPeriod;
import com.app.timelesstoday.api.ApiConstants.SubscriptionType;
import com.app.timelesstoday.api.ApiConstants.ThemeName;
import com.app.timelesstoday.base.BackPressHandler;
import com.app.timelesstoday.base.BaseNavigationActivity;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.ActivityHomeBinding;
import com.app.timelesstoday.db.CategoryDao;
import com.app.timelesstoday.db.DetailDao;
import com.app.timelesstoday.db.EventProductDetailDao;
import com.app.timelesstoday.db.GiftsDao;
import com.app.timelesstoday.db.LatestDao;
import com.app.timelesstoday.fragments.DetailFragment;
import com.app.timelesstoday.fragments.GiftRedeemFragment;
import com.app.timelesstoday.fragments.GiftingFragment;
import com.app.timelesstoday.fragments.GiftingInfoFragment;
import com.app.timelesstoday.fragments.HomeFragment;
import com.app.timelesstoday.fragments.LoginFragment;
import com.app.timelesstoday.fragments.LoginPhoneFragment;
import com.app.timelesstoday.fragments.LoginPhonePasswordFragment;
import com.app.timelesstoday.fragments.LoginProfileDetailsFragment;
import com.app.timelesstoday.fragments.MenuFragment;
import com.app.timelesstoday.fragments.ProfileDetailFragment;
import com.app.timelesstoday.fragments.SearchFragment;
import com.app.timelesstoday.fragments.SmsVerificationFragment;
import com.app.timelesstoday.fragments.StoreFragment;
import com.app.timelesstoday.fragments.SubscriptionsFragment;
import com.app.timelesstoday.fragments.WelcomeFragment;
import com.app.timelesstoday.interfaces.ToolbarController;
import com.app.timelesstoday.models.PhoneNumber;
import com.app.timelesstoday.models.events.LeftDrawerToggleEvent;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.respmodels.GetInitialDataRes.CategoriesBean;
import com.app.timelesstoday.models.respmodels.GetSubscriptionListResp;
import com.app.timelesstoday.models.respmodels.GiftResp;
import com.app.timelesstoday.models.respmodels.LoginResp;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.models.respmodels.SmsVerificationResp.CustomerLoginResponse;
import com.app.timelesstoday.models.respmodels.ThemeResponse.ThemeColors;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUpdateManager;
import com.app.timelesstoday.utils.AppUpdateWorker;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.CollectionUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.LoginHelper;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.core.util.Pair;

/**
 * Implements the login-method, login and toolbar controller interfaces so child fragments can move
 * the login flow forward and set the toolbar through this activity.
 */
public class HomeActivity extends BaseNavigationActivity implements LoginMethodController, LoginController, ToolbarController {
    // Constants
    /** String extra used to specify title for an introductory dialog to be shown when HomeActivity is started */
    private static final String ARG_DIALOG_TITLE = "arg_dialog_title";
    /** String extra used to specify message for an introductory dialog to be shown when HomeActivity is started */
    private static final String ARG_DIALOG_MESSAGE = "arg_dialog_message";

    /**
     * Drawer menu fragment; onEvent reads its binding to swap the logo, and openHomeScreen
     * replaces it with a fresh instance.
     */
    private MenuFragment menufragment;
    /**
     * Binding of activity_home, assigned in initializeUi; every method that touches views reads
     * it, so none of them may run before that assignment.
     */
    public ActivityHomeBinding mBinder;

    /**
     * Id of the last tab whose content was loaded; onEvent reselects it when a drawer opened from
     * the more tab closes, and loadMenu sets it to 100.
     */
    private int currentTabId = 0;
    /**
     * True from the moment the more tab opens the drawer until onEvent sees the drawer closed;
     * while true, loadTab updates state but pushes no content.
     */
    private boolean isDrawerOpenFromMore = false;
    /**
     * Set by the first back press at the root and cleared by a delayed task 2000 ms later; a
     * second press in that window leaves the activity.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * View id of the main container taken from the binding; it is the target of each pushFragment
     * call in this class.
     */
    private int mainContainerId;

    /**
     * Categories parsed from the cached JSON; left null when parsing throws, and searched by
     * loadCategory for each category tab.
     */
    public List<CategoriesBean> category;

    /**
     * Plain intent with no extras, so initializeUi falls through to the unseen-gift or app-update
     * check.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    /**
     * Both extras must be present for the dialog, and it is shown only when no subscription_type,
     * gifting_type, profile_details or gift_id extra is present, since those come earlier in
     * initializeUi's chain.
     */
    public static Intent getStartDialogIntent(Context context, String dialogTitle, String dialogMessage) {
        Intent intent = getStartIntent(context);
        intent.putExtra(ARG_DIALOG_TITLE, dialogTitle);
        intent.putExtra(ARG_DIALOG_MESSAGE, dialogMessage);
        return intent;
    }

    /**
     * Re-reads the theme colors from the application and repaints the toolbar views, the bottom
     * bar text colors and background, and the status bar; onLoggedIn calls it so colors set during
     * login show at once.
     */
    private void applyTheme() {
        ThemeColors themeEntity = TTApplication.getInstance().getThemeColorsEntity().getColors();
        mBinder.toolBar.llListToolBar.updateTheme(this, getString(R.string.MenuHeaderBackgroundColor));
        mBinder.toolBar.textView.updateTheme(this, getString(R.string.MenuHeaderTextColor));
        mBinder.toolBar.txtvwMenu.updateTheme(this, getString(R.string.MenuHeaderTextColor));
        mBinder.toolBar.txtvwTitle.updateTheme(this, getString(R.string.MenuHeaderTextColor));
        mBinder.toolBar.toolbarTxtvwAction4.updateTheme(this, getString(R.string.MenuHeaderTextColor));
        mBinder.toolBar.toolbarTxtvwAction3.updateTheme(this, getString(R.string.MenuHeaderTextColor));
        mBinder.toolBar.toolbarTxtvwAction2.updateTheme(this, getString(R.string.MenuHeaderTextColor));
        mBinder.toolBar.toolbarTxtvwAction1.updateTheme(this, getString(R.string.MenuHeaderTextColor));


        // Builds one color list that gives the bottom bar items the selected color when checked
        // and the unselected color otherwise.
        ColorStateList bottomColor = Util.createSelectedPropertyColorStateList(themeEntity.getSelectedIconAndTextColorInMenu(), themeEntity.getUnselectedIconAndTextColorInMenu());
        mBinder.bottomBar.setItemTextColor(bottomColor);
        setCustomLayout();

        // Window.setStatusBarColor exists only from API 21 (Lollipop), so older devices keep their
        // status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(themeEntity.getStatusBarColor());
        }
    }

    /**
     * Override of the base activity hook; the incoming binding belongs to the layout from
     * getLayoutId and is cast to ActivityHomeBinding below.
     */
    @Override
    public void initializeUi(ViewDataBinding mBinder) {
        // Keeps the display on for as long as this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Category JSON comes from the local category DAO; a parse failure is only printed,
        // leaving category null.
        String catgJson = CategoryDao.getInstance(this).getCategoryJson();
        try {
            category = AppUtils.toList(catgJson, CategoriesBean[].class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must be stored before any mBinder access below, and mainContainerId read right after,
        // because loadTab needs both once the bottom bar is selected.
        this.mBinder = (ActivityHomeBinding) mBinder;
        mainContainerId = this.mBinder.content.mainContainer.getId();




        ThemeColors themeEntity = TTApplication.getInstance().getThemeColorsEntity().getColors();
        ColorStateList bottomColor = Util.createSelectedPropertyColorStateList(themeEntity.getSelectedIconAndTextColorInMenu(), themeEntity.getUnselectedIconAndTextColorInMenu());
        this.mBinder.bottomBar.setItemTextColor(bottomColor);
        this.mBinder.bottomBar.setItemIconTintList(bottomColor);

        // Selection and reselection both go through loadTab, so tapping the current tab again pops
        // the top entry and reloads that tab.
        this.mBinder.bottomBar.setOnNavigationItemSelectedListener(menuItem -> {
            loadTab(menuItem.getItemId());
            return true;
        });
        this.mBinder.bottomBar.setOnNavigationItemReselectedListener(menuItem -> loadTab(menuItem.getItemId()));
        // setSelectedItemId fires the selection listener, so this loads the Latest tab as the
        // first content.
        this.mBinder.bottomBar.setSelectedItemId(R.id.tab_latest);
        setUpToolBar("");
        setupNavigation(R.id.layout_drawer, 0);
        menufragment = MenuFragment.newInstance();
        // Places the menu fragment in the drawer's menu container, separate from the main content
        // container.
        setFragment(menufragment, R.id.menu_container, false);
        setCustomLayout();

        // check if force logout message is there
        checkForForceLogoutMessage();
        // create_event comes with a ProductId extra, defaulting to 0 when absent, whose details
        // are fetched and shown.
        Intent intent = getIntent();
        if(intent.getBooleanExtra("create_event",false)){
            int productId= intent.getIntExtra("ProductId",0);
            getProductDetail(productId);
        }

        // Deep link handling: only a last path segment equal to ShareDetails, ignoring case, with
        // a numeric parentId query is acted on; for ShareDetails?parentId=42 getProductDetail(42)
        // runs, while parentId=abc is printed and ignored.
        Uri data = intent.getData();
        if (data != null) {
            String path = intent.getData().getLastPathSegment();
            if (path.equalsIgnoreCase("ShareDetails")) {
                String parentId = data.getQueryParameter("parentId");
                if (!TextUtils.isEmpty(parentId)) {
                    try {
                        int productId =Integer.parseInt(parentId);
                        getProductDetail(productId);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Report subscription if needed
        if (Util.isNetworkAvailable(this) && PrefMgr.get().isLoggedIn())
            reportSubscriptionToAnalytics();

        // Else-if chain, so only the first matching extra is acted on, in this order; the
        // app-update check runs only when no extra, dialog or unseen gift applies.
        if (intent.hasExtra("subscription_type")) {
            String subscriptionType = intent.getStringExtra("subscription_type");
            openSubscriptionsScreen(subscriptionType);
        }
        else if (intent.hasExtra("gifting_type"))
            openGiftingScreen();
        else if (intent.hasExtra("profile_details"))
            openProfileDetailsScreen();
        else if (intent.hasExtra("gift_id")) {
            // The gift id defaults to -1 when the extra holds no long.
            long giftId = intent.getLongExtra("gift_id", -1);
            openGiftRedeemScreen(giftId);
        }
        else if (intent.hasExtra(ARG_DIALOG_TITLE) && intent.hasExtra(ARG_DIALOG_MESSAGE)) {
            String title = intent.getStringExtra(ARG_DIALOG_TITLE);
            String message = intent.getStringExtra(ARG_DIALOG_MESSAGE);
            // OK button with an empty click handler; the dialog only informs.
            DialogUtil.showOkDialog(this, title, message, getString(R.string.btn_ok), view -> {});
        }
        else if (PrefMgr.get().isLoggedIn() && hasUnseenGifts())
            openGiftRedeemScreen();
        else
            checkForExistingAppUpdates();
    }

    /**
     * True only when gifts are stored and at least one is not seen by the user; for gifts [seen,
     * unseen] all() is false, so the result is true.
     */
    private boolean hasUnseenGifts() {
        GiftsDao giftsDao = GiftsDao.getInstance();
        if (!giftsDao.hasGifts())
            return false;
        else {
            List<GiftResp> gifts = giftsDao.getGifts();
            return !CollectionUtils.all(gifts, GiftResp::isSeenByUser);
        }
    }

    /**
     * Observes the update-download LiveData for this activity's lifecycle; on the first true value
     * the observer removes itself so the snackbar shows once, then unique work named
     * AppUpdateManager is enqueued with REPLACE, so a pending worker of that name is replaced
     * instead of doubled.
     */
    private void checkForExistingAppUpdates() {
        AppUpdateManager appUpdateManager = AppUpdateManager.getInstance(this);
        LiveData<Boolean> appUpdateDownload = appUpdateManager.getAppUpdateDownload();

        appUpdateDownload.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value) {
                    appUpdateDownload.removeObserver(this);
                    popupSnackbarForCompleteUpdate(appUpdateManager);

                    OneTimeWorkRequest workRequest = AppUpdateWorker.prepareWorkRequest();
                    WorkManager.getInstance(getApplicationContext()).enqueueUniqueWork(
                            "AppUpdateManager", ExistingWorkPolicy.REPLACE, workRequest);
                }
            }
        });
    }

    /**
     * Fetches the user's subscriptions, finds the one marked selected and sends a subscription
     * analytics event with its type and, when known, its period; failures and unmatched data send
     * nothing.
     */
    private void reportSubscriptionToAnalytics() {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", "" + PrefMgr.get().getUserId());
        Call<ApiResp<List<GetSubscriptionListResp.ResultBean>>> call = mApis.getSubscription(map);
        AnalyticsManager analytics = AnalyticsManager.getInstance(this);

        AppUtils.enqueueCall(call, new Callback<ApiResp<List<GetSubscriptionListResp.ResultBean>>>() {
            @Override
            public void onResponse(Call<ApiResp<List<GetSubscriptionListResp.ResultBean>>> call, Response<ApiResp<List<GetSubscriptionListResp.ResultBean>>> response) {
                ApiResp<List<GetSubscriptionListResp.ResultBean>> result = response.body();
                // A missing body or a response that is not successful ends the report with no
                // event.
                if (result == null || !result.isIsSuccess()) return;

                // Uses the item flagged as selected; with none flagged nothing is sent.
                GetSubscriptionListResp.ResultBean item = CollectionUtils.find(result.getResponse(), GetSubscriptionListResp.ResultBean::isIsSelected);
                if (item == null) return;

                // Get subscription type
                String subscriptionType = getSubscriptionType(item);
                if (subscriptionType == null) return;

                // Get period type
                String periodValue = getSubscriptionPeriod(item);

                // Report subscription
                if (periodValue == null)
                    analytics.sendEvent("subscription", "subscription_type", subscriptionType);
                else
                    analytics.sendEvent("subscription",
                            Pair.create("subscription_type", subscriptionType),
                            Pair.create("subscription_period", periodValue));
            }

            @Override
            public void onFailure(Call<ApiResp<List<GetSubscriptionListResp.ResultBean>>> call, Throwable t) {
                //no-op
            }

            // Matches the plan id against each SubscriptionType's value; Free maps to
            // subscription_basic, Classic and Premier to their own names, and an id with no
            // matching type yields null, which stops the report.
            private String getSubscriptionType(GetSubscriptionListResp.ResultBean item) {
                SubscriptionType type = CollectionUtils.find(Arrays.asList(SubscriptionType.values()), e -> e.getValue() == item.getId());
                if (type == null) return null;

                switch (type) {
                    case Free:
                        return "subscription_basic";

                    case Classic:
                        return "subscription_classic";

                    case Premier:
                        return "subscription_premier";

                    default:
                        return null;
                }
            }

            // Finds the selected price entry and matches its id against SubscriptionPeriod; a
            // selected entry whose id equals Yearly's value gives subscription_yearly, while no
            // selection or no match gives null, and the event is then sent with the type only.
            private String getSubscriptionPeriod(GetSubscriptionListResp.ResultBean item) {
                List<GetSubscriptionListResp.ResultBean.PriceListBean> list = item.getPriceList();
                GetSubscriptionListResp.ResultBean.PriceListBean selectedBean = CollectionUtils.find(list, GetSubscriptionListResp.ResultBean.PriceListBean::isIsSelected);
                if (selectedBean == null) return null;

                SubscriptionPeriod period = CollectionUtils.find(Arrays.asList(SubscriptionPeriod.values()), e -> e.getValue() == selectedBean.getId());
                if (period == null) return null;

                switch (period) {
                    case Monthly:
                        return "subscription_monthly";

                    case Yearly:
                        return "subscription_yearly";

                    default:
                        return null;
                }
            }
        });

    }

    /**
     * A forcelogoutmessage extra is shown as a snackbar on the content root; concatenating with ""
     * hands the snackbar a String.
     */
    private void checkForForceLogoutMessage() {
        Intent intent = getIntent();
        if (intent.hasExtra("forcelogoutmessage")) {
            String message = intent.getStringExtra("forcelogoutmessage");
            DialogUtil.showSnackBar(findViewById(android.R.id.content), "" + message);
        }
    }

    /**
     * The more tab only opens the drawer and marks isDrawerOpenFromMore, leaving the back stack
     * and currentTabId alone; any other tab pops one entry, records its id, and unless the drawer
     * came from more, pushes its content and sets the toolbar to the list type with its title.
     */
    private void loadTab(int itemId) {
        if (itemId == R.id.tab_more) {
            mDrawerLayout.openDrawer(GravityCompat.START);
            isDrawerOpenFromMore = true;
            return;
        }
        // Pops the top back-stack entry synchronously, so it is gone before the new tab content is
        // pushed.
        getSupportFragmentManager().popBackStackImmediate();

        currentTabId = itemId;

        switch (itemId) {
            case R.id.tab_event:
            // Skipped while the drawer was opened from the more tab; onEvent clears the flag
            // before reselecting, so the content loads then.
            if (!isDrawerOpenFromMore) {
                loadCategory(CategoryTypes.Events,"");
                updateToolbar(getString(R.string.menu), getString(R.string.event), AppConstants.ToolbarType.List.getValue());
            }
            break;

            case R.id.tab_latest:
                if (!isDrawerOpenFromMore) {
                    loadCategory(CategoryTypes.Latest,"");
                    updateToolbar(getString(R.string.menu), getString(R.string.latest), AppConstants.ToolbarType.List.getValue());
                }
                break;

            case R.id.tab_search:
            if (!isDrawerOpenFromMore) {
                SearchFragment sfrag = SearchFragment.newInstance();
                pushFragment(mainContainerId, sfrag);
                updateToolbar(getString(R.string.menu), getString(R.string.search), AppConstants.ToolbarType.List.getValue());
            }
            break;

            case R.id.tab_topic:
            if (!isDrawerOpenFromMore) {
                loadCategory(CategoryTypes.Topics, "");
                updateToolbar(getString(R.string.menu), getString(R.string.topic), AppConstants.ToolbarType.List.getValue());
            }
            break;
        }
    }

    /**
     * Picks the cached category whose menu type id equals the given type's value and pushes a
     * HomeFragment built from it and the title; the first parameter is used for every category
     * tab, not only Latest.
     */
    private void loadCategory(CategoryTypes latest, final String title) {
        CategoriesBean latestCategory = CollectionUtils.find(category,
                categoriesBean -> categoriesBean.getMenuTypeId() == latest.getValue());
        HomeFragment fragment = HomeFragment.newInstance(latestCategory,title);
        pushFragment(mainContainerId, fragment);
    }

    /**
     * Bottom bar background comes from the theme's color string; Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse.
     */
    private void setCustomLayout() {
        int selectedMenuBackrgoundColor = Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getSelectedMenuBackrgoundColor());
        mBinder.bottomBar.setBackgroundColor(selectedMenuBackrgoundColor);
    }

    /**
     * Short toast with a custom layout, centered horizontally 64 dp above the bottom; at density
     * 3.0 the offset is round(3.0 * 64) = 192 px.
     */
    private void showToastMessage() {
        LayoutInflater li = getLayoutInflater();
        View layout = li.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout));

        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);

        float density = getApplicationContext().getResources().getDisplayMetrics().density;
        int dp = Math.round(density * 64);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, dp);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Indefinite snackbar whose restart action calls completeUpdate; a behavior allowing any swipe
     * direction lets the user dismiss it, and the action text uses the theme button color.
     */
    private void popupSnackbarForCompleteUpdate(final AppUpdateManager manager) {
        Snackbar snackbar = Snackbar.make(mBinder.content.getRoot(), R.string.in_app_update_downloaded, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.in_app_update_restart, view -> {
            manager.completeUpdate();
        });

        BaseTransientBottomBar.Behavior behavior = new BaseTransientBottomBar.Behavior();
        behavior.setSwipeDirection(BaseTransientBottomBar.Behavior.SWIPE_DIRECTION_ANY);
        snackbar.setBehavior(behavior);

        ThemeColors themeColors = TTApplication.getInstance().getThemeColorsEntity().getColors();
        snackbar.setActionTextColor(themeColors.getBtnText());
        snackbar.show();
    }

    /**
     * loadMenu pops the top fragment, selects the more tab and sets the toolbar; store then
     * subscriptions are pushed so going back from subscriptions shows the store.
     */
    public void openSubscriptionsScreen(String subscriptionType) {
        loadMenu(getString(R.string.subscriptions));
        // Selecting the more tab in loadMenu opens the drawer through loadTab, so it is closed
        // here before the screens are pushed.
        mDrawerLayout.closeDrawer(Gravity.LEFT);

        pushFragment(mainContainerId, StoreFragment.newInstance(), true);
        pushFragment(mainContainerId, SubscriptionsFragment.newInstance(subscriptionType), true);
    }

    /**
     * Closes the drawer and pushes the profile details screen onto the main container.
     */
    @Override
    public void openProfileDetailsScreen() {
        mDrawerLayout.closeDrawer(Gravity.LEFT);
        pushFragment(mainContainerId, ProfileDetailFragment.newInstance(), true);
    }

    /**
     * Clears the back stack, swaps in a new drawer menu fragment, and reselects Latest, which
     * reloads that tab through the listener.
     */
    @Override
    public void openHomeScreen() {
        clearFragmentBackStack();
        menufragment = MenuFragment.newInstance();
        setFragment(menufragment, R.id.menu_container, false);
        mBinder.bottomBar.setSelectedItemId(R.id.tab_latest);
    }

    /**
     * Pushes store, gifting info and gifting in that order, so back presses walk from gifting to
     * info to store.
     */
    private void openGiftingScreen() {
        mDrawerLayout.closeDrawer(Gravity.LEFT);
        pushFragment(mainContainerId, StoreFragment.newInstance(), true);
        pushFragment(mainContainerId, GiftingInfoFragment.newInstance(), true);
        pushFragment(mainContainerId, GiftingFragment.newInstance(), true);
    }

    /**
     * Opens the gift redemption screen without a specific gift, used at launch when unseen gifts
     * exist.
     */
    private void openGiftRedeemScreen() {
        mDrawerLayout.closeDrawer(Gravity.LEFT);
        pushFragment(mainContainerId, GiftRedeemFragment.newInstance(), true);
    }

    /**
     * Opens gift redemption for one gift id taken from the gift_id extra.
     */
    private void openGiftRedeemScreen(long giftId) {
        mDrawerLayout.closeDrawer(Gravity.LEFT);
        pushFragment(mainContainerId, GiftRedeemFragment.newInstance(giftId), true);
    }

    /**
     * Without a network only a snackbar is shown; otherwise product details for the id and current
     * user are requested, and on success the returned products replace mProdcutLists and a
     * DetailFragment opens at the requested product's index, with the detail-screen preference
     * choosing the third pushFragment argument.
     */
    private void getProductDetail(int productId) {
        if (!Util.isNetworkAvailable(this)) {
            DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + productId);
        map.put("UserId", "" + PrefMgr.get().getUserId());

        Lg.d("getProductDetail", "v2/productdetails");
        AppUtils.enqueueCall(mApis.getProductDetail(map), new Callback<ApiResp<ProdcutList2>>() {
            @Override
            public void onFailure(Call<ApiResp<ProdcutList2>> call, Throwable t) {
                Lg.e("getProductDetail", t.getMessage());
                // Failures are logged and reported as a non-fatal error with the call's request,
                // the throwable, and a file name and line number read from the current thread's
                // stack trace.
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "getProductDetail",
                        call.request(), "", "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

            @Override
            public void onResponse(Call<ApiResp<ProdcutList2>> call, Response<ApiResp<ProdcutList2>> response) {
                if (response.body().isIsSuccess()) {

                    // The list field is emptied before filling, so the detail fragment gets only
                    // this response's products.
                    mProdcutLists.clear();
                    mProdcutLists.addAll(response.body().getResponse().getProducts());
                    int position = CollectionUtils.indexOf(mProdcutLists, p -> p.getId() == productId);
                    // Falls back to the first product when the id is missing: for product ids [7,
                    // 42, 9] a request for 42 gives 1, and a request for 5 gives -1, then 0.
                    position = position == -1 ? 0 : position;
                    DetailFragment fragment = DetailFragment.newInstance(mProdcutLists, position);

                    if (PrefMgr.get().isDetailFragmentScreen()) {
                        pushFragment(mainContainerId, fragment, false);
                    } else {
                        pushFragment(mainContainerId, fragment, true);
                    }

                } else {
                    DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.some_thing_wrong));
                }
            }
        });
    }

    /**
     * Product list handed to DetailFragment; reused across getProductDetail calls.
     */
    private ArrayList<ProdcutList2.ProductsBean> mProdcutLists = new ArrayList<>();

    /**
     * First step of the double-press exit: sets the flag, shows the toast, and posts a task on the
     * current thread's looper that clears the flag after 2000 ms.
     */
    private void exitFromApp() {

        this.doubleBackToExitPressedOnce = true;
        showToastMessage();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Clears the back stack before pushing the welcome screen so it becomes the only entry.
     */
    @Override
    public void onShowWelcomeScreen() {
        clearFragmentBackStack();
        pushFragment(mainContainerId, WelcomeFragment.newInstance());
    }

    /**
     * Each login step is pushed onto the main container over the current screen.
     */
    @Override
    public void onLoginWithPhoneSelected() {
        pushFragment(mainContainerId, LoginPhoneFragment.newInstance(), true);
    }

    @Override
    public void onLoginWithEmailSelected() {
        pushFragment(mainContainerId, LoginFragment.newInstance(), true);
    }

    @Override
    public void onSmsVerificationSend(PhoneNumber phoneNumber, boolean isSignUp) {
        pushFragment(mainContainerId, SmsVerificationFragment.newInstance(phoneNumber, isSignUp), true);
    }

    @Override
    public void onPhonePasswordNeeded(PhoneNumber phoneNumber) {
        pushFragment(mainContainerId, LoginPhonePasswordFragment.newInstance(phoneNumber), true);
    }

    @Override
    public void onProfileDetailsNeeded(PhoneNumber phoneNumber, boolean isSignUp) {
        clearFragmentBackStack();
        pushFragment(mainContainerId, LoginProfileDetailsFragment.newInstance(phoneNumber, isSignUp));
    }

    @Override
    public void onLoggedIn(CustomerLoginResponse customerLoginResponse) {
        LoginHelper.getInstance().handleLogin(this, customerLoginResponse);
        applyTheme();
    }

    /**
     * Persists a login: user fields, token and id, language, notification setting, login status,
     * theme, subscription and gifts, after clearing three DAOs' cached history, then subscribes to
     * two messaging topics and repaints; a null response changes nothing.
     */
    private void handleLogin(PrefMgr mPrefManager, CustomerLoginResponse customerLoginResponse) {
        if (customerLoginResponse == null) return;
        mPrefManager.saveUserName(customerLoginResponse.getName());
        mPrefManager.saveUserEmail(customerLoginResponse.getEmail());
        mPrefManager.setIsSocial(false);

        LatestDao.getInstance(TTApplication.getInstance()).clearAllHistory();
        DetailDao.getInstance(TTApplication.getInstance()).clearDetailHistory();
        EventProductDetailDao.getInstance(TTApplication.getInstance()).clearDetailHistory();

        mPrefManager.saveToken(customerLoginResponse.getTokenValue());
        mPrefManager.saveUserId(customerLoginResponse.getUserId());

        mPrefManager.setSelectedLanguageId(customerLoginResponse.getLanguageId());
        mPrefManager.setSelectedAppLanguage(customerLoginResponse.getLanguage().getUniqueSeoCode());
        mPrefManager.saveNotificationData(customerLoginResponse.isNotificationOn());

        // Login status is saved only after the token and user id, so anything that reads it can
        // already find them.
        mPrefManager.saveLoginStatus(true);

        // The new theme id and theme color entity are set before applyTheme below, which reads the
        // colors from the application.
        mPrefManager.setThemeChanged(true);
        mPrefManager.setSelectedTheme(customerLoginResponse.getThemeId());
        saveSubscriptionData(mPrefManager, customerLoginResponse.getSubscription());

        // save gift data for the Store and Redeem Gifts screens
        GiftsDao.getInstance().setGifts(customerLoginResponse.getGifts());

        // subscribe to push notifications
        TTApplication.setThemeColorsEntity(this);
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        firebaseMessaging.subscribeToTopic("ProductCreatedNotifications");
        firebaseMessaging.subscribeToTopic("GeneralNotifications");

        applyTheme();
    }

    private void saveSubscriptionData(PrefMgr mPrefManager, LoginResp.SubscriptionBean subscription) {
        // The subscription id is stored both as the type id and as the subscription id.
        mPrefManager.setUserSubscriptionTypeId(subscription.getId());
        mPrefManager.saveSubscriptionId(subscription.getId());
        mPrefManager.saveRenewOn(subscription.getRenewalDate());
        mPrefManager.saveSubscriptionName(subscription.getName());
        mPrefManager.saveSubscriptionPrice(subscription.getPrice());
        List<LoginResp.SubscriptionBean.PriceListBean> priceList = subscription.getPriceList();
        // Price label from the selected entry of the first two, the second winning: [A selected, B
        // not] gives A's label, [A not, B selected] gives B's, and neither selected gives an empty
        // string.
        if (priceList.size() > 0) {
            // label of the selected price, the second entry taking precedence
            String priceLabel = priceList.get(0).isIsSelected() ? priceList.get(0).getPriceLabel() : "";
            mPrefManager.saveSubscriptionPriceLabel(priceList.get(1).isIsSelected() ? priceList.get(1).getPriceLabel() : priceLabel);
        }
    }

    /**
     * Registers with EventBus only if not yet registered, because onStart runs on each return to
     * the foreground and EventBus throws on a second registration of the same subscriber.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                if (EventBus.getDefault() != null) {
                    EventBus.getDefault().register(this);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unregisters only at destroy, so drawer events still arrive while the activity is stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread. When a drawer opened from the more tab closes, the flag is cleared
     * before reselecting currentTabId so loadTab loads the content; the logo is then chosen by
     * theme, dark for LIGHT or SUMMER and light for others, and an opened drawer hides the
     * keyboard. Exceptions, such as a menu binding not yet ready, are only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeftDrawerToggleEvent leftDrawerToggleEvent) {
        try {
            if (leftDrawerToggleEvent.isDrawerClosed() && isDrawerOpenFromMore) {
                isDrawerOpenFromMore = false;
                mBinder.bottomBar.setSelectedItemId(currentTabId);
            }

            ThemeName themeName = ThemeName.getThemeNameForId(PrefMgr.get().getSelectedTheme());
            if (themeName == ThemeName.LIGHT || themeName == ThemeName.SUMMER) {
                menufragment.mBinding.imgvwLogo.setImageResource(R.drawable.dark);
            } else {
                menufragment.mBinding.imgvwLogo.setImageResource(R.drawable.light);
            }

            if (leftDrawerToggleEvent.isDrawerOpened())
                Util.hideKeyboard(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Phones are forced to portrait on each back press. Then, in order: an open drawer closes; a
     * BackPressHandler fragment that consumes the press returns early; a non-empty back stack
     * pops; at the root a second press within the window leaves, otherwise the exit toast shows.
     */
    @Override
    public void onBackPressed() {

        if (!Util.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Fragment currentFragment = getFragment(mainContainerId);
            if (currentFragment instanceof BackPressHandler && ((BackPressHandler) currentFragment).onBackPressed())
                return;

            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                super.onBackPressed();
            } else {
                if (doubleBackToExitPressedOnce) {
                    super.onBackPressed();
                    return;
                } else
                    exitFromApp();
            }
        }
        // Reached after every path except the early returns, so the bottom bar is shown again
        // after a pop, drawer close or first exit press.
        mBinder.bottomBar.setVisibility(View.VISIBLE);
    }

    /**
     * Pops the last fragment if the back stack is not empty, selects the more tab (which opens the
     * drawer through loadTab), sets a list toolbar with the given title, and sets currentTabId to
     * 100.
     */
    public void loadMenu(String title) {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            popLastFragment();
        }

        mBinder.bottomBar.setSelectedItemId(R.id.tab_more);

        updateToolbar(getString(R.string.menu), title, AppConstants.ToolbarType.List.getValue());
        currentTabId = 100;
    }

    /**
     * Enum overload that forwards the type's integer value.
     */
    @Override
    public void updateToolbar(String menu, CharSequence title, AppConstants.ToolbarType toolbarType) {
        updateToolbar(menu, title, toolbarType.getValue());
    }

    /**
     * Sets title and menu text, then lays the toolbar out for the given type; a type matching no
     * case changes only the two texts. Every case replaces the menu click listener, so the last
     * call decides what a menu tap does.
     */
    public void updateToolbar(String menu, CharSequence title, int type) {
        mBinder.toolBar.txtvwTitle.setText(title);
        mBinder.toolBar.txtvwMenu.setText(menu);

        switch (type) {
            case 5:
            case 6:
            case 7:
            case 9:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                // For these types the menu text wraps its content, the title shows, all action
                // views hide, and a menu tap acts as back.
                mBinder.toolBar.txtvwMenu.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mBinder.toolBar.txtvwTitle.setVisibility(View.VISIBLE);
                mBinder.toolBar.toolbarTxtvwAction1.setVisibility(View.GONE);
                mBinder.toolBar.toolbarTxtvwAction2.setVisibility(View.GONE);
                mBinder.toolBar.toolbarTxtvwAction3.setVisibility(View.GONE);
                mBinder.toolBar.lnrActionButtons.setVisibility(View.GONE);
                mBinder.toolBar.lnrMenu.setOnClickListener((v) -> {
                    onBackPressed();
                });

                break;


            case 8:
                // Like the group above but the title is hidden and the action views other than
                // their container keep their visibility.
                mBinder.toolBar.txtvwMenu.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mBinder.toolBar.lnrActionButtons.setVisibility(View.GONE);
                mBinder.toolBar.txtvwTitle.setVisibility(View.GONE);
                mBinder.toolBar.lnrMenu.setOnClickListener((v) -> {
                    onBackPressed();
                });
                break;

            case 16:
                // Same as the first group except the menu text gets a fixed width from dp50.
                mBinder.toolBar.txtvwMenu.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp50), ViewGroup.LayoutParams.WRAP_CONTENT));
                mBinder.toolBar.txtvwTitle.setVisibility(View.VISIBLE);
                mBinder.toolBar.toolbarTxtvwAction1.setVisibility(View.GONE);
                mBinder.toolBar.toolbarTxtvwAction2.setVisibility(View.GONE);
                mBinder.toolBar.toolbarTxtvwAction3.setVisibility(View.GONE);
                mBinder.toolBar.lnrActionButtons.setVisibility(View.GONE);
                mBinder.toolBar.lnrMenu.setOnClickListener((v) -> {
                    onBackPressed();
                });
                break;

            case 2:
                // Shows the action container with the first two actions; the third gets its text
                // but stays hidden.
                mBinder.toolBar.txtvwMenu.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                        .LayoutParams.WRAP_CONTENT));
                mBinder.toolBar.lnrActionButtons.setVisibility(View.VISIBLE);
                mBinder.toolBar.txtvwTitle.setVisibility(View.GONE);
                mBinder.toolBar.toolbarTxtvwAction1.setVisibility(View.VISIBLE);
                mBinder.toolBar.toolbarTxtvwAction2.setVisibility(View.VISIBLE);
                mBinder.toolBar.toolbarTxtvwAction3.setVisibility(View.GONE);
                mBinder.toolBar.toolbarTxtvwAction1.setText(getString(R.string.icon_more_new));
                mBinder.toolBar.toolbarTxtvwAction2.setText(getString(R.string.menu_favorite));
                mBinder.toolBar.toolbarTxtvwAction3.setText(getString(R.string.put_comment));
                mBinder.toolBar.lnrMenu.setOnClickListener((v) -> {
                    onBackPressed();
                });
                break;

            case 3:
                mBinder.toolBar.txtvwMenu.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The title gets a run of leading spaces only when the menu text is non-empty, the
                // display is at most 1080 px wide and the title has more than 20 characters; at
                // 1080 px a 25-character title is padded, a 20-character one is not.
                boolean isMobileView = false;
                if (!TextUtils.isEmpty(menu)) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    // Reads the display metrics to get the screen width in pixels.
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    if (displayMetrics.widthPixels <= 1080) {
                        if (!TextUtils.isEmpty(title) && title.length() > 20) {
                            isMobileView = true;
                        }
                    }
                }
                if (isMobileView) {
                    mBinder.toolBar.txtvwTitle.setText("                    " + title);
                } else {
                    mBinder.toolBar.txtvwTitle.setText(title);
                }
                mBinder.toolBar.txtvwTitle.setVisibility(View.VISIBLE);
                mBinder.toolBar.toolbarTxtvwAction1.setVisibility(View.GONE);
                mBinder.toolBar.toolbarTxtvwAction2.setVisibility(View.GONE);
                mBinder.toolBar.toolbarTxtvwAction3.setVisibility(View.GONE);
                mBinder.toolBar.lnrActionButtons.setVisibility(View.GONE);
                mBinder.toolBar.lnrMenu.setOnClickListener((v) -> {
                    onBackPressed();
                });
                break;

            case 1:
            case 10:
                // For these types the menu text has a fixed width and a tap toggles the drawer
                // instead of going back.
                mBinder.toolBar.txtvwMenu.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp50), ViewGroup.LayoutParams.WRAP_CONTENT));
                mBinder.toolBar.txtvwTitle.setVisibility(View.VISIBLE);
                mBinder.toolBar.toolbarTxtvwAction1.setVisibility(View.GONE);
                mBinder.toolBar.toolbarTxtvwAction2.setVisibility(View.GONE);
                mBinder.toolBar.toolbarTxtvwAction3.setVisibility(View.GONE);
                mBinder.toolBar.lnrActionButtons.setVisibility(View.GONE);

                mBinder.toolBar.lnrMenu.setOnClickListener((v) -> {

                    if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                        mDrawerLayout.closeDrawer(GravityCompat.START);
                    } else {
                        mDrawerLayout.openDrawer(GravityCompat.START);

                    }

                });

                break;
        }
    }

    /**
     * Handles intents delivered while the activity is already running: create_event fetches its
     * product, and a VIEW link containing ShareDetails and parentId takes the digits right after
     * parentId and one more character, so ShareDetails?parentId=123&x=1 fetches product 123.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            if (intent.getBooleanExtra("create_event",false)){
                int productId= intent.getIntExtra("ProductId",0);
                getProductDetail(productId);
            }
            String appLinkAction = intent.getAction();
            String appLinkData = intent.getDataString();
            if (appLinkData != null && Intent.ACTION_VIEW.equals(appLinkAction) && appLinkData.contains("ShareDetails")&&appLinkData.contains("parentId")) {
                Pattern p = Pattern.compile("(?<=parentId.)\\d+"); // match parentId=xxx
                Matcher m = p.matcher(appLinkData);
                if(m.find()){
                    getProductDetail(Integer.parseInt(m.group()));
                }
            }
        }
    }

    /**
     * Only OK results for these two request codes are forwarded, and only to a fragment tagged
     * LoginFragment if one is found; other results are ignored here after the base class handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // social login results are handed on to the LoginFragment
        if (requestCode == 64206 || requestCode == 2000) {
            if (resultCode == Activity.RESULT_OK) {
                LoginFragment loginFragment = (LoginFragment) getSupportFragmentManager().findFragmentByTag("LoginFragment");
                if (loginFragment != null)
                    loginFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Layout whose binding initializeUi casts to ActivityHomeBinding.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }
}
