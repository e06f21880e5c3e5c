/*
 * Callbacks a release list view implements to receive a page of notes, an error message and
 * loading-state changes.
 */
package com.calronia.tree.view.fragment.release.inter;

import com.calronia.tree.model.release.ObservationNoteList;

public interface IReleaseView {
    void navigateToHome(ObservationNoteList t);

    void showSchoolView(String error);

    void showLoadingView();

    void hideLoadingView();
}
