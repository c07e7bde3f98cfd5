/*
 * Lists a user's classes, each row holding a two-column grid of that class's courses filled by
 * CourseListAdapter. Tapping a course opens CourseChapterActivity with the course name and id. A
 * class with no courses shows the empty view instead of the grid.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.CourseListDto;
import com.selrolin.studyeasily.ui.mine.CourseChapterActivity;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;

public class CourseClassesListAdapter extends BaseRecyclerAdapter<CourseListDto.DataBean.ClassesListBean> {

    public Context mContext;

    public CourseClassesListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }




    @Override
    public void convert(SmartViewHolder holder, CourseListDto.DataBean.ClassesListBean model, int position) {
        // The holder is not reused for other rows, so each class keeps its own nested adapter and
        // empty-state visibility.
        holder.setIsRecyclable(false);
        holder.setTextById(R.id.cateName,model.getName());
        EmptyView emptyView = holder.itemView.findViewById(R.id.emptyView);
        // A new inner adapter is built on every bind and owns this row's course grid.
        BaseRecyclerAdapter mAdapter = new CourseListAdapter(R.layout.item_course_list, mContext );
        RecyclerView select_rv = holder.itemView.findViewById(R.id.course_rv);
        select_rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        select_rv.setAdapter(mAdapter);

        // The inner position indexes model.getCourses(), which matches the grid because the same
        // list is set as the adapter data.
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                Intent intent = new Intent(mContext, CourseChapterActivity.class);
                intent.putExtra("name", model.getCourses().get(position).getName());
                intent.putExtra("id", model.getCourses().get(position).getId());
                mContext.startActivity(intent);


            }
        });
              // getCourses() must be non-null. An empty list hides the grid and shows the
              // null-course image with the notdata text.
              if (model.getCourses().size()!=0){
                  mAdapter.setData(model.getCourses());
              }else {
                  emptyView.setVisibility(View.VISIBLE);
                  select_rv.setVisibility(View.GONE);
                  emptyView.show(R.drawable.icon_teacher_course_null, ResUtil.getString(R.string.notdata));
                  emptyView.setDetailColor(R.color.empty_color);
              }

    }
}
