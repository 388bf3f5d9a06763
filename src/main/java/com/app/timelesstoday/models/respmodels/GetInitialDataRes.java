/*
 * Holds one response payload: a token, three version strings, a list of categories with their
 * subcategories, a set of event filter lists, and a list of themes, each with a detail object of
 * style strings. Every nested bean implements Parcelable, so each can be written into a Parcel and
 * rebuilt from one on Android. Each bean writes its values in a fixed order, and its Parcel
 * constructor reads them back in that same order. The top-level object writes only its four
 * strings. ThemesBean embeds its ThemeDetailBean through writeParcelable. Categories can be
 * ordered by display order through the static comparator.
 */
package com.app.timelesstoday.models.respmodels;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.Comparator;
import java.util.List;

/**
 * The Parcel round trip keeps only the token and the three version strings. An instance rebuilt
 * through CREATOR has null Categories, EventFilters and Themes, whatever the original held.
 */
public class GetInitialDataRes implements Parcelable {

    /**
     * Kept in whatever order the setter received. Nothing in this class sorts it; ordering by
     * DisplayOrder takes the static CategoriesBeanComparator.
     */
    private List<CategoriesBean> Categories;
    private EventFiltersBean EventFilters;
    /**
     * The first value written to and read from a Parcel. It must stay first in both writeToParcel
     * and the Parcel constructor.
     */
    private String TokenValue;
    /**
     * The version fields are plain strings, so this class does no numeric comparison or parsing of
     * them.
     */
    private String CategoryVersion;
    private String EventVersion;
    private String ThemeVersion;
    /**
     * Like Categories and EventFilters, this list is never written to a Parcel, although
     * ThemesBean itself is Parcelable.
     */
    private List<ThemesBean> Themes;


