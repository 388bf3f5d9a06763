/*
 * Shows the gift instructions as a bulleted list and, on the gift button, opens GiftingFragment
 * for a logged-in user or LoginActivity with a target bundle otherwise. A host that implements
 * ToolbarController gets a back button and the gifting title on each start.
 */
package com.app.timelesstoday.fragments;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.LoginActivity;
import com.app.timelesstoday.adapters.BulletListAdapter;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.databinding.FragmentGiftingInfoBinding;
import com.app.timelesstoday.interfaces.ToolbarController;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.PrefMgr;

import java.util.Arrays;

/**
 * Gifting intro screen: tells how a gift works and leads to GiftingFragment. A logged-out user is
 * sent to login first, which reopens the gifting screens afterwards.
 */
public class GiftingInfoFragment extends BaseFragment {

    private ToolbarController toolbarController;

    public static GiftingInfoFragment newInstance() {
        return new GiftingInfoFragment();
    }

    private void openGifting() {
        if (PrefMgr.get().isLoggedIn()) {
            pushFragment(getId(), GiftingFragment.newInstance(), true);
        } else {
            // The key is only tested for presence: HomeActivity opens Store, GiftingInfo and
            // Gifting when it is there.
            Bundle target = new Bundle();
            target.putString(GiftingFragment.ARG_GIFTING_TYPE, null);
            startActivity(LoginActivity.getStartIntentWithTarget(requireActivity(), target));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gifting_info;
    }

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        hideBottomBarIfAvailable();
        FragmentGiftingInfoBinding binding = (FragmentGiftingInfoBinding) viewDataBinding;

        // One bullet per entry of the gift_instructions array, in array order.
        String[] steps = getResources().getStringArray(R.array.gift_instructions);
        binding.rvGiftingInfo.setAdapter(new BulletListAdapter(Arrays.asList(steps)));

        binding.btnGiftNow.setOnClickListener(v -> openGifting());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept only while attached; onDetach clears it so the activity is not held after
        // detaching.
        if (context instanceof ToolbarController) {
            toolbarController = (ToolbarController) context;
        }
    }

    @Override
    public void onDetach() {
        toolbarController = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Null when the host does not implement ToolbarController, and then the toolbar is not
        // changed.
        if (toolbarController != null) {
            toolbarController.updateToolbar(getString(R.string.back),
                    getString(R.string.gifting_title), AppConstants.ToolbarType.LoginFragment);
        }
    }
}
