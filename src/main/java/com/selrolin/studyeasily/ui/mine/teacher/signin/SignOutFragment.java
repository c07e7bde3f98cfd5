/*
 * Sign-out tab shown inside SignActivity. It lists students in a five-column grid or shows a
 * no-data panel with a start button. It does no network work itself: both the student-list request
 * and the start request go to the host SignActivity with type 2. The host then calls showStudents
 * or showNoData, which also toggle the host's cardView. The list is fetched each time the tab
 * becomes visible, and on every resume after the start button has been tapped.
 */
package com.selrolin.studyeasily.ui.mine.teacher.signin;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.adapter.TeacherSignStudentAdapter;
import com.selrolin.studyeasily.model.SginDto;
import com.selrolin.studyeasily.util.base.UserBaseFragment;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.data.ResUtil;

/**
 * 签退
 *
 */
public class SignOutFragment extends UserBaseFragment {

    @BindView(R.id.student_rv)
    public RecyclerView studentRv;
    @BindView(R.id.no_data_rl)
    public RelativeLayout noDataRl;
    @BindView(R.id.sgin_in_tv)
    public TextView sginInTv;
    public View view;
    private Unbinder unbinder;
    public TeacherSignStudentAdapter studentAdapter;
    /**
     * Set by the first button tap and never reset here, so every later resume fetches the list
     * again.
     */
    public boolean signInClicked = false;
    /**
     * Mirrors the latest visibility callback.
     */
    public boolean visibleToUser = false;


    /**
     * Casting mActivity assumes the fragment is attached to a SignActivity, and any other host
     * throws ClassCastException.
     */
    @OnClick({R.id.sgin_in_tv})
    public void OnClick(View view) {
        if (view.getId() == R.id.sgin_in_tv) {
            signInClicked = true;
            ((SignActivity) mActivity).requestSignIn(2);
        }
    }

    public final void requestSignList() {
        ((SignActivity) mActivity).requestSignList(2);
    }

    /**
     * With no presenter, every request goes through the host activity.
     */
    @Override
    public BaseAction createPresenter() {
        return null;
    }

    /**
     * Replaces all rows with the response's students and shows the host card that belongs to
     * sign-out.
     */
    public void showStudents(SginDto signDto) {
        studentRv.setVisibility(View.VISIBLE);
        noDataRl.setVisibility(View.GONE);
        studentAdapter.setData(signDto.getData().getStudents());
        //签退显示
        ((SignActivity) mActivity).cardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void init() {
        super.init();
    }

    /**
     * The order matters: initView creates the adapter, which showStudents needs before any data
     * arrives.
     */
    @Override
    public void initialize() {
        init();
        initView();
        loadView();
    }

    @Override
    public void initView() {
        super.initView();
        studentAdapter = new TeacherSignStudentAdapter(R.layout.item_teacher_sign_student, mContext);
        studentRv.setLayoutManager(new GridLayoutManager(mContext, 5));
        studentRv.setAdapter(studentAdapter);
    }

    @Override
    public void loadView() {
        super.loadView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Stores the context and host that the casts in the request and display methods rely on.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = getContext();
        this.mActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sign_out, container, false);
        unbinder = ButterKnife.bind(this, view);
        initFragment();
        return view;
    }

    /**
     * After unbind the bound view fields are null again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onFragmentFirstVisible() {
        L.e("xx", "个人中心 onFragmentFirstVisible.........");
    }

    /**
     * Each time the tab becomes visible it asks the host for a fresh student list.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        L.e("xx", "签退 onFragmentVisibleChange........." + isVisible);
        visibleToUser = isVisible;
        if (isVisible) {
            requestSignList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        L.e("xx", "签退   onResume.........");
        if (signInClicked) {
            requestSignList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Resets the button to the open_sign_out label and hides the host card while no one is listed.
     */
    public void showNoData() {
        studentRv.setVisibility(View.GONE);
        noDataRl.setVisibility(View.VISIBLE);
        sginInTv.setText(ResUtil.getString(R.string.open_sign_out));
        //签退显示
        ((SignActivity) mActivity).cardView.setVisibility(View.GONE);
    }
}
