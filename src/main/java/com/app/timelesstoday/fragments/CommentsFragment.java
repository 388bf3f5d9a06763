/*
 * Shows a paged list of comments and opens a product's detail screen when a row's user name is
 * tapped. initializeUi builds the list and its scroll listener, then asks for the first page;
 * getCommentsList asks for ten comments per page and appends them, and the scroll listener asks
 * for the next page near the end of the list. The pagination, loading and previousTotal fields are
 * shared by the scroll listener, getCommentsList and revertPage, which together keep one page
 * request in flight at a time. A tap disables the tapped name view, fetches the product by id and
 * pushes DetailFragment; the view is enabled again on failure or in onResume.
 */
package com.app.timelesstoday.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.adapters.CommentsAdapter;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.databinding.ActivityCommentsBinding;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.respmodels.CommentsList;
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
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

public class CommentsFragment extends BaseFragment {
    /**
     * Refreshed on every scroll event and compared only inside the scroll listener.
     */
    int visibleItemCount, totalItemCount, firstVisibleItem;
    ArrayList<CommentsList> mCommentsBeen = new ArrayList<>();
    ActivityCommentsBinding mBinding;
    LinearLayoutManager mLinearLayoutManager;
    private CommentsAdapter mCommentsAdapter;
    private HomeActivity homeActivity;
    /**
     * pagination is the 1-based page number sent as "page"; previousTotal is the adapter item
     * count seen when the last load finished.
     */
    private int pagination = 1, previousTotal = 0;
    /**
     * Starts true because initializeUi requests page 1 itself, so scrolling cannot request a page
     * until that first load has grown the list.
     */
    private boolean loading = true;
    /**
     * How many rows before the end of the list the next page is requested.
     */
    private int visibleThreshold = 1;
    /**
     * The name view from the last tap, kept so that later callbacks and onResume can enable it
     * again.
     */
    private TextView mTxtvwProductName;
    private ArrayList<ProdcutList2.ProductsBean> mProdcutLists = new ArrayList<>();

    public static CommentsFragment newInstance() {
        return new CommentsFragment();
    }

    public static CommentsFragment newInstance(Bundle bundle) {
        return new CommentsFragment();
    }

