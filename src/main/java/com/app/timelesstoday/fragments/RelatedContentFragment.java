/*
 * Shows a paged list of products related to one product id, fetched from a related-products API
 * ten items at a time, and lets the user open an item or toggle its favourite state. initializeUi
 * reads the productId argument, wires the adapter callbacks, a pull-to-refresh listener that
 * restarts at page one and a scroll listener that requests the next page near the end, then loads
 * page one. getRelatedContentList sends the current pagination value and merges results into
 * mProdcutLists, the list shared by reference with the adapter and handed to the detail screen.
 * Favourite calls change the product in that list and the tapped TextView only after the server
 * reports success.
 */
package com.app.timelesstoday.fragments;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.LoginActivity;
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

public class RelatedContentFragment extends BaseFragment {
    /**
     * Backing list shared by reference with the adapter; a page 1 response clears it, later pages
     * append to it, and the adapter is then notified.
     */
    ArrayList<ProdcutList2.ProductsBean> mProdcutLists = new ArrayList<>();
    FragmentHomeListBinding mBinding;

    private PurchaseContentAdapter mPurchaseContentAdapter;

    /**
     * Scroll metrics, recalculated on every onScrolled call and only read inside that listener.
     */
    int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * One-based page number sent as "page"; the scroll listener increments it, while refresh,
     * initializeUi and onResume with an empty list set it back to 1.
     */
    private int pagination = 1;
    /**
     * Adapter item count recorded when the last page arrived; a count above it means a new page
     * has been added.
     */
    private int previousTotal = 0;
    /**
     * True while a page is assumed to be in flight; it starts true so the first scroll after page
     * one arrives records previousTotal before any further page is requested.
     */
    private boolean loading = true;
    /**
     * Number of items before the end at which the next page is requested.
     */
    private int visibleThreshold = 1;
    /**
     * Stays 0 when the arguments carry no nonzero productId, and is sent as is in every request.
     */
    private int productId = 0;

    LinearLayoutManager mLinearLayoutManager;


    /**
     * initializeUi reads getArguments(), so this factory is the one that supplies the "productId"
     * bundle.
     */
    public static RelatedContentFragment newInstance(Bundle bundle) {

        RelatedContentFragment f = new RelatedContentFragment();
        f.setArguments(bundle);
        return f;
    }

