/*
 * Shows the store screen. Two buttons swap this fragment for the subscriptions or gifting screens,
 * and a footer holds a tappable support link. initializeUi hides the bottom bar, colours the title
 * and footer for the stored theme, and builds the footer text. When the host implements
 * ToolbarController, it is held from onAttach to onDetach and given a back-style toolbar in
 * onStart.
 */
package com.app.timelesstoday.fragments;

import android.app.Activity;
import android.content.Context;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.WebViewActivity;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.databinding.FragmentStoreBinding;
import com.app.timelesstoday.interfaces.ToolbarController;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Truss;
import com.app.timelesstoday.utils.Util;

import androidx.core.content.ContextCompat;

public class StoreFragment extends BaseFragment {
    public static final String TAG = StoreFragment.class.getSimpleName();

    /**
     * Set only when the host implements ToolbarController, and cleared in onDetach so the fragment
     * no longer references the host.
     */
    private ToolbarController toolbarController;

    public static StoreFragment newInstance() {
        return new StoreFragment();
    }

    /**
     * Replaces the container that holds this fragment, found by its own id, and adds the
     * transaction to the back stack so Back returns to the store.
     */
    private void openSubscriptions() {
        getParentFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(getId(), SubscriptionsFragment.newInstance())
                .commit();
    }

    /**
     * Same container swap as openSubscriptions, showing the gifting info screen instead.
     */
    private void openGiftingInfo() {
        getParentFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(getId(), GiftingInfoFragment.newInstance())
                .commit();
    }

    /**
     * Needs a network; without one it shows a snackbar and opens nothing. Otherwise it opens the
     * support page for the stored app language.
     */
    private void openSupportScreen() {
        Activity activity = requireActivity();

        if (!Util.isNetworkAvailable(activity)) {
            DialogUtil.showSnackBar(activity.findViewById(android.R.id.content), getString(R.string.network_error));

            return;
        }

        String currentLanguage = PrefMgr.get().getSelectedAppLanguage();
        startActivity(WebViewActivity.getStartIntent(
                activity,
                getString(R.string.support),
                ApiConstants.getSupportUrl(currentLanguage)
        ));
    }

    /**
     * Unknown theme ids fall back to LIGHT. Only DARK gets white text, and every other theme gets
     * the light-theme text colour, for both the title and the footer.
     */
    private void applyTheme(FragmentStoreBinding binding) {
        ApiConstants.ThemeName themeName = ApiConstants.ThemeName.getThemeNameForId(PrefMgr.get().getSelectedTheme());
        if (themeName == null) {
            themeName = ApiConstants.ThemeName.LIGHT;
        }

        Context context = requireContext();
        int textColor = themeName == ApiConstants.ThemeName.DARK
                ? ContextCompat.getColor(context, R.color.white)
                : ContextCompat.getColor(context, R.color.text_color_light);
        binding.tvStoreTitle.setTextColor(textColor);
        binding.tvQuestions.setTextColor(textColor);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        hideBottomBarIfAvailable();
        FragmentStoreBinding storeBinding = (FragmentStoreBinding) binding;
        applyTheme(storeBinding);

        CharSequence questionsText = new Truss()
                .pushSpan(AppUtils.getOpenSansSemiBoldSpan(requireContext()))
                .append(getString(R.string.store_footer_line_1))
                .popSpan()
                .append(getString(R.string.store_footer_line_2))
                .pushSpan(new ClickableSpan() {

                    @Override
                    public void onClick(@NonNull View view) {
                        openSupportScreen();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Keeps the link colour but drops the default underline.
                        ds.setUnderlineText(false);
                    }

                })
                .append(getString(R.string.store_footer_line_3_link))
                .popSpan()
                .append(getString(R.string.store_footer_line_4))
                .build();

        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        storeBinding.tvQuestions.setMovementMethod(LinkMovementMethod.getInstance());
        storeBinding.tvQuestions.setText(questionsText);
        // Sets the colour the link span draws with.
        storeBinding.tvQuestions.setLinkTextColor(getResources().getColor(R.color.light_blue));

        storeBinding.btnOpenSubscriptions.setOnClickListener(view -> {
            openSubscriptions();
        });
        storeBinding.btnOpenGifting.setOnClickListener(view -> {
            openGiftingInfo();
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ToolbarController) {
            this.toolbarController = (ToolbarController) context;
        }
    }

    @Override
    public void onDetach() {
        this.toolbarController = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.toolbarController != null) {
            toolbarController.updateToolbar(
                    getString(R.string.back),
                    getString(R.string.store_title),
                    AppConstants.ToolbarType.LoginFragment
            );
        }
    }

}
