/*
 * FsFragmentAdapter limited to TeacherConventionalFragment pages. The fragment and title lists go
 * unchanged to the base constructor.
 */
package com.calronia.tree.view.fragment.module;

import androidx.fragment.app.FragmentManager;

import com.calronia.tree.view.fragment.toDay.TeacherConventionalFragment;

import java.util.List;

public class ToDayFragmentAdapter extends FsFragmentAdapter {

    public ToDayFragmentAdapter(FragmentManager fm, List<TeacherConventionalFragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
