// Stands in for Cast's SessionManager: a session starts when the user selects the stand-in
// receiver's route and ends when the route is unselected or the session is ended; the listeners
// registered for its class hear of it on the main thread.
package com.google.android.gms.cast.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SessionManager {

    private static final class Registration {
        final SessionManagerListener<?> listener;
        final Class<?> sessionClass;

        Registration(SessionManagerListener<?> listener, Class<?> sessionClass) {
            this.listener = listener;
            this.sessionClass = sessionClass;
        }
    }

    private interface Event {
        void deliver(SessionManagerListener<Session> listener, Session session);
    }

    private final CastContext castContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private CastSession currentSession;

    SessionManager(CastContext castContext) {
        this.castContext = castContext;
    }

    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        registrations.add(new Registration(listener, sessionClass));
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.listener == listener && registration.sessionClass == sessionClass) {
                registrations.remove(i);
            }
        }
    }

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    /**
     * The session connects once the receiver answers, which it does on the main thread.
     */
    void startSession() {
        if (currentSession != null) {
            return;
        }
        CastSession session = new CastSession();
        String sessionId = UUID.randomUUID().toString();
        currentSession = session;
        notifyListeners(session, SessionManagerListener::onSessionStarting);
        castContext.castStateChanged();
        mainHandler.post(() -> {
            // ended before the receiver answered
            if (currentSession != session) {
                return;
            }
            session.onConnected();
            notifyListeners(session, (listener, s) -> listener.onSessionStarted(s, sessionId));
            castContext.castStateChanged();
        });
    }

    /**
     * The stand-in receiver keeps nothing after its session, so stopCasting makes no difference.
     */
    public void endCurrentSession(boolean stopCasting) {
        CastSession session = currentSession;
        if (session == null) {
            return;
        }
        currentSession = null;
        notifyListeners(session, SessionManagerListener::onSessionEnding);
        session.onEnded();
        notifyListeners(session, (listener, s) -> listener.onSessionEnded(s, 0));
        castContext.castStateChanged();
        castContext.sessionEnded();
    }

    @SuppressWarnings("unchecked")
    private void notifyListeners(Session session, Event event) {
        // A listener may unregister itself while being told.
        for (Registration registration : new ArrayList<>(registrations)) {
            if (registration.sessionClass.isInstance(session)) {
                event.deliver((SessionManagerListener<Session>) registration.listener, session);
            }
        }
    }
}
