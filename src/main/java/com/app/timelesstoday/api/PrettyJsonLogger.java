/*
 * Plugs into OkHttp's HttpLoggingInterceptor so each logged line goes to Android's Log at info
 * level under the tag OkHttp.
 */
package com.app.timelesstoday.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import okhttp3.logging.HttpLoggingInterceptor;

// Reformats JSON messages before passing them to the platform log.
class PrettyJsonLogger implements HttpLoggingInterceptor.Logger {
    private Gson gson = new GsonBuilder()
            .setPrettyPrinting()
            .create();


    @Override public void log(String message) {
        String logMessage;
        // Only text starting with { is parsed and re-indented; arrays and text with leading spaces
        // are logged unchanged.
        if(message.startsWith("{")){
            JsonParser jp = new JsonParser();
            logMessage = gson.toJson(jp.parse(message));
        }else{
            logMessage = message;
        }
        Log.i("OkHttp", logMessage);
    }


}
