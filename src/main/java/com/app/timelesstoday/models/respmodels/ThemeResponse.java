/*
 * Holds a theme response: a name, a color string, an id and a nested ThemeDetailEntity of hex
 * color strings, all of which can be passed between Android components as a Parcel. Each string
 * getter on the entity falls back to a fixed hex default when its field is null or empty, so those
 * getters return a non-empty string whatever was stored. ThemeColors is layered on those getters.
 * getColors() creates it once per entity, and each of its getters parses the matching string with
 * Color.parseColor on first use and caches the int. The status bar color is the one derived value,
 * computed from the menu header background through ColorUtil.darken.
 */
package com.app.timelesstoday.models.respmodels;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.app.timelesstoday.utils.ColorUtil;

/**
 * Top-level theme model. Its own getters return the raw stored values with no defaults. Only the
 * nested entity applies fallback colors.
 */
public class ThemeResponse implements Parcelable{

    private String ThemeName;
    /**
     * Kept as a raw string and never parsed here. Only the detail entity's strings feed
     * ThemeColors.
     */
    private String ThemeColor;
    private int ThemeId;
    /**
     * Returned as is by getThemeDetail(), so it is null until set or when a null was parcelled.
     * Callers must check it before calling getColors() on it.
     */
    private ThemeDetailEntity ThemeDetail;

    /**
     * Leaves every field null or zero. The Parcel constructor further down is the other way to
     * build an instance.
     */
    public ThemeResponse() {}

    public String getThemeColor() {
        return ThemeColor;
    }

    public ThemeDetailEntity getThemeDetail() {
        return ThemeDetail;
    }

    public int getThemeId() {
        return ThemeId;
    }

    public String getThemeName() {
        return ThemeName;
    }

    public void setThemeColor(String themeColor) {
        ThemeColor = themeColor;
    }

    public void setThemeDetail(ThemeDetailEntity themeDetail) {
        ThemeDetail = themeDetail;
    }

    public void setThemeId(int themeId) {
        ThemeId = themeId;
    }

    public void setThemeName(String themeName) {
        ThemeName = themeName;
    }

    /**
     * Per-element color strings of a theme, plus a lazily created ThemeColors cache. Setters store
     * values verbatim, and defaults are applied only when a getter reads a field.
     */
    public static class ThemeDetailEntity implements Parcelable{

        private String Logo;
        private String LogoText;
        private String PrimaryText;
        private String SecondaryText;
        private String NavigationIcon;
        private String MenuHeaderBackgroundColor;
        private String SelectedMenuBackrgoundColor;
        private String UnselectedIconAndTextColorInMenu;
        private String SelectedIconAndTextColorInMenu;
        private String BackgroundApp;
        private String ActionIconInContentArea;
        private String MenuHeaderTextColor;
        private String ContectTitleText;
        private String NavigationBarText;


        private String BtnText;
        private String BtnBg;
        private String BtnBorder;

        private String MediaTypeVideoBg;
        private String MediaTypeAudioBg;
        private String MediaTypeTextBg;
        private String MediaTypeVideoBorder;
        private String MediaTypeAudioBorder;
        private String MediaTypeTextBorder;
        private String MediaTypeLabel;
        private String MediaTypeIcon;

        /**
         * The only int in the entity. It has no fallback, so it reads as 0 when unset, and it is
         * written first in the Parcel.
         */
        private int ThemeAttributeId;

        /**
         * Built on the first getColors() call. It is not written to the Parcel, so an entity
         * rebuilt from a Parcel starts without it and creates a fresh one on first request.
         */
        private ThemeColors themeColors;

        /**
         * Leaves all strings null, so every getter returns its default until the matching setter
         * is called.
         */
        public ThemeDetailEntity() {}

        public String getActionIconInContentArea() {
            // TextUtils.isEmpty is true for both null and "", so either case returns the default.
            // A string of spaces is not empty and is returned unchanged, and Color.parseColor
            // would later throw on it.
            if(ActionIconInContentArea == null || TextUtils.isEmpty(ActionIconInContentArea))
                return "#8C8C8C";

            return ActionIconInContentArea;
        }

