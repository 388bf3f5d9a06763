/*
 * Shows a receipt after a gift purchase: the recipient, contact details, gift title, purchase and
 * expiry dates, a bulleted list of redemption steps and a tappable customer-care email link.
 * newInstance puts the gift title, token and expiry date into the arguments. onCreate reads them
 * from saved state, or from the arguments if there is none, and onSaveInstanceState writes them
 * back. initializeUi builds the views from those fields, so onCreate must already have run. The
 * host, if it implements ToolbarController, is captured in onAttach and asked in onStart to set
 * the toolbar. The "send another gift" button returns to the store screen and opens the gifting
 * screens again.
 */
package com.app.timelesstoday.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.app.timelesstoday.R;
import com.app.timelesstoday.adapters.BulletListAdapter;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.databinding.FragmentGiftPurchaseReceiptBinding;
import com.app.timelesstoday.interfaces.ToolbarController;
import com.app.timelesstoday.models.reqmodels.GiftToken;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Truss;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import androidx.core.content.ContextCompat;

public class GiftPurchaseReceipt extends BaseFragment {
    public static final String TAG = GiftPurchaseReceipt.class.getSimpleName();
    /**
     * Bundle keys shared by newInstance, onCreate and onSaveInstanceState.
     */
    private static final String ARG_GIFT_TOKEN = "gift_token";
    private static final String ARG_EXPIRE_DATE = "expire_date";
    private static final String ARG_GIFT_TITLE = "gift_title";
    private GiftToken giftToken;
    private Date expireDate;
    private String giftTitle;
    /**
     * Stays null when the host does not implement ToolbarController, and onStart then skips the
     * toolbar update.
     */
    private ToolbarController toolbarController;

