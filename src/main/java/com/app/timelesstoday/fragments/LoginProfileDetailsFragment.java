package com.app.timelesstoday.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.LoginController;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.FragmentLoginProfileDetailsBinding;
import com.app.timelesstoday.interfaces.ToolbarController;
import com.app.timelesstoday.models.PhoneNumber;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.reqmodels.CustomerUpdateReq;
import com.app.timelesstoday.models.respmodels.CustomerUpdateResp;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.PrefMgr;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

/**
 * Asks the user for their full name and updates the customer profile with it.
 */
@SuppressWarnings("squid:MaximumInheritanceDepth")
public class LoginProfileDetailsFragment extends BaseFragment {
    private FragmentLoginProfileDetailsBinding binding;
    private LoginController loginController;
    private ToolbarController toolbarController;
    private PhoneNumber phoneNumber;

    /**
     * When true, a successful update leads to the welcome screen; when false, it goes straight to
     * the home screen.
     */
    private boolean showWelcomeScreen;

    /**
     * We need to change the soft input mode for our screen but Logically we shouldn't handle this fragment changing a parent activities properties.
     * So before changing we keep a reference to the current setting, and set it back in {@link #onDestroyView()}
     */
    private int softInputMode;
    /**
     * Kept from initializeUi() so onDestroyView() restores the soft input mode on the same window
     * it changed.
     */
    private Window window;

    private static final String KEY_PHONE_NUMBER = "phone_number";
    private static final String KEY_SHOW_WELCOME_AFTERWARDS = "show_welcome_afterwards";

    /**
     * Apply selected theme color
     *
     * @param binding the layout object
     */
    private void applyTheme(FragmentLoginProfileDetailsBinding binding) {
        final ApiConstants.ThemeName themeName;

        // Apply selected theme
        ApiConstants.ThemeName selectedTheme = ApiConstants.ThemeName.getThemeNameForId(PrefMgr.get().getSelectedTheme());
        // An unset or unknown theme id falls back to LIGHT, so only DARK recolors the name field
        // and its title.
        if (selectedTheme == null) {
            themeName = ApiConstants.ThemeName.LIGHT; // by default light theme
        } else {
            themeName = selectedTheme;
        }

        String textColorPrimary = TTApplication.getInstance().getThemeColorsEntity().getSecondaryText();
        // This is parsed before the theme check, so a malformed color string throws
        // IllegalArgumentException even when the theme is not DARK.
        int resColor = Color.parseColor(textColorPrimary);

        if (themeName == ApiConstants.ThemeName.DARK) {
            binding.tvFullNameTitle.setTextColor(resColor);
            binding.etFullName.setTextColor(resColor);
        }
    }

