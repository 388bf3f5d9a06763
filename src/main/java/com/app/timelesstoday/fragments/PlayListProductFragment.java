/*
 * Shows the products of one playlist as a paged list and lets the user open, favourite, delete and
 * drag-reorder them. initializeUi reads the playlist id and title from the arguments, builds the
 * adapter, and wires its callbacks to navigation, favourite toggling, deletion and display-order
 * requests before it fetches page 1. A scroll listener asks for the next page of 10 items as the
 * end comes near. The fields pagination, previousTotal and loading are shared by that listener,
 * getPlayListProduct and revertPage, so a page that fails can be requested again. mProdcutLists is
 * the single list behind the adapter: each server callback edits it, refreshes the adapter, and
 * lets checkPlayListProduct switch between the list and the empty message. Favourite changes are
 * also written into cached offline JSON through LatestDao.
 */
package com.app.timelesstoday.fragments;

import com.google.gson.Gson;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.LoginActivity;
import com.app.timelesstoday.adapters.PlayListProductAdapter;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.FragmentHomeListBinding;
import com.app.timelesstoday.db.LatestDao;
import com.app.timelesstoday.interfaces.OnStartDragListener;
import com.app.timelesstoday.interfaces.SimpleItemTouchHelperCallback;
import com.app.timelesstoday.models.OfflineData;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.general.GeneralReq;
import com.app.timelesstoday.models.reqmodels.AddToFavouriteReq;
import com.app.timelesstoday.models.reqmodels.ChangeDisplayOrderReq;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

/**
 * Implements OnStartDragListener only to hand itself to the adapter. The onStartDrag body is
 * empty, so item moves come from the ItemTouchHelper attached in initializeUi.
 */
public class PlayListProductFragment extends BaseFragment implements OnStartDragListener {

    private LinearLayoutManager mLinearLayoutManager;
    private FragmentHomeListBinding mBinding;
    private PlayListProductAdapter mPlayListProductAdapter;
    private HomeActivity homeActivity;
    private String playlistId;
    /**
     * The same list object is given to the adapter and to DetailFragment. Any add, remove or clear
     * must be followed by a notify call, or the RecyclerView falls out of step with it.
     */
    private ArrayList<ProdcutList2.ProductsBean> mProdcutLists = new ArrayList<>();
    private String productName;
    /**
     * One-based page number sent with each list request. It is reset to 1 on refresh, raised by
     * the scroll listener and lowered again by revertPage.
     */
    private int pagination = 1;
    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private int visibleThreshold = 1; // The minimum amount of items to have below your current scroll position before loading more.
    /**
     * Scratch values overwritten on every onScrolled call and read only there.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * Set in onAttach and used for strings and views inside network callbacks. It stays null if
     * the attaching context is not an Activity.
     */
    private Activity mActivity;

    public PlayListProductFragment() {
        // Required empty public constructor
    }

    public static PlayListProductFragment newInstance() {
        return new PlayListProductFragment();
    }

