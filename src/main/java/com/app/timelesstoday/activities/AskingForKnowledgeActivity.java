/*
 * Collects the user's country, state, city and phone for an asking-for-knowledge request, submits
 * it, and then refreshes the locally saved workbook. initializeUi stores the binding and calls
 * updateAskingForKnowledg, which fills the fields from PrefMgr, styles the views and loads the
 * peak config, whose statement text gets a tappable privacy-policy span. The send button runs
 * field validation, then updateWorkbookNextStep. On success it calls getWorkbookForUserID, writes
 * the returned values back into PrefMgr and shows a dialog; its OK button records the request and
 * closes the screen. Every request goes through AppUtils.enqueueCall with the same loader view.
 */
package com.app.timelesstoday.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseActivity;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.ActivityAskingForKnowledgeBinding;
import com.app.timelesstoday.models.reqmodels.UpdateWorkBookReq1;
import com.app.timelesstoday.models.respmodels.GetPeakConfigResp;
import com.app.timelesstoday.models.respmodels.GetWorkbookForUserIDResp;
import com.app.timelesstoday.models.respmodels.UpdateWorkBookResp2;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AskingForKnowledgeActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAskingForKnowledgeBinding activityBinding;
    private final PrefMgr prefMgr = PrefMgr.get();
    /**
     * Holds at most one config result, because getPeakConfig clears it before each add, so index 0
     * is always the latest statement.
     */
    private ArrayList<GetPeakConfigResp.ResultBean> mGetConfigApiDataArrayList = new ArrayList();

    /**
     * Checks country, then state, then city, and stops at the first one that is blank after
     * trimming, so only one snackbar shows per tap. Phone is not required. All three messages are
     * anchored on etCountry.
     */
    private boolean checkAskingForKnowledgeField() {
        if (TextUtils.isEmpty(activityBinding.etCountry.getText().toString().trim())) {
            DialogUtil.showSnackBar(activityBinding.etCountry, getString(R.string.please_enter_country_name));
            return false;
        }
        if (TextUtils.isEmpty(activityBinding.etState.getText().toString().trim())) {
            DialogUtil.showSnackBar(activityBinding.etCountry, getString(R.string.please_enter_state_name));
            return false;
        }
        if (TextUtils.isEmpty(activityBinding.etCity.getText().toString().trim())) {
            DialogUtil.showSnackBar(activityBinding.etCountry, getString(R.string.please_enter_city_name));
            return false;
        }

        return true;
    }

    /**
     * Fetches the peak config, puts its AFK statement into tvEnroll and then linkifies it; the
     * span step must come after setText because it reads the text back from the view.
     */
    private void getPeakConfig() {
        if (!Util.isNetworkAvailable(this)) {
            DialogUtil.showSnackBar(findViewById(android.R.id.content), getString(R.string.network_error));
            return;
        }
        Call<GetPeakConfigResp> call = ApiClient.getPeakClient().getApis().getPeakConfig();
        AppUtils.enqueueCall(activityBinding.loader, call, new Callback<GetPeakConfigResp>() {
            @Override
            public void onResponse(Call<GetPeakConfigResp> call, Response<GetPeakConfigResp> response) {
                // A response that is not successful leaves tvEnroll as the layout set it.
                if (response.body().isIsSuccess()) {
                    mGetConfigApiDataArrayList.clear();
                    mGetConfigApiDataArrayList.add(response.body().getResult());
                    activityBinding.tvEnroll.setText(mGetConfigApiDataArrayList.get(0).getAfkStatement());
                    makeSpannableTextView(activityBinding.tvEnroll, AskingForKnowledgeActivity.this);
                }
            }

            @Override
            public void onFailure(Call<GetPeakConfigResp> call, Throwable throwable) {
                throwable.printStackTrace();
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "getPeakConfig", call.request(), "", "", null, throwable, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }

    /**
     * Wraps the text in a SpannableString and attaches one ClickableSpan over the privacy-policy
     * label. The span opens WebViewActivity with the privacy-policy URL, and LinkMovementMethod
     * makes it respond to taps. Empty text returns early, so no span or movement method is set.
     */
    private void makeSpannableTextView(TextView view, Context context) {
        if (TextUtils.isEmpty(view.getText().toString())) return;
        SpannableString spannedString = new SpannableString("" + view.getText());
        ClickableSpan noUnderline = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //Click actions
                String url = ApiConstants.getPrivacyPolicyUrl();
                Intent privacyPolicyIntent = WebViewActivity.getStartIntent(context, getString(R.string.peak_privacy_policy), url);
                context.startActivity(privacyPolicyIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); //it will hide the ugly underline on the links
            }
        };

        // The localized label is compiled as a regular expression as it stands, so any pattern
        // characters in a translation take their regex meaning.
        Pattern mPattern = Pattern.compile("" + context.getString(R.string.peak_privacy_policy));
        Matcher matcher = mPattern.matcher("" + view.getText());
        // The loop keeps overwriting the indices, so the span covers the last occurrence. For
        // example, a label found at 10 to 24 and again at 40 to 54 gives a span of 40 to 54. With
        // no match both stay 0 and the span is empty.
        int startIndexOfLink = 0, endIndexOfLink = 0;
        while (matcher.find()) {
            Log.d("Found love at index ", matcher.start() + " - " + (matcher.end() - 1));
            startIndexOfLink = matcher.start();
            endIndexOfLink = matcher.end();
        }

        spannedString.setSpan(noUnderline, startIndexOfLink, endIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannedString);
        // The link colour and the transparent highlight below give the span a light-blue,
        // non-underlined look, with no highlight drawn when it is pressed.
        view.setLinkTextColor(ContextCompat.getColor(this, R.color.light_blue));
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setHighlightColor(Color.TRANSPARENT);
    }

    private void setSendAndRequestColor() {
        // The cast requires the button's background to be a GradientDrawable; any other drawable
        // type throws ClassCastException here.
        GradientDrawable drawable = (GradientDrawable) activityBinding.tvSendAndRequest.getBackground();
        drawable.setCornerRadius(getResources().getDimension(R.dimen.margin_3dp));
        // The theme's button-border colour is a string; Color.parseColor throws
        // IllegalArgumentException if it is not a colour it recognises.
        drawable.setColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBorder()));
        activityBinding.tvSendAndRequest.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Runs once from initializeUi. It wires the three click targets to onClick, prefills the name,
     * email and location fields from PrefMgr, and starts the config request last, once the views
     * are ready.
     */
    private void updateAskingForKnowledg() {
        activityBinding.toolbar.textView.setTextColor(ContextCompat.getColor(this, R.color.color_blue_circle));
        activityBinding.toolbar.txtvwMenu.setTextColor(ContextCompat.getColor(this, R.color.color_blue_circle));
        activityBinding.tvSendAndRequest.setOnClickListener(this);
        activityBinding.toolbar.textView.setOnClickListener(this);
        activityBinding.toolbar.txtvwMenu.setOnClickListener(this);
        activityBinding.toolbar.txtvwMenu.setText(getString(R.string.peak_cancel));
        activityBinding.toolbar.txtvwTitle.setText(getString(R.string.asking_for_knowledge));
        activityBinding.tvName.setText(prefMgr.getUserName());
        activityBinding.tvEmail.setText(prefMgr.getUserEmail());
        activityBinding.etCountry.setText(String.valueOf(prefMgr.getCountry()));
        activityBinding.etState.setText(String.valueOf(prefMgr.getState()));
        activityBinding.etCity.setText(String.valueOf(prefMgr.getCity()));
        activityBinding.etPhone.setText(String.valueOf(prefMgr.getPhoneNumber()));

        int white = ContextCompat.getColor(this, R.color.white);
        activityBinding.etCountry.setBackgroundColor(white);
        activityBinding.etPhone.setBackgroundColor(white);
        activityBinding.etCity.setBackgroundColor(white);
        activityBinding.etState.setBackgroundColor(white);

        setSendAndRequestColor();
        getPeakConfig();
    }

    /**
     * Submits the request only when the network is available. The request body is built at call
     * time from the current field values.
     */
    private void updateAskingForKnowledgeApi() {
        if (!Util.isNetworkAvailable(this)) {
            DialogUtil.showSnackBar(findViewById(R.id.content), getString(R.string.network_error));
            return;
        }

        Call<UpdateWorkBookResp2> call = ApiClient.getPeakClient().getApis().updateWorkbookNextStep(updateWorkBookReq1());
        AppUtils.enqueueCall(activityBinding.loader, call, new Callback<UpdateWorkBookResp2>() {
            @Override
            public void onResponse(Call<UpdateWorkBookResp2> call, Response<UpdateWorkBookResp2> response) {
                // On success, the server's workbook is fetched next so that PrefMgr holds the
                // values the server stored, not just what was typed.
                if (response.body().isIsSuccess()) {
                    getWorkBookFromUserID(prefMgr.getUserId(), response.body().getMsg());
                } else {
                    DialogUtil.showSnackBar((activityBinding.loader), "" + getString(R.string.some_thing_wrong));
                    // The report calls updateWorkBookReq1() again, so it logs a freshly built
                    // request with a new AFK request date, not the exact object that was sent.
                    NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "updateAskingForKnowledgeApi", call.request(), "" + updateWorkBookReq1(), response.body().getMsg(), null, null, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            }

            @Override
            public void onFailure(Call<UpdateWorkBookResp2> call, Throwable throwable) {
                DialogUtil.showSnackBar(findViewById(android.R.id.content), "" + throwable.getMessage());
                throwable.printStackTrace();
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "updateAskingForKnowledgeApi", call.request(), "" + updateWorkBookReq1(), "", null, throwable, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });

    }

    /**
     * Builds the request body: IDs, email and names come from PrefMgr, and the location and phone
     * come from the trimmed fields. The signup date falls back to Util.peakDate() when none is
     * stored. Agreements are always marked signed, and the AFK request date is always the current
     * peakDate.
     */
    private UpdateWorkBookReq1 updateWorkBookReq1() {
        UpdateWorkBookReq1 updateWorkBookReq = new UpdateWorkBookReq1();
        updateWorkBookReq.setWorkbookID(prefMgr.getWorkBookId());
        updateWorkBookReq.setUserID(prefMgr.getUserId());
        updateWorkBookReq.setEmail(prefMgr.getUserEmail());
        updateWorkBookReq.setFirstname(prefMgr.getFirstName());
        updateWorkBookReq.setLastname(prefMgr.getLastName());
        updateWorkBookReq.setCity(activityBinding.etCity.getText().toString().trim());
        updateWorkBookReq.setState(activityBinding.etState.getText().toString().trim());
        updateWorkBookReq.setCountry(activityBinding.etCountry.getText().toString().trim());
        if (TextUtils.isEmpty(activityBinding.etPhone.getText().toString().trim())) {
            updateWorkBookReq.setPhoneNumber("");
        } else {
            updateWorkBookReq.setPhoneNumber(activityBinding.etPhone.getText().toString().trim());
        }

        if (TextUtils.isEmpty(prefMgr.getSignupDate())) {
            updateWorkBookReq.setSignupDate(Util.peakDate());
        } else {
            updateWorkBookReq.setSignupDate(prefMgr.getSignupDate());
        }
        updateWorkBookReq.setAgreementsSigned(true);
        updateWorkBookReq.setAfkRequestDate(Util.peakDate());
        // String concatenation turns the smart-card value into text; a null reference becomes the
        // four letters "null".
        updateWorkBookReq.setSmartCard("" + prefMgr.getSmartCard());
        updateWorkBookReq.setPwk(prefMgr.getPwk());
        return updateWorkBookReq;
    }

    /**
     * Loads the user's workbook and overwrites the cached profile fields in PrefMgr one by one.
     * The success dialog is shown only after those writes, so the screen finishes with PrefMgr
     * already updated.
     */
    public void getWorkBookFromUserID(int userId, String msg) {
        if (!Util.isNetworkAvailable(this)) {
            DialogUtil.showSnackBar(findViewById(android.R.id.content), getString(R.string.network_error));
            return;
        }
        Call<GetWorkbookForUserIDResp> call = ApiClient.getPeakClient().getApis().getWorkbookForUserID(userId);
        AppUtils.enqueueCall(activityBinding.loader, call, new Callback<GetWorkbookForUserIDResp>() {
            @Override
            public void onResponse(Call<GetWorkbookForUserIDResp> call, Response<GetWorkbookForUserIDResp> response) {
                if (response.body().isIsSuccess()) {
                    GetWorkbookForUserIDResp.ResultBean tempResult = response.body().getResult();
                    prefMgr.saveWorkBookId(tempResult.getId());
                    prefMgr.saveWorkbook(tempResult.getWorkbook());
                    prefMgr.saveCity(tempResult.getCity());
                    prefMgr.saveState(tempResult.getState());
                    prefMgr.saveCountry(tempResult.getCountry());
                    prefMgr.savePhoneNumber(tempResult.getPhoneNumber());
                    prefMgr.saveSignupDate(tempResult.getSignupDate());
                    prefMgr.saveAgreementSigned(tempResult.isAgreementsSigned());
                    prefMgr.saveAfkRequestDate(tempResult.getAfkRequestDate());
                    prefMgr.saveSmartCard(tempResult.getSmartCard());
                    prefMgr.savePwk(tempResult.isPwk());
                    prefMgr.saveFirstName(tempResult.getFirstname());
                    prefMgr.saveLastName(tempResult.getLastname());

                    // The AFK request flag is set only when the user taps OK, right before the
                    // activity finishes.
                    DialogUtil.showOkDialogQuestion(AskingForKnowledgeActivity.this, getString(R.string.app_name), getString(R.string.msg_afk_request_submitted), getString(R.string.ok), view -> {
                        prefMgr.saveAkKrRequest(true);
                        finish();
                    });
                } else {
                    DialogUtil.showSnackBar((activityBinding.loader), "" + getString(R.string.some_thing_wrong));
                    NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "getWorkBookFromUserID", call.request(), "", response.body().getMsg(), null, null, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            }

            @Override
            public void onFailure(Call<GetWorkbookForUserIDResp> call, Throwable throwable) {
                DialogUtil.showSnackBar(findViewById(android.R.id.content), "" + throwable.getMessage());
                throwable.printStackTrace();
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "getWorkBookFromUserID", call.request(), "", "", null, throwable, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_asking_for_knowledge;
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        // The binding must be stored before updateAskingForKnowledg runs, because every view
        // access in this class goes through activityBinding.
        this.activityBinding = (ActivityAskingForKnowledgeBinding) binding;
        updateAskingForKnowledg();
    }

    @Override
    public void onClick(View v) {
        // The send button validates first and calls the API only if all three location fields are
        // filled. Both toolbar views simply close the screen without saving.
        switch (v.getId()) {
            case R.id.tv_send_and_request:
                if (checkAskingForKnowledgeField()) {
                    updateAskingForKnowledgeApi();
                }
                break;
            case R.id.txtvwMenu:
            case R.id.textView:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