        public String getBackgroundApp() {

            // An unset app background reads as "#FFFFFF", the same default as BtnBg and nearly the
            // same as MediaTypeTextBg.
            if(BackgroundApp == null || TextUtils.isEmpty(BackgroundApp))
                return "#FFFFFF";
            return BackgroundApp;
        }

        public String getBtnBg() {
            // BtnBg defaults to "#FFFFFF", while BtnText and BtnBorder share the default
            // "#C1272D". An entirely unset button therefore gets text and border in one color on a
            // white fill.
            if(BtnBg == null || TextUtils.isEmpty(BtnBg))
                return "#FFFFFF";

            return BtnBg;
        }

        public String getBtnBorder() {
            if(BtnBorder == null || TextUtils.isEmpty(BtnBorder))
                return "#C1272D";

            return BtnBorder;
        }

        public String getBtnText() {
            if(BtnText == null || TextUtils.isEmpty(BtnText))
                return "#C1272D";

            return BtnText;
        }

        /**
         * Keeps the field's own spelling. ThemeColors exposes both this spelling and
         * getContentTitleText, and both read this method.
         */
        public String getContectTitleText() {
            if(ContectTitleText == null || TextUtils.isEmpty(ContectTitleText))
                return "#C1272D";

            return ContectTitleText;
        }

        /**
         * Treated as a color, not an image reference: its default is a hex color, and ThemeColors
         * passes it to Color.parseColor.
         */
        public String getLogo() {
            if(Logo == null || TextUtils.isEmpty(Logo))
                return "#C1272D";
            return Logo;
        }

        public String getLogoText() {
            if(LogoText == null || TextUtils.isEmpty(LogoText))
                return "#515151";
            return LogoText;
        }

        /**
         * Audio background and audio border share the default "#fff7e1", so when both are unset
         * the border blends into the background. The video pair behaves the same way with
         * "#f9eaff".
         */
        public String getMediaTypeAudioBg() {
            if(MediaTypeAudioBg == null || TextUtils.isEmpty(MediaTypeAudioBg))
                return "#fff7e1";
            return MediaTypeAudioBg;
        }

        public String getMediaTypeAudioBorder() {
            if(MediaTypeAudioBorder == null || TextUtils.isEmpty(MediaTypeAudioBorder))
                return "#fff7e1";

            return MediaTypeAudioBorder;
        }

        public String getMediaTypeIcon() {
            if(MediaTypeIcon == null || TextUtils.isEmpty(MediaTypeIcon))
                return "#4d4d4d";
            return MediaTypeIcon;
        }

        public String getMediaTypeLabel() {
            if(MediaTypeLabel == null || TextUtils.isEmpty(MediaTypeLabel))
                return "#4d4d4d";
            return MediaTypeLabel;
        }

        /**
         * Text media uses "#ffffff" for the background and a separate "#e4e4e4" default for the
         * border. Unlike audio and video, an unset border stays visible against an unset
         * background.
         */
        public String getMediaTypeTextBg() {
            if(MediaTypeTextBg == null || TextUtils.isEmpty(MediaTypeTextBg))
                return "#ffffff";
            return MediaTypeTextBg;
        }

        public String getMediaTypeTextBorder() {

            if(MediaTypeTextBorder == null || TextUtils.isEmpty(MediaTypeTextBorder))
                return "#e4e4e4";
            return MediaTypeTextBorder;
        }

        public String getMediaTypeVideoBg() {
            if(MediaTypeVideoBg == null || TextUtils.isEmpty(MediaTypeVideoBg))
                return "#f9eaff";
            return MediaTypeVideoBg;
        }

        public String getMediaTypeVideoBorder() {
            if(MediaTypeVideoBorder == null || TextUtils.isEmpty(MediaTypeVideoBorder))
                return "#f9eaff";
            return MediaTypeVideoBorder;
        }

