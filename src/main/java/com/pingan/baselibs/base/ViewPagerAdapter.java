/*
 * A PagerAdapter over a list of ready-made views. setData replaces the pages and titles and
 * refreshes the pager, which adds and removes those same view objects as pages come and go.
 */
package com.pingan.baselibs.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages that are plain views, with optional titles.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private final List<View> views = new ArrayList<>();
    private List<String> titles;

    public void setData(List<View> pages, List<String> titles) {
        views.clear();
        // The pages are copied into the adapter's own list, while titles keeps the caller's list
        // as it is.
        views.addAll(pages);
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent, so a page view must not sit in another layout while it
        // is in the pager.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as there are pages, or a missing position throws.
        return titles == null ? null : titles.get(position);
    }

    public List<View> getViews() {
        return views;
    }
}
