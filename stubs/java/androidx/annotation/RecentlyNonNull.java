// Stands in for the nullness annotation that the Android SDK's compile-time android.jar carries
// (not in android-all or any served androidx.annotation artifact).
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
