/*
 * Collects a user's details for a knowledge-review request and submits them in two chained calls.
 * The screen is filled from PrefMgr, and country, state and city are required. The send button
 * builds an UpdateWorkBookReq1 from stored ids and the current field values and posts it with
 * updateWorkbookNextStep. Only after that succeeds is the workbook fetched again by user id, and
 * each value it returns is written back to PrefMgr. The confirmation dialog's OK then marks the
 * request in PrefMgr and closes the screen, while failures show a snackbar and are reported
 * through NonFatalError.
 */
package com.app.timelesstoday.activities;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.base.BaseActivity;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.ActivityKnowledgeAndReviewBinding;
import com.app.timelesstoday.models.reqmodels.UpdateWorkBookReq1;
import com.app.timelesstoday.models.respmodels.GetWorkbookForUserIDResp;
import com.app.timelesstoday.models.respmodels.UpdateWorkBookResp2;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;

import retrofit2.Callback;

import retrofit2.Response;

public class KnowledgeReviewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in initializeUi before any listener is set, so click handlers and the request
     * builder can rely on it.
     */
    private ActivityKnowledgeAndReviewBinding mKnowledgeAndReviewBinding;

    @Override
    public void initializeUi(ViewDataBinding binding) {
        mKnowledgeAndReviewBinding = ((ActivityKnowledgeAndReviewBinding) binding);
        setKnowledgeReviewData();
    }

    private void setKnowledgeReviewData() {
        mKnowledgeAndReviewBinding.toolbar.txtvwTitle.setText(getString(R.string.knowledge_review));
        mKnowledgeAndReviewBinding.tvSendAndRequest.setOnClickListener(this);
        mKnowledgeAndReviewBinding.toolbar.textView.setOnClickListener(this);
        mKnowledgeAndReviewBinding.toolbar.textView.setTextColor(getResources().getColor(R.color.color_blue_circle));
        mKnowledgeAndReviewBinding.toolbar.txtvwMenu.setTextColor(getResources().getColor(R.color.color_blue_circle));
        mKnowledgeAndReviewBinding.toolbar.txtvwMenu.setOnClickListener(this);
        mKnowledgeAndReviewBinding.toolbar.txtvwMenu.setText(getString(R.string.peak_cancel));
        //SetUp Data From PrefMgr
        mKnowledgeAndReviewBinding.tvName.setText(PrefMgr.get().getUserName());
        mKnowledgeAndReviewBinding.tvEmail.setText(PrefMgr.get().getUserEmail());
        // The "" + concatenation turns any stored value into text before setText; a null reference
        // would become the text null.
        mKnowledgeAndReviewBinding.etCountry.setText("" + PrefMgr.get().getCountry());

        mKnowledgeAndReviewBinding.etState.setText("" + PrefMgr.get().getState());
        mKnowledgeAndReviewBinding.etCity.setText("" + PrefMgr.get().getCity());
        mKnowledgeAndReviewBinding.etPhone.setText("" + PrefMgr.get().getPhoneNumber());
        mKnowledgeAndReviewBinding.etCountry.setBackgroundColor(getResources().getColor(R.color.white));
        mKnowledgeAndReviewBinding.etPhone.setBackgroundColor(getResources().getColor(R.color.white));
        mKnowledgeAndReviewBinding.etCity.setBackgroundColor(getResources().getColor(R.color.white));
        mKnowledgeAndReviewBinding.etState.setBackgroundColor(getResources().getColor(R.color.white));
        mKnowledgeAndReviewBinding.etCardCardName.setBackgroundColor(getResources().getColor(R.color.white));
        mKnowledgeAndReviewBinding.etCardHolderNumber.setBackgroundColor(getResources().getColor(R.color.white));
        // Name and number are kept as one string joined by the separator that updateWorkBookReq1
        // writes. An empty or null value clears both card fields.
        String smartCard = PrefMgr.get().getSmartCard();
        if (!TextUtils.isEmpty(smartCard)) {
            // keep trailing empty parts so a card name without a number still has two parts
            String[] smartData = smartCard.split(getString(R.string.smart_card_separator), -1);
            // split takes the separator as a regular expression. Example: "Ann" plus the separator
            // splits into ["Ann", ""], giving name Ann and a blank number. A value with no
            // separator yields one part, and the length check then avoids reading index 1.
            mKnowledgeAndReviewBinding.etCardCardName.setText("" +
                    smartData[0]);
            mKnowledgeAndReviewBinding.etCardHolderNumber.setText(""
                    + (smartData.length > 1 ? smartData[1] : ""));
        } else {
            mKnowledgeAndReviewBinding.etCardCardName.setText("");
            mKnowledgeAndReviewBinding.etCardHolderNumber.setText("");
        }
        setSendAndRequestColor();
    }

    private void setSendAndRequestColor() {
        // The cast needs the view's background to be a GradientDrawable. That drawable is changed
        // in place, with corners of the margin_3dp dimension and a fill in the theme's button
        // border colour.
        GradientDrawable gd = (GradientDrawable) mKnowledgeAndReviewBinding.tvSendAndRequest.getBackground();
        gd.setCornerRadius(getResources().getDimension(R.dimen.margin_3dp));
        gd.setColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBorder()));
        mKnowledgeAndReviewBinding.tvSendAndRequest.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_knowledge_and_review;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Back and cancel both just finish the screen; sending happens only when validation
        // passes.
        switch (v.getId()) {
            case R.id.textView:
                finish();
                break;
            case R.id.tv_send_and_request:
                if (checkKnowledgeReviewField()) {
                    updateKnowledgeReviewApi();
                }
                break;
            case R.id.txtvwMenu:
                finish();
                break;
        }
    }

    /**
     * Checks country, state and city in that order and stops at the first empty one, pointing a
     * snackbar at that field. Because of the trim, whitespace-only input counts as empty, and the
     * phone and card fields are optional.
     */
    private boolean checkKnowledgeReviewField() {
        if (TextUtils.isEmpty(mKnowledgeAndReviewBinding.etCountry.getText().toString().trim())) {
            DialogUtil.showSnackBar(mKnowledgeAndReviewBinding.etCountry, getString(R.string.please_enter_country_name));
            return false;
        } else if (TextUtils.isEmpty(mKnowledgeAndReviewBinding.etState.getText().toString().trim())) {
            DialogUtil.showSnackBar(mKnowledgeAndReviewBinding.etState, getString(R.string.please_enter_state_name));
            return false;
        } else if (TextUtils.isEmpty(mKnowledgeAndReviewBinding.etCity.getText().toString().trim())) {
            DialogUtil.showSnackBar(mKnowledgeAndReviewBinding.etCity, getString(R.string.please_enter_city_name));
            return false;
        }
        return true;
    }


    private void updateKnowledgeReviewApi() {
        // Returns before the request is built, so nothing is sent while offline.
        if (!Util.isNetworkAvailable(KnowledgeReviewActivity.this)) {
            DialogUtil.showSnackBar(findViewById(R.id.content), getString(R.string.network_error));
            return;
        }

        UpdateWorkBookReq1 updateWorkBookReq = updateWorkBookReq1();

        retrofit2.Call<UpdateWorkBookResp2> call = ApiClient.getPeakClient().getApis().updateWorkbookNextStep(updateWorkBookReq);
        AppUtils.enqueueCall(mKnowledgeAndReviewBinding.loader, call, new Callback<UpdateWorkBookResp2>() {
            @Override
            public void onResponse(retrofit2.Call<UpdateWorkBookResp2> call, Response<UpdateWorkBookResp2> response) {

                // Success does not end the flow: the stored profile is refreshed from the server
                // before the user is told anything.
                if (response.body().isIsSuccess()) {
                    getWorkBookFromUserID(PrefMgr.get().getUserId(), response.body().getMsg());
                } else {
                    DialogUtil.showSnackBar(mKnowledgeAndReviewBinding.loader, "" + getString(R.string.some_thing_wrong));
                    // The reported request is rebuilt from the fields as they are now rather than
                    // being the object that was sent, so its dates come from a fresh Util.peakDate
                    // call.
                    NonFatalError.reportNonFatalErrorToFirebaseForApi(
                            Thread.currentThread().getStackTrace()[2].getFileName(), "updateKnowledgeReviewApi", call.request(), "" + buildUpdateWorkBookReq(KnowledgeReviewActivity.this), response.body().getMsg(), null, null, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }

            }

            @Override
            public void onFailure(retrofit2.Call<UpdateWorkBookResp2> call, Throwable throwable) {
                DialogUtil.showSnackBar(findViewById(android.R.id.content), "" + throwable.getMessage());
                throwable.printStackTrace();
                NonFatalError.reportNonFatalErrorToFirebaseForApi(
                        Thread.currentThread().getStackTrace()[2].getFileName(), "updateKnowledgeReviewApi", call.request(), "" + buildUpdateWorkBookReq(KnowledgeReviewActivity.this), "", null, null, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }

    /**
     * Static entry the anonymous callbacks use to rebuild the request for error reports; it reads
     * the current field values and PrefMgr each time it is called.
     */
    static UpdateWorkBookReq1 buildUpdateWorkBookReq(KnowledgeReviewActivity activity) {
        return activity.updateWorkBookReq1();
    }


    /**
     * Merges stored identity (workbook id, user id, email, first and last name) with the edited
     * location and phone fields. Location and phone values are trimmed, but the card fields are
     * not.
     */
    private UpdateWorkBookReq1 updateWorkBookReq1() {
        UpdateWorkBookReq1 update = new UpdateWorkBookReq1();
        update.setWorkbookID(PrefMgr.get().getWorkBookId());
        update.setUserID(PrefMgr.get().getUserId());
        update.setEmail(PrefMgr.get().getUserEmail());
        update.setFirstname(PrefMgr.get().getFirstName());
        update.setLastname(PrefMgr.get().getLastName());
        update.setCity(mKnowledgeAndReviewBinding.etCity.getText().toString().trim());
        update.setState(mKnowledgeAndReviewBinding.etState.getText().toString().trim());
        update.setCountry(mKnowledgeAndReviewBinding.etCountry.getText().toString().trim());

        if (TextUtils.isEmpty(mKnowledgeAndReviewBinding.etPhone.getText().toString().trim()))
            update.setPhoneNumber("");
        else
            update.setPhoneNumber(mKnowledgeAndReviewBinding.etPhone.getText().toString().trim());

        // Keeps an existing signup date; only when none is stored is today's date from
        // Util.peakDate sent in its place.
        if (TextUtils.isEmpty(PrefMgr.get().getSignupDate()))
            update.setSignupDate(Util.peakDate());
        else
            update.setSignupDate(PrefMgr.get().getSignupDate());

        // Agreements and pwk are always sent as true, and the request date is always the moment
        // the request is built.
        update.setAgreementsSigned(true);
        update.setAfkRequestDate(Util.peakDate());

        // Sends an empty card only when both card fields are empty. Otherwise name, separator and
        // number are joined even if one side is blank, which is the form setKnowledgeReviewData
        // splits back; for example, name Ann with no number gives Ann followed by the separator.
        if (TextUtils.isEmpty(mKnowledgeAndReviewBinding.etCardCardName.getText().toString())
                && TextUtils.isEmpty(mKnowledgeAndReviewBinding.etCardHolderNumber.getText().toString())) {
            update.setSmartCard("");
        } else {
            update.setSmartCard(mKnowledgeAndReviewBinding.etCardCardName.getText().toString()
                    + getString(R.string.smart_card_separator) + mKnowledgeAndReviewBinding.etCardHolderNumber.getText().toString());
        }
        update.setPwk(true);
        return update;
    }


    /**
     * Fetches the workbook for userID and overwrites the PrefMgr copy of each profile field with
     * the server's values, then shows the submitted dialog. It is called after a successful update
     * and handles offline, server and transport failures the way updateKnowledgeReviewApi does.
     */
    public void getWorkBookFromUserID(int userID, String message) {
        if (!Util.isNetworkAvailable(this)) {
            DialogUtil.showSnackBar(findViewById(android.R.id.content), getString(R.string.network_error));
            return;
        }
        retrofit2.Call<GetWorkbookForUserIDResp> call = ApiClient.getPeakClient().getApis().getWorkbookForUserID(userID);
        AppUtils.enqueueCall(mKnowledgeAndReviewBinding.loader, call, new Callback<GetWorkbookForUserIDResp>() {
            @Override
            public void onResponse(retrofit2.Call<GetWorkbookForUserIDResp> call, Response<GetWorkbookForUserIDResp> response) {

                if (response.body().isIsSuccess()) {
                    GetWorkbookForUserIDResp.ResultBean resultBean = response.body().getResult();
                    // Each field is saved, including ones this screen never edits, so anything
                    // reading PrefMgr afterwards sees the server's state rather than what was
                    // typed.
                    PrefMgr.get().saveWorkBookId(resultBean.getId());
                    PrefMgr.get().saveWorkbook(resultBean.getWorkbook());
                    PrefMgr.get().saveCity(resultBean.getCity());
                    PrefMgr.get().saveState(resultBean.getState());
                    PrefMgr.get().saveCountry(resultBean.getCountry());
                    PrefMgr.get().savePhoneNumber(resultBean.getPhoneNumber());
                    PrefMgr.get().saveSignupDate(resultBean.getSignupDate());
                    PrefMgr.get().saveAgreementSigned(resultBean.isAgreementsSigned());
                    PrefMgr.get().saveAfkRequestDate(resultBean.getAfkRequestDate());
                    PrefMgr.get().saveSmartCard(resultBean.getSmartCard());
                    PrefMgr.get().savePwk(resultBean.isPwk());
                    PrefMgr.get().saveFirstName(resultBean.getFirstname());
                    PrefMgr.get().saveLastName(resultBean.getLastname());
                    // The request flag is saved and the screen closed only when the user taps OK,
                    // not as soon as the data is stored.
                    DialogUtil.showOkDialogQuestion(KnowledgeReviewActivity.this, getString(R.string.app_name), getString(R.string.msg_Knowledge_Review_Request_Submitted), getString(R.string.ok), view -> {
                        PrefMgr.get().saveAkKrRequest(Boolean.TRUE);
                        finish();
                    });
                } else {
                    DialogUtil.showSnackBar(mKnowledgeAndReviewBinding.loader, "" + getString(R.string.some_thing_wrong));
                    // Reports the rebuilt update request as the payload, because this call itself
                    // sends only the user id.
                    NonFatalError.reportNonFatalErrorToFirebaseForApi(
                            Thread.currentThread().getStackTrace()[2].getFileName(), "getWorkBookFromUserID", call.request(), "" + buildUpdateWorkBookReq(KnowledgeReviewActivity.this), response.body().getMsg(), null, null, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }

            }

            @Override
            public void onFailure(retrofit2.Call<GetWorkbookForUserIDResp> call, Throwable throwable) {
                DialogUtil.showSnackBar(findViewById(android.R.id.content), "" + throwable.getMessage());
                throwable.printStackTrace();
                // Unlike the update call's failure report, this one passes the throwable itself.
                NonFatalError.reportNonFatalErrorToFirebaseForApi(
                        Thread.currentThread().getStackTrace()[2].getFileName(), "getWorkBookFromUserID", call.request(), "", "", null, throwable, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }


}
