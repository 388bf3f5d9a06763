/*
 * Runs a two-step enrollment screen. It fills in the stored user's name and contact, then loads a
 * configuration from the Peak API to show the enrollment statement and welcome text, and only
 * after that enables the agree button. Agreeing creates a workbook for the stored user id, fetches
 * that workbook, copies its fields into PrefMgr, switches the view to the welcome step and posts a
 * segment update built from the saved workbook id. The begin button clears the back stack and
 * opens the Peak home list. Each request goes through AppUtils.enqueueCall with the shared loader
 * view, leaves Crashlytics breadcrumbs, and reports unsuccessful or failed calls through
 * NonFatalError.
 */
package com.app.timelesstoday.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.WebViewActivity;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.api.PeakApi;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.FragmentEnrollBinding;
import com.app.timelesstoday.models.reqmodels.CreateWorkBookReq;
import com.app.timelesstoday.models.reqmodels.UpdateWorkBookSegmentReq;
import com.app.timelesstoday.models.respmodels.CreateWorkbookResp;
import com.app.timelesstoday.models.respmodels.GetPeakConfigResp;
import com.app.timelesstoday.models.respmodels.GetWorkbookForUserIDResp;
import com.app.timelesstoday.models.respmodels.UpdateWorkBookSegmentResp;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

/**
 * A single listener serves all four clickable text views, and onClick tells them apart by view id.
 */
public class PeakEnrollFragment extends BaseFragment implements View.OnClickListener {
    private FragmentEnrollBinding mFragmentEnrollBinding;
    /**
     * Holds the config result from the latest successful getPeakConfig. The list is cleared before
     * each add, so after a success it has exactly one element, and updateUi reads only that one.
     */
    private List<GetPeakConfigResp.ResultBean> mGetConfigApiData = new ArrayList<>();
    /**
     * Set in initializeUi by casting the host activity, so the host must be a HomeActivity. The
     * begin case uses it for the fragment manager and the main container id.
     */
    private HomeActivity homeActivity;
    /**
     * Assigned in onAttach only when the context is an Activity. The network checks and snackbars
     * in getPeakConfig, createWorkBookFromUserId and updateWorkBookSegment read this field rather
     * than getActivity().
     */
    private Activity mActivity;

    public PeakEnrollFragment() {
        // Required empty public constructor
    }

    /**
     * Factory with no arguments bundle; all state comes from PrefMgr and the API at run time.
     */
    public static PeakEnrollFragment newInstance() {
        return new PeakEnrollFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enroll;
    }

