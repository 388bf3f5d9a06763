/*
 * Lists a user's playlists as swipeable rows, showing each playlist's name, an audio or video
 * badge in theme colours and a product count. Rows bind from UserPlayListResp, and taps go to the
 * caller's CallbackFunction. Tapping the row body opens the playlist, while edit and delete pass
 * the position with the shared SwipeItemRecyclerMangerImpl. The swipe manager is built once in the
 * constructor and receives each row through bindView, and the adapter's own
 * SwipeItemMangerInterface methods have empty bodies. Unlike PlayListAdapter, the count here has
 * no leading dash, and an empty playlist keeps the count's space.
 */
package com.app.timelesstoday.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.util.Attributes.Mode;

import com.app.timelesstoday.R;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.models.respmodels.UserPlayListResp;
import com.app.timelesstoday.utils.AppUtils;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class PlayListAdapterNew extends RecyclerView.Adapter<PlayListAdapterNew.PlayListAdapterNewHolder> implements SwipeAdapterInterface, SwipeItemMangerInterface {

    private Context mContext;
    CallbackFunction mCallbackFunction;
    List<UserPlayListResp> mPlaylistsBeen;
    /**
     * One instance for the whole list, passed unchanged to the edit and remove callbacks.
     */
    SwipeItemRecyclerMangerImpl mItemMange;

    public PlayListAdapterNew(Context context, List<UserPlayListResp> playListResponse, CallbackFunction callbackFunction) {
        this.mContext = context;
        this.mCallbackFunction = callbackFunction;
        mItemMange = new SwipeItemRecyclerMangerImpl(this);
        this.mPlaylistsBeen = playListResponse;
    }

    @Override
    public int getItemCount() {
        return mPlaylistsBeen.size();
    }

    @Override
    public void onBindViewHolder(PlayListAdapterNewHolder holder, final int position) {
        // Ties this recycled row to the swipe manager at its position; the manager finds the row's
        // SwipeLayout through getSwipeLayoutResourceId.
        mItemMange.bindView(holder.itemView, position);
        holder.txtPlaylistTitle.setText(mPlaylistsBeen.get(position).getName());
        holder.tvItemCount.setText("item");
        // Both badges are cleared first, since a recycled holder may still show the previous
        // playlist's badge.
        holder.tvAudio.setVisibility(View.GONE);
        holder.tvVideo.setVisibility(View.GONE);
        // formatType 1 picks the video badge and any other value picks the audio badge. The theme
        // colour strings go through Color.parseColor, which throws IllegalArgumentException on a
        // string it cannot read.
        if (mPlaylistsBeen.get(position).getFormatType() == 1) {
            holder.tvVideo.setVisibility(View.VISIBLE);
            AppUtils.changeBgColor(holder.tvVideo, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBg()), Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBorder()));
            holder.tvAudio.setVisibility(View.GONE);
        } else {
            holder.tvAudio.setVisibility(View.VISIBLE);
            AppUtils.changeBgColor(holder.tvAudio, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBg()), Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBorder()));
            holder.tvVideo.setVisibility(View.GONE);
        }
        // Singular for 0 and 1, plural from 2 up.
        String madiaTypeName = "item";
        if (mPlaylistsBeen.get(position).getTotalProducts() > 1) {
            madiaTypeName = "items";
        }

        // Reset for recycled rows, then set to INVISIBLE rather than GONE for 0 products, so the
        // row keeps its layout with the count left blank.
        holder.tvItemCount.setVisibility(View.VISIBLE);
        if (mPlaylistsBeen.get(position).getTotalProducts() == 0) {
            holder.tvItemCount.setVisibility(View.INVISIBLE);
        }
        // Gives "3 items" for 3 products and "1 item" for 1. For 0 the text "0 item" is set but
        // not shown.
        holder.tvItemCount.setText(mPlaylistsBeen.get(position).getTotalProducts() + " " + madiaTypeName);
        // The three listeners capture the bind-time position, so the list must be rebound after
        // items move or are removed for callbacks to get the right index.
        holder.ivEditPlayList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallbackFunction.editPlayList(position, mItemMange);
            }
        });
        holder.ivRemovePlayList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallbackFunction.removePlayList(position, mItemMange);
            }
        });
        holder.llPlaylistNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallbackFunction.clickOnView(position);
            }
        });
    }

    @Override
    public PlayListAdapterNewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_playlist_new, parent, false);
        return new PlayListAdapterNewHolder(v);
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
    public Mode getMode() {
        return null;
    }

    @Override
    public void setMode(Mode mode) {

    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same SwipeLayout id, and the swipe manager finds the layout by it.
        return R.id.sw_playlist;
    }

    public interface CallbackFunction {
        void clickOnView(int position);
        void editPlayList(int position, SwipeItemRecyclerMangerImpl mItemMange);
        void removePlayList(int position, SwipeItemRecyclerMangerImpl mItemMange);
    }

   public class PlayListAdapterNewHolder extends RecyclerView.ViewHolder {
        TextView txtPlaylistTitle;
        TextView tvItemCount;
        /**
         * Despite the names, tvAudio and tvVideo hold LinearLayout badges.
         */
        LinearLayout tvAudio;
        LinearLayout tvVideo;
        LinearLayout llPlaylistNew;
        ImageView ivRemovePlayList;
        ImageView ivEditPlayList;

        public PlayListAdapterNewHolder(View view) {
            super(view);
            txtPlaylistTitle = (TextView) view.findViewById(R.id.txt_playlist_title);
            llPlaylistNew = (LinearLayout) view.findViewById(R.id.ll_playlist_new);
            tvAudio = (LinearLayout) view.findViewById(R.id.ll_audio);
            tvVideo = (LinearLayout) view.findViewById(R.id.ll_video);
            tvItemCount = (TextView) view.findViewById(R.id.tv_item_count);
            ivRemovePlayList = (ImageView) view.findViewById(R.id.iv_delete_playlist);
            ivEditPlayList = (ImageView) view.findViewById(R.id.iv_edit_playlist);
        }
    }
}
