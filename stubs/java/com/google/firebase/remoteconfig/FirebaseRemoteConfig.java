// Stands in for Firebase Remote Config's FirebaseRemoteConfig: fetchAndActivate reads the flat JSON object
// of key -> value served at GET {database url}/remoteconfig.json (the default FirebaseApp's database url)
// with OkHttp and makes it the active values; getters read the active values. Within the settings' minimum
// fetch interval after a successful fetch the server is not asked again.
package com.google.firebase.remoteconfig;

import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final String url;
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private volatile Map<String, String> active = new HashMap<>();
    /** elapsedRealtime of the last successful fetch; 0 before the first one. */
    private volatile long lastFetchRealtime;

    private FirebaseRemoteConfig(String url) {
        this.url = url;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            String databaseUrl = FirebaseApp.getInstance().getOptions().getDatabaseUrl();
            if (databaseUrl != null && databaseUrl.endsWith("/")) {
                databaseUrl = databaseUrl.substring(0, databaseUrl.length() - 1);
            }
            instance = new FirebaseRemoteConfig(databaseUrl == null ? null : databaseUrl + "/remoteconfig.json");
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Completes with true when fetched values were activated, false when the last fetch is still fresh. */
    public Task<Boolean> fetchAndActivate() {
        final FirebaseRemoteConfigSettings current = settings;
        if (lastFetchRealtime != 0 && SystemClock.elapsedRealtime() - lastFetchRealtime
                < TimeUnit.SECONDS.toMillis(current.getMinimumFetchIntervalInSeconds())) {
            return Tasks.forResult(false);
        }
        if (url == null) {
            return Tasks.forException(new IOException("No database URL in the FirebaseApp options"));
        }
        final TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .callTimeout(current.getFetchTimeoutInSeconds(), TimeUnit.SECONDS)
                .build();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                result.setException(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        result.setException(new IOException("Remote config fetch answered " + response.code()));
                        return;
                    }
                    JsonElement tree = JsonParser.parseString(body.string());
                    Map<String, String> fetched = new HashMap<>();
                    if (tree.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> entry : ((JsonObject) tree).entrySet()) {
                            JsonElement value = entry.getValue();
                            if (value.isJsonNull()) continue;
                            fetched.put(entry.getKey(),
                                    value.isJsonPrimitive() ? value.getAsString() : value.toString());
                        }
                    }
                    active = fetched;
                    lastFetchRealtime = SystemClock.elapsedRealtime();
                    result.setResult(true);
                } catch (Exception e) {
                    result.setException(e);
                }
            }
        });
        return result.getTask();
    }

    /** The active value of {@code key}, or "" when it has none. */
    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
