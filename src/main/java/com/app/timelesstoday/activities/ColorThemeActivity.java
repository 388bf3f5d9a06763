/*
 * Lists the colour themes stored locally. When one is picked, it records that the theme changed
 * and, for a logged-in user, sends the choice to the server while a progress dialog is shown.
 * Leaving after a change rebuilds the parent activity stack, so the screens below are recreated
 * rather than resumed. Without a change, back behaves normally.
 */
package com.app.timelesstoday.activities;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.view.View;

import androidx.core.app.NavUtils;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.timelesstoday.R;
import com.app.timelesstoday.adapters.ThemeListAdapter;
import com.app.timelesstoday.base.BaseActivity;
import com.app.timelesstoday.databinding.ActivityColorThemeBinding;
import com.app.timelesstoday.db.ThemeDao;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.general.GeneralReq;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

public class ColorThemeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_color_theme;
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        ActivityColorThemeBinding mBinding = (ActivityColorThemeBinding) binding;
        mBinding.toolbar.textView.setOnClickListener(this);
        mBinding.toolbar.txtvwMenu.setText(getString(R.string.back));
        mBinding.toolbar.txtvwMenu.setOnClickListener(this);
        mBinding.toolbar.txtvwTitle.setText(R.string.color_theme);
        // Themes are read from the local database once at setup and are not refreshed while the
        // screen is open.
        ThemeListAdapter adapter = new ThemeListAdapter(this, ThemeDao.getInstance(this).getAllTheme(), new ThemeListAdapter.CallbackFunction() {
            @Override
            public void clickOnView(final int position, int themeId) {
                // Set even when not logged in, so onBackPressed still rebuilds the stack after a
                // local-only change.
                PrefMgr.get().setThemeChanged(true);
                if (PrefMgr.get().isLoggedIn()) {
                    changeThemeForPosition(ColorThemeActivity.this, position, themeId);
                }
            }
        });
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        mBinding.themeRcyclrVw.setLayoutManager(layoutmanager);
        mBinding.themeRcyclrVw.setAdapter(adapter);
    }

    /**
     * Without a theme change, back leaves as usual. The toolbar buttons call finish() themselves.
     */
    @Override
    public void onBackPressed() {
        if (PrefMgr.get().isThemeChanged()) {
            // NavUtils returns the intent for the parent declared for this activity in the
            // manifest. TaskStackBuilder adds that parent's own parent chain and starts all of
            // them as a fresh stack.
            Intent upIntent = NavUtils.getParentActivityIntent(this);
            TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtvwMenu:
                onBackPressed();
                finish();
                break;
            case R.id.textView:
                onBackPressed();
                finish();
                break;
        }
    }

    private void changeThemeApi(int position, int themeId) {
        if (!Util.isNetworkAvailable(this)) {
            DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.network_error));
        } else {
            // The progress dialog is shown before the call and hidden in both callbacks.
            showProgressDialog();
            final GeneralReq req = new GeneralReq();
            req.setUserId(PrefMgr.get().getUserId());
            // Only the theme id and user id are sent; the list position is not part of the
            // request.
            req.setThemeId(themeId);
            Call<ApiResp<Boolean>> call = mApis.changeTheme(req);
            // This enqueueCall overload takes no loader view; the progress dialog above takes its
            // place.
            AppUtils.enqueueCall(call, new Callback<ApiResp<Boolean>>() {
                @Override
                public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                    hideProgressDialog();
                    if (response.body().isIsSuccess()) {
                        Lg.d("Theme changed", response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                    Lg.e("ChangeThemeApi", t.toString());
                    hideProgressDialog();
                    // Stack index 2 skips getStackTrace and onFailure to report the frame that
                    // invoked the callback.
                    NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "changeThemeApi", call.request(), "" + String.valueOf(req), "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            });
        }
    }

    /**
     * Static entry point used by the adapter callback to reach the private changeThemeApi.
     */
    static void changeThemeForPosition(ColorThemeActivity activity, int position, int themeId) {
        activity.changeThemeApi(position, themeId);
    }
}
