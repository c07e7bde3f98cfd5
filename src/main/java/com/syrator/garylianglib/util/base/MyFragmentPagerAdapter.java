/*
 * Pager adapter whose whole fragment list can be swapped: setFragments bumps a generation counter,
 * so every page gets a new item id and is rebuilt.
 */
package com.syrator.garylianglib.util.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a list of fragments.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments;
    private int generation;

    public MyFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setFragments(List<? extends Fragment> fragments) {
        this.fragments = fragments;
        generation++;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Generation goes in the high 32 bits and position in the low: generation 1, position 2
        // gives 4294967296 + 2 = 4294967298, so no fragment cached under an old id is reused.
        return ((long) generation << 32) | position;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
