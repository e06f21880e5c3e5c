/*
 * Shows the signed-in teacher's portrait, name and organisation name from TeacherManager, and
 * under them a menu list requested through SchoolPresenter with the label "teacher_menu".
 * onViewCreated binds the views, creates the presenter and calls initView, which fills the header,
 * builds the list and sends the menu request last. The reply comes back through the ISchoolView
 * callbacks: navigateToHome fills the rows, showLoadingView closes the progress dialog and
 * showSchoolView toasts an error. A row click opens either the teaching plan list or a web page,
 * and the setup row opens SetUpActivity.
 */
package com.calronia.tree.view.fragment.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calronia.image_loader.app.ImageLoaderManager;
import com.calronia.tree.R;
import com.calronia.tree.adapter.MyListAdapter;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.model.school.SchoolList;
import com.calronia.tree.utils.TeacherManager;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.fragment.BaseFragment;
import com.calronia.tree.view.fragment.school.inter.ISchoolView;
import com.calronia.tree.view.fragment.school.presenter.ISchoolPresenter;
import com.calronia.tree.view.fragment.school.presenter.SchoolPresenter;
import com.calronia.tree.view.login.WebViewActivity;
import com.calronia.tree.view.setUp.SetUpActivity;
import com.calronia.tree.view.teachingPlan.TeachingPlanListActivity;
import com.calronia.ui.ToastUtil;
import com.calronia.ui.utils.LoaderProgress;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyFragment extends BaseFragment implements View.OnClickListener,ISchoolView {

    /**
     * ButterKnife assigns these header and list views in onViewCreated, so they are null before
     * that call.
     */
    @BindView(R.id.icon_login)
    ImageView icon_login;
    @BindView(R.id.tv_login_name)
    TextView tv_login_name;
    @BindView(R.id.tv_kindergarten)
    TextView tv_kindergarten;
    @BindView(R.id.setUpLayout)
    LinearLayout setUpLayout;
    @BindView(R.id.list)
    LRecyclerView list;
    private MyListAdapter myListAdapter;
    /**
     * Wraps myListAdapter for LRecyclerView; item clicks are registered on this wrapper, and its
     * positions index listBeanList.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Opened in selectTeacherMenu and closed in showLoadingView.
     */
    Dialog mDialog;
    ISchoolPresenter schoolPresenter;

    /**
     * Holds the same menu rows as the adapter, so the click handler can read a row's link and
     * title by position. The field lives as long as the fragment, not the view.
     */
    private ArrayList<SchoolList.DataBean> listBeanList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_my_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which reads the bound fields straight away.
        ButterKnife.bind(this, view);
        // The presenter must exist before initView, because initView ends by calling
        // selectTeacherMenu, which uses it.
        schoolPresenter = new SchoolPresenter(this);
        initView(view);
    }

    public void initView(View view) {
        // When there is no head image, an empty string is passed to the image loader instead of
        // null.
        if(TeacherManager.getInstance().getmTeacherInfo().getData().getHead_img()==null){
            ImageLoaderManager.getInstance().displayImagePortraitView(icon_login,"");
        }else {
            ImageLoaderManager.getInstance().displayImagePortraitView(icon_login,TeacherManager.getInstance().getmTeacherInfo().getData().getHead_img());

        }
        tv_login_name.setText(TeacherManager.getInstance().getmTeacherInfo().getData().getName());
        tv_kindergarten.setText(TeacherManager.getInstance().getmTeacherInfo().getData().getOrg_name());

        myListAdapter = new MyListAdapter(getContext());
        // Copies any rows already held by the fragment into the new adapter; navigateToHome
        // replaces them when the reply arrives.
        myListAdapter.addAll(listBeanList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(myListAdapter);
        list.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(getContext())
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build();

        list.addItemDecoration(divider);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The menu comes from one request, so pull-to-refresh and paging are both turned off.
        list.setPullRefreshEnabled(false);
        list.setLoadMoreEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The link "#teachingPlanCenter" opens the native teaching plan screen; any other
                // link is handed to WebViewActivity as a page URL.
                if (listBeanList.get(position).getLink().equals("#teachingPlanCenter")) {
                    Intent intent = new Intent(getActivity(),TeachingPlanListActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else {
                    // Sends the row's link under "url" and its title under "title".
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", listBeanList.get(position).getLink());
                    bundle.putString("title", listBeanList.get(position).getTitle());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        setUpLayout.setOnClickListener(this);
        // The request is sent last, so the list and adapters exist by the time navigateToHome
        // runs.
        selectTeacherMenu();
    }


    private void selectTeacherMenu() {
        // The dialog is shown before the request so it covers the wait until showLoadingView
        // dismisses it.
        mDialog = LoaderProgress.show(getActivity(), "", true, null);
        JSONObject result = new JSONObject();
        // JSONObject.put declares a checked exception; with a constant non-null key and string
        // value, the catch here only satisfies the compiler.
        try {
            result.put("label", "teacher_menu");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sends the body {"label":"teacher_menu"} along with the current user's data and the
        // activity.
        schoolPresenter.schoolString(result, UserManager.getInstance().getUser().getData(), getActivity());
    }


    @Override
    public void onClick(View v) {
        // setUpLayout is the only view registered with this listener in initView.
        if (v == setUpLayout) {
            Intent intent = new Intent(getActivity(), SetUpActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void navigateToHome(SchoolList schoolList) {
        // Each row goes into both listBeanList and the adapter, which keeps click positions
        // aligned. Both are emptied first, so a recreated view's reply does not add the rows
        // again.
        listBeanList.clear();
        myListAdapter.clear();
        // A separate list of the same rows is built for the adapter, and its size is also the
        // count passed to refreshComplete.
        ArrayList<SchoolList.DataBean> newList = new ArrayList<>();
        for (int i = 0; i < schoolList.getData().size(); i++) {
            SchoolList.DataBean menuItem = schoolList.getData().get(i);
            listBeanList.add(menuItem);
            newList.add(menuItem);
        }
        myListAdapter.addAll(newList);
        // Ends LRecyclerView's refresh state, reporting the number of rows just loaded.
        list.refreshComplete(newList.size());
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void navigateToHome(ScheduleCourseList scheduleCourseList) {

    }

    @Override
    public void showSchoolView(String error) {
        // Shows the error text from the presenter as a toast.
        ToastUtil.toastShow(getActivity(), error);
    }

    @Override
    public void showLoadingView() {
        // Despite its name, this closes the progress dialog opened in selectTeacherMenu.
        mDialog.dismiss();
    }

    @Override
    public void hideLoadingView() {

    }
}