        /**
         * Besides coloring the menu header, this value is the input ThemeColors darkens to produce
         * the status bar color.
         */
        public String getMenuHeaderBackgroundColor() {
            if(MenuHeaderBackgroundColor == null || TextUtils.isEmpty(MenuHeaderBackgroundColor))
                return "#E9E8E8";
            return MenuHeaderBackgroundColor;
        }

        public String getMenuHeaderTextColor() {
            if(MenuHeaderTextColor == null || TextUtils.isEmpty(MenuHeaderTextColor))
                return "#515151";
            return MenuHeaderTextColor;
        }

        public String getNavigationBarText() {
            if(NavigationBarText == null || TextUtils.isEmpty(NavigationBarText))
                return "#515151";
            return NavigationBarText;
        }

        public String getNavigationIcon() {
            if(NavigationIcon == null || TextUtils.isEmpty(NavigationIcon))
                return "#515151";
            return NavigationIcon;
        }

        public String getPrimaryText() {
            if(PrimaryText == null || TextUtils.isEmpty(PrimaryText))
                return "#C1272D";
            return PrimaryText;
        }

        public String getSecondaryText() {
            // Uses the same fallback rule as the others. Its default "#515151" matches LogoText,
            // NavigationIcon, NavigationBarText, MenuHeaderTextColor and the unselected menu
            // color.
            if(SecondaryText == null && SecondaryText == null || TextUtils.isEmpty(SecondaryText))
                return "#515151";
            return SecondaryText;
        }

        public String getSelectedIconAndTextColorInMenu() {
            if(SelectedIconAndTextColorInMenu == null || TextUtils.isEmpty(SelectedIconAndTextColorInMenu))
                return "#C1272D";
            return SelectedIconAndTextColorInMenu;
        }

        public String getSelectedMenuBackrgoundColor() {

            if(SelectedMenuBackrgoundColor == null || TextUtils.isEmpty(SelectedMenuBackrgoundColor))
                return "#F1F1F1";
            return SelectedMenuBackrgoundColor;
        }

        /**
         * No fallback here. An id never set or read from a Parcel holding 0 is returned as 0.
         */
        public int getThemeAttributeId() {
            return ThemeAttributeId;
        }

        public String getUnselectedIconAndTextColorInMenu() {

            if(UnselectedIconAndTextColorInMenu == null || TextUtils.isEmpty(UnselectedIconAndTextColorInMenu))
                return "#515151";
            return UnselectedIconAndTextColorInMenu;
        }

        /**
         * Setters store the string as given, with no format check. A value set after the matching
         * ThemeColors getter has already cached its int does not change that cached int.
         */
        public void setActionIconInContentArea(String actionIconInContentArea) {
            ActionIconInContentArea = actionIconInContentArea;
        }

        public void setBackgroundApp(String backgroundApp) {
            BackgroundApp = backgroundApp;
        }

        public void setBtnBg(String btnBg) {
            BtnBg = btnBg;
        }

        public void setBtnBorder(String btnBorder) {
            BtnBorder = btnBorder;
        }

        public void setBtnText(String btnText) {
            BtnText = btnText;
        }

        public void setContectTitleText(String contectTitleText) {
            ContectTitleText = contectTitleText;
        }

        public void setLogo(String logo) {
            Logo = logo;
        }

        public void setLogoText(String logoText) {
            LogoText = logoText;
        }

        public void setMediaTypeAudioBg(String mediaTypeAudioBg) {
            MediaTypeAudioBg = mediaTypeAudioBg;
        }

        public void setMediaTypeAudioBorder(String mediaTypeAudioBorder) {
            MediaTypeAudioBorder = mediaTypeAudioBorder;
        }

        public void setMediaTypeIcon(String mediaTypeIcon) {
            MediaTypeIcon = mediaTypeIcon;
        }

        public void setMediaTypeLabel(String mediaTypeLabel) {
            MediaTypeLabel = mediaTypeLabel;
        }

        public void setMediaTypeTextBg(String mediaTypeTextBg) {
            MediaTypeTextBg = mediaTypeTextBg;
        }

