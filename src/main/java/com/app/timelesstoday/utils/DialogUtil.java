/*
 * Builds and shows the app's snackbars, progress dialogs and custom one- or two-button dialogs.
 * Each dialog method creates a title-less Dialog, but fills and shows its layout only when the
 * context is an Activity that is not finishing; otherwise the unshown dialog is still returned.
 * Buttons run the caller's listener and cancel the dialog, and in the dark theme (read from
 * PrefMgr) their text takes the application's secondary text color. Snackbars get white text and
 * wider line spacing; createSnackBar only styles one, while the show methods also display it. The
 * update dialog is kept in a static field, so a new one replaces the one on screen.
 */
package com.app.timelesstoday.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.models.respmodels.ThemeResponse;
import com.google.android.material.snackbar.Snackbar;

public class DialogUtil {

    private static final String TAG = "DialogUtil";
    /**
     * Holds the last dialog built by updateUpdateNextDialog1, whether or not it was shown. Each
     * call dismisses it if it is showing before replacing it, so at most one such dialog from that
     * method is on screen.
     */
    public static Dialog updateDialog;

    /**
     * Styles the snackbar but does not show it; the caller must call show. The duration is either
     * a Snackbar length constant or a time in milliseconds.
     */
    public static Snackbar createSnackBar(View rootView, String message, int duration) {
        Snackbar snackbar = Snackbar.make(rootView, message, duration);
        snackbar.setActionTextColor(Color.WHITE);
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        // Multiplies the line height by 1.15 and adds no extra pixels, which spaces out messages
        // that wrap.
        textView.setLineSpacing(0, (float) 1.15);
        textView.setTextColor(Color.WHITE);
        return snackbar;
    }

    public static void hideProgressDialog(ProgressDialog progressDialog) {
        // The catch also absorbs a null dialog, which throws on isShowing, and the error from
        // dismissing a dialog whose window is no longer attached.
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Snackbar showNoNetworkSnackBar(View rootView) {
        // Goes through the string resource overload, which shows the snackbar for 4000 ms.
        return showSnackBar(rootView, R.string.network_error);
    }

    public static Dialog showOkCancelDialog1(Context mContext, String title, String message, String acceptButtonText,
                                             String cancelButtonText,
                                             View.OnClickListener onClickListener) {
        // Delegates to the seven-argument CharSequence overload with no cancel listener, so the
        // cancel button only closes the dialog.
        return showOkCancelDialog1(mContext, title, message, acceptButtonText, cancelButtonText, onClickListener, null);
    }

    public static Dialog showOkDialog(Context mContext, int title, int message, int acceptButtonText, View.OnClickListener onClickListener) {
        Dialog dialog = new Dialog(mContext);
        // Must come before setContentView, because Android rejects window features that are
        // requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A dialog for a non-Activity context or a finishing Activity is left unfilled and unshown
        // but still returned, so callers get a non-null Dialog either way.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            dialog.setContentView(R.layout.dialog_custom_with_ok_button);
            TextView titleView = (TextView) dialog.findViewById(R.id.title);
            // The int arguments are string resource ids, which setText(int) resolves.
            titleView.setText(title);
            TextView messageView = (TextView) dialog.findViewById(R.id.message);
            messageView.setText(message);
            TextView acceptButtonTv = (TextView) dialog.findViewById(R.id.button_accept);
            acceptButtonTv.setText(acceptButtonText);
            acceptButtonTv.setOnClickListener(view -> {
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                // Runs after the listener, so the listener sees the dialog while it is still open.
                dialog.cancel();
            });
            // Only the dark theme recolors the button; other themes keep the color from the
            // layout.
            if (ApiConstants.ThemeName.getThemeNameForId(PrefMgr.get().getSelectedTheme()) == ApiConstants.ThemeName.DARK) {
                ThemeResponse.ThemeColors themeColors = TTApplication.getInstance().getThemeColorsEntity().getColors();
                acceptButtonTv.setTextColor(themeColors.getSecondaryText());
            }
            dialog.show();
        }
        return dialog;
    }

