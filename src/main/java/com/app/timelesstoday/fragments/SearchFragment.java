/*
 * Runs a product search screen. The user submits a query or picks an autocomplete suggestion, the
 * query is stored through PrefMgr, and getProductSearchList asks the API for one page of ten
 * results using the current duration, sort and format filters. Changing a spinner or the format
 * radio group resets pagination to 1 and reruns the stored query, while a scroll listener raises
 * pagination and appends the next page as the list nears its end. Results accumulate in
 * mProductsBeen, which HomeListAdapter renders and whose callbacks open a detail screen or
 * external link and add or remove favourites. A response whose page no longer matches pagination
 * is dropped, and onResume resets paging and decides whether the stored query is rerun.
 */
package com.app.timelesstoday.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.LoginActivity;
import com.app.timelesstoday.adapters.HomeListAdapter;
import com.app.timelesstoday.adapters.ProductAutoCompleteAdapter;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.FragmentSearchBinding;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.general.GeneralReq;
import com.app.timelesstoday.models.reqmodels.AddToFavouriteReq;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.models.respmodels.ThemeResponse;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.jaredrummler.materialspinner.MaterialSpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

/**
 * Implements View.OnClickListener for the clear button, the only view id onClick handles;
 * BaseFragment calls getLayoutId and initializeUi to build the screen.
 */
