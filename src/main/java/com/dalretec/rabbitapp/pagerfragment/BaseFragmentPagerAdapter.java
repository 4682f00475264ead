/*
 * Turns a list of items into ViewPager pages, with subclasses building each page and its title
 * from the item at that position. The count is the list size, so setData decides how many pages
 * exist, but the pager must still be told to refresh afterwards. Fragments are remembered by
 * position as the pager instantiates them, and pageAt and RealVisibleOnPageChangeListener read
 * that record.
 */
package com.dalretec.rabbitapp.pagerfragment;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages built from a data list: fragmentOf makes each page and titleOf gives its tab title.
 */
public abstract class BaseFragmentPagerAdapter<T> extends FragmentPagerAdapter {
    protected FragmentActivity mActivity;
    private final List<T> data = new ArrayList<>();
    private final SparseArray<Fragment> pages = new SparseArray<>();

    public BaseFragmentPagerAdapter(FragmentActivity activity) {
        // In this mode every instantiated page reaches the resumed state, not only the current
        // one, so onResume cannot tell which page is on screen.
        super(activity.getSupportFragmentManager(), BEHAVIOR_SET_USER_VISIBLE_HINT);
        mActivity = activity;
    }

    public abstract CharSequence titleOf(int page, T data);

    public abstract Fragment fragmentOf(int page, T data);

    public void setData(List<T> list) {
        data.clear();
        if (list != null) data.addAll(list);
    }

    /**
     * The page made for this position, or null before the pager asked for it.
     */
    public Fragment pageAt(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentOf(position, data.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super returns either a fragment the FragmentManager already holds, such as after a
        // restore, or one just made through getItem. Recording it here catches both cases, whereas
        // getItem alone would miss restored pages.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        pages.put(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleOf(position, data.get(position));
    }
}
