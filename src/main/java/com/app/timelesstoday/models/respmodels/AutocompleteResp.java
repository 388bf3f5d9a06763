/*
 * Holds a list of suggestions, each pairing a phrase with a product URL string, through plain
 * getters and setters.
 */
package com.app.timelesstoday.models.respmodels;

import java.util.List;

public class AutocompleteResp {

    private List<SuggestionsBean> Suggestions;

    public List<SuggestionsBean> getSuggestions() {
        return Suggestions;
    }

    public void setSuggestions(List<SuggestionsBean> Suggestions) {
        this.Suggestions = Suggestions;
    }

    public static class SuggestionsBean {

        private String Phrase;
        private String ProductUrl;

        public String getPhrase() {
            return Phrase;
        }

        public String getProductUrl() {
            return ProductUrl;
        }

        public void setPhrase(String Phrase) {
            this.Phrase = Phrase;
        }

        public void setProductUrl(String ProductUrl) {
            this.ProductUrl = ProductUrl;
        }

        /**
         * Returns the phrase alone, so any code that turns a suggestion into text shows only the
         * phrase; a phrase never set yields null.
         */
        @Override
        public String toString() {
            return getPhrase();
        }
    }
}
