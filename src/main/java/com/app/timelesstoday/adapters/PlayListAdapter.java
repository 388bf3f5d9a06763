/*
 * Lists a user's playlists in a RecyclerView, one swipeable row per playlist, with its name, an
 * audio or video badge in theme colours and an item count. Each row binds its views from
 * UserPlayListResp and wires three taps to the caller's CallbackFunction. Tapping the row body
 * opens the playlist, and the edit and delete icons pass the position together with the shared
 * SwipeItemRecyclerMangerImpl. That swipe manager is made once in the constructor and receives
 * every bound row through bindView, while the SwipeItemMangerInterface methods on the adapter
 * itself have empty bodies.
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

public class PlayListAdapter extends RecyclerView.Adapter<PlayListAdapter.PlayListHolder> implements SwipeAdapterInterface, SwipeItemMangerInterface {

    private Context mContext;
    CallbackFunction mCallbackFunction;
    List<UserPlayListResp> mPlaylistsBeen;
    /**
     * Created once for this adapter and shared by all rows; the same instance goes to the edit and
     * remove callbacks.
     */
    SwipeItemRecyclerMangerImpl mItemMange;

    public PlayListAdapter(Context context, List<UserPlayListResp> playListResponse, CallbackFunction callbackFunction) {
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
    public void onBindViewHolder(PlayListHolder holder, final int position) {
        // Hands this recycled row to the swipe manager at its position; the manager finds the
        // row's SwipeLayout by the id from getSwipeLayoutResourceId.
        mItemMange.bindView(holder.itemView, position);
        holder.txtPlaylistTitle.setText(mPlaylistsBeen.get(position).getName());
        holder.tvItemCount.setText("");
        // Both badges are hidden first because holders are recycled and may still show the badge
        // from an earlier playlist.
        holder.tvAudio.setVisibility(View.GONE);
        holder.tvVideo.setVisibility(View.GONE);
        // Format type 1 shows the video badge, and any other value, 0 included, shows the audio
        // badge. The colours are theme strings, and Color.parseColor throws
        // IllegalArgumentException on one it cannot parse.
        if (mPlaylistsBeen.get(position).getFormatType() == 1) {
            holder.tvVideo.setVisibility(View.VISIBLE);
            AppUtils.changeBgColor(holder.tvVideo, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBg()), Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBorder()));
            holder.tvAudio.setVisibility(View.GONE);
        } else {
            holder.tvAudio.setVisibility(View.VISIBLE);
            AppUtils.changeBgColor(holder.tvAudio, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBg()), Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeAudioBorder()));
            holder.tvVideo.setVisibility(View.GONE);
        }
        // Plural only above one: 1 gives "item", 2 gives "items".
        String madiaTypeName = "item";
        if (mPlaylistsBeen.get(position).getTotalProducts() > 1) {
            madiaTypeName = "items";
        }

        // Reset to VISIBLE for recycled rows, then set to GONE for an empty playlist so the count
        // takes no space.
        holder.tvItemCount.setVisibility(View.VISIBLE);
        if (mPlaylistsBeen.get(position).getTotalProducts() == 0) {
            holder.tvItemCount.setVisibility(View.GONE);
        }
        // For 3 products the text is " - 3 items", and for 1 it is " - 1 item"; it is set even
        // when hidden.
        holder.tvItemCount.setText(" - " + mPlaylistsBeen.get(position).getTotalProducts() + " " + madiaTypeName);
        // Each of the three listeners reports the position captured at this bind, not a live
        // adapter position.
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
    public PlayListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_playlist_new, parent, false);
        return new PlayListHolder(v);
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
        // The swipe manager looks up each row's SwipeLayout by this id, which is the same for
        // every position.
        return R.id.sw_playlist;
    }

    public interface CallbackFunction {
        void clickOnView(int position);

        void editPlayList(int position, SwipeItemRecyclerMangerImpl mItemMange);

        void removePlayList(int position, SwipeItemRecyclerMangerImpl mItemMange);
    }

    public class PlayListHolder extends RecyclerView.ViewHolder {
        /**
         * The names do not match the types: tvAudio and tvVideo are LinearLayout badges, not text
         * views.
         */
        TextView txtPlaylistTitle;
        TextView tvItemCount;
        LinearLayout tvAudio;
        LinearLayout tvVideo;
        LinearLayout llPlaylistNew;
        ImageView ivRemovePlayList;
        ImageView ivEditPlayList;

        public PlayListHolder(View view) {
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
