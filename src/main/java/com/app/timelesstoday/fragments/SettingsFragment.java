/*
 * Shows the settings screen and keeps its controls in step with values held in PrefMgr.
 * initializeUi wires the listeners and loads the stored font size, system-font flag, notification
 * flag and theme name into the views. onResume refreshes the language label and the host toolbar.
 * Taps in onClick open other activities, web pages built from the stored app language, or the
 * font-size dialog, while onCheckedChanged handles the notification checkbox and the system-font
 * switch. Nearly every method uses mActivity, which onAttach sets, so they rely on the fragment
 * being attached to an Activity.
 */
package com.app.timelesstoday.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.app.NavUtils;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.ChangeLanguageActivity;
import com.app.timelesstoday.activities.ColorThemeActivity;
import com.app.timelesstoday.activities.FeedbackActivity;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.LoginActivity;
import com.app.timelesstoday.activities.WebViewActivity;
import com.app.timelesstoday.analytics.AnalyticsConstants;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.databinding.ActivitySettingsBinding;
import com.app.timelesstoday.db.ThemeDao;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.general.GeneralReq;
import com.app.timelesstoday.models.respmodels.ThemeResponse;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Truss;
import com.app.timelesstoday.utils.Util;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

public class SettingsFragment extends BaseFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Host activity captured in onAttach. It stays null when the attaching context is not an
     * Activity.
     */
    private Activity mActivity;
    private ActivitySettingsBinding mBinding;

    /**
     * Index of the checked entry in the font-size dialog: 0 small, 1 normal, 2 large. It starts at
     * 1 and initializeUi recomputes it from the stored scale.
     */
    private int fontType = 1;

    /**
     * Single-choice dialog over the fonts array with fontType preselected. Picking entry 0, 1 or 2
     * stores a scale of 0.75, 1 or 1.5 through PrefMgr and updates the label. Any index outside
     * that range changes neither the label nor the scale, but it still becomes fontType before the
     * dialog closes.
     */
    private void fontSizeAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(mActivity.getString(R.string.font_size));
        builder.setSingleChoiceItems(getResources().getStringArray(R.array.fonts), fontType, (dialog, which) -> {
            switch (which) {
                case 0: {
                    mBinding.tvFont.setText(mActivity.getString(R.string.small));
                    PrefMgr.get().setFontSize(0.75f);
                    break;
                }

                case 1: {
                    mBinding.tvFont.setText(mActivity.getString(R.string.normal));
                    PrefMgr.get().setFontSize(1f);
                    break;
                }
                case 2: {
                    mBinding.tvFont.setText(mActivity.getString(R.string.large));
                    PrefMgr.get().setFontSize(1.5f);
                    break;
                }
            }
            // Kept so that reopening the dialog preselects the last choice. For example, picking
            // Large stores 1.5, and the next initializeUi maps 1.5 back to index 2.
            fontType = which;
            dialog.dismiss();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    /**
     * Builds a message with the analytics installation id in bold between two description strings.
     * The positive button copies that id as plain text, labelled with the dialog title, to the
     * system clipboard and toasts a confirmation. The cancel action is null.
     */
    private void openFirebaseIdDialog(Context context) {
        String firebaseIid = AnalyticsConstants.Value.FIREBASE_INSTANCE_ID;

        CharSequence text = new Truss().append(getString(R.string.settings_installation_id_description_1))
                .pushSpan(AppUtils.getOpenSansBoldSpan(context)).append(firebaseIid).popSpan().append('\n')
                .append(getString(R.string.settings_installation_id_description_2)).build();

        DialogUtil.showOkCancelDialog1(context,
                getString(R.string.settings_installation_id_title),
                text,
                getString(R.string.btn_copy_to_clipboard),
                getString(R.string.cancel),
                view -> {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(getString(R.string.settings_installation_id_title), firebaseIid);
                    clipboard.setPrimaryClip(clip);

                    toast(R.string.info_copied_to_clipboard);
                },
                null);
    }

    // Language ids as stored in the preferences
    private void setLanguage() {
        // Ids 1 to 5 map to the English, Hindi, Spanish, French and Italian labels, and any other
        // id clears the label. Because onResume calls this, a language picked in
        // ChangeLanguageActivity shows once this fragment resumes.
        switch (PrefMgr.get().getSelectedLanguageId()) {

            case 1: {
                mBinding.txtvwLanguageName.setText(R.string.english);
                break;
            }
            case 2: {
                mBinding.txtvwLanguageName.setText(R.string.hindi);
                break;
            }
            case 3: {
                mBinding.txtvwLanguageName.setText(R.string.spanish);
                break;
            }
            case 4: {
                mBinding.txtvwLanguageName.setText(R.string.french);
                break;
            }
            case 5: {
                mBinding.txtvwLanguageName.setText(R.string.italian);
                break;
            }
            default: {
                mBinding.txtvwLanguageName.setText(null);
                break;
            }
        }
    }

    /**
     * Sends the chosen notification setting to the server for the stored user id. Without a
     * network it only shows a snackbar and returns, sending nothing. Failures are only logged, and
     * nothing is saved to PrefMgr in that case.
     */
    private void setNotification(int nType) {
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mBinding.cbNotification, mActivity.getString(R.string.network_error));
            return;
        }

        GeneralReq req = new GeneralReq();
        req.setUserId(PrefMgr.get().getUserId());
        req.setSettingType(nType);
        AppUtils.enqueueCall(mApis.setNotification(req), new Callback<ApiResp<Boolean>>() {
            @Override
            public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                Lg.e("SetNotification", t.toString());
            }

            @Override
            public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                // The stored flag changes only when the server reports success: nType 1 saves true
                // and any other value saves false, after the server message is shown in a
                // snackbar.
                if (response.body().isIsSuccess()) {
                    DialogUtil.showSnackBar(mBinding.cbNotification, "" + response.body().getMessage());
                    if (nType == 1)
                        PrefMgr.get().saveNotificationData(true);
                    else
                        PrefMgr.get().saveNotificationData(false);
                }
            }
        });
    }


    /**
     * Loads all themes from ThemeDao and shows the name of the first one whose id equals the
     * stored theme id. If none matches, the label keeps whatever text it had.
     */
    private void setSelectedTheme() {

        ArrayList<ThemeResponse> themeResponse = new ArrayList<>();
        themeResponse = ThemeDao.getInstance(mActivity).getAllTheme();
        for (int i = 0; i < themeResponse.size(); i++) {
            if (PrefMgr.get().getSelectedTheme() == themeResponse.get(i).getThemeId()) {
                mBinding.txtvwThemeName.setText(themeResponse.get(i).getThemeName());
                break;
            }
        }
    }

    /**
     * Persists the system-font flag through PrefMgr. The switch listener calls this on every
     * change.
     */
    private void systemFont(boolean systemFont) {

        PrefMgr.get().setSystemFont(systemFont);
    }

    /**
     * The system-font switch is set checked before its listener is attached, so restoring the
     * stored value here never reaches systemFont. The notification checkbox gets its listener
     * first, but onCheckedChanged ignores changes that are not pressed, so restoring it later
     * sends nothing.
     */
    @Override
    public void initializeUi(ViewDataBinding binding) {
        mBinding = (ActivitySettingsBinding) binding;

        mBinding.tvFeedback.setOnClickListener(this);
        mBinding.llLanguages.setOnClickListener(this);
        mBinding.llColorTheme.setOnClickListener(this);
        mBinding.cbNotification.setOnCheckedChangeListener(this);
        mBinding.swSystemFont.setChecked(PrefMgr.get().isSystemFont());
        mBinding.swSystemFont.setOnCheckedChangeListener(this);
        mBinding.tvSupport.setOnClickListener(this);
        mBinding.tvTermsAndCondition.setOnClickListener(this);
        mBinding.tvPrivacyPolicy.setOnClickListener(this);
        mBinding.lnrFontSize.setOnClickListener(this);

        // Long-pressing the version row opens the installation id dialog. Returning true consumes
        // the long click.
        mBinding.llVersionContainer.setOnLongClickListener(view -> {
            openFirebaseIdDialog(view.getContext());
            return true;
        });

        // Starts empty so that the label shows nothing when the package lookup throws.
        String versionName = "";
        try {
            PackageInfo pInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        mBinding.tvVersionName.setText(versionName);


        // Maps the stored scale back to a dialog index with exact float equality. 0.75 gives 0
        // (Small) and 1.5 gives 2 (Large). Any other value, including 1, shows Normal with index
        // 1.
        if (PrefMgr.get().getFontSize() == 0.75f) {
            fontType = 0;
            mBinding.tvFont.setText(mActivity.getString(R.string.small));
        } else if (PrefMgr.get().getFontSize() == 1.5f) {
            fontType = 2;
            mBinding.tvFont.setText(mActivity.getString(R.string.large));
        } else {
            fontType = 1;
            mBinding.tvFont.setText(mActivity.getString(R.string.normal));
        }

        // The notification state is only restored for logged-in users. Otherwise the checkbox
        // keeps its layout default.
        if (PrefMgr.get().isLoggedIn()) {
            mBinding.cbNotification.setChecked(PrefMgr.get().getNotificationData());
        }
        setSelectedTheme();
    }


    /**
     * Only an Activity context is kept. Dialogs, intents and string lookups below all go through
     * mActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (compoundButton.getId()) {

            case R.id.cb_notification: {

                // Only a change made while the box is pressed acts, so setting the box from code,
                // as initializeUi does, neither calls the server nor touches the messaging topics.
                if (compoundButton.isPressed()) {

                    FirebaseMessaging fCloudMsg = FirebaseMessaging.getInstance();

                    if (checked) {
                        // Turning on proceeds only when the stored flag is off, and it does not
                        // require login. The server request and both topic subscriptions start
                        // together.
                        if (!PrefMgr.get().getNotificationData()) {
                            setNotification(ApiConstants.NotificationTypes.On.getValue());
                            fCloudMsg.subscribeToTopic("ProductCreatedNotifications");
                            fCloudMsg.subscribeToTopic("GeneralNotifications");
                        }
                    } else {
                        // Turning off needs a logged-in user. For a guest, the box is forced back
                        // to checked and a login prompt appears; its OK opens LoginActivity when
                        // online and otherwise shows a network snackbar.
                        if (PrefMgr.get().isLoggedIn()) {
                            setNotification(ApiConstants.NotificationTypes.Off.getValue());
                            fCloudMsg.unsubscribeFromTopic("ProductCreatedNotifications");
                            fCloudMsg.unsubscribeFromTopic("GeneralNotifications");

                        } else {
                            mBinding.cbNotification.setChecked(true);
                            DialogUtil.showOkCancelDialog1(mActivity, mActivity.getString(R.string.login_required),
                                    mActivity.getString(R.string.to_preform_this_action), mActivity.getString(R.string.ok),
                                    mActivity.getString(R.string.cancel), view -> {
                                        if (Util.isNetworkAvailable(getActivity())) {
                                            startActivity(LoginActivity.getStartIntent(mActivity));
                                        } else
                                            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
                                    });
                        }
                    }
                }
                break;
            }
            // The switch value is saved on every change, whether pressed or not.
            case R.id.sw_system_font: {
                systemFont(checked);
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Read once per click. Only the support, privacy and terms cases use it, to choose the
        // language-specific URL.
        String CurrentLanguage = PrefMgr.get().getSelectedAppLanguage();

        switch (view.getId()) {
            // Changing language needs a network. Without one, the snackbar shows and return skips
            // the remaining cases.
            case R.id.ll_languages: {

                if (!Util.isNetworkAvailable(getActivity())) {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), getString(R.string.network_error));
                    return;
                }
                // The language and theme screens both start with request code 200.
                startActivityForResult(new Intent(mActivity, ChangeLanguageActivity.class), 200);
                break;
            }
            case R.id.ll_color_theme: {

                startActivityForResult(new Intent(mActivity, ColorThemeActivity.class), 200);
                break;
            }

            // Feedback needs a logged-in user. Guests get the same login prompt as the
            // notification checkbox, which opens LoginActivity only when online.
            case R.id.tv_feedback: {

                if (PrefMgr.get().isLoggedIn()) {
                    startActivity(new Intent(mActivity, FeedbackActivity.class));
                } else {
                    DialogUtil.showOkCancelDialog1(mActivity, mActivity.getString(R.string.login_required),
                            mActivity.getString(R.string.to_preform_this_action), mActivity.getString(R.string.ok),
                            mActivity.getString(R.string.cancel), v -> {
                                if (Util.isNetworkAvailable(getActivity())) {
                                    startActivity(LoginActivity.getStartIntent(mActivity));
                                } else
                                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
                            });
                }
                break;
            }

            // Navigates up to the parent activity declared for the host.
            case R.id.textView: {

                Intent upIntent = NavUtils.getParentActivityIntent(mActivity);
                NavUtils.navigateUpTo(mActivity, upIntent);
                break;
            }

            // Support, privacy policy and terms each check the network first, then open
            // WebViewActivity with a title and an ApiConstants URL for the current language.
            case R.id.tv_support: {
                if (!Util.isNetworkAvailable(getActivity())) {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), getString(R.string.network_error));
                    return;
                }

                startActivity(WebViewActivity.getStartIntent(
                        mActivity,
                        getString(R.string.support),
                        ApiConstants.getSupportUrl(CurrentLanguage)));
                break;
            }

            case R.id.tv_privacy_policy: {
                if (!Util.isNetworkAvailable(getActivity())) {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), getString(R.string.network_error));
                    return;
                }

                startActivity(WebViewActivity.getStartIntent(
                        mActivity,
                        getString(R.string.privacy_policy),
                        ApiConstants.getPrivacyPolicyUrl(CurrentLanguage)));
                break;
            }

            case R.id.tv_terms_and_condition: {
                if (!Util.isNetworkAvailable(getActivity())) {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), getString(R.string.network_error));
                    return;
                }

                startActivity(WebViewActivity.getStartIntent(
                        mActivity,
                        getString(R.string.terms_and_condition),
                        ApiConstants.getTermsAndConditionUrl(CurrentLanguage)));
                break;
            }

            case R.id.lnr_font_size: {
                fontSizeAlertDialog();
                break;
            }
        }
    }

    /**
     * The cast requires the host to be a HomeActivity. The language label is refreshed on each
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        setLanguage();
        ((HomeActivity) mActivity).updateToolbar(getString(R.string.menu),
                mActivity.getString(R.string.lbl_setting), AppConstants.ToolbarType.List.getValue());
    }

    /**
     * initializeUi casts its binding to ActivitySettingsBinding, so this layout must produce that
     * binding type.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }
}
