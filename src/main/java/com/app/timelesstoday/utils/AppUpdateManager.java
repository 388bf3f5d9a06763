/*
 * Decides whether the app should update through Google Play in-app updates, and with which flow,
 * then starts that flow. A single process-wide instance caches the AppUpdateInfo fetched by
 * checkIfUpdateAvailable or checkIfPendingUpdateAvailable. checkIfUpdateRequired, both start
 * methods and hasDownloadedUpdate read that cache and fail or return false while it is null, so
 * one of the checks must run first. The server's priority and Play's staleness days together pick
 * None, Flexible or Immediate. Download progress goes out through the updateDownload LiveData, and
 * onUpdateResult clears the cache after a canceled or failed flow so the next check fetches fresh
 * info.
 */
package com.app.timelesstoday.utils;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.respmodels.UpdatePriorityResp;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;

import retrofit2.Call;
import retrofit2.Response;

public class AppUpdateManager {
	private static final String TAG = AppUpdateManager.class.getSimpleName();
	/**
	 * Created lazily by getInstance and then kept for the life of the process, together with the
	 * cached info and the registered listener.
	 */
	private static AppUpdateManager INSTANCE = null;
	/**
	 * Fully qualified because the Play class has the same simple name as this one.
	 */
	private final com.google.android.play.core.appupdate.AppUpdateManager googleUpdateManager;
	private final Apis apis;
	/**
	 * Set to true when a flexible download reaches the downloaded state, or when a check finds an
	 * update already in progress. Set to false for other install states.
	 */
	private final MutableLiveData<Boolean> updateDownload = new MutableLiveData<>();

	/**
	 * Stays null until a check succeeds, and becomes null again after onUpdateResult sees a cancel
	 * or a failure.
	 */
	private AppUpdateInfo appUpdateInfo;
	private boolean inAppUpdateCanceled;
	private boolean inAppUpdateFailed;
	private String appUpdateDescription;
	private InstallStateUpdatedListener downloadListener;

	/**
	 * Request code passed to startUpdateFlowForResult. The activity result for this code is what
	 * onUpdateResult interprets.
	 */
	public static final int REQUEST_APP_UPDATE = 1;
	public static final int RESULT_OK = Activity.RESULT_OK;
	public static final int RESULT_UPDATE_CANCELED
			= Activity.RESULT_CANCELED;
	public static final int RESULT_UPDATE_FAILED
			= Activity.RESULT_FIRST_USER;

	/**
	 * A priority falls in the highest band it reaches, so 35 is level 3 and 55 is level 5.
	 * Anything below 10 matches no band and yields None.
	 */
	private static final int PRIORITY_LEVEL_1 = 10;
	private static final int PRIORITY_LEVEL_2 = 20;
	private static final int PRIORITY_LEVEL_3 = 30;
	private static final int PRIORITY_LEVEL_4 = 40;
	private static final int PRIORITY_LEVEL_5 = 50;

	private static final int DEFAULT_UPDATE_PRIORITY_LEVEL = PRIORITY_LEVEL_1;

	/**
	 * Staleness thresholds in days for each band: FLEXIBLE is where a flexible prompt begins and
	 * IMMEDIATE is where an immediate one begins.
	 */
	private static final int LEVEL_1_FLEXIBLE = 14;
	private static final int LEVEL_2_FLEXIBLE = 7;
	private static final int LEVEL_2_IMMEDIATE = 30;
	private static final int LEVEL_3_FLEXIBLE = 4;
	private static final int LEVEL_3_IMMEDIATE = 15;
	private static final int LEVEL_4_FLEXIBLE = 0;
	private static final int LEVEL_4_IMMEDIATE = 7;
	private static final int LEVEL_5_IMMEDIATE = 0;

	public enum UpdateType {
		None,
		Flexible,
		Immediate
	}

	private AppUpdateManager(Context context) {
		googleUpdateManager = AppUpdateManagerFactory.create(context);
		apis = ApiClient.getClient().getApis();
	}

	public static AppUpdateManager getInstance(Context context) {
		if (INSTANCE == null) {
			// Keeps the application context so the long-lived singleton never holds on to an
			// activity.
			INSTANCE = new AppUpdateManager(context.getApplicationContext());
		}
		return INSTANCE;
	}

	/**
	 * Checks whether a developer-triggered update is in progress and already downloaded
	 */
	public void checkIfPendingUpdateAvailable(final OnSuccessListener<Boolean> onSuccessListener,
			final OnFailureListener onFailureListener) {
		// With no cached info, the result is delivered later from the task's completion listener.
		// With cached info, it is delivered synchronously.
		if (appUpdateInfo == null) {
			googleUpdateManager.getAppUpdateInfo()
					.addOnCompleteListener(task -> {
						if (task.isSuccessful()) {
							appUpdateInfo = task.getResult();
							// 3: developer-triggered update in progress
							boolean inProgress = appUpdateInfo.updateAvailability() == 3;
							// 11: update downloaded
							boolean isDownloaded =
									appUpdateInfo.installStatus() == 11;
							onSuccessListener.onSuccess(inProgress && isDownloaded);
						} else {
							onFailureListener.onFailure(task.getException());
						}
					});
		} else {
			boolean inProgress = appUpdateInfo.updateAvailability() == 3;
			boolean isDownloaded = appUpdateInfo.installStatus() == 11;
			onSuccessListener.onSuccess(inProgress && isDownloaded);
		}
	}

