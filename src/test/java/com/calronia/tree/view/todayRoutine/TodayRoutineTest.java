/*
 * Checks the today-routine screen's header controls: each filter tab shows its own toast text, the
 * staff tab also opens a popup as wide as the window, and the back icon finishes the activity.
 */
package com.calronia.tree.view.todayRoutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.PopupWindow;

import com.calronia.tree.AppHarness;
import com.calronia.tree.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class TodayRoutineTest extends AppHarness {

    @Test
    public void theFilterTabsAnswerAndTheStaffTabDropsItsPopup() {
        TodayRoutineActivity routine = launch(new Intent(RuntimeEnvironment.getApplication(), TodayRoutineActivity.class), TodayRoutineActivity.class);
        assertTrue(texts(routine.getWindow().getDecorView()).contains("今日常规"));

        routine.findViewById(R.id.fullStaff).performClick();
        assertEquals("222", lastToast());
        // The application shadow's latest popup is the one that the staff tab click has just
        // shown.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(routine.getWindow().getDecorView().getWidth(), popup.getWidth());
        routine.findViewById(R.id.allRoutine).performClick();
        assertEquals("3333", lastToast());
        routine.findViewById(R.id.allType).performClick();
        assertEquals("4444", lastToast());
        routine.findViewById(R.id.remind_ima_back).performClick();
        assertTrue(routine.isFinishing());
    }
}
