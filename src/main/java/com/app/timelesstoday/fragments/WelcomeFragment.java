/*
 * Shows a welcome screen after login, whose continue button asks a LoginController host to open
 * the home screen. While the screen is being built, the signed-in user's profile is fetched behind
 * a progress dialog. On success, the whole response is cached as JSON and the subscription fields
 * are copied into PrefMgr. The renewal date is then shown from those preferences. The binding is
 * cleared when the view is destroyed, so the asynchronous callback checks it before touching
 * views. The toolbar host is attached and detached in step with the fragment's lifecycle.
 */
package com.app.timelesstoday.fragments;

import com.google.gson.Gson;

import android.content.Context;
import android.graphics.Color;

import androidx.databinding.ViewDataBinding;
import androidx.core.content.ContextCompat;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.LoginController;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.FragmentWelcomeBinding;
import com.app.timelesstoday.db.ProfileDetailDao;
import com.app.timelesstoday.interfaces.ToolbarController;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.respmodels.ProfileDetailResp;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.PrefMgr;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

public class WelcomeFragment extends BaseFragment {
    /**
     * Set in initializeUi and nulled in onDestroyView; the network callback may run after that, so
     * it tests for null.
     */
    private FragmentWelcomeBinding binding;
    /**
     * Stays null when the host does not implement ToolbarController, in which case onStart skips
     * the toolbar update.
     */
    private ToolbarController toolbarController;

    public WelcomeFragment() {
    }

    public static WelcomeFragment newInstance() {
        return new WelcomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_welcome;

    }

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        hideBottomBarIfAvailable();
        binding = (FragmentWelcomeBinding) viewDataBinding;

        // Hosts that are not a LoginController make the button do nothing.
        binding.btnContinue.setOnClickListener(v -> {
            if (getActivity() instanceof LoginController)
                ((LoginController) getActivity()).openHomeScreen();
        });

        applyTheme(binding);
        // The profile is requested for the user id stored in PrefMgr, so that id must be saved
        // before this screen is built.
        Call<ApiResp<ProfileDetailResp>> profileCall = ApiClient.getClient().getApis().getProfileDetail(PrefMgr.get().getUserId());
        showProgressDialog();
        AppUtils.enqueueCall(profileCall, new Callback<ApiResp<ProfileDetailResp>>() {
            @Override
            public void onResponse(Call<ApiResp<ProfileDetailResp>> call, Response<ApiResp<ProfileDetailResp>> response) {
                closeProgressDialog();
                // A failed HTTP status or an isIsSuccess of false leaves the screen unchanged
                // apart from closing the progress dialog.
                if (response.isSuccessful() && response.body().isIsSuccess()) {

                    ProfileDetailResp profileDetailResp = response.body().getResponse();
                    ProfileDetailResp.CustomersBean customersBean = profileDetailResp.getCustomers().get(0);
                    // An id of "0" marks an unknown user; nothing is cached or saved in that case,
                    // and only a snackbar is shown.
                    if (customersBean.getId().equalsIgnoreCase("0")) {
                        if (binding != null) DialogUtil.showSnackBar(binding.getRoot(), R.string.user_does_not_exist);
                        return;
                    }
                    // The full response is serialized and handed to the DAO, so the cached copy
                    // matches what the server returned.
                    String json = new Gson().toJson(profileDetailResp);
                    ProfileDetailDao.getInstance(TTApplication.getInstance()).insertData(json);

                    ProfileDetailResp.CustomersBean.SubscriptionBean subscription = customersBean.getSubscription();
                    PrefMgr prefMgr = PrefMgr.get();
                    saveSubscriptionData(prefMgr, subscription);
                    // The date is read back from preferences, so the text shows exactly what
                    // saveSubscriptionData just stored. A screen already left skips only the text.
                    if (binding != null) binding.tvValidTill.setText(getString(R.string.welcome_premier_subscription_date, prefMgr.getRenewOn()));
                }
            }

            @Override
            public void onFailure(Call<ApiResp<ProfileDetailResp>> call, Throwable t) {
                // A transport failure only closes the dialog; no message is shown.
                closeProgressDialog();
            }
        });
    }

    private void saveSubscriptionData(PrefMgr prefMgr, ProfileDetailResp.CustomersBean.SubscriptionBean subscription) {
        prefMgr.setUserSubscriptionTypeId(subscription.getId());
        prefMgr.saveSubscriptionId(subscription.getId());
        prefMgr.saveRenewOn(subscription.getRenewalDate());
        prefMgr.saveSubscriptionName(subscription.getName());
        prefMgr.saveSubscriptionPrice(subscription.getPrice());
        // An empty price list saves no label, so an earlier saved label is kept. Only the first
        // two entries are checked, and the second wins: if both are selected, the second entry's
        // label is saved; if neither is, "" is saved.
        if (subscription.getPriceList().size() > 0) {
            String priceLabel = "";
            if (subscription.getPriceList().get(0).isIsSelected())
                priceLabel = subscription.getPriceList().get(0).getPriceLabel();
            if (subscription.getPriceList().size() > 1 && subscription.getPriceList().get(1).isIsSelected())
                priceLabel = subscription.getPriceList().get(1).getPriceLabel();

            prefMgr.saveSubscriptionPriceLabel(priceLabel);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ToolbarController)
            toolbarController = (ToolbarController) context;
    }


    @Override
    public void onDestroyView() {
        // Cleared before super so later callbacks see null instead of views from a destroyed
        // layout.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        toolbarController = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the toolbar is set again when the user returns to this screen.
        if (toolbarController != null)
            toolbarController.updateToolbar(getString(R.string.back), getString(R.string.welcome_message), AppConstants.ToolbarType.LoginFragment);
    }

    private void applyTheme(FragmentWelcomeBinding binding) {
        // An id with no matching theme falls back to LIGHT.
        ApiConstants.ThemeName themeNameForId = ApiConstants.ThemeName.getThemeNameForId(PrefMgr.get().getSelectedTheme());
        if (themeNameForId == null)
            themeNameForId = ApiConstants.ThemeName.LIGHT;
        // Parsed for every theme, so the stored secondary text color must be a string
        // Color.parseColor accepts.
        int white = Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getSecondaryText());

        // Only the dark theme changes the views. Any other theme keeps the colors and logo from
        // the layout.
        if (themeNameForId == ApiConstants.ThemeName.DARK) {
            int white2 = ContextCompat.getColor(requireContext(), R.color.white);
            binding.ivTTLogo.setImageResource(R.drawable.light);
            binding.tvTitle.setTextColor(white2);
            binding.tvDescription.setTextColor(white);
            binding.tvValidTill.setTextColor(white2);
        }
    }

}
