/*
 * FsFragmentAdapter limited to StudentConventionalFragment pages. The constructor passes the
 * fragment and title lists on unchanged.
 */
package com.calronia.tree.view.fragment.module;

import androidx.fragment.app.FragmentManager;

import com.calronia.tree.view.fragment.toDay.StudentConventionalFragment;

import java.util.List;

public class StudentFragmentAdapter extends FsFragmentAdapter {

    public StudentFragmentAdapter(FragmentManager fm, List<StudentConventionalFragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
