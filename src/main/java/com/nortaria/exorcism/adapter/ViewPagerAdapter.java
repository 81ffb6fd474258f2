/*
 * Backs a ViewPager2 with the list of fragments it is given. The page count is the list size and
 * page i is the fragment at index i.
 */
package com.nortaria.exorcism.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages through the fragments it is given, in their order.
 */
public class ViewPagerAdapter extends FragmentStateAdapter {

    /**
     * Read on every call and not copied, so the pages follow whatever the list holds when the
     * pager asks.
     */
    private final List<Fragment> fragments;

    public ViewPagerAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
