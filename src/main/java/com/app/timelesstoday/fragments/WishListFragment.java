/*
 * Shows the signed-in user's wish list as a paged, pull-to-refresh RecyclerView where each row can
 * open a detail screen, toggle a favourite or be deleted. initializeUi wires the adapter callbacks
 * and the refresh and scroll listeners, then requests page 1 through getUserWishList. Paging state
 * lives in the shared fields pagination, previousTotal and loading. The refresh listener, the
 * scroll listener and deleteWishList reset or advance these fields before calling getUserWishList
 * again. mWishListBean is the one list the adapter renders; load and delete callbacks change it
 * and then notify the adapter, while the favourite calls change one row's flag and its TextView
 * directly.
 */
package com.app.timelesstoday.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.LoginActivity;
import com.app.timelesstoday.adapters.WishListAdapter;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.FragmentHomeListBinding;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.general.GeneralReq;
import com.app.timelesstoday.models.reqmodels.AddToFavouriteReq;
import com.app.timelesstoday.models.reqmodels.DeleteWishListReq;
import com.app.timelesstoday.models.respmodels.GetWishListResp;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;

/**
 * initializeUi casts the binding it receives to FragmentHomeListBinding, matching the layout
 * returned by getLayoutId. mApis, the progress dialog helpers and pushFragment are inherited.
 */
public class WishListFragment extends BaseFragment {

    private FragmentHomeListBinding mBinding;
    /**
     * Scroll snapshot recomputed on every onScrolled call: the child views on screen, the
     * adapter's item count and the first visible adapter position.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;
    private WishListAdapter mWishListAdapter;
    /**
     * Backing list handed to WishListAdapter; the positions that adapter callbacks pass back index
     * into this list.
     */
    private ArrayList<GetWishListResp.ShoppingCartsBean> mWishListBean = new ArrayList<>();
    /**
     * pagination is the 1-based page last requested; previousTotal is the item count recorded when
     * the last page arrived, and is used to detect that a load has finished.
     */
    private int pagination = 1, previousTotal = 0;
    /**
     * True while a page request is outstanding; it starts true so the first growth in item count,
     * when page 1 arrives, clears it.
     */
    private boolean loading = true;
    /**
     * How close to the end the list must scroll before the next page loads. With 10 items, 5 on
     * screen and threshold 1, loading starts once the first visible position reaches 4, since 10 -
     * 5 <= 4 + 1.
     */
    private int visibleThreshold = 1;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Copied from the fromprofile argument; it selects the toolbar variant in onResume.
     */
    private boolean  mFromProfile;

    public static WishListFragment newInstance() {
        return new WishListFragment();
    }

    /**
     * The bundle may carry the boolean fromprofile, which initializeUi reads.
     */
    public static WishListFragment newInstance(Bundle bundle) {
        WishListFragment fragment = new WishListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_list;
    }

