/*
 * Shows course chapters as an accordion in which only the chapter at index shows its nested
 * resource list. The expanded chapter's iv_left is marked selected. Each resource list is filled
 * by CourseDirectoryChildAdapter. Row taps report the position to the registered OnClicKListener;
 * setIndex changes the expanded chapter and rebinds every row.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.CourseDetailDto;
import com.syrator.garylianglib.util.L;

public class CourseDirectoryAdapter extends BaseRecyclerAdapter<CourseDetailDto.DataBean.CourseChapterListBean> {
    public Context mContext;

    /**
     * Position of the expanded chapter; the default 0 expands the first chapter.
     */
    public int index=0;

    public int getIndex() {
        return index;
    }

    /**
     * notifyDataSetChanged rebinds all rows so the old chapter collapses and the new one expands.
     */
    public void setIndex(int index) {
        this.index = index;
        this.notifyDataSetChanged();
    }

    public CourseDirectoryAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    public void convert(SmartViewHolder holder, CourseDetailDto.DataBean.CourseChapterListBean model, int position) {
      holder.setIsRecyclable(true);
        holder.setTextById(R.id.content_name_tv,model.getName());
        RecyclerView select_rv = holder.itemView.findViewById(R.id.select_rv);
        BaseRecyclerAdapter mAdapter = new CourseDirectoryChildAdapter(R.layout.item_course_directory, mContext );
        select_rv.setLayoutManager(new LinearLayoutManager(mContext));
        select_rv.setAdapter(mAdapter);
        mAdapter.setData(model.getCourseResources());
         // Visible only for the chapter at index; for example, with index 2 only position 2 shows
         // its resources.
         select_rv.setVisibility(index==position?View.VISIBLE:View.GONE);
        holder.itemView.findViewById(R.id.iv_left).setSelected(index==position);
        // getCourseResources() must be non-null; the non-empty case sets the same visibility as
        // above.
        if (model.getCourseResources().size()!=0){
            select_rv.setVisibility(index==position?View.VISIBLE:View.GONE);
        }
        holder.itemView.findViewById(R.id.directory_item_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                L.e("lgh","position = " + position+"   index = "+index);
                // There is no null check, so setClickListener must be called before any row can be
                // tapped. position is captured at bind time.
                clickListener.onClick(position);



            }
        });
    }

    public OnClicKListener clickListener;

    public interface OnClicKListener{
        void onClick(int positions);
    }
    public void setClickListener(OnClicKListener listener) {
       this.clickListener = listener;
    }
}
