/*
 * Shared keys gathered into nested interfaces, whose fields are implicitly public static final.
 * They cover playback-control intent actions, activity request codes, a subscription event name,
 * notification channel ids and notification ids.
 */
package com.app.timelesstoday.utils;

public class Constants {
    /**
     * Intent action names; senders and receivers must use these exact strings to match.
     */
    public interface Action {
        String MAIN_ACTION = "com.jwplayer.knowledge.action.main";
        String PREV_ACTION = "com.jwplayer.knowledge.action.prev";
        String PLAY_ACTION = "com.jwplayer.knowledge.action.play";
        String PAUSE_ACTION = "com.jwplayer.knowledge.action.pause";
        String NEXT_ACTION = "com.jwplayer.knowledge.action.next";
        String STOPFOREGROUND_ACTION = "com.jwplayer.knowledge.action.stopforeground";
        String STARTFOREGROUND_ACTION = "com.jwplayer.knowledge.action.startforeground";
    }

    /**
     * Distinct request codes so a returning login result can be told apart.
     */
    public interface ActivityResult {
        int REQUEST_LOGIN_GIFTING = 1;
        int REQUEST_LOGIN_SPONSORSHIP = 2;
    }

    public interface Event {
        String SUBSCRIPTION_UPDATED = "com.app.timelesstoday.SUBSCRIPTION_UPDATED";
    }

    /**
     * Channel ids should stay stable because Android keeps a channel's settings under its id.
     * Notification ids differ so posting one does not replace another. The foreground id is
     * non-zero, as startForeground requires.
     */
    public interface NotificationId {
        String CHANNEL_MEDIA_PLAYBACK = "com.app.timelesstoday.CHANNEL_MEDIA_PLAYBACK";
        String CHANNEL_PEAK = "com.app.timelesstoday.CHANNEL_PEAK";
        String CHANNEL_AUTHORIZATION = "com.app.timelesstoday.CHANNEL_AUTHORIZATION";
        String CHANNEL_OTHER = "com.app.timelesstoday.CHANNEL_OTHER";
        int CAST_NOTIFICATION_ID = 1;
        int PEAK_QUESTION_NOTIFICATION_ID = 2;
        int SUBSCRIPTION_ACTIVATION_NOTIFICATION_ID = 3;
        int GIFT_NOTIFICATION_ID = 4;
        int FOREGROUND_SERVICE = 101;
    }
}
