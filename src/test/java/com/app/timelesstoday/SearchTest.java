package com.app.timelesstoday;

import static com.app.timelesstoday.BrowseTest.count;
import static com.app.timelesstoday.BrowseTest.home;
import static com.app.timelesstoday.BrowseTest.run;
import static com.app.timelesstoday.BrowseTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.activities.HomeActivity;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** Issue 14: search, with suggestions, filters and paging. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class SearchTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @Before
    @After
    public void fresh() throws Exception {
        BrowseTest.forgetStatics();
    }

    static void search(AutoCompleteTextView box, String text) {
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void suggestionsFiltersPagingAndNoMatch() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.tab_search).performClick();
        assertTrue(run(() -> home.findViewById(R.id.edtxt_search) != null));
        AutoCompleteTextView box = home.findViewById(R.id.edtxt_search);
        RecyclerView results = home.findViewById(R.id.search_rv);

        // Suggestions while typing (getSearchSuggestions); picking one searches for it.
        box.requestFocus();
        box.setText("Chant for");
        assertTrue(run(() -> box.getAdapter().getCount() == 3));
        // A window without focus (Robolectric's) keeps the list closed; a user's focused one shows it.
        box.showDropDown();
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListPopupWindow list = (ListPopupWindow) popup.get(box);
        assertTrue(run(() -> list.getListView().getChildCount() == 3));
        list.performItemClick(1);
        assertTrue(run(() -> count(results) == 1));
        assertTrue(texts(results).contains("Chant for Dawn\n"));

        // Nineteen items hold an "e": ten on the first page, the rest on the second.
        search(box, "e");
        assertTrue(run(() -> count(results) == 19));
        // A new query, or a filter, replaces the results.
        search(box, "Chant");
        assertTrue(run(() -> count(results) == 4));
        search(box, "e");
        assertTrue(run(() -> count(results) == 19));
        MaterialSpinner duration = home.findViewById(R.id.spinner_duration);
        duration.expand();
        duration.getListView().performItemClick(null, 0, 0);
        assertTrue(run(() -> count(results) == 4));
        home.findViewById(R.id.video_rb).performClick();
        // No match: the empty view instead of the list.
        assertTrue(run(() -> texts(home.findViewById(R.id.txtvw_nodata)).equals(home.getString(R.string.no_search_result_found, "e") + "\n")));
        assertEquals(-1, count(results));
    }
}
