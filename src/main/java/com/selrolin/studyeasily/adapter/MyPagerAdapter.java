/*
 * Pages through class groups, with one page for each GroupListBean in mData. instantiateItem
 * inflates a new page, bindGroupPage fills it, and destroyItem removes it again. Each page holds
 * the group's name, a student count and a five-column grid of avatars. A tap on an avatar is
 * passed to the listener as the student id together with the group id. mData is kept by reference
 * and must not be null.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.ClassDetailDto;
import com.syrator.garylianglib.util.data.FormatUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {

    public Context mContext;
    public List<ClassDetailDto.DataBean.GroupListBean> mData;
    public onClickAvatorListioner clickAvatorListener;

    public MyPagerAdapter(Context mContext, List<ClassDetailDto.DataBean.GroupListBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // The page count always follows the current size of the shared list.
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself serves as the key object returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //返回一个控件，来填充
        View view = View.inflate(mContext, R.layout.item_class_group, null);
        // The page is filled before it is attached to the pager.
        bindGroupPage(view, position);

        container.addView(view);

        return view;
    }

    /**
     * Creates a new member adapter for each page, so pages share no grid state.
     */
    public final void bindGroupPage(View view, int position) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_class);
        TextView tv_name = view.findViewById(R.id.tv_group_name);
        TextView tv_count = view.findViewById(R.id.tv_group_count);
        SmartRefreshLayout refreshLayout = view.findViewById(R.id.refresh_layout);
        final ClassMemberAdapter memberAdapter = new ClassMemberAdapter(R.layout.item_class_avator, mContext);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyclerView.setAdapter(memberAdapter);

        final ClassDetailDto.DataBean.GroupListBean group = mData.get(position);
        tv_name.setText(group.getName());
        // The count is the size of the students list as text; for example, 12 students put "12"
        // into class_count.
        tv_count.setText(FormatUtils.format(R.string.class_count, group.getStudents().size() + ""));
        memberAdapter.setData(group.getStudents());

        memberAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (clickAvatorListener != null) {
                    // Here position is the index within the grid, not the page index, and it is
                    // used to look up the tapped student.
                    clickAvatorListener.onClickAvatar(memberAdapter.getAllData().get(position).getId(), group.getId());
                }
            }
        });
    }

    public void setClickAvatorListener(onClickAvatorListioner clickAvatorListener) {
        this.clickAvatorListener = clickAvatorListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Reverses the addView from instantiateItem.
        container.removeView((View) object);
    }

    /**
     * Receives the tapped student's id and the id of the group shown on that page.
     */
    public interface onClickAvatorListioner {
        void onClickAvatar(int studentId, int groupId);
    }

}
