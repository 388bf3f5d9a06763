/*
 * Replaces DownloadManager through Robolectric's shadow mechanism, with all its state in static
 * fields shared by every DownloadManager instance and cleared by the resetter between tests.
 * enqueue appends a row, query filters the rows by id and status, remove drops rows and their
 * files, and finish changes rows in place from pending to successful, so later queries from the
 * app see the new status. Each row is an Object[] laid out as COLUMNS, so indexes 0 to 5 are id,
 * status, remote URI, destination, title and reason.
 */
package com.app.timelesstoday;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The system's download manager for tests (Robolectric's own answers no isAfterLast, numbers from 0 and
 * ignores a query's status filter): keeps the requests with ids from 1, answers queries with their rows,
 * and {@link #finish()} plays the download service: fetches each pending request's URL into its
 * destination file, marks it successful and broadcasts its completion.
 */
@Implements(DownloadManager.class)
public class DownloadHost {

    /**
     * The order of these columns fixes the index of every field inside a row array.
     */
    private static final String[] COLUMNS = {DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_URI,
            DownloadManager.COLUMN_LOCAL_URI, DownloadManager.COLUMN_TITLE, DownloadManager.COLUMN_REASON};
    /**
     * Insertion order is kept, so queries list and finish completes downloads in the order they
     * were enqueued.
     */
    private static final Map<Long, Object[]> rows = new LinkedHashMap<>();
    /**
     * The last id handed out; 0 after reset, so the first download gets 1.
     */
    private static long last;

    @Resetter
    public static void reset() {
        rows.clear();
        last = 0;
    }

    @Implementation
    protected long enqueue(DownloadManager.Request request) {
        ShadowDownloadManager.ShadowRequest r = Shadow.extract(request);
        // ++last runs before the array is built, so the key and row[0] hold the same id; a null
        // title is stored as the string "null", and the reason starts at 0.
        rows.put(++last, new Object[]{last, DownloadManager.STATUS_PENDING, r.getUri().toString(), r.getDestination().toString(), String.valueOf(r.getTitle()), 0});
        return last;
    }

    @Implementation
    protected int remove(long... ids) {
        int removed = 0;
        for (long id : ids) {
            Object[] row = rows.remove(id);
            // Unknown ids are skipped and not counted, so the result is the number of rows
            // actually removed.
            if (row == null) continue;
            removed++;
            // The destination file goes too, as the row's local URI points at it.
            new File(Uri.parse((String) row[3]).getPath()).delete();
        }
        return removed;
    }

    @Implementation
    protected Cursor query(DownloadManager.Query query) {
        // Query has no getters, so its private filters are read by reflection; a null field means
        // that filter was never set.
        long[] ids = ReflectionHelpers.getField(query, "mIds");
        Integer statuses = ReflectionHelpers.getField(query, "mStatusFlags");
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (Object[] row : rows.values()) {
            boolean listed = ids == null;
            if (ids != null) for (long id : ids) listed |= id == (long) row[0];
            // DownloadManager's status constants are single bits (pending 1, running 2, paused 4,
            // successful 8, failed 16), so AND-ing tests membership: a filter of 8|16 = 24
            // excludes a pending row since 24 & 1 is 0.
            if (listed && (statuses == null || (statuses & (int) row[1]) != 0)) cursor.addRow(row);
        }
        return cursor;
    }

    /** Waits for the app to enqueue a download, then completes every pending one. */
    static void finish() throws Exception {
        List<Object[]> pending = new ArrayList<>();
        // The lambda only adds rows and returns true once any are pending, so if the wait runs out
        // nothing is completed.
        AppRun.until(() -> {
            for (Object[] row : rows.values()) if ((int) row[1] == DownloadManager.STATUS_PENDING) pending.add(row);
            return !pending.isEmpty();
        });
        for (Object[] row : pending) {
            File file = new File(Uri.parse((String) row[3]).getPath());
            // The destination's folders may not exist yet, as the app only names a path.
            file.getParentFile().mkdirs();
            // The request's URL is fetched directly, standing in for the download service's
            // transfer.
            try (InputStream in = new URL((String) row[2]).openStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            row[1] = DownloadManager.STATUS_SUCCESSFUL;
            // The completion broadcast carries the id as a long extra, which is how receivers
            // match it to their request.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, (long) row[0]));
        }
    }
}