    public static RelatedContentFragment newInstance() {
        return new RelatedContentFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_list;
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        // Phones are locked to portrait; tablets keep whatever orientation the activity allows.
        if (!Util.isTablet(mBaseActivity)) {
            mBaseActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        pagination = 1;
        mBinding = (FragmentHomeListBinding) binding;
        Bundle bundle = getArguments();

        // getInt yields 0 for a missing key, so a zero or absent id leaves productId unchanged.
        if (bundle.getInt("productId") != 0) {
            productId = bundle.getInt("productId");
            Lg.e("ProductId :", "" + productId);
        }
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.rcvList.setLayoutManager(mLinearLayoutManager);

        // The adapter receives the same list instance, so appending pages and calling
        // notifyDataSetChanged is enough to show them.
        mPurchaseContentAdapter = new PurchaseContentAdapter(getActivity(), mProdcutLists, new PurchaseContentAdapter.CallbackFunction() {
            @Override
            public void clickOnView(int position) {

                if (Util.isNetworkAvailable(getActivity())) {
                    // External items open their URL through an ACTION_VIEW intent; an empty or
                    // null URL makes the tap do nothing.
                    if (mProdcutLists.get(position).isIsExternalUrl()) {
                        String mURl = mProdcutLists.get(position).getExternalUrl();
                        if (TextUtils.isEmpty(mURl)) {
                            return;
                        }
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mURl));
                        startActivity(browserIntent);
                    } else {
                        Fragment fragment = DetailFragment.newInstance();
                        Bundle bundle = new Bundle();
                        // Events, series and grouped products open the detail screen by their
                        // parent grouped product id; every other item opens by its own id.
                        if (ApiConstants.CategoryTypes.Events.getValue() == mProdcutLists.get(position).getMenuTypeId() || ApiConstants.CategoryTypes.Series.getValue() == mProdcutLists.get(position).getMenuTypeId() || ApiConstants.ProductType.GroupedProduct.getValue() == mProdcutLists.get(position).getProductTypeId()) {
                            bundle.putString("id", mProdcutLists.get(position).getParentGroupedProductId() + "");
                        } else {
                            bundle.putString("id", mProdcutLists.get(position).getId() + "");
                        }

                        bundle.putString("CategoryName", mProdcutLists.get(position).getMainTitle());
                        bundle.putString("mMenuCategoryType", mProdcutLists.get(position).getMenuTypeId() + "");
                        bundle.putInt("productTypeId", mProdcutLists.get(position).getProductTypeId());
                        bundle.putInt("groupedProductTypeId", mProdcutLists.get(position).getGroupedProductTypeId());
                        // The whole list and the tapped position are passed so the detail screen
                        // receives the sibling products as well.
                        bundle.putParcelableArrayList("mainProductListData", mProdcutLists);
                        bundle.putInt("position", position);
                        bundle.putInt("formatType", mProdcutLists.get(position).getFormatType());
                        bundle.putBoolean("liveStreaming", mProdcutLists.get(position).isIsLiveStreaming());
                        fragment.setArguments(bundle);
                        // The cast assumes the host activity is HomeActivity; the detail fragment
                        // replaces content in its main container.
                        pushFragment(((HomeActivity) getActivity()).mBinder.content.mainContainer.getId(), fragment, true);
                    }
                } else {
                    DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
                }
            }

            @Override
            public void isFavourites(int position, TextView tvPFavourites, boolean isWishList) {
                if (Util.isNetworkAvailable(getActivity())) {
                    if (PrefMgr.get().isLoggedIn()) {
                        // isWishList is the item's current state: a non-favourite is added at
                        // once, while an existing favourite is removed only after the user
                        // confirms.
                        if (!isWishList) {
                            addToFavourites(position, tvPFavourites);
                        } else {
                            DialogUtil.showOkCancelDialog1(getActivity(), getString(R.string.favorites), getString(R.string.do_you_want_un_favourite), getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    removeFavourites(position, tvPFavourites);
                                }
                            });
                        }
                    } else {
                        // Logged-out users get a dialog whose OK button starts login.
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

        });
        mBinding.rcvList.setAdapter(mPurchaseContentAdapter);

        mBinding.swiperefreshList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // All three paging values are reset together, so the scroll listener treats the
                // next arrival as new and the request is for page 1, whose response clears the old
                // list.
                previousTotal = 0;
                loading = true;
                pagination = 1;
                getRelatedContentList(productId);

            }
        });

        mBinding.rcvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mLinearLayoutManager.getItemCount();
                firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

                // While loading, growth of the item count marks the arrival of a page; for example
                // the first ten items raise totalItemCount from 0 to 10, so loading becomes false
                // and previousTotal becomes 10. A page that adds no items leaves loading true, so
                // no further page is requested.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                // Example: with 10 items and 4 on screen, lastViewed is 6, so the next page is
                // requested once firstVisibleItem reaches 5 (6 <= 5 + 1).
                int lastViewed = totalItemCount - visibleItemCount;
                // Load the next page once the end of the list comes into view
                if (!loading && (lastViewed <= firstVisibleItem + visibleThreshold)) {
                    // Paging is skipped while a pull-to-refresh is running so the refresh's page 1
                    // request is not followed by a page 2 request against the old list.
                    if (!mBinding.swiperefreshList.isRefreshing()) {
                        pagination++;
                        getRelatedContentList(productId);
                        // Set after the request is issued so later scroll events wait for the new
                        // items before requesting again.
                        loading = true;
                    }
                }
            }
        });
        // Initial load of page 1 for the product read from the arguments.
        getRelatedContentList(productId);
    }

    /**
     * Opens the login screen only when a network is available; otherwise the network error
     * snackbar is shown.
     */
    public void login() {
        if (Util.isNetworkAvailable(getActivity())) {
            startActivity(LoginActivity.getStartIntent(requireContext()));
        } else {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty list after returning means nothing has loaded, so the next request starts from
        // page 1; the toolbar is updated on every resume.
        if (mProdcutLists.isEmpty()) {
            pagination = 1;
        }
        ((HomeActivity) getActivity()).updateToolbar(getActivity().getString(R.string.back), getString(R.string.related_content), AppConstants.ToolbarType.RelatedContentFragment.getValue());
    }

    private void getRelatedContentList(int pid) {

        // Offline: the refresh spinner is stopped, a snackbar is shown, and the empty view
        // reflects whatever is already in the list; no request is made.
        if (!Util.isNetworkAvailable(getActivity())) {
            if (mBinding.swiperefreshList.isRefreshing()) {
                mBinding.swiperefreshList.setRefreshing(false);
            }
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            if (mProdcutLists.size() <= 0) {
                mBinding.txtvwNodata.setVisibility(View.VISIBLE);
                mBinding.rcvList.setVisibility(View.GONE);
            } else {
                mBinding.txtvwNodata.setVisibility(View.GONE);
                mBinding.rcvList.setVisibility(View.VISIBLE);
            }
            return;

        }
        Map<String, String> userSubscription = new HashMap<>();
        // Page size is fixed at 10 items.
        userSubscription.put("limit", String.valueOf(10) + "");
        userSubscription.put("page", pagination + "");
        // The page number at send time is captured so the callback can compare it with pagination
        // when the response arrives.
        final int requestedPage = pagination;
        userSubscription.put("userId", PrefMgr.get().getUserId() + "");
        userSubscription.put("productId", pid + "");

        retrofit2.Call<ApiResp<ProdcutList2>> call = mApis.getRelatedProducts(userSubscription);
        AppUtils.enqueueCall(this.mBinding.loader, call, new Callback<ApiResp<ProdcutList2>>() {
            @Override
            public void onResponse(@NonNull Call<ApiResp<ProdcutList2>> call, @NonNull Response<ApiResp<ProdcutList2>> response) {

                // A response for a page other than the current one is stale and is ignored.
                if (requestedPage != pagination) {
                    // For example, if a refresh resets pagination to 1 while a page 3 request is
                    // pending, the page 3 response returns here without touching the list.
                    return;
                }

                // The spinner is stopped for every current response, successful or not.
                if (mBinding.swiperefreshList.isRefreshing()) {
                    mBinding.swiperefreshList.setRefreshing(false);
                }

                // An unsuccessful body leaves the list as it was; a successful page 1 replaces the
                // contents and any later page appends to them.
                if (response.body().isIsSuccess()) {

                    Lg.d("response purchase content list", response.body().getResponse().toString());
                    if (requestedPage == 1)
                        mProdcutLists.clear();

                    mProdcutLists.addAll(response.body().getResponse().getProducts());
                    updateProductListAdapter();
                }

                // The empty-state text replaces the list whenever no products are held after a
                // current response, successful or not.
                if (mProdcutLists.size() <= 0) {
                    mBinding.txtvwNodata.setVisibility(View.VISIBLE);
                    mBinding.rcvList.setVisibility(View.GONE);
                } else {
                    mBinding.txtvwNodata.setVisibility(View.GONE);
                    mBinding.rcvList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResp<ProdcutList2>> call, @NonNull Throwable t) {

                // A failed call stops the spinner and reports the error, but leaves the list, its
                // visibility and the paging state unchanged.
                Lg.e("response purchase content list", t.toString());
                if (mBinding.swiperefreshList.isRefreshing()) {
                    mBinding.swiperefreshList.setRefreshing(false);
                }
                // The file name and line taken from the stack trace at depth 2 are reported
                // together with the request and its parameter map.
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "getRelatedContentList", call.request(),
                        String.valueOf(userSubscription), "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }

    /**
     * A full rebind is used because a page can both clear and append items.
     */
    private void updateProductListAdapter() {
        mPurchaseContentAdapter.notifyDataSetChanged();
    }

    /**
     * A progress dialog is shown before the call and closed in both callbacks; on success the item
     * is marked favourite in the shared list and the tapped TextView shows the active icon in red.
     */
    private void addToFavourites(final int position, final TextView tvPFavourites) {
        if (!Util.isNetworkAvailable(getActivity())) {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            return;
        }
        showProgressDialog();

        AddToFavouriteReq addToWishListReq = new AddToFavouriteReq();
        addToWishListReq.setUserId(PrefMgr.get().getUserId());
        // The product's own id is sent, not the parent grouped id used when opening the detail
        // screen.
        addToWishListReq.setProductId(mProdcutLists.get(position).getId());

        Call call = mApis.addToFavourites(addToWishListReq);

        AppUtils.enqueueCall(call, new Callback<ApiResp<Boolean>>() {
            @Override
            public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                closeProgressDialog();
                if (response.body().isIsSuccess()) {
                    Lg.d("Add To Favourites", response.body().getResponse().toString());
                    DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), response.body().getMessage());
                    mProdcutLists.get(position).setIsFavorite(true);
                    tvPFavourites.setText(R.string.icon_favourite_active);
                    tvPFavourites.setTextColor(getResources().getColor(R.color.red));
                }
            }

            @Override
            public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                closeProgressDialog();
                Lg.e("Add To Favourites", t.toString());
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "addToFavourites", call.request(),
                        String.valueOf(addToWishListReq), "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });

    }

    /**
     * Mirrors addToFavourites: on success it clears the favourite flag and restores the menu icon
     * in the theme's unselected colour; an unsuccessful body changes nothing.
     */
    private void removeFavourites(final int position, final TextView tvPFavourites) {
        if (!Util.isNetworkAvailable(getActivity())) {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            return;
        }
        showProgressDialog();

        GeneralReq generalReq = new GeneralReq();
        generalReq.setUserId(PrefMgr.get().getUserId());
        // GeneralReq carries the product id as a string, unlike AddToFavouriteReq.
        generalReq.setProductId(mProdcutLists.get(position).getId() + "");

        Call call = mApis.deleteFavouritesList(generalReq);

        AppUtils.enqueueCall(call, new retrofit2.Callback<ApiResp<Boolean>>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<ApiResp<Boolean>> call, @NonNull Response<ApiResp<Boolean>> response) {
                closeProgressDialog();
                if (response.body().isIsSuccess()) {
                    Lg.d("Remove Favourites", response.body().getResponse().toString());
                    DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), response.body().getMessage());
                    mProdcutLists.get(position).setIsFavorite(false);
                    tvPFavourites.setText(R.string.menu_favorite);
                    // The colour string comes from the application's theme colours and is parsed
                    // with Color.parseColor.
                    tvPFavourites.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<ApiResp<Boolean>> call, @NonNull Throwable t) {
                closeProgressDialog();
                Lg.e("Remove Favourites", t.toString());
                // No request parameters are included in this report, unlike the add call, which
                // passes its request object.
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "removeFavourites", call.request(),
                        "", "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });

    }

}
