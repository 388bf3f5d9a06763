/*
 * Lets the user pick a preferred language from a list fetched from the server, then moves on to
 * the What's New screen or the tutorial. initializeUi builds the adapter over getLanguageResp,
 * keeps Continue disabled and requests the list. A successful response refills the list and
 * enables Continue. Tapping a language sets the language-changed preference and, only for a
 * logged-in user, sends the choice to the server through changeLanguageForPosition and
 * changeLanguageApi. Each network path checks connectivity first and shows a snackbar when
 * offline.
 */
package com.app.timelesstoday.activities;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.timelesstoday.R;
import com.app.timelesstoday.adapters.PreferredLanguageAdapter;
import com.app.timelesstoday.base.BaseActivity;
import com.app.timelesstoday.databinding.ActivityChoosePreferredLanguageBinding;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.general.GeneralReq;
import com.app.timelesstoday.models.respmodels.GetLanguageResp;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

public class ChoosePreferredLanguageActivity extends BaseActivity implements View.OnClickListener {

    private ActivityChoosePreferredLanguageBinding mBinding;
    /**
     * Refilled by getLanguage; the positions reported by the adapter index into this list.
     */
    private ArrayList<GetLanguageResp> getLanguageResp = new ArrayList<>();
    private PreferredLanguageAdapter mLanguageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_preferred_language;
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        mBinding = (ActivityChoosePreferredLanguageBinding) binding;
        // The loader view is shared with the adapter and with the requests below, and its
        // visibility gates the Continue button.
        mLanguageAdapter = new PreferredLanguageAdapter(this, mBinding.loader, getLanguageResp, new PreferredLanguageAdapter.CallbackFunction() {
            @Override
            public void clickOnView(int position, int languageId) {
                // When offline, neither the preference nor the server is touched.
                if (!Util.isNetworkAvailable(ChoosePreferredLanguageActivity.this)) {
                    DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.network_error));
                } else {
                    // The flag is recorded even for a user who is not logged in; only the server
                    // call depends on login.
                    PrefMgr.get().setLanguageChanged(true);
                    if (PrefMgr.get().isLoggedIn()) {
                        changeLanguageForPosition(ChoosePreferredLanguageActivity.this, position);
                    }
                }
            }

            @Override
            public void clickOnViewForDialog() {
                if (!Util.isNetworkAvailable(ChoosePreferredLanguageActivity.this)) {
                    DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.network_error));
                }
            }

        });
        LinearLayoutManager languageListLayoutmanager = new LinearLayoutManager(this);
        mBinding.languageRvm.setLayoutManager(languageListLayoutmanager);
        mBinding.languageRvm.setAdapter(mLanguageAdapter);
        // Continue stays disabled until getLanguage receives a successful list.
        mBinding.txtContinue.setEnabled(false);
        mBinding.txtContinue.setOnClickListener(this);
        getLanguage();
    }

    /**
     * position must be a valid index into getLanguageResp, or get throws IndexOutOfBoundsException
     * before any request is made.
     */
    private void changeLanguageApi(final int position) {
        if (!Util.isNetworkAvailable(this)) {
            DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.network_error));
        } else {
            final GeneralReq req = new GeneralReq();
            req.setUserId(PrefMgr.get().getUserId());
            req.setLanguageId(getLanguageResp.get(position).getLanguageId());
            Call<ApiResp<Boolean>> call = mApis.changeLanguage(req);
            AppUtils.enqueueCall(mBinding.loader, call, new Callback<ApiResp<Boolean>>() {
                @Override
                public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                    // On success the result is only logged; nothing on screen changes.
                    if (response.body().isIsSuccess()) {
                        Lg.d("Language changed", response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                    Lg.e("changeLanguage", t.toString());
                    // Frame 0 of the stack is getStackTrace and frame 1 is onFailure, so index 2
                    // reports the file and line of whatever invoked the callback, together with
                    // the request and the request body text.
                    NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "changeLanguageApi", call.request(), "" + String.valueOf(req), "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            });
        }
    }

    public void getLanguage() {
        if (!Util.isNetworkAvailable(this)) {
            DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.network_error));
        } else {
            Call<ApiResp<List<GetLanguageResp>>> call = mApis.getLanguage();
            AppUtils.enqueueCall(mBinding.loader, call, new Callback<ApiResp<List<GetLanguageResp>>>() {
                @Override
                public void onResponse(Call<ApiResp<List<GetLanguageResp>>> call, Response<ApiResp<List<GetLanguageResp>>> response) {
                    if (response.body().isIsSuccess()) {
                        Lg.d("Language response", "" + String.valueOf(response.body().getResponse()));
                        // Clearing first means a repeated load replaces the entries instead of
                        // appending duplicates.
                        getLanguageResp.clear();
                        getLanguageResp.addAll(response.body().getResponse());
                        mLanguageAdapter.notifyDataSetChanged();
                        // Only a successful response enables Continue; a failure or an
                        // unsuccessful body leaves it disabled.
                        mBinding.txtContinue.setEnabled(true);
                    }
                }

                @Override
                public void onFailure(Call<ApiResp<List<GetLanguageResp>>> call, Throwable t) {
                    t.printStackTrace();
                    NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "getLanguage", call.request(), "", "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_continue) {
            // Taps are ignored while the loader is visible, that is, while a request is running.
            if (mBinding.loader.getVisibility() == View.GONE) {
                PrefMgr.get().setLanguageFromSplash(true);
                Intent intent;
                // toWhatsNew decides the next screen, and isToWhatsNew stores that decision for
                // later reads.
                if (PrefMgr.get().toWhatsNew()) {
                    PrefMgr.get().isToWhatsNew(true);
                    intent = WhatsNewActivity.getStartIntent(this);
                } else {
                    PrefMgr.get().isToWhatsNew(false);
                    intent = new Intent(this, TutorialsActivity.class);
                }
                startActivity(intent);
                // Finishing removes this screen, so back from the next screen does not return
                // here.
                finish();
            }
        }
    }

    /**
     * Static entry point used by the adapter callback to reach the private changeLanguageApi.
     */
    static void changeLanguageForPosition(ChoosePreferredLanguageActivity activity, int position) {
        activity.changeLanguageApi(position);
    }
}
