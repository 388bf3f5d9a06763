/*
 * Shows fixed account information with a close button that pops this fragment off the parent back
 * stack. Text and button colors follow the theme saved in PrefMgr. The dark theme uses white text
 * and takes the button colors from the theme colors held by TTApplication. Any other theme, or an
 * unknown one, falls back to fixed resource colors.
 */
package com.app.timelesstoday.fragments;

import android.content.res.ColorStateList;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.FragmentLoginAccountInfoBinding;
import com.app.timelesstoday.interfaces.ToolbarController;
import com.app.timelesstoday.models.respmodels.ThemeResponse;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;

import androidx.core.content.ContextCompat;

/**
 * A fragment containing some basic information about the user account
 */
public class LoginAccountInfoFragment extends BaseFragment {

    public static LoginAccountInfoFragment newInstance() {
        return new LoginAccountInfoFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_account_info;
    }

    @Override
    public void initializeUi(ViewDataBinding binder) {
        hideBottomBarIfAvailable();
        FragmentLoginAccountInfoBinding b = (FragmentLoginAccountInfoBinding) binder;
        applyTheme(b);
        // Closing pops the parent fragment manager's back stack rather than finishing the
        // activity.
        b.btnClose.setOnClickListener(v -> getParentFragmentManager().popBackStack());
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        // The toolbar is updated only when the host activity implements ToolbarController; any
        // other host keeps its current toolbar.
        if (activity instanceof ToolbarController) {
            ((ToolbarController) activity).updateToolbar(getString(R.string.back), getString(R.string.account_information_title), AppConstants.ToolbarType.LoginFragment);
        }
    }

    private void applyTheme(FragmentLoginAccountInfoBinding b) {
        ApiConstants.ThemeName themeName = ApiConstants.ThemeName.getThemeNameForId(PrefMgr.get().getSelectedTheme());
        // A saved theme id with no matching theme name yields null and is treated as the light
        // theme.
        if (themeName == null) {
            themeName = ApiConstants.ThemeName.LIGHT;
        }
        // These loaded theme colors are used only in the dark branch; the light branch takes all
        // its colors from resources.
        ThemeResponse.ThemeColors colors = TTApplication.getInstance().getThemeColorsEntity().getColors();

        if (themeName == ApiConstants.ThemeName.DARK) {
            int whiteColor = ContextCompat.getColor(requireContext(), R.color.white);
            b.tvMessage1.setTextColor(whiteColor);
            b.tvMessage2.setTextColor(whiteColor);
            b.tvMessage3.setTextColor(whiteColor);

            b.btnClose.setTextColor(whiteColor);
            b.btnClose.setBackgroundTintList(Util.createColorStateList(colors.getBtnBorder()));
            b.btnClose.setStrokeColor(Util.createColorStateList(colors.getMediaTypeTextBorder()));
        } else {
            int blackColor = ContextCompat.getColor(requireContext(), R.color.black1);
            b.tvMessage1.setTextColor(blackColor);
            b.tvMessage2.setTextColor(blackColor);
            b.tvMessage3.setTextColor(blackColor);

            ColorStateList subscriptionColor = ContextCompat.getColorStateList(requireContext(), R.color.subscription_premier);
            b.btnClose.setTextColor(subscriptionColor);
            b.btnClose.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.white));
            b.btnClose.setStrokeColor(subscriptionColor);
        }
    }
}
