/*
 * A plain View whose only behavior here is painting its background from the app theme by profile
 * name. Inflation reads the name from the second TTTextViewStyle attribute, and the form created
 * in code always uses PrimaryText. updateTheme skips the layout editor and null names. It then
 * compares the name, ignoring case, with each profile string resource and parses the matching
 * theme string with Color.parseColor. Unknown names get colorPrimaryDark.
 */
package com.app.timelesstoday.customui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.app.timelesstoday.R;
import com.app.timelesstoday.base.TTApplication;

public class TTView extends View implements ThemableView {

    public TTView(Context context) {
        super(context);
        // Creating the view in code themes it at once, so TTApplication must already hold its
        // theme entity.
        updateTheme(context, context.getString(R.string.PrimaryText));
    }

    @Override
    public void updateTheme(Context context, String type) {
        if (isInEditMode() || type == null) {
            // Both guards return before touching TTApplication, so layout previews never reach the
            // singleton and keep the default background.
            return;
        }

        // Branches run in order and the first case-insensitive match sets the background; later
        // branches are not checked.
        if (type.equalsIgnoreCase(context.getString(R.string.Logo))) {
            // Each branch asks the singleton for the entity again, so the color is whatever entity
            // the application holds at that moment. parseColor throws IllegalArgumentException on
            // text it cannot read.
            setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getLogo()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.LogoText))) {
            setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getLogoText()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.PrimaryText))) {
            setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getPrimaryText()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.SecondaryText))) {
            setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getSecondaryText()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.NavigationIcon))) {
            setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getNavigationIcon()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.MenuHeaderBackgroundColor))) {
            setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMenuHeaderBackgroundColor()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.SelectedMenuBackrgoundColor))) {
            setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getSelectedMenuBackrgoundColor()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.UnselectedIconAndTextColorInMenu))) {
            setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.SelectedIconAndTextColorInMenu))) {
            setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getSelectedIconAndTextColorInMenu()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.BackgroundApp))) {
            setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBackgroundApp()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.ActionIconInContentArea))) {
            setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getActionIconInContentArea()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.MenuHeaderTextColor))) {
            setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMenuHeaderTextColor()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.ContectTitleText))) {
            setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getContectTitleText()));

        } else if (type.equalsIgnoreCase(context.getString(R.string.NavigationBarText))) {
            setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getNavigationBarText()));
        } else if (type.equalsIgnoreCase(context.getString(R.string.BtnBg))) {
            setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBg()));
        } else if (type.equalsIgnoreCase(context.getString(R.string.BtnBorder))) {
            setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBorder()));
        } else if (type.equalsIgnoreCase(context.getString(R.string.BtnText))) {
            setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnText()));
        } else {
            // A name that matches no profile gets the colorPrimaryDark resource.
            setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    public TTView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TTView reads the same TTTextViewStyle attribute as the text view, so one layout
        // attribute picks the profile here too.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TTTextViewStyle);
        // getString returns null when the element sets no such attribute, and updateTheme then
        // leaves the background as declared.
        updateTheme(context, a.getString(1));
        a.recycle();
    }
}
