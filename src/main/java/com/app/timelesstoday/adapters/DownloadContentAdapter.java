/*
 * Binds a list of products into swipeable rows, each showing either a featured or a pinned layout
 * from the same inflated view, chosen by the product's featured flag. On each bind it asks whether
 * the product is downloaded for the current user and greys the row background when it is not. The
 * answer is cached per product id in downloadedStatus until clearFilesDownloadStatusCache empties
 * it. Row taps, media-badge taps, the delete icon and, on pinned rows, the favourite icon are
 * forwarded to a CallbackFunction. A SwipeItemRecyclerMangerImpl created in the constructor is
 * bound to every row and handed to the delete callback.
 */
package com.app.timelesstoday.adapters;

import android.annotation.SuppressLint;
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

import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.util.Attributes;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.db.DownloadedContentDao;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DetailUtils;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SwipeAdapterInterface lets the swipe manager ask this adapter for the id of each row's
 * SwipeLayout.
 */
public class DownloadContentAdapter extends RecyclerView.Adapter<DownloadContentAdapter.DownloadContentHolder> implements SwipeAdapterInterface, SwipeItemMangerInterface {
    private Context mContext;
    ArrayList<ProdcutList2.ProductsBean> mProdcutLists;
    /**
     * Every click lambda calls this without a null check, so the constructor must be given a
     * non-null callback.
     */
    CallbackFunction mCallbackFunction;
    /**
     * One manager for the whole adapter, built with this adapter so it can query
     * getSwipeLayoutResourceId for every row it binds.
     */
    private SwipeItemRecyclerMangerImpl mItemMange;


    /**
     * Fetched once in the constructor and queried only when downloadedStatus has no entry for a
     * product.
     */
    private final DownloadedContentDao downloadsDao;

    @SuppressLint("UseSparseArrays")
    private Map<Integer,Boolean> downloadedStatus = new HashMap<>();
    /**
     * Light grey marks rows that are not downloaded, while the transparent enabledColor leaves the
     * layout's own background visible.
     */
    private int disabledColor = Color.parseColor("#E0E0E0" );
    private int enabledColor = Color.TRANSPARENT;

    /**
     * The list is stored as passed, not copied, so getItemCount and binding always read the
     * caller's current contents.
     */
    public DownloadContentAdapter(Context context, ArrayList<ProdcutList2.ProductsBean> prodcutLists, CallbackFunction callbackFunction) {
        mContext = context;
        downloadsDao = DownloadedContentDao.getInstance(context);
        mProdcutLists = prodcutLists;
        mCallbackFunction = callbackFunction;
        mItemMange = new SwipeItemRecyclerMangerImpl(this);
    }

    /**
     * Returns the DAO's downloaded flag, using the cache first. For example, the first bind of
     * product 42 queries the DAO and stores true, and later binds while scrolling read true from
     * the map. The key is the product id alone, so the user id read on the first lookup decides
     * the stored value until the cache is cleared.
     */
    private boolean isFilePlayable(ProdcutList2.ProductsBean productsBean)
    {
        // The download state is cached per product id to avoid repeated DB lookups
        int userId = PrefMgr.get().getUserId();
        boolean isDownloaded;
        int productId = productsBean.getId();
        // Values are autoboxed from a primitive boolean and are never null, so a null here can
        // only mean a cache miss.
        if (downloadedStatus.get(productId)==null) {
            isDownloaded = downloadsDao.isDownloaded(userId, productsBean);
            downloadedStatus.put(productId, isDownloaded);
        }else{
            isDownloaded = downloadedStatus.get(productId);
        }
        return isDownloaded;
    }

    /**
     * Clearing does not redraw anything. Callers must also rebind the rows, for example with
     * notifyDataSetChanged, so that each row re-queries the DAO after a download or the user
     * changes.
     */
    public void clearFilesDownloadStatusCache()
    {
        downloadedStatus.clear();
    }

    @Override
    public int getItemCount() {
        return mProdcutLists.size();
    }

