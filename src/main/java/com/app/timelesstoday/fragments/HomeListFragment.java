/*
 * Shows one menu category's products as a paged, scrollable list, with a banner carousel when the
 * category is Latest. initializeUi reads the fragment arguments, wires the adapter and the
 * pull-to-refresh and scroll listeners, then calls getProductList. getProductList answers page 1
 * from the LatestDao cache when it can. Otherwise it loads from the server through mApis, or from
 * the Firebase realtime database for the first Latest or Events page when the stored user id is 0.
 * Every source writes into the single mProdcutLists instance that the adapter displays. Favourite
 * changes go to the server first and are then patched into the cached JSON. For logged-in Latest
 * loads, the user's subscription is checked, and downloads the new subscription does not allow are
 * removed.
 */
package com.app.timelesstoday.fragments;

import com.google.gson.Gson;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.LoginActivity;
import com.app.timelesstoday.activities.WebViewActivity;
import com.app.timelesstoday.adapters.BannerAdapter;
import com.app.timelesstoday.adapters.HomeListAdapter;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.FragmentHomeListBinding;
import com.app.timelesstoday.db.BannersDao;
import com.app.timelesstoday.db.DownloadedContentDao;
import com.app.timelesstoday.db.LatestDao;
import com.app.timelesstoday.models.OfflineData;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.general.GeneralReq;
import com.app.timelesstoday.models.reqmodels.AddToFavouriteReq;
import com.app.timelesstoday.models.respmodels.LatestOrEventRes;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.models.respmodels.ProfileDetailResp;
import com.app.timelesstoday.models.respmodels.SubscriptionBean;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.CollectionUtils;
import com.app.timelesstoday.utils.DetailUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PageIndicatorSnapHelper;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;


import retrofit2.Response;

public class HomeListFragment extends BaseFragment {


    /**
     * Assigned in initializeUi and used by nearly every method here, so none of them may run
     * before initializeUi.
     */
    private FragmentHomeListBinding mBinder;
    private String mCategoryId;
    private LinearLayoutManager mLinearLayoutManager;
    private HomeListAdapter mHomeListAdapter;
    /**
     * The same instance is handed to HomeListAdapter and to DetailFragment arguments. Loads
     * therefore clear and refill it in place and then notify the adapter; assigning a new list
     * here would leave the adapter showing the old one.
     */
    private ArrayList<ProdcutList2.ProductsBean> mProdcutLists = new ArrayList<>();
    /**
     * Only a default; initializeUi replaces it with the "MenuCategoryType" argument.
     */
    private int mMenuCategoryType = ApiConstants.CategoryTypes.Latest.getValue();
    private String mCategoryName;
    /**
     * One-based page number sent as "page". Page 1 replaces the list and refreshes the cache,
     * while later pages only append.
     */
    private int pagination = 1;
    /**
     * Item count recorded when the scroll listener last armed loading; paging re-arms only after
     * the count grows past it.
     */
    private int previousTotal = 0;
    /**
     * Armed flag for the scroll listener. It is set true by initPagination, refresh and growth of
     * the item count, and cleared right after a next-page request is made.
     */
    private boolean loading = false;
    /**
     * How close to the end the first visible item must be before the next page is requested (see
     * the worked example in the scroll listener).
     */
    private int visibleThreshold = 1;
    private int firstVisibleItem;
    private int visibleItemCount;
    private int totalItemCount;
    /**
     * Set by login so that onResume reloads page 1 with a forced refresh once, then clears it.
     */
    private boolean isFromLoginScreen = false;
    private boolean isFilter = false;
    /**
     * False while a server or Firebase load is outstanding, and the scroll listener will not
     * request another page while it is false. It becomes true on a cache hit or on a successful
     * load; a failed or unsuccessful response leaves it false, so scroll paging stays off until a
     * later load succeeds.
     */
    private boolean checkApiResponse = true;
    /**
     * mYearId, mCountry and mEventTypeId are read from the arguments and sent to the server only
     * for the Events category type.
     */
    private int mYearId;
    private String mCountry;
    private int mEventTypeId;
    /**
     * Part of the cache key for every list, and sent to the server only for types other than
     * Latest and Events.
     */
    private String mSubCategoryID;
    /**
     * Set in onAttach; every UI and DAO call here assumes the fragment is attached.
     */
    private Activity mActivity;
    /**
     * Created only for the Latest type, and loadBanners uses it unchecked, so loadBanners must
     * only run for Latest.
     */
    private BannerAdapter bannerAdapter;

    /**
     * Empty public constructor so the framework can re-create the fragment; all state comes from
     * the arguments bundle.
     */
    public HomeListFragment() {
    }

    /**
     * Returns a fragment without arguments. The caller must set an arguments bundle before the
     * fragment is shown, because initializeUi reads getArguments() without a null check.
     */
    public static HomeListFragment newInstance() {

        return new HomeListFragment();
    }

