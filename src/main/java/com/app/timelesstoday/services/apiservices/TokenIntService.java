/*
 * Runs account authentication in the background. Each intent from the static factory methods is
 * handled on the IntentService worker thread. The handler first fetches a temporary token and
 * saves it in PrefMgr. It then makes one blocking Retrofit call for email sign-up, email login or
 * a social path, chosen by the isSocial and isLogin extras. On success the name and email are
 * saved, and account status 3 also clears local history and stores token, user id, language and
 * subscription. Every outcome goes out as a TokenEvent on the default EventBus, and failures reset
 * the saved token to empty.
 */
package com.app.timelesstoday.services.apiservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.db.DetailDao;
import com.app.timelesstoday.db.EventProductDetailDao;
import com.app.timelesstoday.db.GiftsDao;
import com.app.timelesstoday.db.LatestDao;
import com.app.timelesstoday.models.events.GenerateTempTokenRes;
import com.app.timelesstoday.models.events.TokenEvent;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.reqmodels.LoginReq;
import com.app.timelesstoday.models.reqmodels.SignUpReq;
import com.app.timelesstoday.models.reqmodels.SocialSignUpReq;
import com.app.timelesstoday.models.reqmodels.TokenReq;
import com.app.timelesstoday.models.respmodels.GiftResp;
import com.app.timelesstoday.models.respmodels.LoginResp;
import com.app.timelesstoday.models.respmodels.SignUpResp;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class TokenIntService extends IntentService {
    /**
     * Extra keys shared by the factory methods and onHandleIntent. A key that a factory does not
     * put is read back as null, false or 0, so those defaults decide which branch runs.
     */
    public static final String ARG_EMAIL = "email";
    public static final String ARG_FIRST_NAME = "firstName";
    public static final String ARG_LAST_NAME = "lastName";
    public static final String ARG_NAME = "name";
    public static final String ARG_PASSWORD = "pswd";
    public static final String ARG_IS_SOCIAL = "isSocial";
    public static final String ARG_IS_LOGIN = "isLogin";
    public static final String ARG_SOCIAL_ID = "soicalId";
    public static final String ARG_SOCIAL_ID_TYPE = "SocialIdType";
    public static final String ARG_CHECK_USER_EXIST = "checkUserExist";
    public static final String ARG_GIFT_TOKEN = "giftToken";

    /**
     * No-argument constructor the platform uses to create the service; the string names the
     * IntentService worker thread.
     */
    public TokenIntService() {
        super("TokenIntService");
    }

    /**
     * Lets a caller give the worker thread another name; intent handling does not change.
     */
    public TokenIntService(String name) {
        super(name);
    }

    /**
     * Email login: isSocial false and isLogin true route onHandleIntent to the getLogin call. No
     * name extras are put, so they read as null.
     */
    public static Intent getLoginStartIntent(Context context, String email, String pswd) {
        Intent intent = new Intent(context, TokenIntService.class);
        intent.putExtra(ARG_EMAIL, email);
        intent.putExtra(ARG_PASSWORD, pswd);
        intent.putExtra(ARG_IS_SOCIAL, false);
        intent.putExtra(ARG_IS_LOGIN, true);
        return intent;
    }

    /**
     * Email sign-up: both flags false select the sign-up branch. Both name parts are put, so the
     * two-part getSignUpReq runs unless a value passed in is null. The gift token is attached
     * later only when it is non-empty.
     */
    public static Intent getSignUpStartIntent(Context context, String fName, String lName, String email, String pswd, String giftToken) {
        Intent intent = new Intent(context, TokenIntService.class);
        intent.putExtra(ARG_FIRST_NAME, fName);
        intent.putExtra(ARG_LAST_NAME, lName);
        intent.putExtra(ARG_EMAIL, email);
        intent.putExtra(ARG_PASSWORD, pswd);
        intent.putExtra(ARG_IS_SOCIAL, false);
        intent.putExtra(ARG_IS_LOGIN, false);
        intent.putExtra(ARG_IS_LOGIN, false);
        intent.putExtra(ARG_GIFT_TOKEN, giftToken);
        return intent;
    }

    /**
     * Social login: isSocial and isLogin are both true. No password extra is put, so
     * onHandleIntent reads the password as an empty string. The social id and its type are passed
     * on to getSocialSignUpReq.
     */
    public static Intent getSocialLoginStartIntent(Context context, String name, String email, boolean checkUserExist, int socialIdType, String socialId) {
        Intent intent = new Intent(context, TokenIntService.class);
        intent.putExtra(ARG_NAME, name);
        intent.putExtra(ARG_EMAIL, email);
        intent.putExtra(ARG_IS_SOCIAL, true);
        intent.putExtra(ARG_IS_LOGIN, true);
        intent.putExtra(ARG_CHECK_USER_EXIST, checkUserExist);
        intent.putExtra(ARG_SOCIAL_ID_TYPE, socialIdType);
        intent.putExtra(ARG_SOCIAL_ID, socialId);
        return intent;
    }

    /**
     * Social sign-up: ARG_IS_LOGIN is not put, so it reads as false and the social sign-up branch
     * runs. Apart from that flag, the extras match getSocialLoginStartIntent.
     */
    public static Intent getSocialSignUpStartIntent(Context context, String name, String email, boolean checkUserExist, int socialIdType, String socialId) {
        Intent intent = new Intent(context, TokenIntService.class);
        intent.putExtra(ARG_NAME, name);
        intent.putExtra(ARG_EMAIL, email);
        intent.putExtra(ARG_CHECK_USER_EXIST, checkUserExist);
        intent.putExtra(ARG_SOCIAL_ID_TYPE, socialIdType);
        intent.putExtra(ARG_SOCIAL_ID, socialId);
        intent.putExtra(ARG_IS_SOCIAL, true);
        return intent;
    }

    /**
     * Carries no extras. onHandleIntent then reads isSocial and isLogin as false and takes the
     * email sign-up path, with null name and email values and an empty password.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, TokenIntService.class);
    }

    /**
     * Body for the temporary-token call. The device token is the Firebase instance token, or
     * Util.getDeviceInfo() when that token is null or empty. The same value fills both the device
     * token field and the FCM iOS token field.
     */
    private TokenReq getReq() {
        TokenReq tokenReq = new TokenReq();
        tokenReq.setDeviceType(ApiConstants.DeviceType.Android.getValue());
        String deviceToken;
        if (TextUtils.isEmpty(FirebaseInstanceId.getInstance().getToken()))
            deviceToken = Util.getDeviceInfo();
        else
            deviceToken = FirebaseInstanceId.getInstance().getToken();
        tokenReq.setDeviceToken(deviceToken);
        tokenReq.setFcmIosToken(deviceToken);
        return tokenReq;
    }

    /**
     * Single-name sign-up body: the name fills both username and first name, and the last name is
     * empty. The password goes into both password fields. Used when either first or last name is
     * null.
     */
    private SignUpReq getSignUpReq(String name, String email, String pswd) {
        SignUpReq req = new SignUpReq();
        req.setUsername(name);
        req.setFirst_name(name);
        req.setLast_name("");
        req.setEmail(email);
        req.setUserpassword(pswd);
        req.setPassword(pswd);
        String deviceToken;
        if (TextUtils.isEmpty(FirebaseInstanceId.getInstance().getToken()))
            deviceToken = Util.getDeviceInfo();
        else
            deviceToken = FirebaseInstanceId.getInstance().getToken();
        req.setDevicetype(ApiConstants.DeviceType.Android.getValue());
        req.setDevicetoken(deviceToken);
        req.setAppVersion("1.9.12");
        req.setFcmIosToken(deviceToken);
        return req;
    }

    /**
     * Two-part sign-up body. The username is first and last name joined by one space, so "Ann" and
     * "Lee" give "Ann Lee". Device fields follow the same Firebase-or-device-info rule as getReq.
     */
    private SignUpReq getSignUpReq(String firstName, String lastName, String email, String pswd) {
        SignUpReq req = new SignUpReq();
        req.setUsername(firstName + " " + lastName);
        req.setFirst_name(firstName);
        req.setLast_name(lastName);
        req.setEmail(email);
        req.setUserpassword(pswd);
        req.setPassword(pswd);
        String deviceToken;
        if (TextUtils.isEmpty(FirebaseInstanceId.getInstance().getToken()))
            deviceToken = Util.getDeviceInfo();
        else
            deviceToken = FirebaseInstanceId.getInstance().getToken();
        req.setDevicetype(ApiConstants.DeviceType.Android.getValue());
        req.setDevicetoken(deviceToken);
        req.setAppVersion("1.9.12");
        req.setFcmIosToken(deviceToken);
        return req;
    }

    /**
     * Login body. The email is sent as both email and user name, and the push environment is the
     * Android device type value turned into a string.
     */
    public LoginReq getLoginReq(String email, String pswd) {
        LoginReq req = new LoginReq();
        req.setEmail(email);
        String deviceToken;
        if (TextUtils.isEmpty(FirebaseInstanceId.getInstance().getToken()))
            deviceToken = Util.getDeviceInfo();
        else
            deviceToken = FirebaseInstanceId.getInstance().getToken();
        req.setDeviceType(ApiConstants.DeviceType.Android.getValue());
        req.setDeviceToken(deviceToken);
        req.setAppVersion("1.9.12");
        req.setFcmIosToken(deviceToken);
        req.setPushEnvironment("" + ApiConstants.DeviceType.Android.getValue());
        req.setUserName(email);
        // Logged before setPassword runs, so the logged text is built while this method has not
        // yet set the password.
        Lg.d("loginReq", "" + req);
        req.setPassword(pswd);
        return req;
    }

    /**
     * Builds the body for both social paths. checkUserExist and the social id type are passed
     * through as given, and no password field is set.
     */
    public SocialSignUpReq getSocialSignUpReq(String name, String email, int socialIdType, String socialId, boolean checkUserExist) {
        SocialSignUpReq req = new SocialSignUpReq();
        req.setFirst_name(name);
        req.setLast_name("");
        req.setEmail(email);
        String deviceToken;
        if (TextUtils.isEmpty(FirebaseInstanceId.getInstance().getToken()))
            deviceToken = Util.getDeviceInfo();
        else
            deviceToken = FirebaseInstanceId.getInstance().getToken();
        req.setDevicetoken(deviceToken);
        req.setSocialId(socialId);
        req.setSocialIdType(socialIdType);
        req.setDevicetype(ApiConstants.DeviceType.Android.getValue());
        req.setCheckUserExist(checkUserExist);
        req.setAppVersion("1.9.12");
        req.setFcmIosToken(deviceToken);
        Lg.d("SocialSignUpReq", "" + req);
        return req;
    }

    /**
     * Runs once per queued intent on the IntentService worker thread, so the blocking execute()
     * calls stay off the main thread. It reads all extras first, then runs the token call followed
     * by one auth call.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        TokenEvent event = new TokenEvent();
        String email = intent.getStringExtra(ARG_EMAIL);
        String name = intent.getStringExtra(ARG_NAME);
        String firstName = intent.getStringExtra(ARG_FIRST_NAME);
        String lastName = intent.getStringExtra(ARG_LAST_NAME);
        // A missing flag reads as false, and a missing social id type reads as 0.
        boolean isSocial = intent.getBooleanExtra(ARG_IS_SOCIAL, false);
        boolean isLogin = intent.getBooleanExtra(ARG_IS_LOGIN, false);
        int socialIdType = intent.getIntExtra(ARG_SOCIAL_ID_TYPE, 0);
        boolean checkUserExist = intent.getBooleanExtra(ARG_CHECK_USER_EXIST, false);
        String giftToken = intent.getStringExtra(ARG_GIFT_TOKEN);
        // The hasExtra guards keep these as empty strings, not null, when the extra is absent.
        // Social intents carry no password, and email intents carry no social id.
        String password = "";
        if (intent.hasExtra(ARG_PASSWORD))
            password = intent.getStringExtra(ARG_PASSWORD);
        String socialId = "";
        if (intent.hasExtra(ARG_SOCIAL_ID))
            socialId = intent.getStringExtra(ARG_SOCIAL_ID);
        PrefMgr pref = PrefMgr.get();
        // Any exception in this block lands in the catch below, including an I/O failure from
        // execute() or a null value that is dereferenced.
        try {
            Apis apis = ApiClient.getClient().getApis();

            // The temporary token is saved before the auth call. Each failure path below resets it
            // to empty, and a status-3 success replaces it with the token from the response.
            Call<ApiResp<GenerateTempTokenRes>> getTokenCall = apis.generateTempToken(getReq());
            ApiResp<GenerateTempTokenRes> tokenResp = getTokenCall.execute().body();
            GenerateTempTokenRes tokenRes = tokenResp.getResponse();
            pref.saveToken(tokenRes.getTokenValue());
            // Four paths: not social and not login is email sign-up; not social and login is email
            // login; social and not login is social sign-up; social and login is social login.
            if (!isSocial) {
                if (!isLogin) {
                    SignUpReq signUpReq;
                    // Picks the single-name builder when either part is null. That builder takes
                    // the ARG_NAME extra, which getSignUpStartIntent does not put.
                    if (firstName == null || lastName == null) {
                        signUpReq = getSignUpReq(name, email, password);
                    } else {
                        signUpReq = getSignUpReq(firstName, lastName, email, password);
                    }
                    if (!TextUtils.isEmpty(giftToken)) {
                        signUpReq.setGiftToken(giftToken);
                    }
                    ApiResp<SignUpResp> signUpRespApiResp = apis.getSignUp(signUpReq).execute().body();
                    // Success needs two checks: the status string must equal STATUS_SUCCESS
                    // ignoring case, and then the success flag must be set.
                    if (signUpRespApiResp.getStatus().equalsIgnoreCase(ApiConstants.STATUS_SUCCESS)) {
                        if (signUpRespApiResp.isIsSuccess()) {
                            SignUpResp response = signUpRespApiResp.getResponse();
                            // The sign-up user id is stored on every success. The regular user id
                            // and token are stored only for status 3 below.
                            pref.saveUserIdFromSignup(response.getUserId());
                            pref.setIsSocial(false);
                            pref.saveUserName(response.getName());
                            pref.saveUserEmail(response.getEmail());

                            event.setSuccess(true);
                            event.setAccountStatus(response.getAccountStatus());
                            // Only account status 3 signs the user in locally. Cached history in
                            // three DAOs is cleared, then the token, user id, language and
                            // subscription from the response replace the stored ones. Any other
                            // status keeps only name, email and the temporary token, and the event
                            // carries that status.
                            if (response.getAccountStatus() == 3) {
                                Context context = TTApplication.getInstance();
                                LatestDao.getInstance(context).clearAllHistory();
                                DetailDao.getInstance(context).clearDetailHistory();
                                EventProductDetailDao.getInstance(context).clearDetailHistory();
                                pref.saveUserId(response.getUserId());
                                pref.saveToken(response.getTokenValue());
                                SignUpResp.LanguageBean language = response.getLanguage();
                                pref.setSelectedLanguageId(language.getLanguageId());
                                pref.setSelectedAppLanguage(language.getUniqueSeoCode());
                                LoginResp.SubscriptionBean sub = response.getSubscription();
                                pref.setUserSubscriptionTypeId(sub.getId());
                                pref.saveNotificationData(response.isNotificationOn());
                                pref.saveLoginStatus(true);
                                pref.saveSubscriptionId(sub.getId());
                                pref.saveRenewOn(sub.getRenewalDate());
                                pref.saveSubscriptionName(sub.getName());
                                pref.saveSubscriptionPrice(sub.getPrice());
                                // Index 1 is read only when the list holds it. If both entries
                                // are selected, index 1 wins. If neither is, an empty label is
                                // saved.
                                // For example, [selected "A", unselected "B"] saves "A".
                                if (sub.getPriceList().size() > 0) {
                                    String priceLabel = "";
                                    if (sub.getPriceList().get(0).isIsSelected()) {
                                        priceLabel = sub.getPriceList().get(0).getPriceLabel();
                                    }
                                    priceLabel = sub.getPriceList().size() > 1 && sub.getPriceList().get(1).isIsSelected() ? sub.getPriceList().get(1).getPriceLabel() : priceLabel;
                                    pref.saveSubscriptionPriceLabel(priceLabel);
                                }
                                // Writes the subscription fields again through the shared helper,
                                // then hands the gift list to GiftsDao.
                                saveSubscriptionData(pref, sub);
                                saveGiftsData(pref, response.getGifts());
                            }
                        } else {
                            // Status matched but the success flag is false: the token is cleared
                            // and the server's message goes into the event, with no Firebase
                            // report.
                            pref.saveToken("");
                            event.setSuccess(false);
                            event.setMsg(signUpRespApiResp.getMessage());
                        }
                    } else {
                        pref.saveToken("");
                        event.setSuccess(false);
                        event.setMsg(signUpRespApiResp.getMessage());
                        // Both password fields are blanked before the request is turned into text
                        // for the report, so the report string does not carry them.
                        signUpReq.setUserpassword("");
                        signUpReq.setPassword("");
                        // The file name and line number come from one frame of the current
                        // thread's stack trace. No request object is attached here.
                        NonFatalError.reportNonFatalErrorToFirebaseForApi(
                                Thread.currentThread().getStackTrace()[2].getFileName(),
                                "onHandleIntent",
                                null,
                                "" + signUpReq,
                                "",
                                null,
                                null,
                                Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                } else {
                    // Builds the login body with the entered password and runs the call on this
                    // thread.
                    Call<ApiResp<LoginResp>> loginCall = apis.getLogin(getLoginReq(email, password));
                    ApiResp<LoginResp> loginApiResp = loginCall.execute().body();
                    if (loginApiResp.getStatus().equalsIgnoreCase(ApiConstants.STATUS_SUCCESS)) {
                        if (loginApiResp.isIsSuccess()) {
                            LoginResp response = loginApiResp.getResponse();
                            pref.saveUserName(response.getName());
                            pref.saveUserEmail(response.getEmail());

                            event.setSuccess(true);
                            pref.setIsSocial(false);
                            event.setAccountStatus(response.getAccountStatus());
                            // Only the two login paths put a theme id into the event.
                            event.setThemeId(response.getThemeId());
                            if (response.getAccountStatus() == 3) {
                                Context context = TTApplication.getInstance();
                                LatestDao.getInstance(context).clearAllHistory();
                                DetailDao.getInstance(context).clearDetailHistory();
                                EventProductDetailDao.getInstance(context).clearDetailHistory();
                                // On this path the subscription is saved only through
                                // saveSubscriptionData, which also sets the login status to true.
                                pref.saveToken(response.getTokenValue());
                                pref.saveUserId(response.getUserId());
                                pref.setSelectedLanguageId(response.getLanguage().getLanguageId());
                                pref.setSelectedAppLanguage(response.getLanguage().getUniqueSeoCode());
                                pref.saveNotificationData(response.isNotificationOn());
                                saveSubscriptionData(pref, response.getSubscription());
                                saveGiftsData(pref, response.getGifts());
                            }
                        } else {
                            pref.saveToken("");
                            event.setSuccess(false);
                            event.setMsg(loginApiResp.getMessage());
                        }
                    } else {
                        pref.saveToken("");
                        event.setSuccess(false);
                        event.setMsg(loginApiResp.getMessage());
                        // Attaches the token call's request and a login body rebuilt with an empty
                        // password. Rebuilding reads the Firebase token again and writes the debug
                        // log a second time.
                        NonFatalError.reportNonFatalErrorToFirebaseForApi(
                                Thread.currentThread().getStackTrace()[2].getFileName(),
                                "onHandleIntent",
                                getTokenCall.request(),
                                "" + getLoginReq(email, ""),
                                "",
                                null,
                                null,
                                Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                }
            } else {
                if (!isLogin) {
                    // Social sign-up: the body comes from the same extras as social login, and the
                    // sign-up user id is stored on success.
                    Call<ApiResp<SignUpResp>> socialSignUpCall = apis.socialSignUp(getSocialSignUpReq(name, email, socialIdType, socialId, checkUserExist));
                    ApiResp<SignUpResp> signUpRespApiResp = socialSignUpCall.execute().body();
                    if (signUpRespApiResp.getStatus().equalsIgnoreCase(ApiConstants.STATUS_SUCCESS)) {
                        if (signUpRespApiResp.isIsSuccess()) {
                            pref.saveUserIdFromSignup(signUpRespApiResp.getResponse().getUserId());
                            pref.saveUserName(signUpRespApiResp.getResponse().getName());
                            pref.saveUserEmail(signUpRespApiResp.getResponse().getEmail());

                            event.setSuccess(true);
                            pref.setIsSocial(true);
                            event.setAccountStatus(signUpRespApiResp.getResponse().getAccountStatus());
                            // For status 3 here, latest and detail history are cleared, and token,
                            // user id, language, notification and subscription fields are written
                            // inline rather than through saveSubscriptionData.
                            if (signUpRespApiResp.getResponse().getAccountStatus() == 3) {
                                Context context = TTApplication.getInstance();
                                LatestDao.getInstance(context).clearAllHistory();
                                DetailDao.getInstance(context).clearDetailHistory();

                                pref.saveUserId(signUpRespApiResp.getResponse().getUserId());
                                pref.saveToken(signUpRespApiResp.getResponse().getTokenValue());
                                pref.setSelectedLanguageId(signUpRespApiResp.getResponse().getLanguage().getLanguageId());
                                pref.setSelectedAppLanguage(signUpRespApiResp.getResponse().getLanguage().getUniqueSeoCode());
                                pref.saveNotificationData(signUpRespApiResp.getResponse().isNotificationOn());
                                if (signUpRespApiResp.getResponse().getSubscription() != null) {
                                    pref.setUserSubscriptionTypeId(signUpRespApiResp.getResponse().getSubscription().getId());
                                }
                                pref.saveLoginStatus(true);
                                pref.saveSubscriptionId(signUpRespApiResp.getResponse().getSubscription().getId());
                                pref.saveRenewOn(signUpRespApiResp.getResponse().getSubscription().getRenewalDate());
                                pref.saveSubscriptionName(signUpRespApiResp.getResponse().getSubscription().getName());
                                pref.saveSubscriptionPrice(signUpRespApiResp.getResponse().getSubscription().getPrice());
                                // Applies the same price label rule as the email sign-up branch: a
                                // selected second entry wins over a selected first one.
                                if (signUpRespApiResp.getResponse().getSubscription().getPriceList().size() > 0) {
                                    String priceLabel = "";
                                    if (signUpRespApiResp.getResponse().getSubscription().getPriceList().get(0).isIsSelected()) {
                                        priceLabel = signUpRespApiResp.getResponse().getSubscription().getPriceList().get(0).getPriceLabel();
                                    }
                                    priceLabel = signUpRespApiResp.getResponse().getSubscription().getPriceList().size() > 1 && signUpRespApiResp.getResponse().getSubscription().getPriceList().get(1).isIsSelected() ? signUpRespApiResp.getResponse().getSubscription().getPriceList().get(1).getPriceLabel() : priceLabel;
                                    pref.saveSubscriptionPriceLabel(priceLabel);
                                }
                            }
                        } else {
                            pref.saveToken("");
                            event.setSuccess(false);
                            event.setMsg(signUpRespApiResp.getMessage());
                        }
                    } else {
                        // This status mismatch sends no Firebase report, unlike the matching case
                        // on the other three paths.
                        pref.saveToken("");
                        event.setSuccess(false);
                        event.setMsg(signUpRespApiResp.getMessage());
                    }
                } else {
                    // Social login posts to the same socialSignUp endpoint with the same body
                    // builder. It differs from social sign-up by putting the theme id into the
                    // event and, for status 3, also clearing event product history.
                    Call<ApiResp<SignUpResp>> socialSignUpCall = apis.socialSignUp(getSocialSignUpReq(name, email, socialIdType, socialId, checkUserExist));
                    ApiResp<SignUpResp> signUpRespApiResp = socialSignUpCall.execute().body();
                    if (signUpRespApiResp.getStatus().equalsIgnoreCase(ApiConstants.STATUS_SUCCESS)) {
                        if (signUpRespApiResp.isIsSuccess()) {
                            pref.saveUserIdFromSignup(signUpRespApiResp.getResponse().getUserId());
                            pref.saveUserName(signUpRespApiResp.getResponse().getName());
                            pref.saveUserEmail(signUpRespApiResp.getResponse().getEmail());

                            event.setSuccess(true);
                            pref.setIsSocial(true);
                            event.setAccountStatus(signUpRespApiResp.getResponse().getAccountStatus());
                            event.setThemeId(signUpRespApiResp.getResponse().getThemeId());
                            if (signUpRespApiResp.getResponse().getAccountStatus() == 3) {
                                Context context = TTApplication.getInstance();
                                LatestDao.getInstance(context).clearAllHistory();
                                DetailDao.getInstance(context).clearDetailHistory();
                                EventProductDetailDao.getInstance(context).clearDetailHistory();
                                pref.saveToken(signUpRespApiResp.getResponse().getTokenValue());
                                pref.saveUserId(signUpRespApiResp.getResponse().getUserId());
                                pref.setSelectedLanguageId(signUpRespApiResp.getResponse().getLanguage().getLanguageId());
                                pref.setSelectedAppLanguage(signUpRespApiResp.getResponse().getLanguage().getUniqueSeoCode());
                                pref.saveNotificationData(signUpRespApiResp.getResponse().isNotificationOn());
                                if (signUpRespApiResp.getResponse().getSubscription() != null) {
                                    pref.setUserSubscriptionTypeId(signUpRespApiResp.getResponse().getSubscription().getId());
                                }
                                pref.saveLoginStatus(true);
                                pref.saveSubscriptionId(signUpRespApiResp.getResponse().getSubscription().getId());
                                pref.saveRenewOn(signUpRespApiResp.getResponse().getSubscription().getRenewalDate());
                                pref.saveSubscriptionName(signUpRespApiResp.getResponse().getSubscription().getName());
                                pref.saveSubscriptionPrice(signUpRespApiResp.getResponse().getSubscription().getPrice());
                                // Same label rule as above: index 1 wins when it is selected, and
                                // otherwise the selected index 0 label or an empty string is
                                // saved.
                                if (signUpRespApiResp.getResponse().getSubscription().getPriceList().size() > 0) {
                                    String priceLabel = "";
                                    if (signUpRespApiResp.getResponse().getSubscription().getPriceList().get(0).isIsSelected()) {
                                        priceLabel = signUpRespApiResp.getResponse().getSubscription().getPriceList().get(0).getPriceLabel();
                                    }
                                    priceLabel = signUpRespApiResp.getResponse().getSubscription().getPriceList().size() > 1 && signUpRespApiResp.getResponse().getSubscription().getPriceList().get(1).isIsSelected() ? signUpRespApiResp.getResponse().getSubscription().getPriceList().get(1).getPriceLabel() : priceLabel;
                                    pref.saveSubscriptionPriceLabel(priceLabel);
                                }
                            }
                        } else {
                            pref.saveToken("");
                            event.setSuccess(false);
                            event.setMsg(signUpRespApiResp.getMessage());
                        }
                    } else {
                        pref.saveToken("");
                        event.setSuccess(false);
                        event.setMsg(signUpRespApiResp.getMessage());
                        // The report carries the token request, a rebuilt social body and the
                        // server's message. Rebuilding calls getSocialSignUpReq again, which logs
                        // it once more.
                        NonFatalError.reportNonFatalErrorToFirebaseForApi(
                                Thread.currentThread().getStackTrace()[2].getFileName(),
                                "onHandleIntent",
                                getTokenCall.request(),
                                "" + getSocialSignUpReq(name, email, socialIdType, socialId, checkUserExist),
                                signUpRespApiResp.getMessage(),
                                null,
                                null,
                                Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                }
            }
        } catch (Exception e) {
            // Any failure sets the generic string resource message and empties the token. The
            // report attaches the exception and a social request body built from the extras.
            e.printStackTrace();
            pref.saveToken("");
            event.setSuccess(false);
            event.setMsg(getString(R.string.some_thing_wrong));
            EventBus.getDefault().post(event);
            NonFatalError.reportNonFatalErrorToFirebaseForApi(
                    Thread.currentThread().getStackTrace()[2].getFileName(),
                    "onHandleIntent",
                    null,
                    "" + getSocialSignUpReq(name, email, socialIdType, socialId, checkUserExist),
                    "",
                    e,
                    null,
                    Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
        // Posts the filled event to the default EventBus. Subscribers read success, message,
        // account status and theme id from it.
        EventBus.getDefault().post(event);
    }

    /**
     * Writes the subscription preferences and marks the user logged in. If the price list is
     * non-empty, it saves a label chosen by selection: [unselected "A", selected "B"] saves "B",
     * and two unselected entries save an empty label.
     */
    private void saveSubscriptionData(PrefMgr pref, LoginResp.SubscriptionBean sub) {
        pref.setUserSubscriptionTypeId(sub.getId());
        pref.saveLoginStatus(true);
        pref.saveSubscriptionId(sub.getId());
        pref.saveRenewOn(sub.getRenewalDate());
        pref.saveSubscriptionName(sub.getName());
        pref.saveSubscriptionPrice(sub.getPrice());
        if (sub.getPriceList().size() > 0) {
            String priceLabel = "";
            if (sub.getPriceList().get(0).isIsSelected()) {
                priceLabel = sub.getPriceList().get(0).getPriceLabel();
            }
            priceLabel = sub.getPriceList().size() > 1 && sub.getPriceList().get(1).isIsSelected() ? sub.getPriceList().get(1).getPriceLabel() : priceLabel;
            pref.saveSubscriptionPriceLabel(priceLabel);
        }
    }

    /**
     * Hands the gift list from the response to the GiftsDao instance.
     */
    private void saveGiftsData(PrefMgr pref, List<GiftResp> gifts) {
        GiftsDao.getInstance().setGifts(gifts);
    }
}
