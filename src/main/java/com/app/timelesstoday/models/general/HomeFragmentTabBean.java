/*
 * Holds one home tab's fragment together with its title and a type string, all set and read
 * through plain accessors with no checks.
 */
package com.app.timelesstoday.models.general;

import com.app.timelesstoday.base.BaseFragment;

public class HomeFragmentTabBean {


    BaseFragment baseFragment;
    String tabTitles;
    String tabType;

    public BaseFragment getBaseFragment() {
        return baseFragment;
    }

    public String getTabTitles() {
        return tabTitles;
    }

    /**
     * The backing field is tabType, but its accessors are getType and setType.
     */
    public String getType() {
        return tabType;
    }

    public void setBaseFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    public void setTabTitles(String tabTitles) {
        this.tabTitles = tabTitles;
    }

    public void setType(String type) {
        this.tabType = type;
    }
}
