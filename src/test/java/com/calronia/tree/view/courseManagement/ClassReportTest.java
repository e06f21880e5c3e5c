/*
 * Covers writing a course session's report: opening it from the session screen, recording a voice
 * clip, adding a photo and per-child marks, and publishing. It also covers saving a draft on back
 * and the read-only view of another teacher's note. Before each test, logIn runs and the
 * started-Intent queue is drained, so nextStarted returns only what the test itself causes.
 * report() builds the session Intent and follows its addRecord button. Notes are looked up in
 * backEnd.notes() by a schedule id built from the date, and publishing is checked through uploads,
 * the stored note and the circle post it adds.
 */
package com.calronia.tree.view.courseManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calronia.tree.AppHarness;
import com.calronia.tree.R;
import com.calronia.tree.view.fragment.release.AddVoiceFragment;
import com.calronia.tree.view.release.ReleaseActivity;
import com.calronia.tree.view.student.StudentRecordActivity;
import com.calronia.tree.view.student.StudentRecordAddActivity;
import com.drararix.audio.AudioRecordManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ClassReportTest extends AppHarness {

    /** Nine days ago 好饿的毛毛虫 (no 4, held daily, points attached) has no note in the seed. */
    private static final LocalDate FREE_DAY = LocalDate.now().minusDays(9);

    @Before
    public void logInAsWang() {
        logIn("13800138000", "123456");
        // nextStarted returns null once the queue is empty. Without draining it, Intents started
        // during log-in would be the first ones a test reads.
        while (nextStarted() != null) {
        }
    }

    /** Opens the session's report from CourseManagementActivity, as a School list row leads there. */
    private static CourseManagementDetailsActivity report(LocalDate day, String noteStatus) {
        // The tests vary note_status: "2" for a session with no note, "0" for one that holds a
        // draft.
        Bundle extras = new Bundle();
        extras.putString("course_name", "好饿的毛毛虫");
        extras.putString("scheduleId", scheduleId(day));
        extras.putString("domain_info", "语言");
        extras.putString("note_status", noteStatus);
        extras.putString("schedule_date", day.toString());
        extras.putString("start_date", "15:00:00");
        extras.putString("jump", "2");
        CourseManagementActivity session = launch(new Intent(RuntimeEnvironment.getApplication(), CourseManagementActivity.class).putExtras(extras),
                CourseManagementActivity.class);
        // bottomRlt becomes visible once the session has loaded, and only then is addRecord
        // tapped.
        waitUntil(() -> session.findViewById(R.id.bottomRlt).getVisibility() == View.VISIBLE);
        session.findViewById(R.id.addRecord).performClick();
        CourseManagementDetailsActivity screen = launch(nextStarted(), CourseManagementDetailsActivity.class);
        // The details screen is built from the Intent that addRecord started. Its scrollView shows
        // once its data is in.
        waitUntil(() -> screen.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static String scheduleId(LocalDate day) {
        // The id is the day as yyyyMMdd with "04" appended, so the fifth of March becomes yyyy0305
        // followed by 04.
        return day.format(DateTimeFormatter.BASIC_ISO_DATE) + "04";
    }

    private JsonObject noteOf(LocalDate day) {
        for (JsonElement n : backEnd.notes()) {
            if (n.getAsJsonObject().get("schedule_id").getAsString().equals(scheduleId(day))) {
                return n.getAsJsonObject();
            }
        }
        // Returns null when the day has no note. The callers expect one and dereference the result
        // directly.
        return null;
    }

    private static void answerPermissions(CourseManagementDetailsActivity screen) {
        // Robolectric shows no permission dialog, so the last request is granted in the shadow app
        // and the result is delivered by hand. idle() then runs whatever the callback posted.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Holds the dialog's button for three seconds; the shadow recorder writes nothing, so the clip's bytes are put in its file. */
    private static File record(CourseManagementDetailsActivity screen) throws Exception {
        AddVoiceFragment dialog = (AddVoiceFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog_voice_record");
        View hold = dialog.getView().findViewById(R.id.btn_voice_recording);
        // ACTION_DOWN on the hold button starts recording.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The private audioFile of the AudioRecordManager singleton tells where the clip is
        // written.
        Field output = AudioRecordManager.class.getDeclaredField("audioFile");
        output.setAccessible(true);
        File clip = (File) output.get(AudioRecordManager.getInstance(screen));
        Files.write(clip.toPath(), "aac clip".getBytes(StandardCharsets.UTF_8));
        // Registering 3000 ms for the clip's URI makes ShadowMediaPlayer report three seconds,
        // which the screen shows as 3''.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(clip).toString()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Advancing the main looper three seconds makes the hold last that long before ACTION_UP
        // at 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 0, 0, 0));
        return clip;
    }

    @Test
    public void publishingANewReportUploadsItsFilesAndStoresTextFilesAndResults() throws Exception {
        CourseManagementDetailsActivity screen = report(FREE_DAY, "2");
        ((EditText) screen.findViewById(R.id.detailedRecord)).setText("孩子们都能安静倾听");

        screen.findViewById(R.id.voiceLayout).performClick();
        answerPermissions(screen);
        File clip = record(screen);
        assertEquals("3''", ((TextView) screen.findViewById(R.id.tv_duration)).getText().toString());

        screen.findViewById(R.id.fiv).performClick();
        // Tapping fiv starts the picker, and the Intents it started are drained since no picker
        // runs.
        while (nextStarted() != null) {
        }
        File photo = new File(screen.getCacheDir(), "IMG_1.jpg");
        Files.write(photo.toPath(), "jpeg".getBytes(StandardCharsets.UTF_8));
        // The picked photo is handed straight to PictureSelectionConfig.listener as a LocalMedia
        // with path, name and MIME type, just as a picker result would be.
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setFileName(photo.getName());
        media.setMimeType("image/jpeg");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));

        ((RecyclerView) screen.findViewById(R.id.list)).getChildAt(1).performClick();
        // The child cell opens the marks screen. allAre and tv_right produce its result, which
        // goes back to the report through receiveResult.
        Intent marks = nextStarted();
        StudentRecordAddActivity record = Robolectric.buildActivity(StudentRecordAddActivity.class, marks).setup().get();
        record.findViewById(R.id.allAre).performClick();
        record.findViewById(R.id.tv_right).performClick();
        shadowOf(screen).receiveResult(marks, shadowOf(record).getResultCode(), shadowOf(record).getResultIntent());

        screen.findViewById(R.id.tv_right).performClick();
        String host = "https://cdn.app.example/";
        String cdn = host + "app-static-production/app_educ_area_note/";
        String clipUrl = cdn + "content_voice/" + clip.getName();
        // Publishing starts ReleaseActivity with type 1, while the draft test below gets type 2.
        Intent next = awaitStarted();
        assertEquals(ReleaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        // Two uploads are expected: the photo and the clip.
        waitUntil(() -> backEnd.uploads().size() == 2);
        String photoUrl = host + backEnd.uploads().keySet().stream().filter(k -> k.contains("content_img")).findFirst().get();
        // The photo key is a 36-character hex-and-dash prefix followed by _IMG_1.jpg. The clip
        // keeps its own file name under content_voice.
        assertTrue(photoUrl, photoUrl.matches(cdn + "content_img/[-0-9a-f]{36}_IMG_1\\.jpg"));
        assertEquals("jpeg", new String(backEnd.uploads().get(photoUrl.substring(host.length())), StandardCharsets.UTF_8));
        assertEquals("aac clip", new String(backEnd.uploads().get(clipUrl.substring(host.length())), StandardCharsets.UTF_8));

        JsonObject note = noteOf(FREE_DAY);
        // Status "1" marks a published note, and teacher_id 7 is the logged-in teacher.
        assertEquals("1", note.get("status").getAsString());
        assertEquals("孩子们都能安静倾听", note.get("detail").getAsString());
        assertEquals(7, note.get("teacher_id").getAsInt());
        List<String> files = new ArrayList<>();
        for (JsonElement f : note.getAsJsonArray("file_list")) {
            files.add(f.getAsJsonObject().get("file_type").getAsString() + " " + f.getAsJsonObject().get("file_url").getAsString());
        }
        // The file list holds the image first, then the audio.
        assertEquals(Arrays.asList("image " + photoUrl, "audio " + clipUrl), files);
        JsonArray points = note.getAsJsonArray("ability_list");
        assertEquals(3, points.size());
        // The note carries three ability points, with 8 passes on the first and 0 on the second
        // after allAre.
        assertEquals(8, points.get(0).getAsJsonObject().get("stu_pass_number").getAsInt());
        assertEquals(0, points.get(1).getAsJsonObject().get("stu_pass_number").getAsInt());

        // Publishing also adds a circle post that links to the note through click_url and reuses
        // the course name, photo URL and clip URL.
        JsonObject post = backEnd.posts().get(backEnd.posts().size() - 1).getAsJsonObject();
        assertEquals(note.get("id").getAsString(), post.get("click_url").getAsString());
        assertEquals("好饿的毛毛虫", post.get("content").getAsString());
        assertEquals(photoUrl, post.get("content_img").getAsString());
        assertEquals(clipUrl, post.get("text2").getAsString());
        assertTrue(screen.isFinishing());
        List<String> sent = new ArrayList<>();
        shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().forEach(i -> sent.add(i.getAction()));
        // Broadcasts with both of these actions were sent.
        assertTrue(sent.containsAll(Arrays.asList("jianting", "jianting2")));
    }

    @Test
    public void leavingWithChangesSavesADraftThatPublishingLaterUpdates() {
        CourseManagementDetailsActivity screen = report(FREE_DAY, "2");
        ((EditText) screen.findViewById(R.id.detailedRecord)).setText("草稿：先记下来");
        // Back with unsaved text opens a dialog, and its tv_update button saves a draft.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update).performClick();
        Intent next = awaitStarted();
        assertEquals(2, next.getIntExtra("type", 0));
        JsonObject draft = noteOf(FREE_DAY);
        // A draft is stored with status "0".
        assertEquals("0", draft.get("status").getAsString());
        assertEquals("草稿：先记下来", draft.get("detail").getAsString());
        int posts = backEnd.posts().size();

        // Reopening with note_status "0" loads the draft's text into the field.
        CourseManagementDetailsActivity again = report(FREE_DAY, "0");
        EditText text = again.findViewById(R.id.detailedRecord);
        assertEquals("草稿：先记下来", text.getText().toString());
        text.setText("补充完整");
        again.findViewById(R.id.tv_right).performClick();
        // Publishing adds one post, so the post count signals that the note update has landed.
        waitUntil(() -> backEnd.posts().size() == posts + 1);
        JsonObject note = noteOf(FREE_DAY);
        // The same note id is updated rather than a new note created.
        assertEquals(draft.get("id"), note.get("id"));
        assertEquals("1 补充完整", note.get("status").getAsString() + " " + note.get("detail").getAsString());
    }

    @Test
    public void anotherTeachersNoteIsReadOnly() {
        // In the seed, this day's note is a draft by another teacher.
        LocalDate day = LocalDate.now().minusDays(7);
        CourseManagementDetailsActivity screen = report(day, "0");
        // The screen shows a read-only notice and that teacher's draft text.
        assertTrue(texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList("该课已由李敏负责记录，您无法编辑", "草稿：李老师记录中")));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_right).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.fiv).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.voiceLayout).getVisibility());
        assertFalse(screen.findViewById(R.id.detailedRecord).isShown());

        ((RecyclerView) screen.findViewById(R.id.list)).getChildAt(1).performClick();
        // Tapping a child opens the viewing screen, StudentRecordActivity, instead of the marks
        // editor.
        assertEquals(StudentRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        // Back finishes at once, and the other teacher's note stays a draft.
        assertTrue(screen.isFinishing());
        assertEquals("0", noteOf(day).get("status").getAsString());
    }
}
