/*
 * Shows the current user's downloaded products in a swipeable, pull-to-refresh list. The list is
 * loaded asynchronously from a downloads DAO into mProdcutLists, the list the adapter renders. The
 * adapter calls back here for three actions: a tap opens the detail screen, with extra offline
 * arguments when there is no network. A favourite toggle makes a network call that, on success,
 * updates the row, the in-memory bean and the cached offline JSON. A swipe delete asks for
 * confirmation, then removes the item from the DAO and the list. Each reload cancels the previous
 * pending query through one shared CancellationSignal, and public helpers match or remove system
 * DownloadManager entries by the last path segment of their local URI.
 */
package com.app.timelesstoday.fragments;

import com.google.gson.Gson;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.adapters.DownloadContentAdapter;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.FragmentHomeListBinding;
import com.app.timelesstoday.db.DetailDao;
import com.app.timelesstoday.db.DownloadedContentDao;
import com.app.timelesstoday.db.EventProductDetailDao;
import com.app.timelesstoday.db.LatestDao;
import com.app.timelesstoday.models.OfflineData;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.general.GeneralReq;
import com.app.timelesstoday.models.reqmodels.AddToFavouriteReq;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.CancellationSignal;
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

public class DownloadContentFragment extends BaseFragment {
    FragmentHomeListBinding mBinding;
    private DownloadContentAdapter mDownloadContentAdapter;
    /**
     * Passed to the adapter when it is built and refilled in place rather than reassigned, so
     * every position the adapter reports indexes into this same list.
     */
    ArrayList<ProdcutList2.ProductsBean> mProdcutLists = new ArrayList<>();
    ArrayList<ProdcutList2.ProductsBean> mProdcutListsGrouped = new ArrayList<>();
    LinearLayoutManager mLinearLayoutManager;
    private int pagination = 1;
    private int previousTotal = 0;
    private boolean loading = true;
    int firstVisibleItem, visibleItemCount, totalItemCount;
    private int visibleThreshold = 1;
    private int limit = 10;
    private ProdcutList2 prodcutList;
    /**
     * Set from the "fromprofile" argument in initializeUi and read in onResume to pick the toolbar
     * titles and type.
     */
    private boolean mFromProfile = false;
    private boolean checkApiResponse = true;
    /**
     * Handle for the most recent downloads query; it is replaced on each reload and cancelled on
     * the next reload or in onDestroyView.
     */
    private CancellationSignal cancellationSignal;

    public DownloadContentFragment() {
    }

    public static DownloadContentFragment newInstance() {
        return new DownloadContentFragment();
    }

