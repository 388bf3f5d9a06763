/*
 * Shows the Peak chapter list and decides which chapters the user may open. Loading runs as a
 * chain: initializeUi resets screen preferences and calls getWorkBookSegment, whose success stores
 * the last-read segment and then calls getPeakProductList. That call fills the chapter list, takes
 * the ongoing chapter and segment ids from the stored segment and rebuilds the adapter. A tap on a
 * row compares those ids with the tapped chapter, then either pushes DetailPeakFragment with the
 * chapter's details or shows a not-yet-available dialog. Both requests handle errors the same way:
 * they hide the list and progress bar, show the no-data text and send a non-fatal report.
 */
package com.app.timelesstoday.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.LoginActivity;
import com.app.timelesstoday.adapters.HomeListPeakAdapter;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.databinding.FragmentPeakHomeListBinding;
import com.app.timelesstoday.models.respmodels.GetAllChaptersResp;
import com.app.timelesstoday.models.respmodels.GetWorkBookSegmentResp;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

public class HomeListPeakFragment extends BaseFragment implements View.OnClickListener {

    //To Access main Activity
    private Activity mActivity;
    //To Access layout Binder
    private FragmentPeakHomeListBinding mBinder;
    //For Paging purpose
    private int pagination = 1;
    //all chapters variable
    private ArrayList<GetAllChaptersResp.ResultBean> mGetAllChaptersArrayList = new ArrayList<>();
    //to store current on going chapter info
    private ArrayList<GetWorkBookSegmentResp.ResultBean> lastReadSegmentInfoArrayList = new ArrayList<>();
    /**
     * Both ongoing ids start at 0 and are set only in getPeakProductList's success branch, from
     * the stored segment; the adapter and the tap rules in updateHomeListPeakAdapter read them.
     */
    private int mCurrentOnGoingSegmentID = 0;
    private int mCurrentOnGoingChapterId = 0;
    //Variable to send status
    private boolean isLastChapter = false;


