/*
 * Autocomplete text field whose text and hint share one color, taken from a named theme role. The
 * two-argument constructor reads the role name from attribute index 1 of TTTextViewStyle and
 * passes it to updateTheme. The one-argument constructor applies no theme. updateTheme gets the
 * theme entity from the application singleton, or a fresh default entity in the layout editor. It
 * compares the role name case-insensitively against string resources in a fixed order and uses the
 * first match. A null or unmatched name falls back to colorPrimaryDark.
 */
package com.app.timelesstoday.customui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.models.respmodels.ThemeResponse;

public class TTAutoComplete extends AppCompatAutoCompleteTextView implements ThemableView {


    /**
     * Applies no theme, so the field keeps its default colors until updateTheme is called.
     */
    public TTAutoComplete(Context context) {
        super(context);
    }

    public TTAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TTTextViewStyle);
        // Index 1 is a position in the TTTextViewStyle styleable. getString returns null when the
        // attribute is missing, which updateTheme maps to colorPrimaryDark. The array is recycled
        // only after updateTheme has used the value.
        String colorCode = typedArray.getString(1);
        updateTheme(context, colorCode);
        typedArray.recycle();
    }

    /**
     * Public so callers can re-theme an existing field. The context is used only to look up the
     * role-name strings and fallback colors.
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
        // Both text and hint below come from this ThemeColors object, not from the entity itself.
        ThemeResponse.ThemeColors themeColors = themeVal.getColors();

        // A null code is tested first because calling equalsIgnoreCase on null would throw.
        if (colorCode == null) {
            setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            setHintTextColor(getResources().getColor(R.color.colorPrimaryDark));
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
            setTextColor(themeColors.getContentTitleText());
            setHintTextColor(themeColors.getContentTitleText());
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
