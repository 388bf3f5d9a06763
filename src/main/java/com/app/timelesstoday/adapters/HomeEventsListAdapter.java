/*
 * Shows a list of event categories as rows built from the item_home_list layout, using only the
 * pinned half of each row. For every row, onBindViewHolder fills the title, quote, image, duration
 * and favourite colour from the item at that position. It also shows the video, audio or text
 * indicator whose format type matches the item. A tap on a row goes back to the owner through
 * CallbackFunction.clickOnView with the bound position. The adapter keeps the list it is given,
 * not a copy, so the caller's later changes to that list decide what is shown.
 */
package com.app.timelesstoday.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.models.respmodels.GetEventResp;
import com.app.timelesstoday.utils.Util;

import java.util.ArrayList;

public class HomeEventsListAdapter extends RecyclerView.Adapter<HomeEventsListAdapter.HomeListHolder> {
    private Context mContext;
    CallbackFunction mCallbackFunction;
    ArrayList<GetEventResp.CategoriesBean> mGetEventsBean;


    /**
     * Stores the three references as given; getItemCount calls size() on the list, so a null list
     * throws once the RecyclerView asks for a count.
     */
    public HomeEventsListAdapter(Context mContext, ArrayList<GetEventResp.CategoriesBean> getEventsBean,
                                 CallbackFunction mCallbackFunction) {
        this.mContext = mContext;
        this.mCallbackFunction = mCallbackFunction;
        this.mGetEventsBean = getEventsBean;
    }

    @Override
    public int getItemCount() {
        return mGetEventsBean.size();
    }