    @Override
    public void initializeUi(ViewDataBinding binder) {
        // Kept for every later view access, including the view updates inside the network
        // callbacks.
        mFragmentEnrollBinding = (FragmentEnrollBinding) binder;
        homeActivity = (HomeActivity) getActivity();

        // Starts the first step, which also fires the config request.
        enrollToThePeakProgram();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Guards the cast, so mActivity stays null when the fragment is attached with a
        // non-Activity context.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //----------------------------------------------------------------------------------------------
    // Private members
    //----------------------------------------------------------------------------------------------

    private void enrollToThePeakProgram() {
        // Paints the agree button with the theme color before the step is shown.
        setAgreeAndContinueColor();
        ((HomeActivity) getActivity()).updateToolbar(getString(R.string.menu), "    " + getString(R.string.enroll_to_the_peak), AppConstants.ToolbarType.EnrollFragment.getValue());

        mFragmentEnrollBinding.tvWatchIntroductionPeakChapter.setOnClickListener(this);
        mFragmentEnrollBinding.tvPrivacyPolicyInFull.setOnClickListener(this);
        // The agree button gets its listener now but is disabled just below, and stays disabled
        // until updateUi runs on a successful config response.
        mFragmentEnrollBinding.tvAgreeAndContinue.setOnClickListener(this);
        mFragmentEnrollBinding.tvBegin.setOnClickListener(this);
        // Disable button
        mFragmentEnrollBinding.tvAgreeAndContinue.setEnabled(false);

        // Both steps start hidden. Step one appears only after the config loads, and step two only
        // after the workbook is fetched. With no network or a failed config call, neither step
        // becomes visible.
        mFragmentEnrollBinding.llEnroll1.setVisibility(View.GONE);
        mFragmentEnrollBinding.llEnroll2.setVisibility(View.GONE);

        PrefMgr pref = PrefMgr.get();
        mFragmentEnrollBinding.tvName.setText(pref.getUserName());

        // Show the phone number when the stored value contains one, otherwise the email
        String emailString = pref.getUserEmail();

        String emailVal = null;
        // find() searches for a match anywhere in the stored value, not across the whole string.
        // On a match, only the matched substring is shown, under the phone label. Otherwise the
        // full stored value is shown, under the email label.
        Matcher m = AppConstants.PHONE_EMAIL_REGEX.matcher(emailString);
        if (m.find()) {
            mFragmentEnrollBinding.tvEmailLabel.setText(R.string.phone);
            emailVal = m.group();
        } else {
            mFragmentEnrollBinding.tvEmailLabel.setText(R.string.peak_email);
            emailVal = emailString;
        }

        mFragmentEnrollBinding.tvEmail.setText(emailVal);

        // Runs last, so the listeners, disabled state and user fields are in place before any
        // response can call updateUi.
        getPeakConfig();
    }

    /**
     * Reveals step one and fills its texts from index 0 of the list, so the list must not be
     * empty. This is the only place the agree button is enabled.
     */
    private void updateUi(List<GetPeakConfigResp.ResultBean> getConfigApiData) {
        mFragmentEnrollBinding.llEnroll1.setVisibility(View.VISIBLE);
        mFragmentEnrollBinding.llEnrollText.setVisibility(View.VISIBLE);
        mFragmentEnrollBinding.llWelcomeMessageText.setVisibility(View.VISIBLE);
        mFragmentEnrollBinding.tvAgreeAndContinue.setEnabled(true);

        GetPeakConfigResp.ResultBean dataBean = getConfigApiData.get(0);
        // Concatenating with an empty string turns whatever the getter returns into a String for
        // setText.
        mFragmentEnrollBinding.tvEnrollText.setText("" + dataBean.getEnrollStatement());
        mFragmentEnrollBinding.tvWelcomeMessageText.setText("" + dataBean.getWelcomeMessage());
    }

    /**
     * Second step: hides step one and shows step two with the welcome text still visible. It is
     * called only after getWorkBookFromUserID has saved the workbook fields.
     */
    private void showWelcomeTopPeakScreen() {
        setBeginButtonColor();
        ((HomeActivity) getActivity()).updateToolbar(getString(R.string.menu), getString(R.string.welcome_to_peak), AppConstants.ToolbarType.EnrollFragment.getValue());

        mFragmentEnrollBinding.llEnroll1.setVisibility(View.GONE);
        mFragmentEnrollBinding.llEnroll2.setVisibility(View.VISIBLE);
        mFragmentEnrollBinding.llWelcomeMessageText.setVisibility(View.VISIBLE);
        // Must come after the workbook id is saved to PrefMgr, because the request helper reads
        // that id.
        updateWorkBookSegment();
    }

    // Click listener function
    @Override
    public void onClick(View view) {

        // Dispatches on the clicked view's id. The ids not listed here fall through with no
        // action.
        switch (view.getId()) {

            // Begin button
            case R.id.tv_begin:

                // Call Peak home list fragment
                HomeListPeakFragment mHomeListPeakFragment = HomeListPeakFragment.newInstance();
                // A null name with flag value 1, FragmentManager.POP_BACK_STACK_INCLUSIVE, pops
                // every back-stack entry, so back navigation cannot return to the enrollment
                // screen.
                homeActivity.getSupportFragmentManager().popBackStack(null, 1);
                // Places the Peak home list in HomeActivity's main content container.
                pushFragment(homeActivity.mBinder.content.mainContainer.getId(), mHomeListPeakFragment, false);
                break;

            // Agree and continue button
            case R.id.tv_agree_and_continue:
                // Reachable only once updateUi has enabled the button, that is, after the config
                // loaded.
                createWorkBookFromUserId();
                break;

            // Watch introduction of the peak chapter text.
            case R.id.tv_watch_introduction_peak_chapter:

                // Returns from onClick with a snackbar instead of opening a web page that cannot
                // load.
                if (!Util.isNetworkAvailable(getActivity())) {
                    DialogUtil.showSnackBar(getActivity().findViewById(R.id.content), getString(R.string.network_error));
                    return;
                }

                // The intro page is opened with raw "link" and "title" extras, while the privacy
                // policy case below builds its intent through WebViewActivity.getStartIntent.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("link", "https://content.example/engage/peak-know-yourself");
                intent.putExtra("title", getString(R.string.app_name));
                startActivity(intent);

                break;

            // Privacy policy text
            case R.id.tv_privacy_policy_in_full:

                if (!Util.isNetworkAvailable(getActivity())) {
                    DialogUtil.showSnackBar(getActivity().findViewById(R.id.content), getString(R.string.network_error));
                    return;
                }

                // The privacy policy address comes from ApiConstants rather than a literal.
                String url = ApiConstants.getPrivacyPolicyUrl();
                startActivity(WebViewActivity.getStartIntent(requireContext(), getString(R.string.privacy_policy), url));
                break;
        }
    }

    /**
     * Requires the button's background to be a GradientDrawable, or the cast throws
     * ClassCastException. Color.parseColor throws IllegalArgumentException if the theme's button
     * border string is not a parsable color. The corner radius comes from the 3dp dimension
     * resource.
     */
    private void setAgreeAndContinueColor() {
        GradientDrawable gdDefault = (GradientDrawable) mFragmentEnrollBinding.tvAgreeAndContinue.getBackground();
        gdDefault.setCornerRadius(getResources().getDimension(R.dimen.margin_3dp));
        gdDefault.setColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBorder()));

