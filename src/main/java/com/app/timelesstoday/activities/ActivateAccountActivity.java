/*
 * Shows a user that their account still needs activating, puts the email address from the starting
 * intent into the message, and offers to resend the activation email or write to customer care.
 * initializeUi stores the binding and then calls activateAccountActivity, which reads the intent
 * extras into fields and wires the click handlers. Those fields must be set before onClick runs,
 * because reSendActivationEmail sends emailAddress and passes both flags on. A successful resend
 * opens CheckYourEmailActivity with the same three extras and closes this screen.
 * makeSpannableTextView bolds, underlines and colours the address inside the message.
 */
package com.app.timelesstoday.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseActivity;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.ActivityActivateAccountBinding;
import com.app.timelesstoday.interfaces.OnClickListener;
import com.app.timelesstoday.models.general.GeneralReq;
import com.app.timelesstoday.models.respmodels.ResendEmailActivationRes;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Callback;

import retrofit2.Call;

import retrofit2.Response;

public class ActivateAccountActivity extends BaseActivity implements OnClickListener {

    /**
     * Set in initializeUi; it is null before then, so no view code may run earlier.
     */
    ActivityActivateAccountBinding activateAccountActivity;
    String emailAddress;
    /**
     * Both flags default to false when the extra is absent and are only passed on to
     * CheckYourEmailActivity.
     */
    private boolean isFromLoginFragment = false;
    private boolean mFromTutorial = false;

    /**
     * Uses the binding, so it must run after the binding is assigned.
     */
    private void activateAccountActivity() {

        if (getIntent() != null) {
            // The assignment happens inside the test, so emailAddress ends up null or empty when
            // the extra is missing; the resend click checks for that.
            if (!TextUtils.isEmpty(emailAddress = getIntent().getStringExtra("email_address"))) {
                // Swaps the placeholder address in the string resource for the real one; if the
                // resource lacks that text, the message keeps the placeholder and no span matches.
                activateAccountActivity.txtEmail.setText(getString(R.string.your_account_linked_with).replace("johndoe@gmail.com", emailAddress));
                // Color.parseColor throws IllegalArgumentException if the theme's logo colour
                // string cannot be parsed.
                makeSpannableTextView(activateAccountActivity.txtEmail, emailAddress, this, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getLogo()));

            }
            if (getIntent().hasExtra("LoginFragment")) {
                isFromLoginFragment = getIntent().getBooleanExtra("LoginFragment", false);
            }
            if (getIntent().hasExtra("fromTutorial")) {
                mFromTutorial = getIntent().getBooleanExtra("fromTutorial", false);
            }

        }

