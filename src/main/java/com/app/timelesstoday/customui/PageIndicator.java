package com.app.timelesstoday.customui;

import androidx.viewpager.widget.ViewPager;

/**
 * Interface used between the indicator widget and the view pager. This allows to plug any kind
 * of indicator to the view pager.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /**
     * Bind the indicator to a ViewPager.
     */
    void setViewPager(ViewPager view);

    /**
     * Bind the indicator to a ViewPager.
     */
    void setViewPager(ViewPager view, int initialPosition);

    /**
     * Set the current page of both the ViewPager and indicator.
     */
    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * These repeat the ViewPager.OnPageChangeListener callbacks the bound pager delivers to the
     * indicator.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);

    void onPageSelected(int position);

    void notifyDataSetChanged();

}