        public void setMediaTypeTextBorder(String mediaTypeTextBorder) {
            MediaTypeTextBorder = mediaTypeTextBorder;
        }

        public void setMediaTypeVideoBg(String mediaTypeVideoBg) {
            MediaTypeVideoBg = mediaTypeVideoBg;
        }

        public void setMediaTypeVideoBorder(String mediaTypeVideoBorder) {
            MediaTypeVideoBorder = mediaTypeVideoBorder;
        }

        public void setMenuHeaderBackgroundColor(String menuHeaderBackgroundColor) {
            MenuHeaderBackgroundColor = menuHeaderBackgroundColor;
        }

        public void setMenuHeaderTextColor(String menuHeaderTextColor) {
            MenuHeaderTextColor = menuHeaderTextColor;
        }

        public void setNavigationBarText(String navigationBarText) {
            NavigationBarText = navigationBarText;
        }

        public void setNavigationIcon(String navigationIcon) {
            NavigationIcon = navigationIcon;
        }

        public void setPrimaryText(String primaryText) {
            PrimaryText = primaryText;
        }

        public void setSecondaryText(String secondaryText) {
            SecondaryText = secondaryText;
        }

        public void setSelectedIconAndTextColorInMenu(String selectedIconAndTextColorInMenu) {
            SelectedIconAndTextColorInMenu = selectedIconAndTextColorInMenu;
        }

        public void setSelectedMenuBackrgoundColor(String selectedMenuBackrgoundColor) {
            SelectedMenuBackrgoundColor = selectedMenuBackrgoundColor;
        }

        public void setThemeAttributeId(int themeAttributeId) {
            ThemeAttributeId = themeAttributeId;
        }

        public void setUnselectedIconAndTextColorInMenu(String unselectedIconAndTextColorInMenu) {
            UnselectedIconAndTextColorInMenu = unselectedIconAndTextColorInMenu;
        }

        /**
         * Creates the cache on the first call and returns the same instance after that. All
         * callers of this entity therefore share its parsed ints, and each string is parsed at
         * most once once parsing succeeds.
         */
        public ThemeColors getColors() {

            if(themeColors == null)
                themeColors = new ThemeColors(this);
            return themeColors;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is the Parcel layout: one int, then 25 strings in this exact
            // sequence. The Parcel constructor must read them back in the same order, so a new
            // field has to go at the same position in both methods.
            dest.writeInt(ThemeAttributeId);
            // Raw fields are written, not getter results. A null stays null across the Parcel, and
            // defaults are applied again when the rebuilt entity is read.
            dest.writeString(Logo);

            dest.writeString(LogoText);
            dest.writeString(PrimaryText);
            dest.writeString(SecondaryText);
            dest.writeString(NavigationIcon);
            dest.writeString(MenuHeaderBackgroundColor);
            dest.writeString(SelectedMenuBackrgoundColor);
            dest.writeString(UnselectedIconAndTextColorInMenu);
            dest.writeString(SelectedIconAndTextColorInMenu);
            dest.writeString(BackgroundApp);
            dest.writeString(ActionIconInContentArea);
            dest.writeString(MenuHeaderTextColor);
            dest.writeString(ContectTitleText);
            dest.writeString(NavigationBarText);

            dest.writeString(BtnText);
            dest.writeString(BtnBg);
            dest.writeString(BtnBorder);
            dest.writeString(MediaTypeVideoBg);
            dest.writeString(MediaTypeAudioBg);
            dest.writeString(MediaTypeTextBg);
            dest.writeString(MediaTypeVideoBorder);
            dest.writeString(MediaTypeAudioBorder);
            dest.writeString(MediaTypeTextBorder);
            dest.writeString(MediaTypeLabel);
            dest.writeString(MediaTypeIcon);
        }
        /**
         * Reads in the same order writeToParcel wrote. themeColors is left null, so colors are
         * parsed again after the entity is rebuilt.
         */
        public ThemeDetailEntity(Parcel in){
            ThemeAttributeId = in.readInt();
            Logo = in.readString();
            LogoText = in.readString();
            PrimaryText = in.readString();
            SecondaryText = in.readString();
            NavigationIcon = in.readString();
            MenuHeaderBackgroundColor = in.readString();
            SelectedMenuBackrgoundColor = in.readString();
            UnselectedIconAndTextColorInMenu = in.readString();
            SelectedIconAndTextColorInMenu = in.readString();
            BackgroundApp = in.readString();
            ActionIconInContentArea = in.readString();
            MenuHeaderTextColor = in.readString();
            ContectTitleText = in.readString();
            NavigationBarText = in.readString();

            BtnText = in.readString();
            BtnBg = in.readString();
            BtnBorder = in.readString();
            MediaTypeVideoBg = in.readString();
            MediaTypeAudioBg = in.readString();
            MediaTypeTextBg = in.readString();
            MediaTypeVideoBorder = in.readString();
            MediaTypeAudioBorder = in.readString();
            MediaTypeTextBorder = in.readString();
            MediaTypeLabel = in.readString();
            MediaTypeIcon = in.readString();
        }

