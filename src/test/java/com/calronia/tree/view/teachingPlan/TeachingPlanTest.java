/*
 * Drives the teaching-plan screens under Robolectric: before each test it logs in and opens the
 * plan list, then the test follows a plan into its courses, searches courses, or refreshes with
 * the back end stopped. Lists fill after a screen opens, so each step waits for a text or a row
 * count before checking row counts, popup options, intent extras or the URL a course loads.
 */
package com.calronia.tree.view.teachingPlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calronia.tree.AppHarness;
import com.calronia.tree.R;
import com.calronia.tree.api.HttpURL;
import com.calronia.tree.view.login.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class TeachingPlanTest extends AppHarness {

    private TeachingPlanListActivity plans;

    @Before
    public void openThePlans() {
        logIn("13800138000", "123456");
        plans = launch(new Intent(RuntimeEnvironment.getApplication(), TeachingPlanListActivity.class), TeachingPlanListActivity.class);
        // Waiting for the second plan's title ensures the plan list has loaded before any test
        // taps in it.
        waitUntil(() -> texts(plans.getWindow().getDecorView()).contains("户外游戏"));
    }

    /**
     * The adapter counts a refresh-header cell and a load-more footer cell around the rows, so an
     * adapter count of 12 means 10 rows, and a list holding only those two cells gives 0.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount() - 2;
    }

    @Test
    public void aPlanListsItsCoursesWhichDomainAndFormNarrow() {
        View planScreen = plans.getWindow().getDecorView();
        assertTrue(texts(planScreen).containsAll(Arrays.asList("大班主题课程", "教案数量：12条", "户外游戏", "教案数量：3条")));
        clickText(planScreen, "大班主题课程");
        Intent intent = nextStarted();
        // The tapped plan's id reaches the course list as the "id" extra of the started intent.
        assertEquals("1", intent.getStringExtra("id"));

        BasicCourseListActivity courses = launch(intent, BasicCourseListActivity.class);
        View screen = courses.getWindow().getDecorView();
        waitUntil(() -> texts(screen).contains("认识颜色"));
        // The plan lists 12 courses, so 10 rows is only a first page, which the load-more test
        // extends.
        assertEquals(10, rows(courses.list));

        courses.curriculumArea.performClick();
        waitUntil(() -> courses.popupWindow != null && texts(courses.popupWindow.getContentView()).contains("艺术"));
        List<String> domains = texts(courses.popupWindow.getContentView());
        // Comparing from "全部" onwards ignores any text the popup shows ahead of its options.
        assertEquals(Arrays.asList("全部", "健康", "语言", "社会", "科学", "艺术"), domains.subList(domains.indexOf("全部"), domains.size()));
        clickText(courses.popupWindow.getContentView(), "语言");
        waitUntil(() -> texts(screen).contains("故事表演"));
        assertEquals(2, rows(courses.list));
        assertTrue(texts(screen).containsAll(Arrays.asList("课程领域:语言", "好饿的毛毛虫")));
        // The form filter applies on top of the chosen domain, so the two together leave one row.
        courses.teachingForm.performClick();
        waitUntil(() -> texts(courses.popupWindow.getContentView()).contains("区域"));
        clickText(courses.popupWindow.getContentView(), "区域");
        waitUntil(() -> texts(screen).contains("故事表演") && !texts(screen).contains("好饿的毛毛虫"));
        assertEquals(1, rows(courses.list));

        clickText(screen, "故事表演");
        WebViewActivity page = launch(nextStarted(), WebViewActivity.class);
        assertEquals(HttpURL.ROOT_H5 + "/#/plandetail?planDetailId=109",
                shadowOf((WebView) page.findViewById(R.id.bridgeWebView)).getLastLoadedUrl());
    }

    @Test
    public void theEndOfTheCoursesLoadsTheirLastPageThenNoMore() {
        clickText(plans.getWindow().getDecorView(), "大班主题课程");
        BasicCourseListActivity courses = launch(nextStarted(), BasicCourseListActivity.class);
        waitUntil(() -> rows(courses.list) == 10);
        courses.teachingForm.performClick();
        waitUntil(() -> courses.popupWindow != null && texts(courses.popupWindow.getContentView()).contains("全部"));
        clickText(courses.popupWindow.getContentView(), "全部");
        // Choosing "全部" as the form reloads the list, so the test waits again for the first page
        // of 10 rows.
        waitUntil(() -> rows(courses.list) == 10);

        // Scrolling far past the end brings the footer into view, which requests the next page:
        // here the remaining 2 courses.
        courses.list.scrollBy(0, 100000);
        waitUntil(() -> rows(courses.list) == 12);
        // A second scroll must not fetch again, and the no-more text in the footer is expected
        // immediately, without a wait.
        courses.list.scrollBy(0, 100000);
        assertTrue(texts(courses.list).contains("已经全部为你加载完毕"));
    }

    /**
     * Taps the plan list's search button, waits until the search screen's initial list has rows,
     * then types the name and submits. Callers must wait for the results themselves.
     */
    private BasicCourseSearchListActivity search(String name) {
        plans.search_right.performClick();
        BasicCourseSearchListActivity search = launch(nextStarted(), BasicCourseSearchListActivity.class);
        waitUntil(() -> rows(search.list) > 0);
        ((EditText) search.findViewById(R.id.input_value)).setText(name);
        search.ok.performClick();
        return search;
    }

    @Test
    public void aSearchFindsTheCoursesByPartOfTheirNameGroupedByPlan() {
        BasicCourseSearchListActivity search = search("子");
        View screen = search.getWindow().getDecorView();
        waitUntil(() -> texts(screen).contains("跳房子"));

        List<String> shown = texts(screen);
        // retainAll keeps the on-screen order, so this checks that each match follows its plan's
        // title and that "认识颜色", which lacks "子", is absent.
        shown.retainAll(Arrays.asList("大班主题课程", "有趣的影子", "户外游戏", "跳房子", "认识颜色"));
        assertEquals(Arrays.asList("大班主题课程", "有趣的影子", "户外游戏", "跳房子"), shown);

        RecyclerView.Adapter groups = search.list.getAdapter();
        // Binding one holder at two positions imitates a recycled row. The nested list must still
        // have exactly one item decoration, not one more per bind.
        RecyclerView.ViewHolder recycled = groups.createViewHolder(search.list, groups.getItemViewType(1));
        groups.bindViewHolder(recycled, 1);
        groups.bindViewHolder(recycled, 2);
        assertEquals(1, ((RecyclerView) recycled.itemView.findViewById(R.id.mRecyclerView)).getItemDecorationCount());
    }

    @Test
    public void aSearchWithoutMatchShowsTheEmptyState() {
        BasicCourseSearchListActivity search = search("恐龙");
        waitUntil(() -> "暂无符合你输入的查询数据".equals(lastToast()));

        // With no match, the empty-state layout replaces the list, and the list holds no rows.
        assertEquals(View.VISIBLE, search.restDayLayout.getVisibility());
        assertEquals(View.GONE, search.list.getVisibility());
        assertEquals(0, rows(search.list));
    }

    @Test
    public void aSearchsFormAndAreaTabsNarrowTheCourses() {
        BasicCourseSearchListActivity search = search("");
        View screen = search.getWindow().getDecorView();
        search.teachingForm.performClick();
        waitUntil(() -> search.popupWindow != null && texts(search.popupWindow.getContentView()).contains("区域"));
        clickText(search.popupWindow.getContentView(), "区域");
        waitUntil(() -> texts(screen).contains("故事表演") && !texts(screen).contains("认识颜色"));
        assertTrue(texts(screen).contains("小小超市"));

        search.curriculumArea.performClick();
        waitUntil(() -> texts(search.popupWindow.getContentView()).contains("科学"));
        clickText(search.popupWindow.getContentView(), "科学");
        waitUntil(() -> texts(screen).contains("小小超市") && !texts(screen).contains("故事表演"));
    }

    @Test
    public void aFailedRefreshEndsTheRefreshAndSaysSo() {
        // Taking the count before the refresh lets the wait detect only a toast shown after the
        // back end stops.
        int toasts = ShadowToast.shownToastCount();
        backEnd.stop();
        plans.list.refresh();
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        // The header hint reads "下拉刷新" again only once the refresh has completed, because starting
        // a refresh changes it to "正在刷新...".
        assertTrue(texts(plans.list).contains("下拉刷新"));
    }
}
