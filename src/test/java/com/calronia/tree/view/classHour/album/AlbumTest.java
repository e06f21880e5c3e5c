/*
 * Drives the class-hour album screens under Robolectric against the harness's fake back end: the
 * album list, its paging, its row taps, and posting new photos through the add screen. Each helper
 * launches a screen and waits for its first data: the album's first page, or the add screen's
 * default class. Tests then act through views and check what backEnd recorded. To make the album
 * reload after a post, the test must hand the add screen's result back itself.
 */
package com.calronia.tree.view.classHour.album;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calronia.tree.AppHarness;
import com.calronia.tree.R;
import com.calronia.tree.adapter.AlbumAdapter;
import com.calronia.ui.datedialog.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class AlbumTest extends AppHarness {

    /**
     * Every uploaded album image URL must start with this prefix. The part after the host is the
     * storage key under which backEnd.uploads() holds the bytes.
     */
    private static final String URL = "https://cdn.app-assets.example/media-static-production/app_educ_area_note/content_img/";

    /**
     * Gives each test fresh folders for its photo files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The album as the teaching-affairs tile "1" opens it, once its first page is shown. */
    private static HourClassAlbumActivity openAlbum() {
        HourClassAlbumActivity album = launch(new Intent(RuntimeEnvironment.getApplication(), HourClassAlbumActivity.class)
                .putExtras(new Bundle()), HourClassAlbumActivity.class);
        // Waiting for at least one row means callers can read rows without racing the first page
        // load.
        waitUntil(() -> rows(album).getAdapter().getItemCount() > 0);
        return album;
    }

    private static RecyclerView rows(HourClassAlbumActivity album) {
        return album.findViewById(R.id.item_recycler_view);
    }

    /** The date and the number of photos of the album's row at this position. */
    private static String row(RecyclerView rows, int position) {
        // The holder is null until the row is laid out. Returning "" then lets waitUntil keep
        // polling instead of throwing. A laid-out row reads as its tv_time text, a space, and the
        // nested rl_album count, e.g. yesterday's ISO date followed by " 3".
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(R.id.tv_time)).getText() + " "
                + ((RecyclerView) holder.itemView.findViewById(R.id.rl_album)).getAdapter().getItemCount();
    }

    private static HourClassAlbumAddActivity openAdd(Intent intent) {
        HourClassAlbumAddActivity add = launch(intent, HourClassAlbumAddActivity.class);
        // The default class name appearing in selectClass shows that the class list has loaded,
        // and the tests act only after that.
        waitUntil(() -> "大一班".contentEquals(((TextView) add.findViewById(R.id.selectClass)).getText()));
        return add;
    }

    /** Opens the date dialog, picks this date and confirms it. */
    private static void pick(HourClassAlbumAddActivity add, LocalDate date) {
        add.findViewById(R.id.timeLayout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = new ArrayList<>();
        // The WheelViews are collected in view order and taken here as year, month and day.
        viewsOf(picker.getWindow().getDecorView(), WheelView.class, wheels);
        // The year wheel counts from 2010, and the month and day wheels are zero-based, so 2023 is
        // index 13 and the fifth of March is indices 2 and 4.
        wheels.get(0).setCurrentItem(date.getYear() - 2010);
        wheels.get(1).setCurrentItem(date.getMonthValue() - 1);
        wheels.get(2).setCurrentItem(date.getDayOfMonth() - 1);
        clickText(picker.getWindow().getDecorView(), "确定");
    }

    @Test
    public void twoPhotosWithAPastDateTopTheAlbumUnderThatDateAndAFutureDateIsRefused() throws IOException {
        logIn("13800138000", "123456");
        HourClassAlbumActivity album = openAlbum();
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // The seed's newest album row is yesterday's, with three photos.
        waitUntil(() -> row(rows(album), 0).equals(yesterday + " 3"));

        album.findViewById(R.id.tv_right).performClick();
        Intent adding = nextStarted();
        HourClassAlbumAddActivity add = openAdd(adding);
        // Picking two dates in a row shows that a later valid pick replaces the earlier one in
        // tv_time.
        pick(add, yesterday.minusDays(2));
        pick(add, yesterday);
        assertEquals(yesterday.toString(), ((TextView) add.findViewById(R.id.tv_time)).getText().toString());
        // A future date is refused with a toast, and tv_time keeps the last valid date.
        pick(add, LocalDate.now().plusDays(1));
        assertEquals("不能选择还未发生的时间", lastToast());
        assertEquals(yesterday.toString(), ((TextView) add.findViewById(R.id.tv_time)).getText().toString());

        // Two distinct contents under one file name, in separate folders, let the checks below
        // tell which upload holds which file.
        byte[][] photos = {{1, 2}, {3, 4}};
        File first = Files.write(folder.newFolder("a").toPath().resolve("slide.jpg"), photos[0]).toFile();
        File second = Files.write(folder.newFolder("b").toPath().resolve("slide.jpg"), photos[1]).toFile();
        pickPhotos(add, first, second);
        add.findViewById(R.id.tv_right).performClick();
        // The add screen finishes after publishing, so waiting on isFinishing keeps backEnd from
        // being read before the album lands.
        waitUntil(add::isFinishing);
        JsonArray albums = backEnd.albums();
        JsonObject sent = albums.get(albums.size() - 1).getAsJsonObject();
        // content_img is a comma-joined list of image URLs in pick order.
        String[] urls = sent.get("content_img").getAsString().split(",");
        assertEquals(2, urls.length);
        for (int i = 0; i < urls.length; i++) {
            assertTrue(urls[i], urls[i].startsWith(URL) && urls[i].endsWith("_slide.jpg"));
            // The storage key is the URL without its host. Matching bytes by index shows that both
            // same-named files were stored apart and in order.
            assertArrayEquals(photos[i], backEnd.uploads().get(urls[i].substring("https://cdn.app-assets.example/".length())));
        }

        // Robolectric does not route results between launched activities, so the add screen's
        // result code and Intent are passed to the album by hand.
        Shadows.shadowOf(album).receiveResult(adding, Shadows.shadowOf(add).getResultCode(), Shadows.shadowOf(add).getResultIntent());
        // Three seeded photos plus the two new ones make five, and yesterday's row stays on top.
        waitUntil(() -> row(rows(album), 0).equals(yesterday + " 5"));
    }

    @Test
    public void theAlbumLoadsMorePagesUntilItsCountIsShown() {
        logIn("13800138000", "123456");
        HourClassAlbumActivity album = openAlbum();
        SmartRefreshLayout refresh = album.findViewById(R.id.refreshLayout);
        // The first page holds nine rows.
        assertEquals(9, rows(album).getAdapter().getItemCount());

        // The second page adds two rows, bringing the list to eleven.
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> rows(album).getAdapter().getItemCount() == 11);
        // A further load finds nothing, so the end-of-list toast appears and the count stays at
        // eleven.
        assertTrue(refresh.autoLoadMore());
        assertEquals("没有更多数据了", lastToast());
        assertEquals(11, rows(album).getAdapter().getItemCount());
    }

    @Test
    public void aTappedAlbumRowReachesTheRegisteredListener() {
        logIn("13800138000", "123456");
        HourClassAlbumActivity album = openAlbum();
        // A one-element array lets the anonymous listener record the position it was given; -1
        // means no tap arrived.
        int[] tapped = {-1};
        ((AlbumAdapter) rows(album).getAdapter()).setOnItemClickListener(new AlbumAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(View view) {
            }

            @Override
            public void onItemClick(View view, int position) {
                tapped[0] = position;
            }
        });
        waitUntil(() -> rows(album).findViewHolderForAdapterPosition(1) != null);
        rows(album).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, tapped[0]);
    }

    @Test
    public void publishingWithoutAPhotoShowsTheRefusal() {
        logIn("13800138000", "123456");
        // The album count is taken first so the test can show that a refused publish sends
        // nothing.
        int before = backEnd.albums().size();
        HourClassAlbumAddActivity add = openAdd(new Intent(RuntimeEnvironment.getApplication(), HourClassAlbumAddActivity.class));
        add.findViewById(R.id.tv_right).performClick();
        // The toast is compared as the exact string the screen shows, including its trailing text.
        waitUntil(() -> "请选择照片showSchoolView".equals(lastToast()));
        assertEquals(before, backEnd.albums().size());
    }
}
