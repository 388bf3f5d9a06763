/*
 * Confirms that an activation email was sent, showing the address from the launching intent
 * underlined inside the message. Setup runs once from initializeUi, which stores the binding and
 * then reads the extras. It then wires the toolbar and continue buttons and styles the continue
 * button from the app-wide theme colours. "Continue to login" simply closes this screen. Back, or
 * either toolbar item, reopens ActivateAccountActivity with the stored address and tutorial flag
 * before closing.
 */
package com.app.timelesstoday.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.base.BaseActivity;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.ActivityCheckYourEmailBinding;
import com.app.timelesstoday.interfaces.OnClickListener;
import com.app.timelesstoday.utils.AppUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckYourEmailActivity extends BaseActivity implements OnClickListener {
    /**
     * Set in initializeUi before checkYourEmailActivity runs, because every setup step reads its
     * views through this binding.
     */
    ActivityCheckYourEmailBinding checkYourEmailBinding;
    /**
     * Taken from the "email_address" extra and passed back to ActivateAccountActivity in
     * onBackPressed; it stays null if the extra is absent.
     */
    String emailAddress;
    private boolean isFromLoginFragment=false;
    /**
     * Forwarded as the "fromTutorial" extra when going back, so the activation screen knows which
     * flow it belongs to.
     */
    private boolean mFromTutorial=false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_your_email;
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        // The cast must happen before checkYourEmailActivity, which reads the views through
        // checkYourEmailBinding.
        checkYourEmailBinding = (ActivityCheckYourEmailBinding) binding;
        checkYourEmailActivity();
    }


    private void checkYourEmailActivity() {
        if (getIntent()!=null){
            emailAddress=getIntent().getStringExtra("email_address");
            // A missing or empty address leaves the layout's default message and skips the
            // underlining.
            if(!TextUtils.isEmpty(emailAddress))  {
                // The sample address inside the resource text is swapped for the real one, so the
                // full message exists before makeSpannableTextView searches it for that address.
                checkYourEmailBinding.txtEmail.setText(getString(R.string.account_actication_email_sent_to).replace("johndoe@gmail.com",emailAddress));
                // The link colour is a theme hex string; Color.parseColor throws
                // IllegalArgumentException if it is malformed.
                makeSpannableTextView(checkYourEmailBinding.txtEmail, emailAddress, this, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));

            }
            // The hasExtra checks keep the false defaults when the caller did not pass these
            // flags.
            if (getIntent().hasExtra("LoginFragment")) {
                isFromLoginFragment = getIntent().getBooleanExtra("LoginFragment", false);
            }
            if (getIntent().hasExtra("fromTutorial")) {
                mFromTutorial = getIntent().getBooleanExtra("fromTutorial", false);
            }
        }
        checkYourEmailBinding.toolbar.txtvwMenu.setText(getString(R.string.back));
        checkYourEmailBinding.toolbar.txtvwMenu.setOnClickListener(this);
        checkYourEmailBinding.toolbar.textView.setOnClickListener(this);
        checkYourEmailBinding.tvContinueToLogin.setOnClickListener(this);
        checkYourEmailBinding.toolbar.txtvwTitle.setText(getString(R.string.check_your_email));
        // Border, fill and text colours for the rounded button all come from the current theme.
        AppUtils.setRoundedBackgroud(this, checkYourEmailBinding.tvContinueToLogin, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBorder()),Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBg()),Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnText()));
    }

    /**
     * Starts nothing new; closing this activity just reveals whatever screen is below it.
     */
    private void continueToLogin() {
        finish();
    }

    /**
     * Wraps the current text of textView in a SpannableString and marks one occurrence of
     * urlToLink with a clickable span and an underline. It then sets the result back on the view
     * with the given link colour.
     */
    public void makeSpannableTextView(final TextView textView, final String urlToLink, final Context context, final int urlTextColor) {
        // An empty view has nothing to search, so the text is left unchanged.
        if (TextUtils.isEmpty(textView.getText().toString())) {
            return;
        }
        SpannableString spannableString = new SpannableString("" + textView.getText());
        // The clickable span turns off its own underline in updateDrawState, so the visible
        // underline comes only from the UnderlineSpan added below.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        String stringTobeBold = urlToLink;
        Matcher matcher =
                Pattern.compile(Pattern.quote(stringTobeBold)).matcher("" + textView.getText());
        int start = 0;
        int end = 0;

        // The span covers the last occurrence of the given text
        while (matcher.find()) {
            Log.d("Found love at index ", matcher.start() + " - " + (matcher.end() - 1));
            start = matcher.start();
            end = matcher.end();
        }

        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the address outside the span.
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setLinkTextColor(urlTextColor);
        // LinkMovementMethod is what routes touches to the ClickableSpan and applies the link
        // colour.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. The activation screen is then started and finish()
        // is called again, so this activity does not stay on the stack.
        super.onBackPressed();
        // A failure to start the activation screen is only printed, so finish() below still runs.
        try {
            Intent intent=new Intent(CheckYourEmailActivity.this, ActivateAccountActivity.class);
            intent.putExtra("fromTutorial",mFromTutorial);
            intent.putExtra("email_address",emailAddress);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        // Both toolbar items go through onBackPressed, so they also reopen the activation screen
        // instead of just closing.
        switch (view.getId()) {
            case R.id.txtvwMenu:
                onBackPressed();
                break;
            case R.id.textView:
                onBackPressed();
                break;
            case R.id.tv_continue_to_login:
                continueToLogin();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