    /**
     * expireDate must not be null, because it is stored as epoch milliseconds.
     */
    public static GiftPurchaseReceipt newInstance(String giftTitle, GiftToken giftToken, Date expireDate) {
        final GiftPurchaseReceipt fragment = new GiftPurchaseReceipt();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_GIFT_TITLE, giftTitle);
        arguments.putParcelable(ARG_GIFT_TOKEN, giftToken);
        arguments.putLong(ARG_EXPIRE_DATE, expireDate.getTime());
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The address depends on the selected language, with Hindi getting its own; the subject is the
     * app name plus the gifting title. If no mail app can handle the intent, a snackbar is shown
     * instead.
     */
    private void openCustomerCareEmail() {
        try {
            Intent emailIntent;
            if (PrefMgr.get().getSelectedLanguageId() == ApiConstants.LanguageId.Hindi.getValue()) {
                emailIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("mailto:" + ApiConstants.HINDI_CUSTOMER_CARE));
            } else {
                emailIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("mailto:" + ApiConstants.CUSTOMER_CARE));
            }
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + getString(R.string.gifting_title));
            startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
            Lg.w(TAG, "Can't send email. No email client", e);
            DialogUtil.showSnackBar(getView(), getString(R.string.email_client_not_found));
        }
    }

    private void openNewGiftScreen() {
        // clear the back stack up to the store screen
        FragmentManager fragmentManager = getParentFragmentManager();
        // Flag 0 pops every entry above the one named StoreFragment.TAG but keeps that entry; if
        // there is no such entry, nothing is popped.
        fragmentManager.popBackStack(StoreFragment.TAG, 0);

        // Both screens go into this fragment's own container, and the info screen is pushed first
        // so that going back from the gifting screen lands on it.
        int containerId = getId();
        pushFragment(containerId, GiftingInfoFragment.newInstance(), true);
        pushFragment(containerId, GiftingFragment.newInstance(), true);
    }

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        FragmentGiftPurchaseReceiptBinding binder = (FragmentGiftPurchaseReceiptBinding) viewDataBinding;

        String[] steps = getResources().getStringArray(R.array.gift_instructions);
        BulletListAdapter adapter = new BulletListAdapter(Arrays.asList(steps));
        binder.rvGiftInstructions.setAdapter(adapter);

        // The span calls back into this fragment, and the underline is turned off so only the link
        // colour marks it.
        ClickableSpan emailClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                GiftPurchaseReceipt.this.openCustomerCareEmail();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        CharSequence spannedHelpLine = new Truss()
                .append(getString(R.string.gift_receipt_help_line_1))
                .append(" ")
                .pushSpan(emailClick)
                .append(getString(R.string.gift_receipt_help_line_3))
                .build();

        Context context = binder.getRoot().getContext();
        binder.tvCustomerCareLink.setLinkTextColor(ContextCompat.getColor(context, R.color.light_blue));
        // Without LinkMovementMethod the span would not receive taps.
        binder.tvCustomerCareLink.setMovementMethod(LinkMovementMethod.getInstance());
        binder.tvCustomerCareLink.setText(spannedHelpLine);

        binder.btnSendAnotherGift.setOnClickListener(v -> openNewGiftScreen());

        // Recipient and dates are filled only when a token exists. Email is shown instead of phone
        // if both exist, and neither group appears if there is neither.
        if (giftToken != null) {
            binder.tvRecipientName.setText(giftToken.getFullName());
            if (giftToken.hasEmail()) {
                binder.groupEmail.setVisibility(View.VISIBLE);
                binder.tvEmail.setText(giftToken.getEmail());
            } else if (giftToken.hasPhone()) {
                binder.groupPhone.setVisibility(View.VISIBLE);
                // Example: country code 44 and number 12345 are shown as "+44-12345".
                binder.tvPhoneNumber.setText(String.format(Locale.ENGLISH,
                        "+%s-%s",
                        giftToken.getCountryCode(),
                        giftToken.getCarrierNumber()));
            }

            // Non-breaking spaces keep the day, month and year together when the text wraps.
            SimpleDateFormat dateFormat = new SimpleDateFormat("d\u00A0MMM,\u00A0yyyy", Locale.ENGLISH);
            String purchaseDate = dateFormat.format(System.currentTimeMillis());
            String expirationDate = dateFormat.format(expireDate);
            long durationMs = expireDate.getTime() - System.currentTimeMillis();
            // Days left, rounded to the nearest day: 36 hours gives 1.5, which rounds to 2; an
            // expiry already past gives zero or a negative number.
            int durationDays = Math.round(durationMs / Float.valueOf(TimeUnit.DAYS.toMillis(1)));
            // Format arguments in order: days left, today's date as the purchase date, and the
            // expiry date.
            String expirationMsg = getString(R.string.gift_receipt_expiration_date, durationDays, purchaseDate, expirationDate);
            binder.tvRedeemDate.setText(expirationMsg);
            binder.tvGift.setText(giftTitle);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ToolbarController) {
            toolbarController = (ToolbarController) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over the arguments, and both use the same keys. If the expiry
        // key is missing, getLong gives 0 and the date becomes the epoch.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }

        if (savedInstanceState != null) {
            this.giftToken = savedInstanceState.getParcelable(ARG_GIFT_TOKEN);
            this.expireDate = new Date(savedInstanceState.getLong(ARG_EXPIRE_DATE));
            this.giftTitle = savedInstanceState.getString(ARG_GIFT_TITLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ARG_GIFT_TITLE, giftTitle);
        outState.putParcelable(ARG_GIFT_TOKEN, giftToken);
        // The expiry is saved only when it is set; onCreate then reads 0 for a missing key.
        if (expireDate != null) {
            outState.putLong(ARG_EXPIRE_DATE, expireDate.getTime());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the toolbar to the LoginFragment type with back text and the purchase title.
        if (toolbarController != null) {
            toolbarController.updateToolbar(getString(R.string.back),
                    getString(R.string.gift_receipt_purchase_title), AppConstants.ToolbarType.LoginFragment);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_purchase_receipt;
    }
}
