// Stands in for Firebase Realtime Database's FirebaseDatabase: reads nodes of the JSON tree served at
// GET {database url}/{path}.json (the database url of the default FirebaseApp's options, else the string
// resource firebase_database_url) with OkHttp off the main thread, and calls listeners on the main thread,
// once per listener added (no polling for later changes). A failed read goes to onCancelled and drops the
// listener. With persistence enabled every node read is kept on disk and given to listeners when the
// server cannot be reached.
package com.google.firebase.database;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Firebase's client keeps a socket open, signs its requests in and pushes each change. Here every
 * listener costs one unauthenticated HTTP read, so a node whose rules demand sign-in answers with
 * an error.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Context context;
    private final String url;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Listeners by node path; guarded by itself. */
    private final Map<String, List<Registration>> registrations = new HashMap<>();
    private volatile boolean persistenceEnabled;

    private FirebaseDatabase(Context context, String url) {
        this.context = context;
        this.url = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            FirebaseApp app = FirebaseApp.getInstance();
            Context context = app.getApplicationContext();
            String url = app.getOptions().getDatabaseUrl();
            if (url == null) {
                int id = context.getResources().getIdentifier("firebase_database_url", "string", context.getPackageName());
                if (id != 0) url = context.getString(id);
            }
            if (url == null) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: no database URL in the FirebaseApp options");
            }
            instance = new FirebaseDatabase(context, url);
        }
        return instance;
    }

    public void setPersistenceEnabled(boolean isEnabled) {
        // This may be called at any time and affects only reads started afterwards; Firebase's
        // client throws a DatabaseException when this is called after the instance is first used.
        persistenceEnabled = isEnabled;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        // The path is not checked; Firebase's client rejects paths holding '.', '#', '$', '[' or
        // ']'.
        return new DatabaseReference(this, path);
    }

    String getUrl() {
        return url;
    }

    void listen(final DatabaseReference ref, ValueEventListener listener, boolean once) {
        final Registration registration = new Registration(listener, once);
        final String path = ref.getPath();
        synchronized (registrations) {
            List<Registration> list = registrations.get(path);
            if (list == null) registrations.put(path, list = new ArrayList<>());
            list.add(registration);
        }
        String address = path.isEmpty() ? url + "/.json" : ref + ".json";
        client.newCall(new Request.Builder().url(address).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                JsonElement cached = persistenceEnabled ? readCache(path) : null;
                if (cached != null) {
                    deliver(ref, registration, cached, null);
                } else {
                    // A server that cannot be reached cancels the listener here; Firebase's client
                    // keeps it registered and answers once it connects.
                    deliver(ref, registration, null,
                            new DatabaseError("Unable to reach the database at " + address + ": " + e, e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "null" : body.string();
                    if (!response.isSuccessful()) {
                        deliver(ref, registration, null,
                                new DatabaseError("The server answered " + response.code() + " for " + address + ": " + text, null));
                        return;
                    }
                    JsonElement value = JsonParser.parseString(text);
                    if (persistenceEnabled) writeCache(path, text);
                    deliver(ref, registration, value, null);
                } catch (Exception e) {
                    deliver(ref, registration, null,
                            new DatabaseError("The answer for " + address + " could not be read: " + e, e));
                }
            }
        });
    }

    void unlisten(DatabaseReference ref, ValueEventListener listener) {
        synchronized (registrations) {
            List<Registration> list = registrations.get(ref.getPath());
            if (list == null) return;
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).listener == listener) list.remove(i);
            }
        }
    }

    /** Calls the listener on the main thread, unless it was removed meanwhile. */
    private void deliver(final DatabaseReference ref, final Registration registration, final JsonElement value,
            final DatabaseError error) {
        mainHandler.post(() -> {
            synchronized (registrations) {
                List<Registration> list = registrations.get(ref.getPath());
                if (list == null || !list.contains(registration)) return;
                if (error != null || registration.once) list.remove(registration);
            }
            if (error != null) {
                registration.listener.onCancelled(error);
            } else {
                registration.listener.onDataChange(new DataSnapshot(ref, value));
            }
        });
    }

    private File cacheFile(String path) {
        File dir = new File(context.getFilesDir(), "firebase_database");
        return new File(dir, path.isEmpty() ? "node.json" : "node_" + Uri.encode(path) + ".json");
    }

    private void writeCache(String path, String json) {
        File file = cacheFile(path);
        try {
            Files.createDirectories(file.getParentFile().toPath());
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // the node is simply not kept for offline use
        }
    }

    private JsonElement readCache(String path) {
        File file = cacheFile(path);
        if (!file.isFile()) return null;
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    private static final class Registration {

        final ValueEventListener listener;
        final boolean once;

        Registration(ValueEventListener listener, boolean once) {
            this.listener = listener;
            this.once = once;
        }
    }
}
