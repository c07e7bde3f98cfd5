package com.selrolin.studyeasily.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.adapter.BannerAdapter;
import com.selrolin.studyeasily.adapter.MainNewsAdapter;
import com.selrolin.studyeasily.adapter.MainTeachersAdapter;
import com.selrolin.studyeasily.model.MainDto;
import com.selrolin.studyeasily.model.MessageCountDto;
import com.selrolin.studyeasily.ui.MainActivity;
import com.selrolin.studyeasily.ui.im.constant.PreferenceManager;
import com.selrolin.studyeasily.ui.login.LoginActivity;
import com.selrolin.studyeasily.ui.main.news.NewsDetailsActivity;
import com.selrolin.studyeasily.ui.main.news.NewsListsActivity;
import com.selrolin.studyeasily.ui.main.search.SearchActivity;
import com.selrolin.studyeasily.ui.main.teacher.TeacherDetailActivity;
import com.selrolin.studyeasily.ui.main.teacher.TeacherListActivity;
import com.selrolin.studyeasily.ui.mine.student.message.MessageStuActivity;
import com.selrolin.studyeasily.ui.mine.student.message.SystemActivity;
import com.selrolin.studyeasily.util.base.UserBaseFragment;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.view.ChildViewPager;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.MyFragmentPagerAdapter;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.cusview.TabSegment;
import com.syrator.garylianglib.util.data.IsFastClick;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: a banner, one tab and ProfessionFragment page per professional category, and the
 * teacher and news lists. Screen data arrives through showMainData and the message badge through
 * showMessageCount.
 */
public class MainFragment extends UserBaseFragment {

    public boolean isFirstAttach = true;

