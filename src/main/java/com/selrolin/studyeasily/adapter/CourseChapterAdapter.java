/*
 * Lists a course's chapters with cover image, title, study hours and completion rate. A tap on a
 * chapter passes its model to the ChapterClickLisener registered through setChapterClickListener.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.CourseChapterListDto;
import com.syrator.garylianglib.util.config.GlideUtil;

/**
 * 课程章节adapter
 */
public class CourseChapterAdapter extends BaseRecyclerAdapter<CourseChapterListDto.DataBean.PageBean.ResultBean> {


    public Context mContext;

    public CourseChapterAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    public void convert(SmartViewHolder holder, CourseChapterListDto.DataBean.PageBean.ResultBean model, int position) {
        // iv_type is shown only when status is 2.
        holder.itemView.findViewById(R.id.iv_type).setVisibility(model.getStatus()==2?View.VISIBLE:View.GONE);
        ImageView image = holder.itemView.findViewById(R.id.iv_pic);
        // The cover uses rounded corners with radius 4 and falls back to the curriculum
        // placeholder.
        GlideUtil.setRoundedImage(mContext, model.getImageUrl(), image, R.drawable.icon_default_curriculum_recommendation,4);
        // setTextById returns the holder, so calls chain; hours 32 and rate 50 give "学时：32" and
        // "任务进度：50%".
        holder.setTextById(R.id.tv_title,model.getName()).
                setTextById(R.id.tv_study_time,"学时："+model.getHours()).
                setTextById(R.id.tv_progress,"任务进度："+model.getCompleteRate()+"%");
        // Only llItemView reacts to taps, and only once a listener is set.
        holder.itemView.findViewById(R.id.llItemView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chapterClickListener!=null){
                    chapterClickListener.onChapterClick(model);
                }
            }
        });
    }

    /**
     * Null until setChapterClickListener is called; taps are ignored until then.
     */
    public ChapterClickLisener chapterClickListener;

    public interface ChapterClickLisener{
        void onChapterClick(CourseChapterListDto.DataBean.PageBean.ResultBean model);
    }

    public void setChapterClickListener(ChapterClickLisener chapterClickListener) {
        this.chapterClickListener = chapterClickListener;
    }
}
