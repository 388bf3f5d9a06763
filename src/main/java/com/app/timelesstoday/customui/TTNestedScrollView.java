/*
 * A NestedScrollView whose background is painted from the app theme, using a color profile chosen
 * by name. The plain constructor always applies PrimaryText. The inflation constructors read an
 * integer from the layout, turn it into a profile name through the background_types string array,
 * and only then theme the view. updateTheme gets the theme entity from the application singleton,
 * or builds a new one in the layout editor. It tests the name against each profile string resource
 * in turn, and the first match wins; a name that matches none gets colorPrimaryDark.
 */
package com.app.timelesstoday.customui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.models.respmodels.ThemeResponse;

public class TTNestedScrollView extends NestedScrollView implements ThemableView {
    public TTNestedScrollView(Context context) {
        super(context);
        // Outside the layout editor this reads TTApplication's theme entity at once and calls
        // getters on it, so the theme must be loaded before the view is created in code.
        updateTheme(context, context.getString(R.string.PrimaryText));
    }

    private void resolveAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TTNestedScrollView);
        // Index 0 is the first attribute of the TTNestedScrollView styleable. When the layout
        // omits it, the default -1 comes back, so no theming happens and the XML background stays.
        int colorsSelector = a.getInt(0, -1);
        // The value is copied out before recycle, because a TypedArray must not be read once it
        // has gone back to the pool.
        a.recycle();
        if (colorsSelector >= 0) {
            String[] colorProfileIndexes = getResources().getStringArray(R.array.background_types);
            // The selector works as a position in background_types, e.g. a selector of 2 picks the
            // third name. A value at or past the array's length throws
            // ArrayIndexOutOfBoundsException.
            String colorProfile = colorProfileIndexes[colorsSelector];
            updateTheme(context, colorProfile);
        }
    }

    @Override
    public void updateTheme(Context context, String colorProfile) {
        // A null profile returns at once and leaves the current background untouched.
        if (colorProfile == null) return;

        ThemeResponse.ThemeDetailEntity themeColorsEntity;
        // The layout editor does not run the app's Application, so a preview uses a
        // default-constructed entity rather than asking the singleton.
        if (isInEditMode()) {
            themeColorsEntity = new ThemeResponse.ThemeDetailEntity();
        } else {
            themeColorsEntity = TTApplication.getInstance().getThemeColorsEntity();
        }

        // Comparisons ignore case, so the profile text matches in any capitalization. Each branch
        // fetches its string resource again on every call.
        if (colorProfile.equalsIgnoreCase(context.getString(R.string.Logo))) {
            // Color.parseColor expects text such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on anything it cannot read, which aborts the call and,
            // during inflation, the constructor.
            setBackgroundColor(Color.parseColor(themeColorsEntity.getLogo()));

        } else if (colorProfile.equalsIgnoreCase(context.getString(R.string.LogoText))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getLogoText()));

        } else if (colorProfile.equalsIgnoreCase(context.getString(R.string.PrimaryText))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getPrimaryText()));

        } else if (colorProfile.equalsIgnoreCase(context.getString(R.string.SecondaryText))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getSecondaryText()));

        } else if (colorProfile.equalsIgnoreCase(context.getString(R.string.NavigationIcon))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getNavigationIcon()));

        } else if (colorProfile.equalsIgnoreCase(context.getString(R.string.MenuHeaderBackgroundColor))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getMenuHeaderBackgroundColor()));

        } else if (colorProfile.equalsIgnoreCase(context.getString(R.string.SelectedMenuBackrgoundColor))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getSelectedMenuBackrgoundColor()));

        } else if (colorProfile.equalsIgnoreCase(context.getString(R.string.UnselectedIconAndTextColorInMenu))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getUnselectedIconAndTextColorInMenu()));

        } else if (colorProfile.equalsIgnoreCase(context.getString(R.string.SelectedIconAndTextColorInMenu))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getSelectedIconAndTextColorInMenu()));

        } else if (colorProfile.equalsIgnoreCase(context.getString(R.string.BackgroundApp))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getBackgroundApp()));

        } else if (colorProfile.equalsIgnoreCase(context.getString(R.string.ActionIconInContentArea))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getActionIconInContentArea()));

        } else if (colorProfile.equalsIgnoreCase(context.getString(R.string.MenuHeaderTextColor))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getMenuHeaderTextColor()));

        } else if (colorProfile.equalsIgnoreCase(context.getString(R.string.ContectTitleText))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getContectTitleText()));

        } else if (colorProfile.equalsIgnoreCase(context.getString(R.string.NavigationBarText))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getNavigationBarText()));

        } else if (colorProfile.equalsIgnoreCase(context.getString(R.string.BtnBg))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getBtnBg()));

        } else if (colorProfile.equalsIgnoreCase(context.getString(R.string.BtnBorder))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getBtnBorder()));

        } else if (colorProfile.equalsIgnoreCase(context.getString(R.string.BtnText))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getBtnText()));

        } else {
            // Any profile name that equals none of the resource strings ends here with the
            // colorPrimaryDark resource instead of a theme color.
            setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    public TTNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resolveAttrs(context, attrs);
    }

    public TTNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr reaches only the superclass; resolveAttrs uses the two-argument
        // obtainStyledAttributes, which passes no default style attribute.
        resolveAttrs(context, attrs);
    }

}
