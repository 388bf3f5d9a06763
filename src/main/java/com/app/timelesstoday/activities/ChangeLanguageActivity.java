/*
 * Shows the languages returned by the server in a RecyclerView and, when one is picked by a
 * logged-in user, sends the choice to the server. getLanguageResp is handed to LanguageAdapter at
 * construction; getLanguage refills it in place and calls notifyDataSetChanged. A pick sets
 * PrefMgr's language-changed flag, and that flag steers onBackPressed: with it set, back rebuilds
 * the parent task stack instead of just finishing. The loader's visibility decides whether toolbar
 * taps are handled at all.
 */
package com.app.timelesstoday.activities;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.view.View;

import androidx.core.app.NavUtils;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.timelesstoday.R;
import com.app.timelesstoday.adapters.LanguageAdapter;
import com.app.timelesstoday.base.BaseActivity;
import com.app.timelesstoday.databinding.ActivityChangeLanguageBinding;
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

public class ChangeLanguageActivity extends BaseActivity implements View.OnClickListener {

    private ActivityChangeLanguageBinding mBinding;
    private LanguageAdapter mLanguageAdapter;
    /**
     * This is the list the adapter was built with, so it is updated with clear and addAll rather
     * than replaced with a new list.
     */
    private ArrayList<GetLanguageResp> getLanguageResp = new ArrayList<>();

    /**
     * The position indexes getLanguageResp, so it must come from the adapter that shows this same
     * list. The language ID is read from the list entry, not taken from the callback's language_id
     * argument.
     */
    private void changeLanguageApi(int position) {
        if (!Util.isNetworkAvailable(this)) {
            DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            return;
        }

        // This progress bar is hidden again in both onResponse and onFailure, so it never stays
        // visible after the call ends.
        mBinding.pbChangeLanguage.setVisibility(View.VISIBLE);

        GeneralReq generalReq = new GeneralReq();
        generalReq.setUserId(PrefMgr.get().getUserId());
        generalReq.setLanguageId(getLanguageResp.get(position).getLanguageId());

        Call<ApiResp<Boolean>> call = mApis.changeLanguage(generalReq);
        AppUtils.enqueueCall(mBinding.loader, call, new Callback<ApiResp<Boolean>>() {
            @Override
            public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                hideProgressDialog();
                // A successful change is only logged; whether it succeeds or not, the handler then
                // hides the progress bar.
                if(response.body().isIsSuccess()){
                    Lg.d("Language changed", response.body().getMessage());
                }

                mBinding.pbChangeLanguage.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                Lg.e("changeLanguage", t.toString());
                hideProgressDialog();
                mBinding.pbChangeLanguage.setVisibility(View.GONE);
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "changeLanguageApi", call.request(), "" + String.valueOf(generalReq), "",null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }

    public void getLanguage() {
        if (!Util.isNetworkAvailable(this)) {
            DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            return;
        }

        Call<ApiResp<List<GetLanguageResp>>> call = mApis.getLanguage();
        AppUtils.enqueueCall(mBinding.loader, call, new Callback<ApiResp<List<GetLanguageResp>>>() {
            @Override
            public void onResponse(Call<ApiResp<List<GetLanguageResp>>> call, Response<ApiResp<List<GetLanguageResp>>> response) {
                // Success swaps in the new list and shows the RecyclerView. An unsuccessful body
                // or a failed call shows the no-data text instead.
                if (response.body().isIsSuccess()) {
                    Lg.d("Language response", "" + String.valueOf(response.body().getResponse()));
                    mBinding.languageRcyclrVw.setVisibility(View.VISIBLE);
                    mBinding.txtvwNodata.setVisibility(View.GONE);
                    getLanguageResp.clear();
                    getLanguageResp.addAll(response.body().getResponse());
                    mLanguageAdapter.notifyDataSetChanged();
                } else {

                    mBinding.languageRcyclrVw.setVisibility(View.GONE);
                    mBinding.txtvwNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ApiResp<List<GetLanguageResp>>> call, Throwable t) {
                t.printStackTrace();
                mBinding.languageRcyclrVw.setVisibility(View.GONE);
                mBinding.txtvwNodata.setVisibility(View.VISIBLE);
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "changeLanguageApi", call.request(), "", "",null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_language;
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        // The binding is stored first because every later step, including the adapter's
        // constructor arguments, reads views from mBinding.
        mBinding = (ActivityChangeLanguageBinding) binding;
        mBinding.toolbar.textView.setOnClickListener(this);
        mBinding.toolbar.txtvwMenu.setText(getString(R.string.back));
        mBinding.toolbar.txtvwMenu.setOnClickListener(this);
        mBinding.toolbar.txtvwTitle.setText(R.string.languages);

        // The adapter receives the loader, toolbar view and progress bar along with the list. Its
        // callback does the network check and starts the server update.
        mLanguageAdapter = new LanguageAdapter(this, mBinding.loader, mBinding.toolbar.textView, mBinding.pbChangeLanguage,getLanguageResp, new LanguageAdapter.CallbackFunction() {
            @Override
            public void clickOnView(int position, int language_id) {
                if (!Util.isNetworkAvailable(ChangeLanguageActivity.this)) {
                    DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.network_error));
                    return;
                }

                // The flag is set before the login check, so a logged-out user's pick still marks
                // the language as changed and switches onBackPressed to rebuilding the parent
                // stack.
                PrefMgr.get().setLanguageChanged(true);
                if(PrefMgr.get().isLoggedIn()){
                    changeLanguageApi(position);
                }
            }

            @Override
            public void clickOnViewForDialog() {
                DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mBinding.languageRcyclrVw.setLayoutManager(mLayoutManager);
        mBinding.languageRcyclrVw.setAdapter(mLanguageAdapter);
        // getLanguage runs after the adapter is attached, because its success path calls
        // notifyDataSetChanged on mLanguageAdapter.
        getLanguage();
    }

    @Override
    public void onBackPressed() {
        // Without a language change, back leaves as usual. After a change it waits while the loader
        // is visible, then rebuilds the parent stack, which recreates the parent in the new language.
        // This needs a parent activity declared for this screen, since getParentActivityIntent
        // returns null otherwise.
        if(PrefMgr.get().isLanguageChanged() && mBinding.loader.getVisibility() == View.GONE){
            Intent intent = NavUtils.getParentActivityIntent(this);
            TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(intent)
                    .startActivities();
        } else if (!PrefMgr.get().isLanguageChanged()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtvwMenu:
                // finish() is called explicitly because onBackPressed here finishes the activity
                // only when no language was changed. While the loader is visible, taps are ignored.
                if (mBinding.loader.getVisibility() == View.GONE) {
                    onBackPressed();
                    finish();
                }
                break;
            // The toolbar's textView follows the same loader-gated path as the menu text.
            case R.id.textView:
                if (mBinding.loader.getVisibility() == View.GONE) {
                    onBackPressed();
                    finish();
                }
                break;
        }
    }

}
