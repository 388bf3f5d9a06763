/*
 * Binds a list of wishlist cart entries into rows inflated from R.layout.item_wishlist, each row
 * holding three panels of which one is shown per bind. A featured product always gets the featured
 * panel; otherwise the entry's subscription flag picks the subscription or the pinned panel.
 * onBindViewHolder reads the entry at the position and fills titles, the first image, media-type
 * badges, duration and favourite state. It then wires click listeners that send the position back
 * through CallbackFunction, and the host carries out navigation, favourite toggling and removal.
 * SwipeItemRecyclerMangerImpl is built around this adapter and bound to the item view on every
 * bind.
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
import com.app.timelesstoday.models.respmodels.GetWishListResp;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.Util;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists wishlist entries in three layouts chosen per item: featured, subscription and pinned. Each
 * row sits inside a swipe layout whose state is tracked by SwipeItemRecyclerMangerImpl.
 */
public class WishListAdapter extends RecyclerView.Adapter<WishListAdapter.WishListHolder> implements SwipeItemMangerInterface, SwipeAdapterInterface {

    /**
     * Held by reference from the constructor, so the host's changes to the same list are seen
     * here, though RecyclerView only redraws after a notify call; every bind also assumes each
     * entry has a non-null product.
     */
    ArrayList<GetWishListResp.ShoppingCartsBean> mWishListBean;
    private Context mContext;
    /**
     * Built in the constructor with this adapter as its swipe interface, bound to each row in
     * onBindViewHolder and handed to the host on delete.
     */
    private SwipeItemRecyclerMangerImpl mItemMange;
    /**
     * Receives every click; all three of its methods are called with the position captured at bind
     * time.
     */
    private CallbackFunction mCallbackFunction;

    /**
     * The context is kept for string, colour and image lookups during binding; the list must not
     * be null because getItemCount calls size() on it.
     */
    public WishListAdapter(Context context, ArrayList<GetWishListResp.ShoppingCartsBean> wishListBean, CallbackFunction callbackFunction) {
        this.mContext = context;
        mCallbackFunction = callbackFunction;
        mItemMange = new SwipeItemRecyclerMangerImpl(this);
        this.mWishListBean = wishListBean;
    }

    @Override
    public int getItemCount() {
        return mWishListBean.size();
    }

