/*
 * Builds a paged screen for one menu category: it reads the category from its arguments, creates
 * one HomeListFragment page per subcategory with a Bundle describing what to list, and hands the
 * pages to a ViewPager. The menu type set in initializeUi decides the layout: Latest shows a
 * single untitled page with tabs hidden, Events shows one page plus three filter spinners, and any
 * other type wires a themed tab bar to the pager. Spinner selections update the shared filter
 * fields and pagination, then getEventFilterData rebuilds the single Events page and its adapter.
 * onAttach must set mActivity before initializeUi runs, because page names come from its string
 * resources.
 */
package com.app.timelesstoday.fragments;

import com.google.gson.Gson;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.adapters.FragmentPagerAdapter;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.FragmentHomeBinding;
import com.app.timelesstoday.db.EventFilterDao;
import com.app.timelesstoday.db.LatestDao;
import com.app.timelesstoday.models.general.HomeFragmentTabBean;
import com.app.timelesstoday.models.respmodels.GetInitialDataRes;
import com.app.timelesstoday.models.respmodels.ThemeResponse;
import com.app.timelesstoday.utils.NonFatalError;
import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance; this class reads back only the category key.
     */
    public static final String ARG_CATEGORIES = "category";
    public static final String ARG_TAG = "tag";

    private Activity mActivity;

    /**
     * Fragment's ui binding object
     */
    private FragmentHomeBinding mBinder;


    /**
     * Defaults to Latest, so when there are no arguments or no category, initializeUi builds just
     * the single Latest page.
     */
    private int mMenuCategoryType = ApiConstants.CategoryTypes.Latest.getValue();

    /**
     * Pages backing the pager, one entry per page; entry j must match tab j because
     * setCustomLayout takes titles by index.
     */
    private List<HomeFragmentTabBean> listFragment;
    /**
     * Stays empty unless a category arrives, so a Latest or Events page built without one gets an
     * empty categoryId.
     */
    private String mCategoryId = "";
    private FragmentPagerAdapter adapter;

    /**
     * Method to get new instance of the Home fragment
     *
     * @param category category to show
     * @param tag      tag of the fragment
     * @return Fragment
     */
    public static HomeFragment newInstance(GetInitialDataRes.CategoriesBean category, String tag) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        // The one-argument overload below stores a null tag under ARG_TAG.
        args.putParcelable(ARG_CATEGORIES, category);
        args.putString(ARG_TAG, tag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Method to get new instance of the Home fragment
     *
     * @param category category to show
     * @return Fragment
     */
    public static HomeFragment newInstance(GetInitialDataRes.CategoriesBean category) {
        return newInstance(category, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        // The cast assumes the fragment_home layout from getLayoutId produced a
        // FragmentHomeBinding.
        mBinder = (FragmentHomeBinding) viewDataBinding;

        // Theme colours arrive as strings and are parsed with Color.parseColor, which throws
        // IllegalArgumentException on a malformed value; all three spinners share the app
        // background and the unselected menu text colour.
        mBinder.spinnerEventType.setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBackgroundApp()));
        mBinder.spinnerEventType.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));
        mBinder.spinnerYear.setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBackgroundApp()));
        mBinder.spinnerYear.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));
        mBinder.spinnerCountry.setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBackgroundApp()));
        mBinder.spinnerCountry.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));


        final Bundle args = getArguments();
        listFragment = new ArrayList<>();
        if (args != null) {
            final GetInitialDataRes.CategoriesBean category = args.getParcelable(ARG_CATEGORIES);
            List<GetInitialDataRes.CategoriesBean.MobileSubcategoryBean> arrCategories = new ArrayList<>();
            try {


                // A null category leaves the type at Latest and the list empty, so only the Latest
                // page below is built.
                if (category != null) {
                    if (category.getMobileSubcategory() != null)
                        arrCategories.addAll(category.getMobileSubcategory());

                    mMenuCategoryType = category.getMenuTypeId();
                    mCategoryId = String.valueOf(category.getId());

                }


                // Each subcategory becomes one page; for example, a category with two
                // subcategories yields two pages whose bundles differ only in subCategoryName and
                // subCategoryID, sharing categoryId, menu type and the current pagination.
                for (int i = 0; i < arrCategories.size(); i++) {
                    HomeFragmentTabBean fragmentTabBean = new HomeFragmentTabBean();
                    GetInitialDataRes.CategoriesBean.MobileSubcategoryBean list = arrCategories.get(i);

                    fragmentTabBean.setTabTitles(list.getName());

                    HomeListFragment fragment = HomeListFragment.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryId", String.valueOf(category.getId()));
                    bundle.putString("categoryName", category.getName());
                    bundle.putString("subCategoryName", list.getName());

                    bundle.putInt("MenuCategoryType", mMenuCategoryType);
                    bundle.putString("subCategoryID", String.valueOf(list.getId()));
                    bundle.putInt("pagination", pagination);


                    fragment.setArguments(bundle);

                    fragmentTabBean.setBaseFragment(fragment);
                    listFragment.add(fragmentTabBean);
                }

            } catch (Exception e) {
                // Pages built before the exception stay in listFragment, and the error is reported
                // as non-fatal with a file name and line number taken from the current thread's
                // stack trace.
                e.printStackTrace();
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2]
                        .getFileName(), "initializeUi", null, "", "", e, null, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

        }

        // The Latest page is appended after any subcategory pages; it has an empty subcategory id
        // and uses the latest string resource for both names.
        if (mMenuCategoryType == ApiConstants.CategoryTypes.Latest.getValue()) {
            HomeFragmentTabBean fragmentTabBean = new HomeFragmentTabBean();

            fragmentTabBean.setTabTitles("");
            HomeListFragment fragment = HomeListFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("categoryId", mCategoryId);
            bundle.putInt("MenuCategoryType", mMenuCategoryType);
            bundle.putString("subCategoryName", mActivity.getString(R.string.latest));
            bundle.putString("subCategoryID", "");
            bundle.putString("categoryName", mActivity.getString(R.string.latest));
            bundle.putInt("pagination", pagination);
            fragment.setArguments(bundle);
            fragmentTabBean.setBaseFragment(fragment);
            listFragment.add(fragmentTabBean);
        }

        // Events discards whatever was built above and adds one unfiltered page; yearId 0, country
        // "All" and eventTypeId 0 equal the defaults of the filter fields, so the first page and
        // the filter state agree.
        if (mMenuCategoryType == ApiConstants.CategoryTypes.Events.getValue()) {
            listFragment.clear();
            HomeFragmentTabBean fragmentTabBean = new HomeFragmentTabBean();

            fragmentTabBean.setTabTitles("");
            HomeListFragment fragment = HomeListFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("categoryId", mCategoryId);
            bundle.putInt("MenuCategoryType", mMenuCategoryType);
            bundle.putString("subCategoryName", mActivity.getString(R.string.event));
            bundle.putString("subCategoryID", "");
            bundle.putString("categoryName", mActivity.getString(R.string.event));
            bundle.putInt("yearId", 0);
            bundle.putString("country", "All");
            bundle.putInt("eventTypeId", 0);

            bundle.putInt("pagination", pagination);

            fragment.setArguments(bundle);
            fragmentTabBean.setBaseFragment(fragment);
            listFragment.add(fragmentTabBean);
        }


        adapter = new FragmentPagerAdapter(getChildFragmentManager(), getActivity(), listFragment);
        mBinder.vwpgrSubcategory.setAdapter(adapter);
        mBinder.vwpgrSubcategory.setPageTransformer(true, new DepthPageTransformer());

        // The filter row starts hidden, and only the Events branch shows it.
        mBinder.lnrFilter.setVisibility(View.GONE);
        if (mMenuCategoryType == ApiConstants.CategoryTypes.Latest.getValue()) {
            mBinder.tabSubcategory.setVisibility(View.GONE);
        } else if (mMenuCategoryType == ApiConstants.CategoryTypes.Events.getValue()) {
            mBinder.lnrFilter.setVisibility(View.VISIBLE);
            mBinder.tabSubcategory.setVisibility(View.GONE);
            getEventFilter();
        } else {
            // setCustomLayout must run before setTabColor because setTabColor reads each tab's
            // custom view; tab 0 is coloured as selected at the start.
            mBinder.tabSubcategory.setupWithViewPager(mBinder.vwpgrSubcategory);
            setCustomLayout();

            mBinder.tabSubcategory.setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getSelectedMenuBackrgoundColor()));
            setTabColor(0);
            mBinder.tabSubcategory.setVisibility(View.VISIBLE);
        }

        // Registered for every type, although tabs are visible only for types other than Latest
        // and Events; each selection recolours all tabs.
        mBinder.tabSubcategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabColor(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity is set only when the context is an Activity, and the getString calls on it
        // rely on that.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    /**
     * Gives every tab the custom_tab view and fills its text from listFragment at the same index;
     * returns early when the pager has produced no tabs.
     */
    private void setCustomLayout() {

        if (mBinder.tabSubcategory.getTabCount() <= 0)
            return;


        for (int i = 0; i < mBinder.tabSubcategory.getTabCount(); i++) {
            mBinder.tabSubcategory.getTabAt(i).setCustomView(R.layout.custom_tab);
        }

        // Child 0 of the TabLayout is taken as the strip holding one container per tab; padding is
        // cleared and titles are set by index, so the strip must not have more children than
        // listFragment has entries.
        ViewGroup vg = (ViewGroup) mBinder.tabSubcategory.getChildAt(0);

        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {

            View customTabContainer = vg.getChildAt(j);
            customTabContainer.setPadding(0, 0, 0, 0);
            TextView customTabTextView = customTabContainer.findViewById(R.id.txtvw_tabname);
            // set Tab name
            customTabTextView.setText(listFragment.get(j).getTabTitles());
        }


    }

    /**
     * Page number handed to each list page; every filter change resets it to 1 before the Events
     * page is rebuilt.
     */
    private int pagination = 1;
    /**
     * Rebuilds the Events pager from the current filter fields: one page flagged isFilter carrying
     * yearId, country and eventTypeId, after deleting LatestDao data stored under the menu type
     * followed by "_". A new adapter built from the one-entry list replaces the old one.
     */
    private void getEventFilterData() {

        listFragment.clear();

        HomeFragmentTabBean fragmentTabBean = new HomeFragmentTabBean();

        fragmentTabBean.setTabTitles("");
        HomeListFragment fragment = HomeListFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", mCategoryId);
        bundle.putInt("MenuCategoryType", mMenuCategoryType);
        bundle.putString("subCategoryName", mActivity.getString(R.string.event));
        bundle.putString("subCategoryID", "");
        bundle.putString("categoryName", mActivity.getString(R.string.event));

        bundle.putBoolean("isFilter", true);

        bundle.putInt("yearId", mYearId);
        bundle.putString("country", mCountry);

        bundle.putInt("eventTypeId", mEventTypeId);

        bundle.putInt("pagination", pagination);

        LatestDao.getInstance(getActivity()).deleteDataOnKeyName(mMenuCategoryType + "_");

        fragment.setArguments(bundle);
        fragmentTabBean.setBaseFragment(fragment);
        listFragment.add(fragmentTabBean);

        adapter = new FragmentPagerAdapter(getChildFragmentManager(), mActivity, listFragment);

        mBinder.vwpgrSubcategory.setAdapter(adapter);
        mBinder.vwpgrSubcategory.setPageTransformer(true, new DepthPageTransformer());


    }

    /**
     * Paints every tab with the unselected text colour on the selected-menu background, then gives
     * the tab at position the app background and the selected text colour. For example, selecting
     * tab 1 of 3 leaves tabs 0 and 2 on the menu colour. Requires custom views from
     * setCustomLayout and a valid tab index.
     */
    private void setTabColor(int position) {

        if (mBinder.tabSubcategory.getTabCount() <= 0)
            return;


        // These colours are passed straight to the view setters without parsing, unlike the string
        // values in initializeUi.
        ThemeResponse.ThemeColors themeColors = TTApplication.getInstance().getThemeColorsEntity().getColors();

        for (int j = 0; j < mBinder.tabSubcategory.getTabCount(); j++) {

            View customTabContainer = mBinder.tabSubcategory.getTabAt(j).getCustomView();
            TextView tabTextView = customTabContainer.findViewById(R.id.txtvw_tabname);

            tabTextView.setTextColor(themeColors.getUnselectedIconAndTextColorInMenu());

            customTabContainer.setBackgroundColor(themeColors.getSelectedMenuBackrgoundColor());
        }

        View customTabContainer = mBinder.tabSubcategory.getTabAt(position).getCustomView();

        customTabContainer.setBackgroundColor(themeColors.getBackgroundApp());
        TextView tabTextView = customTabContainer.findViewById(R.id.txtvw_tabname);
        tabTextView.setTextColor(themeColors.getSelectedIconAndTextColorInMenu());
    }

    /**
     * Current filter values read by getEventFilterData; their defaults equal those in the
     * unfiltered Events page bundle.
     */
    private int mYearId = 0;
    private String mCountry = "All";
    private int mEventTypeId = 0;

    /**
     * Loads the event filter JSON saved through EventFilterDao, parses it with Gson into
     * EventFiltersBean and fills the spinners. Any exception, including one from missing or
     * malformed JSON, is only printed, and the spinners stay unfilled.
     */
    public void getEventFilter() {
        try {
            EventFilterDao dao = EventFilterDao.getInstance(getActivity());
            String getEventFilter = dao.getEventFilterJson();
            Gson jsonParser = new Gson();
            GetInitialDataRes.EventFiltersBean eventFilters = jsonParser.fromJson(getEventFilter, GetInitialDataRes.EventFiltersBean.class);
            setDataOnEventFilter(eventFilters);
        } catch (Exception pE) {
            pE.printStackTrace();
        }
    }

    /**
     * Each spinner shows a list from eventFilters and maps the selected position back into that
     * same list for its filter value; the three fields combine, so changing one keeps the other
     * two.
     */
    private void setDataOnEventFilter(GetInitialDataRes.EventFiltersBean eventFilters) {
        mBinder.spinnerEventType.setItems(eventFilters.getEventTypes());
        mBinder.spinnerEventType.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // For example, picking position 2 stores the id of the third event type, resets
                // pagination to 1 and rebuilds the page with the current year and country.
                mEventTypeId = eventFilters.getEventTypes().get(position).getId();
                pagination = 1;
                getEventFilterData();
            }
        });
        mBinder.spinnerYear.setItems(eventFilters.getYears());
        mBinder.spinnerYear.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // The year filter uses getYearId of the chosen entry rather than getId.
                mYearId = eventFilters.getYears().get(position).getYearId();
                pagination = 1;
                getEventFilterData();
            }
        });
        mBinder.spinnerCountry.setItems(eventFilters.getCountries());
        mBinder.spinnerCountry.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // The country filter is the country name string, not an id.
                mCountry = eventFilters.getCountries().get(position).getCountry();
                pagination = 1;
                getEventFilterData();
            }
        });
    }
}
