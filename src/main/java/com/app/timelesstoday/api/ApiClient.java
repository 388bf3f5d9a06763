package com.app.timelesstoday.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.app.timelesstoday.R;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.utils.LogJsonInterceptor;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one Retrofit service per server: getClient() for the main API and getPeakClient() for the
 * Peak API. Base URLs come from the string resources api_base_url and peak_api_base_url.
 */
public class ApiClient<T> {

    private static ApiClient<Apis> client;
    private static ApiClient<PeakApi> peakClient;

    private final T apis;

    private ApiClient(String baseUrl, Class<T> service) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new PrettyJsonLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                // The token is read on every request, because it changes while the client lives.
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = PrefMgr.get().getToken();
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder()
                                .header("Authorization", "Bearer " + token)
                                .build();
                    }
                    return chain.proceed(request);
                })
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new LogJsonInterceptor());

        // Callbacks run on the main thread, where the LiveData adapters and the views need them.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Util.enableTls12OnPreLollipop(builder).build())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
        apis = retrofit.create(service);
    }

    public static synchronized ApiClient<Apis> getClient() {
        if (client == null) {
            client = new ApiClient<>(TTApplication.getInstance().getString(R.string.api_base_url), Apis.class);
        }
        return client;
    }

    public static synchronized ApiClient<PeakApi> getPeakClient() {
        if (peakClient == null) {
            peakClient = new ApiClient<>(TTApplication.getInstance().getString(R.string.peak_api_base_url), PeakApi.class);
        }
        return peakClient;
    }

    public T getApis() {
        return apis;
    }
}