    @Override
    public void onBindViewHolder(final WishListHolder wishListHolder, final int position) {
        // Ties the recycled item view to this position in the swipe manager before any panel is
        // chosen, so swipe handling follows the current entry rather than the view's previous one.
        mItemMange.bindView(wishListHolder.itemView, position);

        // Featured takes precedence: a featured entry gets this panel even when its subscription
        // flag is also set.
        if (mWishListBean.get(position).getProduct().isIsFeatured()) {
            // Rows are recycled, so every panel's visibility is set on each bind; skipping one
            // would leave a panel from an earlier position showing.
            wishListHolder.llItemSubscription.setVisibility(View.GONE);
            wishListHolder.llItemFeatured.setVisibility(View.VISIBLE);
            wishListHolder.llItemPinned.setVisibility(View.GONE);
            wishListHolder.tvMaintitleFeatured.setText(mWishListBean.get(position).getProduct().getMainTitle());
            wishListHolder.tvOnelinequoteFeatured.setText(mWishListBean.get(position).getProduct().getOnelinequote());
            // Only the first image is used. With a null or empty image list, or an empty source,
            // no load starts and the ImageView shows the placeholder.
            Util.glide(mContext, wishListHolder.ivItemFeatured, R.drawable.detail_placeholder, "");
            // The null check, the size check and the empty-src check run in order and
            // short-circuit, so get(0) is reached only on a non-empty list and the real URL is
            // passed only when it has text.
            if (mWishListBean.get(position).getProduct().getImages() != null && mWishListBean.get(position).getProduct().getImages().size() > 0) {
                if (!TextUtils.isEmpty(mWishListBean.get(position).getProduct().getImages().get(0).getSrc())) {
                    Util.glide(mContext, wishListHolder.ivItemFeatured, R.drawable.detail_placeholder, mWishListBean.get(position).getProduct().getImages().get(0).getSrc());
                }
            }


            // All three badges start hidden and the type checks below only turn badges on; a
            // content type that matches none of the constants leaves the row with no badge.
            wishListHolder.llVideoFeatured.setVisibility(View.GONE);
            wishListHolder.llAudioFeatured.setVisibility(View.GONE);
            wishListHolder.llTextFeatured.setVisibility(View.GONE);

            // Each colour comes from the application's theme entity, which must be loaded before
            // binding, and Color.parseColor throws IllegalArgumentException for a string it cannot
            // read, so a bad theme value fails the whole bind.
            AppUtils.changeBgColor(wishListHolder.llVideoFeatured, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBg()), Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBorder()));
            AppUtils.changeBgColor(wishListHolder.llAudioFeatured, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBg()), Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBorder()));
            AppUtils.changeBgColor(wishListHolder.llTextFeatured,Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeTextBg()), Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeTextBorder()));

            // These two labels stay hidden in the featured panel for every entry; nothing below
            // shows them again.
            wishListHolder.tvPlayFeatured.setVisibility(View.GONE);
            wishListHolder.tvAudiolistFeatured.setVisibility(View.GONE);

            // The checks are separate ifs rather than else-if, so the visible badges are the union
            // over every constant the type equals; for example, a type equal to AudioText shows
            // the audio and text badges and leaves video hidden.
            if (mWishListBean.get(position).getProduct().getProductContantType() == ApiConstants.FormatCombinationType.AudioVideoText.getValue()) {
                wishListHolder.llVideoFeatured.setVisibility(View.VISIBLE);
                wishListHolder.llAudioFeatured.setVisibility(View.VISIBLE);
                wishListHolder.llTextFeatured.setVisibility(View.VISIBLE);

            }
            if (mWishListBean.get(position).getProduct().getProductContantType() == ApiConstants.FormatCombinationType.VideoText.getValue()) {
                wishListHolder.llVideoFeatured.setVisibility(View.VISIBLE);
                wishListHolder.llTextFeatured.setVisibility(View.VISIBLE);
            }
            if (mWishListBean.get(position).getProduct().getProductContantType() == ApiConstants.FormatCombinationType.AudioVideo.getValue()) {
                wishListHolder.llVideoFeatured.setVisibility(View.VISIBLE);
                wishListHolder.llAudioFeatured.setVisibility(View.VISIBLE);
            }
            if (mWishListBean.get(position).getProduct().getProductContantType() == ApiConstants.FormatCombinationType.AudioText.getValue()) {
                wishListHolder.llAudioFeatured.setVisibility(View.VISIBLE);
                wishListHolder.llTextFeatured.setVisibility(View.VISIBLE);
            }
            if (mWishListBean.get(position).getProduct().getProductContantType() == ApiConstants.FormatCombinationType.Video.getValue()) {
                wishListHolder.llVideoFeatured.setVisibility(View.VISIBLE);
            }
            if (mWishListBean.get(position).getProduct().getProductContantType() == ApiConstants.FormatCombinationType.Audio.getValue()) {
                wishListHolder.llAudioFeatured.setVisibility(View.VISIBLE);
            }
            if (mWishListBean.get(position).getProduct().getProductContantType() == ApiConstants.FormatCombinationType.Text.getValue()) {
                wishListHolder.llTextFeatured.setVisibility(View.VISIBLE);
            }
            // A null or empty duration shows the zero_duration string instead, so the field is
            // never left holding the previous row's text.
            if (TextUtils.isEmpty(mWishListBean.get(position).getProduct().getDuration())) {
                wishListHolder.tvDurationFeatured.setText(R.string.zero_duration);
            } else {
                wishListHolder.tvDurationFeatured.setText(mWishListBean.get(position).getProduct().getDuration());
            }
            // The listener captures position at bind time; if entries are removed or moved without
            // a rebind, clicks report the old index to the host.
            wishListHolder.lnrItemFeatured.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallbackFunction.clickOnView(position);
                }
            });

            // The favourite icon has two states: the active icon in red when the entry is a
            // favourite, otherwise the menu_favorite text in the theme's unselected menu colour.
            if (mWishListBean.get(position).isFavorite()) {
                wishListHolder.tvFFavourites.setText(R.string.icon_favourite_active);
                wishListHolder.tvFFavourites.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                wishListHolder.tvFFavourites.setText(R.string.menu_favorite);
                wishListHolder.tvFFavourites.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));
            }
            wishListHolder.tvFFavourites.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The TextView itself is passed so the host can update the icon in place after
                    // toggling, without rebinding the row.
                    mCallbackFunction.isFavourites(position, wishListHolder.tvFFavourites);
                }
            });
        } else {
            // All three panels are hidden first so exactly one is shown once the subscription flag
            // picks a branch.
            wishListHolder.llItemFeatured.setVisibility(View.GONE);
            wishListHolder.llItemPinned.setVisibility(View.GONE);
            wishListHolder.llItemSubscription.setVisibility(View.GONE);

            // Subscription rows get only a title and a price; no image, badges, duration or row
            // click listener is set for them here.
            if (mWishListBean.get(position).is_subscription()) {
                wishListHolder.llItemSubscription.setVisibility(View.VISIBLE);

                // The prefix string and the main title are joined with no separator, so any
                // spacing must already be part of the subscription_type resource.
                String MainTitleSubs = mContext.getString(R.string.subscription_type);
                wishListHolder.tvMainTitleSubscription.setText(MainTitleSubs + mWishListBean.get(position).getProduct().getMainTitle());
                // Concatenating with an empty string turns the price into a CharSequence, which
                // keeps setText from treating a numeric value as a string resource ID.
                wishListHolder.tvPrice.setText(mWishListBean.get(position).getProduct().getPrice() + "");

            } else {
                // The pinned panel repeats the featured binding with its own views: title,
                // one-line quote, first image, badges, duration and a row click.
                wishListHolder.llItemPinned.setVisibility(View.VISIBLE);
                wishListHolder.tvTitle.setText(mWishListBean.get(position).getProduct().getMainTitle());
                wishListHolder.tvDescription.setText(mWishListBean.get(position).getProduct().getOnelinequote());
                Util.glide(mContext, wishListHolder.ivWishList, R.drawable.detail_placeholder, "");
                if (mWishListBean.get(position).getProduct().getImages() != null && mWishListBean.get(position).getProduct().getImages().size() > 0) {
                    if (!TextUtils.isEmpty(mWishListBean.get(position).getProduct().getImages().get(0).getSrc())) {
                        Util.glide(mContext, wishListHolder.ivWishList, R.drawable.detail_placeholder, mWishListBean.get(position).getProduct().getImages().get(0).getSrc());
                    }
                }
                // Same reset as the featured panel: all badges hidden before the type checks
                // reveal the matching ones.
                wishListHolder.llTextPinned.setVisibility(View.GONE);
                wishListHolder.llVideoPinned.setVisibility(View.GONE);
                wishListHolder.llAudioPinned.setVisibility(View.GONE);

                AppUtils.changeBgColor(wishListHolder.llVideoPinned, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBg()), Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBorder()));
                AppUtils.changeBgColor(wishListHolder.llAudioPinned, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBg()), Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBorder()));
                AppUtils.changeBgColor(wishListHolder.llTextPinned,Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeTextBg()), Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeTextBorder()));

                // The checks come in a different order than in the featured branch, but each only
                // sets VISIBLE, so the badges shown for a given type are the same.
                if (mWishListBean.get(position).getProduct().getProductContantType() == ApiConstants.FormatCombinationType.AudioVideoText.getValue()) {
                    wishListHolder.llVideoPinned.setVisibility(View.VISIBLE);
                    wishListHolder.llAudioPinned.setVisibility(View.VISIBLE);
                    wishListHolder.llTextPinned.setVisibility(View.VISIBLE);
                }
                if (mWishListBean.get(position).getProduct().getProductContantType() == ApiConstants.FormatCombinationType.AudioVideo.getValue()) {
                    wishListHolder.llVideoPinned.setVisibility(View.VISIBLE);
                    wishListHolder.llAudioPinned.setVisibility(View.VISIBLE);
                }
                if (mWishListBean.get(position).getProduct().getProductContantType() == ApiConstants.FormatCombinationType.AudioText.getValue()) {
                    wishListHolder.llAudioPinned.setVisibility(View.VISIBLE);
                    wishListHolder.llTextPinned.setVisibility(View.VISIBLE);
                }
                if (mWishListBean.get(position).getProduct().getProductContantType() == ApiConstants.FormatCombinationType.VideoText.getValue()) {
                    wishListHolder.llVideoPinned.setVisibility(View.VISIBLE);
                    wishListHolder.llTextPinned.setVisibility(View.VISIBLE);
                }
                if (mWishListBean.get(position).getProduct().getProductContantType() == ApiConstants.FormatCombinationType.Video.getValue()) {
                    wishListHolder.llVideoPinned.setVisibility(View.VISIBLE);
                }
                if (mWishListBean.get(position).getProduct().getProductContantType() == ApiConstants.FormatCombinationType.Audio.getValue()) {
                    wishListHolder.llAudioPinned.setVisibility(View.VISIBLE);
                }
                if (mWishListBean.get(position).getProduct().getProductContantType() == ApiConstants.FormatCombinationType.Text.getValue()) {
                    wishListHolder.llTextPinned.setVisibility(View.VISIBLE);
                }
                // As in the featured branch, a null or empty duration falls back to the
                // zero_duration string.
                if (TextUtils.isEmpty(mWishListBean.get(position).getProduct().getDuration())) {
                    wishListHolder.tvDuration.setText(R.string.zero_duration);
                } else {
                    wishListHolder.tvDuration.setText(mWishListBean.get(position).getProduct().getDuration());
                }
                // Only pinned rows get this listener on the panel itself; subscription rows rely
                // on the shared listeners set after the branches.
                wishListHolder.lnrItemPinned.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallbackFunction.clickOnView(position);
                    }
                });
            }
        }

        // This block runs for every row whatever panel it shows, so featured rows set both
        // favourite views and subscription rows still get a pinned favourite icon and handler.
        if (mWishListBean.get(position).isFavorite()) {
            wishListHolder.tvPFavourites.setText(R.string.icon_favourite_active);
            wishListHolder.tvPFavourites.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            wishListHolder.tvPFavourites.setText(R.string.menu_favorite);
            wishListHolder.tvPFavourites.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));
        }
        // Like the featured handler, this passes its own TextView so the host can redraw the icon
        // directly.
        wishListHolder.tvPFavourites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallbackFunction.isFavourites(position, wishListHolder.tvPFavourites);
            }
        });
         // The delete request passes the position together with the swipe manager; removing the
         // entry and notifying the adapter are left to the callback.
         wishListHolder.ivDeleteWishList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallbackFunction.removeWishList(position, mItemMange);
            }
        });
        // llPinned and llFeatured report the same clickOnView call as the panel listeners, and
        // they are set on every row, including subscription rows.
        wishListHolder.llPinned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallbackFunction.clickOnView(position);
            }
        });
        wishListHolder.llFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallbackFunction.clickOnView(position);
            }
        });
    }

    @Override
    public WishListHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // A single layout serves all rows; the int parameter is the view type RecyclerView passes,
        // and it stays at the default because getItemViewType is not overridden here. Inflating
        // with the parent but attachToRoot false gives the row the parent's layout params and
        // leaves attaching to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wishlist, viewGroup, false);
        return new WishListHolder(view);
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // The same swipe layout ID from item_wishlist is returned for every position, since every
        // row uses one layout.
        return R.id.sw_wishlist;
    }

    @Override
    public void closeAllItems() {

    }

    @Override
    public List<Integer> getOpenItems() {
        return null;
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return null;
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {

    }

    @Override
    public boolean isOpen(int position) {
        return false;
    }

    @Override
    public Attributes.Mode getMode() {
        return null;
    }

    @Override
    public void closeItem(int position) {

    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {

    }

    @Override
    public void openItem(int position) {

    }

    @Override
    public void setMode(Attributes.Mode mode) {

    }

    /**
     * Implemented by the host to act on row events. Every position it receives is the adapter
     * position captured when the row was last bound.
     */
    public interface CallbackFunction {
        /**
         * Called from the delete icon with the swipe manager so the host can work with the row's
         * swipe state while removing the entry.
         */
        void removeWishList(int position, SwipeItemRecyclerMangerImpl mItemManger);
        /**
         * Called from either favourite icon with the tapped TextView, so the host knows which icon
         * to update.
         */
        void isFavourites(int position, TextView tvFavourites);
        void clickOnView(int position);
    }

    /**
     * Looks up every view of all three panels once per inflated row, so each bind only changes
     * text, images, visibility and listeners.
     */
    public class WishListHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private so the outer adapter can reach these views directly while binding.
         */
        LinearLayout llItemSubscription, llItemFeatured, llItemPinned, lnrItemPinned, lnrItemFeatured, llPinned, llFeatured,llVideoFeatured,llAudioFeatured,llTextFeatured;
        private LinearLayout llVideoPinned, llAudioPinned, llTextPinned;

        TextView tvMaintitleFeatured, tvOnelinequoteFeatured, tvDurationFeatured, tvPlayFeatured, tvAudiolistFeatured;
        private TextView tvFFavourites,tvPFavourites;
        TextView tvMainTitleSubscription, tvPrice, tvTitle, tvDescription, tvDuration, tvPlay, tvAudioList;

        ImageView ivItemFeatured, ivWishList, ivDeleteWishList;


        /**
         * Each lookup casts to the widget type the binding code expects, so a layout that changes
         * an ID's widget type fails here with ClassCastException.
         */
        public WishListHolder(View view) {
            super(view);
            llItemSubscription = (LinearLayout) view.findViewById(R.id.ll_item_subscription);
            tvMainTitleSubscription = (TextView) view.findViewById(R.id.tv_maintitle_subscription);
            tvPrice = (TextView) view.findViewById(R.id.txtPrice);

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
            ivDeleteWishList = (ImageView) view.findViewById(R.id.iv_delete_wishlist);
            // These two lookups use the same IDs as llItemPinned and llItemFeatured, so each pair
            // of fields refers to the same view and shares its click listener.
            lnrItemPinned = (LinearLayout) view.findViewById(R.id.ll_item_pinned);
            lnrItemFeatured = (LinearLayout) view.findViewById(R.id.ll_item_featured);
            // llPinned and llFeatured are separate views from the item panels and get their own
            // clickOnView listeners in onBindViewHolder.
            llPinned = (LinearLayout) view.findViewById(R.id.ll_pinned);

        }
    }

}
