/*
 * Result callbacks for the note list request: success with the list, failure with a message, or no
 * network.
 */
package com.calronia.tree.view.fragment.release.inter;

import com.calronia.tree.model.release.ObservationNoteList;

public interface ReleaseListener {
    void onSuccess(ObservationNoteList t);

    void onFail(String error);
    void onNetworkUtils();
}
