/*
 * Wraps one Context, fixed at construction, and answers permission and package questions through
 * it and its PackageManager. It covers permission checks for the binder caller or a named package,
 * and application and package lookups that throw NameNotFoundException for an unknown name. It
 * also reports whether the calling app is an instant app and whether a uid owns a package name.
 */
package app.access;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.util.PlatformVersion;

public class PermissionHelper
{
	@RecentlyNonNull
	protected final Context context;

	public int checkCallingPermission(@RecentlyNonNull final String permission) {
		return this.context.checkCallingOrSelfPermission(permission);
	}

	public int checkPackagePermission(@RecentlyNonNull final String permission, @RecentlyNonNull final String pkgName) {
		final PackageManager pm = this.context.getPackageManager();
		return pm.checkPermission(permission, pkgName);
	}

	@RecentlyNonNull
	public ApplicationInfo getAppInfo(@RecentlyNonNull final String pkgName, final int flags) throws PackageManager.NameNotFoundException {
		return this.context.getPackageManager().getApplicationInfo(pkgName, flags);
	}

	@RecentlyNonNull
	public CharSequence getAppLabel(@RecentlyNonNull final String pkgName) throws PackageManager.NameNotFoundException {
		return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(pkgName, 0));
	}

	@RecentlyNonNull
	public PackageInfo getPackageInfo(@RecentlyNonNull final String pkgName, final int flags) throws PackageManager.NameNotFoundException {
		return this.context.getPackageManager().getPackageInfo(pkgName, flags);
	}

	public boolean isCallerInstantApp() {
		// A caller that shares this process's uid is this app, so the cached self-check in
		// InstantAppChecker answers it.
		if (Binder.getCallingUid() == android.os.Process.myUid()) {
			return InstantAppChecker.isInstantApp(this.context);
		}
		// Below O, or when getNameForUid returns null for the calling uid, the caller is reported
		// as not instant.
		if (PlatformVersion.isAtLeastO()) {
			final String pkgName = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
			if (pkgName != null) {
				return this.context.getPackageManager().isInstantApp(pkgName);
			}
		}
		return false;
	}

	/**
	 * From KitKat on, AppOpsManager.checkPackage throws SecurityException when the uid does not
	 * own the package, and that becomes false. An absent service instead throws
	 * NullPointerException, which the catch does not handle.
	 */
	@TargetApi(19)
	public final boolean isPackageOwnedByUid(final int uid, @RecentlyNonNull final String pkgName) {
		if (PlatformVersion.isAtLeastKitKat()) {
			try {
				final AppOpsManager service = (AppOpsManager)this.context.getSystemService("appops");
				if (service == null) {
					throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
				}
				service.checkPackage(uid, pkgName);
				return true;
			}
			catch (SecurityException ex) {
				return false;
			}
		}
		// Older platforms compare against each package the uid holds; a null package name or a
		// null list gives false.
		final String[] packagesForUid = this.context.getPackageManager().getPackagesForUid(uid);
		if (pkgName != null && packagesForUid != null) {
			int i = 0;
			while (i < packagesForUid.length) {
				if (pkgName.equals(packagesForUid[i])) {
					return true;
				}
				++i;
			}
		}
		return false;
	}

	public PermissionHelper(@RecentlyNonNull final Context context) {
		super();
		this.context = context;
	}
}
