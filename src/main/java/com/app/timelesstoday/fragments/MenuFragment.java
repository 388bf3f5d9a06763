/*
 * Builds the home screen's navigation drawer from three lists and sends each tap to HomeActivity's
 * main container, its bottom bar or the login screen. The three lists are a top fixed menu, the
 * server categories held by HomeActivity, and a bottom fixed menu. initializeUi stores the binding
 * and host activity, then fills the three lists in order. Each adapter calls back with the tapped
 * row's index, and the lambdas branch on it. The Peak entry can chain a workbook lookup, or
 * workbook creation then a segment update, saving results in PrefMgr before opening the chapter
 * list. Logout wipes local stores and preferences except the language choice, then restarts
 * HomeActivity.
 */
package com.app.timelesstoday.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.LoginActivity;
import com.app.timelesstoday.adapters.DynamicDrawerMenuAdapter;
import com.app.timelesstoday.adapters.FixedDrawerMenuItemAdapter;
import com.app.timelesstoday.adapters.TopFixedDrawerMenuAdapter;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.api.PeakApi;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.DrawerLayoutBinding;
import com.app.timelesstoday.db.DetailDao;
import com.app.timelesstoday.db.EventProductDetailDao;
import com.app.timelesstoday.db.GiftsDao;
import com.app.timelesstoday.db.LatestDao;
import com.app.timelesstoday.models.events.GenerateTempTokenRes;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.reqmodels.CreateWorkBookReq;
import com.app.timelesstoday.models.reqmodels.TokenReq;
import com.app.timelesstoday.models.reqmodels.UpdateWorkBookSegmentReq;
import com.app.timelesstoday.models.respmodels.CreateWorkbookResp;
import com.app.timelesstoday.models.respmodels.GetInitialDataRes;
import com.app.timelesstoday.models.respmodels.GetWorkbookForUserIDResp;
import com.app.timelesstoday.models.respmodels.UpdateWorkBookSegmentResp;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.CollectionUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Drawer fragment that only works inside a HomeActivity, because initializeUi casts its host to
 * that type and every menu action goes through the host's binding and fragment manager.
 */
