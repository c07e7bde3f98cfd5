/*
 * Shows the sign-in tab's students in a five-column grid, or an empty panel with a button that
 * starts a sign. The fragment has no presenter of its own. It casts its host to SignActivity to
 * request the list (activeType 1) or to start a sign, and SignActivity sends results back through
 * showStudents and showNoData. After the button is pressed, needRefresh makes each later resume
 * reload the list, for example on return from the sign-code screen.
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

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.adapter.TeacherSignStudentAdapter;
import com.selrolin.studyeasily.model.SginDto;
import com.selrolin.studyeasily.util.base.UserBaseFragment;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.data.ResUtil;

public class SignInFragment extends UserBaseFragment {

    /**
     * Root view inflated in onCreateView.
     */
    public View view;

    @BindView(R.id.student_rv)
    public RecyclerView studentRv;
    @BindView(R.id.noDataRl)
    public RelativeLayout noDataRl;
    @BindView(R.id.sign_in_tv)
    public TextView sginInTv;
    public TeacherSignStudentAdapter studentAdapter;

    /**
     * Set by the start-sign button and not cleared afterward, so every resume after the first
     * press reloads the list.
     */
    public boolean needRefresh = false;

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initView() {
        super.initView();

        studentAdapter = new TeacherSignStudentAdapter(R.layout.teacher_item_sign_student, mContext);
        // Five students per row.
        studentRv.setLayoutManager(new GridLayoutManager(mContext, 5));
        studentRv.setAdapter(studentAdapter);
    }

    @Override
    public void loadView() {
        super.loadView();
    }

    @Override
    public BaseAction createPresenter() {
        // No presenter. All requests go through the host SignActivity.
        return null;
    }

    /**
     * The order matters: init, then initView (which creates the adapter), then loadView.
     */
    @Override
    public void initialize() {
        init();
        initView();
        loadView();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        L.e("xx", "个人中心 onFragmentVisibleChange........." + isVisible);
        if (isVisible){
            reloadSignList();
        }
    }

    /**
     * Always asks for activeType 1, so SignActivity queries signId.
     */
    public final void reloadSignList(){
        ((SignActivity) mActivity).requestSignList(1);
    }
    @Override
    public void onFragmentFirstVisible() {
        L.e("xx", "个人中心 onFragmentFirstVisible.........");
    }

    @OnClick({R.id.sign_in_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.sign_in_tv:
                needRefresh = true;
                ((SignActivity) mActivity).requestSignIn(1);
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound onto this fragment before initFragment runs.
        view = inflater.inflate(R.layout.teacher_fmrg_sign_in, container, false);
        ButterKnife.bind(this, view);
        initFragment();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Every cast of mActivity to SignActivity depends on this fragment being attached to a
        // SignActivity; any other host throws ClassCastException.
        mContext = getContext();
        mActivity = activity;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        L.e("xx", "签到   onResume.........");
        if(needRefresh){
            reloadSignList();
        }
    }


    //视图
    public void showNoData() {
        studentRv.setVisibility(View.GONE);
        noDataRl.setVisibility(View.VISIBLE);
        sginInTv.setText(ResUtil.getString(R.string.start_sing_in));
        ((SignActivity) mActivity).cardView.setVisibility(View.GONE);
    }

    /**
     * Replaces the grid's data with the reply's students and shows the host's header card again.
     */
    public void showStudents(SginDto sginDto) {
        studentRv.setVisibility(View.VISIBLE);
        noDataRl.setVisibility(View.GONE);
        //列表显示
        studentAdapter.setData(sginDto.getData().getStudents());
        ((SignActivity) mActivity).cardView.setVisibility(View.VISIBLE);
    }

}
