/*
 * Lists the available languages, with a check mark on the one stored in preferences, and carries
 * out a switch to another language. A row tap passes a network check and a confirm dialog. It then
 * clears search history, stores the new language id and code, applies them to resources, and reads
 * that language's initial data node from Firebase Realtime Database. setData writes categories,
 * themes and event filters through the DAOs, records their versions and restarts the hosting
 * Activity. The progress views and back button passed in are locked during the load and released
 * on the failure paths.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.customui.TTProgressBar;
import com.app.timelesstoday.customui.TTTextView;
import com.app.timelesstoday.db.CategoryDao;
import com.app.timelesstoday.db.EventFilterDao;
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
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Collections;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {

    private Context mContext;
    CallbackFunction mCallbackFunction;
    /**
     * Read by position in bind, click handling and setData.
     */
    ArrayList<GetLanguageResp> mGetLanguageResps;
    /**
     * Views owned by the screen; this adapter only changes their visibility and enabled state.
     */
    TTProgressBar mTtProgressBar;
    TTTextView mTextViewBack;
    ProgressBar mPbChangeLanguage;

    public LanguageAdapter(Context context, TTProgressBar ttProgressBar, TTTextView screenBackButton, ProgressBar pbChangeLanguage, ArrayList<GetLanguageResp> ddLanguageArrayList, CallbackFunction callbackFunction) {
        this.mContext = context;
        this.mGetLanguageResps = ddLanguageArrayList;
        this.mCallbackFunction = callbackFunction;
        this.mTtProgressBar = ttProgressBar;
        this.mTextViewBack = screenBackButton;
        this.mPbChangeLanguage = pbChangeLanguage;
    }

    /*
    this is called after updating app language and after language changes new pos calls this and json data will fetch
    perticularly language wise
    * */
    public void callDataFromFCM(Context context, int pos) {

        // The root path is the language code of the id now in preferences, so the new id must be
        // saved before this call, as the confirm handler does.
        DatabaseReference databaseReferenceGetInitialData = FirebaseDatabase.getInstance().getReference(ApiConstants.LanguageId.getForValue(PrefMgr.get().getSelectedLanguageId()).getLanguageCode()).child("getintialdata");
        // addValueEventListener keeps listening. The listener removes itself after the first
        // non-null value or on cancel. A missing node leaves it attached until data appears.
        databaseReferenceGetInitialData.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // getValue maps the node onto InitialDataRes and gives null when the node has no
                // data.
                InitialDataRes initialDataRes = dataSnapshot.getValue(InitialDataRes.class);
                if (initialDataRes != null) {
                    setData(initialDataRes, context, pos);
                    databaseReferenceGetInitialData.removeEventListener(this);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Lg.e("Failed to read message", error.getMessage());

                // Reports the database error as an exception, with file name and line taken from
                // stack frame 2 of this thread.
                NonFatalError.reportNonFatalErrorToFirebaseForApi(
                        Thread.currentThread().getStackTrace()[2].getFileName(),
                        "callInitialDataFromFCM",
                        null,
                        "",
                        "",
                        error.toException(),
                        null,
                        Thread.currentThread().getStackTrace()[2].getLineNumber());

                /*remove the listener on failure too*/
                databaseReferenceGetInitialData.removeEventListener(this);
                // Progress is hidden and back re-enabled so the user can leave the screen after a
                // failed read.
                mPbChangeLanguage.setVisibility(View.GONE);
                mTtProgressBar.setVisibility(View.GONE);
                mTextViewBack.setEnabled(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mGetLanguageResps.size();
    }

    public void setData(InitialDataRes initialDataRes, Context context, int position) {

        if (initialDataRes.isIsSuccess()) {
            GetInitialDataRes getInitialDataRes = initialDataRes.getResult();
            Lg.d("GetInitialFcmData", "" + getInitialDataRes.toString());
            PrefMgr prefMgr = PrefMgr.get();

            /*To make insert new json again for any update language*/
            prefMgr.setCategoryVersion(0);
            // Each version is reset to 0 before the checks below, so every comparison runs against
            // "0".
            prefMgr.setThemeVersion(0);
            prefMgr.setEventVersion(0);

            //1 | save data for category
            String categoryVersion = getInitialDataRes.getCategoryVersion();

            // Example: category version "5" differs from "0", so categories are re-inserted. Only
            // a null version or the string "0" skips the insert.
            if (categoryVersion != null && !categoryVersion.equalsIgnoreCase("" + prefMgr.getCategoryVersion())) {
                Gson jsonHelper = new Gson();
                // The categories are sorted in place before serializing, so the stored JSON keeps
                // the comparator's order.
                Collections.sort(getInitialDataRes.getCategories(), GetInitialDataRes.CategoriesBeanComparator);
                String jsonCategory = jsonHelper.toJson(getInitialDataRes.getCategories());
                CategoryDao.getInstance(context).insertData(jsonCategory);
            }

            //2 | save data for Theme
            if (getInitialDataRes.getThemeVersion() != null && !getInitialDataRes.getThemeVersion().equalsIgnoreCase("" + prefMgr.getThemeVersion())) {
                // The theme colours are reloaded right after the insert so later reads of the
                // theme entity use the new themes.
                ThemeDao.getInstance(context).insertData(getInitialDataRes.getThemes());
                TTApplication.setThemeColorsEntity(context);
            }

            //3 | save data for Event
            if (getInitialDataRes.getEventVersion() != null && !getInitialDataRes.getEventVersion().equalsIgnoreCase("" + prefMgr.getEventVersion())) {
                Gson jsonHelper = new Gson();
                String jsonEvent = jsonHelper.toJson(getInitialDataRes.getEventFilters());
                EventFilterDao.getInstance(context).insertData(jsonEvent);
            }

            // Versions are stored only after the inserts and must be decimal integer strings,
            // since Integer.parseInt throws NumberFormatException otherwise.
            if (categoryVersion != null) {
                prefMgr.setCategoryVersion(Integer.parseInt(categoryVersion));
            }

            if (getInitialDataRes.getThemeVersion() != null) {
                prefMgr.setThemeVersion(Integer.parseInt(getInitialDataRes.getThemeVersion()));
            }

            if (getInitialDataRes.getEventVersion() != null) {
                prefMgr.setEventVersion(Integer.parseInt(getInitialDataRes.getEventVersion()));
            }

            // mTtProgressBar is not hidden on this path; the activity is finished just below.
            mPbChangeLanguage.setVisibility(View.GONE);
            mTextViewBack.setEnabled(true);

            // below line is required to refresh the activity after language change
            ((Activity) mContext).finish();
            // Restarts the screen by finishing it and starting a new instance of the same class
            // with CLEAR_TOP. This requires mContext to be an Activity;
            // overridePendingTransition(0, 0) removes the transition animation.
            Intent intent = new Intent(mContext, ((Activity) mContext).getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
            ((Activity) mContext).overridePendingTransition(0, 0);
            // The callback runs after the restart is requested and receives the row position and
            // its language id.
            mCallbackFunction.clickOnView(position, mGetLanguageResps.get(position).getLanguageId());
        } else {

            // On failure nothing is stored, versions are not reset and no restart happens; the
            // progress is hidden and back enabled again.
            mPbChangeLanguage.setVisibility(View.GONE);
            mTtProgressBar.setVisibility(View.GONE);
            mTextViewBack.setEnabled(true);
            // Reports the response message with no exception attached.
            NonFatalError.reportNonFatalErrorToFirebaseForApi(
                    Thread.currentThread().getStackTrace()[2].getFileName(),
                    "callInitialDataFromFCM",
                    null,
                    "",
                    initialDataRes.getMessage(),
                    null,
                    null,
                    Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

    @Override
    public void onBindViewHolder(LanguageHolder holder, int position) {

        holder.txtvwThemeName.setText(mGetLanguageResps.get(position).getName());
        // Only the language whose id matches the stored selection gets the check mark; other rows
        // are cleared because holders are reused.
        if (PrefMgr.get().getSelectedLanguageId() == mGetLanguageResps.get(position).getLanguageId()) {

            holder.txtvwThemeIsSelected.setText(mContext.getString(R.string.check));
        } else {
            holder.txtvwThemeIsSelected.setText("");
        }

        // The position is stored as the row's tag; onClick reads it back to find which language
        // was tapped.
        holder.lnrRoot.setTag(position);
    }

    @NonNull
    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_themelist, parent, false);
        return new LanguageHolder(v);
    }

    /**
     * A non-static inner class, so click handling can reach the adapter's list, views and
     * callback.
     */
    public class LanguageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtvwThemeIsSelected;
        TextView txtvwThemeName;
        LinearLayout lnrRoot;

        public LanguageHolder(View itemView) {
            super(itemView);

            txtvwThemeIsSelected = itemView.findViewById(R.id.txtvw_theme_is_selected);
            txtvwThemeName = itemView.findViewById(R.id.txtvw_theme_name);
            lnrRoot = itemView.findViewById(R.id.lnr_root);

            // The holder itself listens, set once when the holder is created.
            lnrRoot.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.lnr_root) {
                int position = (int) view.getTag();

                int languageID = mGetLanguageResps.get(position).getLanguageId();

                // Tapping the language that is already selected does nothing.
                if (languageID == PrefMgr.get().getSelectedLanguageId()) {
                    return;
                }

                // Network is checked here and again when OK is pressed, since the connection can
                // drop while the dialog is open.
                if (!Util.isNetworkAvailable(TTApplication.getInstance())) {
                    mCallbackFunction.clickOnViewForDialog();
                    return;
                }

                DialogUtil.showOkCancelDialog1(mContext,
                        mContext.getString(R.string.app_name),
                        mContext.getString(R.string.change_language),
                        mContext.getString(R.string.ok),
                        mContext.getString(R.string.cancel),
                        view1 -> {

                    if (!Util.isNetworkAvailable(TTApplication.getInstance())) {
                        mCallbackFunction.clickOnViewForDialog();
                        return;
                    }

                    // Order matters: lock the UI, clear history, save id and code, update
                    // resources, redraw the list, then fetch. The fetch path depends on the id
                    // saved here.
                    mTextViewBack.setEnabled(false);
                    mPbChangeLanguage.setVisibility(View.VISIBLE);
                    mTtProgressBar.setVisibility(View.VISIBLE);

                    // The tag is read again at confirm time, from the same row view that was
                    // tapped.
                    int position1 = (int) view.getTag();

                    // clear latest search history after language change
                    LatestDao.getInstance(mContext).clearAllHistory();

                    PrefMgr.get().setSelectedLanguageId(mGetLanguageResps.get(position1).getLanguageId());
                    PrefMgr.get().setSelectedAppLanguage(mGetLanguageResps.get(position1).getUniqueSeoCode());

                    //Apply the selected app language
                    LanguageManager.changeAppLanguage(mContext.getResources());

                    // The redraw moves the check mark to the newly saved language before any data
                    // loads.
                    notifyDataSetChanged();

                    /*this will call after updating language and get to download json data particularly language id*/
                    callDataFromFCM(mContext, position1);
                });
            }
        }
    }

    /**
     * clickOnView reports a completed language change; clickOnViewForDialog reports that no
     * network was available.
     */
    public interface CallbackFunction {
        void clickOnView(int position, int languageId);

        void clickOnViewForDialog();
    }
}
