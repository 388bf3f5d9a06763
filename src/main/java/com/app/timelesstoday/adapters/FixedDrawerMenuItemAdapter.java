/*
 * Builds the fixed drawer menu from two parallel TypedArrays holding icon and name resources. The
 * row count is taken from the icon array, so the name array needs at least as many entries. Row 0
 * ignores the arrays and shows sign-out when logged in, or login/sign-up otherwise. Every click
 * reports the row's current adapter position to CallBackFunction.
 */
package com.app.timelesstoday.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.utils.PrefMgr;

public class FixedDrawerMenuItemAdapter extends RecyclerView.Adapter<FixedDrawerMenuItemAdapter.FixedDrawerMenuItemViewHolder> {
    private CallBackFunction mCallBackFunction;
    private TypedArray mNameArray;
    private TypedArray mIconArray;
    private Context mContext;

    public FixedDrawerMenuItemAdapter(Context context, TypedArray iconArray, TypedArray nameArray, CallBackFunction callBackFunction) {
        this.mContext = context;
        this.mIconArray = iconArray;
        this.mNameArray = nameArray;
        this.mCallBackFunction = callBackFunction;
    }

    @Override
    public int getItemCount() {
        // The icon array alone sets the number of rows; the name array is read at the same
        // indexes.
        return mIconArray.length();
    }

    @Override
    public FixedDrawerMenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_list_row_view, parent, false);
        return new FixedDrawerMenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FixedDrawerMenuItemViewHolder holder, final int position) {

        if(position==0)
        {
            // Login state is read during binding, so row 0 changes only when it is bound again
            // after a login or logout.
            if (PrefMgr.get().isLoggedIn())
            {
                holder.drawerIcon.setText(mContext.getResources().getString(R.string.menu_logot));
                holder.drawerItemName.setText(mContext.getResources().getString(R.string.signout));

            }
            else
            {
                holder.drawerIcon.setText(mContext.getResources().getString(R.string.menu_my_profile));
                holder.drawerItemName.setText(mContext.getResources().getString(R.string.login_and_signup));
            }
        }
        else {
            // Entries must be resource ids; a missing entry gives -1, and setText(int) cannot
            // resolve that id.
            holder.drawerIcon.setText(mIconArray.getResourceId(position, -1));
            holder.drawerItemName.setText(mNameArray.getResourceId(position, -1));

        }

        // Reads the position when the click happens rather than at bind time; during a removal
        // this can be RecyclerView.NO_POSITION (-1).
        holder.drawerListRowItem.setOnClickListener(v -> mCallBackFunction.clickedItem(holder.getAdapterPosition()));
    }

    public interface CallBackFunction {
        public void clickedItem(int position);

    }

    public static class FixedDrawerMenuItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout drawerListRowItem;
        private TextView drawerItemName;
        private TextView drawerIcon;

        public FixedDrawerMenuItemViewHolder(View itemView) {
            super(itemView);
            drawerIcon = (TextView) itemView.findViewById(R.id.drawer_item_icon);
            drawerItemName = (TextView) itemView.findViewById(R.id.drawer_item_name_tv);
            drawerListRowItem = (LinearLayout) itemView.findViewById(R.id.ll_drawer_list_row_view);
        }
    }
}
