/*
 * Shows a paged list of course-plan details for the plan id passed in the launching Intent, with
 * two drop-down filters (curriculum area and teaching form), and opens a detail web page when a
 * row is tapped. Requests go through the teaching-plan presenter, and results come back through
 * the TeachingPlanView methods: a course page arrives in navigateToHome(BasicCourseList) and the
 * filter options in navigateToHome(DomainList). The fields id, domain, type and mPageIndex are
 * shared state that selectCoursePlanList reads. For that reason, every filter pick and every
 * pull-to-refresh first clears the shown rows and resets the page to 1. Filter options are fetched
 * on the first tab tap, and mType records which tab was tapped so the callback opens the matching
 * popup.
 */
package com.calronia.tree.view.teachingPlan;

import android.app.Dialog;
import android.content.Intent;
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
import com.calronia.tree.adapter.BasicCourseListDetailedAdapter;
import com.calronia.tree.adapter.CurriculumAreaAdapter;
import com.calronia.tree.adapter.TeachingFormAdapter;
import com.calronia.tree.api.HttpURL;
import com.calronia.tree.model.coursePlan.BasicCourseList;
import com.calronia.tree.model.coursePlan.BasicCourseListDetailed;
import com.calronia.tree.model.coursePlan.CoursePlanList;
import com.calronia.tree.model.teacher.CurriculumArea;
import com.calronia.tree.model.teacher.DomainList;
import com.calronia.tree.utils.NetworkUtils;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.login.WebViewActivity;
import com.calronia.tree.view.teachingPlan.inter.TeachingPlanView;
import com.calronia.tree.view.teachingPlan.presenter.ITeachingPlanPresenter;
import com.calronia.tree.view.teachingPlan.presenter.TeachingPlanPresenter;
import com.calronia.ui.ToastUtil;
import com.calronia.ui.base.BaseActivity;
import com.calronia.ui.utils.LoaderProgress;
import com.calronia.ui.utils.Util;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 基础课列表
 * */