        /**
         * Android uses this to rebuild entities from a Parcel. ThemeResponse's readParcelable
         * reaches it through the class loader it passes.
         */
        public static final Parcelable.Creator<ThemeDetailEntity> CREATOR = new Parcelable.Creator<ThemeDetailEntity>() {
            public ThemeDetailEntity createFromParcel(Parcel in) {
                return new ThemeDetailEntity(in);
            }

            public ThemeDetailEntity[] newArray(int size) {
                return new ThemeDetailEntity[size];
            }
        };
    }

    /**
     * Per-entity cache of parsed color ints. Each field starts at NO_COLOR and is filled from the
     * entity's defaulted string on its first getter call. Later calls return the stored int
     * without parsing again.
     */
    public static final class ThemeColors {
        /**
         * Marker meaning "not parsed yet". Each getter compares against it before parsing.
         */
        private static final int NO_COLOR = -1;

        private int mediaTypeVideoBg = NO_COLOR;
        private int mediaTypeAudioBg = NO_COLOR;
        private int mediaTypeTextBg = NO_COLOR;
        private int mediaTypeVideoBorder = NO_COLOR;
        private int mediaTypeAudioBorder = NO_COLOR;
        private int mediaTypeTextBorder = NO_COLOR;
        private int mediaTypeLabel = NO_COLOR;
        private int mediaTypeIcon = NO_COLOR;

        private int logo = NO_COLOR;
        private int logoText = NO_COLOR;
        private int primaryText = NO_COLOR;
        private int secondaryText = NO_COLOR;
        private int navigationIcon = NO_COLOR;

        private int menuHeaderBackgroundColor = NO_COLOR;
        private int selectedMenuBackrgoundColor = NO_COLOR;
        private int unselectedIconAndTextColorInMenu = NO_COLOR;
        private int selectedIconAndTextColorInMenu = NO_COLOR;
        private int backgroundApp = NO_COLOR;
        private int actionIconInContentArea = NO_COLOR;
        private int menuHeaderTextColor = NO_COLOR;
        private int contentTitleText = NO_COLOR;
        private int navigationBarText = NO_COLOR;


        private int btnText = NO_COLOR;
        private int btnBg = NO_COLOR;
        private int btnBorder = NO_COLOR;
        /**
         * Holds the derived status bar color. Unlike the other fields, it has no string
         * counterpart in the entity.
         */
        private int primaryDark = NO_COLOR;

        /**
         * Source of all strings. It is final, so a ThemeColors instance always reads the entity
         * that created it.
         */
        private final ThemeDetailEntity themeDetails;

        /**
         * Reached through ThemeDetailEntity.getColors(), which keeps one instance per entity.
         */
        protected ThemeColors(ThemeDetailEntity themeDetails) {
            this.themeDetails = themeDetails;
        }