    /**
     * Looks through the DownloadManager entries that are paused, successful, running or pending.
     * It removes the first entry whose local file name matches the given name, returning true in
     * that case and false when nothing matched. An exception is printed, and the flag reached so
     * far is returned.
     */
    public boolean fileDeleteFormLocal(String fineName) {
        boolean isDeleted = false;
        try {
            DownloadManager downloadManager = (DownloadManager) TTApplication.getInstance().getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query query = new DownloadManager.Query();
            // The status constants are bit flags, so OR-ing them makes one filter that accepts any
            // of the four states.
            query.setFilterByStatus(DownloadManager.STATUS_PAUSED | DownloadManager.STATUS_SUCCESSFUL | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PENDING);
            Cursor cursor = downloadManager.query(query);

            int columnLocal = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
            int columnId = cursor.getColumnIndex(DownloadManager.COLUMN_ID);
            // On an empty result isAfterLast is already true, so the loop body never runs and
            // false is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String localUri = cursor.getString(columnLocal);
                // Entries with no local URI yet are skipped instead of parsed.
                Uri downloadUri = localUri != null ? Uri.parse(localUri) : null;
                // Only the last path segment is compared, so files with the same name in different
                // folders cannot be told apart and the first one found is removed.
                if (downloadUri != null && fineName.equals(downloadUri.getLastPathSegment())) {
                    downloadManager.remove(cursor.getLong(columnId));
                    isDeleted = true;
                    break;
                }
                cursor.moveToNext();
            }
            cursor.close();
            return isDeleted;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDeleted;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_list;
    }

    /**
     * Non-forced load: an unfiltered page 1 may be answered from the cache without touching the
     * network.
     */
    public void getProductList() {
        getProductList(false);
    }

