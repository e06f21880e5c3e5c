/*
 * Pager adapter over a fragment list and a title list from the caller; page n shows fragments[n]
 * with titles[n] as its tab title.
 */
package com.calronia.tree.view.fragment.module;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FsFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Both lists are stored by reference, not copied. titles needs at least as many entries as
     * fragments, or getPageTitle throws for the extra positions.
     */
    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    public FsFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Returns the fragment object's identity hash instead of its position, so FragmentPagerAdapter
     * tags each page by fragment instance, and a different fragment at the same position gets a
     * new id.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }
}
