/*
 * Builds the fixed top section of the navigation drawer from two parallel string arrays. For each
 * row, the icon text comes from one array and the label from the other at the same index. The row
 * at position 1 also gets a store drawable on its left, tinted with the theme's unselected menu
 * color from TTApplication. Taps are forwarded to CallBackFunction as the row's current adapter
 * position.
 */
package com.app.timelesstoday.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.models.respmodels.ThemeResponse;

public class  TopFixedDrawerMenuAdapter extends RecyclerView.Adapter<TopFixedDrawerMenuAdapter.FixedDrawerMenuItemViewHolder> {

    /**
     * Index i in mIconArray and index i in mNameArray describe the same row.
     */
    private String[] mIconArray;
    private String[] mNameArray;
    private CallBackFunction mCallBackFunction;

    public TopFixedDrawerMenuAdapter(String[] iconArray, String[] nameArray, CallBackFunction callBackFunction) {
        mIconArray = iconArray;
        mNameArray = nameArray;
        mCallBackFunction = callBackFunction;
    }

    @Override
    public int getItemCount() {
        // The row count comes only from the icon array, so a shorter name array causes an
        // ArrayIndexOutOfBoundsException in onBindViewHolder.
        return mIconArray.length;
    }

    @Override
    public void onBindViewHolder(@NonNull FixedDrawerMenuItemViewHolder holder, int position) {
        holder.drawerIcon.setText(mIconArray[position]);

        // The second row shows the store icon tinted with the theme's menu color
        if (position==1){


            ThemeResponse.ThemeColors colors=TTApplication.getInstance().getThemeColorsEntity().getColors();

            Drawable d = ContextCompat.getDrawable(holder.drawerIcon.getContext(), R.drawable.ic_store);

            // The drawable is wrapped before tinting so that DrawableCompat can apply the tint on
            // older platform versions.
            d = DrawableCompat.wrap(d);

            DrawableCompat.setTint(d, colors.getUnselectedIconAndTextColorInMenu());

            holder.drawerIcon.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);

        } else {
            // Clearing the drawable matters because views are recycled: a holder that earlier
            // showed position 1 would otherwise keep the store icon on another row.
            holder.drawerIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        holder.drawerItemName.setText(mNameArray[position]);
        holder.drawerListRowItem.setOnClickListener(view ->
        {
            // The position is read when the click happens rather than captured at bind time, so it
            // reflects moves since binding. It can be RecyclerView.NO_POSITION (-1) while a
            // removal is pending.
            mCallBackFunction.clickedItem(holder.getAdapterPosition());
        });
    }


    @Override
    public FixedDrawerMenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.drawer_list_row_view, parent, false);
        return new FixedDrawerMenuItemViewHolder(row);
    }

    /**
     * The holder is declared static so that it holds no reference to the adapter.
     */
    public static class FixedDrawerMenuItemViewHolder extends RecyclerView.ViewHolder {

        TextView drawerIcon, drawerItemName;
        LinearLayout drawerListRowItem;

        public FixedDrawerMenuItemViewHolder(View itemView) {
            super(itemView);

            drawerIcon = itemView.findViewById(R.id.drawer_item_icon);
            drawerItemName = itemView.findViewById(R.id.drawer_item_name_tv);
            drawerListRowItem = itemView.findViewById(R.id.ll_drawer_list_row_view);

        }
    }

    public interface CallBackFunction {
        void clickedItem(int pos);
    }
}
