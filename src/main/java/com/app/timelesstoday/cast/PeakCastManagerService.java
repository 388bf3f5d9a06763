/*
 * Follows Cast playback of one chapter's segments from a started service. While the app is in the
 * background, it saves reading progress to the workbook API and posts question notifications.
 * onStartCommand takes the segment list, the last-chapter flag and the next chapter id from the
 * start intent and resumes the CastManager, whose callbacks drive the rest. Progress near the end
 * of a segment sends a workbook update, and each HTTP response reloads lastReadSegment; that
 * shared value gates later updates and picks the question screen mode. A local broadcast carrying
 * a notification moves the service into or out of the foreground.
 */
package com.app.timelesstoday.cast;

import static com.app.timelesstoday.api.ApiConstants.PeakSegmentQuestionType.Journal;
import static com.app.timelesstoday.api.ApiConstants.PeakSegmentQuestionType.Recap;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.PeakQuestionActivity;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.api.PeakApi;
import com.app.timelesstoday.models.reqmodels.UpdateWorkBookSegmentReq;
import com.app.timelesstoday.models.respmodels.GetSegmentsForChapterResp;
import com.app.timelesstoday.models.respmodels.GetWorkBookSegmentResp;
import com.app.timelesstoday.models.respmodels.UpdateWorkBookSegmentResp;
import com.app.timelesstoday.utils.Callback;
import com.app.timelesstoday.utils.CollectionUtils;
import com.app.timelesstoday.utils.ForegroundManager;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.RetrofitCallback;
import com.app.timelesstoday.utils.Util;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.MediaQueue;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.MediaQueueItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import com.google.android.gms.cast.MediaMetadata;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class PeakCastManagerService extends Service {

    private static final String TAG = "PeakCastManagerService";

    // Intent arguments:
    private static final String ARG_SEGMENTS = "arg_segments";
    /**
     * These keys, together with ARG_SEGMENTS above, are written by getStartIntent and read in
     * onStartCommand. Renaming one side alone loses the value, and the defaults (true and -1)
     * apply instead.
     */
    private static final String ARG_LAST_CHAPTER = "arg_is_last_chapter";
    private static final String ARG_NEXT_CHAPTER = "arg_next_chapter";

    public static final String QUESTION_BROADCAST = "broadcast_cast_peak_question";
    public static final String KEY_PEAK_QUESTION = "arg_peak_question";

    /**
     * Used both as the local broadcast action the receiver filters on and as the extra key holding
     * the Notification; NOTIFICATION_BROADCAST_ID carries its id.
     */
    public static final String NOTIFICATION_BROADCAST = "broadcast_cast_media_notification";
    public static final String NOTIFICATION_BROADCAST_ID = "broadcast_cast_media_notification_id";

    // Notification:
    public static final int POLL_NOTIFICATION_ID = 2;
    private NotificationManager notificationManager;

    private Notification foregroundNotification;
    /**
     * Starts at -2 and is overwritten by each broadcast; only a positive id together with a
     * non-null notification puts the service in the foreground.
     */
    private int foregroundNotificationId = -2;
    /**
     * Default for a missing id extra; because it is not positive, it makes the receiver leave the
     * foreground state.
     */
    private static final int INVALID_ID = -1;
    /**
     * Checked in the playback callbacks so that progress saving and question notifications happen
     * only while the app is not in the foreground.
     */
    private final ForegroundManager foregroundManager = ForegroundManager.getInstance();

    // Data:
    private List<GetSegmentsForChapterResp.ResultBean> segments;
    /**
     * Set from the start intent; when the extra is missing the chapter counts as the last one.
     */
    private boolean isLastChapter;
    /**
     * Is -1 when the extra is absent, and both chapter-end branches of onProgressChanged require a
     * value other than -1.
     */
    private int nextChapterId;
    /**
     * Last-read position fetched from the workbook API. It is null until the first load succeeds
     * and is cleared again on each cast application connect; every workbook update is skipped
     * while it is null.
     */
    private GetWorkBookSegmentResp.ResultBean lastReadSegment;

    private CastManager castManager;
    private BroadcastReceiver notificationReceiver;

    /**
     * Id of the segment whose question notification was last handled, and starting at -1 lets the
     * first segment through. It is recorded before sending, so a repeated queue update for the
     * same segment sends nothing even if no intent could be built.
     */
    private int segmentIdWithSendNotification = -1;

    /**
     * Distance from the end, in the same unit as the progress positions, inside which a segment
     * counts as finished.
     */
    private static final long COMPLETE_PEAK_THRESHOLD = 5 * 1000;

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding is refused by returning null.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O, and the channel must be created before
        // sendPollNotification posts to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        // Receives a notification and id from other components. A non-null notification with a
        // positive id promotes the service to the foreground; anything else leaves the foreground
        // state, and stopForeground(false) keeps the current notification shown.
        notificationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                foregroundNotification = intent.getParcelableExtra(NOTIFICATION_BROADCAST);
                foregroundNotificationId = intent.getIntExtra(NOTIFICATION_BROADCAST_ID, INVALID_ID);
                if (foregroundNotification != null && foregroundNotificationId > 0) {
                    Log.d(TAG, "Start Foreground id: " + foregroundNotificationId);
                    startForeground(foregroundNotificationId, foregroundNotification);
                } else {
                    Log.d(TAG, "Stop Foreground");
                    stopForeground(false);
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter(NOTIFICATION_BROADCAST));

        // The CastManager delivers the playback and connection callbacks set below; onStartCommand
        // resumes it and onDestroy pauses it.
        castManager = new CastManager(this, TAG);
        castManager.setPlaybackListener(new PlaybackListener() {
            // Segment id for which a chapter-end update was already sent, so that update goes out
            // once per segment; the plain advance branch does not record it.
            int segmentIdUpdateData = -1;
            @Override
            public void onLoading() {
                PlaybackListenerDefaults.notifyLoading(this);
            }

            @Override
            public void onPlay() {
                PlaybackListenerDefaults.notifyPlay(this);
            }

            @Override
            public void onPause() {
                PlaybackListenerDefaults.notifyPause(this);
            }

            @Override
            public void onProgressChanged(long currentPosition, long totalDuration) {
                if (foregroundManager.isForeground()) {
                    return;
                }

                // Only the final stretch counts. With totalDuration 60000 and currentPosition
                // 56000 the gap is 4000, at most 5000, so processing continues; at 54000 the gap
                // is 6000 and the method returns early.
                if (totalDuration - currentPosition > COMPLETE_PEAK_THRESHOLD) {
                    return;
                }

                GetSegmentsForChapterResp.ResultBean currentlyPlayingSegment = getPlayingSegment();
                if (currentlyPlayingSegment != null && currentlyPlayingSegment.getSegmentId() != segmentIdUpdateData) {
                    if (lastReadSegment != null && CollectionUtils.isNotEmpty(segments)) {
                        int segmentId = lastReadSegment.getSegmentId();
                        // getSegmentNumber yields 0 when the last-read id is not in this chapter's
                        // list, so any playing segment numbered 0 or more passes the <= checks
                        // below.
                        int lastSegmentNumber = getSegmentNumber(segmentId);
                        // Reference comparison with the list's last element marks the chapter's
                        // final segment as finished.
                        boolean completed = segments.get(segments.size() - 1) == currentlyPlayingSegment;
                        // Finished final segment of a non-last chapter: the update names the next
                        // chapter with the fixed segment id 111111111.
                        if (!isLastChapter && completed && nextChapterId != -1 && lastSegmentNumber <= currentlyPlayingSegment.getSegmentNumber()) {
                            updateWorkBookSegment(nextChapterId, 111111111);
                            segmentIdUpdateData = currentlyPlayingSegment.getSegmentId();
                        } else if (isLastChapter && completed && nextChapterId != -1 && lastSegmentNumber <= currentlyPlayingSegment.getSegmentNumber()) {
                            updateWorkBookSegment(999999999, 999999999);
                            segmentIdUpdateData = currentlyPlayingSegment.getSegmentId();
                        } else if (lastSegmentNumber <= currentlyPlayingSegment.getSegmentNumber()) {
                            updateWorkBookSegment(currentlyPlayingSegment, 0);
                        }
                    }
                }
            }

            // Maps the current cast item to a segment and posts at most one question notification
            // per segment while the app is in the background.
            @Override
            public void onQueueStatusUpdated(CastSession castSession) {
                GetSegmentsForChapterResp.ResultBean currentlyPlayingSegment = getPlayingSegment();
                if (currentlyPlayingSegment == null) {
                    return;
                }

                Lg.d(TAG, "onQueueStatusUpdated currently: " + currentlyPlayingSegment.getSegmentName());

                if (foregroundManager.isForeground()) {
                    return;
                }

                // Send only one notification per segment
                if (segmentIdWithSendNotification == currentlyPlayingSegment.getSegmentId()) {
                    return;
                }

                segmentIdWithSendNotification = currentlyPlayingSegment.getSegmentId();

                String questionType = currentlyPlayingSegment.getQuestionType();
                // Only segments with a non-empty question type other than None get a notification;
                // getPeakQuestionIntent then handles only Journal and Recap.
                if (!TextUtils.isEmpty(questionType) && !ApiConstants.PeakSegmentQuestionType.None.getValue().equals(questionType)) {
                    sendPollNotification(currentlyPlayingSegment);
                }
            }

            @Override
            public void onMetaDataUpdated(MediaMetadata meta) {
                PlaybackListenerDefaults.notifyMetaDataUpdated(this, meta);
            }
        });
        castManager.setCastListener(new CastPlayerConnectionListener() {
            @Override
            public void onCastDeviceConnected() {
                CastPlayerConnectionDefaults.notifyCastDeviceConnected(this);
            }

            @Override
            public void onCastDeviceDisconnected() {
                CastPlayerConnectionDefaults.notifyCastDeviceDisconnected(this);
            }

            @Override
            public void onApplicationConnected(CastSession castSession) {
                Log.d(TAG, "onApplicationConnected");

                // Cleared before the reload so no workbook update runs against the previous
                // session's position until the fresh one arrives.
                lastReadSegment = null;
                loadLastWorkbook();
            }

            @Override
            public void onApplicationDisconnected() {
                Log.d(TAG, "onApplicationDisconnected");

                // Removes the foreground notification and any question notification when the
                // receiver application disconnects.
                stopPeakService();
            }
        });

        // Initial fetch of the last-read segment, which both updates and question intents depend
        // on.
        loadLastWorkbook();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");

        // Pausing the manager and detaching its listeners stops cast callbacks from reaching this
        // destroyed service; the receiver registered in onCreate is removed as well.
        castManager.onPause();
        castManager.setCastListener(null);
        castManager.setPlaybackListener(null);

        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command replaces the chapter data, so a new start intent switches the chapter
        // being tracked.
        segments = intent.getParcelableArrayListExtra(ARG_SEGMENTS);
        isLastChapter = intent.getBooleanExtra(ARG_LAST_CHAPTER, true);
        nextChapterId = intent.getIntExtra(ARG_NEXT_CHAPTER, -1);

        castManager.onResume();
        // START_REDELIVER_INTENT makes the system deliver this intent again if the process is
        // killed, so the chapter data returns on restart.
        return START_REDELIVER_INTENT;
    }

    //region Helper methods
    public static Intent getStartIntent(Context context, 
                                        ArrayList<GetSegmentsForChapterResp.ResultBean> segments, 
                                        boolean isLastChapter, 
                                        int nextChapterId) {
        // Packs the chapter data under the same keys that onStartCommand reads back.
        Intent intent = new Intent(context, PeakCastManagerService.class);
        intent.putParcelableArrayListExtra(ARG_SEGMENTS, segments);
        intent.putExtra(ARG_LAST_CHAPTER, isLastChapter);
        intent.putExtra(ARG_NEXT_CHAPTER, nextChapterId);
        return intent;
    }

    /**
     * Returns the index of the first later segment that is main content, or, if there is none, the
     * following index when one exists and otherwise currentIndex. With four segments where indices
     * 2 and 3 are supplementary, current 1 gives 2 and current 3 gives 3; a currentIndex of -1
     * starts the scan at 0.
     */
    private int getNextNonOptionalSegmentIndex(int currentIndex) {
        // Not supplementary means main content
        for (int i = currentIndex + 1; i < segments.size(); i++) {
            if (segments.get(i).isNotSupplementary()) {
                return i;
            }
        }

        int index = currentIndex;
        return index == currentIndex && (index < segments.size() - 1) ? index + 1 : index;
    }

    /**
     * Looks up a segment's number by id in the current chapter list, returning 0 when the id is
     * not found.
     */
    private int getSegmentNumber(int segmentId) {
        GetSegmentsForChapterResp.ResultBean segment = CollectionUtils.find(segments, s -> s.getSegmentId() == segmentId);
        return segment == null ? 0 : segment.getSegmentNumber();
    }

    /**
     * Keeps the last-read segment's start date while it has a nonzero offset, so a partly played
     * segment retains its original start; otherwise the start is today, the same as the end date.
     */
    private String startDateForOnGoingPlayingSegment(String today) {
        return (lastReadSegment != null && lastReadSegment.getOffsetFromStart() != 0) ?
                lastReadSegment.getStartDate() : today;
    }

    /**
     * Formats a segment for log lines as name [id, chapter, number], or returns "null".
     */
    @SuppressLint("DefaultLocale")
    static String toString(GetSegmentsForChapterResp.ResultBean segments) {
        if (segments == null) {
            return "null";
        }

        return String.format("%s [id=%d, ch=%d, number=%d]",
                segments.getSegmentName(),
                segments.getSegmentId(),
                segments.getChapterId(),
                segments.getSegmentNumber());
    }

    private void loadLastWorkbook() {
        loadLastWorkbook(null);
    }

    /**
     * Fetches the last-read segment for the stored workbook id asynchronously. On a successful
     * response it replaces lastReadSegment, stores that segment's number in this chapter (0 if
     * absent) in preferences, and notifies the optional callback. Unsuccessful responses and
     * failures leave lastReadSegment as it was.
     */
    private void loadLastWorkbook(Callback<GetWorkBookSegmentResp.ResultBean> resultCallback) {
        PeakApi peakApi = ApiClient.getPeakClient().getApis();
        peakApi.getWorkBookSegment(PrefMgr.get().getWorkBookId()).enqueue(new RetrofitCallback<GetWorkBookSegmentResp>() {
            @Override
            public void onResponse(Call<GetWorkBookSegmentResp> call, Response<GetWorkBookSegmentResp> response) {
                if (response.isSuccessful()) {
                    GetWorkBookSegmentResp body = response.body();
                    lastReadSegment = body.getResult();

                    Log.d(TAG, "loadLastWorkbook: id = " + lastReadSegment.getSegmentId());
                    PrefMgr prefMgr = PrefMgr.get();
                    prefMgr.savePeakLastReadSegmentNumber(getSegmentNumber(lastReadSegment.getSegmentId()));

                    if (resultCallback != null) {
                        resultCallback.onResult(lastReadSegment);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                RetrofitCallback.super.onFailure(call, t);
            }
        });
    }

    /**
     * Drops the foreground state together with its notification and cancels the question
     * notification by its fixed id.
     */
    private void stopPeakService() {
        Log.d(TAG, "Stop Peak Service");
        stopForeground(true);
        notificationManager.cancel(POLL_NOTIFICATION_ID);
    }

    /**
     * Finds the segment whose id equals the cast queue's current item id, so queue items must
     * carry segment ids as item ids. Returns null when there are no segments, no session, or no
     * current item or queue.
     */
    private GetSegmentsForChapterResp.ResultBean getPlayingSegment() {
        if (CollectionUtils.isEmpty(segments)) {
            return null;
        }

        CastSession castSession = castManager.getCurrentCastSession();
        if (castSession == null) {
            return null;
        }

        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        MediaQueue mediaQueue = remoteMediaClient.getMediaQueue();

        MediaQueueItem mediaStatus = remoteMediaClient.getCurrentItem();
        if (mediaStatus == null || mediaQueue == null) {
            return null;
        }
        int id = mediaStatus.getItemId();
        return CollectionUtils.find(segments, s -> s.getSegmentId() == id);
    }

    /**
     * High-importance channel whose id must match the one used when building the question
     * notification.
     */
    private void createNotificationChannel() {
        CharSequence name = getString(R.string.notification_channel_peak);
        String description = getString(R.string.notification_channel_description_peak);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel = new NotificationChannel("com.app.timelesstoday.CHANNEL_PEAK", name, importance);
        channel.setDescription(description);
        channel.setShowBadge(true);
        channel.enableLights(true);
        channel.enableVibration(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Chooses the question screen mode by comparing how far reading has got with the question's
     * segment. Returns null when data is missing, when the type is neither Journal nor Recap, or
     * when reading is behind that segment and not everything is completed.
     */
    private Intent getPeakQuestionIntent(GetSegmentsForChapterResp.ResultBean nextSegment) {
        if (lastReadSegment != null && !CollectionUtils.isEmpty(segments)) {
            int maxSegmentNumberReading = getSegmentNumber(lastReadSegment.getSegmentId());
            int currentSegmentNumberQuestion = nextSegment.getSegmentNumber();
            boolean allSegmentCompleted = isAllSegmentCompleted();

            String questionType = nextSegment.getQuestionType();
            int chapterId = nextSegment.getChapterId();

            // A new ArrayList copy is handed to the activity, separate from the field.
            ArrayList<GetSegmentsForChapterResp.ResultBean> segments = new ArrayList<>(this.segments);

            // Last-read number 3 with question segment 3 and allSegmentCompleted false opens the
            // screen in singleSegmentCompleted mode; last-read 4 against question 3 opens it in
            // allSegmentCompleted mode.
            if (maxSegmentNumberReading == currentSegmentNumberQuestion && !allSegmentCompleted) { // 1.a. Normal condition
                if (questionType.equalsIgnoreCase(Journal.getValue())) {
                    return PeakQuestionActivity.getStartIntent(this, segments, chapterId, nextSegment, Journal, "singleSegmentCompleted");
                } else if (questionType.equalsIgnoreCase(Recap.getValue())) {
                    return PeakQuestionActivity.getStartIntent(this, segments, chapterId, nextSegment, Recap, "singleSegmentCompleted");
                }
            } else if (maxSegmentNumberReading > currentSegmentNumberQuestion && !allSegmentCompleted) { // 2. Case not answer question
                if (questionType.equalsIgnoreCase(Journal.getValue())) {
                    return PeakQuestionActivity.getStartIntent(this, segments, chapterId, nextSegment, Journal, "allSegmentCompleted");
                } else if (questionType.equalsIgnoreCase(Recap.getValue())) {
                    return PeakQuestionActivity.getStartIntent(this, segments, chapterId, nextSegment, Recap, "allSegmentCompleted");
                }
            } else if (allSegmentCompleted) { // 3. Case Done
                if (questionType.equalsIgnoreCase(Journal.getValue())) {
                    return PeakQuestionActivity.getStartIntent(this, segments, chapterId, nextSegment, Journal, "allSegmentCompleted");
                } else if (questionType.equalsIgnoreCase(Recap.getValue())) {
                    return PeakQuestionActivity.getStartIntent(this, segments, chapterId, nextSegment, Recap, "allSegmentCompleted");
                }
            }
        }

        return null;
    }

    /**
     * True when the chapter's last segment number is at least the last-read number. With segments
     * numbered 1 to 5 and last-read number 3, 5 >= 3 gives true; a last-read segment outside the
     * list gives number 0 and also true.
     */
    private boolean isAllSegmentCompleted() {
        boolean allSegmentCompleted = false;
        if (!CollectionUtils.isEmpty(segments) && lastReadSegment != null) {
            int maxSegmentNumberReading = getSegmentNumber(lastReadSegment.getSegmentId());
            allSegmentCompleted = segments.get(segments.size() - 1).getSegmentNumber() >= maxSegmentNumberReading;
        }

        return allSegmentCompleted;
    }

    private void sendPollNotification(GetSegmentsForChapterResp.ResultBean nextSegment) {
        Log.d(TAG, "sendPollNotification");

        Intent intent = getPeakQuestionIntent(nextSegment);
        if (intent == null) {
            return;
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes each new question reuse one PendingIntent
        // carrying the latest extras; FLAG_IMMUTABLE declares the mutability that newer Android
        // versions require.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification PollNotification = new NotificationCompat.Builder(this, "com.app.timelesstoday.CHANNEL_PEAK")
                .setSmallIcon(R.mipmap.ic_notification_launcher)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true)
                .setOngoing(true)
                .setContentTitle(nextSegment.getQuestionHeader())
                .setContentIntent(contentIntent)
                .setOnlyAlertOnce(false)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentText(nextSegment.getQuestion())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(nextSegment.getQuestion()))
                .build();

        // Because POLL_NOTIFICATION_ID is fixed, a new question replaces any earlier one, and
        // stopPeakService cancels it by the same id.
        notificationManager.notify(POLL_NOTIFICATION_ID, PollNotification);
    }


    /**
     * Chapter-level update with offset 0 and empty journal and recap answers, ending today.
     */
    private void updateWorkBookSegment(int chapterId, int segmentId) {
        String endDate = Util.peakDate();
        String startDate = startDateForOnGoingPlayingSegment(endDate);

        updateWorkBookSegment(chapterId, segmentId, 0, startDate, endDate, "", "");
    }

    /**
     * Saves the next main segment after currentSegment as the reading position.
     */
    private void updateWorkBookSegment(GetSegmentsForChapterResp.ResultBean currentSegment, int seekBarPosition) {
        String endDate = Util.peakDate();
        String startDate = startDateForOnGoingPlayingSegment(endDate);

        int segmentIndex = segments.indexOf(currentSegment);
        int nextNonOptionalSegmentIndex = getNextNonOptionalSegmentIndex(segmentIndex);
        // A result of 0, as for a one-segment list, sends nothing. With three segments, current
        // index 0 whose next main segment is index 1 sends segment 1's id and chapter, while
        // current index 2 stays at 2 and takes the 999999999 branch.
        if (nextNonOptionalSegmentIndex > 0
                && nextNonOptionalSegmentIndex < segments.size()) {
            GetSegmentsForChapterResp.ResultBean nextSegment = segments.get(nextNonOptionalSegmentIndex);
            // When the current segment is the last one, 999999999 is sent as the segment id
            int segmentId = nextNonOptionalSegmentIndex == segmentIndex && segmentIndex == segments.size() - 1
                    ? 999999999 : nextSegment.getSegmentId();
            // The chapter id comes from the target segment, not from currentSegment.
            int chapterId = nextSegment.getChapterId();

            Log.d(TAG, String.format(
                    "updateWorkBookSegment: %s, currentSegment = %s",
                    toString(nextSegment),
                    toString(currentSegment)));

            updateWorkBookSegment(chapterId, segmentId, seekBarPosition, startDate, endDate, "", "");
        }
    }

    private void updateWorkBookSegment(int chapterId, int segmentId,
                                       double offset,
                                       String startDate, String endDate,
                                       String journalResponse,
                                       String recapResponse) {
        // Skips the request until a last-read segment is loaded, so no request names an earlier
        // chapter than the last-read one.
        if (lastReadSegment != null && lastReadSegment.getChapterId() <= chapterId) {
            Lg.d("PeakAutoplay", String.format("PeakService: updateWorkBookSegment(chapterID = %d, segmentID = %d, seekBarPosition = %s)", chapterId, segmentId, offset));

            int workbookId = PrefMgr.get().getWorkBookId();
            // The double offset is truncated to int when set on the request.
            UpdateWorkBookSegmentReq updateWorkBookSegmentReq = new UpdateWorkBookSegmentReq()
                    .setWorkbookID(workbookId)
                    .setChapterID(chapterId)
                    .setSegmentID(segmentId)
                    .setStartDate(startDate)
                    .setEndDate(endDate)
                    .setJournalResponse(journalResponse)
                    .setRecapResponse(recapResponse)
                    .setOffsetFromStart((int) offset);

            Log.d("JwPlayerListener", String.format(
                    "updateWorkBookSegment: workBook = %d, chapter = %d, segment = %d",
                    workbookId,
                    chapterId,
                    segmentId));

            PeakApi peakApi = ApiClient.getPeakClient().getApis();
            peakApi.updateWorkBookSegment(updateWorkBookSegmentReq).enqueue(new RetrofitCallback<UpdateWorkBookSegmentResp>() {
                // Any HTTP response, successful or not, triggers the reload so the next comparison
                // uses the server's position; network failures go only to the default handler.
                @Override
                public void onResponse(Call<UpdateWorkBookSegmentResp> call,
                                       Response<UpdateWorkBookSegmentResp> response) {
                    loadLastWorkbook(); // Reload lastReadSegment
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    RetrofitCallback.super.onFailure(call, t);
                }
            });
        }
    }
    //endregion
}
