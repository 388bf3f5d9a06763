/*
 * Binds a list of playlist products into RecyclerView rows and lets the user reorder them by
 * dragging a handle. Each row inflates one layout that holds both a featured and a pinned set of
 * views. onBindViewHolder shows one set based on the product's featured flag, fills the title,
 * quote, image, duration, favourite icon and media-type boxes, and routes clicks to the
 * CallbackFunction. A drag starts when a handle gets ACTION_DOWN, which records the start position
 * and calls the OnStartDragListener; onItemMove swaps list entries and tracks the latest drop
 * position, and the holder's onItemClear reports both positions through changeDisplayOrder.
 */
package com.app.timelesstoday.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.interfaces.ItemTouchHelperAdapter;
import com.app.timelesstoday.interfaces.ItemTouchHelperViewHolder;
import com.app.timelesstoday.interfaces.OnStartDragListener;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.Util;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter to Control Product Favourite Item
 */
public class PlayListProductAdapter extends RecyclerView.Adapter<PlayListProductAdapter.PlayListProductHolder> implements SwipeAdapterInterface, SwipeItemMangerInterface, ItemTouchHelperAdapter {

    /**
     * Used to load images through Util.glide and to read the red colour resource for active
     * favourites.
     */
    private Context mContext;
    /**
     * The constructor keeps the caller's list reference, not a copy, so every swap made in
     * onItemMove also reorders the caller's list.
     */
    private ArrayList<ProdcutList2.ProductsBean> mProdcutLists;
    /**
     * Receives every user action from the rows: clicks, favourite toggles, removals and the final
     * reorder. It must not be null, because the listeners and onItemClear call it directly.
     */
    private CallbackFunction mCallbackFunction;
    /**
     * Given the holder when a handle is pressed, so the owner can start the drag on that row.
     */
    private final OnStartDragListener mDragStartListener;
    /**
     * Adapter position where the current drag started. It is written by the drag handles' touch
     * listeners.
     */
    private int mDraggedPosition;
    /**
     * Holds the latest target position of the current drag. Each ACTION_DOWN on a handle sets it
     * to the start position, and onItemMove advances it on every move. If the row never moves,
     * onItemClear reports the same value twice.
     */
    private int mDropPosition;

    /**
     * The swipe manager for this adapter. onBindViewHolder gives it every bound row, and the
     * delete click passes it to removeFavouritesList.
     */
    SwipeItemRecyclerMangerImpl mItemMange;

    /**
     * Adapter Constructor
     */
    public PlayListProductAdapter(Context context, ArrayList<ProdcutList2.ProductsBean> prodcutList, OnStartDragListener dragStartListener, CallbackFunction callbackFunction) {
        // Only stores references; no data is read until RecyclerView asks for counts and bindings.
        mContext = context;
        mCallbackFunction = callbackFunction;
        mDragStartListener = dragStartListener;
        mProdcutLists = prodcutList;
        mItemMange = new SwipeItemRecyclerMangerImpl(this);
    }

    @Override
    public  Attributes.Mode getMode() {
        return null;
    }

    @Override
    public void openItem(int position) {
    }

    @Override
    public void closeItem(int position) {
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
    }

    @Override
    public void closeAllItems() {
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return null;
    }

    @Override
    public List<Integer> getOpenItems() {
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
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same SwipeLayout id. The swipe manager looks up this id inside the
        // row view that bindView receives.
        return R.id.sw_wishlist;
    }

    @Override
    public void setMode(Attributes.Mode mode) {
    }

    /**
     * Holder
     */
    public class PlayListProductHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        /**
         * Views of the featured variant of a row. onBindViewHolder shows these only when the
         * product is featured and hides them otherwise.
         */
        LinearLayout llItemFeatured;
        ImageView ivItemFeatured;
        TextView tvDurationFeatured;
        TextView tvPlayFeatured;
        TextView tvAudiolistFeatured;
        TextView tvMaintitleFeatured;
        TextView tvOnelinequoteFeatured;
        LinearLayout llVideoFeatured;
        LinearLayout llAudioFeatured;
        LinearLayout llTextFeatured;
        TextView handleViewFeatured;
        TextView tvFFavourites;
        LinearLayout llFeatured;
        /**
         * Views of the pinned variant, used for products that are not featured.
         */
        LinearLayout llItemPinned;
        ImageView ivWishList;
        TextView tvDuration;
        TextView tvTitle;
        TextView tvDescription;
        LinearLayout llTextPinned;
        LinearLayout llVideoPinned;
        LinearLayout llAudioPinned;
        TextView tvPlay;
        TextView tvAudioList;
        TextView handleView;
        /**
         * The delete icon and the llFavourites and llPinned containers get click listeners on
         * every bind, whichever variant is shown.
         */
        ImageView ivDeleteFavourites;
        LinearLayout llFavourites;
        TextView tvPFavourites;
        LinearLayout llPinned;