public class BasicCourseListActivity extends BaseActivity implements View.OnClickListener, TeachingPlanView {
    @BindView(R.id.remind_ima_back)
    ImageView remind_ima_back;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.search_right)
    ImageView search_right;

    /**
     * Tab that opens the curriculum-area popup; its text is rewritten to show the picked area.
     */
    @BindView(R.id.curriculumArea)  //课程领域
            TextView curriculumArea;
    /**
     * Tab that opens the teaching-form popup; its text is rewritten to show the picked form.
     */
    @BindView(R.id.teachingForm)    //教学形式
            TextView teachingForm;
    /**
     * Shown in place of the list when no rows have been loaded after a course response.
     */
    @BindView(R.id.restDayLayout)   //没数据
            RelativeLayout restDayLayout;

    /**
     * Holds whichever filter popup was built last; item clicks dismiss it through this field.
     */
    PopupWindow popupWindow;        //头部弹层

    /**
     * Loading dialog, replaced each time a request shows a new one, so showView dismisses the
     * latest.
     */
    Dialog mDialog;
    View view;  //弹层View

    @BindView(R.id.list)
    LRecyclerView list;

    /**
     * Anchor under which both filter popups drop down.
     */
    @BindView(R.id.tabLayout)
    LinearLayout tabLayout;

    /**
     * Sent as pageSize; the load-more check uses the literal 10, so the two must stay equal.
     */
    private int pageSize = 10;
    /**
     * Set from pageTotal of each course response and compared with mPageIndex * 10 to decide
     * whether more pages exist; 0 until the first response arrives.
     */
    private int mLastPage = 0;
    /**
     * 1-based page number sent as pageNow; reset to 1 whenever the list is rebuilt.
     */
    private int mPageIndex = 1;
    /**
     * 0 means the teaching-form tab was tapped last, 1 the curriculum-area tab;
     * navigateToHome(DomainList) reads it to pick the popup.
     */
    private int mType = 0;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null; //刷新

    /**
     * Rows loaded so far across pages; item clicks index into it by position to find the row's id.
     */
    private ArrayList<BasicCourseListDetailed> listBeanList = new ArrayList<>();
    private BasicCourseListDetailedAdapter basicCourseListAdapter;

    /**
     * Teaching-form choices headed by 全部; empty until the domain list has loaded.
     */
    ArrayList<String> teachingFormList = new ArrayList<>();
    /**
     * Curriculum areas headed by a 全部 entry that has no id, with one entry per distinct
     * domain_one.
     */
    ArrayList<CurriculumArea> curriculumAreaList = new ArrayList<>();

    /**
     * Row count passed to refreshComplete when a load-more stops for lack of network.
     */
    private int REQUEST_COUNT = 10;

    /**
     * Plan id from the launching Intent, sent as planId with every list request.
     */
    private String id = "";
    /**
     * Domain filter for list requests; empty means no filter, otherwise the picked area's id,
     * which may hold several ids joined by 、.
     */
    private String domain = "";
    /**
     * Teaching-form filter; empty means all forms, otherwise the picked form's text.
     */
    private String type = "";

    ITeachingPlanPresenter iTeachingPlanPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_course_list_layout);
        ButterKnife.bind(this);

        StatusUtils.with(this)
                .setDrawable(getResources().getDrawable(R.mipmap.title_image))
                .init();

        // The launching Intent must carry extras, or getExtras() returns null and this line
        // throws.
        id = getIntent().getExtras().getString("id");

        initView();
    }

    public void initView() {
        search_right.setVisibility(View.GONE);
        iTeachingPlanPresenter = new TeachingPlanPresenter(this);
        remind_ima_back.setOnClickListener(this);
        search_right.setOnClickListener(this);

        curriculumArea.setOnClickListener(this);
        teachingForm.setOnClickListener(this);

        tv_head.setText("托育基础课");

        // Rows are later cleared and appended on both listBeanList and this adapter together,
        // which keeps click positions in step with the data.
        basicCourseListAdapter = new BasicCourseListDetailedAdapter(this, listBeanList);
        basicCourseListAdapter.addAll(listBeanList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(basicCourseListAdapter);
        list.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_padding_10)  //分割线高度
                .setColorResource(R.color.color_F4F4F4) //分割线颜色
                .build();

        list.addItemDecoration(divider);
        list.setLayoutManager(new LinearLayoutManager(this));

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(BasicCourseListActivity.this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                // The row's id goes into the H5 detail route as planDetailId; WebViewActivity
                // receives the url and title as extras.
                bundle.putString("url", HttpURL.ROOT_H5 + "/#/plandetail?planDetailId=" + listBeanList.get(position).getId());
                bundle.putString("title", "教案详情");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //下拉刷新
        list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both the backing list and the adapter are emptied before page 1 is requested, so
                // the refreshed page replaces the old rows instead of appending.
                listBeanList.clear();
                basicCourseListAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mPageIndex = 1;
                selectCoursePlanList();
            }
        });

        //加载更多
        list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Loads another page only while pageTotal exceeds what the pages so far can hold:
                // with pageTotal 25, page 1 leads to page 2 (25 > 10), page 2 to page 3 (25 > 20),
                // then the footer shows no more (25 > 30 fails).
                if (mLastPage > mPageIndex * 10){   //大于最后的页数
                    // Offline, the footer is released with REQUEST_COUNT and a network-error
                    // listener is set; the page counter advances only when its reload runs and
                    // retries.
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

        // Dialog for the first request; showView dismisses it.
        mDialog = LoaderProgress.show(this, "", true, null);
        selectCoursePlanList();
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.curriculumArea:   //课程领域
                // mType is set before any fetch so the domain-list callback knows which popup to
                // open.
                mType = 1;
                // An empty list means options were not fetched yet; the fetch's callback then
                // opens the popup itself.
                if (curriculumAreaList.size() == 0){
                    selectDomainList();
                }else {
                    showCurriculumAreaPopup();
                }
                break;

            case R.id.teachingForm: //教学形式
                mType = 0;
                // After one fetch both lists hold at least 全部, so later taps open the popup
                // directly.
                if (teachingFormList.size() == 0){
                    selectDomainList();
                }else {
                    showTeachingFormPopup();
                }
                break;
            case R.id.remind_ima_back:  //回退
                finish();
                break;

            default:
                break;
        }
    }

    /*
     *  课程领域
     * */
    public void selectDomainList() {
        // Reassigning mDialog makes showView dismiss this dialog.
        mDialog = LoaderProgress.show(this, "", true, null);
        JSONObject result = new JSONObject();
        // The request body is an empty JSON object, sent with the current user's data from
        // UserManager.
        iTeachingPlanPresenter.selectDomainList(result, UserManager.getInstance().getUser().getData(),BasicCourseListActivity.this);
    }

    /*
     * 课程领域弹层
     * */
    public void showCurriculumAreaPopup(){
        view = LayoutInflater.from(this).inflate(R.layout.head_teaching_from_layout, null);  //设置弹层视图

        CurriculumAreaAdapter adapter = new CurriculumAreaAdapter(this);
        adapter.addAll(curriculumAreaList);
        LRecyclerViewAdapter mAdapter = new LRecyclerViewAdapter(adapter);
        LRecyclerView lRecyclerView = view.findViewById(R.id.list);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)      //分割线高度
                .setPadding(R.dimen.default_divider_padding)    //分割线的内边距
                .setColorResource(R.color.split)                //分割线颜色
                .build();

        lRecyclerView.addItemDecoration(divider);
        lRecyclerView.setAdapter(mAdapter);
        // The popup list is fixed, so pull refresh and load more are turned off.
        lRecyclerView.setPullRefreshEnabled(false);
        lRecyclerView.setLoadMoreEnabled(false);
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Height is 40 dp per entry, so five areas give a 200 dp popup spanning the window width.
        popupWindow = new PopupWindow(view, Util.getWindowWidthPix(this), Util.dip2px(this,curriculumAreaList.size() * 40));
        popupWindow.setOutsideTouchable(true);      //外部可触摸
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);             //设置焦点

        // Outside touch with a background set lets the popup close when the user taps outside it.
        popupWindow.showAsDropDown(tabLayout);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                curriculumArea.setText("课程领域:" + curriculumAreaList.get(position).getDomain_one());     //给课程领域赋值
                // Picking 全部 clears the domain filter; any other entry sends its id, possibly
                // several ids joined by 、.
                if(curriculumAreaList.get(position).getDomain_one().equals("全部")){
                    domain = "";
                }else {
                    domain = "" + curriculumAreaList.get(position).getId();
                }
                // Rows are cleared and paging restarts at 1, so the list holds only results for
                // the new filter.
                listBeanList.clear();
                basicCourseListAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mPageIndex = 1;
                selectCoursePlanList();
                popupWindow.dismiss();
            }
        });
    }

    /*
     * 教学形式弹层
     * */
    public void showTeachingFormPopup(){
        view = LayoutInflater.from(this).inflate(R.layout.head_teaching_from_layout, null);  //设置弹层视图

        TeachingFormAdapter adapter = new TeachingFormAdapter(this);
        adapter.addAll(teachingFormList);
        LRecyclerViewAdapter mAdapter = new LRecyclerViewAdapter(adapter);
        LRecyclerView lRecyclerView = view.findViewById(R.id.list);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)      //分割线高度
                .setPadding(R.dimen.default_divider_padding)    //分割线的内边距
                .setColorResource(R.color.split)                //分割线颜色
                .build();

        lRecyclerView.addItemDecoration(divider);
        lRecyclerView.setAdapter(mAdapter);
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Same sizing as the area popup: 40 dp per form, so 全部 plus three forms gives 160 dp.
        popupWindow = new PopupWindow(view, Util.getWindowWidthPix(this), Util.dip2px(this, teachingFormList.size() * 40));
        popupWindow.setOutsideTouchable(true);      //外部可触摸
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);             //设置焦点

        popupWindow.showAsDropDown(tabLayout);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                teachingForm.setText("教学形式:" + teachingFormList.get(position));   //给教学形式赋值
                // 全部 clears the type filter; otherwise the chosen text itself is sent as type.
                if(teachingFormList.get(position).equals("全部")){
                    type = "";
                }else {
                    type = teachingFormList.get(position);
                }
                listBeanList.clear();
                basicCourseListAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mPageIndex = 1;
                selectCoursePlanList();
                popupWindow.dismiss();
            }
        });

        // Opening this popup registers again the same refresh and load-more handlers as initView,
        // replacing the ones set there.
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

        //加载更多
        list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // The same page check as in initView: pageTotal counts courses, so with pageTotal
                // 12 page 2 loads and then the footer shows no more.
                if (mLastPage > mPageIndex * 10){   //大于最后的页数
                    // Offline, the page advances only through the reload of the network-error
                    // listener, as in initView.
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
                        mPageIndex ++;
                        selectCoursePlanList();
                    }
                } else {
                    list.setNoMore(true);
                }
            }
        });
    }

    /*
     *  查询基础课列表 详细
     * */
    private void selectCoursePlanList() {
        JSONObject result = new JSONObject();
        try {
            // detailId and name always go out empty; only type, planId, domain and the page vary
            // between requests.
            result.put("detailId", "");
            result.put("name", "");
            result.put("type", type); //类型
            result.put("planId", id);
            result.put("domain", domain); //领域
            result.put("pageNow", mPageIndex);
            result.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        iTeachingPlanPresenter.selectCoursePlanDetailList(result, UserManager.getInstance().getUser().getData(),BasicCourseListActivity.this);
    }


    @Override
    public void navigateToHome(CoursePlanList coursePlanList) {

    }

    @Override
    public void navigateToHome(DomainList domainList) {
        //组装教学形式数据
        teachingFormList.add("全部");
        // Teaching forms are copied after 全部 in server order, so index 0 of the popup always means
        // no filter.
        for (int i = 0; i < domainList.getData().getTypeList().size(); i++) {
            teachingFormList.add(domainList.getData().getTypeList().get(i));
        }

        //组装课程领域
        CurriculumArea curriculumArea = new CurriculumArea();
        // The 全部 entry keeps no id; choosing it is recognised by its name.
        curriculumArea.setDomain_one("全部");
        curriculumAreaList.add(curriculumArea);
        for(int i = 0;i < domainList.getData().getDomainList().size(); i++){
            CurriculumArea area = domainList.getData().getDomainList().get(i);   //获取对象

            boolean isExist = false;
            // The scan starts at 1 to skip the 全部 entry.
            for(int j = 1; j < curriculumAreaList.size(); j++){
                // Areas sharing a domain_one are merged: ids 3 and 7 under one name become a
                // single entry with id 3、7, which is sent as domain when picked.
                if(area.getDomain_one().equals(curriculumAreaList.get(j).getDomain_one())){
                    CurriculumArea existing = curriculumAreaList.get(j);
                    existing.setId(existing.getId() + "、" + area.getId());
                    curriculumAreaList.set(j,existing);
                    isExist =true;
                }else if (isExist != true){
                    isExist = false;
                }
            }
            // Only names not seen before become new entries, in first-seen order.
            if(isExist == false){
                curriculumAreaList.add(area);
            }
        }

        // Opens the popup for the tab whose tap triggered this fetch.
        if(mType == 0){
            showTeachingFormPopup();
        }else {
            showCurriculumAreaPopup();
        }
    }

    @Override
    public void navigateToHome(BasicCourseList basicCourseList) {
        // This page's rows are gathered separately, so the adapter receives only the new page
        // while listBeanList accumulates every page.
        ArrayList<BasicCourseListDetailed> planList = new ArrayList<>();
        // Stored for the load-more check, which compares it with mPageIndex * 10.
        mLastPage = basicCourseList.getData().getPageTotal();   //获取最后一页
        for (int i = 0; i < basicCourseList.getData().getData().size(); i++) {
            BasicCourseListDetailed course = basicCourseList.getData().getData().get(i);
            listBeanList.add(course);
            planList.add(course);
        }
        basicCourseListAdapter.addAll(planList);
        // The number of rows received lets the recycler end its refresh or load-more state.
        list.refreshComplete(basicCourseList.getData().getData().size());
        mLRecyclerViewAdapter.notifyDataSetChanged();

        //判断列表是否为空
        if (listBeanList.size() == 0){
            // Reached only when no page so far returned rows; a later empty page leaves earlier
            // rows showing.
            list.setVisibility(View.GONE);
            restDayLayout.setVisibility(View.VISIBLE);
        }else {
            list.setVisibility(View.VISIBLE);
            restDayLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorView(String error) {
        // Errors are only toasted; rows already loaded stay as they are.
        ToastUtil.toastShow(this,error);
    }

    @Override
    public void showView() {
        // Dismisses the dialog most recently stored in mDialog.
        mDialog.dismiss();
    }

    @Override
    public void hideView() {

    }
}