        // The menu item reads as a login action, but onClick sends it to onBackPressed.
        activateAccountActivity.toolbar.txtvwMenu.setText(getString(R.string.login_now));
        activateAccountActivity.toolbar.txtvwMenu.setOnClickListener(this);
        activateAccountActivity.toolbar.textView.setOnClickListener(this);
        activateAccountActivity.toolbar.txtvwTitle.setText(getString(R.string.activate_account));
        activateAccountActivity.tvResendAccountActivationEmail.setOnClickListener(this);
        activateAccountActivity.contactCustomerCare.setOnClickListener(this);
        // Border, fill and text colours all come from the theme.
        AppUtils.setRoundedBackgroud(this, activateAccountActivity.tvResendAccountActivationEmail, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBorder()), Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBg()), Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnText()));


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_activate_account;
    }


    /**
     * The network check returns before the progress dialog is shown, so nothing needs hiding on
     * that path.
     */
    private void reSendActivationEmail() {

        if (!Util.isNetworkAvailable(this)) {
            DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            return;
        }

        // Shown here and hidden first in both callbacks, so it never stays up after the request
        // ends.
        showProgressDialog();
        GeneralReq generalReq = new GeneralReq();
        generalReq.setEmail(emailAddress);

        AppUtils.enqueueCall(mApis.sendReactivationEmail(generalReq), new Callback<ResendEmailActivationRes>() {

            @Override
            public void onFailure(Call<ResendEmailActivationRes> call, Throwable t) {
                hideProgressDialog();
                t.printStackTrace();
                // The file name and line number for the report come from the third element of the
                // current stack trace.
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "reSendActivationEmail", call.request(), "Email : " + emailAddress, "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

            @Override
            public void onResponse(Call<ResendEmailActivationRes> call, Response<ResendEmailActivationRes> response) {
                hideProgressDialog();

                if(response.body().isIsSuccess()) {
                    DialogUtil.showSnackBar(findViewById(android.R.id.content), response.body().getMessage());
                    // The address and both flags are passed on, and finish() removes this screen
                    // from the back stack.
                    Intent intent = new Intent(ActivateAccountActivity.this, CheckYourEmailActivity.class);
                    intent.putExtra("fromTutorial", mFromTutorial);
                    intent.putExtra("LoginFragment", isFromLoginFragment);
                    intent.putExtra("email_address", emailAddress);
                    startActivity(intent);
                    finish();
                } else {
                    // The server message is anchored to the customer-care view, and the report
                    // carries that message with no throwable.
                    DialogUtil.showSnackBar(activateAccountActivity.contactCustomerCare, response.body().getMessage());
                    NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "reSendActivationEmail", call.request(), "Email : " + emailAddress, response.body().getMessage(), null, null, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            }
        });
    }

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        // The cast and assignment must come before activateAccountActivity(), which reads the
        // binding.
        activateAccountActivity = (ActivityActivateAccountBinding) viewDataBinding;
        activateAccountActivity();
    }


    public void makeSpannableTextView(TextView tv, String spanText, Context mContext, int color) {

        // With empty text there is nothing to match, so the view is left unchanged.
        if (TextUtils.isEmpty(tv.getText().toString())) {
            return;
        }


        // Builds from the plain string, so any spans already on the view are dropped.
        SpannableString ss = new SpannableString(tv.getText() + "");
        // The click does nothing; the span exists so that setLinkTextColor colours the address,
        // and its default underline is turned off because UnderlineSpan adds one.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
            }
        };

        // Match the text literally, so characters like '+' in an address are not read as regex syntax
        Pattern pattern = Pattern.compile(Pattern.quote(spanText));
        Matcher matcher = pattern.matcher(tv.getText() + "");

        // If nothing matches, both stay 0 and every span below is zero-length, which styles
        // nothing.
        int start = 0, end = 0;
        // Only the last match is kept, so if the address appears twice, only the second copy is
        // styled.
        while (matcher.find()) {
            // Logs an inclusive end index, one less than the end used for the spans.
            Log.d("Found love at index ", matcher.start() + " - " + (matcher.end() - 1));
            start = matcher.start();
            end = matcher.end();
        }

        ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(ss);
        tv.setLinkTextColor(color);
        // Without LinkMovementMethod, the clickable span receives no touches.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_resend_account_activation_email:
                // Guards against a missing address so no request is sent with a null email.
                if (TextUtils.isEmpty(emailAddress)) {
                    DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.some_thing_wrong));
                } else {
                    reSendActivationEmail();
                }
                break;
            case R.id.contact_customer_care:
                try {
                    Intent emailIntent;
                    // The Hindi support address is used only when the saved language id equals the
                    // Hindi value; every other language gets the default address.
                    if (PrefMgr.get().getSelectedLanguageId() == ApiConstants.LanguageId.Hindi.getValue()) {
                        // ACTION_VIEW on a mailto URI opens the email app addressed to support,
                        // with the subject set from the activate_account string.
                        emailIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("mailto:" + ApiConstants.HINDI_CUSTOMER_CARE));
                    } else {
                        emailIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("mailto:" + ApiConstants.CUSTOMER_CARE));
                    }

                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.activate_account));
                    startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.email_client_not_found));
                }
                break;
            // The toolbar text and the menu item both go back.
            case R.id.textView:
            case R.id.txtvwMenu:
                onBackPressed();
                break;
        }

    }

}
