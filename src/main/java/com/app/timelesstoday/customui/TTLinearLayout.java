/*
 * LinearLayout whose background color is taken from a named theme role. The role is named by
 * attribute index 1 of TTTextViewStyle, or is PrimaryText for the one-argument constructor.
 * updateTheme gets the theme from the application singleton, or a fresh default entity in the
 * layout editor. It matches the name against string resources and parses the chosen color string
 * with Color.parseColor. The whole lookup runs inside a catch-all, so any failure leaves the
 * background unchanged. Three media-type roles are supported here in addition to the shared list,
 * and those are matched case-sensitively.
 */
package com.app.timelesstoday.customui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.app.timelesstoday.R;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.models.respmodels.ThemeResponse;

public class TTLinearLayout extends LinearLayout implements ThemableView {


    public TTLinearLayout(Context context) {
        super(context);
        updateTheme(context, context.getString(R.string.PrimaryText));
    }

    public TTLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TTTextViewStyle);
        // Index 1 is a position in the TTTextViewStyle styleable. A missing attribute gives null.
        // Because updateTheme catches its own exceptions, recycle below is reached once getString
        // returns.
        String colorCode = typedArray.getString(1);
        updateTheme(context, colorCode);
        typedArray.recycle();
    }

    @Override
    public void updateTheme(Context context, String colorCode) {
        // Everything runs inside this try, so a null code, a missing theme or an unparseable color
        // string ends in the catch below and no background is set.
        try {
            ThemeResponse.ThemeDetailEntity themeVal;
            if (isInEditMode()) {
                themeVal = new ThemeResponse.ThemeDetailEntity();
            } else {
                themeVal = TTApplication.getInstance()
                        .getThemeColorsEntity();
            }

            // No null check is made before this call. A null code throws NullPointerException
            // here, which the catch absorbs, and the existing background stays.
            if (colorCode.equalsIgnoreCase(context.getString(R.string.Logo))) {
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
            } else if (colorCode.equals(context.getString(R.string.MediaTypeVideoBg))) {
                setBackgroundColor(Color.parseColor(themeVal.getMediaTypeVideoBg()));
            } else if (colorCode.equals(context.getString(R.string.MediaTypeAudioBg))) {
                setBackgroundColor(Color.parseColor(themeVal.getMediaTypeAudioBg()));
            } else if (colorCode.equals(context.getString(R.string.MediaTypeTextBg))) {
                setBackgroundColor(Color.parseColor(themeVal.getMediaTypeTextBg()));
            } else {
                // Unmatched codes get the colorPrimaryDark resource, which needs no parsing.
                setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
            }
        } catch (Exception e) {
            // The failure is only printed. The method returns normally and the view keeps whatever
            // background it had.
            e.printStackTrace();
        }
    }
}
