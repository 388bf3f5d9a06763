/*
 * Collects independent static helpers used across the app: device and network checks,
 * DownloadManager queries, date and duration formatting, view visibility and toasts, HTML text,
 * Glide image loading, color state lists, bitmap rendering, OkHttp TLS setup, title casing and a
 * cache directory. The methods share no state besides the log tag, and toastMessage reaches the
 * application through the TTApplication singleton. Several helpers log and swallow their
 * exceptions instead of throwing, so callers get a fallback such as an empty string or "00:00"
 * rather than an error.
 */
package com.app.timelesstoday.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.WebViewActivity;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.api.Tls12SocketFactory;
import com.app.timelesstoday.base.TTApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

/**
 * This class provides utility methods in common use by all the files
 */
public class Util implements AppConstants {
    private static final String TAG = Util.class.getSimpleName();
    public static final String TIME_DATE_FORMAT = "MMM dd, yyyy hh:mm a";
    public static final String TIME_DATE_FORMAT_MS = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    public static final String TIME_DATE_FORMAT_MS_TIMEZONE = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSX";
    public static final char NON_BREAKING_SPACE = '\u00A0';

    /**
     * To check whether device is a Tablet or not
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isTablet(Context context) {
        // Masks out the screen size bits; since the size constants rise from small to extra large,
        // both LARGE and XLARGE screens count as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

    }

    public static boolean isAtLeastJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        // Requires an active network that is both available and connected; with no active network
        // the result is false.
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
    }

    /**
     * To check whether a download is already in progress
     */
    public static boolean isFileDownloading(Context context) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        // The status constants are distinct bits, so OR-ing them makes the query match a download
        // in any of the three states.
        query.setFilterByStatus(DownloadManager.STATUS_PAUSED | DownloadManager.STATUS_PENDING |
                DownloadManager.STATUS_RUNNING);
        Cursor cursor = manager.query(query);
        boolean isDownloading = false;
        // The query already filters by status, so any row at all yields true; an empty cursor
        // leaves false.
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            isDownloading = status == DownloadManager.STATUS_PAUSED || status == DownloadManager.STATUS_PENDING
                    || status == DownloadManager.STATUS_RUNNING;
        }
        cursor.close();
        return isDownloading;
    }

    public static boolean isFileDownloading(Context context, String fileName) {

        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterByStatus(DownloadManager.STATUS_PAUSED | DownloadManager.STATUS_PENDING |
                DownloadManager.STATUS_RUNNING);
        Cursor cursor = manager.query(query);
        boolean isDownloading = false;
        // The column index is looked up once and reused for every row.
        int i = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
        if (cursor.moveToFirst()) {
            do {
                String downloadLocalUri = cursor.getString(i);
                if (!TextUtils.isEmpty(downloadLocalUri)) {
                    // Only the last path segment of each local URI is compared, so
                    // ".../Download/a.mp4" matches fileName "a.mp4" whatever its directory;
                    // fileName must be non-null once any row has a URI.
                    String fileDownloadLastPathSegment = Uri.parse(downloadLocalUri).getLastPathSegment();
                    if (fileName.equals(fileDownloadLastPathSegment)) {
                        isDownloading = true;
                        break;
                    }
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return isDownloading;
    }

    public static String getCurrentDate(final Activity context, final String date) {
        String cropPreviewDate = "";
        // An empty date skips parsing and returns the empty string.
        if (!date.equals("") && !date.equals(null)) {

            SimpleDateFormat inputSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // Input is read as UTC in the yyyy-MM-dd'T'HH:mm:ss shape; a parse failure is logged
            // and the empty string is returned.
            inputSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                Date parsedCreatedDate = inputSimpleDateFormat.parse(date);

                // Date.getYear counts from 1900 and getMonth is zero-based, so getMonth indexes
                // R.array.months directly, which needs twelve entries in calendar order from
                // January; a March date picks index 2.
                int currentYear = parsedCreatedDate.getYear() + 1900;
                cropPreviewDate = context.getResources().getStringArray(R.array.months)[parsedCreatedDate.getMonth()] + " "
                        + parsedCreatedDate.getDate() + ", " + currentYear;
            } catch (ParseException e) {
                Log.e(TAG, "getCurrentDate error", e);
            }
        }
        return cropPreviewDate;
    }

    public static long getCurrentDateInLong() {
        java.util.Date date = new java.util.Date();
        return date.getTime();
    }

    /**
     * Difference between two dates in minutes
     */
    public static long getDiffBetweenDates(Date laterDate, Date earlierDate) {
        // Integer division truncates, so 150,000 ms gives 2 minutes; swapping the arguments yields
        // a negative count.
        long diffMinutes = (laterDate.getTime() - earlierDate.getTime()) / 1000 / 60;
        long diffDays = diffMinutes / 60 / 24;
        return diffMinutes;
    }

    public static <T> T fromJson(String json, Class<T> type) {
        // A new Gson is built on each call; fields carrying any of the listed modifier flags are
        // skipped, so they keep their default values after parsing.
        return new GsonBuilder().excludeFieldsWithModifiers(16, 128, 8).create().fromJson(json, type);
    }

    public static String getDeviceInfo() {
        String deviceName = Build.MANUFACTURER + ":" + Build.MODEL + ":" + Build.VERSION.SDK_INT;
        // The colons make the string non-empty, so spaces are always stripped, e.g. "Maker:Model
        // X:30" becomes "Maker:ModelX:30".
        return !TextUtils.isEmpty(deviceName) ? deviceName.replace(" ", "") : deviceName;
    }

    public static String peakDate() {
        String Date = "";
        // Formats the current instant in UTC with a literal Z suffix; Locale.US keeps the digits
        // ASCII whatever the device locale.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date = day.format(new Date());
        return Date;
    }

    public static void showView(final View view) {
        // Null views are ignored, as in hideView.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideView(final View view) {
        if (view != null) {
            // GONE removes the view from layout, unlike INVISIBLE in invisibleView.
            view.setVisibility(View.GONE);
        }
    }

    public static void invisibleView(final View view) {
        // Unlike showView and hideView this needs a non-null view; INVISIBLE keeps the view's
        // layout space.
        view.setVisibility(View.INVISIBLE);
    }

    public static void toastMessage(String message) {
        // Uses the application context from the TTApplication singleton, so it can be called
        // without an Activity.
        Toast.makeText(TTApplication.getInstance().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void toastMessage(int message) {
        // The int is passed as a string resource id, not shown as a number.
        Toast.makeText(TTApplication.getInstance().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void muteSound(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Changes the device ringer mode, not just this app's sound; unMuteSound restores normal
        // mode.
        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);

    }

    public static void unMuteSound(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
    }

    public static void hideKeyboard(final Context context) {
        try {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The context must be an Activity; any other type throws ClassCastException, which the
            // catch logs. Without a focused view nothing is hidden.
            View view = ((Activity) context).getCurrentFocus();
            if (view != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            Log.e(TAG, "hideKeyboard", e);
        }
    }

    public static void makeClickablePrivacyPolicy(TextView textView, final Context context) {

        // Empty text leaves the view unchanged.
        if (TextUtils.isEmpty(textView.getText().toString())) {
            return;
        }
        final SpannableString spanString = new SpannableString(textView.getText() + "");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = WebViewActivity.getStartIntent(context, context.getString(R.string.privacy_policy),
                        ApiConstants.getPrivacyPolicyUrl());
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the underline while keeping the link color drawn by the span.
                ds.setUnderlineText(false);
            }
        };
        String word = context.getString(R.string.privacy_policy);
        // The privacy policy string is compiled as a case-insensitive regex, so any regex
        // metacharacters in it take their special meaning.
        Pattern pattern = Pattern.compile(word, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(textView.getText() + "");
        int positionStart = 0;
        int positionEnd = 0;
        // Each match overwrites the bounds, so only the last occurrence becomes clickable; with no
        // match both stay 0 and the zero-length span makes nothing clickable.
        while (matcher.find()) {
            Log.d("Found love at index ", matcher.start() + " - " + (matcher.end() - 1));
            positionStart = matcher.start();
            positionEnd = matcher.end();
        }
        spanString.setSpan(clickableSpan, positionStart, positionEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spanString);
        textView.setLinkTextColor(context.getResources().getColor(R.color.light_blue));
        // LinkMovementMethod routes taps to the span, and the transparent highlight hides the
        // press background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    public static String getMinuteDurationBreakdown(long millis) {
        try {
            String output = "00:00";

            if (millis == 0) {
                Lg.d("output", output + "");
            } else {

                long seconds = millis / 1000;
                long minutes = seconds / 60;

                seconds = seconds % 60;
                // Minutes wrap at 60 and hours are dropped, so 3,725,000 ms gives 3725 s, then 62
                // min 5 s, shown as "02:05".
                minutes = minutes % 60;

                String secondsD = String.valueOf(seconds);
                String minutesD = String.valueOf(minutes);

                if (seconds < 10) {
                    secondsD = "0" + seconds;
                }
                if (minutes < 10) {
                    minutesD = "0" + minutes;
                }
                output = minutesD + ":" + secondsD;
            }
            return output;
        } catch (Exception e) {
            Log.e(TAG, "getDurationBreakdown error", e);
            return "00:00";
        }
    }

    public static String getDurationBreakdown(long millis) {
        try {
            String output = "00:00:00";

            if (millis == 0) {
                Lg.d("output", output + "");
            } else {

                long seconds = millis / 1000;
                long minutes = seconds / 60;
                // Hours are not wrapped, so 90,061,000 ms gives 25 h 1 min 1 s, shown as
                // "25:01:01"; 100 hours or more show three digits.
                long hours = minutes / 60;

                seconds = seconds % 60;
                minutes = minutes % 60;

                String secondsD = String.valueOf(seconds);
                String minutesD = String.valueOf(minutes);
                String hoursD = String.valueOf(hours);

                if (seconds < 10) {
                    secondsD = "0" + seconds;
                }
                if (minutes < 10) {
                    minutesD = "0" + minutes;
                }
                if (hours < 10) {
                    hoursD = "0" + hours;
                }
                output = hoursD + ":" + minutesD + ":" + secondsD;
            }
            return output;
        } catch (Exception e) {
            Log.e(TAG, "getDurationBreakdown error", e);
            return "00:00:00";
        }
    }

    public static String formatDurationWithDays(long totalTimeInMillis) {
        long diffDays = TimeUnit.DAYS.convert(totalTimeInMillis, TimeUnit.MILLISECONDS);
        // Each unit comes from the remainder of the next larger unit; 86,400,000 ms per day still
        // fits in an int.
        long diffHours = TimeUnit.HOURS.convert(totalTimeInMillis % (1000 * 60 * 60 * 24), TimeUnit.MILLISECONDS);
        long diffMinutes = TimeUnit.MINUTES.convert(totalTimeInMillis % (1000 * 60 * 60), TimeUnit.MILLISECONDS);
        long diffSeconds = TimeUnit.SECONDS.convert(totalTimeInMillis % (1000 * 60), TimeUnit.MILLISECONDS);

        String time ;

        // Leading zero units are dropped: 90,061,000 ms gives "1d01h01m01s" and 65,000 ms gives
        // "01m05s". Locale.UK keeps the digits ASCII.
        if (diffDays > 0) {
            time = String.format(Locale.UK, "%dd%02dh%02dm%02ds", diffDays, diffHours, diffMinutes, diffSeconds);
        } else {
            if (diffHours > 0) {
                time =  String.format(Locale.UK, "%dh%02dm%02ds", diffHours, diffMinutes, diffSeconds);
            } else {
                time =  String.format(Locale.UK, "%02dm%02ds", diffMinutes, diffSeconds);
            }
        }

        return time;
    }

    public static Spanned fromHtml(String html) {
        // Legacy mode on API 24+ matches what the one-argument call did on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    public static void showHtmlData(TextView textView, String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setVisibility(View.VISIBLE);
            // On API 24+ an empty string hides the view and anything else shows it; below that the
            // visibility is left as it was.
            if (TextUtils.isEmpty(html)) {
                textView.setVisibility(View.GONE);
            }
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(html));
        }
    }

    public static String getReverseFileName(String file) {
        if (TextUtils.isEmpty(file)) {
            return file;
        }

        // Reverses the characters, e.g. "ab.mp4" becomes "4pm.ba"; null and empty input are
        // returned as given.
        return new StringBuilder(file).reverse().toString();
    }

    private static boolean checkActivityDestroyed(Context activity) {
        // isDestroyed exists from API 17, so older versions and non-Activity contexts count as
        // alive.
        if (activity instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return ((Activity) activity).isDestroyed();
        }
        return false;
    }

    public static void glide(final Context context, final ImageView img, final int defaultRes, final String url) {
        glide(context, img, defaultRes, url, ImageView.ScaleType.CENTER_CROP);
    }

    public static void glide(final Context context, final ImageView img, final int defaultRes, String url, ImageView.ScaleType scaleType) {
        // Skips loading into a destroyed Activity, which Glide rejects.
        if (checkActivityDestroyed(context)) {
            return;
        }
        RequestBuilder<Drawable> p = Glide.with(context).load(url);
        // CENTER_INSIDE and CENTER_CROP map to the Glide transforms of the same name; every other
        // ScaleType falls back to fitCenter.
        switch (scaleType) {
            case CENTER_INSIDE:
                p = p.centerInside();
                break;
            case CENTER_CROP:
                p = p.centerCrop();
                break;
            default:
                p = p.fitCenter();
                break;
        }

        try {
            // Caches both the source and transformed images on disk, skips the fade-in and shows
            // defaultRes while loading; errors from starting the load are logged, not thrown.
            p = p.diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .placeholder(defaultRes);
            p.into(img);
        } catch (Exception e) {
            Log.e(TAG, "glide error", e);
        }
    }

    public static ColorStateList createColorStateList(int color) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled},
        };

        // Both states get the same color, so the list keeps one color whether enabled or not.
        int[] colors = new int[]{color, color};
        return new ColorStateList(states, colors);
    }

    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        return getBitmapFromVectorDrawable(drawable);
    }

    public static Bitmap getBitmapFromVectorDrawable(Drawable drawable) {
        if (android.os.Build.VERSION.SDK_INT < 21) {
            // Below API 21 the drawable is wrapped and mutated so its state is not shared with
            // other instances from the same resource.
            drawable = (DrawableCompat.wrap(drawable)).mutate();
        }
        // The bitmap takes the drawable's intrinsic size; a drawable without one reports -1, which
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder client) {
        // Only API 16 to 20 is changed; other versions get the builder back untouched.
        if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 20) {
            try {
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                // Null arguments select the default key managers, trust managers and random
                // source.
                sc.init(null, null, null);
                client.sslSocketFactory(new Tls12SocketFactory(sc.getSocketFactory()));

                ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build();

                List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(cs);
                // Specs are tried in order: TLS 1.2 only, then the broader compatible set, then
                // cleartext so plain http URLs still work.
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);

                client.connectionSpecs(specs);
            } catch (Exception exc) {
                // On failure the builder keeps whatever was set before the exception.
                Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", exc);
            }
        }

        return client;
    }

    public static ColorStateList createSelectedPropertyColorStateList(int selected, int unselected) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{-android.R.attr.state_selected},
        };

        // The first matching state wins, so selected views get the first color and all others the
        // second.
        int[] colors = new int[]{selected, unselected};
        return new ColorStateList(states, colors);
    }

    public static String toTitleCase(String s) {
        if (s == null) return null;

        boolean nextTitleCase = true;
        StringBuilder builder = new StringBuilder(s);

        int len = builder.length();

        for (int i = 0; i < len; i++) {
            char c = builder.charAt(i);

            // The first non-whitespace character after whitespace or the start is title-cased and
            // the rest lowercased, e.g. "hELLO wORLD" becomes "Hello World".
            if (nextTitleCase && !Character.isWhitespace(c)) {
                builder.setCharAt(i, Character.toTitleCase(c));
                nextTitleCase = false;
            } else if (!Character.isWhitespace(c)) {
                builder.setCharAt(i, Character.toLowerCase(c));
                nextTitleCase = false;
            } else if (Character.isWhitespace(c)) {
                nextTitleCase = true;
            }
        }

        return builder.toString();
    }

    public static String createORCheckDir(Context context) {
        // Only the last segment of this path, ".temp", is used, so the directory ends up inside
        // the app's cache directory rather than under the system root.
        String temp = Environment.getRootDirectory() + "/.temp";
        return saveFileIntoCache(context, temp);
    }

    private static String saveFileIntoCache(Context context, String tempFile) {
        File f = null;
        try {
            f = new File(context.getCacheDir(), Uri.parse(tempFile).getLastPathSegment());
            // mkdir creates one level only; if it fails the error is logged and the path is still
            // returned though the directory may not exist.
            if (!f.exists() && !f.mkdir()) {
                throw new IOException("Unable to create directory " + f.getAbsolutePath());
            }
        } catch (IOException e) {
            Log.e(TAG, "saveFileIntoCache error", e);
        }

        return f.getAbsolutePath();
    }

}
