// Stands in for Cast's NotificationOptions, named by CastMediaOptions only (the app passes none).
package com.google.android.gms.cast.framework.media;

public class NotificationOptions {
}
