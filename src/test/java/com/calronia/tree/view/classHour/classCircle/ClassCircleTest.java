/*
 * Exercises the class circle against the harness back end: its list in a home screen tab, the post
 * screen, and the child chooser. Each screen is opened by launching the Intent the previous screen
 * started. Results go back through receiveResult, because Robolectric does not chain activities
 * itself. Posts are checked in backEnd.posts(), and image bytes in backEnd.uploads() under their
 * storage keys. Helpers wait for rows or data before anything is read or tapped.
 */
package com.calronia.tree.view.classHour.classCircle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calronia.tree.AppHarness;
import com.calronia.tree.R;
import com.calronia.tree.adapter.ChooseChildrenAdapter;
import com.calronia.tree.api.HttpURL;
import com.calronia.tree.view.classHour.student.ChooseChildrenActivity;
import com.calronia.tree.view.fragment.classHour.classCircle.ClassCircleHourFragment;
import com.calronia.tree.view.home.HomeTwoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ClassCircleTest extends AppHarness {

    /**
     * Images are uploaded under this storage key prefix, and their URLs put the CDN host in front
     * of it.
     */
    private static final String KEY = "xiaoxiangshu-static-production/app_educ_area_note/content_img/";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static List<String> row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // An empty list stands for a row that is not laid out yet, so contains() checks inside
        // waitUntil simply retry.
        return holder == null ? Collections.emptyList() : texts(holder.itemView);
    }

    private static void tap(RecyclerView list, int position, int id) {
        // The helper waits for the holder before clicking the child view with this id inside that
        // row, e.g. delete or selection.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** Opens the class circle tab of this home screen. */
    private static Fragment openCircle(HomeTwoActivity home) {
        home.findViewById(R.id.shippingLayout).performClick();
        // The condition always holds, so the call only gives pending work one pass before the
        // fragments are read.
        waitUntil(() -> true);
        // get() throws if no ClassCircleHourFragment has been added.
        return home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ClassCircleHourFragment).findFirst().get();
    }

    /** Opens the post screen with the Intent the class circle's tv_right builds, once its classes are in. */
    private static ClassCircleAddActivity openAdd(Intent intent, String className) {
        ClassCircleAddActivity add = launch(intent, ClassCircleAddActivity.class);
        waitUntil(() -> className.contentEquals(((TextView) add.findViewById(R.id.selectClass)).getText()));
        return add;
    }

    private static Intent addIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), ClassCircleAddActivity.class).putExtras(new Bundle());
    }

    /** Taps "选择孩子", runs the chooser until its children are listed, and returns it. */
    private static ChooseChildrenActivity choose(ClassCircleAddActivity add, int children, Intent[] request) {
        add.findViewById(R.id.childLayout).performClick();
        // The chooser's Intent is kept in request[0] so the caller can check its extras and pass
        // it back to receiveResult.
        request[0] = nextStarted();
        ChooseChildrenActivity chooser = launch(request[0], ChooseChildrenActivity.class);
        RecyclerView kids = chooser.findViewById(R.id.listStudent);
        // The list holds two cells beyond the children, and the first child sits at position 1.
        // The text check makes sure names are bound, not just counted.
        waitUntil(() -> kids.getAdapter().getItemCount() == children + 2 && !row(kids, 1).isEmpty());
        return chooser;
    }

    private File photo(String name, byte[] content) throws IOException {
        // The file is written at the folder root, so two calls with the same name would overwrite
        // each other. The same-name test uses newFolder instead.
        return Files.write(folder.getRoot().toPath().resolve(name), content).toFile();
    }

    /** The storage keys of the post's images, each checked to be of the given file name under KEY. */
    private static List<String> uploaded(JsonObject post, String name) {
        List<String> keys = new ArrayList<>();
        // Each comma-separated URL must be host + KEY + something + "_" + name. The key kept is
        // the URL with the host removed.
        for (String url : post.get("content_img").getAsString().split(",")) {
            assertTrue(url, url.startsWith("https://cdn.app.example/" + KEY) && url.endsWith("_" + name));
            keys.add(url.substring("https://cdn.app.example/".length()));
        }
        return keys;
    }

    private static JsonObject last(JsonArray array) {
        return array.get(array.size() - 1).getAsJsonObject();
    }

    @Test
    public void aPostWithAPhotoAndTwoChildrenTopsTheListAndDeletingItRemovesIt() throws IOException {
        HomeTwoActivity home = launch(new Intent(logIn("13800138000", "123456"), HomeTwoActivity.class), HomeTwoActivity.class);
        Fragment circle = openCircle(home);
        RecyclerView posts = circle.getView().findViewById(R.id.list);
        // The seeded post occupies row 1 before anything is posted.
        waitUntil(() -> row(posts, 1).contains("小二班的第一次集体活动"));

        circle.getView().findViewById(R.id.tv_right).performClick();
        Intent adding = nextStarted();
        ClassCircleAddActivity add = openAdd(adding, "大一班");
        Intent[] choosing = new Intent[1];
        ChooseChildrenActivity chooser = choose(add, 8, choosing);
        // The chooser is asked for the default class, id 54.
        assertEquals("54", choosing[0].getStringExtra("class_id"));
        RecyclerView kids = chooser.findViewById(R.id.listStudent);
        // Clicking allElection twice selects everyone and then clears everyone, so the two taps
        // below leave exactly the children at positions 2 and 3 chosen.
        chooser.findViewById(R.id.allElection).performClick();
        chooser.findViewById(R.id.allElection).performClick();
        tap(kids, 2, R.id.selection);
        tap(kids, 3, R.id.selection);
        chooser.findViewById(R.id.tv_right).performClick();
        Shadows.shadowOf(add).receiveResult(choosing[0], Shadows.shadowOf(chooser).getResultCode(), Shadows.shadowOf(chooser).getResultIntent());
        // The chosen names come back comma-joined, in list order.
        assertEquals("李朵朵,王乐乐", ((TextView) add.findViewById(R.id.child)).getText().toString());

        byte[] image = {1, 2, 3, 4};
        pickPhotos(add, photo("spring.jpg", image));
        ((EditText) add.findViewById(R.id.detailedRecord)).setText("今天去看了春天的花");
        add.findViewById(R.id.tv_right).performClick();
        waitUntil(add::isFinishing);
        JsonObject sent = last(backEnd.posts());
        String key = uploaded(sent, "spring.jpg").get(0);
        // The post sends the chosen children's ids, comma-joined.
        assertEquals("1002,1003", sent.get("students").getAsString());
        assertArrayEquals(image, backEnd.uploads().get(key));

        // The home screen gets the post screen's result, its list reloads, and the new post takes
        // row 1.
        Shadows.shadowOf(home).receiveResult(adding, Shadows.shadowOf(add).getResultCode(), Shadows.shadowOf(add).getResultIntent());
        waitUntil(() -> row(posts, 1).contains("今天去看了春天的花"));
        // The new row also shows the poster's name and the class.
        assertTrue(row(posts, 1).containsAll(Arrays.asList("王静", "大一班")));
        RecyclerView images = posts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerview);
        assertEquals(1, images.getAdapter().getItemCount());

        // After the delete, the seeded post is back at row 1. The back end records the delete as
        // status "0" on that post rather than dropping it.
        tap(posts, 1, R.id.delete);
        waitUntil(() -> row(posts, 1).contains("小二班的第一次集体活动"));
        assertEquals("0", last(backEnd.posts()).get("status").getAsString());
    }

    @Test
    public void theChooserListsTheGivenClassWithEveryChildChosen() {
        // This second account's default class has three children.
        logIn("13800138002", "123456");
        ClassCircleAddActivity add = openAdd(addIntent(), "小二班");
        Intent[] choosing = new Intent[1];
        ChooseChildrenActivity chooser = choose(add, 3, choosing);
        List<String> shown = texts(chooser.findViewById(R.id.listStudent));
        assertTrue(shown.containsAll(Arrays.asList("孙小雨", "吴小宝", "郑果果")));
        // A child from another class is not listed.
        assertFalse(shown.contains("张小明"));

        // A child without a status is chosen by a tap on its check icon.
        ((ChooseChildrenAdapter) ReflectionHelpers.getField(chooser, "mChooseChildrenAdapter")).getDataList().get(0).setIs_pass(null);
        // The cleared child is the first data item, so its cell is at position 1.
        tap(chooser.findViewById(R.id.listStudent), 1, R.id.selection);
        chooser.findViewById(R.id.tv_right).performClick();
        Intent result = Shadows.shadowOf(chooser).getResultIntent();
        // All three ids are returned comma-joined, in list order.
        assertEquals("1101,1102,1103", result.getStringExtra("studentId"));
        Shadows.shadowOf(add).receiveResult(choosing[0], Shadows.shadowOf(chooser).getResultCode(), result);
        assertEquals("孙小雨,吴小宝,郑果果", ((TextView) add.findViewById(R.id.child)).getText().toString());
    }

    @Test
    public void anotherClassIsChosenFromTheListAndSameNamedPhotosKeepTheirOwnFiles() throws IOException {
        logIn("13800138000", "123456");
        ClassCircleAddActivity add = openAdd(addIntent(), "大一班");
        add.findViewById(R.id.selectClassLayout).performClick();
        // The class picker dialog lists two classes, and item 1 picks the second.
        ListView classes = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        assertEquals(2, classes.getCount());
        classes.performItemClick(null, 1, 1);
        assertEquals("小二班", ((TextView) add.findViewById(R.id.selectClass)).getText().toString());

        // Same file name, different folders and bytes: each upload must keep its own content under
        // its own key.
        byte[] first = {1, 2}, second = {3, 4};
        pickPhotos(add, Files.write(folder.newFolder("a").toPath().resolve("same.jpg"), first).toFile(),
                Files.write(folder.newFolder("b").toPath().resolve("same.jpg"), second).toFile());
        add.findViewById(R.id.tv_right).performClick();
        waitUntil(add::isFinishing);
        JsonObject sent = last(backEnd.posts());
        // The second class has id 55.
        assertEquals("55", sent.get("class_id").getAsString());
        List<String> keys = uploaded(sent, "same.jpg");
        // The keys follow pick order, so index 0 holds the first file's bytes.
        assertArrayEquals(first, backEnd.uploads().get(keys.get(0)));
        assertArrayEquals(second, backEnd.uploads().get(keys.get(1)));
    }

    @Test
    public void aFailedPageCanBeLoadedAgainAndADeleteSkipsNoPost() {
        Fragment circle = openCircle(launch(new Intent(logIn("13800138000", "123456"), HomeTwoActivity.class), HomeTwoActivity.class));
        RecyclerView posts = circle.getView().findViewById(R.id.list);
        // The seeded post at row 2 is deleted. The later count shows that no other post was
        // skipped or lost.
        waitUntil(() -> row(posts, 2).contains("今天的户外活动大家玩得很开心"));
        tap(posts, 2, R.id.delete);
        waitUntil(() -> "班级圈删除成功".equals(lastToast()));

        String root = HttpURL.ROOT_URL;
        // Pointing ROOT_URL at a closed local port makes the next page request fail. The toast
        // count taken just before it detects the failure toast.
        HttpURL.ROOT_URL = "http://127.0.0.1:1";
        int toasts = ShadowToast.shownToastCount();
        // Scrolling far past the end triggers the load of the next page.
        posts.scrollBy(0, 100000);
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        // The root URL is restored before the retry, or the retries would fail too.
        HttpURL.ROOT_URL = root;
        // The 12 posts left after the delete, with the list's header and footer cells.
        waitUntil(() -> {
            // Each poll scrolls to the last cell and fires onScrolled so the list requests the
            // page again.
            posts.scrollToPosition(posts.getAdapter().getItemCount() - 1);
            posts.onScrolled(0, 1);
            // Twelve posts plus the two extra cells give fourteen.
            return posts.getAdapter().getItemCount() == 12 + 2;
        });
    }

    @Test
    public void aFailedPhotoUploadIsToldAndSendsNoPost() throws IOException {
        logIn("13800138000", "123456");
        ClassCircleAddActivity add = openAdd(addIntent(), "大一班");
        int before = backEnd.posts().size();
        // The test relies on a zero-byte photo failing to upload.
        pickPhotos(add, photo("empty.jpg", new byte[0]));
        ((EditText) add.findViewById(R.id.detailedRecord)).setText("空的照片");
        add.findViewById(R.id.tv_right).performClick();
        waitUntil(() -> ShadowToast.showedToast("上传失败,请重试"));
        // One more pass lets any post sent after the toast land before the count is checked.
        waitUntil(() -> true);
        assertEquals(before, backEnd.posts().size());
        // The screen stays open so the user can retry.
        assertFalse(add.isFinishing());
    }
}
