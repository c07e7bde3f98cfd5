/*
 * Shows one teacher's profile and a paged list of that teacher's entries, loaded through the
 * TeacherListAction presenter for the id given in the launching intent. init reads the id and
 * requests the first page. loadPage sets pageNo and the refreshing flag before each request. The
 * presenter answers through showTeachDetail or onError, and both read refreshing to decide whether
 * to replace or append data and whether to step pageNo back. The collapsing app bar swaps the
 * toolbar title between a fixed string and the teacher name kept in text. The intro is clipped to
 * four lines, and an action row expands or folds it.
 */
package com.selrolin.studyeasily.ui.main.teacher;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.TeacherListAction;
import com.selrolin.studyeasily.adapter.TeacherAdapter;
import com.selrolin.studyeasily.model.MajorDto;
import com.selrolin.studyeasily.model.TeachDetailDto;
import com.selrolin.studyeasily.model.TeachListDto;
import com.selrolin.studyeasily.ui.impl.TeacherListView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.FormatUtils;
import com.syrator.garylianglib.util.data.IsFastClick;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class TeacherDetailActivity extends UserBaseActivity<TeacherListAction> implements TeacherListView {


    @BindView(R.id.coordinator)
    public CoordinatorLayout coordinator;
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.avatar_iv)
    public ImageView avatarIv;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.iv_teacher_avatar)
    public ImageView ivTeacherAvatar;
    @BindView(R.id.teacher_name_tv)
    public TextView teacherNameTv;
    @BindView(R.id.main_course_Tv)
    public TextView mainCourseTv;
    @BindView(R.id.intro_Tv)
    public TextView introTv;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayouts;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.mine_bg)
    public ImageView mineBg;
    @BindView(R.id.action_ll)
    public LinearLayout actionLl;
    @BindView(R.id.action_iv)
    public ImageView actionIv;


    /**
     * Page requested most recently. A refresh resets it to 1, a load-more increments it, and
     * onError decrements it again when a load-more fails.
     */
    public int pageNo = 1;
    public TeacherAdapter teacherAdapter;
    /**
     * Set by each loadPage call before the request, so the asynchronous showTeachDetail and
     * onError know whether the reply belongs to a refresh (replace the list) or a load-more
     * (append to it).
     */
    public boolean refreshing = false;
    /**
     * Teacher id read from the intent; it is sent to the presenter unchanged, including the -1
     * fallback.
     */
    public int id;
    /**
     * Display name filled by showTeachDetail and shown as the toolbar title once the app bar is
     * fully collapsed; it stays empty until the first reply with a teacher.
     */
    public String text = "";
    @BindView(R.id.line_alpha)
    public LinearLayout lineAlpha;
    /**
     * Line count of the intro measured after a layout pass with no line limit; onClick uses it to
     * show the whole intro.
     */
    public int lineCount = 0;
    /**
     * When true, the intro is clipped to four lines with the down arrow, and the next tap on the
     * action row expands it.
     */
    public boolean expanded = true;


    @Override
    public int intiLayout() {
        return R.layout.activity_teacher_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPage();
    }


    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        teacherAdapter = new TeacherAdapter(R.layout.item_teacher_detail, mContext);
        // Falls back to -1 when the intent has no int extra named id.
        id = getIntent().getIntExtra("id",-1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActicity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(teacherAdapter);
        // The loading view stays up until showTeachDetail hides it. The first load is a refresh,
        // so it requests page 1.
        emptyView.setLoadingShowing(true);
        loadPage(true);

    }

    @Override
    public void loadView() {
        super.loadView();
        // Pull-down reloads from page 1, and pull-up asks for the next page. Both go through
        // loadPage, so pageNo and refreshing stay in step.
        refreshLayouts.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(true);
            }
        });

        teacherAdapter.setOnItemClickListener((parent, view, position, id) -> {
            if (IsFastClick.isFastClick()) {

            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and becomes more negative as
                // it collapses. For example, an offset of -300 with a scroll range of 300 means
                // fully collapsed, so the small avatar and the teacher name replace the generic
                // title; any smaller magnitude restores the generic title.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    avatarIv.setVisibility(View.VISIBLE);
                    titleTv.setText(text);
                } else {
                    avatarIv.setVisibility(View.GONE);
                    titleTv.setText(ResUtil.getString(R.string.teachers_tv));
                }
            }
        });
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        // The status bar placeholder is topView, so content under the immersive status bar is
        // pushed down by its height.
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void initView() {
        super.initView();
    }


    /**
     * 获取老师详情
     */
    public final void loadPage(boolean isRefresh) {
        // Stored before the network check, so the later callbacks see the mode of this call even
        // when the request is skipped.
        refreshing = isRefresh;
        // 判断网络
        if (CheckNetwork.checkNetwork2(mActicity)) {
            // For example, after pages 1 and 2 have loaded, a load-more requests page 3, while a
            // refresh goes back to page 1. When offline, pageNo is left unchanged.
            if (refreshing) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            presenter.loadTeachDetail(id, pageNo);
        } else {
            // 隐藏头部
            refreshLayouts.finishRefresh();
            // 关闭上拉下载
            refreshLayouts.finishLoadMore();
            // 判断当前集合数据
            if (teacherAdapter.getAllData().size() == 0) {
                // Offline with nothing loaded yet: the message with a retry button replaces the
                // list. If entries already exist, they stay visible and only the refresh
                // indicators stop.
                showEmptyMessage(ResUtil.getString(R.string.no_cz));
            }
        }

    }



    /**
     * 显示空布局
     */
    public void showEmptyState() {
        // Used when a reply leaves the adapter empty. It only sets the image, title and colour,
        // and attaches no retry action, unlike showEmptyMessage.
        recyclerView.setVisibility(View.GONE);
        emptyView.setDetailImageView(R.mipmap.icon_void);
        emptyView.setTitleText(getString(R.string.not_deta));
        emptyView.setTitleColor(getResources().getColor(R.color.font));
    }

    public void setVisibilityByLines(View view, int i) {
        // Shows the view only for text longer than four lines: 5 lines shows it, 4 hides it.
        // INVISIBLE keeps the view's space in the layout, where GONE would not.
        view.setVisibility(i > 4 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public TeacherListAction createPresenter() {
        // Replies from this presenter come back through the TeacherListView callbacks below.
        return new TeacherListAction(this, this);
    }

    @Override
    public void showTeachers(TeachListDto teachListDto) {

    }

    @Override
    public void showTeachDetail(TeachDetailDto teachDetailDto) {
        // Hidden first, so the loading view clears even when teach or page is null.
        emptyView.setLoadingShowing(false);
        TeachDetailDto.DataBean data = teachDetailDto.getData();
        TeachDetailDto.DataBean.TeachBean teach = data.getTeach();

        if (teach != null) {
            String avatar = teach.getAvatar();
            // The same avatar goes to the header image and to the small toolbar avatar shown when
            // the bar is collapsed. A null URL is passed as an empty string.
            GlideUtil.setImageCircle(this, avatar == null ? "" : avatar, ivTeacherAvatar, R.mipmap.img_photo);
            GlideUtil.setImageCircle(this, avatar == null ? "" : avatar, avatarIv, R.mipmap.img_photo);
            String nickname = teach.getNickname();
            mainCourseTv.setText(FormatUtils.format(R.string.include_course_tv, teach.getGiveCourse()));
            // A null intro falls back to a fixed string. A null nickname falls back to the
            // username, and the result is kept in text for the collapsed title.
            String intr = teach.getIntroduce() == null ? getString(R.string.lazy_cz) : teach.getIntroduce();
            introTv.setText(intr);
            text = nickname == null ? teach.getUsername() : nickname;
            teacherNameTv.setText(text);
        }


        TeachDetailDto.DataBean.PageBean page = data.getPage();
        if (page != null) {
            List<TeachDetailDto.DataBean.PageBean.ResultBean> result = page.getResult();
            L.e("lsh", "--->" + result.toString());
            // A refresh replaces the adapter data with this page, while a load-more appends the
            // page to what is already shown.
            if (refreshing) {
                refreshLayouts.finishRefresh();
                teacherAdapter.setData(result);
            } else {
                refreshLayouts.finishLoadMore();
                teacherAdapter.addData(result);
            }
            // 判断是否还有下一页
            if (page.isIsHasNext() == false) {
                // On the last page the footer is closed and switched to its no-more-data state, so
                // further pulls ask for nothing.
                refreshLayouts.finishLoadMore();
                refreshLayouts.finishLoadMoreWithNoMoreData();
            }
        }

        // 判断当前集合数据
        if (teacherAdapter.getAllData().size() == 0) {
            // Nothing to show after merging, so the indicators are stopped and the empty state
            // replaces the list.
            refreshLayouts.finishRefresh();
            refreshLayouts.finishLoadMore();
            showEmptyState();
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }

        // The limits are cleared so the full intro is laid out. The count is read in a posted
        // runnable because getLineCount is only meaningful after layout. With more than four
        // lines, the fade, action row and arrow appear, and the text is clipped back to four lines
        // with expanded set to true.
        introTv.setMinLines(0);
        introTv.setMaxLines(Integer.MAX_VALUE);
        introTv.post(new Runnable() {
            @Override public void run() {
                lineCount = introTv.getLineCount();
                setVisibilityByLines(lineAlpha, lineCount);
                setVisibilityByLines(actionLl, lineCount);
                setVisibilityByLines(actionIv, lineCount);

                L.e("lsh-linecout",lineCount+"");

                if (lineCount > 4) {
                    expanded = true;
                    actionIv.setImageResource(R.mipmap.down_);
                    introTv.setLines(4);
                }
            }
        });
    }

    /**
     * 显示空布局
     */
    public void showEmptyMessage(String msg) {
        // Hides the list and shows the given message with a retry button that reloads from page 1.
        recyclerView.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.no_wl), msg, ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage(true);
            }
        });
    }


    @Override
    public void showMajors(MajorDto majorDto) {

    }

    @Override
    public void onError(String error, int code) {
        // A failed load-more gives back its page number. For example, a failure while asking for
        // page 3 sets pageNo back to 2, so the next pull requests page 3 again.
        emptyView.hide();
        if (!refreshing) {
            pageNo--;
        }
        refreshLayouts.finishRefresh();
        refreshLayouts.finishLoadMore();
        showToast(error);
    }


    @OnClick(R.id.action_ll)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_ll:
                // Expanded state: show all lineCount lines, the up arrow and no fade overlay.
                // Folded state: clip back to four lines and show the fade again.
                if (expanded){
                    expanded = false;
                    actionIv.setImageResource(R.mipmap.top);
                    introTv.setLines(lineCount);
                    lineAlpha.setVisibility(View.INVISIBLE);
                } else {
                    expanded = true;
                    actionIv.setImageResource(R.mipmap.down_);
                    introTv.setLines(4);
                    lineAlpha.setVisibility(View.VISIBLE);
                }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter's event bus registration follows the visible lifetime: it is registered in
        // onResume and unregistered in onPause.
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }
}