    /**
     * Creates a new instance of this class, with the provided args
     *
     * @param phoneNumber          the number that is to be associated with this signup
     * @param showWelcomeScreen {@code true} if the welcome screen is to be shown afterwards
     * @return {@link LoginProfileDetailsFragment} instance
     */
    public static LoginProfileDetailsFragment newInstance(PhoneNumber phoneNumber, boolean showWelcomeScreen) {
        LoginProfileDetailsFragment fragment = new LoginProfileDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_PHONE_NUMBER, phoneNumber);
        args.putBoolean(KEY_SHOW_WELCOME_AFTERWARDS, showWelcomeScreen);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Saves the username in {@link PrefMgr}, then shows the welcome screen if {@link #showWelcomeScreen} == {@code true},
     * the home screen otherwise
     *
     * @param username the name to be associated with the user
     */
    private void onUsernameChanged(String username) {
        // The name is saved before the controller check, so it is stored even when the fragment is
        // already detached and no navigation happens.
        PrefMgr.get().saveUserName(username);
        if (loginController == null) {
            return;
        }
        if (showWelcomeScreen) {
            loginController.onShowWelcomeScreen();
        } else {
            loginController.openHomeScreen();
        }
    }

    /**
     * Checks that the username is not empty; if so, closes the keyboard and calls {@link #updateUserProfile(PhoneNumber, String)}
     *
     * @param username the name to be associated with the user
     */
    private void proceedWithProfileUpdate(String username) {
        // Both callers pass a trimmed name, so whitespace-only input arrives here as empty and
        // only the snackbar is shown.
        if (TextUtils.isEmpty(username)) {
            DialogUtil.showSnackBar(binding.getRoot(), R.string.error_enter_your_name);
        } else {
            AppUtils.hideKeyboard(getActivity());
            updateUserProfile(phoneNumber, username);
        }
    }

    /**
     * Performs the api operation, for the POST params see {@link CustomerUpdateReq}
     *
     * @param phoneNumber the phone number that has been authenticated
     * @param fullName    the name that has been entered and is to be associated with the user and phone number
     */
    private void updateUserProfile(PhoneNumber phoneNumber, String fullName) {
        // Both callbacks close this dialog first, before any navigation or snackbar.
        showProgressDialog();
        AppUtils.enqueueCall(mApis.updateUserProfile(new CustomerUpdateReq(phoneNumber, fullName, "")), new Callback<ApiResp<CustomerUpdateResp>>() {
            @Override
            public void onFailure(Call<ApiResp<CustomerUpdateResp>> call, Throwable t) {
                closeProgressDialog();
                if (LoginProfileDetailsFragment.this.binding == null) {
                    return;
                }
                DialogUtil.showSnackBar(LoginProfileDetailsFragment.this.binding.getRoot(), R.string.network_error);
            }

            @Override
            public void onResponse(Call<ApiResp<CustomerUpdateResp>> call, Response<ApiResp<CustomerUpdateResp>> response) {
                closeProgressDialog();
                // Success needs a body, a response object and isCustomerUpdated(). Every other
                // outcome, whatever the HTTP status, falls through to the server-error snackbar.
                ApiResp<CustomerUpdateResp> body = response.body();
                if (body != null) {
                    CustomerUpdateResp data = body.getResponse();
                    if (data != null && data.isCustomerUpdated()) {
                        // profile updated successfully
                        onUsernameChanged(fullName);
                        return;
                    }
                }
                if (LoginProfileDetailsFragment.this.binding == null) {
                    return;
                }
                DialogUtil.showSnackBar(LoginProfileDetailsFragment.this.binding.getRoot(), R.string.server_error);
            }
        });
    }

    @Override
    public void initializeUi(ViewDataBinding viewBinding) {
        hideBottomBarIfAvailable();

        // resize the layout while the keyboard is shown
        window = requireActivity().getWindow();
        // The mode is read before it is overridden. Reading it after the next call would make
        // onDestroyView() restore ADJUST_RESIZE instead of the activity's own mode.
        softInputMode = window.getAttributes().softInputMode;
        Lg.v(TAG, "setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)");
        //noinspection deprecation
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        binding = (FragmentLoginProfileDetailsBinding) viewBinding;

        binding.etFullName.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // This handles both the IME Done action and a hardware Enter key; keyEvent is null for
            // plain IME actions. Returning true consumes the event, so the field does not process
            // it further.
            if ((actionId == EditorInfo.IME_ACTION_DONE) || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                AppUtils.hideKeyboard(getActivity());
                String username = textView.getText().toString().trim();
                proceedWithProfileUpdate(username);
                return true;
            }
            return false;
        });
        binding.btnContinue.setOnClickListener(view -> {
            String username = binding.etFullName.getText().toString().trim();
            proceedWithProfileUpdate(username);
        });

        applyTheme(binding);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_profile_details;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoginController) {
            loginController = (LoginController) context;
        }

        if (context instanceof ToolbarController) {
            toolbarController = (ToolbarController) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments() throws IllegalStateException when no arguments were set, so the
        // fragment has to be created through newInstance().
        Bundle arguments = requireArguments();

        phoneNumber = arguments.getParcelable(KEY_PHONE_NUMBER);
        // This is false when the key is missing.
        showWelcomeScreen = arguments.getBoolean(KEY_SHOW_WELCOME_AFTERWARDS);
    }

    /**
     * The window is restored before the binding is dropped and before super, which undoes the
     * change made in initializeUi().
     */
    @Override
    public void onDestroyView() {
        // Putting the soft input mode to the value before changing it
        window.setSoftInputMode(softInputMode);
        Lg.v(TAG, "setSoftInputMode(" + softInputModeString(softInputMode) + ")");

        binding = null; // not referenced anymore, free the resources

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        loginController = null;
        toolbarController = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because the host activity may not implement ToolbarController.
        if (toolbarController != null) {
            toolbarController.updateToolbar(
                    getString(R.string.back),
                    getString(R.string.additional_details),
                    AppConstants.ToolbarType.LoginFragment
            );
        }
    }

    /**
     * Returns a visible name of the possible soft input modes we can have set for our window
     *
     * @param softInputMode the current state of the soft input mode, i.e., <code>{@link WindowManager.LayoutParams#softInputMode}</code>
     * @return name of the soft input mode
     */
    private static String softInputModeString(int softInputMode) {
        // The whole value is matched against single constants. A combined mode such as
        // SOFT_INPUT_STATE_HIDDEN | SOFT_INPUT_ADJUST_RESIZE (2 | 16 = 18), and a mode of 0, both
        // return "UNSPECIFIED".
        switch (softInputMode) {
            case WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED: return "SOFT_INPUT_STATE_UNCHANGED";
            case WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN: return "SOFT_INPUT_STATE_HIDDEN";
            case WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN: return "SOFT_INPUT_STATE_ALWAYS_HIDDEN";
            case WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE: return "SOFT_INPUT_STATE_VISIBLE";
            case WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE: return "SOFT_INPUT_STATE_ALWAYS_VISIBLE";
            case WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING: return "SOFT_INPUT_ADJUST_NOTHING";
            case WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN: return "SOFT_INPUT_ADJUST_PAN";
            case WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE: return "SOFT_INPUT_ADJUST_RESIZE";
            default:
                return "UNSPECIFIED";
        }
    }
}
