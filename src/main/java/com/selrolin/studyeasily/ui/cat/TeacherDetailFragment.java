/*
 * Shows one teacher's avatar as a circle, with the name, the courses and the introduction, from a
 * course record that may arrive before or after the page's views exist. setCourse stores the
 * record and draws it only once view is set, and init draws it when the record is already there.
 * showCourse reads the record and the four views directly, so it needs both a non-null course and
 * a completed onCreateView.
 */
package com.selrolin.studyeasily.ui.cat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.model.CourseDetailDto;
import com.selrolin.studyeasily.util.base.UserBaseFragment;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.data.FormatUtils;

/**
 * Teacher tab of the course details: the course teacher's avatar, name, main courses and introduction.
 */
public class TeacherDetailFragment extends UserBaseFragment {

    public View view;
    public ImageView avatarIv;
    public TextView nameTv;
    public TextView courseTv;
    public TextView introTv;
    public CourseDetailDto.DataBean.CourseBean course;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_teacher_detail, container, false);
        avatarIv = view.findViewById(R.id.iv_teacher_avatar);
        nameTv = view.findViewById(R.id.tv_teacher_name);
        courseTv = view.findViewById(R.id.tv_teacher_course);
        introTv = view.findViewById(R.id.tv_teacher_intro);
        // The four views are bound before initFragment runs, because showCourse reads them
        // directly.
        initFragment();
        return view;
    }

    @Override
    public BaseAction createPresenter() {
        // Returns no presenter: this page loads nothing itself and only shows what setCourse gives
        // it.
        return null;
    }

    /** The loaded course; shown at once when the page exists, else when it is created. */
    public void setCourse(CourseDetailDto.DataBean.CourseBean course) {
        this.course = course;
        if (view != null) {
            showCourse();
        }
    }

    @Override
    public void init() {
        super.init();
        if (course != null) {
            showCourse();
        }
    }

    public final void showCourse() {
        GlideUtil.setImageCircle(mContext, course.getAvatar(), avatarIv, R.mipmap.img_photo);
        nameTv.setText(course.getTeacherName());
        courseTv.setText(FormatUtils.format(R.string.include_course_tv, course.getGiveCourse()));
        // A null or empty introduction shows the lazy_cz text instead.
        introTv.setText(TextUtils.isEmpty(course.getIntroduce()) ? getString(R.string.lazy_cz) : course.getIntroduce());
    }
}
