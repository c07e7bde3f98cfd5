/*
 * Binds third-level course children. Each row shows its name above a nested
 * LearningSecondChildAdapter of all its own children, with no type filter. Tapping a nested child
 * reports it through onItemClick3, unless UserUtils.isUnsupportedUrl returns true for its file
 * URL. listener must be set through setListener before any tap.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.LearningDto.DataBean.CourseResourcesBean.ChildrensBean;
import com.selrolin.studyeasily.util.data.UserUtils;
import com.syrator.garylianglib.util.L;

public class LearningThreeAdapter extends BaseRecyclerAdapter<ChildrensBean> {

    public LearningThreeAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }

    public Context mContext;
    public OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(SmartViewHolder helper, ChildrensBean item, int i) {
        helper.setTextById(R.id.tv_adpter_name, item.getName());

        L.e("lgh",item.toString());

        RecyclerView recyclerView = helper.itemView.findViewById(R.id.rv_adpter);
        // A new nested adapter is built on every bind, so the nested list always matches the
        // current item.
        final LearningSecondChildAdapter childAdapter = new LearningSecondChildAdapter(R.layout.item_child_text, mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(childAdapter);
        childAdapter.setData(item.getChildrens());
        // Visibility is set both ways, so a reused row never keeps the previous item's hidden or
        // shown state.
        recyclerView.setVisibility(item.getChildrens().size() != 0 ? View.VISIBLE : View.GONE);
        childAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the nested adapter's data, which is the item's full child list.
                if (!UserUtils.isUnsupportedUrl((childAdapter.getAllData().get(position)).getFileUrl())) {
                    listener.onItemClick3(childAdapter.getAllData().get(position));
                }


            }
        });


    }

    public interface OnClickListener {
        void onItemClick3(ChildrensBean item);
    }
}
