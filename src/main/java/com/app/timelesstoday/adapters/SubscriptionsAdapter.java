/*
 * Drives a RecyclerView of subscription plans in which the plan whose id equals
 * selectedSubscriptionId gets a tick and a current-subscription line. Plan id 1 shows a fixed
 * free-plan text; any other selected plan shows its renewal message and date plus the price entry
 * flagged as selected. setSelectedSubscriptionId rebinds every row, and each bind writes that id
 * to preferences once one is set. Row taps are forwarded to the host by position.
 */
package com.app.timelesstoday.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.models.respmodels.GetSubscriptionListResp.ResultBean;
import com.app.timelesstoday.utils.CollectionUtils;
import com.app.timelesstoday.utils.PrefMgr;

import java.util.List;

public final class SubscriptionsAdapter extends RecyclerView.Adapter<SubscriptionsAdapter.SubscriptionViewHolder> {
    private List<ResultBean> mSubscriptionList;
    private Context mContext;
    private CallBackFunction mCallBackFunction;
    /**
     * -1 means no selection: no id is saved and only a plan with id -1 would be marked.
     */
    private int selectedSubscriptionId = -1;

    public SubscriptionsAdapter(Context context, List<ResultBean> list, CallBackFunction callBackFunction) {
        this.mContext = context;
        this.mCallBackFunction = callBackFunction;
        this.mSubscriptionList = list;
    }

    @NonNull
    @Override
    public SubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription, parent, false);
        return new SubscriptionViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(SubscriptionViewHolder subscriptionViewHolder, final int adapterPosition) {
        // The listener captures the position at bind time, which stays right as long as changes go
        // through a full rebind such as setSelectedSubscriptionId.
        subscriptionViewHolder.llMainLayout.setOnClickListener(v -> mCallBackFunction.clickedItem(adapterPosition));
        ResultBean resultBean = mSubscriptionList.get(adapterPosition);
        subscriptionViewHolder.tvSubscriptionName.setText(resultBean.getName() + " " + mContext.getString(R.string.subscription));
        // Runs on every bind of every row, so the same id is saved once per visible row.
        if (selectedSubscriptionId != -1) {
            PrefMgr.get().saveSubscriptionId(selectedSubscriptionId);
        }
        // Hidden first on every bind because recycled holders may still show the renewal row of a
        // previous selected plan.
        subscriptionViewHolder.llRenewOn.setVisibility(View.GONE);
        if (resultBean.getId() == selectedSubscriptionId) {
            subscriptionViewHolder.tvTick.setVisibility(View.VISIBLE);
            subscriptionViewHolder.tvCurrentSubscription.setVisibility(View.VISIBLE);
            if (resultBean.getId() == 1) {
                subscriptionViewHolder.tvCurrentSubscription.setText(mContext.getString(R.string.your_current_subscription_free));
            } else {
                subscriptionViewHolder.llRenewOn.setVisibility(View.VISIBLE);
                subscriptionViewHolder.tvRenewsOn.setText(resultBean.getRenewalMessage() + " " + resultBean.getRenewalDate());
                // If no entry is flagged as selected the current-subscription text is left
                // untouched; otherwise it reads, for example, symbol "$", price 9.99 and label
                // "month" as "... $9.99/month".
                ResultBean.PriceListBean priceListBean = CollectionUtils.find(resultBean.getPriceList(), ResultBean.PriceListBean::isIsSelected);
                if (priceListBean != null) {
                    subscriptionViewHolder.tvCurrentSubscription.setText(mContext.getString(R.string.your_current_subscription) + " " + priceListBean.getCurrencySymbol() + priceListBean.getPrice() + "/" + priceListBean.getPriceLabel());
                }
            }
        } else {
            subscriptionViewHolder.tvTick.setVisibility(View.GONE);
            subscriptionViewHolder.tvCurrentSubscription.setVisibility(View.GONE);
        }
    }

    public void setSelectedSubscriptionId(int selectedSubscriptionId) {
        this.selectedSubscriptionId = selectedSubscriptionId;
        // A full rebind is needed because both the old and the new selected rows change their
        // tick, and it also triggers the preference save in onBindViewHolder.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mSubscriptionList.size();
    }

    public interface CallBackFunction {
        void clickedItem(int position);
    }

    static final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout llMainLayout;
        private final TextView tvSubscriptionName;
        private final TextView tvTick;
        private final LinearLayout llRenewOn;
        private final TextView tvCurrentSubscription;
        private final TextView tvRenewsOn;

        public SubscriptionViewHolder(View view) {
            super(view);
            llMainLayout = (LinearLayout) view.findViewById(R.id.ll_main_layout);
            tvSubscriptionName = (TextView) view.findViewById(R.id.tv_subscription_name);
            tvTick = (TextView) view.findViewById(R.id.tv_tick);
            llRenewOn = (LinearLayout) view.findViewById(R.id.ll_renew);
            tvCurrentSubscription = (TextView) view.findViewById(R.id.tv_current_subscription);
            tvRenewsOn = (TextView) view.findViewById(R.id.tv_renews_on);
        }
    }
}
