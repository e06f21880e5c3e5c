/*
 * Pager adapter backed by its own fragment list, which the caller replaces as a whole through
 * reset. Positions index directly into that list.
 */
package com.calronia.tree.view.fragment.module;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Copies the elements instead of keeping the caller's list, so later edits to that list don't
     * reach the pager until reset is called again. An empty list gives zero pages.
     */
    public void reset(List<Fragment> list) {
        fragments.clear();
        fragments.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
