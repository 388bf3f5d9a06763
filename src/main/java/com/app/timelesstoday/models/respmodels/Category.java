/*
 * Models a category tree that can be passed through an Android Parcel: Category wraps a list of
 * CategoriesEntity, and each entity carries its own list of MobileSubcategoryEntity. Each entity
 * class writes its fields to a Parcel in a fixed order, and its protected Parcel constructor reads
 * them back in that same order. CategoriesEntity hands its subcategory list to the nested class
 * through writeTypedList and createTypedArrayList. The public static CREATOR fields are what the
 * Android Parcelable mechanism looks up to rebuild instances.
 */
package com.app.timelesstoday.models.respmodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Category implements Parcelable {
    private List<CategoriesEntity> categories;

    public List<CategoriesEntity> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesEntity> categories) {
        this.categories = categories;
    }


    public static class CategoriesEntity implements Parcelable {

        private String Id;
        private int DisplayOrder;
        private String FontIcon;
        private String Name;
        private int MenuTypeId;
        private int ParentCategoryId;
        /**
         * Parcelled last, after the six scalar fields, so it must stay at the end in both the
         * constructor and writeToParcel.
         */
        private List<MobileSubcategoryEntity> mobileSubcategory;

        /**
         * Reads Id, Name, DisplayOrder, FontIcon, MenuTypeId and ParentCategoryId, then the
         * subcategory list. This is not the declaration order, and it must match writeToParcel
         * exactly, because a Parcel carries no field names and a swapped string and int would
         * shift every later read. Declaring this constructor also leaves the class without an
         * implicit no-arg constructor.
         */
        protected CategoriesEntity(Parcel in) {
            Id = in.readString();
            Name = in.readString();
            DisplayOrder = in.readInt();
            FontIcon = in.readString();
            MenuTypeId = in.readInt();
            ParentCategoryId = in.readInt();
            // Each element is rebuilt through MobileSubcategoryEntity.CREATOR; a list that was
            // written as null comes back as null rather than empty.
            mobileSubcategory = in.createTypedArrayList(MobileSubcategoryEntity.CREATOR);
        }

        /**
         * Public, static and named CREATOR because Android looks up exactly that field to unparcel
         * this type.
         */
        public static final Creator<CategoriesEntity> CREATOR = new Creator<CategoriesEntity>() {
            @Override
            public CategoriesEntity createFromParcel(Parcel in) {
                return new CategoriesEntity(in);
            }

            @Override
            public CategoriesEntity[] newArray(int size) {
                return new CategoriesEntity[size];
            }
        };

        public int getDisplayOrder() {
            return DisplayOrder;
        }

        public String getFontIcon() {
            return FontIcon;
        }

        public String getId() {
            return Id;
        }

        /**
         * The getter and setter names say MenuCategoryType, but both read and write the MenuTypeId
         * field.
         */
        public int getMenuCategoryType() {
            return MenuTypeId;
        }

        public List<MobileSubcategoryEntity> getMobileSubcategory() {
            return mobileSubcategory;
        }

        public String getName() {
            return Name;
        }

        public int getParentCategoryId() {
            return ParentCategoryId;
        }

        public void setDisplayOrder(int DisplayOrder) {
            this.DisplayOrder = DisplayOrder;
        }

        public void setFontIcon(String FontIcon) {
            this.FontIcon = FontIcon;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setMenuCategoryType(int MenuTypeId) {
            this.MenuTypeId = MenuTypeId;
        }

        public void setMobileSubcategory(List<MobileSubcategoryEntity> mobileSubcategory) {
            this.mobileSubcategory = mobileSubcategory;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setParentCategoryId(int ParentCategoryId) {
            this.ParentCategoryId = ParentCategoryId;
        }

        public static class MobileSubcategoryEntity implements Parcelable {

            private String Id;
            private String Name;
            private int DisplayOrder;
            private String FontIcon;
            private int MenuCategoryType;
            private int ParentCategoryId;

            /**
             * Reads the same six values, in the same order, that writeToParcel below writes; for
             * example, Id, Name, 3, FontIcon, 1, 7 written there comes back as DisplayOrder 3,
             * MenuCategoryType 1 and ParentCategoryId 7.
             */
            protected MobileSubcategoryEntity(Parcel in) {
                Id = in.readString();
                Name = in.readString();
                DisplayOrder = in.readInt();
                FontIcon = in.readString();
                MenuCategoryType = in.readInt();
                ParentCategoryId = in.readInt();
            }

            public static final Creator<MobileSubcategoryEntity> CREATOR = new Creator<MobileSubcategoryEntity>() {
                @Override
                public MobileSubcategoryEntity createFromParcel(Parcel in) {
                    return new MobileSubcategoryEntity(in);
                }

                @Override
                public MobileSubcategoryEntity[] newArray(int size) {
                    return new MobileSubcategoryEntity[size];
                }
            };

            public int getDisplayOrder() {
                return DisplayOrder;
            }

            public String getFontIcon() {
                return FontIcon;
            }

            public String getId() {
                return Id;
            }

            public int getMenuCategoryType() {
                return MenuCategoryType;
            }

            public String getName() {
                return Name;
            }

            public int getParentCategoryId() {
                return ParentCategoryId;
            }

            public void setDisplayOrder(int DisplayOrder) {
                this.DisplayOrder = DisplayOrder;
            }

            public void setFontIcon(String FontIcon) {
                this.FontIcon = FontIcon;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setMenuCategoryType(int MenuCategoryType) {
                this.MenuCategoryType = MenuCategoryType;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setParentCategoryId(int ParentCategoryId) {
                this.ParentCategoryId = ParentCategoryId;
            }

            /**
             * Returns 0 because no file descriptors are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(Id);
                dest.writeString(Name);
                dest.writeInt(DisplayOrder);
                dest.writeString(FontIcon);
                dest.writeInt(MenuCategoryType);
                dest.writeInt(ParentCategoryId);
            }
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Id);
            dest.writeString(Name);
            dest.writeInt(DisplayOrder);
            dest.writeString(FontIcon);
            dest.writeInt(MenuTypeId);
            dest.writeInt(ParentCategoryId);
            // Writes the list size and then each subcategory in turn through its own
            // writeToParcel, so a category with two subcategories adds a count of 2 before the two
            // entries.
            dest.writeTypedList(mobileSubcategory);
        }


    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected Category(Parcel in) {

    }

    /**
     * Rebuilds a Category through its protected Parcel constructor.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
