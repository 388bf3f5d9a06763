/*
 * Shows the login choices and turns the result of a social login request into the next screen. The
 * email and phone buttons are passed to the host activity through LoginMethodController, and the
 * sign-up button opens SignupActivity. socialLoginApi starts TokenIntService, and the reply comes
 * back as a TokenEvent on EventBus to onEvent. onEvent branches on the account status to show a
 * message, open an activation or home screen, or ask for privacy agreement and resend the same
 * request. The fragment registers on EventBus in onStart and unregisters before handing off to
 * email login or sign-up, and in onDestroy.
 */
package com.app.timelesstoday.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.ActivateAccountActivity;
import com.app.timelesstoday.activities.ActivateYourAccountActivity;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.LoginMethodController;
import com.app.timelesstoday.activities.SignupActivity;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.FragmentLoginMethodBinding;
import com.app.timelesstoday.interfaces.ToolbarController;
import com.app.timelesstoday.models.events.TokenEvent;
import com.app.timelesstoday.services.GetInitialDataJobIntentService;
import com.app.timelesstoday.services.apiservices.TokenIntService;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.LanguageManager;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.google.firebase.messaging.FirebaseMessaging;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginMethodFragment extends BaseFragment {

    private FragmentLoginMethodBinding binding;
    private static final int RC_SIGN_IN = 2000;

    private ToolbarController toolbarController;
    /**
     * These keep the arguments of the last socialLoginApi call, so the privacy dialog in onEvent
     * can send the same request again and case 6 can pass the email on.
     */
    private String socialId,emailId,displayName;
    private ApiConstants.LoginTypes loginType;
    private int type;

    /**
     * Sent to TokenIntService with each request. It starts true, so status 4 opens the privacy
     * dialog. Agreeing sets it to false and resends, and choosing not to agree sets it back to
     * true.
     */
    private boolean checkUserExist = true;



    /**
     * Set in onAttach only when the host implements LoginMethodController, and cleared in
     * onDetach, so the email and phone clicks do nothing while it is null.
     */
    private LoginMethodController methodSelectListener;

    public static LoginMethodFragment newInstance() {
        return new LoginMethodFragment();
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        hideBottomBarIfAvailable();
        this.binding = (FragmentLoginMethodBinding) binding;

        this.binding.btnEmail.setOnClickListener(v -> {
            if (methodSelectListener != null) {
                EventBus eventBus = EventBus.getDefault();
                // Unregistering first means this fragment's onEvent does not also react to
                // TokenEvents posted while the email flow is in front. onStart registers it again
                // when the fragment returns.
                if (eventBus.isRegistered(this)) {
                    eventBus.unregister(this);
                }
                methodSelectListener.onLoginWithEmailSelected();
            }
        });

        this.binding.btnPhoneNumber.setOnClickListener(v -> {
            if (methodSelectListener != null) {
                methodSelectListener.onLoginWithPhoneSelected();
            }
        });

        this.binding.llSignUp.setOnClickListener(v -> {
            // Sign-up answers its own TokenEvents; this fragment registers again in onStart.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            Context context = requireActivity();
            context.startActivity(SignupActivity.getStartIntent(context, false));
        });
        applyTheme(this.binding);
    }

    private void applyTheme(FragmentLoginMethodBinding binding) {
        ApiConstants.ThemeName theme = ApiConstants.ThemeName.getThemeNameForId(PrefMgr.get().getSelectedTheme());
        // An unknown theme id falls back to LIGHT, so only DARK gets white text and the light
        // logo.
        if (theme == null) {
            theme = ApiConstants.ThemeName.LIGHT;
        }
        if (theme == ApiConstants.ThemeName.DARK) {
            int whiteColor = ContextCompat.getColor(requireContext(), R.color.white);
            binding.tvLoginOrSignup.setTextColor(whiteColor);
            binding.tvAccountDisclaimer.setTextColor(whiteColor);
            binding.ivLogo.setImageResource(R.drawable.light);
        } else {
            int blackColor = ContextCompat.getColor(requireContext(), R.color.black1);
            binding.tvLoginOrSignup.setTextColor(blackColor);
            binding.tvAccountDisclaimer.setTextColor(blackColor);
            binding.ivLogo.setImageResource(R.drawable.dark);
        }
    }

    private void openLoginAccountInfoScreen() {
        LoginAccountInfoFragment fragment = LoginAccountInfoFragment.newInstance();
        // Passes this fragment's own id, so the new fragment goes through
        // BaseFragment.pushFragment with that container and the flag true.
        pushFragment(getId(), fragment, true);
    }

    /**
     * for on social login api calling
     * */
    private void socialLoginApi(String socialId,String emailId,ApiConstants.LoginTypes loginType,int type,String displayName) {
        // The arguments are stored before the network check, so a later resend from the privacy
        // dialog uses these exact values.
        this.socialId=socialId;
        this.emailId=emailId;
        this.loginType=loginType;
        this.type=type;
        this.displayName=displayName;
        Activity activity = requireActivity();
        // When there is no network, no progress dialog opens and nothing is sent, so onEvent is
        // never reached.
        if(Util.isNetworkAvailable(activity)){
            showProgressDialog();
            Intent intent = new Intent(activity, TokenIntService.class);
            // These extra keys must match what TokenIntService reads. The reply arrives later and
            // asynchronously as a TokenEvent.
            intent.putExtra("checkUserExist",  checkUserExist);
            intent.putExtra("email", emailId);
            intent.putExtra("name", displayName);
            intent.putExtra("isLogin", true);
            intent.putExtra("isSocial",true);
            intent.putExtra("SocialIdType", type);
            intent.putExtra("soicalId", socialId);
            activity.startService(intent);

        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_method;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each host interface is checked separately, so a host can supply either controller, both
        // or neither.
        if (context instanceof LoginMethodController) {
            methodSelectListener = (LoginMethodController) context;
        }
        if (context instanceof ToolbarController) {
            toolbarController = (ToolbarController) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        // Dropping the host references lets the click handlers and onStart skip them once the
        // fragment is detached.
        methodSelectListener = null;
        toolbarController = null;
        super.onDetach();
    }

    /**
     * Handle the response from social login api
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TokenEvent eventObj) {
        // This runs on the main thread. It closes the progress dialog opened by socialLoginApi
        // before handling either outcome. requireActivity throws if the fragment is no longer
        // attached.
        Activity context = requireActivity();
        closeProgressDialog();
        if (eventObj.isSuccess()) {
            // Every successful reply applies the app language and queues the initial data load
            // before the status switch, even for statuses that only show a message.
            LanguageManager.changeAppLanguage(context.getResources());
            GetInitialDataJobIntentService.enqueueWork(context);
            // A status not listed in any case falls through with no further action.
            switch (eventObj.getAccountStatus()) {
                case 0:
                case 2:
                case 5:
                case 7:
                    DialogUtil.showSnackBar(binding.getRoot(),eventObj.getMsg());
                    break;
                case 1:
                    startActivity(new Intent(context, ActivateYourAccountActivity.class).putExtra("fromTutorial", false));
                    break;
                case 3:
                    // The server's theme id is saved and the theme colours are rebuilt before
                    // HomeActivity starts, so home opens with that theme.
                    PrefMgr.get().setThemeChanged(true);
                    PrefMgr.get().setSelectedTheme(eventObj.getThemeId());
                    TTApplication.setThemeColorsEntity(context);
                    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                    messaging.subscribeToTopic("ProductCreatedNotifications");
                    messaging.subscribeToTopic("GeneralNotifications");
                    Intent startIntent = HomeActivity.getStartIntent(context);
                    // Clearing the task removes the login screens, so Back from home does not
                    // return here.
                    startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(startIntent);
                    break;
                case 4:
                    // Trace: the first request is sent with checkUserExist true and returns status
                    // 4, so the dialog opens. With the box ticked, Agree sets the flag to false
                    // and resends the same values. If status 4 comes back again, only the message
                    // is shown.
                    if (checkUserExist) {

                        Dialog dialog = new Dialog(context);
                        // The window background and no-title feature are set before
                        // setContentView. The dialog cannot be cancelled, so it closes only
                        // through Not agree or a successful Agree.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_check_social_privacy_);

                        TextView tvNotAgree = (dialog.findViewById(R.id.tv_not_agree));
                        tvNotAgree.setOnClickListener(view -> {
                            checkUserExist = true;
                            dialog.dismiss();
                        });
                        TextView tvHaveReadPrivacy = (dialog.findViewById(R.id.tv_have_read_and_agree));
                        Util.makeClickablePrivacyPolicy(tvHaveReadPrivacy, context);
                        CheckBox cbReadPrivacy = (CheckBox) dialog.findViewById(R.id.have_read_and_agree_cb);
                        TextView tvAgree = (dialog.findViewById(R.id.tv_agree));
                        tvAgree.setOnClickListener(view -> {
                            // If the box is not ticked, the dialog stays open and a snackbar asks
                            // for the privacy policy.
                            if (cbReadPrivacy.isChecked()) {
                                checkUserExist = false;
                                socialLoginApi(socialId,emailId,loginType,type,displayName);
                                dialog.dismiss();

                            } else {
                                DialogUtil.showSnackBar(binding.getRoot(), getString(R.string.select_privacy_policy));
                            }
                        });
                        TextView tvPrivacyPolicy = (dialog.findViewById(R.id.tv_check_privacy_policy));
                        dialog.show();
                    }
                    else  {
                        DialogUtil.showSnackBar(binding.getRoot(), eventObj.getMsg());
                    }

                    break;
                case 6:
                    DialogUtil.showSnackBar(binding.getRoot(), eventObj.getMsg());
                    Util.hideKeyboard(context);
                    Intent intent = new Intent(context, ActivateAccountActivity.class);
                    intent.putExtra("fromTutorial", false);
                    intent.putExtra("LoginFragment", true);
                    // The email comes from the last socialLoginApi call, not from the event.
                    intent.putExtra("email_address", emailId);
                    startActivity(intent);
                    break;
            }
        } else {
            DialogUtil.showSnackBar(binding.getRoot(), eventObj.getMsg());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The click handlers may have unregistered this fragment. Checking first avoids EventBus
        // throwing when an already registered subscriber is registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (toolbarController != null) {
            toolbarController.updateToolbar(getString(R.string.back),
                    getString(R.string.log_in_create_account_title), AppConstants.ToolbarType.LoginFragment);
        }
    }
}
