/*
 * Lists second-level course children and marks the row at index as selected. Each row nests a
 * LearningSecondChildAdapter of its type 2 children. Tapping one of these reports it through
 * onChildClick, unless UserUtils.isUnsupportedUrl returns true for its file URL. Tapping the row
 * itself moves the selection there, collects its type 1 children into selectedChildren and hands
 * them to onChildrenSelected. itemClickListener must be set before any tap.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.LearningDto.DataBean.CourseResourcesBean.ChildrensBean;
import com.selrolin.studyeasily.util.data.UserUtils;
import com.syrator.garylianglib.util.L;

import java.util.ArrayList;
import java.util.List;

public class LearningSecondAdapter extends BaseRecyclerAdapter<ChildrensBean> {

    /**
     * Position of the selected row. setIndex redraws every row, so both the old and the new
     * selection update.
     */
    public int index = 0;
    public Context mContext;
    public OnOnClickListener itemClickListener;
    
    public LearningSecondAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    public List<ChildrensBean> selectedChildren;

    /**
     * Returns a new list of the children whose type matches, in their original order. An empty
     * input gives an empty list.
     */
    public final List<ChildrensBean> collectByType(List<ChildrensBean> children, int type) {
        List<ChildrensBean> list = new ArrayList<>();
        for (int i = 0; i < children.size(); i++) {
            ChildrensBean childrensBean = children.get(i);
            if (childrensBean.getType() == type) {
                list.add(childrensBean);
            }
        }
        L.e("lgh","size = " +list.toString()  );
        return list;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnOnClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void convert(final SmartViewHolder helper, final ChildrensBean item, final int position) {
        // Keeps this holder out of the reuse pool, so its views and their tag stay with this
        // holder.
        helper.setIsRecyclable(false);
        // Only the row equal to index is selected, which drives the ll_item look.
        helper.itemView.findViewById(R.id.ll_item).setSelected(index == position);
        String text=item.getName();
        L.e("lsh-tag","text="+text);
        // A null name leaves the row unbound and without a row click listener.
        if(text!=null){
            TextView textView=helper.itemView.findViewById(R.id.tv_adpter_name);
            // rebuild the child list only when the bound name changed
            if(!text.equals(textView.getTag()==null?"":(String)textView.getTag())){
                textView.setText(item.getName());
                textView.setTag(item.getName());
                RecyclerView recyclerView = helper.itemView.findViewById(R.id.rv_adpter);
                final LearningSecondChildAdapter childAdapter = new LearningSecondChildAdapter(R.layout.item_child_text, mContext);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(childAdapter);
                List<ChildrensBean> tempList = collectByType(item.getChildrens(), 2);
                if (tempList.size() != 0) {
                    childAdapter.setData(tempList);
                } else {
                    // With no type 2 children, the nested list is hidden.
                    recyclerView.setVisibility(View.GONE);
                }
                childAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        // Children for which isUnsupportedUrl returns true are ignored on tap.
                        if (!UserUtils.isUnsupportedUrl((childAdapter.getAllData().get(position)).getFileUrl())) {
                            itemClickListener.onChildClick(childAdapter.getAllData().get(position));
                        }
                    }
                });

            }

            // Set on every bind, even when the nested list was kept, so the listener uses the
            // current position and item.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setIndex(position);
                    selectedChildren = new ArrayList<>();
                    // For example, children of types 1, 2, 1 give the two type 1 entries. An item
                    // with none passes an empty list.
                    selectedChildren = collectByType(item.getChildrens(), 1);
                    L.e("lgh", "po = " + position);
                    itemClickListener.onChildrenSelected(selectedChildren);


                }
            });
        }


    }

    public interface OnOnClickListener {
        void onChildClick(ChildrensBean item);

        void onChildrenSelected(List<ChildrensBean> item);
    }

}
