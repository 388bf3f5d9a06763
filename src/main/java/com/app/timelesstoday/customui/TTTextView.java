/*
 * A text view that colors its text, not its background, from the app theme by profile name. The
 * layout constructor reads the name from the second TTTextViewStyle attribute, and the plain
 * constructor always uses PrimaryText. updateTheme does nothing in the layout editor or for a null
 * name. Otherwise it reads the ThemeColors object from the application's theme entity and passes
 * the matching value to setTextColor. It matches two profiles the shown background views lack,
 * MediaTypeLabel and MediaTypeIcon.
 */
package com.app.timelesstoday.customui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.models.respmodels.ThemeResponse;

import androidx.core.content.ContextCompat;

public class TTTextView extends AppCompatTextView implements ThemableView {
    private int lightOverrideColor = -1;

    public TTTextView(Context context) {
        super(context);
        updateTheme(context, context.getString(R.string.PrimaryText));
    }

    @Override
    public void updateTheme(Context context, String type) {
        if (isInEditMode()) {
            // Returning first in the layout editor means previews keep the XML text color, where
            // the background views build a default entity instead.
            return;
        }
        // no style attribute set in the layout
        if (type == null) {
            return;
        }

        // Both the entity and its colors object are dereferenced here, so a null for either throws
        // NullPointerException. The theme must be loaded before such a view is inflated.
        ThemeResponse.ThemeColors colors = TTApplication.getInstance().getThemeColorsEntity().getColors();

        if (type.equalsIgnoreCase(context.getString(R.string.Logo))) {
            // No Color.parseColor call appears in this class; each value from the colors object
            // goes to setTextColor as it is.
            setTextColor(colors.getLogo());

        } else if (type.equalsIgnoreCase(context.getString(R.string.LogoText))) {
            setTextColor(colors.getLogoText());

        } else if (type.equalsIgnoreCase(context.getString(R.string.PrimaryText))) {
            setTextColor(colors.getPrimaryText());

        } else if (type.equalsIgnoreCase(context.getString(R.string.SecondaryText))) {
            setTextColor(colors.getSecondaryText());

        } else if (type.equalsIgnoreCase(context.getString(R.string.NavigationIcon))) {
            setTextColor(colors.getNavigationIcon());

        } else if (type.equalsIgnoreCase(context.getString(R.string.MenuHeaderBackgroundColor))) {
            setTextColor(colors.getMenuHeaderBackgroundColor());

        } else if (type.equalsIgnoreCase(context.getString(R.string.SelectedMenuBackrgoundColor))) {
            setTextColor(colors.getSelectedMenuBackrgoundColor());

        } else if (type.equalsIgnoreCase(context.getString(R.string.UnselectedIconAndTextColorInMenu))) {
            setTextColor(colors.getUnselectedIconAndTextColorInMenu());

        } else if (type.equalsIgnoreCase(context.getString(R.string.SelectedIconAndTextColorInMenu))) {
            setTextColor(colors.getSelectedIconAndTextColorInMenu());

        } else if (type.equalsIgnoreCase(context.getString(R.string.BackgroundApp))) {
            setTextColor(colors.getBackgroundApp());

        } else if (type.equalsIgnoreCase(context.getString(R.string.ActionIconInContentArea))) {
            setTextColor(colors.getActionIconInContentArea());

        } else if (type.equalsIgnoreCase(context.getString(R.string.MenuHeaderTextColor))) {
            setTextColor(colors.getMenuHeaderTextColor());

        } else if (type.equalsIgnoreCase(context.getString(R.string.ContectTitleText))) {
            setTextColor(colors.getContectTitleText());

        } else if (type.equalsIgnoreCase(context.getString(R.string.NavigationBarText))) {
            setTextColor(colors.getNavigationBarText());
            // Only this profile also sets the hint color; every other branch leaves the hint as
            // the layout set it.
            setHintTextColor(colors.getNavigationBarText());
        } else if (type.equalsIgnoreCase(context.getString(R.string.BtnBg))) {
            setTextColor(colors.getBtnBg());
        } else if (type.equalsIgnoreCase(context.getString(R.string.BtnBorder))) {
            setTextColor(colors.getBtnBorder());
        } else if (type.equalsIgnoreCase(context.getString(R.string.BtnText))) {
            setTextColor(colors.getBtnText());
        } else if (type.equalsIgnoreCase(context.getString(R.string.MediaTypeLabel))) {
            setTextColor(colors.getMediaTypeLabel());
        } else if (type.equalsIgnoreCase(context.getString(R.string.MediaTypeIcon))) {
            setTextColor(colors.getMediaTypeIcon());
        } else {
            // The fallback uses ContextCompat.getColor, which resolves the colorPrimaryDark
            // resource through the given context.
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        }
    }

    public TTTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TTTextViewStyle);
        // The text is themed once at construction; a later theme change needs another updateTheme
        // call.
        updateTheme(context, a.getString(1));
        a.recycle();
    }

}
