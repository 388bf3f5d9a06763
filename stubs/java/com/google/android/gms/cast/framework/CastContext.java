// Stands in for Cast's CastContext with a simulated Cast receiver device behind it: the options
// come from the OptionsProvider the manifest names (meta-data
// com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME); the receiver is published to
// MediaRouter as one remote route in the receiver app's control category (ReceiverRouteProvider);
// selecting that route starts a session, unselecting it ends the session.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastMediaControlIntent;

import java.util.ArrayList;
import java.util.List;

public class CastContext {

    private static final String OPTIONS_PROVIDER_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static CastContext sharedInstance;

    private final MediaRouter mediaRouter;
    private final MediaRouteSelector mergedSelector;
    private final SessionManager sessionManager;
    private final List<CastStateListener> castStateListeners = new ArrayList<>();
    private int castState;

    private CastContext(Context context, CastOptions options) {
        mergedSelector = new MediaRouteSelector.Builder()
                .addControlCategory(CastMediaControlIntent.categoryForCast(options.getReceiverApplicationId()))
                .build();
        sessionManager = new SessionManager(this);
        mediaRouter = MediaRouter.getInstance(context);
        mediaRouter.addProvider(new ReceiverRouteProvider(context, mergedSelector));
        mediaRouter.addCallback(mergedSelector, new MediaRouter.Callback() {
            @Override
            public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
                castStateChanged();
            }

            @Override
            public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
                castStateChanged();
            }

            @Override
            public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
                castStateChanged();
            }

            @Override
            public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
                if (route.matchesSelector(mergedSelector)) {
                    sessionManager.startSession();
                }
            }

            @Override
            public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route) {
                if (route.matchesSelector(mergedSelector)) {
                    sessionManager.endCurrentSession(true);
                }
            }
        });
        castState = currentCastState();
    }

    /**
     * Main thread only, as MediaRouter wants.
     */
    public static CastContext getSharedInstance(Context context) {
        // No main-thread check here, unlike Cast, which throws IllegalStateException when this is
        // called off the main thread.
        if (sharedInstance == null) {
            Context appContext = context.getApplicationContext();
            sharedInstance = new CastContext(appContext, readCastOptions(appContext));
        }
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public void addCastStateListener(CastStateListener listener) {
        castStateListeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }

    public MediaRouteSelector getMergedSelector() {
        return mergedSelector;
    }

    void castStateChanged() {
        int newState = currentCastState();
        if (newState == castState) {
            return;
        }
        castState = newState;
        for (CastStateListener listener : new ArrayList<>(castStateListeners)) {
            listener.onCastStateChanged(newState);
        }
    }

    /**
     * A session ended from the app (or the media notification) also leaves the receiver's route.
     */
    void sessionEnded() {
        if (mediaRouter.getSelectedRoute().matchesSelector(mergedSelector)) {
            mediaRouter.unselect(MediaRouter.UNSELECT_REASON_STOPPED);
        }
    }

    private int currentCastState() {
        CastSession session = sessionManager.getCurrentCastSession();
        if (session != null && session.isConnected()) {
            return CastState.CONNECTED;
        }
        if (session != null && session.isConnecting()) {
            return CastState.CONNECTING;
        }
        return mediaRouter.isRouteAvailable(mergedSelector, MediaRouter.AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE)
                ? CastState.NOT_CONNECTED : CastState.NO_DEVICES_AVAILABLE;
    }

    private static CastOptions readCastOptions(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String providerName = info.metaData == null ? null : info.metaData.getString(OPTIONS_PROVIDER_KEY);
            if (providerName == null) {
                throw new IllegalStateException("The manifest names no " + OPTIONS_PROVIDER_KEY);
            }
            // Only getCastOptions is called on the provider, unlike Cast, which also calls
            // getAdditionalSessionProviders; any extra session providers are ignored in this stub.
            OptionsProvider provider = (OptionsProvider) Class.forName(providerName).getDeclaredConstructor().newInstance();
            return provider.getCastOptions(context);
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read the Cast options", e);
        }
    }
}
