/*
 * Shows three next-step choices inside HomeActivity and sends the user to HomeListPeakFragment,
 * KnowledgeReviewActivity or AskingForKnowledgeActivity. A marker string stored through PrefMgr
 * ties the steps together. initializeUi clears the marker, and each click writes a destination
 * name into it before navigating. onPause reads the marker: an empty value means the screen is
 * being left without a choice, so the back stack is cleared and the list fragment is pushed.
 * onResume can also redirect to the list when the stored request flag is set, setting the marker
 * first so onPause does not push the list a second time.
 */
package com.app.timelesstoday.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.AskingForKnowledgeActivity;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.KnowledgeReviewActivity;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.FragmentPeakNextStepsBinding;
import com.app.timelesstoday.models.respmodels.ThemeResponse;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;

public class PeakNextStepsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set only in onAttach when the context is an Activity; every navigation path casts it to
     * HomeActivity, so the host must be that activity.
     */
    private Activity mActivity;
    private FragmentPeakNextStepsBinding fragmentPeakNextStepsBinding;

    public static PeakNextStepsFragment newInstance() {
        return new PeakNextStepsFragment();
    }

    /**
     * Styles the decline button from the current theme colours, with a rounded corner, a 2-pixel
     * border and a fill.
     */
    private void doNotWishButton() {
        ThemeResponse.ThemeDetailEntity themeColorsEntity = TTApplication.getInstance().getThemeColorsEntity();
        // The background must be a GradientDrawable (a shape drawable) or this cast throws; the
        // drawable is changed in place.
        GradientDrawable gradientDrawable = (GradientDrawable) fragmentPeakNextStepsBinding.tvDoNotWishToTakeFurtherStep.getBackground();
        gradientDrawable.setCornerRadius(getResources().getDimension(R.dimen.margin_3dp));
        // Color.parseColor throws IllegalArgumentException if the theme supplies a colour string
        // it cannot parse.
        gradientDrawable.setStroke(2, Color.parseColor(themeColorsEntity.getBtnBorder()));
        gradientDrawable.setColor(Color.parseColor(themeColorsEntity.getBtnBg()));

        int textColor;
        // The light theme always gets white text; other themes reuse the menu's selected icon and
        // text colour.
        if (ApiConstants.ThemeName.LIGHT.getId() == PrefMgr.get().getSelectedTheme()) {
            textColor = Color.WHITE;
        } else {
            textColor = Color.parseColor(themeColorsEntity.getSelectedIconAndTextColorInMenu());
        }

        fragmentPeakNextStepsBinding.tvDoNotWishToTakeFurtherStep.setTextColor(textColor);


    }

    /**
     * Resets the marker so that leaving before any click counts as "no choice", then wires the
     * three options and styles the decline button.
     */
    private void updateNextStepUI() {
        PrefMgr.get().saveFromNextStepScreen("");

        fragmentPeakNextStepsBinding.tvWishToReceive.setOnClickListener(this);
        fragmentPeakNextStepsBinding.tvHavePreviouslyReceived.setOnClickListener(this);
        fragmentPeakNextStepsBinding.tvDoNotWishToTakeFurtherStep.setOnClickListener(this);
        doNotWishButton();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_peak_next_steps;
    }

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        // Phones are locked to portrait; tablets keep their current orientation setting.
        if (!Util.isTablet(mBaseActivity)) {
            mBaseActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        fragmentPeakNextStepsBinding = (FragmentPeakNextStepsBinding) viewDataBinding;

        updateNextStepUI();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.mActivity = (Activity) context;
        }
    }

    /**
     * Each branch writes its marker before navigating, so the onPause that follows sees a
     * non-empty value and skips its own redirect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_do_not_wish_to_take_further_step:
                // Declining clears the whole back stack (POP_BACK_STACK_INCLUSIVE with a null
                // name) and pushes the list fragment without adding it to the back stack.
                PrefMgr.get().saveFromNextStepScreen("HomeListPeakFragment");
                HomeListPeakFragment homeListPeakFragment = HomeListPeakFragment.newInstance();
                ((HomeActivity) mActivity).getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                pushFragment(((HomeActivity) mActivity).mBinder.content.mainContainer.getId(), homeListPeakFragment, false);
                break;
            case R.id.tv_have_previously_received:
                PrefMgr.get().saveFromNextStepScreen("KnowledgeReviewActivity");
                Intent intent = new Intent(mActivity, KnowledgeReviewActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_wish_to_receive:
                PrefMgr.get().saveFromNextStepScreen("AskingForKnowledgeActivity");
                Intent intent1 = new Intent(mActivity, AskingForKnowledgeActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * The marker decides what pausing means: empty sends the user to the list, and any click
     * marker leaves the chosen navigation alone. Either way it is reset to empty at the end.
     */
    @Override
    public void onPause() {
        super.onPause();
        Lg.d("onPause", "true");
        if (PrefMgr.get().getFromNextStepScreen().equalsIgnoreCase("")) {
            HomeListPeakFragment homeListPeakFragment = HomeListPeakFragment.newInstance();
            ((HomeActivity) mActivity).getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            pushFragment(((HomeActivity) mActivity).mBinder.content.mainContainer.getId(), homeListPeakFragment, false);
        }
        PrefMgr.get().saveFromNextStepScreen("");
    }

    /**
     * After the toolbar is updated, a pending request flag (cleared here so it acts once) sends
     * the user straight back to the peak list.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) mActivity).updateToolbar(getString(R.string.peak_next_step), getString(R.string.next_steps), AppConstants.ToolbarType.PeakNextStepsFragment.getValue());
        if (PrefMgr.get().getAkKrRequest()) {
            PrefMgr.get().saveAkKrRequest(false);
            // Set before pushing, because replacing this fragment pauses it, and an empty marker
            // there would push the list again.
            PrefMgr.get().saveFromNextStepScreen("HomeListPeakFragment");
            HomeListPeakFragment homeListPeakFragment = HomeListPeakFragment.newInstance();
            ((HomeActivity) mActivity).getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            pushFragment(((HomeActivity) mActivity).mBinder.content.mainContainer.getId(), homeListPeakFragment, false);
        }

    }
}
