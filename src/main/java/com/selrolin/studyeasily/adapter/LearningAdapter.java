/*
 * Binds course resource rows, each with a nested list of its children shown through a
 * LearningChildAdapter in progress mode (type 2). For each row, convert hides the indicator, makes
 * the holder the row's click target, builds a fresh child adapter, and fills it through
 * filterChildren, which drops type 1 children and shows the indicator when one exists. When the
 * row has any children, bindPositionClick replaces the row click with one that reports the row
 * position through onItemClick2. Taps on nested children report the child through onChildClick.
 * clickListener must be set before any tap.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.LearningDto;

import java.util.ArrayList;
import java.util.List;

public class LearningAdapter extends BaseRecyclerAdapter<LearningDto.DataBean.CourseResourcesBean> {

    public OnChildClick clickListener;

    public LearningAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }

    public Context mContext;

    public void setClickListener(OnChildClick clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Keeps the children that are not of type 1; shows the indicator when a type 1 child exists.
     */
    public final List<LearningDto.DataBean.CourseResourcesBean.ChildrensBean> filterChildren(SmartViewHolder helper, List<LearningDto.DataBean.CourseResourcesBean.ChildrensBean> childList) {
        List<LearningDto.DataBean.CourseResourcesBean.ChildrensBean> temp = new ArrayList<>();
        for (int i = 0; i < childList.size(); i++) {
            if (childList.get(i).getType() != 1) {
                temp.add(childList.get(i));
            } else {
                // The indicator is only ever turned on here; convert hides it first, so a reused
                // row does not keep it from an earlier item.
                helper.setVisibilityById(R.id.iv, true);
            }
        }

        return temp;
    }

    @Override
    public void convert(SmartViewHolder helper, LearningDto.DataBean.CourseResourcesBean item, int position) {
        helper.setTextById(R.id.tv_adpter_name, item.getName());
        // This reset must come before filterChildren and bindPositionClick, which may turn the
        // indicator back on for this item.
        helper.setVisibilityById(R.id.iv, false);
        // This is the default row click; bindPositionClick replaces it when a type 1 child exists.
        helper.itemView.setOnClickListener(helper);
        RecyclerView recyclerView = helper.itemView.findViewById(R.id.rv_adpter);
        // Type 2 makes the child adapter show each media child's progress percent instead of a
        // duration.
        final LearningChildAdapter childAdapter = new LearningChildAdapter(R.layout.item_child_text, mContext, 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(childAdapter);
        // For example, children of types 2, 1, 2 give a nested list of the two type 2 entries, and
        // the indicator is shown.
        List<LearningDto.DataBean.CourseResourcesBean.ChildrensBean> childList = filterChildren(helper, item.getChildrens());
        childAdapter.setData(childList);

        // This tests the unfiltered list, so a row whose only children are type 1 still shows an
        // empty nested list and gets the position click.
        if (item.getChildrens().size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            bindPositionClick(item, helper, position);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        childAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // position indexes the child adapter's data, which is the filtered list, not
                // item.getChildrens().
                clickListener.onChildClick((LearningDto.DataBean.CourseResourcesBean.ChildrensBean) childAdapter.getAllData().get(position));

            }
        });

    }

    /**
     * Stops at the first type 1 child, so only one click listener is set however many such
     * children exist. With none, the holder click from convert stays.
     */
    public final void bindPositionClick(LearningDto.DataBean.CourseResourcesBean item, SmartViewHolder helper, final int position) {
        for (int i = 0; i < item.getChildrens().size(); i++) {
            if (item.getChildrens().get(i).getType() == 1) {
                helper.setVisibilityById(R.id.iv, true);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemClick2(position);
                    }
                });
                return;
            }
        }
    }

    public interface OnChildClick {
        void onChildClick(LearningDto.DataBean.CourseResourcesBean.ChildrensBean item);

        void onItemClick2(int position);
    }

}