        public PlayListProductHolder(View itemView) {
            super(itemView);


            // All views are looked up once here, so onBindViewHolder can reuse them on each
            // recycle without searching the view tree again.
            llItemFeatured = (LinearLayout) itemView.findViewById(R.id.ll_item_featured);
            ivItemFeatured = (ImageView) itemView.findViewById(R.id.iv_item_featured);
            tvDurationFeatured = (TextView) itemView.findViewById(R.id.tv_duration_featured);
            tvPlayFeatured = (TextView) itemView.findViewById(R.id.tv_play_featured);
            tvAudiolistFeatured = (TextView) itemView.findViewById(R.id.tv_audiolist_featured);
            tvMaintitleFeatured = (TextView) itemView.findViewById(R.id.tv_maintitle_featured);
            tvOnelinequoteFeatured = (TextView) itemView.findViewById(R.id.tv_onelinequote_featured);
            llVideoFeatured = (LinearLayout) itemView.findViewById(R.id.ll_video_featured);
            llAudioFeatured = (LinearLayout) itemView.findViewById(R.id.ll_audio_featured);
            llTextFeatured = (LinearLayout) itemView.findViewById(R.id.ll_text_featured);
            handleViewFeatured = (TextView) itemView.findViewById(R.id.f_handle);
            tvFFavourites = (TextView) itemView.findViewById(R.id.tv_f_favourite);
            llFeatured = (LinearLayout) itemView.findViewById(R.id.ll_featured);
            llItemPinned = (LinearLayout) itemView.findViewById(R.id.ll_item_pinned);
            ivWishList = (ImageView) itemView.findViewById(R.id.iv_wishlist);
            tvDuration = (TextView) itemView.findViewById(R.id.txt_duration);
            tvTitle = (TextView) itemView.findViewById(R.id.txt_title);
            tvDescription = (TextView) itemView.findViewById(R.id.txt_description);
            llTextPinned = (LinearLayout) itemView.findViewById(R.id.ll_text_pinned);
            llVideoPinned = (LinearLayout) itemView.findViewById(R.id.ll_video_list);
            llAudioPinned = (LinearLayout) itemView.findViewById(R.id.ll_audio_list);
            tvPlay = (TextView) itemView.findViewById(R.id.tv_play);
            tvAudioList = (TextView) itemView.findViewById(R.id.tv_audiolist);
            handleView = (TextView) itemView.findViewById(R.id.handle);
            ivDeleteFavourites = (ImageView) itemView.findViewById(R.id.delete_favourites);
            llFavourites = (LinearLayout) itemView.findViewById(R.id.ll_favourites);
            tvPFavourites = (TextView) itemView.findViewById(R.id.tv_p_favourite);
            llPinned = (LinearLayout) itemView.findViewById(R.id.ll_pinned);
        }

