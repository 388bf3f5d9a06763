/*
 * Shows the signed-in user's purchased content as a paged, pull-to-refresh list, asking the
 * purchase-content API for 10 items a page. initializeUi wires the adapter, the refresh listener
 * and the scroll listener, then requests page 1. The refresh and scroll listeners share
 * pagination, previousTotal and loading to decide when the next page is requested. Each response
 * clears or appends to mProdcutLists, the list handed to the adapter, and then switches between
 * the no-data text and the list. Tapping a row opens an external URL or pushes a DetailFragment,
 * and the favourite control calls the add or delete API and restyles that row's TextView.
 */
package com.app.timelesstoday.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.adapters.PurchaseContentAdapter;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.FragmentHomeListBinding;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.general.GeneralReq;
import com.app.timelesstoday.models.reqmodels.AddToFavouriteReq;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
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

public class PurchaseContentFragment extends BaseFragment {


    /**
     * Rows for every page loaded so far. It is cleared only when a page-1 response succeeds, and
     * it is passed whole into the detail screen's arguments.
     */
    ArrayList<ProdcutList2.ProductsBean> mProdcutLists = new ArrayList<>();
    FragmentHomeListBinding mBinding;
    /**
     * Scroll snapshot fields; onScrolled overwrites all three on every scroll event.
     */
    int totalItemCount;
    int firstVisibleItem;
    int visibleItemCount;
    LinearLayoutManager mLinearLayoutManager;
    private PurchaseContentAdapter mPurchaseContentAdapter;
    /**
     * 1-based page number sent as "page". The scroll listener increments it, and refresh and
     * initializeUi reset it to 1, as does onResume when the list is empty. Responses compare
     * against it to detect stale pages.
     */
    private int pagination = 1;
    /**
     * Adapter item count when the last load was seen to finish. loading clears only once the count
     * grows past it, so a page that adds no items keeps loading true, and no further pages are
     * requested.
     */
    private int previousTotal = 0;
    /**
     * Starts true so that the first scroll after page 1 arrives only records the item count. While
     * true, the next page is never requested.
     */
    private boolean loading = true;
    /**
     * How many items before the end trigger the next page. Example: with 10 items, 4 visible and
     * the first visible at 5, the check is 10 - 4 = 6 <= 5 + 1 = 6, so page 2 is requested.
     */
    private int visibleThreshold = 1;

    public static PurchaseContentFragment newInstance() {
        return new PurchaseContentFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_list;
    }

