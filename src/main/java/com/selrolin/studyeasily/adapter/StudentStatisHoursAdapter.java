/*
 * Lists study-hours records, binding each record's course, chapter task, hours earned, study
 * duration and time earned into the stuhours_model layout, with a fixed Chinese prefix in front of
 * each field.
 */
package com.selrolin.studyeasily.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.StudentAnalysisHoursDto;

public class StudentStatisHoursAdapter extends BaseQuickAdapter<StudentAnalysisHoursDto.DataBean.PageBean.ResultBean, BaseViewHolder> {

    public StudentStatisHoursAdapter() {
        super(R.layout.stuhours_model);
    }

    @Override
    public void convert(BaseViewHolder helper, StudentAnalysisHoursDto.DataBean.PageBean.ResultBean item) {
        // Values are concatenated exactly as the getters return them, with no unit conversion, so
        // the duration line shows the raw second count.
        helper.setText(R.id.name_tv,"课程名称：" + item.getCourseName())
                .setText(R.id.task_name_tv,"学习任务：" + item.getCourseChapterName())
                .setText(R.id.hour_tv,"获得学时：" + item.getHours())
                .setText(R.id.time_tv,"学习时长：" + item.getStudySecond())
                .setText(R.id.hourget_time_tv,"获得时间：" + item.getCreateTime());
    }

}