    /**
     * Picks one data source, in this order: the cache for an unfiltered, non-forced page 1; an
     * offline error; Firebase for the first Latest or unfiltered Events page when the user id is
     * 0; and otherwise the paged server call. isScreenRefresh true skips the cache so refresh and
     * post-login loads always go to the network.
     */
    public void getProductList(boolean isScreenRefresh) {
        // The spinner is stopped up front because the scroll listener refuses to request pages
        // while it is refreshing.
        if (mBinder.swiperefreshList.isRefreshing()) {
            mBinder.swiperefreshList.setRefreshing(false);
        }
        // Online and not logged in, on Latest or Events: both branches only log and fall through,
        // bypassing the cache so a fresh copy is fetched.
        if (Util.isNetworkAvailable(mActivity) && !PrefMgr.get().isLoggedIn() && mMenuCategoryType == ApiConstants.CategoryTypes.Latest.getValue()) {
            Lg.d("Latest", "Latest Guest");
        } else if (Util.isNetworkAvailable(mActivity) && !PrefMgr.get().isLoggedIn() && mMenuCategoryType == ApiConstants.CategoryTypes.Events.getValue()) {
            Lg.d("Events", "Events Guest");
        } else {
            // Cache key is the category type and subcategory id joined by "$". If the type value
            // were 3 and the subcategory id "12", the key would be "3$12"; a null subcategory id
            // gives "3$null" by Java string concatenation.
            OfflineData offlineData = LatestDao.getInstance(mActivity).getJsonDataWithKeyName(mMenuCategoryType + "$" + mSubCategoryID);
            // The cache is used only for plain page-1 loads, and a hit returns here even when the
            // device is offline.
            if (!isFilter && !isScreenRefresh) {
                if (pagination == 1 && offlineData != null && !TextUtils.isEmpty(offlineData.getJsonData())) {
                    ProdcutList2 prodcutList = new Gson().fromJson(offlineData.getJsonData(), ProdcutList2.class);
                    mProdcutLists.clear();
                    mProdcutLists.addAll(prodcutList.getProducts());
                    updateProductListAdapter();
                    // A cache hit re-enables scroll paging with pagination still 1, so the next
                    // scroll-triggered page (2) goes to the server.
                    checkApiResponse = true;
                    // Logged-in Latest loads also check whether the subscription was lowered, even
                    // when the list came from the cache.
                    if (PrefMgr.get().isLoggedIn() && mMenuCategoryType == ApiConstants.CategoryTypes.Latest.getValue()) {
                        deleteDownloadHistoryOnSubscriptionDegrade();
                    }
                    return;
                }
            }
        }
        // Reached with no network and no cache hit: after the snackbar, the empty view is toggled
        // from whatever the list already holds.
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
            checkProductListSize();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("UserId", PrefMgr.get().getUserId() + "");
        map.put("categoryId", mCategoryId + "");
        map.put("menuCategoryType", mMenuCategoryType + "");
        map.put("page", pagination + "");
        // Pages hold 10 items; the scroll listener's threshold is counted against this page size.
        map.put("limit", 10 + "");
        // Marks a request as outstanding so scrolling cannot fire a second page request meanwhile.
        checkApiResponse = false;
        if (mMenuCategoryType == ApiConstants.CategoryTypes.Events.getValue()) {
            map.put("yearId", mYearId + "");
            map.put("country", mCountry + "");
            map.put("eventTypeId", mEventTypeId + "");
        }
        // Latest and Events lists are not split by subcategory, so only the other types send it.
        if (mMenuCategoryType != ApiConstants.CategoryTypes.Latest.getValue() && mMenuCategoryType != ApiConstants.CategoryTypes.Events.getValue()) {
            map.put("subCategoryID", mSubCategoryID);
        }


        Call<ApiResp<ProdcutList2>> productList;
        // With user id 0, page 1 of Latest always comes from Firebase. Page 1 of Events does too
        // unless a filter is active; filtered Events and every other type use the server.
        if (pagination == 1 && PrefMgr.get().getUserId() == 0) {
            if (mMenuCategoryType == ApiConstants.CategoryTypes.Latest.getValue()) {
                // The Firebase path does not pass through AppUtils.enqueueCall with the loader, so
                // the loader is shown here and hidden by isLatestOrEventsFcmLoading(false) in the
                // listener.
                isLatestOrEventsFcmLoading(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // checkProductListSize is never run on the Firebase path, so the list is
                        // unhidden here ahead of the data.
                        mBinder.txtvwNodata.setVisibility(View.GONE);
                        mBinder.rcvList.setVisibility(View.VISIBLE);
                        callLatestDataFromFCM();
                    }
                }, 200L);
                // No server call follows; checkApiResponse stays false until setLatestData sets
                // it, which blocks scroll paging during the Firebase read.
                return;
            } else if (mMenuCategoryType == ApiConstants.CategoryTypes.Events.getValue() && !isFilter) {
                isLatestOrEventsFcmLoading(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callEventsDataFromFCM();
                    }
                }, 200L);
                return;
            } else {
                productList = mApis.getProductList(map);
                Lg.d("getProductList", "v3/productslist");
            }
        } else {
            productList = mApis.getProductList(map);
            Lg.d("getProductList", "v3/productslist");
        }
        AppUtils.enqueueCall(mBinder.loader, productList, new

                Callback<ApiResp<ProdcutList2>>() {


                    @Override
                    public void onFailure(Call<ApiResp<ProdcutList2>> call, Throwable t) {
                        t.printStackTrace();
                        someThingWentWrong();
                        if (mBinder.swiperefreshList.isRefreshing()) {
                            mBinder.swiperefreshList.setRefreshing(false);
                        }
                        NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "getProductList", call.request(), "" + String.valueOf(map), "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }

                    @Override
                    public void onResponse(Call<ApiResp<ProdcutList2>> call, Response<ApiResp<ProdcutList2>> response) {
                        if (mBinder.swiperefreshList.isRefreshing()) {
                            mBinder.swiperefreshList.setRefreshing(false);
                        }
                        // Only a body flagged successful changes the list; otherwise just the
                        // empty-view check below runs.
                        if (response.body().isIsSuccess()) {
                            checkApiResponse = true;
                            ProdcutList2 prodcutList = response.body().getResponse();
                            // Only page 1 is written to the cache, under the same key the cache
                            // read uses, so the offline copy never holds later pages.
                            if (pagination == 1) {
                                mProdcutLists.clear();
                                String productJson = new Gson().toJson(prodcutList);
                                String productIds = LatestDao.getInstance(mActivity).getProductIds(prodcutList);
                                LatestDao.getInstance(mActivity).insertData(mMenuCategoryType + "$" + mSubCategoryID, productJson, Util.getCurrentDateInLong(), productIds);
                                if (pagination == 1 && PrefMgr.get().isLoggedIn() && mMenuCategoryType == ApiConstants.CategoryTypes.Latest.getValue()) {
                                    deleteDownloadHistoryOnSubscriptionDegrade();
                                }
                            }
                            Lg.d("response product list", "" + prodcutList);
                            PrefMgr.get().saveProductId(0);
                            // For page 1 the list was just cleared, so this replaces it; for later
                            // pages it appends after the existing items.
                            mProdcutLists.addAll(prodcutList.getProducts());
                            updateProductListAdapter();
                        }
                        // Runs for both successful and unsuccessful bodies so the empty view
                        // matches the list.
                        checkProductListSize();
                    }
                });
    }

    /**
     * Order matters: arguments first, then the binding and adapter, then the listeners, then
     * initPagination before the first getProductList, and the banner setup last for Latest only.
     */
    @Override
    public void initializeUi(ViewDataBinding binder) {
        // Phones are locked to portrait; tablets keep their current orientation setting.
        if (!Util.isTablet(mBaseActivity)) {
            mBaseActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        PrefMgr.get().detailFragmentScreen(false);
        Bundle bundle = getArguments();
        mCategoryId = bundle.getString("categoryId");
        mMenuCategoryType = bundle.getInt("MenuCategoryType");
        mSubCategoryID = bundle.getString("subCategoryID");
        mCategoryName = bundle.getString("categoryName");
        isFilter = bundle.getBoolean("isFilter");
        // Whatever page arrives here is reset to 1 by initPagination before the first load.
        pagination = bundle.getInt("pagination");
        if (mMenuCategoryType == ApiConstants.CategoryTypes.Events.getValue()) {
            mYearId = bundle.getInt("yearId");
            mCountry = bundle.getString("country");
            mEventTypeId = bundle.getInt("eventTypeId");
        }
        mBinder = (FragmentHomeListBinding) binder;

        // Uses mActivity from onAttach, so the fragment must be attached before this runs.
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mBinder.rcvList.setLayoutManager(mLinearLayoutManager);
        mHomeListAdapter = new HomeListAdapter(mActivity, mProdcutLists, mMenuCategoryType, new HomeListAdapter.CallbackFunction() {
            @Override
            public void clickOnView(int position) {
                // Guards clicks that arrive while the list is empty, for example between a clear
                // and a refill.
                if (mProdcutLists != null && mProdcutLists.size() > 0) {
                    ProdcutList2.ProductsBean productsBean = mProdcutLists.get(position);

                    if (Util.isNetworkAvailable(mActivity)) {
                        // External items open in the device browser through ACTION_VIEW; an item
                        // with an empty URL does nothing.
                        if (productsBean.isIsExternalUrl()) {
                            String externalUrl = productsBean.getExternalUrl();
                            if (TextUtils.isEmpty(externalUrl)) {
                                return;
                            }
                            Intent defaultBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl));
                            startActivity(defaultBrowser);
                        } else {
                            // The detail screen gets the whole list and the clicked position, and
                            // is pushed into HomeActivity's main container, so the host must be a
                            // HomeActivity.
                            Fragment detailFragment = DetailFragment.newInstance();
                            Bundle bundle = new Bundle();
                            bundle.putString("id", productsBean.getId() + "");
                            bundle.putString("CategoryName", productsBean.getMainTitle());
                            bundle.putString("mMenuCategoryType", mMenuCategoryType + "");
                            bundle.putInt("productTypeId", productsBean.getProductTypeId());
                            bundle.putInt("groupedProductTypeId", productsBean.getGroupedProductTypeId());
                            bundle.putParcelableArrayList("mainProductListData", mProdcutLists);
                            bundle.putInt("position", position);
                            bundle.putString("mSubCategoryID", mSubCategoryID);
                            bundle.putInt("formatType", productsBean.getFormatType());
                            bundle.putBoolean("liveStreaming", productsBean.isIsLiveStreaming());
                            detailFragment.setArguments(bundle);
                            pushFragment(((HomeActivity) mActivity).mBinder.content.mainContainer.getId(), detailFragment, true);
                        }
                    } else {
                        // Offline, a detail screen opens only when the category name equals the
                        // localized "latest" string (ignoring case) and the item is not external.
                        // The list is also passed under "mProdcutListsLatestOffline". The network
                        // snackbar appears in every offline case, including after opening.
                        if (mCategoryName.equalsIgnoreCase(mActivity.getString(R.string.latest)) && !productsBean.isIsExternalUrl()) {
                            Fragment detailFragment = DetailFragment.newInstance();
                            Bundle bundle = new Bundle();
                            bundle.putString("id", productsBean.getId() + "");
                            bundle.putString("CategoryName", productsBean.getMainTitle());
                            bundle.putString("mMenuCategoryType", mMenuCategoryType + "");
                            bundle.putSerializable("mProdcutListsLatestOffline", mProdcutLists);
                            bundle.putInt("position", position);
                            bundle.putInt("productTypeId", productsBean.getProductTypeId());
                            bundle.putInt("groupedProductTypeId", productsBean.getGroupedProductTypeId());
                            bundle.putParcelableArrayList("mainProductListData", mProdcutLists);
                            bundle.putString("mSubCategoryID", mSubCategoryID);
                            bundle.putInt("formatType", productsBean.getFormatType());
                            bundle.putBoolean("liveStreaming", productsBean.isIsLiveStreaming());
                            detailFragment.setArguments(bundle);
                            pushFragment(((HomeActivity) mActivity).mBinder.content.mainContainer.getId(), detailFragment, true);
                        }
                        DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
                    }
                }
            }

            @Override
            public void isFavourites(int position, TextView tvFavourites, boolean isFavourites) {

                // Online and logged in, a non-favourite is added at once, while removing one first
                // asks for confirmation. A guest is offered the login screen. Offline, only the
                // snackbar is shown.
                if (Util.isNetworkAvailable(mActivity)) {
                    if (PrefMgr.get().isLoggedIn()) {
                        if (!isFavourites) {
                            addToFavourites(position, tvFavourites);
                        } else {
                            DialogUtil.showOkCancelDialog1(mActivity, mActivity.getString(R.string.favorites), mActivity.getString(R.string.do_you_want_un_favourite), mActivity.getString(R.string.ok), mActivity.getString(R.string.cancel), (view) -> {
                                removeFavourites(position, tvFavourites);
                            });
                        }
                    } else {
                        DialogUtil.showOkCancelDialog1(mActivity, mActivity.getString(R.string.login_required), mActivity.getString(R.string.to_preform_this_action), mActivity.getString(R.string.ok), mActivity.getString(R.string.cancel), (view) -> {
                            login();
                        });
                    }
                } else {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
                }
            }
        });

        mBinder.rcvList.setAdapter(mHomeListAdapter);
        // A pull-to-refresh restarts paging from page 1 as a forced refresh, so a cached first page
        // does not answer it.
        mBinder.swiperefreshList.setOnRefreshListener(() -> {
            // Same reset as initPagination, so the scroll listener starts counting again from an
            // empty history.
            previousTotal = 0;
            loading = true;
            pagination = 1;
            if (mMenuCategoryType == ApiConstants.CategoryTypes.Latest.getValue()) {
                // loadBanners serves cached banners when BannersDao has any, so a refresh does not
                // refetch them in that case.
                loadBanners();
            }
            getProductList(true);
        });

        mBinder.rcvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: with 10 items, 5 children on screen and first visible position 5, 10 -
                // 5 = 5 is at most 5 + 1 = 6, so the next page is requested.
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mLinearLayoutManager.getItemCount();
                firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

                // Re-arms only when the item count has grown since the last arm. After page 3
                // comes back empty, page 4 is still requested once (the list was armed at the old
                // count); afterwards the count never exceeds previousTotal, so paging stops.
                if (!loading) {
                    if (totalItemCount > previousTotal) {
                        loading = true;
                        previousTotal = totalItemCount;
                    }
                }
                // Requests are also held back while the pull-to-refresh spinner runs and while
                // checkApiResponse shows a load is outstanding.
                if (loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold) && !mBinder.swiperefreshList.isRefreshing() && checkApiResponse) {

                    //End has been reached, do something
                    pagination++;
                    getProductList();
                    loading = false;
                }

            }

        });
        // Resets paging state set from the arguments before the first load.
        initPagination();
        getProductList();

        if (mMenuCategoryType == ApiConstants.CategoryTypes.Latest.getValue()) {
            bannerAdapter = new BannerAdapter();
            // Banner taps only act on external URLs, which open inside WebViewActivity; other
            // banners are ignored.
            bannerAdapter.setItemClickedListener((position, bean) -> {
                if (bean.isIsExternalUrl()) {
                    String externalUrl = bean.getExternalUrl();
                    if (TextUtils.isEmpty(externalUrl)) {
                        return;
                    }
                    startActivity(WebViewActivity.getStartIntent(mActivity, bean.getMainTitle(), externalUrl));
                }
            });
            LinearLayoutManager bannerLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
            mBinder.rvBanner.setLayoutManager(bannerLayoutManager);
            mBinder.rvBanner.setAdapter(bannerAdapter);
            // The snap helper reports the settled page position so the dot indicator follows
            // horizontal swipes.
            new PageIndicatorSnapHelper().attachSnapHelper(
                    mBinder.rvBanner,
                    position -> mBinder.piBannerIndicator.onPageSelected(position)
            );
            loadBanners();

            // In the dark theme the selected and unselected dot colours are swapped so the active
            // dot stays distinct.
            if (ApiConstants.ThemeName.getThemeNameForId(PrefMgr.get().getSelectedTheme()) == ApiConstants.ThemeName.DARK) {
                invertIndicatorColors(mBinder.piBannerIndicator);
            }
        }
    }

    private void invertIndicatorColors(PageIndicatorView piBannerIndicator) {
        int selected = piBannerIndicator.getSelectedColor();
        piBannerIndicator.setSelectedColor(piBannerIndicator.getUnselectedColor());
        piBannerIndicator.setUnselectedColor(selected);
    }

    /**
     * Uses BannersDao's stored banners when present; otherwise it fetches the Banner category once
     * and stores the result. The container is made visible only after banners are set, and a
     * failed fetch changes nothing.
     */
    private void loadBanners() {
        BannersDao bannersDao = BannersDao.getInstance();
        if (bannersDao.hasBanners()) {
            List<ProdcutList2.ProductsBean> banners = bannersDao.getBanners();
            bannerAdapter.updateBanners(banners);
            mBinder.piBannerIndicator.setCount(banners.size());
            mBinder.ablBannerContainer.setVisibility(View.VISIBLE);
        } else {
            Apis apis = ApiClient.getClient().getApis();
            Map<String, String> map = new HashMap<>();
            // Only the category type is sent, with no page or user parameters.
            map.put("menuCategoryType", ApiConstants.CategoryTypes.Banner.getValue() + "");
            AppUtils.enqueueCall(apis.getProductList(map), new Callback<ApiResp<ProdcutList2>>() {
                @Override
                public void onResponse(Call<ApiResp<ProdcutList2>> call, Response<ApiResp<ProdcutList2>> response) {
                    ApiResp<ProdcutList2> resp = response.body();
                    if (resp != null && resp.isIsSuccess()) {
                        List<ProdcutList2.ProductsBean> banners = resp.getResponse().getProducts();
                        bannersDao.setBanners(banners);
                        bannerAdapter.updateBanners(banners);
                        mBinder.piBannerIndicator.setCount(banners.size());
                        mBinder.ablBannerContainer.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<ApiResp<ProdcutList2>> call, Throwable t) {
                }
            });

        }
    }

    /**
     * The flag makes onResume reload page 1 when the user comes back from the login screen.
     */
    public void login() {
        if (Util.isNetworkAvailable(mActivity)) {
            isFromLoginScreen = true;
            startActivity(LoginActivity.getStartIntent(mActivity));
        } else {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
        }
    }

    /**
     * Reads the whole database root once, then picks the child for the selected language code and
     * its "events" node. Data is applied only if the user is still not logged in, a result exists,
     * and the fragment is still an unfiltered Events list.
     */
    private void callEventsDataFromFCM() {
        FirebaseDatabase.getInstance().getReference().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (!PrefMgr.get().isLoggedIn()) {
                    LatestOrEventRes latestOrEventsres = dataSnapshot.child(ApiConstants.LanguageId.getForValue(PrefMgr.get().getSelectedLanguageId()).getLanguageCode()).child("events").getValue(LatestOrEventRes.class);
                    if (latestOrEventsres != null && mMenuCategoryType == ApiConstants.CategoryTypes.Events.getValue() && !isFilter) {
                        pagination = 1;
                        // Forcing page 1 makes setEventsData replace the list and rewrite the
                        // cache rather than append.
                        setEventsData(latestOrEventsres);
                    }

                    isLatestOrEventsFcmLoading(false);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // The loader was shown manually for the Firebase path, so it is hidden here before
                // the error view is chosen.
                mBinder.loader.setVisibility(View.GONE);
                Lg.e(TAG, "Failed to read message", databaseError.toException());
                someThingWentWrong();
                if (mBinder.swiperefreshList.isRefreshing()) {
                    mBinder.swiperefreshList.setRefreshing(false);
                }
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "EventsDataFromFCM", null, "", "", null, databaseError.toException(), Thread.currentThread().getStackTrace()[2].getLineNumber());

            }
        });
    }

    /**
     * Same as the Events read but uses the "latest" node and needs only the Latest type.
     */
    private void callLatestDataFromFCM() {
        FirebaseDatabase.getInstance().getReference().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (!PrefMgr.get().isLoggedIn()) {
                    LatestOrEventRes latestOrEventsres = dataSnapshot.child(ApiConstants.LanguageId.getForValue(PrefMgr.get().getSelectedLanguageId()).getLanguageCode()).child("latest").getValue(LatestOrEventRes.class);
                    if (latestOrEventsres != null && mMenuCategoryType == ApiConstants.CategoryTypes.Latest.getValue()) {
                        pagination = 1;
                        setLatestData(latestOrEventsres);
                    }
                    isLatestOrEventsFcmLoading(false);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                mBinder.loader.setVisibility(View.GONE);
                Lg.e(TAG, "Failed to read message", databaseError.toException());
                someThingWentWrong();
                if (mBinder.swiperefreshList.isRefreshing()) {
                    mBinder.swiperefreshList.setRefreshing(false);
                }
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "LatestDataFromFCM", null, "", "", null, databaseError.toException(), Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });

    }

    /**
     * Mirrors a successful server response for Firebase data: page 1 clears the list and caches
     * the result under the usual key, then the products are appended and the adapter notified.
     */
    private void setEventsData(LatestOrEventRes latestOrEventsres) {
        checkApiResponse = true;
        if (pagination == 1) {
            mProdcutLists.clear();
            String productJson = new Gson().toJson(latestOrEventsres.getResult());
            Lg.d("EventsFcmData", productJson);
            String productIds = LatestDao.getInstance(mActivity).getProductIds(latestOrEventsres.getResult());
            LatestDao.getInstance(mActivity).insertData(mMenuCategoryType + "$" + mSubCategoryID, productJson, Util.getCurrentDateInLong(), productIds);
        }
        PrefMgr.get().saveProductId(0);
        mProdcutLists.addAll(latestOrEventsres.getResult().getProducts());
        Lg.d("SetEventsData", "" + latestOrEventsres);
        updateProductListAdapter();
    }

    /**
     * Same as setEventsData, with the subscription check for logged-in Latest lists on page 1.
     */
    private void setLatestData(LatestOrEventRes latestOrEventsres) {
        checkApiResponse = true;
        if (pagination == 1) {
            mProdcutLists.clear();
            String productJson = new Gson().toJson(latestOrEventsres.getResult());
            Lg.d("LatestFcmData", productJson);
            String productIds = LatestDao.getInstance(mActivity).getProductIds(latestOrEventsres.getResult());
            LatestDao.getInstance(mActivity).insertData(mMenuCategoryType + "$" + mSubCategoryID, productJson, Util.getCurrentDateInLong(), productIds);
            if (pagination == 1 && PrefMgr.get().isLoggedIn() && mMenuCategoryType == ApiConstants.CategoryTypes.Latest.getValue()) {
                deleteDownloadHistoryOnSubscriptionDegrade();
            }
        }
        PrefMgr.get().saveProductId(0);
        mProdcutLists.addAll(latestOrEventsres.getResult().getProducts());
        Lg.d("SetLatestData", "" + latestOrEventsres);
        updateProductListAdapter();
    }

    /**
     * Adds the product at the given position on the server. Only on a successful body does it mark
     * the in-memory item, patch the cached JSON and switch the icon to the active red state; a
     * failure just closes the progress dialog and reports.
     */
    private void addToFavourites(int position, TextView tvFavourites) {
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
            return;
        }
        showProgressDialog();
        AddToFavouriteReq addToWishListReq = new AddToFavouriteReq();
        addToWishListReq.setUserId(PrefMgr.get().getUserId());
        addToWishListReq.setProductId(mProdcutLists.get(position).getId());

        AppUtils.enqueueCall(mApis.addToFavourites(addToWishListReq), new Callback<ApiResp<Boolean>>() {
            @Override
            public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                closeProgressDialog();
                if (response.body().isIsSuccess()) {
                    Lg.d("Add To Favourites", "" + String.valueOf(response.body().getResponse()));
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), response.body().getMessage());

                    // The in-memory flag is set too, so a later rebind by the adapter keeps the
                    // favourite state.
                    mProdcutLists.get(position).setIsFavorite(true);
                    updateDataBase(mProdcutLists.get(position).getId(), true);
                    tvFavourites.setText(R.string.icon_favourite_active);
                    tvFavourites.setTextColor(getResources().getColor(R.color.red));
                }
            }

            @Override
            public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                closeProgressDialog();
                Lg.e("Add To Favourites", "" + t);
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "addToFavourites", call.request(), "" + String.valueOf(addToWishListReq), "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });

    }

    /**
     * Inverse of addToFavourites: the product id is sent as a string, and on success the item,
     * cache and icon are reset, with the icon colour parsed from the theme's unselected menu
     * colour.
     */
    private void removeFavourites(int position, TextView tvFavourites) {
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
            return;
        }
        showProgressDialog();
        GeneralReq generalReq = new GeneralReq();
        generalReq.setUserId(PrefMgr.get().getUserId());
        generalReq.setProductId("" + mProdcutLists.get(position).getId());

        AppUtils.enqueueCall(mApis.deleteFavouritesList(generalReq), new Callback<ApiResp<Boolean>>() {
            @Override
            public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {

                closeProgressDialog();
                if (response.body().isIsSuccess()) {
                    Lg.d("Remove Favourites", "" + String.valueOf(response.body().getResponse()));
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), response.body().getMessage());
                    mProdcutLists.get(position).setIsFavorite(false);
                    updateDataBase(mProdcutLists.get(position).getId(), false);
                    tvFavourites.setText(R.string.menu_favorite);
                    tvFavourites.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));
                }

            }

            @Override
            public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                closeProgressDialog();
                Lg.e("Remove Favourites", "" + t.toString());
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "removeFavourites", call.request(), "" + String.valueOf(generalReq), "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }

    /**
     * Rewrites the favourite flag inside the cached list JSON, so the offline list matches the
     * server after a favourite change. Every cached entry whose id list includes the product is
     * examined.
     */
    private void updateDataBase(int productId, boolean isFavorite) {
        ArrayList<OfflineData> offlineDataArrayList = LatestDao.getInstance(mActivity).getAllData();
        for (int i = 0; i < offlineDataArrayList.size(); i++) {
            // The id is matched as a string against each entry's stored id list; an entry with no
            // id list is skipped.
            if (offlineDataArrayList.get(i).getProductIds() != null && offlineDataArrayList.get(i).getProductIds().contains(String.valueOf(productId))) {
                Gson jsonHelper = new Gson();
                ProdcutList2 dataList = jsonHelper.fromJson(offlineDataArrayList.get(i).getJsonData(), ProdcutList2.class);
                // Only the first product with this id in each entry is changed before breaking
                // out. The entry is rewritten under its own key with the current time and its ids
                // joined by commas.
                for (int index = 0; index < dataList.getProducts().size(); index++) {
                    if (dataList.getProducts().get(index).getId() == productId) {
                        dataList.getProducts().get(index).setIsFavorite(isFavorite);
                        dataList.getProducts().set(index, dataList.getProducts().get(index));

                        String productJson = jsonHelper.toJson(dataList);
                        String storeProductIds = TextUtils.join(",", (offlineDataArrayList.get(i).getProductIds()));
                        LatestDao.getInstance(mActivity).insertData(offlineDataArrayList.get(i).getKeyName(), productJson, Util.getCurrentDateInLong(), storeProductIds);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Shows the no-data text when the list is empty and the list view otherwise. It does not reset
     * that text, so an earlier error message set by someThingWentWrong stays.
     */
    private void checkProductListSize() {
        if (mProdcutLists.size() <= 0) {
            mBinder.txtvwNodata.setVisibility(View.VISIBLE);
            mBinder.rcvList.setVisibility(View.GONE);
        } else {
            mBinder.txtvwNodata.setVisibility(View.GONE);
            mBinder.rcvList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity stays null when the context is not an Activity, and most methods then fail on
        // their first use of it.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing both window flags leaves this list with a normal window whenever it resumes.
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (!Util.isNetworkAvailable(mActivity)) {
            Lg.d("Network error : ", mActivity.getString(R.string.network_error));
        }
        ((HomeActivity) mActivity).updateToolbar(mActivity.getString(R.string.menu), mCategoryName, AppConstants.ToolbarType.List.getValue());
        // A forced page-1 reload after login, so the cache does not answer and the list reflects
        // the logged-in user.
        if (isFromLoginScreen) {
            pagination = 1;
            getProductList(true);
            isFromLoginScreen = false;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager visibility changes also update the toolbar, but only once attached, since
        // mActivity is null before onAttach.
        if (isVisibleToUser) {
            if (mActivity != null) {
                ((HomeActivity) mActivity).updateToolbar(mActivity.getString(R.string.menu), mCategoryName, AppConstants.ToolbarType.List.getValue());
            }
        }
    }

    /**
     * Arms the scroll listener with no previous count and starts at page 1.
     */
    private void initPagination() {
        previousTotal = 0;
        loading = true;
        pagination = 1;
    }

    private void updateProductListAdapter() {
        // Rebinds every row; used after both page-1 replacements and appends.
        mHomeListAdapter.notifyDataSetChanged();
    }

    /**
     * Like checkProductListSize but, for an empty list, replaces the no-data text with the error
     * message.
     */
    private void someThingWentWrong() {
        if (mProdcutLists.size() <= 0) {
            mBinder.txtvwNodata.setVisibility(View.VISIBLE);
            mBinder.txtvwNodata.setText(mActivity.getString(R.string.some_thing_wrong));
            mBinder.rcvList.setVisibility(View.GONE);

        } else {
            mBinder.rcvList.setVisibility(View.VISIBLE);
            mBinder.txtvwNodata.setVisibility(View.GONE);
        }

    }

    private void isLatestOrEventsFcmLoading(boolean isLoading) {
        if (isLoading) {
            mBinder.loader.setVisibility(View.VISIBLE);
        } else {
            mBinder.loader.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the profile and takes the subscription of the first customer. Example: stored id 3,
     * server id 2, so downloads are pruned for 2 and 2 is stored. Server id 4 just stores 4. A
     * null subscription or an id of 0 or less changes nothing. A lower id is treated as a lower
     * subscription.
     */
    private void deleteDownloadHistoryOnSubscriptionDegrade() {
        PrefMgr prefMgr = PrefMgr.get();
        Call<ApiResp<ProfileDetailResp>> profileDetailRespCall = ApiClient.getClient().getApis().getProfileDetail(prefMgr.getUserId());
        AppUtils.enqueueCall(profileDetailRespCall, new Callback<ApiResp<ProfileDetailResp>>() {
            @Override
            public void onResponse(Call<ApiResp<ProfileDetailResp>> call, Response<ApiResp<ProfileDetailResp>> response) {
                ApiResp<ProfileDetailResp> resp = response.body();
                if (resp.isIsSuccess()) {
                    ProfileDetailResp.CustomersBean customerBean = resp.getResponse().getCustomers().get(0);
                    SubscriptionBean subscription = customerBean.getSubscription();
                    if (subscription != null && subscription.getId() > 0) {
                        int userSubscriptionTypeId = subscription.getId();
                        if (userSubscriptionTypeId < prefMgr.getUserSubscriptionTypeId()) {
                            deleteDownloadedDataFromLocal(userSubscriptionTypeId);
                        }
                        prefMgr.setUserSubscriptionTypeId(userSubscriptionTypeId);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResp<ProfileDetailResp>> call, Throwable t) {
                t.printStackTrace();
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "onHandleIntent", call.request(), "", "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }

    /**
     * Removes, for the logged-in user, downloaded items that were not purchased and whose format
     * type is not in the list allowed for the given subscription id. Removal runs asynchronously
     * by product id.
     */
    private void deleteDownloadedDataFromLocal(int userSubscriptionTypeId) {
        if (PrefMgr.get().isLoggedIn()) {
            int userId = PrefMgr.get().getUserId();
            DownloadedContentDao downDao = DownloadedContentDao.getInstance(mActivity);
            List<ProdcutList2.ProductsBean> downloadedItems = downDao.getDownloadedItems(userId);
            List<Integer> formatTypes = DetailUtils.getAvailableFormatTypes(userSubscriptionTypeId);
            List<ProdcutList2.ProductsBean> filteredLists = CollectionUtils.filter(downloadedItems, bean -> !bean.isIsUserPurchased() && !formatTypes.contains(bean.getFormatType()));
            downDao.removeByProductIdAsync(userId, CollectionUtils.map(filteredLists, ProdcutList2.ProductsBean::getId));
        }
    }
}
