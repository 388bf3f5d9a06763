package com.app.timelesstoday.services;

import android.os.AsyncTask;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.respmodels.ProfileDetailResp;
import com.app.timelesstoday.models.respmodels.SubscriptionBean;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;

/**
 * Refreshes the stored subscription of the logged-in user from the profile, for a subscription push
 * that is shown as a notification. Unlike PushAsync it neither shows a toast nor restarts Home.
 */
class ProfileDetailAsynTask extends AsyncTask<Void, Integer, String> {

    @Override
    protected String doInBackground(Void... voids) {
        try {
            if (Util.isNetworkAvailable(TTApplication.getInstance())) {
                final PrefMgr prefMgr = PrefMgr.get();
                if (prefMgr.isLoggedIn()) {
                    Apis apis = ApiClient.getClient().getApis();
                    // doInBackground already runs off the main thread, so the call is synchronous.
                    ApiResp<ProfileDetailResp> res = apis.getProfileDetail(prefMgr.getUserId()).execute().body();
                    if (res != null && res.isIsSuccess()) {
                        SubscriptionBean subscriptionBean = res.getResponse().getCustomers().get(0).getSubscription();
                        prefMgr.setUserSubscriptionTypeId(subscriptionBean.getId());
                        prefMgr.saveSubscriptionName(subscriptionBean.getName());
                        prefMgr.saveSubscriptionId(subscriptionBean.getId());
                    }
                }
            } else {
                Lg.d("Internet error : ", TTApplication.getInstance().getString(R.string.network_error));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
