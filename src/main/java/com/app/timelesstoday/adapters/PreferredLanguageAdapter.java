/*
 * Shows a list of languages, marks the one whose id matches the stored selection, and switches the
 * app language when another row is tapped and confirmed. A tap checks that the row is not already
 * selected and that the network is up, then asks for confirmation. On OK it clears cached history
 * in three DAOs, stores the new language id and code, applies them to resources, starts a one-time
 * Firebase Realtime Database read of initial data for that language, and restarts the hosting
 * activity. The read result goes to setData, which stores categories, themes and event filters and
 * records their versions in PrefMgr. The constructor's context must be an Activity, since it is
 * cast to one for finish and restart.
 */
package com.app.timelesstoday.adapters;

import com.google.gson.Gson;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.customui.TTProgressBar;
import com.app.timelesstoday.db.CategoryDao;
import com.app.timelesstoday.db.DetailDao;
import com.app.timelesstoday.db.EventFilterDao;
import com.app.timelesstoday.db.EventProductDetailDao;
import com.app.timelesstoday.db.LatestDao;
import com.app.timelesstoday.db.ThemeDao;
import com.app.timelesstoday.models.respmodels.GetInitialDataRes;
import com.app.timelesstoday.models.respmodels.GetLanguageResp;
import com.app.timelesstoday.models.respmodels.InitialDataRes;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.LanguageManager;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Collections;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class PreferredLanguageAdapter extends RecyclerView.Adapter<PreferredLanguageAdapter.LanguageHolder> {

    /**
     * Used for strings and DAOs and, cast to Activity, for finishing and restarting the screen.
     */
    private Context mContext;

    /**
     * Positions stored as row tags index straight into this list at click time.
     */
    ArrayList<GetLanguageResp> mGetLanguageResps;

    /**
     * Gets clickOnViewForDialog when offline, and clickOnView with the position and language id
     * after a change is applied.
     */
    CallbackFunction mCallbackFunction;

    /**
     * Made visible when a confirmed change starts.
     */
    TTProgressBar mTtProgressBar;

    public PreferredLanguageAdapter(Context context, TTProgressBar ttProgressBar, ArrayList<GetLanguageResp> getLanguageResps, CallbackFunction callbackFunction) {
        mContext = context;
        mGetLanguageResps = getLanguageResps;
        mCallbackFunction = callbackFunction;
        mTtProgressBar = ttProgressBar;
    }

    public interface CallbackFunction {
        void clickOnView(int pos, int languageId);

        void clickOnViewForDialog();
    }

    @Override
    public int getItemCount() {
        return mGetLanguageResps.size();
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preferred_language, parent, false);
        return new LanguageHolder(v);
    }

    @Override
    public void onBindViewHolder(final LanguageHolder holder, int position) {
        // Only the first row shows its top line view.
        holder.vLineTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.txtvwThemeName.setText(mGetLanguageResps.get(position).getName());
        // The check-mark text is set in both branches and only visibility differs; INVISIBLE keeps
        // the mark's space in the layout, unlike GONE.
        if (PrefMgr.get().getSelectedLanguageId() ==
                mGetLanguageResps.get(position).getLanguageId()) {
            holder.txtvwThemeIsSelected.setText(mContext.getString(R.string.icon_successful));
            holder.txtvwThemeIsSelected.setVisibility(View.VISIBLE);
        } else {
            holder.txtvwThemeIsSelected.setText(mContext.getString(R.string.icon_successful));
            holder.txtvwThemeIsSelected.setVisibility(View.INVISIBLE);
        }

        // The position is kept as the root's tag so the click handler can find the item; rebinding
        // refreshes it when rows are recycled.
        holder.lnrRoot.setTag(position);
    }


    public class LanguageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtvwThemeIsSelected, txtvwThemeName;

        LinearLayout lnrRoot;

        View vLineTop;

        public LanguageHolder(View itemView) {
            super(itemView);

            txtvwThemeIsSelected = (TextView) itemView.findViewById(R.id.txtvw_theme_is_selected);
            txtvwThemeName = (TextView) itemView.findViewById(R.id.txtvw_theme_name);
            lnrRoot = (LinearLayout) itemView.findViewById(R.id.lnr_root);
            vLineTop = itemView.findViewById(R.id.v_line_top);

            // Only the root layout is registered, so the switch in onClick needs a single case.
            lnrRoot.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.lnr_root:
                    // The tag was set in onBindViewHolder; the cast unboxes the Integer.
                    int pos = (int) v.getTag();
                    final PrefMgr prefMgr = PrefMgr.get();

                    // Tapping the language that is already selected does nothing.
                    if (mGetLanguageResps.get(pos).getLanguageId() == prefMgr.getSelectedLanguageId()) {
                        return;
                    }
                    // Offline taps go to the callback instead of opening the confirmation.
                    if (!Util.isNetworkAvailable(TTApplication.getInstance())) {
                        mCallbackFunction.clickOnViewForDialog();
                        return;
                    }

                    DialogUtil.showOkCancelDialog1(mContext, mContext.getString(R.string.app_name),
                            mContext.getString(R.string.change_language),
                            mContext.getString(R.string.ok), mContext.getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View dialogView) {
                                    // The network is checked again because it may have dropped
                                    // while the dialog was open.
                                    if (!Util.isNetworkAvailable(TTApplication.getInstance())) {
                                        mCallbackFunction.clickOnViewForDialog();
                                        return;
                                    }

                                    //Show Progress
                                    mTtProgressBar.setVisibility(View.VISIBLE);

                                    // Reads the tag from the tapped row captured from the outer
                                    // onClick, giving the same position as before.
                                    int pos = (int) v.getTag();

                                    // Cached history in these three DAOs is cleared before the new
                                    // language is stored.
                                    LatestDao.getInstance(mContext).clearAllHistory();
                                    DetailDao.getInstance(mContext).clearDetailHistory();
                                    EventProductDetailDao.getInstance(TTApplication.getInstance()).clearDetailHistory();

                                    GetLanguageResp getLanguageResp = mGetLanguageResps.get(pos);

                                    // callDataFromFCM reads this stored id to choose its database
                                    // path, so it must be saved before getInitialApiData runs.
                                    prefMgr.setSelectedLanguageId(getLanguageResp.getLanguageId());
                                    prefMgr.setSelectedAppLanguage(getLanguageResp.getUniqueSeoCode());
                                    LanguageManager.changeAppLanguage(mContext.getResources());
                                    // Rebinding moves the check mark to the new row before the
                                    // activity is restarted.
                                    notifyDataSetChanged();
                                    // The read is asynchronous, so it continues after the finish
                                    // below; its result is written through setData.
                                    getInitialApiData(mContext);
                                    ((Activity) mContext).finish();
                                    // The same activity class is started again with CLEAR_TOP
                                    // after finish, and overridePendingTransition(0, 0) removes
                                    // the animation, so the screen reloads in the new language.
                                    Intent intent = new Intent(mContext, ((Activity) mContext).getClass());
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    mContext.startActivity(intent);
                                    ((Activity) mContext).overridePendingTransition(0, 0);
                                    mCallbackFunction.clickOnView(pos, getLanguageResp.getLanguageId());
                                }
                            });
                    break;

            }
        }
    }

    /**
     * Does nothing when offline; the click handler has already checked, so this is a second guard.
     */
    private void getInitialApiData(final Context context) {
        if (Util.isNetworkAvailable(TTApplication.getInstance()))
            callDataFromFCM(context);

    }

    public void callDataFromFCM(final Context context) {

        // The top-level node is the language code for the stored language id, with the data under
        // its getintialdata child; a single-value listener fires once and is then removed.
        FirebaseDatabase.getInstance().getReference(ApiConstants.LanguageId.getForValue(PrefMgr.get().getSelectedLanguageId()).getLanguageCode())
                .child("getintialdata").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing node yields null and nothing is stored.
                InitialDataRes data = dataSnapshot.getValue(InitialDataRes.class);
                if (data != null)
                    setData(data, context);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Lg.e("Failed to read message", databaseError.getMessage());
                // Stack frame 2 supplies the file name and line number sent with the error report.
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "callInitialDataFromFCM", null, "", "", databaseError.toException(), null, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }

    public void setData(InitialDataRes data, Context context) {
        // Only a successful response writes anything; a failure is reported with the server
        // message.
        if (data.isIsSuccess()) {
            Lg.d("GetInitialFcmData", "" + data.getResult().toString());

            // The versions are reset to 0 before the comparisons below, so each check compares
            // against "0": a category version "5" differs and the categories are stored, while "0"
            // or a missing version skips them.
            PrefMgr.get().setCategoryVersion(0);
            PrefMgr.get().setThemeVersion(0);
            PrefMgr.get().setEventVersion(0);

            // Set category
            if (data.getResult().getCategoryVersion() != null && !data.getResult().getCategoryVersion().equalsIgnoreCase("" + PrefMgr.get().getCategoryVersion())) {
                Gson jsonHelper = new Gson();
                // The sort changes the response list in place, so the stored JSON keeps the
                // comparator's order.
                Collections.sort(data.getResult().getCategories(), GetInitialDataRes.CategoriesBeanComparator);
                String category = jsonHelper.toJson(data.getResult().getCategories());
                CategoryDao.getInstance(context).insertData(category);
            }
            // Set Theme
            if (data.getResult().getThemeVersion() != null && !data.getResult().getThemeVersion().equalsIgnoreCase("" + PrefMgr.get().getThemeVersion())) {
                // Themes are passed as objects, then the application refreshes its theme colours
                // from them.
                ThemeDao.getInstance(context).insertData(data.getResult().getThemes());
                TTApplication.setThemeColorsEntity(context);
            }
            //Event category
            if (data.getResult().getEventVersion() != null && !data.getResult().getEventVersion().equalsIgnoreCase("" + PrefMgr.get().getEventVersion())) {
                Gson jsonHelper = new Gson();
                String eventCategory = jsonHelper.toJson(data.getResult().getEventFilters());
                EventFilterDao.getInstance(context).insertData(eventCategory);
            }

            // Versions are saved only after the inserts; a non-numeric string makes parseInt throw
            // NumberFormatException, leaving that version and any later ones at 0.
            if (data.getResult().getCategoryVersion() != null) {
                PrefMgr.get().setCategoryVersion(Integer.parseInt(data.getResult().getCategoryVersion()));
            }
            if (data.getResult().getThemeVersion() != null) {
                PrefMgr.get().setThemeVersion(Integer.parseInt(data.getResult().getThemeVersion()));
            }
            if (data.getResult().getEventVersion() != null) {
                PrefMgr.get().setEventVersion(Integer.parseInt(data.getResult().getEventVersion()));
            }
        } else {
            // data.getMessage() carries the server's failure text into the report.
            NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "callInitialDataFromFCM", null, "", data.getMessage(), null, null,
                    Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }
}