    /**
     * Leaves every field null until the setters run.
     */
    public GetInitialDataRes() {
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them: TokenValue,
     * CategoryVersion, EventVersion, ThemeVersion. Reordering one side only would swap values
     * between fields without any error.
     */
    protected GetInitialDataRes(Parcel in) {
        TokenValue = in.readString();
        CategoryVersion = in.readString();
        EventVersion = in.readString();
        ThemeVersion = in.readString();
    }

    /**
     * Returns the stored list reference itself, so changes made through it appear in this object.
     * The result is null if setCategories was never called or the object came from a Parcel.
     */
    public List<CategoriesBean> getCategories() {
        return Categories;
    }

    public String getCategoryVersion() {
        return CategoryVersion;
    }

    public EventFiltersBean getEventFilters() {
        return EventFilters;
    }

    public String getEventVersion() {
        return EventVersion;
    }

    public String getThemeVersion() {
        return ThemeVersion;
    }

    public List<ThemesBean> getThemes() {
        return Themes;
    }

    public String getTokenValue() {
        return TokenValue;
    }

    /**
     * Stores the reference as given, with no copy, null check or sorting.
     */
    public void setCategories(List<CategoriesBean> Categories) {
        this.Categories = Categories;
    }

    public void setCategoryVersion(String CategoryVersion) {
        this.CategoryVersion = CategoryVersion;
    }

    public void setEventFilters(EventFiltersBean EventFilters) {
        this.EventFilters = EventFilters;
    }

    public void setEventVersion(String EventVersion) {
        this.EventVersion = EventVersion;
    }

    public void setThemeVersion(String ThemeVersion) {
        this.ThemeVersion = ThemeVersion;
    }

    public void setThemes(List<ThemesBean> Themes) {
        this.Themes = Themes;
    }

    public void setTokenValue(String TokenValue) {
        this.TokenValue = TokenValue;
    }

    @Keep
    public static class CategoriesBean implements Parcelable {

        /**
         * Id, DisplayOrder and MenuTypeId are ints and default to 0 when never set.
         */
        private int Id;
        private String Name;
        /**
         * The only value compareByDisplayOrder looks at when ordering categories.
         */
        private int DisplayOrder;
        private String FontIcon;
        private int MenuTypeId;
        /**
         * Not written by writeToParcel. A CategoriesBean rebuilt from a Parcel has this list null
         * even if the original had subcategories.
         */
        private List<MobileSubcategoryBean> mobileSubcategory;

        public CategoriesBean() {
        }


        /**
         * Reads five values in the order writeToParcel writes them: int Id, String Name, int
         * DisplayOrder, String FontIcon, int MenuTypeId. The int and string slots must line up, or
         * later reads pick up the wrong data.
         */
        protected CategoriesBean(Parcel in) {
            Id = in.readInt();
            Name = in.readString();
            DisplayOrder = in.readInt();
            FontIcon = in.readString();
            MenuTypeId = in.readInt();
        }

        public int getDisplayOrder() {
            return DisplayOrder;
        }

        public String getFontIcon() {
            return FontIcon;
        }

        public int getId() {
            return Id;
        }

        public int getMenuTypeId() {
            return MenuTypeId;
        }

        public List<MobileSubcategoryBean> getMobileSubcategory() {
            return mobileSubcategory;
        }

        public String getName() {
            return Name;
        }

        public void setDisplayOrder(int DisplayOrder) {
            this.DisplayOrder = DisplayOrder;
        }

        public void setFontIcon(String FontIcon) {
            this.FontIcon = FontIcon;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setMenuTypeId(int MenuTypeId) {
            this.MenuTypeId = MenuTypeId;
        }

        public void setMobileSubcategory(List<MobileSubcategoryBean> mobileSubcategory) {
            this.mobileSubcategory = mobileSubcategory;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        /**
         * A subcategory reduced to an id and a name. It puts exactly two values into a Parcel, int
         * first, then string.
         */
        public static class MobileSubcategoryBean implements Parcelable {

            private int Id;
            private String Name;

            public MobileSubcategoryBean() {
            }

            protected MobileSubcategoryBean(Parcel in) {
                Id = in.readInt();
                Name = in.readString();
            }

            /**
             * Android looks up a static field named CREATOR to rebuild this type from a Parcel.
             * newArray supplies typed arrays of the requested size for array unparcelling.
             */
            public static final Creator<MobileSubcategoryBean> CREATOR = new Creator<MobileSubcategoryBean>() {
                @Override
                public MobileSubcategoryBean createFromParcel(Parcel in) {
                    return new MobileSubcategoryBean(in);
                }

                @Override
                public MobileSubcategoryBean[] newArray(int size) {
                    return new MobileSubcategoryBean[size];
                }
            };

            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            /**
             * Returns 0 because none of the fields is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must match the read order in the Parcel constructor: Id, then Name.
                dest.writeInt(Id);
                dest.writeString(Name);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the five scalar fields in the same order the Parcel constructor reads them. The
         * subcategory list is left out.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(Id);
            dest.writeString(Name);
            dest.writeInt(DisplayOrder);
            dest.writeString(FontIcon);
            dest.writeInt(MenuTypeId);
        }

        /**
         * Rebuilds a CategoriesBean through the protected Parcel constructor. The result has
         * mobileSubcategory null.
         */
        public static final Creator<CategoriesBean> CREATOR = new Creator<CategoriesBean>() {
            @Override
            public CategoriesBean createFromParcel(Parcel in) {
                return new CategoriesBean(in);
            }

            @Override
            public CategoriesBean[] newArray(int size) {
                return new CategoriesBean[size];
            }
        };
    }


    @Keep
    public static class EventFiltersBean implements Parcelable {
        private List<CountriesBean> countries;
        private List<YearsBean> years;
        private List<EventTypesBean> eventTypes;

        /**
         * Each getter returns the stored list reference, or null when it was never set.
         */
        public List<CountriesBean> getCountries() {
            return countries;
        }

        public List<YearsBean> getYears() {
            return years;
        }

        public List<EventTypesBean> getEventTypes() {
            return eventTypes;
        }

        public void setCountries(List<CountriesBean> countries) {
            this.countries = countries;
        }

        public void setYears(List<YearsBean> years) {
            this.years = years;
        }

        public void setEventTypes(List<EventTypesBean> eventTypes) {
            this.eventTypes = eventTypes;
        }

        public EventFiltersBean() {
        }

        protected EventFiltersBean(Parcel in) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        /**
         * Required by Parcelable so Android can recreate this type from a Parcel by looking up a
         * field with this name.
         */
        public static final Creator<EventFiltersBean> CREATOR = new Creator<EventFiltersBean>() {
            @Override
            public EventFiltersBean createFromParcel(Parcel in) {
                return new EventFiltersBean(in);
            }

            @Override
            public EventFiltersBean[] newArray(int size) {
                return new EventFiltersBean[size];
            }
        };

        /**
         * A country option made of two strings, Name and Country, written and read in that order.
         */
        public static class CountriesBean implements Parcelable {

            private String Name;
            private String Country;

            public CountriesBean() {
            }

            protected CountriesBean(Parcel in) {
                Name = in.readString();
                Country = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(Name);
                dest.writeString(Country);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<CountriesBean> CREATOR = new Creator<CountriesBean>() {
                @Override
                public CountriesBean createFromParcel(Parcel in) {
                    return new CountriesBean(in);
                }

                @Override
                public CountriesBean[] newArray(int size) {
                    return new CountriesBean[size];
                }
            };

            public String getCountry() {
                return Country;
            }

            public String getName() {
                return Name;
            }

            public void setCountry(String Country) {
                this.Country = Country;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            /**
             * Returns the name, so anything that renders an object through toString, such as an
             * ArrayAdapter feeding a Spinner, shows Name. It returns null when Name was never set.
             */
            @Override
            public String toString() {

                return getName();
            }
        }

        /**
         * A year option pairing an int YearId with a String label. The int is written first and
         * must be read first.
         */
        public static class YearsBean implements Parcelable {

            private int YearId;
            private String Years;

            public YearsBean() {
            }

            protected YearsBean(Parcel in) {
                YearId = in.readInt();
                Years = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(YearId);
                dest.writeString(Years);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<YearsBean> CREATOR = new Creator<YearsBean>() {
                @Override
                public YearsBean createFromParcel(Parcel in) {
                    return new YearsBean(in);
                }

                @Override
                public YearsBean[] newArray(int size) {
                    return new YearsBean[size];
                }
            };

            public int getYearId() {
                return YearId;
            }

            public String getYears() {
                return Years;
            }

            public void setYearId(int YearId) {
                this.YearId = YearId;
            }

            public void setYears(String Years) {
                this.Years = Years;
            }

            /**
             * Returns the Years label rather than YearId. For YearId 3 with label "2010-2019", a
             * toString-based list shows "2010-2019".
             */
            @Override
            public String toString() {
                return getYears();
            }
        }

        /**
         * An event type with an id, a name and its own display order. Nothing in this file sorts
         * by this DisplayOrder; the comparator below applies only to CategoriesBean.
         */
        public static class EventTypesBean implements Parcelable {


            private int Id;
            private String Name;
            private int DisplayOrder;

            public EventTypesBean() {
            }

            /**
             * Reads int, String, int, mirroring writeToParcel.
             */
            protected EventTypesBean(Parcel in) {
                Id = in.readInt();
                Name = in.readString();
                DisplayOrder = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(Id);
                dest.writeString(Name);
                dest.writeInt(DisplayOrder);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<EventTypesBean> CREATOR = new Creator<EventTypesBean>() {
                @Override
                public EventTypesBean createFromParcel(Parcel in) {
                    return new EventTypesBean(in);
                }

                @Override
                public EventTypesBean[] newArray(int size) {
                    return new EventTypesBean[size];
                }
            };

            public int getDisplayOrder() {
                return DisplayOrder;
            }

            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public void setDisplayOrder(int DisplayOrder) {
                this.DisplayOrder = DisplayOrder;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            /**
             * Returns Name, so toString-based list views show the event type's name. It returns
             * null when Name is unset.
             */
            @Override
            public String toString() {
                return getName();
            }
        }
    }

    // Orders categories by ascending display order.
    public static Comparator<CategoriesBean> CategoriesBeanComparator = (categoriesBean, t1) -> compareByDisplayOrder(categoriesBean, t1);



    /**
     * Subtracts the display orders: a negative result puts first ahead, a positive result puts it
     * after, zero ties. With DisplayOrder 2 and 5 the result is 2 − 5 = −3, so the category with 2
     * sorts first. Equal orders return 0, and a stable sort such as Collections.sort then keeps
     * them in their input order.
     */
    private static int compareByDisplayOrder(final CategoriesBean first, final CategoriesBean second) {
        return first.getDisplayOrder() - second.getDisplayOrder();
    }


    /**
     * Returns 0 because nothing in the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the four strings, in the order the Parcel constructor reads them. The lists and
     * EventFilters are not part of the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TokenValue);
        dest.writeString(CategoryVersion);
        dest.writeString(EventVersion);
        dest.writeString(ThemeVersion);
    }

    /**
     * Android looks up this field by name to recreate the object. The recreated object carries
     * only the four strings.
     */
    public static final Creator<GetInitialDataRes> CREATOR = new Creator<GetInitialDataRes>() {
        @Override
        public GetInitialDataRes createFromParcel(Parcel in) {
            return new GetInitialDataRes(in);
        }

        @Override
        public GetInitialDataRes[] newArray(int size) {
            return new GetInitialDataRes[size];
        }
    };

    /**
     * A theme made of a name, a color string, an int id and a nested ThemeDetailBean holding its
     * style values.
     */
    public static class ThemesBean implements Parcelable {

        public ThemesBean() {
        }

        private String ThemeName;
        private String ThemeColor;
        private int ThemeId;
        /**
         * May be null. writeToParcel and the Parcel constructor both handle a null detail through
         * writeParcelable and readParcelable.
         */
        private ThemeDetailBean ThemeDetail;


        public String getThemeColor() {
            return ThemeColor;
        }

        public ThemeDetailBean getThemeDetail() {
            return ThemeDetail;
        }

        public int getThemeId() {
            return ThemeId;
        }

        public String getThemeName() {
            return ThemeName;
        }

        public void setThemeColor(String ThemeColor) {
            this.ThemeColor = ThemeColor;
        }

        public void setThemeDetail(ThemeDetailBean ThemeDetail) {
            this.ThemeDetail = ThemeDetail;
        }

        public void setThemeId(int ThemeId) {
            this.ThemeId = ThemeId;
        }

        public void setThemeName(String ThemeName) {
            this.ThemeName = ThemeName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order is ThemeName, ThemeColor, ThemeId, then the detail. writeParcelable records the
         * detail's class name ahead of its data, or a null marker when ThemeDetail is null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ThemeName);
            dest.writeString(ThemeColor);
            dest.writeInt(ThemeId);
            dest.writeParcelable(ThemeDetail, flags);
        }

        /**
         * Mirrors writeToParcel. readParcelable needs a class loader that can resolve the class
         * name written by writeParcelable, hence ThemeDetailBean's loader. A null detail comes
         * back as null.
         */
        protected ThemesBean(Parcel in) {
            ThemeName = in.readString();
            ThemeColor = in.readString();
            ThemeId = in.readInt();
            ThemeDetail = in.readParcelable(ThemeDetailBean.class.getClassLoader());
        }

        /**
         * Required static field through which Android rebuilds ThemesBean, including its nested
         * detail, from a Parcel.
         */
        public static final Creator<ThemesBean> CREATOR = new Creator<ThemesBean>() {
            @Override
            public ThemesBean createFromParcel(Parcel in) {
                return new ThemesBean(in);
            }

            @Override
            public ThemesBean[] newArray(int size) {
                return new ThemesBean[size];
            }
        };

        /**
         * Holds one int id and twenty-five strings of theme values. This class stores them as
         * given and does no parsing or validation of colors or images.
         */
        public static class ThemeDetailBean implements Parcelable {

            public ThemeDetailBean() {
            }

            private int ThemeAttributeId;
            private String NavigationBarText;
            private String BackgroundApp;
            private String BtnText;
            private String BtnBg;
            private String BtnBorder;
            private String ContectTitleText;
            private String ActionIconInContentArea;
            private String Logo;
            private String LogoText;
            private String MenuHeaderBackgroundColor;
            private String MenuHeaderTextColor;
            private String SelectedMenuBackrgoundColor;
            private String SelectedIconAndTextColorInMenu;
            private String UnselectedIconAndTextColorInMenu;
            private String NavigationIcon;
            private String PrimaryText;
            private String SecondaryText;
            private String MediaTypeVideoBg;
            private String MediaTypeAudioBg;
            private String MediaTypeTextBg;
            private String MediaTypeVideoBorder;
            private String MediaTypeAudioBorder;
            private String MediaTypeTextBorder;
            private String MediaTypeLabel;
            private String MediaTypeIcon;

            /**
             * The getters and setters below read and assign single fields with no checks. Only
             * writeToParcel and the Parcel constructor depend on the field order.
             */
            public int getThemeAttributeId() {
                return ThemeAttributeId;
            }

            public void setThemeAttributeId(int themeAttributeId) {
                ThemeAttributeId = themeAttributeId;
            }

            public String getNavigationBarText() {
                return NavigationBarText;
            }

            public void setNavigationBarText(String navigationBarText) {
                NavigationBarText = navigationBarText;
            }

            public String getBackgroundApp() {
                return BackgroundApp;
            }

            public void setBackgroundApp(String backgroundApp) {
                BackgroundApp = backgroundApp;
            }

            public String getBtnText() {
                return BtnText;
            }

            public void setBtnText(String btnText) {
                BtnText = btnText;
            }

            public String getBtnBg() {
                return BtnBg;
            }

            public void setBtnBg(String btnBg) {
                BtnBg = btnBg;
            }

            public String getBtnBorder() {
                return BtnBorder;
            }

            public void setBtnBorder(String btnBorder) {
                BtnBorder = btnBorder;
            }

            public String getContectTitleText() {
                return ContectTitleText;
            }

            public void setContectTitleText(String contectTitleText) {
                ContectTitleText = contectTitleText;
            }

            public String getActionIconInContentArea() {
                return ActionIconInContentArea;
            }

            public void setActionIconInContentArea(String actionIconInContentArea) {
                ActionIconInContentArea = actionIconInContentArea;
            }

            public String getLogo() {
                return Logo;
            }

            public void setLogo(String logo) {
                Logo = logo;
            }

            public String getLogoText() {
                return LogoText;
            }

            public void setLogoText(String logoText) {
                LogoText = logoText;
            }

            public String getMenuHeaderBackgroundColor() {
                return MenuHeaderBackgroundColor;
            }

            public void setMenuHeaderBackgroundColor(String menuHeaderBackgroundColor) {
                MenuHeaderBackgroundColor = menuHeaderBackgroundColor;
            }

            public String getMenuHeaderTextColor() {
                return MenuHeaderTextColor;
            }

            public void setMenuHeaderTextColor(String menuHeaderTextColor) {
                MenuHeaderTextColor = menuHeaderTextColor;
            }

            public String getSelectedMenuBackrgoundColor() {
                return SelectedMenuBackrgoundColor;
            }

            public void setSelectedMenuBackrgoundColor(String selectedMenuBackrgoundColor) {
                SelectedMenuBackrgoundColor = selectedMenuBackrgoundColor;
            }

            public String getSelectedIconAndTextColorInMenu() {
                return SelectedIconAndTextColorInMenu;
            }

            public void setSelectedIconAndTextColorInMenu(String selectedIconAndTextColorInMenu) {
                SelectedIconAndTextColorInMenu = selectedIconAndTextColorInMenu;
            }

            public String getUnselectedIconAndTextColorInMenu() {
                return UnselectedIconAndTextColorInMenu;
            }

            public void setUnselectedIconAndTextColorInMenu(String unselectedIconAndTextColorInMenu) {
                UnselectedIconAndTextColorInMenu = unselectedIconAndTextColorInMenu;
            }

            public String getNavigationIcon() {
                return NavigationIcon;
            }

            public void setNavigationIcon(String navigationIcon) {
                NavigationIcon = navigationIcon;
            }

            public String getPrimaryText() {
                return PrimaryText;
            }

            public void setPrimaryText(String primaryText) {
                PrimaryText = primaryText;
            }

            public String getSecondaryText() {
                return SecondaryText;
            }

            public void setSecondaryText(String secondaryText) {
                SecondaryText = secondaryText;
            }

            public String getMediaTypeVideoBg() {
                return MediaTypeVideoBg;
            }

            public void setMediaTypeVideoBg(String mediaTypeVideoBg) {
                MediaTypeVideoBg = mediaTypeVideoBg;
            }

            public String getMediaTypeAudioBg() {
                return MediaTypeAudioBg;
            }

            public void setMediaTypeAudioBg(String mediaTypeAudioBg) {
                MediaTypeAudioBg = mediaTypeAudioBg;
            }

            public String getMediaTypeTextBg() {
                return MediaTypeTextBg;
            }

            public void setMediaTypeTextBg(String mediaTypeTextBg) {
                MediaTypeTextBg = mediaTypeTextBg;
            }

            public String getMediaTypeVideoBorder() {
                return MediaTypeVideoBorder;
            }

            public void setMediaTypeVideoBorder(String mediaTypeVideoBorder) {
                MediaTypeVideoBorder = mediaTypeVideoBorder;
            }

            public String getMediaTypeAudioBorder() {
                return MediaTypeAudioBorder;
            }

            public void setMediaTypeAudioBorder(String mediaTypeAudioBorder) {
                MediaTypeAudioBorder = mediaTypeAudioBorder;
            }

            public String getMediaTypeTextBorder() {
                return MediaTypeTextBorder;
            }

            public void setMediaTypeTextBorder(String mediaTypeTextBorder) {
                MediaTypeTextBorder = mediaTypeTextBorder;
            }

            public String getMediaTypeLabel() {
                return MediaTypeLabel;
            }

            public void setMediaTypeLabel(String mediaTypeLabel) {
                MediaTypeLabel = mediaTypeLabel;
            }

            public String getMediaTypeIcon() {
                return MediaTypeIcon;
            }

            public void setMediaTypeIcon(String mediaTypeIcon) {
                MediaTypeIcon = mediaTypeIcon;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The parcel order here (ThemeAttributeId, Logo, LogoText, PrimaryText, …) differs
             * from the declaration order above. This list is what defines the wire layout. A new
             * field must go in at the same position here and in the Parcel constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.ThemeAttributeId);
                dest.writeString(this.Logo);
                dest.writeString(this.LogoText);
                dest.writeString(this.PrimaryText);
                dest.writeString(this.SecondaryText);
                dest.writeString(this.NavigationIcon);
                dest.writeString(this.MenuHeaderBackgroundColor);
                dest.writeString(this.SelectedMenuBackrgoundColor);
                dest.writeString(this.UnselectedIconAndTextColorInMenu);
                dest.writeString(this.SelectedIconAndTextColorInMenu);
                dest.writeString(this.BackgroundApp);
                dest.writeString(this.ActionIconInContentArea);
                dest.writeString(this.MenuHeaderTextColor);
                dest.writeString(this.ContectTitleText);
                dest.writeString(this.NavigationBarText);
                dest.writeString(this.BtnText);
                dest.writeString(this.BtnBg);
                dest.writeString(this.BtnBorder);
                dest.writeString(this.MediaTypeVideoBg);
                dest.writeString(this.MediaTypeAudioBg);
                dest.writeString(this.MediaTypeTextBg);
                dest.writeString(this.MediaTypeVideoBorder);
                dest.writeString(this.MediaTypeAudioBorder);
                dest.writeString(this.MediaTypeTextBorder);
                dest.writeString(this.MediaTypeLabel);
                dest.writeString(this.MediaTypeIcon);
            }

            /**
             * Reads the int and then the twenty-five strings in exactly the order writeToParcel
             * wrote them. Any mismatch shifts every later string into the wrong field.
             */
            protected ThemeDetailBean(Parcel in) {
                this.ThemeAttributeId = in.readInt();
                this.Logo = in.readString();
                this.LogoText = in.readString();
                this.PrimaryText = in.readString();
                this.SecondaryText = in.readString();
                this.NavigationIcon = in.readString();
                this.MenuHeaderBackgroundColor = in.readString();
                this.SelectedMenuBackrgoundColor = in.readString();
                this.UnselectedIconAndTextColorInMenu = in.readString();
                this.SelectedIconAndTextColorInMenu = in.readString();
                this.BackgroundApp = in.readString();
                this.ActionIconInContentArea = in.readString();
                this.MenuHeaderTextColor = in.readString();
                this.ContectTitleText = in.readString();
                this.NavigationBarText = in.readString();
                this.BtnText = in.readString();
                this.BtnBg = in.readString();
                this.BtnBorder = in.readString();
                this.MediaTypeVideoBg = in.readString();
                this.MediaTypeAudioBg = in.readString();
                this.MediaTypeTextBg = in.readString();
                this.MediaTypeVideoBorder = in.readString();
                this.MediaTypeAudioBorder = in.readString();
                this.MediaTypeTextBorder = in.readString();
                this.MediaTypeLabel = in.readString();
                this.MediaTypeIcon = in.readString();
            }

            /**
             * Used by readParcelable in ThemesBean and by any direct unparcelling to recreate the
             * detail object.
             */
            public static final Creator<ThemeDetailBean> CREATOR = new Creator<ThemeDetailBean>() {
                @Override
                public ThemeDetailBean createFromParcel(Parcel source) {
                    return new ThemeDetailBean(source);
                }

                @Override
                public ThemeDetailBean[] newArray(int size) {
                    return new ThemeDetailBean[size];
                }
            };
        }
    }
}
