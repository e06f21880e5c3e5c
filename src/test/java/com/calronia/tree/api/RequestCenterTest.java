/*
 * Checks that a schedule-note request sent through RequestCenter to the test back end comes back
 * parsed into a CourseManagement, with its nested ability, student and file lists filled.
 */
package com.calronia.tree.api;

import static org.junit.Assert.assertEquals;

import com.calronia.tree.AppHarness;
import com.calronia.tree.model.note.CourseManagement;
import com.calronia.tree.utils.UserManager;

import org.json.JSONObject;
import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class RequestCenterTest extends AppHarness {

    @Test
    public void aReplyWithNestedListsArrivesMapped() throws Exception {
        logIn("13800138000", "123456");
        // The scheduleId is yesterday's date as eight digits (BASIC_ISO_DATE) followed by "03".
        JSONObject body = new JSONObject().put("scheduleId",
                LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE) + "03");
        CourseManagement[] reply = new CourseManagement[1];
        RequestCenter.selectScheduleNoteList(body, UserManager.getInstance().getUser().getData(), keep(reply));
        // The reply arrives on OkHttp threads, and waitUntil idles the main looper until keep has
        // stored it in reply[0].
        waitUntil(() -> reply[0] != null);

        CourseManagement.DataBean note = reply[0].getData().get(0);
        assertEquals("孩子们跳得很投入", note.getDetail());
        assertEquals(2, note.getAbility_list().size());
        assertEquals(8, note.getAbility_list().get(1).getStudent_list().size());
        assertEquals(1001, note.getAbility_list().get(1).getStudent_list().get(0).getStudent_id());
        assertEquals("n1.jpg", note.getFile_list().get(0).getFile_name());
    }
}
