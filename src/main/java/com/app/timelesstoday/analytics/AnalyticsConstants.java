package com.app.timelesstoday.analytics;

public class AnalyticsConstants {

    public static class Value {
        /**
         * Set once the installation id is known (or a saved fallback id is read).
         */
        public static String FIREBASE_INSTANCE_ID = "";
    }
}