public class MenuFragment extends BaseFragment implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Assigned in initializeUi from the binding BaseFragment supplies. It is null before that, so
     * the setup methods that set adapters on its recycler views must run after the assignment.
     */
    public DrawerLayoutBinding mBinding;
    /**
     * Categories shown in the dynamic menu. Adapter positions index straight into this list, so
     * the adapter callback reads the tapped row from here. initializeUi clears it before
     * refilling, so a repeated initialisation does not show each category twice.
     */
    private ArrayList<GetInitialDataRes.CategoriesBean> mCategoriesEntities = new ArrayList<>();
    private HomeActivity homeActivity;
    /**
     * Menu type IDs dropped from the dynamic list before display. The constructor adds only the
     * Search type, and the top fixed menu's first entry already selects the search tab.
     */
    private final Set<Integer> ingoredDynamicMenuTypes = new HashSet<>();


    /**
     * Fills the ignored-type set once per instance, so it is ready before initializeUi builds the
     * dynamic menu.
     */
    public MenuFragment() {
        ingoredDynamicMenuTypes.add(ApiConstants.CategoryTypes.Search.getValue());
    }


    /**
     * Builds the device registration request: Android device type plus the current Firebase
     * instance token. After logout it is sent to get a new temporary token, and on logout failure
     * its text goes into the error report.
     */
    @NonNull
    private TokenReq getTokenReqFor() {
        TokenReq req = new TokenReq();
        req.setDeviceType(ApiConstants.DeviceType.Android.getValue());
        req.setDeviceToken(FirebaseInstanceId.getInstance().getToken());
        return req;
    }

    /**
     * Bottom fixed menu. The adapter receives the icon and name typed arrays, and its callback
     * index matches the position in menu_icon_name. That is why most branches look up their title
     * with getStringArray(R.array.menu_icon_name)[i].
     */
    private void setupBottomFixedMenu() {
        FixedDrawerMenuItemAdapter adapter = new FixedDrawerMenuItemAdapter(
                homeActivity,
                getResources().obtainTypedArray(R.array.menu_icon),
                getResources().obtainTypedArray(R.array.menu_icon_name),
                (i) -> {
                    // Index to entry: 0 sign in or out, 1 playlists, 2 downloads, 3 favourites, 4
                    // profile, 5 settings, 6 links.
                    switch (i) {
                        // When the user is logged in, the sign entry opens the logout
                        // confirmation. Otherwise it clears the back stack and opens the login
                        // method screen.
                        case 0:
                            if (!Util.isNetworkAvailable(getActivity())) {
                                DialogUtil.showSnackBar(homeActivity.mBinder.content.mainContainer, getActivity().getResources().getString(R.string.network_error));
                                // This break leaves the switch before closeDrawer, so when offline
                                // the drawer stays open with only the snackbar shown.
                                break;
                            } else {
                                if (PrefMgr.get().isLoggedIn()) {
                                    SearchFragment.showSearchData = false;
                                    if (!Util.isNetworkAvailable(getActivity())) {
                                        DialogUtil.showSnackBar(homeActivity.mBinder.content.mainContainer, getActivity().getResources().getString(R.string.network_error));
                                    } else {
                                        logout();
                                    }
                                } else {
                                    SearchFragment.showSearchData = false;
                                    // The back stack is emptied first, so the login method screen
                                    // sits alone on top of the main container.
                                    clearFragmentBackStack();
                                    homeActivity.loadMenu(getResources().getString(R.string.signin));
                                    pushFragment(homeActivity.mBinder.content.mainContainer.getId(), LoginMethodFragment.newInstance(), true);
                                }
                            }
                            homeActivity.closeDrawer();
                            break;
                        // Playlists need both a network and a login. A logged-out user gets a
                        // dialog whose OK button runs login().
                        case 1:
                            if (!Util.isNetworkAvailable(getActivity())) {
                                DialogUtil.showSnackBar(homeActivity.mBinder.content.mainContainer, getActivity().getResources().getString(R.string.network_error));
                                break;
                            } else {
                                if (PrefMgr.get().isLoggedIn()) {
                                    SearchFragment.showSearchData = false;
                                    // The title passed to loadMenu is the name at the same index
                                    // as the tapped row. For example, i = 1 uses
                                    // menu_icon_name[1].
                                    homeActivity.loadMenu(getResources().getStringArray(R.array.menu_icon_name)[i]);
                                    pushFragment(homeActivity.mBinder.content.mainContainer.getId(), PlaylistMainFragment.newInstance(), true);
                                } else {
                                    DialogUtil.showOkCancelDialog1(getActivity(), getString(R.string.login_required), getString(R.string.to_preform_this_action),
                                            getString(R.string.ok), getString(R.string.cancel), (view) ->
                                                    login()
                                    );
                                }
                            }
                            homeActivity.closeDrawer();
                            break;
                        // Downloads have no network check, so this entry still opens while
                        // offline, as long as the user is logged in.
                        case 2:
                            if (PrefMgr.get().isLoggedIn()) {
                                SearchFragment.showSearchData = false;
                                homeActivity.loadMenu(getResources().getStringArray(R.array.menu_icon_name)[i]);
                                pushFragment(homeActivity.mBinder.content.mainContainer.getId(), DownloadContentFragment.newInstance(), true);
                            } else {
                                DialogUtil.showOkCancelDialog1(getActivity(), getString(R.string.login_required), getString(R.string.to_preform_this_action),
                                        getString(R.string.ok), getString(R.string.cancel), (view) ->
                                                login()
                                );
                            }
                            homeActivity.closeDrawer();
                            break;
                        // Favourites follow the same rules as playlists: offline shows a snackbar
                        // and keeps the drawer open, and logged out asks for login.
                        case 3:
                            if (!Util.isNetworkAvailable(getActivity())) {
                                DialogUtil.showSnackBar(homeActivity.mBinder.content.mainContainer, getActivity().getResources().getString(R.string.network_error));
                                break;
                            } else {
                                if (PrefMgr.get().isLoggedIn()) {
                                    SearchFragment.showSearchData = false;
                                    homeActivity.loadMenu(getResources().getStringArray(R.array.menu_icon_name)[i]);
                                    pushFragment(homeActivity.mBinder.content.mainContainer.getId(), FavouritesListFragment.newInstance(), true);
                                } else {
                                    DialogUtil.showOkCancelDialog1(getActivity(), getString(R.string.login_required), getString(R.string.to_preform_this_action),
                                            getString(R.string.ok), getString(R.string.cancel), (view) ->
                                                    login()
                                    );
                                }
                            }
                            homeActivity.closeDrawer();
                            break;
                        // When offline, the profile entry still resets the search flag and sets
                        // the title, but it pushes no fragment and leaves the drawer open.
                        case 4:
                            if (!Util.isNetworkAvailable(getActivity())) {
                                DialogUtil.showSnackBar(homeActivity.mBinder.content.mainContainer, getActivity().getResources().getString(R.string.network_error));
                                SearchFragment.showSearchData = false;
                                homeActivity.loadMenu(getResources().getStringArray(R.array.menu_icon_name)[i]);
                                break;
                            } else {
                                if (PrefMgr.get().isLoggedIn()) {
                                    SearchFragment.showSearchData = false;
                                    homeActivity.loadMenu(getResources().getStringArray(R.array.menu_icon_name)[i]);
                                    pushFragment(homeActivity.mBinder.content.mainContainer.getId(), ProfileDetailFragment.newInstance(), true);
                                } else {
                                    DialogUtil.showOkCancelDialog1(getActivity(), getString(R.string.login_required), getString(R.string.to_preform_this_action),
                                            getString(R.string.ok), getString(R.string.cancel), (view) ->
                                                    login()
                                    );
                                }
                            }
                            homeActivity.closeDrawer();
                            break;
                        // Settings need neither a network nor a login.
                        case 5:
                            SearchFragment.showSearchData = false;
                            homeActivity.loadMenu(getResources().getStringArray(R.array.menu_icon_name)[i]);
                            pushFragment(homeActivity.mBinder.content.mainContainer.getId(), SettingsFragment.newInstance(), true);
                            homeActivity.closeDrawer();
                            break;
                        // Links: closeDrawer sits only in the online branch, so when offline the
                        // drawer stays open.
                        case 6:
                            if (!Util.isNetworkAvailable(getActivity())) {
                                DialogUtil.showSnackBar(homeActivity.mBinder.content.mainContainer, getActivity().getResources().getString(R.string.network_error));
                            } else {
                                SearchFragment.showSearchData = false;
                                homeActivity.loadMenu(getResources().getStringArray(R.array.menu_icon_name)[i]);
                                pushFragment(homeActivity.mBinder.content.mainContainer.getId(),
                                        LinksFragment.newInstance(), true);
                                homeActivity.closeDrawer();
                            }
                            break;
                    }
                });
        // Attaching the adapter makes the bottom fixed menu visible. Nothing happens on a tap
        // until this line runs.
        mBinding.rvFixedDrawerItem.setAdapter(adapter);
    }

    /**
     * Builds the server-driven part of the drawer from homeActivity.category minus the ignored
     * types. The callback picks an action from each row's menu type ID.
     */
    private void setupDynamicMenu() {


        // The predicate keeps a category only when its menu type is not in the ignored set. For
        // example, types Latest, Search, Topics become Latest, Topics, at positions 0 and 1.
        List<GetInitialDataRes.CategoriesBean> filteredCategories = CollectionUtils.filter(homeActivity.category, categoriesBean -> {
            if (ingoredDynamicMenuTypes.contains(categoriesBean.getMenuTypeId()))
                return false;
            return true;
        });

        // Appends to the list rather than replacing it, which relies on initializeUi having
        // cleared it just before.
        mCategoriesEntities.addAll(filteredCategories);

        DynamicDrawerMenuAdapter adapter = new DynamicDrawerMenuAdapter(
                homeActivity,
                mCategoriesEntities,
                i -> {
                    // Both the type and the category come from the same position, so the index
                    // must still match the list the adapter was built with.
                    int menuType = mCategoriesEntities.get(i).getMenuTypeId();
                    final GetInitialDataRes.CategoriesBean cat = mCategoriesEntities.get(i);

                    // Latest, Events and Topics pop the whole back stack to the root and then
                    // select the matching bottom bar tab, so the tab's screen replaces whatever
                    // was open.
                    if (menuType == ApiConstants.CategoryTypes.Latest.getValue()) {
                        homeActivity.getSupportFragmentManager()
                                .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        homeActivity.mBinder.bottomBar.setSelectedItemId(R.id.tab_latest);
                        homeActivity.closeDrawer();
                    } else if (menuType == ApiConstants.CategoryTypes.Events.getValue()) {
                        homeActivity.getSupportFragmentManager()
                                .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        homeActivity.mBinder.bottomBar.setSelectedItemId(R.id.tab_event);
                        homeActivity.closeDrawer();
                    } else if (menuType == ApiConstants.CategoryTypes.Topics.getValue()) {
                        homeActivity.getSupportFragmentManager()
                                .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        homeActivity.mBinder.bottomBar.setSelectedItemId(R.id.tab_topic);
                        homeActivity.closeDrawer();
                    } else if (menuType == ApiConstants.CategoryTypes.Search.getValue()) {
                        homeActivity.mBinder.bottomBar.setSelectedItemId(R.id.tab_search);
                        homeActivity.closeDrawer();
                    } else if (menuType == ApiConstants.CategoryTypes.Comment.getValue()) {
                        homeActivity.getSupportFragmentManager()
                                .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        homeActivity.loadMenu(getResources().getStringArray(R.array.menu_icon_name)[6]);
                        pushFragment(homeActivity.mBinder.content.mainContainer.getId(),
                                CommentsFragment.newInstance(), true);
                        homeActivity.closeDrawer();
                    } else if (menuType == ApiConstants.CategoryTypes.Peak.getValue()) {
                        if (!Util.isNetworkAvailable(getActivity())) {
                            DialogUtil.showSnackBar(homeActivity.mBinder.content.mainContainer,
                                    getActivity().getResources().getString(R.string.network_error));
                        } else {
                            if (PrefMgr.get().isLoggedIn()) {
                                SearchFragment.showSearchData = false;
                                // A saved workbook status skips the server lookup and opens the
                                // chapters at once. Without it, the lookup below may open the
                                // enrol screen first.
                                if (PrefMgr.get().isWorkBookStatus()) {
                                    homeActivity.getSupportFragmentManager()
                                            .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    homeActivity.loadMenu(getResources().getString(R.string.peak));
                                    pushFragment(homeActivity.mBinder.content.mainContainer.getId(),
                                            HomeListPeakFragment.newInstance(), false);
                                } else
                                    getWorkBookFromUserID(PrefMgr.get().getUserId());
                            } else {
                                DialogUtil.showOkCancelDialog1(getActivity(), getString(R.string.login_required), getString(R.string.to_preform_this_action),
                                        getString(R.string.ok), getString(R.string.cancel), (view) ->

                                                login()
                                );
                            }
                            // The drawer closes here for both the logged-in and logged-out cases.
                            // The lookup callbacks close it again once they open a screen.
                            homeActivity.closeDrawer();
                        }
                    } else if (menuType == ApiConstants.CategoryTypes.LiveStream.getValue()) {
                        if (!Util.isNetworkAvailable(getActivity())) {
                            DialogUtil.showSnackBar(homeActivity.mBinder.content.mainContainer, getActivity().getResources().getString(R.string.network_error));
                        }
                        homeActivity.closeDrawer();
                    } else {
                        SearchFragment.showSearchData = false;
                        homeActivity.getSupportFragmentManager()
                                .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        homeActivity.loadMenu(cat.getName());
                        HomeFragment mHomeFragment = HomeFragment.newInstance(cat);
                        pushFragment(homeActivity.mBinder.content.mainContainer.getId(), mHomeFragment, true);

                        homeActivity.closeDrawer();
                    }
                });

        // Attaching the adapter makes the dynamic menu visible, and row positions now map into
        // mCategoriesEntities.
        mBinding.rvDynamicDrawerItem.setAdapter(adapter);
    }

    /**
     * Top fixed menu built from the icon and name string arrays. Index 0 selects the search tab
     * and index 1 opens the store. A tap on any other index does nothing.
     */
    private void setupTopFixedMenu() {
        Resources res = getResources();

        TopFixedDrawerMenuAdapter adapter = new TopFixedDrawerMenuAdapter(
                res.getStringArray(R.array.top_menu_icons),
                res.getStringArray(R.array.top_menu_names),
                (i) -> {
                    if (i == 0) {
                        homeActivity.mBinder.bottomBar.setSelectedItemId(R.id.tab_search);
                        homeActivity.closeDrawer();
                    } else if (i == 1) {
                        SearchFragment.showSearchData = false;
                        // The store opens on an emptied back stack, titled from top_menu_names at
                        // the tapped index.
                        clearFragmentBackStack();
                        homeActivity.loadMenu(res.getStringArray(R.array.top_menu_names)[i]);
                        pushFragment(homeActivity.mBinder.content.mainContainer.getId(), StoreFragment.newInstance(), true);
                        homeActivity.closeDrawer();
                    }
                });

        mBinding.rvTopFixedDrawerMenu.setAdapter(adapter);
    }

    /**
     * Asks for confirmation before logging out, and only the dialog's OK button calls getLogout.
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    private void logout() {
        Activity context = requireActivity();
        String title = context.getString(R.string.logout);
        String msg = context.getString(R.string.do_you_want_to_logout);
        String okBtnTxt = context.getString(R.string.ok);
        String cancelBtnTxt = context.getString(R.string.cancel);
        DialogUtil.showOkCancelDialog1(context, title, msg, okBtnTxt, cancelBtnTxt, (view -> getLogout()));
    }

    public static MenuFragment newInstance() {
        return new MenuFragment();
    }

    /**
     * Layout whose binding later arrives in initializeUi and is cast to DrawerLayoutBinding.
     */
    @Override
    public int getLayoutId() {
        return R.layout.drawer_layout;
    }


    /**
     * A failed Google API connection is ignored. The body does nothing.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * Opens the Peak chapter list on an emptied back stack with the Peak title. It is shared by
     * the lookup success path and the segment update success path.
     */
    private void openPeakChaptersFor(HomeActivity mActivity) {
        mActivity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        mActivity.loadMenu(getResources().getString(R.string.peak));
        pushFragment(mActivity.mBinder.content.mainContainer.getId(),
                HomeListPeakFragment.newInstance(), false);
    }

    /**
     * Second step after createWorkbook succeeds: sends one segment update for the new workbook,
     * then opens the chapters. It relies on the progress dialog shown by createWorkbook, and it
     * closes that dialog on every path: offline, response and failure.
     */
    @SuppressLint("DefaultLocale")
    private void updateWorkBookSegmentFor() {
        if (!Util.isNetworkAvailable(homeActivity)) {
            DialogUtil.showSnackBar(homeActivity.findViewById(android.R.id.content), getString(R.string.network_error));
            closeProgressDialog();
            return;
        }

        final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // Built once here for the breadcrumb log. The error reports below call
        // updateWorkBookSegmentReqFor again, so their text can differ in the dates it contains.
        final UpdateWorkBookSegmentReq updateWorkBookSegmentReq = updateWorkBookSegmentReqFor();

        crashlytics.log(String.format("Update workbook segment, workbookId = %d, chapterId = %d, segmentId = %d",
                updateWorkBookSegmentReq.getWorkbookID(),
                updateWorkBookSegmentReq.getChapterID(),
                updateWorkBookSegmentReq.getSegmentID()));

        final Call<UpdateWorkBookSegmentResp> call =
                ApiClient.getPeakClient().getApis().updateWorkBookSegment(updateWorkBookSegmentReq);

        AppUtils.enqueueCall(call, new Callback<UpdateWorkBookSegmentResp>() {
            @Override
            public void onResponse(Call<UpdateWorkBookSegmentResp> call,
                                   Response<UpdateWorkBookSegmentResp> response) {

                // The dialog is closed before the body is read, so it is gone whether the update
                // succeeds or not.
                closeProgressDialog();
                UpdateWorkBookSegmentResp updateWorkBookSegmentResp = response.body();
                if (updateWorkBookSegmentResp.isIsSuccess()) {
                    Lg.d("UpdateWorkBook", "true");

                    crashlytics.log("Update workbook segment SUCCESS");
                    // Only a successful update opens the chapter list. On failure, the user stays
                    // on the current screen with no message shown.
                    openPeakChaptersFor(homeActivity);
                    homeActivity.closeDrawer();
                } else {
                    crashlytics.log(String.format("Update workbook segment FAILURE, status = %d, error msg = %s",
                            updateWorkBookSegmentResp.getStatus(),
                            updateWorkBookSegmentResp.getMsg()));

                    // Frame 2 of the current thread's stack supplies the file name and line number
                    // passed to the non-fatal report.
                    StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[2];
                    NonFatalError.reportNonFatalPeakError(stackTraceElement.getFileName(),
                            "updateWorkBookSegment",
                            call.request(),
                            updateWorkBookSegmentReqFor() + "",
                            "",
                            null,
                            null,
                            stackTraceElement.getLineNumber());
                }
            }

            @Override
            public void onFailure(Call<UpdateWorkBookSegmentResp> call, Throwable t) {
                // Network or conversion failures are logged to Crashlytics and logcat, reported as
                // non-fatal, and then the dialog is closed. No screen is opened.
                crashlytics.log("Update workbook segment FAILURE, error msg = " + t.getMessage());
                Log.e("UpdateWorkBook", "onFailure", t);

                StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[2];
                NonFatalError.reportNonFatalPeakError(
                        stackTraceElement.getFileName(),
                        "updateWorkBookSegment",
                        call.request(),
                        updateWorkBookSegmentReqFor() + "",
                        "",
                        null,
                        t,
                        stackTraceElement.getLineNumber());
                closeProgressDialog();
            }


        });

    }

    /**
     * Reads the workbook ID from PrefMgr, so createWorkbook must save it first. Chapter and
     * segment are both set to 111111111, start and end both use Util.peakDate(), the journal and
     * recap are empty, and the offset is 0.
     */
    private UpdateWorkBookSegmentReq updateWorkBookSegmentReqFor() {
        UpdateWorkBookSegmentReq mBookSegmentRequest = new UpdateWorkBookSegmentReq();
        mBookSegmentRequest.setWorkbookID(PrefMgr.get().getWorkBookId());
        mBookSegmentRequest.setChapterID(111111111);
        mBookSegmentRequest.setSegmentID(111111111);
        mBookSegmentRequest.setStartDate(Util.peakDate());
        mBookSegmentRequest.setEndDate(Util.peakDate());
        mBookSegmentRequest.setJournalResponse("");
        mBookSegmentRequest.setRecapResponse("");
        mBookSegmentRequest.setOffsetFromStart(0);
        return mBookSegmentRequest;
    }

    /**
     * Creates a Peak workbook from the stored user ID, email and name, leaving the other profile
     * fields empty or false. On success it saves the status and ID, then continues with
     * updateWorkBookSegmentFor. When offline it sends nothing and shows no dialog.
     */
    @SuppressLint("DefaultLocale")
    protected void createWorkbook() {
        if (!Util.isNetworkAvailable(homeActivity)) {
            DialogUtil.showSnackBar(homeActivity.findViewById(android.R.id.content),
                    homeActivity.getString(R.string.network_error));
            return;
        }


        final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        final PrefMgr prefMgr = PrefMgr.get();
        final int userId = prefMgr.getUserId();
        // Concatenating with "" turns each value into its string form, so a null email or name is
        // sent as the text "null".
        final CreateWorkBookReq createWorkBookReq = new CreateWorkBookReq()
                .setEmail("" + prefMgr.getUserEmail())
                .setFirstname("" + prefMgr.getUserName())
                .setLastname("")
                .setUserID(userId)
                .setSignupDate("" + Util.peakDate())
                .setCity("")
                .setState("")
                .setCountry("")
                .setPwk(false)
                .setSmartCard("")
                .setAfkRequestDate("")
                .setPhoneNumber("")
                .setAgreementsSigned(false);

        crashlytics.log(String.format("Create workbook from user id, userId = %d", userId));
        Call<CreateWorkbookResp> call = ApiClient.getPeakClient().getApis().createWorkbook(createWorkBookReq);
        // This dialog stays open on success and is closed later by updateWorkBookSegmentFor. The
        // error paths below close it themselves.
        showProgressDialog();
        AppUtils.enqueueCall(call, new Callback<CreateWorkbookResp>() {

            @Override
            public void onResponse(Call<CreateWorkbookResp> call, Response<CreateWorkbookResp> response) {


                CreateWorkbookResp createWorkbookResp = response.body();
                if (createWorkbookResp.isIsSuccess()) {

                    crashlytics.log("Create workbook from user id SUCCESS");
                    // Status and ID must be saved before the segment update, because
                    // updateWorkBookSegmentReqFor reads the workbook ID back from PrefMgr.
                    prefMgr.saveWorkBookStatus(true);
                    prefMgr.saveWorkBookId(createWorkbookResp.getResult().getObjectID());

                    updateWorkBookSegmentFor();

                } else {
                    crashlytics.log(String.format("Create workbook from user id ERROR, status = %d, error msg = %s",
                            createWorkbookResp.getStatus(),
                            createWorkbookResp.getMsg()));

                    StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[2];
                    NonFatalError.reportNonFatalPeakError(stackTraceElement.getFileName(),
                            "createWorkBookFromUserId",
                            call.request(),
                            createWorkBookReq + "",
                            createWorkbookResp.getMsg(),
                            null,
                            null,
                            stackTraceElement.getLineNumber());
                    // The error branch closes the dialog before touching the activity, so it is
                    // closed even if the fragment is no longer attached.
                    closeProgressDialog();
                    Activity mActivity = getActivity();

                    // A detached fragment has no activity. Returning here skips the snackbar
                    // rather than calling findViewById on null.
                    if (mActivity == null)
                        return;

                    // A 404 status shows the generic some_thing_wrong message. Any other failing
                    // status shows the server's own message.
                    if (createWorkbookResp.getStatus() == 404)
                        DialogUtil.showSnackBar(mActivity.findViewById(R.id.content),
                                R.string.some_thing_wrong);
                    else
                        DialogUtil.showSnackBar(mActivity.findViewById(R.id.content),
                                createWorkbookResp.getMsg());
                }


            }

            @Override
            public void onFailure(Call<CreateWorkbookResp> call, Throwable t) {
                // A transport failure closes the dialog, logs and reports it, and shows the user
                // no snackbar.
                closeProgressDialog();
                Log.e(TAG, "createWorkBookFromUserId() onFailure", t);
                crashlytics.log(String.format("Create workbook from user id FAILURE, error msg = %s", t.getMessage()));

                StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[2];
                NonFatalError.reportNonFatalPeakError(
                        stackTraceElement.getFileName(),
                        "createWorkBookFromUserId",
                        call.request(),
                        createWorkBookReq + "",
                        "",
                        null,
                        t,
                        stackTraceElement.getLineNumber());


            }
        });

    }

    /**
     * Logs out on the server, then resets local state and restarts the home screen. When offline
     * it only shows a snackbar and leaves everything untouched.
     */
    public void getLogout() {
        if (!Util.isNetworkAvailable(getActivity())) {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getActivity().getString(R.string.network_error));
            return;
        }

        showProgressDialog();
        // Uses the inherited mApis client here, not the Peak client used by the workbook calls.
        AppUtils.enqueueCall(mApis.logOut(), new Callback<ApiResp<Boolean>>() {
            @Override
            public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                // Only a successful response clears local data and restarts. Otherwise only the
                // progress dialog is closed here.
                if (response.body().isIsSuccess()) {
                    Lg.d("response logout ", response.body().getResponse().toString());
                    // Clears the latest history, the detail history, the event product detail
                    // history and the gifts before preferences are wiped.
                    LatestDao.getInstance(getActivity()).clearAllHistory();
                    DetailDao.getInstance(getActivity()).clearDetailHistory();
                    EventProductDetailDao.getInstance(TTApplication.getInstance()).clearDetailHistory();
                    GiftsDao.getInstance().clearGifts();
                    // Language and language ID are read before clearAll and written back right
                    // after it, so the user's language choice survives logout. Everything else in
                    // PrefMgr is reset.
                    String appLanguage = PrefMgr.get().getSelectedAppLanguage();
                    int selectedLanguageId = PrefMgr.get().getSelectedLanguageId();
                    PrefMgr.get().clearAll();
                    PrefMgr.get().setSelectedAppLanguage(appLanguage);
                    PrefMgr.get().setSelectedLanguageId(selectedLanguageId);
                    // After the wipe, the welcome screen is marked hidden, the stored app version
                    // is set, and the notification data flag is set to true.
                    PrefMgr.get().hideWelcome(Boolean.TRUE);
                    PrefMgr.get().updateAppVersion("1.9.12");
                    PrefMgr.get().saveNotificationData(true);

                    // Fetch a new temporary token in the background after logging out
                    new Thread((Runnable) () -> {
                        // The token call uses a blocking execute on this worker thread. Any
                        // exception, including a missing body, is caught and printed, so the token
                        // may simply stay unset.
                        try {
                            if (!Util.isNetworkAvailable(getActivity())) {
                                Lg.d("Internet error : ", getActivity().getString(R.string.network_error));
                            } else {
                                Response<ApiResp<GenerateTempTokenRes>> resp = ApiClient.getClient()
                                        .getApis().generateTempToken(getTokenReqFor()).execute();
                                // Saves the new temporary token taken from the response.
                                PrefMgr.get().saveToken(resp.body().getResponse().getTokenValue());

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }).start();
                    // The restart does not wait for the token thread, which keeps running after
                    // the new HomeActivity starts.
                    closeProgressDialog();
                    TTApplication.getInstance().setThemeColorsEntity(getActivity());
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    // NEW_TASK with CLEAR_TASK removes the existing task, so HomeActivity starts
                    // fresh in the logged-out state with no old screens behind it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    closeProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                // On transport failure, local data and preferences are kept. The dialog is closed
                // and the error is reported as non-fatal.
                Lg.e("logout", t.toString());
                closeProgressDialog();
                StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[2];
                NonFatalError.reportNonFatalErrorToFirebaseForApi(
                        stackTraceElement.getFileName(),
                        "getLogout",
                        call.request(),
                        getTokenReqFor() + "",
                        "",
                        null, t,
                        stackTraceElement.getLineNumber());
            }
        });
    }

    /**
     * Looks up the user's workbook on the Peak API. Success caches every workbook field in PrefMgr
     * and opens the chapters. An unsuccessful body is treated as "no workbook" and opens the enrol
     * screen (PeakEnrollFragment). When offline, nothing is requested.
     */
    public void getWorkBookFromUserID(int userID) {

        if (!Util.isNetworkAvailable(getActivity())) {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getActivity().getString(R.string.network_error));
            return;
        }

        // This local variable hides the inherited mApis and points at the Peak client instead.
        PeakApi mApis = ApiClient.getPeakClient().getApis();
        Call<GetWorkbookForUserIDResp> mRespCall = mApis.getWorkbookForUserID(userID);

        showProgressDialog();
        AppUtils.enqueueCall(mRespCall, new Callback<GetWorkbookForUserIDResp>() {

            @Override
            public void onResponse(Call<GetWorkbookForUserIDResp> call, Response<GetWorkbookForUserIDResp> response) {

                if (response.body().isIsSuccess()) {
                    PrefMgr mPrefMgr = PrefMgr.get();
                    GetWorkbookForUserIDResp.ResultBean mResultBean = response.body().getResult();
                    // Saving status true makes later Peak taps take the saved-status branch in the
                    // dynamic menu and skip this lookup.
                    mPrefMgr.saveWorkBookStatus(true);
                    mPrefMgr.saveWorkBookId(mResultBean.getId());
                    mPrefMgr.saveWorkbook(mResultBean.getWorkbook());
                    mPrefMgr.saveCity(mResultBean.getCity());
                    mPrefMgr.saveState(mResultBean.getState());
                    mPrefMgr.saveCountry(mResultBean.getCountry());
                    mPrefMgr.savePhoneNumber(mResultBean.getPhoneNumber());
                    mPrefMgr.saveSignupDate(mResultBean.getSignupDate());
                    mPrefMgr.saveAgreementSigned(mResultBean.isAgreementsSigned());
                    mPrefMgr.saveAfkRequestDate(mResultBean.getAfkRequestDate());
                    mPrefMgr.saveSmartCard(mResultBean.getSmartCard());
                    mPrefMgr.savePwk(mResultBean.isPwk());
                    mPrefMgr.saveFirstName(mResultBean.getFirstname());
                    mPrefMgr.saveLastName(mResultBean.getLastname());
                    closeProgressDialog();
                    openPeakChaptersFor(homeActivity);
                    homeActivity.closeDrawer();

                } else {
                    // No workbook yet: the enrol screen asks for the user's agreement, then creates it.
                    closeProgressDialog();
                    // The back stack is emptied first, so the enrol screen sits alone in the main
                    // container.
                    homeActivity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    pushFragment(homeActivity.mBinder.content.mainContainer.getId(), PeakEnrollFragment.newInstance(), false);
                    homeActivity.closeDrawer();
                }
            }

            @Override
            public void onFailure(Call<GetWorkbookForUserIDResp> call, Throwable t) {
                // On failure, the raw exception message is shown as a snackbar, but only while the
                // fragment still has an activity.
                closeProgressDialog();
                Activity mActivity = getActivity();
                if (mActivity != null)
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), "" + t.getMessage());
                t.printStackTrace();

                StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[2];
                NonFatalError.reportNonFatalErrorToFirebaseForApi(
                        stackTraceElement.getFileName(),
                        "getWorkBookFromUserID",
                        call.request(),
                        userID + "",
                        "",
                        null, t,
                        stackTraceElement.getLineNumber());

            }
        });

    }

    /**
     * Order matters here. The binding and host activity are stored first because all three setup
     * methods use them. The category list is cleared before setupDynamicMenu appends to it. The
     * cast throws ClassCastException if the host is not a HomeActivity.
     */
    @Override
    public void initializeUi(ViewDataBinding mBinding) {

        this.mBinding = (DrawerLayoutBinding) mBinding;

        this.homeActivity = (HomeActivity) getActivity();

        mCategoriesEntities.clear();

        setupTopFixedMenu();
        setupDynamicMenu();
        setupBottomFixedMenu();
    }

    /**
     * Target of the login-required dialogs: when online it starts LoginActivity via its own start
     * intent, and when offline it shows the network snackbar instead.
     */
    public void login() {
        if (Util.isNetworkAvailable(getActivity())) {
            final Context context = requireContext();
            startActivity(LoginActivity.getStartIntent(context));
        } else {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
        }

    }

}