public class SearchFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Its mResultList is read by the index the dropdown reports on item click, so the dropdown
     * rows and that list must stay in the same order.
     */
    private ProductAutoCompleteAdapter mProductAutoCompleteAdapter;
    FragmentSearchBinding mBinding;
    private Activity mActivity;
    private HomeListAdapter mSearchAdapter;
    /**
     * The single list behind mSearchAdapter; it is only cleared and appended in place, so the
     * adapter keeps seeing the same object, and the whole list goes to the detail screen in its
     * arguments.
     */
    ArrayList<ProdcutList2.ProductsBean> mProductsBeen = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * These three filters start at 0 until a spinner or radio button sets them; they are sent as
     * FormatTypeId, SortBy and DurationTypeId.
     */
    private int mFormatType = 0;
    private int mSortBy = 0;
    /**
     * The 1-based page number sent as "page"; a response is used only if this still equals the
     * page it was requested for.
     */
    private int pagination = 1;
    private int mDurationTypeId = 0;
    /**
     * Scratch values refilled on each scroll event and read only by the load-more check.
     */
    int firstVisibleItem;
    int visibleItemCount;
    int totalItemCount;
    private int previousTotal = 0; // The total number of items in the dataset after the last load

    private boolean loading = true; // True if we are still waiting for the last set of data to load.

    /**
     * Another page is requested once the first visible item is within this many positions of the
     * last unseen one.
     */
    private int visibleThreshold = 1;
    private ThemeResponse.ThemeDetailEntity theme;
    /**
     * Static and read in onResume: when false, the stored query is wiped on resume, so no search
     * is rerun.
     */
    public static boolean showSearchData = false;
    /**
     * -1 lets a tap on the All button rerun the search; 0, set when a result is opened, blocks
     * that rerun until onResume sets -1 again.
     */
    private int lastSearch = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    public static SearchFragment newInstance() {
        SearchFragment fragment = new SearchFragment();
        return fragment;
    }

    /**
     * Needs mActivity from onAttach, since the adapters, background and keyboard calls below all
     * use it.
     */
    @Override
    public void initializeUi(ViewDataBinding binding) {
        mBinding = (FragmentSearchBinding) binding;
        // Every colour below comes from strings in this theme entity, parsed by Color.parseColor,
        // which throws IllegalArgumentException on a string it cannot parse.
        theme = TTApplication.getInstance().getThemeColorsEntity();
        mBinding.spinnerDuration.setBackgroundColor(Color.parseColor(theme.getBackgroundApp()));
        mBinding.spinnerDuration.setTextColor(Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
        mBinding.spinnerRelevance.setBackgroundColor(Color.parseColor(theme.getBackgroundApp()));
        mBinding.spinnerRelevance.setTextColor(Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
        AppUtils.setSearchRoundedBackgroud(mActivity, mBinding.rlSearch,
                Color.parseColor(theme.getBtnBorder()), Color.parseColor(theme.getBtnBg()),
                Color.parseColor(theme.getBtnText()));
        // The list starts INVISIBLE while the radio group and filter row stay visible.
        visibleUIWhenSearch(false);
        mBinding.txtClose.setOnClickListener(this);
        mBinding.edtxtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Emptying the field, by typing or by the clear button, also wipes the results and
                // resets paging through clearSearchData.
                if (charSequence.length() > 0) {
                    mBinding.txtClose.setVisibility(View.VISIBLE);
                } else {
                    mBinding.txtClose.setVisibility(View.INVISIBLE);
                    clearSearchData();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Only the keyboard's search action starts a search; any other action returns false so the
        // default handling runs.
        mBinding.edtxtSearch.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                try {
                    // The saved query, not the live field text, is what the spinners, radio group,
                    // scroll listener and onResume later reuse.
                    PrefMgr.get().saveSearchData(view.getText().toString());
                    // A new query starts again at page 1, so the response replaces the list.
                    pagination = 1;
                    getProductSearchList(view.getText().toString(), mDurationTypeId, mSortBy, mFormatType);
                    mBinding.edtxtSearch.dismissDropDown();
                    Util.hideKeyboard(mActivity);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    return true;
                }
            }
            return false;
        });
        // The autocomplete adapter starts with no list.
        mProductAutoCompleteAdapter = new ProductAutoCompleteAdapter(mActivity, null);
        mBinding.edtxtSearch.setAdapter(mProductAutoCompleteAdapter);
        // Suggestions appear only after three characters are typed.
        mBinding.edtxtSearch.setThreshold(3);
        mBinding.edtxtSearch.setOnItemClickListener((parent, view, position, id) -> {
            try {
                parent.getItemAtPosition(position);
                // The chosen suggestion's product URL becomes both the field text and the stored
                // query, and is searched at once.
                String productUrl = mProductAutoCompleteAdapter.mResultList.get(position).getProductUrl();
                mBinding.edtxtSearch.setText(productUrl);
                PrefMgr.get().saveSearchData(productUrl);
                pagination = 1;
                getProductSearchList(productUrl, mDurationTypeId, mSortBy, mFormatType);
                Util.hideKeyboard(mActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The spinner positions map in order to All, LessFive, FiveToTen and GreaterTen; a
        // position past 3 leaves mDurationTypeId and pagination unchanged.
        String[] strings1 = mActivity.getResources().getStringArray(R.array.serach_duration);
        mBinding.spinnerDuration.setAdapter(new DropdownAdapter(mActivity, strings1));
        mBinding.spinnerDuration.setOnItemSelectedListener((spinner, position, id, item) -> {
            switch (position) {
                case 0:
                    pagination = 1;
                    mDurationTypeId = ApiConstants.SearchDuration.All.getValue();
                    break;
                case 1:
                    pagination = 1;
                    mDurationTypeId = ApiConstants.SearchDuration.LessFive.getValue();
                    break;
                case 2:
                    pagination = 1;
                    mDurationTypeId = ApiConstants.SearchDuration.FiveToTen.getValue();
                    break;
                case 3:
                    pagination = 1;
                    mDurationTypeId = ApiConstants.SearchDuration.GreaterTen.getValue();
                    break;
            }
            // The search reruns only if the field has text, but it uses the stored query, so text
            // typed and not yet submitted is ignored.
            if (!TextUtils.isEmpty(mBinding.edtxtSearch.getText().toString())) {
                getProductSearchList(PrefMgr.get().getSearchData(), mDurationTypeId, mSortBy, mFormatType);
            }
        });

        String[] strings2 = mActivity.getResources().getStringArray(R.array.serach_relevance);
        mBinding.spinnerRelevance.setAdapter(new DropdownAdapter(mActivity, strings2));
        // Positions 0 to 2 map to Relevance, Latest_First and Alphabetical, with the same rerun
        // rule as the duration spinner.
        mBinding.spinnerRelevance.setOnItemSelectedListener((spinner, position, id, item) -> {
            switch (position) {
                case 0:
                    pagination = 1;
                    mSortBy = ApiConstants.SortByType.Relevance.getValue();
                    break;
                case 1:
                    pagination = 1;
                    mSortBy = ApiConstants.SortByType.Latest_First.getValue();
                    break;
                case 2:
                    pagination = 1;
                    mSortBy = ApiConstants.SortByType.Alphabetical.getValue();
                    break;
            }

            if (!TextUtils.isEmpty(mBinding.edtxtSearch.getText().toString())) {
                getProductSearchList(PrefMgr.get().getSearchData(), mDurationTypeId, mSortBy, mFormatType);
            }
        });
        mBinding.searchRadioGroup.setOnCheckedChangeListener(getCheckChangeListener());
        mLayoutManager = new LinearLayoutManager(mActivity);
        mBinding.searchRv.setLayoutManager(mLayoutManager);
        // The adapter shares mProductsBeen and is told it shows Search results; its callbacks give
        // list positions into that same list.
        mSearchAdapter = new HomeListAdapter(mActivity, mProductsBeen, ApiConstants.CategoryTypes.Search.getValue(),
                new HomeListAdapter.CallbackFunction() {
                    @Override
                    public void clickOnView(int position) {
                        // Opening a result sets lastSearch to 0, so a check on the All button made
                        // before the next onResume restyles it without rerunning the search.
                        lastSearch = 0;
                        ProdcutList2.ProductsBean model = mProductsBeen.get(position);
                        {
                            // An external product opens its URL in whatever app handles
                            // ACTION_VIEW; an empty URL makes the tap do nothing.
                            if (model.isIsExternalUrl()) {
                                String externalUrl = model.getExternalUrl();
                                if (TextUtils.isEmpty(externalUrl)) {
                                    return;
                                }
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl));
                                startActivity(intent);
                            } else {
                                // Otherwise the detail screen gets the product's ids and types,
                                // the whole result list with the tapped position, and a flag
                                // marking it as opened from search.
                                Fragment fragmentLive = DetailFragment.newInstance();
                                Bundle bundle = new Bundle();
                                bundle.putString("id", "" + model.getId());
                                bundle.putString("CategoryName", model.getMainTitle());
                                bundle.putInt("productTypeId", model.getProductTypeId());
                                bundle.putInt("groupedProductTypeId", model.getGroupedProductTypeId());
                                bundle.putParcelableArrayList("mainProductListData", mProductsBeen);
                                bundle.putInt("position", position);
                                bundle.putBoolean("fromSearch", true);
                                bundle.putInt("formatType", model.getFormatType());
                                bundle.putBoolean("liveStreaming", model.isIsLiveStreaming());
                                fragmentLive.setArguments(bundle);
                                // Casting the host to HomeActivity to reach its main container
                                // means this fragment assumes that host; any other activity makes
                                // the cast throw.
                                pushFragment(((HomeActivity) mActivity).mBinder.content.mainContainer.getId(), fragmentLive, true);
                            }
                        }
                    }

                    @Override
                    public void isFavourites(int position, TextView tvFavourites, boolean isFavourite) {
                        // The checks run in order: network first, then login. A logged-out user
                        // gets a dialog whose OK starts login, and an item already marked
                        // favourite needs OK in a confirmation dialog before it is removed.
                        if (Util.isNetworkAvailable(mActivity)) {
                            if (PrefMgr.get().isLoggedIn()) {
                                if (isFavourite) {
                                    Lg.d("fav", "alr fav");
                                    DialogUtil.showOkCancelDialog1(mActivity, getString(R.string.favorites)
                                            , getString(R.string.do_you_want_un_favourite), getString(R.string.ok)
                                            , getString(R.string.cancel), view -> removeFavourites(position, tvFavourites));
                                } else {
                                    addToFavourites(position, tvFavourites);
                                }
                            } else {
                                DialogUtil.showOkCancelDialog1(mActivity, getString(R.string.login_required)
                                        , getString(R.string.to_preform_this_action), getString(R.string.ok)
                                        , getString(R.string.cancel), view -> login());
                            }
                        } else {
                            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getResources().getString(R.string.network_error));
                        }
                    }
                });
        // Endless scrolling: loading stays true until the item count grows past previousTotal,
        // then one more page is asked for near the end. For example, with 10 items, 5 on screen
        // and the first visible at 4, 10 - 5 = 5 <= 4 + 1, so page 2 is requested.
        mBinding.searchRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                if (loading) {
                    // A larger item count means the last page arrived, so a further request is
                    // allowed and the new count becomes the baseline.
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                if (!loading && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItem + visibleThreshold)) {
                    // End has been reached
                    if (!TextUtils.isEmpty(mBinding.edtxtSearch.getText().toString())) {
                        // pagination rises before the call, so getProductSearchList sends the next
                        // page and records it as the page its response must match.
                        pagination++;
                        getProductSearchList(PrefMgr.get().getSearchData(), mDurationTypeId, mSortBy, mFormatType);
                        // Setting loading again blocks further requests from later scroll events
                        // until the item count grows.
                        loading = true;
                    }
                }
            }
        });
        mBinding.searchRv.setAdapter(mSearchAdapter);
        // The initial styling has the All button look selected; setRbProgrammatically only paints
        // the buttons and does not check any of them.
        visibleUIWhenSearch(false);
        setRbProgrammatically();
    }

    /**
     * Used to login
     */
    public void login() {
        // The login screen opens only with a network; otherwise a network error snackbar is shown.
        if (Util.isNetworkAvailable(mActivity)) {
            startActivity(LoginActivity.getStartIntent(requireContext()));
        } else {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getResources().getString(R.string.network_error));
        }
    }

    public static SearchFragment newInstance(Bundle bundle) {
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // mActivity is set only for an Activity context, and most methods here use it without a
        // null check.
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    /**
     * Each of the four branches follows one pattern: with a network, reset paging, set
     * mFormatType, rerun the stored query if the field has text, then paint the chosen button
     * selected and the other three unselected. Without a network, mFormatType and the colours stay
     * as they were.
     */
    private RadioGroup.OnCheckedChangeListener getCheckChangeListener() {
        return (radioGroup, i) -> {
            if (i == R.id.all_rb) {
                if (Util.isNetworkAvailable(mActivity)) {
                    pagination = 1;
                    mFormatType = ApiConstants.FormatType.All.getValue();
                    // Only the All branch also needs lastSearch to be -1 before it reruns the
                    // search.
                    if (!TextUtils.isEmpty(mBinding.edtxtSearch.getText().toString()) && lastSearch == -1) {
                        getProductSearchList(PrefMgr.get().getSearchData(), mDurationTypeId, mSortBy, mFormatType);
                    }
                    mBinding.allRb.setTextColor(Color.parseColor(theme.getBackgroundApp()));
                    AppUtils.selectedCustomView(mBinding.allRb, "LC", Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()), Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
                    mBinding.videoRb.setTextColor(Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
                    AppUtils.unSelectedCustomView(mBinding.videoRb, "MC", Color.parseColor(theme.getBackgroundApp()), Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));

                    mBinding.audioRb.setTextColor(Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
                    AppUtils.unSelectedCustomView(mBinding.audioRb, "MC", Color.parseColor(theme.getBackgroundApp()), Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));

                    mBinding.readingRb.setTextColor(Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
                    AppUtils.unSelectedCustomView(mBinding.readingRb, "RC", Color.parseColor(theme.getBackgroundApp()), Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
                } else {
                    DialogUtil.showNoNetworkSnackBar(mView);
                }
            } else if (i == R.id.video_rb) {
                if (Util.isNetworkAvailable(mActivity)) {
                    pagination = 1;
                    mFormatType = ApiConstants.FormatType.Video.getValue();
                    if (!TextUtils.isEmpty(mBinding.edtxtSearch.getText().toString())) {
                        getProductSearchList(PrefMgr.get().getSearchData(), mDurationTypeId, mSortBy, mFormatType);
                    }
                    mBinding.videoRb.setTextColor(Color.parseColor(theme.getBackgroundApp()));
                    AppUtils.selectedCustomView(mBinding.videoRb, "MC", Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()), Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
                    mBinding.allRb.setTextColor(Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
                    AppUtils.unSelectedCustomView(mBinding.allRb, "LC", Color.parseColor(theme.getBackgroundApp()), Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
                    mBinding.audioRb.setTextColor(Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
                    AppUtils.unSelectedCustomView(mBinding.audioRb, "MC", Color.parseColor(theme.getBackgroundApp()), Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
                    mBinding.readingRb.setTextColor(Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
                    AppUtils.unSelectedCustomView(mBinding.readingRb, "RC", Color.parseColor(theme.getBackgroundApp()), Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
                } else {
                    DialogUtil.showNoNetworkSnackBar(mView);
                }
            } else if (i == R.id.audio_rb) {
                if (Util.isNetworkAvailable(mActivity)) {
                    pagination = 1;
                    mFormatType = ApiConstants.FormatType.Audio.getValue();
                    if (!TextUtils.isEmpty(mBinding.edtxtSearch.getText().toString())) {
                        getProductSearchList(PrefMgr.get().getSearchData(), mDurationTypeId, mSortBy, mFormatType);
                    }
                    mBinding.audioRb.setTextColor(Color.parseColor(theme.getBackgroundApp()));
                    AppUtils.selectedCustomView(mBinding.audioRb, "MC", Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()), Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
                    mBinding.allRb.setTextColor(Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));

                    AppUtils.unSelectedCustomView(mBinding.allRb, "LC", Color.parseColor(theme.getBackgroundApp()), Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
                    mBinding.videoRb.setTextColor(Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
                    AppUtils.unSelectedCustomView(mBinding.videoRb, "MC", Color.parseColor(theme.getBackgroundApp()), Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));

                    mBinding.readingRb.setTextColor(Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
                    AppUtils.unSelectedCustomView(mBinding.readingRb, "RC", Color.parseColor(theme.getBackgroundApp()), Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
                } else {
                    DialogUtil.showNoNetworkSnackBar(mView);
                }
            } else if (i == R.id.reading_rb) {
                if (Util.isNetworkAvailable(mActivity)) {
                    pagination = 1;
                    mFormatType = ApiConstants.FormatType.Text.getValue();
                    if (!TextUtils.isEmpty(mBinding.edtxtSearch.getText().toString())) {
                        getProductSearchList(PrefMgr.get().getSearchData(), mDurationTypeId, mSortBy, mFormatType);
                    }
                    mBinding.readingRb.setTextColor(Color.parseColor(theme.getBackgroundApp()));
                    AppUtils.selectedCustomView(mBinding.readingRb, "RC", Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()), Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
                    mBinding.allRb.setTextColor(Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));

                    AppUtils.unSelectedCustomView(mBinding.allRb, "LC", Color.parseColor(theme.getBackgroundApp()), Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
                    mBinding.videoRb.setTextColor(Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
                    AppUtils.unSelectedCustomView(mBinding.videoRb, "MC", Color.parseColor(theme.getBackgroundApp()), Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));

                    mBinding.audioRb.setTextColor(Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
                    AppUtils.unSelectedCustomView(mBinding.audioRb, "MC", Color.parseColor(theme.getBackgroundApp()), Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
                } else {
                    DialogUtil.showNoNetworkSnackBar(mView);
                }
            }
        };
    }

    /**
     * Sends the user and product ids and, on success, marks the model as favourite and changes the
     * tapped row's label to the active icon in red.
     */
    private void addToFavourites(int position, TextView tvFavourites) {
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content),
                    mActivity.getResources().getString(R.string.network_error));
            return;
        }
        showProgressDialog();
        AddToFavouriteReq req = new AddToFavouriteReq();
        req.setUserId(PrefMgr.get().getUserId());
        req.setProductId(mProductsBeen.get(position).getId());
        AppUtils.enqueueCall(mApis.addToFavourites(req), new Callback<ApiResp<Boolean>>() {
            @Override
            public void onResponse(Call<ApiResp<Boolean>> call,
                                   Response<ApiResp<Boolean>> response) {
                // The progress dialog is closed before the body is read, on both success and
                // failure, so it never stays up after the call ends.
                closeProgressDialog();
                if (response.body().isIsSuccess()) {
                    Lg.d("Add To Favourites", response.body().getResponse().toString());
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content),
                            response.body().getMessage());
                    // Updating the model keeps the flag right when rows are rebound or the list is
                    // handed to the detail screen.
                    mProductsBeen.get(position).setIsFavorite(true);
                    tvFavourites.setText(R.string.icon_favourite_active);
                    tvFavourites.setTextColor(mActivity.getResources().getColor(R.color.red));
                }
            }

            @Override
            public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                closeProgressDialog();
                Lg.e("Add To Favourites", t.toString());
                // The failure is reported with the file name and line number taken from the
                // current thread's stack trace, along with the request.
                NonFatalError.reportNonFatalErrorToFirebaseForApi(
                        Thread.currentThread().getStackTrace()[2].getFileName(),
                        "addToFavourites", call.request(), "", "", null, t,
                        Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }

    /**
     * Mirrors addToFavourites but builds a GeneralReq, which takes the product id as a string, and
     * on success restores the plain favourite label in the theme's unselected colour.
     */
    private void removeFavourites(int position, TextView tvFavourites) {
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content),
                    mActivity.getResources().getString(R.string.network_error));
            return;
        }
        showProgressDialog();
        GeneralReq req = new GeneralReq();
        req.setUserId(PrefMgr.get().getUserId());
        req.setProductId(mProductsBeen.get(position).getId() + "");
        AppUtils.enqueueCall(mApis.deleteFavouritesList(req), new Callback<ApiResp<Boolean>>() {
            @Override
            public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                closeProgressDialog();
                if (response.body().isIsSuccess()) {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content),
                            response.body().getMessage());
                    mProductsBeen.get(position).setIsFavorite(false);
                    tvFavourites.setText(R.string.menu_favorite);
                    tvFavourites.setTextColor(Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
                }
            }

            @Override
            public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                closeProgressDialog();
                Lg.e("Favourites Remove", t.toString());
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "removeFavourites",
                        call.request(), "",
                        "", null, t,
                        Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txt_close) {
            clearSearchData();
        }
    }

    /**
     * Resets the screen to its pre-search state: empty field, empty list, page 1, no "no results"
     * text, and the list hidden through visibleUIWhenSearchApi.
     */
    private void clearSearchData() {
        mBinding.edtxtSearch.getText().clear();
        pagination = 1;
        mProductsBeen.clear();
        updateSearchProductList();
        mBinding.txtvwNodata.setVisibility(View.GONE);
        mBinding.searchRv.setVisibility(View.VISIBLE);
        visibleUIWhenSearchApi(false);
        Util.hideKeyboard(mActivity);
    }

    /**
     * The adapter holds the same list, so notifying it is enough to redraw after any change to
     * mProductsBeen.
     */
    private void updateSearchProductList() {
        mSearchAdapter.notifyDataSetChanged();
    }


    /**
     * Sends the search as a map of query values and merges the reply into mProductsBeen: page 1
     * replaces the list and later pages append to it. The fields argument is the search text, and
     * callers pass the stored query.
     */
    public void getProductSearchList(String fields, int durationTypeId, int sortBy, int formatType) {
        Util.hideKeyboard(mActivity);
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getResources().getString(R.string.network_error));
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("UserId", PrefMgr.get().getUserId() + "");
        data.put("page", pagination + "");
        // Captures the page this call is for, so the callbacks can tell whether a newer request
        // has changed pagination since.
        final int requestPage = pagination;
        data.put("Fields", fields);
        // Ten products are asked for per page.
        data.put("limit", 10 + "");
        data.put("FormatTypeId", formatType + "");
        data.put("SortBy", sortBy + "");
        data.put("DurationTypeId", durationTypeId + "");
        Call<ApiResp<ProdcutList2>> call = mApis.getProductSearch(data);
        // This enqueueCall overload is given the loader view and the view lifecycle owner, so the
        // call is tied to this screen's views.
        AppUtils.enqueueCall(mBinding.loader, getViewLifecycleOwner(), call, new Callback<ApiResp<ProdcutList2>>() {
            @Override
            public void onResponse(Call<ApiResp<ProdcutList2>> call,
                                   Response<ApiResp<ProdcutList2>> response) {
                // A reply for an older page is dropped. For example, if page 2 is in flight and a
                // filter change resets pagination to 1, the page 2 reply arrives with requestPage
                // 2 and is ignored. Only the page number is compared.
                if (requestPage != pagination) {
                    return;
                }
                if (response.body().isIsSuccess()) {
                    Lg.d("response search list", response.body().getResponse().toString());
                    visibleUIWhenSearch(true);
                    // A first page replaces the list, and previousTotal goes back to 0 so the
                    // scroll listener measures growth from the new results.
                    if (pagination == 1) {
                        mProductsBeen.clear();
                        previousTotal = 0;
                    }
                    mProductsBeen.addAll(response.body().getResponse().getProducts());
                    updateSearchProductList();
                } else {
                    // An unsuccessful reply on page 1, or with nothing loaded yet, empties the
                    // list; on a later page the loaded items stay.
                    if (mProductsBeen.size() == 0 || pagination == 1) {
                        mProductsBeen.clear();
                        visibleUIWhenSearchApi(false);
                    }
                }
                // With no items, the list is hidden and a message that includes the field's
                // current text is shown in its place.
                if (mProductsBeen.size() <= 0) {
                    mBinding.searchRv.setVisibility(View.GONE);
                    mBinding.txtvwNodata.setVisibility(View.VISIBLE);
                    Editable editable = mBinding.edtxtSearch.getText();
                    mBinding.txtvwNodata.setText(getString(R.string.no_search_result_found, editable));
                } else {
                    mBinding.searchRv.setVisibility(View.VISIBLE);
                    mBinding.txtvwNodata.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ApiResp<ProdcutList2>> call, Throwable t) {
                Lg.e("search", t.toString());
                // The same rule as an unsuccessful reply: the list is wiped only on page 1 or when
                // it is already empty.
                if (mProductsBeen.size() == 0 || pagination == 1) {
                    mProductsBeen.clear();
                    visibleUIWhenSearchApi(false);
                }
                // The list reset above runs even when the fragment is no longer added. Views and
                // getString are touched only after this check.
                if (!isAdded()) {
                    return;
                }
                if (mProductsBeen.size() <= 0) {
                    mBinding.searchRv.setVisibility(View.GONE);
                    mBinding.txtvwNodata.setVisibility(View.VISIBLE);
                    Editable editable = mBinding.edtxtSearch.getText();
                    mBinding.txtvwNodata.setText(getString(R.string.no_search_result_found, editable));
                } else {
                    mBinding.searchRv.setVisibility(View.VISIBLE);
                    mBinding.txtvwNodata.setVisibility(View.GONE);
                    // With items still shown, the "no result" text is replaced but stays hidden.
                    mBinding.txtvwNodata.setText(mActivity.getResources().getString(R.string.no_result_found));
                }
                // The failure is reported with the request's parameter map as text, plus the file
                // name and line number from the stack trace.
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "getProductSearchList",
                        call.request(), data + "",
                        "", null, t,
                        Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }


    @Override
    public void onResume() {
        // Runs on every return to the screen, such as coming back from the detail screen, so
        // paging and lastSearch are reset first. Any exception here is printed and dropped, so the
        // toolbar update may be skipped.
        super.onResume();
        try {
            pagination = 1;
            lastSearch = -1;
            // An empty field, or showSearchData being false, clears the stored query, and the
            // check below then skips the search.
            if (TextUtils.isEmpty(mBinding.edtxtSearch.getText() + "")) {
                PrefMgr.get().saveSearchData("");
            }
            if (!showSearchData) {
                PrefMgr.get().saveSearchData("");
            }
            // A stored query that survives both checks is searched again from page 1 with the
            // current filters.
            if (!TextUtils.isEmpty(PrefMgr.get().getSearchData())) {
                getProductSearchList(PrefMgr.get().getSearchData(), mDurationTypeId, mSortBy, mFormatType);
            }
            ((HomeActivity) mActivity).updateToolbar(mActivity.getString(R.string.menu),
                    mActivity.getString(R.string.search),
                    AppConstants.ToolbarType.List.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only sets colours and backgrounds so the All button looks selected and the other three
     * unselected; it does not change the checked button, mFormatType or the results.
     */
    public void setRbProgrammatically() {
        mBinding.allRb.setTextColor(Color.parseColor(theme.getBackgroundApp()));
        AppUtils.selectedCustomView(mBinding.allRb, "LC", Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()), Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
        mBinding.videoRb.setTextColor(Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
        AppUtils.unSelectedCustomView(mBinding.videoRb, "MC", Color.parseColor(theme.getBackgroundApp()), Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));

        mBinding.audioRb.setTextColor(Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
        AppUtils.unSelectedCustomView(mBinding.audioRb, "MC", Color.parseColor(theme.getBackgroundApp()), Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
        mBinding.readingRb.setTextColor(Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
        AppUtils.unSelectedCustomView(mBinding.readingRb, "RC", Color.parseColor(theme.getBackgroundApp()), Color.parseColor(theme.getUnselectedIconAndTextColorInMenu()));
    }

    /**
     * Both states keep the radio group and filter row visible and toggle only the list. INVISIBLE
     * rather than GONE keeps the list's space in the layout.
     */
    public void visibleUIWhenSearch(boolean val) {
        if (val) {
            mBinding.searchRadioGroup.setVisibility(View.VISIBLE);
            mBinding.llFilter.setVisibility(View.VISIBLE);
            mBinding.searchRv.setVisibility(View.VISIBLE);
        } else {
            mBinding.searchRadioGroup.setVisibility(View.VISIBLE);
            mBinding.llFilter.setVisibility(View.VISIBLE);
            mBinding.searchRv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Behaves exactly like visibleUIWhenSearch; the search code calls this one when a reply has
     * failed or the screen is cleared.
     */
    public void visibleUIWhenSearchApi(boolean val) {
        if (val) {
            mBinding.searchRadioGroup.setVisibility(View.VISIBLE);
            mBinding.llFilter.setVisibility(View.VISIBLE);
            mBinding.searchRv.setVisibility(View.VISIBLE);
        } else {
            mBinding.searchRadioGroup.setVisibility(View.VISIBLE);
            mBinding.llFilter.setVisibility(View.VISIBLE);
            mBinding.searchRv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Spinner adapter that shows each string in the item_search_dropmenu layout, whose root must
     * be a TextView because getView casts to one.
     */
    private static class DropdownAdapter extends MaterialSpinnerAdapter<String> {
        private final Context context;

        public DropdownAdapter(Context context, String... items) {
            this(context, Arrays.asList(items));
        }

        public DropdownAdapter(Context context, List<String> items) {
            super(context, items);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv;
            // A recycled row is reused and only its text is replaced; a new row is inflated only
            // when none is given.
            if (convertView == null) {
                tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_search_dropmenu, parent, false);
            } else {
                tv = (TextView) convertView;
            }
            tv.setText(getItem(position));
            return tv;
        }
    }
}
