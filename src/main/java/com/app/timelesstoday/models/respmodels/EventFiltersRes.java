/*
 * Holds the filter options for events: one EventFiltersBean with lists of countries, event types
 * and years. Each list element is a small bean whose toString returns its display text, so a list
 * of these beans can be shown directly by any code that renders objects through toString.
 */
package com.app.timelesstoday.models.respmodels;

import java.util.List;

public class EventFiltersRes {


    private EventFiltersBean EventFilters;

    public EventFiltersBean getEventFilters() {
        return EventFilters;
    }

    public void setEventFilters(EventFiltersBean EventFilters) {
        this.EventFilters = EventFilters;
    }

    /**
     * Each list is null until set, so a caller should handle a missing list separately from an
     * empty one.
     */
    public static class EventFiltersBean {
        private List<CountriesBean> countries;
        private List<EventTypesBean> eventTypes;
        private List<YearsBean> years;

        public List<CountriesBean> getCountries() {
            return countries;
        }

        public List<EventTypesBean> getEventTypes() {
            return eventTypes;
        }

        public List<YearsBean> getYears() {
            return years;
        }

        public void setCountries(List<CountriesBean> countries) {
            this.countries = countries;
        }

        public void setEventTypes(List<EventTypesBean> eventTypes) {
            this.eventTypes = eventTypes;
        }

        public void setYears(List<YearsBean> years) {
            this.years = years;
        }

        public static class CountriesBean {

            private String Country;

            public String getCountry() {
                return Country;
            }

            public void setCountry(String Country) {
                this.Country = Country;
            }

            /**
             * Returns the country string itself, or null if it was never set.
             */
            @Override
            public String toString() {
                return getCountry();
            }
        }

        public static class YearsBean {

            /**
             * Years is a string label kept apart from the int YearId, so the shown text and the id
             * can differ; toString returns the label, not the id.
             */
            private String Years;
            private int YearId;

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

            @Override
            public String toString() {
                return getYears();
            }
        }

        /**
         * Event types carry an id and a display order alongside the name; toString shows only the
         * name, so any ordering by DisplayOrder is left to the caller.
         */
        public static class EventTypesBean {

            private String Name;
            private int Id;
            private int DisplayOrder;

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

            @Override
            public String toString() {
                return getName();
            }
        }
    }
}