        public int getActionIconInContentArea() {

            // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and a set of color names, and throws
            // IllegalArgumentException on anything else. A malformed stored string fails here,
            // leaves the field at NO_COLOR, and fails again on the next call.
            if (actionIconInContentArea == NO_COLOR) {
                // With nothing stored, "#8C8C8C" is parsed. The six-digit form has no alpha, so
                // the result is opaque, 0xFF8C8C8C.
                actionIconInContentArea = Color.parseColor(themeDetails.getActionIconInContentArea());
            }

            return actionIconInContentArea;
        }

        public int getBackgroundApp() {
            if (backgroundApp == NO_COLOR) {
                backgroundApp = Color.parseColor(themeDetails.getBackgroundApp());
            }
            return backgroundApp;
        }

        public int getBtnBg() {
            if (btnBg == NO_COLOR) {
                btnBg = Color.parseColor(themeDetails.getBtnBg());
            }
            return btnBg;
        }

        public int getBtnBorder() {
            if (btnBorder == NO_COLOR) {
                btnBorder = Color.parseColor(themeDetails.getBtnBorder());
            }
            return btnBorder;
        }

        public int getBtnText() {
            if (btnText == NO_COLOR) {
                btnText = Color.parseColor(themeDetails.getBtnText());
            }
            return btnText;
        }

        /**
         * Alias for the entity's spelling. It delegates so that both names share the single
         * contentTitleText cache.
         */
        public int getContectTitleText() {
            return getContentTitleText();
        }

        /**
         * Reads the entity's getContectTitleText, so the default "#C1272D" applies when the title
         * color is unset.
         */
        public int getContentTitleText() {
            if (contentTitleText == NO_COLOR) {
                contentTitleText = Color.parseColor(themeDetails.getContectTitleText());
            }
            return contentTitleText;
        }

        public int getLogo() {
            if (logo == NO_COLOR) {
                logo = Color.parseColor(themeDetails.getLogo());
            }
            return logo;
        }

        public int getLogoText() {
            if (logoText == NO_COLOR) {
                logoText = Color.parseColor(themeDetails.getLogoText());
            }
            return logoText;
        }

        public int getMediaTypeAudioBg() {
            if (mediaTypeAudioBg == NO_COLOR) {
                mediaTypeAudioBg = Color.parseColor(themeDetails.getMediaTypeAudioBg());
            }
            return mediaTypeAudioBg;
        }

        public int getMediaTypeAudioBorder() {
            if (mediaTypeAudioBorder == NO_COLOR) {
                mediaTypeAudioBorder = Color.parseColor(themeDetails.getMediaTypeAudioBorder());
            }
            return mediaTypeAudioBorder;
        }

        public int getMediaTypeIcon() {
            if (mediaTypeIcon == NO_COLOR) {
                mediaTypeIcon = Color.parseColor(themeDetails.getMediaTypeIcon());
            }
            return mediaTypeIcon;
        }

        public int getMediaTypeLabel() {

            if (mediaTypeLabel == NO_COLOR) {
                mediaTypeLabel = Color.parseColor(themeDetails.getMediaTypeLabel());
            }

            return mediaTypeLabel;
        }

        public int getMediaTypeTextBg() {
            if (mediaTypeTextBg == NO_COLOR) {
                mediaTypeTextBg = Color.parseColor(themeDetails.getMediaTypeTextBg());
            }
            return mediaTypeTextBg;
        }

        public int getMediaTypeTextBorder() {
            if (mediaTypeTextBorder == NO_COLOR) {
                mediaTypeTextBorder = Color.parseColor(themeDetails.getMediaTypeTextBorder());
            }
            return mediaTypeTextBorder;
        }

        public int getMediaTypeVideoBg() {
            if (mediaTypeVideoBg == NO_COLOR) {
                mediaTypeVideoBg = Color.parseColor(themeDetails.getMediaTypeVideoBg());
            }
            return mediaTypeVideoBg;
        }

        public int getMediaTypeVideoBorder() {
            if (mediaTypeVideoBorder == NO_COLOR) {
                mediaTypeVideoBorder = Color.parseColor(themeDetails.getMediaTypeVideoBorder());
            }
            return mediaTypeVideoBorder;
        }

