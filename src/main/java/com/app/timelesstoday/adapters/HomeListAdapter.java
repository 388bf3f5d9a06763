/*
 * Shows each product in a RecyclerView as one of two card variants, featured or pinned, both held
 * in the same inflated row layout and chosen per item by the product's featured flag. Each bind
 * hides one variant and fills the other with title, quote, first image, media-type badges coloured
 * from the application's theme colours, duration and favourite state. Taps are not handled here:
 * they go to the host's CallbackFunction with the adapter position, and favourite taps also pass
 * the icon view and the favourite state. The product list is the caller's own list object, stored
 * by reference.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.Util;

import java.util.ArrayList;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.HomeListHolder> {
    /**
     * Used to load images and to read the red colour resource during binding.
     */
    private Context mContext;
    private int mMenuCategoryType;
    /**
     * Receives every row and badge tap; it is never null-checked, so the constructor must get a
     * non-null callback.
     */
    CallbackFunction mCallbackFunction;
    /**
     * Backs both getItemCount and onBindViewHolder, so it must be non-null before the RecyclerView
     * first asks for items.
     */
    ArrayList<ProdcutList2.ProductsBean> mProdcutLists;

    /**
     * Only stores its arguments; nothing is copied or validated.
     */
    public HomeListAdapter(Context context, ArrayList<ProdcutList2.ProductsBean> prodcutLists,
                           int menuCategoryType, CallbackFunction callbackFunction) {
        this.mContext = context;
        this.mCallbackFunction = callbackFunction;
        this.mProdcutLists = prodcutLists;
        this.mMenuCategoryType = menuCategoryType;
    }

    @NonNull
    @Override
    public HomeListAdapter.HomeListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself;
        // passing parent still lets the layout params from the item layout apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_list,
                parent, false);
        HomeListHolder vh = new HomeListHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeListAdapter.HomeListHolder holder, int position) {
        // The bound position also becomes the value that the click listeners below report.
        ProdcutList2.ProductsBean productsBean = mProdcutLists.get(position);

        // Both card variants exist in every row and holders are recycled, so each branch sets the
        // visibility of both containers explicitly. Without this, a holder last bound to a
        // featured item could show the featured card for a pinned one.
        if (productsBean.isIsFeatured()) {
            holder.llItemPinned.setVisibility(View.GONE);
            holder.llItemFeatured.setVisibility(View.VISIBLE);

            // An empty or null title hides the view and clears its text, so text from a recycled
            // row cannot stay behind.
            if (TextUtils.isEmpty(productsBean.getMainTitle())) {
                holder.tvMainTitleFeatured.setVisibility(View.GONE);
                holder.tvMainTitleFeatured.setText("");
            } else {
                holder.tvMainTitleFeatured.setVisibility(View.VISIBLE);
                holder.tvMainTitleFeatured.setText(productsBean.getMainTitle().trim());
            }

            // The quote follows the same rule as the title: hidden and cleared when empty,
            // otherwise shown trimmed.
            if (TextUtils.isEmpty(productsBean.getOnelinequote())) {
                holder.tvOneLineQuoteFeatured.setVisibility(View.GONE);
                holder.tvOneLineQuoteFeatured.setText("");
            } else {
                holder.tvOneLineQuoteFeatured.setVisibility(View.VISIBLE);
                holder.tvOneLineQuoteFeatured.setText(productsBean.getOnelinequote().trim());
            }

            // Only the first image is used. A null or empty image list, or an empty src on the
            // first image, falls through to an empty source with the same placeholder drawable.
            if (productsBean.getImages() != null && productsBean.getImages().size() > 0) {
                if (!TextUtils.isEmpty(productsBean.getImages().get(0).getSrc())) {
                    Util.glide(mContext, holder.ivItemFeatured, R.drawable.detail_placeholder,
                            productsBean.getImages().get(0).getSrc());
                } else {
                    Util.glide(mContext, holder.ivItemFeatured, R.drawable.detail_placeholder, "");
                }
            } else {
                Util.glide(mContext, holder.ivItemFeatured, R.drawable.detail_placeholder, "");
            }

            // All three badges start hidden, and the content-type checks below re-show only the
            // ones that apply. If the reset is dropped, a recycled holder keeps badges from the
            // item it showed before.
            holder.llVideoFeatured.setVisibility(View.GONE);
            holder.llAudioFeatured.setVisibility(View.GONE);
            holder.llTextFeatured.setVisibility(View.GONE);

            // Colours come from the theme entity on the application singleton, which must already
            // be loaded. A theme string that Color.parseColor cannot read throws and stops the
            // bind.
            AppUtils.changeBgColor(holder.llVideoFeatured,
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBg()),
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBorder()));
            AppUtils.changeBgColor(holder.llAudioFeatured,
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBg()),
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBorder()));
            AppUtils.changeBgColor(holder.llTextFeatured,
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeTextBg()),
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeTextBorder()));

            // Play and audio-list views are always hidden in this adapter. Duration is shown by
            // default and hidden only for text-only items.
            holder.tvPlayFeatured.setVisibility(View.GONE);
            holder.tvAudioListFeatured.setVisibility(View.GONE);
            holder.tvDurationFeatured.setVisibility(View.VISIBLE);

            // Each check is independent and compares the product's content type with one
            // FormatCombinationType value. For example, an AudioVideo item makes the video and
            // audio badges visible, leaves text hidden and keeps duration visible. A value that
            // matches none of the seven leaves all three badges hidden.
            if (productsBean.getProductContantType() == ApiConstants
                    .FormatCombinationType.AudioVideoText.getValue()) {
                holder.llVideoFeatured.setVisibility(View.VISIBLE);
                holder.llAudioFeatured.setVisibility(View.VISIBLE);
                holder.llTextFeatured.setVisibility(View.VISIBLE);
            }
            if (productsBean.getProductContantType() == ApiConstants.FormatCombinationType.AudioVideo.getValue()) {
                holder.llVideoFeatured.setVisibility(View.VISIBLE);
                holder.llAudioFeatured.setVisibility(View.VISIBLE);
            }
            if (productsBean.getProductContantType() == ApiConstants.FormatCombinationType.VideoText.getValue()) {
                holder.llVideoFeatured.setVisibility(View.VISIBLE);
                holder.llTextFeatured.setVisibility(View.VISIBLE);
            }
            if (productsBean.getProductContantType() == ApiConstants.FormatCombinationType.AudioText.getValue()) {
                holder.llAudioFeatured.setVisibility(View.VISIBLE);
                holder.llTextFeatured.setVisibility(View.VISIBLE);
            }
            if (productsBean.getProductContantType() == ApiConstants.FormatCombinationType.Video.getValue()) {
                holder.llVideoFeatured.setVisibility(View.VISIBLE);
            }
            if (productsBean.getProductContantType() == ApiConstants.FormatCombinationType.Audio.getValue()) {
                holder.llAudioFeatured.setVisibility(View.VISIBLE);
            }
            // Text-only content has no duration, so the duration view is hidden here. Its text is
            // still set below.
            if (productsBean.getProductContantType() == ApiConstants.FormatCombinationType.Text.getValue()) {
                holder.llTextFeatured.setVisibility(View.VISIBLE);
                holder.tvDurationFeatured.setVisibility(View.GONE);
            }

            // An empty duration shows the zero_duration string instead of a blank label.
            if (TextUtils.isEmpty(productsBean.getDurations())) {
                holder.tvDurationFeatured.setText(R.string.zero_duration);
            } else {
                holder.tvDurationFeatured.setText(productsBean.getDurations());
            }

            // Each lambda captures the position from this bind, so the card and every badge report
            // the same index into mProdcutLists, as it was when the row was last bound.
            holder.llItemFeatured.setOnClickListener(v -> mCallbackFunction.clickOnView(position));
            holder.llVideoFeatured.setOnClickListener(v -> mCallbackFunction.clickOnView(position));
            holder.llAudioFeatured.setOnClickListener(v -> mCallbackFunction.clickOnView(position));
            holder.llTextFeatured.setOnClickListener(v -> mCallbackFunction.clickOnView(position));

            // Favourite items show the active icon in red. Others show the menu favourite text in
            // the theme's unselected menu colour.
            if (productsBean.isIsFavorite()) {
                holder.tvFFavourites.setText(R.string.icon_favourite_active);
                holder.tvFFavourites.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                holder.tvFFavourites.setText(R.string.menu_favorite);
                holder.tvFFavourites.setTextColor(Color.parseColor(TTApplication.getInstance()
                        .getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));
            }

            // The adapter does not flip the favourite state itself. It passes the position, the
            // icon view and the flag captured at bind time, so any change to the icon or the bean
            // is up to the callback.
            holder.tvFFavourites.setOnClickListener(v -> mCallbackFunction.isFavourites(position,
                    holder.tvFFavourites, productsBean.isIsFavorite()));

        } else {
            // The pinned branch mirrors the featured one. The differences are that an empty title
            // or quote is only cleared, never hidden, and that llPinned is an extra tap target.
            holder.llItemPinned.setVisibility(View.VISIBLE);
            holder.llItemFeatured.setVisibility(View.GONE);

            if (TextUtils.isEmpty(productsBean.getMainTitle())) {
                holder.tvMainTitlePinned.setText("");
            } else {
                holder.tvMainTitlePinned.setText(productsBean.getMainTitle().trim());
            }

            if (TextUtils.isEmpty(productsBean.getOnelinequote())) {
                holder.tvOneLineQuotePinned.setText("");
            } else {
                holder.tvOneLineQuotePinned.setText(productsBean.getOnelinequote().trim());
            }

            // The same first-image rule as the featured card, with an empty source and the
            // placeholder as fallback.
            if (productsBean.getImages() != null && productsBean.getImages().size() > 0) {
                if (!TextUtils.isEmpty(productsBean.getImages().get(0).getSrc())) {
                    Util.glide(mContext, holder.ivItemPinned, R.drawable.detail_placeholder,
                            productsBean.getImages().get(0).getSrc());
                } else {
                    Util.glide(mContext, holder.ivItemPinned, R.drawable.detail_placeholder, "");
                }
            } else {
                Util.glide(mContext, holder.ivItemPinned, R.drawable.detail_placeholder, "");
            }

            // Reset before the content-type checks so a recycled holder does not keep badges from
            // its earlier item.
            holder.llVideoPinned.setVisibility(View.GONE);
            holder.llAudioPinned.setVisibility(View.GONE);
            holder.llTextPinned.setVisibility(View.GONE);

            // The badge styling matches the featured card, so both variants share the same theme
            // colour rules.
            AppUtils.changeBgColor(holder.llVideoPinned,
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBg()),
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBorder()));
            AppUtils.changeBgColor(holder.llAudioPinned,
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBg()),
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBorder()));
            AppUtils.changeBgColor(holder.llTextPinned,
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeTextBg()),
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeTextBorder()));

            // As on the featured card, play and audio-list stay hidden and duration is visible
            // unless the item is text-only.
            holder.tvAudioListPinned.setVisibility(View.GONE);
            holder.tvPlayPinned.setVisibility(View.GONE);
            holder.tvDurationPinned.setVisibility(View.VISIBLE);

            // The checks are independent. For example, a VideoText item shows the video and text
            // badges, keeps audio hidden and leaves duration visible.
            if (productsBean.getProductContantType() == ApiConstants
                    .FormatCombinationType.AudioVideoText.getValue()) {
                holder.llVideoPinned.setVisibility(View.VISIBLE);
                holder.llAudioPinned.setVisibility(View.VISIBLE);
                holder.llTextPinned.setVisibility(View.VISIBLE);
            }
            if (productsBean.getProductContantType() == ApiConstants.FormatCombinationType.AudioVideo.getValue()) {
                holder.llVideoPinned.setVisibility(View.VISIBLE);
                holder.llAudioPinned.setVisibility(View.VISIBLE);
            }
            if (productsBean.getProductContantType() == ApiConstants.FormatCombinationType.AudioText.getValue()) {
                holder.llAudioPinned.setVisibility(View.VISIBLE);
                holder.llTextPinned.setVisibility(View.VISIBLE);
            }
            if (productsBean.getProductContantType() == ApiConstants.FormatCombinationType.VideoText.getValue()) {
                holder.llVideoPinned.setVisibility(View.VISIBLE);
                holder.llTextPinned.setVisibility(View.VISIBLE);
            }
            if (productsBean.getProductContantType() == ApiConstants.FormatCombinationType.Video.getValue()) {
                holder.llVideoPinned.setVisibility(View.VISIBLE);
            }
            if (productsBean.getProductContantType() == ApiConstants.FormatCombinationType.Audio.getValue()) {
                holder.llAudioPinned.setVisibility(View.VISIBLE);
            }
            if (productsBean.getProductContantType() == ApiConstants.FormatCombinationType.Text.getValue()) {
                holder.llTextPinned.setVisibility(View.VISIBLE);
                holder.tvDurationPinned.setVisibility(View.GONE);
            }

            // The duration label is filled even when the Text case above has hidden it.
            if (TextUtils.isEmpty(productsBean.getDurations())) {
                holder.tvDurationPinned.setText(R.string.zero_duration);
            } else {
                holder.tvDurationPinned.setText(productsBean.getDurations());
            }
            // The card, the llPinned container and all three badges report the same position
            // through clickOnView.
            holder.llItemPinned.setOnClickListener(v -> mCallbackFunction.clickOnView(position));
            holder.llPinned.setOnClickListener(v -> mCallbackFunction.clickOnView(position));
            holder.llVideoPinned.setOnClickListener(v -> mCallbackFunction.clickOnView(position));
            holder.llAudioPinned.setOnClickListener(v -> mCallbackFunction.clickOnView(position));
            holder.llTextPinned.setOnClickListener(v -> mCallbackFunction.clickOnView(position));

            // The favourite icon state is chosen as on the featured card, using the pinned card's
            // own favourite view.
            if (productsBean.isIsFavorite()) {
                holder.tvPFavourites.setText(R.string.icon_favourite_active);
                holder.tvPFavourites.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                holder.tvPFavourites.setText(R.string.menu_favorite);
                holder.tvPFavourites.setTextColor(Color.parseColor(TTApplication.getInstance()
                        .getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));
            }

            // The state passed is the one captured at bind time, not read again when tapped.
            holder.tvPFavourites.setOnClickListener(v -> mCallbackFunction.isFavourites(position,
                    holder.tvPFavourites, productsBean.isIsFavorite()));
        }
    }

    /**
     * The count is read straight from the shared list, so the list must be non-null. Changes to it
     * only show after the host notifies the adapter.
     */
    @Override
    public int getItemCount() {
        return mProdcutLists.size();
    }

    /**
     * The host implements this interface to handle row taps and favourite toggles. Both methods
     * receive adapter positions from the last bind.
     */
    public interface CallbackFunction {
        void clickOnView(int position);

        /**
         * The icon view is passed so the host can update it in place. isFavourites is the state
         * before the tap.
         */
        void isFavourites(int position, TextView tvFavourites, boolean isFavourites);
    }

    /**
     * Looks up the views of both card variants once, when the holder is created, so repeated binds
     * do not call findViewById.
     */
    public static class HomeListHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItemFeatured;
        private TextView tvMainTitleFeatured;
        private TextView tvOneLineQuoteFeatured;
        private ImageView ivItemFeatured;
        private final TextView tvDurationFeatured;
        private LinearLayout llVideoFeatured;
        private LinearLayout llAudioFeatured;
        private LinearLayout llTextFeatured;
        private final TextView tvAudioListFeatured;
        private final TextView tvPlayFeatured;
        private TextView tvFFavourites;
        private LinearLayout llItemPinned;
        private TextView tvMainTitlePinned;
        private TextView tvOneLineQuotePinned;
        private ImageView ivItemPinned;
        private TextView tvDurationPinned;
        private LinearLayout llVideoPinned;
        private LinearLayout llAudioPinned;
        private LinearLayout llTextPinned;
        private final TextView tvAudioListPinned;
        private final TextView tvPlayPinned;
        private TextView tvPFavourites;
        private LinearLayout llPinned;

        public HomeListHolder(@NonNull View itemView) {
            super(itemView);

            // These ids belong to the featured card.
            llItemFeatured = itemView.findViewById(R.id.ll_item_featured);
            tvMainTitleFeatured = itemView.findViewById(R.id.tv_maintitle_featured);
            tvOneLineQuoteFeatured = itemView.findViewById(R.id.tv_onelinequote_featured);
            ivItemFeatured = itemView.findViewById(R.id.iv_item_featured);
            tvDurationFeatured = itemView.findViewById(R.id.tv_duration_featured);
            llVideoFeatured = itemView.findViewById(R.id.ll_video_featured);
            llAudioFeatured = itemView.findViewById(R.id.ll_audio_featured);
            llTextFeatured = itemView.findViewById(R.id.ll_text_featured);
            tvAudioListFeatured = itemView.findViewById(R.id.tv_audiolist_featured);
            tvPlayFeatured = itemView.findViewById(R.id.tv_play_featured);
            tvFFavourites = itemView.findViewById(R.id.tv_f_favourite);

            // These ids belong to the pinned card. llPinned is used only as an extra click target.
            llItemPinned = itemView.findViewById(R.id.ll_item_pinned);
            tvMainTitlePinned = itemView.findViewById(R.id.tv_maintitle_pinned);
            tvOneLineQuotePinned = itemView.findViewById(R.id.tv_onelinequote_pinned);
            ivItemPinned = itemView.findViewById(R.id.iv_item_pinned);
            tvDurationPinned = itemView.findViewById(R.id.tv_duration_pinned);
            llVideoPinned = itemView.findViewById(R.id.ll_video_pinned);
            llAudioPinned = itemView.findViewById(R.id.ll_audio_pinned);
            llTextPinned = itemView.findViewById(R.id.ll_text_pinned);
            tvAudioListPinned = itemView.findViewById(R.id.tv_audiolist_pinned);
            tvPlayPinned = itemView.findViewById(R.id.tv_play_pinned);
            tvPFavourites = itemView.findViewById(R.id.tv_p_favourite);
            llPinned = itemView.findViewById(R.id.ll_pinned);
        }
    }
}
