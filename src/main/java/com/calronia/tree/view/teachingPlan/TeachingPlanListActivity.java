/*
 * Shows a paged, pull-to-refresh list of course plans, fetching each page through a presenter that
 * is given this activity as its TeachingPlanView. selectCoursePlanList builds the request for page
 * mPageIndex, navigateToHome appends the returned records to both listBeanList and the list
 * adapter, and showErrorView rolls the page counter back. mPageIndex and mLastPage drive
 * load-more: a further page is asked for only while the server's total page count exceeds the
 * current page. Tapping a row opens BasicCourseListActivity with that plan's id, and the search
 * icon opens BasicCourseSearchListActivity.
 */
package com.calronia.tree.view.teachingPlan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.calronia.tree.adapter.TeachingPlanListAdapter;
import com.calronia.tree.model.coursePlan.BasicCourseList;
import com.calronia.tree.model.coursePlan.CoursePlanList;
import com.calronia.tree.model.teacher.DomainList;
import com.calronia.tree.utils.NetworkUtils;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.teachingPlan.inter.TeachingPlanView;
import com.calronia.tree.view.teachingPlan.presenter.ITeachingPlanPresenter;
import com.calronia.tree.view.teachingPlan.presenter.TeachingPlanPresenter;
import com.calronia.ui.ToastUtil;
import com.calronia.ui.base.BaseActivity;
import com.calronia.ui.utils.LoaderProgress;

import java.util.ArrayList;

import org.json.JSONObject;

public class TeachingPlanListActivity extends BaseActivity implements View.OnClickListener,TeachingPlanView{

    @BindView(R.id.list)
    LRecyclerView list;

