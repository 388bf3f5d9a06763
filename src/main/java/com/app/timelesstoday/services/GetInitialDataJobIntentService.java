/*
 * Work is queued with enqueueWork, and onHandleWork only starts a one-off Firebase Realtime
 * Database read; the result arrives later in the listener. A non-null snapshot goes to setData,
 * which zeroes the three stored versions, rewrites each data set whose server version differs from
 * the stored one, and only then saves the new version numbers.
 */
package com.app.timelesstoday.services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.db.CategoryDao;
import com.app.timelesstoday.db.EventFilterDao;
import com.app.timelesstoday.db.ThemeDao;
import com.app.timelesstoday.models.respmodels.GetInitialDataRes;
import com.app.timelesstoday.models.respmodels.InitialDataRes;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.Collections;

/**
 * Reloads the initial data (categories, themes, event filters) for the selected language after a
 * login, since the account's language may differ from the one the data was loaded in.
 */
public class GetInitialDataJobIntentService extends JobIntentService {

    /**
     * Every enqueue for this class uses this same id.
     */
    private static final int JOB_ID = 1001;

    public static void enqueueWork(Context context) {
        enqueueWork(context, GetInitialDataJobIntentService.class, JOB_ID, new Intent());
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // With no network nothing is read and the work is not retried; the method returns as soon
        // as the listener is attached.
        if (Util.isNetworkAvailable(TTApplication.getInstance()))
            callDataFromFCM(getApplicationContext());
    }

    /**
     * Reads the "getintialdata" node under the language code of the currently selected id, once.
     */
    private void callDataFromFCM(final Context context) {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference(ApiConstants.LanguageId.getForValue(PrefMgr.get().getSelectedLanguageId()).getLanguageCode()).child("getintialdata");
        // addValueEventListener stays attached until removed, so each callback below removes it to
        // turn this into a single read.
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                InitialDataRes data = dataSnapshot.getValue(InitialDataRes.class);
                // A snapshot with no value is ignored.
                if (data != null) {
                    setData(data, context);
                    // Removed only after a non-null value, so an empty snapshot leaves the
                    // listener waiting for the next change.
                    databaseReference.removeEventListener(this);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled read is logged, reported with the database error as its exception,
                // and then detached so no further callbacks arrive.
                Lg.e("Failed to read message", databaseError.getMessage());
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "callInitialDataFromFCM", null, "", "", databaseError.toException(), null, Thread.currentThread().getStackTrace()[2].getLineNumber());
                databaseReference.removeEventListener(this);
            }
        });
    }

    /**
     * Stores categories, themes and event filters for the selected language and records their
     * versions.
     */
    private void setData(InitialDataRes data, Context context) {
        if (data.isIsSuccess()) {
            // The versions are zeroed first, so the data is stored again even when the new
            // language has the same version numbers as the old one.
            PrefMgr.get().setCategoryVersion(0);
            PrefMgr.get().setThemeVersion(0);
            PrefMgr.get().setEventVersion(0);

            // Since the stored version is 0 here, any server version other than "0" passes; for
            // example "7" against "0" stores the categories, while a server version of "0" skips
            // them.
            if (data.getResult().getCategoryVersion() != null && !data.getResult().getCategoryVersion().equalsIgnoreCase("" + PrefMgr.get().getCategoryVersion())) {
                Gson jsonHelper = new Gson();
                // Sorts the received list in place before it is serialized, so the stored JSON
                // holds the categories in comparator order.
                Collections.sort(data.getResult().getCategories(), GetInitialDataRes.CategoriesBeanComparator);
                String category = jsonHelper.toJson(data.getResult().getCategories());
                CategoryDao.getInstance(context).insertData(category);
            }
            if (data.getResult().getThemeVersion() != null && !data.getResult().getThemeVersion().equalsIgnoreCase("" + PrefMgr.get().getThemeVersion())) {
                ThemeDao.getInstance(context).insertData(data.getResult().getThemes());
                // Called after the insert, so it runs once the new themes are stored.
                TTApplication.setThemeColorsEntity(context);
            }
            if (data.getResult().getEventVersion() != null && !data.getResult().getEventVersion().equalsIgnoreCase("" + PrefMgr.get().getEventVersion())) {
                Gson jsonHelper = new Gson();
                String eventCategory = jsonHelper.toJson(data.getResult().getEventFilters());
                EventFilterDao.getInstance(context).insertData(eventCategory);
            }

            // Versions are saved only after every insert; a null version stays at the 0 set above,
            // so that set is written again on the next run. parseInt throws on a non-numeric
            // version, after the data was already stored.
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
            // On an unsuccessful response the server message is reported and the stored versions
            // are left as they were.
            NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "callInitialDataFromFCM", null, "", data.getMessage(), null, null,
                    Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }
}