    /**
     * @param productId    position of the product in the list
     * @param tvFavourites view showing the favourite state
     *                     <p>
     *                     API call to add product to favorites
     */
    private void addToFavourites(int productId, TextView tvFavourites) {
        // The network check comes before showProgressDialog, so no progress dialog is opened when
        // the call is never made.
        if (!Util.isNetworkAvailable(getActivity())) {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            return;
        }
        showProgressDialog();
        final AddToFavouriteReq req = new AddToFavouriteReq();
        req.setUserId(PrefMgr.get().getUserId());
        // The productId parameter is a list position, so the server id is read from the bean at
        // that position in mProdcutLists.
        req.setProductId(mProdcutLists.get(productId).getId());
        AppUtils.enqueueCall(mApis.addToFavourites(req), new Callback<ApiResp<Boolean>>() {
            @Override
            public void onFailure(Call<ApiResp<Boolean>> call, Throwable e) {
                closeProgressDialog();
                Lg.d("Add To Favourites", e.toString());
                // The file name and line number reported come from stack frame index 2 of the
                // thread that runs this callback.
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "addToFavourites", call.request(), "", "", null, e, Thread.currentThread().getStackTrace()[2].getLineNumber());

            }

            @Override
            public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                closeProgressDialog();
                // The UI and cache change only when the server reports success and the fragment
                // still has an activity; a failure response leaves the star and bean untouched.
                if (response.body().isIsSuccess() && getActivity() != null) {
                    Lg.d("Add To Favourites", response.body().getResponse().toString());
                    DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), response.body().getMessage());
                    mProdcutLists.get(productId).setIsFavorite(true);
                    tvFavourites.setText(R.string.icon_favourite_active);
                    tvFavourites.setTextColor(getResources().getColor(R.color.red));
                    // The cached offline lists are rewritten after the in-memory bean, so other
                    // screens reading the cache see the same favourite state.
                    updateDataBase(mProdcutLists.get(productId).getId(), true);
                }
            }
        });
    }


    /**
     * Called after every load and every delete, so removing the last row switches straight to the
     * no-data message.
     */
    private void checkDownloadContentList() {
        if (mProdcutLists.isEmpty()) {
            mBinding.txtvwNodata.setVisibility(View.VISIBLE);
            mBinding.rcvList.setVisibility(View.GONE);
        } else {
            mBinding.txtvwNodata.setVisibility(View.GONE);
            mBinding.rcvList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_list;
    }

    private void deleteDownloadedContent(SwipeItemRecyclerMangerImpl holder, int position) {
        // Swiped-open rows are closed before the row is removed and later positions shift.
        holder.closeAllItems();
        deleteFromDB(position);
    }

    private void deleteFromDB(int position) {
        ProdcutList2.ProductsBean content = mProdcutLists.get(position);

        // The DAO removal runs asynchronously and is keyed by user id and product id, while the
        // list and adapter below change at once by position.
        DownloadedContentDao.getInstance(requireContext()).removeByProductIdAsync(PrefMgr.get().getUserId(), content.getId());

        mProdcutLists.remove(position);
        // Only the removed row is notified: deleting position 2 of 5 leaves four rows, and the
        // item that was at 3 is now at 2.
        mDownloadContentAdapter.notifyItemRemoved(position);
        checkDownloadContentList();
    }

    private void getDownloadsList() {
        DownloadedContentDao dao = DownloadedContentDao.getInstance(requireContext());

        // Cancelling the older query first keeps a slow earlier result from overwriting a newer
        // one after quick repeated refreshes.
        if (cancellationSignal != null) cancellationSignal.cancel();

        cancellationSignal = dao.getDownloadedItemsAsync(PrefMgr.get().getUserId(), data -> {
            // clear and addAll keep the same list object that the adapter was given.
            mProdcutLists.clear();
            mProdcutLists.addAll(data);

            // The adapter's cached per-file download states are dropped before the full refresh,
            // so each row checks its state again.
            updateProductListAdapter();

            checkDownloadContentList();

            // Stops the pull-to-refresh spinner; on the first load, started from initializeUi,
            // this call has no visible effect.
            mBinding.swiperefreshList.setRefreshing(false);
        });
    }

    /**
     * @param productId    position of the product in the list
     * @param tvFavourites view showing the favourite state
     *                     <p>
     *                     API call to remove product from favorites
     */
    private void removeFavourites(int productId, TextView tvFavourites) {
        if (!Util.isNetworkAvailable(getActivity())) {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            return;
        }
        showProgressDialog();
        GeneralReq req = new GeneralReq();
        req.setUserId(PrefMgr.get().getUserId());
        // This request takes the product id as text, so the int id is concatenated onto an empty
        // string.
        req.setProductId("" + mProdcutLists.get(productId).getId());
        AppUtils.enqueueCall(mApis.deleteFavouritesList(req), new Callback<ApiResp<Boolean>>() {
            @Override
            public void onFailure(Call<ApiResp<Boolean>> call, Throwable e) {
                closeProgressDialog();
                Lg.e("Remove Favourites", e.toString());
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "removeFavourites", call.request(), "", "", null, e, Thread.currentThread().getStackTrace()[2].getLineNumber());

            }

            @Override
            public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                closeProgressDialog();
                if (response.body().isIsSuccess() && getActivity() != null) {
                    Lg.d("Remove Favourites", response.body().getResponse().toString());
                    DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), response.body().getMessage());
                    mProdcutLists.get(productId).setIsFavorite(false);
                    tvFavourites.setText(R.string.menu_favorite);
                    // The unselected colour comes from the app's theme configuration as a colour
                    // string, which Color.parseColor turns into an int (for example "#FFFFFF").
                    tvFavourites.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));
                    updateDataBase(mProdcutLists.get(productId).getId(), false);

                }
            }
        });
    }


    /**
     * Keeps the cached offline JSON in step with a favourite change. Every cache entry whose
     * product id list contains this id (compared as text) is rewritten.
     */
    private void updateDataBase(int productId, boolean isFavourite) {
        ArrayList<OfflineData> mOfflineDataTypes = LatestDao.getInstance(getActivity()).getAllData();
        for (int i = 0; i < mOfflineDataTypes.size(); i++) {
            // The contains check compares whole elements of the id list against the id as a
            // string, so id 12 matches "12" but not "123".
            if (mOfflineDataTypes.get(i).getProductIds() != null && mOfflineDataTypes.get(i).getProductIds().contains(String.valueOf(productId))) {
                Gson jsonHelp = new Gson();
                // Each matching entry's whole cached JSON is parsed, one bean is changed, and the
                // whole list is serialised back.
                ProdcutList2 templist = jsonHelp.fromJson(mOfflineDataTypes.get(i).getJsonData(), ProdcutList2.class);
                List<ProdcutList2.ProductsBean> mProductListNew = templist.getProducts();

                for (int j = 0; j < mProductListNew.size(); j++) {
                    ProdcutList2.ProductsBean mObjects = mProductListNew.get(j);
                    if (mObjects.getId() == productId) {
                        mProductListNew.get(j).setIsFavorite(isFavourite);
                        mProductListNew.set(j, mProductListNew.get(j));
                        String json = jsonHelp.toJson(templist);
                        String productIds1 = TextUtils.join(",", mOfflineDataTypes.get(i).getProductIds());
                        // The entry is written under its original key name with the current time,
                        // and its id list joined by commas, so ["5","12"] is stored as "5,12".
                        LatestDao.getInstance(getActivity()).insertData(mOfflineDataTypes.get(i).getKeyName(), json, Util.getCurrentDateInLong(), productIds1);
                        // Only the first bean with this id in an entry is changed, but the outer
                        // loop still goes on to check every other cache entry.
                        break;
                    }
                }
            }
        }
    }


    private void updateProductListAdapter() {
        mDownloadContentAdapter.clearFilesDownloadStatusCache();
        mDownloadContentAdapter.notifyDataSetChanged();
    }


    /**
     * Looks up the system download whose local file name matches fetch_filename, ignoring case,
     * and deletes it along with the stored detail rows for the product at pos in productList. For
     * example, a local URI ending in /clip.mp4 yields "clip.mp4", which matches "CLIP.mp4".
     */
    public void deleteFileFromDM(String fetch_filename, int pos, ArrayList<ProdcutList2.ProductsBean> productList, String from) {
        ProdcutList2.ProductsBean mObjects = productList.get(pos);
        DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query downloads = new DownloadManager.Query();
        // The status constants are bit flags, so OR-ing them matches a download in any of these
        // four states; failed downloads are left out.
        downloads.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PAUSED | DownloadManager.STATUS_SUCCESSFUL);
        Cursor c = downloadManager.query(downloads);
        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            // Downloads that have no local URI yet are skipped before parsing.
            if (c.getString(columnIndex) == null) continue;
            String fileName = Uri.parse(c.getString(columnIndex)).getLastPathSegment();
            if (fetch_filename.equalsIgnoreCase(fileName)) {
                // If any of the three removals throws, the exception is only printed; the loop
                // still breaks and the cursor is still closed.
                try {
                    downloadManager.remove(c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID)));
                    // Detail rows are keyed by user id, product id and the caller's from value,
                    // all as strings, while the event detail row is keyed by the product type id.
                    DetailDao.getInstance(getActivity()).deleteSingleProductDetail1("" + PrefMgr.get().getUserId(), "" + mObjects.getId(), from);
                    EventProductDetailDao.getInstance(getActivity()).deleteSingleProductDetail("" + mObjects.getProductTypeId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the first matching download is handled, even if more entries share the same
                // file name.
                break;
            }
        }
        c.close();
    }

    @Override
    public void initializeUi(ViewDataBinding binder) {
        mBinding = ((FragmentHomeListBinding) binder);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.rcvList.setLayoutManager(mLinearLayoutManager);
        // The adapter gets the same list that getDownloadsList refills and deleteFromDB shrinks.
        mDownloadContentAdapter = new DownloadContentAdapter(getActivity(), mProdcutLists, new DownloadContentAdapter.CallbackFunction() {
            @Override
            public void clickOnView(int position) {
                // Both branches build the same detail arguments; the offline branch also adds the
                // list as a Serializable and the DownLoadContentOffline flag.
                ProdcutList2.ProductsBean mObjects = mProdcutLists.get(position);
                if (Util.isNetworkAvailable(getActivity())) {
                    Fragment mFragmentDetail = DetailFragment.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + mObjects.getId());
                    bundle.putString("CategoryName", mObjects.getMainTitle());
                    bundle.putString("mMenuCategoryType", "" + mObjects.getMenuTypeId());
                    bundle.putInt("productTypeId", mObjects.getProductTypeId());
                    bundle.putInt("groupedProductTypeId", mObjects.getGroupedProductTypeId());
                    bundle.putInt("position", position);
                    bundle.putInt("formatType", mObjects.getFormatType());
                    bundle.putBoolean("liveStreaming", mObjects.isIsLiveStreaming());
                    bundle.putParcelableArrayList("mainProductListData", mProdcutLists);

                    mFragmentDetail.setArguments(bundle);
                    // The host activity is cast to HomeActivity to find the main container, so any
                    // other host would throw a ClassCastException here.
                    pushFragment(((HomeActivity) getActivity()).mBinder.content.mainContainer.getId(), mFragmentDetail, true);
                } else {
                    // Offline: the detail screen works from the downloaded content
                    Fragment mFragmentDetail = DetailFragment.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + mObjects.getId());
                    bundle.putString("CategoryName", mObjects.getMainTitle());
                    bundle.putString("mMenuCategoryType", "" + mObjects.getMenuTypeId());
                    bundle.putInt("productTypeId", mObjects.getProductTypeId());
                    bundle.putInt("groupedProductTypeId", mObjects.getGroupedProductTypeId());
                    bundle.putInt("position", position);
                    bundle.putInt("formatType", mObjects.getFormatType());
                    bundle.putBoolean("liveStreaming", mObjects.isIsLiveStreaming());
                    bundle.putParcelableArrayList("mainProductListData", mProdcutLists);
                    bundle.putSerializable("mProdcutListsDownloadedContent", mProdcutLists);
                    bundle.putBoolean("DownLoadContentOffline", true);
                    mFragmentDetail.setArguments(bundle);
                    pushFragment(((HomeActivity) getActivity()).mBinder.content.mainContainer.getId(), mFragmentDetail, true);
                }
            }

            @Override
            public void isFavourites(int position, TextView tvFavourites, boolean isFavorite) {
                // Both directions need the network. Adding a favourite happens at once, while
                // removing one waits for the user to confirm in the dialog.
                if (Util.isNetworkAvailable(getActivity())) {
                    if (!isFavorite)
                        addToFavourites(position, tvFavourites);
                    else
                        DialogUtil.showOkCancelDialog1(getActivity(), getString(R.string.favorites), getString(R.string.do_you_want_un_favourite), getString(R.string.ok), getString(R.string.cancel), v -> {
                            removeFavourites(position, tvFavourites);
                        });
                } else {
                    DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
                }
            }

            @Override
            public void removeWishList(int position, SwipeItemRecyclerMangerImpl itemHolder) {
                // Despite the callback's name, this deletes the downloaded item once the user
                // confirms, closing swiped rows first.
                DialogUtil.showOkCancelDialog1(getActivity(), getString(R.string.downloads), getString(R.string.do_you_want_delete), getString(R.string.ok), getString(R.string.cancel), v -> {
                    deleteDownloadedContent(itemHolder, position);
                });
            }


        });
        mBinding.rcvList.setAdapter(mDownloadContentAdapter);
        // The refresh resets the paging fields, asks the detail DAO to update all stored download
        // statuses asynchronously, then reloads the list.
        mBinding.swiperefreshList.setOnRefreshListener(() -> {
            previousTotal = 0;
            loading = true;
            pagination = 1;

            DetailDao.getInstance(requireContext()).updatedAllDownloadsStatusesAsync();

            getDownloadsList();
        });

        Bundle mArgs = getArguments();
        if (mArgs != null) {
            // The flag is copied only when the argument is true, so a missing argument or false
            // keeps the default of false.
            if (mArgs.getBoolean("fromprofile")) {
                mFromProfile = mArgs.getBoolean("fromprofile");
            }
        }
        pagination = 1;
        getDownloadsList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Download statuses are refreshed once per fragment instance, through the application
        // context, before any view exists.
        DetailDao.getInstance(TTApplication.getInstance()).updatedAllDownloadsStatusesAsync();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending load when the view goes away, because its callback writes to
        // mBinding and the adapter.
        if (cancellationSignal != null) cancellationSignal.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        pagination = 1;

        // Opened from the profile, the toolbar shows the profile title and the downloads toolbar
        // type; otherwise it shows the menu title and the list type.
        if (mFromProfile) {
            ((HomeActivity) getActivity()).updateToolbar(getActivity().getString(R.string.my_profile), getString(R.string.downloads), AppConstants.ToolbarType.DownloadContentFragment.getValue());
        } else {
            ((HomeActivity) getActivity()).updateToolbar(getString(R.string.menu), getString(R.string.downloads), AppConstants.ToolbarType.List.getValue());
        }
    }


    /**
     * Returns true only when two checks both pass. The detail DAO must report the content stored
     * locally for this user, product and file name, and the DownloadManager must list a pending,
     * running, paused or successful download whose file name equals filename.
     */
    public boolean isFileExits(String filename, ProdcutList2.ProductsBean mObject) {
        boolean isdownloaded = DetailDao.getInstance(getActivity()).getContentExistLocallyInDB("" + PrefMgr.get().getUserId(), "" + mObject.getId(), filename);
        DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query downloads = new DownloadManager.Query();
        downloads.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PAUSED | DownloadManager.STATUS_SUCCESSFUL);
        Cursor c = downloadManager.query(downloads);
        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);

        boolean statusSuccessful = false;
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {

            if (c.getString(columnIndex) == null) continue;
            String fileNa = Uri.parse(c.getString(columnIndex)).getLastPathSegment();
            // Unlike the other two helpers, this match is case-sensitive, so "Clip.mp4" does not
            // match "clip.mp4".
            if (filename.equals(fileNa) && isdownloaded) {
                statusSuccessful = true;
                break;
            }

        }
        c.close();
        return statusSuccessful;
    }

    /**
     * Checks only the DownloadManager, with no database lookup. It returns true on the first
     * download in the four listed states whose file name matches filename, ignoring case.
     */
    public boolean isFileExitsGroupedType(String filename) {
        DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query downloads = new DownloadManager.Query();
        downloads.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PAUSED | DownloadManager.STATUS_SUCCESSFUL);
        Cursor c = downloadManager.query(downloads);
        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);

        boolean statusSuccessful = false;
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {

            String fileNa = Uri.parse(c.getString(columnIndex)).getLastPathSegment();
            if (filename.equalsIgnoreCase(fileNa)) {
                statusSuccessful = true;
                break;
            }
        }
        c.close();
        return statusSuccessful;
    }
}