        public int getMenuHeaderBackgroundColor() {
            if (menuHeaderBackgroundColor == NO_COLOR) {
                menuHeaderBackgroundColor = Color.parseColor(themeDetails.getMenuHeaderBackgroundColor());
            }
            return menuHeaderBackgroundColor;
        }

        public int getMenuHeaderTextColor() {
            if (menuHeaderTextColor == NO_COLOR) {
                menuHeaderTextColor = Color.parseColor(themeDetails.getMenuHeaderTextColor());
            }
            return menuHeaderTextColor;
        }

        public int getNavigationBarText() {

            if (navigationBarText == NO_COLOR) {
                navigationBarText = Color.parseColor(themeDetails.getNavigationBarText());
            }

            return navigationBarText;
        }

        public int getNavigationIcon() {

            if (navigationIcon == NO_COLOR) {
                navigationIcon = Color.parseColor(themeDetails.getNavigationIcon());
            }
            return navigationIcon;
        }

        public int getPrimaryText() {
            if (primaryText == NO_COLOR) {
                primaryText = Color.parseColor(themeDetails.getPrimaryText());
            }
            return primaryText;
        }

        public int getSecondaryText() {

            if (secondaryText == NO_COLOR) {
                secondaryText = Color.parseColor(themeDetails.getSecondaryText());
            }

            return secondaryText;
        }

        public int getSelectedIconAndTextColorInMenu() {
            if (selectedIconAndTextColorInMenu == NO_COLOR) {
                selectedIconAndTextColorInMenu = Color.parseColor(themeDetails.getSelectedIconAndTextColorInMenu());
            }
            return selectedIconAndTextColorInMenu;
        }

        public int getSelectedMenuBackrgoundColor() {
            if (selectedMenuBackrgoundColor == NO_COLOR) {
                selectedMenuBackrgoundColor = Color.parseColor(themeDetails.getSelectedMenuBackrgoundColor());
            }
            return selectedMenuBackrgoundColor;
        }

        /**
         * Derived rather than parsed. It takes the menu header background int, which its own
         * getter parses and caches, passes it with 12 to ColorUtil.darken, and caches the result
         * in primaryDark. Later changes to the header string do not affect it.
         */
        public int getStatusBarColor() {
            if (primaryDark == NO_COLOR) {
                primaryDark = ColorUtil.darken(getMenuHeaderBackgroundColor(), 12);
            }
            return primaryDark;
        }

        public int getUnselectedIconAndTextColorInMenu() {
            if (unselectedIconAndTextColorInMenu == NO_COLOR) {
                unselectedIconAndTextColorInMenu = Color.parseColor(themeDetails.getUnselectedIconAndTextColorInMenu());
            }
            return unselectedIconAndTextColorInMenu;
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor. The nested entity reports 0 as well.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes name, color, id, then detail. The Parcel constructor must read them in this same
        // order.
        dest.writeString(ThemeName);
        dest.writeString(ThemeColor);
        dest.writeInt(ThemeId);
        // writeParcelable records the nested object's class name before its fields. A null
        // ThemeDetail is written as null and comes back as null.
        dest.writeParcelable(ThemeDetail, flags);
    }

    public ThemeResponse(Parcel in){
        ThemeName = in.readString();
        ThemeColor = in.readString();
        ThemeId = in.readInt();
        // Passing ThemeDetailEntity's class loader lets readParcelable find that class and its
        // CREATOR when rebuilding the nested object.
        ThemeDetail = in.readParcelable(ThemeDetailEntity.class.getClassLoader());
    }

    /**
     * Android needs this static field to rebuild a ThemeResponse from a Parcel, including single
     * instances and arrays.
     */
    public static final Parcelable.Creator<ThemeResponse> CREATOR = new Parcelable.Creator<ThemeResponse>() {

        @Override
        public ThemeResponse createFromParcel(Parcel source) {
            return new ThemeResponse(source);
        }

        @Override
        public ThemeResponse[] newArray(int size) {
            return new ThemeResponse[size];
        }
    };
}
