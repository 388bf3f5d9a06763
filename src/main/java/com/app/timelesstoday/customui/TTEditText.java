/*
 * Editable text field whose text and hint share one color, taken from a named theme role. The
 * one-argument constructor applies the PrimaryText role. The two-argument constructor reads the
 * role name from attribute index 1 of TTTextViewStyle. updateTheme gets the theme from the
 * application singleton, or a fresh default entity in the layout editor. It takes the entity's
 * ThemeColors and compares the name case-insensitively against string resources, using the first
 * match. A null or unmatched name falls back to colorPrimaryDark.
 */
package com.app.timelesstoday.customui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.app.timelesstoday.R;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.models.respmodels.ThemeResponse;

public class TTEditText extends AppCompatEditText implements ThemableView {

    public TTEditText(Context context) {
        super(context);
        // Code-created fields start with the PrimaryText role, so they are themed without any XML
        // attribute.
        updateTheme(context, context.getString(R.string.PrimaryText));
    }

    public TTEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TTTextViewStyle);
        // Index 1 is a position in the TTTextViewStyle styleable. A missing attribute yields null,
        // which updateTheme handles. The array is recycled after updateTheme has used the value.
        String colorCode = typedArray.getString(1);
        updateTheme(context, colorCode);
        typedArray.recycle();
    }

    /**
     * Public so an existing field can be re-themed later. The context is used for the role-name
     * strings and the fallback color.
     */
    @Override
    public void updateTheme(Context context, String colorCode) {
        ThemeResponse.ThemeDetailEntity themeVal;
        // In the layout editor preview a new default entity is used, so the preview does not
        // depend on the application instance.
        if (isInEditMode()) {
            themeVal = new ThemeResponse.ThemeDetailEntity();
        } else {
            themeVal = TTApplication.getInstance()
                    .getThemeColorsEntity();
        }
        // Every branch below reads from this ThemeColors object.
        ThemeResponse.ThemeColors themeColors = themeVal.getColors();
        // The null check must come first because calling equalsIgnoreCase on null would throw.
        if (colorCode == null) {
            setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            setHintTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.Logo))) {
            setTextColor(themeColors.getLogo());
            setHintTextColor(themeColors.getLogo());
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.LogoText))) {
            setTextColor(themeColors.getLogoText());
            setHintTextColor(themeColors.getLogoText());
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.PrimaryText))) {
            setTextColor(themeColors.getPrimaryText());
            setHintTextColor(themeColors.getPrimaryText());
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.SecondaryText))) {
            setTextColor(themeColors.getSecondaryText());
            setHintTextColor(themeColors.getSecondaryText());
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.NavigationIcon))) {
            setTextColor(themeColors.getNavigationIcon());
            setHintTextColor(themeColors.getNavigationIcon());
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.MenuHeaderBackgroundColor))) {
            setTextColor(themeColors.getMenuHeaderBackgroundColor());
            setHintTextColor(themeColors.getMenuHeaderBackgroundColor());
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.SelectedMenuBackrgoundColor))) {
            setTextColor(themeColors.getSelectedMenuBackrgoundColor());
            setHintTextColor(themeColors.getSelectedMenuBackrgoundColor());
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.UnselectedIconAndTextColorInMenu))) {
            setTextColor(themeColors.getUnselectedIconAndTextColorInMenu());
            setHintTextColor(themeColors.getUnselectedIconAndTextColorInMenu());
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.SelectedIconAndTextColorInMenu))) {
            setTextColor(themeColors.getSelectedIconAndTextColorInMenu());
            setHintTextColor(themeColors.getSelectedIconAndTextColorInMenu());
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.BackgroundApp))) {
            setTextColor(themeColors.getBackgroundApp());
            setHintTextColor(themeColors.getBackgroundApp());
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.ActionIconInContentArea))) {
            setTextColor(themeColors.getActionIconInContentArea());
            setHintTextColor(themeColors.getActionIconInContentArea());
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.MenuHeaderTextColor))) {
            setTextColor(themeColors.getMenuHeaderTextColor());
            setHintTextColor(themeColors.getMenuHeaderTextColor());
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.ContectTitleText))) {
            // The ContectTitleText branch calls getContectTitleText on ThemeColors.
            setTextColor(themeColors.getContectTitleText());
            setHintTextColor(themeColors.getContectTitleText());
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.NavigationBarText))) {
            setTextColor(themeColors.getNavigationBarText());
            setHintTextColor(themeColors.getNavigationBarText());
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.BtnBg))) {
            setTextColor(themeColors.getBtnBg());
            setHintTextColor(themeColors.getBtnBg());
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.BtnBorder))) {
            setTextColor(themeColors.getBtnBorder());
            setHintTextColor(themeColors.getBtnBorder());
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.BtnText))) {
            setTextColor(themeColors.getBtnText());
            setHintTextColor(themeColors.getBtnText());
        } else {
            // Unmatched codes get the same fallback as a null code.
            setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            setHintTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        }
    }
}
