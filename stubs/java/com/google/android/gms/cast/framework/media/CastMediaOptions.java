// Stands in for Cast's CastMediaOptions: the app's expanded controller and media notification
// settings. The stand-in draws no notification or controller of its own.
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {

    private String expandedControllerActivityClassName;
    private NotificationOptions notificationOptions;

    public static class Builder {

        private final CastMediaOptions options = new CastMediaOptions();

        public Builder setExpandedControllerActivityClassName(String className) {
            options.expandedControllerActivityClassName = className;
            return this;
        }

        public Builder setNotificationOptions(NotificationOptions notificationOptions) {
            options.notificationOptions = notificationOptions;
            return this;
        }

        public CastMediaOptions build() {
            return options;
        }
    }
}
