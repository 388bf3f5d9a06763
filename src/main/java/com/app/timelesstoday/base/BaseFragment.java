/*
 * Gives fragments a common setup: in onCreate the host is taken as a BaseActivity, orientation and
 * soft-input mode are chosen by fragment class name, and the HomeActivity bottom bar is shown or
 * hidden to match. onCreateView inflates the data-bound layout from getLayoutId, passes the
 * binding to initializeUi and keeps its root in mView. Helpers cover fragment replacement, a
 * lazily made progress dialog and toasts that report whether they could be shown.
 */
package com.app.timelesstoday.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.fragments.GiftingFragment;
import com.app.timelesstoday.interfaces.BaseInterfaces;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;

@SuppressWarnings("WeakerAccess")
public abstract class BaseFragment extends Fragment implements BaseInterfaces, BackPressHandler {

    protected Apis mApis;
    /**
     * Empty until onCreate sets it to the subclass's simple name.
     */
    protected String TAG = "";
    protected View mView;
    protected BaseActivity mBaseActivity;
    protected Resources mRes;
    private ProgressDialog mProgressDialog;
    private PrefMgr mPrefMgr;

    protected void clearFragmentBackStack() {
        // Pops every entry of the manager that holds this fragment, not the activity's manager
        // used by pushFragment.
        getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void closeProgressDialog() {
        DialogUtil.hideProgressDialog(mProgressDialog);
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    protected void hideBottomBarIfAvailable() {
        // Only a HomeActivity host has the bottom bar; with any other host this does nothing.
        if (mBaseActivity instanceof HomeActivity) {
            ((HomeActivity) mBaseActivity).mBinder.bottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = this.getClass().getSimpleName();
        // The host must be a BaseActivity, otherwise this cast throws ClassCastException.
        mBaseActivity = (BaseActivity) getActivity();
        if (!Util.isTablet(mBaseActivity)) {
            mBaseActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mRes = getResources();
        mApis = ApiClient.getClient().getApis();
        mPrefMgr = PrefMgr.get();
        try {
            Window window = mBaseActivity.getWindow();
            // Names are matched ignoring case against the subclass's simple name: those two
            // fragments get a window that resizes for the keyboard and a hidden bottom bar; every
            // other fragment gets no keyboard resizing and a visible bottom bar.
            if (TAG.equalsIgnoreCase("LoginFragment") || TAG.equalsIgnoreCase(GiftingFragment.TAG)) {
                Lg.i("FRAGMENT NAME", TAG);
                Lg.v(TAG, "setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)");
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                hideBottomBarIfAvailable();
            } else {
                Lg.i("FRAGMENT NAME", TAG);
                Lg.v(TAG, "setSoftInputMode(SOFT_INPUT_ADJUST_NOTHING)");
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                showBottomBarIfAvailable();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment manager adds the root itself;
        // initializeUi runs before the view is returned.
        ViewDataBinding binder = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initializeUi(binder);
        return mView = binder.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden before the view is torn down so it does not stay open over the
        // next screen.
        Util.hideKeyboard(getContext());
        super.onDestroyView();
    }

    protected void pushFragment(@IdRes int containerId, Fragment fragment, boolean addToBackStack) {
        if (getActivity() != null) {
            String name = fragment.getClass().getSimpleName();
            // Uses the activity's manager, so the replacement targets the activity's container
            // rather than a child container of this fragment.
            FragmentManager manager = getActivity().getSupportFragmentManager();
            if (addToBackStack) {
                // commit() throws if the activity's state has already been saved.
                manager.beginTransaction()
                        .replace(containerId, fragment, name)
                        .addToBackStack(name).commit();
            } else {

                manager.beginTransaction()
                        .replace(containerId, fragment, name)
                        .commit();
            }
        }
    }

    protected void showBottomBarIfAvailable() {
        if (mBaseActivity instanceof HomeActivity) {
            ((HomeActivity) mBaseActivity).mBinder.bottomBar .setVisibility(View.VISIBLE);
        }
    }

    protected void showProgressDialog() {

        // Created once and reused; unlike the activity version, show runs even if the dialog is
        // already visible.
        if (mProgressDialog == null) mProgressDialog = DialogUtil.showProgressDialog(getContext());

        if (mProgressDialog != null) mProgressDialog.show();
    }

    protected boolean toast(@StringRes final int message) {
        return toast(message, Toast.LENGTH_SHORT);
    }

    /**
     * Returns false without showing anything when the fragment is detached and has no context.
     */
    protected boolean toast(@StringRes final int message, int duration) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, message, duration).show();
            return true;
        }
        return false;
    }

    protected boolean toast(final String message) {
        return toast(message, Toast.LENGTH_SHORT);
    }

    protected boolean toast(final String message, int duration) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, message, duration).show();
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // By default the press is not consumed.
        return false;
    }
}