	/**
	 * This check checks if update available with Google Play
	 */
	public void checkIfUpdateAvailable(OnSuccessListener<Boolean> onSuccessListener,
			OnFailureListener onFailureListener) {
		// Fetches and caches info only on the first call. Later calls report availability from the
		// cache without re-checking the in-progress state.
		if (appUpdateInfo == null) {
			googleUpdateManager.getAppUpdateInfo()
					.addOnCompleteListener(task -> {
						if (task.isSuccessful()) {
							// Set observable if an update is already in progress:
							appUpdateInfo = task.getResult();
							boolean inProgress = appUpdateInfo.updateAvailability() == 3;
							// An update already in progress is reported as false, so no new flow
							// is offered, and updateDownload signals the in-progress state
							// instead.
							if(inProgress) {
								updateDownload.setValue(true);
								onSuccessListener.onSuccess(false);
							} else {
								// 2: update available
								onSuccessListener
										.onSuccess(appUpdateInfo.updateAvailability() == 2);
							}
						} else {
							onFailureListener.onFailure(task.getException());
						}
					});
		} else {
			onSuccessListener.onSuccess(appUpdateInfo.updateAvailability() == 2);
		}
	}

	/**
	 * Asks the server for the update priority and maps it, together with the
	 * staleness of the installed version, to an update type
	 */
	public void checkIfUpdateRequired(int appVersion, int apiLevel, final OnSuccessListener<UpdateType> onResultListener,
			final OnFailureListener onErrorListener) {
		// Staleness days come from the cached info, so a check must have succeeded before this
		// call.
		if (appUpdateInfo == null) {
			onErrorListener.onFailure(new RuntimeException("Missing app update info"));
			return;
		}

		AppUtils.enqueueCall(
				apis.getAppVersionUpdate(ApiConstants.DeviceType.Android.getValue(),
						appVersion,
						apiLevel),
				new RetrofitCallback<ApiResp<UpdatePriorityResp>>() {


					@Override
					public void onFailure(Call<ApiResp<UpdatePriorityResp>> call,
							Throwable t) {
						onErrorListener.onFailure(new RuntimeException(t));
					}

					@Override
					public void onResponse(Call<ApiResp<UpdatePriorityResp>> call,
							Response<ApiResp<UpdatePriorityResp>> response) {
						if (response.isSuccessful() && response.body() != null &&
								response.body().isIsSuccess()) {
							UpdatePriorityResp updateResponse = response.body().getResponse();
							// A successful reply with no response object falls back to level 1 and
							// leaves any earlier description unchanged.
							int priority = updateResponse == null ? DEFAULT_UPDATE_PRIORITY_LEVEL :
									updateResponse.getUpdatePriority();
							Integer staleness = appUpdateInfo.clientVersionStalenessDays();
							// Null staleness counts as 0 days, which meets only the thresholds
							// that are 0.
							int staleDays = staleness == null ? 0 : staleness;

							if (updateResponse != null) {
								String updateDescription = updateResponse.getDescription();
								if (TextUtils.isEmpty(updateDescription)) {
									appUpdateDescription = null;
								} else {
									appUpdateDescription = updateDescription;
								}
							}

							// Example: priority 30 with 10 stale days lands in level 3; 10 is
							// below 15, so it is not Immediate, but 10 is at least 4, so the
							// result is Flexible. Priority 20 with 5 days meets neither 30 nor 7
							// and falls through to None.
							if (priority >= PRIORITY_LEVEL_5) {
								// Immediate: Update from high priority release
								if (staleDays >= LEVEL_5_IMMEDIATE) {
									onResultListener.onSuccess(UpdateType.Immediate);
									return;
								}
							} else if (priority >= PRIORITY_LEVEL_4) {
								// Ask immediate with 7 days and flexible with no days
								if (staleDays >= LEVEL_4_IMMEDIATE) {
									onResultListener.onSuccess(UpdateType.Immediate);
									return;
								} else if (staleDays >= LEVEL_4_FLEXIBLE) {
									onResultListener.onSuccess(UpdateType.Flexible);
									return;
								}
							} else if (priority >= PRIORITY_LEVEL_3) {
								// Ask immediate with 15 days and flexible with 4 days
								if (staleDays >= LEVEL_3_IMMEDIATE) {
									onResultListener.onSuccess(UpdateType.Immediate);
									return;
								} else if (staleDays >= LEVEL_3_FLEXIBLE) {
									onResultListener.onSuccess(UpdateType.Flexible);
									return;
								}
							} else if (priority >= PRIORITY_LEVEL_2) {
								// Ask immediate with 30 days and flexible with 7 days
								if (staleDays >= LEVEL_2_IMMEDIATE) {
									onResultListener.onSuccess(UpdateType.Immediate);
									return;
								} else if (staleDays >= LEVEL_2_FLEXIBLE) {
									onResultListener.onSuccess(UpdateType.Flexible);
									return;
								}
							} else if (priority >= PRIORITY_LEVEL_1) {
								// Default behaviour is flexible and 14 days
								if (staleDays >= LEVEL_1_FLEXIBLE) {
									onResultListener.onSuccess(UpdateType.Flexible);
									return;
								}
							}
							// Reached when the band's day thresholds are not met, or when the
							// priority is below 10.
							onResultListener.onSuccess(UpdateType.None);

						} else {
							// An HTTP error, a missing body and a false success flag are all
							// reported with the HTTP status message.
							onErrorListener.onFailure(new RuntimeException(response.message()));
						}
					}
				});
	}