    public static PlayListProductFragment newInstance(Bundle bundle) {
        PlayListProductFragment fragment = new PlayListProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        // If the key is absent, playlistId stays null. It is still sent with every request and
        // parsed as an int in changeDisplayOrderApi.
        if (getArguments().getString("playlistId") != null) {
            playlistId = getArguments().getString("playlistId");
        }
        productName = getArguments().getString("productName");
        mBinding = (FragmentHomeListBinding) binding;
        // The cast assumes the host is HomeActivity. Its main container id is later used to push
        // DetailFragment.
        homeActivity = (HomeActivity) getActivity();
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.rcvList.setLayoutManager(mLinearLayoutManager);


        // The adapter gets the shared list, this fragment as drag listener, and a callback object
        // whose four methods carry row actions back here.
        mPlayListProductAdapter = new PlayListProductAdapter(getActivity(), mProdcutLists, this, new PlayListProductAdapter.CallbackFunction() {
            @Override
            public void changeDisplayOrder(int FromPosition, int ToPosition) {
                // A reorder is only sent when there are at least two products. With one or none,
                // the move is ignored.
                if (mProdcutLists.size() > 1) {
                    changeDisplayOrderApi(FromPosition, ToPosition);
                }
            }

            @Override

            public void clickOnView(int position) {

                // The bundle holds the tapped product's id (as a string), title and type fields,
                // the whole list, and the tapped index. fromPlayList is always true here.
                Fragment detailFragment = DetailFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + mProdcutLists.get(position).getId());
                bundle.putString("CategoryName", mProdcutLists.get(position).getMainTitle());
                bundle.putInt("productTypeId", mProdcutLists.get(position).getProductTypeId());
                bundle.putInt("groupedProductTypeId", mProdcutLists.get(position).getGroupedProductTypeId());
                bundle.putParcelableArrayList("mainProductListData", mProdcutLists);
                bundle.putInt("position", position);
                bundle.putBoolean("fromPlayList", true);
                bundle.putInt("formatType", mProdcutLists.get(position).getFormatType());
                bundle.putBoolean("liveStreaming", mProdcutLists.get(position).isIsLiveStreaming());
                detailFragment.setArguments(bundle);
                pushFragment(homeActivity.mBinder.content.mainContainer.getId(), detailFragment, true);

            }

            @Override
            public void isFavourites(int position, TextView tvFavourites) {
                // The checks run in order: network first, then login, then the product's current
                // flag. An already-favourite product needs confirmation before removal, while
                // adding runs at once.
                if (Util.isNetworkAvailable(getActivity())) {
                    if (PrefMgr.get().isLoggedIn()) {
                        if (mProdcutLists.get(position).isIsFavorite()) {
                            Lg.d("fav", "alr fav");
                            DialogUtil.showOkCancelDialog1(getActivity(),
                                    mActivity.getString(R.string.favorites),
                                    mActivity.getString(R.string.do_you_want_un_favourite),
                                    mActivity.getString(R.string.ok),
                                    mActivity.getString(R.string.cancel),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            removeFavourites(position, tvFavourites);
                                        }
                                    });

                        } else {
                            addToFavourites(position, tvFavourites);
                        }
                    } else {
                        // A logged-out user is offered login(). Nothing is changed on the server.
                        DialogUtil.showOkCancelDialog1(getActivity(),
                                mActivity.getString(R.string.login_required),
                                mActivity.getString(R.string.to_preform_this_action),
                                mActivity.getString(R.string.ok),
                                mActivity.getString(R.string.cancel),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        login();
                                    }
                                });
                    }
                } else {
                    DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content),
                            mActivity.getString(R.string.network_error));
                }

            }

            @Override
            public void removeFavouritesList(int position, SwipeItemRecyclerMangerImpl mItemMange, int id) {
                // Deletion runs only after the user confirms. position indexes the local list, and
                // id is the product id the adapter passes for the server call.
                DialogUtil.showOkCancelDialog1(getActivity(),
                        mActivity.getString(R.string.playlist_product),
                        mActivity.getString(R.string.do_you_want_delete),
                        mActivity.getString(R.string.ok),
                        mActivity.getString(R.string.cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The position captured here is used in the response to remove the
                                // row. If the list changes between confirm and response, a
                                // different row is removed.
                                deletePlayListProduct(position, id, mItemMange);
                            }
                        });

            }
        });


        // Wraps the adapter so ItemTouchHelper can move rows of rcvList. Any exception during
        // setup is only printed, and the list is still shown without drag support.
        try {
            ItemTouchHelper.Callback callback =
                    new SimpleItemTouchHelperCallback(mPlayListProductAdapter);
            ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
            touchHelper.attachToRecyclerView(mBinding.rcvList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBinding.rcvList.setAdapter(mPlayListProductAdapter);
        // Turns off the pull gesture. The listener below still resets to page 1 and refetches if a
        // refresh is started.
        mBinding.swiperefreshList.setEnabled(false);
        mBinding.swiperefreshList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With page 1, the response clears the list before adding, so a refresh replaces
                // rows instead of appending duplicates.
                pagination = 1;
                getPlayListProduct();
            }
        });

        mBinding.rcvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // visibleItemCount counts attached child views, while totalItemCount is the
                // adapter size, so the difference approximates the rows not yet on screen.
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mLinearLayoutManager.getItemCount();
                firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

                // loading clears only once the adapter holds more items than after the previous
                // load. Example: page 1 brings 10 items, 10 > 0, so loading becomes false and
                // previousTotal becomes 10. If a page adds nothing, the count never grows and no
                // further page is requested.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                // Example: total 10, visible 6, first visible 3. Then 10 - 6 = 4 <= 3 + 1 = 4, so
                // page 2 is requested. The check is skipped while a refresh spinner is showing.
                if (!loading && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItem + visibleThreshold) && !mBinding.swiperefreshList.isRefreshing()) {
                    // End has been reached
                    pagination++;
                    // Set before the request so scroll events arriving before the response cannot
                    // trigger a second fetch of the same page; a request that fails clears it.
                    loading = true;
                    getPlayListProduct();
                }
            }
        });
        // First fetch, page 1. loading starts true, so scrolling cannot request page 2 until these
        // items arrive.
        getPlayListProduct();

    }

    /**
     * Steps back a next page that did not load, so the next scroll asks for it again.
     */
    private void revertPage() {
        // Page 1 is never stepped back, so pagination stays at 1 or more. Example: page 3 fails,
        // pagination drops to 2 and loading clears, and the next qualifying scroll raises it to 3
        // again.
        if (pagination > 1) {
            pagination--;
            loading = false;
        }
    }

    /**
     * Requests the current page of this playlist. The list is cleared on page 1, new items are
     * appended, and every outcome ends with the list-or-empty view being updated.
     */
    private void getPlayListProduct() {

        // Offline, no request is made. The spinner stops, the page advance is undone, and the
        // current list state is shown.
        if (!Util.isNetworkAvailable(getActivity())) {
            if (mBinding.swiperefreshList.isRefreshing())
                mBinding.swiperefreshList.setRefreshing(false);
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content),
                    mActivity.getString(R.string.network_error));
            revertPage();
            checkPlayListProduct();
            return;
        }

        // Each request carries the user, playlist, current page and a fixed page size of 10.
        GeneralReq generalReq = new GeneralReq();
        generalReq.setUserId(com.app.timelesstoday.utils.PrefMgr.get().getUserId());
        generalReq.setPlaylistID(playlistId);
        generalReq.setPage(pagination);
        generalReq.setLimit(10);
        Call<ApiResp<ProdcutList2>> mRequest = mApis.playListProduct(generalReq);
        AppUtils.enqueueCall(mBinding.loader,
                mRequest, new Callback<ApiResp<ProdcutList2>>() {
                    @Override
                    public void onResponse(Call<ApiResp<ProdcutList2>> call, Response<ApiResp<ProdcutList2>> response) {
                        if (mBinding.swiperefreshList.isRefreshing())
                            mBinding.swiperefreshList.setRefreshing(false);
                        // Only a successful reply touches the list. A reply with isIsSuccess false
                        // undoes the page advance just like a network failure.
                        if (response.body().isIsSuccess()) {
                            if (pagination == 1)
                                mProdcutLists.clear();

                            // New products are appended in the order the server returns them,
                            // after any earlier pages.
                            mProdcutLists.addAll(response.body().getResponse().getProducts());
                            updatePlayListProduct();
                        } else {
                            revertPage();
                        }
                        // Runs after both branches, so an empty first page shows the no-items
                        // message.
                        checkPlayListProduct();
                    }

                    @Override
                    public void onFailure(Call<ApiResp<ProdcutList2>> call, Throwable e) {

                        Lg.e("PlayListProduct", e.toString());
                        // The page advance is undone before the view update, so scrolling can ask
                        // for the same page again.
                        revertPage();
                        if (mBinding.swiperefreshList.isRefreshing())
                            mBinding.swiperefreshList.setRefreshing(false);
                        checkPlayListProduct();
                        // The report includes the request and its parameters as text, plus a file
                        // name and line number taken from the third frame of the current stack
                        // trace.
                        NonFatalError.reportNonFatalErrorToFirebaseForApi((Thread.currentThread().getStackTrace())[2].getFileName(),
                                "getPlayListProduct",
                                call.request(), "" + String.valueOf(generalReq), "", null, e, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                });
    }


    private void checkPlayListProduct() {
        // The empty state hides the list and shows the fixed no-items text. Any non-empty list
        // hides that text again.
        if (mProdcutLists.size() <= 0) {
            mBinding.rcvList.setVisibility(View.GONE);
            mBinding.txtvwNodata.setVisibility(View.VISIBLE);
            mBinding.txtvwNodata.setText(mActivity.getString(R.string.you_have_not_added_any_item));
        } else {
            mBinding.txtvwNodata.setVisibility(View.GONE);
            mBinding.rcvList.setVisibility(View.VISIBLE);
        }
    }

    private void updatePlayListProduct() {
        // Rebinds every row. This is used after appending pages, so existing rows are redrawn too.
        mPlayListProductAdapter.notifyDataSetChanged();
    }

    /**
     * Position indexes mProdcutLists, and id is the product id sent to the server. The row is
     * removed locally only after the server reports success.
     */
    public void deletePlayListProduct(int Position, int id, SwipeItemRecyclerMangerImpl mItemMange) {
        if (!Util.isNetworkAvailable(getActivity())) {
            DialogUtil.showSnackBar(mBinding.rcvList,
                    mActivity.getString(R.string.network_error));
            // Offline, no progress dialog is shown and nothing changes.
            return;
        }
        showProgressDialog();
        GeneralReq generalReq = new GeneralReq();
        generalReq.setUserId(com.app.timelesstoday.utils.PrefMgr.get().getUserId());
        generalReq.setPlaylistID(playlistId);
        generalReq.setProductId("" + id);
        Call<ApiResp<Boolean>> mRequest = mApis.deletePlayListProduct(generalReq);
        AppUtils.enqueueCall(mBinding.loader,
                mRequest, new Callback<ApiResp<Boolean>>() {
                    @Override
                    public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                        closeProgressDialog();
                        if (response.body().isIsSuccess()) {
                            DialogUtil.showSnackBar(mBinding.rcvList, response.body().getMessage());
                            // Swiped-open rows are closed before the removal, so a reused row view
                            // does not stay open over another product.
                            mItemMange.closeAllItems();
                            mProdcutLists.remove(Position);
                            mPlayListProductAdapter.notifyDataSetChanged();
                        }
                        // Runs even on an unsuccessful reply, and shows the empty message once the
                        // last product is gone.
                        checkPlayListProduct();

                    }

                    @Override
                    public void onFailure(Call<ApiResp<Boolean>> call, Throwable e) {
                        Lg.e("Remove PlayList", e.toString());
                        closeProgressDialog();
                        // On failure the list is left as it was. Only the progress dialog is
                        // closed and the error is reported.
                        NonFatalError.reportNonFatalErrorToFirebaseForApi((Thread.currentThread().getStackTrace())[2].getFileName(),
                                "deletePlayListProduct",
                                call.request(), "" + String.valueOf(generalReq), "", null, e, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                });
    }

    public void login() {
        if (Util.isNetworkAvailable(getActivity())) {
            // Opening the login screen also requires a network. Offline, only the error snackbar
            // appears.
            startActivity(LoginActivity.getStartIntent(requireContext()));
        } else {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content),
                    mActivity.getString(R.string.network_error));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_list;
    }


    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity is assigned only for Activity contexts, and every mActivity.getString call
        // depends on it.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onResume() {
        // Runs on each resume, so the toolbar shows the playlists title and this playlist's name
        // again after returning from a pushed fragment.
        super.onResume();
        ((HomeActivity) getActivity()).updateToolbar(getString(R.string.playlists), productName, AppConstants.ToolbarType.PlayListProductFragment.getValue());
    }

    /**
     * Marks one product as favourite on the server. On success it updates the in-memory flag, the
     * row's icon view, and the cached offline copies.
     */
    private void addToFavourites(int Position, TextView tvFavourites) {
        if (!Util.isNetworkAvailable(getActivity())) {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
            return;
        }


        showProgressDialog();
        AddToFavouriteReq mReq = new AddToFavouriteReq();
        mReq.setUserId(com.app.timelesstoday.utils.PrefMgr.get().getUserId());
        // The product id is read from the list at request time. The response later writes back
        // into the same index.
        mReq.setProductId(mProdcutLists.get(Position).getId());
        Call<ApiResp<Boolean>> mRequest = mApis.addToFavourites(mReq);
        AppUtils.enqueueCall(mBinding.loader,
                mRequest, new Callback<ApiResp<Boolean>>() {
                    @Override
                    public void onResponse(Call<ApiResp<Boolean>> call,
                                           Response<ApiResp<Boolean>> response) {
                        closeProgressDialog();
                        if (response.body().isIsSuccess()) {
                            Lg.d("Add To Favourites", response.body().getResponse().toString());
                            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content),
                                    response.body().getMessage());
                            mProdcutLists.get(Position).setIsFavorite(true);

                            // The row's TextView is changed directly instead of through a notify
                            // call, so only that visible icon changes.
                            tvFavourites.setText(R.string.icon_favourite_active);
                            tvFavourites.setTextColor(mActivity.getResources().getColor(R.color.red));
                            // Keeps cached offline JSON in line with the server, so views built
                            // from that cache show the new flag.
                            updateDataBase(mProdcutLists.get(Position).getId(), true);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResp<Boolean>> call, Throwable e) {
                        Lg.e("Add To Favourites", e.toString());
                        closeProgressDialog();
                        NonFatalError.reportNonFatalErrorToFirebaseForApi((Thread.currentThread().getStackTrace())[2].getFileName(),
                                "addToFavourites",
                                call.request(), "", "", null, e, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                });

    }

    /**
     * Reverses addToFavourites. This request type carries the product id as a string, while
     * AddToFavouriteReq takes it as a number.
     */
    private void removeFavourites(int Position, TextView tvFavourites) {
        if (!Util.isNetworkAvailable(getActivity())) {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
            return;
        }

        showProgressDialog();
        GeneralReq mReq = new GeneralReq();
        mReq.setUserId(com.app.timelesstoday.utils.PrefMgr.get().getUserId());
        mReq.setProductId("" + mProdcutLists.get(Position).getId());
        Call<ApiResp<Boolean>> mRequest = mApis.deleteFavouritesList(mReq);
        AppUtils.enqueueCall(mBinding.loader,
                mRequest, new Callback<ApiResp<Boolean>>() {
                    @Override
                    public void onResponse(Call<ApiResp<Boolean>> call,
                                           Response<ApiResp<Boolean>> response) {
                        closeProgressDialog();
                        if (response.body().isIsSuccess()) {

                            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content),
                                    response.body().getMessage());
                            mProdcutLists.get(Position).setIsFavorite(false);

                            tvFavourites.setText(R.string.menu_favorite);
                            // The unselected colour comes from the app theme as a string.
                            // Color.parseColor throws IllegalArgumentException if it is not a
                            // valid colour.
                            tvFavourites.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));
                            updateDataBase(mProdcutLists.get(Position).getId(), false);
                        }

                    }

                    @Override
                    public void onFailure(Call<ApiResp<Boolean>> call, Throwable e) {
                        Lg.e("Favourites Remove", e.toString());
                        closeProgressDialog();
                        NonFatalError.reportNonFatalErrorToFirebaseForApi((Thread.currentThread().getStackTrace())[2].getFileName(),
                                "removeFavourites",
                                call.request(), "", "", null, e, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                });

    }

    // Updates the favourite flag of the product in every cached offline entry that contains it
    private void updateDataBase(int id, boolean isFav) {
        // Reads every cached entry and checks its product id strings. Example: an entry with ids
        // "5" and "12", given id 12, is parsed from JSON, has product 12 flagged, and is written
        // back with ids "5,12".
        List<OfflineData> storeList = LatestDao.getInstance(getActivity()).getAllData();
        for (int i = 0; i < storeList.size(); i++) {
            // Entries without product ids are skipped, and so is any entry whose ids do not
            // include this product's id as a string.
            if (storeList.get(i).getProductIds() != null && storeList.get(i).getProductIds().contains(String.valueOf(id))) {
                Gson jsonHelper = new Gson();
                // Gson rebuilds the cached page as a ProdcutList2 so the flag can be changed on
                // the matching product before it is serialised again.
                ProdcutList2 mArrayList2 = jsonHelper.fromJson(storeList.get(i).getJsonData(), ProdcutList2.class);
                for (int j = 0; j < mArrayList2.getProducts().size(); j++) {
                    if (mArrayList2.getProducts().get(j).getId() == id) {
                        mArrayList2.getProducts().get(j).setIsFavorite(isFav);
                        mArrayList2.getProducts().set(j, mArrayList2.getProducts().get(j));
                        String study_json = jsonHelper.toJson(mArrayList2);
                        String productIds = TextUtils.join(",", storeList.get(i).getProductIds());
                        // Writes the entry back under the same keyName with the new JSON, the
                        // current time, and its ids joined by commas.
                        LatestDao.getInstance(getActivity()).insertData(storeList.get(i).getKeyName(), study_json, Util.getCurrentDateInLong(), productIds);
                        // Stops at the first matching product in this entry, then moves on to the
                        // next cached entry.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sends one product's new position to the server: the dragged product, which the adapter has
     * already moved to ToPosition. Display order is 1-based: ToPosition 0 is sent as 1, ToPosition 3 as 4. playlistId
     * must hold a decimal integer string, or Integer.parseInt throws NumberFormatException before
     * any request is made.
     */
    private void changeDisplayOrderApi(int FromPosition, int ToPosition) {
        if (!Util.isNetworkAvailable(getActivity())) {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content),
                    mActivity.getString(R.string.network_error));
            return;
        }
        showProgressDialog();
        ChangeDisplayOrderReq changeDisplayOrderReq = new ChangeDisplayOrderReq();
        // Both branches set the same fields, so any ToPosition produces the same request layout.
        if (ToPosition == 0) {
            changeDisplayOrderReq.setUserId(com.app.timelesstoday.utils.PrefMgr.get().getUserId());
            changeDisplayOrderReq.setPlaylistID(Integer.parseInt(playlistId));
            // The product is taken at ToPosition because the moved product already sits there in
            // the shared list.
            changeDisplayOrderReq.setProductId(mProdcutLists.get(ToPosition).getId());
            changeDisplayOrderReq.setDisplayOrder(ToPosition + 1);
        } else {
            changeDisplayOrderReq.setUserId(com.app.timelesstoday.utils.PrefMgr.get().getUserId());
            changeDisplayOrderReq.setPlaylistID(Integer.parseInt(playlistId));
            changeDisplayOrderReq.setProductId(mProdcutLists.get(ToPosition).getId());
            changeDisplayOrderReq.setDisplayOrder(ToPosition + 1);
        }

        Call<ApiResp<Boolean>> mRequest = mApis.changeDisplayOrder(changeDisplayOrderReq);
        AppUtils.enqueueCall(mBinding.loader,
                mRequest, new Callback<ApiResp<Boolean>>() {
                    @Override
                    public void onResponse(Call<ApiResp<Boolean>> call,
                                           Response<ApiResp<Boolean>> response) {
                        closeProgressDialog();
                        // On success the whole list is rebound. On an unsuccessful reply or a
                        // failure, the local order stays as it was dragged.
                        if (response.body().isIsSuccess()) {
                            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content),
                                    response.body().getMessage().toString());
                            mPlayListProductAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResp<Boolean>> call, Throwable e) {
                        Lg.e("changeDisplayOrderApi ", e.toString());
                        closeProgressDialog();
                        // The report includes the display-order request as text, so the product,
                        // playlist and position sent can be seen with the error.
                        NonFatalError.reportNonFatalErrorToFirebaseForApi((Thread.currentThread().getStackTrace())[2].getFileName(),
                                "changeDisplayOrderApi",
                                call.request(), "" + String.valueOf(changeDisplayOrderReq), "", null, e, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                });
    }
}
