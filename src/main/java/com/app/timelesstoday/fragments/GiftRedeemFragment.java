/*
 * Works out once, in onCreate, which received gifts to show, marks them as seen both in GiftsDao
 * and on the server, and lays the view out for a single gift or for a list. Accepting a single
 * gift checks the saved subscription, then redeems it through the API; on success the gift is
 * marked redeemed locally, the profile is reloaded to store the new subscription, and a dialog
 * naming the renewal date closes the screen. Callbacks that show a dialog or a snack bar check
 * isAdded first, since they can return after the fragment has left.
 */
package com.app.timelesstoday.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.databinding.FragmentGiftReceiverBinding;
import com.app.timelesstoday.db.GiftsDao;
import com.app.timelesstoday.interfaces.ToolbarController;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.reqmodels.RedeemGiftReq;
import com.app.timelesstoday.models.respmodels.GiftResp;
import com.app.timelesstoday.models.respmodels.ProfileDetailResp;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.CollectionUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.LoginHelper;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.RetrofitCallback;
import com.app.timelesstoday.utils.Util;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows the gifts the logged-in user has received: one gift, picked by id or being the only unseen
 * one, can be accepted (redeemed) at once or left for later; several unseen gifts lead to the
 * profile, where each can be redeemed. The gifts shown are marked as seen.
 */
public class GiftRedeemFragment extends BaseFragment {
    /**
     * Argument key; when present, only the stored gift with this id is shown, whether it was seen
     * or not.
     */
    private static final String ARG_GIFT_ID = "gift_id";

    private FragmentGiftReceiverBinding binding;
    private ToolbarController toolbarController;
    /**
     * Chosen once in onCreate, so the same gifts are shown again when the view is recreated after
     * they were marked as seen.
     */
    private List<GiftResp> gifts;

    public static GiftRedeemFragment newInstance() {
        return new GiftRedeemFragment();
    }

