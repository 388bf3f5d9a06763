/*
 * Recolors the subscription screens to match the user's chosen app theme. The constructor reads
 * the selected theme id once from PrefMgr, falling back to LIGHT for an unknown id, and takes the
 * server-provided color set from the application. The three applyTheme overloads then set text
 * colors, images and button styles on the screens' view bindings, using white text for DARK and
 * black1 otherwise. The dark path takes button colors from the server, while the light path uses
 * color resources.
 */
package com.app.timelesstoday.billing;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.customui.SubscriptionOfferView;
import com.app.timelesstoday.databinding.FragmentSubscriptionsBinding;
import com.app.timelesstoday.databinding.LayoutPurchaseButtonsBinding;
import com.app.timelesstoday.databinding.LayoutSubscriptionClassicBinding;
import com.app.timelesstoday.databinding.LayoutSubscriptionPremierBinding;
import com.app.timelesstoday.models.respmodels.ThemeResponse;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.google.android.material.button.MaterialButton;

public class SubscriptionThemeManager {
    private final Context context;
    /**
     * Colors from this entity go through Color.parseColor, which throws IllegalArgumentException
     * for a string it cannot parse, so each field used here must hold a valid color string.
     */
    private final ThemeResponse.ThemeDetailEntity theme;
    private final ApiConstants.ThemeName themeName;

    public SubscriptionThemeManager(Context context) {
        this.context = context;

        int selectedThemeId = PrefMgr.get().getSelectedTheme();
        ApiConstants.ThemeName appThemeName = ApiConstants.ThemeName.getThemeNameForId(selectedThemeId);
        // A null result from getThemeNameForId becomes LIGHT, so this field is never null.
        themeName = appThemeName != null ? appThemeName : ApiConstants.ThemeName.LIGHT;

        theme = TTApplication.getInstance().getThemeColorsEntity();
    }

    /**
     * Applied to both the top and footer button blocks. The login button takes its fill from the
     * theme's button border color and its outline from the media type border color.
     */
    private void applyDarkTheme(LayoutPurchaseButtonsBinding buttonBinding) {
        int textColor = ContextCompat.getColor(context, R.color.white);

        buttonBinding.tvTitleClassic.setTextColor(textColor);
        buttonBinding.tvDescriptionClassic.setTextColor(textColor);
        buttonBinding.tvTitlePremier.setTextColor(textColor);
        buttonBinding.tvDescriptionPremier.setTextColor(textColor);

        MaterialButton button = buttonBinding.btnLogin;
        button.setTextColor(textColor);
        button.setBackgroundTintList(Util.createColorStateList(Color.parseColor(theme.getBtnBorder())));
        button.setStrokeColor(Util.createColorStateList(Color.parseColor(theme.getMediaTypeTextBorder())));
    }

    /**
     * Styles the same views as applyDarkTheme, but every color comes from resources: a white fill
     * with premier-colored text and outline.
     */
    private void applyLightTheme(LayoutPurchaseButtonsBinding buttonBinding) {
        int textColor = ContextCompat.getColor(context, R.color.black1);

        buttonBinding.tvTitleClassic.setTextColor(textColor);
        buttonBinding.tvDescriptionClassic.setTextColor(textColor);
        buttonBinding.tvTitlePremier.setTextColor(textColor);
        buttonBinding.tvDescriptionPremier.setTextColor(textColor);

        MaterialButton button = buttonBinding.btnLogin;
        button.setTextColor(ContextCompat.getColorStateList(context, R.color.subscription_premier));
        button.setBackgroundTintList(
                ContextCompat.getColorStateList(context, R.color.white));
        button.setStrokeColor(
                ContextCompat.getColorStateList(context, R.color.subscription_premier));
    }