    @Override
    public void onBindViewHolder(final DownloadContentHolder holder, int position) {
        // Runs on every bind so the swipe manager attaches its open or closed state to the
        // recycled row now showing this position.
        mItemMange.bindView(holder.itemView, position);

        final ProdcutList2.ProductsBean productsBean = mProdcutLists.get(position);
        DetailUtils.getFilename(productsBean);
        // This flag drives only the background tint of whichever variant is shown.
        boolean isFilePlayable = isFilePlayable(productsBean);

        // Both variants live in one inflated row, and each branch shows one and hides the other.
        // This is needed because a holder can be recycled between featured and non-featured
        // products.
        if (productsBean.isIsFeatured()) {
            holder.llItemPinned.setVisibility(View.GONE);
            holder.llItemFeatured.setVisibility(View.VISIBLE);

            // Items that are not downloaded get a greyed-out background
            if (!isFilePlayable)
            {
                holder.llItemFeaturedBackground.setBackgroundColor(disabledColor);
            }
            else{
                holder.llItemFeaturedBackground.setBackgroundColor(enabledColor);
            }

            if (TextUtils.isEmpty(productsBean.getMainTitle())) {
                holder.tvMainTitleFeatured.setText("");
            } else {
                holder.tvMainTitleFeatured.setText(productsBean.getMainTitle().trim());
            }
            if (TextUtils.isEmpty(productsBean.getOnelinequote())) {
                holder.tvOneLineQuoteFeatured.setText("");
            } else {
                holder.tvOneLineQuoteFeatured.setText(productsBean.getOnelinequote().trim());
            }

            // Only the first image's src is used. A null image list, an empty list or a blank src
            // all take the empty-source call.
            if (productsBean.getImages() != null && productsBean.getImages().size() > 0 && !TextUtils.isEmpty(productsBean.getImages().get(0).getSrc())) {
                Util.glide(mContext, holder.ivItemFeatured, R.drawable.detail_placeholder, productsBean.getImages().get(0).getSrc());
            } else {
                Util.glide(mContext, holder.ivItemFeatured, R.drawable.detail_placeholder, "");
            }

            // The badges are hidden first so a recycled row cannot keep badges from its previous
            // product. A content type that matches none of the checks below shows no badge at all.
            holder.llVideoFeatured.setVisibility(View.GONE);
            holder.llAudioFeatured.setVisibility(View.GONE);
            holder.llTextFeatured.setVisibility(View.GONE);

            // Color.parseColor throws IllegalArgumentException for a malformed theme colour
            // string, and nothing here catches it, so the bind itself would fail.
            AppUtils.changeBgColor(holder.llVideoFeatured, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBg()), Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBorder()));
            AppUtils.changeBgColor(holder.llAudioFeatured, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBg()), Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBorder()));
            AppUtils.changeBgColor(holder.llTextFeatured, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeTextBg()), Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeTextBorder()));

            holder.tvPlayFeatured.setVisibility(View.GONE);
            holder.tvAudioListFeatured.setVisibility(View.GONE);

            // These are independent ifs, not else-ifs, and each one only turns badges on. For
            // example, AudioVideo makes the video and audio badges visible while the text badge
            // stays hidden.
            if (productsBean.getProductContantType() == ApiConstants.FormatCombinationType.AudioVideoText.getValue()) {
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
            if (productsBean.getProductContantType() == ApiConstants.FormatCombinationType.Text.getValue()) {
                holder.llTextFeatured.setVisibility(View.VISIBLE);
            }

            // A null or empty duration shows the zero_duration string instead of a blank field.
            if ((TextUtils.isEmpty(productsBean.getDurations()))) {
                holder.tvDurationFeatured.setText(R.string.zero_duration);
            } else {
                holder.tvDurationFeatured.setText(productsBean.getDurations());

            }
            // getAdapterPosition is read at click time, so the callback gets the row's current
            // position. It can also get RecyclerView.NO_POSITION if the row was removed but is
            // still on screen.
            holder.llItemFeatured.setOnClickListener(v -> mCallbackFunction.clickOnView(holder.getAdapterPosition()));

            // A favourite shows the active glyph in red. Any other product shows the menu glyph in
            // the theme's unselected colour.
            if (productsBean.isIsFavorite()) {
                holder.tvFFavourites.setText(R.string.icon_favourite_active);
                holder.tvFFavourites.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                holder.tvFFavourites.setText(R.string.menu_favorite);
                holder.tvFFavourites.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));
            }

            holder.llVideoFeatured.setOnClickListener(v -> mCallbackFunction.clickOnView(holder.getAdapterPosition()));
            holder.llAudioFeatured.setOnClickListener(v -> mCallbackFunction.clickOnView(holder.getAdapterPosition()));
            holder.llTextFeatured.setOnClickListener(v -> mCallbackFunction.clickOnView(holder.getAdapterPosition()));

        } else {
            // Mirrors the featured branch on the pinned views. Unlike the featured branch, it also
            // wires the favourite icon to a listener.
            holder.llItemPinned.setVisibility(View.VISIBLE);

            if (!isFilePlayable)
            {
                holder.llItemPinnedBackground.setBackgroundColor(disabledColor);
            }
            else{
                holder.llItemPinnedBackground.setBackgroundColor(enabledColor);
            }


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

            if (productsBean.getImages() != null && productsBean.getImages().size() > 0 && !TextUtils.isEmpty(productsBean.getImages().get(0).getSrc())) {
                Util.glide(mContext, holder.ivItemPinned, R.drawable.detail_placeholder, productsBean.getImages().get(0).getSrc());
            } else {
                Util.glide(mContext, holder.ivItemPinned, R.drawable.detail_placeholder, "");
            }

            holder.llVideoPinned.setVisibility(View.GONE);
            holder.llAudioPinned.setVisibility(View.GONE);
            holder.llTextPinned.setVisibility(View.GONE);
            AppUtils.changeBgColor(holder.llVideoPinned, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBg()), Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBorder()));
            AppUtils.changeBgColor(holder.llAudioPinned, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBg()), Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBorder()));
            AppUtils.changeBgColor(holder.llTextPinned, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeTextBg()), Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeTextBorder()));

            holder.tvAudioListPinned.setVisibility(View.GONE);
            holder.tvPlayPinned.setVisibility(View.GONE);

            if (productsBean.getProductContantType() == ApiConstants.FormatCombinationType.AudioVideoText.getValue()) {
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
            }
            if ((TextUtils.isEmpty(productsBean.getDurations()))) {
                holder.tvDurationPinned.setText(R.string.zero_duration);
            } else {
                holder.tvDurationPinned.setText(productsBean.getDurations());
            }
            holder.llItemPinned.setOnClickListener(v -> mCallbackFunction.clickOnView(holder.getAdapterPosition()));


            if (productsBean.isIsFavorite()) {
                holder.tvPFavourites.setText(R.string.icon_favourite_active);
                holder.tvPFavourites.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                holder.tvPFavourites.setText(R.string.menu_favorite);
                holder.tvPFavourites.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));
            }
            // isIsFavorite is read when the icon is tapped, from the bean bound at that time, so
            // the callback gets the state before any toggle. Featured rows set this icon's text
            // and colour but attach no listener.
            holder.tvPFavourites.setOnClickListener(v -> mCallbackFunction.isFavourites(holder.getAdapterPosition(), holder.tvPFavourites, productsBean.isIsFavorite()));


            holder.llVideoPinned.setOnClickListener(v -> mCallbackFunction.clickOnView(holder.getAdapterPosition()));
            holder.llAudioPinned.setOnClickListener(v -> mCallbackFunction.clickOnView(holder.getAdapterPosition()));
            holder.llTextPinned.setOnClickListener(v -> mCallbackFunction.clickOnView(holder.getAdapterPosition()));
        }

        // Wired for both variants. The callback gets the current adapter position together with
        // the shared swipe manager.
        holder.ivDeleteWishList.setOnClickListener(v -> mCallbackFunction.removeWishList(holder.getAdapterPosition(), mItemMange));
    }

    @Override
    public DownloadContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows use one layout, so viewType is ignored. attachToRoot is false so that
        // RecyclerView itself attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wishlist, parent, false);
        return new DownloadContentHolder(view);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every position returns the same id, because each row comes from the same layout.
        return R.id.sw_wishlist;
    }

    /**
     * Looks up the featured and pinned view sets once per inflated row. The views ending in _1 are
     * the inner backgrounds that receive the download tint.
     */
    public class DownloadContentHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItemFeatured;
        LinearLayout llItemFeaturedBackground;
        private TextView tvMainTitleFeatured;
        private TextView tvOneLineQuoteFeatured;
        private ImageView ivItemFeatured;
        private TextView tvDurationFeatured;
        private LinearLayout llVideoFeatured;
        private LinearLayout llAudioFeatured;
        private LinearLayout llTextFeatured;
        private TextView tvAudioListFeatured;
        private TextView tvPlayFeatured;
        private TextView tvFFavourites;
        private LinearLayout llItemPinned;
        LinearLayout llItemPinnedBackground;
        private TextView tvMainTitlePinned;
        private TextView tvOneLineQuotePinned;
        private ImageView ivItemPinned;
        private TextView tvDurationPinned;
        private LinearLayout llVideoPinned;
        private LinearLayout llAudioPinned;
        private LinearLayout llTextPinned;
        private TextView tvAudioListPinned;
        private TextView tvPlayPinned;
        private TextView tvPFavourites;
        ImageView ivDeleteWishList;

        public DownloadContentHolder(View itemView) {
            super(itemView);
            llItemFeatured = itemView.findViewById(R.id.ll_item_featured);
            llItemFeaturedBackground = itemView.findViewById(R.id.ll_item_featured_1);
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

            llItemPinned = itemView.findViewById(R.id.ll_item_pinned);
            llItemPinnedBackground = itemView.findViewById(R.id.ll_item_pinned_1);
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
            ivDeleteWishList = itemView.findViewById(R.id.iv_delete_wishlist);

        }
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
    public void setMode(Attributes.Mode mode) {
    }

    /**
     * Any position passed to these methods comes from getAdapterPosition at click time and may be
     * RecyclerView.NO_POSITION.
     */
    public interface CallbackFunction {
        void clickOnView(final int position);

        void removeWishList(final int position, SwipeItemRecyclerMangerImpl swipeItemManager);

        void isFavourites(int position, final TextView tvPFavourites, boolean isFav);
    }
}
