/*
 * Feedback form with a three-way type spinner, a free-text field and a submit button themed from
 * TTApplication's colour entity. Submit checks for non-blank text, shows a progress dialog and
 * posts a SaveFeedbackReq with the user id, chosen type and trimmed text. On success it shows the
 * server message and closes the screen after ApiConstants.FINISH_TIME. On a server rejection or an
 * empty body only a snackbar is shown and the screen stays open.
 */
package com.app.timelesstoday.activities;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseActivity;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.ActivityFeedbackBinding;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.reqmodels.SaveFeedbackReq;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.jaredrummler.materialspinner.MaterialSpinner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Defaults to General, so submitting without touching the spinner sends the General value.
     */
    private int feedbackType = ApiConstants.FeedbackEnum.General.getValue();
    private ActivityFeedbackBinding mBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        mBinding = (ActivityFeedbackBinding) viewDataBinding;

        mBinding.toolbar.textView.setOnClickListener(this);
        mBinding.toolbar.txtvwTitle.setText(R.string.feedback);
        mBinding.toolbar.txtvwMenu.setText(getString(R.string.back));
        mBinding.toolbar.txtvwMenu.setOnClickListener(this);

        mBinding.etFeedback.setHint(getString(R.string.type_your_feedback_here));

        mBinding.tvFeedback.setOnClickListener(this);

        String[] ITEMS = getResources().getStringArray(R.array.feedback_type);
        mBinding.spinnerFeedback.setItems(ITEMS);
        // Positions 0–2 follow the order of the feedback_type string array. Any other position
        // leaves the previous type unchanged.
        mBinding.spinnerFeedback.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
            switch (position) {
                case 0:
                    feedbackType = ApiConstants.FeedbackEnum.General.getValue();
                    break;
                case 1:
                    feedbackType = ApiConstants.FeedbackEnum.Special.getValue();
                    break;
                case 2:
                    feedbackType = ApiConstants.FeedbackEnum.Technical.getValue();
                    break;
            }
        });

        // The theme entity supplies colours as strings, and Color.parseColor throws
        // IllegalArgumentException on a malformed one.
        mBinding.spinnerFeedback.setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBackgroundApp()));
        mBinding.spinnerFeedback.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));

        // The cast requires the text field's background to be a GradientDrawable; the stroke width
        // is 1 pixel.
        GradientDrawable backgroundGradient2 = (GradientDrawable) mBinding.etFeedback.getBackground();
        backgroundGradient2.setCornerRadius(getResources().getDimension(R.dimen.margin_3dp));
        backgroundGradient2.setStroke(1, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));

        // The button gets the same 3dp corner radius as the text field, with its own border and
        // fill colours.
        GradientDrawable backgroundGradient = (GradientDrawable) mBinding.tvFeedback.getBackground();
        backgroundGradient.setCornerRadius(getResources().getDimension(R.dimen.margin_3dp));
        backgroundGradient.setStroke(1, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBorder()));
        backgroundGradient.setColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBg()));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView:
            // The toolbar's textView and its Back menu item both just close the screen.
            case R.id.txtvwMenu:
                finish();
                break;
            case R.id.tv_feedback:
                if (validData()) {
                    // The progress dialog is shown here, before the request exists, so every exit
                    // of feedbackApi must hide it.
                    showProgressDialog();
                    feedbackApi();
                }
                break;
        }
    }

    private void feedbackApi() {
        if (!Util.isNetworkAvailable(this)) {
            // The network check runs after onClick showed progress, so the dialog is hidden before
            // the error snackbar appears.
            hideProgressDialog();
            DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            return;
        }

        final SaveFeedbackReq req = new SaveFeedbackReq();
        req.setUserId(PrefMgr.get().getUserId());
        req.setFeebackType(feedbackType);
        // The text is trimmed again here, so leading and trailing spaces never reach the server.
        req.setDetail(mBinding.etFeedback.getText().toString().trim());
        Call<ApiResp<Boolean>> call = mApis.saveFeedback(req);
        AppUtils.enqueueCall(call, new Callback<ApiResp<Boolean>>() {
            @Override
            public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                // Hidden first so that every response branch below, including the empty-body
                // return, leaves no dialog on screen.
                hideProgressDialog();
                // Unsuccessful HTTP responses carry no body
                if (response.body() == null) {
                    DialogUtil.showSnackBar(mBinding.etFeedback, getString(R.string.server_error));
                    return;
                }
                if (response.body().isIsSuccess()) {
                    DialogUtil.showSnackBar(mBinding.etFeedback, response.body().getMessage());
                    // Waits FINISH_TIME ms on a separate thread before finishing, so the success
                    // snackbar stays visible first.
                    new Thread() {
                        public void run() {
                            try {
                                Thread.sleep(ApiConstants.FINISH_TIME);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            finish();
                        }
                    }.start();
                } else {
                    DialogUtil.showSnackBar(mBinding.etFeedback, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                Lg.e("PlayListProduct", t.toString());
                hideProgressDialog();
                // The file name and line for the report come from frame 2 of the current stack
                // trace; the request and the req object's string form go in too.
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(),
                        "feedbackApi", call.request(), "" + String.valueOf(req), "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }

    private boolean validData() {
        // Whitespace-only input counts as empty. The field is cleared so the leftover spaces
        // disappear along with the snackbar.
        if (TextUtils.isEmpty(mBinding.etFeedback.getText().toString().trim())) {
            mBinding.etFeedback.getText().clear();
            DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.empty_feedback));
            return false;
        }
        return true;
    }

}
