/*
 * Stores a logged-in user's session after SMS verification: profile, token, language, theme,
 * notification setting and subscription go into PrefMgr. Cached history in three DAOs is cleared,
 * gifts are set, theme colours are applied and the device is subscribed to two messaging topics.
 * Two overloads copy subscription data from a login response or a profile response using the same
 * price-label rule.
 */
package com.app.timelesstoday.utils;

import android.content.Context;

import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.db.DetailDao;
import com.app.timelesstoday.db.EventProductDetailDao;
import com.app.timelesstoday.db.GiftsDao;
import com.app.timelesstoday.db.LatestDao;
import com.app.timelesstoday.models.respmodels.LoginResp;
import com.app.timelesstoday.models.respmodels.ProfileDetailResp;
import com.app.timelesstoday.models.respmodels.SmsVerificationResp;
import com.google.firebase.messaging.FirebaseMessaging;

public class LoginHelper {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final LoginHelper loginHelper = new LoginHelper();

    public static LoginHelper getInstance() {
        return loginHelper;
    }

    public void handleLogin(Context context, SmsVerificationResp.CustomerLoginResponse userData) {
        // A null response returns early and leaves every stored value unchanged.
        if (userData == null) {
            return;
        }

        PrefMgr prefMgr = PrefMgr.get();
        prefMgr.saveUserName(userData.getName());
        prefMgr.saveUserEmail(userData.getEmail());
        prefMgr.setIsSocial(false);

        // Clears the cached history held by these three DAOs, so the new session starts without
        // history from an earlier one.
        LatestDao.getInstance(TTApplication.getInstance()).clearAllHistory();
        DetailDao.getInstance(TTApplication.getInstance()).clearDetailHistory();
        EventProductDetailDao.getInstance(TTApplication.getInstance()).clearDetailHistory();

        prefMgr.saveToken(userData.getTokenValue());
        prefMgr.saveUserId(userData.getUserId());
        prefMgr.setSelectedLanguageId(userData.getLanguageId());
        // Stores the language code that LanguageManager.changeAppLanguage later reads.
        // getLanguage() is dereferenced, so it must not be null.
        prefMgr.setSelectedAppLanguage(userData.getLanguage().getUniqueSeoCode());
        prefMgr.saveNotificationData(userData.isNotificationOn());
        prefMgr.saveLoginStatus(true);
        // The theme-changed flag is raised together with the new theme id.
        prefMgr.setThemeChanged(true);
        prefMgr.setSelectedTheme(userData.getThemeId());
        saveSubscriptionData(prefMgr, userData.getSubscription());

        GiftsDao.getInstance().setGifts(userData.getGifts());
        // Runs after setSelectedTheme, so the new theme id is already stored when it runs.
        TTApplication.setThemeColorsEntity(context);

        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        // Subscribes this device to two fixed messaging topics on every login.
        firebaseMessaging.subscribeToTopic("ProductCreatedNotifications");
        firebaseMessaging.subscribeToTopic("GeneralNotifications");
    }

    /**
     * Expects a non-null subscription whose price list is not null. The same id is stored both as
     * the subscription type id and as the subscription id.
     */
    public void saveSubscriptionData(PrefMgr pref, LoginResp.SubscriptionBean subscription) {
        pref.setUserSubscriptionTypeId(subscription.getId());
        pref.saveSubscriptionId(subscription.getId());
        pref.saveRenewOn(subscription.getRenewalDate());
        pref.saveSubscriptionName(subscription.getName());
        pref.saveSubscriptionPrice(subscription.getPrice());
        // An empty list leaves the stored price label unchanged. Only the first two entries are
        // looked at: a selected second entry wins, otherwise a selected first entry is used,
        // otherwise "". For example, [yearly selected, monthly not] stores the yearly label,
        // [yearly not, monthly selected] stores the monthly label, and a single unselected entry
        // stores "".
        if (subscription.getPriceList().size() > 0) {
            String priceLabelYearly = subscription.getPriceList().get(0).isIsSelected() ? subscription.getPriceList().get(0).getPriceLabel() : "";
            pref.saveSubscriptionPriceLabel(subscription.getPriceList().size() > 1 && subscription.getPriceList().get(1).isIsSelected() ? subscription.getPriceList().get(1).getPriceLabel() : priceLabelYearly);
        }
    }

    /**
     * Same steps and label rule as the login overload, but for the subscription type of the
     * profile response.
     */
    public void saveSubscriptionData(PrefMgr pref, ProfileDetailResp.CustomersBean.SubscriptionBean subscription) {
        pref.setUserSubscriptionTypeId(subscription.getId());
        pref.saveSubscriptionId(subscription.getId());
        pref.saveRenewOn(subscription.getRenewalDate());
        pref.saveSubscriptionName(subscription.getName());
        pref.saveSubscriptionPrice(subscription.getPrice());
        if (subscription.getPriceList().size() > 0) {
            String priceLabelYearly = subscription.getPriceList().get(0).isIsSelected() ? subscription.getPriceList().get(0).getPriceLabel() : "";
            pref.saveSubscriptionPriceLabel(subscription.getPriceList().size() > 1 && subscription.getPriceList().get(1).isIsSelected() ? subscription.getPriceList().get(1).getPriceLabel() : priceLabelYearly);
        }
    }
}