    @Override
    public void initializeUi(ViewDataBinding mViewDataBinder) {
        mBinding = (FragmentHomeListBinding) mViewDataBinder;
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.rcvList.setLayoutManager(mLinearLayoutManager);
        mPurchaseContentAdapter = new PurchaseContentAdapter(getActivity(), mProdcutLists, new PurchaseContentAdapter.CallbackFunction() {


            @Override
            public void clickOnView(int pos) {
                if(Util.isNetworkAvailable(getActivity())){
                    // Items flagged as external open their URL through an ACTION_VIEW intent and
                    // skip the detail screen. An empty URL makes the tap do nothing.
                    if (mProdcutLists.get(pos).isIsExternalUrl()) {
                        String externalPath = mProdcutLists.get(pos).getExternalUrl();
                        if (TextUtils.isEmpty(externalPath)) return;

                        Intent openURL = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(externalPath));
                        startActivity(openURL);

                        return;
                    }

                    Fragment mFragment = DetailFragment.newInstance();
                    Bundle bundle = new Bundle();
                    if (ApiConstants.CategoryTypes.Events.getValue() == mProdcutLists.get(pos).getMenuTypeId()
                            || ApiConstants.CategoryTypes.Series.getValue() == mProdcutLists.get(pos).getMenuTypeId() || ApiConstants.ProductType.GroupedProduct.getValue() == mProdcutLists.get(pos).getProductTypeId()){
                        bundle.putString("id", "" + mProdcutLists.get(pos).getId());
                    } else
                        bundle.putString("id", "" + mProdcutLists.get(pos).getId());
                    // The detail screen gets the tapped item's fields plus the whole list and its
                    // position. The menu type id is sent as a string, but the product type ids are
                    // sent as ints.
                    bundle.putString("CategoryName", mProdcutLists.get(pos).getMainTitle());
                    bundle.putInt("productTypeId", mProdcutLists.get(pos).getProductTypeId());
                    bundle.putInt("groupedProductTypeId", mProdcutLists.get(pos).getGroupedProductTypeId());
                    bundle.putString("mMenuCategoryType", mProdcutLists.get(pos).getMenuTypeId() + "");
                    bundle.putParcelableArrayList("mainProductListData", mProdcutLists);
                    bundle.putInt("position", pos);
                    bundle.putInt("formatType", mProdcutLists.get(pos).getFormatType());
                    bundle.putBoolean("liveStreaming", mProdcutLists.get(pos).isIsLiveStreaming());
                    mFragment.setArguments(bundle);
                    // Pushes into HomeActivity's main container. The cast throws
                    // ClassCastException if the host is any other activity.
                    pushFragment(((HomeActivity) getActivity()).mBinder.content.mainContainer.getId(), mFragment, true);
                }else {
                    DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
                }

            }

            @Override
            public void isFavourites(int pos, TextView tvFavourites, boolean favStatus) {
                if(Util.isNetworkAvailable(getActivity())) {
                    // Adding happens at once. Removing first asks for confirmation and runs only
                    // if the user presses OK in the dialog.
                    if (!favStatus) {
                        PurchaseContentFragment.this.addToFavourites(pos, tvFavourites);
                    } else {
                        String title = getString(R.string.favorites);
                        String description = getString(R.string.do_you_want_un_favourite);
                        String yesLabel = getString(R.string.ok);
                        String noLabel = getString(R.string.cancel);
                        DialogUtil.showOkCancelDialog1(getActivity(), title, description, yesLabel, noLabel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                removeFavourites(pos, tvFavourites);
                            }
                        });
                    }
                }else {
                    DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
                }


            }

        });
        mBinding.rcvList.setAdapter(mPurchaseContentAdapter);
        mBinding.swiperefreshList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the paging state so the coming page-1 response counts as a fresh load.
                // Setting loading to true keeps scrolling from requesting page 2 before page 1
                // returns.
                previousTotal = 0;
                loading = true;
                pagination = 1;
                getPurchaseContentList();
            }
        });
        mBinding.rcvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Child count is the number of attached item views, which is used as the visible
                // count.
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mLinearLayoutManager.getItemCount();
                firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                // The refresh check keeps a next-page request from being sent while a
                // pull-to-refresh load is in progress.
                if (!loading && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItem + visibleThreshold) && !mBinding.swiperefreshList.isRefreshing()) {
                    // End of the list reached: load the next page
                    pagination++;
                    getPurchaseContentList();
                    loading = true;
                }
            }
        });
        // This is the initial load of page 1. After this, later pages come only from the scroll
        // listener. The view is made again on return from an item, after the scroll may have
        // counted past page 1.
        pagination = 1;
        getPurchaseContentList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty list, for example after every load failed, falls back to page 1. The toolbar is
        // then set to a back label and the purchased-content title.
        if (mProdcutLists.isEmpty()) {
            pagination = 1;
        }
        ((HomeActivity) getActivity()).updateToolbar(getString(R.string.back), getString(R.string.my_purchased_content), AppConstants.ToolbarType.PurchaseContentFragment.getValue());
    }

    private void getPurchaseContentList() {
        // When offline, no request is sent. The spinner is stopped, a snackbar is shown, and
        // visibility is chosen from whatever rows are already held.
        if (!Util.isNetworkAvailable(getActivity())) {
            if(mBinding.swiperefreshList.isRefreshing()){
                mBinding.swiperefreshList.setRefreshing(false);
            }
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            if(mProdcutLists.size() <=0){
                mBinding.txtvwNodata.setVisibility(View.VISIBLE);
                mBinding.rcvList.setVisibility(View.GONE);
            }else{
                mBinding.txtvwNodata.setVisibility(View.GONE);
                mBinding.rcvList.setVisibility(View.VISIBLE);
            }

            return;
        }
        Map<String, String> params = new HashMap<>();
        // All query values go as strings: a fixed limit of 10, the current page and the stored
        // user id.
        params.put("limit", 10 + "");
        params.put("page", "" + pagination);
        // Captured so the callback can check whether pagination moved while the request was in
        // flight. Example: page 2 is pending, the user refreshes and pagination becomes 1. The
        // page-2 response then sees 2 != 1 and is dropped instead of being appended to the
        // refreshed list.
        final int requestedPage = pagination;
        params.put("userId", "" + PrefMgr.get().getUserId());
        Call<ApiResp<ProdcutList2>> call = mApis.getPurchaseContent(params);
        AppUtils.enqueueCall(mBinding.loader, call, new Callback<ApiResp<ProdcutList2>>() {
            @Override
            public void onResponse(Call<ApiResp<ProdcutList2>> call, Response<ApiResp<ProdcutList2>> mResponse) {
                // A response for a page other than the current one is stale and is ignored.
                if (requestedPage != pagination) {
                    return;
                }
                // The refresh spinner is stopped on every current response, successful or not. This
                // means a failed refresh does not leave it spinning.
                if (mBinding.swiperefreshList.isRefreshing()) {
                    mBinding.swiperefreshList.setRefreshing(false);
                }
                // On success, page 1 replaces the list and later pages are appended. An
                // unsuccessful body leaves the list untouched.
                if (mResponse.body().isIsSuccess()) {
                    Lg.d("response purchase content list", mResponse.body().getResponse().toString());
                    if (pagination == 1) {
                        mProdcutLists.clear();
                    }
                    mProdcutLists.addAll(mResponse.body().getResponse().getProducts());
                    updateProductListAdapter();
                }
                // Visibility is decided from the list after every current response, including
                // unsuccessful ones, so an empty result shows the no-data text.
                if(mProdcutLists.size() <=0){
                    mBinding.txtvwNodata.setVisibility(View.VISIBLE);
                    mBinding.rcvList.setVisibility(View.GONE);
                }else{
                    mBinding.txtvwNodata.setVisibility(View.GONE);
                    mBinding.rcvList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ApiResp<ProdcutList2>> call, Throwable t) {
                // On failure, the error is logged, the spinner is stopped and a report is sent
                // with the request, the params, and the file name and line of stack frame 2.
                // Visibility and pagination are not changed.
                Lg.e("response purchase content list", t.toString());
                if (mBinding.swiperefreshList.isRefreshing()) {
                    mBinding.swiperefreshList.setRefreshing(false);
                }
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(),
                        "getPurchaseContentList", call.request(), "" + String.valueOf(params), "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }

    private void updateProductListAdapter() {
        // Redraws every row, because new pages are appended and page 1 replaces the whole list.
        mPurchaseContentAdapter.notifyDataSetChanged();
    }

    /**
     * tvFavourites is the row's own view from the adapter callback, so a successful add restyles
     * it in place without rebinding the list.
     */
    private void addToFavourites(int pos, TextView tvFavourites) {
        if (!Util.isNetworkAvailable(getActivity())) {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            return;
        }
        // The progress dialog is closed in both callbacks, so it ends on success, on an API-level
        // failure and on a network failure alike.
        showProgressDialog();
        AddToFavouriteReq mAddToFavouriteReq = new AddToFavouriteReq();
        mAddToFavouriteReq.setUserId(PrefMgr.get().getUserId());
        // The product id is sent as its numeric value here, while the removal request sends it as
        // a string.
        mAddToFavouriteReq.setProductId(mProdcutLists.get(pos).getId());

        Call<ApiResp<Boolean>> call = mApis.addToFavourites(mAddToFavouriteReq);
        AppUtils.enqueueCall(call, new Callback<ApiResp<Boolean>>() {
            @Override
            public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> mResponse) {
                PurchaseContentFragment.this.closeProgressDialog();
                if (mResponse.body().isIsSuccess()) {
                    Lg.d("Add To Favourites", mResponse.body().getResponse().toString());
                    DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), mResponse.body().getMessage());
                    // The model flag is updated along with the view so that later binds of this
                    // row show the new state.
                    mProdcutLists.get(pos).setIsFavorite(true);
                    tvFavourites.setText(R.string.icon_favourite_active);
                    tvFavourites.setTextColor(getResources().getColor(R.color.red));
                }
            }

            @Override
            public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                PurchaseContentFragment.this.closeProgressDialog();
                Lg.e("Add To Favourites", t.toString());
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(),
                        "addToFavourites", call.request(), "" + String.valueOf(mAddToFavouriteReq), "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }

    /**
     * Mirrors addToFavourites, but calls the delete endpoint and restores the unselected styling.
     */
    private void removeFavourites(int pos, TextView tvFavourites) {
        if (!Util.isNetworkAvailable(getActivity())) {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            return;
        }
        showProgressDialog();
        GeneralReq mGeneralReq = new GeneralReq();
        mGeneralReq.setUserId(PrefMgr.get().getUserId());
        mGeneralReq.setProductId("" + mProdcutLists.get(pos).getId());

        Call<ApiResp<Boolean>> call = mApis.deleteFavouritesList(mGeneralReq);
        AppUtils.enqueueCall(call, new Callback<ApiResp<Boolean>>() {
            @Override
            public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> mResponse) {
                PurchaseContentFragment.this.closeProgressDialog();
                if (mResponse.body().isIsSuccess()) {
                    Lg.d("Remove Favourites", mResponse.body().getResponse().toString());
                    DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), mResponse.body().getMessage());
                    mProdcutLists.get(pos).setIsFavorite(false);
                    tvFavourites.setText(R.string.menu_favorite);
                    // The colour comes from the application's theme entity. Color.parseColor
                    // throws IllegalArgumentException if that string is not a parsable colour.
                    tvFavourites.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));
                }
            }

            @Override
            public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                // Only the progress dialog is closed here, so the row keeps its favourite styling
                // when removal fails.
                PurchaseContentFragment.this.closeProgressDialog();
                Lg.e("Remove Favourites", t.toString());
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(),
                        "removeFavourites", call.request(), "" + String.valueOf(mGeneralReq), "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }
}