    public static Dialog showOkDialogQuestion(Context mContext, CharSequence title, CharSequence message, CharSequence acceptButtonText, View.OnClickListener onClickListener) {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not close this dialog; only the button does.
        dialog.setCancelable(false);
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {

            dialog.setContentView(R.layout.dialog_custom_with_ok_button);
            TextView titleView = dialog.findViewById(R.id.title);
            titleView.setText(title);

            TextView messageView = dialog.findViewById(R.id.message);
            messageView.setText(message);

            TextView acceptButtonTv = dialog.findViewById(R.id.button_accept);
            acceptButtonTv.setText(acceptButtonText);
            acceptButtonTv.setOnClickListener(view -> {
                onClickListener.onClick(view);
                dialog.cancel();
            });
            ThemeResponse.ThemeColors themeColors = TTApplication.getInstance().getThemeColorsEntity().getColors();
            if (ApiConstants.ThemeName.getThemeNameForId(PrefMgr.get().getSelectedTheme()) == ApiConstants.ThemeName.DARK) {
                acceptButtonTv.setTextColor(themeColors.getSecondaryText());
            }
            dialog.show();
        }
        return dialog;
    }

    public static ProgressDialog showProgressDialog(Context context) {
        try {
            // The cast throws for a non-Activity context; the catch then falls through to the
            // fallback below.
            if (context != null && !((Activity) context).isFinishing()) {
                // Shows a dialog with an empty title and the loading string as its message.
                return ProgressDialog.show(context, "", context.getString(R.string.loading));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fallback is created but never shown, so hideProgressDialog on it does nothing.
        // Without a context no dialog can be built, so null is returned.
        return context != null ? new ProgressDialog(context) : null;
    }

    public static Snackbar showSignupSnackBar(View rootView, String title) {
        // Uses 5000 ms, 1.25 line spacing and at most four lines, instead of the 4000 ms and 1.15
        // spacing of the other snackbars here.
        Snackbar snackbar = Snackbar.make(rootView, title, 5000);
        snackbar.setActionTextColor(Color.WHITE);
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setLineSpacing(0, (float) 1.25);
        textView.setMaxLines(4);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
        return snackbar;
    }

    public static Snackbar showSnackBar(View rootView, String title) {
        // The default duration is 4000 ms.
        return showSnackBar(rootView, title, 4000);
    }

    public static Snackbar showSnackBar(View rootView, String title, int duration) {
        Snackbar snackbar = createSnackBar(rootView, title, duration);
        snackbar.show();
        return snackbar;
    }

    public static Snackbar showSnackBar(View rootView, int title) {
        // Repeats createSnackBar's styling but takes a string resource id, which Snackbar.make
        // accepts directly.
        Snackbar snackbar = Snackbar.make(rootView, title, 4000);
        snackbar.setActionTextColor(Color.WHITE);
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setLineSpacing(0, (float) 1.15);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
        return snackbar;
    }

    public static void showProgressDialog(ProgressDialog progressDialog) {
        if (progressDialog != null) {
            try {
                // Dialog.getContext returns a theme wrapper around the context the dialog was
                // built with, and its base context is that original Activity. Any other context
                // fails the cast, and the catch absorbs it.
                Activity origin = (Activity) ((ContextWrapper) progressDialog.getContext()).getBaseContext();
                // Skips a finishing Activity, whose window can no longer take a dialog, and a
                // dialog that is already visible, so repeated calls show it once.
                if (origin != null && !origin.isFinishing() && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static Dialog updateUpdateNextDialog1(Context mContext, CharSequence title, CharSequence message, CharSequence acceptButtonText,
                                                 CharSequence cancelButtonText,
                                                 View.OnClickListener onClickListener1, View.OnClickListener onClickListener2) {
        // Dismisses the previous update dialog so that two never stack.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        updateDialog = new Dialog(mContext);
        // Not cancelable: it closes only through one of its two buttons.
        updateDialog.setCancelable(false);
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {

            updateDialog.setContentView(R.layout.dialog_custom_ll);
            TextView titleView = updateDialog.findViewById(R.id.title);
            titleView.setText(title);

            TextView messageView = updateDialog.findViewById(R.id.message);
            messageView.setText(message);

            TextView acceptButtonTv = updateDialog.findViewById(R.id.button_accept);
            acceptButtonTv.setText(acceptButtonText);
            // Both buttons use the fixed blue color in every theme, unlike the other dialogs here,
            // which follow the dark theme.
            acceptButtonTv.setTextColor(mContext.getResources().getColor(R.color.color_blue_circle));
            acceptButtonTv.setOnClickListener(view -> {
                onClickListener1.onClick(view);
                // Cancels through the static field, so it closes the most recent update dialog.
                updateDialog.cancel();
            });

            TextView cancelButtonTv = updateDialog.findViewById(R.id.button_cancel);
            cancelButtonTv.setText(cancelButtonText);
            cancelButtonTv.setTextColor(mContext.getResources().getColor(R.color.color_blue_circle));
            cancelButtonTv.setOnClickListener(view -> {
                onClickListener2.onClick(view);
                updateDialog.cancel();
            });
            updateDialog.show();
        }
        // Returns the stored dialog, which stays unshown if the context check failed.
        return updateDialog;
    }

    public static Dialog showOkCancelDialog1(Context mContext, CharSequence title, CharSequence message, CharSequence acceptButtonText,
                                             CharSequence cancelButtonText,
                                             View.OnClickListener onAcceptClickListener, View.OnClickListener onCancelClickListener) {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {

            dialog.setContentView(R.layout.dialog_custom_ll);
            TextView titleView = dialog.findViewById(R.id.title);
            titleView.setText(title);
            // An empty or null title hides the view, so no blank row is left above the message.
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            }
            TextView messageView = dialog.findViewById(R.id.message);
            // SPANNABLE keeps any spans in the message and lets them be changed after the text is
            // set.
            messageView.setText(message, TextView.BufferType.SPANNABLE);
            if (TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.GONE);
            }

            TextView acceptButtonTv = dialog.findViewById(R.id.button_accept);
            acceptButtonTv.setText(acceptButtonText);
            acceptButtonTv.setOnClickListener(view -> {
                onAcceptClickListener.onClick(view);
                dialog.cancel();
            });

            TextView cancelButtonTv = dialog.findViewById(R.id.button_cancel);
            cancelButtonTv.setText(cancelButtonText);
            cancelButtonTv.setOnClickListener(view -> {
                // Cancels the dialog before the optional cancel listener runs, the reverse of the
                // accept button's order.
                dialog.cancel();
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick(view);
                }
            });
            // In the dark theme both buttons take the secondary text color.
            if (ApiConstants.ThemeName.getThemeNameForId(PrefMgr.get().getSelectedTheme()) == ApiConstants.ThemeName.DARK) {
                ThemeResponse.ThemeColors themeColors = TTApplication.getInstance().getThemeColorsEntity().getColors();
                acceptButtonTv.setTextColor(themeColors.getSecondaryText());
                cancelButtonTv.setTextColor(themeColors.getSecondaryText());
            }
            dialog.show();
        }
        return dialog;
    }

    public static Dialog showOkDialog(Context mContext, CharSequence title, CharSequence message, CharSequence acceptButtonText, View.OnClickListener onClickListener) {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {

            dialog.setContentView(R.layout.dialog_custom_with_ok_button);
            TextView titleView = dialog.findViewById(R.id.title);
            titleView.setText(title);
            // An empty or null title is hidden, but an empty message here stays visible.
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            }

            TextView messageView = dialog.findViewById(R.id.message);
            messageView.setText(message);

            TextView acceptButtonTv = dialog.findViewById(R.id.button_accept);
            acceptButtonTv.setText(acceptButtonText);
            acceptButtonTv.setOnClickListener(view -> {
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                dialog.cancel();
            });
            ThemeResponse.ThemeColors themeColors = TTApplication.getInstance().getThemeColorsEntity().getColors();
            // This overload colors the button in every theme: secondary text color for dark, the
            // button border color otherwise.
            if (ApiConstants.ThemeName.getThemeNameForId(PrefMgr.get().getSelectedTheme()) == ApiConstants.ThemeName.DARK) {
                acceptButtonTv.setTextColor(themeColors.getSecondaryText());
            } else {
                acceptButtonTv.setTextColor(themeColors.getBtnBorder());
            }
            dialog.show();
        }
        return dialog;
    }
}
