/*
 * Background job that installs an already downloaded in-app update, but only while the app is not
 * in the foreground. prepareWorkRequest builds a one-time request that runs only while the device
 * is charging and, on API 23 and above, idle. doWork calls completeUpdate when ForegroundManager
 * reports the app is in the background, and otherwise asks WorkManager to retry later.
 */
package com.app.timelesstoday.utils;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class AppUpdateWorker extends Worker {
	public static final String TAG = AppUpdateWorker.class.getSimpleName();
	public static final String UNIQUE_WORK_NAME = "AppUpdateManager";
	private static final String WORK_TAG = "in_app_update";
	private final AppUpdateManager appUpdateManager;

	public AppUpdateWorker(@NonNull Context context, @NonNull WorkerParameters params) {
		super(context, params);
		appUpdateManager = AppUpdateManager.getInstance(getApplicationContext());
	}

    public static OneTimeWorkRequest prepareWorkRequest() {
        Constraints.Builder constraintsBuilder = new Constraints.Builder()
                .setRequiresCharging(true);
        // Device-idle constraints exist only from API 23, so older devices are constrained by
        // charging alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            constraintsBuilder.setRequiresDeviceIdle(true);
        }

        return new OneTimeWorkRequest.Builder(AppUpdateWorker.class)
                .addTag(WORK_TAG)
                .setConstraints(constraintsBuilder.build())
                .build();
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        boolean isBackground = ForegroundManager.getInstance().isBackground();
        Lg.i(TAG, "AppUpdateWorker started do work. Background = " + isBackground);
        if(isBackground) {
            appUpdateManager.completeUpdate();
            return ListenableWorker.Result.success();
        } else {
            // Retry makes WorkManager reschedule the job with backoff, so the install waits until
            // the app has left the foreground.
            return ListenableWorker.Result.retry();
        }
    }
}
