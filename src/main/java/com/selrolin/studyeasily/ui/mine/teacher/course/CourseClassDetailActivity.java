/*
 * Shows one course's groups and lets the teacher act on members. loadClassDetail asks the
 * presenter for the course's groups. The answer arrives in showClassDetail, drawn as a ViewPager
 * with one page per group, or in showClassDetailUn, the unassigned layout drawn as a five-column
 * grid. Tapping an avatar opens an action sheet: setting a leader posts to the server and reloads
 * through onClassActionResult, while moving opens CourseAnewActivity in move mode. The static
 * needRefresh flag, set by CourseAnewActivity on success and cleared by showClassDetail, makes
 * onResume reload.
 */
package com.selrolin.studyeasily.ui.mine.teacher.course;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.CourseClassAction;
import com.selrolin.studyeasily.adapter.ClassMemberUnAdapter;
import com.selrolin.studyeasily.adapter.MyPagerAdapter;
import com.selrolin.studyeasily.model.ClassDetailDto;
import com.selrolin.studyeasily.model.ClassDetailUnDto;
import com.selrolin.studyeasily.model.ClassDto;
import com.selrolin.studyeasily.ui.impl.ClassView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.net.CollectionsUtils;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * 分组详情
 */
public class CourseClassDetailActivity extends UserBaseActivity<CourseClassAction> implements ClassView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.right_tv)
    public TextView rightTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    /**
     * Created anew on each unassigned result.
     */
    public ClassMemberUnAdapter memberAdapter;
    @BindView(R.id.view_pager_vp)
    public ViewPager viewPagerVp;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.content_rl)
    public RelativeLayout contentRl;//内容
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;//滚动
    /**
     * Course id from the intent, or -1 if absent. It is used for loading and passed to
     * CourseAnewActivity.
     */
    public int id;
    /**
     * True while a load request is pending. loadClassDetail sets it, and it is cleared when either
     * result or an error arrives.
     */
    public boolean loading = false;
    /**
     * Last grouped result, kept so the move action can hand the group list to CourseAnewActivity.
     */
    public ClassDetailDto.DataBean data;
    public boolean group;
    /**
     * Shared across instances: CourseAnewActivity sets it after a successful change, so this
     * screen reloads in onResume.
     */
    public static boolean needRefresh;

    @Override
    public int intiLayout() {
        return R.layout.activity_class_detail;
    }

    @Override
    public void onClassActionResult(int type) {
        // Reached after setLeader succeeds. It confirms with a toast and reloads, so the leader
        // change shows.
        emptyView.hide();
        showToast(getString(R.string.main_process_success));
        loadClassDetail();
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();

        toolbar.setNavigationIcon(R.mipmap.icon_back);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rightTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Read before the listener and the load below, because both of them use it.
        id = getIntent().getIntExtra("id", -1);
        // The grouped layout opens the re-group screen. The ungrouped layout sets its own
        // listener that passes isRandom.
        rightTv.setOnClickListener(v -> jump(id));
        loadClassDetail();
    }

    /**
     * Shifts pages to the right of the current one leftward by 80 px per unit of position. At
     * position 1 that is -80 px, at 0.5 it is -40 px. The current and left pages have no
     * translation.
     */
    public class ScrollOffsetTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            if (position > 0) {
                float i = -80;
                page.setTranslationX(i * position);
            } else {
                page.setTranslationX(0);
            }

        }

    }

    /**
     * Passes only the course id, so CourseAnewActivity opens in re-group mode with the re-group
     * title.
     */
    public final void jump(int id) {
        Intent intent = new Intent(this, CourseAnewActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void showClassList(ClassDto classDto) {

    }

    @Override
    public void showClassDetail(ClassDetailDto dto) {
        try {
            // Clears the loading state and needRefresh, since this result is fresh.
            emptyView.hide();
            loading = false;
            needRefresh = false;
            // Resets the right button to re-group, replacing the random-group listener that an
            // earlier unassigned result may have set.
            rightTv.setText(getString(R.string.str_group_anew));//重新分组
            rightTv.setOnClickListener(v -> jump(id));
            // With reverse drawing order, later pages are drawn first. The current page therefore
            // sits above the next page, which the transformer slides under it.
            viewPagerVp.setPageTransformer(true, new ScrollOffsetTransformer());
            // Keeps two pages on each side of the current one alive, so the neighbours stay laid
            // out for the overlap.
            viewPagerVp.setOffscreenPageLimit(2);
            ClassDetailDto.DataBean.ClassesBean classes = dto.getData().getClasses();
            // The title is the name followed by the student count. For example, a class named A
            // with 30 students shows A(30).
            titleTv.setText(classes.getName() + "(" + classes.getStudentNum() + ")");

            // The pager replaces the refresh layout, and showClassDetailUn swaps them back.
            contentRl.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            viewPagerVp.setVisibility(View.VISIBLE);

            data = dto.getData();
            List<ClassDetailDto.DataBean.GroupListBean> groupListBeanList = data.getGroupList();
            MyPagerAdapter pagerAdapter = new MyPagerAdapter(this, groupListBeanList);
            viewPagerVp.setAdapter(pagerAdapter);

            // An avatar tap on any page opens the action sheet for that member and the group it
            // belongs to.
            pagerAdapter.setClickAvatorListener(new MyPagerAdapter.onClickAvatorListioner() {
                @Override
                public void onClickAvatar(int userId, int groupId) {
                    showMoveDialog(userId, groupId);

                }
            });
        } catch (Exception e) {
            // An exception while filling the views is only printed. Views set before it keep their
            // new state.
            e.printStackTrace();
        }
    }

    @Override
    public void showClassDetailUn(ClassDetailUnDto dto) {//未分配
        try {
            emptyView.hide();
            // needRefresh is not cleared here, so it stays set until a grouped result arrives.
            loading = false;

            contentRl.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
            viewPagerVp.setVisibility(View.GONE);

            List<ClassDetailUnDto.DataBean.StudentsBean> students = dto.getData().getStudents();
            ClassDetailUnDto.DataBean.ClassesBean classes = dto.getData().getClasses();
            titleTv.setText(classes.getName() + "(" + classes.getStudentNum() + ")");
            // In this layout the right button starts random grouping: CourseAnewActivity gets
            // isRandom and shows the random-group title.
            rightTv.setText(getString(R.string.str_random_group));//随机分组
            rightTv.setOnClickListener(v -> {
                Intent intent = new Intent(this, CourseAnewActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("isRandom", true);
                startActivity(intent);
            });
            // A new adapter and a new five-column grid are set on each result.
            memberAdapter = new ClassMemberUnAdapter(R.layout.layout_class_member_un_item, mContext);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(memberAdapter);
            memberAdapter.setData(students);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public CourseClassAction createPresenter() {
        return new CourseClassAction(this, this);
    }

    public void showEmptyView(String empty) {
        // Hides all content and offers a retry, which reloads the detail.
        contentRl.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.btn_no_network), empty, ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadClassDetail();
            }
        });
    }

    /**
     * 加载数据
     */
    public final void loadClassDetail() {
        // Shows the empty view while the request runs. Each result callback and onError hide it
        // again.
        emptyView.show();
        loading = true;
        if (CheckNetwork.checkNetwork(this)) {
            presenter.loadCourseGroup(MySp.getToken(this), id);
        } else {
            emptyView.hide();
            showEmptyView(getString(R.string.no_network));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        // Set before initPage, so it is ready when the unassigned result builds its adapter and
        // grid with it.
        this.mContext = this;
        initPage();
    }

    @Override
    public void onError(String message, int errCode) {

        // Hides the empty view and toasts the message. The screen keeps whatever it last showed.
        emptyView.hide();
        showToast(message);
        if (loading) {
            loading = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != presenter) {
            presenter.unregisterEventBus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != presenter) {
            presenter.registerEventBus();
        }
        // Reloads when CourseAnewActivity flagged a change, for example when this screen returns
        // to the front after a member was moved.
        if (needRefresh) {
            group = needRefresh;
            loadClassDetail();
        }
    }

    /**
     * 分组成员操作
     */
    public final void showMoveDialog(int userId, final int groupId) {
        // Bottom action sheet for one member. The leader option closes the sheet and asks for
        // confirmation before setLeader runs.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_dialog_student, null);
        TextView cancelTv = inflate.findViewById(R.id.cancel_tv);
        TextView confirmTv = inflate.findViewById(R.id.leader_tv);
        TextView moveTv = inflate.findViewById(R.id.move_tv);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLeaderDialog(userId, groupId);
                dialog.dismiss();
            }
        });
        moveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Move mode gets the last grouped result as data, the member's userId, and the
                // current group as oldGroupId. No course id is passed.
                Intent intent = new Intent(CourseClassDetailActivity.this, CourseAnewActivity.class);
                intent.putExtra("isMove", true);
                intent.putExtra("data", data);
                intent.putExtra("userId", userId);
                intent.putExtra("oldGroupId", groupId);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Anchored to the bottom, and y = 20 lifts it 20 px above the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    public final void showLeaderDialog(int userId, int groupId) {
        // Centered yes/no dialog, where only confirm calls setLeader.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_diaog_leader, null);
        TextView cancelTv = inflate.findViewById(R.id.tv_cancel);
        TextView descTv = inflate.findViewById(R.id.tv_title);
        descTv.setText(getString(R.string.is_set_as_leader));//设置为组长?
        TextView confirmTv = inflate.findViewById(R.id.tv_confirm);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLeader(userId, groupId);
                dialog.dismiss();
            }
        });

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * 设置为组长
     */
    public final void setLeader(int userId, int groupId) {
        // Posts userId and groupId to the leader endpoint, and success returns through
        // onClassActionResult, which reloads the groups. Without a network the no-network view
        // appears, and its retry reloads the detail rather than repeating this request.
        emptyView.show();
        if (CheckNetwork.checkNetwork(this)) {
            Map<Object, Object> map = CollectionsUtils.generateMap("userId", userId, "groupId", groupId);
            presenter.postForm(MySp.getToken(this), map, "teacher/course/group/leader");//设置组长
        } else {
            emptyView.hide();
            showEmptyView(getString(R.string.no_network));
        }
    }
}
