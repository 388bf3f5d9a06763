/*
 * Shows drawer menu categories as rows made of an icon-font glyph and a name, and reports a tapped
 * row's position through CallBackFunction. The glyph comes from the category's hexadecimal
 * font-icon code. The separator under the last row is hidden, and category names matching certain
 * string resources get smaller icon sizes. Any exception during binding is printed and swallowed,
 * which can leave a recycled row showing values from its previous binding.
 */
package com.app.timelesstoday.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.models.respmodels.GetInitialDataRes;

import java.util.ArrayList;

public class DynamicDrawerMenuAdapter extends RecyclerView.Adapter<DynamicDrawerMenuAdapter.DynamicDrawerMenuHolder> {

    private Context mContext;
    private ArrayList<GetInitialDataRes.CategoriesBean> categoriesEntities;
    private CallBackFunction mCallBackFunction;

    public DynamicDrawerMenuAdapter(Context context, ArrayList<GetInitialDataRes.CategoriesBean> categoriesEntities, CallBackFunction callBackFunction) {
        mContext = context;
        mCallBackFunction = callBackFunction;
        this.categoriesEntities = categoriesEntities;
    }

    @Override
    public int getItemCount() {
        return categoriesEntities.size();
    }

    @Override
    public void onBindViewHolder(DynamicDrawerMenuHolder holder, int position) {
        try {
            GetInitialDataRes.CategoriesBean categoriesBean = categoriesEntities.get(position);
            String drawerFontIcon = categoriesBean.getFontIcon();
            // Fall back to a default icon code point when none is set
            if (TextUtils.isEmpty(drawerFontIcon))
                drawerFontIcon = "e988";
            // Parses the hex string as a code point and converts it to one or two chars. For
            // example, "e988" gives 0xE988 = 59784, which is below 0x10000 and so is a single
            // char. Bad hex throws NumberFormatException, and a code point above 0x10FFFF makes
            // toChars throw IllegalArgumentException, both caught below.
            holder.drawerIcon.setText(new String(Character.toChars(Integer.parseInt(drawerFontIcon, 16))));

            holder.drawerItemName.setText(categoriesBean.getName());
            // The listener captures the position at bind time and keeps it until this row is bound
            // again.
            holder.drawerListRowItem.setOnClickListener(v -> mCallBackFunction.clickedItem(position));

            // This compares references, so if the same bean object appears twice in the list, both
            // rows hide their separator.
            if (categoriesBean == this.categoriesEntities.get(this.categoriesEntities.size() - 1)) {
                holder.mView.setVisibility(View.GONE);
            } else {
                holder.mView.setVisibility(View.VISIBLE);
            }


            // The first two matches are case-sensitive, while the Hindi match ignores case. A null
            // name throws here, the generic catch takes it, and the icon keeps its earlier size.
            if (categoriesBean.getName().equals(mContext.getString(R.string.series))) {
                holder.drawerIcon.setTextSize(13.0f);
            } else if (categoriesBean.getName().equals(mContext.getString(R.string.peak))) {
                holder.drawerIcon.setTextSize(14.5f);
            } else if (categoriesBean.getName().equalsIgnoreCase(mContext.getString(R.string.menu_hindi))) {
                holder.drawerIcon.setTextSize(14.5f);
            } else {
                holder.drawerIcon.setTextSize(16.0f);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public DynamicDrawerMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_list_row_view, parent, false);
        return new DynamicDrawerMenuHolder(view);
    }

    public static class DynamicDrawerMenuHolder extends RecyclerView.ViewHolder {

        private TextView drawerIcon;
        private TextView drawerItemName;
        private LinearLayout drawerListRowItem;
        private View mView;

        public DynamicDrawerMenuHolder(View itemView) {
            super(itemView);
            drawerIcon = (TextView) itemView.findViewById(R.id.drawer_item_icon);
            drawerItemName = (TextView) itemView.findViewById(R.id.drawer_item_name_tv);
            drawerListRowItem = (LinearLayout) itemView.findViewById(R.id.ll_drawer_list_row_view);
            mView = itemView.findViewById(R.id.view_drawer_list);

        }
    }

    public interface CallBackFunction {

        void clickedItem(final int position);
    }
}