    @Override
    public void onBindViewHolder(HomeListHolder holder, int position) {
        // Pinned is shown and featured hidden on every bind, so the featured views found in the
        // holder stay hidden whatever the item holds.
        holder.llItemPinned.setVisibility(View.VISIBLE);
        holder.llItemFeatured.setVisibility(View.GONE);
        // Empty or null titles are still set to an empty string, because a recycled holder would
        // otherwise keep the text of the row it last showed.
        if (TextUtils.isEmpty(mGetEventsBean.get(position).getMainTitle())) {
            holder.tvMainTitlePinned.setText("");
        } else {
            holder.tvMainTitlePinned.setText(mGetEventsBean.get(position).getMainTitle().trim());
        }
        if (TextUtils.isEmpty(mGetEventsBean.get(position).getOnelinequote())) {
            holder.tvOneLineQuotePinned.setText("");
        } else {
            holder.tvOneLineQuotePinned.setText(mGetEventsBean.get(position).getOnelinequote().trim());
        }
        // getImage() is used without a null check, so each item needs an image object even when
        // its src is empty. Both branches call Util.glide with the placeholder resource, passing
        // an empty string when there is no source.
        if (!TextUtils.isEmpty(mGetEventsBean.get(position).getImage().getSrc())) {
            Util.glide(mContext, holder.ivItemPinned, R.drawable.detail_placeholder, mGetEventsBean.get(position).getImage().getSrc());
        } else {
            Util.glide(mContext, holder.ivItemPinned, R.drawable.detail_placeholder, "");
        }
        // Every indicator is hidden first and then at most the matching one is shown. An item
        // whose format type matches none of the three ends with all of them hidden. The audio list
        // and play labels are hidden on every bind.
        holder.llVideoPinned.setVisibility(View.GONE);
        holder.llAudioPinned.setVisibility(View.GONE);
        holder.llTextPinned.setVisibility(View.GONE);
        holder.tvAudioListPinned.setVisibility(View.GONE);
        holder.tvPlayPinned.setVisibility(View.GONE);
        // For example, an item whose format type equals FormatType.Video's value leaves
        // llVideoPinned visible and the audio and text layouts hidden.
        if (mGetEventsBean.get(position).getFormatType() == ApiConstants.FormatType.Video.getValue()) {
            holder.llVideoPinned.setVisibility(View.VISIBLE);
        }
        if (mGetEventsBean.get(position).getFormatType() == ApiConstants.FormatType.Audio.getValue()) {
            holder.llAudioPinned.setVisibility(View.VISIBLE);
        }
        if (mGetEventsBean.get(position).getFormatType() == ApiConstants.FormatType.Text.getValue()) {
            holder.llTextPinned.setVisibility(View.VISIBLE);

        }
        // A null or empty duration shows the zero_duration string resource instead.
        if (TextUtils.isEmpty(mGetEventsBean.get(position).getDuration())) {
            holder.tvDurationPinned.setText(R.string.zero_duration);
        } else {
            holder.tvDurationPinned.setText(mGetEventsBean.get(position).getDuration());
        }
        // Each bind sets a new listener, which replaces the one from the holder's previous row.
        // The listener keeps the position given to this bind.
        holder.llItemPinned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallbackFunction.clickOnView(position);
            }
        });

        // Only the value 1 counts as a favourite and turns the text red; any other value uses the
        // theme colour string. Color.parseColor throws IllegalArgumentException if that string is
        // not a colour it can parse.
        if (mGetEventsBean.get(position).getIsFavorite() == 1) {
            holder.tvPFavourites.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            holder.tvPFavourites.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));
        }
        holder.tvPFavourites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public HomeEventsListAdapter.HomeListHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The view is inflated with attachToRoot false because the RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_list, parent, false);
        return new HomeListHolder(view);
    }

    /**
     * Looks up every view once per inflated row, so binds reuse these references instead of
     * searching the view tree each time.
     */
    public class HomeListHolder extends RecyclerView.ViewHolder {
        private final TextView tvDurationPinned;
        private final TextView tvAudioListPinned;
        private final TextView tvPlayPinned;
        private final TextView tvDurationFeatured;
        private final TextView tvAudioListFeatured;
        private final TextView tvPlayFeatured;
        private LinearLayout llItemFeatured, llItemPinned, llVideoFeatured, llVideoPinned, llAudioFeatured, llAudioPinned, llTextFeatured, llTextPinned;
        private TextView tvMainTitleFeatured, tvOneLineQuoteFeatured, tvFFavourites, tvMainTitlePinned, tvOneLineQuotePinned, tvPFavourites;
        private ImageView ivItemFeatured, ivItemPinned;

        public HomeListHolder(View itemView) {
            super(itemView);

            llItemFeatured = (LinearLayout) itemView.findViewById(R.id.ll_item_featured);
            tvMainTitleFeatured = (TextView) itemView.findViewById(R.id.tv_maintitle_featured);
            tvOneLineQuoteFeatured = (TextView) itemView.findViewById(R.id.tv_onelinequote_featured);
            ivItemFeatured = (ImageView) itemView.findViewById(R.id.iv_item_featured);
            tvDurationFeatured = itemView.findViewById(R.id.tv_duration_featured);
            llVideoFeatured = (LinearLayout) itemView.findViewById(R.id.ll_video_featured);
            llAudioFeatured = (LinearLayout) itemView.findViewById(R.id.ll_audio_featured);
            llTextFeatured = (LinearLayout) itemView.findViewById(R.id.ll_text_featured);
            tvAudioListFeatured = itemView.findViewById(R.id.tv_audiolist_featured);
            tvPlayFeatured = itemView.findViewById(R.id.tv_play_featured);
            tvFFavourites = (TextView) itemView.findViewById(R.id.tv_f_favourite);

            llItemPinned = (LinearLayout) itemView.findViewById(R.id.ll_item_pinned);
            tvMainTitlePinned = (TextView) itemView.findViewById(R.id.tv_maintitle_pinned);
            tvOneLineQuotePinned = (TextView) itemView.findViewById(R.id.tv_onelinequote_pinned);
            ivItemPinned = (ImageView) itemView.findViewById(R.id.iv_item_pinned);
            tvDurationPinned = (TextView) itemView.findViewById(R.id.tv_duration_pinned);
            llVideoPinned = (LinearLayout) itemView.findViewById(R.id.ll_video_pinned);
            llAudioPinned = (LinearLayout) itemView.findViewById(R.id.ll_audio_pinned);
            llTextPinned = (LinearLayout) itemView.findViewById(R.id.ll_text_pinned);
            tvAudioListPinned = itemView.findViewById(R.id.tv_audiolist_pinned);
            tvPlayPinned = itemView.findViewById(R.id.tv_play_pinned);
            tvPFavourites = (TextView) itemView.findViewById(R.id.tv_p_favourite);

        }
    }

    /**
     * The owning screen implements this interface; clickOnView receives the adapter position
     * captured when the tapped row was last bound.
     */
    public interface CallbackFunction {
        void clickOnView(int position);

        void isFavourites(int position, TextView textView, boolean isFavourites);
    }

}