    /*
     * get product detail api call implementation
     */
    private void getProductDetail(int productId) {
        // Offline, the tapped view is enabled again at once, since no callback will do it.
        if (!Util.isNetworkAvailable(getActivity())) {
            mTxtvwProductName.setEnabled(true);
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            return;
        }

        Map<String, String> mMap = new HashMap<>();
        // Values go as strings, so the numbers are joined onto an empty string.
        mMap.put("id", "" + productId);
        mMap.put("UserId", "" + PrefMgr.get().getUserId());

        Call<ApiResp<ProdcutList2>> call = mApis.getProductDetail(mMap);
        AppUtils.enqueueCall(mBinding.loader, call, new Callback<ApiResp<ProdcutList2>>() {
            @Override
            public void onFailure(Call<ApiResp<ProdcutList2>> call, Throwable t) {
                mTxtvwProductName.setEnabled(true);
                t.printStackTrace();
                // Sends the file name and line number of stack frame 2 of the current thread, with
                // the request and the throwable, using the name of the method that failed.
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().
                        getStackTrace()[2].getFileName(), "getProductDetail", call.request(),
                        "", "", null, t, Thread.currentThread().
                                getStackTrace()[2].getLineNumber());
            }

            @Override
            public void onResponse(Call<ApiResp<ProdcutList2>> call, Response<ApiResp<ProdcutList2>> response) {
                if (response.body().isIsSuccess()) {
                    Lg.d("response product detail", response.body().getResponse().toString());
                    // This list holds only the products from this response. The first entry whose
                    // id matches wins.
                    mProdcutLists = new ArrayList<>(response.body().getResponse().getProducts());
                    // Stays 0 when no product matches, so the first product in the response is
                    // opened.
                    int detailPosition = 0;
                    for (int i = 0; i < mProdcutLists.size(); i++) {
                        if (productId == mProdcutLists.get(i).getId()) {
                            detailPosition = i;
                            break;
                        }
                    }
                    Fragment fragment = DetailFragment.newInstance();
                    Bundle args = new Bundle();
                    ProdcutList2.ProductsBean prodcutList = mProdcutLists.get(detailPosition);
                    // The id and menu type travel as strings, while the type ids and format go as
                    // ints.
                    args.putString("id", "" + prodcutList.getId());
                    args.putString("CategoryName", prodcutList.getMainTitle());
                    args.putString("mMenuCategoryType", "" + prodcutList.getMenuTypeId());
                    args.putInt("productTypeId", prodcutList.getProductTypeId());
                    args.putInt("groupedProductTypeId", prodcutList.getGroupedProductTypeId());
                    // The whole list goes along with the position, so the detail screen receives
                    // every product from this response.
                    args.putParcelableArrayList("mainProductListData", mProdcutLists);
                    args.putInt("position", detailPosition);
                    args.putInt("formatType", prodcutList.getFormatType());
                    args.putBoolean("liveStreaming", prodcutList.isIsLiveStreaming());
                    fragment.setArguments(args);
                    // The response can arrive after the fragment has left its activity, and in
                    // that case nothing is pushed.
                    if (getActivity() == null) return;
                    pushFragment(((HomeActivity) getActivity()).mBinder.content.mainContainer.getId(), fragment, true);
                } else {
                    mTxtvwProductName.setEnabled(true);
                }
            }
        });
    }


    /*
     * check & show list data or something went wrong message
     */
    private void someThingWentWrong() {
        // Rows already shown stay visible after a failed page; the error text replaces the list
        // only when it is empty.
        if (mCommentsBeen.size() > 0) {
            mBinding.txtvwNodata.setVisibility(View.GONE);
            mBinding.rvComments.setVisibility(View.VISIBLE);
            return;
        }
        mBinding.txtvwNodata.setVisibility(View.VISIBLE);
        mBinding.txtvwNodata.setText(getString(R.string.some_thing_wrong));
        mBinding.rvComments.setVisibility(View.GONE);
    }

    /**
     * update list adapter recycler view
     */
    private void updateCommentsListAdapter() {
        // Redraws the whole list, because new rows are appended and page 1 may first clear the
        // list.
        mCommentsAdapter.notifyDataSetChanged();
    }

    /**
     * step back the page that did not load and allow the next scroll to request it again
     */
    private void revertPage() {
        // The page number never goes below 1. For example, a failed page 3 sets pagination back to
        // 2, and the next scroll that meets the threshold raises it to 3 again. previousTotal is
        // left as it is, so that retry happens without the list growing first.
        if (pagination > 1) {
            pagination--;
        }
        loading = false;
    }

    /**
     * get comments list api call implementation
     */
    public void getCommentsList() {
        if (!Util.isNetworkAvailable(getActivity())) {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            revertPage();
            // Unlike someThingWentWrong, this leaves the no-data view with whatever text it
            // already has.
            if (mCommentsBeen.size() > 0) {
                mBinding.txtvwNodata.setVisibility(View.GONE);
                mBinding.rvComments.setVisibility(View.VISIBLE);
                return;
            }
            mBinding.txtvwNodata.setVisibility(View.VISIBLE);
            mBinding.rvComments.setVisibility(View.GONE);
            return;
        }
        Map<String, String> mMap = new HashMap<>();
        // Page size is fixed at ten rows.
        mMap.put("limit", "10" + "");
        mMap.put("page", pagination + "");
        Call<ApiResp<List<CommentsList>>> call = mApis.getComments(mMap);
        AppUtils.enqueueCall(mBinding.loader, call, new Callback<ApiResp<List<CommentsList>>>() {
            @Override
            public void onFailure(Call<ApiResp<List<CommentsList>>> call, Throwable t) {
                t.printStackTrace();
                revertPage();
                someThingWentWrong();
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().
                        getStackTrace()[2].getFileName(), "getCommentsList", call.request(),
                        "", "", null, t, Thread.currentThread().
                                getStackTrace()[2].getLineNumber());
            }

            @Override
            public void onResponse(Call<ApiResp<List<CommentsList>>> call, Response<ApiResp<List<CommentsList>>> response) {
                if (response.body().isIsSuccess()) {
                    Lg.d("response product list", response.body().getResponse().toString());
                    // Page 1 replaces the list; any later page is appended after the rows already
                    // held.
                    if (pagination == 1) {
                        mCommentsBeen.clear();
                    }
                    mCommentsBeen.addAll(response.body().getResponse());
                    updateCommentsListAdapter();
                } else {
                    // An unsuccessful reply is treated like a failed request: the page is stepped
                    // back and loading is cleared.
                    revertPage();
                }
                // Runs after both success and failure, so the empty view follows the list size
                // either way.
                if (mCommentsBeen.size() > 0) {
                    mBinding.txtvwNodata.setVisibility(View.GONE);
                    mBinding.rvComments.setVisibility(View.VISIBLE);
                } else {
                    mBinding.txtvwNodata.setVisibility(View.VISIBLE);
                    mBinding.rvComments.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comments;
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        // Both the list and the no-data view live in this binding, so every callback above needs
        // initializeUi to run first.
        mBinding = (ActivityCommentsBinding) binding;
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.rvComments.setLayoutManager(mLinearLayoutManager);
        mCommentsAdapter = new CommentsAdapter(getActivity(), mCommentsBeen, new CommentsAdapter.CallbackFunction() {
            @Override
            public void onClickView(int position, TextView txtvwUserName) {
                if (!Util.isNetworkAvailable(getActivity())) {
                    DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
                    return;
                }
                try {
                    mTxtvwProductName = txtvwUserName;
                    mTxtvwProductName.setEnabled(false);
                    getProductDetail(mCommentsBeen.get(position).getProductId());
                } catch (Exception e) {
                    mTxtvwProductName.setEnabled(true);
                    e.printStackTrace();
                }
            }
        });
        mBinding.rvComments.setAdapter(mCommentsAdapter);
        // Kept for onResume, which uses it to set the toolbar.
        homeActivity = (HomeActivity) getActivity();
        mBinding.rvComments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mLinearLayoutManager.getItemCount();
                firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

                if (loading) {
                    // A load counts as finished only when the item count grows. A page with no
                    // rows leaves loading true, so scrolling asks for no further pages.
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                // Example: previousTotal 10, 6 rows on screen and the first visible at position 3
                // gives 10 − 6 = 4 ≤ 3 + 1 = 4, so page 2 is requested.
                if (!loading && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItem + visibleThreshold)) {
                    pagination++;
                    // Set before the call so that later scroll events do not request the same page
                    // again before its rows are added; a request that fails clears it.
                    loading = true;
                    getCommentsList();
                }
            }
        });
        // Loads page 1, since pagination starts at 1.
        getCommentsList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Enables the name view again when returning from the detail screen, because the success
        // path leaves it disabled.
        if (mTxtvwProductName != null)
            mTxtvwProductName.setEnabled(true);
        // Runs on every resume, so the toolbar is set again after a pushed screen is popped.
        homeActivity.updateToolbar(getString(R.string.menu), getString(R.string.comments), AppConstants.ToolbarType.List.getValue());
    }


}