    /**
     * Secondary text colors are applied whatever the theme. The branch then styles theme-specific
     * views and picks textColor, which the shared block at the end applies to the my-subscription
     * and upgrade sections.
     */
    public void applyTheme(FragmentSubscriptionsBinding binding) {
        int secondaryTextColor = Color.parseColor(theme.getSecondaryText());
        binding.tvTermsAndPolicy.setTextColor(secondaryTextColor);
        binding.tvTermsOfService.setTextColor(secondaryTextColor);
        binding.tvPrivacyPolicy.setTextColor(secondaryTextColor);

        int textColor;

        if (themeName == ApiConstants.ThemeName.DARK) {
            textColor = ContextCompat.getColor(context, R.color.white);
            binding.ivTtLogo.setImageResource(R.drawable.light);

            applyDarkTheme(binding.purchaseButtons);
            applyDarkTheme(binding.footerPurchaseButtons);

            // The pre-sales block takes the server's menu header color here, whereas the light
            // branch uses a fixed resource.
            binding.tlPreSales.setBackgroundColor(
                    Color.parseColor(theme.getMenuHeaderBackgroundColor()));

            binding.tvAboutSubscriptionTitle.setTextColor(textColor);
            binding.tvAboutSubscriptionSubtitle.setTextColor(textColor);

            binding.tvOffersTitle.setTextColor(textColor);

            binding.mySubscription.tvSubscriptionManagement.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_arrow_forward_white, 0
            );
        } else {
            textColor = ContextCompat.getColor(context, R.color.black1);
            binding.ivTtLogo.setImageResource(R.drawable.dark);

            applyLightTheme(binding.purchaseButtons);
            applyLightTheme(binding.footerPurchaseButtons);

            binding.tlPreSales.setBackgroundResource(R.color.pre_sales_light_bg);

            // In light mode the two titles use the heading color while the subtitle stays black1.
            // In dark mode all three are white.
            int colorHeading = ContextCompat.getColor(context, R.color.colorHeading);
            binding.tvAboutSubscriptionTitle.setTextColor(colorHeading);
            binding.tvAboutSubscriptionSubtitle.setTextColor(textColor);

            binding.tvOffersTitle.setTextColor(colorHeading);

            binding.mySubscription.tvSubscriptionManagement.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_arrow_forward_grey, 0
            );
        }

        binding.mySubscription.tvMySubscriptionTitle.setTextColor(textColor);
        binding.mySubscription.tvActiveSubscriptionInfo.setTextColor(textColor);
        binding.mySubscription.tvSubscriptionManagement.setTextColor(textColor);
        binding.mySubscription.tvUpgradeTitle.setTextColor(textColor);
        binding.mySubscription.tvUpgradeSubtitle.setTextColor(textColor);

        binding.updateToPremier.tvUpgradeToPremier.setTextColor(textColor);
        binding.updateToPremier.tvUpgradeTitle.setTextColor(textColor);
    }

    /**
     * Every child of llOffers is cast to SubscriptionOfferView and every grid child to TextView,
     * so adding another view type to these containers throws ClassCastException.
     */
    public void applyTheme(LayoutSubscriptionClassicBinding binding) {
        int textColorRes = themeName == ApiConstants.ThemeName.DARK ? R.color.white :
                R.color.black1;
        int textColor = ContextCompat.getColor(context, textColorRes);

        for (int i = 0, len = binding.llOffers.getChildCount(); i < len; ++i) {
            ((SubscriptionOfferView) binding.llOffers.getChildAt(i)).setTextColor(textColor);
        }

        binding.tvBenefitsTitle.setTextColor(textColor);
        binding.tvClassicInstantAccess.setTextColor(textColor);
        binding.tvClassicMonthlyPrice.setTextColor(textColor);

        ViewGroup list = binding.glClassicGrid.glBenefitsGrid;
        for (int i = 0, len = list.getChildCount(); i < len; ++i) {
            ((TextView) list.getChildAt(i)).setTextColor(textColor);
        }
    }

    /**
     * Unlike the other overloads, this one reads the preference again instead of using themeName.
     * An unknown id gives null, which is not DARK, so it falls back to black1, the same result as
     * the LIGHT fallback.
     */
    public void applyTheme(LayoutSubscriptionPremierBinding binding) {
        ApiConstants.ThemeName theme = ApiConstants.ThemeName.getThemeNameForId(
                PrefMgr.get().getSelectedTheme());
        int textColorRes = theme == ApiConstants.ThemeName.DARK ? R.color.white :
                R.color.black1;
        int textColor = ContextCompat.getColor(context, textColorRes);

        // Same cast requirements as the classic overload: offer rows must be SubscriptionOfferView
        // and grid cells must be TextView.
        LinearLayout offersLayout = binding.llOffers;
        for (int i = 0, len = offersLayout.getChildCount(); i < len; ++i) {
            ((SubscriptionOfferView) offersLayout.getChildAt(i)).setTextColor(textColor);
        }

        binding.tvBenefitsTitle.setTextColor(textColor);
        binding.tvPremierInstantAccess.setTextColor(textColor);
        binding.tvPremierMonthlyPrice.setTextColor(textColor);

        ViewGroup list = binding.glPremierGrid.glBenefitsGrid;
        for (int i = 0, len = list.getChildCount(); i < len; ++i) {
            ((TextView) list.getChildAt(i)).setTextColor(textColor);
        }
    }
}
