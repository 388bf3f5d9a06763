/*
 * Fills each row of a product list from item_home_list, which holds two alternative cards: a
 * featured card and a pinned card. onBindViewHolder picks one card by the product's featured flag
 * and hides the other. It then sets title, quote, first image, media-type badges, duration and
 * favourite state on the card it shows. Row taps and the pinned card's favourite tap go to the
 * CallbackFunction given with the list, and the adapter itself never modifies the list. Badge
 * colors and the unselected favourite color are read from the application theme on every bind.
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
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.Util;

import java.util.ArrayList;

public class PurchaseContentAdapter extends RecyclerView.Adapter<PurchaseContentAdapter.PurchaseContentHolder> {

    /**
     * The list is stored by reference, not copied, and getItemCount and binding read it directly.
     * A caller that changes it afterwards has to notify the adapter before RecyclerView reads the
     * new size.
     */
    ArrayList<ProdcutList2.ProductsBean> mProdcutLists;
    /**
     * Receives every tap from the listeners set below. They call it without a null check, so it
     * must be non-null for a tap to work.
     */
    CallbackFunction mCallbackFunction;
    private Context mContext;

    public PurchaseContentAdapter(Context context, ArrayList<ProdcutList2.ProductsBean> prodcutLists, CallbackFunction callbackFunction) {
        mContext = context;
        mProdcutLists = prodcutLists;
        mCallbackFunction = callbackFunction;
    }

    @Override
    public int getItemCount() {
        return mProdcutLists.size();
    }

    @Override
    public void onBindViewHolder(final PurchaseContentHolder holder, final int position) {
        // Each row shows exactly one of the two cards. Both visibilities are set on every bind
        // because a recycled holder may still be showing the other card from an earlier product.
        if (mProdcutLists.get(position).isIsFeatured()) {
            holder.llItemPinned.setVisibility(View.GONE);
            holder.llItemFeatured.setVisibility(View.VISIBLE);

            // A null or empty title becomes an empty string, which also clears text left by a
            // recycled row. Otherwise surrounding whitespace is trimmed, so "  Morning  " is shown
            // as "Morning".
            if (TextUtils.isEmpty(mProdcutLists.get(position).getMainTitle())) {
                holder.tvMainTitleFeatured.setText("");
            } else {
                holder.tvMainTitleFeatured.setText(mProdcutLists.get(position).getMainTitle().trim());
            }

            if (TextUtils.isEmpty(mProdcutLists.get(position).getOnelinequote())) {
                holder.tvOneLineQuoteFeatured.setText("");
            } else {
                holder.tvOneLineQuoteFeatured.setText(mProdcutLists.get(position).getOnelinequote().trim());
            }

            // Only the first image's src is used. A null list, an empty list or a blank src all
            // take the second call, with an empty source and the same placeholder, so this
            // ImageView gets a load request on every bind.
            if (mProdcutLists.get(position).getImages() != null && mProdcutLists.get(position).getImages().size() > 0 &&
                    !TextUtils.isEmpty(mProdcutLists.get(position).getImages().get(0).getSrc())) {
                Util.glide(mContext, holder.ivItemFeatured, R.drawable.detail_placeholder, mProdcutLists.get(position).getImages().get(0).getSrc());
            } else {
                Util.glide(mContext, holder.ivItemFeatured, R.drawable.detail_placeholder, "");
            }

            // All three badges are hidden first, and the content-type checks below then turn on
            // the matching ones. If the type equals none of the listed values, no badge is shown.
            holder.llVideoFeatured.setVisibility(View.GONE);
            holder.llAudioFeatured.setVisibility(View.GONE);
            holder.llTextFeatured.setVisibility(View.GONE);

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
            // theme's video, audio and text background and border values must therefore be color
            // strings such as #RRGGBB or #AARRGGBB.
            AppUtils.changeBgColor(holder.llVideoFeatured, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBg()), Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBorder()));
            AppUtils.changeBgColor(holder.llAudioFeatured, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBg()), Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBorder()));
            AppUtils.changeBgColor(holder.llTextFeatured, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeTextBg()), Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeTextBorder()));
            // The play and audio-list labels are hidden for every row this adapter binds.
            holder.tvPlayFeatured.setVisibility(View.GONE);
            holder.tvAudioListFeatured.setVisibility(View.GONE);

            // These are independent ifs rather than else-ifs, each comparing the type with one
            // FormatCombinationType value and only ever setting VISIBLE. For example, a VideoText
            // product turns on the video and text badges and leaves audio hidden from the reset
            // above.
            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.AudioVideoText.getValue()) {
                holder.llVideoFeatured.setVisibility(View.VISIBLE);
                holder.llAudioFeatured.setVisibility(View.VISIBLE);
                holder.llTextFeatured.setVisibility(View.VISIBLE);
            }

            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.VideoText.getValue()) {
                holder.llVideoFeatured.setVisibility(View.VISIBLE);
                holder.llTextFeatured.setVisibility(View.VISIBLE);
            }

            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.AudioVideo.getValue()) {
                holder.llVideoFeatured.setVisibility(View.VISIBLE);
                holder.llAudioFeatured.setVisibility(View.VISIBLE);
            }

            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.AudioText.getValue()) {
                holder.llAudioFeatured.setVisibility(View.VISIBLE);
                holder.llTextFeatured.setVisibility(View.VISIBLE);
            }

            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.Video.getValue()) {
                holder.llVideoFeatured.setVisibility(View.VISIBLE);
            }

            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.Audio.getValue()) {
                holder.llAudioFeatured.setVisibility(View.VISIBLE);
            }

            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.Text.getValue()) {
                holder.llTextFeatured.setVisibility(View.VISIBLE);
            }

            // A null or empty duration shows the zero_duration string resource instead of blank
            // text.
            if (TextUtils.isEmpty(mProdcutLists.get(position).getDurations())) {
                holder.tvDurationFeatured.setText(R.string.zero_duration);
            } else {
                holder.tvDurationFeatured.setText(mProdcutLists.get(position).getDurations());
            }


            // The listener captures the position this row was bound with and passes that value to
            // clickOnView.
            holder.llItemFeatured.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallbackFunction.clickOnView(position);
                }
            });

            // A favourite row shows the active icon string in the red color resource. Any other
            // row shows the menu_favorite string in the theme's unselected menu color, which must
            // also parse as a color string.
            if (mProdcutLists.get(position).isIsFavorite()) {
                holder.tvFFavourites.setText(R.string.icon_favourite_active);
                holder.tvFFavourites.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                holder.tvFFavourites.setText(R.string.menu_favorite);
                holder.tvFFavourites.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));
            }


            // llFeatured gets the same clickOnView call as llItemFeatured, so a tap on either
            // reports this position. In this branch only the favourite text's look is set, and no
            // click listener is attached to tvFFavourites here.
            holder.llFeatured.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallbackFunction.clickOnView(position);
                }
            });


        } else {
            // The pinned card repeats the featured logic with its own set of views. A change to
            // one branch usually has to be repeated in the other to keep the two cards alike.
            holder.llItemPinned.setVisibility(View.VISIBLE);
            holder.llItemFeatured.setVisibility(View.GONE);

            if (TextUtils.isEmpty(mProdcutLists.get(position).getMainTitle())) {
                holder.tvMainTitlePinned.setText("");
            } else {
                holder.tvMainTitlePinned.setText(mProdcutLists.get(position).getMainTitle().trim());
            }

            if (TextUtils.isEmpty(mProdcutLists.get(position).getOnelinequote())) {
                holder.tvOneLineQuotePinned.setText("");
            } else {
                holder.tvOneLineQuotePinned.setText(mProdcutLists.get(position).getOnelinequote().trim());
            }

            if (mProdcutLists.get(position).getImages() != null && mProdcutLists.get(position).getImages().size() > 0 &&
                    !TextUtils.isEmpty(mProdcutLists.get(position).getImages().get(0).getSrc())) {
                Util.glide(mContext, holder.ivItemPinned, R.drawable.detail_placeholder, mProdcutLists.get(position).getImages().get(0).getSrc());
            } else {
                Util.glide(mContext, holder.ivItemPinned, R.drawable.detail_placeholder, "");
            }

            holder.llVideoPinned.setVisibility(View.GONE);
            holder.llAudioPinned.setVisibility(View.GONE);
            holder.llTextPinned.setVisibility(View.GONE);

            AppUtils.changeBgColor(holder.llVideoPinned, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBg()),
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBorder()));
            AppUtils.changeBgColor(holder.llAudioPinned, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBg()),
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBorder()));
            AppUtils.changeBgColor(holder.llTextPinned, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeTextBg()),
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeTextBorder()));

            holder.tvAudioListPinned.setVisibility(View.GONE);
            holder.tvPlayPinned.setVisibility(View.GONE);

            // Same badge rules as the featured card. The checks are listed in a different order,
            // but each one only sets VISIBLE, so the order does not change the result.
            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.AudioVideoText.getValue()) {
                holder.llVideoPinned.setVisibility(View.VISIBLE);
                holder.llAudioPinned.setVisibility(View.VISIBLE);
                holder.llTextPinned.setVisibility(View.VISIBLE);
            }

            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.AudioVideo.getValue()) {
                holder.llVideoPinned.setVisibility(View.VISIBLE);
                holder.llAudioPinned.setVisibility(View.VISIBLE);
            }

            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.AudioText.getValue()) {
                holder.llAudioPinned.setVisibility(View.VISIBLE);
                holder.llTextPinned.setVisibility(View.VISIBLE);
            }

            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.VideoText.getValue()) {
                holder.llVideoPinned.setVisibility(View.VISIBLE);
                holder.llTextPinned.setVisibility(View.VISIBLE);
            }

            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.Video.getValue()) {
                holder.llVideoPinned.setVisibility(View.VISIBLE);
            }

            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.Audio.getValue()) {
                holder.llAudioPinned.setVisibility(View.VISIBLE);
            }

            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.Text.getValue()) {
                holder.llTextPinned.setVisibility(View.VISIBLE);
            }

            // As on the featured card, an empty duration falls back to the zero_duration resource.
            if (TextUtils.isEmpty(mProdcutLists.get(position).getDurations())) {
                holder.tvDurationPinned.setText(R.string.zero_duration);
            } else {
                holder.tvDurationPinned.setText(mProdcutLists.get(position).getDurations());
            }

            holder.llItemPinned.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallbackFunction.clickOnView(position);
                }
            });

            // Same favourite look as the featured card. Here the text also gets a click listener
            // just below.
            if (mProdcutLists.get(position).isIsFavorite()) {
                holder.tvPFavourites.setText(R.string.icon_favourite_active);
                holder.tvPFavourites.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                holder.tvPFavourites.setText(R.string.menu_favorite);
                holder.tvPFavourites.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));
            }

            // Passes the position, the favourite view and the flag as it is at tap time. The
            // adapter neither flips the flag nor redraws the icon, so any change has to come from
            // the callback side or a later rebind.
            holder.tvPFavourites.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallbackFunction.isFavourites(position, holder.tvPFavourites, mProdcutLists.get(position).isIsFavorite());
                }
            });
            // llPinned reports the same clickOnView call as llItemPinned.
            holder.llPinned.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallbackFunction.clickOnView(position);
                }
            });
        }
    }


    @Override
    public PurchaseContentAdapter.PurchaseContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout. Both cards are inflated in each holder and onBindViewHolder
        // chooses which one to show, which is why there is only a single view type.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_list, parent, false);
        return new PurchaseContentHolder(contentView);
    }

    /**
     * Implemented by whoever owns the list. clickOnView receives row and container taps, and
     * isFavourites receives taps on the pinned card's favourite text.
     */
    public interface CallbackFunction {
        void clickOnView(int position);

        void isFavourites(int position, TextView tvPFavourites, boolean isFavorite);
    }

    /**
     * Looks up both cards' views once per inflated row, so binding makes no findViewById calls.
     * The Featured and F fields belong to the featured card, and the Pinned and P fields belong to
     * the pinned card.
     */
    public class PurchaseContentHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItemFeatured;
        private TextView tvMainTitleFeatured;
        private TextView tvOneLineQuoteFeatured;
        private ImageView ivItemFeatured;
        private TextView tvDurationFeatured, tvAudioListFeatured, tvPlayFeatured, tvFFavourites;
        private LinearLayout llVideoFeatured, llAudioFeatured, llTextFeatured;

        private LinearLayout llItemPinned;
        private TextView tvMainTitlePinned;
        private TextView tvOneLineQuotePinned;
        private ImageView ivItemPinned;
        private TextView tvDurationPinned, tvAudioListPinned, tvPlayPinned, tvPFavourites;
        private LinearLayout llVideoPinned, llAudioPinned, llTextPinned;
        LinearLayout llFeatured;
        LinearLayout llPinned;

        public PurchaseContentHolder(View contentView) {
            super(contentView);
            llItemFeatured = contentView.findViewById(R.id.ll_item_featured);
            tvMainTitleFeatured = contentView.findViewById(R.id.tv_maintitle_featured);
            tvOneLineQuoteFeatured = contentView.findViewById(R.id.tv_onelinequote_featured);
            ivItemFeatured = contentView.findViewById(R.id.iv_item_featured);
            tvDurationFeatured = contentView.findViewById(R.id.tv_duration_featured);
            llVideoFeatured = contentView.findViewById(R.id.ll_video_featured);
            llAudioFeatured = contentView.findViewById(R.id.ll_audio_featured);
            llTextFeatured = contentView.findViewById(R.id.ll_text_featured);
            tvAudioListFeatured = contentView.findViewById(R.id.tv_audiolist_featured);
            tvPlayFeatured = contentView.findViewById(R.id.tv_play_featured);
            tvFFavourites = contentView.findViewById(R.id.tv_f_favourite);
            llFeatured = contentView.findViewById(R.id.ll_featured);

            llItemPinned = contentView.findViewById(R.id.ll_item_pinned);
            tvMainTitlePinned = contentView.findViewById(R.id.tv_maintitle_pinned);
            tvOneLineQuotePinned = contentView.findViewById(R.id.tv_onelinequote_pinned);
            ivItemPinned = contentView.findViewById(R.id.iv_item_pinned);
            tvDurationPinned = contentView.findViewById(R.id.tv_duration_pinned);
            llVideoPinned = contentView.findViewById(R.id.ll_video_pinned);
            llAudioPinned = contentView.findViewById(R.id.ll_audio_pinned);
            llTextPinned = contentView.findViewById(R.id.ll_text_pinned);
            tvAudioListPinned = contentView.findViewById(R.id.tv_audiolist_pinned);
            tvPlayPinned = contentView.findViewById(R.id.tv_play_pinned);
            tvPFavourites = contentView.findViewById(R.id.tv_p_favourite);
            llPinned = contentView.findViewById(R.id.ll_pinned);
        }
    }
}
