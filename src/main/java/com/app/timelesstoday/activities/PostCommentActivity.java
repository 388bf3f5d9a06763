/*
 * Lets the signed-in user write a comment and post it, reusing the feedback layout and optionally
 * tying the comment to a numeric source id from the launching intent. initializeUi relabels that
 * layout, hides its category row and tints the text box and button from the app theme colors.
 * Tapping the post button checks that the trimmed text is non-empty, shows the progress dialog and
 * calls postComment. Its callback hides the dialog, then either saves a comment flag and closes
 * the screen after a delay, or shows the server's message.
 */
package com.app.timelesstoday.activities;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseActivity;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.ActivityFeedbackBinding;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.reqmodels.PostCommentReq;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

/**
 * Comment Post Activity
 */
public class PostCommentActivity extends BaseActivity implements View.OnClickListener {
    ActivityFeedbackBinding mBinding;
    /**
     * Stays 0 when the intent has no "sourceId" extra. onClick always passes it on as text, so "0"
     * is non-empty and is sent as product id 0.
     */
    private int sourceId = 0;

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        mBinding = (ActivityFeedbackBinding) viewDataBinding;
        mBinding.toolbar.txtvwTitle.setText(R.string.comment);
        mBinding.toolbar.textView.setOnClickListener(this);
        mBinding.llCategory.setVisibility(View.GONE);
        mBinding.toolbar.txtvwMenu.setText(getString(R.string.back));
        mBinding.toolbar.txtvwMenu.setOnClickListener(this);
        mBinding.tvFeedback.setOnClickListener(this);
        mBinding.tvFeedback.setText(getString(R.string.post_comment));
        mBinding.etFeedback.setHint(getString(R.string.type_your_comment_here));
        if (getIntent().hasExtra("sourceId")) {
            sourceId = getIntent().getIntExtra("sourceId", 0);
        }

        // The text box background must be a LayerDrawable whose second layer (index 1) is a
        // GradientDrawable, or this cast throws ClassCastException.
        GradientDrawable gDeditText = (GradientDrawable) ((LayerDrawable) mBinding.etFeedback.getBackground()).getDrawable(1);
        gDeditText.setCornerRadius(getResources().getDimension(R.dimen.margin_3dp));
        // Color.parseColor throws IllegalArgumentException if the theme string is not a valid
        // color, so bad theme data stops the screen from setting up.
        gDeditText.setStroke(1, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));

        GradientDrawable gDbtn = (GradientDrawable) mBinding.tvFeedback.getBackground();
        gDbtn.setCornerRadius(getResources().getDimension(R.dimen.margin_3dp));
        gDbtn.setColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBg()));
        gDbtn.setStroke(1, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBorder()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * This method is used to post a comment
     */
    private void postComment(String id) {
        // When offline, the progress dialog opened in onClick is dismissed here, since no callback
        // will run to close it.
        if (!Util.isNetworkAvailable(this)) {
            hideProgressDialog();
            DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            return;
        }

        final PostCommentReq postCommentReq = new PostCommentReq();
        postCommentReq.setCustomerId(PrefMgr.get().getUserId());
        postCommentReq.setComment(mBinding.etFeedback.getText().toString().trim());
        postCommentReq.setCommentSource(ApiConstants.CommentSources.TT.getValue());
        // In the shown flow the id comes from sourceId plus an empty string, so it always holds
        // digits; Integer.parseInt would throw on non-numeric text.
        if (!TextUtils.isEmpty(id)) {
            postCommentReq.setProductId(Integer.parseInt(id));
        }

        Call<ApiResp<Boolean>> commentCall = mApis.postComment(postCommentReq);
        AppUtils.enqueueCall(commentCall, new Callback<ApiResp<Boolean>>() {
            @Override
            public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                Lg.e("PlayListProduct", t.toString());
                hideProgressDialog();
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "postComment",
                        call.request(), "" + postCommentReq, "", null, t,
                        Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

            @Override
            public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                hideProgressDialog();
                if (response.body().isIsSuccess()) {
                    DialogUtil.showSnackBar(mBinding.etFeedback, response.body().getMessage());
                    // The flag is saved at once, before the delayed finish, so it is stored even
                    // if the screen is closed during the wait.
                    PrefMgr.get().saveFromComment(true);
                    // A background thread sleeps FINISH_TIME milliseconds so the success snackbar
                    // stays visible, then closes the screen. An interrupt only cuts the wait short
                    // and still leads to finish().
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
                    NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "postComment",
                            call.request(), "" + postCommentReq, response.body().getMessage(), null, null,
                            Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the toolbar text and the menu label, which initializeUi sets to the back text,
            // close the screen without posting.
            case R.id.textView:
            case R.id.txtvwMenu:
                this.finish();
                break;

            case R.id.tv_feedback:
                if (!validData()) {
                    return;
                }
                showProgressDialog();
                postComment(sourceId + "");
                break;
        }
    }

    /**
     * Method is used to show error if any data field is uncovered
     *
     * @return boolean type value
     */
    private boolean validData() {
        if (TextUtils.isEmpty(mBinding.etFeedback.getText().toString().trim())) {
            // Input made only of spaces counts as empty here, and clearing it lets the hint show
            // again.
            mBinding.etFeedback.getText().clear();
            DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.empty_comment));
            return false;
        }
        return true;
    }
}
