/*
 * Lists subscription plans, each row showing the plan name with a trailing asterisk, two prices
 * and a learn-more link. The learn-more link reports the row position through CallBackFunction,
 * leaving the host to look up the plan in its own list.
 */
package com.app.timelesstoday.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.models.respmodels.GetSubscriptionListResp;

import java.util.ArrayList;

public class ConfirmationSubscriptionTypeAdapter extends RecyclerView.Adapter<ConfirmationSubscriptionTypeAdapter.ConfirmationSubscriptionViewHolder> {
    private Context mContext;
    /**
     * Held by reference; each entry must carry at least two price entries, because binding reads
     * indexes 0 and 1.
     */
    private ArrayList<GetSubscriptionListResp.ResultBean> mResultBeanList;
    CallBackFunction mCallBackFunction;

    public ConfirmationSubscriptionTypeAdapter(Context context, ArrayList<GetSubscriptionListResp.ResultBean> resultBeans, CallBackFunction callBackFunction) {
        mContext = context;
        mCallBackFunction = callBackFunction;
        mResultBeanList = resultBeans;
    }

    @Override
    public int getItemCount() {
        return mResultBeanList.size();
    }

    @Override
    public void onBindViewHolder(final ConfirmationSubscriptionViewHolder holder, final int position) {
        // The listener is replaced on each bind and reports the position this row was bound at.
        holder.tvLearnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBackFunction.onClickView(position);
            }
        });
        // A plan named "Gold" shows "Gold ", then the subscription string resource, then "*".
        holder.tvSubscriptionName.setText(mResultBeanList.get(position).getName() + " " + mContext.getString(R.string.subscription) + "*");
        // Builds "$price/label Or $price/label" from the first two price entries: 9.99 per "month"
        // and 99 per "year" give "$9.99/month Or $99/year". The dollar sign is fixed, and a list
        // with fewer than two prices throws IndexOutOfBoundsException.
        holder.tvCurrentSubscription.setText("$" + mResultBeanList.get(position).getPriceList().get(0).getPrice() + "/" + mResultBeanList.get(position).getPriceList().get(0).getPriceLabel() + " Or $" + mResultBeanList.get(position).getPriceList().get(1).getPrice() + "/" + mResultBeanList.get(position).getPriceList().get(1).getPriceLabel());
    }

    @Override
    public ConfirmationSubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_subscription_type_signup, parent, false);
        return new ConfirmationSubscriptionViewHolder(view);
    }

    public class ConfirmationSubscriptionViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSubscriptionName, tvCurrentSubscription, tvLearnMore;
        LinearLayout llMainLayout;

        public ConfirmationSubscriptionViewHolder(View view) {
            super(view);
            llMainLayout = (LinearLayout) view.findViewById(R.id.ll_main_layout);
            tvSubscriptionName = (TextView) view.findViewById(R.id.tv_subscription_name);
            tvCurrentSubscription = (TextView) view.findViewById(R.id.tv_current_subscription);
            tvLearnMore = (TextView) view.findViewById(R.id.tv_learn_more);
        }
    }

    /**
     * Implemented by the host; receives the position of the row whose learn-more link was tapped.
     */
    public interface CallBackFunction {
        void onClickView(int position);
    }
}
