/*
 * Reports whether the app runs as an instant app and caches the answer in two static fields. A
 * call whose application context is the same object as last time returns the cached value. Any
 * other context reruns the check and replaces both fields, under the class lock because the method
 * is synchronized.
 */
package app.access;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.util.PlatformVersion;

public class InstantAppChecker
{
	private static Context lastContext;
	private static Boolean cachedInstantApp;

	public static synchronized boolean isInstantApp(@RecentlyNonNull final Context context) {
		final Context applicationContext = context.getApplicationContext();
		final Context lastContext = InstantAppChecker.lastContext;
		if (lastContext != null) {
			final Boolean cachedInstantApp = InstantAppChecker.cachedInstantApp;
			if (cachedInstantApp != null && lastContext == applicationContext) {
				return cachedInstantApp;
			}
		}
		// Nulling first means that if the check throws, no stale answer is left paired with
		// lastContext, so the next call runs the check again.
		InstantAppChecker.cachedInstantApp = null;
		if (PlatformVersion.isAtLeastO()) {
			InstantAppChecker.cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
		}
		else {
			// Older platforms: an instant app runs with the supervisor runtime class on its class path.
			try {
				context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
				InstantAppChecker.cachedInstantApp = true;
			}
			catch (ClassNotFoundException ex) {
				InstantAppChecker.cachedInstantApp = false;
			}
		}
		InstantAppChecker.lastContext = applicationContext;
		return InstantAppChecker.cachedInstantApp;
	}
}
