/*
 * Shows the user's favourite products in a paged list that supports swipe-to-refresh and loads
 * pages from a favourites API. initializeUi wires up the adapter callbacks, the refresh listener
 * and an endless-scroll listener, then loads page 1. getFavouritesList fetches the page held in
 * pagination and either replaces the list (page 1) or appends to it. The refresh listener, the
 * scroll listener and removeFavourites share pagination, previousTotal and loading; refresh and
 * removal reset them to restart from page 1. A removal calls the delete API, marks the product in
 * the offline cache through updateDataBase, drops the row and reloads the list.
 */
package com.app.timelesstoday.fragments;

import com.google.gson.Gson;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.LoginActivity;
import com.app.timelesstoday.adapters.FavouritesListAdapter;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.databinding.FragmentHomeListBinding;
import com.app.timelesstoday.db.LatestDao;
import com.app.timelesstoday.models.OfflineData;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.general.GeneralReq;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;

/***
 * ******************************************************************************
 * <p>
 * Description: This FavouritesListFragment used for display FavouritesListFragment and other related infomation
 * <p>
 * Notes: It's mainly related to FavouritesListFragment and other releted data
 * .
 */
public class FavouritesListFragment  extends BaseFragment {
    private FragmentHomeListBinding mBinding;

    /**
     * Backing list handed to the adapter and later passed whole to the detail screen, so edits
     * here appear only after notifyDataSetChanged.
     */
    ArrayList<ProdcutList2.ProductsBean> mProdcutLists = new ArrayList<>();
    private FavouritesListAdapter mFavouritesListAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Page number for the next request; the value 1 means the response replaces the list instead
     * of being appended.
     */
    private int pagination = 1;
    /**
     * previousTotal is the item count recorded when the last page arrived; visibleThreshold is how
     * many items from the end the next page is requested.
     */
    private int previousTotal = 0, visibleThreshold = 1;
    /**
     * True while a page request counts as pending; it starts true so the first scroll event only
     * records the initial count.
     */
    private boolean loading = true;
    int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * Page size sent with every list request.
     */
    private int limit = 10;
    /**
     * Chooses the toolbar titles and type in onResume.
     */
    private boolean mFromProfile;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_list;
    }

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        // Paging restarts for every new view so the first request is always page 1.
        this.pagination = 1;
        this.previousTotal = 0;
        this.mBinding = (FragmentHomeListBinding) viewDataBinding;
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Only a true flag is copied; a false or missing value leaves mFromProfile unchanged.
            if (bundle.getBoolean("fromprofile")) {
                this.mFromProfile = bundle.getBoolean("fromprofile");
            }
        }
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.rcvList.setLayoutManager(mLinearLayoutManager);
        mFavouritesListAdapter = new FavouritesListAdapter(getActivity(), mProdcutLists, new FavouritesListAdapter.CallbackFunction() {
            @Override
            public void clickOnView(int position) {
                // External items open in whatever app handles the URL, and an empty URL does
                // nothing; all other items open the detail screen.
                if (mProdcutLists.get(position).isIsExternalUrl()) {
                    String url = mProdcutLists.get(position).getExternalUrl() ;
                    if (TextUtils.isEmpty(url)) return;
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                } else {
                    Fragment fragment1 = DetailFragment.newInstance();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("id", "" + mProdcutLists.get(position).getId());
                    bundle1.putString("CategoryName", mProdcutLists.get(position).getMainTitle());
                    bundle1.putString("mMenuCategoryType", "" + mProdcutLists.get(position).getMenuTypeId());
                    bundle1.putInt("productTypeId", mProdcutLists.get(position).getProductTypeId());
                    bundle1.putInt("groupedProductTypeId", mProdcutLists.get(position).getGroupedProductTypeId());
                    // The detail screen gets the whole list and the tapped position in addition to
                    // the item's own id, title and type fields.
                    bundle1.putParcelableArrayList("mainProductListData", mProdcutLists);
                    bundle1.putInt("position", position);
                    bundle1.putInt("formatType", mProdcutLists.get(position).getFormatType());
                    bundle1.putBoolean("liveStreaming", mProdcutLists.get(position).isIsLiveStreaming());
                    fragment1.setArguments(bundle1);
                    // The container id comes from HomeActivity's binding, so this fragment must be
                    // hosted by HomeActivity.
                    pushFragment(((HomeActivity) getActivity()).mBinder.content.mainContainer.getId(), fragment1, true);
                }

            }

            @Override
            public void isFavourites(int position, SwipeItemRecyclerMangerImpl mItemMange) {
                // Removal needs a network and a logged-in user. A guest is offered the login
                // screen instead, and offline shows a snackbar.
                if (Util.isNetworkAvailable(getActivity())) {
                    if (PrefMgr.get().isLoggedIn()) {
                        DialogUtil.showOkCancelDialog1(getActivity(), getString(R.string.favorites), getString(R.string.do_you_want_un_favourite), getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                removeFavourites(position, mItemMange);
                            }
                        });

                    } else {

                        DialogUtil.showOkCancelDialog1(getActivity(), getString(R.string.login_required), getString(R.string.to_preform_this_action), getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                login();

                            }
                        });

                    }
                } else {
                    DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
                }


            }

            @Override
            public void removeFavouritesList(int position, SwipeItemRecyclerMangerImpl mItemMange, String productID) {
                // This path asks for confirmation at once, with no login or network check here;
                // removeFavourites still checks the network itself.
                DialogUtil.showOkCancelDialog1(getActivity(), getString(R.string.favorites), getString(R.string.do_you_want_un_favourite), getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        removeFavourites(position, mItemMange);
                    }
                });
            }
        });

        mBinding.rcvList.setAdapter(mFavouritesListAdapter);
        mBinding.swiperefreshList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // previousTotal is zeroed as well, so the scroll listener accepts the new count
                // even if it is smaller than before.
                pagination = 1;
                previousTotal = 0;
                getFavouritesList();
            }
        });
        mBinding.rcvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // visibleItemCount counts the child views attached to the RecyclerView, which is
                // roughly the rows on screen.
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mLinearLayoutManager.getItemCount();
                firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                // A pending load counts as finished once the item count grows past the last
                // recorded total.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                // Example: 10 items, 6 attached, first visible 3 gives 10-6=4 <= 3+1, so the next
                // page is requested. Nothing is requested while a refresh spinner shows, so a
                // page-1 reload does not also trigger a page increment.
                if (!loading && ((totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold))) {
                    if (!mBinding.swiperefreshList.isRefreshing()) {
                        pagination++;
                        getFavouritesList();
                        // If a page adds no items, the count never grows and loading stays true,
                        // so no further pages are requested until a refresh or removal zeroes
                        // previousTotal.
                        loading = true;
                    }
                }
            }
        });
        getFavouritesList();
    }

    public void login() {
        // The login screen opens only when online; otherwise the network snackbar is shown.
        if (Util.isNetworkAvailable(getActivity())) {
            Intent startLoginActivity = LoginActivity.getStartIntent(requireContext());
            startActivity(startLoginActivity);
        } else {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
        }

    }

    /***
     * Removes the product from the user's favourites through the API
     */
    private void removeFavourites(int position, SwipeItemRecyclerMangerImpl mItemMange) {
        // position indexes mProdcutLists as it was when the user tapped, and the product id is
        // read from that entry to build the request.
        if (!Util.isNetworkAvailable(getActivity())) {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            return;
        }
        showProgressDialog();
        GeneralReq generalReq = new GeneralReq();
        generalReq.setUserId(PrefMgr.get().getUserId());
        generalReq.setProductId("" + mProdcutLists.get(position).getId());
        Call<ApiResp<Boolean>> call = mApis.deleteFavouritesList(generalReq);
        AppUtils.enqueueCall(call, new Callback<ApiResp<Boolean>>() {
            @Override
            public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                closeProgressDialog();
                // updateDataBase reads the item at position, so it must run before the remove. The
                // row is dropped locally at once, and the reload then replaces the whole list.
                if (response.body().isIsSuccess()) {

                    DialogUtil.showSnackBar(mBinding.rcvList, response.body().getMessage());
                    updateDataBase(mProdcutLists.get(position).getId(), false);
                    mItemMange.closeAllItems();
                    mProdcutLists.remove(position);
                    mFavouritesListAdapter.notifyDataSetChanged();
                    // Server pages shift after a removal, so the list is loaded again from page 1.
                    // While it loads, the refresh state keeps scrolling from asking for page 2.
                    pagination = 1;
                    previousTotal = 0;
                    mBinding.swiperefreshList.setRefreshing(true);
                    getFavouritesList();

                }
                // Runs whatever the reply says, so the no-data text appears when the last
                // favourite is removed.
                checkProductListSize();
            }

            @Override
            public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                // A failed request only closes the dialog and logs; the list stays unchanged.
                closeProgressDialog();
                Lg.e("Favourites Remove", t.toString());
            }
        });
    }

    /**
     * update Favourites List
     */
    private void updateFavouritesList() {
        // Redraws every row, because a response may have cleared the list or appended to it.
        mFavouritesListAdapter.notifyDataSetChanged();

    }

    /***
     * Api Call FavouritesListFragment
     */

    private void getFavouritesList() {
        // Offline, the spinner stops, a snackbar warns, and the no-data text shows if nothing is
        // loaded; the paging fields are left as they are.
        if (!Util.isNetworkAvailable(getActivity())) {
            if (mBinding.swiperefreshList.isRefreshing()) {
                mBinding.swiperefreshList.setRefreshing(false);
            }
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            checkProductListSize();
            return;
        }
        GeneralReq generalReq = new GeneralReq();
        generalReq.setUserId(PrefMgr.get().getUserId());
        generalReq.setPage(pagination);
        generalReq.setLimit(limit);
        Call<ApiResp<ProdcutList2>> call = mApis.getFavouritesList(generalReq);
        AppUtils.enqueueCall(mBinding.loader, call, new Callback<ApiResp<ProdcutList2>>() {
            @Override
            public void onResponse(Call<ApiResp<ProdcutList2>> call, Response<ApiResp<ProdcutList2>> response) {
                if (mBinding.swiperefreshList.isRefreshing()) {
                    mBinding.swiperefreshList.setRefreshing(false);
                }
                if (response.body().isIsSuccess()) {
                    // Page 1 replaces the current items; later pages append to them.
                    if (pagination == 1) {
                        mProdcutLists.clear();
                    }
                    mProdcutLists.addAll(response.body().getResponse().getProducts());
                    updateFavouritesList();

                } else {
                    // An unsuccessful reply empties the list only when page 1 was requested; for
                    // later pages the loaded items remain.
                    if (pagination == 1) {
                        mProdcutLists.clear();
                    }

                }
                checkProductListSize();
            }

            @Override
            public void onFailure(Call<ApiResp<ProdcutList2>> call, Throwable t) {
                Lg.e("FavouritesList", t.toString());
                // The error text replaces the list only when nothing has been loaded yet.
                someThingWentWrong();
                if (mBinding.swiperefreshList.isRefreshing()) {
                    mBinding.swiperefreshList.setRefreshing(false);
                }
                // Reports a non-fatal error with the caller's file name and line from the stack
                // trace, the request, the request body as text and the exception.
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "getFavouritesList", call.request(), "" + generalReq, "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());

            }
        });
    }


    /***
     * Shows the error text when the list is empty
     */
    private void someThingWentWrong() {
        if (mProdcutLists.size() <= 0) {
            mBinding.txtvwNodata.setVisibility(View.VISIBLE);
            // Same visibility switch as checkProductListSize, except that the empty-state view
            // shows the generic error message.
            mBinding.txtvwNodata.setText("" + getString(R.string.some_thing_wrong));
            mBinding.rcvList.setVisibility(View.GONE);

        } else {
            mBinding.txtvwNodata.setVisibility(View.GONE);
            mBinding.rcvList.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Without arguments, mFromProfile stays false and onResume sets the menu-style toolbar.
     */
    public static FavouritesListFragment newInstance() {
        FavouritesListFragment fragment = new FavouritesListFragment();
        return fragment;
    }

    /**
     * A bundle with fromprofile set to true gives the profile-style toolbar.
     */
    public static FavouritesListFragment newInstance(Bundle bundle) {
        FavouritesListFragment fragment = new FavouritesListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();

        // The toolbar title, subtitle and type depend on whether the list was opened from the
        // profile.
        if (mFromProfile) {
            ((HomeActivity) getActivity()).updateToolbar(getActivity().getString(R.string.my_profile), getString(R.string.favorites), AppConstants.ToolbarType.FavouritesListFragment.getValue());
        } else {
            ((HomeActivity) getActivity()).updateToolbar(getString(R.string.menu), getString(R.string.favorites), AppConstants.ToolbarType.List.getValue());
        }

    }


    /***
     * Shows the no-data text when the list is empty
     */
    private void checkProductListSize() {
        if (mProdcutLists.size() <= 0) {
            mBinding.txtvwNodata.setVisibility(View.VISIBLE);
            mBinding.rcvList.setVisibility(View.GONE);
        } else {
            mBinding.txtvwNodata.setVisibility(View.GONE);
            mBinding.rcvList.setVisibility(View.VISIBLE);
        }
    }

    /***
     * update data base
     */
    private void updateDataBase(int productId, boolean isFavourites) {
        // Every cached row whose product ids hold this id as text is touched. Within a row only
        // the first matching product is updated.
        ArrayList<OfflineData> data = LatestDao.getInstance(getActivity()).getAllData();
        // Each matching row is decoded from its JSON, the product's favourite flag is changed, and
        // the row is encoded again and written back under the same key name with the current time.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getProductIds() != null) {
                if (data.get(i).getProductIds().contains(String.valueOf(productId))) {
                    Gson jsonHelper = new Gson();
                    ProdcutList2 prodcutList = jsonHelper.fromJson(data.get(i).getJsonData(), ProdcutList2.class);
                    for (int j = 0; j < (prodcutList.getProducts().size()); j++) {
                        if (prodcutList.getProducts().get(j).getId() == productId) {
                            prodcutList.getProducts().get(j).setIsFavorite(isFavourites);
                            prodcutList.getProducts().set(j, prodcutList.getProducts().get(j));
                            String url = jsonHelper.toJson(prodcutList);
                            // The id list is joined again with commas so it can be stored with the
                            // updated JSON.
                            String baseDataIds = TextUtils.join(",", data.get(i).getProductIds());
                            LatestDao.getInstance(getActivity()).insertData(data.get(i).getKeyName(), url, Util.getCurrentDateInLong(), baseDataIds);
                            // The break stops the inner loop only; the outer loop moves on to the
                            // next cached row.
                            break;
                        }
                    }
                    continue;
                }
            }
        }
    }
}
