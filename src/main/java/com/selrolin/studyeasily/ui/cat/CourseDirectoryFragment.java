/*
 * Shows the course's chapter list in a RecyclerView with a single selected index that taps toggle,
 * and an empty-state view when there are no chapters. It fetches nothing itself. The first time it
 * becomes visible it asks its host CourseDetailsActivity to load the course, and the activity
 * later passes the chapter list back through setData.
 */
package com.selrolin.studyeasily.ui.cat;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.adapter.CourseDirectoryAdapter;
import com.selrolin.studyeasily.model.CourseDetailDto;
import com.selrolin.studyeasily.util.base.UserBaseFragment;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;

import java.util.List;

public class CourseDirectoryFragment extends UserBaseFragment{

    @BindView(R.id.course_directory_rv)
    public RecyclerView courseDirectoryRv;

    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    public View view;
    public CourseDirectoryAdapter directoryAdapter;

    /**
     * Order matters: init creates the adapter that loadView then attaches the click listener to.
     */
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
        // Both context fields come from the base class and are set on attach, which precedes
        // onCreateView; init uses mContext for the adapter and layout manager.
        mContext = getContext();
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course_directory, container, false);
        // Binding precedes initFragment, so the bound views are set by the time any of its setup
        // runs.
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
    public void init() {
        super.init();
        directoryAdapter = new CourseDirectoryAdapter(R.layout.item_course_directory, mContext);
        courseDirectoryRv.setLayoutManager(new LinearLayoutManager(mContext));
        courseDirectoryRv.setAdapter(directoryAdapter);
    }

    @Override
    public void loadView() {
        super.loadView();

        directoryAdapter.setClickListener(new CourseDirectoryAdapter.OnClicKListener() {
            @Override
            public void onClick(int position) {
                //再次点击已展开的章节则收起
                if(directoryAdapter.getIndex() == position) {
                    directoryAdapter.setIndex(-1);
                } else {
                    directoryAdapter.setIndex(position);
                }
            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        ((CourseDetailsActivity)mActivity).loadCourseDetail();
    }

    @Override
    public BaseAction createPresenter() {
        // No presenter: the data arrives from the host activity.
        return null;
    }


    /**
     * An empty list shows the empty view and leaves the adapter untouched. A non-empty list makes
     * the RecyclerView visible again, undoing an earlier showEmptyView, and a null list throws on
     * size().
     */
    public void setData(List<CourseDetailDto.DataBean.CourseChapterListBean> list) {
        if(list.size() == 0 ) {
            showEmptyView();
            return;
        }
        courseDirectoryRv.setVisibility(View.VISIBLE);
        directoryAdapter.setData(list);
    }

    public void showEmptyView() {
        // The list is hidden while the empty view shows.
        courseDirectoryRv.setVisibility(View.GONE);
        emptyView.show(R.mipmap.empty_course, ResUtil.getString(R.string.empty_course));
    }

    @Override
    public void onFragmentVisibleChange(boolean b) {

    }
}
