/*
 * Supplies home-screen tabs to a pager from a list of HomeFragmentTabBean, where each entry gives
 * its fragment and its tab title at the same index.
 */
package com.app.timelesstoday.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.app.timelesstoday.models.general.HomeFragmentTabBean;

import java.util.List;

public class FragmentPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    List<HomeFragmentTabBean> listFragement;

    public FragmentPagerAdapter(FragmentManager fragmentManager, Context drawerMainViewActivity, List<HomeFragmentTabBean> listFragement) {
        super(fragmentManager);
        this.context = drawerMainViewActivity;
        this.listFragement = listFragement;
    }

    @Override
    public int getCount() {
        return listFragement.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The state-saving pager can destroy a page and ask for it again, so getBaseFragment may
        // be called more than once for the same position.
        return listFragement.get(position).getBaseFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return listFragement.get(position).getTabTitles();
    }
}
