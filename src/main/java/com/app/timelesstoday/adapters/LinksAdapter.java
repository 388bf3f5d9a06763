/*
 * Shows a list of link entries in a RecyclerView, each with a logo loaded by Glide, a title and a
 * description. The caller supplies the list and a CallbackFunction, and tapping a row's title
 * reports that row's position back through clickOnView.
 */
package com.app.timelesstoday.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.models.respmodels.GetLinksResp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class LinksAdapter extends RecyclerView.Adapter<LinksAdapter.LinksHolder> {

    private CallbackFunction mCallbackFunction;

    private Context mContext;
    /**
     * Read directly for the count and for every bind, and held by reference, so the caller's list
     * and this adapter change together and need a notify call to be redrawn.
     */
    private ArrayList<GetLinksResp> mGetLinksResp;

    public LinksAdapter(Context mContext, ArrayList<GetLinksResp> mGetLinksResp, CallbackFunction callbackFunction) {
        this.mContext = mContext;
        this.mCallbackFunction = callbackFunction;
        this.mGetLinksResp = mGetLinksResp;
    }

    @Override
    public int getItemCount() {
        return mGetLinksResp.size();
    }

    @Override
    public void onBindViewHolder(LinksHolder holder, final int position) {
        // DiskCacheStrategy.NONE makes Glide fetch each logo again instead of reading it from the
        // disk cache. The placeholder shows while the logo loads, and dontAnimate stops a fade
        // when the image lands on a recycled row.
        Glide.with(mContext)
                .load(mGetLinksResp.get(position).getLogo())
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.list_placeholder)
                .dontAnimate()
                .into(holder.ivLogo);

        // trim is called on title and description, so both must be non-null or binding throws.
        holder.tvTitle.setText(mGetLinksResp.get(position).getTitle().trim());
        holder.tvDescription.setText(mGetLinksResp.get(position).getDescription().trim());
        // Only the title reacts to taps, and it reports the position captured at this bind.
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallbackFunction.clickOnView(position);
            }
        });
    }

    @Override
    public LinksHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_links, parent, false);
        return new LinksHolder(view);
    }

    public class LinksHolder extends RecyclerView.ViewHolder {

        ImageView ivLogo;
        TextView tvTitle, tvDescription;

        public LinksHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvDescription = (TextView) view.findViewById(R.id.tv_description);
            ivLogo = view.findViewById(R.id.iv_logo);
        }
    }

    public interface CallbackFunction {
        void clickOnView(int position);
    }
}
