// Stands in for JW Player's VideoPlayerEvents: the listener interfaces JWPlayerView calls back.
package com.longtailvideo.jwplayer.events.listeners;

import com.longtailvideo.jwplayer.events.CompleteEvent;
import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.longtailvideo.jwplayer.events.FullscreenEvent;
import com.longtailvideo.jwplayer.events.PauseEvent;
import com.longtailvideo.jwplayer.events.PlayEvent;
import com.longtailvideo.jwplayer.events.PlaylistItemEvent;
import com.longtailvideo.jwplayer.events.ReadyEvent;
import com.longtailvideo.jwplayer.events.SeekEvent;
import com.longtailvideo.jwplayer.events.SetupErrorEvent;
import com.longtailvideo.jwplayer.events.TimeEvent;
import com.longtailvideo.jwplayer.events.ViewableEvent;

/**
 * This stub declares only these eleven listener interfaces, while the SDK's VideoPlayerEvents has
 * more, such as OnBufferListener and OnIdleListener.
 */
public interface VideoPlayerEvents {

    interface OnCompleteListener {
        void onComplete(CompleteEvent completeEvent);
    }

    interface OnErrorListener {
        void onError(ErrorEvent errorEvent);
    }

    interface OnFullscreenListener {
        void onFullscreen(FullscreenEvent fullscreenEvent);
    }

    interface OnPauseListener {
        void onPause(PauseEvent pauseEvent);
    }

    interface OnPlayListener {
        void onPlay(PlayEvent playEvent);
    }

    interface OnPlaylistItemListener {
        void onPlaylistItem(PlaylistItemEvent playlistItemEvent);
    }

    interface OnReadyListener {
        void onReady(ReadyEvent readyEvent);
    }

    interface OnSeekListener {
        void onSeek(SeekEvent seekEvent);
    }

    interface OnSetupErrorListener {
        void onSetupError(SetupErrorEvent setupErrorEvent);
    }

    interface OnTimeListener {
        void onTime(TimeEvent timeEvent);
    }

    interface OnViewableListener {
        void onViewable(ViewableEvent viewableEvent);
    }
}
