package com.selrolin.studyeasily.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selrolin.studyeasily.adapter.MainProfessionAdapter;
import com.selrolin.studyeasily.model.MainDto;
import com.selrolin.studyeasily.ui.cat.CourseDetailsActivity;
import com.selrolin.studyeasily.util.SimpleDividerItemDecoration;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.view.ChildViewPager;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.BaseFragment;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;

import java.io.Serializable;
import java.util.List;

/**
 * One category page: a two-column grid of that category's courses.
 */
public class ProfessionFragment extends BaseFragment {

    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    public Unbinder unbinder;
    public View view;
    public MainProfessionAdapter adapter;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    /**
     * This field is static, so all instances share it and the last newInstance call decides its
     * value.
     */
    public static ChildViewPager viewPager;
    public List<MainDto.DataBean.ProfessionalListBean.CourseListBean> courseList;

    public static ProfessionFragment newInstance(List<MainDto.DataBean.ProfessionalListBean.CourseListBean> courseList,
                                                 ChildViewPager viewPager, final int position,Context mContext) {
        final ProfessionFragment f = new ProfessionFragment();
        f.viewPager = viewPager;
        // A newly constructed fragment has no arguments, so a Bundle is created here.
        Bundle bundle = f.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt("POSITION", position);
        L.e("dbg-anInt","POSITION="+courseList.size());
        //存值
        MySp.saveCourseList(mContext,courseList,""+position);
        // The cast requires the list passed in to be Serializable; any other list type throws
        // ClassCastException.
        bundle.putSerializable("CourseListBean", (Serializable) courseList);
        f.setArguments(bundle);

        return f;
    }

    public ProfessionFragment() {
        L.e("dbg-ProfessionFragment", "生命周期1ProfessionFragment");
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void loadView() {
        super.loadView();

        L.e("ProfessionFragment", "onCreate ");
        // 获取bundle对象
        int anInt = 0;
        Bundle bundle = getArguments();  //获得传递过来的值
        if (bundle != null) {
            courseList = (List<MainDto.DataBean.ProfessionalListBean.CourseListBean>) bundle.getSerializable("CourseListBean");
            anInt = getArguments().getInt("POSITION", -1);
        }

        //取值
        List<MainDto.DataBean.ProfessionalListBean.CourseListBean> beanList = MySp.getCourseList(getContext(), "" + anInt);
        adapter = new MainProfessionAdapter(beanList, R.layout.item_main_profession, mContext);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recycler.setLayoutManager(gridLayoutManager);
        SimpleDividerItemDecoration itemDecoration = new SimpleDividerItemDecoration(getContext(), 10);
        recycler.addItemDecoration(itemDecoration);
        recycler.setAdapter(adapter);

        // An empty course list shows the no-data view in place of the grid.
        if (adapter.getAllData().size() == 0) {
            emptyView.show(R.mipmap.no_data, ResUtil.getString(R.string.no_product));
        }

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taking a course needs network, and the tapped item is read from adapter.mList at
                // the same position.
                if (CheckNetwork.checkNetwork2(mContext)) {
                    Intent intent = new Intent(mContext, CourseDetailsActivity.class);
                    intent.putExtra("id", adapter.mList.get(position).getId());
                    intent.putExtra("teacherName", adapter.mList.get(position).getTeacherName());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L.e("dbg-ProfessionFragment", "onActivityCreated");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getContext();
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.e("dbg-ProfessionFragment-onCreate", "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_profession, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (getArguments() != null) {
            L.e("dbg-anInt", "anInt=" + getArguments().getInt("POSITION", -1));

        }
        // Setup runs inside onCreateView after binding, so it repeats on every view creation. That
        // includes adding another divider to a new recycler.
        init();
        initView();
        loadView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings; the next onCreateView binds again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drop the shared pager once the hosting screen is going away.
        if (viewPager != null && getActivity() != null
                && (getActivity().isFinishing() || getActivity().isChangingConfigurations())) {
            viewPager = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
