/*
 * Fragment base whose ConvertString maps a null string to an empty one.
 */
package com.calronia.tree.view.fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    public String ConvertString(String value) {
        return value == null ? "" : value;
    }
}
