/*
 * ConstraintLayout whose background color is taken from a named theme role. The one-argument
 * constructor applies the PrimaryText role. The XML constructors read an integer from index 0 of
 * the TTNestedScrollView styleable and use it to pick a role name from the background_types string
 * array. updateTheme returns at once on a null name. Otherwise it matches the name
 * case-insensitively against string resources, in order, and parses the entity's color string with
 * Color.parseColor. An unmatched name gets colorPrimaryDark.
 */
package com.app.timelesstoday.customui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.timelesstoday.R;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.models.respmodels.ThemeResponse;

public class TTConstraintLayout extends ConstraintLayout implements ThemableView {


    public TTConstraintLayout(Context context) {
        super(context);
        updateTheme(context, context.getString(R.string.PrimaryText));
    }

    public TTConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        resolveAttrs(context, attrs);
    }

    private void resolveAttrs(Context context, AttributeSet attrs) {
        // Reads its attribute through the TTNestedScrollView styleable, so the XML attribute name
        // is the one declared there.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TTNestedScrollView);
        // -1 is the default when the attribute is absent; then no theme is applied and any
        // background from XML stays.
        int bgType = typedArray.getInt(0, -1);
        // Recycled right away because only this integer is needed afterwards.
        typedArray.recycle();

        // bgType must be less than the length of background_types, or the array access throws.
        // Example: bgType 2 selects the third entry, and that entry's text becomes the role name.
        if (bgType >= 0) {
            String[] bgTypes = getResources().getStringArray(R.array.background_types);
            updateTheme(context, bgTypes[bgType]);
        }
    }

    public TTConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resolveAttrs(context, attrs);
    }


    @Override
    public void updateTheme(Context context, String colorCode) {
        // With a null code the current background is left as it is.
        if (colorCode == null) return;
        ThemeResponse.ThemeDetailEntity themeVal;
        if (isInEditMode()) {
            themeVal = new ThemeResponse.ThemeDetailEntity();
        } else {
            themeVal = TTApplication.getInstance()
                    .getThemeColorsEntity();
        }
        if (colorCode.equalsIgnoreCase(context.getString(R.string.Logo))) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // nothing here catches it. Such a failure would propagate out of a constructor.
            setBackgroundColor(Color.parseColor(themeVal.getLogo()));
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.LogoText))) {
            setBackgroundColor(Color.parseColor(themeVal.getLogoText()));
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.PrimaryText))) {
            setBackgroundColor(Color.parseColor(themeVal.getPrimaryText()));
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.SecondaryText))) {
            setBackgroundColor(Color.parseColor(themeVal.getSecondaryText()));
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.NavigationIcon))) {
            setBackgroundColor(Color.parseColor(themeVal.getNavigationIcon()));
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.MenuHeaderBackgroundColor))) {
            setBackgroundColor(Color.parseColor(themeVal.getMenuHeaderBackgroundColor()));
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.SelectedMenuBackrgoundColor))) {
            setBackgroundColor(Color.parseColor(themeVal.getSelectedMenuBackrgoundColor()));
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.UnselectedIconAndTextColorInMenu))) {
            setBackgroundColor(Color.parseColor(themeVal.getUnselectedIconAndTextColorInMenu()));
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.SelectedIconAndTextColorInMenu))) {
            setBackgroundColor(Color.parseColor(themeVal.getSelectedIconAndTextColorInMenu()));
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.BackgroundApp))) {
            setBackgroundColor(Color.parseColor(themeVal.getBackgroundApp()));
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.ActionIconInContentArea))) {
            setBackgroundColor(Color.parseColor(themeVal.getActionIconInContentArea()));
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.MenuHeaderTextColor))) {
            setBackgroundColor(Color.parseColor(themeVal.getMenuHeaderTextColor()));
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.ContectTitleText))) {
            setBackgroundColor(Color.parseColor(themeVal.getContectTitleText()));
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.NavigationBarText))) {
            setBackgroundColor(Color.parseColor(themeVal.getNavigationBarText()));
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.BtnBg))) {
            setBackgroundColor(Color.parseColor(themeVal.getBtnBg()));
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.BtnBorder))) {
            setBackgroundColor(Color.parseColor(themeVal.getBtnBorder()));
        } else if (colorCode.equalsIgnoreCase(context.getString(R.string.BtnText))) {
            setBackgroundColor(Color.parseColor(themeVal.getBtnText()));
        } else {
            // The fallback is a color resource, so it needs no parsing.
            setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }
}
