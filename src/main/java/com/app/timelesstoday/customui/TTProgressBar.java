/*
 * An indeterminate progress bar from the gc materialdesign library that is colored by calling
 * setBackgroundColor with a theme color picked by profile name. The layout constructor reads the
 * name as a string attribute of the TTTextViewStyle styleable and passes it to updateTheme. The
 * plain constructor always uses PrimaryText, and the three-argument one ignores its style and
 * delegates to the layout constructor. Colors come from the application singleton's theme entity,
 * or from a new entity in the layout editor. The first case-insensitive match wins, and
 * colorPrimaryDark is used otherwise.
 */
package com.app.timelesstoday.customui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.app.timelesstoday.R;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.models.respmodels.ThemeResponse;
import com.gc.materialdesign.views.ProgressBarIndeterminate;

public class TTProgressBar extends ProgressBarIndeterminate implements ThemableView {
    public TTProgressBar(Context context) {
        // Passing null gives the superclass no layout attributes, so the only coloring comes from
        // the PrimaryText call that follows.
        super(context, null);
        updateTheme(context, context.getString(R.string.PrimaryText));
    }

    @Override
    public void updateTheme(Context context, String type) {
        // no style attribute set in the layout
        if (type == null) {
            return;
        }

        ThemeResponse.ThemeDetailEntity themeColorsEntity;
        // In the layout editor the colors come from a default-constructed entity, and parseColor
        // still runs on whatever its getters return.
        if (isInEditMode()) {
            themeColorsEntity = new ThemeResponse.ThemeDetailEntity();
        } else {
            themeColorsEntity = TTApplication.getInstance().getThemeColorsEntity();
        }

        // Branches are tried top to bottom with equalsIgnoreCase against string resources, and the
        // first equal one sets the color.
        if (type.equalsIgnoreCase(context.getString(R.string.Logo))) {
            // parseColor throws IllegalArgumentException on text it cannot read; during inflation
            // that escapes from the constructor.
            setBackgroundColor(Color.parseColor(themeColorsEntity.getLogo()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.LogoText))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getLogoText()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.PrimaryText))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getPrimaryText()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.SecondaryText))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getSecondaryText()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.NavigationIcon))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getNavigationIcon()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.MenuHeaderBackgroundColor))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getMenuHeaderBackgroundColor()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.SelectedMenuBackrgoundColor))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getSelectedMenuBackrgoundColor()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.UnselectedIconAndTextColorInMenu))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getUnselectedIconAndTextColorInMenu()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.SelectedIconAndTextColorInMenu))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getSelectedIconAndTextColorInMenu()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.BackgroundApp))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getBackgroundApp()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.ActionIconInContentArea))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getActionIconInContentArea()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.MenuHeaderTextColor))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getMenuHeaderTextColor()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.ContectTitleText))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getContectTitleText()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.NavigationBarText))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getNavigationBarText()));
            setBackgroundColor(Color.parseColor(themeColorsEntity.getNavigationBarText()));
        } else if (type.equalsIgnoreCase(context.getString(R.string.BtnBg))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getBtnBg()));
            setBackgroundColor(Color.parseColor(themeColorsEntity.getBtnBg()));
        } else if (type.equalsIgnoreCase(context.getString(R.string.BtnBorder))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getBtnBorder()));
            setBackgroundColor(Color.parseColor(themeColorsEntity.getBtnBorder()));
        } else if (type.equalsIgnoreCase(context.getString(R.string.BtnText))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getBtnText()));
            setBackgroundColor(Color.parseColor(themeColorsEntity.getBtnText()));
        } else {
            // Names outside the list fall back to the colorPrimaryDark resource, read through the
            // context's Resources.
            setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    public TTProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 1 is the second attribute of TTTextViewStyle, the same styleable the other TT
        // widgets read, so one layout attribute names the profile for all of them.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TTTextViewStyle);
        // The string is read and applied before recycle, while the TypedArray is still valid.
        updateTheme(context, a.getString(1));
        a.recycle();
    }

    public TTProgressBar(Context context, AttributeSet attrs, int style) {
        // The style argument is dropped, so this overload behaves exactly like the two-argument
        // constructor.
        this(context, attrs);
    }
}
