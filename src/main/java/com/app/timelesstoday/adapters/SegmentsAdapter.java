/*
 * Shows one row per product with title, quote and duration, a top divider on the first row only,
 * and colors from the application theme. A tapped row, or a position passed to clickOnItem,
 * becomes the selected position. The whole list is then rebound and the owner's callback receives
 * that position. A product's song-play flag also sets the row's colors and is cleared once that
 * row has been bound.
 */
package com.app.timelesstoday.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.models.respmodels.ThemeResponse;

import java.util.ArrayList;

public class SegmentsAdapter extends RecyclerView.Adapter<SegmentsAdapter.SegmentViewHolder> {
    public CallbackFunction mCallbackFunction;
    /**
     * Index of the highlighted row, starting from the constructor value. It is not checked against
     * the list size, so a value outside 0 to size-1 highlights no row.
     */
    private int mSelectedSegmentPosition;
    private ArrayList<ProdcutList2.ProductsBean> mProdcutLists;

    public SegmentsAdapter(int selectedSegmentPosition, ArrayList<ProdcutList2.ProductsBean> prodcutLists, CallbackFunction listener) {
        mProdcutLists = prodcutLists;
        mCallbackFunction = listener;
        mSelectedSegmentPosition = selectedSegmentPosition;
    }

    /**
     * The selection is stored and a full rebind requested before the callback runs, so the
     * callback sees the adapter already updated. A full rebind is needed because the previously
     * selected row must also have its colors reset.
     */
    private void onItemClicked(int position) {
        mSelectedSegmentPosition = position;
        notifyDataSetChanged();
        mCallbackFunction.clickOnView(position);
    }

    /**
     * Lets code select a row as if it were tapped, and the callback fires the same way.
     */
    public void clickOnItem(int position) {
        onItemClicked(position);
    }

    @Override
    public int getItemCount() {
        return mProdcutLists.size();
    }

    @Override
    public void onBindViewHolder(final SegmentViewHolder holder, int position) {
        //Top border line only on the first segment
        if (position == 0) {
            holder.vLineTopOnSegments.setVisibility(View.VISIBLE);
        } else {
            holder.vLineTopOnSegments.setVisibility(View.GONE);
        }

        ThemeResponse.ThemeColors colors = TTApplication.getInstance().getThemeColorsEntity().getColors();
        //Segments Color setting
        if (position == mSelectedSegmentPosition) {
            holder.llSegments.setBackgroundColor(colors.getSelectedMenuBackrgoundColor());
            holder.eventTitle.setTextColor(colors.getSelectedIconAndTextColorInMenu());
            holder.eventDescription.setTextColor(colors.getSelectedIconAndTextColorInMenu());
        } else {
            holder.llSegments.setBackgroundColor(colors.getBackgroundApp());
            holder.eventTitle.setTextColor(colors.getUnselectedIconAndTextColorInMenu());
            holder.eventDescription.setTextColor(colors.getUnselectedIconAndTextColorInMenu());
        }

        final ProdcutList2.ProductsBean productsBean = mProdcutLists.get(position);


        //While segment play set color
        if (productsBean.isSongPlay()) {
            holder.llSegments.setBackgroundColor(colors.getSelectedMenuBackrgoundColor());
            holder.eventTitle.setTextColor(colors.getContentTitleText());
            holder.eventDescription.setTextColor(colors.getContentTitleText());
            productsBean.setSongPlay(false);
        } else {
            holder.llSegments.setBackgroundColor(colors.getBackgroundApp());
            holder.eventTitle.setTextColor(colors.getUnselectedIconAndTextColorInMenu());
            holder.eventDescription.setTextColor(colors.getUnselectedIconAndTextColorInMenu());
        }

        //Set segments title
        holder.eventTitle.setText(productsBean.getMainTitle());
        //Set segments description
        holder.eventDescription.setText(productsBean.getOnelinequote());
        //Set Duration
        if (TextUtils.isEmpty(productsBean.getDurations())) {
            // A null or empty duration falls back to the zero_duration string resource.
            holder.eventDuration.setText(R.string.zero_duration);
        } else {
            holder.eventDuration.setText(productsBean.getDurations());
        }

        holder.llSegments.setTag(position);
        // getAdapterPosition is read at tap time, so moves and inserts report the current index.
        // Until the list is laid out again after a change it is RecyclerView.NO_POSITION (-1), and
        // such a tap is ignored.
        holder.llSegments.setOnClickListener(v -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) onItemClicked(holder.getAdapterPosition());
        });
    }

    @Override
    public SegmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's params are applied.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_segments, parent, false);
        return new SegmentViewHolder(v);
    }

    /**
     * Interface for click events
     */

    public interface CallbackFunction {
        /**
         * Receives the index of the newly selected row after the adapter has already stored it and
         * requested a rebind.
         */
        void clickOnView(int pos);
    }

    /**
     * Segments Event view holder
     */
    static class SegmentViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llSegments;
        View vLineTopOnSegments;
        TextView eventTitle, eventDuration, eventDescription;

        /**
         * Being static, the holder keeps no reference to the adapter, and each view is looked up
         * once per inflated row.
         */
        SegmentViewHolder(View itemView) {
            super(itemView);
            llSegments = (LinearLayout) itemView.findViewById(R.id.ll_segments);
            eventTitle = (TextView) itemView.findViewById(R.id.event_title);
            eventDuration = (TextView) itemView.findViewById(R.id.event_duration);
            eventDescription = (TextView) itemView.findViewById(R.id.event_description);
            vLineTopOnSegments = itemView.findViewById(R.id.v_line_top_on_segments);
        }
    }
}
