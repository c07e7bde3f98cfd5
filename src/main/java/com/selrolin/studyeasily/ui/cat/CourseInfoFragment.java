/*
 * Shows a course's rich-text description and total hours as one page of the course details pager.
 * The host activity hands the values over through setCourseInfo, which only stores them. They are
 * drawn when onFragmentVisibleChange reports true, so values set while the page is already showing
 * appear only on a later visible change.
 */
package com.selrolin.studyeasily.ui.cat;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.util.base.UserBaseFragment;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.cusview.richtxtview.XRichText;

public class CourseInfoFragment extends UserBaseFragment{

    @BindView(R.id.x_rich_txt)
    public XRichText xrichTxt;
    @BindView(R.id.tv_hours)
    public TextView mTvHours;
    /**
     * Hold the last values from setCourseInfo; before that call, data is null and hours is 0.0.
     */
    public String data;
    public double hours;
    public View view;

    @Override
    public void initialize() {
        init();
        initView();
        loadView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = getContext();
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course_info, container, false);
        ButterKnife.bind(this, view);

        initFragment();
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public BaseAction createPresenter() {
        return null;
    }


    //保存课程内容和学时，在页面可见时显示
    public void setCourseInfo(String data, double hours) {
        this.data = data;
        this.hours = hours;
    }

    @Override
    public void onFragmentFirstVisible() {
    }

    @Override
    public void onFragmentVisibleChange(boolean b) {
        if(b) {
            // Any exception while drawing is logged under this class's tag and swallowed, so the
            // page keeps whatever it showed before.
            try {
                xrichTxt.text(data);
                // hours is concatenated as a double, so 12 appears as 12.0 between the fixed
                // prefix and suffix.
                mTvHours.setText("课程总学时：" + hours + "学时");
            } catch (Exception e) {
                L.e("CourseInfoFragment", e.toString());
            }
        }
    }
}