    /**
     * Fetches the current workbook segment, then loads the chapter list
     */
    @SuppressLint("DefaultLocale")
    private void getWorkBookSegment() {
        //Check for internet availability
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById(R.id.content), mActivity.getString(R.string.network_error));
            return;
        }
        // The Crashlytics log lines here and in the callbacks are breadcrumbs attached to later
        // crash and non-fatal reports, so they record each request and its outcome with the
        // workbook id.
        final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // The progress bar stays visible through both requests; only getPeakProductList's success
        // branch or one of the error branches hides it again.
        mBinder.progressbarPeak.setVisibility(View.VISIBLE);

        Map<String, String> postParam = new HashMap<>();
        final int workBookId = PrefMgr.get().getWorkBookId();
        // The id goes as a string form value, so workbook 5 is sent as "5".
        postParam.put("workbookID", workBookId + "");
        Call<GetWorkBookSegmentResp> callGetWorkBookSegments = ApiClient.getPeakClient().getApis().getWorkBookSegment(postParam);
        crashlytics.log("Get workbook segment, workbookID = " + workBookId);
        //Get workbook segments
        AppUtils.enqueueCall(mBinder.loader, callGetWorkBookSegments, new Callback<GetWorkBookSegmentResp>() {

            //On failure
            @Override
            public void onFailure(Call<GetWorkBookSegmentResp> call, Throwable t) {
                t.printStackTrace();
                // A failure shows the no-data message and ends the chain here, so the chapter list
                // is not requested and the adapter is not built.
                mBinder.txtvwNodata.setVisibility(View.VISIBLE);
                mBinder.progressbarPeak.setVisibility(View.GONE);
                mBinder.rcvList.setVisibility(View.GONE);

                crashlytics.log(String.format("Get workbook segment, workbookID = %d FAILURE, error msg = \"%s\"", workBookId, t.getMessage()));
                // Index 2 of the stack trace skips getStackTrace and this callback method, so the
                // reported file name and line belong to the frame that invoked the callback.
                NonFatalError.reportNonFatalPeakError(Thread.currentThread().getStackTrace()[2].getFileName(), "getWorkBookSegment", call.request(), "" + String.valueOf(postParam), "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());

            }

            //On successful function
            @Override
            public void onResponse(Call<GetWorkBookSegmentResp> call, Response<GetWorkBookSegmentResp> response) {

                GetWorkBookSegmentResp getWorkBookSegmentResp = response.body();

                // Only a body whose success flag is set continues to the chapter request;
                // otherwise the same no-data handling runs, reporting the server message instead
                // of a throwable.
                if (getWorkBookSegmentResp.isIsSuccess()) {
                    crashlytics.log(String.format("Get workbook segment, workbookID = %d SUCCESS", workBookId));

                    // Clearing first leaves exactly one entry after this step, which
                    // getPeakProductList reads at index 0 and DetailPeakFragment receives through
                    // its arguments.
                    lastReadSegmentInfoArrayList.clear();
                    lastReadSegmentInfoArrayList.add(getWorkBookSegmentResp.getResult());

                    //Get all chapters api call
                    getPeakProductList();

                } else {
                    crashlytics.log(String.format("Get workbook segment, workbookID = %d ERROR, error msg = \"%s\"", workBookId, getWorkBookSegmentResp.getMsg()));
                    mBinder.txtvwNodata.setVisibility(View.VISIBLE);
                    mBinder.progressbarPeak.setVisibility(View.GONE);
                    mBinder.rcvList.setVisibility(View.GONE);
                    NonFatalError.reportNonFatalPeakError(Thread.currentThread().getStackTrace()[2].getFileName(), "getWorkBookSegment", call.request(), "" + String.valueOf(postParam), getWorkBookSegmentResp.getMsg(), null, null, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }

            }
        });
    }

    /**
     * Default Constructor class
     */
    public HomeListPeakFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment
     *
     * @return the new fragment
     */
    public static HomeListPeakFragment newInstance() {
        return new HomeListPeakFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_peak_home_list;
    }

    /**
     * Function to update the new list of chapters and segment info in adapter if api gets updated
     */
    private void updateHomeListPeakAdapter() {
        // A new layout manager and adapter are built on every call instead of notifying an
        // existing adapter, so the adapter gets the ongoing ids as they are at this moment.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mBinder.rcvList.setLayoutManager(layoutManager);
        HomeListPeakAdapter mHomeListPeakAdapter = new HomeListPeakAdapter(mActivity, mCurrentOnGoingChapterId, mCurrentOnGoingSegmentID, mGetAllChaptersArrayList, new HomeListPeakAdapter.CallbackFunction() {
            //On click of knowledge review request open next steps page
            @Override
            public void clickOnRequestKnowledgeReviewView(int pos) {

                // The tapped position is not used here; the next-steps screen is always pushed
                // into HomeActivity's main container and added to the back stack.
                PeakNextStepsFragment peakNextStepsFragment = PeakNextStepsFragment.newInstance();
                pushFragment(((HomeActivity) mActivity).mBinder.content.mainContainer.getId(), peakNextStepsFragment, true);

            }

            @Override
            public void clickOnView(int pos) {
                // Chapters open only with a network connection; without one a snackbar is shown
                // and nothing is pushed.
                if (Util.isNetworkAvailable(mActivity)) {
                    GetAllChaptersResp.ResultBean chapter = mGetAllChaptersArrayList.get(pos);

                    // When both ongoing ids equal 999999999 every chapter opens; otherwise a
                    // chapter opens only if its id is at most the ongoing chapter id. With chapter
                    // ids 10, 11, 12 and ongoing chapter 11, tapping 10 or 11 opens the detail
                    // screen and tapping 12 shows the dialog.
                    if (mCurrentOnGoingChapterId == 999999999 && mCurrentOnGoingSegmentID == 999999999) {

                        Fragment detailPeakFragment = DetailPeakFragment.newInstance();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("lastReadSegmentInfoArrayList", lastReadSegmentInfoArrayList);
                        bundle.putInt("currentChapterID", chapter.getChapterId());
                        // The last row has no successor, so it passes its own id as nextChapterID.
                        // With ids 10, 11, 12, position 2 sends next 12 and isLastChapter true,
                        // while position 0 sends next 11 and false.
                        if (mGetAllChaptersArrayList.size() - 1 == pos) {
                            isLastChapter = true;
                            bundle.putInt("nextChapterID", chapter.getChapterId());
                        } else {
                            isLastChapter = false;
                            bundle.putInt("nextChapterID", mGetAllChaptersArrayList.get(pos + 1).getChapterId());
                        }
                        bundle.putInt("chapterNumber", chapter.getChapterNumber());
                        bundle.putBoolean("isLastChapter", isLastChapter);
                        // Concatenating with an empty string turns a null title into the text
                        // "null" rather than a null argument.
                        bundle.putString("chapterTitle", "" + chapter.getChapterTitle());
                        bundle.putString("chapterImage", chapter.getChapterImage());

                        detailPeakFragment.setArguments(bundle);
                        pushFragment(((HomeActivity) mActivity).mBinder.content.mainContainer.getId(), detailPeakFragment, true);

                    } else if (mCurrentOnGoingChapterId >= chapter.getChapterId()) {
                        //Direct call to segment page
                        Fragment detailPeakFragment = DetailPeakFragment.newInstance();
                        // This bundle is built the same way as in the branch above, so any
                        // argument added or renamed must be changed in both branches.
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("lastReadSegmentInfoArrayList", lastReadSegmentInfoArrayList);
                        bundle.putInt("currentChapterID", chapter.getChapterId());
                        if (mGetAllChaptersArrayList.size() - 1 == pos) {
                            isLastChapter = true;
                            bundle.putInt("nextChapterID", chapter.getChapterId());
                        } else {
                            isLastChapter = false;
                            bundle.putInt("nextChapterID", mGetAllChaptersArrayList.get(pos + 1).getChapterId());
                        }
                        bundle.putInt("chapterNumber", chapter.getChapterNumber());
                        bundle.putBoolean("isLastChapter", isLastChapter);
                        bundle.putString("chapterTitle", "" + chapter.getChapterTitle());
                        bundle.putString("chapterImage", chapter.getChapterImage());


                        detailPeakFragment.setArguments(bundle);
                        pushFragment(((HomeActivity) mActivity).mBinder.content.mainContainer.getId(), detailPeakFragment, true);

                    } else {
                        //Alert dialog
                        DialogUtil.showOkDialog(mActivity, getString(R.string.app_name), getString(R.string.this_chapter_will_available), getString(R.string.ok),
                                view -> Lg.i("Ok", "ok"));
                    }
                } else {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
                }
            }
        });
        mBinder.rcvList.setAdapter(mHomeListPeakAdapter);
    }

    /**
     * Fetches all Peak chapters and refreshes the list
     */
    public void getPeakProductList() {
        // Expects lastReadSegmentInfoArrayList to hold an entry, because the success branch below
        // reads index 0; getWorkBookSegment's success branch fills it before calling this.
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
            return;
        }
        //Crashlytics logging
        final FirebaseCrashlytics mCrashlytics = FirebaseCrashlytics.getInstance();
        mCrashlytics.log("Get Peak product list");
        /*Get all chapters list api request*/
        final Call<GetAllChaptersResp> call = ApiClient.getPeakClient().getApis().getAllChapters();

        AppUtils.enqueueCall(mBinder.loader, call, new Callback<GetAllChaptersResp>() {

            /**
             * On failure of API
             */
            @Override
            public void onFailure(Call<GetAllChaptersResp> call, Throwable t) {
                t.printStackTrace();
                // This failure path shows the no-data message but does not rebuild the adapter,
                // unlike onResponse.
                mBinder.txtvwNodata.setVisibility(View.VISIBLE);
                mBinder.progressbarPeak.setVisibility(View.GONE);
                mBinder.rcvList.setVisibility(View.GONE);

                mCrashlytics.log("Get Peak product list FAILURE, error msg = " + t.getMessage());

                NonFatalError.reportNonFatalPeakError(Thread.currentThread().getStackTrace()[2].getFileName(), "getPeakProductList", call.request(), "", "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());

            }

            /**
             * After successful execution of the API
             */
            @Override
            public void onResponse(Call<GetAllChaptersResp> call, Response<GetAllChaptersResp> response) {
                GetAllChaptersResp getAllChaptersResp = response.body();
                if (getAllChaptersResp.isIsSuccess()) {
                    mCrashlytics.log("Get Peak product list SUCCESS");
                    //Remove old data on new response
                    if (pagination == 1) {
                        // pagination is set to 1 in initializeUi and not changed elsewhere in this
                        // class, so each successful response replaces the old chapters rather than
                        // appending to them.
                        mGetAllChaptersArrayList.clear();
                    }
                    mGetAllChaptersArrayList.addAll(getAllChaptersResp.getResult());

                    GetWorkBookSegmentResp.ResultBean lastReadSegmentInfo = lastReadSegmentInfoArrayList.get(0);
                    int chapterId = lastReadSegmentInfo.getChapterId();

                    // A stored chapter id of 111111111 is replaced by the first listed chapter's
                    // id, if the list is non-empty, before the ongoing ids are read; with chapters
                    // 10, 11, 12 the ongoing chapter becomes 10. The stored object itself is
                    // changed, so DetailPeakFragment later receives the replaced id too.
                    if (111111111 == chapterId) {
                        if (mGetAllChaptersArrayList.size() > 0) {
                            lastReadSegmentInfo.setChapterId(mGetAllChaptersArrayList.get(0).getChapterId());
                        }
                    }

                    mCurrentOnGoingChapterId = lastReadSegmentInfo.getChapterId();
                    mCurrentOnGoingSegmentID = lastReadSegmentInfo.getSegmentId();
                    mBinder.progressbarPeak.setVisibility(View.GONE);
                } else {
                    // An unsuccessful body hides the list but still reaches the adapter rebuild
                    // below, which then uses whatever ongoing ids were set earlier.
                    mBinder.txtvwNodata.setVisibility(View.VISIBLE);
                    mBinder.progressbarPeak.setVisibility(View.GONE);
                    mBinder.rcvList.setVisibility(View.GONE);
                    mCrashlytics.log("Get Peak product list ERROR, error msg = " + getAllChaptersResp.getMsg());

                    NonFatalError.reportNonFatalPeakError(Thread.currentThread().getStackTrace()[2].getFileName(), "getPeakProductList", call.request(), "", getAllChaptersResp.getMsg(), null, null, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
                //Update adapter data
                updateHomeListPeakAdapter();
            }
        });
    }

    @Override
    public void initializeUi(ViewDataBinding binder) {
        // Phones are locked to portrait; on tablets the requested orientation is left as it is.
        if (!Util.isTablet(mBaseActivity)){
        mBaseActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);}
        // The detail-screen flag, the next-step and Peak question screen values and the
        // saveAkKrRequest flag stored in PrefMgr are reset each time the list is built.
        PrefMgr.get().detailFragmentScreen(false);
        // pagination and mBinder are set before getWorkBookSegment is called, because that request
        // shows the progress bar through the binding right away and the chapter callback reads
        // pagination.
        pagination = 1;
        //To Access layout Binder
        mBinder = (FragmentPeakHomeListBinding) binder;
        PrefMgr.get().saveToNextStepScreen("");
        PrefMgr.get().saveFromNextStepScreen("");
        PrefMgr.get().saveFromPeakQuestionScreen("");
        PrefMgr.get().saveAkKrRequest(false);
        //Get workbook segment
        getWorkBookSegment();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    //Function to login
    public void login() {
        // Opens the login screen only when online; otherwise a snackbar reports the network error.
        if (Util.isNetworkAvailable(mActivity)) {
            /*Start login activity*/
            startActivity(LoginActivity.getStartIntent(mActivity));
        } else {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mActivity is set only when the context is an Activity; other methods cast it to
        // HomeActivity to reach the toolbar and the main container.
        if (context instanceof Activity) {
            this.mActivity = (Activity) context;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Lg.d("onPause", "Pause");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adds the keep-screen-on flag to the activity window each time the fragment resumes, then
        // sets the list-style toolbar with the menu button and the Peak title.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Lg.d("onResume", "Resume");
        ((HomeActivity) mActivity).updateToolbar(mActivity.getString(R.string.menu), getString(R.string.peak), AppConstants.ToolbarType.List.getValue());
    }

    /**
     * When fragment is at visible state
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // mActivity stays null until onAttach, so a visibility change reported before
            // attachment skips the toolbar update.
            if (mActivity != null)
                ((HomeActivity) mActivity).updateToolbar(mActivity.getString(R.string.menu), getString(R.string.peak), AppConstants.ToolbarType.List.getValue());
        }
    }
}