    public View view;
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.tagPayTv)
    public TextView tagPayTv;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.message_rl)
    public FrameLayout messageRl;
    @BindView(R.id.banner)
    public BGABanner banner;
    public BannerAdapter bannerAdapter;

    @BindView(R.id.ll_first_shop)
    public LinearLayout llFirstShop;
    @BindView(R.id.tab_segment)
    public TabSegment tabSegment;
    @BindView(R.id.content_view_pager)
    public ChildViewPager contentViewPager;
    public MyFragmentPagerAdapter pagerAdapter;
    @BindView(R.id.rv_teacher)
    public RecyclerView rvTeacher;
    @BindView(R.id.rv_news)
    public RecyclerView rvNews;
    public MainNewsAdapter newsAdapter;
    public MainTeachersAdapter teachersAdapter;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.dataLl)
    public LinearLayout dataLl;
    @BindView(R.id.emptyView)
    public EmptyView emptyView;
    @BindView(R.id.teacher_rl)
    public RelativeLayout teacherRl;
    @BindView(R.id.news_rl)
    public RelativeLayout newsRl;

    public List<MainDto.DataBean.ProfessionalListBean> professionalList;
    public ArrayList<Fragment> fragments;

    /**
     * Rebuilds every tab and page from professionalList, which must be non-null. It runs on each
     * showMainData, so the old tabs are reset before new ones are added; otherwise a reload would
     * append duplicates.
     */
    public final void initTabs() {
        tabSegment.setDefaultNormalColor(ResUtil.getColor(R.color.textGray66));
        tabSegment.setDefaultSelectedColor(ResUtil.getColor(R.color.c50));
        tabSegment.setHasIndicator(true);
        tabSegment.setIndicatorPosition(false);
        tabSegment.setIndicatorWidthAdjustContent(true);
        tabSegment.reset();

        //清空list
        if (fragments != null) {
            fragments.clear();
        }
        fragments = new ArrayList<>();
        //添加分类名称
        for (int i = 0; i < professionalList.size(); i++) {
            // Index i becomes the page's POSITION, and ProfessionFragment stores its courses in
            // MySp under the key "" + i. Tab order and storage keys must stay aligned.
            ProfessionFragment profession = ProfessionFragment.newInstance(
                    professionalList.get(i).getCourseList(), contentViewPager, i,getContext());
            fragments.add(profession);
            TabSegment.Tab tab = new TabSegment.Tab(professionalList.get(i).getName());
            tabSegment.addTab(tab);
        }

        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments);

        tabSegment.notifyDataChanged();
        // The adapter must be set before setCurrentItem, or page 0 has nothing to select.
        contentViewPager.setAdapter(pagerAdapter);
        contentViewPager.setCurrentItem(0, false);
        // The limit equals the page count, so every category page stays created. With zero
        // categories this passes 0, which ViewPager raises to its minimum of 1.
        contentViewPager.setOffscreenPageLimit(professionalList.size());

        // Three or fewer categories use mode 1 and four or more use mode 0. For example, 3 tabs
        // give mode 1 and 4 tabs give mode 0.
        if (professionalList.size() <= 3) {
            tabSegment.setMode(1);
        } else {
            tabSegment.setMode(0);
        }
        // Linking comes last, after the adapter is attached and all tabs are added.
        tabSegment.setupWithViewPager(contentViewPager, false);
    }

    /**
     * These clicks arrive through the binding's debounced listeners. Messages need a login:
     * teachers go to SystemActivity and students to MessageStuActivity.
     */
    @OnClick({R.id.teacher_rl, R.id.news_rl, R.id.message_rl, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //消息
            case R.id.message_rl:
                if (!MySp.isLogin(mContext)) {
                    jumpActivityNotFinish(mContext, LoginActivity.class);
                } else {
                    if (MySp.isTeacher(mContext)) {
                        jumpActivityNotFinish(getContext(), SystemActivity.class);
                    } else {
                        jumpActivityNotFinish(getContext(), MessageStuActivity.class);
                    }
                }
                break;
            //搜索
            case R.id.ll_search:
                jumpActivityNotFinish(mContext, SearchActivity.class);
                break;
            //跳教师列表
            case R.id.teacher_rl:
                jumpActivityNotFinish(mContext, TeacherListActivity.class);
                break;
            //新闻列表
            case R.id.news_rl:
                jumpActivityNotFinish(mContext, NewsListsActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public BaseAction createPresenter() {
        return null;
    }

    @Override
    public void loadView() {
        super.loadView();
        // With network, a pull that is not a fast repeat shows loading, hides the content and
        // calls setRefreshEnabled(false) on MainActivity. Without network it calls za() on the
        // layout and shows no error view.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            if (CheckNetwork.checkNetwork2(mActivity)) {
                if (IsFastClick.isFastClick()) {
                    emptyView.setLoadingShowing(true);
                    dataLl.setVisibility(View.GONE);
                    ((MainActivity) mActivity).setRefreshEnabled(false);
                }
            } else {
                refreshlayout.finishRefresh();
            }
        });

        newsAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (IsFastClick.isFastClick()) {
                    Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                    // position indexes the adapter's full data, and the item is cast to
                    // NewsListBean. The adapter must hold only news items. The detail screen reads
                    // the "id" extra.
                    intent.putExtra("id", ((MainDto.DataBean.NewsListBean) newsAdapter.getAllData().get(position)).getId());
                    startActivity(intent);
                }
            }
        });

        teachersAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (IsFastClick.isFastClick()) {
                    Intent intent = new Intent(mContext, TeacherDetailActivity.class);
                    // The cast to TeacherListBean requires the teacher adapter to hold only
                    // teacher items.
                    MainDto.DataBean.TeacherListBean teacher = (MainDto.DataBean.TeacherListBean) teachersAdapter.getAllData().get(position);
                    intent.putExtra("id", teacher.getId());
                    L.e("dbg", "教师主页详情" + teacher.getNickname());
                    L.e("dbg", "教师主页详情" + teacher.getId());
                    startActivity(intent);
                }
            }
        });

        contentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                contentViewPager.reFreshHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    /**
     * These three lists run in parallel: index i in each belongs to the same banner.
     */
    public List<String> bannerImages = new ArrayList<String>();
    public List<String> bannerTitles = new ArrayList<String>();
    public List<String> url = new ArrayList<>();

    /**
     * Expects dto.getData() and its banner, category, news and teacher lists to be non-null. An
     * empty banner list leaves the previous banner data in place.
     */
    public void showMainData(MainDto dto) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMoreWithNoMoreData();
        dataLl.setVisibility(View.VISIBLE);
        emptyView.hide();
        List<MainDto.DataBean.BannerListBean> bannerList = dto.getData().getBannerList();
        if (bannerList.size() > 0) {
            bannerImages = new ArrayList<String>();
            bannerTitles = new ArrayList<String>();
            url = new ArrayList<String>();

            for (int i = 0; i < bannerList.size(); i++) {
                MainDto.DataBean.BannerListBean bannerListBean = bannerList.get(i);
                bannerImages.add(bannerListBean.getCoverImage());
                // One empty title per image keeps the title list the same size as the image list.
                bannerTitles.add("");
                url.add(bannerListBean.getUrl());
            }

            banner.setData(R.layout.item_banner_image, bannerImages, bannerTitles);
            // Auto-play needs at least two images. One banner gives no auto-play; two or more
            // enable it.
            banner.setAutoPlayAble(bannerImages.size() > 1);
            // The delegate is empty, so tapping a banner does nothing.
            banner.setDelegate((bgaBanner, itemView, model, position) -> {
            });
            banner.startAutoPlay();
        }

        professionalList = dto.getData().getProfessionalList();
        initTabs();

        List<MainDto.DataBean.NewsListBean> newsList = dto.getData().getNewsList();
        newsAdapter.setData(newsList);

        List<MainDto.DataBean.TeacherListBean> teacherList = dto.getData().getTeacherList();
        teachersAdapter.setData(teacherList);

    }

    @Override
    public void init() {
        super.init();
        // Notification and sound for messages are switched off every time init runs.
        PreferenceManager.getInstance().setSettingMsgNotification(false);
        PreferenceManager.getInstance().setSettingMsgSound(false);
        newsAdapter = new MainNewsAdapter(R.layout.item_main_news, mContext);
        teachersAdapter = new MainTeachersAdapter(R.layout.item_main_teacher, mContext);

        LinearLayoutManager teachersLm = new LinearLayoutManager(mActivity);
        rvTeacher.setLayoutManager(teachersLm);
        rvTeacher.setAdapter(teachersAdapter);

        LinearLayoutManager newsLm = new LinearLayoutManager(mActivity);
        rvNews.setLayoutManager(newsLm);
        rvNews.setAdapter(newsAdapter);

        bannerAdapter = new BannerAdapter(mContext);
        banner.setAdapter(bannerAdapter);
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * The order matters: init creates the adapters that loadView registers listeners on.
     */
    @Override
    public void initialize() {
        init();
        initView();
        loadView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_main, container, false);
        // Binding must happen before topView is used on the next line.
        ButterKnife.bind(this, view);
        ImmersionBar.setStatusBarView(getActivity(), topView);
        initFragment();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = getContext();
        mActivity = activity;
        // Resetting here makes every re-attach count as a first attach.
        isFirstAttach = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logged-out users never see the badge, and logged-in users get a fresh count on every
        // resume.
        if (!MySp.isLogin(mContext)) {
            tagPayTv.setVisibility(View.GONE);
        } else {
            ((MainActivity) mActivity).getMsgCount();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * With network, shows loading and hides the content, enables refresh on MainActivity, and asks
     * for the message count only when logged in. Without network it shows the no-network view.
     */
    @Override
    public void onFragmentFirstVisible() {

        L.e("xx", "首页 onFragmentFirstVisible.........");
        if (CheckNetwork.checkNetwork2(mActivity)) {
            emptyView.setLoadingShowing(true);
            dataLl.setVisibility(View.GONE);
            ((MainActivity) mActivity).setRefreshEnabled(true);
            //获取消息数量
            if (MySp.isLogin(mContext)) {
                ((MainActivity) mActivity).getMsgCount();
            }
        } else {
            showNoNetwork();
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        L.e("xx", "首页 onFragmentVisibleChange........." + isVisible);
        // The null checks let this run before the banner is bound.
        if (isVisible) {
            mImmersionBar.init();
            if (banner != null) {
                banner.startAutoPlay();
            }
        } else {
            if (banner != null) {
                banner.stopAutoPlay();
            }
        }

        //重新获取消息
        if (MySp.isLogin(mContext)) {
            ((MainActivity) mActivity).getMsgCount();
        } else {
            tagPayTv.setVisibility(View.GONE);
        }

    }

    /**
     * Same as showNoNetwork apart from the description text. Retry acts only with network and when
     * it is not a fast repeat.
     */
    public void setError() {
        dataLl.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.no_network),
                ResUtil.getString(R.string.no_error_desc),
                ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CheckNetwork.checkNetwork2(mActivity) && IsFastClick.isFastClick()) {
                            emptyView.setLoadingShowing(true);
                            dataLl.setVisibility(View.GONE);
                            ((MainActivity) mActivity).setRefreshEnabled(true);
                        }
                    }
                });
    }

    public void showNoNetwork() {
        dataLl.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.no_network),
                ResUtil.getString(R.string.no_network_desc),
                ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CheckNetwork.checkNetwork2(mActivity) && IsFastClick.isFastClick()) {
                            emptyView.setLoadingShowing(true);
                            dataLl.setVisibility(View.GONE);
                            ((MainActivity) mActivity).setRefreshEnabled(true);
                        }
                    }
                });
    }

    /**
     * A count of 0 hides the badge, and 1 to 99 show the number. Above 99 shows "99+", so 7 gives
     * "7" and 150 gives "99+". A negative count stays visible, for example "-3".
     */
    public void showMessageCount(MessageCountDto dto) {
        if (tagPayTv != null) {
            int count = dto.getData().getCount();
            tagPayTv.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            String countStr = "";
            if (count > 99) {
                countStr = "99+";
            } else {
                countStr = count + "";
            }
            tagPayTv.setText(countStr);
        }
    }
}
