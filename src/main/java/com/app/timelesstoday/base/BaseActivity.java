/*
 * Supplies shared activity setup: language and orientation are applied, the status bar is tinted
 * from the app theme, preference and API handles are cached, and the subclass layout from
 * getLayoutId is bound and handed to initializeUi. Helpers add, replace and pop fragments in the
 * support fragment manager and show or hide one lazily created progress dialog. onResume and
 * onPause report visibility to TTApplication's static flag, which other code reads through
 * isActivityVisible.
 */
package com.app.timelesstoday.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.AnimatorRes;
import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.interfaces.BaseInterfaces;
import com.app.timelesstoday.models.respmodels.ThemeResponse;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.LanguageManager;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public abstract class BaseActivity
        extends AppCompatActivity implements BaseInterfaces {

    protected String TAG;
    /**
     * Set in onCreate; both pushFragment methods do nothing while it is still null.
     */
    protected Activity mThis;
    protected PrefMgr mPrefMgr;
    protected Apis mApis;
    private ProgressDialog mProgressDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The language is applied to the incoming context's resources before it is attached, and
        // again in onCreate and onStart on this activity's own resources.
        LanguageManager.changeAppLanguage(newBase.getResources());
        super.attachBaseContext(newBase);
    }

    public void clearFragmentBackStack() {
        FragmentManager fm = getSupportFragmentManager();
        // Popping after the state has been saved would throw IllegalStateException, so the clear
        // is skipped in that case and the back stack stays as it is.
        if (!fm.isStateSaved()) fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    protected void closeProgressDialog() {
        hideProgressDialog();
    }

    protected <F extends Fragment> F getFragment(@IdRes int id) {
        // Unchecked cast: it returns null when no fragment sits in that container, and a wrong
        // target type fails with ClassCastException where the result is assigned.
        return (F) getSupportFragmentManager().findFragmentById(id);
    }

    protected boolean hasFlag(int flag) {
        // True when any bit of flag is set on the launching intent; for example a flag of 0b0110
        // against intent flags of 0b0100 gives true.
        return (flag & getIntent().getFlags()) != 0;
    }

    protected void hideProgressDialog() {
        // Dismisses only a dialog that exists and is showing while the activity is not finishing;
        // otherwise the call does nothing.
        if ((mProgressDialog != null)
                && mProgressDialog.isShowing()
                && !isFinishing()
                && !isFinishing()) mProgressDialog.dismiss();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageManager.changeAppLanguage(getResources());
        // Phones are locked to portrait; tablets keep whatever orientation the manifest or system
        // gives.
        if (!Util.isTablet(BaseActivity.this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // set status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // getThemeColorsEntity replaces a missing entity with an empty one, so the colours
            // come from whatever theme TTApplication last loaded.
            ThemeResponse.ThemeColors themeColors = TTApplication.getInstance() .getThemeColorsEntity().getColors();
            getWindow().setStatusBarColor(themeColors.getStatusBarColor());
        }

        // These handles are set before getLayoutId and initializeUi run, so subclasses can use
        // them while building their UI.
        mThis = BaseActivity.this;
        TAG = this.getClass().getSimpleName();
        mPrefMgr = PrefMgr.get();

        mApis = ApiClient.getClient().getApis();

        // A layout id of 0 skips inflation and initializeUi entirely, leaving the subclass to set
        // its own content.
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            try {
                // Any exception from binding or from the subclass's initializeUi is logged and
                // swallowed, so the activity keeps running, possibly with partial or no content.
                final ViewDataBinding binder = DataBindingUtil.setContentView(this, layoutId);
                initLoader();
                initializeUi(binder);
            } catch (Exception e) {
                Lg.e(TAG, "Failed to inflate " + this.getClass().getSimpleName(), e);
            }
        }

        // The shared Cast context is created only when Google Play services report SUCCESS on this
        // device.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            CastContext.getSharedInstance(getApplicationContext());
        }

    }

    private void initLoader() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with activityResumed in onResume; the shared flag holds whichever of the two ran
        // last.
        TTApplication.activityPaused();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TTApplication.activityResumed();
    }

    @Override
    protected void onStart() {
        LanguageManager.changeAppLanguage(getResources());
        super.onStart();
    }

    public void popLastFragment() {
        // Removes only the top back-stack entry, and does nothing when the stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) getSupportFragmentManager().popBackStack();
    }

    protected void pushFragment(@IdRes int containerId, Fragment fragment) {
        // Replaces the container's fragment without a back-stack entry; commit() throws if the
        // activity state has already been saved.
        if (mThis != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(containerId, fragment, fragment.getClass().getSimpleName())
                    .commit();
        }
    }

    protected void setFragment(Fragment fragment, @IdRes int containerId, boolean addToBackStack) {
        // Zero animation ids mean no custom animations for any of the four transitions.
        setFragment(fragment, containerId, addToBackStack, 0, 0, 0, 0, "");
    }

    protected void setFragment(Fragment fragment, @IdRes int containerId, boolean addToBackStack, @AnimatorRes @AnimRes int enter, @AnimatorRes @AnimRes int exit, @AnimatorRes @AnimRes int popEnter, @AnimatorRes @AnimRes int popExit, String tag) {

        if(isFinishing()) return;
        String name = fragment.getClass().getSimpleName();
        if (addToBackStack) {
            // The top entry is popped first, so the new fragment takes the previous back-stack
            // entry's place instead of stacking on it.
            popLastFragment();
            // add keeps fragments already in the container underneath, and commitAllowingStateLoss
            // lets the commit go through after state is saved, at the cost of it being lost if the
            // activity is later restored.
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(enter, exit, popEnter, popExit)
                    .add(containerId, fragment, name)
                    .addToBackStack(name).commitAllowingStateLoss();
        } else getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(enter, exit, popEnter, popExit)
                .add(containerId, fragment, name).commitAllowingStateLoss();

    }


    protected void pushFragment(@IdRes int containerId, Fragment fragment, boolean addToBackStack) {
        if (mThis != null) {
            String name = fragment.getClass().getSimpleName();
            FragmentManager manager = getSupportFragmentManager();
            // Both branches replace the container's contents and tag the fragment with its simple
            // class name; only the back-stack entry differs.
            if (addToBackStack) {

                manager.beginTransaction()
                        .replace(containerId, fragment, name)
                        .addToBackStack(name).commitAllowingStateLoss();
            } else {


                manager.beginTransaction()
                        .replace(containerId, fragment, name)
                        .commitAllowingStateLoss();
            }
        }
    }

    protected void showProgressDialog() {
        try {
            // The dialog is made once and reused, so later calls only show it again.
            if (mProgressDialog == null) mProgressDialog = DialogUtil.showProgressDialog(BaseActivity.this);

            // Showing on a finishing activity is skipped, and any failure is printed instead of
            // thrown.
            if(!mProgressDialog.isShowing()&&!isFinishing()) mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