    /**
     * Marks the row at position as a favourite on the server, then sets its flag and turns the
     * given TextView to the active icon in red. position indexes mWishListBean both when the
     * request is built and again in the callback.
     */
    private void addToFavourites(int position, TextView tvFavourites) {
        if (Util.isNetworkAvailable(getActivity())) {
            showProgressDialog();
            AddToFavouriteReq addToWishListReq = new AddToFavouriteReq();
            addToWishListReq.setUserId((PrefMgr.get().getUserId()));
            // The product id is held as a string and parsed to int for this request, whereas
            // removeFavourites sends product_id as a string.
            addToWishListReq.setProductId(Integer.parseInt(mWishListBean.get(position).getProduct().getId()));
            AppUtils.enqueueCall(mApis.addToFavourites(addToWishListReq), new Callback<ApiResp<Boolean>>() {
                @Override
                public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                    closeProgressDialog();
                    // Only a success flag changes local state; an unsuccessful body leaves the row
                    // and its icon as they were and shows no message.
                    if (response.body().isIsSuccess()) {
                        Lg.d("Add To Favourites", response.body().getResponse().toString());
                        DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), response.body().getMessage());
                        mWishListBean.get(position).setFavorite(true);
                        tvFavourites.setText(R.string.icon_favourite_active);
                        tvFavourites.setTextColor(getResources().getColor(R.color.red));
                    }
                }

                @Override
                public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                    closeProgressDialog();
                    Lg.e("Add To Favourites", t.toString());
                    // Frame 2 of the current thread's stack trace supplies the file name and line
                    // number reported with the request and the string form of the request object.
                    NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "addToFavourites", call.request(), "" + addToWishListReq, "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            });
        } else {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
        }
    }

    /**
     * Reverses addToFavourites: it clears the favourite on the server and, on success, resets the
     * TextView to the plain menu icon in the theme's unselected colour.
     */
    private void removeFavourites(int position, TextView tvFavourites) {
        if (Util.isNetworkAvailable(getActivity())) {
            showProgressDialog();
            GeneralReq generalReq = new GeneralReq();
            generalReq.setUserId((PrefMgr.get().getUserId()));
            generalReq.setProductId("" + mWishListBean.get(position).getProduct_id());
            AppUtils.enqueueCall(mApis.deleteFavouritesList(generalReq), new Callback<ApiResp<Boolean>>() {
                @Override
                public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                    closeProgressDialog();
                    if (response.body().isIsSuccess()) {
                        DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), response.body().getMessage());
                        mWishListBean.get(position).setFavorite(false);
                        tvFavourites.setText(R.string.menu_favorite);
                        // The colour is a string from the application's theme settings, parsed by
                        // Color.parseColor.
                        tvFavourites.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));
                    }
                }

                @Override
                public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                    closeProgressDialog();
                    Lg.e("Favourites Remove", t.toString());
                    NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "removeFavourites", call.request(), "" + generalReq, "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            });
        } else {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
        }
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        // Paging restarts at page 1 whenever the view is set up, so a recreated view reloads from
        // the start.
        pagination = 1;
        PrefMgr.get().saveSearchData("");
        mBinding = (FragmentHomeListBinding) binding;
        try {
            Bundle bundle = getArguments();
            // mFromProfile is only assigned when the argument is present and true, so it stays
            // false otherwise.
            if (bundle != null && bundle.getBoolean("fromprofile")) {
                mFromProfile = bundle.getBoolean("fromprofile");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The layout manager is kept in a field because the scroll listener reads the item count
        // and first visible position from it.
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.rcvList.setLayoutManager(mLinearLayoutManager);
        mWishListAdapter = new WishListAdapter(getActivity(), mWishListBean, new WishListAdapter.CallbackFunction() {
            @Override
            public void clickOnView(int pos) {
                Fragment fm = DetailFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("id", mWishListBean.get(pos).getProduct().getId());
                bundle.putString("CategoryName", mWishListBean.get(pos).getProduct().getMainTitle());
                bundle.putString("mMenuCategoryType", mWishListBean.get(pos).getProduct().getMenuTypeId() + "");
                bundle.putInt("productTypeId", mWishListBean.get(pos).getProduct().getProductTypeId());
                bundle.putInt("groupedProductTypeId", mWishListBean.get(pos).getProduct().getGroupedProductTypeId());
                // The list is passed as a parcelable ArrayList, which requires ShoppingCartsBean
                // to be Parcelable.
                bundle.putParcelableArrayList("mainProductListData", mWishListBean);
                bundle.putInt("position", pos);
                bundle.putBoolean("isWishList", true);
                bundle.putInt("formatType", mWishListBean.get(pos).getProduct().getFormatType());
                bundle.putBoolean("liveStreaming", mWishListBean.get(pos).getProduct().isLiveStreaming());
                fm.setArguments(bundle);
                // Pushes onto HomeActivity's main container with the last argument true; the cast
                // requires the host activity to be a HomeActivity.
                pushFragment(((HomeActivity) getActivity()).mBinder.content.mainContainer.getId(), fm, true);
            }

            @Override
            public void isFavourites(int pos, TextView tvFavourites) {
                if (Util.isNetworkAvailable(getActivity())) {
                    if (PrefMgr.get().isLoggedIn()) {
                        if (mWishListBean.get(pos).isFavorite()) {
                            Lg.d("fav", "alr fav");
                            DialogUtil.showOkCancelDialog1(getActivity(), getString(R.string.favorites), getString(R.string.do_you_want_un_favourite), getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    removeFavourites(pos, tvFavourites);
                                }
                            });
                        } else {
                            addToFavourites(pos, tvFavourites);
                        }
                    } else {
                        DialogUtil.showOkCancelDialog1(getActivity(), getString(R.string.login_required), getString(R.string.to_preform_this_action), getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                login();
                            }
                        });

                    }
                } else {
                    DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
                }
            }

            @Override
            public void removeWishList(int pos, SwipeItemRecyclerMangerImpl mItemMange) {
                DialogUtil.showOkCancelDialog1(getActivity(), getString(R.string.wishlist), getString(R.string.do_you_want_delete), getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteWishList(mWishListBean.get(pos).getId(), pos, mItemMange);
                    }
                });
            }
        });
        mBinding.rcvList.setAdapter(mWishListAdapter);

        mBinding.swiperefreshList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts paging: page 1 replaces the list when it arrives, and
                // previousTotal 0 lets the next growth in item count clear loading.
                pagination = 1;
                previousTotal = 0;
                loading = true;
                getUserWishList();
            }
        });
        // Loads the next page when the list is scrolled near its end
        mBinding.rcvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mLinearLayoutManager.getItemCount();
                firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                // A load counts as finished when the adapter's count exceeds the count recorded
                // last time. For example, 10 items after page 1 with previousTotal 0 set
                // previousTotal to 10 and clear loading.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                // Once idle and within visibleThreshold of the end, it requests the next page and
                // sets loading. Further scroll events then wait until the count grows past
                // previousTotal.
                if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                    if (!mBinding.swiperefreshList.isRefreshing()) {
                        pagination++;
                        getUserWishList();
                        loading = true;
                    }
                }
            }
        });
        // Page 1 is requested only after the adapter and both listeners are attached.
        getUserWishList();
    }

    /**
     * Deletes the wish-list entry with the given id on the server. On success it closes open swipe
     * items, removes position pos locally and reloads from page 1.
     */
    public void deleteWishList(String id, int pos, SwipeItemRecyclerMangerImpl mItemMange) {
        if (Util.isNetworkAvailable(getActivity())) {
            showProgressDialog();
            DeleteWishListReq deleteWishListReq = new DeleteWishListReq();
            deleteWishListReq.setId(id);
            AppUtils.enqueueCall(mApis.deleteWishList(deleteWishListReq), new Callback<ApiResp<Boolean>>() {
                @Override
                public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                    closeProgressDialog();
                    // Returns before touching any views if the fragment is no longer attached; the
                    // progress dialog has already been closed by then.
                    if (getActivity() == null) {
                        return;
                    }
                    if (response.body().isIsSuccess()) {
                        DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), response.body().getMessage());
                        mItemMange.closeAllItems();
                        // Removing the row locally updates the list at once instead of waiting for
                        // the reload to arrive.
                        mWishListBean.remove(pos);
                        mWishListAdapter.notifyDataSetChanged();
                        // Server pages shift after a delete, so paging restarts from page 1. While it
                        // loads, the refresh state keeps scrolling from asking for page 2.
                        pagination = 1;
                        previousTotal = 0;
                        loading = true;
                        mBinding.swiperefreshList.setRefreshing(true);
                        getUserWishList();
                    } else {
                        DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), response.body().getMessage());
                    }

                    // Runs after both success and failure, switching between the empty-state text
                    // and the list.
                    if (mWishListBean.size() <= 0) {
                        mBinding.txtvwNodata.setVisibility(View.VISIBLE);
                        mBinding.rcvList.setVisibility(View.GONE);
                    } else {
                        mBinding.txtvwNodata.setVisibility(View.GONE);
                        mBinding.rcvList.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                    closeProgressDialog();
                    Lg.e("DeleteWishList", t.toString());
                    NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "deleteWishList", call.request(), "" + String.valueOf(deleteWishListReq), "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());

                }
            });
        } else {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            return;
        }
    }


    /**
     * Fetches one page of 10 entries for the current user. When offline, it stops the refresh
     * spinner, shows a snackbar and shows the empty text only if nothing has loaded yet.
     */
    public void getUserWishList() {
        if (!Util.isNetworkAvailable(getActivity())) {
            if (mBinding.swiperefreshList.isRefreshing()) {
                mBinding.swiperefreshList.setRefreshing(false);
            }
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            if (mWishListBean.size() <= 0) {
                mBinding.txtvwNodata.setVisibility(View.VISIBLE);
                mBinding.rcvList.setVisibility(View.GONE);
            } else {
                mBinding.txtvwNodata.setVisibility(View.GONE);
                mBinding.rcvList.setVisibility(View.VISIBLE);
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("customerId", PrefMgr.get().getUserId() + "");
        // The page number is captured in a final local because the scroll listener, a refresh or a
        // delete may change pagination before this request's callback runs.
        final int page = pagination;
        map.put("page", page + "");
        map.put("limit", 10 + "");
        Call<ApiResp<GetWishListResp>> userAgency = mApis.getWishList(map);
        // This enqueueCall overload also receives the layout's loader view, unlike the favourite
        // and delete calls.
        AppUtils.enqueueCall(mBinding.loader, userAgency, new Callback<ApiResp<GetWishListResp>>() {
            @Override
            public void onFailure(Call<ApiResp<GetWishListResp>> call, Throwable t) {
                Lg.e("UserWishList", t.toString());
                // On failure, mWishListBean and the paging fields are left unchanged; only the
                // spinner is stopped and the error reported.
                if (mBinding.swiperefreshList.isRefreshing()) {
                    mBinding.swiperefreshList.setRefreshing(false);
                }
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "getUserWishList", call.request(), "" + String.valueOf(map), "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());

            }

            @Override
            public void onResponse(Call<ApiResp<GetWishListResp>> call, Response<ApiResp<GetWishListResp>> response) {
                // The spinner is stopped before the page check, so even a response that is dropped
                // still ends a refresh.
                if (mBinding.swiperefreshList.isRefreshing()) {
                    mBinding.swiperefreshList.setRefreshing(false);
                }
                ApiResp<GetWishListResp> getWishListResp = response.body();
                if (getWishListResp.isIsSuccess() && page == pagination) {
                    // Page 1 replaces the list; later pages append to it. A response for a page
                    // other than the current one is ignored.
                    if (pagination == 1) {
                        mWishListBean.clear();
                    }
                    mWishListBean.addAll(getWishListResp.getResponse().getShopping_carts());
                    updateWishList();
                }
                if (mWishListBean.size() <= 0) {
                    mBinding.txtvwNodata.setVisibility(View.VISIBLE);
                    mBinding.rcvList.setVisibility(View.GONE);
                } else {
                    mBinding.txtvwNodata.setVisibility(View.GONE);
                    mBinding.rcvList.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Redraws every row after a page has replaced or extended mWishListBean.
     */
    private void updateWishList() {
        mWishListAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the login screen only when a network is available, and otherwise shows the network
     * snackbar.
     */
    public void login() {
        if (Util.isNetworkAvailable(getActivity())) {
            startActivity(LoginActivity.getStartIntent(requireContext()));
        } else {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
        }
    }

    /**
     * Sets HomeActivity's toolbar on every resume: a back title with the WishListFragment toolbar
     * type when opened from the profile, otherwise a menu title with the List type.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mFromProfile) {
            ((HomeActivity) getActivity()).updateToolbar(getString(R.string.back), getString(R.string.wishlist), AppConstants.ToolbarType.WishListFragment.getValue());
        } else {
            ((HomeActivity) getActivity()).updateToolbar(getString(R.string.menu), getString(R.string.wishlist), AppConstants.ToolbarType.List.getValue());
        }

    }
}