    @BindView(R.id.restDayLayout)
    RelativeLayout restDayLayout;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.remind_ima_back)
    ImageView remind_ima_back;
    @BindView(R.id.search_right)
    ImageView search_right;

    private TeachingPlanListAdapter teachingPlanListAdapter;
    /**
     * Count passed to refreshComplete when no page arrived, as on an offline load-more or an
     * error.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * 1-based page number sent as pageNow; it is raised before each load-more request and reset to
     * 1 on refresh.
     */
    private int mPageIndex = 1;
    private int pageSize=10;
    /**
     * Total pages from the last response; it is 0 until the first page arrives, so a load-more
     * before then ends with setNoMore.
     */
    private int mLastPage=0;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    ITeachingPlanPresenter iTeachingPlanPresenter;
    /**
     * Mirror of the adapter's rows; item clicks index into it by position, so it must hold the
     * same rows in the same order as the adapter.
     */
    private ArrayList<CoursePlanList.DataBeanX.DataBean> listBeanList = new ArrayList<>();
    Dialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching_plan_list_layout);
        StatusUtils.with(this)
                .setDrawable(getResources().getDrawable(R.mipmap.title_image))
                .init();
        ButterKnife.bind(this);
        initView();
    }

    public void initView(){
        iTeachingPlanPresenter=new TeachingPlanPresenter(this);

        search_right.setVisibility(View.VISIBLE);
        remind_ima_back.setOnClickListener(this);
        search_right.setOnClickListener(this);
        restDayLayout.setOnClickListener(this);
        tv_head.setText("教案中心");
        teachingPlanListAdapter = new TeachingPlanListAdapter(TeachingPlanListActivity.this);
        // listBeanList is still empty here, so the list starts blank until the first response
        // arrives.
        teachingPlanListAdapter.addAll(listBeanList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(teachingPlanListAdapter);
        list.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.color_EEEEEE)
                .build();
        list.addItemDecoration(divider);
        list.setLayoutManager(new LinearLayoutManager(this));

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(TeachingPlanListActivity.this,BasicCourseListActivity.class);
                Bundle bundle=new Bundle();
                // The click position is used directly on listBeanList, which relies on the mirror
                // list matching the adapter row for row.
                bundle.putString("id",listBeanList.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both the mirror list and the adapter are emptied before page 1 is requested
                // again, so the fresh page is not appended after the old rows.
                listBeanList.clear();
                teachingPlanListAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mPageIndex = 1;
                selectCoursePlanList();
            }
        });

        list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with 3 total pages and page 1 shown, this check passes twice,
                // requesting pages 2 and 3; at page 3 it fails and the list is marked as having no
                // more.
                if(mLastPage>mPageIndex){
                    if(!(NetworkUtils.isNetAvailable(getApplicationContext()))){
                        list.refreshComplete(REQUEST_COUNT);
                        notifyDataSetChanged();
                        // Offline: the loading footer is ended and a reload handler is set that
                        // advances the page and requests it when the user retries.
                        list.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                            @Override
                            public void reload() {
                                mPageIndex = mPageIndex+1;
                                selectCoursePlanList();
                            }
                        });
                    }else{
                        mPageIndex = mPageIndex+1;
                        selectCoursePlanList();
                    }
                }else{
                    list.setNoMore(true);
                }
            }
        });
        // A progress dialog is shown before the first request; showView dismisses it.
        mDialog = LoaderProgress.show(this, "",true,null );
        selectCoursePlanList();
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.remind_ima_back:
                finish();
                break;
            case R.id.search_right:
                intent = new Intent(TeachingPlanListActivity.this, BasicCourseSearchListActivity.class);
                startActivity(intent);
                break;
            // The empty-state layout acts as a retry: it shows the dialog again and requests the
            // page at the current mPageIndex.
            case R.id.restDayLayout:
                mDialog = LoaderProgress.show(this, "",true,null );
                selectCoursePlanList();
                break;
        }
    }

    /**
     * Builds the list query with empty name, type and domain filters plus the current page and
     * page size, then hands it to the presenter with the current user's data and this activity.
     */
    private void selectCoursePlanList(){
        JSONObject result=new JSONObject();
        try{
            result.put("name","");
            result.put("type","");
            result.put("domain","");
            result.put("pageNow",mPageIndex);
            result.put("pageSize",pageSize);
        }catch (Exception e){
            e.printStackTrace();
        }
        iTeachingPlanPresenter.selectCoursePlanList(result,UserManager.getInstance().getUser().getData(),TeachingPlanListActivity.this);
    }

    /**
     * Handles a fetched page: it records totalPages for the load-more check, appends every record
     * to listBeanList and the adapter, and ends the refresh or footer with the number of records
     * received.
     */
    @Override
    public void navigateToHome(CoursePlanList coursePlanList) {
        CoursePlanList.DataBeanX.DataBean listBean = null;
        ArrayList<CoursePlanList.DataBeanX.DataBean> newList=new ArrayList<>();
        mLastPage=coursePlanList.getData().getTotalPages();
        for(int i=0;i<coursePlanList.getData().getData().size();i++){
            listBean = coursePlanList.getData().getData().get(i);
            listBeanList.add(listBean);
            newList.add(listBean);
        }
        teachingPlanListAdapter.addAll(newList);
        list.refreshComplete(coursePlanList.getData().getData().size());
        mLRecyclerViewAdapter.notifyDataSetChanged();

        // The empty layout is chosen by the accumulated total, not by this page alone, so an empty
        // later page keeps the existing rows visible.
        if(listBeanList.size()>0){
            restDayLayout.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        }else{
            list.setVisibility(View.GONE);
            restDayLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This screen requests only course plan lists, so these two results need no handling here.
     */
    @Override
    public void navigateToHome(BasicCourseList basicCourseList) {

    }

    @Override
    public void navigateToHome(DomainList domainList) {

    }

    @Override
    public void showErrorView(String error) {
        // Ends the refresh or load-more state, and a failed next page is asked for again next time.
        list.refreshComplete(REQUEST_COUNT);
        // Example: a failed request for page 3 sets mPageIndex back to 2, so the next load-more
        // raises it to 3 again; page 1 is never lowered to 0.
        if (mPageIndex > 1) {
            mPageIndex = mPageIndex - 1;
        }
        ToastUtil.toastShow(TeachingPlanListActivity.this,error);
    }

    /**
     * mDialog is always set before a request is sent, by the initial load or by the retry tap.
     */
    @Override
    public void showView() {
        mDialog.dismiss();
    }

    @Override
    public void hideView() {

    }
}