	public void completeUpdate() {
		// Installs an update that has finished downloading. AppUpdateWorker calls this while the
		// app is in the background.
		googleUpdateManager.completeUpdate();
	}

	/**
	 *	Starts the immediate update flow
	 */
	public boolean startImmediateUpdate(Activity activity) {
		// Returns true only when Play actually launched the flow. The outcome then arrives as an
		// activity result with REQUEST_APP_UPDATE.
		if (appUpdateInfo == null) {
			return false;
		}
		try {
			// 1: immediate update type
			AppUpdateOptions appUpdateOptions = AppUpdateOptions
					.newBuilder(1)
					.setAllowAssetPackDeletion(true)
					.build();
			return googleUpdateManager
					.startUpdateFlowForResult(appUpdateInfo, activity, appUpdateOptions,
							REQUEST_APP_UPDATE);
		} catch (IntentSender.SendIntentException e) {
			Lg.w(TAG, "Failed to start app update", e);
			return false;
		}
	}

	public boolean isInAppUpdateCanceled() {
		return inAppUpdateCanceled;
	}

	public boolean isInAppUpdateFailed() {
		return inAppUpdateFailed;
	}

	public boolean hasAppUpdateDescription() {
		return !TextUtils.isEmpty(appUpdateDescription);
	}

	public String getAppUpdateDescription() {
		return appUpdateDescription;
	}

	public LiveData<Boolean> getAppUpdateDownload() {
		return updateDownload;
	}

	public boolean hasDownloadedUpdate() {
		if(appUpdateInfo == null) {
			return false;
		}

		return appUpdateInfo.installStatus() == 11;
	}

	/**
	 *	Starts the flexible update flow; the install state listener
	 *	reports when the download has finished
	 */
	public boolean startFlexibleUpdate(Activity activity) {
		if (appUpdateInfo == null) {
			return false;
		}
		try {
			// Removes any listener left from an earlier attempt, so only one is registered at a
			// time.
			unregisterDownloadListener();
			downloadListener = new InstallStateUpdatedListener() {
				@Override
				public void onStateUpdate(InstallState state) {
					// 11: update downloaded
					if(state.installStatus() == 11) {
						updateDownload.setValue(true);
						// After the download completes, the listener unregisters itself, because
						// later states no longer need to be reported.
						googleUpdateManager.unregisterListener(this);
					} else {
						updateDownload.setValue(false);
					}
				}
			};

			// Register the listener before starting the flow:
			googleUpdateManager.registerListener(downloadListener);

			// 0: flexible update type
			AppUpdateOptions appUpdateOptions = AppUpdateOptions
					.newBuilder(0)
					.setAllowAssetPackDeletion(true)
					.build();
			boolean started = googleUpdateManager
					.startUpdateFlowForResult(appUpdateInfo, activity, appUpdateOptions,
							REQUEST_APP_UPDATE);
			// If Play did not start the flow, the listener is removed so it does not stay
			// registered with nothing to watch.
			if (!started) {
				unregisterDownloadListener();
			}
			return started;
		} catch (IntentSender.SendIntentException e) {
			Lg.w(TAG, "Failed to start app update", e);
			unregisterDownloadListener();
			return false;
		}
	}

	private void unregisterDownloadListener() {
		if (downloadListener != null) {
			googleUpdateManager.unregisterListener(downloadListener);
			downloadListener = null;
		}
	}

	/**
	 *	Method handles update result known statuses
	 */
	public void onUpdateResult(int resultCode) {
		// RESULT_OK leaves the state as it is. A cancel or failure sets its flag, drops the cached
		// info so the next check refetches it, and removes the download listener.
		if(resultCode == RESULT_UPDATE_CANCELED) {
			inAppUpdateCanceled = true;
			appUpdateInfo = null;
			unregisterDownloadListener();
		} else if (resultCode == RESULT_UPDATE_FAILED) {
			inAppUpdateFailed = true;
			appUpdateInfo = null;
			unregisterDownloadListener();
		}
	}
}
