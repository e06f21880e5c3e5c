/*
 * Searches basic courses page by page and shows them grouped by course plan name, with two
 * drop-down filters for teaching form and curriculum area. Requests go through
 * ITeachingPlanPresenter, which answers through the TeachingPlanView callbacks.
 * navigateToHome(DomainList) fills both filter lists on first use and opens the popup chosen by
 * mType. navigateToHome(BasicCourseList) merges each returned page into listBeanList. The fields
 * name, type, domain and mPageIndex are shared query state read by selectCoursePlanList, so every
 * filter or search change sets them and then reloads from page 1.
 */
package com.calronia.tree.view.teachingPlan;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calronia.tree.R;
import com.calronia.tree.adapter.BasicCourseListAdapter;
import com.calronia.tree.adapter.CurriculumAreaAdapter;
import com.calronia.tree.adapter.TeachingFormAdapter;
import com.calronia.tree.model.coursePlan.BasicCourseList;
import com.calronia.tree.model.coursePlan.BasicCourseListDetailed;
import com.calronia.tree.model.coursePlan.CoursePlanList;
import com.calronia.tree.model.coursePlan.SearchBasicCourseDetailed;
import com.calronia.tree.model.teacher.CurriculumArea;
import com.calronia.tree.model.teacher.DomainList;
import com.calronia.tree.utils.NetworkUtils;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.teachingPlan.inter.TeachingPlanView;
import com.calronia.tree.view.teachingPlan.presenter.ITeachingPlanPresenter;
import com.calronia.tree.view.teachingPlan.presenter.TeachingPlanPresenter;
import com.calronia.ui.ToastUtil;
import com.calronia.ui.base.BaseActivity;
import com.calronia.ui.editText.ClearEditText;
import com.calronia.ui.utils.LoaderProgress;
import com.calronia.ui.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BasicCourseSearchListActivity extends BaseActivity implements View.OnClickListener, TeachingPlanView {
    private  BasicCourseListAdapter basicCourseListAdapter;
    /**
     * Rows asked for per request; the load-more check in initView assumes the same 10 rows per
     * page.
     */
    private int pageSize = 10;
    /**
     * Set from every course response; onLoadMore compares it with mPageIndex * 10 to decide
     * whether another page should be asked for.
     */
    private int pageTotal = 0;
    /**
     * One-based page number sent as pageNow. Every refresh or new search resets it to 1, and it is
     * raised by one before each further page.
     */
    private int mPageIndex = 1;
    /**
     * Records which tab asked for the domain list (0 for teaching form, 1 for curriculum area), so
     * navigateToHome(DomainList) opens the matching popup once the lists arrive.
     */
    private int mType = 0;
    ITeachingPlanPresenter iTeachingPlanPresenter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Groups built so far across all loaded pages. The adapter is rebuilt from it after each page,
     * and refresh or search empties it.
     */
    private ArrayList<SearchBasicCourseDetailed> listBeanList = new ArrayList<>();
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.remind_ima_back)
    ImageView remind_ima_back;
    @BindView(R.id.teachingForm)
    TextView teachingForm;
    @BindView(R.id.curriculumArea)
    TextView curriculumArea;
    @BindView(R.id.tabLayout)
    LinearLayout tabLayout;
    @BindView(R.id.list)
    LRecyclerView list;
    View view;
    PopupWindow popupWindow;
    /**
     * Filled once by navigateToHome(DomainList) with a leading 全部 entry; while it is empty, a
     * click on its tab fetches the domain list instead of opening the popup.
     */
    ArrayList<String> teachingFormList = new ArrayList<>();
    /**
     * Filled together with teachingFormList from the same response; its leading 全部 entry is a bare
     * CurriculumArea with only a label set.
     */
    ArrayList<CurriculumArea> curriculumAreaList = new ArrayList<>();
    @BindView(R.id.restDayLayout)
    RelativeLayout restDayLayout;
    /**
     * Passed to refreshComplete when a load-more is dropped because the network is down.
     */
    private int REQUEST_COUNT = 10;
    @BindView(R.id.search_right)
    ImageView search_right;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.input_value)
    ClearEditText input_value;
    private int searchType = 1;
    /**
     * Query values sent by selectCoursePlanList; each stays an empty string until the user types a
     * name or picks a filter entry other than the first.
     */
    private String name = "";
    private String type = "";
    private String domain = "";
    /**
     * Loading dialog; initView and each selectDomainList call replace it, and showView dismisses
     * whichever one it holds.
     */
    Dialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_course_search_list_layout);
        StatusUtils.with(this)
                .setDrawable(getResources().getDrawable(R.mipmap.title_image))
                .init();
        // Binding must follow setContentView so the @BindView fields point at views of this layout
        // before initView uses them.
        ButterKnife.bind(this);
        getIntent().getExtras();

        initView();
    }

    public void initView() {
        search_right.setVisibility(View.GONE);
        // The presenter reports back through this activity's TeachingPlanView callbacks.
        iTeachingPlanPresenter = new TeachingPlanPresenter(this);
        remind_ima_back.setOnClickListener(this);
        search_right.setOnClickListener(this);
        ok.setOnClickListener(this);
        curriculumArea.setOnClickListener(this);
        teachingForm.setOnClickListener(this);
        tv_head.setText("查询课程");
        basicCourseListAdapter = new BasicCourseListAdapter(this);
        basicCourseListAdapter.addAll(listBeanList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(basicCourseListAdapter);
        list.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_padding_10)
                .setColorResource(R.color.color_F4F4F4)
                .build();
        list.addItemDecoration(divider);
        list.setLayoutManager(new LinearLayoutManager(this));
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
            }
        });
        // Pull-to-refresh, and any list.refresh() call from a filter popup, starts over. Clearing
        // listBeanList matters because grouping appends to its last group.
        list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listBeanList.clear();
                basicCourseListAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mPageIndex = 1;
                selectCoursePlanList();
            }
        });

        list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Treats pageTotal as a row count against 10 rows per loaded page. With pageTotal
                // 25, page 2 asks for page 3 because 25 > 20, and page 3 stops with setNoMore
                // because 25 > 30 is false.
                if (pageTotal > mPageIndex * 10) {
                    // When offline, the page number is left as it is and the footer is closed. The
                    // error listener advances the page only when the user taps reload.
                    if (!NetworkUtils.isNetAvailable(getApplicationContext())) {
                        list.refreshComplete(REQUEST_COUNT);
                        notifyDataSetChanged();
                        list.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                            @Override
                            public void reload() {
                                mPageIndex++;
                                selectCoursePlanList();
                            }
                        });
                    } else {
                        mPageIndex++;
                        selectCoursePlanList();
                    }
                } else {
                    list.setNoMore(true);
                }
            }
        });
        // The dialog is shown before the first request so showView has one to dismiss when the
        // presenter answers.
        mDialog = LoaderProgress.show(this, "", true, null);
        selectCoursePlanList();
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.remind_ima_back:
                finish();
                break;
            case R.id.teachingForm:
                // mType is set before the fetch because the popup is opened later from the
                // presenter callback, not here.
                mType = 0;
                if (teachingFormList.size() == 0) {
                    selectDomainList();
                } else {
                    showTeachingFormPopup();

                }
                break;
            case R.id.curriculumArea:
                mType = 1;
                if (curriculumAreaList.size() == 0) {
                    selectDomainList();

                } else {
                    showCurriculumAreaPopup();
                }
                break;
            case R.id.ok:
                // The typed text becomes the name filter; an empty box sends an empty name, while
                // the tab filters keep their values.
                name = input_value.getText().toString();
                if (name.length() == 0) {
                    searchType = 1;
                } else {
                    searchType = 2;
                }

                // Same reset as pull-to-refresh, but done inline so the new name is used for page
                // 1.
                listBeanList.clear();
                basicCourseListAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mPageIndex = 1;
                selectCoursePlanList();
                break;

            default:
                break;

        }
    }

    public void selectDomainList() {
        mDialog = LoaderProgress.show(this, "", true, null);
        // The domain request carries an empty body; only the current user's data identifies the
        // caller.
        JSONObject result = new JSONObject();
        iTeachingPlanPresenter.selectDomainList(result, UserManager.getInstance().getUser().getData(), this);
    }

    public void showCurriculumAreaPopup() {
        // The popup is inflated anew on every open, so it always shows the current contents of
        // curriculumAreaList.
        view = LayoutInflater.from(this).inflate(R.layout.head_teaching_from_layout, null);
        CurriculumAreaAdapter adapter = new CurriculumAreaAdapter(this);
        adapter.addAll(curriculumAreaList);
        LRecyclerViewAdapter mAdapter = new LRecyclerViewAdapter(adapter);
        LRecyclerView lRecyclerView = view.findViewById(R.id.list);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build();
        lRecyclerView.addItemDecoration(divider);
        lRecyclerView.setAdapter(mAdapter);
        lRecyclerView.setPullRefreshEnabled(false);
        lRecyclerView.setLoadMoreEnabled(false);
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Full window width and 40 dp per entry, so 6 entries give a popup 240 dp tall.
        popupWindow = new PopupWindow(view, Util.getWindowWidthPix(this), Util.dip2px(this, curriculumAreaList.size() * 40));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        // A background drawable together with focusable and outside-touchable lets a tap outside
        // the popup close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        // Anchored under the tab row so the list drops down just below both filter tabs.
        popupWindow.showAsDropDown(tabLayout);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Position 0 is the "全部" entry that navigateToHome(DomainList) puts first; it
                // sends an empty domain. The list is then refreshed from page 1.
                curriculumArea.setText("课程领域:" + curriculumAreaList.get(position).getDomain_one());
                domain = position == 0 ? "" : "" + curriculumAreaList.get(position).getId();
                list.refresh();
                popupWindow.dismiss();
            }
        });
    }

    public void showTeachingFormPopup() {
        // Built like showCurriculumAreaPopup, but its rows are plain strings from
        // teachingFormList.
        view = LayoutInflater.from(this).inflate(R.layout.head_teaching_from_layout, null);
        TeachingFormAdapter adapter = new TeachingFormAdapter(this);
        adapter.addAll(teachingFormList);
        LRecyclerViewAdapter mAdapter = new LRecyclerViewAdapter(adapter);
        LRecyclerView lRecyclerView = view.findViewById(R.id.list);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build();
        lRecyclerView.addItemDecoration(divider);
        lRecyclerView.setAdapter(mAdapter);
        lRecyclerView.setPullRefreshEnabled(false);
        lRecyclerView.setLoadMoreEnabled(false);
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Same sizing rule, 40 dp per teaching form entry across the full window width.
        popupWindow = new PopupWindow(view, Util.getWindowWidthPix(this), Util.dip2px(this, teachingFormList.size() * 40));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(tabLayout);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                teachingForm.setText("教学形式:" + teachingFormList.get(position));
                // Position 0 is the 全部 entry and sends an empty type; any other row sends its
                // label text as the type.
                type = position == 0 ? "" : teachingFormList.get(position);
                // refresh() runs the OnRefreshListener, which resets to page 1 and requests the
                // list with the new type.
                list.refresh();
                popupWindow.dismiss();
            }
        });
    }

    //查询基础课程列表
    private void selectCoursePlanList() {
        // Name, the tabs' type and domain and the paging fields vary; detailId and planId are
        // always sent empty. A JSONException is only logged, and the request is still made with
        // whatever was put.
        JSONObject result = new JSONObject();
        try {
            result.put("detailId", "");
            result.put("name", name);
            result.put("type", type);
            result.put("planId", "");
            result.put("domain", domain);
            result.put("pageNow", mPageIndex);
            result.put("pageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Results arrive in navigateToHome(BasicCourseList), which merges them into the groups
        // already shown.
        iTeachingPlanPresenter.selectCoursePlanDetailList(result, UserManager.getInstance().getUser().getData(), this);
    }


    @Override
    public void navigateToHome(CoursePlanList coursePlanList) {

    }

    @Override
    public void navigateToHome(DomainList domainList) {
        // 全部 goes first in both lists, which is why the popups treat position 0 as "no filter".
        teachingFormList.add("全部");
        int typeCount = domainList.getData().getTypeList().size();//教学形式
        for (int i = 0; i < typeCount; i++) {

            String type = domainList.getData().getTypeList().get(i);
            teachingFormList.add(type);
        }
        CurriculumArea curriculumArea = new CurriculumArea();
        curriculumArea.setDomain_one("全部");
        curriculumAreaList.add(curriculumArea);
        int domainCount = domainList.getData().getDomainList().size();
        for (int i = 0; i < domainCount; i++) {//课程领域
            CurriculumArea area = domainList.getData().getDomainList().get(i);
            curriculumAreaList.add(area);
        }
        // Opens the popup of the tab whose click started the fetch.
        if (mType == 0) {
            showTeachingFormPopup();
        } else {
            showCurriculumAreaPopup();
        }
    }

    @Override
    public void navigateToHome(BasicCourseList basicCourseList) {
        // Stored before merging so the next onLoadMore sees the total from the latest response.
        pageTotal = basicCourseList.getData().getPageTotal();

        // The toast only fires when nothing has been loaded yet and this page is empty as well,
        // which in practice means an empty first page.
        if (listBeanList.size() == 0 && basicCourseList.getData().getData().size() == 0) {
            ToastUtil.toastShow(this, "暂无符合你输入的查询数据");
        }
        // 按课程计划名称把相邻的条目归为一组
        for (int i = 0; i < basicCourseList.getData().getData().size(); i++) {
            // Only consecutive rows are merged, and the last group survives between pages. Plan
            // names A, A from page 1 and A, B from page 2 give A with three courses, then B.
            if (listBeanList.size() <= 0) {//列表数据为空
                SearchBasicCourseDetailed group = new SearchBasicCourseDetailed();

                BasicCourseListDetailed course = basicCourseList.getData().getData().get(i);
                List<BasicCourseListDetailed> courses = new ArrayList<BasicCourseListDetailed>();
                courses.add(course);

                group.setName(course.getPlan_name());
                group.setType(1);
                group.setData(courses);
                listBeanList.add(group);
            } else {//列表已经有数据
                int indexNum = listBeanList.size() - 1;
                if (indexNum < listBeanList.size()) {
                    // Compares with the last group only, so a plan name that comes back after
                    // another name starts a new group.
                    if (listBeanList.get(indexNum).getName().equals(basicCourseList.getData().getData().get(i).getPlan_name())) {//追加到最后一组
                        SearchBasicCourseDetailed group = listBeanList.get(indexNum);
                        BasicCourseListDetailed course = basicCourseList.getData().getData().get(i);
                        List<BasicCourseListDetailed> courses = group.getData();
                        courses.add(course);
                        group.setData(courses);
                        listBeanList.set(indexNum, group);
                    } else {//新增一组
                        SearchBasicCourseDetailed group = new SearchBasicCourseDetailed();
                        BasicCourseListDetailed course = basicCourseList.getData().getData().get(i);
                        List<BasicCourseListDetailed> courses = new ArrayList<BasicCourseListDetailed>();
                        courses.add(course);

                        group.setName(course.getPlan_name());
                        group.setType(1);
                        group.setData(courses);
                        listBeanList.add(group);
                    }

                }

            }

        }


        // The adapter is emptied and refilled with every group, not just new ones, because this
        // page may have grown the last group.
        basicCourseListAdapter.clear();
        basicCourseListAdapter.addAll(listBeanList);
        // The footer gets the count of raw rows on this page, not the number of groups.
        list.refreshComplete(basicCourseList.getData().getData().size());
        mLRecyclerViewAdapter.notifyDataSetChanged();
        // The empty-state layout replaces the list whenever no group exists at all.
        if (listBeanList.size() > 0) {
            list.setVisibility(View.VISIBLE);
            restDayLayout.setVisibility(View.GONE);
        } else {
            list.setVisibility(View.GONE);
            restDayLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorView(String errorMsg) {
        // Errors are only shown as a toast; the list and paging state stay as they were.
        ToastUtil.toastShow(this, errorMsg);
    }

    @Override
    public void showView() {
        // Closes the loading dialog opened by initView or selectDomainList.
        mDialog.dismiss();
    }

    @Override
    public void hideView() {
    }
}
