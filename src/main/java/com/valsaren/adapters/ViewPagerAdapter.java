/*
 * Serves pager pages from a list filled through addFrag, so a page's position equals its insertion
 * order and the count is the list size.
 */
package com.valsaren.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the tab fragments in the order they are added.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * Appends at the end, so the first fragment added becomes page 0.
     */
    public void addFrag(Fragment fragment) {
        mFragmentList.add(fragment);
    }
}
