/*
 * Supplies search suggestions to an auto-complete field: as the user types, the filter sends the
 * typed keyword to the suggestion API and swaps the returned list into the adapter.
 * performFiltering runs on the Filter's worker thread, so the blocking Retrofit execute() call in
 * getAutocomplete stays off the UI thread. publishResults then replaces mResultList and notifies
 * on the UI thread. Count, items and rows all read mResultList rather than ArrayAdapter's own
 * storage.
 */
package com.app.timelesstoday.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.respmodels.AutocompleteResp;
import com.app.timelesstoday.utils.Util;
import com.google.android.gms.location.places.AutocompleteFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import com.google.android.gms.location.places.AutocompletePrediction;

public class ProductAutoCompleteAdapter extends ArrayAdapter<AutocompleteResp.SuggestionsBean> {

    private static final String TAG = "ProductAutoCompleteAdapter";

    private static final CharacterStyle STYLE_BOLD = new StyleSpan(Typeface.BOLD);

    /**
     * Replaced whole by publishResults; it starts empty so getCount is 0 before the first search.
     */
    public ArrayList<AutocompleteResp.SuggestionsBean> mResultList = new ArrayList<>();

    public ProductAutoCompleteAdapter(Context context, AutocompleteFilter filter) {
        // The row layout and text view id let super.getView inflate and recycle rows.
        super(context, R.layout.item_dialog_search, R.id.txtvw_suggestion_phrase);
    }

    @Override
    public int getCount() {
        return mResultList.size();
    }

    @Override
    public AutocompleteResp.SuggestionsBean getItem(int position) {
        return mResultList.get(position);
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // An AutocompletePrediction is shown as its text. Any other result falls back to the
                // default Filter conversion.
                if (resultValue instanceof AutocompletePrediction) {
                    return ((AutocompletePrediction) resultValue).getFullText(null);
                } else {
                    return super.convertResultToString(resultValue);
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<AutocompleteResp.SuggestionsBean> findAutoCompleteList = new ArrayList<>();
                // A null constraint gives an empty list and sends no request.
                if (constraint != null) {
                    findAutoCompleteList = getAutocomplete(constraint);
                }

                // Assign the data to the FilterResults
                filterResults.values = findAutoCompleteList;

                // getAutocomplete returns null when offline or on an I/O error, so the count falls
                // back to 0.
                if (findAutoCompleteList != null) {
                    filterResults.count = findAutoCompleteList.size();
                } else {
                    filterResults.count = 0;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // With no results the previous list stays in place and the view is told the data
                // is invalid.
                if (results != null && results.count > 0) {
                    mResultList = (ArrayList<AutocompleteResp.SuggestionsBean>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses the row and fills it from the item's toString(); the
        // phrase then overwrites that text.
        View row = super.getView(position, convertView, parent);
        AutocompleteResp.SuggestionsBean item = getItem(position);
        ((TextView) row.findViewById(R.id.txtvw_suggestion_phrase)).setText(item.getPhrase());
        return row;
    }

    private List<AutocompleteResp.SuggestionsBean> getAutocomplete(CharSequence constraint) {
        if (!Util.isNetworkAvailable(TTApplication.getInstance().getApplicationContext())) {
            return null;
        }

        Map<String, String> map = new HashMap<>();
        // The typed text is sent as the Keyword parameter; appending an empty string turns the
        // CharSequence into a String.
        map.put("Keyword", constraint + "");

        Apis apiInterface = ApiClient.getClient().getApis();
        Call<ApiResp<AutocompleteResp>> resp =
                apiInterface.getSearchSuggestions(map);

        try {
            // execute() blocks until the response arrives, so this method is called only from
            // performFiltering.
            ApiResp<AutocompleteResp> apiResp = resp.execute().body();
            AutocompleteResp data = apiResp.getResponse();
            return data.getSuggestions();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
