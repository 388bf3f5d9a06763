/*
 * A RelativeLayout whose background color comes from the app theme, chosen by profile name.
 * Inflation reads the name from the second TTTextViewStyle attribute, and creation in code always
 * uses PrimaryText. updateTheme takes the theme entity from the application singleton, or builds a
 * default one in the layout editor. It then compares the name with each profile string resource in
 * turn, ignoring case, and parses the matching color string. Names that match nothing get
 * colorPrimaryDark.
 */
package com.app.timelesstoday.customui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.app.timelesstoday.R;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.models.respmodels.ThemeResponse;

public class TTRelativeLayout extends RelativeLayout implements ThemableView {
    public TTRelativeLayout(Context context) {
        super(context);
        // The theme must already be loaded in TTApplication before a layout is built in code,
        // because outside edit mode updateTheme calls getters on the entity right away.
        updateTheme(context, context.getString(R.string.PrimaryText));
    }

    @Override
    public void updateTheme(Context context, String type) {
        // no style attribute set in the layout
        if (type == null) {
            return;
        }

        ThemeResponse.ThemeDetailEntity themeColorsEntity;
        if (isInEditMode()) {
            themeColorsEntity = new ThemeResponse.ThemeDetailEntity();
        } else {
            // The entity is fetched once per call. A theme change shows only when updateTheme runs
            // again, since nothing here reacts to changes.
            themeColorsEntity = TTApplication.getInstance().getThemeColorsEntity();
        }

        // Each branch reads its string resource again; since matching ignores case, any
        // capitalization of the resource text selects the branch.
        if (type.equalsIgnoreCase(context.getString(R.string.Logo))) {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException otherwise, which stops theming and, during inflation, the
            // constructor.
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

        } else if (type.equalsIgnoreCase(context.getString(R.string.BtnBg))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getBtnBg()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.BtnBorder))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getBtnBorder()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.BtnText))) {
            setBackgroundColor(Color.parseColor(themeColorsEntity.getBtnText()));

        } else {
            // A name that matches none of the profiles gets the colorPrimaryDark resource.
            setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * LayoutInflater calls this two-argument constructor, so every layout declared in XML is
     * themed here.
     */
    public TTRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TTTextViewStyle);
        // updateTheme runs before recycle, because the array may not be read once it has been
        // recycled.
        updateTheme(context, a.getString(1));
        a.recycle();
    }
}
