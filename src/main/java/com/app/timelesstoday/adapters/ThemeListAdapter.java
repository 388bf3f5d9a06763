/*
 * Shows the available themes as a list and lets the user switch themes. Each row displays a theme
 * name, plus a check mark when its id matches the theme stored in PrefMgr. Tapping a different
 * theme opens an OK/Cancel dialog. Confirming stores the new id, reloads the theme colors through
 * TTApplication and restarts the hosting activity without animation. It then reports the row and
 * theme id through CallbackFunction. The context must be an Activity, because the confirm handler
 * casts it to one.
 */
package com.app.timelesstoday.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.models.respmodels.ThemeResponse;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.PrefMgr;

import java.util.ArrayList;

public class ThemeListAdapter extends RecyclerView.Adapter<ThemeListAdapter.ThemesHolder> {
    private Context mContext;
    private ArrayList<ThemeResponse> themeList;
    CallbackFunction mCallbackFunction;

    public ThemeListAdapter(Context mContext, ArrayList<ThemeResponse> themeList, CallbackFunction callbackFunction) {
        this.mContext = mContext;
        this.themeList = themeList;
        mCallbackFunction = callbackFunction;

    }

    @Override
    public int getItemCount() {
        return themeList.size();
    }

    public interface CallbackFunction {
        void clickOnView(int pos, int themeId);
    }

    @Override
    public void onBindViewHolder(@NonNull ThemesHolder holder, int i) {
        holder.txtvwThemeName.setText(themeList.get(i).getThemeName());
        // The bound position is stored as the root layout's tag, so the shared click handler can
        // tell which row was tapped without keeping a reference to the holder.
        holder.lnrRoot.setTag(i);

        // Every bind reads the selection from PrefMgr again, so calling notifyDataSetChanged after
        // the preference changes is enough to move the check mark.
        if (PrefMgr.get().getSelectedTheme() == themeList.get(i).getThemeId()) {
            holder.txtvwThemeIsSelected.setText(mContext.getString(R.string.check));
        } else
            holder.txtvwThemeIsSelected.setText("");

    }

    @NonNull
    @Override
    public ThemesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_themelist, parent, false);

        return new ThemesHolder(row);
    }

    public class ThemesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout lnrRoot;

        TextView txtvwThemeIsSelected;
        TextView txtvwThemeName;

        public ThemesHolder(@NonNull View itemView) {
            super(itemView);

            txtvwThemeIsSelected = itemView.findViewById(R.id.txtvw_theme_is_selected);

            txtvwThemeName = itemView.findViewById(R.id.txtvw_theme_name);

            lnrRoot = itemView.findViewById(R.id.lnr_root);
            lnrRoot.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            int i = v.getId();
            View view = v;
            if (i == R.id.lnr_root) {
                // Tapping the theme that is already selected returns early, so no dialog and no
                // activity restart happen.
                int tag = (int) view.getTag();
                if (themeList.get(tag).getThemeId() == PrefMgr.get().getSelectedTheme())
                    return;

                DialogUtil.showOkCancelDialog1(mContext, mContext.getString(R.string.app_name), mContext.getString(R.string.change_theme_color), mContext.getString(R.string.ok), mContext.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // The tag is read from v, the row the user tapped, not from the dialog
                        // button passed in as view.
                        int tag = (int) v.getTag();

                        PrefMgr.get().setSelectedTheme(themeList.get(tag).getThemeId());

                        // The colors are reloaded only after the new id has been stored, and the
                        // list is redrawn before the activity is finished.
                        TTApplication.setThemeColorsEntity(mContext);
                        notifyDataSetChanged();


                        // Restart the activity so the new theme colors are applied
                        ((Activity) mContext).finish();

                        // The same activity class is relaunched with FLAG_ACTIVITY_CLEAR_TOP, and
                        // overridePendingTransition(0, 0) suppresses the transition so the restart
                        // is not animated.
                        Intent intent = new Intent(mContext, ((Activity) mContext).getClass());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(0, 0);

                        // The callback fires last, after finish and startActivity have already
                        // been requested on the old activity.
                        mCallbackFunction.clickOnView(tag, themeList.get(tag).getThemeId());

                    }
                });


            }
        }
    }
}
