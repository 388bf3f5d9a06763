/*
 * Lists playlist names for picking one and highlights the row last tapped. A tap stores the row as
 * selectedPosition and rebinds the whole list, so only that row gets the selected theme colour. It
 * then hands the position and the row's layout to the caller's CallbackFunction.
 */
package com.app.timelesstoday.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.models.respmodels.UserPlayListResp;

import java.util.List;

public class PlayListDetailAdapter extends RecyclerView.Adapter<PlayListDetailAdapter.PlayListDetailHolder> {

    List<UserPlayListResp> mPlaylistsBeen;
    CallbackFunction mCallbackFunction;

    public PlayListDetailAdapter(Context context, List<UserPlayListResp> playListResponse, CallbackFunction callbackFunction) {
        this.mCallbackFunction = callbackFunction;
        this.mPlaylistsBeen = playListResponse;
    }

    /**
     * Starts at 99999, which no row matches in a list shorter than 100000, so nothing is
     * highlighted until a tap.
     */
    private int selectedPosition = 99999;

    @Override
    public int getItemCount() {
        return mPlaylistsBeen.size();
    }

    @Override
    public void onBindViewHolder(final PlayListDetailHolder holder, final int position) {
        // Both branches set a colour, so a recycled row never keeps an old highlight.
        if (position == selectedPosition) {
            holder.llPlaylistName.setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getSelectedMenuBackrgoundColor()));
        } else {
            holder.llPlaylistName.setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBackgroundApp()));
        }
        holder.txtPlaylistName.setText(mPlaylistsBeen.get(position).getName());
        holder.llPlaylistName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // notifyDataSetChanged rebinds every row. After a tap on row 2 that follows a tap
                // on row 0, row 2 takes the selected colour and row 0 goes back to the app
                // background.
                selectedPosition = position;
                notifyDataSetChanged();
                // Runs after the rebind is requested, and passes the layout this holder had when
                // the listener was set.
                mCallbackFunction.clickOnView(position, holder.llPlaylistName);
            }
        });
    }

    @Override
    public PlayListDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_playlistname, parent, false);
        return new PlayListDetailHolder(v);
    }

    public interface CallbackFunction {
        void clickOnView(int position, LinearLayout linearLayout);
    }

    public class PlayListDetailHolder extends RecyclerView.ViewHolder {
        TextView txtPlaylistName;
        LinearLayout llPlaylistName;

        public PlayListDetailHolder(View view) {
            super(view);
            txtPlaylistName = (TextView) view.findViewById(R.id.tv_playlitsname);
            llPlaylistName = (LinearLayout) view.findViewById(R.id.ll_playlistname);
        }
    }
}
