/* Stand-in for the LRecyclerView library (com.github.jdsjlzx), which no registry serves: called when the
 * network-error footer is tapped. */
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