        @Override
        public void onItemSelected() {
            // Highlights the row while it is selected for dragging; onItemClear removes the
            // highlight.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            // 0 is a fully transparent ARGB colour, so this removes the gray highlight set in
            // onItemSelected.
            itemView.setBackgroundColor(0);

            Lg.d("FromPosition : ", mDraggedPosition + " ToPosition : " + mDropPosition);
            // Reads the adapter's shared drag fields, which the handle's touch listener and
            // onItemMove set. For example, dragging row 0 across steps (0,1) and (1,2) reports
            // changeDisplayOrder(0, 2).
            mCallbackFunction.changeDisplayOrder(mDraggedPosition, mDropPosition);
        }
    }

    /**
     * return size of datamodel
     */
    @Override
    public int getItemCount() {
        // Counts the shared list, so items added or removed by the caller show up once the adapter
        // is notified.
        return mProdcutLists.size();
    }

    /**
     * Logs the dismissed position
     */
    @Override
    public void onItemDismiss(int position) {
        // Only logs; the list and the view are left as they are.
        Lg.d("dismised position : ", "" + position);
    }

    /**
     * Swap Position and change
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries in the shared list. For [A,B,C] with from 0 and to 1, the list
        // becomes [B,A,C].
        Collections.swap(mProdcutLists, fromPosition, toPosition);
        // Moves the rows on screen without rebinding them, so click listeners already set on those
        // rows keep the positions they were bound with.
        notifyItemMoved(fromPosition, toPosition);
        // Only the latest target is kept. The start position stays as the handle touch recorded
        // it, so several steps still give one from/to pair.
        mDropPosition = toPosition;
        return true;
    }

    /**
     * change color and setup value
     */
    @Override
    public void onBindViewHolder(final PlayListProductHolder holder, final int position) {
        // Hands the row and its position to the swipe manager, which finds the row's SwipeLayout
        // by the id from getSwipeLayoutResourceId.
        mItemMange.bindView(holder.itemView, position);
        // Holders are recycled, so each branch sets the visibility, text and listeners of its
        // views both ways; otherwise an earlier product's state would stay on the row.
        if (mProdcutLists.get(position).isIsFeatured()) {
            // A single-item list has nothing to reorder, so the drag handle is hidden.
            if (mProdcutLists.size() == 1) {
                holder.handleViewFeatured.setVisibility(View.GONE);
            } else {
                holder.handleViewFeatured.setVisibility(View.VISIBLE);
            }

            // Shows the featured set and hides the pinned set. The pinned branch does the reverse.
            holder.llItemFeatured.setVisibility(View.VISIBLE);
            holder.llItemPinned.setVisibility(View.GONE);

            // The title is trimmed before the check, so a title of only spaces hides the view just
            // like an empty one.
            if (TextUtils.isEmpty(mProdcutLists.get(position).getMainTitle().trim())) {
                holder.tvMaintitleFeatured.setVisibility(View.GONE);
                holder.tvMaintitleFeatured.setText("");
            } else {
                holder.tvMaintitleFeatured.setVisibility(View.VISIBLE);
                holder.tvMaintitleFeatured.setText(mProdcutLists.get(position).getMainTitle().trim());
            }

            // Unlike the title, the quote is checked before trimming and trimmed only when it is
            // shown.
            if (TextUtils.isEmpty(mProdcutLists.get(position).getOnelinequote())) {
                holder.tvOnelinequoteFeatured.setVisibility(View.GONE);
                holder.tvOnelinequoteFeatured.setText("");
            } else {
                holder.tvOnelinequoteFeatured.setVisibility(View.VISIBLE);
                holder.tvOnelinequoteFeatured.setText(mProdcutLists.get(position).getOnelinequote().trim());
            }

            // An image is loaded only when the list exists, has an entry, and its first entry has
            // a non-empty src. Every other case passes an empty source with the same placeholder.
            if (mProdcutLists.get(position).getImages() != null && mProdcutLists.get(position).getImages().size() > 0 && !TextUtils.isEmpty(mProdcutLists.get(position).getImages().get(0).getSrc())) {
                Util.glide(mContext, holder.ivItemFeatured, R.drawable.detail_placeholder, mProdcutLists.get(position).getImages().get(0).getSrc());
            } else {
                Util.glide(mContext, holder.ivItemFeatured, R.drawable.detail_placeholder, "");
            }


            // All three media boxes start hidden. The content-type checks below then show only the
            // ones that match, and an unknown type leaves all three hidden.
            holder.llVideoFeatured.setVisibility(View.GONE);
            holder.llAudioFeatured.setVisibility(View.GONE);
            holder.llTextFeatured.setVisibility(View.GONE);

            // The theme colour strings must be valid for Color.parseColor, which throws
            // IllegalArgumentException otherwise. The colours are read again on every bind.
            AppUtils.changeBgColor(holder.llVideoFeatured,
                    Color.parseColor(TTApplication.getInstance().
                            getThemeColorsEntity().getMediaTypeVideoBg()),
                    Color.parseColor(TTApplication.getInstance().
                            getThemeColorsEntity().getMediaTypeVideoBorder()));

            AppUtils.changeBgColor(holder.llAudioFeatured,
                    Color.parseColor(TTApplication.getInstance().
                            getThemeColorsEntity().getMediaTypeAudioBg()),
                    Color.parseColor(TTApplication.getInstance().
                            getThemeColorsEntity().getMediaTypeAudioBorder()));

            AppUtils.changeBgColor(holder.llTextFeatured,
                    Color.parseColor(TTApplication.getInstance().
                            getThemeColorsEntity().getMediaTypeTextBg()),
                    Color.parseColor(TTApplication.getInstance().
                            getThemeColorsEntity().getMediaTypeTextBorder()));


            // The play and audio-list labels are hidden on every bind; no content type shows them.
            holder.tvPlayFeatured.setVisibility(View.GONE);
            holder.tvAudiolistFeatured.setVisibility(View.GONE);

            // The checks are independent ifs compared against the enum values. For example, a
            // VideoText product turns on the video and text boxes, and audio stays hidden from the
            // reset above.
            if (mProdcutLists.get(position).getProductContantType() ==
                    ApiConstants.FormatCombinationType.AudioVideoText.getValue()) {


                holder.llVideoFeatured.setVisibility(View.VISIBLE);
                holder.llAudioFeatured.setVisibility(View.VISIBLE);
                holder.llTextFeatured.setVisibility(View.VISIBLE);

            }
            if (mProdcutLists.get(position).getProductContantType() ==
                    ApiConstants.FormatCombinationType.VideoText.getValue()) {

                holder.llVideoFeatured.setVisibility(View.VISIBLE);
                holder.llTextFeatured.setVisibility(View.VISIBLE);

            }
            if (mProdcutLists.get(position).getProductContantType() ==
                    ApiConstants.FormatCombinationType.AudioVideo.getValue()) {

                holder.llVideoFeatured.setVisibility(View.VISIBLE);
                holder.llAudioFeatured.setVisibility(View.VISIBLE);

            }
            if (mProdcutLists.get(position).getProductContantType() ==
                    ApiConstants.FormatCombinationType.AudioText.getValue()) {

                holder.llAudioFeatured.setVisibility(View.VISIBLE);
                holder.llTextFeatured.setVisibility(View.VISIBLE);

            }

            if (mProdcutLists.get(position).getProductContantType()
                    == ApiConstants.FormatCombinationType.Video.getValue()) {
                holder.llVideoFeatured.setVisibility(View.VISIBLE);

            }

            if (mProdcutLists.get(position).getProductContantType()
                    == ApiConstants.FormatCombinationType.Audio.getValue()) {
                holder.llAudioFeatured.setVisibility(View.VISIBLE);

            }

            if (mProdcutLists.get(position).getProductContantType()
                    == ApiConstants.FormatCombinationType.Text.getValue()) {
                holder.llTextFeatured.setVisibility(View.VISIBLE);

            }

            // When no duration is given, the zero_duration string resource is shown instead.
            if (TextUtils.isEmpty(mProdcutLists.get(position).getDurations())) {
                holder.tvDurationFeatured.setText(R.string.zero_duration);

            } else {
                holder.tvDurationFeatured.setText(mProdcutLists.get(position).getDurations());
            }

            // ACTION_DOWN is masked so that pointer-index bits do not stop the match. The listener
            // uses the holder's live adapter position, not the bound one, because earlier moves
            // may have shifted the row.
            holder.handleViewFeatured.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEventCompat.getActionMasked(event) ==
                            MotionEvent.ACTION_DOWN) {
                        // Both fields are set before onStartDrag here, so the drag starts with the
                        // correct start and drop positions already stored.
                        mDraggedPosition = holder.getAdapterPosition();
                        mDropPosition = mDraggedPosition;
                        mDragStartListener.onStartDrag(holder);
                    }
                    // Returning false does not consume the touch, so the event can still reach
                    // other handlers of the handle view.
                    return false;
                }
            });

            // Active favourites show the active icon string in red. Others show the menu icon in
            // the theme's unselected menu colour.
            if (mProdcutLists.get(position).isIsFavorite()) {
                holder.tvFFavourites.setText(R.string.icon_favourite_active);
                holder.tvFFavourites.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                holder.tvFFavourites.setText(R.string.menu_favorite);
                holder.tvFFavourites
                        .setTextColor(Color.parseColor
                                (TTApplication.getInstance().getThemeColorsEntity().
                                        getUnselectedIconAndTextColorInMenu()));
            }

            // The TextView is passed along so the callback can update the icon after toggling. The
            // position is the one captured when this row was bound.
            holder.tvFFavourites.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallbackFunction.isFavourites(position, holder.tvFFavourites);
                }
            });

            // The three media boxes all lead to the same detail action, for the position captured
            // at bind time.
            holder.llVideoFeatured.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallbackFunction.clickOnView(position);
                }
            });

            holder.llAudioFeatured.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallbackFunction.clickOnView(position);
                }
            });

            holder.llTextFeatured.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallbackFunction.clickOnView(position);
                }
            });

        } else {
            // Same single-item rule as the featured branch, applied to the pinned handle.
            if (mProdcutLists.size() == 1) {
                holder.handleView.setVisibility(View.GONE);
            } else {
                holder.handleView.setVisibility(View.VISIBLE);
            }

            // Pinned rows show the title and quote as given, with no trimming and no hiding when
            // empty.
            holder.llItemFeatured.setVisibility(View.GONE);
            holder.llItemPinned.setVisibility(View.VISIBLE);


            holder.tvTitle.setText(mProdcutLists.get(position).getMainTitle());
            holder.tvDescription.setText(mProdcutLists.get(position).getOnelinequote());


            if (mProdcutLists.get(position).getImages() != null && mProdcutLists.get(position).getImages().size() > 0 && !TextUtils.isEmpty(mProdcutLists.get(position).getImages().get(0).getSrc())) {
                Util.glide(mContext, holder.ivWishList, R.drawable.detail_placeholder, mProdcutLists.get(position).getImages().get(0).getSrc());
            } else {
                Util.glide(mContext, holder.ivWishList, R.drawable.detail_placeholder, "");
            }

            // Same reset-then-enable pattern as the featured branch. The first if is checked
            // first, and a product that matches no combination shows no media box.
            holder.llTextPinned.setVisibility(View.GONE);
            holder.llVideoPinned.setVisibility(View.GONE);
            holder.llAudioPinned.setVisibility(View.GONE);

            AppUtils.changeBgColor(holder.llVideoPinned,
                    Color.parseColor(TTApplication.getInstance().
                            getThemeColorsEntity().getMediaTypeVideoBg()),
                    Color.parseColor(TTApplication.getInstance().
                            getThemeColorsEntity().getMediaTypeVideoBorder()));

            AppUtils.changeBgColor(holder.llAudioPinned,
                    Color.parseColor(TTApplication.getInstance().
                            getThemeColorsEntity().getMediaTypeAudioBg()),
                    Color.parseColor(TTApplication.getInstance().
                            getThemeColorsEntity().getMediaTypeAudioBorder()));

            AppUtils.changeBgColor(holder.llTextPinned,
                    Color.parseColor(TTApplication.getInstance().
                            getThemeColorsEntity().getMediaTypeTextBg()),
                    Color.parseColor(TTApplication.getInstance().
                            getThemeColorsEntity().getMediaTypeTextBorder()));


            holder.tvPlay.setVisibility(View.GONE);
            holder.tvAudioList.setVisibility(View.GONE);

            // Each combination enables exactly the boxes in its name; for example, AudioText shows
            // audio and text.
            if (mProdcutLists.get(position).getProductContantType() ==
                    ApiConstants.FormatCombinationType.AudioVideoText.getValue()) {


                holder.llVideoPinned.setVisibility(View.VISIBLE);
                holder.llAudioPinned.setVisibility(View.VISIBLE);
                holder.llTextPinned.setVisibility(View.VISIBLE);

            }

            if (mProdcutLists.get(position).getProductContantType() ==
                    ApiConstants.FormatCombinationType.AudioVideo.getValue()) {

                holder.llVideoPinned.setVisibility(View.VISIBLE);
                holder.llAudioPinned.setVisibility(View.VISIBLE);

            }
            if (mProdcutLists.get(position).getProductContantType() ==
                    ApiConstants.FormatCombinationType.AudioText.getValue()) {

                holder. llAudioPinned.setVisibility(View.VISIBLE);
                holder.llTextPinned.setVisibility(View.VISIBLE);

            }

            if (mProdcutLists.get(position).getProductContantType() ==
                    ApiConstants.FormatCombinationType.VideoText.getValue()) {

                holder.llVideoPinned.setVisibility(View.VISIBLE);
                holder.llTextPinned.setVisibility(View.VISIBLE);

            }

            if (mProdcutLists.get(position).getProductContantType()
                    == ApiConstants.FormatCombinationType.Video.getValue()) {
                holder.llVideoPinned.setVisibility(View.VISIBLE);

            }

            if (mProdcutLists.get(position).getProductContantType()
                    == ApiConstants.FormatCombinationType.Audio.getValue()) {
                holder.llAudioPinned.setVisibility(View.VISIBLE);

            }

            if (mProdcutLists.get(position).getProductContantType()
                    == ApiConstants.FormatCombinationType.Text.getValue()) {
                holder.llTextPinned.setVisibility(View.VISIBLE);

            }


            if (TextUtils.isEmpty(mProdcutLists.get(position).getDurations())) {
                holder.tvDuration.setText(R.string.zero_duration);

            } else {
                holder.tvDuration.setText(mProdcutLists.get(position).getDurations());
            }


            // Uses the same position bookkeeping as the featured handle, but here onStartDrag is
            // called before the positions are stored.
            holder.handleView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                        mDragStartListener.onStartDrag(holder);
                        // Saves the start position read later by onItemClear. It is taken from the
                        // holder's current adapter position at the moment the finger goes down.
                        mDraggedPosition = holder.getAdapterPosition();
                        mDropPosition = mDraggedPosition;
                    }

                    // Returning true consumes every touch on the pinned handle, so other handlers
                    // of that view do not receive it.
                    return true;
                }
            });


            // Same favourite colouring as the featured branch, applied to the pinned icon.
            if (mProdcutLists.get(position).isIsFavorite()) {
                holder.tvPFavourites.setText(R.string.icon_favourite_active);
                holder.tvPFavourites.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                holder.tvPFavourites.setText(R.string.menu_favorite);
                holder.tvPFavourites
                        .setTextColor(Color.parseColor
                                (TTApplication.getInstance().getThemeColorsEntity().
                                        getUnselectedIconAndTextColorInMenu()));
            }

            holder.tvPFavourites.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallbackFunction.isFavourites(position, holder.tvPFavourites);
                }
            });

            holder.llVideoPinned.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallbackFunction.clickOnView(position);
                }
            });

            holder.llAudioPinned.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallbackFunction.clickOnView(position);
                }
            });

            holder.llTextPinned.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallbackFunction.clickOnView(position);
                }
            });
        }

        holder.ivDeleteFavourites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product id is read from the list when the click happens, at the holder's
                // current adapter position. The swipe manager is passed along with it.
                int currentPosition = holder.getAdapterPosition();
                // getAdapterPosition gives NO_POSITION while the holder has no valid position, for
                // example during a pending layout update, so the click is ignored instead of
                // indexing the list with -1.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                mCallbackFunction.removeFavouritesList(currentPosition, mItemMange, mProdcutLists.get(currentPosition).getId());
            }
        });

        // The row containers open the same action as the media boxes, using the position captured
        // when the row was bound.
        holder.llFavourites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallbackFunction.clickOnView(position);
            }
        });

        holder.llPinned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallbackFunction.clickOnView(position);
            }
        });

        holder.llFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallbackFunction.clickOnView(position);
            }
        });

    }

    /**
     * create holder
     */
    @Override
    public PlayListProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Every view type uses
        // this one layout, which carries both variants.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_playlist_prodcut, parent, false);
        return new PlayListProductHolder(view);
    }

    /**
     * callbacks interface
     */
    public interface CallbackFunction {
        /**
         * Receives the current adapter position, the swipe manager, and the id read from the list
         * at click time.
         */
        void removeFavouritesList(int position, SwipeItemRecyclerMangerImpl itemManger, int prodcutId);

        /**
         * Receives the bound position and the icon view, so the implementer can flip the icon's
         * text and colour.
         */
        void isFavourites(int position, TextView tvFavourites);

        /**
         * Called with the position captured when the row was bound.
         */
        void clickOnView(int position);

        /**
         * Called once per drag from onItemClear, after the list has already been swapped in place;
         * the two arguments are equal when the row did not move.
         */
        void changeDisplayOrder(int draggedPosition, int dropPosition);

    }
}
