/* Stand-in for the LRecyclerView library (com.github.jdsjlzx), which no registry serves: the refresh header
 * that LRecyclerView shows above its first row while pulled or refreshing. */
package com.github.jdsjlzx.interfaces;

public interface IRefreshHeader {
    android.view.View getHeaderView();

    void onRefreshing();

    void refreshComplete();
}
