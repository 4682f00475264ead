/*
 * Selecting position 2 of three pages hides pages 0 and 1 and shows page 2. Positions the pager
 * has not instantiated yet return null from pageAt and are skipped, and so are pages that are not
 * BasePagerFragment.
 */
package com.dalretec.rabbitapp.pagerfragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

/**
 * Tells the adapter's pages which one is shown when the selected page changes.
 */
public class RealVisibleOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final BaseFragmentPagerAdapter<?> adapter;

    public RealVisibleOnPageChangeListener(BaseFragmentPagerAdapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment page = adapter.pageAt(i);
            if (page instanceof BasePagerFragment) ((BasePagerFragment) page).setRealVisible(i == position);
        }
    }
}