        mFragmentEnrollBinding.tvAgreeAndContinue.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Same styling as the agree button, applied to the begin button when step two is shown.
     */
    private void setBeginButtonColor() {
        GradientDrawable gdDefault = (GradientDrawable) mFragmentEnrollBinding.tvBegin.getBackground();
        gdDefault.setCornerRadius(getResources().getDimension(R.dimen.margin_3dp));
        gdDefault.setColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBorder()));

        mFragmentEnrollBinding.tvBegin.setTextColor(getResources().getColor(R.color.white));
    }

    //----------------------------------------------------------------------------------------------
    // Api call functions
    //----------------------------------------------------------------------------------------------

    private void getPeakConfig() {

        // Without a network the screen is left with both steps hidden and the agree button
        // disabled.
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
            return;
        }

        // Crashlytics log lines are kept as breadcrumbs and sent with later crash or non-fatal
        // reports.
        final FirebaseCrashlytics logger = FirebaseCrashlytics.getInstance();

        logger.log("Get Peak config");

        PeakApi apiInterface = ApiClient.getPeakClient().getApis();
        Call<GetPeakConfigResp> getPeakConfigCall = apiInterface.getPeakConfig();


        AppUtils.enqueueCall(mFragmentEnrollBinding.loader, getPeakConfigCall, new Callback<GetPeakConfigResp>() {
            @Override
            public void onResponse(Call<GetPeakConfigResp> call, Response<GetPeakConfigResp> response) {

                GetPeakConfigResp getPeakConfigResp = response.body();
                // The branch follows the isSuccess flag in the response body, not the HTTP status
                // of the response.
                if (getPeakConfigResp.isIsSuccess()) {
                    mGetConfigApiData.clear();
                    // Clearing first keeps the list at exactly one element across repeated loads.
                    mGetConfigApiData.add(getPeakConfigResp.getResult());
                    updateUi(mGetConfigApiData);

                    logger.log("Get Peak config SUCCESS");
                } else {

                    logger.log("Get Peak config ERROR, error msg = " + getPeakConfigResp.getMsg());

                    // Takes the frame at index 2 of the current thread's stack and passes its file
                    // name and line number to the non-fatal report.
                    StackTraceElement trace = Thread.currentThread().getStackTrace()[2];
                    NonFatalError.reportNonFatalPeakError(trace.getFileName(), "getPeakConfig", call.request(), "", getPeakConfigResp.getMsg(), null, null, trace.getLineNumber());

                    // The fragment may be detached by the time the callback runs. Then the report
                    // is still sent, but no snackbar is shown.
                    Activity act = getActivity();
                    if (act == null) {
                        return;
                    }
                    // A body status of 404 shows the generic error string; any other status shows
                    // the server's message.
                    if (getPeakConfigResp.getStatus() == 404) {
                        DialogUtil.showSnackBar(act.findViewById(R.id.content), mActivity.getString(R.string.some_thing_wrong));
                    } else {
                        DialogUtil.showSnackBar(act.findViewById(R.id.content), getPeakConfigResp.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetPeakConfigResp> call, Throwable t) {

                // Transport or conversion failures are only logged and reported, with no message
                // on screen, so the agree button stays disabled.
                logger.log("Get Peak config FAILURE, error msg = " + t.getMessage());
                StackTraceElement trace = Thread.currentThread().getStackTrace()[2];
                NonFatalError.reportNonFatalPeakError(trace.getFileName(), "getPeakConfig", call.request(), "", "", null, t, trace.getLineNumber());

                Log.e(TAG, "getPeakConfig onFailure()", t);
            }
        });
    }

    /**
     * Suppresses the lint warning for the locale-less String.format calls in this method.
     */
    @SuppressLint("DefaultLocale")
    private void createWorkBookFromUserId() {

        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
            return;
        }

        final FirebaseCrashlytics logger = FirebaseCrashlytics.getInstance();
        final PrefMgr pref = PrefMgr.get();
        // The user id is read once and captured by the callback, so the follow-up fetch uses the
        // same id the workbook was created with.
        final int userId = pref.getUserId();

        // Only email, first name, user id and signup date carry user data (from PrefMgr and
        // Util.peakDate); every other field is an empty string or false.
        final CreateWorkBookReq reqModel = new CreateWorkBookReq()
                .setEmail("" + pref.getUserEmail())
                .setFirstname("" + pref.getUserName())
                .setLastname("")
                .setUserID(userId)
                .setSignupDate("" + Util.peakDate())
                .setCity("")
                .setState("")
                .setCountry("")
                .setPwk(false)
                .setSmartCard("")
                .setAfkRequestDate("")
                .setPhoneNumber("")
                .setAgreementsSigned(false);

        logger.log(String.format("Create workbook from user id, userId = %d", userId));

        PeakApi apiInterface = ApiClient.getPeakClient().getApis();
        Call<CreateWorkbookResp> api = apiInterface.createWorkbook(reqModel);

        AppUtils.enqueueCall(mFragmentEnrollBinding.loader, api, new Callback<CreateWorkbookResp>() {
            @Override
            public void onResponse(Call<CreateWorkbookResp> call, Response<CreateWorkbookResp> response) {

                CreateWorkbookResp resp = response.body();
                if (resp.isIsSuccess()) {

                    logger.log("Create workbook from user id SUCCESS");

                    // The workbook status is stored as true before the fetch, so it stays true
                    // even if the following fetch fails.
                    pref.saveWorkBookStatus(true);
                    // Chains to the fetch, which saves the workbook locally and moves the screen
                    // to step two.
                    getWorkBookFromUserID(userId);

                } else {

                    logger.log(String.format("Create workbook from user id ERROR, status = %d, error msg = %s", resp.getStatus(), resp.getMsg()));

                    StackTraceElement trace = Thread.currentThread().getStackTrace()[2];
                    // The request model's string form goes into the report so the payload can be
                    // inspected.
                    NonFatalError.reportNonFatalPeakError(trace.getFileName(), "createWorkBookFromUserId", call.request(), "" + reqModel, resp.getMsg(), null, null, trace.getLineNumber());

                    Activity act = getActivity();
                    if (act == null) {
                        return;
                    }

                    if (resp.getStatus() == 404) {
                        DialogUtil.showSnackBar(act.findViewById(R.id.content), mActivity.getString(R.string.some_thing_wrong));
                    } else {
                        DialogUtil.showSnackBar(act.findViewById(R.id.content), resp.getMsg());
                    }

                }
            }

            @Override
            public void onFailure(Call<CreateWorkbookResp> call, Throwable t) {
                // No message is shown on failure; the user stays on step one and can tap agree
                // again.
                Log.e(TAG, "createWorkBookFromUserId() onFailure", t);

                logger.log(String.format("Create workbook from user id FAILURE, error msg = %s", t.getMessage()));

                StackTraceElement trace = Thread.currentThread().getStackTrace()[2];
                NonFatalError.reportNonFatalPeakError(trace.getFileName(), "createWorkBookFromUserId", call.request(), "" + reqModel, "", null, t, trace.getLineNumber());
            }
        });
    }

    /**
     * Public, and checks the network through getActivity() rather than the mActivity field.
     */
    public void getWorkBookFromUserID(int userId) {

        if (!Util.isNetworkAvailable(getActivity())) {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getActivity().getString(R.string.network_error));
            return;
        }

        final FirebaseCrashlytics logger = FirebaseCrashlytics.getInstance();

        logger.log("Get workBook from user id, usedId = " + userId);

        PeakApi apiInterface = ApiClient.getPeakClient().getApis();
        Call<GetWorkbookForUserIDResp> getWorkbookForUserIDRespCall = apiInterface.getWorkbookForUserID(userId);

        AppUtils.enqueueCall(mFragmentEnrollBinding.loader, getWorkbookForUserIDRespCall, new Callback<GetWorkbookForUserIDResp>() {
            @Override
            public void onResponse(Call<GetWorkbookForUserIDResp> call, Response<GetWorkbookForUserIDResp> response) {
                GetWorkbookForUserIDResp getWorkbookForUserIDResp = response.body();
                if (getWorkbookForUserIDResp.isIsSuccess()) {

                    logger.log("Get workBook from user id SUCCESS");
                    // Mirrors each workbook field into PrefMgr. The id must be saved before
                    // showWelcomeTopPeakScreen, because the segment update reads it from there.
                    GetWorkbookForUserIDResp.ResultBean result = getWorkbookForUserIDResp.getResult();
                    PrefMgr prefMgr = PrefMgr.get();
                    prefMgr.saveWorkBookId(result.getId());
                    prefMgr.saveWorkbook(result.getWorkbook());
                    prefMgr.saveCity(result.getCity());
                    prefMgr.saveState(result.getState());
                    prefMgr.saveCountry(result.getCountry());
                    prefMgr.savePhoneNumber(result.getPhoneNumber());
                    prefMgr.saveSignupDate(result.getSignupDate());
                    prefMgr.saveAgreementSigned(result.isAgreementsSigned());
                    prefMgr.saveAfkRequestDate(result.getAfkRequestDate());
                    prefMgr.saveSmartCard(result.getSmartCard());
                    prefMgr.savePwk(result.isPwk());
                    prefMgr.saveFirstName(result.getFirstname());
                    prefMgr.saveLastName(result.getLastname());

                    // Step two is shown only on a successful fetch. On an error the screen stays
                    // on step one.
                    showWelcomeTopPeakScreen();

                } else {

                    logger.log("Get workBook from user id ERROR, error msg = " + getWorkbookForUserIDResp.getMsg());

                    StackTraceElement trace = Thread.currentThread().getStackTrace()[2];
                    // The whole response object's string form is attached to the report.
                    NonFatalError.reportNonFatalPeakError(trace.getFileName(), "getWorkBookFromUserID", call.request(), "" + getWorkbookForUserIDResp, getWorkbookForUserIDResp.getMsg(), null, null, trace.getLineNumber());
                }
            }

            @Override
            public void onFailure(Call<GetWorkbookForUserIDResp> call, Throwable t) {

                Log.e(TAG, "getWorkBookFromUserID() onFailure", t);

                StackTraceElement trace = Thread.currentThread().getStackTrace()[2];
                NonFatalError.reportNonFatalPeakError(trace.getFileName(), "getWorkBookFromUserID", call.request(), "", "", null, t, trace.getLineNumber());

                // Only this failure path calls closeProgressDialog, and it is followed by the
                // throwable's message in a snackbar when an activity is still attached.
                closeProgressDialog();
                Activity act = getActivity();
                if (act != null) {
                    DialogUtil.showSnackBar(act.findViewById(android.R.id.content), "" + t.getMessage());
                }
            }
        });
    }

    /**
     * Suppresses the lint warning for the locale-less String.format calls below.
     */
    @SuppressLint("DefaultLocale")
    private void updateWorkBookSegment() {

        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), getString(R.string.network_error));
            return;
        }

        final FirebaseCrashlytics logger = FirebaseCrashlytics.getInstance();

        // Built once here and sent; its ids are also written into the Crashlytics log line.
        UpdateWorkBookSegmentReq updateWorkBookSegmentReq = updateWorkBookSegmentReq();

        logger.log(String.format("Update workbook segment, workbookId = %d, chapterId = %d, segmentId = %d",
                updateWorkBookSegmentReq.getWorkbookID(), updateWorkBookSegmentReq.getChapterID(), updateWorkBookSegmentReq.getSegmentID()));

        PeakApi apiInterface = ApiClient.getPeakClient().getApis();
        Call<UpdateWorkBookSegmentResp> updateWorkbookSegmentAPICall = apiInterface.updateWorkBookSegment(updateWorkBookSegmentReq);

        AppUtils.enqueueCall(mFragmentEnrollBinding.loader, updateWorkbookSegmentAPICall, new Callback<UpdateWorkBookSegmentResp>() {
            @Override
            public void onResponse(Call<UpdateWorkBookSegmentResp> call, Response<UpdateWorkBookSegmentResp> response) {

                UpdateWorkBookSegmentResp updateWorkBookSegmentResp = response.body();
                // Success only logs and changes nothing on screen, and neither does an error, so
                // the welcome step stays visible either way.
                if (updateWorkBookSegmentResp.isIsSuccess()) {
                    Lg.d("UpdateWorkBook", "true");

                    logger.log("Update workbook segment SUCCESS");
                } else {

                    logger.log(String.format("Update workbook segment FAILURE, status = %d, error msg = %s",
                            updateWorkBookSegmentResp.getStatus(), updateWorkBookSegmentResp.getMsg()));

                    StackTraceElement trace = Thread.currentThread().getStackTrace()[2];
                    // The report text comes from a newly built request, so it reflects PrefMgr and
                    // Util.peakDate at report time rather than the payload that was sent.
                    NonFatalError.reportNonFatalPeakError(trace.getFileName(), "updateWorkBookSegment", call.request(), "" + updateWorkBookSegmentReq(), "", null, null, trace.getLineNumber());
                }
            }

            @Override
            public void onFailure(Call<UpdateWorkBookSegmentResp> call, Throwable t) {

                logger.log("Update workbook segment FAILURE, error msg = " + t.getMessage());

                Log.e("UpdateWorkBook", "onFailure", t);
                StackTraceElement trace = Thread.currentThread().getStackTrace()[2];
                NonFatalError.reportNonFatalPeakError(trace.getFileName(), "updateWorkBookSegment", call.request(), "" + updateWorkBookSegmentReq(), "", null, t, trace.getLineNumber());
            }
        });
    }

    /**
     * Builds the segment update from the workbook id saved in PrefMgr, with chapter and segment
     * both set to 111111111. Start and end dates come from separate Util.peakDate calls, the
     * journal and recap responses are empty, and the offset is zero.
     */
    private UpdateWorkBookSegmentReq updateWorkBookSegmentReq() {
        UpdateWorkBookSegmentReq reqModel = new UpdateWorkBookSegmentReq();

        reqModel.setWorkbookID(PrefMgr.get().getWorkBookId());
        reqModel.setChapterID(111111111);
        reqModel.setSegmentID(111111111);
        reqModel.setStartDate(Util.peakDate());
        reqModel.setEndDate(Util.peakDate());
        reqModel.setJournalResponse("");
        reqModel.setRecapResponse("");
        reqModel.setOffsetFromStart(0);

        return reqModel;
    }
}
