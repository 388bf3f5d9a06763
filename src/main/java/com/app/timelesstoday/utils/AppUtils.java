/*
 * Static helpers that format text and prices, style view backgrounds with GradientDrawable, load
 * bundled fonts with fallbacks, fetch an SMS token from Remote Config, hide the keyboard, open
 * URIs and parse JSON arrays. The enqueueCall overloads all funnel into
 * enqueueCall(LifecycleOwner, Call, Callback), which screens each Retrofit response before the
 * caller's callback sees it. The outer overloads add progress-bar and parent-view toggling around
 * that core. startBrowsingIntent relies on BROWSER_URI_SCHEMA and the two private handler checks.
 * The class keeps no mutable state.
 */
package com.app.timelesstoday.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.provider.Browser;
import android.text.TextUtils;
import android.text.style.MetricAffectingSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ViewDataBinding;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.app.timelesstoday.R;
import com.app.timelesstoday.models.general.GeneralResp;
import com.gc.materialdesign.views.ProgressBarIndeterminate;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppUtils {

    private static final String TAG = "AppUtils";

    /**
     * Uppercases the first character of every run of Unicode letters and leaves everything else
     * untouched, including the rest of each run; null yields an empty string. Example: "hello
     * wORLD-x1y" becomes "Hello WORLD-X1Y", because the hyphen and the digit split the runs.
     */
    public static String capitalizeFirstLetter(String value) {
        if (value == null) {
            return "";
        }
        Pattern p = Pattern.compile("\\p{L}+");
        Matcher m = p.matcher(value);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String string = m.group();
            // quoteReplacement stops appendReplacement from reading a dollar sign or backslash as
            // a group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(string.substring(0, 1).toUpperCase() + string.substring(1)));
        }
        // Copies whatever follows the last letter run, such as trailing digits or punctuation.
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Replaces the background with a new rectangle that has a 16px corner radius and a 3px stroke;
     * these are raw pixels, not scaled by screen density.
     */
    public static void changeBgColor(View view, int fillColor, int strokeColor){
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);

        gd.setCornerRadius(16);
        gd.setColor(fillColor);
        gd.setStroke(3, strokeColor);
        view.setBackground(gd);
    }

    /**
     * Passes a null lifecycle owner, so the core overload enqueues the call directly rather than
     * through RetrofitToLiveDataAdapter.
     */
    public static <T> void enqueueCall(
            final View parentView,
            final ProgressBarIndeterminate progressWheel,
            final Call<T> call,
            final Callback<T> callback) {
            enqueueCall(parentView, progressWheel, null, call, callback);
    }

    public static MetricAffectingSpan getIcoMoonSpan(Context context) {
        return new CustomTypefaceSpan(getIcomoonTypeface(context));
    }

    /**
     * ResourcesCompat.getFont throws NotFoundException when the font resource cannot be resolved;
     * the catch falls back to the platform default typeface.
     */
    public static Typeface getIcomoonTypeface(final Context context) {
        try {
            return ResourcesCompat.getFont(context, R.font.icomoon);
        } catch (Resources.NotFoundException e) {
            return Typeface.DEFAULT;
        }
    }

    /**
     * Inflates the stub only on the first call; later calls return the binding created then. The
     * cast to T is unchecked, so requesting a class other than the stub layout's binding fails
     * with ClassCastException where the result is assigned.
     */
    public static <T extends ViewDataBinding> T getInflatedBinding(ViewStubProxy holder) {
        if (!holder.isInflated()) {
            holder.getViewStub().inflate();
        }
        return (T) holder.getBinding();
    }

    public static MetricAffectingSpan getOpenSansBoldSpan(Context context) {
        return new CustomTypefaceSpan(getOpenSansBoldTypeface(context));
    }

    /**
     * Same lookup-with-fallback pattern, falling back to the default bold face.
     */
    public static Typeface getOpenSansBoldTypeface(final Context context) {
        try {
            return ResourcesCompat.getFont(context, R.font.open_sans_bold);
        } catch (Resources.NotFoundException e) {
            return Typeface.DEFAULT_BOLD;
        }
    }

    public static MetricAffectingSpan getOpenSansRegularSpan(Context context) {
        return new CustomTypefaceSpan(getOpenSansRegularTypeface(context));
    }

    public static Typeface getOpenSansRegularTypeface(final Context context) {
        try {
            return ResourcesCompat.getFont(context, R.font.open_sans);
        } catch (Resources.NotFoundException e) {
            return Typeface.DEFAULT;
        }
    }

    public static MetricAffectingSpan getOpenSansSemiBoldSpan(Context context) {
        return new CustomTypefaceSpan(getOpenSansSemiBoldTypeface(context));
    }

    /**
     * Falls back to the default bold face, since the platform has no semibold default.
     */
    public static Typeface getOpenSansSemiBoldTypeface(final Context context) {
        try {
            return ResourcesCompat.getFont(context, R.font.open_sans_semibold);
        } catch (Resources.NotFoundException e) {
            return Typeface.DEFAULT_BOLD;
        }
    }

    /**
     * Divides by one million and rounds to two decimals in float math. For example, 1,990,000
     * gives 1.99, and 2,504,999 gives 2.5 because 250.4999 rounds to 250. Math.round(float)
     * returns an int, so inputs above about 2.1e13 saturate.
     */
    public static float getRoundedNumericPrice(long price) {
        return Math.round((((float) price) / 1000000) * 100f) / 100f; // rounded
    }

    /**
     * Omits the decimal part for whole values: 3,000,000 rounds to 3.0 and prints "3", while
     * 2,500,000 prints "2.5". The int cast truncates, so the equality holds only when there is no
     * fraction.
     */
    public static String getRoundedNumericPriceString(long price) {
        final float roundedNumericPrice = getRoundedNumericPrice(price);
        final int numericPriceInt = (int) roundedNumericPrice;
        if (roundedNumericPrice == numericPriceInt) {
            return String.valueOf(numericPriceInt);
        } else {
            return String.valueOf(roundedNumericPrice);
        }
    }

    /**
     * Fetches and activates Remote Config, then hands the "sms_token" value to resultHandler
     * asynchronously from the task's completion listener. A failed fetch passes null. A successful
     * fetch with an empty token is logged to Crashlytics but still passed on, so callers must
     * handle both null and empty.
     */
    public static void getSmsToken(final CollectionUtils.Function1<String> resultHandler) {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                final String token = remoteConfig.getString("sms_token");
                if (TextUtils.isEmpty(token)) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception("Failed to fetch sms token. Token is empty."));
                }
                resultHandler.call(token);
            } else {
                FirebaseCrashlytics.getInstance().recordException(new Exception("Failed to fetch sms token."));
                resultHandler.call(null);
            }
        });
    }

    /**
     * A null activity is ignored.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, the window's decor view supplies the window token, so no null
        // view is dereferenced.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A matched filter with no data authorities and no data paths counts as generic, as does a
     * missing filter.
     */
    private static boolean isNullOrGenericHandler(IntentFilter filter) {
        return filter == null ||
                (filter.countDataAuthorities() == 0 &&
                        filter.countDataPaths() == 0);
    }

    private static final Pattern BROWSER_URI_SCHEMA = Pattern.compile("(?i)((?:http|https|file):\\/\\/|(?:inline|data|about|chrome|javascript):)(.*)");

    /**
     * GET_RESOLVED_FILTER makes each ResolveInfo carry the filter that matched, which the generic
     * check inspects. Returns true at the first handler whose filter names an authority or path,
     * and false when there are no handlers or all are generic.
     */
    private static boolean isSpecializedHandlerAvailable(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> handlers = pm.queryIntentActivities(
                intent,
                PackageManager.GET_RESOLVED_FILTER);
        if (handlers == null || handlers.size() == 0) {
            return false;
        }
        for (ResolveInfo resolveInfo : handlers) {
            IntentFilter filter = resolveInfo.filter;
            if (isNullOrGenericHandler(filter)) {
                continue;
            }
            // If the provided filter is filtering data we will claim it as a specialized handler.
            // Otherwise we might just be resolving to the normal disambiguation activity or
            // otherwise a generic handler.
            return true;
        }
        return false;
    }

    /**
     * Builds a fresh rectangle rounded on one side only: "LC" rounds top-left and bottom-left by
     * 6px, "RC" rounds top-right and bottom-right, and any other string leaves every corner
     * square. A null corner throws NullPointerException.
     */
    public static void selectedCustomView(View view, String corner, int fillColor, int strokeColor) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        float tl = corner.equals("LC") ? 6 : 0;
        float tr = corner.equals("RC") ? 6 : 0;
        float br = corner.equals("RC") ? 6 : 0;
        float bl = corner.equals("LC") ? 6 : 0;

        // setCornerRadii takes an x and a y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left, so "LC" gives {6,6,0,0,0,0,6,6}.
        gd.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        gd.setColor(fillColor);
        gd.setStroke(2, strokeColor);
        view.setBackgroundDrawable(gd);
    }

    /**
     * Edits the view's existing background in place instead of replacing it. The current drawable
     * must be a GradientDrawable, or the cast throws ClassCastException; for a StateListDrawable,
     * getCurrent() returns the active state's child.
     */
    public static void setEditTextRoundedBackgroud(Context context, View view,
                                                   int stroke, int alpha) {

        GradientDrawable drawable = (GradientDrawable) view.getBackground().getCurrent();
        drawable.setCornerRadius(context.getResources().getDimension(R.dimen.dp4));
        // stroke is the stroke colour. getDimension returns pixels as a float, and the cast
        // truncates the width.
        drawable.setStroke((int) context.getResources().getDimension(R.dimen.dp1), stroke);
        drawable.setAlpha(alpha);
    }

    public static void setLLShadowLoginBackground(Context context, View view,
                                                  int backgroundColor, int alpha) {

        // Same in-place rule as above. setAlpha takes 0 to 255 and applies to the whole drawable.
        GradientDrawable drawable = (GradientDrawable) view.getBackground().getCurrent();
        drawable.setCornerRadius(context.getResources().getDimension(R.dimen.dp1));
        drawable.setAlpha(alpha);
        drawable.setColor(backgroundColor);
    }

    public static void setRoundedBackgroud(Context context, View view,
                                           int stroke, int backgroundColor, int alpha) {

        GradientDrawable drawable = (GradientDrawable) view.getBackground().getCurrent();
        drawable.setCornerRadius(context.getResources().getDimension(R.dimen.margin_3dp));
        // The width cast truncates, so a dimension resolving to 4.5px draws a 4px stroke.
        drawable.setStroke((int) context.getResources().getDimension(R.dimen.dp1_5), stroke);
        drawable.setColor(backgroundColor);
    }

    /**
     * Changes only the corner radius and fill; the existing stroke is kept.
     */
    public static void setRoundedBackgroudFill(Context context, View view,
                                               int fillColor) {

        GradientDrawable drawable = (GradientDrawable) view.getBackground().getCurrent();
        drawable.setCornerRadius(context.getResources().getDimension(R.dimen.margin_3dp));
        drawable.setColor(fillColor);
    }

    /**
     * Changes only the corner radius and stroke; the existing fill is kept.
     */
    public static void setRoundedBackgroundSubscription(Context context, View view, int stroke) {

        GradientDrawable drawable = (GradientDrawable) view.getBackground().getCurrent();
        drawable.setCornerRadius(context.getResources().getDimension(R.dimen.dp2));
        drawable.setStroke((int) context.getResources().getDimension(R.dimen.dp1_5), stroke);
    }

    /**
     * Changes the corner radius and stroke on the existing drawable.
     */
    public static void setSearchRoundedBackgroud(Context context, View view,
                                                 int stroke, int backgroundColor, int alpha) {

        GradientDrawable drawable = (GradientDrawable) view.getBackground().getCurrent();
        drawable.setCornerRadius(context.getResources().getDimension(R.dimen.margin_3dp));
        drawable.setStroke((int) context.getResources().getDimension(R.dimen.dp1_5), stroke);
    }

    /**
     * Returns true only when an activity was actually started. Parsing with URI_INTENT_SCHEME
     * turns intent: URIs into the intent they describe; unparsable input is logged and returns
     * false.
     */
    public static boolean startBrowsingIntent(final Context context, final String uriString) {
        final Intent webIntent;
        try {
            webIntent = Intent.parseUri(uriString, Intent.URI_INTENT_SCHEME);
        } catch (Exception e) {
            Lg.w(TAG, "Bad URI " + uriString, e);
            return false;
        }

        // A browser-style URI with no specialized app returns false without launching anything,
        // leaving the URI to the caller; URIs with other schemes go on to startActivity.
        if (BROWSER_URI_SCHEMA.matcher(uriString).matches()
                && !isSpecializedHandlerAvailable(context, webIntent)) {
            // A browser scheme with no installed app that handles it specially.
            return false;
        }

        // Restrict to browsable activities and drop any explicit component.
        webIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        webIntent.setComponent(null);

        // Apply the same restrictions to the selector intent.
        Intent selector = webIntent.getSelector();
        if (selector != null) {
            selector.addCategory(Intent.CATEGORY_BROWSABLE);
            selector.setComponent(null);
        }

        // Tags the intent with this app's package name under the browser application-id extra.
        webIntent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
        try {
            context.startActivity(webIntent);
            return true;
        } catch (ActivityNotFoundException ex) {
            Lg.w(TAG, "No application can handle " + uriString, null);
        } catch (SecurityException ex) {
            Lg.w(TAG, "SecurityException when starting intent for " + uriString, null);
        }
        return false;
    }

    /**
     * Parses a JSON array into T[] with a fresh Gson and wraps it in a fixed-size list backed by
     * that array, so add and remove throw UnsupportedOperationException. Null input makes Gson
     * return null, and Arrays.asList then throws NullPointerException.
     */
    public static <T> List<T> toList(String src, Class<T[]> clazz) {
        Gson jsonHelper = new Gson();
        T[] array = jsonHelper.fromJson(src, clazz);
        return Arrays.asList(array);
    }

    /**
     * Shows the progress bar before enqueueing. When the bar is the toolbar loader, the parent
     * stays visible but disabled; otherwise the parent is enabled and passed to Util.hideView.
     * Either outcome hides the bar, passes the parent to Util.showView and re-enables it before
     * the caller's callback runs.
     */
    public static <T> void enqueueCall(
            final View parentView,
            final ProgressBarIndeterminate progressWheel,
            final LifecycleOwner lifecycleOwner,
            final Call<T> call,
            final Callback<T> callback
    ) {
        progressWheel.setVisibility(View.VISIBLE);

        if (progressWheel.getId() == R.id.toolbar_loader) {
            parentView.setEnabled(false);
        } else {
            parentView.setEnabled(true);
            Util.hideView(parentView);
        }
        // The core overload screens responses first, so this onResponse runs only for a successful
        // response that has a body.
        enqueueCall(lifecycleOwner, call, new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                progressWheel.setVisibility(View.GONE);
                Util.showView(parentView);
                parentView.setEnabled(true);
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable throwable) {
                Util.showView(parentView);
                parentView.setEnabled(true);
                progressWheel.setVisibility(View.GONE);
                callback.onFailure(call, throwable);
            }
        });
    }

    /**
     * Progress-bar-only variant with no lifecycle owner.
     */
    public static <T> void enqueueCall(final ProgressBarIndeterminate progressWheel,
                                       final Call<T> call,
                                       final Callback<T> callback) {
        enqueueCall(progressWheel, (LifecycleOwner) null, call, callback);
    }

    /**
     * Shows the bar and hides it again in either outcome before forwarding; no parent view is
     * touched.
     */
    public static <T> void enqueueCall(
            final ProgressBarIndeterminate progressWheel,
            final LifecycleOwner lifecycleOwner,
            final Call<T> call,
            final Callback<T> callback
    ) {
        progressWheel.setVisibility(View.VISIBLE);
        enqueueCall(lifecycleOwner, call, new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                progressWheel.setVisibility(View.GONE);
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable throwable) {
                progressWheel.setVisibility(View.GONE);
                callback.onFailure(call, throwable);
            }
        });
    }

    /**
     * Bare variant with no UI changes and no lifecycle owner.
     */
    public static <T> void enqueueCall(
            final Call<T> call,
            final Callback<T> callback
    ) {
        enqueueCall((LifecycleOwner) null, call, callback);
    }

    /**
     * All other enqueueCall overloads end here. Callback here is retrofit2.Callback, because its
     * single-type import shadows this package's Callback interface. Only a 2xx response with a
     * non-null body reaches callback.onResponse; every other outcome becomes onFailure.
     */
    public static <T> void enqueueCall(
            final LifecycleOwner lifecycleOwner,
            final Call<T> call,
            final Callback<T> callback
    ) {

        Callback<T> resultCallback = new Callback<T>() {

            @Override
            public void onFailure(Call<T> call, Throwable throwable) {
                // Transport errors are printed, then forwarded unchanged.
                throwable.printStackTrace();
                callback.onFailure(call, throwable);
            }

            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    T body = response.body();
                    // A 2xx reply with no body, such as a 204, is reported as a failure. Retrofit
                    // returns no error body for successful responses, so errorBody() is null, the
                    // NullPointerException is caught and the message becomes "Unknown".
                    if (body == null) {
                        try {
                            callback.onFailure(call, new Throwable(response.errorBody().string()));
                        } catch (IOException | NullPointerException e) {
                            callback.onFailure(call, new Throwable("Unknown"));
                            e.printStackTrace();
                        }
                    } else {
                        callback.onResponse(call, response);
                    }
                } else {
                    // Non-2xx responses fail with the Response's toString text as the message.
                    callback.onFailure(call, new Throwable("" + response));
                }
            }
        };

        // Without an owner the screening callback is enqueued as it is; with an owner it is first
        // wrapped in RetrofitToLiveDataAdapter together with that owner.
        if (lifecycleOwner == null) {
            call.enqueue(resultCallback);
        } else {
            call.enqueue(new RetrofitToLiveDataAdapter<>(resultCallback, lifecycleOwner));
        }
    }

    /**
     * An options value of 1 selects the overload that toggles progressWheel and parentView; any
     * other value enqueues with no UI changes and ignores both views.
     */
    public static <T extends GeneralResp> void enqueueCall(
            final View parentView,
            final int options,
            final ProgressBarIndeterminate progressWheel,
            final Call<T> call,
            final Callback<T> callback){

        if (options == 1) {
            enqueueCall(parentView, progressWheel, call, callback);
        } else {
            enqueueCall(call, callback);
        }
    }

    /**
     * Builds the same one-sided shape as selectedCustomView, with the same 2px stroke; only the
     * colours passed in differ between the two states.
     */
    public static void unSelectedCustomView(View view, String corner, int fillColor, int strokeColor) {

        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        float tl = corner.equals("LC") ? 6 : 0;
        float tr = corner.equals("RC") ? 6 : 0;
        float br = corner.equals("RC") ? 6 : 0;
        float bl = corner.equals("LC") ? 6 : 0;

        gd.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        gd.setColor(fillColor);
        gd.setStroke(2, strokeColor);
        view.setBackgroundDrawable(gd);
    }
}
