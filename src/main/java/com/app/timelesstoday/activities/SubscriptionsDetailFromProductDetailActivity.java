/*
 * Shows the details of one subscription plan. A caller builds the intent with getStartIntent, and
 * initializeUi reads the id back and asks the server for that plan's details for the current user.
 * A successful response replaces mSubscriptionList, and setDataOnScreen then draws its first
 * entry: the title, a header colour chosen by plan id, the monthly and yearly prices from both
 * price lists, and an expandable list of plan messages. Both toolbar controls close the screen.
 */
package com.app.timelesstoday.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.adapters.ExpandableListAdapter;
import com.app.timelesstoday.base.BaseActivity;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.ActivitySubscriptionDetailBinding;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.respmodels.GetSubscriptionDetailRes;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionsDetailFromProductDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned at the start of initializeUi; every view access below depends on that having run
     * first.
     */
    private ActivitySubscriptionDetailBinding mBinding;

    /**
     * Header texts and a header-to-children map for the expandable list; setDataOnScreen replaces
     * both with new instances on each render.
     */
    List<String> listDataHeader = new ArrayList<String>();
    HashMap<String, List<String>> listDataChild = new HashMap<String, List<String>>();

    /**
     * Holds the latest successful response; it is cleared before being refilled, so repeated
     * responses do not pile up.
     */
    ArrayList<GetSubscriptionDetailRes.ResultBean> mSubscriptionList = new ArrayList<>();


    /**
     * The extra key written here must match the one initializeUi checks, or no request is made.
     */
    public static Intent getStartIntent(Context context, int subscriptionId) {
        Intent intent = new Intent(context, SubscriptionsDetailFromProductDetailActivity.class);
        intent.putExtra("subscriptionTypeId", subscriptionId);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscription_detail;
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        mBinding = (ActivitySubscriptionDetailBinding) binding;


        // If the key is absent, no request is sent and the screen keeps its layout defaults,
        // though the toolbar listeners below are still attached.
        Bundle bundle = getIntent().getExtras();
        int subscriptionType = 0;
        if (bundle.containsKey("subscriptionTypeId")) {
            subscriptionType = bundle.getInt("subscriptionTypeId", 0);
            getSubscriptionDetailList(subscriptionType);
        }

        mBinding.homeToolBar.txtvwMenu.setText(getString(R.string.back));
        mBinding.homeToolBar.txtvwMenu.setOnClickListener(this);

        mBinding.homeToolBar.textView.setOnClickListener(this);

    }

    /*api to get the subscription detail list*/
    private void getSubscriptionDetailList(int subscriptionType) {
        // When offline, a snackbar is shown and the method returns without sending any request and
        // without retrying.
        if (!Util.isNetworkAvailable(this)) {
            DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            return;
        }

        // Both values are sent as strings built by concatenation; for example, plan id 2 with user
        // id 15 gives "2" and "15".
        Map<String, String> params = new HashMap<>();
        params.put("SubscriptionId", subscriptionType + "");
        params.put("CustomerId", PrefMgr.get().getUserId() + "");
        Call apiCall = mApis.getSubscriptionDetail(params);
        AppUtils.enqueueCall(mBinding.loader, apiCall, new Callback<ApiResp<List<GetSubscriptionDetailRes.ResultBean>>>() {
            @Override
            public void onFailure(Call<ApiResp<List<GetSubscriptionDetailRes.ResultBean>>> call, Throwable t) {
                t.printStackTrace();
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "getSubscriptionDetailList", call.request(), "", "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

            @Override
            public void onResponse(Call<ApiResp<List<GetSubscriptionDetailRes.ResultBean>>> call, Response<ApiResp<List<GetSubscriptionDetailRes.ResultBean>>> response) {
                // Only responses flagged as successful update the screen; a response whose flag is
                // false is dropped without any message to the user.
                if (response.body().isIsSuccess()) {
                    Lg.d("response subscription detail", response.body().getResponse().toString());
                    mSubscriptionList.clear();
                    mSubscriptionList.addAll(response.body().getResponse());
                    // Always renders index 0, so if the server returns several entries, only the
                    // first is shown.
                    SubscriptionsDetailFromProductDetailActivity.this.setDataOnScreen(mSubscriptionList, 0);

                }
            }
        });


    }

    /*method for set the data on screen*/
    private void setDataOnScreen(ArrayList<GetSubscriptionDetailRes.ResultBean> resultList, int position) {
        // A null or empty list leaves the screen unchanged, with the card still hidden.
        if (resultList != null && resultList.size() > 0) {

            mBinding.homeToolBar.txtvwTitle.setText(resultList.get(position).getName() + " " + getString(R.string.subscription));
            mBinding.tvSubscriptionName.setText(resultList.get(position).getName());

            // For the user's current plan, its id is saved to preferences and the
            // current-subscription banner is shown. The header gets 4-pixel margins on the left,
            // top and right so the rounded border drawn behind it stays visible.
            if (resultList.get(position).isIsSelected()) {
                PrefMgr.get().saveSubscriptionId(resultList.get(position).getId());
                mBinding.llCurrentSubscription.setVisibility(View.VISIBLE);
                mBinding.tvYourCurrentSubs.setVisibility(View.VISIBLE);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(4, 4, 4, 0);

                mBinding.llHeaderSubscription.setLayoutParams(params);

                AppUtils.setRoundedBackgroundSubscription(this,mBinding.llCurrentSubscription, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBorder()));

            }
            // Plan ids 1, 2 and 3 each get their own header colour; any other id leaves the header
            // background as the layout set it.
            if (resultList.get(position).getId() == 1) {
                mBinding.llHeaderSubscription.setBackgroundColor(getResources().getColor(R.color.color_basic));
            } else if (resultList.get(position).getId() == 2) {
                mBinding.llHeaderSubscription.setBackgroundColor(getResources().getColor(R.color.color_classic));
            } else if (resultList.get(position).getId() == 3) {
                mBinding.llHeaderSubscription.setBackgroundColor(getResources().getColor(R.color.color_premier));

            }

            // Id 1 is treated as the free plan: the price blocks become INVISIBLE, so they keep
            // their space, while the renewal row and star are GONE; its price lists are never
            // read.
            if (resultList.get(position).getId() == 1) {
                mBinding.llMonthly.setVisibility(View.INVISIBLE);
                mBinding.tvOr.setText(getString(R.string.free));
                mBinding.llYearly.setVisibility(View.INVISIBLE);
                mBinding.llRenewsCurrentSubscription.setVisibility(View.GONE);
                mBinding.tvIconStar.setVisibility(View.GONE);


            } else if (resultList.get(position).getPriceList() != null && resultList.get(position).getPriceList().size() > 0) {

                // Reached only for ids other than 1 that have a non-empty price list; the renewal
                // text is the message, a space, then the date.
                if (resultList.get(position).isIsSelected()) {
                    mBinding.llRenewsCurrentSubscription.setVisibility(View.VISIBLE);
                    mBinding.tvRenewsOn.setText(resultList.get(position).getRenewalMessage() + " " + resultList.get(position).getRenewalDate());
                }

                // Price-list index 0 is shown as the monthly price and index 1 as the yearly
                // price.
                mBinding.tvPMonths.setText(resultList.get(position).getPriceList().get(0).getPrice());

                // An empty or null currency symbol falls back to "$"; for example, "" gives "$",
                // while "€" is kept.
                mBinding.tvMonthlyCurrencySymbol.setText(TextUtils.isEmpty(resultList.get(position).getPriceList().get(0).getCurrencySymbol()) ? "$" : resultList.get(position).getPriceList().get(0).getCurrencySymbol());

                // The label is prefixed with " /", so a label of "month" shows as " /month".
                mBinding.tvMonth.setText(" /" + resultList.get(position).getPriceList().get(0).getPriceLabel());

                // The tick is only ever switched on here and never hidden, so it relies on its
                // layout default.
                if (resultList.get(position).getPriceList().get(0).isIsSelected()) {
                    mBinding.tvMonthlyTick.setVisibility(View.VISIBLE);
                }

                // Indian Currency Monthly
                if (resultList.get(position).getPriceListIN() != null && resultList.get(position).getPriceListIN().size() > 0) {
                    // The secondary monthly price appears only when that list has at least one
                    // entry; the yearly block below needs at least two.
                    mBinding.tvVerticalLineMonth.setVisibility(View.VISIBLE);
                    mBinding.tvInrPMonths.setVisibility(View.VISIBLE);
                    mBinding.tvInrMonthlyCurrencySymbol.setVisibility(View.VISIBLE);
                    mBinding.tvInrMonth.setVisibility(View.VISIBLE);

                    mBinding.tvInrPMonths.setText(resultList.get(position).getPriceListIN().get(0).getPrice());
                    mBinding.tvInrMonthlyCurrencySymbol.setText(TextUtils.isEmpty(resultList.get(position).getPriceListIN().get(0).getCurrencySymbol()) ? "\u20B9" : resultList.get(position).getPriceListIN().get(0).getCurrencySymbol());

                    mBinding.tvInrMonth.setText(" /" + resultList.get(position).getPriceListIN().get(0).getPriceLabel());
                }

                mBinding.tvPYear.setText(resultList.get(position).getPriceList().get(1).getPrice());

                mBinding.tvYearlyCurrencySymbol.setText(!TextUtils.isEmpty(resultList.get(position).getPriceList().get(1).getCurrencySymbol()) ? resultList.get(position).getPriceList().get(1).getCurrencySymbol() : "$");

                mBinding.tvYear.setText(" /" + resultList.get(position).getPriceList().get(1).getPriceLabel());

                if (resultList.get(position).getPriceList().get(1).isIsSelected()) {
                    mBinding.tvYearlyTick.setVisibility(View.VISIBLE);
                }

                // Indian Currency Yearly
                if (resultList.get(position).getPriceListIN() != null && resultList.get(position).getPriceListIN().size() > 1) {
                    mBinding.tvVerticalLineYear.setVisibility(View.VISIBLE);
                    mBinding.tvInrPYear.setVisibility(View.VISIBLE);
                    mBinding.tvInrYearlyCurrencySymbol.setVisibility(View.VISIBLE);
                    mBinding.tvInrYear.setVisibility(View.VISIBLE);

                    mBinding.tvInrPYear.setText(resultList.get(position).getPriceListIN().get(1).getPrice());
                    mBinding.tvInrYearlyCurrencySymbol.setText(!TextUtils.isEmpty(resultList.get(position).getPriceListIN().get(1).getCurrencySymbol()) ? resultList.get(position).getPriceListIN().get(1).getCurrencySymbol() : "\u20B9");

                    mBinding.tvInrYear.setText(" /" + resultList.get(position).getPriceListIN().get(1).getPriceLabel());

                }

                // Mention Indian customer pricing when INR prices are present
                if (resultList.get(position).getPriceListIN() != null && resultList.get(position).getPriceListIN().size() > 0) {
                    // The extra pricing note is appended only when the secondary price list has
                    // entries.
                    mBinding.tvThisItemNot.setText(getString(R.string.item_is_not_available) + " " + getString(R.string.indian_customer_price));
                } else {
                    mBinding.tvThisItemNot.setText(getString(R.string.item_is_not_available));
                }


            }

            // Rebuild header and child data
            listDataHeader = new ArrayList<String>();

            listDataChild = new HashMap<String, List<String>>();


            // Each message becomes a group header, and its sub-messages, in order, become that
            // group's children.
            for (int i = 0; i < resultList.get(position).getMessageList().size(); i++) {
                // Adding header data
                listDataHeader.add(resultList.get(position).getMessageList().get(i).getMessage());


                List<String> subMessageList = new ArrayList<String>();
                for (int j = 0; j < resultList.get(position).getMessageList().get(i).getSubMessages().size(); j++) {
                    subMessageList.add(resultList.get(position).getMessageList().get(i).getSubMessages().get(j).getMessage());
                }

                // Children are keyed by header text, so two messages with the same text end up
                // sharing the later child list.
                listDataChild.put(listDataHeader.get(i), subMessageList); // Header, Child data
            }

            // The card stays hidden until there is something to show.
            mBinding.cardView.setVisibility(View.VISIBLE);
            ExpandableListAdapter expandableListAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);
            mBinding.expandableListView.setAdapter(expandableListAdapter);

        }

    }


    @Override
    public void onClick(View view) {
        // The toolbar's text view and its back label both close the screen.
        switch (view.getId()) {
            case R.id.textView:
                finish();
                break;
            case R.id.txtvwMenu:
                finish();
                break;
            default:
                break;
        }
    }
}