    public static GiftRedeemFragment newInstance(long giftId) {
        GiftRedeemFragment fragment = new GiftRedeemFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_GIFT_ID, giftId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The gift with the id from the arguments, or else every stored gift not yet seen.
     */
    private List<GiftResp> getGiftsToShow() {
        List<GiftResp> storedGifts = GiftsDao.getInstance().getGifts();
        Bundle args = getArguments();
        // An id argument overrides the unseen filter. With stored gifts 3 and 5 and an argument of
        // 5 the list is just gift 5; an id that is not stored gives an empty list, which
        // initializeUi lays out in the several-gifts branch.
        if (args != null && args.containsKey(ARG_GIFT_ID)) {
            long giftId = args.getLong(ARG_GIFT_ID);
            GiftResp gift = CollectionUtils.find(storedGifts, g -> g.getId() == giftId);
            return gift == null ? Collections.emptyList() : Collections.singletonList(gift);
        }
        return CollectionUtils.filter(storedGifts, g -> !g.isSeenByUser());
    }

    private void markAsSeen(GiftResp gift) {
        // The local copy is marked first, so the gift counts as seen even when the server call
        // fails; that failure is only logged.
        GiftsDao.getInstance().markAsSeen(gift.getId());
        AppUtils.enqueueCall(mApis.maskGiftAsSeen(gift.getToken()), new RetrofitCallback<ApiResp>() {
            @Override
            public void onFailure(Call<ApiResp> call, Throwable t) {
                Lg.e(TAG, "Failed to mark gift as seen", t);
            }

            @Override
            public void onResponse(Call<ApiResp> call, Response<ApiResp> response) {
                Lg.d(TAG, "Gift marked as seen: " + gift.getId());
            }
        });
    }

    /**
     * Same rule as the profile: a gift can be redeemed only while the saved subscription is Free.
     */
    private void onAcceptGift(GiftResp gift) {
        // A null or any other result of getById counts as not Free and shows the error dialog
        // instead.
        boolean isFree = ApiConstants.SubscriptionType.getById(PrefMgr.get().getSubscriptionId()) == ApiConstants.SubscriptionType.Free;
        if (isFree) {
            redeemGift(gift);
        } else {
            DialogUtil.showOkDialog(requireContext(),
                    getString(R.string.error),
                    getString(R.string.profile_details_gift_cant_redeem),
                    getString(R.string.ok),
                    v -> {

                    });
        }
    }

    private void redeemGift(GiftResp gift) {
        // On success the progress dialog stays up through reloadSubscription and is closed there;
        // the failure paths below close it themselves.
        showProgressDialog();
        RedeemGiftReq redeemGiftReq = new RedeemGiftReq(gift.getToken(), gift.getRecipientId(), gift.getPurchaserId());
        AppUtils.enqueueCall(mApis.redeemGift(redeemGiftReq), new RetrofitCallback<ApiResp>() {
            @Override
            public void onFailure(Call<ApiResp> call, Throwable t) {
                Lg.e(TAG, "Failed to redeem gift", t);
                if (!isAdded()) {
                    return;
                }
                closeProgressDialog();
                // The message depends on whether a network is available when the failure arrives.
                if (Util.isNetworkAvailable(requireContext())) {
                    DialogUtil.showSnackBar(binding.getRoot(), R.string.server_error);
                } else {
                    DialogUtil.showSnackBar(binding.getRoot(), R.string.network_error);
                }
            }

            @Override
            public void onResponse(Call<ApiResp> call, Response<ApiResp> response) {
                // Success needs a 2xx status, a body and the body's own success flag; an HTTP
                // error or a false flag goes to the else branch.
                if (response.isSuccessful() && response.body() != null && response.body().isIsSuccess()) {
                    // The gift is marked redeemed locally only after the server confirms it.
                    GiftsDao.getInstance().redeemGift(gift.getId());
                    // The redeemed gift changes the subscription, so it is loaded again before the
                    // success message, which names the new renewal date.
                    reloadSubscription();
                } else {
                    Lg.e(TAG, "Failed to redeem gift");
                    closeProgressDialog();
                    if (isAdded()) {
                        DialogUtil.showSnackBar(binding.getRoot(), R.string.server_error);
                    }
                }
            }
        });
    }

    private void reloadSubscription() {
        PrefMgr prefMgr = PrefMgr.get();
        // Both outcomes end in the success dialog, because the redeem has already succeeded; if
        // this reload fails, the renewal date shown is the one saved before.
        AppUtils.enqueueCall(mApis.getProfileDetail(prefMgr.getUserId()), new RetrofitCallback<ApiResp<ProfileDetailResp>>() {
            @Override
            public void onFailure(Call<ApiResp<ProfileDetailResp>> call, Throwable t) {
                Lg.e(TAG, "Failed to reload the profile", t);
                closeProgressDialog();
                showRedeemSuccess();
            }

            @Override
            public void onResponse(Call<ApiResp<ProfileDetailResp>> call, Response<ApiResp<ProfileDetailResp>> response) {
                closeProgressDialog();
                if (response.isSuccessful() && response.body() != null && response.body().isIsSuccess()) {
                    // The first customer's subscription is saved through LoginHelper, so the
                    // renewOn value read by showRedeemSuccess is the new one.
                    ProfileDetailResp.CustomersBean customer = response.body().getResponse().getCustomers().get(0);
                    LoginHelper.getInstance().saveSubscriptionData(prefMgr, customer.getSubscription());
                }
                showRedeemSuccess();
            }
        });
    }

    private void showRedeemSuccess() {
        // The reload can finish after the user has left; then no dialog is shown.
        if (!isAdded()) {
            return;
        }
        String renewOn = PrefMgr.get().getRenewOn();
        String msg;
        // Without a saved renewal date the message leaves the date out.
        if (TextUtils.isEmpty(renewOn)) {
            msg = getString(R.string.gift_details_success_msg);
        } else {
            msg = getString(R.string.gift_details_success_msg_date, renewOn);
        }
        // OK pops this screen off the back stack.
        DialogUtil.showOkDialog(requireContext(),
                getString(R.string.gift_details_success_title),
                msg,
                getString(R.string.btn_ok),
                v -> getParentFragmentManager().popBackStack());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_receiver;
    }

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        hideBottomBarIfAvailable();
        binding = (FragmentGiftReceiverBinding) viewDataBinding;

        // Exactly one gift gets the accept and later buttons; zero or several gifts get the name
        // list and a button to the profile.
        if (gifts.size() == 1) {
            GiftResp gift = gifts.get(0);
            binding.groupSingleGift.setVisibility(View.VISIBLE);
            binding.groupMultipleGifts.setVisibility(View.GONE);
            binding.tvGiftFrom.setText(getString(R.string.gift_notification_msg, gift.getPurchaserName(), gift.getSubscriptionName()));
            binding.tvGiftNote.setText(gift.getNote());
            binding.tvGiftName.setText(gift.getSubscriptionName());
            // The listener captures this gift, so a click redeems the gift shown when the view was
            // built.
            binding.btnAcceptGift.setOnClickListener(v -> onAcceptGift(gift));
            // Redeem later only leaves; the gift stays stored and already counts as seen.
            binding.btnRedeemLaterGift.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        } else {
            binding.groupSingleGift.setVisibility(View.GONE);
            binding.groupMultipleGifts.setVisibility(View.VISIBLE);
            binding.llGiftDetailsContainer.setVisibility(View.GONE);
            // Each gift's subscription name goes on its own line, so gifts named A and B show as
            // A, then B below it.
            binding.tvGiftName.setText(CollectionUtils.joinToString(gifts, "\n", GiftResp::getSubscriptionName));
            // Opens ProfileDetailFragment through pushFragment in this fragment's container.
            binding.btnProfile.setOnClickListener(v -> pushFragment(getId(), ProfileDetailFragment.newInstance(), true));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marking happens here, once per fragment instance, not again when the view is rebuilt.
        gifts = getGiftsToShow();
        for (GiftResp gift : gifts) {
            markAsSeen(gift);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is used only if it implements ToolbarController; otherwise onStart leaves the
        // toolbar as it is.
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
        if (toolbarController != null) {
            // Each start resets the toolbar to a back button and the gifting title.
            toolbarController.updateToolbar(getString(R.string.back),
                    getString(R.string.gifting_title), AppConstants.ToolbarType.LoginFragment);
        }
    }
}
