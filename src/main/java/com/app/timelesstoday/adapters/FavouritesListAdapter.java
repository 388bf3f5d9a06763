/*
 * Shows a list of product beans as swipeable rows, each of which holds both a featured card and a
 * pinned card. onBindViewHolder shows the featured card when the product is featured and the
 * pinned card otherwise. It fills in the title, quote, first image, duration and favourite icon,
 * and turns on media-type badges chosen by the product's content type, coloured from the theme
 * held by the application singleton. The adapter handles no actions itself: every click goes to
 * the CallbackFunction with the row position, and delete and favourite clicks also pass the swipe
 * manager. The list given to the constructor is kept as the same reference, so changes the caller
 * makes to it are what counting and binding read.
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

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.Util;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class FavouritesListAdapter extends RecyclerView.Adapter<FavouritesListAdapter.FavouritesListHolder> implements SwipeAdapterInterface , SwipeItemMangerInterface {
    private Context mContext;
    private FavouritesListAdapter.CallbackFunction mCallbackFunction;
    /**
     * The caller's list, read by getItemCount and by every bind; positions in click callbacks
     * index into it.
     */
    ArrayList<ProdcutList2.ProductsBean> mProdcutLists;
    /**
     * Swipe manager built over this adapter; it is handed to each row in bindView and passed back
     * out through the delete and favourite callbacks.
     */
    SwipeItemRecyclerMangerImpl mItemMange;
    public FavouritesListAdapter(Context mContext, ArrayList<ProdcutList2.ProductsBean> prodcutLists, FavouritesListAdapter.CallbackFunction mCallbackFunction) {
        this.mContext = mContext;
        this.mCallbackFunction = mCallbackFunction;
       this.mProdcutLists = prodcutLists;
        this.mItemMange = new SwipeItemRecyclerMangerImpl(this);
    }

    @Override
    public int getItemCount() {
        return mProdcutLists.size();
    }

    @Override
    public void onBindViewHolder(final FavouritesListHolder holder, final int position) {
        // Gives the row view and its position to the swipe manager first, so swipe handling for
        // the layout named by getSwipeLayoutResourceId follows this row's current position before
        // any content is set.
        mItemMange.bindView(holder.itemView, position);
        // Rows are recycled, so both containers have their visibility set on every bind; exactly
        // one of the featured and pinned cards is visible afterwards.
        if (mProdcutLists.get(position).isIsFeatured()) {
            holder.llItemFeatured.setVisibility(View.VISIBLE);
            holder.llItemPinned.setVisibility(View.GONE);
            // The title is trimmed before the test, so a title of only spaces hides the view. The
            // text is also cleared so a recycled row keeps no old title.
            if (TextUtils.isEmpty(mProdcutLists.get(position).getMainTitle().trim())) {
                holder.tvMaintitleFeatured.setVisibility(View.GONE);
                holder.tvMaintitleFeatured.setText("");
            } else {
                holder.tvMaintitleFeatured.setVisibility(View.VISIBLE);
                holder.tvMaintitleFeatured.setText(mProdcutLists.get(position).getMainTitle().trim());
            }
            // The quote is tested before trimming, so a quote of only spaces keeps the view
            // visible and shows the trimmed, empty text.
            if (TextUtils.isEmpty(mProdcutLists.get(position).getOnelinequote())) {
                holder.tvOnelinequoteFeatured.setVisibility(View.GONE);
                holder.tvOnelinequoteFeatured.setText("");
            } else {
                holder.tvOnelinequoteFeatured.setVisibility(View.VISIBLE);
                holder.tvOnelinequoteFeatured.setText(mProdcutLists.get(position).getOnelinequote().trim());
            }
            // The image loads only when the first image has a non-empty src. With no images, the
            // view shows the placeholder.
            if (mProdcutLists.get(position).getImages() != null && mProdcutLists.get(position).getImages().size() > 0
                    && !TextUtils.isEmpty(mProdcutLists.get(position).getImages().get(0).getSrc())) {
                Util.glide(mContext, holder.ivItemFeatured, R.drawable.detail_placeholder,
                        mProdcutLists.get(position).getImages().get(0).getSrc());
            } else {
                Util.glide(mContext, holder.ivItemFeatured, R.drawable.detail_placeholder, "");
            }

            // All three badges are hidden first, and the content-type checks below turn on only
            // the ones needed; without this reset a recycled row would keep badges from an earlier
            // product.
            holder.llVideoFeatured.setVisibility(View.GONE);
            holder.llAudioFeatured.setVisibility(View.GONE);
            holder.llTextFeatured.setVisibility(View.GONE);

            // Background and border colours come from theme strings parsed on every bind;
            // Color.parseColor throws IllegalArgumentException if a theme string is not a valid
            // colour.
            AppUtils.changeBgColor(holder.llVideoFeatured,
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBg()),
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBorder()));
            AppUtils.changeBgColor(holder.llAudioFeatured,
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBg()),
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBorder()));
            AppUtils.changeBgColor(holder.llTextFeatured,
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeTextBg()),
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeTextBorder()));

            // The play and audio-list labels are hidden for every featured row, whatever the
            // content type.
            holder.tvPlayFeatured.setVisibility(View.GONE);
            holder.tvAudiolistFeatured.setVisibility(View.GONE);

            // Each content type is a separate if, not an else-if chain. For example, AudioText
            // turns on audio and text and leaves video hidden. A type that matches none of the
            // checks leaves all three badges hidden.
            if (mProdcutLists.get(position).getProductContantType()== ApiConstants.FormatCombinationType.AudioVideoText.getValue()){
                holder.llVideoFeatured.setVisibility(View.VISIBLE);
                holder.llAudioFeatured.setVisibility(View.VISIBLE);
                holder.llTextFeatured.setVisibility(View.VISIBLE);
            }
            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.AudioVideo.getValue()){
                holder.llVideoFeatured.setVisibility(View.VISIBLE);
                holder.llAudioFeatured.setVisibility(View.VISIBLE);
            }
            if (mProdcutLists.get(position).getProductContantType()== ApiConstants.FormatCombinationType.VideoText.getValue()){
                holder.llVideoFeatured.setVisibility(View.VISIBLE);
                holder.llTextFeatured.setVisibility(View.VISIBLE);
            }

            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.AudioText.getValue()){
                holder.llAudioFeatured.setVisibility(View.VISIBLE);
                holder.llTextFeatured.setVisibility(View.VISIBLE);
            }

            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.Video.getValue()){
                holder.llVideoFeatured.setVisibility(View.VISIBLE);
            }

            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.Audio.getValue()){
                holder.llAudioFeatured.setVisibility(View.VISIBLE);

            }
            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.Text.getValue()){
                holder.llTextFeatured.setVisibility(View.VISIBLE);
            }

            // A null or empty duration shows the zero_duration string instead of a blank field.
            if (TextUtils.isEmpty(mProdcutLists.get(position).getDurations())) {
                holder.tvDurationFeatured.setText(R.string.zero_duration);
            } else {
                holder.tvDurationFeatured.setText(mProdcutLists.get(position).getDurations());
            }

            // The listener captures the position given to this bind, so a click reports that
            // number until the row is bound again.
            holder.lnrItemFeatured.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallbackFunction.clickOnView(position);
                }
            });

            // A favourite shows the active icon in red; otherwise the plain favourite icon is
            // drawn in the theme's unselected menu colour.
            if (mProdcutLists.get(position).isIsFavorite()) {
                holder.tvFFavourites.setText(R.string.icon_favourite_active);
                holder.tvFFavourites.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                holder.tvFFavourites.setText(R.string.menu_favorite);
                holder.tvFFavourites.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity()
                        .getUnselectedIconAndTextColorInMenu()));
            }

            holder.tvFFavourites.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter does not flip isFavorite here; the callback has to update the
                    // bean and refresh the row before the icon changes.
                    mCallbackFunction.isFavourites(position, mItemMange);
                }
            });

        } else {
            // Pinned branch: the title and quote are set as they are, with no trimming or hiding
            // when empty.
            holder.llItemFeatured.setVisibility(View.GONE);
            holder.llItemPinned.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(mProdcutLists.get(position).getMainTitle());
            holder.tvDescription.setText(mProdcutLists.get(position).getOnelinequote());

            if (mProdcutLists.get(position).getImages() != null && mProdcutLists.get(position).getImages().size() > 0
                    && !TextUtils.isEmpty(mProdcutLists.get(position).getImages().get(0).getSrc())) {
                Util.glide(mContext, holder.ivWishList, R.drawable.detail_placeholder,
                        mProdcutLists.get(position).getImages().get(0).getSrc());
            } else {
                Util.glide(mContext, holder.ivWishList, R.drawable.detail_placeholder, "");
            }

            // Same reset-then-enable order as the featured badges, for the same recycling reason.
            holder.llTextPinned.setVisibility(View.GONE);
            holder.llVideoPinned.setVisibility(View.GONE);
            holder.llAudioPinned.setVisibility(View.GONE);

            AppUtils.changeBgColor(holder.llVideoPinned,
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBg()),
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBorder()));
            AppUtils.changeBgColor(holder.llAudioPinned,
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBg()),
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBorder()));
            AppUtils.changeBgColor(holder.llTextPinned,
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeTextBg()),
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeTextBorder()));

            // As on the featured card, the play and audio-list labels are always hidden.
            holder.tvPlay.setVisibility(View.GONE);
            holder.tvAudioList.setVisibility(View.GONE);

            if (mProdcutLists.get(position).getProductContantType()== ApiConstants.FormatCombinationType.AudioVideoText.getValue()){
                holder.llVideoPinned.setVisibility(View.VISIBLE);
                holder.llAudioPinned.setVisibility(View.VISIBLE);
                holder.llTextPinned.setVisibility(View.VISIBLE);
            }
            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.AudioVideo.getValue()){
                holder.llVideoPinned.setVisibility(View.VISIBLE);
                holder.llAudioPinned.setVisibility(View.VISIBLE);
            }
            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.AudioText.getValue()){
                holder.llAudioPinned.setVisibility(View.VISIBLE);
                holder.llTextPinned.setVisibility(View.VISIBLE);
            }
            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.VideoText.getValue()){
                holder.llVideoPinned.setVisibility(View.VISIBLE);
                holder.llTextPinned.setVisibility(View.VISIBLE);
            }
            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.Video.getValue()){
                holder.llVideoPinned.setVisibility(View.VISIBLE);
            }
            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.Audio.getValue()){
                holder.llAudioPinned.setVisibility(View.VISIBLE);
            }
            if (mProdcutLists.get(position).getProductContantType() == ApiConstants.FormatCombinationType.Text.getValue()){
                holder.llTextPinned.setVisibility(View.VISIBLE);
            }
            // A null or empty duration falls back to the zero_duration string, as on the featured
            // card.
            if (TextUtils.isEmpty(mProdcutLists.get(position).getDurations())) {
                holder.tvDuration.setText(R.string.zero_duration);
            } else {
                holder.tvDuration.setText(mProdcutLists.get(position).getDurations());
            }

            holder.lnrItemPinned.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallbackFunction.clickOnView(position);
                }
            });
        }

        // The delete icon is bound outside the featured/pinned branch, so every row gets it. The
        // product id is turned into its string form by concatenation, for example 42 becomes "42".
        holder.ivDeleteFavourites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallbackFunction.removeFavouritesList(position, mItemMange, mProdcutLists.get(position).getId()+ "");
            }
        });

        // This favourite icon is set outside the branch as well, so it is refreshed on every row
        // whether featured or not, using the same active/inactive rule as the featured icon.
        if (mProdcutLists.get(position).isIsFavorite()) {
            holder.tvPFavourites.setText(R.string.icon_favourite_active);
            holder.tvPFavourites.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            holder.tvPFavourites.setText(R.string.menu_favorite);
            holder.tvPFavourites.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity()
                    .getUnselectedIconAndTextColorInMenu()));
        }

        holder.tvPFavourites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallbackFunction.isFavourites(position, mItemMange);
            }
        });

        // These outer containers forward clicks the same way as the card containers, so tapping
        // either area opens the item at the bound position.
        holder.llPinned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallbackFunction.clickOnView(position);
            }
        });

        holder.llFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallbackFunction.clickOnView(position);
            }
        });
    }


    /**
     * Every row inflates the same layout and viewType is ignored, so each holder contains both the
     * featured and the pinned views.
     */
    @Override
    public FavouritesListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favourite, parent, false);
        return new FavouritesListHolder(view);
    }

    /**
     * Every position uses the same swipe layout id, which the swipe manager looks up inside each
     * row view.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.sw_wishlist;
    }

    public void openItem(int position) {
    }

    public void closeItem(int position) {
    }

    public void closeAllExcept(SwipeLayout layout) {
    }

    public void closeAllItems() {
    }

    public List<Integer> getOpenItems() {
        return null;
    }

    public List<SwipeLayout> getOpenLayouts() {
        return null;
    }

    public void removeShownLayouts(SwipeLayout layout) {
    }

    public boolean isOpen(int position) {
        return false;
    }

    public Attributes.Mode getMode() {
        return null;
    }

    public void setMode(Attributes.Mode mode) {
    }

    /**
     * Looks up every child view once, when the row is created, so binding only reads these fields.
     */
    public class FavouritesListHolder extends RecyclerView.ViewHolder {
        LinearLayout llItemFeatured;
        LinearLayout llItemPinned;
        LinearLayout lnrItemPinned;
        LinearLayout lnrItemFeatured;
        ImageView ivItemFeatured;
        ImageView ivWishList;
        TextView tvDurationFeatured;
        TextView tvPlayFeatured;
        TextView tvAudiolistFeatured;
        TextView tvMaintitleFeatured;
        TextView tvOnelinequoteFeatured;

        TextView tvTitle;
        TextView tvDescription;
        TextView tvDuration;
        TextView tvAudioList;
        TextView tvPlay;
        TextView tvPFavourites;
        TextView tvFFavourites;
        LinearLayout llPinned;
        LinearLayout llFeatured;
        LinearLayout llVideoFeatured;
        LinearLayout llAudioFeatured;
        LinearLayout llTextFeatured;
        LinearLayout llVideoPinned;
        LinearLayout llAudioPinned;
        LinearLayout llTextPinned;
        ImageView ivDeleteFavourites;

        public FavouritesListHolder(View view) {
            super(view);

            llItemFeatured = (LinearLayout) view.findViewById(R.id.ll_item_featured);
            ivItemFeatured = (ImageView) view.findViewById(R.id.iv_item_featured);
            tvDurationFeatured = (TextView) view.findViewById(R.id.tv_duration_featured);
            tvPlayFeatured = (TextView) view.findViewById(R.id.tv_play_featured);
            tvAudiolistFeatured = (TextView) view.findViewById(R.id.tv_audiolist_featured);
            tvMaintitleFeatured = (TextView) view.findViewById(R.id.tv_maintitle_featured);
            tvOnelinequoteFeatured = (TextView) view.findViewById(R.id.tv_onelinequote_featured);
            llVideoFeatured = (LinearLayout) view.findViewById(R.id.ll_video_featured);
            llAudioFeatured = (LinearLayout) view.findViewById(R.id.ll_audio_featured);
            llTextFeatured = (LinearLayout) view.findViewById(R.id.ll_text_featured);
            tvFFavourites = (TextView) view.findViewById(R.id.tv_f_favourite);
            llFeatured = (LinearLayout) view.findViewById(R.id.ll_featured);
            llItemPinned = (LinearLayout) view.findViewById(R.id.ll_item_pinned);
            tvTitle = (TextView) view.findViewById(R.id.tv_maintitle_pinned);
            tvDescription = (TextView) view.findViewById(R.id.tv_onelinequote_pinned);
            ivWishList = (ImageView) view.findViewById(R.id.iv_item_pinned);
            tvDuration = (TextView) view.findViewById(R.id.tv_duration_pinned);
            llVideoPinned = (LinearLayout) view.findViewById(R.id.ll_video_pinned);
            llAudioPinned = (LinearLayout) view.findViewById(R.id.ll_audio_pinned);
            llTextPinned = (LinearLayout) view.findViewById(R.id.ll_text_pinned);
            tvAudioList = (TextView) view.findViewById(R.id.tv_audiolist_pinned);
            tvPlay = (TextView) view.findViewById(R.id.tv_play_pinned);
            tvPFavourites = (TextView) view.findViewById(R.id.tv_p_favourite);
            ivDeleteFavourites = (ImageView) view.findViewById(R.id.delete_favourites);
            // These two look up the same ids as llItemPinned and llItemFeatured, so each pair
            // refers to one view; visibility and click listeners set through either name act on
            // that view.
            lnrItemPinned = (LinearLayout) view.findViewById(R.id.ll_item_pinned);
            lnrItemFeatured = (LinearLayout) view.findViewById(R.id.ll_item_featured);
            llPinned = (LinearLayout) view.findViewById(R.id.ll_pinned);
        }
    }

    /**
     * Implemented by the screen that owns the list. Positions are the ones captured at bind time,
     * and the swipe manager lets the implementation act on the row's swipe state.
     */
    public interface CallbackFunction {
        void clickOnView(int position);

        void removeFavouritesList(int position, SwipeItemRecyclerMangerImpl itemManger, String productId);

        void isFavourites(int position, SwipeItemRecyclerMangerImpl itemManger);
    }

}
